/*
 * Three assessment-type codes, 1 to 3, each given a label by getName. The cases array lists all
 * three codes in ascending order for iteration.
 */
package org.evlaren.schedulemanagement.constant;

/**
 * 考核类型
 */
public class CheckTypeCon {
    /**
     * 自评
     */
	public static final short selfAssessment = 1;
    /**
     * 评价
     */
    public static final short evaluation = 2;
    /**
     * 考评
     */
    public static final short appraisal = 3;
    /**
     * 获取名称
     * @param type
     * @return
     */
    public static String getName(short type){
        String name = "";
        switch(type){
            case selfAssessment: name="自评"; break;
            case evaluation: name="评价"; break;
            case appraisal: name="考评"; break;
        }
        // Codes outside 1 to 3 return this empty string.
        return name;
    }
    /**
    *全部类型
    */
    public static final short[] cases = {selfAssessment,evaluation,appraisal};
}
