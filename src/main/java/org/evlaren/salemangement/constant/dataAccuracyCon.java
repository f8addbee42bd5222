/*
 * Holds seven precision levels numbered 1 to 7, from ten-thousands (wan) down to fen. getNameByKey
 * gives the unit label, and getValueByKey gives a small digit count that only the three finest
 * levels change.
 */
package org.evlaren.salemangement.constant;

/**
 * 数据精度
 */
public class dataAccuracyCon {
    /**
     * 万
     */
    public final static short wan = 1;
    /**
     * 千
     */
    public final static short qian = 2;
    /**
     * 百
     */
    public final static short bai = 3;
    /**
     * 十
     */
    public final static short shi = 4;
    /**
     * 元
     */
    public final static short yuan = 5;
    /**
     * 角
     */
    public final static short jiao = 6;
    /**
     * 分
     */
    public final static short fen = 7;

    /**
     * The default branch overwrites the null initial value with the empty string, so this method
     * never returns null.
     */
    public static String getNameByKey(short key) {
        String name = null;
        switch (key) {
            case wan:
                name = "万";
                break;
            case qian:
                name = "千";
                break;
            case bai:
                name = "百";
                break;
            case shi:
                name = "十";
                break;
            case yuan:
                name = "元";
                break;
            case jiao:
                name = "角";
                break;
            case fen:
                name = "分";
                break;
            default:
                name = "";
                break;
        }
        return name;
    }

    /**
     * Only yuan, jiao and fen change the result, giving 0, 1 and 2. For example, jiao (6) yields
     * 1, while wan, qian, bai, shi and any unknown key all fall to 2, the same value as fen.
     */
    public static int getValueByKey(short key) {
        int name = 2;
        switch (key) {
            case yuan:
                name = 0;
                break;
            case jiao:
                name = 1;
                break;
            case fen:
                name = 2;
                break;
            default:
                name = 2;
                break;
        }
        return name;
    }

}
