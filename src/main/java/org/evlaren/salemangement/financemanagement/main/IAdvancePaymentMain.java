/*
 * Marker interface for the advance-payment screen; it adds nothing to IHdVoucherMain.
 */
package org.evlaren.salemangement.financemanagement.main;

import org.evlaren.web.template.main.IHdVoucherMain;

public interface IAdvancePaymentMain extends IHdVoucherMain {

}
