/*
 * Five certificate types, codes 1 to 5, each paired with a label constant. getName returns the
 * label for a code, or an empty string for any other code.
 */
package org.evlaren.schedulemanagement.constant;

/**
 * 五证类型
 */
public class FiveClassCon {
    public static final String stateOwnedstr = "国有土地使用证";
    //国有土地使用证
    public static final short stateOwned = 1;

    public static final String landUsePermitstr = "建设用地规划许可证";
    //建设用地规划许可证
    public static final short landUsePermit = 2;

    public static final String constructionProjectstr = "建设工程规划许可证";
    //建设工程规划许可证
    public static final short constructionProject = 3;

    public static final String buildingPermisstr = "建筑工程施工许可证";
    //建筑工程施工许可证
    public static final short buildingPermis = 4;

    public static final String preSalePermitstr = "商品房预售许可证";
    //商品房预售许可证
    public static final short preSalePermit = 5;

    /**
     * The labels below are written out as literals that repeat the ...str constants. Changing a
     * constant's text therefore does not change what getName returns.
     */
    public static String getName(short type){
        String name = "";
        switch (type){
            case stateOwned:
                name = "国有土地使用证";
                break;
            case landUsePermit:
                name = "建设用地规划许可证";
                break;
            case constructionProject:
                name = "建设工程规划许可证";
                break;
            case buildingPermis:
                name = "建筑工程施工许可证";
                break;
            case preSalePermit:
                name = "商品房预售许可证";
                break;
            default:break;
        }

        return name;
    }
}
