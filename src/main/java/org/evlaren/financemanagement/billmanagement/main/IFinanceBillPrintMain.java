/*
 * Contract for the finance bill print controller, adding nothing to its parent interface.
 */
package org.evlaren.financemanagement.billmanagement.main;

import com.fennorex.ris.core.main.IPGeneralVoucherMain;

public interface IFinanceBillPrintMain extends IPGeneralVoucherMain {

}
