/*
 * Rental status codes for a room; getName gives the Chinese label and getCode an English code
 * string for the same values.
 */
package org.evlaren.businessandpropertyman.constant;

public class RentStatusCon {
    /** 未推 **/
    final public static short unPush = 1;
    /** 未租 **/
    final public static short unRent = 2;
    /** 已租 **/
    final public static short rent = 3;
    
    /** 已入住 **/
    final public static short living = 5;
    /** 预租 **/
    final public static short expecte = 6;
    
    /** 承租 **/
    final public static short hold=7;
    /**
     * holdOut, outIng and holdIn have no entry in the two lookups below, so both return an empty
     * string for them, as they do for hold.
     */
    final public static short holdOut=9;
    final public static short outIng=10;
    final public static short holdIn=11;
    public static String getName(short type){
        String name="";
        switch(type){
        case 1:name="未推";break;
        case 2:name="未租";break;
        case 3:name="已租";break;
        case 5:name="已入住";break;
        case 6:name="预租";break;
        default:break;
        }
        return name;
    }
    
    /**
     * Covers the same five values as getName, 1, 2, 3, 5 and 6; for example 3 gives Rent. No
     * constant here uses 4 or 8.
     */
    public final static String getCode(short status){
    	String statusStr="";
    	switch(status){
    	case 1: statusStr="UnPush";break;
    	case 2: statusStr="UnRent";break;
    	case 3: statusStr="Rent";break;
    	case 5: statusStr="Living";break;
    	case 6: statusStr="Expecte";break;
    	default: break;
    	}
    	return statusStr;
    }
}
