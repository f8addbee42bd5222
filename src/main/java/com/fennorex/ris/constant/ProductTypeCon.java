/*
 * Numeric product type codes matched against HParameter.getProductType(); values 5 to 7 have no
 * constant.
 */
package com.fennorex.ris.constant;

public class ProductTypeCon {
	public final static short contract = 1;
	public final static short crm = 2;
	public final static short cost = 3;
	public final static short csm = 4;
	public final static short pm = 8;
	public final static short erp = 9;
}
