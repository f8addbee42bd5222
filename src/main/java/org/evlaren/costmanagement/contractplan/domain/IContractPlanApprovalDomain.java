package org.evlaren.costmanagement.contractplan.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/**
 * 
 * description: 合约计划申批单
 */
public interface IContractPlanApprovalDomain extends IPHdVoucherDomain {

}
