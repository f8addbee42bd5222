package org.evlaren.bailoutmanage.ag_bailoutmanage.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * @title 银行资料
 */
public class A_BankInformationMain extends GeneralBasicDataMain implements
		IA_BankInformationMain {

}
