/*
 * Stand-in for the SQL Server procedures of cost management's reports (p_Report_ContractPayBook,
 * p_Report_ContractPlanChange, p_Report_ContractProgAnalysis, P_COSTPLAN, P_DYNAMIC) as H2 aliases, registered by
 * config/db/015_costmanagement/schema.sql. The pay book reads the contracts with their effective
 * alterations, progress settlements, payment plans and payments; the plan change book the contracts
 * against their contract plans; the progress analysis the contracts' progress settlements; the plan
 * execution and the dynamic cost analysis each cost subject's cost records and the vouchers on it.
 */
package stubs.h2;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.h2.tools.SimpleResultSet;

public class CostObjects {

	/** Columns of p_Report_ContractPayBook, as A_Report_ContractPayBookMain titles them. */
	private static final String[] PAY_BOOK = { "project", "contractId", "title", "conType", "signDate", "partB", "partA", "totalContract",
			"succeAmount", "monthShouldPay", "totalShouldPay", "totalPaid", "remark" };

	/** The book without conditions (its parameters default to null). */
	public static ResultSet pReportContractPayBook(Connection conn) throws SQLException {
		return pReportContractPayBook(conn, null, null, null, null, null, null, null, null, null, null, null);
	}

	/**
	 * EXEC p_Report_ContractPayBook company, project, year, month, contractId, title, partB,
	 * conType, signDateStart, signDateEnd, remark (an empty condition arrives as 'null'): the valid
	 * contracts with their amount and effective alterations, and up to the end of the month (all
	 * when no year is given): the progress settled (completed), the payment plans by plan date
	 * (should pay; those of the month itself apart) and the payments made.
	 */
	public static ResultSet pReportContractPayBook(Connection conn, String company, String project, String year, String month,
			String contractId, String title, String partB, String conType, String signDateStart, String signDateEnd, String remark)
			throws SQLException {
		SimpleResultSet result = new SimpleResultSet();
		for (String c : PAY_BOOK) {
			result.addColumn(c, Types.VARCHAR, 2000, 0);
		}
		if ("jdbc:columnlist:connection".equals(conn.getMetaData().getURL())) {
			return result;
		}
		java.sql.Date monthStart = null;
		java.sql.Date monthEnd = null;
		if (given(year)) {
			int m = given(month) ? Integer.parseInt(month.trim()) : 12;
			monthStart = java.sql.Date.valueOf(String.format("%s-%02d-01", year.trim(), m));
			monthEnd = java.sql.Date.valueOf(monthStart.toLocalDate().plusMonths(1).toString());
		}
		String upTo = monthEnd == null ? "" : " AND x.FVOUCHERDATE < ?";
		String sql = "SELECT p.FNAME, c.FVOUCHERID, c.FTITLE, t.FNAME, COALESCE(c.FGESTDATE, c.FVOUCHERDATE), pb.FNAME, pa.FNAME,"
				+ " COALESCE(c.FORIGINALEFFECTIVEAMOUNT, 0) + COALESCE((SELECT SUM(x.FORIGINALAMOUNT) FROM TCONTRACTALTERATIONV x"
				+ " WHERE x.FCONTRACT = c.FOID AND x.FSTATUS = 3), 0),"
				+ " COALESCE((SELECT SUM(x.FSETTLEMENTMONEY) FROM TCONTRACTPROGRESSSETTLEMENT x WHERE x.FCONTRACT = c.FOID AND x.FSTATUS = 3" + upTo + "), 0),"
				+ " COALESCE((SELECT SUM(x.FPAYMENTPLANOAMOUNT) FROM TCONTRACTPAYMENTPLANV x WHERE x.FCONTRACT = c.FOID AND x.FSTATUS = 3"
				+ (monthEnd == null ? " AND 1 = 0" : " AND COALESCE(x.FPAYMENTPLANDATE, x.FVOUCHERDATE) >= ? AND COALESCE(x.FPAYMENTPLANDATE, x.FVOUCHERDATE) < ?") + "), 0),"
				+ " COALESCE((SELECT SUM(x.FPAYMENTPLANOAMOUNT) FROM TCONTRACTPAYMENTPLANV x WHERE x.FCONTRACT = c.FOID AND x.FSTATUS = 3"
				+ (monthEnd == null ? "" : " AND COALESCE(x.FPAYMENTPLANDATE, x.FVOUCHERDATE) < ?") + "), 0),"
				+ " COALESCE((SELECT SUM(x.FPAYMENTOAMOUNT) FROM TCONTRACTPAYMENTV x WHERE x.FCONTRACT = c.FOID AND x.FSTATUS = 3" + upTo + "), 0),"
				+ " c.FREMARK FROM TCONTRACT c LEFT JOIN TPROJECT p ON p.FOID = c.FPROJECT LEFT JOIN TCONTRACTCATALOG t ON t.FOID = c.FCONTRACTTYPE"
				+ " LEFT JOIN TPROVIDERDIRECTORY pb ON pb.FOID = c.FPARTB LEFT JOIN TPROJECTPARTNER pa ON pa.FOID = c.FPARTA WHERE c.FSTATUS = 3";
		List<Object> values = new ArrayList<Object>();
		if (monthEnd != null) {
			values.add(monthEnd);
			values.add(monthStart);
			values.add(monthEnd);
			values.add(monthEnd);
			values.add(monthEnd);
		}
		StringBuilder where = new StringBuilder(sql);
		String[][] conditions = { { "c.FCOMPANYOID = ?", company }, { "c.FPROJECT = ?", project }, { "c.FVOUCHERID LIKE ?", like(contractId) },
				{ "c.FTITLE LIKE ?", like(title) }, { "c.FPARTB = ?", partB }, { "c.FCONTRACTTYPE = ?", conType },
				{ "COALESCE(c.FGESTDATE, c.FVOUCHERDATE) >= ?", signDateStart }, { "COALESCE(c.FGESTDATE, c.FVOUCHERDATE) <= ?", signDateEnd },
				{ "c.FREMARK LIKE ?", like(remark) } };
		for (String[] c : conditions) {
			if (given(c[1])) {
				where.append(" AND ").append(c[0]);
				values.add(c[0].contains("DATE") ? (Object) java.sql.Date.valueOf(c[1].substring(0, 10)) : c[1]);
			}
		}
		PreparedStatement ps = conn.prepareStatement(where.append(" ORDER BY c.FVOUCHERID").toString());
		try {
			for (int i = 0; i < values.size(); i++) {
				ps.setObject(i + 1, values.get(i));
			}
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				Object[] row = new Object[PAY_BOOK.length];
				for (int i = 0; i < row.length; i++) {
					Object v = rs.getObject(i + 1);
					row[i] = v instanceof BigDecimal ? ((BigDecimal) v).stripTrailingZeros().toPlainString() : v == null ? null : String.valueOf(v);
				}
				result.addRow(row);
			}
		} finally {
			ps.close();
		}
		return result;
	}

	/** Columns of p_Report_ContractPlanChange, as A_Report_ContractPlanChangeMain titles them. */
	private static final String[] PLAN_CHANGE = { "project", "contractId", "title", "conType", "partB", "signDate", "contractAmount",
			"planAmount_thisM", "alterationAmount_thisM", "estimateAmount_thisM", "balance_thisM", "planAmount_lastM", "alterationAmount_lastM",
			"estimateAmount_lastM", "balance_lastM", "diffPlanAmount", "diffBalance" };

	/** The plan change book without conditions. */
	public static ResultSet pReportContractPlanChange(Connection conn) throws SQLException {
		return pReportContractPlanChange(conn, null, null, null, null, null, null, null, null, null, null, null);
	}

	/**
	 * EXEC p_Report_ContractPlanChange company, project, year, month, conType, contractId, title,
	 * partB, signDateStart, signDateEnd, remark: the valid contracts with the amount of their
	 * contract plan, and at the end of the month and of the month before (today and the same when
	 * no year is given): the effective alterations and the valid alteration estimates up to then,
	 * the plan's balance (plan less contract, alterations and estimates) and the two differences.
	 */
	public static ResultSet pReportContractPlanChange(Connection conn, String company, String project, String year, String month,
			String conType, String contractId, String title, String partB, String signDateStart, String signDateEnd, String remark)
			throws SQLException {
		SimpleResultSet result = new SimpleResultSet();
		for (String c : PLAN_CHANGE) {
			result.addColumn(c, Types.VARCHAR, 2000, 0);
		}
		if ("jdbc:columnlist:connection".equals(conn.getMetaData().getURL())) {
			return result;
		}
		java.sql.Date thisEnd = java.sql.Date.valueOf("9999-12-31");
		java.sql.Date lastEnd = thisEnd;
		if (given(year)) {
			int m = given(month) ? Integer.parseInt(month.trim()) : 12;
			java.time.LocalDate start = java.time.LocalDate.of(Integer.parseInt(year.trim()), m, 1);
			thisEnd = java.sql.Date.valueOf(start.plusMonths(1));
			lastEnd = java.sql.Date.valueOf(start);
		}
		StringBuilder sql = new StringBuilder("SELECT p.FNAME, c.FVOUCHERID, c.FTITLE, t.FNAME, pb.FNAME, COALESCE(c.FGESTDATE, c.FVOUCHERDATE),"
				+ " COALESCE(c.FORIGINALEFFECTIVEAMOUNT, 0), COALESCE(b.FAMOUNT, 0)");
		List<Object> values = new ArrayList<Object>();
		for (java.sql.Date end : new java.sql.Date[] { thisEnd, lastEnd }) {
			sql.append(", COALESCE((SELECT SUM(x.FORIGINALAMOUNT) FROM TCONTRACTALTERATIONV x WHERE x.FCONTRACT = c.FOID AND x.FSTATUS = 3"
					+ " AND COALESCE(x.FVOUCHERDATE, x.FCREATETIME) < ?), 0), COALESCE((SELECT SUM(x.FESTIMATEAMOUNT) FROM TCONTRACTALTERATIONESTIMATE x"
					+ " WHERE x.FCONTRACT = c.FOID AND x.FSTATUS = 3 AND COALESCE(x.FESTIMATEDATE, x.FVOUCHERDATE, x.FCREATETIME) < ?), 0)");
			values.add(end);
			values.add(end);
		}
		sql.append(" FROM TCONTRACT c LEFT JOIN TPROJECT p ON p.FOID = c.FPROJECT LEFT JOIN TCONTRACTCATALOG t ON t.FOID = c.FCONTRACTTYPE"
				+ " LEFT JOIN TPROVIDERDIRECTORY pb ON pb.FOID = c.FPARTB LEFT JOIN TCONTRACTPLANBOOK b ON b.FOID = c.FCONTRACTPLAN WHERE c.FSTATUS = 3");
		String[][] conditions = { { "c.FCOMPANYOID = ?", company }, { "c.FPROJECT = ?", project }, { "c.FCONTRACTTYPE = ?", conType },
				{ "c.FVOUCHERID LIKE ?", like(contractId) }, { "c.FTITLE LIKE ?", like(title) }, { "c.FPARTB = ?", partB },
				{ "COALESCE(c.FGESTDATE, c.FVOUCHERDATE) >= ?", signDateStart }, { "COALESCE(c.FGESTDATE, c.FVOUCHERDATE) <= ?", signDateEnd },
				{ "c.FREMARK LIKE ?", like(remark) } };
		for (String[] c : conditions) {
			if (given(c[1])) {
				sql.append(" AND ").append(c[0]);
				values.add(c[0].contains("DATE") ? (Object) java.sql.Date.valueOf(c[1].substring(0, 10)) : c[1]);
			}
		}
		PreparedStatement ps = conn.prepareStatement(sql.append(" ORDER BY c.FVOUCHERID").toString());
		try {
			for (int i = 0; i < values.size(); i++) {
				ps.setObject(i + 1, values.get(i));
			}
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				BigDecimal contract = rs.getBigDecimal(7);
				BigDecimal plan = rs.getBigDecimal(8);
				BigDecimal[] balance = new BigDecimal[2];
				Object[] row = new Object[PLAN_CHANGE.length];
				for (int i = 0; i < 6; i++) {
					row[i] = rs.getObject(i + 1) == null ? null : String.valueOf(rs.getObject(i + 1));
				}
				row[6] = plain(contract);
				for (int k = 0; k < 2; k++) {
					BigDecimal alteration = rs.getBigDecimal(9 + 2 * k);
					BigDecimal estimate = rs.getBigDecimal(10 + 2 * k);
					balance[k] = plan.subtract(contract).subtract(alteration).subtract(estimate);
					row[7 + 4 * k] = plain(plan);
					row[8 + 4 * k] = plain(alteration);
					row[9 + 4 * k] = plain(estimate);
					row[10 + 4 * k] = plain(balance[k]);
				}
				row[15] = "0";
				row[16] = plain(balance[0].subtract(balance[1]));
				result.addRow(row);
			}
		} finally {
			ps.close();
		}
		return result;
	}

	/** Columns of p_Report_ContractProgAnalysis, as A_Report_ContractProgAnalysisMain titles them. */
	private static final String[] PROG_ANALYSIS = { "status", "project", "contractId", "title", "partB", "signDate", "planAmount", "contractAmount",
			"alterationAmount", "estimateAmount", "totalContract", "progSettleAmount", "unProgSettleAmount", "alteSettle", "succeProgress",
			"progSettleAmount_lastM", "unProgSettleAmount_lastM", "alteSettle_lastM", "succeProgress_lastM", "unSucceProgress_lastM", "remark" };

	/** The progress analysis without conditions. */
	public static ResultSet pReportContractProgAnalysis(Connection conn) throws SQLException {
		return pReportContractProgAnalysis(conn, null, null, null, null, null, null, null, null, null, null, null);
	}

	/**
	 * EXEC p_Report_ContractProgAnalysis company, project, year, month, contractId, title, partB,
	 * signDateStart, signDateEnd, status, remark (status -1 for all): the valid contracts, their
	 * status (已终止 when stopped, 已结算 with a valid settlement, else 已签约), plan, amount,
	 * effective alterations and valid estimates; in the month (all when no year is given) and up
	 * to its start: the progress settled (valid), not yet settled (saved or in approval), the
	 * alterations settled (valid) and their sum; the work not done at the month's start.
	 */
	public static ResultSet pReportContractProgAnalysis(Connection conn, String company, String project, String year, String month,
			String contractId, String title, String partB, String signDateStart, String signDateEnd, String status, String remark)
			throws SQLException {
		SimpleResultSet result = new SimpleResultSet();
		for (String c : PROG_ANALYSIS) {
			result.addColumn(c, Types.VARCHAR, 2000, 0);
		}
		if ("jdbc:columnlist:connection".equals(conn.getMetaData().getURL())) {
			return result;
		}
		java.sql.Date start = java.sql.Date.valueOf("0001-01-01");
		java.sql.Date end = java.sql.Date.valueOf("9999-12-31");
		if (given(year)) {
			java.time.LocalDate first = java.time.LocalDate.of(Integer.parseInt(year.trim()), given(month) ? Integer.parseInt(month.trim()) : 1, 1);
			start = java.sql.Date.valueOf(first);
			end = java.sql.Date.valueOf(first.plusMonths(given(month) ? 1 : 12));
		}
		String state = "CASE WHEN c.FSTOPCONTRACT = 1 THEN '已终止' WHEN EXISTS (SELECT 1 FROM TCONTRACTSETTLEMENTV x WHERE x.FCONTRACT = c.FOID AND x.FSTATUS = 3)"
				+ " THEN '已结算' ELSE '已签约' END";
		StringBuilder sql = new StringBuilder("SELECT " + state + ", p.FNAME, c.FVOUCHERID, c.FTITLE, pb.FNAME, COALESCE(c.FGESTDATE, c.FVOUCHERDATE),"
				+ " COALESCE(b.FAMOUNT, 0), COALESCE(c.FORIGINALEFFECTIVEAMOUNT, 0), COALESCE((SELECT SUM(x.FORIGINALAMOUNT) FROM TCONTRACTALTERATIONV x"
				+ " WHERE x.FCONTRACT = c.FOID AND x.FSTATUS = 3 AND COALESCE(x.FVOUCHERDATE, x.FCREATETIME) < ?), 0), COALESCE((SELECT SUM(x.FESTIMATEAMOUNT)"
				+ " FROM TCONTRACTALTERATIONESTIMATE x WHERE x.FCONTRACT = c.FOID AND x.FSTATUS = 3"
				+ " AND COALESCE(x.FESTIMATEDATE, x.FVOUCHERDATE, x.FCREATETIME) < ?), 0)");
		List<Object> values = new ArrayList<Object>(Arrays.asList(end, end));
		for (java.sql.Date[] span : new java.sql.Date[][] { { start, end }, { java.sql.Date.valueOf("0001-01-01"), start } }) {
			String in = " AND COALESCE(x.FVOUCHERDATE, x.FCREATETIME) >= ? AND COALESCE(x.FVOUCHERDATE, x.FCREATETIME) < ?), 0)";
			sql.append(", COALESCE((SELECT SUM(x.FSETTLEMENTMONEY) FROM TCONTRACTPROGRESSSETTLEMENT x WHERE x.FCONTRACT = c.FOID AND x.FSTATUS = 3" + in
					+ ", COALESCE((SELECT SUM(x.FSETTLEMENTMONEY) FROM TCONTRACTPROGRESSSETTLEMENT x WHERE x.FCONTRACT = c.FOID AND x.FSTATUS IN (1, 2)" + in
					+ ", COALESCE((SELECT SUM(x.FSETTLEMENTAMOUNT) FROM TCONTRACTALTERATIONSETTLEMENT x WHERE x.FCONTRACT = c.FOID AND x.FSTATUS = 3" + in);
			for (int k = 0; k < 3; k++) {
				values.addAll(Arrays.asList(span));
			}
		}
		sql.append(", c.FREMARK FROM TCONTRACT c LEFT JOIN TPROJECT p ON p.FOID = c.FPROJECT LEFT JOIN TPROVIDERDIRECTORY pb ON pb.FOID = c.FPARTB"
				+ " LEFT JOIN TCONTRACTPLANBOOK b ON b.FOID = c.FCONTRACTPLAN WHERE c.FSTATUS = 3");
		String[][] conditions = { { "c.FCOMPANYOID = ?", company }, { "c.FPROJECT = ?", project }, { "c.FVOUCHERID LIKE ?", like(contractId) },
				{ "c.FTITLE LIKE ?", like(title) }, { "c.FPARTB = ?", partB }, { "COALESCE(c.FGESTDATE, c.FVOUCHERDATE) >= ?", signDateStart },
				{ "COALESCE(c.FGESTDATE, c.FVOUCHERDATE) <= ?", signDateEnd }, { state + " = ?", "-1".equals(status) ? null : status },
				{ "c.FREMARK LIKE ?", like(remark) } };
		for (String[] c : conditions) {
			if (given(c[1])) {
				sql.append(" AND ").append(c[0]);
				values.add(c[0].startsWith("COALESCE") ? (Object) java.sql.Date.valueOf(c[1].substring(0, 10)) : c[1]);
			}
		}
		PreparedStatement ps = conn.prepareStatement(sql.append(" ORDER BY c.FVOUCHERID").toString());
		try {
			for (int i = 0; i < values.size(); i++) {
				ps.setObject(i + 1, values.get(i));
			}
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				Object[] row = new Object[PROG_ANALYSIS.length];
				for (int i = 0; i < 6; i++) {
					row[i] = rs.getObject(i + 1) == null ? null : String.valueOf(rs.getObject(i + 1));
				}
				for (int i = 6; i < 10; i++) {
					row[i] = plain(rs.getBigDecimal(i + 1));
				}
				BigDecimal total = rs.getBigDecimal(8).add(rs.getBigDecimal(9));
				row[10] = plain(total);
				BigDecimal done = BigDecimal.ZERO;
				for (int k = 0; k < 2; k++) {
					BigDecimal sum = BigDecimal.ZERO;
					for (int j = 0; j < 3; j++) {
						BigDecimal v = rs.getBigDecimal(11 + 3 * k + j);
						row[11 + 4 * k + j] = plain(v);
						sum = sum.add(v);
					}
					row[14 + 4 * k] = plain(sum);
					done = sum;
				}
				row[19] = plain(total.subtract(done));
				row[20] = rs.getString(17);
				result.addRow(row);
			}
		} finally {
			ps.close();
		}
		return result;
	}

	/** Columns of P_COSTPLAN, as CostPlanExecuteMain titles them. */
	private static final String[] COST_PLAN = { "subjectCode", "subject", "finalCost", "modifyFinalCost", "wholeCost", "alterCost", "saveOver",
			"saveOverPer", "contractAmt", "contractCost", "contSaveOver", "contSaveOverPer", "finishProg", "unFinishProg", "alterSettle", "totalFinish",
			"unFinish", "unSignContract" };

	/**
	 * EXEC P_COSTPLAN project, month start, subject: each cost subject of the project (the given one
	 * and those under it) with its leaf subjects' amounts up to the end of the month (all without a
	 * month): target cost as adjusted (1) and before its valid adjustments, dynamic cost (2), valid
	 * alterations (3), 4 = 2 - 1 and 5 = 4 / 1 %; valid contracts with their alterations (a), the
	 * target cost of the subjects they are on (b), c = a - b and c / b %; progress settled (e) and not
	 * yet valid (f), alteration settlements (g), all done (e + f + g), work not done (a - e - f) and
	 * target cost without contracts (1 - b).
	 */
	public static ResultSet pCostPlan(Connection conn, String project, Timestamp monthStart, String subject) throws SQLException {
		SimpleResultSet result = columns(COST_PLAN);
		if ("jdbc:columnlist:connection".equals(conn.getMetaData().getURL())) {
			return result;
		}
		Timestamp upTo = monthStart == null ? null : Timestamp.valueOf(monthStart.toLocalDateTime().plusMonths(1));
		List<Object> values = new ArrayList<Object>();
		String sql = "SELECT s.FOID, s.FPARENT, s.FSTRUID, " + records("FFINALCOST") + ", "
				+ lineSum("TFINALCOSTADJUSTLINE", "TFINALCOSTADJUST", "FSUBJECT", "FADJUSTMENTCOST", "= 3", "p.FVOUCHERDATE", upTo, values) + ", "
				+ records("FDYNAMICCOST") + ", "
				+ lineSum("TCONTRACTALTERATIONVSUBJECTLINE", "TCONTRACTALTERATIONV", "FPROJECTSUBJECT", "FALTERATIONAMOUNT", "= 3",
						"COALESCE(p.FAPPLYDATE, p.FVOUCHERDATE)", upTo, values) + ", "
				+ lineSum("TSUBJECTLINE", "TCONTRACT", "FPROJECTSUBJECT", "FAMOUNT", "= 3", "COALESCE(p.FGESTDATE, p.FVOUCHERDATE)", upTo, values) + ", "
				+ lineSum("TCONTRACTPROGRESSSUBJECTLINE", "TCONTRACTPROGRESSSETTLEMENT", "FPROJECTSUBJECT", "FAMOUNT", "= 3", "p.FVOUCHERDATE", upTo, values)
				+ ", " + lineSum("TCONTRACTPROGRESSSUBJECTLINE", "TCONTRACTPROGRESSSETTLEMENT", "FPROJECTSUBJECT", "FAMOUNT", "IN (1, 2)", "p.FVOUCHERDATE",
						upTo, values) + ", "
				+ lineSum("TCONTRACTALTERATIONSETTLEMENTSUBJECTLINE", "TCONTRACTALTERATIONSETTLEMENT", "FPROJECTSUBJECT", "FAMOUNT", "= 3", "p.FVOUCHERDATE",
						upTo, values) + LEAVES;
		values.add(project);
		List<Object[]> leaves = rows(conn, sql, values);
		for (Object[] row : subjects(conn, project, subject)) {
			// target as adjusted, adjustments, dynamic, alterations, contracts, progress done and open, alteration settlements, target under contract
			BigDecimal[] v = new BigDecimal[9];
			Arrays.fill(v, BigDecimal.ZERO);
			for (Object[] leaf : leaves) {
				if (under(leaf, row)) {
					for (int i = 0; i < 8; i++) {
						v[i] = v[i].add((BigDecimal) leaf[i + 3]);
					}
					BigDecimal contracts = ((BigDecimal) leaf[7]).add((BigDecimal) leaf[6]);
					v[8] = v[8].add(contracts.signum() == 0 ? BigDecimal.ZERO : (BigDecimal) leaf[3]);
				}
			}
			BigDecimal adjusted = v[0];
			BigDecimal contracts = v[4].add(v[3]);
			result.addRow(row[3], row[4], plain(adjusted.subtract(v[1])), plain(adjusted), plain(v[2]), plain(v[3]), plain(v[2].subtract(adjusted)),
					percent(v[2].subtract(adjusted), adjusted), plain(contracts), plain(v[8]), plain(contracts.subtract(v[8])),
					percent(contracts.subtract(v[8]), v[8]), plain(v[5]), plain(v[6]), plain(v[7]), plain(v[5].add(v[6]).add(v[7])),
					plain(contracts.subtract(v[5]).subtract(v[6])), plain(adjusted.subtract(v[8])));
		}
		return result;
	}

	/** Columns of P_DYNAMIC, as DynamicAnaysisReportMain titles them. */
	private static final String[] DYNAMIC = { "subjectCode", "subject", "finalCost", "modifyFinalCost", "previousDynamicCost", "dynamicCost",
			"diffLastMonth", "previousAlreadyAmount", "alreadyAmount", "priviousContractAlter", "contractAlter", "previousPredictChange", "predictChange",
			"previuosWaitPlan", "waitPlan", "saveOver" };

	/**
	 * EXEC P_DYNAMIC project, month start, subject, product, area type: each cost subject of the
	 * project (the given one and those under it) with its leaf subjects' target cost before its valid
	 * adjustments (A) and as adjusted (B), and up to the month's start (last month) and end (this
	 * month): valid contracts (D), their valid alterations (E), the rest of their alteration estimates
	 * (F, V_ContractSubjectEstimate), what is left to plan (G = B - D - E - F, not below 0) and the
	 * dynamic cost C = D + E + F + G; C2 - C1 and C2 - B (over when positive). The cost records hold
	 * subjects, not products or areas: those two conditions select nothing further.
	 */
	public static ResultSet pDynamic(Connection conn, String project, Timestamp monthStart, String subject, String product, String areaType)
			throws SQLException {
		SimpleResultSet result = columns(DYNAMIC);
		if ("jdbc:columnlist:connection".equals(conn.getMetaData().getURL())) {
			return result;
		}
		Timestamp upTo = monthStart == null ? null : Timestamp.valueOf(monthStart.toLocalDateTime().plusMonths(1));
		List<Object> values = new ArrayList<Object>();
		StringBuilder sql = new StringBuilder("SELECT s.FOID, s.FPARENT, s.FSTRUID, ").append(records("FFINALCOST")).append(", ")
				.append(lineSum("TFINALCOSTADJUSTLINE", "TFINALCOSTADJUST", "FSUBJECT", "FADJUSTMENTCOST", "= 3", "p.FVOUCHERDATE", upTo, values));
		for (Timestamp date : new Timestamp[] { monthStart, upTo }) {
			sql.append(", ").append(lineSum("TSUBJECTLINE", "TCONTRACT", "FPROJECTSUBJECT", "FAMOUNT", "= 3", "COALESCE(p.FGESTDATE, p.FVOUCHERDATE)", date,
					values));
			sql.append(", ").append(lineSum("TCONTRACTALTERATIONVSUBJECTLINE", "TCONTRACTALTERATIONV", "FPROJECTSUBJECT", "FALTERATIONAMOUNT", "= 3",
					"COALESCE(p.FAPPLYDATE, p.FVOUCHERDATE)", date, values));
			sql.append(", COALESCE((SELECT SUM(CASE WHEN l.estamite > l.totalAlterationAmount THEN l.estamite - l.totalAlterationAmount ELSE 0 END)")
					.append(" FROM V_CONTRACTSUBJECTESTIMATE l JOIN TCONTRACT p ON p.FOID = l.foid WHERE l.FPROJECTSUBJECT = s.FOID AND p.FSTATUS = 3")
					.append(date == null ? "" : " AND COALESCE(p.FGESTDATE, p.FVOUCHERDATE) < ?").append("), 0)");
			if (date != null) {
				values.add(date);
			}
		}
		values.add(project);
		List<Object[]> leaves = rows(conn, sql.append(LEAVES).toString(), values);
		for (Object[] row : subjects(conn, project, subject)) {
			// target as adjusted, adjustments, then per period: contracts, alterations, estimate rest, left to plan
			BigDecimal[] v = new BigDecimal[10];
			Arrays.fill(v, BigDecimal.ZERO);
			for (Object[] leaf : leaves) {
				if (under(leaf, row)) {
					v[0] = v[0].add((BigDecimal) leaf[3]);
					v[1] = v[1].add((BigDecimal) leaf[4]);
					for (int period = 0; period < 2; period++) {
						BigDecimal taken = BigDecimal.ZERO;
						for (int i = 0; i < 3; i++) {
							BigDecimal amount = (BigDecimal) leaf[5 + period * 3 + i];
							v[2 + period * 4 + i] = v[2 + period * 4 + i].add(amount);
							taken = taken.add(amount);
						}
						v[5 + period * 4] = v[5 + period * 4].add(((BigDecimal) leaf[3]).subtract(taken).max(BigDecimal.ZERO));
					}
				}
			}
			BigDecimal last = v[2].add(v[3]).add(v[4]).add(v[5]);
			BigDecimal now = v[6].add(v[7]).add(v[8]).add(v[9]);
			result.addRow(row[3], row[4], plain(v[0].subtract(v[1])), plain(v[0]), plain(last), plain(now), plain(now.subtract(last)), plain(v[2]),
					plain(v[6]), plain(v[3]), plain(v[7]), plain(v[4]), plain(v[8]), plain(v[5]), plain(v[9]), plain(now.subtract(v[0])));
		}
		return result;
	}

	/** A leaf subject's sum of a column of its cost records. */
	private static String records(String column) {
		return "COALESCE((SELECT SUM(r." + column + ") FROM TCOSTRECORDS r WHERE r.FSUBJECT = s.FOID), 0)";
	}

	private static final String LEAVES = " FROM TPROJECTACCOUNTLINE s WHERE s.FPROJECT = ? AND s.FLEAF = 1";

	/**
	 * The sum of a leaf subject's lines (subject column) in its vouchers of a status (the parent
	 * table), dated before upTo when it is given (its value is added to the statement's values).
	 */
	private static String lineSum(String lines, String vouchers, String subject, String amount, String status, String date, Timestamp upTo,
			List<Object> values) {
		if (upTo != null) {
			values.add(upTo);
		}
		return "COALESCE((SELECT SUM(l." + amount + ") FROM " + lines + " l JOIN " + vouchers + " p ON p.FOID = l.FPARENT WHERE l." + subject
				+ " = s.FOID AND p.FSTATUS " + status + (upTo == null ? "" : " AND " + date + " < ?") + "), 0)";
	}

	/** The cost subjects of the project (oid, account, struId, code, name), the given one and those under it. */
	private static List<Object[]> subjects(Connection conn, String project, String subject) throws SQLException {
		String sql = "SELECT s.FOID, s.FPARENT, s.FSTRUID, s.FCODE, s.FNAME FROM TPROJECTACCOUNTLINE s WHERE s.FPROJECT = ?";
		if (!given(subject)) {
			return rows(conn, sql + " ORDER BY s.FSTRUID", Arrays.<Object>asList(project));
		}
		return rows(conn, sql + " AND EXISTS (SELECT 1 FROM TPROJECTACCOUNTLINE t WHERE t.FOID = ? AND COALESCE(t.FPARENT, '') = COALESCE(s.FPARENT, '')"
				+ " AND s.FSTRUID LIKE t.FSTRUID || '%') ORDER BY s.FSTRUID", Arrays.<Object>asList(project, subject));
	}

	/** Whether a leaf (oid, account, struId, ...) is the subject or stands under it in its account. */
	private static boolean under(Object[] leaf, Object[] subject) {
		return String.valueOf(leaf[1]).equals(String.valueOf(subject[1])) && leaf[2] != null && subject[2] != null
				&& ((String) leaf[2]).startsWith((String) subject[2]);
	}

	private static List<Object[]> rows(Connection conn, String sql, List<Object> values) throws SQLException {
		List<Object[]> rows = new ArrayList<Object[]>();
		PreparedStatement ps = conn.prepareStatement(sql);
		try {
			for (int i = 0; i < values.size(); i++) {
				ps.setObject(i + 1, values.get(i));
			}
			ResultSet rs = ps.executeQuery();
			int n = rs.getMetaData().getColumnCount();
			while (rs.next()) {
				Object[] row = new Object[n];
				for (int i = 0; i < n; i++) {
					row[i] = rs.getObject(i + 1);
				}
				rows.add(row);
			}
		} finally {
			ps.close();
		}
		return rows;
	}

	private static SimpleResultSet columns(String[] names) {
		SimpleResultSet result = new SimpleResultSet();
		for (String c : names) {
			result.addColumn(c, Types.VARCHAR, 2000, 0);
		}
		return result;
	}

	/** part / whole in percent (two places), 0 without a whole. */
	private static String percent(BigDecimal part, BigDecimal whole) {
		return whole.signum() == 0 ? "0" : plain(part.multiply(new BigDecimal(100)).divide(whole, 2, java.math.RoundingMode.HALF_UP));
	}

	private static String plain(BigDecimal value) {
		return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
	}

	private static boolean given(String value) {
		return value != null && !value.trim().isEmpty() && !"null".equals(value);
	}

	private static String like(String value) {
		return given(value) ? "%" + value + "%" : null;
	}
}
