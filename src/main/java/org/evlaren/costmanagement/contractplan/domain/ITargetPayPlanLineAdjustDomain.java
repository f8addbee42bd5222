package org.evlaren.costmanagement.contractplan.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 
 * description: 合约付款计划跟踪
 */
public interface ITargetPayPlanLineAdjustDomain extends IBfpDomain {

}
