package org.evlaren.costmanagement.contractplan.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/**
 * 
 * description: 合约规划调整单
 */
public interface IContractPlanAdjustDomain extends IPHdVoucherDomain {

}
