/*
 * Rebuilds a project's monthly cost snapshot for each month in a requested range. For each month
 * it deletes any existing header, subject and product rows, inserts a fresh header, and runs a
 * stored procedure for subject-level figures. Each subject row is written, and then triggers a
 * second procedure whose product-level rows are written in turn, so calls nest header, then
 * subject, then product, for every month. Reads go through findBySql on the login connection from
 * ServiceContext. Writes go through the base domain's DAO, and row IDs come from ObjectIdGenerator
 * on the base connection.
 */
package org.evlaren.costmanagement.costobject.domain;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralDataDomain;

/**
 * Holds no fields: the only state used is reached through the base domain (DAO, connection, user,
 * company) and the login connection in findBySql.
 */
public class ProjectMonthCostHeaderDomain extends GeneralDataDomain implements
		IProjectMonthCostHeaderDomain {

	/**
	 * Both branches do the same per-month work. The single-month branch stores startMonthYear
	 * exactly as passed. The multi-month branch parses both bounds with the "yyyy-MM-dd HH:mm:ss"
	 * pattern, so either bound must match it. If parsing fails, the trace is printed, the Date
	 * stays null, and Calendar.setTime then throws a NullPointerException.
	 */
	@Override
	public void projectMonthCostCalc(String project, String startMonthYear,
			String endMonthYear) throws BfpException {

		// 一个月情况
		if (startMonthYear.equals(endMonthYear)) {
			SimpleDateFormat fomatter = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			// 查询该月以前是否有记录，有的话先删除再添加，没有的话直接添加
			List<Map<String, Object>> countList = this.findBySql(
					"select count(*) as cnt from TPROJECTMONTHCOSTHEADER where FYEARMONTH=? and fproject=?",
					new Object[] { startMonthYear, project });
			// The cast relies on the driver returning count(*) as an Integer; any other numeric
			// type raises a ClassCastException here.
			Integer count = (Integer) countList.get(0).get("cnt");
			if (count > 0) {
				// Deleting the header, subject and product rows for the same project and month
				// makes a rerun replace that month instead of adding duplicates.
				super.getBfpDao().executeBySQL(
						"delete from TPROJECTMONTHCOSTHEADER where FPROJECT=? and FYEARMONTH=? ",
						new Object[] { project, startMonthYear });
				super.getBfpDao().executeBySQL(
						"delete from TPROJECTMONTHCOST where FPROJECT=? and FYEARMONTH=? ",
						new Object[] { project, startMonthYear });
				super.getBfpDao().executeBySQL(
						"delete from TPROJECTMONTHCOSTLINE where FPROJECT=? and FYEARMONTH=? ",
						new Object[] { project, startMonthYear });
			}
			
			String sql = "INSERT INTO TPROJECTMONTHCOSTHEADER(FOID,FPROJECT,FYEARMONTH,fCreateTime,fLastUpdTime,fCreator,fStatus,fCompanyOid) VALUES(?,?,?,?,?,?,?,?)";
			Object objects[] = new Object[8];

			// A new object ID is drawn for the header row, separate from the IDs later drawn for
			// subject and product rows.
			objects[0] = ObjectIdGenerator.generateId(super.getConnection());
			objects[1] = project;
			objects[2] = startMonthYear;
			// One instant is formatted into both the creation and last-update columns, so they
			// match on a fresh row.
			java.util.Date d = new java.util.Date(System.currentTimeMillis());
			objects[3] = fomatter.format(d);
			objects[4] = fomatter.format(d);
			objects[5] = super.getUser().getOid();
			// Status is fixed at 3 on every row this class inserts.
			objects[6] = 3;
			objects[7] = super.getCompany().getOid();

			super.getBfpDao().executeBySQL(sql, objects);
			// The procedure's column labels become the map keys that parseSubjectAccount reads, so
			// the two must stay in step.
			List<Map<String, Object>> subjectList = this.findBySql(
					"exec query_projectmonthcost ?,?", new Object[] { project,
							startMonthYear });
			this.parseSubjectAccount(subjectList);

		} else {
			SimpleDateFormat fomatter = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			Calendar stCalen = Calendar.getInstance();
			Calendar edCalen = Calendar.getInstance();
			Date std = null;
			Date edd = null;
			try {
				std = fomatter.parse(startMonthYear);
				edd = fomatter.parse(endMonthYear);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			stCalen.setTime(std);
			edCalen.setTime(edd);

			// 测算出需要拆分的周期
			int differMonth = (edCalen.get(Calendar.YEAR) - stCalen
					.get(Calendar.YEAR))
					* 12
					+ edCalen.get(Calendar.MONTH)
					- stCalen.get(Calendar.MONTH);

			// Calendar.MONTH is zero-based. Starting in November (10) and ending in February (1)
			// of the next year gives 1*12 + 1 - 10 = 3, so the loop covers i = 0..3, four months.
			// An end before the start gives a negative count and processes nothing.
			for (int i = 0; i <= differMonth; i++) {
				// The first pass uses the start month itself; each later pass advances the same
				// Calendar by one month. Calendar.add clamps the day, so a start on the 31st drops
				// to 30 or fewer and keeps the lower day afterwards.
				if (i != 0) {
					stCalen.add(Calendar.MONTH, 1);
				}
				Date curDate = stCalen.getTime();
				// Each month key is reformatted with the full date-time pattern, keeping the
				// start's day and time, and is used for the count, deletes, insert and procedure
				// call alike.
				String date = fomatter.format(curDate);
				// 查询该月以前是否有记录，有的话先删除再添加，没有的话直接添加
				List<Map<String, Object>> countList = this.findBySql(
						"select count(*) as cnt from TPROJECTMONTHCOSTHEADER where FYEARMONTH=? and fproject=?",
						new Object[] { date, project });
				Integer count = (Integer) countList.get(0).get("cnt");
				if (count > 0) {
					super.getBfpDao().executeBySQL(
							"delete from TPROJECTMONTHCOSTHEADER where FPROJECT=? and FYEARMONTH=? ",
							new Object[] { project, date });
					super.getBfpDao().executeBySQL(
							"delete from TPROJECTMONTHCOST where FPROJECT=? and FYEARMONTH=? ",
							new Object[] { project, date });
					super.getBfpDao().executeBySQL(
							"delete from TPROJECTMONTHCOSTLINE where FPROJECT=? and FYEARMONTH=? ",
							new Object[] { project, date });
				}
				
				String sql = "INSERT INTO TPROJECTMONTHCOSTHEADER(FOID,FPROJECT,FYEARMONTH,fCreateTime,fLastUpdTime,fCreator,fStatus,fCompanyOid) VALUES(?,?,?,?,?,?,?,?)";
				Object objects[] = new Object[8];

				objects[0] = ObjectIdGenerator
						.generateId(super.getConnection());
				objects[1] = project;
				objects[2] = date;
				java.util.Date d = new java.util.Date(System
						.currentTimeMillis());
				objects[3] = fomatter.format(d);
				objects[4] = fomatter.format(d);
				objects[5] = super.getUser().getOid();
				objects[6] = 3;
				objects[7] = super.getCompany().getOid();

				super.getBfpDao().executeBySQL(sql, objects);
				List<Map<String, Object>> subjectList = this.findBySql(
						"exec query_projectmonthcost ?,?", new Object[] {
								project, date });
				this.parseSubjectAccount(subjectList);
			}
		}
	}

	/**
	 * 把科目分解账户级别,并保存进TPROJECTMONTHCOST数据表
	 * 
	 * @param subjectList
	 * @throws BfpException
	 */
	private void parseSubjectAccount(List<Map<String, Object>> subjectList)
			throws BfpException {
		// With no procedure rows, nothing is inserted for the month, leaving only the header row.
		if (subjectList == null || subjectList.size() <= 0) {
			return;
		}

		// The parameter array is reused for every row; each of its 36 slots is reassigned on every
		// iteration, so no value leaks from one subject to the next.
		String sql = "INSERT INTO TPROJECTMONTHCOST(FOID,FPROJECT,FSUBJECT,FYEARMONTH,FFINALCOST,FFINALCOSTAMOUNT,FMODIFYFINALCOST,FMODIFYFINALCOSTAMOUNT,FCONTRACTPLAN,FCONTRACTPLANAMOUNT,FMODIFYCONTRACTPLAN,FMODIFYCONTRACTPLANAMOUNT,FCONTRACT,FCONTRACTAMOUNT,FCONPLAN,FCONPLANAMOUNT,FPREDICTCHANGE,FPREDICTCHANGEAMOUNT,FCONTRACTCHANGE,FCONTRACTCHANGEAMOUNT,FSETTLE,FSETTLEAMOUNT,FCONSETTLE,FCONSETTLEAMOUNT,FCONSETTLEADJUST,FCONSETTLEADJUSTAMT,FCONPAY,FNONCONPAY,FDYNAMICCOST,FSAVEOVER,fCreateTime,fLastUpdTime,fCreator,fStatus,fCompanyOid,FALREADYAMOUNT) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
		Object objects[] = new Object[36];
		// 取当前时间戳
		SimpleDateFormat fomatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		for (Map<String, Object> map : subjectList) {
			// 取当前时间戳
			String nowDate = fomatter.format(new java.util.Date(System
					.currentTimeMillis()));
			Object project = map.get("project");
			Object subject = map.get("subject");
			Object yearMonth = map.get("yearMonth");
			// Keys are the procedure's column labels. A null in any figure used in arithmetic
			// below (finalCost, alreadyAmount, the contract-plan fields and the modify fields)
			// throws a NullPointerException.
			BigDecimal finalCost =(BigDecimal) map.get("finalCost");
			BigDecimal finalCostAmt = (BigDecimal)map.get("finalCostAmount");
			// Each adjusted figure is its own base column plus its modify column. A null modify
			// value or null base value throws a NullPointerException.
			BigDecimal adjustFinalCost = finalCost.add((BigDecimal) map
					.get("modifyFinalCost"));
			BigDecimal adjustFinalCostAmount = finalCostAmt.add((BigDecimal) map
					.get("modifyFinalCostAmount"));
			BigDecimal contractPlan = (BigDecimal) map.get("contractPlan");
			// Column 9 (FCONTRACTPLANAMOUNT) is filled from the contract-plan amount key.
			BigDecimal contractPlanAmt = (BigDecimal) map.get("contractPlanAmount");
			// The adjusted contract plan follows the same rule as the adjusted final cost: base
			// plus its modify column.
			BigDecimal adjustContractPlan = contractPlan.add((BigDecimal) map
					.get("modifyContractPlan"));
			BigDecimal adjustContractPlanAmt = contractPlanAmt.add((BigDecimal) map
					.get("modifyContractPlanAmount"));
			
			// 添加累计发生额
			BigDecimal alreadyAmount = (BigDecimal )map.get("alreadyAmount");

			// 超支预估
			BigDecimal saveOver = ( BigDecimal )map.get("saveOver");
			// 动态成本 = 最终成本Adj + 超支（节约） + 预估合同
			BigDecimal dynamicCost = BigDecimal.ZERO;
			// 预估合同
			BigDecimal intendCost = (map.get("intendCost") == null) ? BigDecimal.ZERO
					: ( BigDecimal )map.get("intendCost");
			BigDecimal amount = BigDecimal.ZERO;
			
			// BigDecimal.compareTo returns -1, 0 or 1, so this test means alreadyAmount >=
			// finalCost, measured against the unadjusted final cost. Example: finalCost 100 and
			// alreadyAmount 120 give 20. With alreadyAmount 80, the returned saveOver is used
			// instead, say -5. Adjusted final cost 110, amount 20 and predicted contract 0 then
			// give a dynamic cost of 130. Only intendCost defaults to zero when null.
			if ((alreadyAmount.compareTo(finalCost) == 1) || (alreadyAmount.compareTo(finalCost) == 0)) {
				amount = alreadyAmount.subtract(finalCost);
			} else {
				amount = saveOver;
			}
			
			// 动态成本 =  最终成本Adj  +  超支（节约）  +  预估合同
			dynamicCost = adjustFinalCost.add(amount).add(intendCost);

			// Slot order must match the column list exactly; slot 3 carries the month key from the
			// procedure row, not the loop's date string.
			objects[0] = ObjectIdGenerator.generateId(super.getConnection());
			objects[1] = project;
			objects[2] = subject;
			objects[3] = yearMonth;
			objects[4] = finalCost;
			objects[5] = finalCostAmt;
			objects[6] = adjustFinalCost;
			objects[7] = adjustFinalCostAmount;
			objects[8] = contractPlan;
			objects[9] = contractPlanAmt;
			objects[10] = adjustContractPlan;
			objects[11] = adjustContractPlanAmt;
			// These figures are copied through as returned, with no null default or type check.
			objects[12] = map.get("contract");
			objects[13] = map.get("contractAmount");
			objects[14] = map.get("conPlan");
			objects[15] = map.get("conPlanAmount");
			objects[16] = map.get("predictChange");
			objects[17] = map.get("predictChangeAmount");
			objects[18] = map.get("contractChange");
			objects[19] = map.get("contractChangeAmount");
			objects[20] = map.get("settle");
			objects[21] = map.get("settleAmount");
			objects[22] = map.get("conSettle");
			objects[23] = map.get("conSettleAmount");
			objects[24] = map.get("conSettleAdjust");
			objects[25] = map.get("conSettleAdjustAmt");
			objects[26] = map.get("conPay");
			objects[27] = map.get("nonConPay");
			objects[28] = dynamicCost;
			objects[29] = saveOver;
			java.util.Date d = new java.util.Date(System.currentTimeMillis());
			objects[30] = fomatter.format(d);
			objects[31] = fomatter.format(d);
			objects[32] = super.getUser().getOid();
			objects[33] = 3;
			objects[34] = super.getCompany().getOid();
			// The accumulated amount goes last, into FALREADYAMOUNT, after the audit columns.
			objects[35] = alreadyAmount;

			super.getBfpDao().executeBySQL(sql, objects);

			// The product procedure runs once for each subject row, after that row is inserted,
			// using the project, subject and month the subject procedure returned.
			List<Map<String, Object>> productList = this.findBySql(
					"exec query_projectmonthproductcost ?,?,?", new Object[] {
							project, subject, yearMonth });

			this.parseProductAccount(productList);
		}
	}

	/**
	 * 把对比数据插入到 TPROJECTMONTHCOSTLINE 表里面
	 * 
	 * @param productList
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	private void parseProductAccount(List<Map<String, Object>> productList)
			throws BfpException {
		// Mirrors parseSubjectAccount for the product level, with the same null rules. The
		// difference is that dynamic cost has no predicted-contract term.
		if (productList == null || productList.size() <= 0) {
			return;
		}
		// The extra FPRODUCT column at index 3 shifts every later slot up by one compared with the
		// subject insert, giving 37 parameters.
		String sql = "INSERT INTO TPROJECTMONTHCOSTLINE(FOID,FPROJECT,FSUBJECT,FPRODUCT,FYEARMONTH,FFINALCOST,FFINALCOSTAMOUNT,FMODIFYFINALCOST,FMODIFYFINALCOSTAMOUNT,FCONTRACTPLAN,FCONTRACTPLANAMOUNT,FMODIFYCONTRACTPLAN,FMODIFYCONTRACTPLANAMOUNT,FCONTRACT,FCONTRACTAMOUNT,FCONPLAN,FCONPLANAMOUNT,FPREDICTCHANGE,FPREDICTCHANGEAMOUNT,FCONTRACTCHANGE,FCONTRACTCHANGEAMOUNT,FSETTLE,FSETTLEAMOUNT,FCONSETTLE,FCONSETTLEAMOUNT,FCONSETTLEADJUST,FCONSETTLEADJUSTAMT,FCONPAY,FNONCONPAY,FDYNAMICCOST,FSAVEOVER,fCreateTime,fLastUpdTime,fCreator,fStatus,fCompanyOid,FALREADYAMOUNT) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
		Object objects[] = new Object[37];
		// 取当前时间戳
		SimpleDateFormat fomatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		for (Map<String, Object> map : productList) {
			// 取当前时间戳
			String nowDate = fomatter.format(new java.util.Date(System
					.currentTimeMillis()));
			BigDecimal finalCost =(BigDecimal) map.get("finalCost");
			BigDecimal finalCostAmt = (BigDecimal)map.get("finalCostAmount");
			BigDecimal adjustFinalCost = finalCost.add((BigDecimal) map
					.get("modifyFinalCost"));
			BigDecimal adjustFinalCostAmount = finalCostAmt.add((BigDecimal) map
					.get("modifyFinalCostAmount"));
			BigDecimal contractPlan = (BigDecimal) map.get("contractPlan");
			BigDecimal contractPlanAmt = (BigDecimal) map.get("contractPlanAmount");
			BigDecimal adjustContractPlan = contractPlan.add((BigDecimal) map
					.get("modifyContractPlan"));
			BigDecimal adjustContractPlanAmt = contractPlanAmt.add((BigDecimal) map
					.get("modifyContractPlanAmount"));
			
			// 添加累计发生额
			BigDecimal alreadyAmount = (BigDecimal )map.get("alreadyAmount");

			// 超支预估
			BigDecimal saveOver = (BigDecimal)map.get("saveOver");
			// 动态成本 = 最终成本Adj + 超支（节约）
			BigDecimal dynamicCost = BigDecimal.ZERO;
			BigDecimal amount = BigDecimal.ZERO;
			
			if ((alreadyAmount.compareTo(finalCost) == 1) || (alreadyAmount.compareTo(finalCost) == 0)) {
				amount = alreadyAmount.subtract(finalCost);
			} else {
				amount = saveOver;
			}
			
			// Example: adjusted final cost 110, with alreadyAmount 80 below finalCost 100 and
			// saveOver -5, gives a dynamic cost of 105.
			dynamicCost = adjustFinalCost.add(amount);

			objects[0] = ObjectIdGenerator.generateId(super.getConnection());
			objects[1] = map.get("project");
			objects[2] = map.get("subject");
			objects[3] = map.get("product");
			objects[4] = map.get("yearMonth");
			objects[5] = finalCost;
			objects[6] = finalCostAmt;
			objects[7] = adjustFinalCost;
			objects[8] = adjustFinalCostAmount;
			objects[9] = contractPlan;
			objects[10] = contractPlanAmt;
			objects[11] = adjustContractPlan;
			objects[12] = adjustContractPlanAmt;
			objects[13] = map.get("contract");
			objects[14] = map.get("contractAmount");
			objects[15] = map.get("conPlan");
			objects[16] = map.get("conPlanAmount");
			objects[17] = map.get("predictChange");
			objects[18] = map.get("predictChangeAmount");
			objects[19] = map.get("contractChange");
			objects[20] = map.get("contractChangeAmount");
			objects[21] = map.get("settle");
			objects[22] = map.get("settleAmount");
			objects[23] = map.get("conSettle");
			objects[24] = map.get("conSettleAmount");
			objects[25] = map.get("conSettleAdjust");
			objects[26] = map.get("conSettleAdjustAmt");
			objects[27] = map.get("conPay");
			objects[28] = map.get("nonConPay");
			objects[29] = dynamicCost;
			objects[30] = saveOver;
			java.util.Date d = new java.util.Date(System.currentTimeMillis());
			objects[31] = fomatter.format(d);
			objects[32] = fomatter.format(d);
			objects[33] = super.getUser().getOid();
			objects[34] = 3;
			objects[35] = super.getCompany().getOid();
			objects[36] = alreadyAmount;

			super.getBfpDao().executeBySQL(sql, objects);
		}
	}

	@SuppressWarnings("unchecked")
	public List<Map<String, Object>> findBySql(String sql, Object value[])
			throws BfpException {
		// The connection is looked up per login number and is not closed here, so its lifetime
		// belongs to ServiceContext.
		Connection conn = ServiceContext._singleton().getConnection(
				getLoginNo());
		PreparedStatement ps = null;
		ResultSet rs = null;
		List<Map<String, Object>> results = new ArrayList<Map<String, Object>>();
		try {
			ps = conn.prepareStatement(sql);
			if (value != null && value.length > 0) {
				for (int i = 0; i < value.length; i++) {
					// Only String, Short, Integer, BigDecimal and Timestamp values are bound. A
					// null or any other type leaves its placeholder unset, and the query then
					// fails when executed.
					if (value[i] instanceof String)
						ps.setString(i + 1, (String) value[i]);
					else if (value[i] instanceof Short)
						ps.setShort(i + 1, (Short) value[i]);
					else if (value[i] instanceof Integer)
						ps.setInt(i + 1, (Integer) value[i]);
					else if (value[i] instanceof BigDecimal)
						ps.setBigDecimal(i + 1, (BigDecimal) value[i]);
					else if (value[i] instanceof Timestamp)
						ps.setTimestamp(i + 1, (Timestamp) value[i]);
				}
			}
			rs = ps.executeQuery();
			// Each row becomes a map keyed by column label, so SQL aliases such as "cnt" decide
			// the keys callers read. If two columns share a label, the later one overwrites the
			// earlier.
			int count = rs.getMetaData().getColumnCount();
			while (rs.next()) {
				Map<String, Object> map = new HashMap<String, Object>();
				for (int i = 0; i < count; i++) {
					map.put(rs.getMetaData().getColumnLabel(i + 1), rs
							.getObject(i + 1));
				}
				results.add(map);
			}
		} catch (SQLException ex) {
			// The SQLException itself is passed on as the cause.
			throw new BfpException(ex.getMessage(), ex);
		} finally {
			// Any SQLException while closing is wrapped the same way as a query failure.
			try {
				if (ps != null)
					ps.close();
				if (rs != null)
					rs.close();
			} catch (SQLException ex) {
				throw new BfpException(ex.getMessage(), ex);
			}
		}

		// An empty list is returned when the query yields no rows, never null.
		return results;
	}

}
