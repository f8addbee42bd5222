/*
 * Reports customer-service status 5, matching check-in's number in the progress report's
 * scheduleMaintainType.
 */
package org.evlaren.salemangement.saleservice.main;

/**
 * 
 * @ClassName: CheckInCustomerServiceMain
 * @Description: 入伙
 *
 */
public class CheckInCustomerServiceMain extends CustomerServiceValueMain
		implements ICheckInCustomerServiceMain {

	@Override
	public short getCustomerServiceStatus() {
		return 5;
	}

}
