package org.evlaren.salemangement.commissionmanagement.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * Marker interface for the InternalCommissionPlanMain voucher page.
 */
public interface IInternalCommissionPlanMain extends IPHdVoucherMain {

}
