/*
 * Defines how an agent is chosen (open tender, lottery or other) as codes 1 to 3 with Chinese
 * labels. getName maps a code back to its label.
 */
package org.evlaren.purchasemanagement.constant;

public class agentFormCon {

    //公开招标
    public static final String OPEN = "公开招标";
    //公开招标
    public static final short open = (short)1;

    //摇号产生
    public static final String SHAKE = "摇号产生";
    //摇号产生
    public static final short shake = (short)2;

    //其他
    public static final String OTHER = "其他";
    //其他
    public static final short other = (short)3;

    /**
     * Codes outside 1 to 3 return the initial empty string.
     */
    public static String getName(short type) {
        String name = "";
        switch (type) {
            case open:
                name = OPEN;
                break;
            case shake:
                name = SHAKE;
                break;
            case other:
                name = OTHER;
                break;
        }
        return name;
    }
}
