/*
 * Work-plan priority codes 1 to 3, each with an English key from getString and a Chinese label
 * from getString_zh_CN.
 */
package org.evlaren.officesystem.constant;

/**
 * Title: 系统控件  名称：工作计划优先级
 * 
 */
@SuppressWarnings("serial")
public class workPlanPriorCon {

    /**
     * 高
     */
    public static final short HIGHEST = 1;

    /**
     * 较高
     */
    public static final short HIGHER = 2;

    /**
     * 一般
     */
    public static final short NORMAL = 3;



    /**
     * Both lookups switch on the literals 1–3, not the constants, and return an empty string for
     * anything else, such as 0, so keep them in step when codes change.
     */
    public static final String getString(short value) {
        switch(value) {
            case 1: { return "highest";}
            case 2: { return "higher";}
            case 3: { return "normal";}
			default : { return "";}
        }
    }

    public static final String getString_zh_CN(short value) {
        switch(value) {
            case 1: { return "高";}
            case 2: { return "较高";}
            case 3: { return "一般";}
			default : { return "";}
        }
    }
}
