package org.evlaren.calculationmanagement.budgetedit.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/**
 * 年度预算编制
 */
public interface IAnnualBudgetEditMain extends IHdVoucherMain {

}
