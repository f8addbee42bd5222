/*
 * Marker contract for the annual business plan voucher main class.
 */
package org.evlaren.operationmanagement.strategymanagement.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

public interface IAnnualBusinessPlanMain extends IPHdVoucherMain{
}
