package org.evlaren.engineeringmanaging;

import static org.evlaren.engineeringmanaging.SiteSupport.CONTRACT;
import static org.evlaren.engineeringmanaging.SiteSupport.PROJECT;
import static org.evlaren.engineeringmanaging.SiteSupport.STAFF;
import static org.evlaren.engineeringmanaging.SiteSupport.SUPPLIER;
import static org.evlaren.engineeringmanaging.SiteSupport.number;
import static org.evlaren.engineeringmanaging.SiteSupport.page;
import static org.evlaren.engineeringmanaging.SiteSupport.post;
import static org.evlaren.engineeringmanaging.SiteSupport.row;
import static org.evlaren.engineeringmanaging.SiteSupport.rows;
import static org.evlaren.engineeringmanaging.SiteSupport.saveNew;
import static org.evlaren.engineeringmanaging.SiteSupport.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.start.StartSupport;
import org.evlaren.start.WebSupport;
import org.evlaren.start.WebSupport.Client;
import org.evlaren.start.WebSupport.Response;
import org.junit.Test;

/**
 * Site engineering (018) as a signed-in user runs it over HTTP: base data, the engineering breakdown
 * and its control processes, site instructions, visas and their cost confirmation, quality checks with
 * their rectification, materials and their inspection, completion acceptance, supervision tasks and
 * early warning; what the screens store is read back from the database.
 */
public class EngineeringJobsTest {

	/** Check, visa, business template and resource company kinds are kept and found; a name is required. */
	@Test
	public void baseData() throws Throwable {
		Client c = SiteSupport.session();
		saveNew(c, "CheckType", "model.oprValueObject.code", "CT-11", "model.oprValueObject.name", "质量检查");
		saveNew(c, "VisaType", "model.oprValueObject.code", "VT-11", "model.oprValueObject.name", "设计变更签证");
		saveNew(c, "ResourceCompany", "model.oprValueObject.code", "RC-11", "model.oprValueObject.name", "监理单位",
				"model.oprValueObject.type", "2");
		saveNew(c, "BusinessTemplate", "model.oprValueObject.code", "BT-11", "model.oprValueObject.name", "验收模板");
		saveNew(c, "BusinessTemplate", "model.oprValueObject.code", "BT-12", "model.oprValueObject.name", "整改模板");
		assertEquals("质量检查", value("select FNAME from TCHECKTYPE where FCODE = 'CT-11'"));
		assertEquals(2, number("select FTYPE from TRESOURCECOMPANY where FCODE = 'RC-11'"));
		assertEquals(3, number("select FSTATUS from TVISATYPE where FCODE = 'VT-11'"));
		Object bt = value("select FOID from TBUSINESSTEMPLATE where FCODE = 'BT-12'");
		Response found = page(c, "BusinessTemplate", "find", "qyindex", "MQS_BusinessTemplate",
				"codeMQC_BusinessTemplate_codeMQC_BusinessTemplate_code", "BT-12");
		assertEquals(Arrays.asList(bt), rows(found));

		page(c, "BusinessTemplate", "create");
		Response empty = post(c, "BusinessTemplate", "save", "model.oprValueObject.code", "BT-13", "model.oprValueObject.name", "");
		assertTrue(empty.body, empty.body.contains("name不能为空"));
		assertNull(value("select FOID from TBUSINESSTEMPLATE where FCODE = 'BT-13'"));
		// the check report template prompt offers document templates of business type 6
		assertTrue(post(c, "CheckType", "setQeruySchemeParam", "component", "template").body.contains("\"returnValue\":\"true\""));
	}

	/** A control process gets the lines kept of the project's breakdown, and a view row per kept line. */
	@Test
	public void breakdownAndControlProcesses() throws Throwable {
		Client c = SiteSupport.session();
		saveNew(c, "EngineeringDecompose", "model.oprValueObject.code", "ED-21", "model.oprValueObject.name", "1号楼主体",
				"model.oprValueObject.project", PROJECT);
		saveNew(c, "EngineeringDecompose", "model.oprValueObject.code", "ED-22", "model.oprValueObject.name", "2号楼主体",
				"model.oprValueObject.project", PROJECT);
		String first = (String) value("select FOID from TENGINEERINGDECOMPOSE where FCODE = 'ED-21'");

		String process = controlProcess(c, "CP-21", "主体结构验收", "2", "1号楼主体");
		assertEquals(Arrays.asList((Object) 2, 2), row("select FPROCESSTYPE, FCHARGETYPE from TCONTROLPROCESS where FOID = ?", process));
		// a quality check process (charge type 1) is a quality process
		assertEquals(1, number("select FPROCESSTYPE from TCONTROLPROCESS where FOID = ?", controlProcess(c, "CP-22", "主体质量检查", "1", "2号楼主体")));
		assertEquals(Arrays.asList((Object) first, "1号楼主体"),
				row("select FENGINEERINGCODE, FENGINEERINGNAME from TCONTROLPROCESSLINE where FPARENT = ?", process));
		assertEquals(1, number("select count(*) from TCONTROLPROCESSLINE where FPARENT = ?", process));
		List<Object> view = row("select FOID, FVOUCHERID, FENGINEERING, FPROJECT from TCONPROCESSVIEW where FCONTROLPROCESS = ?", process);
		assertEquals(Arrays.asList(view.get(0), "CP-210", first, PROJECT), view);

		Response listed = page(c, "ConProcessView", "queryData", "projectOid", PROJECT, "ctypeValue", "2", "ptypeValue", "-1");
		assertTrue(listed.body, listed.body.contains("CP-210"));
		page(c, "ControlProcess", "modify", "oid", process);
		assertTrue(post(c, "ControlProcess", "getControlProcessLineOids").body.contains(first + ","));
	}

	/** An instruction, a visa confirmed with its cost split on the contract, a supplier payment plan. */
	@Test
	public void instructionsVisasAndCostConfirmation() throws Throwable {
		Client c = SiteSupport.session();
		saveNew(c, "CommandType", "model.oprValueObject.code", "CMT-31", "model.oprValueObject.name", "设计变更指令",
				"model.oprValueObject.type", "2");
		saveNew(c, "ResourceCompany", "model.oprValueObject.code", "RC-31", "model.oprValueObject.name", "施工单位",
				"model.oprValueObject.type", "1");
		c = SiteSupport.session();
		page(c, "CommandAssign", "create");
		assertTrue(post(c, "CommandAssign", "getTypeByCommandType").body.contains("\"returnValue\":2"));
		page(c, "CommandAssign", "save", "model.oprValueObject.voucherID", "CA-31", "model.oprValueObject.commandContent", "地下室防水加强");
		assertEquals(Arrays.asList((Object) 3, STAFF, "P35DEPT", PROJECT),
				row("select FSTATUS, FGESTOR, FHANDLERDEPARTMENT, FPROJECT from TCOMMANDASSIGN where FVOUCHERID = 'CA-31'"));

		page(c, "CurrentVisaApply", "create");
		assertTrue(post(c, "CurrentVisaApply", "getResourceCompanyType", "model.oprValueObject.resourceCompany",
				value("select FOID from TRESOURCECOMPANY where FCODE = 'RC-31'")).body.contains("\"returnValue\":1"));
		page(c, "CurrentVisaApply", "save", "model.oprValueObject.voucherID", "SV-31", "model.oprValueObject.name", "基坑加深签证",
				"model.oprValueObject.changeMoney", "12000");
		String visa = (String) value("select FOID from TSITEVISA where FVOUCHERID = 'SV-31'");
		assertEquals(Arrays.asList((Object) 2, null), row("select FSTATUS, FCONFIRMPERSON from TSITEVISA where FOID = ?", visa));
		// the visa's contract (the form's contract prompt)
		SiteSupport.exec("UPDATE TSITEVISA SET FCOMPACTID = '" + CONTRACT + "' WHERE FOID = '" + visa + "'");
		assertTrue(rows(page(c, "CostConfirm", "initial")).contains(visa));
		page(c, "CostConfirm", "modify", "oid", visa);
		page(c, "CostConfirm", "save", "model.oprValueObject.confirmRemark", "同意");
		assertEquals(Arrays.asList((Object) 3, STAFF, "同意"), row("select FSTATUS, FCONFIRMPERSON, FCONFIRMREMARK from TSITEVISA where FOID = ?", visa));
		assertEquals("P35PAL", value("select FPROJECTSUBJECT from TCOSTCONFIRMDISTRIBUTION where FPARENT = ?", visa));
		assertTrue(rows(page(c, "CostConfirm", "initial")).isEmpty());

		// a supplier payment plan on the contract becomes the contract's payment plan when it is valid
		saveNew(c, "SupplierContractPaymentPlanV", "model.oprValueObject.voucherID", "SPP-31", "model.oprValueObject.paymentPlanOAmount", "300000");
		String supplierPlan = (String) value("select FOID from TSUPPLIERCONTRACTPAYMENTPLANV where FVOUCHERID = 'SPP-31'");
		SiteSupport.exec("UPDATE TSUPPLIERCONTRACTPAYMENTPLANV SET FCONTRACT = '" + CONTRACT + "' WHERE FOID = '" + supplierPlan + "'");
		page(c, "SupplierContractPaymentPlanV", "modify", "oid", supplierPlan);
		page(c, "SupplierContractPaymentPlanV", "save", "model.oprValueObject.remark", "进度款");
		assertEquals(300000, number("select FPAYMENTPLANOAMOUNT from TCONTRACTPAYMENTPLANV where FSRCVOUCHERID = 'SPP-31' and FCONTRACT = ?", CONTRACT));

		// a supplier alteration's advance settlement settles the contract's alteration made from it when it is valid
		SiteSupport.exec("INSERT INTO TSUPPLIERCONTRACTALTERATIONV (FOID, FSTATUS, FCOMPANYOID, FVOUCHERID, FCONTRACT) VALUES ('P35SCA', 3, '_DefaultCompanyOId',"
				+ " 'SCA-31', '" + CONTRACT + "')", "INSERT INTO TCONTRACTALTERATIONV (FOID, FSTATUS, FCOMPANYOID, FVOUCHERID, FCONTRACT, FSRCVOUCHERID) VALUES"
				+ " ('P35CAV', 3, '_DefaultCompanyOId', 'CAV-31', '" + CONTRACT + "', 'SCA-31')");
		saveNew(c, "SupplierContractASettlement", "model.oprValueObject.voucherID", "SAS-31", "model.oprValueObject.originalAmount", "5000");
		String advance = (String) value("select FOID from TSUPPLIERCONTRACTASETTLEMENT where FVOUCHERID = 'SAS-31'");
		SiteSupport.exec("UPDATE TSUPPLIERCONTRACTASETTLEMENT SET FCONTRACT = '" + CONTRACT + "', FCONTRACTALTERATION = 'P35SCA' WHERE FOID = '" + advance + "'");
		page(c, "SupplierContractASettlement", "modify", "oid", advance);
		page(c, "SupplierContractASettlement", "save", "model.oprValueObject.remark", "变更结算");
		assertEquals("P35CAV", value("select FCONTRACTALTERATION from TCONTRACTALTERATIONSETTLEMENT where FSRCVOUCHERID = 'SAS-31'"));
	}

	/** A failed quality check issues a rectification notice, marks the process view; its feedback closes both. */
	@Test
	public void qualityChecksAndRectification() throws Throwable {
		Client c = SiteSupport.session();
		saveNew(c, "CheckLevel", "model.oprValueObject.code", "CL-41", "model.oprValueObject.name", "公司级");
		saveNew(c, "CheckType", "model.oprValueObject.code", "CT-41", "model.oprValueObject.name", "实测实量");
		saveNew(c, "EngineeringDecompose", "model.oprValueObject.code", "ED-41", "model.oprValueObject.name", "3号楼主体",
				"model.oprValueObject.project", PROJECT);
		String process = controlProcess(c, "CP-41", "钢筋隐蔽验收", "1", "3号楼主体");
		String engineering = (String) value("select FOID from TENGINEERINGDECOMPOSE where FCODE = 'ED-41'");
		String level = (String) value("select FOID from TCHECKLEVEL where FCODE = 'CL-41'");
		String type = (String) value("select FOID from TCHECKTYPE where FCODE = 'CT-41'");

		c = SiteSupport.session();
		page(c, "ProjectQualityCheck", "create");
		Response noLevel = post(c, "ProjectQualityCheck", "save", "model.oprValueObject.voucherID", "QC-41");
		assertTrue(noLevel.body, noLevel.body.contains("质量检查登记:检查级别必须录入!"));
		page(c, "ProjectQualityCheck", "save", "model.oprValueObject.voucherID", "QC-41", "model.oprValueObject.name", "主体质量检查",
				"model.oprValueObject.checkLevel", level, "model.oprValueObject.checkType", type, "model.oprValueObject.checkGrade", "85",
				"model.oprValueObject.joinPerosn", "张工,李工", "model.oprValueObject.controlProcess", process,
				"model.oprValueObject.engineering", engineering, "model.oprValueObject.checkDate", "2026-12-10",
				"model.oprValueObject.checkResult", "2", "model.oprValueObject.announce", "true",
				"model.oprValueObject.abarbeitungClaim", "补浇筑");
		String check = (String) value("select FOID from TPROJECTQUALITYCHECK where FVOUCHERID = 'QC-41'");
		assertEquals(1, number("select FABARBEITUNGSTATUS from TPROJECTQUALITYCHECK where FOID = ?", check));
		List<Object> notice = row("select FOID, ENTITYMETAVALUE, FREPAIRSTATUS, FREPAIRCONTENT from TREPAIRNOTICE where ENTITYOID = ?", check);
		assertEquals(Arrays.asList(notice.get(0), "ProjectQualityCheckVO", 1, "补浇筑"), notice);
		assertEquals(Arrays.asList((Object) 2, "ProjectQualityCheck", check),
				row("select FPERFORMANCE, FCHECKACTIVITY, FCHECKOID from TCONPROCESSVIEW where FCONTROLPROCESS = ?", process));

		// the feedback is opened from the notice list
		page(c, "RepairNotice", "initial");
		page(c, "RepairFeedback", "create", "flag", "repairNotice", "noticeOid", notice.get(0));
		page(c, "RepairFeedback", "save", "model.oprValueObject.voucherID", "RF-41", "model.oprValueObject.remark", "已补浇筑",
				"model.oprValueObject.repaired", "2", "model.oprValueObject.repairedDate", "2026-12-12");
		assertEquals(Arrays.asList((Object) 2, java.sql.Timestamp.valueOf("2026-12-12 00:00:00")),
				row("select FREPAIRSTATUS, FREPAIRCOMPLETEDATE from TREPAIRNOTICE where FOID = ?", notice.get(0)));
		assertEquals(2, number("select FABARBEITUNGSTATUS from TPROJECTQUALITYCHECK where FOID = ?", check));
		// the feedback cancelled: the notice and the check are back to not rectified
		page(c, "RepairFeedback", "initial");
		page(c, "RepairFeedback", "cancel", "oid", value("select FOID from TREPAIRFEEDBACK where FVOUCHERID = 'RF-41'"));
		assertEquals(Arrays.asList((Object) 0, null), row("select FREPAIRSTATUS, FREPAIRCOMPLETEDATE from TREPAIRNOTICE where FOID = ?", notice.get(0)));
		assertEquals(1, number("select FABARBEITUNGSTATUS from TPROJECTQUALITYCHECK where FOID = ?", check));

		saveNew(c, "AccidentRecord", "model.oprValueObject.voucherID", "AR-41", "model.oprValueObject.accidentPlace", "3号楼");
		assertEquals(Arrays.asList((Object) 3, PROJECT, STAFF), row("select FSTATUS, FPROJECT, FREGISTER from TACCIDENTRECORD where FVOUCHERID = 'AR-41'"));

		// the control process prompt of a check with a check level and no project
		page(c, "ProjectQualityCheck", "create");
		assertTrue(post(c, "ProjectQualityCheck", "setQeruySchemeParam", "component", "controlProcess", "model.oprValueObject.checkLevel", level,
				"model.oprValueObject.project", "").body.contains("\"returnValue\":\"true\""));
	}

	/** A quality check and a safety check kept and cancelled beside one of their process and engineering that has no check date. */
	@Test
	public void checksBesideOneWithoutCheckDate() throws Throwable {
		Client c = SiteSupport.session();
		saveNew(c, "CheckLevel", "model.oprValueObject.code", "CL-W8D", "model.oprValueObject.name", "W8D公司级");
		saveNew(c, "CheckType", "model.oprValueObject.code", "CT-W8D", "model.oprValueObject.name", "W8D实测实量");
		saveNew(c, "EngineeringDecompose", "model.oprValueObject.code", "ED-W8D", "model.oprValueObject.name", "W8D号楼主体",
				"model.oprValueObject.project", PROJECT);
		String process = controlProcess(c, "CP-W8D", "W8D模板验收", "1", "W8D号楼主体");
		String engineering = (String) value("select FOID from TENGINEERINGDECOMPOSE where FCODE = 'ED-W8D'");
		String level = (String) value("select FOID from TCHECKLEVEL where FCODE = 'CL-W8D'");
		String type = (String) value("select FOID from TCHECKTYPE where FCODE = 'CT-W8D'");

		c = SiteSupport.session();
		for (String id : new String[] { "QC-W8D1", "QC-W8D2" }) {
			saveNew(c, "ProjectQualityCheck", "model.oprValueObject.voucherID", id, "model.oprValueObject.name", "W8D质量检查",
					"model.oprValueObject.checkLevel", level, "model.oprValueObject.checkType", type, "model.oprValueObject.checkGrade", "90",
					"model.oprValueObject.joinPerosn", "张工", "model.oprValueObject.controlProcess", process,
					"model.oprValueObject.engineering", engineering, "model.oprValueObject.checkResult", "1",
					"model.oprValueObject.checkDate", id.endsWith("1") ? "" : "2026-12-10");
		}
		String check = (String) value("select FOID from TPROJECTQUALITYCHECK where FVOUCHERID = 'QC-W8D2'");
		assertEquals(Arrays.asList((Object) 1, check), row("select FPERFORMANCE, FCHECKOID from TCONPROCESSVIEW where FCONTROLPROCESS = ?", process));
		page(c, "ProjectQualityCheck", "initial");
		page(c, "ProjectQualityCheck", "cancel", "oid", check);
		assertEquals(Arrays.asList((Object) (-1), ""), row("select FPERFORMANCE, FCHECKOID from TCONPROCESSVIEW where FCONTROLPROCESS = ?", process));

		for (String id : new String[] { "SC-W8D1", "SC-W8D2" }) {
			saveNew(c, "SafetyCheck", "model.oprValueObject.voucherID", id, "model.oprValueObject.checkLevel", level,
					"model.oprValueObject.controlProcess", process, "model.oprValueObject.engineering", engineering,
					"model.oprValueObject.checkResult", "1", "model.oprValueObject.checkDate", id.endsWith("1") ? "" : "2026-12-11");
		}
		String safety = (String) value("select FOID from TSAFETYCHECK where FVOUCHERID = 'SC-W8D2'");
		assertEquals(Arrays.asList((Object) 1, safety), row("select FPERFORMANCE, FCHECKOID from TCONPROCESSVIEW where FCONTROLPROCESS = ?", process));
		page(c, "SafetyCheck", "initial");
		page(c, "SafetyCheck", "cancel", "oid", safety);
		assertEquals(Arrays.asList((Object) (-1), ""), row("select FPERFORMANCE, FCHECKOID from TCONPROCESSVIEW where FCONTROLPROCESS = ?", process));
	}

	/** An order needs a supplier; the device check on the order marks the process view; the receipt book's Excel template. */
	@Test
	public void materialsAndEquipment() throws Throwable {
		Client c = SiteSupport.session();
		saveNew(c, "StuffDeviceInPlan", "model.oprValueObject.voucherID", "IP-51");
		assertEquals(PROJECT, value("select FPROJECT from TSTUFFDEVICEINPLAN where FVOUCHERID = 'IP-51'"));
		page(c, "StuffDeviceOrder", "create");
		Response noSupplier = post(c, "StuffDeviceOrder", "save", "model.oprValueObject.voucherID", "SO-51");
		assertTrue(noSupplier.body, noSupplier.body.contains("请选择供应商!"));
		page(c, "StuffDeviceOrder", "save", "model.oprValueObject.voucherID", "SO-51", "model.oprValueObject.dataProvider", SUPPLIER,
				"model.oprValueObject.orderMoney", "80000");
		String order = (String) value("select FOID from TSTUFFDEVICEORDER where FVOUCHERID = 'SO-51'");
		assertEquals(SUPPLIER, value("select FDATAPROVIDER from TSTUFFDEVICEORDER where FOID = ?", order));
		saveNew(c, "DeliveryType", "model.oprValueObject.code", "DT-51", "model.oprValueObject.name", "甲供");
		saveNew(c, "EngineeringDecompose", "model.oprValueObject.code", "ED-51", "model.oprValueObject.name", "地下车库",
				"model.oprValueObject.project", PROJECT);
		String process = controlProcess(c, "CP-51", "钢筋进场验收", "1", "地下车库");

		c = SiteSupport.session();
		saveNew(c, "StuffDeviceCheck", "model.oprValueObject.voucherID", "DC-51", "model.oprValueObject.name", "钢筋进场验收",
				"model.oprValueObject.orderID", order, "model.oprValueObject.controlProcess", process,
				"model.oprValueObject.engineering", value("select FOID from TENGINEERINGDECOMPOSE where FCODE = 'ED-51'"),
				"model.oprValueObject.supplyWay", value("select FOID from TDELIVERYTYPE where FCODE = 'DT-51'"),
				"model.oprValueObject.supplier", SUPPLIER, "model.oprValueObject.checkResult", "1",
				"model.oprValueObject.arriveDate", "2026-12-14");
		String check = (String) value("select FOID from TSTUFFDEVICECHECK where FVOUCHERID = 'DC-51'");
		assertEquals(Arrays.asList((Object) 3, order), row("select FSTATUS, FORDERID from TSTUFFDEVICECHECK where FOID = ?", check));
		assertEquals(Arrays.asList((Object) 1, "StuffDeviceCheck", check),
				row("select FPERFORMANCE, FCHECKACTIVITY, FCHECKOID from TCONPROCESSVIEW where FCONTROLPROCESS = ?", process));

		page(c, "MaterAccePtanceBook", "initial");
		post(c, "MaterAccePtanceBook", "exportTemplateFile");
		assertTrue(new File("target/web-test/webapp/transfer/StuffDeviceCheck_data_template.xls").length() > 0);
	}

	/** A material plan's detail entered in its grid as the form's grid posts it (model, then the rows with the save). */
	@Test
	public void planDetailEnteredInItsGrid() throws Throwable {
		Client c = SiteSupport.session();
		page(c, "StuffDeviceInPlan", "create");
		multipart(c, "StuffDeviceInPlan", "getJqGridModel", "isAjaxEvent", "true", "tagParams",
				"{\"property\":\"stuffDeviceInPlanDetail\",\"edit\":true,\"readOnly\":false}");
		multipart(c, "StuffDeviceInPlan", "save", "model.oprValueObject.voucherID", "W2M-IP1", "JsonDataSrc_stuffDeviceInPlanDetail",
				"[{\"oid\":\"W2M_IPD1\",\"oprStatus\":\"-1\",\"standard\":\"W2M-HRB400\",\"needAmount\":\"12\",\"plan\":\"W2M二层\",\"index\":\"1\"}]");
		assertEquals(Arrays.asList((Object) "W2M-HRB400", 12, "W2M二层"), row("select d.FSTANDARD, d.FNEEDAMOUNT, d.FPLAN from TSTUFFDEVICEINPLANDETAIL d"
				+ " join TSTUFFDEVICEINPLAN p on p.FOID = d.FPARENT where p.FVOUCHERID = 'W2M-IP1'"));
	}

	/**
	 * A material plan opened for modification answers its page with its detail line in tableData_stuffDeviceInPlanDetail (the
	 * line's standard, amount and place). Before, StuffDeviceInPlanMain.getTableDataXML took the line's plain properties (no data
	 * type) for relations and failed on the missing relation: the grid's data had no record.
	 */
	@Test
	public void planDetailShownInItsGridOnModify() throws Throwable {
		SiteSupport.session();
		SiteSupport.exec("INSERT INTO TSTUFFDEVICEINPLAN (FOID, FVOUCHERID, FPROJECT, FVERSION, FSTATUS, FCOMPANYOID) VALUES ('W2R4B_IP', 'W2R4B-IP', '" + PROJECT
				+ "', 'V1.0', 0, '_DefaultCompanyOId')", "INSERT INTO TSTUFFDEVICEINPLANDETAIL (FOID, FPARENT, FSTANDARD, FNEEDAMOUNT, FPLAN, FSTATUS, FCOMPANYOID)"
				+ " VALUES ('W2R4B_IPD', 'W2R4B_IP', 'W2R4B-HRB400', 12, 'W2R4B二层', 0, '_DefaultCompanyOId')");
		// the page's init data (tableData_<property>, which the form's grid reads) is not rendered by the page: the screen runs in-process
		StartSupport.Session session = StartSupport.signIn("gcadmin", "gcadmin");
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("activitycode", "StuffDeviceInPlan");
		params.put("operation", "modify");
		params.put("oid", "W2R4B_IP");
		StartSupport.ActionRun run = StartSupport.runAction("StuffDeviceInPlan", params, session);
		assertEquals(String.valueOf(run.failure), "mntInput", run.result);
		String lines = String.valueOf(((Map) ((org.evlaren.web.main.BfpMain) run.action).getModel()).get("tableData_stuffDeviceInPlanDetail"));
		assertTrue(lines, lines.contains("<standard>W2R4B-HRB400</standard>") && lines.contains("<needAmount>12</needAmount>")
				&& lines.contains("<plan>W2R4B二层</plan>"));
	}

	/** An operation of a screen as a multipart POST (the grid's JSON parameters pass unescaped). */
	private static String multipart(Client c, String action, String operation, String... fields) throws Throwable {
		Map<String, String> p = new LinkedHashMap<String, String>();
		p.put("operation", operation);
		p.put("activitycode", action);
		for (int i = 0; i < fields.length; i += 2) {
			p.put(fields[i], fields[i + 1]);
		}
		Response r = WebSupport.upload(c, "/" + action + ".action", p, null, null, null);
		assertEquals(r.toString(), 200, r.status);
		return r.body;
	}

	/** An acceptance with a failed type issues a notice; the check book refuses an empty remark and a second pass. */
	/** 018: a material order on a development process links the two (TRELATEDPROCESS: process, order, status) and saves again. */
	@Test
	public void orderOnDevelopmentProcess() throws Throwable {
		Client c = SiteSupport.session();
		SiteSupport.exec("INSERT INTO TPROJECTDEVELOPPROCESS (FOID, FCODE, FNAME, FREPEAT, FSTATUS, FCOMPANYOID)"
				+ " VALUES ('W4RDP', 'W4R-DP', '材料订货', 0, 3, '_DefaultCompanyOId')");
		saveNew(c, "StuffDeviceOrder", "model.oprValueObject.voucherID", "SO-W4R", "model.oprValueObject.dataProvider", SUPPLIER,
				"model.oprValueObject.orderMoney", "60000", "model.oprValueObject.developProcess.oid", "W4RDP");
		String order = (String) value("select FOID from TSTUFFDEVICEORDER where FVOUCHERID = 'SO-W4R'");
		assertEquals(Arrays.asList((Object) "W4RDP", order, 3),
				row("select FPROCESSOID, FSRCOID, FRELATEDPROCESSSTATUS from TRELATEDPROCESS where FSRCOID = ?", order));
	}

	@Test
	public void completionAcceptance() throws Throwable {
		Client c = SiteSupport.session();
		saveNew(c, "AcceptanceType", "model.oprValueObject.code", "AT-61", "model.oprValueObject.name", "分户验收",
				"model.oprValueObject.accType", "1");
		c = SiteSupport.session();
		saveNew(c, "ProjectCheckExamine", "model.oprValueObject.voucherID", "PCE-61", "model.oprValueObject.announce", "true",
				"model.oprValueObject.checkType", value("select FOID from TACCEPTANCETYPE where FCODE = 'AT-61'"),
				"model.oprValueObject.checkRemark", "门窗渗漏");
		String examine = (String) value("select FOID from TPROJECTCHECKEXAMINE where FVOUCHERID = 'PCE-61'");
		assertEquals(1, number("select FREPAIRSTATUS from TPROJECTCHECKEXAMINE where FOID = ?", examine));
		assertEquals(Arrays.asList((Object) 3, "ProjectCheckExamineVO"),
				row("select FREPAIRTYPE, ENTITYMETAVALUE from TREPAIRNOTICE where ENTITYOID = ?", examine));

		page(c, "CheckManagerBook", "create");
		Response noRemark = post(c, "CheckManagerBook", "save", "model.oprValueObject.voucherID", "CB-61", "model.oprValueObject.checkResult", "1");
		assertTrue(noRemark.body, noRemark.body.contains("验收说明不能为空，请核实!"));
		page(c, "CheckManagerBook", "save", "model.oprValueObject.voucherID", "CB-61", "model.oprValueObject.checkResult", "1",
				"model.oprValueObject.checkRemark", "竣工验收合格");
		assertEquals("滨江花园", value("select FENGINNAME from TPROJECTCHECKEXAMINE where FVOUCHERID = 'CB-61'"));
		page(c, "CheckManagerBook", "create");
		assertTrue(post(c, "CheckManagerBook", "chagneEnginName").body.contains("\"returnValue\":true"));
		Response again = post(c, "CheckManagerBook", "save", "model.oprValueObject.voucherID", "CB-62", "model.oprValueObject.checkResult", "1");
		assertTrue(again.body, again.body.contains("该工程已经验收合格，请核实!"));
		// another engineering name, not yet accepted: no longer a recheck, so its remark is asked for
		assertTrue(post(c, "CheckManagerBook", "chagneEnginName", "model.oprValueObject.enginName", "滨江花园二期").body.contains("\"returnValue\":false"));
		Response other = post(c, "CheckManagerBook", "save", "model.oprValueObject.voucherID", "CB-63", "model.oprValueObject.checkResult", "1");
		assertTrue(other.body, other.body.contains("验收说明不能为空，请核实!"));

		// a sheet accepted on the contract (acceptance type 1, result 1), edited and saved again: not a second acceptance
		saveNew(c, "ProjectCheckExamine", "model.oprValueObject.voucherID", "PCE-62", "model.oprValueObject.checkType",
				value("select FOID from TACCEPTANCETYPE where FCODE = 'AT-61'"), "model.oprValueObject.checkResult", "1", "model.oprValueObject.checkRemark", "竣工验收合格");
		String accepted = (String) value("select FOID from TPROJECTCHECKEXAMINE where FVOUCHERID = 'PCE-62'");
		SiteSupport.exec("UPDATE TPROJECTCHECKEXAMINE SET FCONTRACTID = '" + CONTRACT + "' WHERE FOID = '" + accepted + "'");
		page(c, "ProjectCheckExamine", "modify", "oid", accepted);
		page(c, "ProjectCheckExamine", "save", "model.oprValueObject.checkRemark", "竣工验收合格,资料齐全");
		assertEquals("竣工验收合格,资料齐全", value("select FCHECKREMARK from TPROJECTCHECKEXAMINE where FOID = ?", accepted));
	}

	/** A supervision task on a notice counts its oversight; the warning levels are checked and kept per project. */
	@Test
	public void supervisionAndEarlyWarning() throws Throwable {
		Client c = SiteSupport.session();
		saveNew(c, "DivisionType", "model.oprValueObject.code", "DV-71", "model.oprValueObject.name", "质量督办");
		assertEquals("质量督办", value("select FNAME from TDIVISIONTYPE where FCODE = 'DV-71'"));
		// the supervision type of the notices' activity is the default of a task made from a notice
		SiteSupport.exec("UPDATE TDIVISIONTYPE SET FMACTIVITY = 'MA_RepairNotice' WHERE FCODE = 'DV-71'");
		SiteSupport.exec("INSERT INTO TREPAIRNOTICE (FOID, FSTATUS, FCOMPANYOID, FVOUCHERID, FPROJECT, FREPAIRSTATUS, FOVERSEENUM) VALUES"
						+ " ('P35RN71', 3, '_DefaultCompanyOId', 'RN-71', '" + PROJECT + "', 1, 0)");
		page(c, "RepairNotice", "initial");
		page(c, "TaskDivision", "create", "flag", "repairNotice", "noticeOid", "P35RN71");
		page(c, "TaskDivision", "save", "model.oprValueObject.code", "TD-71", "model.oprValueObject.name", "督办整改",
				"model.oprValueObject.remark", "三日内完成");
		assertEquals(Arrays.asList((Object) "P35RN71", "RepairNotice", STAFF, value("select FOID from TDIVISIONTYPE where FCODE = 'DV-71'")),
				row("select FSRCOID, FSRCMCLASS, FDIVISIONPERSON, FDIVISIONTYPE from TTASKDIVISION where FCODE = 'TD-71'"));
		assertEquals(1, number("select FOVERSEENUM from TREPAIRNOTICE where FOID = 'P35RN71'"));

		page(c, "EngineeringWarning", "initial");
		Response zero = post(c, "EngineeringWarning", "checkRepairDeadLine", "model.oprValueObject.able1", "true",
				"model.oprValueObject.deadLine1", "0");
		assertTrue(zero.body, zero.body.contains("启用勾选时整改期限应大于零!"));
		assertTrue(post(c, "EngineeringWarning", "checkRepairDeadLine", "model.oprValueObject.able1", "true", "model.oprValueObject.deadLine1",
				"10", "model.oprValueObject.color1", "red", "model.oprValueObject.remindDays", "3").body.contains("\"returnValue\":\"true\""));
		page(c, "EngineeringWarning", "save", "model.oprValueObject.code", "EW-71", "model.oprValueObject.name", "整改预警",
				"model.oprValueObject.project", PROJECT);
		assertEquals(Arrays.asList((Object) PROJECT, true, 10, 3),
				row("select FPROJECT, FABLE1, FDEADLINE1, FREMINDDAYS from TENGINEERINGWARNING where FCODE = 'EW-71'"));
	}

	/**
	 * A supervision task made from a plan line under an approval process (on an activity of its own of the task
	 * screen): it takes the line's responsible people as receivers and its check people as copies; agreed, the task
	 * messages both.
	 */
	@Test
	public void supervisionTaskAgreedMessagesItsReceivers() throws Throwable {
		Client c = SiteSupport.session();
		SiteSupport.exec("INSERT INTO TSYSCORESTAFF (TOID, TSTATUS, TCOMPANYOID, TCODE, TNAME, TDEPARTMENTOID) VALUES ('W2K_ST1', 3, '_DefaultCompanyOId',"
				+ " 'W2K-S1', '周工', 'P35DEPT'), ('W2K_ST2', 3, '_DefaultCompanyOId', 'W2K-S2', '吴工', 'P35DEPT')",
				"INSERT INTO TUSER (FOID, FCODE, FNAME, FPASSWORD, FADMIN, FFORBID, FUPDATEPASSWORD, FLOCALE, FTYPE, FSTATUS, FCOMPANYOID, FSTAFF)"
						+ " VALUES ('W2K_U1', 'w2ku1', '周工', 'x', 0, 0, 0, 1, 0, 3, '_DefaultCompanyOId', 'W2K_ST1'),"
						+ " ('W2K_U2', 'w2ku2', '吴工', 'x', 0, 0, 0, 1, 0, 3, '_DefaultCompanyOId', 'W2K_ST2')",
				"INSERT INTO TPROJECTPLANLINE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FMASTER) VALUES ('W2K_PL1', 3, '_DefaultCompanyOId',"
						+ " 'W2K-PL1', 'W2K主体封顶', '" + PROJECT + "', 1)",
				"INSERT INTO TPROJECTPLANLINEDUTYPERSONREL (FPROJECTPLANLINEOID, FSTAFFOID) VALUES ('W2K_PL1', 'W2K_ST1')",
				"INSERT INTO TPROJECTPLANLINECHECKPERSONREL (FPROJECTPLANLINEOID, FSTAFFOID) VALUES ('W2K_PL1', 'W2K_ST2')",
				"INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS,"
						+ " FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_W2KTaskDivision', 'W2KTaskDivision', '督办', 1, 0, 0, 1, 1, 0,"
						+ " 'MK_org_evlaren_engineeringmanaging_supervisemanager', 'MC_TaskDivision', 'MUM_TaskDivision', 'MQS_TaskDivision')");
		org.evlaren.officesystem.OfficeSupport.approvalProcess("W2KTaskDivision", "TaskDivision");
		org.evlaren.start.WebSupport.get(c, "/activity?activityCode=W2KTaskDivision");
		task(c, "create", "backSuperviseCreate", "true", "classCode", "ProjectPlanLine", "taskOid", "W2K_PL1");
		task(c, "save", "model.oprValueObject.code", "W2K-TD1", "model.oprValueObject.name", "W2K封顶督办", "model.oprValueObject.remark", "W2K三日内封顶");
		String oid = (String) value("select FOID from TTASKDIVISION where FCODE = 'W2K-TD1'");
		org.evlaren.officesystem.OfficeSupport.approve("W2KTaskDivision", "TaskDivision", oid, "同意");
		String sent = "select count(p.FOID) from TMESSAGE m join TMESSAGEPARTICIPATOR p on p.FPARENT = m.FOID where m.FCONTENT like '%W2K三日内封顶'";
		for (long end = System.currentTimeMillis() + 15000; number(sent) < 2 && System.currentTimeMillis() < end;) {
			Thread.sleep(200);
		}
		assertEquals("3;2", value("select FSTATUS from TTASKDIVISION where FOID = ?", oid) + ";" + number(sent));
	}

	/**
	 * A supervision task of a month plan's task (031 MonthPlanTaskExecute): made while the month tasks' screen is open, it takes
	 * that screen's supervision type (TaskDivisionMain.create); one on a task that the month plan took from a staff's month plan opens
	 * the task on that screen ("MonthPlanTaskExecute,<oid>,showInformation"). Before, no such screen existed (HTTP 404, no type).
	 */
	@Test
	public void monthPlanTaskSupervisedAndOpened() throws Throwable {
		Client c = SiteSupport.session();
		SiteSupport.exec("INSERT INTO TDIVISIONTYPE (FOID, FCODE, FNAME, FMACTIVITY, FSTATUS, FCOMPANYOID) VALUES ('W6R7_DT', 'W6R7-DT', 'W6R7月度督办',"
				+ " 'MA_MonthPlanTaskExecute', 3, '_DefaultCompanyOId')", "INSERT INTO TMONTHPLANADJUST (FOID, FVOUCHERID, FPLANYEAR, FPLANMONTH, FSTATUS,"
				+ " FCOMPANYOID) VALUES ('W6R7_MP', 'W6R7_MP', 2071, 3, 3, '_DefaultCompanyOId')", "INSERT INTO TMONTHPLANADJUSTLINE (FOID, FPARENT, FCODE,"
				+ " FNAME, FCLASSCODE, FTASKSINGLEOID, FSTATUS, FCOMPANYOID) VALUES ('W6R7_ML', 'W6R7_MP', 'W6R7-ML', 'W6R7员工巡检', 'StaffMonthPlanBook',"
				+ " 'W6R7_TS', 3, '_DefaultCompanyOId')");
		assertTrue(page(c, "MonthPlanTaskExecute", "initial").body.contains("W6R7员工巡检"));
		page(c, "TaskDivision", "create", "backSuperviseCreate", "true", "classCode", "MonthPlanAdjustLine", "taskOid", "W6R7_ML", "mainAction",
				"MonthPlanTaskExecute");
		page(c, "TaskDivision", "save", "model.oprValueObject.code", "W6R7-TD", "model.oprValueObject.name", "W6R7督办巡检");
		assertEquals(Arrays.asList((Object) "W6R7_ML", "MonthPlanAdjustLine", "W6R7_DT"),
				row("select FSRCOID, FSRCMCLASS, FDIVISIONTYPE from TTASKDIVISION where FCODE = 'W6R7-TD'"));
		SiteSupport.exec("UPDATE TTASKDIVISION SET FCLASSCODE = 'StaffMonthPlanBook', FTASKSINGLEOID = 'W6R7_TS' WHERE FCODE = 'W6R7-TD'");
		page(c, "TaskDivision", "initial");
		page(c, "TaskDivision", "modify", "oid", value("select FOID from TTASKDIVISION where FCODE = 'W6R7-TD'"));
		String link = post(c, "TaskDivision", "getSrcDataAtMainPage", "isUiEvent", "true").body;
		assertTrue(link, link.contains("MonthPlanTaskExecute,W6R7_ML,showInformation"));
		assertTrue(page(c, "MonthPlanTaskExecute", "showInformation", "oid", "W6R7_ML").body.contains("W6R7员工巡检"));
	}

	/** An operation of the task screen on the activity W2KTaskDivision. */
	private static Response task(Client c, String operation, Object... fields) throws Exception {
		Object[] kv = new Object[fields.length + 4];
		kv[0] = "operation";
		kv[1] = operation;
		kv[2] = "activitycode";
		kv[3] = "W2KTaskDivision";
		System.arraycopy(fields, 0, kv, 4, fields.length);
		Response r = org.evlaren.start.WebSupport.post(c, "/TaskDivision.action", org.evlaren.start.WebSupport.params(kv));
		assertTrue(r.body, r.status == 200 && !r.body.contains("<body class=\"error\"") && !r.body.contains("<ul class=\"errors\">"));
		return r;
	}

	/** A control process of the project, keeping the breakdown line of this name; its oid. */
	static String controlProcess(Client c, String id, String name, String chargeType, String keep) throws Exception {
		page(c, "ControlProcess", "create");
		Response lines = page(c, "ControlProcess", "initialDetail", "property", "controlProcessLine");
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("value=\"([^\"]+)\"/></td><td><a [^>]*>" + keep + "<").matcher(lines.body);
		assertTrue(lines.body, m.find());
		page(c, "ControlProcess", "save", "model.oprValueObject.voucherID", id, "model.oprValueObject.name", name,
				"model.oprValueObject.chargeType", chargeType, "lineoids", m.group(1));
		return (String) value("select FOID from TCONTROLPROCESS where FVOUCHERID = ?", id);
	}

	/** A material order's detail (a material picked in its column, amount and price) entered in the grid of its form: saved with it. */
	@Test
	public void orderDetailEnteredInItsGrid() throws Throwable {
		Client c = SiteSupport.session();
		SiteSupport.exec("INSERT INTO TSUPPLY (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('W5N_SUP1', 'W5N-S1', 'W5N螺纹钢', 3, '_DefaultCompanyOId')");
		page(c, "StuffDeviceOrder", "create");
		multipart(c, "StuffDeviceOrder", "getJqGridModel", "isAjaxEvent", "true", "tagParams",
				"{\"property\":\"stuffDeviceOrderDetail\",\"edit\":true,\"readOnly\":false}");
		multipart(c, "StuffDeviceOrder", "save", "model.oprValueObject.voucherID", "W5N-SO1", "model.oprValueObject.dataProvider", SUPPLIER,
				"model.oprValueObject.orderMoney", "1000", "JsonDataSrc_stuffDeviceOrderDetail", "[{\"oid\":\"W5N_SOD1\",\"oprStatus\":\"-1\","
						+ "\"supplyName\":\"W5N螺纹钢,W5N-S1,W5N_SUP1\",\"standard\":\"W5N-HRB400\",\"amount\":\"20\",\"price\":\"50\",\"index\":\"1\"}]");
		assertEquals(Arrays.asList((Object) "W5N_SUP1", "W5N-HRB400", 20, 50), row("select d.FSUPPLYNAME, d.FSTANDARD, CAST(d.FAMOUNT AS INT),"
				+ " CAST(d.FPRICE AS INT) from TSTUFFDEVICEORDERDETAIL d join TSTUFFDEVICEORDER o on o.FOID = d.FPARENT where o.FVOUCHERID = 'W5N-SO1'"));
		// a material whose specification is left empty
		page(c, "StuffDeviceOrder", "create");
		gridRows(c, "StuffDeviceOrder", "stuffDeviceOrderDetail");
		multipart(c, "StuffDeviceOrder", "save", "model.oprValueObject.voucherID", "W5N-SO2", "model.oprValueObject.dataProvider", SUPPLIER,
				"model.oprValueObject.orderMoney", "250", "JsonDataSrc_stuffDeviceOrderDetail", "[{\"oid\":\"W5N_SOD2\",\"oprStatus\":\"-1\","
						+ "\"supplyName\":\"W5N螺纹钢,W5N-S1,W5N_SUP1\",\"amount\":\"5\",\"price\":\"50\",\"index\":\"1\"}]");
		assertEquals("W5N_SUP1", value("select d.FSUPPLYNAME from TSTUFFDEVICEORDERDETAIL d join TSTUFFDEVICEORDER o on o.FOID = d.FPARENT"
				+ " where o.FVOUCHERID = 'W5N-SO2'"));
	}

	/** A material order's and a device check's detail flags (contract, brand specified, price checked) entered in their grids: false stays false. */
	@Test
	public void detailFlagsEnteredInTheirGrids() throws Throwable {
		Client c = SiteSupport.session();
		page(c, "StuffDeviceOrder", "create");
		gridRows(c, "StuffDeviceOrder", "stuffDeviceOrderDetail");
		multipart(c, "StuffDeviceOrder", "save", "model.oprValueObject.voucherID", "W3R4-SO1", "model.oprValueObject.dataProvider", SUPPLIER,
				"model.oprValueObject.orderMoney", "1000", "JsonDataSrc_stuffDeviceOrderDetail", "[{\"oid\":\"W3R4_SOD1\",\"oprStatus\":\"-1\","
						+ "\"standard\":\"W3R4-HRB400\",\"contract\":\"false\",\"specifyBrand\":\"true\",\"checkPrice\":\"false\",\"index\":\"1\"}]");
		assertEquals(Arrays.asList((Object) false, true, false), row("select d.FCONTRACT, d.FSPECIFYBRAND, d.FCHECKPRICE from TSTUFFDEVICEORDERDETAIL d"
				+ " join TSTUFFDEVICEORDER o on o.FOID = d.FPARENT where o.FVOUCHERID = 'W3R4-SO1'"));
		SiteSupport.exec("INSERT INTO TCONTROLPROCESS (FOID, FVOUCHERID, FNAME, FSTATUS, FCOMPANYOID, FPROJECT, FPERFORMEDTOGETHER) VALUES ('W3R4_CP1', 'W3R4-CP1',"
				+ " 'W3R4钢筋进场验收', 3, '_DefaultCompanyOId', '" + PROJECT + "', 1)",
				"INSERT INTO TDELIVERYTYPE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W3R4_DT1', 3, '_DefaultCompanyOId', 'W3R4-DT1', 'W3R4乙供')");
		page(c, "StuffDeviceCheck", "create");
		gridRows(c, "StuffDeviceCheck", "stuffDeviceCheckDetail");
		multipart(c, "StuffDeviceCheck", "save", "model.oprValueObject.voucherID", "W3R4-DC1", "model.oprValueObject.name", "W3R4钢筋进场",
				"model.oprValueObject.supplier", SUPPLIER, "model.oprValueObject.checkResult", "1", "model.oprValueObject.arriveDate", "2026-12-15",
				"model.oprValueObject.controlProcess", "W3R4_CP1", "model.oprValueObject.supplyWay", "W3R4_DT1", "JsonDataSrc_stuffDeviceCheckDetail", "[{\"oid\":\"W3R4_DC1L\",\"oprStatus\":\"-1\","
						+ "\"standard\":\"W3R4-C30\",\"contract\":\"true\",\"specifyBrand\":\"false\",\"checkPrice\":\"false\",\"index\":\"1\"}]");
		assertEquals(Arrays.asList((Object) true, false, false), row("select d.FCONTRACT, d.FSPECIFYBRAND, d.FCHECKPRICE from TSTUFFDEVICECHECKDETAIL d"
				+ " join TSTUFFDEVICECHECK k on k.FOID = d.FPARENT where k.FVOUCHERID = 'W3R4-DC1'"));
	}

	/** A template's detail (standard and remark) entered in the grid of the template entry's form: saved with it. */
	@Test
	public void templateDetailEnteredInItsGrid() throws Throwable {
		Client c = SiteSupport.session();
		page(c, "StuffTempletIn", "create");
		multipart(c, "StuffTempletIn", "getJqGridModel", "isAjaxEvent", "true", "tagParams",
				"{\"property\":\"stuffTemplateDetail\",\"edit\":true,\"readOnly\":false}");
		multipart(c, "StuffTempletIn", "save", "model.oprValueObject.voucherID", "W5N-TI1", "JsonDataSrc_stuffTemplateDetail",
				"[{\"oid\":\"W5N_TID1\",\"oprStatus\":\"-1\",\"standard\":\"W5N-600x600\",\"remark\":\"W5N样板间\",\"index\":\"1\"}]");
		assertEquals(Arrays.asList((Object) "W5N-600x600", "W5N样板间"), row("select d.FSTANDARD, d.FREMARK from TSTUFFTEMPLATEDETAIL d"
				+ " join TSTUFFTEMPLETIN t on t.FOID = d.FPARENT where t.FVOUCHERID = 'W5N-TI1'"));
	}

	/**
	 * 018: a supplier contract's alteration, advance settlement and settlement (one Main pattern, each its own line class): a line
	 * (specification, count, unit price) entered in the grid of each form is saved with it.
	 */
	@Test
	public void supplierContractLinesEnteredInTheirGrids() throws Throwable {
		Client c = SiteSupport.session();
		String[][] screens = { { "SupplierContractAlterationV", "supplierContractAlterationVLine", "TSUPPLIERCONTRACTALTERATIONV" },
				{ "SupplierContractASettlement", "supplierContractASettlementLine", "TSUPPLIERCONTRACTASETTLEMENT" },
				{ "SupplierContractSettlementV", "supplierContractSettlementVLine", "TSUPPLIERCONTRACTSETTLEMENTV" } };
		for (int i = 0; i < screens.length; i++) {
			String[] s = screens[i];
			page(c, s[0], "create");
			multipart(c, s[0], "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"" + s[1] + "\",\"edit\":true,\"readOnly\":false}");
			multipart(c, s[0], "save", "model.oprValueObject.voucherID", "W5N-SC" + i, "JsonDataSrc_" + s[1], "[{\"oid\":\"W5N_SCL" + i
					+ "\",\"oprStatus\":\"-1\",\"specification\":\"W5N规格" + i + "\",\"count\":\"" + (i + 2) + "\",\"unitPrice\":\"100\",\"index\":\"1\"}]");
			assertEquals(s[0], Arrays.asList((Object) ("W5N规格" + i), i + 2, 100), row("select l.FSPECIFICATION, CAST(l.FCOUNT AS INT), CAST(l.FUNITPRICE AS INT)"
					+ " from " + s[2] + "LINE l join " + s[2] + " v on v.FOID = l.FPARENT where v.FVOUCHERID = ?", "W5N-SC" + i));
		}
	}

	/** The rows of the form's edit grid of a lines property, its model asked for first as the form asks for it. */
	private static JSONArray gridRows(Client c, String action, String property) throws Throwable {
		multipart(c, action, "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"" + property + "\",\"edit\":true,\"readOnly\":false}");
		return JSONObject.fromObject(multipart(c, action, "getJqGridData", "isAjaxEvent", "true", "property", property)).getJSONArray("rows");
	}

	/** A device check's detail (standard, amounts ordered and checked) entered in the grid of its form: saved with it. */
	@Test
	public void checkedAmountEnteredInItsGrid() throws Throwable {
		Client c = SiteSupport.session();
		// the process the check is made on (its validation books the check on the process)
		SiteSupport.exec("INSERT INTO TCONTROLPROCESS (FOID, FVOUCHERID, FNAME, FSTATUS, FCOMPANYOID, FPROJECT, FPERFORMEDTOGETHER) VALUES ('W5N_CP2', 'W5N-CP2',"
				+ " 'W5N混凝土进场验收', 3, '_DefaultCompanyOId', '" + PROJECT + "', 1)",
				"INSERT INTO TDELIVERYTYPE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W5N_DT2', 3, '_DefaultCompanyOId', 'W5N-DT2', 'W5N乙供')");
		// without a supply way the check is refused and nothing is stored
		page(c, "StuffDeviceCheck", "create");
		Response noWay = post(c, "StuffDeviceCheck", "save", "model.oprValueObject.voucherID", "W5N-DC3", "model.oprValueObject.name", "W5N混凝土进场",
				"model.oprValueObject.supplier", SUPPLIER, "model.oprValueObject.checkResult", "1", "model.oprValueObject.arriveDate", "2026-12-15",
				"model.oprValueObject.controlProcess", "W5N_CP2");
		assertTrue(noWay.body, noWay.body.contains("供货方式不能为空!"));
		assertNull(value("select FOID from TSTUFFDEVICECHECK where FVOUCHERID = 'W5N-DC3'"));
		page(c, "StuffDeviceCheck", "create");
		gridRows(c, "StuffDeviceCheck", "stuffDeviceCheckDetail");
		multipart(c, "StuffDeviceCheck", "save", "model.oprValueObject.voucherID", "W5N-DC2", "model.oprValueObject.name", "W5N混凝土进场",
				"model.oprValueObject.supplier", SUPPLIER, "model.oprValueObject.checkResult", "1", "model.oprValueObject.arriveDate", "2026-12-15",
				"model.oprValueObject.controlProcess", "W5N_CP2", "model.oprValueObject.supplyWay", "W5N_DT2", "JsonDataSrc_stuffDeviceCheckDetail", "[{\"oid\":\"W5N_DC2L\",\"oprStatus\":\"-1\","
						+ "\"standard\":\"W5N-C30\",\"orderAmount\":\"10\",\"checkAmount\":\"7\",\"index\":\"1\"}]");
		assertEquals(Arrays.asList((Object) "W5N-C30", 10, 7), row("select d.FSTANDARD, CAST(d.FORDERAMOUNT AS INT), CAST(d.FCHECKAMOUNT AS INT)"
				+ " from TSTUFFDEVICECHECKDETAIL d join TSTUFFDEVICECHECK k on k.FOID = d.FPARENT where k.FVOUCHERID = 'W5N-DC2'"));
	}

	/** A material picked into the receipt book makes its line, whose amount checked is entered in the grid of the book's form: saved with it. */
	@Test
	public void receiptLineEnteredInItsGrid() throws Throwable {
		Client c = SiteSupport.session();
		SiteSupport.exec("INSERT INTO TSUPPLY (FOID, FCODE, FNAME, FSPECIFICATION, FSTATUS, FCOMPANYOID) VALUES ('W5N_SUP3', 'W5N-S3', 'W5N水泥', 'W5N-P42.5', 3,"
				+ " '_DefaultCompanyOId')");
		page(c, "MaterAccePtanceBook", "create");
		post(c, "MaterAccePtanceBook", "createRegistLine", "detailOid", "W5N_SUP3", "isAjaxEvent", "true");
		JSONArray lines = gridRows(c, "MaterAccePtanceBook", "stuffDeviceCheckDetail");
		lines.getJSONObject(0).put("checkAmount", "40");
		multipart(c, "MaterAccePtanceBook", "save", "model.oprValueObject.voucherID", "W5N-SL3", "model.oprValueObject.name", "W5N水泥收料",
				"JsonDataSrc_stuffDeviceCheckDetail", lines.toString());
		assertEquals(Arrays.asList((Object) "W5N_SUP3", "W5N-P42.5", 40), row("select d.FSUPPLYNAME, d.FSTANDARD, CAST(d.FCHECKAMOUNT AS INT)"
				+ " from TSTUFFDEVICECHECKDETAIL d join TSTUFFDEVICECHECK k on k.FOID = d.FPARENT where k.FVOUCHERID = 'W5N-SL3'"));
	}

	/** A visa's cost confirmed, its split on the contract's subjects (the grid of the confirmation's form) given its money there: saved with it. */
	@Test
	public void confirmedSplitEnteredInItsGrid() throws Throwable {
		Client c = SiteSupport.session();
		SiteSupport.exec("INSERT INTO TSITEVISA (FOID, FVOUCHERID, FNAME, FSTATUS, FCOMPANYOID, FPROJECT, FCOMPACTID, FCHANGEMONEY) VALUES ('W5N_SV1', 'W5N-SV1',"
				+ " 'W5N桩基签证', 2, '_DefaultCompanyOId', '" + PROJECT + "', '" + CONTRACT + "', 8000)");
		page(c, "CostConfirm", "initial");
		page(c, "CostConfirm", "modify", "oid", "W5N_SV1");
		JSONArray split = gridRows(c, "CostConfirm", "costConfirmDistribution");
		split.getJSONObject(0).put("preMoney", "7500");
		split.getJSONObject(0).put("remark", "W5N核定");
		multipart(c, "CostConfirm", "save", "model.oprValueObject.confirmRemark", "W5N同意", "JsonDataSrc_costConfirmDistribution", split.toString());
		assertEquals(Arrays.asList((Object) "P35PAL", 7500, "W5N核定"), row("select FPROJECTSUBJECT, CAST(FPREMONEY AS INT), FREMARK from TCOSTCONFIRMDISTRIBUTION"
				+ " where FPARENT = 'W5N_SV1'"));
		// a visa on no contract has no split to enter: confirmed all the same
		SiteSupport.exec("INSERT INTO TSITEVISA (FOID, FVOUCHERID, FNAME, FSTATUS, FCOMPANYOID, FPROJECT, FCHANGEMONEY) VALUES ('W5N_SV2', 'W5N-SV2',"
				+ " 'W5N零星签证', 2, '_DefaultCompanyOId', '" + PROJECT + "', 3000)");
		page(c, "CostConfirm", "initial");
		page(c, "CostConfirm", "modify", "oid", "W5N_SV2");
		page(c, "CostConfirm", "save", "model.oprValueObject.confirmRemark", "W5N无合同");
		assertEquals(Arrays.asList((Object) STAFF, "W5N无合同"), row("select FCONFIRMPERSON, FCONFIRMREMARK from TSITEVISA where FOID = 'W5N_SV2'"));
	}

	/** A visa confirmation's check money split on the contract's subjects (the grid of its form), the amount confirmed entered there: saved with it. */
	@Test
	public void confirmedVisaMoneyEnteredInItsGrid() throws Throwable {
		Client c = SiteSupport.session();
		SiteSupport.exec("INSERT INTO TSITEVISACONFIRM (FOID, FVOUCHERID, FSTATUS, FCOMPANYOID, FPROJECT, FCONTRACT, FCHECKMONEY) VALUES ('W5N_VC1', 'W5N-VC1', 2,"
				+ " '_DefaultCompanyOId', '" + PROJECT + "', '" + CONTRACT + "', 6000)");
		page(c, "CurrentCostConfirm", "initial");
		page(c, "CurrentCostConfirm", "modify", "oid", "W5N_VC1");
		JSONArray split = gridRows(c, "CurrentCostConfirm", "visaCostConfirmline");
		split.getJSONObject(0).put("confirmMoney", "5500");
		multipart(c, "CurrentCostConfirm", "save", "JsonDataSrc_visaCostConfirmline", split.toString());
		assertEquals(Arrays.asList((Object) "P35PAL", 5500), row("select FSUBJECT, CAST(FCONFIRMMONEY AS INT) from TVISACOSTCONFIRMLINE where FPARENT = 'W5N_VC1'"));
	}

	/**
	 * A control process reopened and saved as its page saves it (modify makes the lines afresh from the project's
	 * breakdown, the one kept is checked, its grid's rows posted back as received): the line kept, a remark typed in the grid stored.
	 */
	@Test
	public void controlProcessLineKeptWhenItsFormIsSaved() throws Throwable {
		Client c = SiteSupport.session();
		saveNew(c, "EngineeringDecompose", "model.oprValueObject.code", "ED-W1R4C", "model.oprValueObject.name", "W1R4C1号楼基础",
				"model.oprValueObject.project", PROJECT);
		String part = (String) value("select FOID from TENGINEERINGDECOMPOSE where FCODE = 'ED-W1R4C'");
		String process = controlProcess(c, "CP-W1R4C", "W1R4C基础验收", "2", "W1R4C1号楼基础");
		page(c, "ControlProcess", "modify", "oid", process);
		Response checks = page(c, "ControlProcess", "initialDetail", "property", "controlProcessLine");
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("value=\"([^\"]+)\"/></td><td><a [^>]*>W1R4C1号楼基础<").matcher(checks.body);
		assertTrue(checks.body, m.find());
		JSONArray lines = gridRows(c, "ControlProcess", "controlProcessLine");
		for (Object o : lines) {
			if (m.group(1).equals(((JSONObject) o).opt("oid"))) {
				((JSONObject) o).put("remark", "W1R4C已验");
			}
		}
		String saved = multipart(c, "ControlProcess", "save", "lineoids", m.group(1), "JsonDataSrc_controlProcessLine", lines.toString());
		assertTrue(saved, !saved.contains("<body class=\"error\"") && !saved.contains("<ul class=\"errors\">"));
		assertEquals(Arrays.asList((Object) 1, part, "W1R4C1号楼基础", "W1R4C已验"), row("select cast(count(*) over () as int), FENGINEERINGCODE,"
				+ " FENGINEERINGNAME, FREMARK from TCONTROLPROCESSLINE where FPARENT = ?", process));
	}

	/**
	 * 018: a supplier payment plan's line (made elsewhere, here by SQL) kept when the plan is reopened and saved as its page
	 * saves it: its grid asked and its rows posted back as received, the line's used quantity changed there.
	 */
	@Test
	public void paymentPlanLinesKeptWhenTheFormIsSaved() throws Throwable {
		Client c = SiteSupport.session();
		SiteSupport.exec("INSERT INTO TSUPPLIERCONTRACTPAYMENTPLANV (FOID, FVOUCHERID, FPAYMENTPLANOAMOUNT, FSTATUS, FCOMPANYOID) VALUES ('W8R4C_SPP1', 'W8R4C-SPP1', 1000, 3,"
				+ " '_DefaultCompanyOId')", "INSERT INTO TSUPPLIERCONTRACTPAYMENTPLANVLINE (FOID, FPARENT, FINDEX, FUSEDQTY, FSTATUS, FCOMPANYOID) VALUES ('W8R4C_SPL1',"
				+ " 'W8R4C_SPP1', 1, 5, 3, '_DefaultCompanyOId')");
		savedWithEveryGrid(c, "SupplierContractPaymentPlanV", "W8R4C_SPP1", "supplierContractPaymentPlanVLine", "W8R4C_SPL1", "usedQty", "7");
		assertEquals(Arrays.asList((Object) "W8R4C_SPL1", 7), row("select FOID, CAST(FUSEDQTY AS INT) from TSUPPLIERCONTRACTPAYMENTPLANVLINE where FPARENT = 'W8R4C_SPP1'"));
	}

	/** A record reopened (modify) and saved as its page saves it: every grid asked, its rows posted back, the line <line> given a value. */
	private static void savedWithEveryGrid(Client c, String action, String oid, String grids, String line, String property, String value) throws Throwable {
		page(c, action, "initial");
		page(c, action, "modify", "oid", oid);
		List<String> p = new ArrayList<String>();
		for (String g : grids.split(",")) {
			JSONArray lines = gridRows(c, action, g);
			for (Object o : lines) {
				if (line.equals(((JSONObject) o).opt("oid"))) {
					((JSONObject) o).put(property, value);
				}
			}
			p.add("JsonDataSrc_" + g);
			p.add(lines.toString());
		}
		String saved = multipart(c, action, "save", p.toArray(new String[0]));
		assertTrue(saved, !saved.contains("<ul class=\"errors\">"));
	}

	/**
	 * A material plan's attached file (a line of its attachment property stuffDeviceInPlanLine, uploaded on its form) kept
	 * when the plan is reopened and saved as its page saves it, a remark typed in the file's row stored.
	 */
	@Test
	public void planFileKeptWhenTheFormIsSaved() throws Throwable {
		Client c = SiteSupport.session();
		page(c, "StuffDeviceInPlan", "create");
		page(c, "StuffDeviceInPlan", "createDetail", "property", "stuffDeviceInPlanLine");
		Map<String, String> f = new LinkedHashMap<String, String>();
		f.put("operation", "saveDetail");
		f.put("activitycode", "StuffDeviceInPlan");
		f.put("property", "stuffDeviceInPlanLine");
		WebSupport.upload(c, "/StuffDeviceInPlan.action", f, "model.oprDetailValueObject.fileContent", "W5R5钢筋清单.txt", "W5R5钢筋".getBytes("UTF-8"));
		multipart(c, "StuffDeviceInPlan", "save", "model.oprValueObject.voucherID", "W5R5-IP1");
		String plan = (String) value("select FOID from TSTUFFDEVICEINPLAN where FVOUCHERID = 'W5R5-IP1'");
		savedWithEveryGrid(c, "StuffDeviceInPlan", plan, "stuffDeviceInPlanDetail,stuffDeviceInPlanLine",
				(String) value("select FOID from TSTUFFDEVICEINPLANLINE where FPARENT = ?", plan), "remark", "W5R5二层钢筋");
		assertEquals(Arrays.asList((Object) "W5R5钢筋清单.txt", "W5R5二层钢筋", false), row("select FFILENAME, FREMARK, FUPLOAD from TSTUFFDEVICEINPLANLINE where FPARENT = ?", plan));
	}

	/**
	 * A completion acceptance on a contract reopened: its grid of the contract's quality checks (checkSheetLine, made afresh
	 * by modify) shows the check W6R5-QC1 in a row of its own (an oid, the check's name and oid in its column).
	 */
	@Test
	public void acceptanceShowsTheContractsQualityChecks() throws Throwable {
		Client c = SiteSupport.session();
		SiteSupport.exec("INSERT INTO TPROJECTQUALITYCHECK (FOID, FVOUCHERID, FNAME, FPROJECT, FCOMPACTFORCONSTRUCT, FRESPONSIBILITYPERSON, FABARBEITUNGDEPT,"
				+ " FCHECKRESULT, FSTATUS, FCOMPANYOID) VALUES ('W6R5_QC1', 'W6R5-QC1', 'W6R5主体检查', '" + PROJECT + "', '" + CONTRACT + "', '" + STAFF
				+ "', 'P35DEPT', 1, 3, '_DefaultCompanyOId')",
				"INSERT INTO TPROJECTCHECKEXAMINE (FOID, FVOUCHERID, FPROJECT, FCONTRACTID, FSTATUS, FCOMPANYOID) VALUES ('W6R5_PCE1', 'W6R5-PCE1', '" + PROJECT
						+ "', '" + CONTRACT + "', 3, '_DefaultCompanyOId')");
		page(c, "ProjectCheckExamine", "initial");
		page(c, "ProjectCheckExamine", "modify", "oid", "W6R5_PCE1");
		JSONArray lines = gridRows(c, "ProjectCheckExamine", "checkSheetLine");
		String shown = null;
		for (Object o : lines) {
			if (((JSONObject) o).optString("qualityCheckVoucherID").matches("W6R5主体检查,.*W6R5_QC1")) {
				shown = ((JSONObject) o).optString("oid");
			}
		}
		assertTrue(lines.toString(), shown != null && shown.length() > 0);
	}

	/** A material (with no measure unit) picked in the goods column of a template's detail grid fills the row and is the line's goods when saved. */
	@Test
	public void templateGoodsPickedInItsGrid() throws Throwable {
		Client c = SiteSupport.session();
		SiteSupport.exec("INSERT INTO TSUPPLY (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('I110D_SUP1', 'I110D-S1', 'I110D钢筋', 3, '_DefaultCompanyOId')");
		page(c, "StuffTempletIn", "create");
		multipart(c, "StuffTempletIn", "getJqGridModel", "isAjaxEvent", "true", "tagParams",
				"{\"property\":\"stuffTemplateDetail\",\"edit\":true,\"readOnly\":false}");
		post(c, "Prompt", "initial", "activitycode", "StuffTempletIn", "MClassCode", "Supply");
		Response picked = post(c, "StuffTempletIn", "parsePromptData", "isUiEvent", "true", "oid", "I110D_SUP1", "comProperty", "templetName");
		assertTrue(picked.body, picked.body.contains("I110D钢筋"));
		multipart(c, "StuffTempletIn", "save", "model.oprValueObject.voucherID", "I110D-TI1", "JsonDataSrc_stuffTemplateDetail",
				"[{\"oid\":\"I110D_TID1\",\"oprStatus\":\"-1\",\"templetName\":\"I110D钢筋,I110D-S1,I110D_SUP1\",\"index\":\"1\"}]");
		assertEquals("I110D_SUP1", value("select d.FTEMPLETNAME from TSTUFFTEMPLATEDETAIL d join TSTUFFTEMPLETIN t on t.FOID = d.FPARENT"
				+ " where t.FVOUCHERID = 'I110D-TI1'"));
	}
}
