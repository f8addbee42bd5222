/*
 * Twelve project node types, each mapped to a label by getName. Codes 0 to 10 are consecutive, but
 * others uses 99. Codes in the gap from 11 to 98, negative codes and codes above 99 all return an
 * empty string.
 */
package org.evlaren.schedulemanagement.constant;

/**
 * 节点类型
 */
public class NodeClassCon {
    //拿地
    public static final short takeLand = 0;
    //建设工程规划许可证
    public static final short build = 1;
    //施工许可证
    public static final short construction = 2;
    //开工
    public static final short start = 3;
    //售楼处开放
    public static final short saleOpen = 4;
    //样板间开放
    public static final short modelRoom = 5;
    //预售证
    public static final short advance = 6;
    //开盘
    public static final short open = 7;
    //现金流回正
    public static final short capital = 8;
    //竣工备案完成
    public static final short completion = 9;
    //集中交付
    public static final short deliver = 10;
    //其他
    public static final short others = 99;

    /**
     * 获取节点名称
     */
    public static String getName(short type){
        // Because takeLand is 0, a zero code is a real node here and not a missing value:
        // getName((short) 0) returns the land-acquisition label.
        String name = "";
        switch (type){
            case takeLand:
                name = "拿地";
                break;
            case build:
                name = "建设工程规划许可证";
                break;
            case construction:
                name = "施工许可证";
                break;
            case start:
                name = "开工";
                break;
            case saleOpen:
                name = "售楼处开放";
                break;
            case modelRoom:
                name = "样板间开放";
                break;
            case advance:
                name = "预售证";
                break;
            case open:
                name = "开盘";
                break;
            case capital:
                name = "现金流回正";
                break;
            case completion:
                name = "竣工备案完成";
                break;
            case deliver:
                name = "集中交付";
                break;
            case others:
                name = "其他";
                break;
            default:break;
        }
        return name;
    }
}
