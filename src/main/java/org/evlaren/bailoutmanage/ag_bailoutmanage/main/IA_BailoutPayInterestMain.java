package org.evlaren.bailoutmanage.ag_bailoutmanage.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/**
 * <p>过资还息凭证</p>
 */
public interface IA_BailoutPayInterestMain extends
		IHdVoucherMain {

}
