package org.evlaren.costmanagement.contractplan.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 
 * description: 合约规划底稿业态分摊明细表
 */
public interface IContractPlanBookProductShareLineDomain extends IBfpDomain {

}
