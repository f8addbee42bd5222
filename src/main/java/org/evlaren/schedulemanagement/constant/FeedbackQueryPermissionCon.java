/*
 * Five feedback-query permission codes, 1 to 5, each paired with a label constant. getName
 * converts a code to its label, and getIndex converts a label back to its code. Unknown input
 * gives an empty string from getName and 0 from getIndex. No permission uses 0, so 0 signals that
 * nothing matched.
 */
package org.evlaren.schedulemanagement.constant;

/**
 * 反馈查询权限
 */
public class FeedbackQueryPermissionCon {

    public static final short responsePeople= 1;
    public static final String responsePeopleStr = "我的任务";
    public static final short responseDepartment = 2;
    public static final String responseDepartmentStr = "部门任务";
    public static final short checkPeople = 3;
    public static final String checkPeopleStr = "检查任务";
    public static final short examinerPeople = 4;
    public static final String examinerPeopleStr = "评分任务";
    public static final short commonPermission = 5;
    public static final String commonPermissionStr = "业务权限";


    /**
     * Returns the shared label constant itself; for example, checkPeople (3) returns
     * checkPeopleStr. That text is exactly what getIndex matches, so getIndex(getName(x)) returns
     * x for every code from 1 to 5.
     */
    public static String getName(short permission_type){
        String permissionName = "";
        switch (permission_type){
            case responsePeople:
                permissionName = responsePeopleStr;
                break;
            case responseDepartment:
                permissionName = responseDepartmentStr;
                break;
            case checkPeople:
                permissionName = checkPeopleStr;
                break;
            case examinerPeople:
                permissionName = examinerPeopleStr;
                break;
            case commonPermission:
                permissionName = commonPermissionStr;
                break;
            default:
                break;
        }
        return permissionName;
    }

    /**
     * The string switch matches only the exact label text, with no trimming or case folding. A
     * null permissionName throws NullPointerException.
     */
    public static short getIndex(String permissionName){
        // Starts at 0, a value no permission uses, so an unmatched label returns 0.
        short index = 0;
        switch (permissionName){
            case responsePeopleStr:
                index = responsePeople;
                break;
            case responseDepartmentStr:
                index = responseDepartment;
                break;
            case checkPeopleStr:
                index = checkPeople;
                break;
            case examinerPeopleStr:
                index = examinerPeople;
                break;
            case commonPermissionStr:
                index = commonPermission;
                break;
            default:
                break;

        }
        return index;
    }
}
