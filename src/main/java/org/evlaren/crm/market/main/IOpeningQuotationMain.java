/*
 * Empty interface extending IPHdVoucherMain, adding no methods or constants.
 */
package org.evlaren.crm.market.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

public interface IOpeningQuotationMain extends IPHdVoucherMain {
}
