/*
 * Work-plan execution states as short constants 1 to 4, with getString_zh_CN giving each its
 * Chinese label.
 */
package org.evlaren.officesystem.constant;

/**
 * Title: 系统控件  名称：工作计划状态
 */
@SuppressWarnings("serial")
public class WorkPlanImplementStatusCon  {

    /**
     * 未执行
     */
    public static final short NOTPERFORM = 1;

    /**
     * 执行中
     */
    public static final short PERFORMED = 2;

    /**
     * 已完成
     */
    public static final short FINISHED = 3;

    /**
     * 任务终止
     */
    public static final short TASKSTOP = 4;



    public static final String getString_zh_CN(short value) {
        // The cases use the literals 1–4, not the constants, so renumbering a constant means
        // changing its case too; any other value returns an empty string.
        switch(value) {
            case 1: { return "未执行";}
            case 2: { return "执行中";}
            case 3: { return "已完成";}
            case 4: { return "任务终止";}
			default:{
				return "";
			}
        }
    } 
}
