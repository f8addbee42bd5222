/*
 * Adds nothing to IA_ContractDepositMain; the query variant inherits all its operations.
 */
package org.evlaren.contractmanagement.contractpayment.main;

public interface IA_ContractDepositQueryMain extends IA_ContractDepositMain {

}
