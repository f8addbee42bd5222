package org.evlaren.contractmanagement.contractregister.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

/**
 * <p>Title: IA_SharedMeContractsMain</p>
 * <p>Description: 分享给我的合同</p>
 */

public interface IA_SharedMeContractsMain extends IPVoucherWithAttachmentMain {

}
