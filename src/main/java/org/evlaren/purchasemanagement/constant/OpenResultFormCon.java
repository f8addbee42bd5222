/*
 * Defines codes 1 to 4 and Chinese labels for how a bid opening ended: an award, a failed tender,
 * a direct assignment after a second failure, or a stopped tender. getName turns a stored code
 * back into its label.
 */
package org.evlaren.purchasemanagement.constant;

/**开标结果形式
 * @ClassName: OpenResultFormCon
 */
public class OpenResultFormCon {

    //产生中标
    public static final String bidStr = "产生中标";
    //产生中标
    public static final short bid = (short)1;

    //流标
    public static final String flowStr = "流标";
    //流标
    public static final short flow = (short)2;

    //再次流标直接指定
    public static final String againFlowStr = "再次流标直接指定";
    //再次流标直接指定
    public static final short againFlow = (short)3;


    //终止招标
    public static final String stopStr = "终止招标";
    //终止招标
    public static final short stop = (short)4;

    public static String getName(short type) {
        String name = "";
        switch (type) {
            // -1 has its own case returning the empty string, the same result the fall-through
            // gives for any other unlisted code such as 0 or 5.
            case -1:
                name = "";
                break;
            case bid:
                name = bidStr;
                break;
            case flow:
                name = flowStr;
                break;
            case againFlow:
                name = againFlowStr;
                break;
            case stop:
                name = stopStr;
                break;
        }
        return name;
    }
}
