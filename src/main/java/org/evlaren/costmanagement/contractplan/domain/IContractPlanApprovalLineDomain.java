package org.evlaren.costmanagement.contractplan.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 
 * description: 合约计划申批单分录
 */
public interface IContractPlanApprovalLineDomain extends IBfpDomain {

}
