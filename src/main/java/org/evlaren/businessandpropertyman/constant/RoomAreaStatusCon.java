/*
 * Area measurement stages (plan, drawing, presale, measured), each given as a short code and as
 * its Chinese label string.
 */
package org.evlaren.businessandpropertyman.constant;

public class RoomAreaStatusCon {
    /** 规划 **/
    final public static String PLANStr = "规划";
    final public static short plan = 1;
    /** 图纸 **/
    final public static String DRAWINGStr = "图纸";
    final public static short drawing = 2;
    /** 预售 **/
    final public static String ADVANCESALEStr = "预售";
    final public static short advanceSale = 3;
    /** 实测 **/
    final public static String MEASUREDStr = "实测";
    final public static short measured = 4;
    
    /**
     * Returns the same text as the matching Str constant for codes 1 to 4, and an empty string
     * otherwise.
     */
    public static String getName(short type){
    	String name="";
    	switch(type){
    	case 1:name="规划";break;
    	case 2:name="图纸";break;
    	case 3:name="预售";break;
    	case 4:name="实测";break;
    	default:break;
    	}
    	return name;
    }
}
