package org.evlaren.contractmanagement.contractregister.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

/**
* <p>Title: IA_ContractTemplatesMain</p>
 */

public interface IA_ContractTemplatesMain extends IVoucherWithAttachmentMain {

}
