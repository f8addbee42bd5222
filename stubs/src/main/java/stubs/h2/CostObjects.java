/*
 * Stand-in for the SQL Server procedures of cost management's reports (p_Report_ContractPayBook)
 * as H2 aliases, registered by config/db/015_costmanagement/schema.sql. The pay book reads the
 * contracts with their effective alterations, progress settlements, payment plans and payments.
 */
package stubs.h2;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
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

	private static boolean given(String value) {
		return value != null && !value.trim().isEmpty() && !"null".equals(value);
	}

	private static String like(String value) {
		return given(value) ? "%" + value + "%" : null;
	}
}
