package org.evlaren.bailoutmanage.ag_bailoutmanage.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * <p>银行资料</p>
 */
public interface IA_BankInformationMain extends IGeneralBasicDataMain {

}
