/*
 * Lists the nine code segment kinds, numbered 1 to 9, and turns a number back into its Chinese
 * label.
 */
package org.evlaren.documentmanagement.constant;

/**
 * 档案管理
 */
public class codeRoleCon {

	/* 公司编码 */
	public static final short companyCode = 1;
	/* 项目编码 */
	public final static short projectCode = 2;
	/* 部门编码 */
	public final static short departmentCode = 3;
	/* 文档类别编码 */
	public final static short documentCode = 4;
	/* 一级目录编码 */
	public final static short oneLevelDirectoryCode = 5;
	/* 二级目录编码 */
	public final static short towLevelDirectoryCode = 6;
	/* 三级目录编码 */
	public final static short threeLevelDirectoryCode = 7;
	/* 年度 */
	public final static short year = 8;
	/* 流水号 */
	public final static short voucherCode = 9;

	/**
	 * Each case number matches the constant of the same value above, so changing one needs the
	 * other; any key outside 1 to 9 yields an empty string, never null.
	 */
	public static String getNameByKey(short key) {
		String name = null;
		switch (key) {
		case 1:
			name = "公司编码";
			break;
		case 2:
			name = "项目编码";
			break;
		case 3:
			name = "部门编码";
			break;
		case 4:
			name = "文档类别编码";
			break;
		case 5:
			name = "一级目录编码";
			break;
		case 6:
			name = "二级目录编码";
			break;
		case 7:
			name = "三级目录编码";
			break;
		case 8:
			name = "年度";
			break;
		case 9:
			name = "流水号";
			break;
		default:
			name = "";
			break;
		}
		return name;
	}

}
