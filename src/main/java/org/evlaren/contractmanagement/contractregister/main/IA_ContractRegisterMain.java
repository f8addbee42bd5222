package org.evlaren.contractmanagement.contractregister.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

/**
* <p>Title: IA_ContractRegisterMain</p>
* <p>Description: 合同登记</p>
 */

public interface IA_ContractRegisterMain extends IVoucherWithAttachmentMain {

}
