package org.evlaren.costmanagement.contractplan.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 
 * description: 合约规划科目分录
 */
public interface IContractPlanBookSubjectLineDomain extends IBfpDomain {

}
