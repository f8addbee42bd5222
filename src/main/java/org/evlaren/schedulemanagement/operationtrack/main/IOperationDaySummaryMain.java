/*
 * Declares no members; its whole contract comes from IPHdVoucherMain.
 */
package org.evlaren.schedulemanagement.operationtrack.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

public interface IOperationDaySummaryMain extends IPHdVoucherMain {
}
