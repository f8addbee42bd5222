/*
 * Defines the purchase workflow node types and three lookups over them: index gives a node's
 * position in the fixed node order, isNecessary tells whether the workflow must include it, and
 * getName gives its display label. The order comes from a private array, so positions follow that
 * array and not the numeric codes; files (10) comes second, right after selected (2).
 */
package org.evlaren.purchasemanagement.constant;

/**
 * 采购节点类型
 */
public class PurchaseNodeTypeCon {

    /**
     * 通用节点
     */
    public static final short simple = 1;

    /**
     * 入围审批节点
     */
    public static final short selected = 2;

    /**
     * 招标文件
     */
    public static final short files = 10;

    /**
     * 发标节点
     */
    public static final short announce = 3;

    /**
     * 答疑节点
     */
    public static final short answer = 4;

    /**
     * 回标节点
     */
    public static final short reply = 5;

    /**
     * 评标节点
     */
    public static final short evaluation = 6;

    /**
     * 洽谈节点
     */
    public static final short negotiation = 7;

    /**
     * 定标节点
     */
    public static final short confirm = 8;

    /**
     * 签约节点
     */
    public static final short sign = 9;

    /**
     * 节点顺序
     */
    private static short[] seq = {selected, files, announce, answer, reply, evaluation, negotiation, confirm, sign};

    /**
     * 必须节点
     */
    private static short[] necessary = {selected, files, announce, reply, evaluation, confirm};

    /**
     * Scans the order array linearly; for example, files (10) returns 1 and sign (9) returns 8.
     * simple (1) is not in the order and, like any unknown code, returns -1.
     */
    public static int index(short nodeType) {
        for (int i = 0; i < seq.length; i++) {
            if (seq[i] == nodeType) return i;
        }
        return -1;
    }

    /**
     * True only for selected, files, announce, reply, evaluation and confirm; answer, negotiation,
     * sign, simple and unknown codes give false.
     */
    public static boolean isNecessary(short nodeType) {
        for (int i = 0; i < necessary.length; i++) {
            if (necessary[i] == nodeType) return true;
        }
        return false;
    }

    public static String getName(short nodeType) {
        String name = "";
        switch (nodeType) {
            case simple:
                name = "通用节点";
                break;
            case selected:
                name = "入围审批";
                break;
            case files:
                name = "招标文件";
                break;
            case announce:
                name = "发标";
                break;
            case answer:
                name = "答疑";
                break;
            case reply:
                name = "回标";
                break;
            case evaluation:
                name = "评标";
                break;
            case negotiation:
                name = "洽谈/澄清";
                break;
            case confirm:
                name = "定标";
                break;
            case sign:
                name = "签约";
                break;
            // Unknown codes fall back to the generic-node label instead of the empty string the
            // other lookups in this package return.
            default:
                name = "通用节点";
                break;
        }
        return name;
    }
}
