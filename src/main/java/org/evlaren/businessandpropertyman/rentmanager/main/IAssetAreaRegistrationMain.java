/*
 * Controller contract for a header voucher that adds one operation,
 * assetAreaRegistrationLine_import, which can throw BfpException.
 */
package org.evlaren.businessandpropertyman.rentmanager.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IHdVoucherMain;

public interface IAssetAreaRegistrationMain
		extends IHdVoucherMain {

	/**
	 * 导入面积登记
	 * 
	 */
	public void assetAreaRegistrationLine_import()
			throws BfpException;

}
