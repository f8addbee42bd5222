package org.evlaren.schedulemanagement.constant;

/**
 * 评价类型
 */
public class EvaluateTypeCon {
    /**
     * Each name constant pairs with the code below it, and getName returns these same strings.
     */
    public static final String middleStr = "期中考核";
    public static final short middle = 1;
    public static final String yearStr = "年度考核";
    public static final short year = 2;

    /**
     * Unknown codes give an empty string.
     */
    public static String getName(short evaluateType){
        String name = "";
        switch (evaluateType){
            case middle: name = middleStr; break;
            case year: name = yearStr; break;
            default: break;
        }
        return name;
    }

}
