package org.evlaren.budgetmanagement.projectbudgetset.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 项目总预算明细-年度
 */
@SuppressWarnings({  "hibernate3" })
public class ProjectBudTotalYearLineDomain extends BfpDomain implements IProjectBudTotalYearLineDomain{

}
