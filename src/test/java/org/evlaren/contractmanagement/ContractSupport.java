package org.evlaren.contractmanagement;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.PasswordSecurityUtil;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.start.StartSupport;
import org.evlaren.start.WebSupport;
import org.evlaren.web.utils.Encrypt;

/**
 * The contract screens over HTTP, signed in as the contract administrator htadmin (an administrator
 * like the seeded admin, whom the other tests use unchanged): a staff of a department (the contract
 * screens take the applying staff and department from the signed-in user), granted the project and
 * given a role with the contract menu's activities.
 */
public final class ContractSupport {

	public static final String PROJECT = "PROJECT_BJ1";

	public static final String USER = "USER_HTADMIN";

	public static final String SUPPLIER = "SUPPLIER_HJ";

	private static WebSupport.Client admin;

	private ContractSupport() {
	}

	public static synchronized WebSupport.Client admin() throws Throwable {
		if (admin == null) {
			WebSupport.start();
			sql("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, ?, 2, 1, 3, ?)",
					"DEPT_COST", "0101", "成本部", "00010001", "_DefaultCompanyOId");
			sql("INSERT INTO TSYSCORESTAFF (TOID, TCODE, TNAME, TDEPARTMENTOID, TSTATUS, TCOMPANYOID) VALUES (?, ?, ?, ?, 3, ?)",
					"STAFF_HT", "S001", "张经办", "DEPT_COST", "_DefaultCompanyOId");
			sql("INSERT INTO TUSER (FOID, FCODE, FNAME, FPASSWORD, FADMIN, FFORBID, FUPDATEPASSWORD, FLOCALE, FTYPE, FSTATUS, FCOMPANYOID,"
					+ " FSTAFF, FVALIDCODE) VALUES (?, 'htadmin', '合同管理员', ?, 1, 0, 0, 1, 0, 3, '_DefaultCompanyOId', 'STAFF_HT', ?)", USER,
					PasswordSecurityUtil.encrypt("htadmin"), Encrypt.getMD5(USER + "-init"));
			sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, 1, 3, ?)",
					PROJECT, "P01", "滨江花园一期", "_DefaultCompanyOId");
			sql("INSERT INTO TPROVIDERDIRECTORY (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, 3, ?)", SUPPLIER, "V001",
					"华建装饰工程公司", "_DefaultCompanyOId");
			// the staff is granted the project (the lists of project documents show granted projects)
			sql("INSERT INTO TPROJECTAUTHORIZE (FOID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES (?, ?, 3, ?)", "PA_BJ1", PROJECT,
					"_DefaultCompanyOId");
			sql("INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES (?, ?)", "PA_BJ1", "STAFF_HT");
			// a role grants htadmin the contract menu's activities (the activity of a menu node)
			sql("INSERT INTO TROLE (FOID, FCODE, FNAME, FADMIN, FPORTALROLE, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, 0, 0, 3, ?)",
					"ROLE_CONTRACT", "R-HT", "合同管理员", "_DefaultCompanyOId");
			sql("INSERT INTO TPERMISSIONAUTHORIZE (FOID, FAUTHORIZABLEMETAVALUE, FAUTHORIZABLEOID, FTYPE, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, 1, 3, ?)",
					"PAU_HT", "UserVO", USER, "_DefaultCompanyOId");
			sql("INSERT INTO TPERMISSIONAUTHORIZEROLEREL (FPERMISSIONAUTHORIZEOID, FROLEOID) VALUES (?, ?)", "PAU_HT", "ROLE_CONTRACT");
			sql("INSERT INTO TMACTIVITYPERMISSION (FOID, FPARENT, FMACTIVITY, FMENUOID, FSTATUS, FCOMPANYOID) SELECT 'MAP_' || SUBSTRING(FOID, 6), ?, FMACTIVITY,"
					+ " FOID, 3, FCOMPANYOID FROM TMMENU WHERE FPARENT = ? AND FMACTIVITY IS NOT NULL", "ROLE_CONTRACT", "MENU_014_contractmanagement");
			admin = WebSupport.signIn("htadmin", "htadmin");
		}
		return admin;
	}

	public static BfpDao dao() throws Exception {
		return (BfpDao) StartSupport.bean("bfpDao");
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

	public static List rows(String sql, Object... args) throws Exception {
		return dao().findBySQL(sql, args);
	}

	public static List row(String sql, Object... args) throws Exception {
		List rs = rows(sql, args);
		return rs == null || rs.isEmpty() ? null : (List) rs.get(0);
	}

	/** Runs an operation of a screen (POST), the page it answers with. */
	public static String op(String action, String operation, Object... more) throws Throwable {
		Map<String, Object> p = WebSupport.params("operation", operation, "activitycode", action);
		p.putAll(WebSupport.params(more));
		// as from the screen's menu node
		p.put("nodeCode", "MENU_" + p.get("activitycode") + "$" + p.get("activitycode"));
		WebSupport.Response r = WebSupport.post(admin(), "/" + action + ".action", p);
		assertEquals(r.toString(), 200, r.status);
		return r.body;
	}

	/** Runs an operation as a multipart POST (JSON parameters such as tagParams and JsonDataSrc_ pass unescaped). */
	public static String multipart(String action, String operation, String... more) throws Throwable {
		Map<String, String> p = new LinkedHashMap<String, String>();
		p.put("operation", operation);
		p.put("activitycode", action);
		p.put("nodeCode", "MENU_" + action + "$" + action);
		for (int i = 0; i < more.length; i += 2) {
			p.put(more[i], more[i + 1]);
		}
		return WebSupport.upload(admin(), "/" + action + ".action", p, null, null, null).body;
	}

	/** The rows of a screen's list as its grid asks for them (grid model, then data): JSON. */
	public static String grid(String action) throws Throwable {
		multipart(action, "initial", "pageSize", "1000");
		multipart(action, "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"\",\"dataKey\":\"queryList\",\"pageKey\":\"queryPage\"}");
		return multipart(action, "getJqGridData", "isAjaxEvent", "true", "property", "");
	}

	/** A report opened from its menu leaf (activity VirtualMain), then its grid's rows (JSON) on the given conditions; a ReportBaseMain report's page. */
	public static String report(String action, String... conditions) throws Throwable {
		WebSupport.Response r = WebSupport.get(admin(), "/activity?activityCode=VirtualMain&nodeCode=MENU_" + action + "%24" + action);
		WebSupport.Response page = WebSupport.get(admin(), "/" + java.net.URLDecoder.decode(r.location.substring(r.location.indexOf("url=") + 4), "UTF-8"));
		assertEquals(r.toString(), 200, page.status);
		if (page.body.contains("base = true;")) {
			return page.body; // a ReportBaseMain report: its page posts queryData and findTableListJson (the callers post them)
		}
		if (conditions.length > 0) {
			String[] search = new String[conditions.length + 4];
			System.arraycopy(new String[] { "virtual", "true", "isUiEvent", "true" }, 0, search, 0, 4);
			System.arraycopy(conditions, 0, search, 4, conditions.length);
			multipart(action, "search", search);
		}
		multipart(action, "getJqGridModel", "virtual", "true", "isAjaxEvent", "true", "tagParams", "{\"property\":\"\",\"pager\":\"pager\",\"edit\":false,\"expanded\":false,"
				+ "\"treeReader\":{\"id_field\":\"id\",\"level_field\":\"level\",\"parent_id_field\":\"parent\",\"leaf_field\":\"isLeaf\",\"expanded_field\":\"expanded\"}}");
		return multipart(action, "getJqGridData", "virtual", "true", "isAjaxEvent", "true", "property", "");
	}

	/**
	 * Picks a value object for a reference of the screen's value object as the prompt does (the
	 * prompt's list of the class, then select): the prompt sets it on the object being edited. A row
	 * the list's first page does not offer (other classes' rows fill it; its later pages come in no
	 * stable order) is typed into the prompt by its oid instead (findByProperty).
	 */
	public static void pick(String action, String classCode, String relation, String oid) throws Throwable {
		String list = op("Prompt", "initial", "activitycode", action, "MClassCode", classCode);
		String page = list.contains(oid) ? op("Prompt", "select", "activitycode", action, "MClassCode", classCode, "oid", oid, "relation", relation)
				: op("Prompt", "findByProperty", "activitycode", action, "MClassCode", classCode, "property", "oid", "value", oid, "relation", relation);
		assertEquals(null, error(page));
	}

	/** Saves what the screen's form holds with these values, the error shown (null when saved). */
	public static String save(String action, Object... values) throws Throwable {
		Object[] more = new Object[values.length];
		for (int i = 0; i < values.length; i += 2) {
			more[i] = "model.oprValueObject." + values[i];
			more[i + 1] = values[i + 1];
		}
		return error(op(action, "save", more));
	}

	/** A contract of the project registered on its screen, its oid. */
	public static String contract(String voucherID, String title, String amount) throws Throwable {
		op("A_ContractRegister", "create");
		pick("A_ContractRegister", "Project", "project", PROJECT);
		pick("A_ContractRegister", "ProviderDirectory", "partB", SUPPLIER);
		// the amounts the form works out from the effective amount (one currency, rate 1)
		assertEquals(null, save("A_ContractRegister", "voucherID", voucherID, "title", title, "originalEffectiveAmount", amount,
				"originalTotalAmount", amount, "naturalEffectiveAmount", amount, "naturalTotalAmount", amount));
		return (String) row("select FOID from TCONTRACT where FVOUCHERID = ?", voucherID).get(0);
	}

	/**
	 * A form saved as its page saves it: every grid of the form (the screen's getEditDetailProperty) asked and its rows posted
	 * back as received, the row whose <key> is <match> (in the grid <grid>, or in any grid if null) given a value; the page's
	 * error.
	 */
	public static String savedWithEveryGrid(String action, String grids, String grid, String key, String match, String property, String value,
			String... header) throws Throwable {
		List<String> p = new ArrayList<String>(Arrays.asList(header));
		for (String g : grids.split(",")) {
			multipart(action, "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"" + g + "\",\"edit\":true,\"readOnly\":false,\"dataKey\":\"\",\"pageKey\":\"\"}");
			JSONArray rows = JSONObject.fromObject(multipart(action, "getJqGridData", "isAjaxEvent", "true", "property", g)).optJSONArray("rows");
			rows = rows == null ? new JSONArray() : rows;
			for (Object o : rows) {
				if ((grid == null || g.equals(grid)) && match.equals(((JSONObject) o).opt(key))) {
					((JSONObject) o).put(property, value);
				}
			}
			p.add("JsonDataSrc_" + g);
			p.add(rows.toString());
		}
		return error(multipart(action, "save", p.toArray(new String[0])));
	}

	/** The first action error of a page, null when there is none. */
	public static String error(String page) {
		int i = page.indexOf("<ul class=\"errors\">");
		return i < 0 ? null : page.substring(i + 23, page.indexOf("</li>", i));
	}
}
