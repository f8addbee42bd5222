package org.evlaren.web;

import static org.evlaren.web.JobScreens.exec;
import static org.evlaren.web.JobScreens.message;
import static org.evlaren.web.JobScreens.value;
import static org.evlaren.web.ScreenTemplatesTest.assertPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.messagecenter.MessageEngineFactory;
import org.evlaren.messagecenter.engine.customer.CustomerEngine;
import org.evlaren.messagecenter.engine.kincang.Engine;
import org.evlaren.start.WebSupport;
import org.evlaren.start.WebSupport.Response;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The member jobs (part 023), each run from its screens over HTTP as a signed-in user runs them:
 * base data and parameters, memberships and their reports, points, activities and questionnaires.
 * Every test makes its own members through the membership screen.
 */
public class MemberJobsTest {

	static final String COMPANY = "_DefaultCompanyOId";

	private static JobScreens ui;

	@BeforeClass
	public static void signIn() throws Throwable {
		WebSupport.start();
		// an identity document type, as the group's base data holds them
		exec("INSERT INTO TCERTIFICATETYPE (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('MJ_ID', 'ID', '身份证', 3, ?)", COMPANY);
		// a project of the company, as its project screens make it
		exec("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('MJ_P1', 'P-01', '滨江花园', 3, ?)", COMPANY);
		ui = new JobScreens(WebSupport.signIn("admin", "admin"));
		assertNotNull("admin signs in through logIn", ui.client);
	}

	/** The prompt's choice of a row of class code for the screen's property (as its prompt window makes it). */
	static void pick(String action, String property, String classCode, String oid) throws Exception {
		WebSupport.get(ui.client, "/Prompt.action?operation=initial&activitycode=" + action + "&MClassCode=" + classCode);
		WebSupport.get(ui.client, "/Prompt.action?operation=select&activitycode=" + action + "&relation=" + property + "&oid=" + oid);
	}

	/** Basic data saved through its screen; the oid of the row of that code. */
	static String basicData(String action, String table, String code, String name, Object... fields) throws Exception {
		ui.post(action, "create");
		Object[] kv = new Object[fields.length + 4];
		kv[0] = "model.oprValueObject.code";
		kv[1] = code;
		kv[2] = "model.oprValueObject.name";
		kv[3] = name;
		System.arraycopy(fields, 0, kv, 4, fields.length);
		assertPage(ui.post(action, "save", kv), "form");
		String oid = (String) value("select FOID from " + table + " where FCODE = ?", code);
		assertNotNull(action + " stored " + code, oid);
		return oid;
	}

	/** A member joined on a day, born on a day (as the identity number also tells), of a level; its oid. */
	static String member(String no, String name, String mobile, String joined, String birthday, String level) throws Exception {
		String id = "110101" + birthday.replace("-", "") + mobile.substring(7);
		assertPage(ui.post("Membership", "create"), "form");
		pick("Membership", "certificateType", "CertificateType", "MJ_ID");
		pick("Membership", "menberLevel", "MemberLevel", level);
		assertPage(ui.post("Membership", "save", "model.oprValueObject.menberNo", no, "model.oprValueObject.name", name,
				"model.oprValueObject.mobileTel", mobile, "model.oprValueObject.certificateNum", id, "model.oprValueObject.birthday",
				birthday, "model.oprValueObject.menberDate", joined, "model.oprValueObject.memberStatus", "1"), "form");
		String oid = (String) value("select FOID from TMEMBERSHIP where FMENBERNO = ?", no);
		assertNotNull("membership " + no, oid);
		return oid;
	}

	/** A screen's lines as its page's grid loads them (a new line gets its id there). */
	static void grid(String action, String property) throws Exception {
		ui.multipart(action, "getJqGridModel", "isAjaxEvent", "true", "property", property, "tagParams", "{\"property\":\"" + property
				+ "\",\"pager\":\"pager\",\"edit\":false}");
		ui.multipart(action, "getJqGridData", "isAjaxEvent", "true", "property", property);
	}

	static Number points(String member, String column) throws Exception {
		return (Number) value("select " + column + " from TMEMBERSHIP where FOID = ?", member);
	}

	/** Waits for the points a voucher books after its validation (a delayed task) to reach a value. */
	static void awaitPoints(String member, int effective) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		while (points(member, "FEFFECTIVEPOINTS").intValue() != effective && System.currentTimeMillis() < end) {
			Thread.sleep(200);
		}
		assertEquals(effective, points(member, "FEFFECTIVEPOINTS").intValue());
	}

	/** Member levels and the parameters that pick a level by its formula; gifts and reward types. */
	@Test
	public void baseDataAndParameters() throws Exception {
		String silver = basicData("MemberLevel", "TMEMBERLEVEL", "ML-11", "银卡");
		String gold = basicData("MemberLevel", "TMEMBERLEVEL", "ML-12", "金卡");
		basicData("IntegralRewardType", "TINTEGRALREWARDTYPE", "RT-11", "购房奖励");
		basicData("MemberGift", "TMEMBERGIFT", "GF-11", "雨伞", "model.oprValueObject.point", "50");
		assertEquals(50, ((Number) value("select FPOINT from TMEMBERGIFT where FCODE = 'GF-11'")).intValue());

		assertPage(ui.open("MemberManageParam"), "headerlist");
		assertPage(ui.post("MemberManageParam", "create"), "form");
		// the gold card from two sign-ups on, the silver card below (the page's grid gives the new lines their ids)
		grid("MemberManageParam", "memberManageParamLine");
		for (String line : ScreenTemplatesTest.rows(ui.post("MemberManageParam", "initialDetail", "property", "memberManageParamLine"))) {
			Response form = ui.post("MemberManageParam", "modifyDetail", "property", "memberManageParamLine", "oid", line);
			if (form.body.contains("金卡") || form.body.contains("银卡")) {
				// a formula as the page's grid posts it (multipart: the XSS filter leaves the comparison alone)
				ui.multipart("MemberManageParam", "saveDetail", "property", "memberManageParamLine", "model.oprDetailValueObject.calculFormula",
						form.body.contains("金卡") ? "signCnt>=2" : "signCnt<2");
			}
		}
		Response gold3 = ui.multipart("MemberManageParam", "calculation", "isAjaxEvent", "true", "params", "{\"signCnt\":\"3\"}");
		assertEquals("金卡", JSONObject.fromObject(gold3.body).get("returnValue"));
		Response silver1 = ui.multipart("MemberManageParam", "calculation", "isAjaxEvent", "true", "params", "{\"signCnt\":\"1\"}");
		assertEquals("银卡", JSONObject.fromObject(silver1.body).get("returnValue"));
		ui.post("MemberManageParam", "save");
		assertEquals("signCnt>=2", value("select l.FCALCULFORMULA from TMEMBERMANAGEPARAMLINE l where l.FMEMBERLEVEL = ?", gold));
		assertEquals("signCnt<2", value("select l.FCALCULFORMULA from TMEMBERMANAGEPARAMLINE l where l.FMEMBERLEVEL = ?", silver));
	}

	/**
	 * An upgrade formula reckons with the figures the upgrade gives it (sign-ups, payments), numbers, comparisons and logic; one
	 * that calls a method of the server's classes (Java's Math.max here) is refused, neither tried out nor saved.
	 */
	@Test
	public void upgradeFormulaCallingAMethodRefused() throws Exception {
		basicData("MemberLevel", "TMEMBERLEVEL", "ML-24", "钻卡");
		assertPage(ui.open("MemberManageParam"), "headerlist");
		ui.post("MemberManageParam", "create");
		grid("MemberManageParam", "memberManageParamLine");
		String line = ScreenTemplatesTest.rows(ui.post("MemberManageParam", "initialDetail", "property", "memberManageParamLine")).get(0);
		ui.post("MemberManageParam", "modifyDetail", "property", "memberManageParamLine", "oid", line);
		ui.multipart("MemberManageParam", "saveDetail", "property", "memberManageParamLine", "model.oprDetailValueObject.calculFormula",
				"@java.lang.Math@max(signCnt,1)>=5");
		Response tried = ui.multipart("MemberManageParam", "calculation", "isAjaxEvent", "true", "params", "{\"signCnt\":\"6\"}");
		assertTrue(message(tried), message(tried).contains("的自动升级规则设置公式存在问题,请核实!"));
		Response saved = ui.post("MemberManageParam", "save");
		assertTrue(message(saved), message(saved).contains("的自动升级规则设置公式存在问题,请核实!"));
		assertEquals(null, value("select FOID from TMEMBERMANAGEPARAMLINE where FCALCULFORMULA like '%Math%'"));
	}

	/** Memberships (a mobile number is required), an exit with its reason; member statistics, exits and birthdays. */
	@Test
	public void membershipsAndReports() throws Exception {
		String level = basicData("MemberLevel", "TMEMBERLEVEL", "ML-21", "普卡");
		String reason = basicData("MemberExitReason", "TMEMBEREXITREASON", "ER-21", "迁居外地");
		assertPage(ui.open("Membership"), "headerlist");
		assertPage(ui.post("Membership", "create"), "form");
		Response noMobile = ui.post("Membership", "save", "model.oprValueObject.menberNo", "MB-20", "model.oprValueObject.name", "郑零");
		assertTrue(message(noMobile), message(noMobile).contains("手机号码不能为空,请核实!"));
		String first = member("MB-21", "周一", "13911110021", "2025-03-01", "1990-06-15", level);
		String second = member("MB-22", "吴二", "13911110022", "2025-04-01", "1985-08-20", level);
		assertEquals(1, ((Number) value("select FMEMBERSTATUS from TMEMBERSHIP where FOID = ?", first)).intValue());

		assertPage(ui.open("MemberChange"), "headerlist");
		assertPage(ui.post("MemberChange", "create", "membership", second, "changeType", "3"), "form");
		pick("MemberChange", "exitReason", "MemberExitReason", reason);
		assertPage(ui.post("MemberChange", "save", "model.oprValueObject.voucherID", "TK-21"), "form");
		assertEquals(3, ((Number) value("select FMEMBERSTATUS from TMEMBERSHIP where FOID = ?", second)).intValue());
		assertEquals(reason, value("select FEXITREASON from TMEMBERSHIP where FOID = ?", second));

		String data = ui.report("MemberDataReport", "company", COMPANY, "startDate", "2025-01-01", "endDate", "2025-12-31");
		assertTrue(data, data.contains("{\"dimension\":\"会员级别\",\"dimensionValue\":\"普卡\",\"count\":\"2\",\"rate\":100}"));
		assertTrue(data, data.contains("{\"dimension\":\"会员状态\",\"dimensionValue\":\"退卡\",\"count\":\"1\",\"rate\":50}"));
		String today = new Date(System.currentTimeMillis()).toString();
		String exits = ui.report("MemberExitReport", "company", COMPANY, "startDate", today, "endDate", today);
		assertTrue(exits, exits.contains("{\"name\":\"迁居外地\",\"count\":\"1\",\"rate\":100}"));
		String birthdays = ui.report("MemberBirthDayReport", "company", COMPANY, "joinDate_GTE", "2025-01-01", "joinDate_LTE", "2025-12-31",
				"startDate", "2000-06-01", "endDate", "2000-06-30");
		assertTrue(birthdays, birthdays.contains("周一") && !birthdays.contains("吴二"));
	}

	/** A membership made for a prospective customer keeps the customer's mobile as its mobile, the office phone as its office phone (before: crossed). */
	@Test
	public void membershipFromACustomer() throws Exception {
		String level = basicData("MemberLevel", "TMEMBERLEVEL", "G1-ML23", "G1会员卡");
		exec("INSERT INTO TCUSTOMER (FOID, FCODE, FNAME, FMOBILE, FOFFICETEL, FSTATUS, FCOMPANYOID) VALUES ('G1_CUS23', 'G1-C23', 'G1客户', '13911110023',"
				+ " '0571-88880023', 3, ?)", COMPANY);
		assertPage(ui.post("Membership", "create"), "form");
		// typed by its code, as the page's prompt field finds it (a pick by oid sees only the prompt's first page)
		WebSupport.get(ui.client, "/Prompt.action?operation=findByProperty&activitycode=Membership&MClassCode=Customer&relation=customer&property=code&value=G1-C23");
		ui.post("Membership", "getCustomerInfor");
		pick("Membership", "certificateType", "CertificateType", "MJ_ID");
		pick("Membership", "menberLevel", "MemberLevel", level);
		assertPage(ui.post("Membership", "save", "model.oprValueObject.menberNo", "G1-MB23", "model.oprValueObject.certificateNum", "110101199001010023",
				"model.oprValueObject.birthday", "1990-01-01", "model.oprValueObject.menberDate", "2024-06-01", "model.oprValueObject.memberStatus", "1"), "form");
		assertEquals("13911110023;0571-88880023", value("select FMOBILETEL || ';' || FOFFICETEL from TMEMBERSHIP where FMENBERNO = 'G1-MB23'"));
	}

	/** Points awarded, used for a gift (not beyond the effective points) and cleared. */
	@Test
	public void memberPoints() throws Exception {
		String level = basicData("MemberLevel", "TMEMBERLEVEL", "ML-31", "钻卡");
		String reward = basicData("IntegralRewardType", "TINTEGRALREWARDTYPE", "RT-31", "推荐奖励");
		String use = basicData("IntegralUseType", "TINTEGRALUSETYPE", "UT-31", "积分清零");
		String gift = basicData("MemberGift", "TMEMBERGIFT", "GF-31", "保温杯", "model.oprValueObject.point", "30");
		String member = member("MB-31", "冯三", "13911110031", "2024-05-01", "1991-01-01", level);

		assertPage(ui.open("MemberPointsAward"), "headerlist");
		assertPage(ui.post("MemberPointsAward", "create"), "form");
		pick("MemberPointsAward", "membership", "Membership", member);
		pick("MemberPointsAward", "awardType", "IntegralRewardType", reward);
		assertPage(ui.post("MemberPointsAward", "save", "model.oprValueObject.voucherID", "JF-31", "model.oprValueObject.awardPoints", "100"),
				"form");
		awaitPoints(member, 100);

		assertPage(ui.open("MemberPointsUse"), "headerlist");
		assertPage(ui.post("MemberPointsUse", "create"), "form");
		pick("MemberPointsUse", "menbership", "Membership", member);
		Response tooMany = ui.post("MemberPointsUse", "save", "model.oprValueObject.voucherID", "DH-30", "model.oprValueObject.deductPoints", "300");
		assertTrue(message(tooMany), message(tooMany).contains("扣减积分不能大于剩余有效积分,请核实!"));
		pick("MemberPointsUse", "gifts", "MemberGift", gift);
		assertPage(ui.post("MemberPointsUse", "save", "model.oprValueObject.voucherID", "DH-31", "model.oprValueObject.deductPoints", "30"), "form");
		awaitPoints(member, 70);
		// the project the use is for (the prompt lists the projects of a user's authorizations)
		exec("UPDATE TMEMBERPOINTSUSE SET FPROJECT = 'MJ_P1' WHERE FVOUCHERID = 'DH-31'");
		String today = new Date(System.currentTimeMillis()).toString();
		String gifts = ui.report("MemberGiftReport", "company", COMPANY, "voucherDate_GTE", today, "voucherDate_LTE", today);
		assertTrue(gifts, gifts.contains("\"projectName\":\"滨江花园\"") && gifts.contains("\"" + gift + "\":1"));

		String reason = basicData("MemberPointCleanReason", "TMEMBERPOINTCLEANREASON", "CR-31", "年末清零");
		exec("UPDATE TMEMBERPOINTCLEANREASON SET FUSETYPE = ? WHERE FOID = ?", use, reason);
		assertPage(ui.open("MemberPointClean"), "headerlist");
		assertPage(ui.post("MemberPointClean", "create"), "form");
		pick("MemberPointClean", "cleanType", "MemberPointCleanReason", reason);
		ui.post("MemberPointClean", "saveMemberJoins", "oids", member);
		assertPage(ui.post("MemberPointClean", "save", "model.oprValueObject.voucherID", "QL-31"), "form");
		awaitPoints(member, 0);
		assertEquals(100, points(member, "FTOTALPOINTS").intValue());
	}

	/**
	 * A posted award recalibrates the members' points from the posted vouchers: a member's
	 * stale figures (total 90, used 10, effective 80 after an award of 40) become the sums of its
	 * awards (40 + 25) and uses (none).
	 */
	@Test
	public void awardRecalibratesPoints() throws Exception {
		String level = basicData("MemberLevel", "TMEMBERLEVEL", "W7R4B-ML", "W7R4B卡");
		String reward = basicData("IntegralRewardType", "TINTEGRALREWARDTYPE", "W7R4B-RT", "W7R4B奖励");
		String member = member("W7R4B-M1", "W7R4B会员", "13911117401", "2024-07-01", "1993-03-03", level);
		assertPage(ui.open("MemberPointsAward"), "headerlist");
		String[][] awards = { { "W7R4B-A1", "40" }, { "W7R4B-A2", "25" } };
		for (String[] a : awards) {
			assertPage(ui.post("MemberPointsAward", "create"), "form");
			pick("MemberPointsAward", "membership", "Membership", member);
			pick("MemberPointsAward", "awardType", "IntegralRewardType", reward);
			assertPage(ui.post("MemberPointsAward", "save", "model.oprValueObject.voucherID", a[0], "model.oprValueObject.awardPoints", a[1]), "form");
			if (a == awards[0]) {
				awaitPoints(member, 40);
				exec("UPDATE TMEMBERSHIP SET FTOTALPOINTS = 90, FUSEDPOINTS = 10, FEFFECTIVEPOINTS = 80 WHERE FOID = ?", member);
			}
		}
		awaitPoints(member, 65);
		assertEquals(Arrays.asList(65, 0, 65), Arrays.asList(points(member, "FTOTALPOINTS").intValue(), points(member, "FUSEDPOINTS").intValue(),
				points(member, "FEFFECTIVEPOINTS").intValue()));
	}

	/** A member activity and its feedback: the members who took part get the activity's points. */
	@Test
	public void activitiesAndFeedback() throws Exception {
		String level = basicData("MemberLevel", "TMEMBERLEVEL", "ML-41", "白卡");
		String member = member("MB-41", "陈四", "13911110041", "2024-06-01", "1992-02-02", level);
		assertPage(ui.open("MemberActivity"), "headerlist");
		assertPage(ui.post("MemberActivity", "create"), "form");
		assertPage(ui.post("MemberActivity", "save", "model.oprValueObject.voucherID", "HD-41", "model.oprValueObject.activityName", "业主答谢会",
				"model.oprValueObject.awardPoints", "20"), "form");
		String activity = (String) value("select FOID from TMEMBERACTIVITY where FVOUCHERID = 'HD-41'");

		assertPage(ui.open("MemberActivityFeedBack"), "headerlist");
		assertPage(ui.post("MemberActivityFeedBack", "create"), "form");
		pick("MemberActivityFeedBack", "memberActivity", "MemberActivity", activity);
		ui.post("MemberActivityFeedBack", "getActivity");
		ui.post("MemberActivityFeedBack", "saveMemberActivityJoins", "oids", member);
		String today = new Date(System.currentTimeMillis()).toString();
		Response fewer = ui.post("MemberActivityFeedBack", "save", "model.oprValueObject.voucherID", "FK-41", "model.oprValueObject.realAttendNum", "0",
				"model.oprValueObject.realActivityDate", today);
		assertTrue(message(fewer), message(fewer).contains("实际参加人数不能小于参加人员列表的数量!"));
		assertPage(ui.post("MemberActivityFeedBack", "save", "model.oprValueObject.voucherID", "FK-41", "model.oprValueObject.realAttendNum", "1",
				"model.oprValueObject.realActivityDate", today), "form");
		assertEquals(20, points(member, "FEFFECTIVEPOINTS").intValue());
		assertEquals(20, ((Number) value("select j.FAWARDPOINTS from TMEMBERACTIVITYJOINS j where j.FMEMBER = ?", member)).intValue());
	}

	/** The members to add to a feedback searched from it: the members in force, less those already taking part (before: the search's HQL was refused). */
	@Test
	public void feedbackMembersSearched() throws Exception {
		String level = basicData("MemberLevel", "TMEMBERLEVEL", "G1-ML43", "G1卡");
		String joined = member("G1-MB43", "G1陈", "13911110043", "2024-06-01", "1992-02-04", level);
		member("G1-MB44", "G1李", "13911110044", "2024-06-01", "1992-02-05", level);
		ui.post("MemberActivity", "create");
		ui.post("MemberActivity", "save", "model.oprValueObject.voucherID", "G1-HD43", "model.oprValueObject.activityName", "G1答谢会",
				"model.oprValueObject.awardPoints", "5");
		ui.post("MemberActivityFeedBack", "create");
		pick("MemberActivityFeedBack", "memberActivity", "MemberActivity", (String) value("select FOID from TMEMBERACTIVITY where FVOUCHERID = 'G1-HD43'"));
		ui.post("MemberActivityFeedBack", "getActivity");
		ui.post("MemberActivityFeedBack", "saveMemberActivityJoins", "oids", joined);
		Response found = ui.post("MemberActivityFeedBack", "findMemberInFeedBack");
		assertTrue(message(found), found.body.contains("G1李") && !found.body.contains("G1陈"));
	}

	/**
	 * A member questionnaire (a question and its options), a member's answers given on the
	 * membership screen, the questionnaire analysis; a result for a sales opportunity goes to the
	 * customer engine (here the customer interface of an OA host on this machine).
	 */
	@Test
	public void questionnaires() throws Exception {
		String level = basicData("MemberLevel", "TMEMBERLEVEL", "ML-51", "铂卡");
		String type = basicData("QuestionnaireType", "TQUESTIONNAIRETYPE", "QT-51", "会员问卷", "model.oprValueObject.quesType", "3");
		assertPage(ui.open("Questionnaire"), "headerlist");
		assertPage(ui.post("Questionnaire", "create"), "form");
		pick("Questionnaire", "questionnairType", "QuestionnaireType", type);
		ui.post("Questionnaire", "createDetail", "property", "questionnaireLine");
		ui.post("Questionnaire", "saveDetail", "property", "questionnaireLine", "model.oprDetailValueObject.questionTitle", "livearea",
				"model.oprDetailValueObject.questionContent", "居住区域", "model.oprDetailValueObject.selectType", "1");
		// the question's options, added in the question's own form
		String question = ScreenTemplatesTest.rows(ui.post("Questionnaire", "initialDetail", "property", "questionnaireLine")).get(0);
		ui.post("Questionnaire", "modifyDetail", "property", "questionnaireLine", "oid", question);
		for (String[] option : new String[][] { { "A", "城东" }, { "B", "城西" } }) {
			ui.post("Questionnaire", "createDetail", "property", "questionnaireLine.questionnaireAnswer");
			ui.post("Questionnaire", "saveDetail", "property", "questionnaireLine.questionnaireAnswer", "model.oprDetailValueObject.code", option[0],
					"model.oprDetailValueObject.name", option[1]);
		}
		ui.post("Questionnaire", "saveDetail", "property", "questionnaireLine", "model.oprDetailValueObject.questionTitle", "livearea",
				"model.oprDetailValueObject.questionContent", "居住区域", "model.oprDetailValueObject.selectType", "1");
		assertPage(ui.post("Questionnaire", "save", "model.oprValueObject.voucherID", "WJ-51", "model.oprValueObject.name", "会员生活调查"), "form");
		String questionnaire = (String) value("select FOID from TQUESTIONNAIRE where FVOUCHERID = 'WJ-51'");
		String east = (String) value("select a.FOID from TQUESTIONNAIREANSWER a inner join TQUESTIONNAIRELINE l on l.FOID = a.FPARENT"
				+ " where l.FPARENT = ? and a.FCODE = 'A'", questionnaire);
		assertNotNull(east);

		String member = member("MB-51", "杨五", "13911110051", "2024-07-01", "1988-03-03", level);
		assertPage(ui.open("Membership"), "headerlist");
		assertPage(ui.post("Membership", "modify", "oid", member), "form");
		ui.post("Membership", "initialQuestionList");
		assertPage(ui.post("Membership", "save", east, "1"), "form");
		assertEquals(east, value("select l.FANSWER from TQUESTIONNAIRERESULTLINE l inner join TQUESTIONNAIRERESULT r on r.FOID = l.FPARENT"
				+ " where r.FANSWERMEMBER = ?", member));
		String analysis = ui.report("MemberNaireReport", "company", COMPANY, "questionnaire", questionnaire);
		assertTrue(analysis, analysis.contains("{\"dimension\":\"livearea\",\"dimensionValue\":\"城东\",\"count\":\"1\",\"rate\":100}"));

		// a result for a sales opportunity (a customer's, as the CRM makes them) goes to the customer
		// engine, here the customer interface of the NC OA host that the engine's url names (its stand-in stubs.yonyou.NcServiceHost)
		stubs.yonyou.NcServiceHost oa = new stubs.yonyou.NcServiceHost().start(0);
		CustomerEngine engine = MessageEngineFactory.getCustomerEngine();
		Map<String, String> args = new HashMap<String, String>();
		args.put("url", oa.url("/uapws/service/IOawebservice"));
		engine.setArgs(args);
		engine.setProxy(Engine.class.getName());
		// the opportunity is typed into the SaleOpporunity prompt, which the CRM permission (QueryHelperCRMAspect) limits to the user's staff's
		// opportunities unless a role of the user holds the common query right on them: the administrator is given such a role (all data)
		exec("INSERT INTO TROLE (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('W7R5B_ROLE', 'W7R5B-R', 'W7R5B问卷员', 3, ?)", COMPANY);
		exec("INSERT INTO TPERMISSIONAUTHORIZE (FOID, FAUTHORIZABLEMETAVALUE, FAUTHORIZABLEOID, FTYPE, FSTATUS, FCOMPANYOID) VALUES ('W7R5B_PA', 'UserVO', '_DefaultUserOID001', 1, 3, ?)", COMPANY);
		exec("INSERT INTO TPERMISSIONAUTHORIZEROLEREL (FPERMISSIONAUTHORIZEOID, FROLEOID) VALUES ('W7R5B_PA', 'W7R5B_ROLE')");
		exec("INSERT INTO TCOMMONQUERYAUTHORIZE (FOID, FSTATUS, FCOMPANYOID, FAUTHORIZABLEMETAVALUE, FAUTHORIZABLEOID) VALUES ('W7R5B_CQ3', 3, ?, 'RoleVO', 'W7R5B_ROLE')", COMPANY);
		exec("INSERT INTO TCOMMONQUERYAUTHORIZELINE (FOID, FPARENT, FMETACLASS, FMENUOID, FQUERYAUTHORIZE, FINDEX) VALUES ('W7R5B_CQL3', 'W7R5B_CQ3', 'MC_SaleOpporunity', 'MENU_A_SaleOpporunity', '0000001', 0)");
		org.evlaren.metadata.cache.PreReadingManager._singleton().clearFromCache("roles");
		try {
			exec("INSERT INTO TCUSTOMER (FOID, FNAME, FOFFICETEL, FSTATUS, FCOMPANYOID) VALUES ('MJ_C1', '何六', '13911110061', 3, ?)", COMPANY);
			exec("INSERT INTO TSALEOPPORUNITY (FOID, FVOUCHERID, FCUSTOMER, FSTATUS, FCOMPANYOID) VALUES ('MJ_S1', 'MJ-S1', 'MJ_C1', 3, ?)", COMPANY);
			assertPage(ui.open("QuestionnaireResult"), "headerlist");
			assertPage(ui.post("QuestionnaireResult", "create"), "form");
			pick("QuestionnaireResult", "questionnaire", "Questionnaire", questionnaire);
			LeasingJobsTest.type(ui, "QuestionnaireResult", "answerSaleOpporunity", "SaleOpporunity", "voucherID", "MJ-S1");
			assertPage(ui.post("QuestionnaireResult", "save", "model.oprValueObject.voucherID", "JG-51"), "form");
			assertEquals("[13911110061]", oa.customers().keySet().toString());
			com.fasterxml.jackson.databind.JsonNode customer = oa.customers().get("13911110061");
			assertTrue(customer.toString(), customer.path("name").asText().equals("何六") && customer.has("livearea") && customer.path("livearea").asText().isEmpty());
		} finally {
			// the administrator without the role again (one permission authorization per user: CommonQueryTest gives its own)
			exec("DELETE FROM TPERMISSIONAUTHORIZEROLEREL WHERE FPERMISSIONAUTHORIZEOID = 'W7R5B_PA'");
			exec("DELETE FROM TPERMISSIONAUTHORIZE WHERE FOID = 'W7R5B_PA'");
			org.evlaren.metadata.cache.PreReadingManager._singleton().clearFromCache("roles");
			engine.setArgs(new HashMap<String, String>());
			engine.setProxy(Engine.class.getName());
			oa.stop();
			// the CRM's reports count every opportunity: this one leaves with its result
			exec("DELETE FROM TQUESTIONNAIRERESULTLINE WHERE FPARENT IN (SELECT FOID FROM TQUESTIONNAIRERESULT WHERE FANSWERSALEOPPORUNITY = 'MJ_S1')");
			exec("DELETE FROM TQUESTIONNAIRERESULT WHERE FANSWERSALEOPPORUNITY = 'MJ_S1'");
			exec("DELETE FROM TSALEOPPORUNITY WHERE FOID = 'MJ_S1'");
			exec("DELETE FROM TCUSTOMER WHERE FOID = 'MJ_C1'");
		}
	}

	/**
	 * A feedback in force opened again and saved: its validation is taken back (the activity's real date cleared, as SQL
	 * Server reads '' for a date) and made again; the member keeps the activity's points, the activity its real date
	 * (before: the save answered H2's 'Cannot parse "TIMESTAMP" constant').
	 */
	@Test
	public void feedbackSavedAgain() throws Exception {
		String level = basicData("MemberLevel", "TMEMBERLEVEL", "W5J-ML42", "W5J卡");
		String member = member("W5J-MB42", "W5J陈", "13911110042", "2024-06-01", "1992-02-03", level);
		ui.post("MemberActivity", "create");
		ui.post("MemberActivity", "save", "model.oprValueObject.voucherID", "W5J-HD42", "model.oprValueObject.activityName", "W5J答谢会",
				"model.oprValueObject.awardPoints", "15");
		ui.post("MemberActivityFeedBack", "create");
		pick("MemberActivityFeedBack", "memberActivity", "MemberActivity", (String) value("select FOID from TMEMBERACTIVITY where FVOUCHERID = 'W5J-HD42'"));
		ui.post("MemberActivityFeedBack", "getActivity");
		ui.post("MemberActivityFeedBack", "saveMemberActivityJoins", "oids", member);
		ui.post("MemberActivityFeedBack", "save", "model.oprValueObject.voucherID", "W5J-FK42", "model.oprValueObject.realAttendNum", "1",
				"model.oprValueObject.realActivityDate", "2026-05-04");
		assertPage(ui.post("MemberActivityFeedBack", "modify", "oid", value("select FOID from TMEMBERACTIVITYFEEDBACK where FVOUCHERID = 'W5J-FK42'")), "form");
		assertPage(ui.post("MemberActivityFeedBack", "save", "model.oprValueObject.remark", "W5J补记"), "form");
		assertEquals("W5J补记;3;15;2026-05-04", value("select f.FREMARK || ';' || f.FSTATUS || ';' || CAST(m.FEFFECTIVEPOINTS AS INT) || ';' || CAST(a.FREALACDATE AS DATE)"
				+ " from TMEMBERACTIVITYFEEDBACK f, TMEMBERSHIP m, TMEMBERACTIVITY a where f.FVOUCHERID = 'W5J-FK42' and m.FOID = ? and a.FVOUCHERID = 'W5J-HD42'", member));
	}

	/**
	 * A result of a questionnaire activity entered on its screen for a member, an option chosen: a line per answer
	 * (before: the save answered a NullPointerException, the result's lines were not its composite part).
	 */
	@Test
	public void questionnaireResultAnswered() throws Exception {
		String level = basicData("MemberLevel", "TMEMBERLEVEL", "W5J-ML52", "W5J银");
		String member = member("W5J-MB52", "W5J杨", "13911110052", "2024-07-02", "1988-03-04", level);
		exec("INSERT INTO TQUESTIONNAIRE (FOID, FVOUCHERID, FNAME, FSTATUS, FCOMPANYOID) VALUES ('W5J_QN', 'W5J-WJ', 'W5J调查', 3, ?)", COMPANY);
		exec("INSERT INTO TQUESTIONNAIRELINE (FOID, FPARENT, FINDEX, FQUESTIONTITLE, FQUESTIONCONTENT, FSELECTTYPE, FSTATUS)"
				+ " VALUES ('W5J_QL', 'W5J_QN', 1, 'w5jarea', 'W5J区域', 1, 3)");
		exec("INSERT INTO TQUESTIONNAIREANSWER (FOID, FPARENT, FINDEX, FCODE, FNAME, FSTATUS) VALUES ('W5J_QA1', 'W5J_QL', 1, 'A', 'W5J城东', 3),"
				+ " ('W5J_QA2', 'W5J_QL', 2, 'B', 'W5J城西', 3)");
		exec("INSERT INTO TQUESTIONNAIREACTIVITY (FOID, FVOUCHERID, FNAME, FQUESTIONNAIRE, FRESPONDENTTYPE, FANONYMITY, FRELEASEDATE, FSTATUS, FCOMPANYOID)"
				+ " VALUES ('W5J_HD', 'W5J-HD', 'W5J调查活动', 'W5J_QN', 2, FALSE, DATE '2026-12-01', 3, ?)", COMPANY);
		assertPage(ui.post("QuestionnaireResult", "create"), "form");
		pick("QuestionnaireResult", "questionnaireActivity", "QuestionnaireActivity", "W5J_HD");
		ui.post("QuestionnaireResult", "loadQuestionnaire");
		pick("QuestionnaireResult", "answerMember", "Membership", member);
		assertPage(ui.post("QuestionnaireResult", "save", "model.oprValueObject.voucherID", "W5J-JG", "W5J_QA2", "W5J_QL"), "form");
		assertEquals("W5J_QA2;W5J城西;3", value("select l.FANSWER || ';' || l.FANSWERTEXT || ';' || r.FSTATUS from TQUESTIONNAIRERESULTLINE l"
				+ " join TQUESTIONNAIRERESULT r on r.FOID = l.FPARENT where r.FVOUCHERID = 'W5J-JG' and r.FANSWERMEMBER = ?", member));
	}

	/** 023 (detail lines): a question added in the questionnaire editor: the lines list answers the question posted. */
	@Test
	public void questionnaireEditorLineAdded() throws Exception {
		ui.post("QuestionnaireEditor", "create");
		ui.post("QuestionnaireEditor", "createDetail", "property", "questionnaireEditorLine");
		Response list = ui.post("QuestionnaireEditor", "saveDetail", "property", "questionnaireEditorLine", "model.oprDetailValueObject.questionContent",
				"满意度QE23");
		assertPage(list, "detaillist");
		assertTrue(list.body, list.body.contains(">满意度QE23<"));
	}

	/** The model of the form's edit grid of a lines property, as the page asks for it; the rows it shows. */
	static JSONArray editGrid(String action, String property) throws Exception {
		ui.multipart(action, "getJqGridModel", "isAjaxEvent", "true", "property", property, "tagParams", "{\"property\":\"" + property
				+ "\",\"pager\":\"pager\",\"edit\":true}");
		return JSONObject.fromObject(ui.multipart(action, "getJqGridData", "isAjaxEvent", "true", "property", property).body).getJSONArray("rows");
	}

	/** A member's contact entered in the grid of the membership's form: saved with the member. */
	@Test
	public void membershipContactEnteredInTheGrid() throws Exception {
		String level = basicData("MemberLevel", "TMEMBERLEVEL", "W5N-ML1", "W5N卡");
		assertPage(ui.post("Membership", "create"), "form");
		pick("Membership", "certificateType", "CertificateType", "MJ_ID");
		pick("Membership", "menberLevel", "MemberLevel", level);
		editGrid("Membership", "membershipContactLine");
		assertPage(ui.multipart("Membership", "save", "model.oprValueObject.menberNo", "W5N-MB1", "model.oprValueObject.name", "W5N郑",
				"model.oprValueObject.mobileTel", "13955550061", "model.oprValueObject.certificateNum", "110101198901020061",
				"model.oprValueObject.birthday", "1989-01-02", "model.oprValueObject.menberDate", "2024-08-01", "model.oprValueObject.memberStatus", "1",
				"JsonDataSrc_membershipContactLine", "[{\"oid\":\"W5N_MC1L\",\"oprStatus\":\"-1\",\"name\":\"W5N郑妻\",\"mobile\":\"13955550062\","
						+ "\"relation\":\"2\",\"birthday\":\"1990-03-04\"}]"), "form");
		assertEquals("W5N郑妻;13955550062;2;1990-03-04", value("select l.FNAME || ';' || l.FMOBILE || ';' || l.FRELATION || ';' || FORMATDATETIME(l.FBIRTHDAY,"
				+ " 'yyyy-MM-dd') from TMEMBERSHIPCONTACTLINE l join TMEMBERSHIP m on m.FOID = l.FPARENT where m.FMENBERNO = 'W5N-MB1'"));
	}

	/** A member picked into a points clearance, its line remarked in the grid of the clearance's form: saved with it. */
	@Test
	public void pointsClearanceLineKept() throws Exception {
		String level = basicData("MemberLevel", "TMEMBERLEVEL", "W5N-ML2", "W5N钻");
		String member = member("W5N-MB2", "W5N冯", "13955550071", "2024-05-02", "1991-01-02", level);
		String use = basicData("IntegralUseType", "TINTEGRALUSETYPE", "W5N-UT1", "W5N清零");
		String reason = basicData("MemberPointCleanReason", "TMEMBERPOINTCLEANREASON", "W5N-CR1", "W5N年末");
		exec("UPDATE TMEMBERPOINTCLEANREASON SET FUSETYPE = ? WHERE FOID = ?", use, reason);
		assertPage(ui.open("MemberPointClean"), "headerlist");
		assertPage(ui.post("MemberPointClean", "create"), "form");
		pick("MemberPointClean", "cleanType", "MemberPointCleanReason", reason);
		ui.post("MemberPointClean", "saveMemberJoins", "oids", member);
		JSONArray lines = editGrid("MemberPointClean", "memberPointCleanLine");
		lines.getJSONObject(0).put("remark", "W5N到期");
		assertPage(ui.multipart("MemberPointClean", "save", "model.oprValueObject.voucherID", "W5N-QL1", "JsonDataSrc_memberPointCleanLine",
				lines.toString()), "form");
		assertEquals(member + ";W5N到期", value("select l.FMEMBERSHIP || ';' || l.FREMARK from TMEMBERPOINTCLEANLINE l join TMEMBERPOINTCLEAN c"
				+ " on c.FOID = l.FPARENT where c.FVOUCHERID = 'W5N-QL1'"));
	}

	/** A member picked into an activity's feedback, a remark noted in the grid of its form: saved with it, the activity's points given. */
	@Test
	public void feedbackJoinKept() throws Exception {
		String level = basicData("MemberLevel", "TMEMBERLEVEL", "W5N-ML3", "W5N白");
		String member = member("W5N-MB3", "W5N陈", "13955550081", "2024-06-02", "1992-02-03", level);
		assertPage(ui.open("MemberActivity"), "headerlist");
		assertPage(ui.post("MemberActivity", "create"), "form");
		assertPage(ui.post("MemberActivity", "save", "model.oprValueObject.voucherID", "W5N-HD1", "model.oprValueObject.activityName", "W5N答谢会",
				"model.oprValueObject.awardPoints", "15"), "form");
		String activity = (String) value("select FOID from TMEMBERACTIVITY where FVOUCHERID = 'W5N-HD1'");
		assertPage(ui.open("MemberActivityFeedBack"), "headerlist");
		assertPage(ui.post("MemberActivityFeedBack", "create"), "form");
		pick("MemberActivityFeedBack", "memberActivity", "MemberActivity", activity);
		ui.post("MemberActivityFeedBack", "getActivity");
		ui.post("MemberActivityFeedBack", "saveMemberActivityJoins", "oids", member);
		JSONArray joins = editGrid("MemberActivityFeedBack", "memberActivityJoins");
		joins.getJSONObject(0).put("remark", "W5N领伞");
		assertPage(ui.multipart("MemberActivityFeedBack", "save", "model.oprValueObject.voucherID", "W5N-FK1", "model.oprValueObject.realAttendNum", "1",
				"model.oprValueObject.realActivityDate", new Date(System.currentTimeMillis()).toString(), "JsonDataSrc_memberActivityJoins", joins.toString()),
				"form");
		assertEquals("W5N领伞;15", value("select j.FREMARK || ';' || CAST(j.FAWARDPOINTS AS INT) from TMEMBERACTIVITYJOINS j where j.FMEMBER = ?", member));
		assertEquals(15, points(member, "FEFFECTIVEPOINTS").intValue());
	}

	/**
	 * A member picked into an activity's feedback, left without a gift in the grid of its form: saved without one (before,
	 * the gift was a text column and its posted "false" was stored true).
	 */
	@Test
	public void feedbackJoinWithoutGift() throws Exception {
		String level = basicData("MemberLevel", "TMEMBERLEVEL", "W2R4-ML1", "W2R4金");
		String member = member("W2R4-MB1", "W2R4吴", "13955550241", "2024-07-02", "1993-03-04", level);
		assertPage(ui.post("MemberActivity", "create"), "form");
		assertPage(ui.post("MemberActivity", "save", "model.oprValueObject.voucherID", "W2R4-HD1", "model.oprValueObject.activityName", "W2R4茶会",
				"model.oprValueObject.awardPoints", "5"), "form");
		assertPage(ui.post("MemberActivityFeedBack", "create"), "form");
		pick("MemberActivityFeedBack", "memberActivity", "MemberActivity", (String) value("select FOID from TMEMBERACTIVITY where FVOUCHERID = 'W2R4-HD1'"));
		ui.post("MemberActivityFeedBack", "getActivity");
		ui.post("MemberActivityFeedBack", "saveMemberActivityJoins", "oids", member);
		JSONArray joins = editGrid("MemberActivityFeedBack", "memberActivityJoins");
		joins.getJSONObject(0).put("gift", "false");
		assertPage(ui.multipart("MemberActivityFeedBack", "save", "model.oprValueObject.voucherID", "W2R4-FK1", "model.oprValueObject.realAttendNum", "1",
				"model.oprValueObject.realActivityDate", new Date(System.currentTimeMillis()).toString(), "JsonDataSrc_memberActivityJoins", joins.toString()),
				"form");
		assertEquals(false, value("select j.FGIFT from TMEMBERACTIVITYJOINS j where j.FMEMBER = ?", member));
	}

	/**
	 * 023: a membership's room line, a questionnaire's question and a result's answer (made elsewhere, here by SQL) kept when each
	 * form is reopened (modify) and saved as its page saves it: every grid asked and its rows posted back as received, a cell
	 * changed there stored (the membership's, the questionnaire's).
	 */
	@Test
	public void linesKeptWhenTheFormIsSaved() throws Exception {
		String member = member("W8R4C-M1", "W8R4C会员", "13900008841", "2026-01-05", "1990-01-01", basicData("MemberLevel", "TMEMBERLEVEL", "W8R4C-ML",
				"W8R4C卡"));
		exec("INSERT INTO TMEMBERSHIPLINE (FOID, FPARENT, FINDEX, FPROJECT, FREMARK, FSTATUS, FCOMPANYOID) VALUES ('W8R4C_MBL1', ?, 1, 'MJ_P1', 'W8R4C原',"
				+ " 3, ?)", member, COMPANY);
		exec("INSERT INTO TQUESTIONNAIRE (FOID, FVOUCHERID, FNAME, FSTATUS, FCOMPANYOID) VALUES ('W8R4C_Q1', 'W8R4C-Q1', 'W8R4C问卷', 3, ?)", COMPANY);
		exec("INSERT INTO TQUESTIONNAIRELINE (FOID, FPARENT, FINDEX, FQUESTIONTITLE, FMANDATORY, FSELECTTYPE, FSTATUS, FCOMPANYOID) VALUES ('W8R4C_QL1',"
				+ " 'W8R4C_Q1', 1, 'W8R4C居住区域', 0, 1, 3, ?)", COMPANY);
		exec("INSERT INTO TQUESTIONNAIRERESULT (FOID, FVOUCHERID, FQUESTIONNAIRE, FSTATUS, FCOMPANYOID) VALUES ('W8R4C_QR1', 'W8R4C-QR1', 'W8R4C_Q1', 3, ?)",
				COMPANY);
		exec("INSERT INTO TQUESTIONNAIRERESULTLINE (FOID, FPARENT, FINDEX, FQUESTION, FANSWERTEXT, FSTATUS, FCOMPANYOID) VALUES ('W8R4C_QRL1', 'W8R4C_QR1',"
				+ " 1, 'W8R4C_QL1', 'W8R4C原答', 3, ?)", COMPANY);
		savedWithEveryGrid("Membership", member, "membershipLine,membershipContactLine", "W8R4C_MBL1", "remark", "W8R4C新");
		assertEquals("MJ_P1|W8R4C新", value("select CONCAT(FPROJECT, '|', FREMARK) from TMEMBERSHIPLINE where FPARENT = ?", member));
		savedWithEveryGrid("Questionnaire", "W8R4C_Q1", "questionnaireLine,questionnaireAnswer", "W8R4C_QL1", "questionTitle", "W8R4C工作区域");
		assertEquals("W8R4C工作区域|0", value("select CONCAT(FQUESTIONTITLE, '|', CASE WHEN FMANDATORY THEN 1 ELSE 0 END) from TQUESTIONNAIRELINE"
				+ " where FPARENT = 'W8R4C_Q1'"));
		// the result's answers are chosen on its form (QuestionnaireResultMain.save makes the lines of the answers posted, none here,
		// and leaves the stored ones): its grid shows the answer (its question, its oid), the line kept as it was
		String posted = savedWithEveryGrid("QuestionnaireResult", "W8R4C_QR1", "questionnaireResultLine", "W8R4C_QRL1", "answerText", "W8R4C新答");
		assertTrue(posted, posted.contains("\"question\":\"W8R4C_QL1,") && posted.contains("\"oid\":\"W8R4C_QRL1\""));
		assertEquals("W8R4C_QL1|W8R4C原答", value("select CONCAT(FQUESTION, '|', FANSWERTEXT) from TQUESTIONNAIRERESULTLINE where FPARENT = 'W8R4C_QR1'"));
	}

	/** A record reopened (modify) and saved as its page saves it: every grid asked, its rows posted back, the line <line> given a value; what was posted. */
	static String savedWithEveryGrid(String action, String oid, String grids, String line, String property, String value) throws Exception {
		assertPage(ui.open(action), "headerlist");
		assertPage(ui.post(action, "modify", "oid", oid), "form");
		List<String> p = new ArrayList<String>();
		for (String g : grids.split(",")) {
			ui.multipart(action, "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"" + g + "\",\"edit\":true,\"readOnly\":false}");
			JSONArray lines = JSONObject.fromObject(ui.multipart(action, "getJqGridData", "isAjaxEvent", "true", "property", g).body).getJSONArray("rows");
			for (Object o : lines) {
				if (line.equals(((JSONObject) o).opt("oid"))) {
					((JSONObject) o).put(property, value);
				}
			}
			p.add("JsonDataSrc_" + g);
			p.add(lines.toString());
		}
		assertPage(ui.multipart(action, "save", p.toArray(new String[0])), "form");
		return p.toString();
	}

	/**
	 * 023: a member activity feedback's attached file (a line of its attachment property memberActivityFeedBackLine, uploaded on
	 * its form) kept when the feedback is reopened and saved as its page saves it, a remark typed in the file's row stored.
	 */
	@Test
	public void feedbackFileKeptWhenTheFormIsSaved() throws Exception {
		assertPage(ui.open("MemberActivityFeedBack"), "headerlist");
		assertPage(ui.post("MemberActivityFeedBack", "create"), "form");
		ui.post("MemberActivityFeedBack", "createDetail", "property", "memberActivityFeedBackLine");
		Map<String, String> f = new java.util.LinkedHashMap<String, String>();
		f.put("operation", "saveDetail");
		f.put("activitycode", "MemberActivityFeedBack");
		f.put("property", "memberActivityFeedBackLine");
		WebSupport.upload(ui.client, "/MemberActivityFeedBack.action", f, "model.oprDetailValueObject.fileContent", "W5R5签到表.txt", "W5R5签到".getBytes("UTF-8"));
		assertPage(ui.post("MemberActivityFeedBack", "save", "model.oprValueObject.voucherID", "W5R5-FK1", "model.oprValueObject.realAttendNum", "0",
				"model.oprValueObject.realActivityDate", "2026-05-04"), "form");
		String feedback = (String) value("select FOID from TMEMBERACTIVITYFEEDBACK where FVOUCHERID = 'W5R5-FK1'");
		savedWithEveryGrid("MemberActivityFeedBack", feedback, "memberActivityFeedBackLine,memberActivityJoins",
				(String) value("select FOID from TMEMBERACTIVITYFEEDBACKLINE where FPARENT = ?", feedback), "remark", "W5R5活动签到");
		assertEquals("W5R5签到表.txt|W5R5活动签到|FALSE", value("select CONCAT(FFILENAME, '|', FREMARK, '|', FUPLOAD) from TMEMBERACTIVITYFEEDBACKLINE where FPARENT = ?", feedback));
	}

	/**
	 * A question edited in its own form after an option was added there (property questionnaireLine.questionnaireAnswer):
	 * the question's save (saveDetail of questionnaireLine) keeps the edit and the option. Before, HMntInterceptor left the option
	 * as the form's detail, HdMain.saveDetail:878 set the questionnaire as its parent (argument type mismatch) and the edit was lost.
	 */
	@Test
	public void questionEditedAfterItsOptionKept() throws Exception {
		String type = basicData("QuestionnaireType", "TQUESTIONNAIRETYPE", "W7R5-QT", "W7R5问卷类型", "model.oprValueObject.quesType", "3");
		assertPage(ui.open("Questionnaire"), "headerlist");
		assertPage(ui.post("Questionnaire", "create"), "form");
		pick("Questionnaire", "questionnairType", "QuestionnaireType", type);
		ui.post("Questionnaire", "createDetail", "property", "questionnaireLine");
		ui.post("Questionnaire", "saveDetail", "property", "questionnaireLine", "model.oprDetailValueObject.questionTitle", "W7R5area",
				"model.oprDetailValueObject.questionContent", "W7R5居住区域", "model.oprDetailValueObject.selectType", "1");
		String question = ScreenTemplatesTest.rows(ui.post("Questionnaire", "initialDetail", "property", "questionnaireLine")).get(0);
		ui.post("Questionnaire", "modifyDetail", "property", "questionnaireLine", "oid", question);
		ui.post("Questionnaire", "createDetail", "property", "questionnaireLine.questionnaireAnswer");
		ui.post("Questionnaire", "saveDetail", "property", "questionnaireLine.questionnaireAnswer", "model.oprDetailValueObject.code", "A",
				"model.oprDetailValueObject.name", "W7R5城北");
		assertPage(ui.post("Questionnaire", "saveDetail", "property", "questionnaireLine", "model.oprDetailValueObject.questionTitle", "W7R5area",
				"model.oprDetailValueObject.questionContent", "W7R5居住城区", "model.oprDetailValueObject.selectType", "1"), "detaillist");
		assertPage(ui.post("Questionnaire", "save", "model.oprValueObject.voucherID", "W7R5-WJ1", "model.oprValueObject.name", "W7R5问卷"), "form");
		assertEquals("W7R5居住城区;W7R5城北", value("select l.FQUESTIONCONTENT || ';' || a.FNAME from TQUESTIONNAIRE q join TQUESTIONNAIRELINE l"
				+ " on l.FPARENT = q.FOID join TQUESTIONNAIREANSWER a on a.FPARENT = l.FOID where q.FVOUCHERID = 'W7R5-WJ1'"));
	}
}
