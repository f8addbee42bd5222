/*
 * Declares nothing itself, so implementations get only the IBfpDomain contract through it.
 */
package org.evlaren.budgetmanagement.projectbudgetset.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IProBudgetSetLineDomain extends IBfpDomain {
}
