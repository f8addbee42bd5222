/*
 * Marker contract for the stock domain, adding nothing to basic-data operations.
 */
package org.evlaren.officesystem.supplymanagement.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface IGoodsStockDomain extends IGeneralBasicDataDomain {

}
