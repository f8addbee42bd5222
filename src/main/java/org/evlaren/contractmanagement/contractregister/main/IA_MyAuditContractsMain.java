package org.evlaren.contractmanagement.contractregister.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

/**
 * <p>Title: IA_MyAuditContractsMain</p>
 * <p>Description: 我审核的合同</p>
 */

public interface IA_MyAuditContractsMain extends IPVoucherWithAttachmentMain {
}
