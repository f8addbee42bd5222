/*
 * Declares no members of its own and only inherits IPHdVoucherMain's voucher contract.
 */
package org.evlaren.operationmanagement.demolitionmanagement.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

public interface IRemoveScheduleMain extends IPHdVoucherMain{
}
