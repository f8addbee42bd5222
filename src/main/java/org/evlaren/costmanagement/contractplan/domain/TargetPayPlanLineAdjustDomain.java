package org.evlaren.costmanagement.contractplan.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 
 * description: 合约付款计划跟踪
 */
public class TargetPayPlanLineAdjustDomain extends BfpDomain implements ITargetPayPlanLineAdjustDomain {

}
