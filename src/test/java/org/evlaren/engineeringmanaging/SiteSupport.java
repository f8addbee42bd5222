package org.evlaren.engineeringmanaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.sql.DataSource;

import org.evlaren.common.util.PasswordSecurityUtil;
import org.evlaren.start.StartSupport;
import org.evlaren.start.WebSupport;
import org.evlaren.start.WebSupport.Client;
import org.evlaren.start.WebSupport.Response;
import org.evlaren.web.utils.Encrypt;

/**
 * Site data of the engineering, finance and group tests, made once per test JVM: the site
 * administrator gcadmin (an administrator like the seeded admin, whom the other tests use unchanged),
 * staff member 张工 of the engineering department, given a role with the three parts' menus; project
 * 滨江花园 (granted to that staff), supplier 中建三局 and its construction contract HT-01 of 1,200,000 on the project's
 * subject 建安工程费. Screens run over HTTP in gcadmin's session; a new session
 * (session()) reads the choices its screens offer afresh.
 */
public final class SiteSupport {

	public static final String USER = "USER_P35";

	public static final String STAFF = "P35STAFF";

	public static final String PROJECT = "P35PRJ";

	public static final String CONTRACT = "P35CON";

	public static final String SUPPLIER = "P35PROV";

	private static boolean made;

	private SiteSupport() {
	}

	/** A new signed-in session of the site administrator gcadmin, the site data made first. */
	public static synchronized Client session() throws Throwable {
		if (!made) {
			WebSupport.start();
			exec("INSERT INTO TORGUNIT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FVIRTUAL, FGROUP, FOUTCOMP)"
					+ " VALUES ('P35DEPT', 3, '_DefaultCompanyOId', '0001035', '工程部', '00011035', 2, true, false, false, false)",
					"INSERT INTO TSYSCORESTAFF (TOID, TSTATUS, TCOMPANYOID, TCODE, TNAME, TDEPARTMENTOID) VALUES ('" + STAFF
							+ "', 3, '_DefaultCompanyOId', 'S035', '张工', 'P35DEPT')",
					"INSERT INTO TUSER (FOID, FCODE, FNAME, FPASSWORD, FADMIN, FFORBID, FUPDATEPASSWORD, FLOCALE, FTYPE, FSTATUS, FCOMPANYOID,"
							+ " FSTAFF, FVALIDCODE) VALUES ('" + USER + "', 'gcadmin', '工程管理员', '" + PasswordSecurityUtil.encrypt("gcadmin")
							+ "', 1, 0, 0, 1, 0, 3, '_DefaultCompanyOId', '" + STAFF + "', '" + Encrypt.getMD5(USER + "-init") + "')",
					"INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FLEAF, FSTRUID) VALUES ('" + PROJECT
							+ "', 3, '_DefaultCompanyOId', 'PRJ35', '滨江花园', true, '0035')",
					"INSERT INTO TPROJECTAUTHORIZE (FOID, FSTATUS, FCOMPANYOID, FPROJECT) VALUES ('P35PA', 3, '_DefaultCompanyOId', '" + PROJECT + "')",
					"INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES ('P35PA', '" + STAFF + "')",
					// a role grants gcadmin the activities of the engineering, finance and group menus
					"INSERT INTO TROLE (FOID, FCODE, FNAME, FADMIN, FPORTALROLE, FSTATUS, FCOMPANYOID) VALUES ('ROLE_P35', 'R35', '工程财务', 0, 0, 3,"
							+ " '_DefaultCompanyOId')",
					"INSERT INTO TPERMISSIONAUTHORIZE (FOID, FAUTHORIZABLEMETAVALUE, FAUTHORIZABLEOID, FTYPE, FSTATUS, FCOMPANYOID) VALUES ('PAU_P35',"
							+ " 'UserVO', '" + USER + "', 1, 3, '_DefaultCompanyOId')",
					"INSERT INTO TPERMISSIONAUTHORIZEROLEREL (FPERMISSIONAUTHORIZEOID, FROLEOID) VALUES ('PAU_P35', 'ROLE_P35')",
					"INSERT INTO TMACTIVITYPERMISSION (FOID, FPARENT, FMACTIVITY, FMENUOID, FSTATUS, FCOMPANYOID) SELECT 'MAP35_' || SUBSTRING(FOID, 6),"
							+ " 'ROLE_P35', FMACTIVITY, FOID, 3, FCOMPANYOID FROM TMMENU WHERE FPARENT IN ('MENU_018_engineeringmanaging',"
							+ " 'MENU_019_financemanagement', 'MENU_020_groupmanagement') AND FMACTIVITY IS NOT NULL",
					"INSERT INTO TPROVIDERDIRECTORY (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('" + SUPPLIER
							+ "', 3, '_DefaultCompanyOId', 'V035', '中建三局')",
					"INSERT INTO TPROJECTACCOUNTLINE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('P35PAL', 3, '_DefaultCompanyOId', '5001', '建安工程费')",
					"INSERT INTO TCONTRACT (FOID, FSTATUS, FCOMPANYOID, FVOUCHERID, FTITLE, FPROJECT, FPARTB, FORIGINALEFFECTIVEAMOUNT) VALUES ('"
							+ CONTRACT + "', 3, '_DefaultCompanyOId', 'HT-01', '主体施工合同', '" + PROJECT + "', '" + SUPPLIER + "', 1200000)",
					"INSERT INTO TSUBJECTLINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FPROJECTSUBJECT, FAMOUNT, FINDEX) VALUES ('P35SL', 3, '_DefaultCompanyOId', '"
							+ CONTRACT + "', 'P35PAL', 1200000, 1)");
			made = true;
		}
		Client c = WebSupport.signIn("gcadmin", "gcadmin");
		assertNotNull("gcadmin signs in through logIn", c);
		return c;
	}

	public static void exec(String... sqls) throws Exception {
		Connection con = ((DataSource) StartSupport.bean("dataSource")).getConnection();
		try {
			Statement st = con.createStatement();
			for (String sql : sqls) {
				st.execute(sql);
			}
			st.close();
		} finally {
			con.close();
		}
	}

	/** An operation of a screen as its form posts it (fields as name, value pairs). */
	public static Response post(Client c, String action, String operation, Object... fields) throws Exception {
		Object[] kv = new Object[fields.length + 4];
		kv[0] = "operation";
		kv[1] = operation;
		kv[2] = "activitycode";
		kv[3] = action;
		System.arraycopy(fields, 0, kv, 4, fields.length);
		Response r = WebSupport.post(c, "/" + action + ".action", WebSupport.params(kv));
		assertEquals(r.toString(), 200, r.status);
		return r;
	}

	/** The same, answering a page that is not the error page. */
	public static Response page(Client c, String action, String operation, Object... fields) throws Exception {
		Response r = post(c, action, operation, fields);
		assertFalse(r.body, r.body.contains("<body class=\"error\"") || r.body.contains("<ul class=\"errors\">"));
		return r;
	}

	/** create, then save with these fields (a form page without errors). */
	public static Response saveNew(Client c, String action, Object... fields) throws Exception {
		page(c, action, "create");
		return page(c, action, "save", fields);
	}

	/** The oids of the rows a list page shows. */
	public static List<String> rows(Response list) {
		List<String> oids = new ArrayList<String>();
		Matcher m = Pattern.compile("name=\"row\" value=\"([^\"]+)\"").matcher(list.body);
		while (m.find()) {
			oids.add(m.group(1));
		}
		return oids;
	}

	public static Object value(String sql, Object... args) throws Exception {
		List<Object> row = row(sql, args);
		return row == null ? null : row.get(0);
	}

	public static List<Object> row(String sql, Object... args) throws Exception {
		Connection con = ((DataSource) StartSupport.bean("dataSource")).getConnection();
		try {
			PreparedStatement ps = con.prepareStatement(sql);
			for (int i = 0; i < args.length; i++) {
				ps.setObject(i + 1, args[i]);
			}
			ResultSet rs = ps.executeQuery();
			if (!rs.next()) {
				return null;
			}
			List<Object> row = new ArrayList<Object>();
			for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
				row.add(rs.getObject(i));
			}
			return row;
		} finally {
			con.close();
		}
	}

	public static int number(String sql, Object... args) throws Exception {
		Object v = value(sql, args);
		return v == null ? 0 : ((Number) v).intValue();
	}
}
