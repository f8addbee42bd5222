package org.evlaren.salemangement.commissionmanagement.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * Marker interface for the InternalRewardPlanMain voucher page.
 */
public interface IInternalRewardPlanMain extends IPHdVoucherMain {

}
