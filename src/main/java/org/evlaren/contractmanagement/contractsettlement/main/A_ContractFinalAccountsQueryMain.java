package org.evlaren.contractmanagement.contractsettlement.main;

/**
 * 工程结算查询
 * 
 */
public class A_ContractFinalAccountsQueryMain
		extends A_ContractFinalAccountsMain
		implements IA_ContractFinalAccountsQueryMain {

}
