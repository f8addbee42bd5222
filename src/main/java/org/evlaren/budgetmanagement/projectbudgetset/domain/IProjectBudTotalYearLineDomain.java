package org.evlaren.budgetmanagement.projectbudgetset.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 项目总预算年度分解行接口
 * 
 * IProjectBudTotalYearLineDomain
 */
public interface IProjectBudTotalYearLineDomain extends IBfpDomain {

}
