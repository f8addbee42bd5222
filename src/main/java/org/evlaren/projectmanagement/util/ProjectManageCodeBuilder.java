/*
 * Builds sequential document numbers of the form prefix, then optional date digits, then a
 * zero-padded serial, then a suffix. autoCreateNo puts the prefix and today's date parts together,
 * asks the service layer for every existing value of the requested field for the given class, and
 * takes the largest serial already used under the same prefix and date. It then adds one to that
 * serial. The public overloads only fix the field name to "code" or "voucherID" and supply
 * defaults such as a three-digit serial or no date parts.
 */
package org.evlaren.projectmanagement.util;

import java.util.Calendar;
import java.util.List;

import org.apache.axis.server.ParamList;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.HdBasicDataMain;

public class ProjectManageCodeBuilder extends HdBasicDataMain {

	public final static String CODE = "code";

	public final static String VOUCEHRID = "voucherID";

	/**
	 * yearNum adds 4 or 2 year digits, monthNum and dayNum add two digits when equal to 2, and any
	 * other value leaves that part out. Example: autoCreateCode(m, "FW", 3) with existing codes
	 * FW001 and FW002 finds max 2 and returns FW003.
	 */
	public String autoCreateNo(String mClassCode,String idType, String prefix, int yearNum, int monthNum, int dayNum, int serialNum, String suffix) throws BfpException {
		StringBuffer retCode = new StringBuffer("");
		String strYear = "";
		String strMonth = "";
		String strDay = "";
		// 获取年份自动填充
		strYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
		// Calendar.MONTH counts from zero, so one is added; a single digit is then padded so the
		// month is always two characters.
		strMonth = String.valueOf((Calendar.getInstance().get(Calendar.MONTH) + 1));
		if (strMonth.length() == 1) {
			strMonth = "0" + strMonth;
		}
		// 获取日数字自动填充
		strDay = String.valueOf((Calendar.getInstance().get(Calendar.DAY_OF_MONTH)));
		if (strDay.length() == 1) {
			strDay = "0" + strDay;
		}
		retCode.append(prefix);
		if (yearNum == 4)
			retCode.append(strYear);
		else if (yearNum == 2)
			retCode.append(strYear.substring(2, 4));
		if (monthNum == 2)
			retCode.append(strMonth);
		if (dayNum == 2)
			retCode.append(strDay);

		// 调用服务

		List paramList = new ParamList();
		// Parameters go in order: the class code with "VO" appended, then the field name; both are
		// typed as String.
		ServiceParam param = new ServiceParam();
		param.setParam(mClassCode+"VO");
		param.setParamType(String.class);
		paramList.add(param);

		param = new ServiceParam();
		param.setParam(idType);
		param.setParamType(String.class);
		paramList.add(param);
		// 1.获取所有相关的编码或是凭证号
		List<String> lst = (List<String>) InvokeCtrlService("findAllCodeByMClassCode", paramList);
		// serialCode starts as serialNum-1 zeros followed by 1, e.g. "001" for three digits, and
		// is used as is when nothing matches.
		String serialCode = "";
		String objectCode = "";
		// 最大流水
		int maxNum = 0;
		boolean flag = false;
		// 2.初始化流水编码

		for (int i = 1; i < serialNum; i++) {
			serialCode = serialCode + "0";
		}
		serialCode = serialCode + "1";
		// With no existing values, the first serial of the period is issued.
		if (lst == null || lst.isEmpty()) {
			retCode.append(serialCode);
		} else {
			// 3.循环取出当前年月得到的编码或凭证号
			for (int i = 0; i < lst.size(); i++) {
				objectCode = lst.get(i);
				// A code counts only if it contains the prefix, date digits and the current serial
				// without its last digit, e.g. "FW00".
				if (objectCode.contains(retCode.toString() + serialCode.substring(0, serialCode.length() - 1))) {
					flag = true;
					// 取出序号进行大小比较
					int objectNum = Integer.parseInt(objectCode.substring(prefix.length() + yearNum + monthNum + dayNum, objectCode.endsWith(suffix) ? objectCode.length() - suffix.length() : objectCode.length()));
					// The serial slice starts after prefix.length()+yearNum+monthNum+dayNum
					// characters and ends before the suffix when the code ends with it; a
					// non-numeric slice makes Integer.parseInt throw NumberFormatException.
					if (objectNum > maxNum) {
						maxNum = objectNum;
					}
					// 按流水号位数补零，加1递增
					if (serialNum == 5) {
						// Padding brings the next value up to serialNum digits; once max+1 needs
						// more digits, no padding is added, e.g. max 99 with three digits gives
						// "100".
						if (maxNum >= 9999) {
							serialCode = (maxNum + 1) + "";
						} else if (maxNum >= 999) {
							serialCode = "0" + (maxNum + 1);
						} else if (maxNum >= 99) {
							serialCode = "00" + (maxNum + 1);
						} else if (maxNum >= 9) {
							serialCode = "000" + (maxNum + 1);
						} else {
							serialCode = "0000" + (maxNum + 1);
						}
					} else if (serialNum == 4) {
						if (maxNum >= 999) {
							serialCode = (maxNum + 1) + "";
						} else if (maxNum >= 99) {
							serialCode = "0" + (maxNum + 1);
						} else if (maxNum >= 9) {
							serialCode = "00" + (maxNum + 1);
						} else {
							serialCode = "000" + (maxNum + 1);
						}
					} else if (serialNum == 3) {
						if (maxNum >= 99) {
							serialCode = (maxNum + 1) + "";
						} else if (maxNum >= 9) {
							serialCode = "0" + (maxNum + 1);
						} else {
							serialCode = "00" + (maxNum + 1);
						}
					} else if (serialNum == 2) {
						if (maxNum >= 9) {
							serialCode = (maxNum + 1) + "";
						} else {
							serialCode = "0" + (maxNum + 1);
						}
					} else if (serialNum == 1) {
						serialCode = (maxNum + 1) + "";
					}
				}
				// flag stays true after the first match, so this reset only runs while no earlier
				// code has matched.
				if (!flag) {
					serialCode = "";
					for (int j = 1; j < serialNum; j++) {
						serialCode = serialCode + "0";
					}
					serialCode = serialCode + "1";
				}
			}
			// For serial widths outside 1 to 5, matches update maxNum but serialCode keeps its
			// initial value.
			retCode.append(serialCode);
		}
		// 4.最后组合后缀
		retCode.append(suffix);
		// 5.返回
		return retCode.toString();

	}

	/**
	 * Uses no suffix and reads existing values from the "code" field.
	 */
	public String autoCreateCode(String mClassCode, String prefix, int yearNum, int monthNum, int dayNum, int serialNum) throws BfpException {
		return autoCreateNo(mClassCode, CODE, prefix, yearNum, monthNum, dayNum, serialNum, "");
	}

	public String autoCreateCode(String mClassCode, String prefix, int yearNum, int monthNum, int dayNum, int serialNum, String suffix) throws BfpException {
		return autoCreateNo(mClassCode, CODE, prefix, yearNum, monthNum, dayNum, serialNum, suffix);
	}

	/**
	 * Defaults the serial to three digits, so the first number of a period ends in 001.
	 */
	public String autoCreateCode(String mClassCode, String prefix, int yearNum, int monthNum, int dayNum) throws BfpException {
		return autoCreateNo(mClassCode, CODE, prefix, yearNum, monthNum, dayNum, 3, "");
	}

	/**
	 * Passes 0 for all date parts, so only the prefix and serial make up the code, and the serial
	 * offset is just the prefix length.
	 */
	public String autoCreateCode(String mClassCode, String prefix, int serialNum) throws BfpException {
		return autoCreateNo(mClassCode, CODE, prefix, 0, 0, 0, serialNum, "");
	}

	public String autoCreateVoucherID(String mClassCode, String prefix, int yearNum, int monthNum, int dayNum, int serialNum) throws BfpException {
		return autoCreateNo(mClassCode, VOUCEHRID, prefix, yearNum, monthNum, dayNum, serialNum, "");
	}

	public String autoCreateVoucherID(String mClassCode, String prefix, int yearNum, int monthNum, int dayNum, int serialNum, String suffix) throws BfpException {
		return autoCreateNo(mClassCode, VOUCEHRID, prefix, yearNum, monthNum, dayNum, serialNum, suffix);
	}

	public String autoCreateVoucherID(String mClassCode, String prefix, int yearNum, int monthNum, int dayNum) throws BfpException {
		return autoCreateNo(mClassCode, VOUCEHRID, prefix, yearNum, monthNum, dayNum, 3, "");
	}

	public String autoCreateVoucherID(String mClassCode, String prefix, int serialNum) throws BfpException {
		return autoCreateNo(mClassCode, VOUCEHRID, prefix, 0, 0, 0, serialNum, "");
	}

}
