package org.evlaren.costmanagement.contractplan.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 
 * description: 合约付款计划分录
 */
public interface ITargetPayPlanLineDomain extends IBfpDomain {

}
