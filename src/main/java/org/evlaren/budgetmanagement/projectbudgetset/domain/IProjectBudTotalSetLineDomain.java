package org.evlaren.budgetmanagement.projectbudgetset.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 项目总预算设置行接口
 * 
 * IProjectBudTotalSetLineDomain
 */
public interface IProjectBudTotalSetLineDomain extends IBfpDomain {

}
