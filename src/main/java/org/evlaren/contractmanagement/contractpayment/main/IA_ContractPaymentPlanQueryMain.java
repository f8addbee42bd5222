/*
 * Adds nothing to IA_ContractPaymentPlanMain; the query variant inherits all operations.
 */
package org.evlaren.contractmanagement.contractpayment.main;

public interface IA_ContractPaymentPlanQueryMain extends
		IA_ContractPaymentPlanMain {

}
