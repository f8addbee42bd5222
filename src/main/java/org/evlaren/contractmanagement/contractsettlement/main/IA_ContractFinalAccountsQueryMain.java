package org.evlaren.contractmanagement.contractsettlement.main;

/**
 * 工程结算查询
 * 
 */
public interface IA_ContractFinalAccountsQueryMain extends
		IA_ContractFinalAccountsMain {

}
