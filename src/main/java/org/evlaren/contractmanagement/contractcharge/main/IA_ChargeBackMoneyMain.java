/*
 * Declares no members; it only extends the attachment voucher controller interface.
 */
package org.evlaren.contractmanagement.contractcharge.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

public interface IA_ChargeBackMoneyMain extends IPVoucherWithAttachmentMain {

}
