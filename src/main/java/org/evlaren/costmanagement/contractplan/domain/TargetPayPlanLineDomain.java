package org.evlaren.costmanagement.contractplan.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 
 * description: 合约付款计划分录
 */
public class TargetPayPlanLineDomain extends BfpDomain implements ITargetPayPlanLineDomain {

}
