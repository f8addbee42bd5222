package org.evlaren.system.systemsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.PasswordSecurityUtil;
import org.evlaren.start.StartSupport;
import org.evlaren.start.WebSupport;
import org.evlaren.system.Screens;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Encrypt;
import org.junit.BeforeClass;
import org.junit.Test;

import com.opensymphony.xwork.ActionContext;

/**
 * System parameters and base data: the parameters' screen shows the settings of the
 * settings files; tax rates are kept once per company, name and rate.
 */
public class SystemSettingsTest {

	@BeforeClass
	public static void start() throws Throwable {
		WebSupport.start();
	}

	@Test
	public void parametersScreenShowsTheSettingsFiles() throws Throwable {
		String page = Screens.open("SystemParameters").body;
		assertTrue(page, page.contains("系统参数") && page.contains("lines_systemParametersDetailLine"));
		// the parameters' lines: one per setting of hwtsystem.properties, with its value
		String lines = Screens.post("SystemParameters", "initialDetail", "property", "systemParametersDetailLine").body;
		assertTrue(lines, lines.contains("xssFilter") && lines.contains("loginPage"));
	}

	@Test
	public void taxRatesAreKeptOncePerNameAndRate() throws Throwable {
		Screens.open("Taxs");
		for (String[] tax : new String[][] { { "TX-13", "0.13" }, { "TX-9", "0.09" } }) {
			Screens.post("Taxs", "create");
			Screens.post("Taxs", "save", "model.oprValueObject.code", tax[0], "model.oprValueObject.name", "增值税",
					"model.oprValueObject.incomeRates", tax[1]);
		}
		assertEquals(Arrays.asList((Object) new BigDecimal("0.0900000000"), new BigDecimal("0.1300000000")),
				Screens.column("select FINCOMERATES from TTAXS where FCODE like 'TX-%' order by FINCOMERATES"));
		Screens.post("Taxs", "create");
		String refused = Screens.post("Taxs", "save", "model.oprValueObject.code", "TX-13B", "model.oprValueObject.name", "增值税",
				"model.oprValueObject.incomeRates", "0.13").body;
		assertTrue(refused, refused.contains("增值税的税率值0.13已存在,请核实!"));
		assertEquals(2, ((Number) Screens.value("select count(*) from TTAXS where FCODE like 'TX-%'")).intValue());
	}

	/**
	 * Personal settings: the administrator enables the system parameter skin in the grid of PersonalSettings and saves; user
	 * W11R2U sets his own skin on PersonalProperties; in his later session SystemParametersUtil.getValue gives his value, the
	 * administrator's gives the system's. Before, the template's settings (the enabled parameters) were not stored, so a later
	 * session read no setting and no personal value applied.
	 */
	@Test
	public void personalValueWinsInTheUsersLaterSession() throws Throwable {
		Object before = Screens.value("select FSETTINGS from TPERSONALPROPERTIESTEMPLATE where FOID = 'PersonalProperties'");
		boolean existed = Screens.value("select FOID from TPERSONALPROPERTIESTEMPLATE where FOID = 'PersonalProperties'") != null;
		user("W11R2_USER", "W11R2U", "W11R2_STAFF");
		try {
			enableSkin();
			WebSupport.Client user = WebSupport.signIn("W11R2U", "W11R2U");
			WebSupport.post(user, "/PersonalProperties.action", WebSupport.params("operation", "initial", "activitycode", "PersonalProperties"));
			WebSupport.post(user, "/PersonalProperties.action", WebSupport.params("operation", "save", "activitycode", "PersonalProperties",
					"system.skin", "w11r2skin"));

			assertEquals(Arrays.asList("w11r2skin", "default"), Arrays.asList(skinOf("W11R2U"), skinOf("admin")));
		} finally {
			restoreTemplate(before, existed);
		}
	}

	/**
	 * The administrator sets a user's personal value on ManageUserProperties (the user chosen by userOid): it wins in that
	 * user's later session once the template enables the parameter.
	 */
	@Test
	public void managedValueWinsInTheUsersLaterSession() throws Throwable {
		Object before = Screens.value("select FSETTINGS from TPERSONALPROPERTIESTEMPLATE where FOID = 'PersonalProperties'");
		boolean existed = Screens.value("select FOID from TPERSONALPROPERTIESTEMPLATE where FOID = 'PersonalProperties'") != null;
		user("W11R2_MUSER", "W11R2M", "W11R2_MSTAFF");
		try {
			enableSkin();
			Screens.open("ManageUserProperties");
			Screens.post("ManageUserProperties", "save", "userOid", "W11R2_MUSER", "system.skin", "w11r2managed");

			assertEquals(Arrays.asList("w11r2managed", "default"), Arrays.asList(skinOf("W11R2M"), skinOf("admin")));
		} finally {
			restoreTemplate(before, existed);
		}
	}

	/** A user of his own (administrator flag, as the suite's users) with his staff member. */
	private static void user(String oid, String code, String staff) throws Exception {
		Screens.sql("INSERT INTO TSYSCORESTAFF (TOID, TCODE, TNAME, TSTATUS, TCOMPANYOID) VALUES (?, ?, 'W11R2个人', 3, '_DefaultCompanyOId')", staff, staff);
		Screens.sql("INSERT INTO TUSER (FOID, FCODE, FNAME, FPASSWORD, FADMIN, FFORBID, FUPDATEPASSWORD, FLOCALE, FTYPE, FSTATUS, FCOMPANYOID, FSTAFF, FVALIDCODE)"
				+ " VALUES (?, ?, 'W11R2个人', ?, 1, 0, 0, 1, 0, 3, '_DefaultCompanyOId', ?, ?)", oid, code, PasswordSecurityUtil.encrypt(code), staff,
				Encrypt.getMD5(oid + "-init"));
	}

	/**
	 * The administrator enables one parameter and leaves skin unticked in the grid of PersonalSettings, skin posted "false" as
	 * the check box column posts it: the template's settings hold the one and not skin. Before, the column was a text column
	 * (7), and the posted "false" was set through OGNL as true.
	 */
	@Test
	public void skinUnsetInTheGridOfPersonalSettings() throws Throwable {
		Object before = Screens.value("select FSETTINGS from TPERSONALPROPERTIESTEMPLATE where FOID = 'PersonalProperties'");
		boolean existed = Screens.value("select FOID from TPERSONALPROPERTIESTEMPLATE where FOID = 'PersonalProperties'") != null;
		try {
			Screens.open("PersonalSettings");
			Map<String, String> fields = new LinkedHashMap<String, String>();
			fields.put("operation", "getJqGridModel");
			fields.put("activitycode", "PersonalSettings");
			fields.put("isAjaxEvent", "true");
			fields.put("tagParams", "{\"property\":\"personalPropertiesTemplateDetail\",\"edit\":true,\"readOnly\":false}");
			WebSupport.upload(Screens.client(), "/PersonalSettings.action", fields, null, null, null);
			JSONArray rows = JSONObject.fromObject(Screens.ajax("PersonalSettings", "getJqGridData", "property", "personalPropertiesTemplateDetail"))
					.getJSONArray("rows");
			JSONArray posted = new JSONArray();
			String other = null;
			for (int i = 0; i < rows.size(); i++) {
				JSONObject row = rows.getJSONObject(i);
				if ("skin".equals(row.get("propertyName"))) {
					row.put("enable", "false");
					posted.add(row);
				} else if (other == null) {
					other = row.get("propertyCode") + "." + row.get("propertyName");
					row.put("enable", "true");
					posted.add(row);
				}
			}
			assertEquals(rows.toString(), 2, posted.size());
			fields = new LinkedHashMap<String, String>();
			fields.put("operation", "save");
			fields.put("activitycode", "PersonalSettings");
			fields.put("JsonDataSrc_personalPropertiesTemplateDetail", posted.toString());
			WebSupport.upload(Screens.client(), "/PersonalSettings.action", fields, null, null, null);
			String settings = String.valueOf(Screens.value("select FSETTINGS from TPERSONALPROPERTIESTEMPLATE where FOID = 'PersonalProperties'"));
			assertEquals(settings, Arrays.asList(true, false), Arrays.asList(settings.contains(other), settings.contains("system.skin")));
		} finally {
			restoreTemplate(before, existed);
		}
	}

	/** The administrator enables skin in the grid of PersonalSettings (its rows as the page reads them) and saves. */
	private static void enableSkin() throws Throwable {
		Screens.open("PersonalSettings");
		Map<String, String> fields = new LinkedHashMap<String, String>();
		fields.put("operation", "getJqGridModel");
		fields.put("activitycode", "PersonalSettings");
		fields.put("isAjaxEvent", "true");
		fields.put("tagParams", "{\"property\":\"personalPropertiesTemplateDetail\",\"edit\":true,\"readOnly\":false}");
		WebSupport.upload(Screens.client(), "/PersonalSettings.action", fields, null, null, null);
		JSONArray rows = JSONObject.fromObject(Screens.ajax("PersonalSettings", "getJqGridData", "property", "personalPropertiesTemplateDetail"))
				.getJSONArray("rows");
		JSONArray posted = new JSONArray();
		for (int i = 0; i < rows.size(); i++) {
			JSONObject row = rows.getJSONObject(i);
			if ("skin".equals(row.get("propertyName"))) {
				row.put("enable", "true");
				posted.add(row);
			}
		}
		assertEquals(rows.toString(), 1, posted.size());
		fields = new LinkedHashMap<String, String>();
		fields.put("operation", "save");
		fields.put("activitycode", "PersonalSettings");
		fields.put("JsonDataSrc_personalPropertiesTemplateDetail", posted.toString());
		WebSupport.upload(Screens.client(), "/PersonalSettings.action", fields, null, null, null);
	}

	/** The global template as it was: its settings, or no template. */
	private static void restoreTemplate(Object before, boolean existed) throws Exception {
		Screens.sql("update TPERSONALPROPERTIESTEMPLATE set FSETTINGS = ? where FOID = 'PersonalProperties'", before);
		if (!existed) {
			Screens.sql("delete from TPERSONALPROPERTIESTEMPLATEDETAIL where FPARENT = 'PersonalProperties'");
			Screens.sql("delete from TPERSONALPROPERTIESTEMPLATE where FOID = 'PersonalProperties'");
		}
	}

	/** The system parameter skin in a new session of the user (signed in through logIn). */
	private static String skinOf(String user) throws Throwable {
		StartSupport.Session session = StartSupport.signIn(user, user);
		ActionContext previous = ActionContext.getContext();
		try {
			ActionContext.setContext(new ActionContext(new HashMap()));
			ActionContext.getContext().setSession(session.attributes);
			return SystemParametersUtil.getInstance().getValue("system", "skin");
		} finally {
			ActionContext.setContext(previous);
		}
	}
	/**
	 * The parameters' form saved with its grid as received, one value typed (watermark W7R6MARK): hwtsystem.properties is
	 * written again from the grid's lines, with the typed value and the others kept, and the parameters read from the files
	 * give the new value. The file's content is put back afterwards.
	 */
	@Test
	public void parametersSavedFromTheirGridAreWrittenToTheSettingsFile() throws Throwable {
		java.io.File file = new java.io.File(SystemParametersUtil.getPropertiesPath("hwtsystem"));
		java.io.File blank = new java.io.File(SystemParametersUtil.getPropertiesPath(""));
		boolean blankExisted = blank.exists();
		byte[] before = java.nio.file.Files.readAllBytes(file.toPath());
		try {
			Screens.open("SystemParameters");
			Map<String, String> fields = new LinkedHashMap<String, String>();
			fields.put("operation", "getJqGridModel");
			fields.put("activitycode", "SystemParameters");
			fields.put("isAjaxEvent", "true");
			fields.put("tagParams", "{\"property\":\"systemParametersDetailLine\",\"edit\":true,\"readOnly\":false}");
			WebSupport.upload(Screens.client(), "/SystemParameters.action", fields, null, null, null);
			JSONArray rows = JSONObject.fromObject(Screens.ajax("SystemParameters", "getJqGridData", "property", "systemParametersDetailLine", "pageSize",
					"1000")).getJSONArray("rows");
			for (int i = 0; i < rows.size(); i++) {
				if ("watermark".equals(rows.getJSONObject(i).get("key"))) {
					rows.getJSONObject(i).put("value", "W7R6MARK");
				}
			}
			fields = new LinkedHashMap<String, String>();
			fields.put("operation", "save");
			fields.put("activitycode", "SystemParameters");
			fields.put("JsonDataSrc_systemParametersDetailLine", rows.toString());
			WebSupport.upload(Screens.client(), "/SystemParameters.action", fields, null, null, null);
			String written = new String(java.nio.file.Files.readAllBytes(file.toPath()), "UTF-8");
			assertTrue(written, written.contains("watermark=W7R6MARK") && written.contains("xssFilter=true") && written.contains("loginPage=login"));
			SystemParametersUtil.getInstance().getSystemParameters();
			assertEquals("W7R6MARK", SystemParametersUtil.getInstance().getValue("system", "watermark"));
		} finally {
			java.nio.file.Files.write(file.toPath(), before);
			if (!blankExisted) {
				blank.delete();
			}
			SystemParametersUtil.getInstance().getSystemParameters();
		}
	}
	/**
	 * PortalSetting: the administrator keeps a staff member's portal setting (its task tab) as the page posts it (vo_json); the
	 * setting is read back by its staff, and the staff's user gets its task tab in his portal settings.
	 */
	@Test
	public void portalSettingOfAStaffGivesItsUserTheTaskTab() throws Throwable {
		user("W7R6_PUSER", "W7R6PU", "W7R6_PSTAFF");
		Screens.open("VirtualMain&nodeCode=MENU_PortalSetting%24PortalSetting");
		String node = "MENU_PortalSetting$PortalSetting";
		Map<String, String> fields = new LinkedHashMap<String, String>();
		fields.put("operation", "save");
		fields.put("activitycode", "VirtualMain");
		fields.put("nodeCode", node);
		fields.put("vo_json", "{\"ableOid\":\"W7R6_PSTAFF\",\"ableMetaValue\":\"StaffVO\",\"setting\":\"{\\\"taskTab\\\":\\\"W7R6TAB\\\"}\",\"oprStatus\":1}");
		WebSupport.upload(Screens.client(), "/PortalSetting.action", fields, null, null, null);
		assertEquals("StaffVO|W7R6_PSTAFF", Screens.value("select concat(FAUTHORIZABLEMETAVALUE, '|', FAUTHORIZABLEOID) from TPORTALSETTING"
				+ " where FABLEOID = 'W7R6_PSTAFF'"));
		String kept = WebSupport.post(Screens.client(), "/PortalSetting.action", WebSupport.params("operation", "getSettingByAbleOid", "activitycode",
				"VirtualMain", "nodeCode", node, "isAjaxEvent", "true", "oid", "W7R6_PSTAFF", "type", "StaffVO")).body;
		assertTrue(kept, kept.contains("W7R6TAB"));
		WebSupport.Client user = WebSupport.signIn("W7R6PU", "W7R6PU");
		String settings = WebSupport.post(user, "/PortalSetting.action", WebSupport.params("operation", "getUserPortalSettingsAjax", "activitycode",
				"VirtualMain", "nodeCode", node, "isAjaxEvent", "true")).body;
		assertTrue(settings, settings.contains("\"taskTabs\":[\"W7R6TAB\"]"));
	}

	/**
	 * A user with no staff member and no roles gets no one's portal setting: before, the query lost its filter and merged
	 * every setting of the system (here a staff member's task tab) into his.
	 */
	@Test
	public void aUserWithoutStaffOrRolesGetsNoOnesPortalSetting() throws Throwable {
		Screens.sql("INSERT INTO TPORTALSETTING (FOID, FABLEMETAVALUE, FABLEOID, FSETTING) VALUES ('W82G_PS', 'StaffVO', 'W82G_STAFF', ?)",
				"{\"taskTab\":\"W82GTAB\"}");
		Screens.sql("INSERT INTO TUSER (FOID, FCODE, FNAME, FPASSWORD, FADMIN, FFORBID, FUPDATEPASSWORD, FLOCALE, FTYPE, FSTATUS, FCOMPANYOID, FVALIDCODE)"
				+ " VALUES ('W82G_USER', 'W82GU', 'W82G个人', ?, 1, 0, 0, 1, 0, 3, '_DefaultCompanyOId', ?)", PasswordSecurityUtil.encrypt("W82GU"),
				Encrypt.getMD5("W82G_USER-init"));
		WebSupport.Client user = WebSupport.signIn("W82GU", "W82GU");
		String settings = WebSupport.post(user, "/PortalSetting.action", WebSupport.params("operation", "getUserPortalSettingsAjax", "activitycode",
				"VirtualMain", "nodeCode", "MENU_PortalSetting$PortalSetting", "isAjaxEvent", "true")).body;
		assertEquals("{}", settings.trim());
	}
}
