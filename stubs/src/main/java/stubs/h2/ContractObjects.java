/*
 * Stand-in for the SQL Server objects of contract management (dbo.checkContractAuthorize,
 * dbo.f_contractauthorize, procedure p_Report_ContractSettleBook) as H2 aliases, registered by
 * config/db/014_contractmanagement/schema.sql. The functions read the contract authorisations that
 * A_ContractAuthorizeMain saves (TCONTRACTAUTHORIZATION and its user, role, department and staff
 * lines); the procedure the contracts and their settlements.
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

public class ContractObjects {

	/** Names of what an authorisation grants, one row a line (type 1: everyone). */
	private static final String GRANTED = "SELECT a.FCONTRACT, '所有人' FROM TCONTRACTAUTHORIZATION a WHERE a.FAUTHORIZATIONTYPE = 1 AND a.FCONTRACT = ?"
			+ " UNION ALL SELECT a.FCONTRACT, o.FNAME FROM TCONTRACTAUTHORIZATION a JOIN TCONTRACTAUTHORIZATIONDEPTLINE l ON l.FPARENT = a.FOID"
			+ " JOIN TORGUNIT o ON o.FOID = l.FDEPARTMENT WHERE a.FCONTRACT = ?"
			+ " UNION ALL SELECT a.FCONTRACT, r.FNAME FROM TCONTRACTAUTHORIZATION a JOIN TCONTRACTAUTHORIZATIONROLELINE l ON l.FPARENT = a.FOID"
			+ " JOIN TROLE r ON r.FOID = l.FROLE WHERE a.FCONTRACT = ?"
			+ " UNION ALL SELECT a.FCONTRACT, u.FNAME FROM TCONTRACTAUTHORIZATION a JOIN TCONTRACTAUTHORIZATIONUSERLINE l ON l.FPARENT = a.FOID"
			+ " JOIN TUSER u ON u.FOID = l.FUSER WHERE a.FCONTRACT = ?"
			+ " UNION ALL SELECT a.FCONTRACT, s.TNAME FROM TCONTRACTAUTHORIZATION a JOIN TCONTRACTAUTHORIZATIONSTAFFLINE l ON l.FPARENT = a.FOID"
			+ " JOIN TSYSCORESTAFF s ON s.TOID = l.FSTAFF WHERE a.FCONTRACT = ?";

	/**
	 * Whether the user may see the contract through its authorisation: a user line of the user, a
	 * staff line of the user's staff, a role line of a role the user is given, a department line of
	 * the user's department or a unit above it; the contract's creator (allowMyCreate), its gestor
	 * (allowMyHandle) or one who audited it (allowMyAudit). Type 1 grants everyone.
	 */
	private static final String AUTHORIZED = "SELECT COUNT(*) FROM TCONTRACTAUTHORIZATION a JOIN TCONTRACT c ON c.FOID = a.FCONTRACT"
			+ " LEFT JOIN TUSER u ON u.FOID = ? LEFT JOIN TSYSCORESTAFF s ON s.TOID = u.FSTAFF LEFT JOIN TORGUNIT d ON d.FOID = s.TDEPARTMENTOID"
			+ " WHERE a.FCONTRACT = ? AND (a.FAUTHORIZATIONTYPE = 1"
			+ " OR a.FALLOWMYCREATE = TRUE AND c.FCREATOR = u.FOID OR a.FALLOWMYHANDLE = TRUE AND c.FGESTOR = u.FSTAFF"
			+ " OR a.FALLOWMYAUDIT = TRUE AND EXISTS (SELECT 1 FROM TWFAUDIT w WHERE w.FSRCOID = c.FOID AND (w.FCREATOR = u.FOID OR w.FGESTOR = u.FSTAFF))"
			+ " OR EXISTS (SELECT 1 FROM TCONTRACTAUTHORIZATIONUSERLINE l WHERE l.FPARENT = a.FOID AND l.FUSER = u.FOID)"
			+ " OR EXISTS (SELECT 1 FROM TCONTRACTAUTHORIZATIONSTAFFLINE l WHERE l.FPARENT = a.FOID AND l.FSTAFF = u.FSTAFF)"
			+ " OR EXISTS (SELECT 1 FROM TCONTRACTAUTHORIZATIONROLELINE l JOIN TPERMISSIONAUTHORIZEROLEREL r ON r.FROLEOID = l.FROLE"
			+ " JOIN TPERMISSIONAUTHORIZE p ON p.FOID = r.FPERMISSIONAUTHORIZEOID WHERE l.FPARENT = a.FOID AND p.FAUTHORIZABLEOID = u.FOID)"
			+ " OR EXISTS (SELECT 1 FROM TCONTRACTAUTHORIZATIONDEPTLINE l JOIN TORGUNIT o ON o.FOID = l.FDEPARTMENT"
			+ " WHERE l.FPARENT = a.FOID AND (o.FOID = d.FOID OR d.FSTRUID LIKE o.FSTRUID || '%')))";

	private ContractObjects() {
	}

	/**
	 * dbo.checkContractAuthorize(userOid, contractOid): above 0 when the user may see the contract,
	 * that is when the contract has no authorisation (it is not restricted) or its authorisation
	 * grants the user.
	 */
	public static Integer checkContractAuthorize(Connection conn, String user, String contract) throws SQLException {
		PreparedStatement ps = conn.prepareStatement("SELECT COUNT(*) FROM TCONTRACTAUTHORIZATION WHERE FCONTRACT = ?");
		try {
			ps.setString(1, contract);
			ResultSet rs = ps.executeQuery();
			rs.next();
			if (rs.getInt(1) == 0) {
				return 1;
			}
		} finally {
			ps.close();
		}
		ps = conn.prepareStatement(AUTHORIZED);
		try {
			ps.setString(1, user);
			ps.setString(2, contract);
			ResultSet rs = ps.executeQuery();
			rs.next();
			return rs.getInt(1);
		} finally {
			ps.close();
		}
	}

	/**
	 * dbo.f_contractauthorize('oid1,oid2'): table (contract oid, name) of what each contract's
	 * authorisation grants, one row a granted user, role, department or staff ("所有人" for type 1).
	 */
	public static ResultSet fContractAuthorize(Connection conn, String oids) throws SQLException {
		SimpleResultSet result = new SimpleResultSet();
		result.addColumn("FCONTRACT", Types.VARCHAR, 40, 0);
		result.addColumn("FAUTHUSER", Types.VARCHAR, 2000, 0);
		if ("jdbc:columnlist:connection".equals(conn.getMetaData().getURL()) || oids == null) {
			return result;
		}
		PreparedStatement ps = conn.prepareStatement(GRANTED);
		try {
			for (String oid : oids.split(",")) {
				for (int i = 1; i <= 5; i++) {
					ps.setString(i, oid.trim());
				}
				ResultSet rs = ps.executeQuery();
				while (rs.next()) {
					result.addRow(rs.getString(1), rs.getString(2));
				}
			}
		} finally {
			ps.close();
		}
		return result;
	}

	/** Columns of p_Report_ContractSettleBook, as A_Report_ContractSettleBookMain titles them. */
	private static final String[] SETTLE_BOOK = { "status", "project", "contractId", "title", "partB", "signDate", "settleAmount", "reportAmount",
			"reportDate", "reportStatus", "examineAmount", "balance1", "balanceRatio1", "checkAmount", "balance2", "balanceRatio2", "settleDate", "totalContract", "adjustAmount", "marginMoney",
			"ensureStartDate", "ensureLimit", "remark" };

	/**
	 * EXEC p_Report_ContractSettleBook company, project, contractId, title, partB, conType,
	 * signDateStart, signDateEnd, settleDateStart, settleDateEnd, status, remark (an empty condition
	 * arrives as 'null'): the contracts (valid, settled or terminated) with their effective
	 * settlement (differences and rates: report less examined amount, examined less checked amount),
	 * contract amount with effective alterations and warranty; status is 已签约, 已结算
	 * or 已终止 (-1: any).
	 */
	/** The book without conditions (EXEC p_Report_ContractSettleBook with no arguments, as its parameters default to null). */
	public static ResultSet pReportContractSettleBook(Connection conn) throws SQLException {
		return pReportContractSettleBook(conn, null, null, null, null, null, null, null, null, null, null, null, null);
	}

	public static ResultSet pReportContractSettleBook(Connection conn, String company, String project, String contractId, String title,
			String partB, String conType, String signDateStart, String signDateEnd, String settleDateStart, String settleDateEnd, String status,
			String remark) throws SQLException {
		SimpleResultSet result = new SimpleResultSet();
		for (String c : SETTLE_BOOK) {
			result.addColumn(c, Types.VARCHAR, 2000, 0);
		}
		if ("jdbc:columnlist:connection".equals(conn.getMetaData().getURL())) {
			return result;
		}
		StringBuilder sql = new StringBuilder("SELECT * FROM (SELECT CASE WHEN EXISTS (SELECT 1 FROM TCONTRACTSTOPAPPLY t WHERE t.FCONTRACT = c.FOID"
				+ " AND t.FSTATUS = 3) THEN '已终止' WHEN s.FOID IS NOT NULL THEN '已结算' ELSE '已签约' END status, p.FNAME project,"
				+ " c.FVOUCHERID contractId, c.FTITLE title, pb.FNAME partB, COALESCE(c.FGESTDATE, c.FVOUCHERDATE) signDate,"
				+ " s.FSETTLEMENTMONEYSUM settleAmount, s.FREPORTAMOUNT reportAmount, s.FREPORTDATE reportDate,"
				+ " CASE WHEN s.FOID IS NULL THEN NULL ELSE '有效' END reportStatus, s.FREEXAMINEAMOUNT examineAmount,"
				+ " s.FREPORTAMOUNT - s.FREEXAMINEAMOUNT balance1, CASE WHEN s.FREPORTAMOUNT <> 0 THEN ROUND((s.FREPORTAMOUNT - s.FREEXAMINEAMOUNT) * 100"
				+ " / s.FREPORTAMOUNT, 2) END balanceRatio1, s.FSETTLEMENTMONEY checkAmount, s.FREEXAMINEAMOUNT - s.FSETTLEMENTMONEY balance2,"
				+ " CASE WHEN s.FREEXAMINEAMOUNT <> 0 THEN ROUND((s.FREEXAMINEAMOUNT - s.FSETTLEMENTMONEY) * 100 / s.FREEXAMINEAMOUNT, 2) END balanceRatio2,"
				+ " s.FVOUCHERDATE settleDate, COALESCE(c.FORIGINALEFFECTIVEAMOUNT, 0) + COALESCE((SELECT SUM(a.FORIGINALAMOUNT) FROM TCONTRACTALTERATIONV a"
				+ " WHERE a.FCONTRACT = c.FOID AND a.FSTATUS = 3), 0) totalContract, s.FSETTLEMENTADJUSTMONEY adjustAmount,"
				+ " COALESCE(s.FMARGINMONEY, c.FMARGINMONEY) marginMoney, c.FENSURESTARTDATE ensureStartDate, c.FENSURELIMIT ensureLimit, c.FREMARK remark,"
				+ " c.FCOMPANYOID, c.FPROJECT, c.FPARTB, c.FCONTRACTTYPE FROM TCONTRACT c LEFT JOIN TPROJECT p ON p.FOID = c.FPROJECT"
				+ " LEFT JOIN TPROVIDERDIRECTORY pb ON pb.FOID = c.FPARTB LEFT JOIN TCONTRACTSETTLEMENTV s ON s.FCONTRACT = c.FOID AND s.FSTATUS = 3"
				+ " WHERE c.FSTATUS = 3) b WHERE 1 = 1");
		List<Object> values = new ArrayList<Object>();
		String[][] conditions = { { "FCOMPANYOID = ?", company }, { "FPROJECT = ?", project }, { "contractId LIKE ?", like(contractId) },
				{ "title LIKE ?", like(title) }, { "FPARTB = ?", partB }, { "FCONTRACTTYPE = ?", conType }, { "signDate >= ?", signDateStart },
				{ "signDate <= ?", signDateEnd }, { "settleDate >= ?", settleDateStart }, { "settleDate <= ?", settleDateEnd },
				{ "status = ?", "-1".equals(status) ? null : status }, { "remark LIKE ?", like(remark) } };
		for (String[] c : conditions) {
			if (c[1] != null && !c[1].isEmpty() && !"null".equals(c[1])) {
				sql.append(" AND ").append(c[0]);
				values.add(c[0].contains("Date") ? (Object) java.sql.Date.valueOf(c[1].substring(0, 10)) : c[1]);
			}
		}
		PreparedStatement ps = conn.prepareStatement(sql.append(" ORDER BY contractId").toString());
		try {
			for (int i = 0; i < values.size(); i++) {
				ps.setObject(i + 1, values.get(i));
			}
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				Object[] row = new Object[SETTLE_BOOK.length];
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

	private static String like(String value) {
		return value == null || value.isEmpty() || "null".equals(value) ? null : "%" + value + "%";
	}
}
