package org.evlaren.contractmanagement.contractsettlement.main;

/**
 * 进度结算查询
 * 
 */
public class A_ContractScheduleSettlementQueryMain
		extends A_ContractScheduleSettlementMain
		implements IA_ContractScheduleSettlementQueryMain {

}
