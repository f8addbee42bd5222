package org.evlaren.costmanagement.contractplan.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 
 * description: 合约付款计划明细分录 明细表
 */
public interface IContractPlanBookPayPlanLineDomain extends IBfpDomain {

}
