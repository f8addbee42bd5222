/*
 * Marker domain contract for department budget set lines, adding nothing to IBfpDomain.
 */
package org.evlaren.budgetmanagement.companybudgetset.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IDeptBudgetSetLineDomain extends IBfpDomain {
}
