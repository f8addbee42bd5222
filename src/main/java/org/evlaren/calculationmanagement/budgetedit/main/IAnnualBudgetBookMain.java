package org.evlaren.calculationmanagement.budgetedit.main;

import org.evlaren.web.template.main.IGeneralVoucherMain;

/**
 * 年度预算台账
 */
public interface IAnnualBudgetBookMain extends IGeneralVoucherMain {

}
