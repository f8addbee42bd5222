/*
 * Four task types, codes 1 to 4 from key task to daily work, each mapped to a label by getName.
 * Any other code gives an empty string.
 */
package org.evlaren.schedulemanagement.constant;

/**
 * 任务类型
 */
public class TaskTypeCon {
    public static final short keyTask = 1;
    public static final short milestoneTask = 2;
    public static final short generalTask = 3;
    public static final short dailyWork = 4;

    public static String getName(short type){
        String name = "";
        switch (type){
            case keyTask: name = "关键任务"; break;
            case milestoneTask: name = "里程碑任务"; break;
            case generalTask: name = "一般任务"; break;
            case dailyWork: name = "日常工作"; break;
            default:break;
        }
        return name;
    }
}
