package org.evlaren.contractmanagement.contractregister.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

/**
 * <p>Title: IA_MyInputContractsMain</p>
 * <p>Description: 我提交的合同</p>
 */

public interface IA_MyInputContractsMain extends IPVoucherWithAttachmentMain {
    
}
