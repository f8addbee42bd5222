package org.evlaren.salemangement.commissionmanagement.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * Marker interface for the SubscribeHandOverMain voucher page.
 */
public interface ISubscribeHandOverMain extends IPHdVoucherMain {

}
