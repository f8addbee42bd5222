package org.evlaren.crm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.sql.Connection;
import java.sql.Statement;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.evlaren.core.persistence.BfpDao;
import org.evlaren.start.StartSupport;
import org.evlaren.start.WebSupport;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * Sales data for the CRM and sales tests: a sales department and two staff, the signed-in
 * administrator being the first; projects 阳光花园 (P30PRJ) and 翠湖苑 (P30PRJ2), granted to that staff, the
 * first with building 1号楼 and its rooms 101 (not released), 102, 201 and 202 (for sale), sale groups 一组 and
 * 二组 (one staff each), follow types 来电 and 带看, opportunity levels A and B, money names 房款, 定金 and 首付房款,
 * the payment mode 一次性付款 (the room's price in full seven days on), the certificate type 身份证 and the
 * settlement modes 转账 and 现金. Made once per test JVM before admin signs
 * in, so the session's user holds its staff. Requests run on the screens over HTTP.
 */
public final class SalesFixture {

	private static WebSupport.Client admin;

	private SalesFixture() {
	}

	public static synchronized WebSupport.Client admin() throws Throwable {
		if (admin == null) {
			WebSupport.start();
			exec("INSERT INTO TORGUNIT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FSTRUID, FLEAF, FTYPE, FVIRTUAL, FGROUP, FOUTCOMP)"
					+ " VALUES ('P30DEPT', 3, '_DefaultCompanyOId', '0001001', '销售部', '00010001', true, 2, false, false, false)",
					"INSERT INTO TSYSCORESTAFF (TOID, TSTATUS, TCOMPANYOID, TCODE, TNAME, TDEPARTMENTOID, FCELLPHONE) VALUES"
							+ " ('P30STAFF1', 3, '_DefaultCompanyOId', 'S001', '张销售', 'P30DEPT', '13800000001'),"
							+ " ('P30STAFF2', 3, '_DefaultCompanyOId', 'S002', '李置业', 'P30DEPT', '13800000002')",
					"UPDATE TUSER SET FSTAFF = 'P30STAFF1' WHERE FCODE = 'admin'",
					"INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FMARKETING, FLEAF, FSTRUID)"
							+ " VALUES ('P30PRJ', 3, '_DefaultCompanyOId', 'PRJ01', '阳光花园', true, true, '0001')",
					"INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FMARKETING, FLEAF, FSTRUID)"
							+ " VALUES ('P30PRJ2', 3, '_DefaultCompanyOId', 'PRJ02', '翠湖苑', true, true, '0002')",
					"INSERT INTO TPROJECTAUTHORIZE (FOID, FSTATUS, FCOMPANYOID, FPROJECT) VALUES ('P30PA', 3, '_DefaultCompanyOId', 'P30PRJ'),"
							+ " ('P30PA2', 3, '_DefaultCompanyOId', 'P30PRJ2')",
					"INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES ('P30PA', 'P30STAFF1'), ('P30PA2', 'P30STAFF1')",
					"INSERT INTO TBUILDING (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT) VALUES ('P30BLD1', 3, '_DefaultCompanyOId', 'B1', '1号楼', 'P30PRJ')",
					"INSERT INTO TSALEGROUP (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FOPPORUNITYTYPE) VALUES"
							+ " ('P30SG1', 3, '_DefaultCompanyOId', 'G1', '销售一组', 'P30PRJ', 1), ('P30SG2', 3, '_DefaultCompanyOId', 'G2', '销售二组', 'P30PRJ', 1)",
					"INSERT INTO TPROJECTSTAFF (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FSTAFF, FISSALES, FPROJECTSTAFFSTATUS) VALUES"
							+ " ('P30PS1', 3, '_DefaultCompanyOId', 'S001', '张销售', 'P30PRJ', 'P30STAFF1', true, 1),"
							+ " ('P30PS2', 3, '_DefaultCompanyOId', 'S002', '李置业', 'P30PRJ', 'P30STAFF2', true, 1)",
					"INSERT INTO TSALEGROUPMEMBERLINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FPROJECTSTAFF, FNAME, FINGROUP) VALUES"
							+ " ('P30SGM1', 3, '_DefaultCompanyOId', 'P30SG1', 'P30STAFF1', '张销售', true), ('P30SGM2', 3, '_DefaultCompanyOId', 'P30SG2', 'P30STAFF2', '李置业', true)",
					"INSERT INTO TFOLLOWTYPE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FGETOPPORTUNITYTYPE) VALUES"
							+ " ('P30FT1', 3, '_DefaultCompanyOId', 'LD', '来电', 1), ('P30FT5', 3, '_DefaultCompanyOId', 'DK', '带看', 5)",
					"INSERT INTO TOPPORUNITYLEVEL (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FCUSTOMERLEVELCATEGORY, FOPPORUNITYTYPE) VALUES"
							+ " ('P30LVA', 3, '_DefaultCompanyOId', 'A', 'A级', 3, 1), ('P30LVB', 3, '_DefaultCompanyOId', 'B', 'B级', 4, 1)",
					"INSERT INTO TMONEYNAME (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FINEXPENSETYPE, FINEXPENSEPROPERTY) VALUES"
							+ " ('P30MN1', 3, '_DefaultCompanyOId', 'FK', '房款', 2, 4), ('P30MN2', 3, '_DefaultCompanyOId', 'DJ', '定金', 2, 81),"
							+ " ('P30MN3', 3, '_DefaultCompanyOId', 'SF', '首付房款', 2, 1)",
					"INSERT INTO TPAYMENTMODE (FOID, FSTATUS, FCOMPANYOID, FNAME, FPROJECT, FTYPE, FENABLE, FVOUCHERID)"
							+ " VALUES ('P30PM1', 3, '_DefaultCompanyOId', '一次性付款', 'P30PRJ', 1, true, 'FS01')",
					"INSERT INTO TPAYMENTMODELINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FINDEX, FMONEYNAME, FRATE, FMONEY, FDAYS, FPERIODS, FPAYMENTDATEBENCHMARK)"
							+ " VALUES ('P30PML1', 3, '_DefaultCompanyOId', 'P30PM1', 1, 'P30MN1', 100, 0, 7, 1, 1)",
					"INSERT INTO TBALANCEMODE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('P30BM1', 3, '_DefaultCompanyOId', 'ZZ', '转账'),"
							+ " ('P30BM2', 3, '_DefaultCompanyOId', 'XJ', '现金')",
					"INSERT INTO TCERTIFICATETYPE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('P30CT1', 3, '_DefaultCompanyOId', 'SFZ', '身份证')",
					"INSERT INTO TROOM (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FBUILDING, FLAYERNO, FUNITNO, FROOMSTATUS,"
							+ " FBUILDAREA, FINNERAREA, FBUILDPRICE, FINNERPRICE, FAMOUNT, FWHETHERSALE) VALUES"
							+ " ('P30R101', 3, '_DefaultCompanyOId', '1-101', '101', 'P30PRJ', 'P30BLD1', 1, 1, 1, 100, 80, 10000, 12500, 1000000, true),"
							+ " ('P30R102', 3, '_DefaultCompanyOId', '1-102', '102', 'P30PRJ', 'P30BLD1', 1, 1, 2, 90, 72, 10000, 12500, 900000, true),"
							+ " ('P30R201', 3, '_DefaultCompanyOId', '1-201', '201', 'P30PRJ', 'P30BLD1', 2, 1, 2, 100, 80, 11000, 13750, 1100000, true),"
							+ " ('P30R202', 3, '_DefaultCompanyOId', '1-202', '202', 'P30PRJ', 'P30BLD1', 2, 1, 2, 90, 72, 11000, 13750, 990000, true)");
			admin = WebSupport.signIn("admin", "admin");
		}
		return admin;
	}

	/**
	 * An opportunity of 阳光花园 with its new customer (mobile and an identity card, as the sale vouchers'
	 * owners need), of 张销售 in 一组, with the more fields given (e.g. another project); answers its oid.
	 */
	public static String saleOpportunity(String code, String name, String mobile, Object... more) throws Throwable {
		String node = "BFPID000000LFY0001$SaleOpporunity";
		op("SaleOpporunity", "create", "nodeCode", node);
		java.util.List<Object> fields = new java.util.ArrayList<Object>(java.util.Arrays.asList("nodeCode", node, "model.oprValueObject.customer.code", code,
				"model.oprValueObject.customer.name", name, "model.oprValueObject.customer.mobile", mobile,
				"model.oprValueObject.customer.officeTel", mobile, "model.oprValueObject.customer.certificateID", "11010519491231002X",
				"model.oprValueObject.obtainType", "P30FT1",
				"model.oprValueObject.opporunityLevel", "P30LVA", "model.oprValueObject.sales", "P30STAFF1", "model.oprValueObject.saleGroup", "P30SG1"));
		fields.addAll(java.util.Arrays.asList(more));
		String page = op("SaleOpporunity", "save", fields.toArray());
		if (error(page) != null) {
			throw new AssertionError(error(page));
		}
		// the certificate's type and address, as the customer screen gives them (the opportunity's form has no such fields)
		exec("UPDATE TCUSTOMER SET FCERTIFICATETYPE = 'P30CT1', FCERTIFICATEADDRESS = '北京市东城区' WHERE FCODE = '" + code + "'");
		return (String) one("select o.FOID from TSALEOPPORUNITY o join TCUSTOMER c on c.FOID = o.FCUSTOMER where c.FCODE = ?", code);
	}

	/**
	 * A building of 阳光花园 of its own for a test, with rooms "<floor><number>" (floor 1 or 2, numbers 01
	 * and 02), named and coded as such, oid "<building><room>": the first not released (status 1), the
	 * others for sale (2); areas 100 and 90, price 10000 a square metre on floor 1 and 11000 on floor 2.
	 */
	public static void building(String oid) throws Throwable {
		admin();
		StringBuilder rooms = new StringBuilder();
		for (int floor = 1; floor <= 2; floor++) {
			for (int n = 1; n <= 2; n++) {
				String name = floor + "0" + n;
				int area = n == 1 ? 100 : 90, price = floor == 1 ? 10000 : 11000;
				rooms.append(rooms.length() == 0 ? "" : ",").append("('").append(oid).append(name).append("', 3, '_DefaultCompanyOId', '")
						.append(oid).append('-').append(name).append("', '").append(name).append("', 'P30PRJ', '").append(oid).append("', ")
						.append(floor).append(", 1, ").append(floor == 1 && n == 1 ? 1 : 2).append(", ").append(area).append(", ")
						.append(area * 4 / 5).append(", ").append(price).append(", ").append(price * 5 / 4).append(", ").append(area * price).append(", true)");
			}
		}
		exec("INSERT INTO TBUILDING (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT) VALUES ('" + oid + "', 3, '_DefaultCompanyOId', '" + oid
				+ "', '" + oid + "楼', 'P30PRJ')",
				"INSERT INTO TROOM (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FBUILDING, FLAYERNO, FUNITNO, FROOMSTATUS,"
						+ " FBUILDAREA, FINNERAREA, FBUILDPRICE, FINNERPRICE, FAMOUNT, FWHETHERSALE) VALUES " + rooms);
	}

	/**
	 * Chooses a value object in a screen's prompt, as its page does: the prompt lists the class's rows,
	 * then the chosen row (loaded in full) becomes the property of the screen's value object.
	 */
	public static void select(String action, String property, String classCode, String oid) throws Throwable {
		op("Prompt", "initial", "MClassCode", classCode, "activitycode", action);
		op("Prompt", "select", "oid", oid, "activitycode", action, "relation", property);
	}

	/**
	 * Chooses a value object by typing a value of one of its properties (its code) into the screen's
	 * prompt field, as its page does: the prompt finds the one row of that value, not only among the
	 * rows it lists on its first page.
	 */
	public static void type(String action, String relation, String classCode, String property, String value) throws Throwable {
		op("Prompt", "findByProperty", "MClassCode", classCode, "activitycode", action, "relation", relation, "property", property, "value", value);
	}

	/** Sets columns of the company's sale parameters (one row, project none), made on first use. */
	public static void saleParameter(String assignments) throws Exception {
		if (((Number) one("select count(*) from TPROJECTSALEPARAMETER where FOID = 'P30GSP'")).intValue() == 0) {
			exec("INSERT INTO TPROJECTSALEPARAMETER (FOID, FSTATUS, FCOMPANYOID) VALUES ('P30GSP', 3, '_DefaultCompanyOId')");
		}
		exec("UPDATE TPROJECTSALEPARAMETER SET " + assignments + " WHERE FOID = 'P30GSP'");
		// read again, as the parameters' screen leaves them on saving
		org.evlaren.metadata.cache.PreReadingManager._singleton().clearFromCache("projectSaleParameter");
	}

	/** Sets a hwtweb setting (as read through PropertiesUtil) and answers its value before. */
	@SuppressWarnings("unchecked")
	public static String hwtweb(String key, String value) throws Exception {
		java.lang.reflect.Field f = org.evlaren.messagecenter.utils.PropertiesUtil.class.getDeclaredField("map");
		f.setAccessible(true);
		org.evlaren.messagecenter.utils.PropertiesUtil.getHwtwebParameter(key);
		java.util.Properties p = (java.util.Properties) ((Map) f.get(null)).get("hwtweb.properties");
		String before = p.getProperty(key);
		if (value == null) {
			p.remove(key);
		} else {
			p.setProperty(key, value);
		}
		return before;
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

	/** Runs an operation of a screen (a POST as its form sends it) and answers the page. */
	public static String op(String action, String operation, Object... more) throws Throwable {
		Map<String, Object> p = WebSupport.params("operation", operation, "activitycode", action);
		p.putAll(WebSupport.params(more));
		WebSupport.Response r = WebSupport.post(admin(), "/" + action + ".action", p);
		assertEquals(r.toString(), 200, r.status);
		return r.body;
	}

	/**
	 * A report as its page runs it (jq-grid): initial, search with the conditions, the grid's model and
	 * its data; answers the rows of the data, as maps of the grid's columns.
	 */
	@SuppressWarnings("unchecked")
	public static List<Map<String, Object>> report(String action, Object... conditions) throws Throwable {
		op(action, "initial", "virtual", "true");
		Map<String, Object> search = WebSupport.params("isUiEvent", "true");
		search.putAll(WebSupport.params(conditions));
		String found = op(action, "search", search.entrySet().stream().flatMap(e -> java.util.stream.Stream.of(e.getKey(), e.getValue())).toArray());
		if (!found.contains("\"errors\":[]")) {
			throw new AssertionError(found);
		}
		Map<String, String> fields = new java.util.LinkedHashMap<String, String>();
		fields.put("operation", "getJqGridModel");
		fields.put("activitycode", action);
		fields.put("isAjaxEvent", "true");
		fields.put("tagParams", "{\"pager\":\"pager\",\"property\":\"\",\"edit\":false,\"treeGrid\":false}");
		WebSupport.upload(admin(), "/" + action + ".action", fields, null, null, null);
		Map<String, Object> get = WebSupport.params(conditions);
		get.put("isAjaxEvent", "true");
		String data = op(action, "getJqGridData", get.entrySet().stream().flatMap(e -> java.util.stream.Stream.of(e.getKey(), e.getValue())).toArray());
		Map<String, Object> json = new com.fasterxml.jackson.databind.ObjectMapper().readValue(data, Map.class);
		if (!json.containsKey("rows")) {
			throw new AssertionError(action + ": " + data);
		}
		return (List<Map<String, Object>>) json.get("rows");
	}

	/** The rows of a form's edit grid as its page reads them: the grid's model, then its data. */
	public static JSONArray gridRows(String action, String property) throws Throwable {
		Map<String, String> fields = new LinkedHashMap<String, String>();
		fields.put("operation", "getJqGridModel");
		fields.put("activitycode", action);
		fields.put("isAjaxEvent", "true");
		fields.put("tagParams", "{\"pager\":\"pager\",\"property\":\"" + property + "\",\"edit\":true,\"treeGrid\":false}");
		WebSupport.upload(admin(), "/" + action + ".action", fields, null, null, null);
		return JSONObject.fromObject(op(action, "getJqGridData", "property", property, "isAjaxEvent", "true")).getJSONArray("rows");
	}

	/** A screen's operation posted as a multipart form, as its page posts the grid's model and the form with its grid's lines. */
	public static String multipart(String action, String operation, String... more) throws Throwable {
		Map<String, String> fields = new LinkedHashMap<String, String>();
		fields.put("operation", operation);
		fields.put("activitycode", action);
		for (int i = 0; i < more.length; i += 2) {
			fields.put(more[i], more[i + 1]);
		}
		return WebSupport.upload(admin(), "/" + action + ".action", fields, null, null, null).body;
	}

	/** Saves the form with the grid's rows as its page posts them; the error shown, or null. */
	public static String saveWithGrid(String action, String property, JSONArray lines, String... more) throws Throwable {
		Map<String, String> fields = new LinkedHashMap<String, String>();
		fields.put("operation", "save");
		fields.put("activitycode", action);
		for (int i = 0; i < more.length; i += 2) {
			fields.put(more[i], more[i + 1]);
		}
		fields.put("JsonDataSrc_" + property, lines.toString());
		return error(WebSupport.upload(admin(), "/" + action + ".action", fields, null, null, null).body);
	}

	/** The rows' columns, numbers rounded, rows parted by |. */
	public static String values(List<Map<String, Object>> rows, String columns) {
		StringBuilder s = new StringBuilder();
		for (Map<String, Object> row : rows) {
			String[] names = columns.split(" ");
			for (int i = 0; i < names.length; i++) {
				String text = row.get(names[i]) == null ? "-" : String.valueOf(row.get(names[i])).replace(",", "");
				s.append(i > 0 ? " " : s.length() == 0 ? "" : "|").append(text.matches("-?[0-9.]+") ? String.valueOf(Math.round(Double.parseDouble(text))) : text);
			}
		}
		return s.toString();
	}

	/** A subscription (type 2) of the room for the opportunity, with payment mode P30PM1 and its plan, saved as the voucher. */
	public static void subscribed(String room, String opp, String voucherID) throws Throwable {
		op("A_SubscribeV", "create", "room", room, "saleOpporOid", opp, "type", "2");
		op("A_SubscribeV", "changePaymentMode", "isUiEvent", "true", "model.oprValueObject.paymentMode", "P30PM1");
		op("A_SubscribeV", "generatePaymentPlan", "isUiEvent", "true");
		assertNull(error(op("A_SubscribeV", "save", "model.oprValueObject.voucherID", voucherID)));
	}

	/** The first error message of a page, null if it shows none. */
	public static String error(String page) {
		int i = page.indexOf("<ul class=\"errors\">");
		return i < 0 ? null : page.substring(i + 23, page.indexOf("</li>", i));
	}

	public static List<List<Object>> rows(String sql, Object... args) throws Exception {
		@SuppressWarnings("unchecked")
		List<List<Object>> rs = ((BfpDao) StartSupport.bean("bfpDao")).findBySQL(sql, args);
		return rs;
	}

	public static List<Object> row(String sql, Object... args) throws Exception {
		List<List<Object>> rs = rows(sql, args);
		return rs == null || rs.isEmpty() ? null : rs.get(0);
	}

	public static Object one(String sql, Object... args) throws Exception {
		List<Object> r = row(sql, args);
		return r == null ? null : r.get(0);
	}
}
