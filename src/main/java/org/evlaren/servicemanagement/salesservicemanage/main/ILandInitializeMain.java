/*
 * Controller contract for land initialization that adds a registration action; LandInitializeMain
 * implements it with an empty body.
 */
package org.evlaren.servicemanagement.salesservicemanage.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

import org.evlaren.core.exception.BfpException;

public interface ILandInitializeMain extends IPHdVoucherMain{
	/**
	 * 登记房屋信息 
	 * @throws BfpException 
	 */
	public void registration()  throws BfpException;
}
