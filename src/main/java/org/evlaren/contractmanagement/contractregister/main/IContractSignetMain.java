package org.evlaren.contractmanagement.contractregister.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

/**
* <p>Title: IContractSignetMain</p>
 */

public interface IContractSignetMain  extends IVoucherWithAttachmentMain {
   
}
