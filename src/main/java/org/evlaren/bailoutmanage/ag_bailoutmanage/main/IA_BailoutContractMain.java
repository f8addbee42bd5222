package org.evlaren.bailoutmanage.ag_bailoutmanage.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

/**
 * <p>融资合同</p>
 */
public interface IA_BailoutContractMain extends
		IVoucherWithAttachmentMain {

}
