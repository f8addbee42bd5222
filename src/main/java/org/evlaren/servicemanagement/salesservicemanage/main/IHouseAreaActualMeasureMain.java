/*
 * Controller contract for measured-area vouchers; it adds a single measuredArea action on top of
 * the general voucher operations.
 */
package org.evlaren.servicemanagement.salesservicemanage.main;

import com.fennorex.ris.core.main.IPGeneralVoucherMain;

import org.evlaren.core.exception.BfpException;

public interface IHouseAreaActualMeasureMain extends IPGeneralVoucherMain{
	
	/**
	 * 实测面积管理
	 * @throws BfpException
	 */
	public void measuredArea()  throws BfpException;
}
