package org.evlaren.contractmanagement.contractsettlement.main;

/**
 * 进度结算查询
 * 
 */
public interface IA_ContractScheduleSettlementQueryMain extends
		IA_ContractScheduleSettlementMain {

}
