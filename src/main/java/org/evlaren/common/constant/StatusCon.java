/*
 * Document status codes, each paired with its Chinese display label, and a lookup that turns a
 * code into that label.
 */
package org.evlaren.common.constant;

public class StatusCon {

	public static final String SAVEStr = "保存";

	public static final short SAVE = 1;

	public static final String SUBMITStr = "提交";

	public static final short SUBMIT = 2;

	public static final String VALIDStr = "有效";

	public static final short VALID = 3;

	public static final String ROLLBACKStr = "回收";

	public static final short ROLLBACK = 4;

	public static final String CANCELStr = "作废";

	public static final short CANCEL = 7;

	public static final String CLOSEStr = "关闭";

	public static final short CLOSE = 8;

	/**
	 * The switch maps a status code to its label; codes with no label, such as 0, 5 or 6, fall to
	 * the default and return the empty string rather than null.
	 */
	public static String getName(final short type) {

		String name = "";
		switch (type) {
		case SAVE:
			name = SAVEStr;
			break;
		case SUBMIT:
			name = SUBMITStr;
			break;
		case VALID:
			name = VALIDStr;
			break;
		case ROLLBACK:
			name = ROLLBACKStr;
			break;
		case CANCEL:
			name = CANCELStr;
			break;
		case CLOSE:
			name = CLOSEStr;
			break;
		default:
			break;
		}
		return name;
	}
}
