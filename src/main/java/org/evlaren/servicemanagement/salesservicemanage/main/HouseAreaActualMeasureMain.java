/*
 * Voucher controller for measured house area whose measuredArea action has an empty body, so it
 * adds no work of its own.
 */
package org.evlaren.servicemanagement.salesservicemanage.main;

import com.fennorex.ris.core.main.PGeneralVoucherMain;

import org.evlaren.core.exception.BfpException;

public class HouseAreaActualMeasureMain extends PGeneralVoucherMain implements IHouseAreaActualMeasureMain{

	@Override
	public void measuredArea() throws BfpException {
	}
}
