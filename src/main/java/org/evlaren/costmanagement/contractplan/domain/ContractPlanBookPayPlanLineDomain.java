package org.evlaren.costmanagement.contractplan.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 
 * description: 合约付款计划明细分录 明细表
 */
public class ContractPlanBookPayPlanLineDomain extends BfpDomain implements
		IContractPlanBookPayPlanLineDomain {

}
