/*
 * Serves two cash-register needs: handing out daily electronic-receipt numbers per project,
 * derived from the highest number already stored that day, and writing request/result pairs of
 * cash interface calls to the shared interface log table.
 */
package org.evlaren.messagecenter.engine.webservice.domain;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;

/**
 * 智慧收银（rimCash）：电子票据流水号，及收银接口调用日志。
 */
public class RIMCashDomain extends WSBaseDomain {

	/**
	 * 取项目的下一个电子票据流水号：yyyyMMdd + 4 位当日序号（按项目已用的最大号递增）。
	 * conds：erpProjectGUID 项目OID。返回 billNum。
	 */
	public synchronized Map GetBillNum(Map conds) throws BfpException {
		// A null conds or a missing erpProjectGUID binds null as the project.
		String project = conds == null ? null : (String) conds.get("erpProjectGUID");
		String prefix = new SimpleDateFormat("yyyyMMdd").format(new Date());
		List<LinkedHashMap<String, Object>> rs = getBfpDao().findBySQLMap(
				"select max(FELECTRONICRECEIPTBILLNUMBER) billNum from TSaleFinanceCollectMake where FPROJECT=? and FELECTRONICRECEIPTBILLNUMBER like ?",
				project, prefix + "%");
		int seq = 1;
		// With no number for today yet, the sequence starts at 1. A stored maximum whose suffix
		// after the date prefix is 0041 gives 0042, and a suffix that is not an integer restarts
		// at 1.
		if (rs != null && !rs.isEmpty() && rs.get(0).get("billNum") != null) {
			String last = rs.get(0).get("billNum").toString();
			try {
				seq = Integer.parseInt(last.substring(prefix.length())) + 1;
			} catch (Exception e) {
				seq = 1;
			}
		}
		Map result = new HashMap();
		result.put("billNum", prefix + String.format("%04d", seq));
		return result;
	}

	/**
	 * 记录收银接口调用日志：logData 的 request、result、type、voucherOid
	 */
	public void insertRequestLogDate(Map logData) throws BfpException {
		// logData must not be null; missing request or result entries are stored as null.
		String request = logData.get("request") == null ? null : logData.get("request").toString();
		String result = logData.get("result") == null ? null : logData.get("result").toString();
		// Both texts are cut to their first 7800 characters before insert; shorter values and
		// nulls pass through unchanged.
		if (request != null && request.length() > 7800)
			request = request.substring(0, 7800);
		if (result != null && result.length() > 7800)
			result = result.substring(0, 7800);
		String createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		getBfpDao().executeBySQL(
				"INSERT INTO TINTERFACE_REQUEST_RESULT_LOG ([FOID], [FREQUEST], [FRESULT],[FTYPE], [fcreateTime], [fvoucherOid]) VALUES (?, ?, ?,?, ?,?)",
				new Object[] { StringUtils.gennerateCode(), request, result, logData.get("type"), createTime, logData.get("voucherOid") });
	}
}
