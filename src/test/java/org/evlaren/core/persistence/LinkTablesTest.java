package org.evlaren.core.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.net.URLDecoder;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.evlaren.common.util.PasswordSecurityUtil;
import org.evlaren.start.StartSupport;
import org.evlaren.start.WebSupport;
import org.evlaren.web.utils.Encrypt;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Sets of other value objects kept in link tables: each job's screen fills the set (its
 * picker's choice posted with the form, or the job's own code), saves, and the job reads the set back
 * from the saved value object. Every row is of the company WER7C and its administrator wer7admin.
 */
public class LinkTablesTest {

	static final String CO = "WER7C";

	private static WebSupport.Client admin;

	@BeforeClass
	public static void company() throws Throwable {
		WebSupport.start();
		sql("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('WER7C', 'WER7C', 'WER7公司', '9907', 1, 0, 3, 'WER7C'),"
				+ " ('WER7D', 'WER7D', 'WER7工程部', '99070001', 2, 1, 3, 'WER7C'), ('WER7D2', 'WER7D2', 'WER7成本部', '99070002', 2, 1, 3, 'WER7C')");
		for (int i = 1; i <= 3; i++) {
			sql("INSERT INTO TSYSCORESTAFF (TOID, TCODE, TNAME, TDEPARTMENTOID, TSTATUS, TCOMPANYOID) VALUES (?, ?, ?, 'WER7D', 3, ?)", "WER7S" + i, "WER7S" + i,
					"WER7员工" + i, CO);
		}
		sql("INSERT INTO TUSER (FOID, FCODE, FNAME, FPASSWORD, FADMIN, FFORBID, FUPDATEPASSWORD, FLOCALE, FTYPE, FSTATUS, FCOMPANYOID, FSTAFF, FVALIDCODE)"
				+ " VALUES ('WER7U', 'wer7admin', 'WER7管理员', ?, 1, 0, 0, 1, 0, 3, ?, 'WER7S1', ?)", PasswordSecurityUtil.encrypt("wer7admin"), CO,
				Encrypt.getMD5("WER7U-init"));
		for (int i = 1; i <= 2; i++) {
			sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, 1, 3, ?)", "WER7P" + i, "WER7-P" + i, "WER7项目" + i, CO);
			sql("INSERT INTO TPROJECTAUTHORIZE (FOID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES (?, ?, 3, ?)", "WER7PA" + i, "WER7P" + i, CO);
			sql("INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES (?, 'WER7S1')", "WER7PA" + i);
		}
		admin = WebSupport.signIn("wer7admin", "wer7admin");
		assertNotNull("wer7admin signs in through logIn", admin);
	}

	/**
	 * 034 portal settings: a staff member's portal shows the menus chosen for its board; the setting
	 * saved from the page's JSON is read back by the page (before: the board's menus were lost).
	 */
	@Test
	public void portalBoardMenus() throws Throwable {
		String json = "{\"ableOid\":\"WER7S2\",\"ableMetaValue\":\"StaffVO\",\"setting\":\"{}\",\"oprStatus\":1,\"broadMenus\":[{\"oid\":\"MENU_PortalSetting\"},{\"oid\":\"MENU_ContractSettings\"}]}";
		virtual("PortalSetting", "initial");
		assertEquals(null, error(multipart("VirtualMain", "PortalSetting", "save", "vo_json", json)));
		String back = virtual("PortalSetting", "getSettingByAbleOid", "isAjaxEvent", "true", "oid", "WER7S2", "type", "StaffVO");
		assertTrue(back, back.contains("\"MENU_PortalSetting\"") && back.contains("\"MENU_ContractSettings\""));
		assertEquals("[MENU_ContractSettings, MENU_PortalSetting]", column("select r.FMENU from TPORTALSETTING s join TPORTALSETTING_BROADMENUS r"
				+ " on r.FPORTALSETTING = s.FOID where s.FABLEOID = 'WER7S2' order by r.FMENU"));
	}

	/**
	 * 014 contract settings of the company: the projects and partners the payment rules and the product
	 * share name, picked on the form and saved; opened again, the product share runs over the chosen
	 * projects (before: "请先选择需要产品分摊的项目！", the projects were lost).
	 */
	@Test
	public void contractSettingsProjectsAndPartners() throws Throwable {
		sql("INSERT INTO TPROJECTPARTNER (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('WER7PP', 'WER7-PP', 'WER7合作方', 3, ?)", CO);
		open("ContractSettings");
		String[][] picks = { { "productAutoShareProject", "Project", "WER7P1" }, { "contractPaymentProject", "Project", "WER7P2" },
				{ "noContractPaymentProject", "Project", "WER7P1" }, { "contractPaymentAPartner", "ProjectPartner", "WER7PP" },
				{ "noContractPaymentAPartner", "ProjectPartner", "WER7PP" } };
		List<Object> form = new ArrayList<Object>();
		for (String[] p : picks) {
			pick("ContractSettings", p[1], p[0], p[2]);
			form.add("model.oprValueObject." + p[0]);
			form.add(p[2]);
		}
		assertEquals(null, error(op("ContractSettings", "save", form.toArray())));
		String settings = (String) value("select FOID from TCONTRACTSETTINGS where FCOMPANYOID = ?", CO);
		assertEquals("[WER7P1, WER7P2, WER7P1, WER7PP, WER7PP]", column("select FPROJECT from TCONTRACTSETTINGS_PRODUCTAUTOSHAREPROJECT where FCONTRACTSETTINGS = ?"
				+ " union all select FPROJECT from TCONTRACTSETTINGS_CONTRACTPAYMENTPROJECT where FCONTRACTSETTINGS = ?"
				+ " union all select FPROJECT from TCONTRACTSETTINGS_NOCONTRACTPAYMENTPROJECT where FCONTRACTSETTINGS = ?"
				+ " union all select FPROJECTPARTNER from TCONTRACTSETTINGS_CONTRACTPAYMENTAPARTNER where FCONTRACTSETTINGS = ?"
				+ " union all select FPROJECTPARTNER from TCONTRACTSETTINGS_NOCONTRACTPAYMENTAPARTNER where FCONTRACTSETTINGS = ?", settings, settings, settings,
				settings, settings));
		open("ContractSettings");
		assertEquals("{\"returnValue\":true,\"errors\":[]}", op("ContractSettings", "productAutoShare").trim());
	}

	/**
	 * 015/019 cost and finance settings: the staff the project parameters warn of costs over the
	 * standard, and the group accounts a cash-flow item's outflow sums; picked, saved, opened again.
	 */
	@Test
	public void costWarningStaffAndCashOutflowAccounts() throws Throwable {
		// the screen opens the default company's parameters: the company's own are opened by choosing the company
		open("ProjectParam");
		op("ProjectParam", "initial");
		pick("ProjectParam", "Company", "company", CO);
		op("ProjectParam", "changeCompany");
		pick("ProjectParam", "Staff", "costWarnStaff", "WER7S2");
		pick("ProjectParam", "Staff", "costWarnStaff", "WER7S3");
		assertEquals(null, save("ProjectParam", "warnscale", "80", "costWarnStaff", "WER7S2,WER7S3"));
		assertEquals("[WER7S2, WER7S3]", column("select r.FSTAFF from TPROJECTPARAM p join TPROJECTPARAM_COSTWARNSTAFF r on r.FPROJECTPARAM = p.FOID"
				+ " where p.FCOMPANYOID = ? order by 1", CO));

		sql("INSERT INTO TGROUPACCOUNT (FOID, FNAME, FSTATUS, FCOMPANYOID) VALUES ('WER7GA', 'WER7科目表', 3, ?)", CO);
		sql("INSERT INTO TGROUPACCOUNTLINE (FOID, FPARENT, FACCTCODE, FACCTNAME, FSTRUID, FLEAF, FISENABLE, FSTATUS, FCOMPANYOID) VALUES"
				+ " ('WER7GAL', 'WER7GA', '5001', 'WER7开发成本', '9907', 1, 1, 3, ?)", CO);
		open("CashflowItems");
		op("CashflowItems", "create", "createType", "1");
		pick("CashflowItems", "GroupAccountLine", "outSource", "WER7GAL");
		assertEquals(null, save("CashflowItems", "code", "WER7-CF1", "name", "WER7购买支出", "type", "2", "outSource", "WER7GAL"));
		String item = (String) value("select FOID from TCASHFLOWITEMS where FCODE = 'WER7-CF1'");
		assertEquals("1 行", reopened("CashflowItems", item, "outSource"));
		assertEquals("[WER7GAL]", column("select FGROUPACCOUNTLINE from TCASHFLOWITEMS_OUTSOURCE where FCASHFLOWITEMS = ?", item));
	}

	/**
	 * 018 engineering: a control process's preceding processes (which the checks of later processes
	 * read) and the people a repair feedback is messaged to; picked, saved, opened again.
	 */
	@Test
	public void precedingProcessesAndRepairPeople() throws Throwable {
		sql("INSERT INTO TCONTROLPROCESS (FOID, FVOUCHERID, FNAME, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('WER7CP1', 'WER7-CP1', 'WER7基础', 'WER7P1', 3, ?),"
				+ " ('WER7CP2', 'WER7-CP2', 'WER7主体', 'WER7P1', 1, ?)", CO, CO);
		open("ControlProcess");
		op("ControlProcess", "modify", "oid", "WER7CP2");
		pick("ControlProcess", "ControlProcess", "preTask", "WER7CP1");
		assertEquals(null, save("ControlProcess", "preTask", "WER7CP1"));
		assertEquals("1 行", reopened("ControlProcess", "WER7CP2", "preTask"));
		assertEquals("[WER7CP1]", column("select FPRETASK from TCONTROLPROCESS_PRETASK where FCONTROLPROCESS = 'WER7CP2'"));

		sql("INSERT INTO TREPAIRNOTICE (FOID, FVOUCHERID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('WER7RN', 'WER7-RN1', 'WER7P1', 3, ?)", CO);
		open("RepairNotice");
		open("RepairFeedback");
		op("RepairFeedback", "create", "flag", "repairNotice", "noticeOid", "WER7RN");
		pick("RepairFeedback", "Staff", "repairPeople", "WER7S2");
		pick("RepairFeedback", "Staff", "repairPeople", "WER7S3");
		assertEquals(null, save("RepairFeedback", "voucherID", "WER7-RF1", "remark", "WER7已整改", "repairPeople", "WER7S2,WER7S3"));
		String feedback = (String) value("select FOID from TREPAIRFEEDBACK where FVOUCHERID = 'WER7-RF1'");
		assertEquals("2 行", reopened("RepairFeedback", feedback, "repairPeople"));
	}

	/**
	 * 026 office: a work result's responsible people, and the staff the company's log rule shares
	 * work logs with (scope 10); picked, saved, opened again (the rule by a new create, which opens the
	 * company's rule).
	 */
	@Test
	public void workResultPeopleAndLogShareStaff() throws Throwable {
		open("BusinessWorkResult");
		op("BusinessWorkResult", "create");
		pick("BusinessWorkResult", "Staff", "person", "WER7S2");
		assertEquals(null, save("BusinessWorkResult", "voucherID", "WER7-BR1", "businessName", "WER7成果", "person", "WER7S2"));
		String result = (String) value("select FOID from TBUSINESSWORKRESULT where FVOUCHERID = 'WER7-BR1'");
		assertEquals("1 行", reopened("BusinessWorkResult", result, "person"));

		open("LogRulesSetting");
		op("LogRulesSetting", "create");
		pick("LogRulesSetting", "Staff", "shareStaff", "WER7S2");
		pick("LogRulesSetting", "Staff", "shareStaff", "WER7S3");
		assertEquals(null, save("LogRulesSetting", "shareScope", "10,", "shareStaff", "WER7S2,WER7S3"));
		assertEquals("2 行", shown(op("LogRulesSetting", "create"), "shareStaff"));
		assertEquals("[WER7S2, WER7S3]", column("select r.FSTAFF from TLOGRULESSETTING s join TLOGRULESSETTING_SHARESTAFF r on r.FLOGRULESSETTING = s.FOID"
				+ " where s.FCOMPANYOID = ? order by 1", CO));
	}

	/**
	 * 030 purchases: a programme's product types (the procurement book shows them) and the business
	 * items of a decided tender; picked, saved, opened again.
	 */
	@Test
	public void programmeProductTypesAndTenderItems() throws Throwable {
		sql("INSERT INTO TSUPPLYTYPE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('WER7ST1', 'WER7-ST1', 'WER7涂料', '9907', 1, 3, ?),"
				+ " ('WER7ST2', 'WER7-ST2', 'WER7石材', '99070001', 1, 3, ?)", CO, CO);
		sql("INSERT INTO TPURCHASEPROGRAMME (FOID, FVOUCHERID, FNEEDNAME, FSTATUS, FCOMPANYOID) VALUES ('WER7PG', 'WER7-FA1', 'WER7外墙采购', 1, ?)", CO);
		open("PurchaseProgramme");
		op("PurchaseProgramme", "modify", "oid", "WER7PG");
		pick("PurchaseProgramme", "SupplyType", "productType", "WER7ST1");
		pick("PurchaseProgramme", "SupplyType", "productType", "WER7ST2");
		assertEquals(null, save("PurchaseProgramme", "productType", "WER7ST1,WER7ST2"));
		assertEquals("2 行", reopened("PurchaseProgramme", "WER7PG", "productType"));

		sql("INSERT INTO TBIZITEM (FOID, FVOUCHERID, FTITLE, FSTATUS, FCOMPANYOID) VALUES ('WER7BI', 'WER7-FY1', 'WER7检测费', 3, ?)", CO);
		sql("INSERT INTO TDECIDEMARKED (FOID, FVOUCHERID, FPURCHASEPROGRAMME, FSTATUS, FCOMPANYOID) VALUES ('WER7DM', 'WER7-DB1', 'WER7PG', 1, ?)", CO);
		open("DecideMarkedStick");
		op("DecideMarkedStick", "modify", "oid", "WER7DM");
		pick("DecideMarkedStick", "BizItem", "bizItems", "WER7BI");
		assertEquals(null, save("DecideMarkedStick", "bizItems", "WER7BI"));
		assertEquals("1 行", reopened("DecideMarkedStick", "WER7DM", "bizItems"));
	}

	/**
	 * 004 room reservation: two rooms reserved (status 3) and the reservation cancelled from its list;
	 * the cancel reads the saved reservation's rooms and puts them back on sale (status 2; before:
	 * the rooms were lost with the save and stayed reserved).
	 */
	@Test
	public void cancelledReservationReleasesItsRooms() throws Throwable {
		sql("INSERT INTO TBUILDING (FOID, FCODE, FNAME, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('WER7B', 'WER7-B', 'WER7楼', 'WER7P1', 3, ?)", CO);
		sql("INSERT INTO TROOM (FOID, FCODE, FNAME, FPROJECT, FBUILDING, FLAYERNO, FUNITNO, FROOMSTATUS, FBUILDAREA, FBUILDPRICE, FAMOUNT, FWHETHERSALE,"
				+ " FSTATUS, FCOMPANYOID) VALUES ('WER7R1', 'WER7-101', '101', 'WER7P1', 'WER7B', 1, 1, 2, 100, 10000, 1000000, true, 3, ?),"
				+ " ('WER7R2', 'WER7-102', '102', 'WER7P1', 'WER7B', 1, 1, 2, 90, 10000, 900000, true, 3, ?)", CO, CO);
		open("RoomReserve");
		op("RoomReserve", "create", "roomOids", "WER7R1,WER7R2");
		assertEquals(null, save("RoomReserve", "voucherID", "WER7-YL1"));
		String statuses = "select FROOMSTATUS from TROOM where FOID in ('WER7R1', 'WER7R2') order by FOID";
		assertEquals("[3, 3]", column(statuses));
		String reserve = (String) value("select FOID from TROOMRESERVE where FVOUCHERID = 'WER7-YL1'");
		assertEquals("[WER7R1, WER7R2]", column("select FROOMOID from TROOMRESERVEROOM where FROOMRESERVEOID = ? order by 1", reserve));
		open("RoomReserve");
		assertEquals(null, error(op("RoomReserve", "cancel", "oid", reserve)));
		assertEquals("[2, 2]", column(statuses));
	}

	/**
	 * 029/004 sales set-up: a project's intention regions (its save refused for want of a licence; read
	 * from the given link table when the project is opened), an opportunity's intention regions, and a
	 * project's sale parameters' questionnaires and reporting roles; picked, saved, opened again.
	 */
	@Test
	public void projectRegionsAndSaleParameterQuestionnaires() throws Throwable {
		sql("INSERT INTO TCUSTOMERDISTRICT (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('WER7CD', 'WER7-CD', 'WER7滨江区', 3, ?)", CO);
		// the project's save is behind the licence check: its regions stand in the given link table as a licensed save keeps them
		open("Project");
		op("Project", "modify", "oid", "WER7P1");
		pick("Project", "CustomerDistrict", "intentionRegion", "WER7CD");
		assertEquals("license文件未找到!", save("Project", "intentionRegion", "WER7CD"));
		sql("INSERT INTO TPORJECTINTENTIONREGIONREL (FPROJECTOID, FINTENTIONREGIONOID) VALUES ('WER7P1', 'WER7CD')");
		assertEquals("1 行", reopened("Project", "WER7P1", "intentionRegion"));
		// an opportunity of the project: its intention regions picked on its form and saved
		String node = "BFPID000000LFY0001$SaleOpporunity";
		post("SaleOpporunity", "SaleOpporunity", "SaleOpporunity", "create", "nodeCode", node);
		for (String[] p : new String[][] { { "Project", "WER7P1", "project" }, { "CustomerDistrict", "WER7CD", "intentionRegion" } }) {
			post("SaleOpporunity", "SaleOpporunity", "Prompt", "initial", "nodeCode", node, "MClassCode", p[0], "relation", p[2]);
			assertEquals(null, error(post("SaleOpporunity", "SaleOpporunity", "Prompt", "select", "nodeCode", node, "MClassCode", p[0], "oid", p[1], "relation", p[2])));
		}
		assertEquals(null, error(post("SaleOpporunity", "SaleOpporunity", "SaleOpporunity", "save", "nodeCode", node,
				"model.oprValueObject.customer.code", "WER7KH1", "model.oprValueObject.customer.name", "WER7客户", "model.oprValueObject.customer.mobile", "13907000001",
				"model.oprValueObject.intentionRegion", "WER7CD")));
		assertEquals("[WER7CD]", column("select r.FCUSTOMERDISTRICT from TSALEOPPORUNITY o join TCUSTOMER c on c.FOID = o.FCUSTOMER"
				+ " left join TSALEOPPORUNITY_INTENTIONREGION r on r.FSALEOPPORUNITY = o.FOID where c.FCODE = 'WER7KH1'"));

		sql("INSERT INTO TQUESTIONNAIRE (FOID, FNAME, FSTATUS, FCOMPANYOID) VALUES ('WER7Q', 'WER7来访问卷', 3, ?)", CO);
		sql("INSERT INTO TROLE (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('WER7RO', 'WER7-RO', 'WER7报备员', 3, ?)", CO);
		open("A_ProjectSaleParameter");
		op("A_ProjectSaleParameter", "create", "tag", "2");
		pick("A_ProjectSaleParameter", "Project", "project", "WER7P2");
		pick("A_ProjectSaleParameter", "Questionnaire", "questionnAire", "WER7Q");
		pick("A_ProjectSaleParameter", "Role", "reportRole", "WER7RO");
		assertEquals(null, save("A_ProjectSaleParameter", "code", "WER7-SP", "name", "WER7销售参数", "questionnAire", "WER7Q", "reportRole", "WER7RO"));
		String parameter = (String) value("select FOID from TPROJECTSALEPARAMETER where FPROJECT = 'WER7P2'");
		assertEquals("[WER7Q, WER7RO]", column("select FQUESTIONNAIREOID from TPROJECTSALEPARAMETERQUESTIONNAIRE where FPROJECTSALEPARAMETEROID = ?"
				+ " union all select FROLEOID from TPROJECTSALEPARAMETERROLEREL where FPROJECTSALEPARAMETEROID = ?", parameter, parameter));
		open("A_ProjectSaleParameter");
		String form = op("A_ProjectSaleParameter", "modify", "oid", parameter, "tag", "2");
		assertEquals("1 行 1 行", shown(form, "questionnAire") + " " + shown(form, "reportRole"));
	}

	/**
	 * 031 plans: the summary of a project's audited plans takes each plan line's responsible and check
	 * people, cooperating departments and KPI targets (read by the given SQL from the plan line's link
	 * tables) onto its summary lines and saves them in the summary's given link tables, which its list
	 * reads (before: the save dropped all four); the company's plan settings keep the projects of its
	 * three project lists.
	 */
	@Test
	public void planSummaryPeopleAndPlanSettingsProjects() throws Throwable {
		sql("INSERT INTO TPROJECTPLAN (FOID, FNAME, FPLANTYPE, FPROJECT, FRESPONSEDEPART, FSRCVOUCHEROID, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME)"
				+ " VALUES ('WER7PL', 'WER7专项计划', 2, 'WER7P2', 'WER7D', 'WER7PLM', 3, ?, CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)", CO);
		sql("INSERT INTO TPROJECTPLANLINE (FOID, FID, FNAME, FPARENT, FPROJECT, FRESPONSEDEPART, FISLEAF, FPLANTYPE, FOPERATIONSTATUS, FPLANBEGINDATE, FPLANENDDATE,"
				+ " FSTRUID, FSTATUS, FCOMPANYOID) VALUES ('WER7PLL', 'WER7PLL', 'WER7开工', 'WER7PL', 'WER7P2', 'WER7D', 1, 2, 1, DATE '2026-01-01', DATE '2026-02-01',"
				+ " '0001', 3, ?)", CO);
		sql("INSERT INTO TCOMPLANOUTLINEDETAIL (FOID, FTARGETNAME, FID, FSTATUS, FCOMPANYOID) VALUES ('WER7KPI', 'WER7销售额', 1, 3, ?)", CO);
		sql("INSERT INTO TPROJECTPLANLINEDUTYPERSONREL (FPROJECTPLANLINEOID, FSTAFFOID) VALUES ('WER7PLL', 'WER7S2')");
		sql("INSERT INTO TPROJECTPLANLINECHECKPERSONREL (FPROJECTPLANLINEOID, FSTAFFOID) VALUES ('WER7PLL', 'WER7S3')");
		sql("INSERT INTO TPROJECTPLANLINE_DEPART (FPROJECTPLANLINE, FDEPART) VALUES ('WER7PLL', 'WER7D2')");
		sql("INSERT INTO TPROJECTPLANLINECOMPLANOUTLINEDETAILS (FPROJECTPLANLINEOID, FCOMPLANOUTLINEDETAILOID) VALUES ('WER7PLL', 'WER7KPI')");
		open("AuditProjectPlanSummary");
		op("AuditProjectPlanSummary", "create", "company", CO, "project", "WER7P2");
		assertEquals(null, error(op("AuditProjectPlanSummary", "save")));
		String line = (String) value("select FOID from TAUDITPROJECTPLANSUMMARYLINE where FSRCVOUCHERLINEOID = 'WER7PLL'");
		assertEquals("[WER7S2, WER7S3, WER7D2, WER7KPI]", column("select FSTAFFOID from TAUDITPROJECTPLANSUMMARYLINEDUTYPERSONREL where FAUDITPROJECTPLANSUMMARYLINEOID = ?"
				+ " union all select FSTAFFOID from TAUDITPROJECTPLANSUMMARYLINECHECKPERSONREL where FAUDITPROJECTPLANSUMMARYLINEOID = ?"
				+ " union all select FDEPART from TAUDITPROJECTPLANSUMMARYLINE_DEPART where FAUDITPROJECTPLANSUMMARYLINEOID = ?"
				+ " union all select FCOMPLANOUTLINEDETAILOID from TAUDITPROJECTPLANSUMMARYLINECOMPLANOUTLINEDETAILS where FAUDITPROJECTPLANSUMMARYLINEOID = ?",
				line, line, line, line));

		open("PlanManageSystemSet");
		op("PlanManageSystemSet", "initial");
		String[] lists = { "noprojectplan", "projectMonthReportProjects", "unProjectPlanKpiGetScore" };
		List<Object> form = new ArrayList<Object>();
		for (String p : lists) {
			pick("PlanManageSystemSet", "Project", p, "WER7P1");
			pick("PlanManageSystemSet", "Project", p, "WER7P2");
			form.add(p);
			form.add("WER7P1,WER7P2");
		}
		assertEquals(null, save("PlanManageSystemSet", form.toArray()));
		String settings = (String) value("select FOID from TPLANMANAGESYSTEMSET where FCOMPANYOID = ? and FPROJECT is null", CO);
		String reopened = "";
		open("PlanManageSystemSet");
		String page = op("PlanManageSystemSet", "modify", "oid", settings);
		for (String p : lists) {
			reopened += shown(page, p) + " ";
		}
		assertEquals("2 行 2 行 2 行 ", reopened);
	}

	/**
	 * 015 materials check: the purchase orders a site check is made against, picked on its form and
	 * saved; the check opened again, its orders' change reads them for their supplier and materials
	 * (before: the orders were lost, the supplier stayed empty), a material it has a line of listed
	 * once (before: once more as a fresh line of the order).
	 */
	@Test
	public void materialsCheckKeepsItsOrders() throws Throwable {
		sql("INSERT INTO TPROVIDERDIRECTORY (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('WER7PD', 'WER7-PD', 'WER7钢材供应商', 3, ?)", CO);
		sql("INSERT INTO TSUPPLYDEPOSITBILL (FOID, FVOUCHERID, FSUPPLYNAME, FCONTRACTPARTA, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('WER7DB', 'WER7-DH1', 'WER7钢筋订单',"
				+ " 'WER7PD', 'WER7P1', 3, ?)", CO);
		open("SupplyMaterialsCheck");
		op("SupplyMaterialsCheck", "create");
		pick("SupplyMaterialsCheck", "Project", "project", "WER7P1");
		pick("SupplyMaterialsCheck", "SupplyDepositBill", "orderIds", "WER7DB");
		assertEquals(null, save("SupplyMaterialsCheck", "voucherID", "WER7-YS1", "checkDate", "2026-11-20", "orderIds", "WER7DB"));
		String check = (String) value("select FOID from TSUPPLYMATERIALSCHECK where FVOUCHERID = 'WER7-YS1'");
		assertEquals("[WER7DB]", column("select FSUPPLYDEPOSITBILL from TSUPPLYMATERIALSCHECK_ORDERIDS where FSUPPLYMATERIALSCHECK = ?", check));
		// a material of the order that the check has a line of
		sql("INSERT INTO TSUPPLY (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('WER7SP', 'WER7-SP', 'WER7螺纹钢', 3, ?)", CO);
		sql("INSERT INTO TSUPPLYDEPOSITBILLLINE (FOID, FPARENT, FINDEX, FSUPPLY, FNAME, FBILLSUM, FBILLPRICE) VALUES ('WER7DL', 'WER7DB', 1, 'WER7SP', 'WER7螺纹钢', 10, 50)");
		sql("INSERT INTO TSUPPLYMATERIALSCHECKLINE (FOID, FPARENT, FINDEX, FSUPPLYINFO, FNAME, FCHECKNUMBER, FORDERNUMBER, FODDNUMBER) VALUES ('WER7CL', ?, 1, 'WER7SP',"
				+ " 'WER7螺纹钢', 4, 10, 'WER7DB')", check);
		assertEquals("1 行", reopened("SupplyMaterialsCheck", check, "orderIds"));
		String changed = op("SupplyMaterialsCheck", "changOrderIdsInfo", "isAjaxEvent", "true");
		assertTrue(changed, changed.contains("\"returnValue\":\"WER7钢材供应商\""));
		multipart("SupplyMaterialsCheck", "SupplyMaterialsCheck", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"supplyMaterialsCheckLine\",\"edit\":true}");
		String grid = multipart("SupplyMaterialsCheck", "SupplyMaterialsCheck", "getJqGridData", "isAjaxEvent", "true", "property", "supplyMaterialsCheckLine");
		assertEquals(grid, 1, grid.split("\"name\":\"WER7螺纹钢\"", -1).length - 1);
	}

	/**
	 * 004 finance interface: the party A partners of the company's interface setting (a payment
	 * voucher's certificate reads their bank accounts) and the money names a voucher rule's line takes
	 * its amounts from; picked, saved, opened again.
	 */
	@Test
	public void financeInterfacePartnersAndRuleMoneyNames() throws Throwable {
		sql("INSERT INTO TPROJECTPARTNER (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('WER7PA', 'WER7-PA', 'WER7甲方', 3, ?)", CO);
		open("FinanceInterfaceSetting");
		op("FinanceInterfaceSetting", "create");
		pick("FinanceInterfaceSetting", "ProjectPartner", "partA", "WER7PA");
		assertEquals(null, save("FinanceInterfaceSetting", "code", "WER7-FI", "name", "WER7接口", "partA", "WER7PA"));
		String setting = (String) value("select FOID from TFINANCEINTERFACESETTING where FCODE = 'WER7-FI'");
		assertEquals("[WER7PA]", column("select FPROJECTPARTNER from TFINANCEINTERFACESETTING_PARTA where FFINANCEINTERFACESETTING = ?", setting));

		sql("INSERT INTO TMONEYNAME (FOID, FCODE, FNAME, FINEXPENSETYPE, FINEXPENSEPROPERTY, FSTATUS, FCOMPANYOID) VALUES ('WER7MN', 'WER7-FK', 'WER7房款', 2, 4, 3, ?)", CO);
		open("CredentiRuleSetting");
		op("CredentiRuleSetting", "create", "finType", "1", "accountBook", setting);
		sql("INSERT INTO TACCOUNTANTSUBJECTSETTING (FOID, FCODE, FSUBJECTNAME, FFULLNAME, FPARENT, FSTRUID, FLEAF, FINDEX, FSTATUS, FCOMPANYOID) VALUES"
				+ " ('WER7AS', '1002', 'WER7银行存款', '1002\\WER7银行存款', ?, '0001', 1, 1, 3, ?)", setting, CO);
		op("CredentiRuleSetting", "createDetail", "property", "credentiRuleSettingLine");
		pick("CredentiRuleSetting", "AccountantSubjectSetting", "accountSubject", "WER7AS", "oprVO", "oprDetailValueObject");
		pick("CredentiRuleSetting", "MoneyName", "moneyName", "WER7MN", "oprVO", "oprDetailValueObject");
		assertEquals(null, error(op("CredentiRuleSetting", "saveDetail", "property", "credentiRuleSettingLine", "model.oprDetailValueObject.moneyName", "WER7MN",
				"model.oprDetailValueObject.broAmountLender", "1")));
		sql("INSERT INTO TCERTIFICATECATEGORY (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('WER7CC', 'WER7-JZ', 'WER7记', 3, ?)", CO);
		pick("CredentiRuleSetting", "CertificateCategory", "certificateCategoryZ", "WER7CC");
		assertEquals(null, save("CredentiRuleSetting", "voucherID", "WER7-CR1", "name", "WER7规则"));
		assertEquals("[WER7MN]", column("select r.FMONEYNAME from TCREDENTIRULESETTING s join TCREDENTIRULESETTINGLINE l on l.FPARENT = s.FOID"
				+ " left join TCREDENTIRULESETTINGLINE_MONEYNAME r on r.FCREDENTIRULESETTINGLINE = l.FOID where s.FVOUCHERID = 'WER7-CR1'"));
	}

	/**
	 * 031 company year plan: a plan line's responsible and check people (entered in its grid, here
	 * kept rows of the line) are read when the plan takes effect and written with the line's
	 * cooperating departments onto the plan's book entry (before: lost on both).
	 */
	@Test
	public void yearPlanBookTakesItsLinePeople() throws Throwable {
		sql("INSERT INTO TPLANMANAGESYSTEMSETLINE (FOID, FCANMAKEPLAN, FORGOID, FSTATUS, FCOMPANYOID) VALUES ('WER7PMSL', 1, 'WER7D', 3, ?)", CO);
		sql("INSERT INTO TCOMYEARPLANEDIT (FOID, FVOUCHERID, FPLANYEAR, FDEPARTMENT, FVERSIONNUM, FVERSION, FSTATUS, FCOMPANYOID) VALUES"
				+ " ('WER7YP', 'WER7-NJ1', 2031, 'WER7D', 10, 'V 1.0', 1, ?)", CO);
		sql("INSERT INTO TCOMYEARPLANEDITLINE (FOID, FPARENT, FINDEX, FCODE, FNAME, FEXECUTESTATUS, FPLANBEGINDATE, FPLANENDDATE, FSTATUS, FCOMPANYOID) VALUES"
				+ " ('WER7YPL', 'WER7YP', 1, 'WER7-01', 'WER7年度任务', 0, DATE '2031-01-01', DATE '2031-06-30', 1, ?)", CO);
		sql("INSERT INTO TCOMYEARPLANEDITLINE_RESPONSEPEOPLE (FCOMYEARPLANEDITLINE, FSTAFF) VALUES ('WER7YPL', 'WER7S2')");
		sql("INSERT INTO TCOMYEARPLANEDITLINE_CHECKPERSON (FCOMYEARPLANEDITLINE, FSTAFF) VALUES ('WER7YPL', 'WER7S3')");
		sql("INSERT INTO TCOMYEARPLANEDITLINE_DEPART (FCOMYEARPLANEDITLINE, FDEPART) VALUES ('WER7YPL', 'WER7D2')");
		open("ComYearPlanEdit");
		op("ComYearPlanEdit", "modify", "oid", "WER7YP");
		assertEquals(null, save("ComYearPlanEdit", "planYear", "2031"));
		String book = (String) value("select FOID from TCOMYEARPLANEDITBOOK where FCOMPANYOID = ? and FNAME = 'WER7年度任务'", CO);
		assertEquals("[WER7S2, WER7S3, WER7D2]", column("select FSTAFF from TCOMYEARPLANEDITBOOK_RESPONSEPEOPLE where FCOMYEARPLANEDITBOOK = ?"
				+ " union all select FSTAFF from TCOMYEARPLANEDITBOOK_CHECKPERSON where FCOMYEARPLANEDITBOOK = ?"
				+ " union all select FDEPARTMENTOID from TCOMYEARPLANEDITBOOKDEPTREL where FCOMYEARPLANEDITBOOKOID = ?", book, book, book));
	}

	/**
	 * 031 month plan collection: a department's submitted month plan, collected by the company
	 * without a process, takes effect and writes its book; the book line keeps the plan line's
	 * examiners (before: they were dropped on the book).
	 */
	@Test
	public void monthPlanBookKeepsItsExaminers() throws Throwable {
		sql("INSERT INTO TPLANMANAGESYSTEMSETLINE (FOID, FCANMAKEPLAN, FCOMPANYCOLLECT, FGRUOPCOLLECT, FORGOID, FSTATUS, FCOMPANYOID) VALUES"
				+ " ('WER7PMSL2', 1, 1, 0, 'WER7D2', 3, ?)", CO);
		sql("INSERT INTO TMONTHPLANADJUST (FOID, FVOUCHERID, FPLANYEAR, FPLANMONTH, FRESPONSEDEPART, FVERSIONNUM, FWEIGHTSUM, FSTATUS, FCOMPANYOID) VALUES"
				+ " ('WER7MA', 'WER7-YD1', 2046, 5, 'WER7D2', 10, 100, 2, ?)", CO);
		sql("INSERT INTO TMONTHPLANADJUSTLINE (FOID, FPARENT, FNAME, FCLASSCODE, FTASKSINGLEOID, FINDEX, FOPERATIONSTATUS, FWEIGHT) VALUES"
				+ " ('WER7MAL', 'WER7MA', 'WER7月度任务', 'MonthPlanEditLine', 'WER7MT', 1, 1, 100)");
		sql("INSERT INTO TMONTHPLANADJUSTLINEEXAMINERREL (FMONTHPLANADJUSTLINEOID, FSTAFFOID) VALUES ('WER7MAL', 'WER7S3')");
		open("MonthPlanCollect");
		op("MonthPlanCollect", "create");
		assertEquals(null, save("MonthPlanCollect", "planYear", "2046", "planMonth", "5", "collDepartments", "WER7D2", "collDepartments_name", "WER7成本部"));
		assertEquals("[WER7S3]", column("select r.FSTAFFOID from TMONTHPLANEDITLINE l join TMONTHPLANEDITLINEEXAMINERREL r on r.FMONTHPLANEDITLINEOID = l.FOID"
				+ " where l.FTASKSINGLEOID = 'WER7MT'"));
	}

	/**
	 * 004 customer service: a contract's record form saved with the items still missing (the sales
	 * fixture's project, as the service forms' own test); taking effect it writes them onto the
	 * contract's service progress as the record stage's items (before: lost with the progress's update).
	 */
	@Test
	public void serviceProgressKeepsMissingItems() throws Throwable {
		org.evlaren.crm.SalesFixture.building("WER7BF");
		sql("UPDATE TROOM SET FMEASUREBUILDAREA = 0 WHERE FBUILDING = 'WER7BF'");
		String opp = org.evlaren.crm.SalesFixture.saleOpportunity("WER7KH9", "WER7客户九", "13907000009");
		for (String[] v : new String[][] { { "2", "WER7-RG9" }, { "3", "WER7-HT9" } }) {
			org.evlaren.crm.SalesFixture.op("A_SubscribeV", "create", "room", "WER7BF201", "saleOpporOid", opp, "type", v[0]);
			org.evlaren.crm.SalesFixture.op("A_SubscribeV", "changePaymentMode", "isUiEvent", "true", "model.oprValueObject.paymentMode", "P30PM1");
			org.evlaren.crm.SalesFixture.op("A_SubscribeV", "generatePaymentPlan", "isUiEvent", "true");
			assertEquals(null, error(org.evlaren.crm.SalesFixture.op("A_SubscribeV", "save", "model.oprValueObject.voucherID", v[1],
					"model.oprValueObject.shouldHandleDate", "2027-06-30")));
		}
		sql("INSERT INTO TSCHEDULEMAINTAIN (FOID, FCODE, FNAME, FTYPE, FCHILDTYPE, FSTATUS, FCOMPANYOID) VALUES ('WER7SCH', 'WER7-BA', 'WER7备案办结', 1, 3, 3,"
				+ " '_DefaultCompanyOId')");
		sql("INSERT INTO TSERVICEINFORMATION (FOID, FCODE, FNAME, FSCHEDULEMAINTAINTYPE, FSTATUS, FCOMPANYOID) VALUES ('WER7SI1', 'WER7-W1', 'WER7缺购房合同', 1, 3,"
				+ " '_DefaultCompanyOId'), ('WER7SI2', 'WER7-W2', 'WER7缺身份证', -1, 3, '_DefaultCompanyOId')");
		WebSupport.get(org.evlaren.crm.SalesFixture.admin(), "/activity?activityCode=RecordCustomerService");
		org.evlaren.crm.SalesFixture.op("RecordCustomerService", "create");
		org.evlaren.crm.SalesFixture.type("RecordCustomerService", "saleVoucher", "SubscribeV", "voucherID", "WER7-HT9");
		assertEquals(null, error(org.evlaren.crm.SalesFixture.op("RecordCustomerService", "changeSubscribeV")));
		assertEquals(null, error(org.evlaren.crm.SalesFixture.op("RecordCustomerService", "save", "model.oprValueObject.voucherID", "WER7-BA9",
				"model.oprValueObject.schedule", "WER7SCH", "model.oprValueObject.number", "WER7-BH9", "model.oprValueObject.unInfos",
				java.util.Arrays.asList("WER7SI1", "WER7SI2"))));
		assertEquals("[WER7SI1, WER7SI2]", column("select r.FSERVICEINFORMATION from TSUBSCRIBEV v join TCONTRACTSERVICEPROGRESS p on p.FSALEVOUCHER = v.FOID"
				+ " join TCONTRACTSERVICEPROGRESS_RECORDUNINFOS r on r.FCONTRACTSERVICEPROGRESS = p.FOID where v.FVOUCHERID = 'WER7-HT9' order by 1"));
	}

	/**
	 * 004 customer merge (the sales fixture's project, as the customers' own test): two customers of one
	 * telephone, the second merged into the first from the merge detail; the merge record keeps the
	 * customer merged into it (before: set by the merge and lost with its save). The record is removed
	 * afterwards (the customers' test reads the merge records of the company).
	 */
	@Test
	public void customerMergeKeepsTheMergedCustomer() throws Throwable {
		String[] customers = new String[2];
		for (int i = 0; i < 2; i++) {
			org.evlaren.crm.SalesFixture.op("A_Customer", "create");
			assertEquals(null, error(org.evlaren.crm.SalesFixture.op("A_Customer", "save", "model.oprValueObject.code", "WER7KH1" + i, "model.oprValueObject.name",
					"WER7钱八", "model.oprValueObject.mobile", "13907000100", "model.oprValueObject.project", i == 0 ? "P30PRJ" : "P30PRJ2")));
			customers[i] = (String) value("select FOID from TCUSTOMER where FCODE = ?", "WER7KH1" + i);
		}
		try {
			org.evlaren.crm.SalesFixture.op("CustomerMergeDetail", "initial", "virtual", "true", "oid", customers[0]);
			assertEquals(2, org.evlaren.crm.SalesFixture.report("CustomerMergeDetail", "oid", customers[0]).size());
			org.evlaren.crm.SalesFixture.op("CustomerMergeDetail", "mergeCustomer", "isUiEvent", "true", "targetOid", customers[0]);
			assertEquals("[" + customers[1] + "]", column("select r.FCUSTOMER from TCUSTOMERMERGE m join TCUSTOMERMERGE_MERGECUSTOMER r on r.FCUSTOMERMERGE = m.FOID"
					+ " where m.FCUSTOMER = ?", customers[0]));
		} finally {
			sql("DELETE FROM TCUSTOMERMERGE_MERGECUSTOMER WHERE FCUSTOMERMERGE IN (SELECT FOID FROM TCUSTOMERMERGE WHERE FCUSTOMER = ?)", customers[0]);
			sql("DELETE FROM TCUSTOMERMERGE WHERE FCUSTOMER = ?", customers[0]);
		}
	}

	// ---- the company's administrator on the screens

	/** The screen its menu leaf opens (the dispatcher's redirect to mainFrame, then the screen's URL in it). */
	static String open(String action) throws Throwable {
		WebSupport.Response r = WebSupport.get(admin, "/activity?activityCode=" + action + "&nodeCode=MENU_" + action + "%24" + action);
		assertNotNull("dispatcher redirects " + action + ": " + r, r.location);
		String url = URLDecoder.decode(r.location.substring(r.location.indexOf("url=") + 4), "UTF-8").replace("%26", "&");
		r = WebSupport.get(admin, "/" + url);
		assertEquals(r.toString(), 200, r.status);
		return r.body;
	}

	/** An operation of a screen, posted as its page opened from its menu leaf posts it; the page answered. */
	static String op(String action, String operation, Object... more) throws Throwable {
		return post(action, action, action, operation, more);
	}

	/** An operation of a screen whose menu leaf opens it on activity VirtualMain. */
	static String virtual(String action, String operation, Object... more) throws Throwable {
		return post(action, "VirtualMain", action, operation, more);
	}

	static String post(String screen, String activity, String action, String operation, Object... more) throws Throwable {
		Map<String, Object> p = WebSupport.params("operation", operation, "activitycode", activity, "nodeCode", "MENU_" + screen + "$" + screen);
		p.putAll(WebSupport.params(more));
		WebSupport.Response r = WebSupport.post(admin, "/" + action + ".action", p);
		assertEquals(r.toString(), 200, r.status);
		return r.body;
	}

	/** An operation posted as the page's scripts post it (multipart: JSON fields pass unescaped). */
	static String multipart(String activity, String action, String operation, String... fields) throws Throwable {
		Map<String, String> m = new java.util.LinkedHashMap<String, String>();
		m.put("operation", operation);
		m.put("activitycode", activity);
		m.put("nodeCode", "MENU_" + action + "$" + action);
		for (int i = 0; i < fields.length; i += 2) {
			m.put(fields[i], fields[i + 1]);
		}
		return WebSupport.upload(admin, "/" + action + ".action", m, null, null, null).body;
	}

	/**
	 * Picks a value object for a reference or set of the screen's value object (or of the one the more
	 * parameters name, "oprVO", "oprDetailValueObject" for a detail line) as the picker does: its list
	 * searched for the object (a list of other tests' rows may not show it on its first page), then select.
	 */
	static void pick(String action, String classCode, String relation, String oid, Object... more) throws Throwable {
		List<Object> p = new ArrayList<Object>(Arrays.asList("MClassCode", classCode, "relation", relation));
		p.addAll(Arrays.asList(more));
		post(action, action, "Prompt", "initial", p.toArray());
		List<Object> find = new ArrayList<Object>(p);
		find.addAll(Arrays.asList("property", "oid", "value", oid, "promptType", "Multi"));
		post(action, action, "Prompt", "findByProperty", find.toArray());
		p.addAll(Arrays.asList("oid", oid));
		assertEquals(null, error(post(action, action, "Prompt", "select", p.toArray())));
	}

	/** Saves what the screen's form holds with these values of its value object; the error shown, null when saved. */
	static String save(String action, Object... values) throws Throwable {
		Object[] fields = new Object[values.length];
		for (int i = 0; i < values.length; i += 2) {
			fields[i] = "model.oprValueObject." + values[i];
			fields[i + 1] = values[i + 1];
		}
		return error(op(action, "save", fields));
	}

	/** The saved value object opened again from the screen's list (modify); what its form shows of a set. */
	static String reopened(String action, String oid, String property) throws Throwable {
		open(action);
		return shown(op(action, "modify", "oid", oid), property);
	}

	/** What a form shows of a set of its value object: the number of its elements ("2 行"). */
	static String shown(String form, String property) {
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"model\\.oprValueObject\\." + property + "\\.oid\" value=\"[^\"]*\"/> ([^<]*)</label>")
				.matcher(form);
		assertTrue(form, m.find());
		return m.group(1).trim();
	}

	/** The first error a page shows, null when there is none. */
	static String error(String page) {
		int i = page.indexOf("<ul class=\"errors\">");
		if (i >= 0) {
			i = page.indexOf("<li>", i);
			return page.substring(i + 4, page.indexOf("</li>", i)).replaceAll("<[^>]+>", "").trim();
		}
		i = page.indexOf("\"errors\":[\"");
		return i < 0 ? null : page.substring(i + 11, page.indexOf("\"", i + 11));
	}

	static void sql(String sql, Object... args) throws Exception {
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

	/** The first column of the rows, in order. */
	static List<Object> rows(String sql, Object... args) throws Exception {
		Connection c = ((DataSource) StartSupport.bean("dataSource")).getConnection();
		try {
			PreparedStatement ps = c.prepareStatement(sql);
			for (int i = 0; i < args.length; i++) {
				ps.setObject(i + 1, args[i]);
			}
			ResultSet rs = ps.executeQuery();
			List<Object> rows = new ArrayList<Object>();
			while (rs.next()) {
				rows.add(rs.getObject(1));
			}
			return rows;
		} finally {
			c.close();
		}
	}

	static String column(String sql, Object... args) throws Exception {
		return rows(sql, args).toString();
	}

	static Object value(String sql, Object... args) throws Exception {
		List<Object> r = rows(sql, args);
		return r.isEmpty() ? null : r.get(0);
	}
}
