/*
 * Stand-in for the SQL Server objects of contract management (dbo.checkContractAuthorize,
 * dbo.f_contractauthorize) as H2 aliases, registered by config/db/014_contractmanagement/schema.sql.
 * They read the contract authorisations that A_ContractAuthorizeMain saves (TCONTRACTAUTHORIZATION
 * and its user, role, department and staff lines).
 */
package stubs.h2;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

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
}
