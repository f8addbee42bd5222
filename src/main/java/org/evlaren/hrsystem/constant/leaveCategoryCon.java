/*
 * Short codes for leave categories. getCode maps each code to an English key.
 */
package org.evlaren.hrsystem.constant;

public class leaveCategoryCon {
	public static final short annualLeave = 1;         // (1.年休假)
	public static final short absenceLeave = 2;        // (2.事假)
	public static final short sickLeave = 3;           // (3. 病假)
	public static final short familyLeave = 4;         // (4.婚假)
	public static final short injuryLeave = 5;         // (5.工伤假)
	public static final short other = 6;               // (6.其他)
	
	public static String getCode(short type){
		String code = "";
		switch (type) {
		case annualLeave:
			code = "annualLeave";
			break;
		case absenceLeave:
			code = "absenceLeave";
			break;
		case sickLeave:
			code = "sickLeave";
			break;
		case familyLeave:
			code = "familyLeave";
			break;
		// Codes 5 and 6 and any unknown value all fall here, so getCode(5) returns "other" just as
		// getCode(99) does.
		default:
			code = "other";
			break;
		}
		return code;
	}
}
