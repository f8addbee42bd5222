/*
 * Complaint voucher controller contract; adds no methods to the attachment voucher interface.
 */
package org.evlaren.crm.service.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

public interface IA_ComplainVoucherMain extends IPVoucherWithAttachmentMain {

}
