/*
 * Reports a fixed customer service status of 1, inheriting everything else.
 */
package org.evlaren.salemangement.saleservice.main;

public class RecordCustomerServiceMain extends CustomerServiceValueMain implements IRecordCustomerServiceMain {

	@Override
	public short getCustomerServiceStatus() {
		return 1;
	}

}
