/*
 * Reports customer-service status 2, matching notice's number in the progress report's
 * scheduleMaintainType.
 */
package org.evlaren.salemangement.saleservice.main;

/**
 * 
 * @ClassName: NoticeCustomerServiceMain
 * @Description: 通知
 *
 */
public class NoticeCustomerServiceMain extends CustomerServiceValueMain
		implements INoticeCustomerServiceMain {

	@Override
	public short getCustomerServiceStatus() {
		return 2;
	}

}
