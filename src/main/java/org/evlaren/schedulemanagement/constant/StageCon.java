/*
 * Three project stages, codes 1 to 3 for early, middle and late, each paired with a label
 * constant. getName returns the label, or an empty string for any other code.
 */
package org.evlaren.schedulemanagement.constant;

/**
 * 阶段常数
 */
public class StageCon {
    public static final String earlyStageStr = "前期";
    public static final short earlyStage = 1;
    public static final String metaphaseStr = "中期";
    public static final short metaphase = 2;
    public static final String laterStageStr = "后期";
    public static final short laterStage = 3;
    public static String getName(short stageType){
        String name = "";
        switch (stageType){
            case earlyStage:
                name = earlyStageStr;
                break;
            case metaphase:
                name = metaphaseStr;
                break;
            case laterStage:
                name = laterStageStr;
                break;
            default:break;
        }
        return name;
    }
}
