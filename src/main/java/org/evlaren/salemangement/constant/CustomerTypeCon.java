/*
 * Defines personal (1) and enterprise (2) customer kinds; getName returns the Chinese label, or an
 * empty string for any other code.
 */
package org.evlaren.salemangement.constant;

/**
 * @ClassName: CustomerTypeCon
 * @Description: 客户类型
 */
public class CustomerTypeCon { 

	/**
	 * 个人
	 */
	public static final short person = 1;
	
	/**
	 * 企业
	 */
	public static final short enterprise = 2;
	
	public static String getName(short type)
	{
	    String name = "";
	    switch(type)
	    {
	        case 1:
	            name = "个人";
                break;
	        case 2:
	            name = "企业";
	            break;
            default: 
                break;
	    }
	    return name;
	}
	 
}
