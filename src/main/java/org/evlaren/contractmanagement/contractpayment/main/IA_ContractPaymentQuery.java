/*
 * Adds nothing to IA_ContractPaymentMain, so printPayPlan is inherited.
 */
package org.evlaren.contractmanagement.contractpayment.main;

public interface IA_ContractPaymentQuery extends IA_ContractPaymentMain {

}
