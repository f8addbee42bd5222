/*
 * Adds no members and only ties the storage page to the basic-data page contract.
 */
package org.evlaren.officesystem.supplymanagement.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

public interface ISupplyStorageMain extends IGeneralBasicDataMain {
	
}
