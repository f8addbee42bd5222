package org.evlaren.costmanagement.contractplan.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

/**
 * 
 * description: 合约规划底稿
 */
public interface IContractPlanBookDomain extends IHdVoucherDomain {

}
