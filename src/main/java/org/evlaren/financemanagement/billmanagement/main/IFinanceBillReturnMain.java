/*
 * Contract implemented by the finance bill return controller, adding no members.
 */
package org.evlaren.financemanagement.billmanagement.main;

import com.fennorex.ris.core.main.IPGeneralVoucherMain;

public interface IFinanceBillReturnMain extends IPGeneralVoucherMain {

}
