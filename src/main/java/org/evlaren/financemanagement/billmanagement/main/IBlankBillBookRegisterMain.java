/*
 * Contract for the blank bill book register controller, adding nothing to its parent interface.
 */
package org.evlaren.financemanagement.billmanagement.main;

import com.fennorex.ris.core.main.IPGeneralVoucherMain;

public interface IBlankBillBookRegisterMain extends IPGeneralVoucherMain {

}
