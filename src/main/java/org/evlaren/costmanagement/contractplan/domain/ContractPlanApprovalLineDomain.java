package org.evlaren.costmanagement.contractplan.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 
 * description: 合约计划申批单分录
 */
public class ContractPlanApprovalLineDomain extends BfpDomain implements IContractPlanApprovalLineDomain {

}
