/*
 * Contract for the receive bill apply controller, adding nothing to its parent interface.
 */
package org.evlaren.financemanagement.billmanagement.main;

import com.fennorex.ris.core.main.IPGeneralVoucherMain;

public interface IReceiveBillApplyMain extends IPGeneralVoucherMain {

}
