package org.evlaren.contractmanagement.contractregister.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

/**
* <p>Title: IA_ContractDetailMain</p>
 */

public interface IA_ContractDetailMain extends IVoucherWithAttachmentMain {

}
