/*
 * Two plan-type codes, 1 for the yearly business plan and 2 for the departmental monthly plan, are
 * mapped to labels by getName. Any other code gets an empty string.
 */
package org.evlaren.schedulemanagement.constant;

/**
 * 考核计划类型
 */
public class CheckPlanTypeCon {
    /**
     * 年度经营
     */
	public static final short yearBusinessPlan = 1;
    /**
     * 部门月度计划
     */
    public static final short departMonthPlan = 2;

    public static String getName(short type){
        String name = "";
        switch (type){
            case yearBusinessPlan: name="年度经营计划"; break;
            case departMonthPlan: name = "部门月度计划"; break;
        }
        return name;
    }
}
