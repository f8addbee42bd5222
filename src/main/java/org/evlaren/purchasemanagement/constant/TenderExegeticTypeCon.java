/*
 * Two codes that split tender content into technical (1) and business (2) parts.
 */
package org.evlaren.purchasemanagement.constant;

public class TenderExegeticTypeCon {

    //技术
    public static final short technology = (short)1;

    //商务

    public static final short business = (short)2;

}
