/*
 * Controller contract for car returns: general voucher operations plus the returnCar handler that
 * loads a record for returning.
 */
package org.evlaren.officesystem.carsmanagement.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IGeneralVoucherMain;

public interface ICarReturnMain  extends    IGeneralVoucherMain
{
	/**
	 * 处理车辆还车操作事件.
	 */
	public void returnCar () throws BfpException;

}
