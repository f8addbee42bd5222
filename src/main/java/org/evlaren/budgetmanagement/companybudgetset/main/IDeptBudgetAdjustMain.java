/*
 * Web entry contract for department budget adjustment, adding nothing to IHdVoucherMain.
 */
package org.evlaren.budgetmanagement.companybudgetset.main;

import org.evlaren.web.template.main.IHdVoucherMain;

public interface IDeptBudgetAdjustMain extends IHdVoucherMain{
	
}
