package org.evlaren.salemangement.commissionmanagement.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

import java.text.ParseException;

import org.evlaren.core.exception.BfpException;

/**
 * Interface of the InternalCommissionSettleMain voucher page.
 */
public interface IInternalCommissionSettleMain extends IPHdVoucherMain {

	/**
	 * Recalculates the voucher's lines from the current sales data.
	 */
	public void internalCommissionSettleLine_cal() throws BfpException, ParseException;
}
