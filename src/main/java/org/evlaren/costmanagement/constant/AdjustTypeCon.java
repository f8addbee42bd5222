/*
 * Maps the three adjustment-type codes to display labels; getName returns an empty string for any
 * other code.
 */
package org.evlaren.costmanagement.constant;

public class AdjustTypeCon {

	/* 新建 */
	public static final short CREATE = 1;
	/* 编辑 */
	public static final short UPDATE = 2;
	/* 删除 */
	public static final short DELETE = 3;
	
	public static String getName(short type){
		String result = "";
		switch (type) {
		case CREATE:
			result = "新建";
			break;
		case UPDATE:
			result = "修改";
			break;
		case DELETE:
			result = "删除";
			break;
		}
		return result;
	}
	
}
