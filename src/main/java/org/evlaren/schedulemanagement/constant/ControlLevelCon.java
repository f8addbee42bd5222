/*
 * Five control-level codes, 1 to 5, each paired with a label constant. getName and getValue
 * convert between code and label. getCount returns the highest code, 5, which equals the number of
 * levels because the codes run from 1 without gaps.
 */
package org.evlaren.schedulemanagement.constant;

/**
 * 管控层次
 */
public class ControlLevelCon {

	/**
	 * 管控层次个数
	 * @return
	 */
	public static short getCount(){
		// Returns the code of the last level, so adding a sixth level means changing this return
		// value too.
		return five;}
    public static final short first = 1;
    public static final String firstStr = "一级";
    public static final short second = 2;
    public static final String secondStr = "二级";
    public static final short third = 3;
    public static final String thirdStr = "三级";
    public static final short fourth = 4;
    public static final String fourthStr = "四级";
    public static final short five = 5;
    public static final String fiveStr = "五级";

    public static String getName(short controlLevel){
        String name = "";
        switch(controlLevel){
            case first: name = firstStr; break;
            case second: name = secondStr; break;
            case third: name = thirdStr; break;
            case fourth: name = fourthStr; break;
            case five: name = fiveStr; break;
        }
        // Codes outside 1 to 5 return an empty string.
        return name;
    }

	/**
	 * 获取ControlLevel
	 * @param name
	 * @return
	 */
	public static short getValue(String name){
		// Switching on a null name throws NullPointerException. An unrecognised label falls back
		// to level 1 instead of signalling an error, so getValue("x") returns first.
		switch (name){
			case firstStr:return first;
			case secondStr:return second;
			case thirdStr:return third;
			case fourthStr:return fourth;
			case fiveStr:return five;
			default: return first;
		}
	}
}
