/*
 * Short codes 1 to 5 for customer, supplier, staff, company and other; no name lookup is provided.
 */
package org.evlaren.financemanagement.constant;

//科目余额表往来科目类型
public class CurrentAccountTypeCon {
	public static final short customer=1;
	public static final short supplier=2;
	public static final short staff=3;
	public static final short company=4;
	public static final short other=5;
}
