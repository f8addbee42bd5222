/*
 * Query-screen payment controller with no behaviour beyond A_ContractPaymentMain.
 */
package org.evlaren.contractmanagement.contractpayment.main;

public class A_ContractPaymentQueryMain
extends A_ContractPaymentMain
implements IA_ContractPaymentQuery {
  public A_ContractPaymentQueryMain() {
      super();
  }

}
