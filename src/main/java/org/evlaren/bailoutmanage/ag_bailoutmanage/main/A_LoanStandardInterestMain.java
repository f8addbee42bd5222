package org.evlaren.bailoutmanage.ag_bailoutmanage.main;

import org.evlaren.web.template.main.GeneralDataMain;

/**
 * @title 银行放款利率基表
 */
public class A_LoanStandardInterestMain extends GeneralDataMain implements
		IA_LoanStandardInterestMain {

}
