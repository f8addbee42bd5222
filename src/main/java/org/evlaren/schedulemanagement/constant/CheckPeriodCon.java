/*
 * Defines four assessment-period codes, from 1 (year) to 4 (month), and gives each code two
 * labels. getName returns the period name, and getRealName returns the name of the evaluation held
 * for that period. Both return an empty string for codes outside 1 to 4.
 */
package org.evlaren.schedulemanagement.constant;

/**
 * 考核期间类型
 */
public class CheckPeriodCon {
    /**
     * 年度
     */
	public static final short year = 1;
    /**
     * 半年
     */
    public static final short halfYear = 2;
    /**
     * 季度
     */
    public static final short quarter = 3;
    /**
     * 月度
     */
    public static final short monthly = 4;

    public static String getName(short type){
        String name = "";
        switch (type){
            case year: name = "年度"; break;
            case halfYear: name = "半年"; break;
            case quarter: name = "季度"; break;
            case monthly: name = "月度"; break;
        }
        return name;
    }


    /**
     * Uses the same code set as getName. For example, halfYear (2) gives the mid-term evaluation
     * label here, where getName gives the half-year label.
     */
    public static String getRealName(short type){
        String name = "";
        switch (type){
            case year: name = "期末考评"; break;
            case halfYear: name = "期中考评"; break;
            case quarter: name = "季度考评"; break;
            case monthly: name = "月度考评"; break;
        }
        return name;
    }
}
