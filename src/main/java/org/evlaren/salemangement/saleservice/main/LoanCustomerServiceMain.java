/*
 * Reports customer-service status 3, matching bank loan's number in the progress report's
 * scheduleMaintainType.
 */
package org.evlaren.salemangement.saleservice.main;

/**
 * 
 * @ClassName: LoanCustomerServiceMain
 * @Description: 按揭
 *
 */
public class LoanCustomerServiceMain extends CustomerServiceValueMain
		implements ILoanCustomerServiceMain {

	@Override
	public short getCustomerServiceStatus() {	
		return 3;
	}

}
