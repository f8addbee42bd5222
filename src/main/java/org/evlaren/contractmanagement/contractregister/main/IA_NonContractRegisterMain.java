package org.evlaren.contractmanagement.contractregister.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

/**
* <p>Title: IA_NonContractRegisterMain</p>
 */

public interface IA_NonContractRegisterMain extends IVoucherWithAttachmentMain {

}
