/*
 * Query-screen payment plan controller that inherits all behaviour from A_ContractPaymentPlanMain.
 */
package org.evlaren.contractmanagement.contractpayment.main;

public class A_ContractPaymentPlanQueryMain
    extends A_ContractPaymentPlanMain
    implements IA_ContractPaymentPlanQueryMain{
  public A_ContractPaymentPlanQueryMain() {
      super();
  }

}
