package org.evlaren.bailoutmanage.ag_bailoutmanage.main;

import org.evlaren.web.template.main.IGeneralVoucherMain;

/**
 * <p>银行还款凭证</p>
 */
public interface IA_BailoutBackCapitalMain extends IGeneralVoucherMain{

}
