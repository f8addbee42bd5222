/*
 * Web entry contract for department budget setting, adding nothing to IHdVoucherMain.
 */
package org.evlaren.budgetmanagement.companybudgetset.main;

import org.evlaren.web.template.main.IHdVoucherMain;

public interface IDeptBudgetSetMain extends IHdVoucherMain {

}
