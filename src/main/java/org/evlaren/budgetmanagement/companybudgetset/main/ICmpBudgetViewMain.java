/*
 * Web entry contract for company budget viewing, adding nothing to IGeneralVoucherMain.
 */
package org.evlaren.budgetmanagement.companybudgetset.main;

import org.evlaren.web.template.main.IGeneralVoucherMain;

public interface ICmpBudgetViewMain extends IGeneralVoucherMain {
}
