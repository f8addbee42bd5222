/*
 * Pairs each entrustment form, whole-project or single-item, with a short code and a Chinese
 * label, and maps a code back to its label through getName.
 */
package org.evlaren.purchasemanagement.constant;

/**委托形式
 * @ClassName: EntrustFormCon
 */
public class EntrustFormCon {


    //项目全委
    public static final String projectSTR = "项目全委";
    //项目全委
    public static final short project = (short)1;


    //单项委托
    public static final String singleSTR = "单项委托";
    //单项委托
    public static final short single = (short)2;


    /**
     * Returns the label for code 1 or 2; any other code, such as 0, leaves the initial empty
     * string as the result.
     */
    public static String getName(short type) {
        String name = "";
        switch (type) {
            case project:
                name = projectSTR;
                break;
            case single:
                name = singleSTR;
                break;
        }
        return name;
    }
}
