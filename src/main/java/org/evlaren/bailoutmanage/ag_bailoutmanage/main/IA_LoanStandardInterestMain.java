package org.evlaren.bailoutmanage.ag_bailoutmanage.main;

import org.evlaren.web.template.main.IGeneralDataMain;

/**
 * <p>银行放款利率基表</p>
 */
public interface IA_LoanStandardInterestMain extends IGeneralDataMain {

}
