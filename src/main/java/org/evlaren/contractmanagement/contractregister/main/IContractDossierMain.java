package org.evlaren.contractmanagement.contractregister.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

/**
* <p>Title: IContractDossierMain</p>
 */

public interface IContractDossierMain extends IVoucherWithAttachmentMain {

}
