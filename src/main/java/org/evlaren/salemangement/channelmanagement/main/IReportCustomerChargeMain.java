/*
 * Empty interface for the reported-customer charge main, built on IPGeneralVoucherMain.
 */
package org.evlaren.salemangement.channelmanagement.main;

import com.fennorex.ris.core.main.IPGeneralVoucherMain;

public interface IReportCustomerChargeMain extends IPGeneralVoucherMain{
}
