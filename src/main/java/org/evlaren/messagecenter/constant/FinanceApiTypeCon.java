/*
 * String codes that name finance API operations, together with billNo, which builds a bill number.
 * A bill number is the prefix, then a year letter, then a month character, then the last four
 * characters of a sequence id from VIDGenerator for the given class oid.
 */
package org.evlaren.messagecenter.constant;

import java.sql.Connection;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.evlaren.common.vidgenerate.VIDGenerator;
import org.evlaren.common.vidgenerate.core.VIDConfig;
import org.evlaren.common.vidgenerate.core.VIDRule;
import org.evlaren.core.exception.BfpException;

public class FinanceApiTypeCon {
	/**
	 * 生成应付(不带审核)
	 */
	public static final String  insertAp = "insertAp";
	/**
	 * 生成应付(返回应付单对象)
	 */
	public static final String  backFrmAp = "backFrmAp";
	/**
	 * 根据来源功能及客户指定业务对象的往来类型编码办法 1--配套供应商 2--部门
	 */
	public static final String  supplyVendorCode = "supplyVendorCode";
	public static final String  supplyDeptCode = "supplyDeptCode";

	public static final String  supplyAccountTypeCode = "supplyAccountTypeCode";
	/**
	 * 校验条件,集合的第一个OID是单据地OID，第二个是应收账业务种类的OID
	 */
	public static final String  checkCondition = "checkCondition";
	
	/**
	 * 生成应收(不带审批)
	 */
	public static final String  insertAR = "insertAR";
	/**
	 * 生成应收(返回应收单对象)
	 */
	public static final String  backFrmAR = "backFrmAR";

	/**
	 * 将付款类的单据 数据bport
	 */
	public static final String THROWFINANCEPAY = "financePay";
	/**
	 * 将收款类的单据 数据bport
	 */
	public static final String THROWFINANCEINCOM = "financeIncome";
	
	
	/**
	 * 生成单据编号
	 * 
	 * @param prefix
	 * @param mclassOid
	 * @param connection
	 * @throws BfpException 
	 */
	public static String billNo(String prefix, String mclassOid, Connection connection) throws BfpException{
		
			StringBuilder billNo = new StringBuilder(prefix);
			Date date = new Date(System.currentTimeMillis());
			Calendar calendar = new GregorianCalendar();
			calendar.setTime(date);
			// The year offset from 2010 is added to 'A', so 2010 gives 'A' and a year three later
			// gives 'D'.
			char tmpYear = (char) ('A' + calendar.get(Calendar.YEAR) - 2010);
			String year = String.valueOf(tmpYear);
			int charCode = 65 + (calendar.get(Calendar.MONTH) + 1 - 10);
			// Months 1 to 9 are written as digits, and 10 to 12 become 'A', 'B' and 'C' (65 +
			// month - 10). For example, month 11 gives 65 + 1 = 'B'.
			String month = (calendar.get(Calendar.MONTH) + 1) > 9 ? String.valueOf((char) charCode) : String.valueOf((calendar.get(Calendar.MONTH) + 1));
			billNo.append(year).append(month);
			VIDConfig config = new VIDConfig();
			VIDRule rule = new VIDRule();
			rule.setMonthWidth((short) 2);
			rule.setYearWidth((short) 4);
			rule.setSeqNumWidth((short) 8);
			config.setOid(mclassOid);
			config.setVIDRule(rule);
			String id = VIDGenerator.generateVID(config, connection);
			try {
				// If the id has fewer than four characters, substring throws, the trace is printed
				// and the whole id is appended. For example, prefix "AP", letter 'D', month 11 and
				// an id ending "0042" give "APDB0042".
				id = id.substring(id.length() - 4, id.length());
			} catch (Exception e) {
				e.printStackTrace();
			}
			billNo.append(id);
			return billNo.toString();
	}
}
