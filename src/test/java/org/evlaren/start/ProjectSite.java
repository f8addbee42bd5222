package org.evlaren.start;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.PasswordSecurityUtil;
import org.evlaren.core.persistence.BfpDao;

/**
 * Input shared by the tests of customer service, financing, budgets, permits, design and archives:
 * a department with a staff member, the user "p31" who stands for that staff member
 * (an administrator, so that no role or licence count applies), a project the staff member may
 * see with a building, two
 * rooms and a customer owning each room. Written once per test JVM, then the user signs in over
 * HTTP (WebSupport).
 */
public final class ProjectSite {

	public static final String DEPARTMENT = "P31_DEPT", STAFF = "P31_STAFF", USER = "P31_USER", PROJECT = "P31_PROJ",
			BUILDING = "P31_BLD", ROOM1 = "P31_R101", ROOM2 = "P31_R102", CUSTOMER1 = "P31_C1", CUSTOMER2 = "P31_C2";

	private static WebSupport.Client client;

	private ProjectSite() {
	}

	/** The user "p31", signed in (the site written first). */
	public static synchronized WebSupport.Client signIn() throws Throwable {
		if (client == null) {
			WebSupport.start();
			if (rows("select FOID from TUSER where FOID = ?", USER).isEmpty()) {
				write();
			}
			client = WebSupport.signIn("p31", "p31");
		}
		return client;
	}

	private static void write() throws Exception {
		String c = "'_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP";
		sql("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FVIRTUAL, FGROUP, FOUTCOMP, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME) VALUES (?, '00019031', '客服部', '00019031', 2, 1, 0, 0, 0, 3, " + c + ")", DEPARTMENT);
		sql("INSERT INTO TSYSCORESTAFF (TOID, TCODE, TNAME, TDEPARTMENTOID, FCELLPHONE, TSTATUS, TCOMPANYOID, TCREATETIME, TLASTUPDTIME) VALUES (?, 'S9031', '张客服', ?, '13900009031', 3, " + c + ")", STAFF, DEPARTMENT);
		String validCode = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest((USER + "-init").getBytes("UTF-8"))));
		sql("INSERT INTO TUSER (FOID, FCODE, FNAME, FPASSWORD, FADMIN, FFORBID, FUPDATEPASSWORD, FLOCALE, FTYPE, FSTAFF, FVALIDCODE, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME) VALUES (?, 'p31', '张客服', ?, 1, 0, 0, 1, 0, ?, ?, 3, " + c + ")",
				USER, PasswordSecurityUtil.encrypt("p31"), STAFF, validCode);
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME) VALUES (?, 'P31', '阳光花园', 3, " + c + ")", PROJECT);
		// the staff member may see the project (PermissionDomain.getProjectAuthorizeOidsByStaff)
		sql("INSERT INTO TPROJECTAUTHORIZE (FOID, FPROJECT, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME) VALUES ('P31_PA', ?, 3, " + c + ")", PROJECT);
		sql("INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES ('P31_PA', ?)", STAFF);
		sql("INSERT INTO TBUILDING (FOID, FCODE, FNAME, FPROJECT, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME) VALUES (?, 'B1', '1号楼', ?, 3, " + c + ")", BUILDING, PROJECT);
		String[][] rooms = { { ROOM1, "101", CUSTOMER1, "李四", "13800000001" }, { ROOM2, "102", CUSTOMER2, "王五", "13800000002" } };
		for (String[] r : rooms) {
			sql("INSERT INTO TROOM (FOID, FCODE, FNAME, FBUILDING, FPROJECT, FBUILDAREA, FINNERAREA, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME) VALUES (?, ?, ?, ?, ?, 100, 80, 3, " + c + ")", r[0], r[1], r[1], BUILDING, PROJECT);
			sql("INSERT INTO TCUSTOMER (FOID, FCODE, FNAME, FLINKTEL, FMOBILE, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME) VALUES (?, ?, ?, ?, ?, 3, " + c + ")", r[2], r[2], r[3], r[4], r[4]);
			sql("INSERT INTO TCUSTOMERROOM (FOID, FCUSTOMER, FROOM, FPROJECT, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME) VALUES (?, ?, ?, ?, 3, " + c + ")", r[0] + "_" + r[2], r[2], r[0], PROJECT);
		}
	}

	public static BfpDao dao() throws Exception {
		return (BfpDao) StartSupport.bean("bfpDao");
	}

	public static void sql(String sql, Object... args) throws Exception {
		dao().executeBySQL(sql, args);
	}

	public static List<List<Object>> rows(String sql, Object... args) throws Exception {
		return dao().findBySQL(sql, args);
	}

	/** The first row's first column (null when there is no row). */
	public static Object value(String sql, Object... args) throws Exception {
		List<List<Object>> r = rows(sql, args);
		return r == null || r.isEmpty() ? null : r.get(0).get(0);
	}

	/** An operation of a screen posted by the signed-in user; the page (status 200). */
	public static String op(String action, String operation, Object... more) throws Throwable {
		Map<String, Object> p = WebSupport.params("operation", operation, "activitycode", action);
		p.putAll(WebSupport.params(more));
		WebSupport.Response r = WebSupport.post(signIn(), "/" + action + ".action", p);
		assertEquals(r.toString(), 200, r.status);
		return r.body;
	}

	/**
	 * An operation posted as its page's script posts JSON parameters (grids' rows, a tree's
	 * selection): multipart, which the XSS filter leaves as they are; the page (status 200).
	 */
	public static String multipart(String action, String operation, String... more) throws Throwable {
		Map<String, String> p = new LinkedHashMap<String, String>();
		p.put("operation", operation);
		p.put("activitycode", action);
		for (int i = 0; i < more.length; i += 2) {
			p.put(more[i], more[i + 1]);
		}
		WebSupport.Response r = WebSupport.upload(signIn(), "/" + action + ".action", p, null, null, null);
		assertEquals(r.toString(), 200, r.status);
		return r.body;
	}

	/**
	 * A row chosen in a screen's prompt as the prompt picker does: the list of the class opened for
	 * the screen (Prompt.action, with the conditions the screen's setQeruySchemeParam put), then the
	 * row selected (off the first page, among the rows its search by oid finds), which sets the whole
	 * object on the property of the object being edited. The list's page is returned (the rows the
	 * prompt offered).
	 */
	public static String choose(String action, String property, String mClassCode, String oid) throws Throwable {
		WebSupport.Response list = WebSupport.get(signIn(), "/Prompt.action?operation=initial&activitycode=" + action + "&MClassCode=" + mClassCode);
		assertEquals(list.toString(), 200, list.status);
		if (oid != null) {
			// a row the first page does not offer (other classes' rows fill it) is searched for by its oid first
			if (!java.util.regex.Pattern.compile("\\b" + oid + "\\b").matcher(list.body).find()) {
				WebSupport.post(signIn(), "/Prompt.action", WebSupport.params("operation", "findByProperty", "activitycode", action,
						"MClassCode", mClassCode, "property", "oid", "value", oid, "relation", property));
			}
			WebSupport.Response r = WebSupport.post(signIn(), "/Prompt.action", WebSupport.params("operation", "select", "activitycode", action,
					"MClassCode", mClassCode, "oid", oid, "relation", property));
			assertEquals(r.toString(), 200, r.status);
		}
		return list.body;
	}

	/** The bytes an operation of a screen answers (a file it hands out), status 200. */
	public static byte[] download(String action, String operation, Object... more) throws Throwable {
		StringBuilder body = new StringBuilder("operation=" + operation + "&activitycode=" + action);
		for (int i = 0; i < more.length; i += 2) {
			body.append('&').append(URLEncoder.encode(String.valueOf(more[i]), "UTF-8")).append('=')
					.append(URLEncoder.encode(String.valueOf(more[i + 1]), "UTF-8"));
		}
		HttpURLConnection con = (HttpURLConnection) new URL(WebSupport.baseUrl() + "/" + action + ".action").openConnection();
		con.setRequestMethod("POST");
		con.setRequestProperty("Cookie", "JSESSIONID=" + signIn().sessionCookie);
		con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		con.setDoOutput(true);
		OutputStream out = con.getOutputStream();
		out.write(body.toString().getBytes("UTF-8"));
		out.close();
		assertEquals(200, con.getResponseCode());
		InputStream in = con.getInputStream();
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0;) {
			b.write(buf, 0, n);
		}
		in.close();
		return b.toByteArray();
	}

	/** Opens a screen as the menu does (the activity dispatcher), then its list. */
	public static String open(String activity) throws Throwable {
		WebSupport.Response r = WebSupport.get(signIn(), "/activity?activityCode=" + activity);
		assertEquals(r.toString(), 302, r.status);
		return op(activity, "initial");
	}

	/** The first error a page shows (error.jsp or the messages of a form), or null. */
	public static String error(String page) {
		int i = page.indexOf("<ul class=\"errors\">");
		return i < 0 ? null : page.substring(page.indexOf("<li>", i) + 4, page.indexOf("</li>", i));
	}

	/**
	 * A jq-grid report opened from its menu leaf (activity VirtualMain): its conditions searched,
	 * then its grid model with the parameters the report page gives and its rows (JSON).
	 */
	public static String report(String action, String conditions) throws Throwable {
		WebSupport.Client c = signIn();
		WebSupport.Response r = WebSupport.get(c, "/activity?activityCode=VirtualMain&nodeCode=MENU_" + action + "%24" + action);
		assertEquals(r.toString(), 302, r.status);
		assertEquals(200, WebSupport.get(c, "/" + action + ".action?operation=initial&activitycode=" + action + "&virtual=true").status);
		WebSupport.get(c, "/" + action + ".action?operation=search&activitycode=" + action + "&virtual=true&isAjaxEvent=true&" + conditions);
		Map<String, String> fields = new LinkedHashMap<String, String>();
		fields.put("operation", "getJqGridModel");
		fields.put("activitycode", action);
		fields.put("virtual", "true");
		fields.put("isAjaxEvent", "true");
		fields.put("tagParams", "{\"pager\":\"pager\",\"property\":\"\",\"edit\":false,\"treeReader\":{\"id_field\":\"id_field\","
				+ "\"level_field\":\"level_field\",\"parent_id_field\":\"parent_id_field\",\"leaf_field\":\"leaf_field\",\"expanded_field\":\"expanded_field\"}}");
		assertEquals(200, WebSupport.upload(c, "/" + action + ".action", fields, null, null, null).status);
		fields.put("operation", "getJqGridData");
		return WebSupport.upload(c, "/" + action + ".action", fields, null, null, null).body;
	}
}
