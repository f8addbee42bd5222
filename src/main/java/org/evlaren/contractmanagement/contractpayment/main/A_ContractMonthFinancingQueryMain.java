/*
 * Query variant of the monthly financing screen that declares the files and line collections as
 * its detail properties.
 */
package org.evlaren.contractmanagement.contractpayment.main;

public class A_ContractMonthFinancingQueryMain extends A_ContractMonthFinancingMain implements IA_ContractMonthFinancingQueryMain {

	public A_ContractMonthFinancingQueryMain(){
	}
	
	@Override
	public String getDetailProperty() {
		return "contractMonthFinancingFiles,contractMonthFinancingVLine";
	}	
}
