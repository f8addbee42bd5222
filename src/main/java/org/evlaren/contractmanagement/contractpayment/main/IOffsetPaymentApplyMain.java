/*
 * Declares no members of its own; it only extends IPHdVoucherMain.
 */
package org.evlaren.contractmanagement.contractpayment.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

public interface IOffsetPaymentApplyMain extends IPHdVoucherMain {

}
