/*
 * Query variant of the deposit screen that inherits everything unchanged.
 */
package org.evlaren.contractmanagement.contractpayment.main;

public class A_ContractDepositQueryMain extends A_ContractDepositMain implements IA_ContractDepositQueryMain {	

}
