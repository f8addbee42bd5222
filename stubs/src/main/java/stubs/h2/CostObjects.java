/*
 * Stand-in for the SQL Server procedures of cost management's reports (p_Report_ContractPayBook,
 * p_Report_ContractPlanChange, p_Report_ContractProgAnalysis) as H2 aliases, registered by
 * config/db/015_costmanagement/schema.sql. The pay book reads the contracts with their effective
 * alterations, progress settlements, payment plans and payments; the plan change book the contracts
 * against their contract plans; the progress analysis the contracts' progress settlements.
 */
package stubs.h2;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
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
