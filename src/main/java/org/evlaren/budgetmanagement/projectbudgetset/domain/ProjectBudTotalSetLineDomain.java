package org.evlaren.budgetmanagement.projectbudgetset.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 项目总预算明细
 */
@SuppressWarnings({  "hibernate3" })
public class ProjectBudTotalSetLineDomain extends BfpDomain implements IProjectBudTotalSetLineDomain{

}
