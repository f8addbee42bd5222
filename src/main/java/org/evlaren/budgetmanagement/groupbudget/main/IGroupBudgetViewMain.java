/*
 * Declares no members of its own and only inherits the IGeneralVoucherMain contract.
 */
package org.evlaren.budgetmanagement.groupbudget.main;

import org.evlaren.web.template.main.IGeneralVoucherMain;

public interface IGroupBudgetViewMain extends IGeneralVoucherMain {
}
