/*
 * Adds nothing to IA_ContractPaymentPlanSuperMain; it inherits all its operations.
 */
package org.evlaren.contractmanagement.contractpayment.main;

public interface IA_ContractPaymentPlanMain extends
		IA_ContractPaymentPlanSuperMain {

}
