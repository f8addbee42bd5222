/*
 * Holds the short codes for organization unit kinds (1, 2 and 3) and turns a code into its Chinese
 * label through a switch.
 */
package org.evlaren.system.organization.vo;

import java.io.Serializable;

/**
 * @desccription 组织机构的类型
 *  
 */
public class OrgUnitType implements Serializable{
	
	public static final short COMPANY = 1;
	
	public static final short DEPARTMENT = 2;
	
	public static final short FIRMPOSITION = 3;
	
	/**
	 * 取得类型名称，未知类型返回空串
	 * @param _type
	 */
	public static String getName(short _type){
		// Unmatched codes skip every case, so getName((short) 0) returns this empty string.
		String name = "";
		   switch(_type)
	        {
	            case OrgUnitType.COMPANY:
	                name =  "公司";
	                break;

	            case OrgUnitType.DEPARTMENT:
	               name =  "部门";
	               break;

	             case OrgUnitType.FIRMPOSITION:
		             name =  "职位";
		             break;
	        }
		return name;
	}

}
