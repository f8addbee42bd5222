/*
 * Thirteen month-plan source codes, 1 to 13, each mapped to a label by getName. Any other code
 * returns an empty string.
 */
package org.evlaren.schedulemanagement.constant;

public class MonthPlanTypeCon {
    //项目
	public static final short porject = 1;
	//管理计划
    public static final short year = 2;
    //上月计划
    public static final short afterMonth = 3;
    //新建
    public static final short insert = 4;
    //会议计划
    public static final short meeting = 5;
    //上季
    public static final short afterQuarter = 6;
    //季度
    public static final short quarter = 7;
    //员工
    public static final short staff = 8;
    //主控计划
    public static final short master = 9;
    //专项计划
    public static final short special = 10;
    //部门计划
    public static final short monthp = 11;

    //临时计划
    public static final short temporary = 12;

    //交办计划
    public static final short assign = 13;
    /**
     * Labels do not always follow the field names. For example, year (2) returns the
     * management-plan label, and monthp (11) returns the department label, so the displayed text
     * comes from this switch and not from the field name.
     */
    public static String getName(short type){
        String name = "";
        switch (type){
            case porject:
                name = "项目";
                break;
            case year:
                name = "管理计划";
                break;
            case afterMonth:
                name = "上月计划";
                break;
            case insert:
                name = "新建";
                break;
            case meeting:
                name = "会议计划";
                break;
            case afterQuarter:
                name = "上季";
                break;
            case quarter:
                name = "季度";
                break;
            case staff:
                name = "员工";
                break;
            case master:
                name = "主控计划";
                break;
            case special:
                name = "专项计划";
                break;
            case monthp:
                name = "部门";
                break;
            case temporary:
                name = "临时计划";
                break;
            case assign:
                name = "交办计划";
                break;
        }
        return name;
    }
}
