/*
 * Declares the contract GoodsStockWHMain implements, adding nothing to the generic basic-data
 * operations.
 */
package org.evlaren.officesystem.supplymanagement.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

public interface IGoodsStockWHMain extends IGeneralBasicDataMain {
	
}
