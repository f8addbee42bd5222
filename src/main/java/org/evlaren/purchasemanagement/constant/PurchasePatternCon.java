/*
 * Maps the two purchase-pattern codes, 1 for tendering and 2 for direct entrustment, to Chinese
 * labels; any other code gives an empty string.
 */
package org.evlaren.purchasemanagement.constant;

public class PurchasePatternCon {
    public static final short bidinviting = 1;
    public static final short direct = 2;

    public static String text(short value) {
        switch (value) {
            case bidinviting:
                return "招标";
            case direct:
                return "直接委托";
            default:
                return "";
        }
    }
}
