/*
 * Marker interface extending IPHdVoucherMain without declaring any methods of its own.
 */
package org.evlaren.crm.market.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

public interface IA_QuotationMain extends IPHdVoucherMain {
}
