package org.evlaren.salemangement.commissionmanagement.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

import java.text.ParseException;

import org.evlaren.core.exception.BfpException;

/**
 * Interface of the InternalCommissionCalcMain voucher page.
 */
public interface IInternalCommissionCalcMain extends IPHdVoucherMain {

	/**
	 * Recalculates the voucher's lines from the current sales data.
	 */
	public void internalCommissionCalcLine_cal() throws BfpException, ParseException;
}
