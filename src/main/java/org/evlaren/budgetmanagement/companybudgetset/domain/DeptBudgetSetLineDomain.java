/*
 * Line domain that adds nothing to BfpDomain; all behaviour is inherited from it.
 */
package org.evlaren.budgetmanagement.companybudgetset.domain;

import org.evlaren.core.domain.BfpDomain;

public class DeptBudgetSetLineDomain extends BfpDomain implements IDeptBudgetSetLineDomain{

}
