/*
 * Numeric codes for the kinds of UI component, with a lookup from each code to its Chinese label.
 */
package org.evlaren.metadata.ui.core.constant;

/**
  @mdd.enumeration :
*/
public class MUIComponentTypeCon {
	/**
	 * @mdd.label 提示框
	 */
	public static final short PROMPTBOX = 1;

	/**
	 * @mdd.label 下拉列表
	 */
	public static final short COMBOBOX = 2;

	/**
	 * @mdd.label 日期时间编辑框
	 */
	public static final short DATETIMEFIELD = 3;
	/**
	 * @mdd.label 表格控件
	 */
	public static final short TABLE = 4;

	/**
	 * @mdd.label 文本框
	 */
	public static final short TEXTFIELD = 7;

	/**
	 * @mdd.label 文本域
	 */
	public static final short TEXTAREA = 9;

	/**
	 * @mdd.label 树形控件
	 */
	public static final short TREE = 11;

	/**
	 * @mdd.label 多选框
	 */
	public static final short CHECKBOX = 12;

	/**
	 * @mdd.label 列表框
	 */
	public static final short CHECKBOXlIST = 14;

	/**
	 * @mdd.label 文件选择器
	 */
	public static final short FILECHOICE = 15;

	/**
	 * @mdd.label 图片选择器
	 */
	public static final short PICTURECHOICE = 16;

	/**
	 * @mdd.label 附件选择控件
	 */
	public static final short ATTACHMENTSELECTOR = 18;

	/**
	 * @mdd.label FCKEditor
	 */
	public static final short FCKEDITOR = 19;
	
	/**
	 * @mdd.label 超链接
	 */
	public static final short HYPERLINK = 20;

	/**
	 * Switches on literal numbers that match the constants above. Codes in the gaps, such as 5, 6,
	 * 8, 10, 13 and 17, and the -1 default all fall through to null. For example, 7 (TEXTFIELD)
	 * returns 文本框 and 19 returns FCKEditor. A new constant needs its own case here, or its lookup
	 * returns null.
	 */
	public static final String getSymbol_zh_CN(short type) {
		switch (type) {
		case 1:
			return "提示框";
		case 2:
			return "下拉列表";
		case 3:
			return "日期时间编辑框";
		case 4:
			return "表格控件";
		case 7:
			return "文本框";
		case 9:
			return "文本域";
		case 11:
			return "树形控件";
		case 12:
			return "多选框";
		case 14:
			return "列表框";
		case 15:
			return "文件选择器";
		case 16:
			return "图片选择器";
		case 18:
			return "附件选择控件";
		case 19:
			return "FCKEditor";
		case 20:
			return "超链接";

		// Callers must handle null for any unknown code.
		default:
			return null;
		}
	}

}
