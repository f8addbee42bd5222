/*
 * Marker interface typing the development schedule main as a voucher main.
 */
package org.evlaren.operationmanagement.developmentline.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

public abstract interface IDevelopScheduleMain extends IPHdVoucherMain {
}
