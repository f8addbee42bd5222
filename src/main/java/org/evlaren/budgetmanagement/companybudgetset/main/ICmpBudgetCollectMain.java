/*
 * Web entry contract for company budget collection, adding nothing to IGeneralVoucherMain.
 */
package org.evlaren.budgetmanagement.companybudgetset.main;

import org.evlaren.web.template.main.IGeneralVoucherMain;

public interface ICmpBudgetCollectMain extends IGeneralVoucherMain {

}
