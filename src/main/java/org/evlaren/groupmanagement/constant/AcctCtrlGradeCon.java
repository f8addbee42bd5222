/*
 * Short codes 1 to 4 name a period grade: month, quarter, half year and year. getEnumString maps a
 * code back to its Chinese label.
 */
package org.evlaren.groupmanagement.constant;

public class AcctCtrlGradeCon {

	public static final short month = 1;

	public static final short season = 2;

	public static final short halfYear = 3;

	public static final short year = 4;

	public static String getEnumString(short key) {
		// A code outside 1 to 4 matches no case, so the empty string is returned and no exception
		// is thrown.
		String enumStr = "";
		
		switch (key)
        {
            case 1:
            	enumStr = "月份";
                break;
            case 2:
            	enumStr = "季度";
                break;
            case 3:
            	enumStr = "半年";
                break;
            case 4:
            	enumStr = "年";
                break;            
        }
		
		return enumStr;
	}
}
