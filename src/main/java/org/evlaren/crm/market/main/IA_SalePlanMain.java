/*
 * Marker interface, implemented by A_SalePlanMain, inheriting everything from
 * IPVoucherWithAttachmentMain.
 */
package org.evlaren.crm.market.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

public interface IA_SalePlanMain extends IPVoucherWithAttachmentMain {
}
