/*
 * Reports customer-service status 6, matching property's number in the progress report's
 * scheduleMaintainType.
 */
package org.evlaren.salemangement.saleservice.main;

/**
 * 
 * @ClassName: PropertCustomerServiceMain
 * @Description: 物业
 *
 */
public class PropertCustomerServiceMain extends CustomerServiceValueMain
		implements IPropertCustomerServiceMain{

	@Override
	public short getCustomerServiceStatus() {
		return 6;
	}

	
}
