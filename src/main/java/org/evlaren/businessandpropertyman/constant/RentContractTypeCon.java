/*
 * Rent contract type codes, 1 leasing and 2 operation, with a label lookup.
 */
package org.evlaren.businessandpropertyman.constant;

public class RentContractTypeCon {
    /** 租赁合同 **/
    final public static short signning = 1;
    /** 运营合同 **/
    final public static short operation = 2;
    
    /**
     * Unmatched codes return an empty string.
     */
    public static String getName(short type){
    	String name="";
    	switch(type){
    	case 1:name="租赁合同";break;
    	case 2:name="运营合同";break;
    	default:break;
    	}
    	return name;
    }
}
