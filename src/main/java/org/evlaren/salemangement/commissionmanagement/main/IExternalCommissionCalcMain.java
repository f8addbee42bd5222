package org.evlaren.salemangement.commissionmanagement.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * Marker interface for the ExternalCommissionCalcMain voucher page.
 */
public interface IExternalCommissionCalcMain extends IPHdVoucherMain {

}
