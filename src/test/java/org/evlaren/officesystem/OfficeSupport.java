package org.evlaren.officesystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import java.net.URLDecoder;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.sql.DataSource;

import org.evlaren.common.util.PasswordSecurityUtil;
import org.evlaren.start.StartSupport;
import org.evlaren.start.WebSupport;
import org.evlaren.web.utils.Encrypt;

/**
 * The office screens over HTTP, signed in as the office administrator oaadmin (an administrator
 * like the seeded admin, whom the other tests use unchanged): a staff member of the general office,
 * as the office screens take the applicant, department and owner from the signed-in user's staff.
 * A second staff member of that office, Li (user oali), receives mail and requests.
 */
public final class OfficeSupport {

	public static final String COMPANY = "_DefaultCompanyOId";

	public static final String DEPT = "DEPT_OA";

	public static final String STAFF = "STAFF_OA";

	public static final String USER = "USER_OAADMIN";

	public static final String STAFF_LI = "STAFF_OALI";

	public static final String USER_LI = "USER_OALI";

	private static WebSupport.Client admin;

	private OfficeSupport() {
	}

	public static synchronized WebSupport.Client admin() throws Throwable {
		if (admin == null) {
			WebSupport.start();
			sql("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, ?, 2, 1, 3, ?)", DEPT,
					"OA01", "综合办公室", "00010009", COMPANY);
			staff(STAFF, "OA001", "王文员", "13800000001", "wang@oa.test");
			staff(STAFF_LI, "OA002", "李主任", "13800000002", "li@oa.test");
			user(USER, "oaadmin", "办公管理员", STAFF);
			user(USER_LI, "oali", "李主任", STAFF_LI);
			admin = WebSupport.signIn("oaadmin", "oaadmin");
			assertNotNull("oaadmin signs in through logIn", admin);
		}
		return admin;
	}

	private static void staff(String oid, String code, String name, String phone, String mail) throws Exception {
		sql("INSERT INTO TSYSCORESTAFF (TOID, TCODE, TNAME, TDEPARTMENTOID, FCELLPHONE, FEMAIL, TSTATUS, TCOMPANYOID) VALUES (?, ?, ?, ?, ?, ?, 3, ?)",
				oid, code, name, DEPT, phone, mail, COMPANY);
	}

	private static void user(String oid, String code, String name, String staff) throws Exception {
		sql("INSERT INTO TUSER (FOID, FCODE, FNAME, FPASSWORD, FADMIN, FFORBID, FUPDATEPASSWORD, FLOCALE, FTYPE, FSTATUS, FCOMPANYOID,"
				+ " FSTAFF, FVALIDCODE) VALUES (?, ?, ?, ?, 1, 0, 0, 1, 0, 3, ?, ?, ?)", oid, code, name, PasswordSecurityUtil.encrypt(code),
				COMPANY, staff, Encrypt.getMD5(oid + "-init"));
	}

	/** Runs an update on a connection of the program's data source (committed). */
	public static void sql(String sql, Object... args) throws Exception {
		Connection c = ((DataSource) StartSupport.bean("dataSource")).getConnection();
		try {
			PreparedStatement ps = c.prepareStatement(sql);
			for (int i = 0; i < args.length; i++) {
				ps.setObject(i + 1, args[i]);
			}
			ps.executeUpdate();
			if (!c.getAutoCommit()) {
				c.commit();
			}
		} finally {
			c.close();
		}
	}

	/** The first column of the first row, null when there is none. */
	public static Object value(String sql, Object... args) throws Exception {
		List<Object[]> rows = rows(sql, args);
		return rows.isEmpty() ? null : rows.get(0)[0];
	}

	public static List<Object[]> rows(String sql, Object... args) throws Exception {
		Connection c = ((DataSource) StartSupport.bean("dataSource")).getConnection();
		try {
			PreparedStatement ps = c.prepareStatement(sql);
			for (int i = 0; i < args.length; i++) {
				ps.setObject(i + 1, args[i]);
			}
			ResultSet rs = ps.executeQuery();
			List<Object[]> rows = new ArrayList<Object[]>();
			while (rs.next()) {
				Object[] row = new Object[rs.getMetaData().getColumnCount()];
				for (int i = 0; i < row.length; i++) {
					row[i] = rs.getObject(i + 1);
				}
				rows.add(row);
			}
			return rows;
		} finally {
			c.close();
		}
	}

	/** The page a menu leaf opens: the dispatcher's redirect to mainFrame, then the screen's URL in it. */
	public static String open(String action) throws Throwable {
		WebSupport.Response r = WebSupport.get(admin(), "/activity?activityCode=" + action + "&nodeCode=MENU_" + action + "%24" + action);
		assertNotNull("dispatcher redirects " + action + ": " + r, r.location);
		String url = URLDecoder.decode(r.location.substring(r.location.indexOf("url=") + 4), "UTF-8").replace("%26", "&");
		r = WebSupport.get(admin(), "/" + url);
		assertEquals(r.toString(), 200, r.status);
		assertFalse(r.body, r.body.contains("<body class=\"error\""));
		return r.body;
	}

	/** Runs an operation of a screen (POST, as from its menu leaf), the page it answers with. */
	public static String op(String action, String operation, Object... more) throws Throwable {
		Map<String, Object> p = WebSupport.params("operation", operation, "activitycode", action);
		p.putAll(WebSupport.params(more));
		if (!p.containsKey("nodeCode")) {
			p.put("nodeCode", "MENU_" + p.get("activitycode") + "$" + p.get("activitycode"));
		}
		WebSupport.Response r = WebSupport.post(admin(), "/" + action + ".action", p);
		assertEquals(r.toString(), 200, r.status);
		return r.body;
	}

	/** Saves what the screen's form holds with these values of its value object, the error shown (null when saved). */
	public static String save(String action, Object... values) throws Throwable {
		return error(op(action, "save", fields("model.oprValueObject.", values)));
	}

	/** create, then save with these values; the error shown, null when saved. */
	public static String saveNew(String action, Object... values) throws Throwable {
		String form = op(action, "create");
		assertEquals(null, error(form));
		return save(action, values);
	}

	/** The list's query form: the default scheme of the class and one condition (its path and oid twice); the rows' oids. */
	public static List<String> find(String action, String classCode, String property, String value) throws Throwable {
		String condition = "MQC_" + classCode + "_" + property;
		return rows(op(action, "find", "qyindex", "MQS_" + classCode, property + condition + condition, value));
	}

	/** The oids of a list's rows. */
	public static List<String> rows(String page) {
		List<String> oids = new ArrayList<String>();
		Matcher m = Pattern.compile("name=\"row\" value=\"([^\"]+)\"").matcher(page);
		while (m.find()) {
			oids.add(m.group(1));
		}
		return oids;
	}

	/** The oids a picker (Prompt) lists for a reference of the screen's value object, with its filter as the screen set it. */
	public static List<String> prompt(String action, String classCode) throws Throwable {
		return rows(op("Prompt", "initial", "activitycode", action, "MClassCode", classCode));
	}

	/** Picks a value object for a reference of the screen's value object as the picker does (its list, then select). */
	public static void pick(String action, String classCode, String relation, String oid) throws Throwable {
		prompt(action, classCode);
		assertEquals(null, error(op("Prompt", "select", "activitycode", action, "MClassCode", classCode, "oid", oid, "relation", relation)));
	}

	static Object[] fields(String prefix, Object... values) {
		Object[] more = new Object[values.length];
		for (int i = 0; i < values.length; i += 2) {
			more[i] = prefix + values[i];
			more[i + 1] = values[i + 1];
		}
		return more;
	}

	/** The first error a page shows (action errors, or the error page's message), null when there is none. */
	public static String error(String page) {
		int i = page.indexOf("<ul class=\"errors\">");
		if (i >= 0) {
			i = page.indexOf("<li>", i);
			return page.substring(i + 4, page.indexOf("</li>", i)).replaceAll("<[^>]+>", "").trim();
		}
		if (page.contains("<body class=\"error\"")) {
			return page.replaceAll("(?s)<script.*?</script>", "").replaceAll("<[^>]+>", " ").replaceAll("\\s+", " ").trim();
		}
		return null;
	}
}
