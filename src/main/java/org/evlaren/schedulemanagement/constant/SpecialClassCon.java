/*
 * Seven special categories, codes 1 to 7, each paired with a label constant. getName maps a code
 * to its label, and no reverse lookup is provided.
 */
package org.evlaren.schedulemanagement.constant;

/**
 * 特殊分类
 */
public class SpecialClassCon {
    public static final short development = 1;
    public static final String developmentStr = "开发";
    public static final short speedOfProgress = 2;
    public static final String speedOfProgressStr = "进度";
    public static final short design = 3;
    public static final String designStr = "设计";
    public static final short marketing = 4;
    public static final String marketingStr = "营销";
    public static final short strokes = 5;
    public static final String strokesStr = "招采";
    public static final short meeting = 6;
    public static final String meetingStr = "会议";
    public static final short engineering = 7;
    public static final String engineeringStr = "工程";


    /**
     * Returns the shared constant, so editing designStr, for example, changes what getName(3)
     * returns. Codes outside 1 to 7 give an empty string.
     */
    public static String getName(short specialClass){
        String name = "";
        switch (specialClass){
            case development:
                name = developmentStr;
                break;
            case speedOfProgress:
                name = speedOfProgressStr;
                break;
            case design:
                name = designStr;
                break;
            case marketing:
                name = marketingStr;
                break;
            case strokes:
                name = strokesStr;
                break;
            case meeting:
                name = meetingStr;
                break;
            case engineering:
                name = engineeringStr;
                break;
            default:break;
        }
        return name;
    }

}
