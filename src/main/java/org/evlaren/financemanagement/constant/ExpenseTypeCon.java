/*
 * Short codes 1, 2 and 3 for the fee, travel and noContract expense types.
 */
package org.evlaren.financemanagement.constant;

/* 
* 报销类型：费用  出差 无合同 
*/
public class ExpenseTypeCon {
  public final static  short fee= 1;
  public final static  short travel= 2;
  public final static  short noContract= 3;
}
