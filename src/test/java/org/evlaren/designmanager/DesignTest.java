package org.evlaren.designmanager;

import static org.evlaren.start.ProjectSite.error;
import static org.evlaren.start.ProjectSite.op;
import static org.evlaren.start.ProjectSite.open;
import static org.evlaren.start.ProjectSite.rows;
import static org.evlaren.start.ProjectSite.sql;
import static org.evlaren.start.ProjectSite.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.start.ProjectSite;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Design (part 016) over HTTP: a design change applied for, noticed, checked and its cost
 * checked (each step refused without its own fields), the extra cost of an application; drawings
 * checked after their technical disclosure; the experts' database under its types, the design
 * parameters of a project.
 */
public class DesignTest {

	@BeforeClass
	public static void signIn() throws Throwable {
		ProjectSite.signIn();
	}

	private static String save(String activity, Object... fields) throws Throwable {
		open(activity);
		op(activity, "create");
		return error(op(activity, "save", fields));
	}

	/** Application, notice, change, design check and cost check, the application's extra cost. */
	@Test
	public void designChangeCheckedAndCosted() throws Throwable {
		assertNull(save("DesignChangeGrade", "model.oprValueObject.code", "G1", "model.oprValueObject.name", "一般变更"));
		assertNull(save("DesignChangingApp", "model.oprValueObject.project", ProjectSite.PROJECT, "model.oprValueObject.name", "外立面调整申请",
				"model.oprValueObject.appDate", "2026-04-01", "model.oprValueObject.dealDate", "2026-04-02",
				"model.oprValueObject.changingRemark", "石材改涂料"));
		String app = (String) value("select FOID from TDESIGNCHANGINGAPP where FNAME = '外立面调整申请'");
		// the handler and his department default to the user's
		assertEquals(Arrays.asList(ProjectSite.STAFF, ProjectSite.DEPARTMENT, ProjectSite.PROJECT),
				rows("select FGESTOR, FDEALDEPART, FPROJECT from TDESIGNCHANGINGAPP where FOID = ?", app).get(0));
		assertNull(save("DesignChangingNotify", "model.oprValueObject.project", ProjectSite.PROJECT, "model.oprValueObject.name", "外立面调整通知"));

		assertNull(save("DesignChange", "model.oprValueObject.project", ProjectSite.PROJECT, "model.oprValueObject.name", "外立面调整",
				"model.oprValueObject.changeRemark", "石材改涂料"));
		String change = (String) value("select FOID from TDESIGNCHANGE where FNAME = '外立面调整'");
		assertEquals(1, ((Number) value("select FDESIGNAUITSTATUS from TDESIGNCHANGE where FOID = ?", change)).intValue());

		open("DesignCheck");
		op("DesignCheck", "modify", "oid", change);
		assertEquals("变更级别不可以为空!", error(op("DesignCheck", "save")));
		assertNull(error(op("DesignCheck", "save", "model.oprValueObject.designChangeGrade.oid", value("select FOID from TDESIGNCHANGEGRADE where FCODE = 'G1'"),
				"model.oprValueObject.designCheckP.oid", ProjectSite.STAFF, "model.oprValueObject.designCheckD", "2026-04-03",
				"model.oprValueObject.designCheckR", "同意")));
		open("DesignCostCheck");
		op("DesignCostCheck", "modify", "oid", change);
		assertEquals("成本复核变动金额不可以为空!", error(op("DesignCostCheck", "save", "model.oprValueObject.costCheckP.oid", ProjectSite.STAFF,
				"model.oprValueObject.costCheckD", "2026-04-05")));
		assertNull(error(op("DesignCostCheck", "save", "model.oprValueObject.checkMoney", "-35000", "model.oprValueObject.checkCostCh", "-35000",
				"model.oprValueObject.checkResponsibility", "甲方", "model.oprValueObject.costCheckR", "节约")));
		// each step leaves its audit state: design checked (5), then cost checked (4)
		assertEquals(Arrays.asList(4, "同意", "节约"), Arrays.asList(((Number) value("select FDESIGNAUITSTATUS from TDESIGNCHANGE where FOID = ?", change)).intValue(),
				value("select FDESIGNCHECKR from TDESIGNCHANGE where FOID = ?", change), value("select FCOSTCHECKR from TDESIGNCHANGE where FOID = ?", change)));

		// the application's extra cost: checked by the user, saved against the application
		open("ExtraCostCheck");
		op("ExtraCostCheck", "create", "applyOid", app);
		assertNull(error(op("ExtraCostCheck", "save", "designChangeObj.oid", app, "model.oprValueObject.changeMoney", "12000",
				"model.oprValueObject.costCheck", "增加费用")));
		assertEquals(Arrays.asList(app, ProjectSite.STAFF, ProjectSite.PROJECT),
				rows("select FDESIGNOID, FCHECKNAME, FPROJECT from TCOSTCHECK where FCOSTCHECK = '增加费用'").get(0));
		assertEquals(value("select FOID from TCOSTCHECK where FCOSTCHECK = '增加费用'"), value("select FCOSTCHECK from TDESIGNCHANGINGAPP where FOID = ?", app));
	}

	/** The cost check list (CostCheck) holds the applications waiting for the user's cost check (before: the list's query failed, Invalid path 'null.oid'). */
	@Test
	public void applicationsListedForCostCheck() throws Throwable {
		assertNull(save("DesignChangingApp", "model.oprValueObject.project", ProjectSite.PROJECT, "model.oprValueObject.name", "W6J幕墙变更申请",
				"model.oprValueObject.appDate", "2026-04-11"));
		String app = (String) value("select FOID from TDESIGNCHANGINGAPP where FNAME = 'W6J幕墙变更申请'");
		// its extra cost check opens without a deal date
		open("ExtraCostCheck");
		assertNull(error(op("ExtraCostCheck", "create", "applyOid", app)));
		// the application's to-do at the cost check step, the user its participant (as the workflow leaves them)
		sql("INSERT INTO TWFBIZMAIL (FOID, FSRCOID, FACTIVITYNAME, FSTATUS, FCOMPANYOID) VALUES ('W6J_CCMAIL', ?, '成本复核', 1, '_DefaultCompanyOId')", app);
		sql("INSERT INTO TWFMAILPARTICIPATOR (FOID, FPARENT, FWFMAILPARTICIPATORMETAVALUE, FWFMAILPARTICIPATOROID, FSTATUS) VALUES ('W6J_CCMP', 'W6J_CCMAIL', 'UserVO', ?, 1)",
				ProjectSite.USER);
		try {
			String page = open("CostCheck");
			assertNull(page, error(page));
			String list = op("CostCheck", "queryData", "qyindex", "MQS_DesignChangingApp");
			assertNull(list, error(list));
			assertTrue(list, list.contains(app));
		} finally {
			// the hand-made to-do has no process behind it: the task lists of other tests must not meet it
			sql("DELETE FROM TWFMAILPARTICIPATOR WHERE FOID = 'W6J_CCMP'");
			sql("DELETE FROM TWFBIZMAIL WHERE FOID = 'W6J_CCMAIL'");
		}
	}

	/** A technical disclosure and the drawings' check held on it. */
	@Test
	public void drawingsCheckedAfterDisclosure() throws Throwable {
		assertNull(save("TechnicalDisclosure", "model.oprValueObject.project", ProjectSite.PROJECT, "model.oprValueObject.name", "主体结构交底",
				"model.oprValueObject.disclosureDate", "2026-05-06", "model.oprValueObject.meetingPlace", "项目部会议室"));
		String disclosure = (String) value("select FOID from TTECHNICALDISCLOSURE where FNAME = '主体结构交底'");
		assertEquals(ProjectSite.STAFF, value("select FRESPERSON from TTECHNICALDISCLOSURE where FOID = ?", disclosure));
		assertNull(save("DrawingSheetCheck", "model.oprValueObject.project", ProjectSite.PROJECT, "model.oprValueObject.techDisclosure.oid", disclosure,
				"model.oprValueObject.checkName", "结构施工图会审", "model.oprValueObject.checkDate", "2026-05-08"));
		assertEquals(Arrays.asList(disclosure, ProjectSite.STAFF, ProjectSite.DEPARTMENT),
				rows("select FTECHDISCLOSURE, FRESPERSON, FRESDEPT from TDRAWINGSHEETCHECK where FCHECKNAME = '结构施工图会审'").get(0));
	}

	/** An expert's type chosen through the prompt on the types (before: the prompt answered "mQueryScheme" is null, no scheme of the class). */
	@Test
	public void expertsTypeChosenThroughItsPrompt() throws Throwable {
		open("ExpertsType");
		op("ExpertsType", "create");
		assertNull(error(op("ExpertsType", "save", "model.oprValueObject.code", "W6JET", "model.oprValueObject.name", "W6J幕墙专家")));
		String type = (String) value("select FOID from TEXPERTSTYPE where FCODE = 'W6JET'");
		open("ExpertsDB");
		op("ExpertsDB", "create");
		String prompt = ProjectSite.choose("ExpertsDB", "type", "ExpertsType", type);
		assertTrue(prompt, prompt.contains("W6J幕墙专家"));
		assertNull(error(op("ExpertsDB", "save", "model.oprValueObject.name", "W6J张工")));
		assertEquals(type, value("select FTYPE from TEXPERTSDB where FNAME = 'W6J张工'"));
	}

	/** Experts under their types (a name once only), the design parameters of a project. */
	@Test
	public void expertsAndDesignParameters() throws Throwable {
		open("ExpertsType");
		op("ExpertsType", "create");
		assertNull(error(op("ExpertsType", "save", "model.oprValueObject.code", "JG", "model.oprValueObject.name", "结构专家")));
		String type = (String) value("select FOID from TEXPERTSTYPE where FCODE = 'JG'");
		open("ExpertsDB");
		for (String name : new String[] { "李工", "王工" }) {
			op("ExpertsDB", "create");
			assertNull(error(op("ExpertsDB", "save", "model.oprValueObject.name", name, "model.oprValueObject.type.oid", type)));
		}
		assertEquals(2, ((Number) value("select count(*) from TEXPERTSDB where FTYPE = ?", type)).intValue());
		// an expert's name is checked before it is taken again
		assertTrue(op("ExpertsDB", "checkName", "name", "李工", "isAjaxEvent", "true").contains("\"returnValue\":false"));
		assertTrue(op("ExpertsDB", "checkName", "name", "赵工", "isAjaxEvent", "true").contains("\"returnValue\":true"));

		// a project without design changes under way
		sql("MERGE INTO TPROJECT (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) KEY (FOID) VALUES ('P31_PROJ2', 'P32', '阳光二期', 3, '_DefaultCompanyOId')");
		assertNull(save("DesignParameterSet", "model.oprValueObject.code", "DP1", "model.oprValueObject.name", "阳光二期设计参数",
				"model.oprValueObject.project.oid", "P31_PROJ2", "model.oprValueObject.designCheck", "true",
				"model.oprValueObject.designCostCheck", "false"));
		assertEquals(Arrays.asList("P31_PROJ2", true, false),
				rows("select FPROJECT, FDESIGNCHECK, FDESIGNCOSTCHECK from TDESIGNPARAMETERSET where FCODE = 'DP1'").get(0));
	}

	/** An extra cost check split on its contract's subjects, the split's money and remark entered in its grid: saved with them. */
	@Test
	public void extraCostSplitKeptFromItsGrid() throws Throwable {
		sql("INSERT INTO TPROJECTACCOUNTLINE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W5N_PAL', 3, '_DefaultCompanyOId', 'W5N-5002', 'W5N安装工程费')");
		sql("INSERT INTO TCONTRACT (FOID, FSTATUS, FCOMPANYOID, FCODE, FTITLE, FPROJECT, FORIGINALEFFECTIVEAMOUNT) VALUES ('W5N_CON', 3, '_DefaultCompanyOId', 'W5N-HT1', 'W5N安装合同', ?,"
				+ " 100000)", ProjectSite.PROJECT);
		sql("INSERT INTO TSUBJECTLINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FPROJECTSUBJECT, FAMOUNT, FINDEX) VALUES ('W5N_CSL', 3, '_DefaultCompanyOId', 'W5N_CON',"
				+ " 'W5N_PAL', 60000, 1)");
		sql("INSERT INTO TDESIGNCHANGINGAPP (FOID, FNAME, FPROJECT, FDEALDATE, FSTATUS, FCOMPANYOID) VALUES ('W5N_DA', 'W5N管线变更申请', ?, DATE '2026-04-20', 3,"
				+ " '_DefaultCompanyOId')", ProjectSite.PROJECT);
		open("ExtraCostCheck");
		op("ExtraCostCheck", "create", "applyOid", "W5N_DA");
		ProjectSite.choose("ExtraCostCheck", "contractID", "Contract", "W5N_CON");
		op("ExtraCostCheck", "setDistributionLineByContract");
		// split again (as after the amount changed): made anew, not added to
		op("ExtraCostCheck", "setDistributionLineByContract");
		ProjectSite.multipart("ExtraCostCheck", "getJqGridModel", "isAjaxEvent", "true", "property", "costCheckDistribution", "tagParams",
				"{\"property\":\"costCheckDistribution\",\"pager\":\"pager\",\"edit\":true}");
		JSONArray split = JSONObject.fromObject(ProjectSite.multipart("ExtraCostCheck", "getJqGridData", "isAjaxEvent", "true", "property",
				"costCheckDistribution")).getJSONArray("rows");
		assertEquals(1, split.size());
		split.getJSONObject(0).put("money", "6500");
		split.getJSONObject(0).put("remark", "W5N按合同分摊");
		assertNull(error(ProjectSite.multipart("ExtraCostCheck", "save", "designChangeObj.oid", "W5N_DA", "model.oprValueObject.changeMoney", "10000",
				"model.oprValueObject.costCheck", "W5N增加费用", "JsonDataSrc_costCheckDistribution", split.toString())));
		assertEquals(Arrays.asList("W5N_PAL", 6500, "W5N按合同分摊"), rows("select FPROJECTSUBJECT, CAST(FMONEY AS INT), FREMARK from TCOSTCHECKDISTRIBUTION"
				+ " where FPARENT = (select FOID from TCOSTCHECK where FCOSTCHECK = 'W5N增加费用')").get(0));
	}
}
