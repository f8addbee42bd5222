/*
 * Declares ten tender-status codes, 1 to 10, as plain short constants with no label lookup. Code
 * 10 marks a signed tender.
 */
package org.evlaren.purchasemanagement.constant;

public class TenderStatusCon {

    public static final short bulletin = 1;

    public static final short predict = 2;

    public static final short plaitTender = 3;

    public static final short giveStandard = 4;

    public static final short returnStandard = 5;

    public static final short ratingStandard = 6;

    public static final short setStandard = 7;

    public static final short contract = 8;

    public static final short overStandard = 9;

    //已签约
    public static final short hasSigned = 10;

}
