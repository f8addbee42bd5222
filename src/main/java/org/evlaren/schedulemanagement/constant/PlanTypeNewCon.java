/*
 * Nine plan types, codes 1 to 9, each mapped to a label by getName. Any other code gives an empty
 * string.
 */
package org.evlaren.schedulemanagement.constant;

public class PlanTypeNewCon {
    //主控计划
    public static final short masterPlan = 1;
    //专项计划
    public static final short specialPlan = 2;
    //会议计划
    public static final short meetingPlan = 3;
    //管理计划
    public static final short managementPLan = 4;
    //经营目标
    public static final short outline = 5;
    //月度计划
    public static final short monthPlan = 6;
    //临时计划
    public static final short temporaryPlan = 7;
    //施工计划
    public static final short buildPlan = 8;
    //交办计划
    public static final short assignPlan = 9;


    /**
     * Several of these labels also appear in MonthPlanTypeCon under different numbers. For
     * example, the master plan is 1 here but 9 there, so a code must be read together with the
     * class it came from.
     */
    public static String getName(short planType){
        String name = "";
        switch (planType){
            case masterPlan:
                name = "主控计划";
                break;
            case specialPlan:
                name = "专项计划";
                break;
            case meetingPlan:
                name = "会议计划";
                break;
            case managementPLan:
                name = "管理计划";
                break;
            case outline:
                name = "经营目标";
                break;
            case monthPlan:
                name = "月度计划";
                break;
            case temporaryPlan:
                name = "临时计划";
                break;
            case buildPlan:
                name = "施工计划";
                break;
            case assignPlan:
                name = "交办计划";
                break;

            default:break;
        }

        return name;
    }
}
