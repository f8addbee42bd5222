package org.evlaren.bailoutmanage.ag_bailoutmanage.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

/**
 * <p>过资还息凭证</p>
 */
public interface IA_BailoutInterestMain extends
		IVoucherWithAttachmentMain {

}
