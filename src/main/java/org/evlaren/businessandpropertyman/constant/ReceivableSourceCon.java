/*
 * Codes 1 to 7 recording where a receivable came from, such as contract entry, fee-standard
 * generation or move-in, plus a lookup for their labels.
 */
package org.evlaren.businessandpropertyman.constant;

public class ReceivableSourceCon {
    /**合同录入**/
    final public static short contract  = 1;
    /**收费标准生成**/
    final public static short feeStandardGen = 2;
    /**应收登记**/
    final public static short receivableRegister = 3;
    /**续租冲抵**/
    final public static short xzcd = 4;
    /**合同终止生成**/
    final public static short htzcsc = 5;
    /**入住录入**/
    final public static short livingAdd = 6;
    /**入住生成**/
    final public static short livingGen = 7;
    
    /**
     * Maps codes 1 to 7 to their Chinese labels; unknown codes return an empty string.
     */
    public static String getName(short num){
    	String name="";
    	switch(num){
    	case 1:name="合同录入";break;
    	case 2:name="收费标准生成";break;
    	case 3:name="应收登记";break;
    	case 4:name="续租冲抵";break;
    	case 5:name="合同终止生成";break;
    	case 6:name="入住录入";break;
    	case 7:name="入住生成";break;
    	default : name="";break;
    	}
    	return name;
    }
}
