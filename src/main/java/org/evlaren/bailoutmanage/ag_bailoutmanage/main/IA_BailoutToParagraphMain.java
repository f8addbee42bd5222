package org.evlaren.bailoutmanage.ag_bailoutmanage.main;

import org.evlaren.web.template.main.IGeneralVoucherMain;

/**
 * <p>融资放款</p>
 */
public interface IA_BailoutToParagraphMain extends
		IGeneralVoucherMain {

}
