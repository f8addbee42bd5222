package org.evlaren.costmanagement.contractplan.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 
 * description: 合约规划科目分录
 */
public class ContractPlanBookSubjectLineDomain extends BfpDomain implements
		IContractPlanBookSubjectLineDomain {

}
