package org.evlaren.web;

import static org.evlaren.web.JobScreens.exec;
import static org.evlaren.web.JobScreens.message;
import static org.evlaren.web.JobScreens.value;
import static org.evlaren.web.ScreenTemplatesTest.assertPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.crm.SalesFixture;
import org.evlaren.messagecenter.engine.IMessage;
import org.evlaren.messagecenter.MessageEngineFactory;
import org.evlaren.messagecenter.engine.sms.DefaultSmsEngine;
import org.evlaren.messagecenter.engine.sms.ISmsMessage;
import org.evlaren.officesystem.OfficeSupport;
import org.evlaren.start.StartSupport;
import org.evlaren.start.WebSupport;
import org.evlaren.start.WebSupport.Response;
import org.evlaren.web.servlet.IServiceInvoker;
import org.junit.BeforeClass;
import org.junit.Test;

import net.sf.json.JSONObject;

/**
 * The leasing and property jobs (part 011), run from their screens over HTTP as the leasing manager
 * (a staff granted project LJ_P) runs them: base data, rentable units, lease contracts, fees, move-in
 * and return, stock-take, alerts and reports.
 */
public class LeasingJobsTest {

	static final String COMPANY = BudgetJobsTest.COMPANY;

	private static JobScreens ui;

	@BeforeClass
	public static void signIn() throws Throwable {
		ui = BudgetJobsTest.staffUser("LJ", "zladmin", "租赁管理员", "00019002");
	}

	/**
	 * The prompt's choice of a row of class code for the screen's property (as its prompt window makes it); a row the
	 * prompt's first page does not offer (other classes' rows fill it) is typed into the prompt by its oid instead.
	 */
	static void pick(JobScreens ui, String action, String property, String classCode, String oid) throws Exception {
		String list = WebSupport.get(ui.client, "/Prompt.action?operation=initial&activitycode=" + action + "&MClassCode=" + classCode).body;
		if (java.util.regex.Pattern.compile("\\b" + oid + "\\b").matcher(list).find()) {
			WebSupport.get(ui.client, "/Prompt.action?operation=select&activitycode=" + action + "&relation=" + property + "&oid=" + oid);
		} else {
			type(ui, action, property, classCode, "oid", oid);
		}
	}

	/**
	 * The choice of the row of class code whose property holds value, typed into the screen's prompt field for its
	 * relation: found among all rows, not only those on the prompt's first page.
	 */
	static void type(JobScreens ui, String action, String relation, String classCode, String property, String value) throws Exception {
		WebSupport.get(ui.client, "/Prompt.action?operation=findByProperty&activitycode=" + action + "&MClassCode=" + classCode + "&relation=" + relation
				+ "&property=" + property + "&value=" + value);
	}

	/** create, then save with these fields; the oid of the row of table whose column holds key. */
	static String saved(JobScreens ui, String action, String table, String column, String key, Object... fields) throws Exception {
		assertPage(ui.open(action), "headerlist");
		assertPage(ui.post(action, "create"), "form");
		Object[] kv = new Object[fields.length + 2];
		kv[0] = "model.oprValueObject." + (column.equals("FCODE") ? "code" : "voucherID");
		kv[1] = key;
		System.arraycopy(fields, 0, kv, 2, fields.length);
		assertPage(ui.post(action, "save", kv), "form");
		String oid = (String) value("select FOID from " + table + " where " + column + " = ?", key);
		assertNotNull(action + " stored " + key, oid);
		return oid;
	}

	/** Brands and meters (basic data), a rent property configuration of the project. */
	@Test
	public void baseDataAndConfiguration() throws Exception {
		saved(ui, "BrandType", "TBRANDTYPE", "FCODE", "BT-01", "model.oprValueObject.name", "餐饮");
		String meter = saved(ui, "Instrument", "TINSTRUMENT", "FCODE", "IN-01", "model.oprValueObject.name", "电表");
		assertEquals("电表", value("select FNAME from TINSTRUMENT where FOID = ?", meter));
		assertPage(ui.post("RentContractType", "create"), "form");
		assertPage(ui.post("RentContractType", "save", "model.oprValueObject.code", "RC-01", "model.oprValueObject.name", "商铺租赁"), "form");
		assertEquals("1001", value("select FSTRUID from TRENTCONTRACTTYPE where FCODE = 'RC-01'"));
		assertPage(ui.post("RentPropertyConfig", "create"), "form");
		assertPage(ui.post("RentPropertyConfig", "save", "model.oprValueObject.code", "PC-01", "model.oprValueObject.name", "商业配置"), "form");
		assertEquals("LJ_P", value("select FPROJECT from TRENTPROPERTYCONFIG where FCODE = 'PC-01'"));
	}

	/**
	 * Units published for rent and withdrawn, rent prices, asset areas, a unit split into two; a rent
	 * discount on a published unit.
	 */
	@Test
	public void rentableUnits() throws Exception {
		saved(ui, "AssetAreaRegistration", "TASSETAREAREGISTRATION", "FVOUCHERID", "AR-01");
		String price = saved(ui, "MoenyPrice", "TMOENYPRICE", "FVOUCHERID", "MP-01");
		assertEquals("LJ_P", value("select FPROJECT from TMOENYPRICE where FOID = ?", price));
		// a room is published for rent, then withdrawn; a published room cannot be published again
		exec("INSERT INTO TROOM (FOID, FCODE, FNAME, FPROJECT, FRENTSTATUS, FBUILDAREA, FSTATUS, FCOMPANYOID) VALUES ('LJ_R2', 'LJS-102', 'LJS-102', 'LJ_P', 1, 60, 3, ?)",
				COMPANY);
		assertPage(ui.open("RoomRentPublish"), "headerlist");
		ui.post("RoomRentPublish", "publish", "oid", "LJ_R2");
		ui.post("RoomRentPublish", "save");
		assertEquals(2, ((Number) value("select FRENTSTATUS from TROOM where FOID = 'LJ_R2'")).intValue());
		Response twice = ui.post("RoomRentPublish", "publish", "oid", "LJ_R2");
		assertTrue(message(twice), message(twice).contains("LJS-102房屋已放盘，请重新选择！"));
		// a publish left unsaved does not make the next recall's save a publish; the recall date reaches the room
		exec("INSERT INTO TROOM (FOID, FCODE, FNAME, FPROJECT, FRENTSTATUS, FSTATUS, FCOMPANYOID) VALUES ('LJ_R2B', 'LJS-109', 'LJS-109', 'LJ_P', 1, 3, ?)", COMPANY);
		ui.post("RoomRentPublish", "publish", "oid", "LJ_R2B");
		ui.post("RoomRentPublish", "recall", "oid", "LJ_R2");
		ui.post("RoomRentPublish", "save", "model.oprValueObject.rentReCallD", "2031-05-06");
		assertEquals(1, ((Number) value("select FRENTSTATUS from TROOM where FOID = 'LJ_R2'")).intValue());
		assertEquals("1 2031-05-06", value("select CONCAT(b.FRENTSTATUS, ' ', CAST(r.FRENTRECALLD AS DATE)) from TROOM r, TROOM b where r.FOID = 'LJ_R2' and b.FOID = 'LJ_R2B'"));
		String archives = ui.report("RoomArchives");
		assertTrue(archives, archives.contains("\"rows\":["));
		// a rent discount is applied for on a published room only
		assertPage(ui.open("RentMoneyDiscountApp"), "headerlist");
		assertPage(ui.post("RentMoneyDiscountApp", "create"), "form");
		type(ui, "RentMoneyDiscountApp", "room", "Room", "code", "LJS-102");
		Response withdrawn = ui.post("RentMoneyDiscountApp", "save", "model.oprValueObject.voucherID", "YH-00");
		assertTrue(message(withdrawn), message(withdrawn).contains("该房屋状态不可操作，请核实"));
		exec("UPDATE TROOM SET FRENTSTATUS = 2 WHERE FOID = 'LJ_R2'");
		exec("INSERT INTO TMONEYNAME (FOID, FCODE, FNAME, FINEXPENSEPROPERTY, FSTATUS, FCOMPANYOID) VALUES ('LJ_MN2', 'MN-2', '租金', 1, 3, ?)", COMPANY);
		pick(ui, "RentMoneyDiscountApp", "moneyName", "MoneyName", "LJ_MN2");
		assertPage(ui.post("RentMoneyDiscountApp", "save", "model.oprValueObject.voucherID", "YH-01"), "form");
		assertEquals("LJ_R2", value("select FROOM from TRENTMONEYDISCOUNTAPP where FVOUCHERID = 'YH-01'"));
		String units = ui.report("RentTable");
		assertTrue(units, units.contains("\"rows\":["));
		// a room of a building is split into two new rooms (their numbers and areas in the split's lines)
		exec("INSERT INTO TBUILDING (FOID, FCODE, FNAME, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('LJ_B2', 'LB2', '二号楼', 'LJ_P', 3, ?)", COMPANY);
		exec("INSERT INTO TROOM (FOID, FCODE, FNAME, FPROJECT, FBUILDING, FRENTSTATUS, FRENTAREA, FWHETHERRENT, FSTATUS, FCOMPANYOID) VALUES ('LJ_R20', 'S-200',"
				+ " 'S-200', 'LJ_P', 'LJ_B2', 1, 100, 1, 3, ?)", COMPANY);
		exec("INSERT INTO TROOMMODEL (FOID, FCODE, FNAME, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('LJ_M2', 'LM2', '商铺', 'LJ_P', 3, ?)", COMPANY);
		assertPage(ui.open("RentSplitMerge"), "headerlist");
		assertPage(ui.post("RentSplitMerge", "create", "splitMergeType", "1"), "form");
		type(ui, "RentSplitMerge", "building", "Building", "code", "LB2");
		type(ui, "RentSplitMerge", "room", "Room", "code", "S-200");
		ui.multipart("RentSplitMerge", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"rentSplitMergeLine\",\"edit\":true}");
		String lines = "[{\"oid\":\"LJ_SL1\",\"oprStatus\":\"-1\",\"newRoom\":\"S-200A\",\"unitNo\":\"1\",\"layerNo\":\"2\",\"levelNo\":\"1\",\"rentArea\":\"60\","
				+ "\"buildArea\":\"65\",\"innerArea\":\"55\",\"roomModel\":\"商铺,LM2,LJ_M2\"},"
				+ "{\"oid\":\"LJ_SL2\",\"oprStatus\":\"-1\",\"newRoom\":\"S-200B\",\"unitNo\":\"1\",\"layerNo\":\"2\",\"levelNo\":\"2\",\"rentArea\":\"40\","
				+ "\"buildArea\":\"45\",\"innerArea\":\"35\",\"roomModel\":\"商铺,LM2,LJ_M2\"}]";
		assertPage(ui.multipart("RentSplitMerge", "save", "model.oprValueObject.voucherID", "CF-01", "model.oprValueObject.title", "拆分",
				"JsonDataSrc_rentSplitMergeLine", lines), "form");
		// the split is valid: the old room is cancelled and no longer for rent, the two new rooms stand in its building
		assertEquals("3;100;S-200", value("select FSTATUS || ';' || CAST(FNEWRENTAREA AS INT) || ';' || FROOMNAME from TRENTSPLITMERGE where FVOUCHERID = 'CF-01'"));
		assertEquals("7;FALSE", value("select FSTATUS || ';' || FWHETHERRENT from TROOM where FOID = 'LJ_R20'"));
		assertEquals("3;60;LJ_B2;LJ_M2",
				value("select FSTATUS || ';' || CAST(FRENTAREA AS INT) || ';' || FBUILDING || ';' || FROOMMODEL from TROOM where FCODE = 'S-200A'"));
		assertEquals(40, ((Number) value("select FRENTAREA from TROOM where FCODE = 'S-200B'")).intValue());
		// a room is not split while a lease of it is in approval
		exec("INSERT INTO TROOM (FOID, FCODE, FNAME, FPROJECT, FBUILDING, FRENTSTATUS, FRENTAREA, FWHETHERRENT, FSTATUS, FCOMPANYOID) VALUES ('LJ_R21', 'S-2L1',"
				+ " 'S-2L1', 'LJ_P', 'LJ_B2', 1, 100, 1, 3, ?)", COMPANY);
		exec("INSERT INTO TRENTSIGNNING (FOID, FVOUCHERID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('LJ_L21', 'ZL-21', 'LJ_P', 2, ?)", COMPANY);
		exec("INSERT INTO THOUSEDETAIL (FOID, FPARENT, FHOUSEID, FSTATUS, FCOMPANYOID) VALUES ('LJ_HD21', 'LJ_L21', 'LJ_R21', 3, ?)", COMPANY);
		assertPage(ui.post("RentSplitMerge", "create", "splitMergeType", "1"), "form");
		type(ui, "RentSplitMerge", "building", "Building", "code", "LB2");
		type(ui, "RentSplitMerge", "room", "Room", "code", "S-2L1");
		Response approving = ui.multipart("RentSplitMerge", "save", "model.oprValueObject.voucherID", "CF-02", "model.oprValueObject.title", "拆分",
				"JsonDataSrc_rentSplitMergeLine", lines.replace("S-200", "S-2L1").replace("LJ_SL", "LJ_SM").replace("\"layerNo\":\"2\"", "\"layerNo\":\"3\""));
		assertTrue(message(approving), message(approving).contains("正在租赁合同[ZL-21]审批中"));
	}

	/** Fee standards (a fee item required) and templates, reductions, a lease's receivable booked in the ledger. */
	@Test
	public void fees() throws Exception {
		saved(ui, "FeeStandardModel", "TFEESTANDARDMODEL", "FCODE", "FM-01", "model.oprValueObject.name", "商铺模板");
		assertPage(ui.post("FeeStandardDefine", "create"), "form");
		Response noItem = ui.post("FeeStandardDefine", "save", "model.oprValueObject.code", "FD-00", "model.oprValueObject.name", "物业费");
		assertTrue(message(noItem), message(noItem).contains("请选择款项名称!"));
		exec("INSERT INTO TMONEYNAME (FOID, FCODE, FNAME, FINEXPENSEPROPERTY, FSTATUS, FCOMPANYOID) VALUES ('LJ_FMN', 'MN-1', '租金', 1, 3, ?)", COMPANY);
		pick(ui, "FeeStandardDefine", "feeName", "MoneyName", "LJ_FMN");
		assertPage(ui.post("FeeStandardDefine", "save", "model.oprValueObject.code", "FD-01", "model.oprValueObject.name", "商铺租金",
				"model.oprValueObject.defaultPayCycle", "1"), "form");
		String standard = (String) value("select FOID from TFEESTANDARDDEFINE where FCODE = 'FD-01'");
		assertEquals("LJ_FMN", value("select FFEENAME from TFEESTANDARDDEFINE where FOID = ?", standard));
		saved(ui, "ReduceApply", "TREDUCEAPPLY", "FVOUCHERID", "RA-01");
		// a receivable of a lease (as the lease screen makes them)
		exec("INSERT INTO TCUSTOMER (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('LJ_C4', 'LJ-C4', '吴四', 3, ?)", COMPANY);
		exec("INSERT INTO TSALEOPPORUNITY (FOID, FCUSTOMER, FSTATUS, FCOMPANYOID) VALUES ('LJ_S4', 'LJ_C4', 3, ?)", COMPANY);
		exec("INSERT INTO TROOM (FOID, FCODE, FNAME, FPROJECT, FRENTSTATUS, FBUILDAREA, FSTATUS, FCOMPANYOID) VALUES ('LJ_R4', 'S-104', 'S-104', 'LJ_P', 3, 50, 3, ?)",
				COMPANY);
		exec("INSERT INTO TRENTSIGNNING (FOID, FVOUCHERID, FPROJECT, FROOMNO, FPARTB, FSALEOPPORUNITY, FSTATUS, FCOMPANYOID) VALUES ('LJ_L4', 'ZL-40', 'LJ_P', 'S-104',"
				+ " 'LJ_C4', 'LJ_S4', 3, ?)", COMPANY);
		exec("INSERT INTO THOUSEDETAIL (FOID, FPARENT, FHOUSEID, FSTATUS, FCOMPANYOID) VALUES ('LJ_HD4', 'LJ_L4', 'LJ_R4', 3, ?)", COMPANY);
		assertPage(ui.open("ReceivableMoney"), "headerlist");
		assertPage(ui.post("ReceivableMoney", "create"), "form");
		type(ui, "ReceivableMoney", "contract", "RentSignning", "voucherID", "ZL-40");
		type(ui, "ReceivableMoney", "houseID", "Room", "code", "S-104");
		type(ui, "ReceivableMoney", "customer", "Customer", "code", "LJ-C4");
		pick(ui, "ReceivableMoney", "feeStandard", "FeeStandardDefine", standard);
		Response rec = ui.post("ReceivableMoney", "save", "model.oprValueObject.voucherID", "YS-01", "model.oprValueObject.recivingMoney", "3000",
				"model.oprValueObject.receivingDate", "2026-12-01", "model.oprValueObject.beginDate", "2026-12-01", "model.oprValueObject.endDate", "2026-12-31",
				"model.oprValueObject.dealDate", "2026-11-20", "model.oprValueObject.calculateDate", "2026-11-20");
		assertPage(rec, "form");
		String receivable = (String) value("select FOID from TRECEIVABLEMONEY where FVOUCHERID = 'YS-01'");
		assertEquals("LJ_L4", value("select ENTITYOID from TRECEIVABLEMONEY where FOID = ?", receivable));
		// the receivable is booked in the tenant's come-and-go ledger
		assertEquals(3000, ((Number) value("select FSHOULDPAYMENT from TSERVICECOMEGOBOOK where FMCLASSNAMEOID = ?", receivable)).intValue());
		assertEquals("LJ_C4", value("select ENTITYOID from TSERVICECOMEGOBOOK where FMCLASSNAMEOID = ?", receivable));
		// a receivable registered with no contract is saved too
		assertPage(ui.post("ReceivableMoney", "create"), "form");
		type(ui, "ReceivableMoney", "houseID", "Room", "code", "S-104");
		type(ui, "ReceivableMoney", "customer", "Customer", "code", "LJ-C4");
		pick(ui, "ReceivableMoney", "feeStandard", "FeeStandardDefine", standard);
		assertPage(ui.post("ReceivableMoney", "save", "model.oprValueObject.voucherID", "YS-02", "model.oprValueObject.recivingMoney", "100",
				"model.oprValueObject.receivingDate", "2026-12-01", "model.oprValueObject.dealDate", "2026-11-20"), "form");
		assertEquals("LJ_R4", value("select FHOUSEID from TRECEIVABLEMONEY where FVOUCHERID = 'YS-02'"));
	}

	/**
	 * A reduction application's line is a receivable's bill, brought in from the customer and house chosen; the reduced
	 * amount is entered in the form's grid, and the approving save takes it off the receivable and its bill.
	 */
	@Test
	public void reductionEnteredInItsGrid() throws Exception {
		exec("INSERT INTO TCUSTOMER (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('W4P_C1', 'W4P-C1', 'W4P减免户', 3, ?)", COMPANY);
		exec("INSERT INTO TROOM (FOID, FCODE, FNAME, FPROJECT, FBUILDAREA, FSTATUS, FCOMPANYOID) VALUES ('W4P_R1', 'W4P-R1', 'W4P-R1', 'LJ_P', 50, 3, ?)", COMPANY);
		exec("INSERT INTO TMONEYNAME (FOID, FCODE, FNAME, FINEXPENSEPROPERTY, FSTATUS, FCOMPANYOID) VALUES ('W4P_MN', 'W4P-MN', 'W4P物业费', 1, 3, ?)", COMPANY);
		exec("INSERT INTO TFEESTANDARDDEFINE (FOID, FCODE, FNAME, FFEENAME, FSTATUS, FCOMPANYOID) VALUES ('W4P_FD', 'W4P-FD', 'W4P物业费标准', 'W4P_MN', 3, ?)", COMPANY);
		exec("INSERT INTO TSERVICECOMEGOBOOK (FOID, FMONEYNAME, FSHOULDPAYMENT, FHAVEPAYMENT, FSHOULDPAYMENTDATE, FMCLASSNAMEOID, FMCLASSOID, FPROJECT, FSTATUS,"
				+ " FCOMPANYOID) VALUES ('W4P_B1', 'W4P_MN', 3000, 0, '2030-01-01', 'W4P_YS1', 'ReceivableMoney', 'LJ_P', 3, ?)", COMPANY);
		exec("INSERT INTO TRECEIVABLEMONEY (FOID, FVOUCHERID, FPROJECT, FTYPE, FHOUSEID, FCUSTOMER, FBILL, FRECIVINGMONEY, FFEESTANDARD, FSTATUS, FCOMPANYOID)"
				+ " VALUES ('W4P_YS1', 'W4P-YS1', 'LJ_P', 1, 'W4P_R1', 'W4P_C1', 'W4P_B1', 3000, 'W4P_FD', 3, ?)", COMPANY);
		assertPage(ui.open("ReduceApply"), "headerlist");
		assertPage(ui.post("ReduceApply", "create"), "form");
		ui.post("ReduceApply", "changeType", "model.oprValueObject.type", "1");
		pick(ui, "ReduceApply", "project", "Project", "LJ_P");
		type(ui, "ReduceApply", "customer", "Customer", "code", "W4P-C1");
		type(ui, "ReduceApply", "house", "Room", "code", "W4P-R1");
		ui.post("ReduceApply", "setLineByCustomer");
		ui.multipart("ReduceApply", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"reduceApplyLine\",\"dataKey\":\"\",\"pageKey\":\"\",\"edit\":true}");
		String grid = ui.multipart("ReduceApply", "getJqGridData", "isAjaxEvent", "true", "property", "reduceApplyLine").body;
		Matcher row = Pattern.compile("\\{[^{}]*\"oid\":\"([^\"]+)\"[^{}]*\\}").matcher(grid);
		assertTrue(grid, row.find());
		// the row as the grid posts it, with the amounts of its cells: receivable 3000, reduced 500, left 2500
		JSONObject line = JSONObject.fromObject(row.group());
		// the line brings the receivable's amounts: 3000 to receive, nothing received or reduced yet
		assertEquals("3000 3000", line.getInt("receivingMoney") + " " + line.getInt("unreceivedMoney"));
		line.put("receivingMoney", "3000");
		line.put("reducedMoney", "500");
		line.put("unreceivedMoney", "2500");
		Response saved = ui.multipart("ReduceApply", "save", "JsonDataSrc_reduceApplyLine", "[" + line + "]", "model.oprValueObject.voucherID", "W4P-RA1",
				"model.oprValueObject.dealDate", "2030-01-05", "model.oprValueObject.reduceTotalMoney", "500", "model.oprValueObject.reduceRemark", "W4P停水减免");
		assertPage(saved, "form");
		assertEquals("W4P_B1 500", value("select CONCAT(l.FBILL, ' ', CAST(l.FREDUCEDMONEY AS INT)) from TREDUCEAPPLYLINE l join TREDUCEAPPLY a on a.FOID = l.FPARENT"
				+ " where a.FVOUCHERID = 'W4P-RA1'"));
		assertEquals("500 2500", value("select CONCAT(CAST(r.FREDUCEMONEY AS INT), ' ', CAST(b.FSHOULDPAYMENT AS INT)) from TRECEIVABLEMONEY r join TSERVICECOMEGOBOOK b"
				+ " on b.FOID = r.FBILL where r.FOID = 'W4P_YS1'"));
	}

	/** A lease's fee line is brought in from the fee template into the form's grid; the price changed there is saved with the lease. */
	@Test
	public void leaseFeePriceEnteredInItsGrid() throws Exception {
		exec("INSERT INTO TRENTCONTRACTTYPE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('W4P_CT', 'W4P-CT', 'W4P商铺租赁', 'W4P1', 1, 3, ?)", COMPANY);
		exec("INSERT INTO TCUSTOMER (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('W4P_C2', 'W4P-C2', 'W4P租户', 3, ?)", COMPANY);
		exec("INSERT INTO TROOM (FOID, FCODE, FNAME, FPROJECT, FRENTSTATUS, FBUILDAREA, FRENTAREA, FSTATUS, FCOMPANYOID) VALUES ('W4P_R2', 'W4P-R2', 'W4P-R2', 'LJ_P', 2,"
				+ " 60, 60, 3, ?)", COMPANY);
		exec("INSERT INTO TMONEYNAME (FOID, FCODE, FNAME, FINEXPENSEPROPERTY, FSTATUS, FCOMPANYOID) VALUES ('W4P_MN2', 'W4P-MN2', 'W4P租金', 20, 3, ?)", COMPANY);
		exec("INSERT INTO TFEESTANDARDDEFINE (FOID, FCODE, FNAME, FFEENAME, FUNITPRICE, FMEASUREMENT, FUNITTIME, FDEFAULTPAYCYCLE, FCYCLETYPE, FPAYDATESTANDARD,"
				+ " FPAYDATENUM, FPAYDATEUNIT, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W4P_FS', 'W4P-FS', 'W4P商铺租金', 'W4P_MN2', 10, 1, 1, 1, 1, 1, 1, 1, 'LJ_P', 3, ?)",
				COMPANY);
		exec("INSERT INTO TFEESTANDARDMODEL (FOID, FCODE, FNAME, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W4P_FM', 'W4P-FM', 'W4P商铺模板', 'LJ_P', 3, ?)", COMPANY);
		exec("INSERT INTO TFEESTANDARDMODELLINE (FOID, FPARENT, FFEESTANDARD, FINDEX, FSTATUS, FCOMPANYOID) VALUES ('W4P_FML', 'W4P_FM', 'W4P_FS', 1, 3, ?)", COMPANY);
		assertPage(ui.open("RentSignning"), "headerlist");
		assertPage(ui.post("RentSignning", "create"), "form");
		type(ui, "RentSignning", "partB", "Customer", "code", "W4P-C2");
		pick(ui, "RentSignning", "contractType", "RentContractType", "W4P_CT");
		assertTrue(ui.post("RentSignning", "getSelectedRoom", "isAjaxEvent", "true", "oid", "W4P_R2", "model.oprValueObject.availableDate", "2031-01-01",
				"model.oprValueObject.inavailableDate", "2031-12-31").body.contains("\"returnValue\":true"));
		pick(ui, "RentSignning", "project", "Project", "LJ_P");
		pick(ui, "RentSignning", "businessDept", "Department", "LJ_DEPT");
		pick(ui, "RentSignning", "useModel", "FeeStandardModel", "W4P_FM");
		assertTrue(ui.post("RentSignning", "setFeeStandLineBySelectModel", "isAjaxEvent", "true", "model.oprValueObject.signDate", "2031-01-01").body
				.contains("\"returnValue\":true"));
		ui.multipart("RentSignning", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"feeStandLine\",\"dataKey\":\"\",\"pageKey\":\"\",\"edit\":true}");
		String grid = ui.multipart("RentSignning", "getJqGridData", "isAjaxEvent", "true", "property", "feeStandLine").body;
		Matcher row = Pattern.compile("\\{[^{}]*\"oid\":\"([^\"]+)\"[^{}]*\\}").matcher(grid);
		assertTrue(grid, row.find());
		JSONObject line = JSONObject.fromObject(row.group());
		line.put("unitPrice", "12");
		ui.multipart("RentSignning", "tempSave", "JsonDataSrc_feeStandLine", "[" + line + "]", "model.oprValueObject.voucherID", "W4P-ZL1",
				"model.oprValueObject.contractMoney", "9600");
		assertEquals("W4P_FS 12", value("select CONCAT(l.FFEESTANDARDD, ' ', CAST(l.FUNITPRICE AS INT)) from TFEESTANDLINE l join TRENTSIGNNING r on r.FOID = l.FPARENT"
				+ " where r.FVOUCHERID = 'W4P-ZL1'"));
	}

	/** The lease's room picker leaves out a room let in full for a term that overlaps the new term only in part. */
	@Test
	public void leaseRoomPickerLeavesOutPartlyOverlappingLets() throws Exception {
		exec("INSERT INTO TROOM (FOID, FCODE, FNAME, FPROJECT, FRENTSTATUS, FRENTAREA, FSTATUS, FCOMPANYOID) VALUES ('W6O_R1', 'W6O-R1', 'W6O-R1', 'LJ_P', 2, 10, 3, ?),"
				+ " ('W6O_R2', 'W6O-R2', 'W6O-R2', 'LJ_P', 2, 10, 3, ?)", COMPANY, COMPANY);
		exec("INSERT INTO TRENTSIGNNING (FOID, FVOUCHERID, FPROJECT, FAVAILABLEDATE, FINAVAILABLEDATE, FSTATUS, FCOMPANYOID) VALUES ('W6O_L1', 'W6O-ZL1', 'LJ_P',"
				+ " '2032-01-01', '2032-06-30', 3, ?)", COMPANY);
		exec("INSERT INTO THOUSEDETAIL (FOID, FPARENT, FHOUSEID, FCURRENTRENTAREA, FSTATUS, FCOMPANYOID) VALUES ('W6O_H1', 'W6O_L1', 'W6O_R1', 10, 3, ?)", COMPANY);
		assertPage(ui.open("RentSignning"), "headerlist");
		assertPage(ui.post("RentSignning", "create"), "form");
		pick(ui, "RentSignning", "project", "Project", "LJ_P");
		ui.post("RentSignning", "setQeruySchemeParam", "component", "houseID", "isAjaxEvent", "true", "model.oprValueObject.availableDate", "2032-03-01",
				"model.oprValueObject.inavailableDate", "2032-12-31");
		String list = WebSupport.get(ui.client, "/Prompt.action?operation=initial&activitycode=RentSignning&MClassCode=Room&relation=houseID&pageSize=1000").body;
		assertTrue(list, list.contains("W6O_R2"));
		assertFalse(list, list.contains("W6O_R1"));
	}

	/** A tenant's move-in into the room of his lease (once), a return. */
	@Test
	public void moveInAndReturn() throws Exception {
		saved(ui, "CustomerReturnHouse", "TCUSTOMERRETURNHOUSE", "FVOUCHERID", "TH-01");
		assertPage(ui.post("CustomerLiving", "create"), "form");
		Response noRoom = ui.post("CustomerLiving", "save", "model.oprValueObject.voucherID", "RZ-00");
		assertTrue(message(noRoom), message(noRoom).contains("请选择房屋!"));
		// the tenant moves into the room of his lease (a lease as the lease screen makes it)
		exec("INSERT INTO TCUSTOMER (FOID, FCODE, FNAME, FLINKTEL, FSTATUS, FCOMPANYOID) VALUES ('LJ_C5', 'LJ-C5', '周五', '13911115005', 3, ?)", COMPANY);
		exec("INSERT INTO TROOM (FOID, FCODE, FNAME, FPROJECT, FRENTSTATUS, FBUILDAREA, FSTATUS, FCOMPANYOID) VALUES ('LJ_R5', 'S-105', 'S-105', 'LJ_P', 3, 90, 3, ?)",
				COMPANY);
		exec("INSERT INTO TRENTCONTRACTTYPE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('LJ_CT5', 'CT-5', '写字楼租赁', '2005', 1, 3, ?)", COMPANY);
		exec("INSERT INTO TSALEOPPORUNITY (FOID, FCUSTOMER, FSTATUS, FCOMPANYOID) VALUES ('LJ_S5', 'LJ_C5', 3, ?)", COMPANY);
		exec("INSERT INTO TRENTSIGNNING (FOID, FVOUCHERID, FPROJECT, FROOMNO, FPARTB, FCONTRACTTYPE, FSALEOPPORUNITY, FSTATUS, FCOMPANYOID) VALUES ('LJ_L5', 'ZL-50',"
				+ " 'LJ_P', 'S-105', 'LJ_C5', 'LJ_CT5', 'LJ_S5', 3, ?)", COMPANY);
		exec("INSERT INTO THOUSEDETAIL (FOID, FPARENT, FHOUSEID, FSTATUS, FCOMPANYOID) VALUES ('LJ_HD5', 'LJ_L5', 'LJ_R5', 3, ?)", COMPANY);
		type(ui, "CustomerLiving", "customer", "Customer", "code", "LJ-C5");
		type(ui, "CustomerLiving", "housingID", "Room", "code", "S-105");
		type(ui, "CustomerLiving", "contract", "RentSignning", "voucherID", "ZL-50");
		assertPage(ui.post("CustomerLiving", "save", "model.oprValueObject.voucherID", "RZ-01", "model.oprValueObject.livingType", "2"), "form");
		assertEquals("LJ_L5", value("select ENTITYOID from TCUSTOMERLIVING where FVOUCHERID = 'RZ-01'"));
		assertEquals("LJ_R5", value("select FHOUSINGID from TCUSTOMERLIVING where FVOUCHERID = 'RZ-01'"));
		// the same tenant cannot move into the same room of the lease twice
		assertPage(ui.post("CustomerLiving", "create"), "form");
		type(ui, "CustomerLiving", "customer", "Customer", "code", "LJ-C5");
		type(ui, "CustomerLiving", "housingID", "Room", "code", "S-105");
		type(ui, "CustomerLiving", "contract", "RentSignning", "voucherID", "ZL-50");
		Response twice = ui.post("CustomerLiving", "save", "model.oprValueObject.voucherID", "RZ-02", "model.oprValueObject.livingType", "2");
		assertTrue(message(twice), message(twice).contains("该房屋客户已经入住,请核实!"));
	}

	/** Stock-take and fixed-asset handover. */
	@Test
	public void stockTakeAndHandover() throws Exception {
		assertPage(ui.open("PropertyCheck"), "headerlist");
		assertPage(ui.post("PropertyCheck", "create"), "form");
		pick(ui, "PropertyCheck", "project", "Project", "LJ_P");
		assertPage(ui.post("PropertyCheck", "save", "model.oprValueObject.voucherID", "PD-01"), "form");
		String check = (String) value("select FOID from TPROPERTYCHECK where FVOUCHERID = 'PD-01'");
		assertEquals("LJ_P", value("select FPROJECT from TPROPERTYCHECK where FOID = ?", check));
		saved(ui, "PropertyDataTransfer", "TPROPERTYDATATRANSFER", "FVOUCHERID", "YJ-01");
	}

	/**
	 * Monthly leasing performance; the shop overview; the asset ledger of a room leased in part, the
	 * receivables of its lease (one paid, one open).
	 */
	@Test
	public void performanceAndReports() throws Exception {
		saved(ui, "MonthlyLeasingPerformance", "TMONTHLYLEASINGPERFORMANCE", "FVOUCHERID", "YJ-01");
		String shops = ui.report("ShopsRentGlanceList");
		assertTrue(shops, shops.contains("\"rows\":["));
		exec("INSERT INTO TROOM (FOID, FCODE, FNAME, FPROJECT, FRENTSTATUS, FRENTAREA, FSTATUS, FCOMPANYOID) VALUES ('LJ_R31', 'S-301', 'S-301', 'LJ_P', 3, 80, 3, ?)", COMPANY);
		exec("INSERT INTO TRENTCONTRACTTYPE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('LJ_CT31', 'CT-31', '书店租赁', '2031', 1, 3, ?)", COMPANY);
		exec("INSERT INTO TRENTSIGNNING (FOID, FVOUCHERID, FPROJECT, FROOMNO, FCONTRACTMONEY, FMANAGEBRAND, FCONTRACTTYPE, FSTATUS, FCOMPANYOID) VALUES ('LJ_L31', 'ZL-301',"
				+ " 'LJ_P', 'S-301', 9000, '三号书店', 'LJ_CT31', 3, ?)", COMPANY);
		exec("INSERT INTO THOUSEDETAIL (FOID, FPARENT, FHOUSEID, FRENTAREA) VALUES ('LJ_H31', 'LJ_L31', 'LJ_R31', 50)");
		String assets = ui.report("RentAssetsAccount", "company", COMPANY, "project", "LJ_P", "roomcode", "S-301");
		assertTrue(assets, assets.contains("\"rentarea\":80") && assets.contains("\"rentedarea\":50") && assets.contains("\"unrentarea\":30")
				&& assets.contains("\"rentstatus\":\"已租\"") && assets.contains("\"contractMoney\":9000") && assets.contains("三号书店"));
		exec("INSERT INTO TMONEYNAME (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('LJ_MN31', 'MN-31', '书店租金', 3, ?), ('LJ_MN33', 'MN-33', '书店杂费', 3, ?)",
				COMPANY, COMPANY);
		for (int i = 1; i <= 3; i++) { // January and February's rent, March's sundry fee (paid)
			exec("INSERT INTO TRECEIVABLEMONEY (FOID, ENTITYMETAVALUE, ENTITYOID, FSTATUS, FCOMPANYOID) VALUES (?, 'RentSignningVO', 'LJ_L31', 3, ?)", "LJ_YS3" + i, COMPANY);
			exec("INSERT INTO TSERVICECOMEGOBOOK (FOID, FMCLASSNAMEOID, FMONEYNAME, FSHOULDPAYMENT, FHAVEPAYMENT, FSHOULDPAYMENTDATE, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?,"
					+ " 3000, ?, ?, 3, ?)", "LJ_B3" + i, "LJ_YS3" + i, i < 3 ? "LJ_MN31" : "LJ_MN33", i == 2 ? 1000 : 3000, "2026-0" + i + "-05", COMPANY);
		}
		String open = ui.report("RentReceivableReport", "company", COMPANY, "project", "LJ_P", "levelNo", "S-301", "fkStatus", "2", "signDate_GT", "2026-01-01",
				"signDate_LT", "2026-12-31");
		assertTrue(open, open.contains("\"receivingDate\":\"2026-02-05\"") && open.contains("\"recivingMoney\":3000") && open.contains("\"havepayMent\":1000")
				&& open.contains("\"unreceivedmoney\":2000") && !open.contains("2026-01-05"));
		// the apportionment as its page posts it: statuses 3,8 (the default), a contract type and a money name (their oids)
		String year = ui.report("RentApportionReport", "company", COMPANY, "project", "LJ_P", "contractType", "LJ_CT31", "rentStatus", "3,8", "voucherID", "ZL-301",
				"feeName", "LJ_MN31", "year", "2026");
		assertTrue(year, year.contains("\"totalNumber\":1") && year.contains("\"voucherID\":\"ZL-301\"") && year.contains("\"recivingMoney03\":0")
				&& year.contains("\"recivingMoney01\":3000,\"reduceMoney01\":0,\"havepayMent01\":3000") && year.contains("\"havepayMent02\":1000")
				&& year.contains("\"unreceivedmoney02\":2000") && year.contains("\"yearReceivable\":6000") && year.contains("\"yearUncollected\":2000"));
		exec("INSERT INTO TCUSTOMER (FOID, FNAME, FLINKTEL, FSTATUS, FCOMPANYOID) VALUES ('LJ_C32', '钱三二', '13911113032', 3, ?)", COMPANY);
		exec("INSERT INTO TSALEOPPORUNITY (FOID, FCUSTOMER, FPROJECT, FSALES, FOPPORUNITYTYPE, FFIRSTDATE, FSTATUS, FCOMPANYOID) VALUES ('LJ_S32', 'LJ_C32', 'LJ_P', 'LJ_STAFF', 2,"
				+ " '2026-03-02', 3, ?)", COMPANY);
		String opportunities = ui.report("BusinessOpportReport", "company", COMPANY, "project", "LJ_P", "begindate", "2026-03-01", "enddate", "2026-03-31");
		assertTrue(opportunities, opportunities.contains("\"name\":\"钱三二\"") && opportunities.contains("\"firstDate\":\"2026-03-02\""));
	}

	/**
	 * Lease contract report: a row per room of the lease, its discount (the fee lines' discount application, once), its
	 * receivables in all, of earlier years, per month and in total of the year, and those paid for later years; the
	 * move-in date of the room moved into; "without discount" keeps only a lease whose fee line has no discount.
	 */
	@Test
	public void rentContractReport() throws Exception {
		exec("INSERT INTO TPROJECTPARTNER (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('LJ16_PA', 'PA16', '一六置业', 3, ?)", COMPANY);
		exec("INSERT INTO TCUSTOMER (FOID, FNAME, FLINKTEL, FSTATUS, FCOMPANYOID) VALUES ('LJ16_C', '钱一六', '13911116016', 3, ?)", COMPANY);
		exec("INSERT INTO TSALEOPPORUNITY (FOID, FCUSTOMER, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('LJ16_S', 'LJ16_C', 'LJ_P', 3, ?)", COMPANY);
		exec("INSERT INTO TBUILDING (FOID, FCODE, FNAME, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('LJ16_B', 'LB16', '十六号楼', 'LJ_P', 3, ?)", COMPANY);
		exec("INSERT INTO TRENTSIGNNING (FOID, FVOUCHERID, FPROJECT, FPARTA, FSALEOPPORUNITY, FSALEMAN, FSIGNDATE, FAVAILABLEDATE, FINAVAILABLEDATE, FRENTDEADLINE,"
				+ " FCONTRACTMONEY, FBAIL, FTHREEPARTS, FSTATUS, FCOMPANYOID) VALUES ('LJ16_L', 'ZL16-A', 'LJ_P', 'LJ16_PA', 'LJ16_S', 'LJ_STAFF', '2025-11-20',"
				+ " '2025-12-01', '2027-11-30', '2027-08-31', 72000, 6000, 1, 3, ?)", COMPANY);
		for (int i = 1; i <= 2; i++) {
			exec("INSERT INTO TROOM (FOID, FCODE, FNAME, FPROJECT, FBUILDING, FLAYERCODE, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, 'LJ_P', 'LJ16_B', '16', 3, ?)",
					"LJ16_R" + i, "S-160" + i, "S-160" + i, COMPANY);
			exec("INSERT INTO THOUSEDETAIL (FOID, FPARENT, FHOUSEID, FRENTAREA) VALUES (?, 'LJ16_L', ?, ?)", "LJ16_H" + i, "LJ16_R" + i, 20 * i + 20);
			exec("INSERT INTO TFEESTANDLINE (FOID, FPARENT, FRENTMONEYDISCOUNTAPP) VALUES (?, 'LJ16_L', 'LJ16_D')", "LJ16_F" + i);
		}
		exec("INSERT INTO TRENTMONEYDISCOUNTAPP (FOID, FDIFFERENCETOTALMONEY, FSTATUS, FCOMPANYOID) VALUES ('LJ16_D', 500, 3, ?)", COMPANY);
		exec("INSERT INTO TCUSTOMERLIVING (FOID, ENTITYMETAVALUE, ENTITYOID, FHOUSINGID, FLIVINGDATE, FSTATUS, FCOMPANYOID) VALUES ('LJ16_LV', 'RentSignningVO',"
				+ " 'LJ16_L', 'LJ16_R1', '2026-02-01', 3, ?)", COMPANY);
		Object[][] books = { { "2025-12-05", 1000, 0, 400 }, { "2026-01-05", 3000, 200, 2800 }, { "2026-03-05", 3000, 0, 1000 }, { "2027-01-05", 3000, 0, 3000 } };
		for (int i = 0; i < books.length; i++) { // a receivable (its reduction) booked in the ledger
			exec("INSERT INTO TRECEIVABLEMONEY (FOID, ENTITYMETAVALUE, ENTITYOID, FREDUCEMONEY, FSTATUS, FCOMPANYOID) VALUES (?, 'RentSignningVO', 'LJ16_L', ?, 3, ?)",
					"LJ16_YS" + i, books[i][2], COMPANY);
			exec("INSERT INTO TSERVICECOMEGOBOOK (FOID, FMCLASSNAMEOID, FSHOULDPAYMENTDATE, FSHOULDPAYMENT, FHAVEPAYMENT, FSTATUS, FCOMPANYOID)"
					+ " VALUES (?, ?, ?, ?, ?, 3, ?)", "LJ16_K" + i, "LJ16_YS" + i, books[i][0], books[i][1], books[i][3], COMPANY);
		}
		String report = ui.report("RentContractReport", "company", COMPANY, "project", "LJ_P", "building", "LJ16_B", "rentStatus", "3,8", "year", "2026");
		assertTrue(report, report.contains("\"totalNumber\":2") && report.contains("\"oid\":\"LJ16_H1\"") && report.contains("\"contractId\":\"LJ16_L\"")
				&& report.contains("\"partyUnits\":\"一六置业\",\"cusName\":\"钱一六\",\"building\":\"十六号楼\",\"layerCode\":\"16\",\"levelNo\":\"S-1601\"")
				&& report.contains("\"rentArea\":40") && report.contains("\"rentArea\":60") && report.contains("\"livingDate\":\"2026-02-01\"")
				&& report.contains("\"leaseInAdvance\":\"2027-08-31\",\"contractMoney\":72000,\"rentDeposit\":6000,\"haveDis\":\"是\",\"discountMoney\":500")
				&& report.contains("\"contractStatus\":\"有效\",\"partThree\":\"是\",\"relet\":\"否\"")
				&& report.contains("\"recivingPrice\":10000,\"reduceMoney\":200,\"havepayMent\":7200,\"unreceivedmoney\":2600,\"arrears\":600")
				&& report.contains("\"recivingMoney01\":3000,\"reduceMoney01\":200,\"havepayMent01\":2800")
				&& report.contains("\"havepayMent03\":1000,\"unreceivedmoney03\":2000")
				&& report.contains("\"yearReceivable\":6000,\"yearReduce\":200,\"yearNetReceipts\":3800,\"yearUncollected\":2000,\"collectInAdvance\":3000"));
		exec("INSERT INTO TRENTSIGNNING (FOID, FVOUCHERID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('LJ16_L2', 'ZL16-B', 'LJ_P', 3, ?)", COMPANY);
		exec("INSERT INTO TFEESTANDLINE (FOID, FPARENT) VALUES ('LJ16_F3', 'LJ16_L2')");
		String plain = ui.report("RentContractReport", "company", COMPANY, "project", "LJ_P", "voucherID", "ZL16-", "rentStatus", "3,8", "discount", "2");
		assertTrue(plain, plain.contains("\"totalNumber\":1") && plain.contains("\"voucherID\":\"ZL16-B\"") && plain.contains("\"haveDis\":\"否\""));
	}

	/**
	 * Agent settlement report: each valid subscription of the project with its agent fee due, settled (a settlement's
	 * returned line), open, collected and the settled share; the agent company and "settled in part" keep the one
	 * its sale group sold and a settlement paid in part.
	 */
	@Test
	public void agentSettlementReport() throws Exception {
		exec("INSERT INTO TBUILDING (FOID, FCODE, FNAME, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('AS15_B', 'AS15_B', '十五栋', 'AS15_P', 3, ?)", COMPANY);
		exec("INSERT INTO TCUSTOMER (FOID, FNAME, FSTATUS, FCOMPANYOID) VALUES ('AS15_C', '孙一五', 3, ?)", COMPANY);
		exec("INSERT INTO TSALEOPPORUNITY (FOID, FCUSTOMER, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('AS15_O', 'AS15_C', 'AS15_P', 3, ?)", COMPANY);
		exec("INSERT INTO TPROVIDERDIRECTORY (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('AS15_PD', 'AS15_PD', '一五代理', 3, ?)", COMPANY);
		exec("INSERT INTO TSALEGROUP (FOID, FCODE, FNAME, FPROJECT, FPROVIDERDIRECTORY, FSTATUS, FCOMPANYOID) VALUES ('AS15_G', 'AS15_G', '代理组', 'AS15_P', 'AS15_PD', 3, ?)", COMPANY);
		for (int i = 1; i <= 2; i++) {
			exec("INSERT INTO TROOM (FOID, FCODE, FNAME, FPROJECT, FBUILDING, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, 'AS15_P', 'AS15_B', 3, ?)", "AS15_R" + i, "AS15_R" + i,
					"15-10" + i, COMPANY);
			exec("INSERT INTO TSUBSCRIBEV (FOID, FVOUCHERID, FVOUCHERDATE, FPROJECT, FROOM, FSALEOPPORUNITY, FCONTRACTAMOUNT, FYAGENTAMOUNT, FSTATUS, FCOMPANYOID)"
					+ " VALUES (?, ?, '2026-05-06', 'AS15_P', ?, 'AS15_O', 1000000, ?, 3, ?)", "AS15_S" + i, "RG-150" + i, "AS15_R" + i, i == 1 ? 20000 : 10000, COMPANY);
		}
		exec("INSERT INTO TSUBSCRIBESALESLINE (FOID, FPARENT, FSALEGROUP, FSTATUS, FCOMPANYOID) VALUES ('AS15_SL', 'AS15_S1', 'AS15_G', 3, ?)", COMPANY);
		exec("INSERT INTO TSALECONTRACT (FOID, FVOUCHERID, FSUBSCRIBEV, FSTATUS, FCOMPANYOID) VALUES ('AS15_K', 'HT-1501', 'AS15_S1', 3, ?)", COMPANY);
		exec("INSERT INTO TAGENTSETTLEMENT (FOID, FPROJECT, FPROVIDERDIRECTORY, FSTATUS, FCOMPANYOID) VALUES ('AS15_A', 'AS15_P', 'AS15_PD', 3, ?)", COMPANY);
		exec("INSERT INTO TAGENTSETTLEMENTLINE (FOID, FPARENT, FSUBSCRIBEV, FAMOUNT, FCONTROLS, FORBACK, FSTATUS, FCOMPANYOID) VALUES ('AS15_AL', 'AS15_A', 'AS15_S1', 5000, 0, 2, 3, ?)",
				COMPANY);
		exec("INSERT INTO TSERVICECOMEGOBOOK (FOID, FMCLASSOID, FMCLASSNAMEOID, FSTATUS, FCOMPANYOID) VALUES ('AS15_BK', 'A_SubscribeV', 'AS15_S1', 3, ?)", COMPANY);
		exec("INSERT INTO TFINANCECOLLECTMAKE (FOID, FSTATUS, FCOMPANYOID) VALUES ('AS15_M', 3, ?)", COMPANY);
		exec("INSERT INTO TFINANCECOLLECTMAKELINE (FOID, FPARENT, FBOOKOID, FNOWPAYMENT, FSTATUS, FCOMPANYOID) VALUES ('AS15_ML', 'AS15_M', 'AS15_BK', 300000, 3, ?)", COMPANY);
		String all = ui.report("AgentSettlementReport", "project", "AS15_P", "settleStatus", "0");
		assertTrue(all, all.contains("\"totalNumber\":2") && all.contains("\"roomName\":\"15-101\",\"cus\":\"孙一五\",\"subVoucher\":\"RG-1501\",\"subDate\":\"2026-05-06\","
				+ "\"saleVoucherId\":\"HT-1501\",\"amount\":1000000,\"provider\":\"一五代理\",\"yjAmount\":20000,\"yyjAmount\":5000,\"wjAmount\":15000,\"backAmount\":300000,\"yRate\":25")
				&& all.contains("\"subVoucher\":\"RG-1502\"") && all.contains("\"yjAmount\":10000,\"yyjAmount\":0,\"wjAmount\":10000"));
		String part = ui.report("AgentSettlementReport", "project", "AS15_P", "providerDirectory", "AS15_PD", "settleStatus", "3");
		assertTrue(part, part.contains("\"totalNumber\":1") && part.contains("RG-1501") && !part.contains("RG-1502"));
	}

	/** Agent settlement: a line added through its screen (the form's grid of lines), kept with the saved settlement. */
	@Test
	public void agentSettlementKeepsItsLine() throws Exception {
		assertPage(ui.post("AgentSettlement", "create"), "form");
		ui.post("AgentSettlement", "createDetail", "property", "agentSettlementLine");
		assertPage(ui.post("AgentSettlement", "saveDetail", "property", "agentSettlementLine", "model.oprDetailValueObject.customerName", "钱一八",
				"model.oprDetailValueObject.yagentAmount", "3000", "model.oprDetailValueObject.cumAmount", "1000"), "detaillist");
		assertPage(ui.post("AgentSettlement", "save", "model.oprValueObject.voucherID", "W3AS-1"), "form");
		assertEquals("钱一八 3000 1000", value("select l.FCUSTOMERNAME || ' ' || cast(l.FYAGENTAMOUNT as int) || ' ' || cast(l.FCUMAMOUNT as int)"
				+ " from TAGENTSETTLEMENTLINE l join TAGENTSETTLEMENT a on a.FOID = l.FPARENT where a.FVOUCHERID = 'W3AS-1'"));
	}

	/**
	 * Agent settlement: a line entered in the form's grid, its control left unticked (posted "false" as the check box column
	 * posts it); before, the column was a text column (7), and the posted "false" was set through OGNL as true.
	 */
	@Test
	public void agentSettlementLineUncontrolledInItsGrid() throws Exception {
		assertPage(ui.post("AgentSettlement", "create"), "form");
		ui.multipart("AgentSettlement", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"agentSettlementLine\",\"edit\":true}");
		assertPage(ui.multipart("AgentSettlement", "save", "JsonDataSrc_agentSettlementLine", "[{\"oid\":\"W6R4EASL1\",\"oprStatus\":\"-1\","
				+ "\"customerName\":\"W6R4E钱\",\"yagentAmount\":\"3000\",\"cumAmount\":\"1000\",\"controls\":\"false\"}]", "model.oprValueObject.voucherID", "W6R4E-AS1"), "form");
		assertEquals("W6R4E钱 FALSE", value("select l.FCUSTOMERNAME || ' ' || l.FCONTROLS from TAGENTSETTLEMENTLINE l join TAGENTSETTLEMENT a"
				+ " on a.FOID = l.FPARENT where a.FVOUCHERID = 'W6R4E-AS1'"));
	}

	/**
	 * Channel customer report: per sale channel, the project's customers first met within the dates, all and by sale
	 * phase; one met before the start date is left out.
	 */
	@Test
	public void channelCustomerReport() throws Exception {
		exec("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('CC15_P', 'CC15P', '渠道十五', 3, ?)", COMPANY);
		exec("INSERT INTO TSALECHANNEL (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('CC15_A', 'CC15A', '中介十五', 3, ?), ('CC15_B', 'CC15B', '网络十五', 3, ?)", COMPANY, COMPANY);
		Object[][] opportunities = { { "CC15_A", 1, "2026-04-02" }, { "CC15_A", 5, "2026-04-10" }, { "CC15_A", 5, "2026-04-20" }, { "CC15_B", 7, "2026-04-30" },
				{ "CC15_B", 1, "2026-03-31" } };
		for (int i = 0; i < opportunities.length; i++) {
			exec("INSERT INTO TSALEOPPORUNITY (FOID, FPROJECT, FSALECHANNEL, FOPPORUNITYSALEPHASE, FFIRSTDATE, FSTATUS, FCOMPANYOID) VALUES (?, 'CC15_P', ?, ?, ?, 3, ?)",
					"CC15_O" + i, opportunities[i][0], opportunities[i][1], opportunities[i][2], COMPANY);
		}
		String report = ui.report("ChannelCustomerReport", "company", COMPANY, "project", "CC15P", "startDate", "2026-04-01", "endDate", "2026-04-30");
		assertTrue(report, report.contains("{\"oid\":\"CC15_A\",\"channelName\":\"中介十五\",\"totalCount\":\"3\",\"customerStatus1\":\"1\",\"customerStatus2\":\"0\","
				+ "\"customerStatus3\":\"0\",\"customerStatus4\":\"0\",\"customerStatus5\":\"2\",\"customerStatus6\":\"0\",\"customerStatus7\":\"0\"},"
				+ "{\"oid\":\"CC15_B\",\"channelName\":\"网络十五\",\"totalCount\":\"1\",\"customerStatus1\":\"0\",\"customerStatus2\":\"0\",\"customerStatus3\":\"0\","
				+ "\"customerStatus4\":\"0\",\"customerStatus5\":\"0\",\"customerStatus6\":\"0\",\"customerStatus7\":\"1\"}]"));
	}

	/**
	 * A lease that ends within the project's alert days is listed with its tenant, one beyond them is not;
	 * rent due within the unpaid alert days and not fully paid is listed.
	 */
	@Test
	public void leaseAlerts() throws Exception {
		exec("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('LJ_P7', 'LJ-P7', '商业街', 1, 3, ?)", COMPANY);
		exec("INSERT INTO TRENTPROPERTYCONFIG (FOID, FCODE, FNAME, FPROJECT, FCONTRACTEXPIRATIONDAYS, FCONTRACTEXPIRATIONDAYSTO, FUNPAYTIPDAYS, FUNPAYTIPDAYSTO,"
				+ " FSTATUS, FCOMPANYOID) VALUES ('LJ_RC7', 'PC-07', '商业街配置', 'LJ_P7', 30, 30, 0, 10, 3, ?)", COMPANY);
		// the tenant's opportunity, the signed-in staff its salesman (the list shows a staff his opportunities)
		exec("INSERT INTO TCUSTOMER (FOID, FNAME, FLINKTEL, FSTATUS, FCOMPANYOID) VALUES ('LJ_C7', '陈七', '13911117007', 3, ?)", COMPANY);
		exec("INSERT INTO TSALEOPPORUNITY (FOID, FCUSTOMER, FMANAGEBRAND, FSALES, FSTATUS, FCOMPANYOID) VALUES ('LJ_S7', 'LJ_C7', '七号茶饮', 'LJ_STAFF', 3, ?)", COMPANY);
		lease("LJ_L7", "S-107", 10);
		lease("LJ_L8", "S-108", 45);
		String tips = ui.report("RentExpireTip", "company", COMPANY, "project", "LJ_P7");
		assertTrue(tips, tips.contains("\"room\":\"S-107\"") && tips.contains("\"cusName\":\"陈七\"") && tips.contains("\"tel\":\"13911117007\""));
		assertTrue(tips, !tips.contains("S-108"));

		// rent of the first lease due five days ago, 500 of 2000 paid (its receivable and ledger entry as the fee screens make them)
		exec("INSERT INTO TRECEIVABLEMONEY (FOID, FVOUCHERID, ENTITYMETAVALUE, ENTITYOID, FRECIVINGMONEY, FSTATUS, FCOMPANYOID) VALUES ('LJ_YS7', 'YS-07',"
				+ " 'RentSignningVO', 'LJ_L7', 2000, 3, ?)", COMPANY);
		exec("INSERT INTO TSERVICECOMEGOBOOK (FOID, FMCLASSNAMEOID, FSHOULDPAYMENT, FHAVEPAYMENT, FSHOULDPAYMENTDATE, FSTATUS, FCOMPANYOID) VALUES ('LJ_B7',"
				+ " 'LJ_YS7', 2000, 500, DATEADD(DAY, -5, CURRENT_DATE), 3, ?)", COMPANY);
		String unpaid = ui.report("RentUnPayTip", "company", COMPANY, "project", "LJ_P7");
		assertTrue(unpaid, unpaid.contains("\"room\":\"S-107\"") && unpaid.contains("\"shouldPay\":2000") && unpaid.contains("\"havePay\":500"));
		assertTrue(unpaid, !unpaid.contains("S-108"));

		// the alerts' SMS to the tenant of the listed lease: the unpaid rest of the rent, the expiring lease
		final List<String> sent = Collections.synchronizedList(new ArrayList<String>());
		Field engine = MessageEngineFactory.class.getDeclaredField("smsEngine");
		engine.setAccessible(true);
		Object before = engine.get(null);
		engine.set(null, new DefaultSmsEngine() {
			public void sendAsyn(IMessage message) {
				sent.add(((ISmsMessage) message).getPhoneno() + ":" + ((ISmsMessage) message).getContent());
			}
		});
		String enable = SalesFixture.hwtweb("mc.sms.enable", "true");
		try {
			assertTrue(ui.post("RentUnPayTip", "sendMsg", "oid", "LJ_L7").body.contains("true"));
			ui.report("RentExpireTip", "company", COMPANY, "project", "LJ_P7");
			assertTrue(ui.post("RentExpireTip", "sendMsg", "oid", "LJ_L7").body.contains("true"));
		} finally {
			SalesFixture.hwtweb("mc.sms.enable", enable);
			engine.set(null, before);
		}
		assertEquals(2, sent.size());
		assertTrue(sent.get(0), sent.get(0).startsWith("13911117007:") && sent.get(0).contains("S-107") && sent.get(0).contains("欠款1500"));
		assertTrue(sent.get(1), sent.get(1).startsWith("13911117007:") && sent.get(1).contains("S-107"));
	}

	/** A valid lease of the tenant's opportunity in project LJ_P7 for a room, its rent due in days. */
	static void lease(String oid, String room, int days) throws Exception {
		exec("INSERT INTO TRENTSIGNNING (FOID, FVOUCHERID, FPROJECT, FROOMNO, FSALEOPPORUNITY, FSUMRENTAREA, FAVAILABLEDATE, FINAVAILABLEDATE, FRENTDEADLINE,"
				+ " FSTATUS, FCOMPANYOID) VALUES (?, ?, 'LJ_P7', ?, 'LJ_S7', 60, DATEADD(DAY, -300, CURRENT_DATE), DATEADD(DAY, ?, CURRENT_DATE),"
				+ " DATEADD(DAY, ?, CURRENT_DATE), 3, ?)", oid, "ZL-" + room, room, days, days, COMPANY);
	}

	/**
	 * A lease of a room to a tenant: the tenant is required; with tenant, type and the chosen room the
	 * contract asks for its fee standards; with the fee template's lines and the calculated receivables it is signed; then revised.
	 */
	@Test
	public void leaseContracts() throws Exception {
		exec("INSERT INTO TRENTCONTRACTTYPE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('LJ_CT3', 'CT-3', '商铺租赁', '2001', 1, 3, ?)", COMPANY);
		exec("INSERT INTO TCUSTOMER (FOID, FCODE, FNAME, FLINKTEL, FSTATUS, FCOMPANYOID) VALUES ('LJ_C3', 'LJ-C3', '孙三', '13911113003', 3, ?)", COMPANY);
		exec("INSERT INTO TROOM (FOID, FCODE, FNAME, FPROJECT, FRENTSTATUS, FBUILDAREA, FRENTAREA, FSTATUS, FCOMPANYOID) VALUES ('LJ_R3', 'S-103', 'S-103', 'LJ_P', 2, 80,"
				+ " 80, 3, ?)",
				COMPANY);
		assertPage(ui.open("RentSignning"), "headerlist");
		assertPage(ui.post("RentSignning", "create"), "form");
		Response noTenant = ui.post("RentSignning", "save", "model.oprValueObject.voucherID", "ZL-30");
		assertTrue(message(noTenant), message(noTenant).contains("承租方(乙方)不能为空，请核实！"));
		type(ui, "RentSignning", "partB", "Customer", "code", "LJ-C3");
		pick(ui, "RentSignning", "contractType", "RentContractType", "LJ_CT3");
		Response room = ui.post("RentSignning", "getSelectedRoom", "isAjaxEvent", "true", "oid", "LJ_R3", "model.oprValueObject.availableDate", "2026-01-01",
				"model.oprValueObject.inavailableDate", "2026-12-31");
		assertTrue(room.body, room.body.contains("\"returnValue\":true"));
		Response noFees = ui.post("RentSignning", "save", "model.oprValueObject.voucherID", "ZL-31");
		assertTrue(message(noFees), message(noFees).contains("收费标准不能为空!"));
		exec("INSERT INTO TMONEYNAME (FOID, FCODE, FNAME, FINEXPENSEPROPERTY, FSTATUS, FCOMPANYOID) VALUES ('LJ_MN3', 'MN-3', '租金', 20, 3, ?)", COMPANY);
		exec("INSERT INTO TFEESTANDARDDEFINE (FOID, FCODE, FNAME, FFEENAME, FUNITPRICE, FMEASUREMENT, FUNITTIME, FDEFAULTPAYCYCLE, FCYCLETYPE, FPAYDATESTANDARD,"
				+ " FPAYDATENUM, FPAYDATEUNIT, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('LJ_FS3', 'FS-3', '商铺租金', 'LJ_MN3', 10, 1, 1, 1, 1, 1, 1, 1, 'LJ_P', 3, ?)", COMPANY);
		exec("INSERT INTO TFEESTANDARDMODEL (FOID, FCODE, FNAME, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('LJ_FM3', 'FM-3', '商铺模板', 'LJ_P', 3, ?)", COMPANY);
		exec("INSERT INTO TFEESTANDARDMODELLINE (FOID, FPARENT, FFEESTANDARD, FINDEX, FSTATUS, FCOMPANYOID) VALUES ('LJ_FML3', 'LJ_FM3', 'LJ_FS3', 1, 3, ?)", COMPANY);
		pick(ui, "RentSignning", "project", "Project", "LJ_P");
		pick(ui, "RentSignning", "businessDept", "Department", "LJ_DEPT");
		pick(ui, "RentSignning", "useModel", "FeeStandardModel", "LJ_FM3");
		// the fee template's standard gives the lease its fee line
		assertTrue(ui.post("RentSignning", "setFeeStandLineBySelectModel", "isAjaxEvent", "true", "model.oprValueObject.signDate", "2026-01-01").body
				.contains("\"returnValue\":true"));
		ui.post("RentSignning", "tempSave", "model.oprValueObject.voucherID", "ZL-32", "model.oprValueObject.contractMoney", "9600");
		String lease = (String) value("select FOID from TRENTSIGNNING where FVOUCHERID = 'ZL-32'");
		assertEquals("LJ_FS3", value("select FFEESTANDARDD from TFEESTANDLINE where FPARENT = ?", lease));
		// the receivables are calculated from it, month by month; then the lease is signed
		ui.post("RentSignning", "calculate", "isoverride", "1", "oid", lease);
		assertPage(ui.post("RentSignning", "save", "model.oprValueObject.voucherID", "ZL-32", "model.oprValueObject.contractMoney", "9600"), "form");
		assertEquals("3;9600;LJ_DEPT", value("select FSTATUS || ';' || CAST(FCONTRACTMONEY AS INT) || ';' || FBUSINESSDEPT from TRENTSIGNNING where FOID = ?", lease));
		assertEquals(12, ((Number) value("select count(*) from TRECEIVABLEMONEY where ENTITYOID = ?", lease)).intValue());
		// the fee line charges the chosen room's rent area 80 at 10 a day; each month's receivable is at least February's
		// 28 days (by days, or 365/12 days under the project's month-rent formula)
		assertEquals("80;291200", value("select CAST(FNUMBER AS INT) || ';' || CAST(FTOTALMONEY AS INT) from TFEESTANDLINE where FPARENT = ?", lease));
		assertTrue(((Number) value("select min(FRECIVINGMONEY) from TRECEIVABLEMONEY where ENTITYOID = ?", lease)).intValue() >= 22400);
		// the lease is revised (money 9900): the revision needs the lease; the reverse screen finds the lease's revision
		assertPage(ui.open("RentSignReviseWH"), "headerlist");
		Response noLease = ui.post("RentSignReviseWH", "create");
		assertTrue(message(noLease), message(noLease).contains("请选择租赁合同"));
		assertPage(ui.post("RentSignReviseWH", "create", "contractOid", lease), "form");
		assertPage(ui.post("RentSignReviseWH", "save", "model.oprValueObject.voucherID", "BG-32", "model.oprValueObject.contractMoney", "9900"), "form");
		assertEquals("3;9900", value("select FSTATUS || ';' || CAST(FCONTRACTMONEY AS INT) from TRENTSIGNREVERSEWH where FRENTCONTRACT = ?", lease));
		assertPage(ui.open("RentSignReverse"), "headerlist");
		assertEquals("{\"returnValue\":\"" + value("select FOID from TRENTSIGNREVERSEWH where FRENTCONTRACT = ?", lease) + "\",\"errors\":[]}",
				ui.post("RentSignReverse", "getReviseOidByContract", "isAjaxEvent", "true", "oid", lease).body.trim());

		// a valid lease of the tenant (as the lease screen makes it) is stopped: the deposit refunded must be what was
		// received of it
		exec("INSERT INTO TSALEOPPORUNITY (FOID, FCUSTOMER, FSTATUS, FCOMPANYOID) VALUES ('LJ_S3', 'LJ_C3', 3, ?)", COMPANY);
		exec("INSERT INTO TRENTSIGNNING (FOID, FVOUCHERID, FPROJECT, FROOMNO, FPARTB, FCONTRACTTYPE, FSALEOPPORUNITY, FSTATUS, FCOMPANYOID) VALUES ('LJ_L3', 'ZL-30',"
				+ " 'LJ_P', 'S-103', 'LJ_C3', 'LJ_CT3', 'LJ_S3', 3, ?)", COMPANY);
		exec("INSERT INTO THOUSEDETAIL (FOID, FPARENT, FHOUSEID, FSTATUS, FCOMPANYOID) VALUES ('LJ_HD3', 'LJ_L3', 'LJ_R3', 3, ?)", COMPANY);
		assertPage(ui.open("RentSignningStorp"), "headerlist");
		assertPage(ui.post("RentSignningStorp", "create"), "form");
		pick(ui, "RentSignningStorp", "signning", "RentSignning", "LJ_L3");
		Response refund = ui.post("RentSignningStorp", "save", "model.oprValueObject.voucherID", "ZZ-30", "model.oprValueObject.qualRentMoney", "500");
		assertTrue(message(refund), message(refund).contains("退保证金金额不等于保证金金额已收金额合计，请核实！"));
		assertPage(ui.post("RentSignningStorp", "save", "model.oprValueObject.voucherID", "ZZ-31", "model.oprValueObject.qualRentMoney", "0"), "form");
		assertEquals("LJ_L3", value("select FSIGNNING from TRENTSIGNNINGSTORP where FVOUCHERID = 'ZZ-31'"));
		assertEquals(3, ((Number) value("select FSTATUS from TRENTSIGNNINGSTORP where FVOUCHERID = 'ZZ-31'")).intValue());
	}

	/**
	 * 011 rent table: its checks before a booking, subscription, signing or reservation read the room's lock as a number (TROOM.FISLOCK,
	 * "((Integer) lock).intValue()"): a locked room for sale is refused (2) by each (before: BIT, ClassCastException on each check).
	 */
	@Test
	public void rentTableChecksReadTheRoomLock() throws Exception {
		exec("INSERT INTO TROOM (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FROOMSTATUS, FISLOCK) VALUES ('W1BY1', 3, ?, 'W1BY1', '101', 2, 1)", COMPANY);
		assertPage(ui.open("A_RentTable"), "info");
		for (String check : new String[] { "signBook", "signSub", "sign", "signReserve" }) {
			String r = ui.post("A_RentTable", check, "isAjaxEvent", "true", "roomOid", "W1BY1").body;
			assertEquals(r, "2", net.sf.json.JSONObject.fromObject(net.sf.json.JSONObject.fromObject(r).getString("returnValue")).getString("errCode"));
		}
	}

	/**
	 * 011 lease termination and lease: their forms' project lists read the company's cross-company switch (TRENTPROPERTYCONFIG
	 * .FALLOWPROJECTACCROSSCOMPANY of the row without a project, "((Number) ...).intValue()"): with it on, the projects the
	 * staff is authorized for are offered (before: BIT, ClassCastException in initialData). The company's row is the test's
	 * own, or the existing one's switch is put back.
	 */
	@Test
	public void leaseFormsReadTheCrossCompanySwitch() throws Exception {
		exec("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FTENANTRY, FSTATUS, FCOMPANYOID) VALUES ('W1E9PJ', 'W1E9PJ', '授权商业', 1, 1, 3, ?)", COMPANY);
		exec("INSERT INTO TPROJECTAUTHORIZE (FOID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W1E9AU', 'W1E9PJ', 3, ?)", COMPANY);
		exec("INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES ('W1E9AU', 'LJ_STAFF')");
		Object old = value("select top 1 FOID from TRENTPROPERTYCONFIG where FPROJECT is null and FCOMPANYOID = ?", COMPANY);
		Object was = old == null ? null : value("select FALLOWPROJECTACCROSSCOMPANY from TRENTPROPERTYCONFIG where FOID = ?", old);
		if (old == null) {
			exec("INSERT INTO TRENTPROPERTYCONFIG (FOID, FCODE, FNAME, FALLOWPROJECTACCROSSCOMPANY, FSTATUS, FCOMPANYOID) VALUES ('W1E9RC', 'W1E9RC', '跨公司', 1, 3, ?)", COMPANY);
		} else {
			exec("UPDATE TRENTPROPERTYCONFIG SET FALLOWPROJECTACCROSSCOMPANY = 1 WHERE FOID = ?", old);
		}
		try {
			for (String screen : new String[] { "RentSignning", "RentSignningStorp" }) {
				assertPage(ui.open(screen), "headerlist");
				String form = ui.post(screen, "create").body;
				assertTrue(form, form.contains("W1E9PJ"));
			}
		} finally {
			if (old == null) {
				exec("DELETE FROM TRENTPROPERTYCONFIG WHERE FOID = 'W1E9RC'");
			} else {
				exec("UPDATE TRENTPROPERTYCONFIG SET FALLOWPROJECTACCROSSCOMPANY = ? WHERE FOID = ?", was, old);
			}
		}
	}

	/**
	 * 011 SaleBuildingProjectTotal (a virtual report): its setQeruySchemeParam keeps the project prompt's filter (the
	 * chosen company) in the report's context, Virtual_SaleBuildingProjectTotal, which is the activity code the report
	 * runs under; the prompt opened under that code lists the company's project, not the other company's.
	 */
	@Test
	public void reportProjectPromptKeepsTheCompanyFilter() throws Exception {
		exec("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FTENANTRY, FSTATUS, FCOMPANYOID) VALUES ('W1F1PA', 'W1F1PA', '本公司商业', 1, 1, 3, ?)", COMPANY);
		exec("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FTENANTRY, FSTATUS, FCOMPANYOID) VALUES ('W1F1PB', 'W1F1PB', '他公司商业', 1, 1, 3, 'W1F1CO')");
		exec("INSERT INTO TPROJECTAUTHORIZE (FOID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W1F1AA', 'W1F1PA', 3, ?)", COMPANY);
		exec("INSERT INTO TPROJECTAUTHORIZE (FOID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W1F1AB', 'W1F1PB', 3, 'W1F1CO')");
		exec("INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES ('W1F1AA', 'LJ_STAFF')");
		exec("INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES ('W1F1AB', 'LJ_STAFF')");
		String set = ui.post("SaleBuildingProjectTotal", "setQeruySchemeParam", "component", "project", "company", COMPANY,
				"nodeCode", "MENU_SaleBuildingProjectTotal$SaleBuildingProjectTotal", "isAjaxEvent", "true").body;
		assertTrue(set, set.contains("\"returnValue\":\"true\""));
		String list = WebSupport.get(ui.client, "/Prompt.action?operation=initial&activitycode=Virtual_SaleBuildingProjectTotal"
				+ "&MClassCode=Project&relation=project&setParam=true").body;
		assertTrue(list, list.contains("W1F1PA"));
		assertFalse(list, list.contains("W1F1PB"));
	}

	/** An operation of the rent price screen on the activity W2GMoenyPrice (posted as the page's scripts post it). */
	private static Response price(String operation, String... fields) throws Exception {
		Map<String, String> m = new LinkedHashMap<String, String>();
		m.put("operation", operation);
		m.put("activitycode", "W2GMoenyPrice");
		for (int i = 0; i < fields.length; i += 2) {
			m.put(fields[i], fields[i + 1]);
		}
		return WebSupport.upload(ui.client, "/MoenyPrice.action", m, null, null, null);
	}

	/**
	 * 011 rent prices under an approval process (on an activity of its own of the price screen): a room chosen, its rent
	 * entered in the lines' grid (money item 租金, unit price, unit, rent), submitted and agreed; the agreement writes the
	 * price into the room.
	 */
	@Test
	public void rentPriceWrittenIntoTheRoomOnApproval() throws Throwable {
		exec("INSERT INTO TMONEYNAME (FOID, FCODE, FNAME, FINEXPENSEPROPERTY, FSTATUS, FCOMPANYOID) VALUES ('W2G_MN9', 'W2G-MN9', '租金', 20, 3, ?)", COMPANY);
		exec("INSERT INTO TROOM (FOID, FCODE, FNAME, FPROJECT, FRENTSTATUS, FRENTAREA, FSTATUS, FCOMPANYOID) VALUES ('W2G_R9', 'W2G-901', 'W2G-901', 'LJ_P', 1, 50, 3, ?)",
				COMPANY);
		exec("INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMCLASS, FMUIMAIN, FMQUERYSCHEME)"
				+ " VALUES ('MA_W2GMoenyPrice', 'W2GMoenyPrice', '租赁价格', 1, 0, 0, 1, 1, 0, 'MC_MoenyPrice', 'MUM_MoenyPrice', 'MQS_MoenyPrice')");
		OfficeSupport.approvalProcess("W2GMoenyPrice", "MoenyPrice");
		WebSupport.get(ui.client, "/activity?activityCode=W2GMoenyPrice");
		price("create");
		price("setRoomVO", "isAjaxEvent", "true", "property", "moenyPriceLine", "oid", "W2G_R9,");
		price("getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"moenyPriceLine\",\"edit\":true}");
		String data = price("getJqGridData", "isAjaxEvent", "true", "property", "moenyPriceLine").body;
		Matcher line = Pattern.compile("\"oid\":\"(\\w+)\"").matcher(data);
		assertTrue(data, line.find());
		assertPage(price("save", "model.oprValueObject.voucherID", "W2G-MP9", "JsonDataSrc_moenyPriceLine", "[{\"oid\":\"" + line.group(1)
				+ "\",\"oprStatus\":\"1\",\"moneyName\":\"租金,W2G-MN9,W2G_MN9\",\"unitPrice\":\"3\",\"unitTime\":\"1\",\"totalMoney\":\"4500\"}]"), "form");
		OfficeSupport.approve("W2GMoenyPrice", "MoenyPrice", (String) value("select FOID from TMOENYPRICE where FVOUCHERID = 'W2G-MP9'"), "同意");
		assertEquals("3;3;1;4500", value("select p.FSTATUS || ';' || CAST(r.FUNITPRICE AS INT) || ';' || r.FUNITTIME || ';' || CAST(r.FTOTALMONEY AS INT)"
				+ " from TMOENYPRICE p, TROOM r where p.FVOUCHERID = 'W2G-MP9' and r.FOID = 'W2G_R9'"));
	}

	/**
	 * 011 a lease's stop under an approval process (on an activity of its own of the stop screen): made from the lease, it
	 * takes the lease's rooms; agreed, the stop lets the room go (rent status 2); taken back (reopened and saved again
	 * on the activity), the room is let again (3).
	 */
	@Test
	public void leaseStopTakenBackLetsItsRoomAgain() throws Throwable {
		exec("INSERT INTO TCUSTOMER (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('W7J_SC1', 'W7J-SC1', '郑七', 3, ?)", COMPANY);
		exec("INSERT INTO TSALEOPPORUNITY (FOID, FCUSTOMER, FSTATUS, FCOMPANYOID) VALUES ('W7J_SS1', 'W7J_SC1', 3, ?)", COMPANY);
		exec("INSERT INTO TROOM (FOID, FCODE, FNAME, FPROJECT, FRENTSTATUS, FRENTAREA, FSTATUS, FCOMPANYOID) VALUES ('W7J_SR1', 'W7J-701', 'W7J-701', 'LJ_P', 3, 70, 3, ?)",
				COMPANY);
		exec("INSERT INTO TRENTSIGNNING (FOID, FVOUCHERID, FPROJECT, FROOMNO, FPARTB, FSALEOPPORUNITY, FSTATUS, FCOMPANYOID) VALUES ('W7J_SL1', 'W7J-ZL1', 'LJ_P',"
				+ " 'W7J-701', 'W7J_SC1', 'W7J_SS1', 3, ?)", COMPANY);
		exec("INSERT INTO THOUSEDETAIL (FOID, FPARENT, FHOUSEID, FSTATUS, FCOMPANYOID) VALUES ('W7J_SH1', 'W7J_SL1', 'W7J_SR1', 3, ?)", COMPANY);
		exec("INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMCLASS, FMUIMAIN, FMQUERYSCHEME)"
				+ " VALUES ('MA_W7JRentSignningStorp', 'W7JRentSignningStorp', '租赁终止', 1, 0, 0, 1, 1, 0, 'MC_RentSignningStorp', 'MUM_RentSignningStorp',"
				+ " 'MQS_RentSignningStorp')");
		OfficeSupport.approvalProcess("W7JRentSignningStorp", "RentSignningStorp");
		WebSupport.get(ui.client, "/activity?activityCode=W7JRentSignningStorp");
		stop("create", "signningOid", "W7J_SL1");
		assertPage(stop("save", "model.oprValueObject.voucherID", "W7J-ZZ1", "model.oprValueObject.qualRentMoney", "0"), "form");
		String oid = (String) value("select FOID from TRENTSIGNNINGSTORP where FVOUCHERID = 'W7J-ZZ1'");
		OfficeSupport.approve("W7JRentSignningStorp", "RentSignningStorp", oid, "同意");
		String room = "select s.FSTATUS || ';' || r.FRENTSTATUS from TRENTSIGNNINGSTORP s, TROOM r where s.FOID = ? and r.FOID = 'W7J_SR1'";
		assertEquals("3;2", value(room, oid));
		WebSupport.get(ui.client, "/activity?activityCode=W7JRentSignningStorp");
		stop("modify", "oid", oid);
		assertPage(stop("save", "model.oprValueObject.remark", "撤回"), "form");
		assertEquals("2;3", value(room, oid));
	}

	/** An operation of the lease stop screen on the activity W7JRentSignningStorp (posted as the page's scripts post it). */
	private static Response stop(String operation, String... fields) throws Exception {
		Map<String, String> m = new LinkedHashMap<String, String>();
		m.put("operation", operation);
		m.put("activitycode", "W7JRentSignningStorp");
		for (int i = 0; i < fields.length; i += 2) {
			m.put(fields[i], fields[i + 1]);
		}
		return WebSupport.upload(ui.client, "/RentSignningStorp.action", m, null, null, null);
	}

	/** The record reopened (modify): its line grid still holds the line saved; the grid's data as the page reads it. */
	private static String reloadedGrid(String action, String oid, String property, String line) throws Exception {
		ui.post(action, "modify", "oid", oid);
		assertEquals(line, gridLine(action, property));
		return ui.multipart(action, "getJqGridData", "isAjaxEvent", "true", "property", property).body;
	}

	/** The oid of the first row of a screen's line grid (getJqGridModel, then getJqGridData of property). */
	private static String gridLine(String action, String property) throws Exception {
		ui.multipart(action, "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"" + property + "\",\"edit\":true}");
		String data = ui.multipart(action, "getJqGridData", "isAjaxEvent", "true", "property", property).body;
		Matcher line = Pattern.compile("\"oid\":\"(\\w+)\"").matcher(data);
		assertTrue(data, line.find());
		return line.group(1);
	}

	/**
	 * 011 fee templates (FeeStandardModel): a fee standard chosen (getSelectedFeeStandardModel) is a line of the template's
	 * grid, where another standard is entered in its place; saved, the line holds that standard, and the template reloaded
	 * shows it in its grid with the unit price and remark read through it.
	 */
	@Test
	public void feeTemplateLineEnteredInItsGrid() throws Exception {
		exec("INSERT INTO TMONEYNAME (FOID, FCODE, FNAME, FINEXPENSEPROPERTY, FSTATUS, FCOMPANYOID) VALUES ('W8J_MN1', 'W8J-MN1', '物业费', 1, 3, ?)", COMPANY);
		exec("INSERT INTO TFEESTANDARDDEFINE (FOID, FCODE, FNAME, FFEENAME, FUNITPRICE, FFEERERAMK, FPROJECT, FSTATUS, FCOMPANYOID) VALUES"
				+ " ('W8J_FS1', 'W8J-FS1', 'W8J物业费', 'W8J_MN1', 12, NULL, 'LJ_P', 3, ?), ('W8J_FS3', 'W8J-FS3', 'W8J商铺物业费', 'W8J_MN1', 15, 'W8J按月收取', 'LJ_P', 3, ?)",
				COMPANY, COMPANY);
		assertPage(ui.open("FeeStandardModel"), "headerlist");
		assertPage(ui.post("FeeStandardModel", "create"), "form");
		ui.post("FeeStandardModel", "getSelectedFeeStandardModel", "isAjaxEvent", "true", "oid", "W8J_FS1");
		String line = gridLine("FeeStandardModel", "feeStandardModelLine");
		assertPage(ui.multipart("FeeStandardModel", "save", "model.oprValueObject.code", "W8J-FM1", "model.oprValueObject.name", "W8J模板",
				"JsonDataSrc_feeStandardModelLine", "[{\"oid\":\"" + line + "\",\"oprStatus\":\"1\",\"feeStandard\":\"W8J商铺物业费,W8J-FS3,W8J_FS3\"}]"), "form");
		String model = (String) value("select FOID from TFEESTANDARDMODEL where FCODE = 'W8J-FM1'");
		assertEquals("W8J_FS3;1", value("select FFEESTANDARD || ';' || FINDEX from TFEESTANDARDMODELLINE where FPARENT = ?", model));
		String reloaded = reloadedGrid("FeeStandardModel", model, "feeStandardModelLine", line);
		assertTrue(reloaded, reloaded.contains("W8J_FS3") && reloaded.contains("15") && reloaded.contains("W8J按月收取"));
	}

	/**
	 * 011 lease termination (RentSignningStorp): created for a lease, its lines are the lease's receivables (one of 3000);
	 * the reduction and remark of that line are entered in the grid and saved with the termination; reloaded, the grid shows
	 * them.
	 */
	@Test
	public void leaseStopLineEnteredInItsGrid() throws Exception {
		exec("INSERT INTO TCUSTOMER (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('W8J_C2', 'W8J-C2', '周八', 3, ?)", COMPANY);
		exec("INSERT INTO TROOM (FOID, FCODE, FNAME, FPROJECT, FRENTSTATUS, FRENTAREA, FSTATUS, FCOMPANYOID) VALUES ('W8J_R2', 'W8J-102', 'W8J-102', 'LJ_P', 3, 60, 3, ?)",
				COMPANY);
		exec("INSERT INTO TSALEOPPORUNITY (FOID, FCUSTOMER, FSTATUS, FCOMPANYOID) VALUES ('W8J_S2', 'W8J_C2', 3, ?)", COMPANY);
		exec("INSERT INTO TRENTSIGNNING (FOID, FVOUCHERID, FPROJECT, FROOMNO, FPARTB, FSALEOPPORUNITY, FSTATUS, FCOMPANYOID) VALUES ('W8J_L2', 'W8J-ZL2', 'LJ_P',"
				+ " 'W8J-102', 'W8J_C2', 'W8J_S2', 3, ?)", COMPANY);
		exec("INSERT INTO THOUSEDETAIL (FOID, FPARENT, FHOUSEID, FSTATUS, FCOMPANYOID) VALUES ('W8J_HD2', 'W8J_L2', 'W8J_R2', 3, ?)", COMPANY);
		exec("INSERT INTO TMONEYNAME (FOID, FCODE, FNAME, FINEXPENSEPROPERTY, FSTATUS, FCOMPANYOID) VALUES ('W8J_MN2', 'W8J-MN2', '租金', 20, 3, ?)", COMPANY);
		exec("INSERT INTO TFEESTANDARDDEFINE (FOID, FCODE, FNAME, FFEENAME, FUNITPRICE, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W8J_FS2', 'W8J-FS2', 'W8J租金',"
				+ " 'W8J_MN2', 50, 'LJ_P', 3, ?)", COMPANY);
		exec("INSERT INTO TRECEIVABLEMONEY (FOID, FVOUCHERID, ENTITYMETAVALUE, ENTITYOID, FFEESTANDARD, FRECIVINGMONEY, FRECEIVABLESOURCE, FRECEIVINGDATE,"
				+ " FBEGINDATE, FENDDATE, FSTATUS, FCOMPANYOID) VALUES ('W8J_RM2', 'W8J-YS2', 'RentSignningVO', 'W8J_L2', 'W8J_FS2', 3000, 1, DATEADD(DAY, -40, CURRENT_DATE),"
				+ " DATEADD(DAY, -40, CURRENT_DATE), DATEADD(DAY, -10, CURRENT_DATE), 3, ?)", COMPANY);
		assertPage(ui.open("RentSignningStorp"), "headerlist");
		assertPage(ui.post("RentSignningStorp", "create", "signningOid", "W8J_L2"), "form");
		String line = gridLine("RentSignningStorp", "rentSignningStorpLine");
		assertPage(ui.multipart("RentSignningStorp", "save", "model.oprValueObject.voucherID", "W8J-ZZ2", "model.oprValueObject.qualRentMoney", "0",
				"JsonDataSrc_rentSignningStorpLine", "[{\"oid\":\"" + line + "\",\"oprStatus\":\"1\",\"reducedMoney\":\"500\",\"remark\":\"W8J退租减免\"}]"),
				"form");
		String stop = (String) value("select FOID from TRENTSIGNNINGSTORP where FVOUCHERID = 'W8J-ZZ2'");
		assertEquals("W8J_RM2;3000;500;W8J退租减免", value("select FRECEIVABLEMONEYOID || ';' || CAST(FSHOULDPAYMENT AS INT) || ';' || CAST(FREDUCEDMONEY AS INT)"
				+ " || ';' || FREMARK from TRENTSIGNNINGSTORPLINE where FPARENT = ?", stop));
		String reloaded = reloadedGrid("RentSignningStorp", stop, "rentSignningStorpLine", line);
		assertTrue(reloaded, reloaded.contains("W8J退租减免") && reloaded.contains("3000") && reloaded.contains("500"));
	}

	/**
	 * 011 lease reopened (RentSignning modify): its houses grid reads the project's rent property configuration "is the rented
	 * area editable" with the given SQL as "((Integer) ...).intValue()" (RentSignningMain.getTableMUIItem); the project's
	 * configuration says no (0): the grid's model shows the current rent area column locked (disabled).
	 */
	@Test
	public void reopenedLeaseHousesGridReadsTheProjectsRentedAreaSwitch() throws Exception {
		exec("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('W6L_P1', 'W6L-P1', 'W6L商场', 1, 3, ?)", COMPANY);
		exec("INSERT INTO TRENTPROPERTYCONFIG (FOID, FCODE, FNAME, FPROJECT, FRENTEDAREAEDIT, FSTATUS, FCOMPANYOID) VALUES ('W6L_RC1', 'W6L-RC1', 'W6L配置',"
				+ " 'W6L_P1', 0, 3, ?)", COMPANY);
		exec("INSERT INTO TROOM (FOID, FCODE, FNAME, FPROJECT, FRENTSTATUS, FRENTAREA, FSTATUS, FCOMPANYOID) VALUES ('W6L_R1', 'W6L-101', 'W6L-101', 'W6L_P1', 3, 70,"
				+ " 3, ?)", COMPANY);
		exec("INSERT INTO TRENTSIGNNING (FOID, FVOUCHERID, FPROJECT, FROOMNO, FSTATUS, FCOMPANYOID) VALUES ('W6L_L1', 'W6L-ZL1', 'W6L_P1', 'W6L-101', 3, ?)", COMPANY);
		exec("INSERT INTO THOUSEDETAIL (FOID, FPARENT, FHOUSEID, FRENTAREA, FSTATUS, FCOMPANYOID) VALUES ('W6L_HD1', 'W6L_L1', 'W6L_R1', 70, 3, ?)", COMPANY);
		assertPage(ui.open("RentSignning"), "headerlist");
		assertPage(ui.post("RentSignning", "modify", "oid", "W6L_L1"), "form");
		String model = ui.multipart("RentSignning", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"houseDetail\",\"edit\":true}").body;
		Matcher area = Pattern.compile("\"name\":\"currentRentArea\".*?\"dynamic\"").matcher(model);
		assertTrue(model, area.find());
		assertTrue(area.group(), area.group().contains("\"editoptions\":{\"disabled\":true}"));
	}

	/**
	 * 011 lease (RentSignning): its receivable details are a grid of the form (rentSignningLine); a line entered there (fee
	 * standard, billing period, 3000 and a remark) is saved with the lease and shown again in the grid when the lease is reopened.
	 */
	@Test
	public void leaseReceivableLineEnteredInItsGrid() throws Exception {
		exec("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('W6M_P1', 'W6M-P1', 'W6M商场', 1, 3, ?)", COMPANY);
		exec("INSERT INTO TRENTPROPERTYCONFIG (FOID, FCODE, FNAME, FPROJECT, FRENTEDAREAEDIT, FSIGNNINGDETAILNOTNULL, FSTATUS, FCOMPANYOID) VALUES ('W6M_RC1',"
				+ " 'W6M-RC1', 'W6M配置', 'W6M_P1', 1, 0, 3, ?)", COMPANY);
		exec("INSERT INTO TCUSTOMER (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('W6M_C1', 'W6M-C1', 'W6M租户', 3, ?)", COMPANY);
		exec("INSERT INTO TRENTCONTRACTTYPE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('W6M_CT1', 'W6M-CT1', 'W6M商铺租赁', '2061', 1, 3, ?)", COMPANY);
		exec("INSERT INTO TSALEOPPORUNITY (FOID, FCUSTOMER, FSTATUS, FCOMPANYOID) VALUES ('W6M_S1', 'W6M_C1', 3, ?)", COMPANY);
		exec("INSERT INTO TROOM (FOID, FCODE, FNAME, FPROJECT, FRENTSTATUS, FRENTAREA, FSTATUS, FCOMPANYOID) VALUES ('W6M_R1', 'W6M-101', 'W6M-101', 'W6M_P1', 2, 60,"
				+ " 3, ?)", COMPANY);
		exec("INSERT INTO TMONEYNAME (FOID, FCODE, FNAME, FINEXPENSEPROPERTY, FSTATUS, FCOMPANYOID) VALUES ('W6M_MN1', 'W6M-MN1', 'W6M租金', 20, 3, ?)", COMPANY);
		exec("INSERT INTO TFEESTANDARDDEFINE (FOID, FCODE, FNAME, FFEENAME, FUNITPRICE, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W6M_FS1', 'W6M-FS1', 'W6M商铺租金',"
				+ " 'W6M_MN1', 50, 'W6M_P1', 3, ?)", COMPANY);
		exec("INSERT INTO TRENTSIGNNING (FOID, FVOUCHERID, FPROJECT, FROOMNO, FPARTB, FSALEOPPORUNITY, FCONTRACTTYPE, FCONTRACTMONEY, FSIGNDATE, FAVAILABLEDATE, FINAVAILABLEDATE, FSTATUS,"
				+ " FCOMPANYOID) VALUES"
				+ " ('W6M_L1', 'W6M-ZL1', 'W6M_P1', 'W6M-101', 'W6M_C1', 'W6M_S1', 'W6M_CT1', 9000, '2026-01-01', '2026-01-01', '2026-12-31', 1, ?)", COMPANY);
		exec("INSERT INTO THOUSEDETAIL (FOID, FPARENT, FHOUSEID, FRENTAREA, FCURRENTRENTAREA, FSTATUS, FCOMPANYOID) VALUES ('W6M_HD1', 'W6M_L1', 'W6M_R1', 60, 60, 1, ?)", COMPANY);
		exec("INSERT INTO TFEESTANDLINE (FOID, FPARENT, FFEESTANDARDD, FSTATUS, FCOMPANYOID) VALUES ('W6M_FL1', 'W6M_L1', 'W6M_FS1', 1, ?)", COMPANY);
		assertPage(ui.open("RentSignning"), "headerlist");
		assertPage(ui.post("RentSignning", "modify", "oid", "W6M_L1"), "form");
		ui.multipart("RentSignning", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"rentSignningLine\",\"edit\":true}");
		assertPage(ui.multipart("RentSignning", "save", "model.oprValueObject.voucherID", "W6M-ZL1", "model.oprValueObject.contractMoney", "9000",
				"JsonDataSrc_rentSignningLine", "[{\"oid\":\"W6M_RL1\",\"oprStatus\":\"-1\",\"feeStandard\":\"W6M商铺租金,W6M-FS1,W6M_FS1\",\"beginDate\":\"2026-02-01\","
						+ "\"endDate\":\"2026-02-28\",\"money\":\"3000\",\"remark\":\"W6M二月租金\"}]"), "form");
		assertEquals("W6M_FS1;2026-02-01;3000;W6M二月租金", value("select FFEESTANDARD || ';' || CAST(FBEGINDATE AS DATE) || ';' || CAST(FMONEY AS INT) || ';' || FREMARK"
				+ " from TRENTSIGNNINGLINE where FPARENT = 'W6M_L1'"));
		ui.post("RentSignning", "modify", "oid", "W6M_L1");
		ui.multipart("RentSignning", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"rentSignningLine\",\"edit\":true}");
		String reloaded = ui.multipart("RentSignning", "getJqGridData", "isAjaxEvent", "true", "property", "rentSignningLine").body;
		assertTrue(reloaded, reloaded.contains("W6M二月租金") && reloaded.contains("W6M_FS1") && reloaded.contains("3000"));
	}

	/**
	 * 011 lease revision (RentSignReviseWH): created for a lease, its grids hold the lease's rooms (reverseHouseDetail) and
	 * receivable details (reverseFeeLine); the room's rent and the receivable's amount and remark are changed there and saved
	 * with the revision.
	 */
	@Test
	public void revisedRentAndReceivableEnteredInTheirGrids() throws Exception {
		exec("INSERT INTO TCUSTOMER (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('W5R2_C1', 'W5R2-C1', 'W5R2变更租户', 3, ?)", COMPANY);
		exec("INSERT INTO TROOM (FOID, FCODE, FNAME, FPROJECT, FRENTSTATUS, FBUILDAREA, FRENTAREA, FSTATUS, FCOMPANYOID) VALUES ('W5R2_R1', 'W5R2-R1', 'W5R2-R1', 'LJ_P', 3,"
				+ " 40, 40, 3, ?)", COMPANY);
		exec("INSERT INTO TMONEYNAME (FOID, FCODE, FNAME, FINEXPENSEPROPERTY, FSTATUS, FCOMPANYOID) VALUES ('W5R2_MN1', 'W5R2-MN1', 'W5R2租金', 20, 3, ?)", COMPANY);
		exec("INSERT INTO TFEESTANDARDDEFINE (FOID, FCODE, FNAME, FFEENAME, FUNITPRICE, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W5R2_FS1', 'W5R2-FS1', 'W5R2租金标准',"
				+ " 'W5R2_MN1', 10, 'LJ_P', 3, ?)", COMPANY);
		exec("INSERT INTO TSALEOPPORUNITY (FOID, FCUSTOMER, FSTATUS, FCOMPANYOID) VALUES ('W5R2_S1', 'W5R2_C1', 3, ?)", COMPANY);
		exec("INSERT INTO TRENTCONTRACTTYPE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('W5R2_CT1', 'W5R2-CT1', 'W5R2商铺租赁', 'W5R21', 1, 3, ?)",
				COMPANY);
		exec("INSERT INTO TRENTSIGNNING (FOID, FVOUCHERID, FPROJECT, FROOMNO, FPARTB, FSALEOPPORUNITY, FCONTRACTTYPE, FCONTRACTMONEY, FAVAILABLEDATE, FINAVAILABLEDATE,"
				+ " FSTATUS, FCOMPANYOID) VALUES ('W5R2_L1', 'W5R2-ZL1', 'LJ_P', 'W5R2-R1', 'W5R2_C1', 'W5R2_S1', 'W5R2_CT1', 4800, '2031-01-01', '2031-12-31', 3, ?)", COMPANY);
		exec("INSERT INTO THOUSEDETAIL (FOID, FPARENT, FHOUSEID, FRENTAREA, FCURRENTRENTAREA, FRENTMONEY, FSTATUS, FCOMPANYOID) VALUES ('W5R2_HD1', 'W5R2_L1', 'W5R2_R1',"
				+ " 40, 40, 4800, 3, ?)", COMPANY);
		exec("INSERT INTO TRENTSIGNNINGLINE (FOID, FPARENT, FFEESTANDARD, FBEGINDATE, FENDDATE, FRECIEVEDATE, FMONEY, FSTATUS, FCOMPANYOID) VALUES ('W5R2_RL1', 'W5R2_L1',"
				+ " 'W5R2_FS1', '2031-01-01', '2031-06-30', '2031-01-01', 2400, 3, ?)", COMPANY);
		assertPage(ui.open("RentSignReviseWH"), "headerlist");
		assertPage(ui.post("RentSignReviseWH", "create", "contractOid", "W5R2_L1"), "form");
		String house = gridLine("RentSignReviseWH", "reverseHouseDetail");
		String fee = gridLine("RentSignReviseWH", "reverseFeeLine");
		assertPage(ui.multipart("RentSignReviseWH", "save", "model.oprValueObject.voucherID", "W5R2-BG1", "model.oprValueObject.contractMoney", "6000",
				"model.oprValueObject.availableDate", "2031-01-01", "model.oprValueObject.inavailableDate", "2031-12-31",
				"JsonDataSrc_reverseHouseDetail", "[{\"oid\":\"" + house + "\",\"oprStatus\":\"1\",\"rentMoney\":\"6000\"}]",
				"JsonDataSrc_reverseFeeLine", "[{\"oid\":\"" + fee + "\",\"oprStatus\":\"1\",\"money\":\"3000\",\"remark\":\"W5R2上半年调租\"}]"), "form");
		String revision = (String) value("select FOID from TRENTSIGNREVERSEWH where FVOUCHERID = 'W5R2-BG1'");
		assertEquals("W5R2_HD1;6000", value("select FBEFOREOID || ';' || CAST(FRENTMONEY AS INT) from TREVERSEHOUSEDETAIL where FPARENT = ?", revision));
		assertEquals("W5R2_RL1;W5R2_FS1;3000;W5R2上半年调租", value("select FBEFOREOID || ';' || FFEESTANDARD || ';' || CAST(FMONEY AS INT) || ';' || FREMARK"
				+ " from TREVERSEFEELINE where FPARENT = ?", revision));
	}

	/**
	 * 011 move-in (CustomerLiving) of a shop tenant: the room chosen brings its meters (instrumentOriginalValue, from the room's
	 * instrument lines) and its lease's fee lines (propertyFeeLine) into the form's grids; the meter's reading at move-in and the
	 * fee line's charging start and remark are entered there and saved with the move-in.
	 */
	@Test
	public void moveInMeterAndFeeLineEnteredInTheirGrids() throws Exception {
		exec("INSERT INTO TCUSTOMER (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('W5R2_C2', 'W5R2-C2', 'W5R2入住户', 3, ?)", COMPANY);
		exec("INSERT INTO TROOM (FOID, FCODE, FNAME, FPROJECT, FRENTSTATUS, FBUILDAREA, FRENTAREA, FSTATUS, FCOMPANYOID) VALUES ('W5R2_R2', 'W5R2-R2', 'W5R2-R2', 'LJ_P', 3,"
				+ " 50, 50, 3, ?)", COMPANY);
		exec("INSERT INTO TROOMINSTRUMENTLINE (FOID, FPARENT, FINSTRUMENTNUM, FINITIALVALUE, FSTATUS, FCOMPANYOID) VALUES ('W5R2_RI2', 'W5R2_R2', 'W5R2-DB2', 100, 3, ?)",
				COMPANY);
		exec("INSERT INTO TMONEYNAME (FOID, FCODE, FNAME, FINEXPENSEPROPERTY, FSTATUS, FCOMPANYOID) VALUES ('W5R2_MN2', 'W5R2-MN2', 'W5R2物业费', 1, 3, ?)", COMPANY);
		exec("INSERT INTO TFEESTANDARDDEFINE (FOID, FCODE, FNAME, FFEENAME, FUNITPRICE, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W5R2_FS2', 'W5R2-FS2', 'W5R2物业费标准',"
				+ " 'W5R2_MN2', 3, 'LJ_P', 3, ?)", COMPANY);
		exec("INSERT INTO TSALEOPPORUNITY (FOID, FCUSTOMER, FSTATUS, FCOMPANYOID) VALUES ('W5R2_S2', 'W5R2_C2', 3, ?)", COMPANY);
		exec("INSERT INTO TRENTCONTRACTTYPE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('W5R2_CT2', 'W5R2-CT2', 'W5R2写字楼租赁', 'W5R22', 1, 3, ?)",
				COMPANY);
		exec("INSERT INTO TRENTSIGNNING (FOID, FVOUCHERID, FPROJECT, FROOMNO, FPARTB, FSALEOPPORUNITY, FCONTRACTTYPE, FSTATUS, FCOMPANYOID) VALUES ('W5R2_L2', 'W5R2-ZL2',"
				+ " 'LJ_P', 'W5R2-R2', 'W5R2_C2', 'W5R2_S2', 'W5R2_CT2', 3, ?)", COMPANY);
		exec("INSERT INTO THOUSEDETAIL (FOID, FPARENT, FHOUSEID, FSTATUS, FCOMPANYOID) VALUES ('W5R2_HD2', 'W5R2_L2', 'W5R2_R2', 3, ?)", COMPANY);
		exec("INSERT INTO TFEESTANDLINE (FOID, FPARENT, FFEESTANDARDD, FUNITPRICE, FNUMBER, FSTATUS, FCOMPANYOID) VALUES ('W5R2_FL2', 'W5R2_L2', 'W5R2_FS2', 3, 50, 3, ?)",
				COMPANY);
		assertPage(ui.open("CustomerLiving"), "headerlist");
		assertPage(ui.post("CustomerLiving", "create"), "form");
		pick(ui, "CustomerLiving", "project", "Project", "LJ_P");
		type(ui, "CustomerLiving", "customer", "Customer", "code", "W5R2-C2");
		type(ui, "CustomerLiving", "housingID", "Room", "code", "W5R2-R2");
		ui.post("CustomerLiving", "setHousingData", "model.oprValueObject.livingType", "2");
		String meter = gridLine("CustomerLiving", "instrumentOriginalValue");
		String fee = gridLine("CustomerLiving", "propertyFeeLine");
		assertPage(ui.multipart("CustomerLiving", "save", "model.oprValueObject.voucherID", "W5R2-RZ1", "model.oprValueObject.livingType", "2",
				"JsonDataSrc_instrumentOriginalValue", "[{\"oid\":\"" + meter + "\",\"oprStatus\":\"1\",\"originalValue\":\"123\"}]",
				"JsonDataSrc_propertyFeeLine", "[{\"oid\":\"" + fee + "\",\"oprStatus\":\"1\",\"chargingDate\":\"2031-02-01\",\"remark\":\"W5R2二月起计\"}]"),
				"form");
		String living = (String) value("select FOID from TCUSTOMERLIVING where FVOUCHERID = 'W5R2-RZ1'");
		assertEquals("W5R2_RI2;123", value("select FINSTRUMENTNUM || ';' || CAST(FORIGINALVALUE AS INT) from TINSTRUMENTORIGINALVALUE where FPARENT = ?", living));
		assertEquals("W5R2_FL2;W5R2_FS2;2031-02-01;W5R2二月起计", value("select FSRCVOUCHERLINEOID || ';' || FFEESTANDARD || ';' || CAST(FCHARGINGDATE AS DATE) || ';'"
				+ " || FREMARK from TPROPERTYFEELINE where FPARENT = ?", living));
	}

	/**
	 * 011 move-in (CustomerLiving): the fee line brought in from the lease is not by the standard when its check box is left clear in
	 * the form's grid (referStandard, a check box column), and is charged by proxy when it is ticked: saved as entered.
	 */
	@Test
	public void moveInFeeLineNotByStandardInItsGrid() throws Exception {
		exec("INSERT INTO TCUSTOMER (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('W1R4_C1', 'W1R4-C1', 'W1R4入住户', 3, ?)", COMPANY);
		exec("INSERT INTO TROOM (FOID, FCODE, FNAME, FPROJECT, FRENTSTATUS, FBUILDAREA, FRENTAREA, FSTATUS, FCOMPANYOID) VALUES ('W1R4_R1', 'W1R4-R1', 'W1R4-R1', 'LJ_P', 3,"
				+ " 50, 50, 3, ?)", COMPANY);
		exec("INSERT INTO TMONEYNAME (FOID, FCODE, FNAME, FINEXPENSEPROPERTY, FSTATUS, FCOMPANYOID) VALUES ('W1R4_MN1', 'W1R4-MN1', 'W1R4物业费', 1, 3, ?)", COMPANY);
		exec("INSERT INTO TFEESTANDARDDEFINE (FOID, FCODE, FNAME, FFEENAME, FUNITPRICE, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W1R4_FS1', 'W1R4-FS1', 'W1R4物业费标准',"
				+ " 'W1R4_MN1', 3, 'LJ_P', 3, ?)", COMPANY);
		exec("INSERT INTO TSALEOPPORUNITY (FOID, FCUSTOMER, FSTATUS, FCOMPANYOID) VALUES ('W1R4_S1', 'W1R4_C1', 3, ?)", COMPANY);
		exec("INSERT INTO TRENTCONTRACTTYPE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('W1R4_CT1', 'W1R4-CT1', 'W1R4写字楼租赁', 'W1R41', 1, 3, ?)",
				COMPANY);
		exec("INSERT INTO TRENTSIGNNING (FOID, FVOUCHERID, FPROJECT, FROOMNO, FPARTB, FSALEOPPORUNITY, FCONTRACTTYPE, FSTATUS, FCOMPANYOID) VALUES ('W1R4_L1', 'W1R4-ZL1',"
				+ " 'LJ_P', 'W1R4-R1', 'W1R4_C1', 'W1R4_S1', 'W1R4_CT1', 3, ?)", COMPANY);
		exec("INSERT INTO THOUSEDETAIL (FOID, FPARENT, FHOUSEID, FSTATUS, FCOMPANYOID) VALUES ('W1R4_HD1', 'W1R4_L1', 'W1R4_R1', 3, ?)", COMPANY);
		exec("INSERT INTO TFEESTANDLINE (FOID, FPARENT, FFEESTANDARDD, FUNITPRICE, FNUMBER, FSTATUS, FCOMPANYOID) VALUES ('W1R4_FL1', 'W1R4_L1', 'W1R4_FS1', 3, 50, 3, ?)",
				COMPANY);
		assertPage(ui.open("CustomerLiving"), "headerlist");
		assertPage(ui.post("CustomerLiving", "create"), "form");
		pick(ui, "CustomerLiving", "project", "Project", "LJ_P");
		type(ui, "CustomerLiving", "customer", "Customer", "code", "W1R4-C1");
		type(ui, "CustomerLiving", "housingID", "Room", "code", "W1R4-R1");
		ui.post("CustomerLiving", "setHousingData", "model.oprValueObject.livingType", "2");
		String fee = gridLine("CustomerLiving", "propertyFeeLine");
		assertPage(ui.multipart("CustomerLiving", "save", "model.oprValueObject.voucherID", "W1R4-RZ1", "model.oprValueObject.livingType", "2",
				"JsonDataSrc_propertyFeeLine", "[{\"oid\":\"" + fee + "\",\"oprStatus\":\"1\",\"referStandard\":\"false\",\"proxy\":\"true\"}]"), "form");
		assertEquals("W1R4_FL1;FALSE;TRUE", value("select l.FSRCVOUCHERLINEOID || ';' || l.FREFERSTANDARD || ';' || l.FPROXY from TPROPERTYFEELINE l"
				+ " join TCUSTOMERLIVING c on c.FOID = l.FPARENT where c.FVOUCHERID = 'W1R4-RZ1'"));
	}

	/**
	 * 011 house return (CustomerReturnHouse) of a move-in: its settlement lines are the tenant's received bills of the room
	 * (setContentByCusLiving); the refund of a bill is entered in the form's grid and saved with the return.
	 */
	@Test
	public void returnRefundEnteredInItsGrid() throws Exception {
		exec("INSERT INTO TCUSTOMER (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('W5R2_C3', 'W5R2-C3', 'W5R2退房户', 3, ?)", COMPANY);
		exec("INSERT INTO TROOM (FOID, FCODE, FNAME, FPROJECT, FBUILDAREA, FSTATUS, FCOMPANYOID) VALUES ('W5R2_R3', 'W5R2-R3', 'W5R2-R3', 'LJ_P', 50, 3, ?)", COMPANY);
		exec("INSERT INTO TMONEYNAME (FOID, FCODE, FNAME, FINEXPENSEPROPERTY, FSTATUS, FCOMPANYOID) VALUES ('W5R2_MN3', 'W5R2-MN3', 'W5R2装修押金', 20, 3, ?)", COMPANY);
		exec("INSERT INTO TSERVICECOMEGOBOOK (FOID, FMONEYNAME, FSHOULDPAYMENT, FHAVEPAYMENT, FSHOULDPAYMENTDATE, FMCLASSNAMEOID, FMCLASSOID, FPROJECT, FSTATUS,"
				+ " FCOMPANYOID) VALUES ('W5R2_B3', 'W5R2_MN3', 3000, 3000, '2031-01-01', 'W5R2_YS3', 'ReceivableMoney', 'LJ_P', 3, ?)", COMPANY);
		exec("INSERT INTO TRECEIVABLEMONEY (FOID, FVOUCHERID, FPROJECT, FTYPE, FHOUSEID, FCUSTOMER, FBILL, FRECIVINGMONEY, FSTATUS, FCOMPANYOID)"
				+ " VALUES ('W5R2_YS3', 'W5R2-YS3', 'LJ_P', 1, 'W5R2_R3', 'W5R2_C3', 'W5R2_B3', 3000, 3, ?)", COMPANY);
		exec("INSERT INTO TCUSTOMERLIVING (FOID, FVOUCHERID, FPROJECT, FHOUSINGID, FCUSTOMER, FLIVINGTYPE, FSTATUS, FCOMPANYOID) VALUES ('W5R2_RZ3', 'W5R2-RZ3', 'LJ_P',"
				+ " 'W5R2_R3', 'W5R2_C3', 1, 3, ?)", COMPANY);
		assertPage(ui.open("CustomerReturnHouse"), "headerlist");
		assertPage(ui.post("CustomerReturnHouse", "create"), "form");
		pick(ui, "CustomerReturnHouse", "project", "Project", "LJ_P");
		type(ui, "CustomerReturnHouse", "customerLiving", "CustomerLiving", "voucherID", "W5R2-RZ3");
		ui.post("CustomerReturnHouse", "setContentByCusLiving", "model.oprValueObject.type", "1");
		ui.multipart("CustomerReturnHouse", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"customerReturnHouseLine\",\"edit\":true}");
		String grid = ui.multipart("CustomerReturnHouse", "getJqGridData", "isAjaxEvent", "true", "property", "customerReturnHouseLine").body;
		Matcher row = Pattern.compile("\\{[^{}]*\"oid\":\"([^\"]+)\"[^{}]*\\}").matcher(grid);
		assertTrue(grid, row.find());
		// the row as the grid posts it, with the refund of 1000 entered in its cell
		JSONObject line = JSONObject.fromObject(row.group());
		line.put("returnMoney", "1000");
		assertPage(ui.multipart("CustomerReturnHouse", "save", "JsonDataSrc_customerReturnHouseLine", "[" + line + "]", "model.oprValueObject.voucherID", "W5R2-TH1",
				"model.oprValueObject.type", "1"), "form");
		assertEquals("W5R2_B3;3000;1000", value("select l.FFINANCEBILL || ';' || CAST(l.FRECEIVEDMONEY AS INT) || ';' || CAST(l.FRETURNMONEY AS INT)"
				+ " from TCUSTOMERRETURNHOUSELINE l join TCUSTOMERRETURNHOUSE r on r.FOID = l.FPARENT where r.FVOUCHERID = 'W5R2-TH1'"));
	}

	/** 011 house return (CustomerReturnHouse): a settlement line left with no refund and no collection is saved with the return. */
	@Test
	public void returnLineWithoutAmountsSaved() throws Exception {
		exec("INSERT INTO TCUSTOMER (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('G3RH_C', 'G3RH-C', 'G3退房户', 3, ?)", COMPANY);
		exec("INSERT INTO TROOM (FOID, FCODE, FNAME, FPROJECT, FBUILDAREA, FSTATUS, FCOMPANYOID) VALUES ('G3RH_R', 'G3RH-R', 'G3RH-R', 'LJ_P', 50, 3, ?)", COMPANY);
		exec("INSERT INTO TMONEYNAME (FOID, FCODE, FNAME, FINEXPENSEPROPERTY, FSTATUS, FCOMPANYOID) VALUES ('G3RH_MN', 'G3RH-MN', 'G3押金', 20, 3, ?)", COMPANY);
		exec("INSERT INTO TSERVICECOMEGOBOOK (FOID, FMONEYNAME, FSHOULDPAYMENT, FHAVEPAYMENT, FSHOULDPAYMENTDATE, FMCLASSNAMEOID, FMCLASSOID, FPROJECT, FSTATUS,"
				+ " FCOMPANYOID) VALUES ('G3RH_B', 'G3RH_MN', 3000, 3000, '2031-01-01', 'G3RH_YS', 'ReceivableMoney', 'LJ_P', 3, ?)", COMPANY);
		exec("INSERT INTO TRECEIVABLEMONEY (FOID, FVOUCHERID, FPROJECT, FTYPE, FHOUSEID, FCUSTOMER, FBILL, FRECIVINGMONEY, FSTATUS, FCOMPANYOID)"
				+ " VALUES ('G3RH_YS', 'G3RH-YS', 'LJ_P', 1, 'G3RH_R', 'G3RH_C', 'G3RH_B', 3000, 3, ?)", COMPANY);
		exec("INSERT INTO TCUSTOMERLIVING (FOID, FVOUCHERID, FPROJECT, FHOUSINGID, FCUSTOMER, FLIVINGTYPE, FSTATUS, FCOMPANYOID) VALUES ('G3RH_RZ', 'G3RH-RZ', 'LJ_P',"
				+ " 'G3RH_R', 'G3RH_C', 1, 3, ?)", COMPANY);
		assertPage(ui.open("CustomerReturnHouse"), "headerlist");
		assertPage(ui.post("CustomerReturnHouse", "create"), "form");
		pick(ui, "CustomerReturnHouse", "project", "Project", "LJ_P");
		type(ui, "CustomerReturnHouse", "customerLiving", "CustomerLiving", "voucherID", "G3RH-RZ");
		ui.post("CustomerReturnHouse", "setContentByCusLiving", "model.oprValueObject.type", "1");
		ui.multipart("CustomerReturnHouse", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"customerReturnHouseLine\",\"edit\":true}");
		String grid = ui.multipart("CustomerReturnHouse", "getJqGridData", "isAjaxEvent", "true", "property", "customerReturnHouseLine").body;
		Matcher row = Pattern.compile("\\{[^{}]*\"oid\":\"([^\"]+)\"[^{}]*\\}").matcher(grid);
		assertTrue(grid, row.find());
		assertPage(ui.multipart("CustomerReturnHouse", "save", "JsonDataSrc_customerReturnHouseLine", "[" + row.group() + "]", "model.oprValueObject.voucherID", "G3RH-TH",
				"model.oprValueObject.type", "1"), "form");
		assertEquals("G3RH_B", value("select l.FFINANCEBILL from TCUSTOMERRETURNHOUSELINE l join TCUSTOMERRETURNHOUSE r on r.FOID = l.FPARENT where r.FVOUCHERID = 'G3RH-TH'"));
	}

	/**
	 * 011 rent property configuration (RentPropertyConfig) of a project, with the lease price check on: the money names the
	 * lease's check applies to (rentMoneyName) are lines entered in the form's grid; one is entered and saved with it.
	 */
	@Test
	public void checkedMoneyNameEnteredInItsGrid() throws Exception {
		// a project of its own the staff may choose (the configuration of LJ_P stays as the other leasing tests read it)
		exec("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('W5R2_P4', 'W5R2-P4', 'W5R2商场', 1, 3, ?)", COMPANY);
		exec("INSERT INTO TPROJECTAUTHORIZE (FOID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W5R2_PA4', 'W5R2_P4', 3, ?)", COMPANY);
		exec("INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES ('W5R2_PA4', 'LJ_STAFF')");
		assertPage(ui.post("RentPropertyConfig", "create"), "form");
		ui.post("RentPropertyConfig", "changeProject", "model.oprValueObject.project", "W5R2_P4");
		ui.multipart("RentPropertyConfig", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"rentMoneyName\",\"edit\":true}");
		assertPage(ui.multipart("RentPropertyConfig", "save", "model.oprValueObject.code", "W5R2-PC4", "model.oprValueObject.name", "W5R2价格校验",
				"model.oprValueObject.project", "W5R2_P4", "model.oprValueObject.moneyPriceCheck", "true",
				"JsonDataSrc_rentMoneyName", "[{\"oid\":\"W5R2_RMN4\",\"oprStatus\":\"-1\",\"inExpenseProperty\":\"20\",\"rentContractType\":\"1\"}]"), "form");
		assertEquals("W5R2_P4;20;1", value("select c.FPROJECT || ';' || l.FINEXPENSEPROPERTY || ';' || l.FRENTCONTRACTTYPE from TRENTMONEYNAME l"
				+ " join TRENTPROPERTYCONFIG c on c.FOID = l.FPARENT where c.FCODE = 'W5R2-PC4'"));
	}

	/**
	 * 011 asset areas of a year (AssetAreaRegistration): a project's line with its area is entered in the form's grid
	 * (assetAreaRegistrationLine) and saved with the registration.
	 */
	@Test
	public void assetAreaEnteredInItsGrid() throws Exception {
		assertPage(ui.open("AssetAreaRegistration"), "headerlist");
		assertPage(ui.post("AssetAreaRegistration", "create"), "form");
		ui.multipart("AssetAreaRegistration", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"assetAreaRegistrationLine\",\"edit\":true}");
		assertPage(ui.multipart("AssetAreaRegistration", "save", "model.oprValueObject.voucherID", "W5R2-MJ5", "model.oprValueObject.year", "2093",
				"JsonDataSrc_assetAreaRegistrationLine", "[{\"oid\":\"W5R2_ML5\",\"oprStatus\":\"-1\",\"project\":\"租赁管理员项目,LJ-P1,LJ_P\",\"area\":\"12500\"}]"),
				"form");
		assertEquals("LJ_P;12500", value("select l.FPROJECT || ';' || CAST(l.FAREA AS INT) from TASSETAREAREGISTRATIONLINE l join TASSETAREAREGISTRATION v"
				+ " on v.FOID = l.FPARENT where v.FVOUCHERID = 'W5R2-MJ5'"));
	}

	/**
	 * 011 monthly leasing performance (MonthlyLeasingPerformance): a project's line with the area signed in the month is
	 * entered in the form's grid (monthlyLeasingPerformanceLine) and saved with the month's record.
	 */
	@Test
	public void monthSignedAreaEnteredInItsGrid() throws Exception {
		assertPage(ui.open("MonthlyLeasingPerformance"), "headerlist");
		assertPage(ui.post("MonthlyLeasingPerformance", "create"), "form");
		ui.multipart("MonthlyLeasingPerformance", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"monthlyLeasingPerformanceLine\",\"edit\":true}");
		assertPage(ui.multipart("MonthlyLeasingPerformance", "save", "model.oprValueObject.voucherID", "W5R2-YJ6", "model.oprValueObject.year", "2094",
				"model.oprValueObject.month", "7", "JsonDataSrc_monthlyLeasingPerformanceLine",
				"[{\"oid\":\"W5R2_YL6\",\"oprStatus\":\"-1\",\"project\":\"租赁管理员项目,LJ-P1,LJ_P\",\"monthSignArea\":\"860\"}]"), "form");
		assertEquals("LJ_P;860", value("select l.FPROJECT || ';' || CAST(l.FMONTHSIGNAREA AS INT) from TMONTHLYLEASINGPERFORMANCELINE l join TMONTHLYLEASINGPERFORMANCE v"
				+ " on v.FOID = l.FPARENT where v.FVOUCHERID = 'W5R2-YJ6'"));
	}

	/** A new month's record shows a project's area signed in the year (totalSignArea) as the sum of the year's months before. */
	@Test
	public void yearSignedAreaSumsItsMonths() throws Exception {
		exec("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FMARKETING, FCLOSE, FSTATUS, FCOMPANYOID) VALUES ('G5_MP', 'G5-MP', 'G5租赁', 1, 0, 3, ?)", COMPANY);
		for (int m = 1; m <= 2; m++) {
			exec("INSERT INTO TMONTHLYLEASINGPERFORMANCE (FOID, FYEAR, FMONTH, FSTATUS, FCOMPANYOID) VALUES (?, 2099, ?, 3, ?)", "G5_YJ" + m, m, COMPANY);
			exec("INSERT INTO TMONTHLYLEASINGPERFORMANCELINE (FOID, FPARENT, FPROJECT, FMONTHSIGNAREA) VALUES (?, ?, 'G5_MP', ?)", "G5_YL" + m, "G5_YJ" + m, 100 * m);
		}
		assertPage(ui.open("MonthlyLeasingPerformance"), "headerlist");
		assertPage(ui.post("MonthlyLeasingPerformance", "create"), "form");
		ui.multipart("MonthlyLeasingPerformance", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"monthlyLeasingPerformanceLine\",\"edit\":true}");
		String lines = ui.multipart("MonthlyLeasingPerformance", "getJqGridData", "isAjaxEvent", "true", "property", "monthlyLeasingPerformanceLine").body;
		Matcher line = Pattern.compile("\\{[^{}]*G5_MP[^{}]*\\}").matcher(lines);
		assertTrue(lines, line.find() && line.group().contains("\"totalSignArea\":300"));
	}

	/**
	 * A tenant's move-in takes the fee lines of the room's lease (setHousingData): the page answers with the fee line in
	 * tableData_propertyFeeLine (its number, remark and source line). Before, CustomerLivingMain.getTableDataXML took the line's plain properties (no data type) for
	 * relations and failed on the missing relation: the grid's data had no record.
	 */
	@Test
	public void moveInShowsTheLeaseFees() throws Throwable {
		exec("INSERT INTO TCUSTOMER (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('W2R4B_C', 'W2R4B-C', 'W2R4B客户', 3, ?)", COMPANY);
		exec("INSERT INTO TROOM (FOID, FCODE, FNAME, FPROJECT, FRENTSTATUS, FBUILDAREA, FSTATUS, FCOMPANYOID) VALUES ('W2R4B_R', 'W2R4B-R', 'W2R4B-R', 'LJ_P', 3, 90, 3, ?)",
				COMPANY);
		exec("INSERT INTO TRENTSIGNNING (FOID, FVOUCHERID, FPROJECT, FROOMNO, FPARTB, FSTATUS, FCOMPANYOID) VALUES ('W2R4B_L', 'W2R4B-L', 'LJ_P', 'W2R4B-R', 'W2R4B_C', 3, ?)",
				COMPANY);
		exec("INSERT INTO THOUSEDETAIL (FOID, FPARENT, FHOUSEID, FSTATUS, FCOMPANYOID) VALUES ('W2R4B_HD', 'W2R4B_L', 'W2R4B_R', 3, ?)", COMPANY);
		exec("INSERT INTO TFEESTANDLINE (FOID, FPARENT, FNUMBER, FREMARK, FSTATUS, FCOMPANYOID) VALUES ('W2R4B_FS', 'W2R4B_L', 3, 'W2R4B按月', 3, ?)", COMPANY);
		// the page's init data (tableData_<property>, which the form's grid reads) is not rendered by the page: the screen runs in-process
		StartSupport.Session session = StartSupport.signIn("zladmin", "zladmin");
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("activitycode", "CustomerLiving");
		params.put("operation", "create");
		StartSupport.runAction("CustomerLiving", params, session);
		params.put("operation", "changeLivingType");
		params.put("model.oprValueObject.livingType", "2");
		StartSupport.runAction("CustomerLiving", params, session);
		// the room typed into the form's prompt, as type() does
		Map<String, String> prompt = new LinkedHashMap<String, String>();
		prompt.put("operation", "findByProperty");
		prompt.put("activitycode", "CustomerLiving");
		prompt.put("MClassCode", "Room");
		prompt.put("relation", "housingID");
		prompt.put("property", "code");
		prompt.put("value", "W2R4B-R");
		StartSupport.runAction("Prompt", prompt, session);
		params.put("operation", "setHousingData");
		StartSupport.ActionRun run = StartSupport.runAction("CustomerLiving", params, session);
		assertEquals(String.valueOf(run.failure), "mntInput", run.result);
		String lines = String.valueOf(((Map) ((org.evlaren.web.main.BfpMain) run.action).getModel()).get("tableData_propertyFeeLine"));
		assertTrue(lines, lines.contains("<number>3</number>") && lines.contains("<remark>W2R4B按月</remark>")
				&& lines.contains("<srcVoucherLineOid>W2R4B_FS</srcVoucherLineOid>"));
	}

	/**
	 * 011 lease reopened (RentSignning modify) with a receivable line (rentSignningLine, 1000) whose bill has 300 received and an
	 * approved (status 3) reduction of 100: RentSignningMain.calcRentSignningLineMoney's given SQL reads the reduction
	 * (freducedMoney, of the reduction line) and the bill's received money; the grid shows 100 reduced, 300 received, 600 open.
	 */
	@Test
	public void reopenedLeaseLineShowsItsApprovedReduction() throws Exception {
		exec("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('W1R5_P1', 'W1R5-P1', 'W1R5商场', 1, 3, ?)", COMPANY);
		exec("INSERT INTO TRENTPROPERTYCONFIG (FOID, FCODE, FNAME, FPROJECT, FRENTEDAREAEDIT, FSTATUS, FCOMPANYOID) VALUES ('W1R5_RC1', 'W1R5-RC1', 'W1R5配置',"
				+ " 'W1R5_P1', 1, 3, ?)", COMPANY);
		exec("INSERT INTO TRENTSIGNNING (FOID, FVOUCHERID, FPROJECT, FCONTRACTMONEY, FSTATUS, FCOMPANYOID) VALUES ('W1R5_L1', 'W1R5-ZL1', 'W1R5_P1', 1000, 1, ?)",
				COMPANY);
		exec("INSERT INTO TRENTSIGNNINGLINE (FOID, FPARENT, FMONEY, FREMARK, FSTATUS, FCOMPANYOID) VALUES ('W1R5_RL1', 'W1R5_L1', 1000, 'W1R5一月', 1, ?)", COMPANY);
		exec("INSERT INTO TSERVICECOMEGOBOOK (FOID, FMCLASSLINEOID, FSHOULDPAYMENT, FHAVEPAYMENT, FSTATUS, FCOMPANYOID) VALUES ('W1R5_B1', 'W1R5_RL1', 900, 300, 3,"
				+ " ?)", COMPANY);
		exec("INSERT INTO TREDUCEAPPLY (FOID, FVOUCHERID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W1R5_RA1', 'W1R5-RA1', 'W1R5_P1', 3, ?)", COMPANY);
		exec("INSERT INTO TREDUCEAPPLYLINE (FOID, FPARENT, FBILL, FREDUCEDMONEY, FSTATUS, FCOMPANYOID) VALUES ('W1R5_RAL1', 'W1R5_RA1', 'W1R5_B1', 100, 3, ?)", COMPANY);
		assertPage(ui.open("RentSignning"), "headerlist");
		assertPage(ui.post("RentSignning", "modify", "oid", "W1R5_L1"), "form");
		ui.multipart("RentSignning", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"rentSignningLine\",\"edit\":true}");
		String grid = ui.multipart("RentSignning", "getJqGridData", "isAjaxEvent", "true", "property", "rentSignningLine").body;
		Matcher row = Pattern.compile("\\{[^{}]*\"oid\":\"W1R5_RL1\"[^{}]*\\}").matcher(grid);
		assertTrue(grid, row.find());
		JSONObject line = JSONObject.fromObject(row.group());
		assertEquals("100;300;600", new java.math.BigDecimal(line.getString("reduceMoney")).intValue() + ";"
				+ new java.math.BigDecimal(line.getString("receivedMoney")).intValue() + ";" + new java.math.BigDecimal(line.getString("unReceiveMoney")).intValue());
	}



	/**
	 * 011 receivables (ReceivableMoney): its building and house lines (recBuildingLine: a building each; recHouseDetail: a move-in
	 * each, whose room, building and tenant the line shows) are grids of the form (getEditDetailProperty), the working lines of its
	 * batch generation. The receivable reopened, another building picked (setCalBuildingLine, the building grid's rows posted back as
	 * received): the grid holds both buildings. Then every grid asked and posted back with a building typed into the first line, and
	 * saved: the lines are kept as stored (the typed building is not stored: ReceivableMoneyDomain.save leaves these lines out).
	 */
	@Test
	public void receivableLinesKeptWhenItsFormIsSaved() throws Throwable {
		exec("INSERT INTO TBUILDING (FOID, FCODE, FNAME, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W1R5_BD1', 'W1R5-BD1', 'W1R5一号楼', 'LJ_P', 3, ?),"
				+ " ('W1R5_BD2', 'W1R5-BD2', 'W1R5二号楼', 'LJ_P', 3, ?)", COMPANY, COMPANY);
		exec("INSERT INTO TRENTSIGNNING (FOID, FVOUCHERID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W1R5_L2', 'W1R5-ZL2', 'LJ_P', 3, ?)", COMPANY);
		exec("INSERT INTO TMONEYNAME (FOID, FCODE, FNAME, FINEXPENSEPROPERTY, FSTATUS, FCOMPANYOID) VALUES ('W1R5_MN2', 'W1R5-MN2', 'W1R5物业费', 1, 3, ?)", COMPANY);
		exec("INSERT INTO TFEESTANDARDDEFINE (FOID, FCODE, FNAME, FFEENAME, FSTATUS, FCOMPANYOID) VALUES ('W1R5_FD2', 'W1R5-FD2', 'W1R5物业费标准', 'W1R5_MN2', 3, ?)",
				COMPANY);
		exec("INSERT INTO TCUSTOMER (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('W1R5_C2', 'W1R5-C2', 'W1R5租户', 3, ?)", COMPANY);
		exec("INSERT INTO TROOM (FOID, FCODE, FNAME, FPROJECT, FBUILDING, FSTATUS, FCOMPANYOID) VALUES ('W1R5_R2', 'W1R5-101', 'W1R5-101', 'LJ_P', 'W1R5_BD1', 3, ?)",
				COMPANY);
		exec("INSERT INTO TCUSTOMERLIVING (FOID, FVOUCHERID, FPROJECT, FHOUSINGID, FCUSTOMER, FLIVINGTYPE, FSTATUS, FCOMPANYOID) VALUES ('W1R5_LV2', 'W1R5-RZ2', 'LJ_P',"
				+ " 'W1R5_R2', 'W1R5_C2', 1, 3, ?)", COMPANY);
		exec("INSERT INTO TRECEIVABLEMONEY (FOID, FVOUCHERID, FPROJECT, FTYPE, ENTITYMETAVALUE, ENTITYOID, FCUSTOMER, FHOUSEID, FFEESTANDARD, FRECIVINGMONEY,"
				+ " FRECEIVINGDATE, FDEALDATE, FCALCULATEDATE, FCREATOR, FSTATUS, FCOMPANYOID) VALUES ('W1R5_YS2', 'W1R5-YS2', 'LJ_P', 1, 'RentSignningVO', 'W1R5_L2',"
				+ " 'W1R5_C2', 'W1R5_R2', 'W1R5_FD2', 3000, '2031-03-01', '2031-02-20', '2031-02-20', ?, 1, ?)", OfficeSupport.USER, COMPANY);
		exec("INSERT INTO TRECBUILDINGLINE (FOID, FPARENT, FNAME, FSTATUS, FCOMPANYOID) VALUES ('W1R5_RB1', 'W1R5_YS2', 'W1R5_BD1', 1, ?)", COMPANY);
		exec("INSERT INTO TRECHOUSEDETAIL (FOID, FPARENT, FLIVINGOBJMETAVALUE, FLIVINGOBJOID, FSTATUS, FCOMPANYOID) VALUES ('W1R5_RH1', 'W1R5_YS2', 'CustomerLivingVO',"
				+ " 'W1R5_LV2', 1, ?)", COMPANY);
		OfficeSupport.open("ReceivableMoney");
		assertEquals(null, OfficeSupport.error(OfficeSupport.op("ReceivableMoney", "modify", "oid", "W1R5_YS2")));
		OfficeSupport.multipart("ReceivableMoney", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"recBuildingLine\",\"edit\":true}");
		String rows = JSONObject.fromObject(OfficeSupport.multipart("ReceivableMoney", "getJqGridData", "isAjaxEvent", "true", "property", "recBuildingLine"))
				.getString("rows");
		OfficeSupport.multipart("ReceivableMoney", "setCalBuildingLine", "selOids", "W1R5_BD2", "JsonDataSrc_recBuildingLine", rows);
		String grid = OfficeSupport.multipart("ReceivableMoney", "getJqGridData", "isAjaxEvent", "true", "property", "recBuildingLine");
		assertTrue(grid, grid.contains("W1R5_BD1") && grid.contains("W1R5_BD2"));
		OfficeSupport.op("ReceivableMoney", "modify", "oid", "W1R5_YS2");
		String page = OfficeSupport.savedWithEveryGrid("ReceivableMoney", "recBuildingLine,recHouseDetail", "oid", "W1R5_RB1", "name", "W1R5二号楼,W1R5-BD2,W1R5_BD2",
				"model.oprValueObject.voucherID", "W1R5-YS2");
		assertEquals(null, OfficeSupport.error(page));
		assertEquals("W1R5_BD1", value("select FNAME from TRECBUILDINGLINE where FPARENT = 'W1R5_YS2'"));
		assertEquals("W1R5_LV2", value("select FLIVINGOBJOID from TRECHOUSEDETAIL where FPARENT = 'W1R5_YS2'"));
	}

	/** A project of the company that the leasing manager is granted, coded as its oid with a dash. */
	static void grantedProject(String oid) throws Exception {
		exec("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, 1, 3, ?)", oid, oid.replace('_', '-'), oid + "项目", COMPANY);
		exec("INSERT INTO TPROJECTAUTHORIZE (FOID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES (?, ?, 3, ?)", oid + "A", oid, COMPANY);
		exec("INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES (?, 'LJ_STAFF')", oid + "A");
	}

	/** A receivable of the lease (its reduction) booked in the ledger (book) for the money name, due on the day. */
	static void due(String book, String lease, String money, String day, int amount, int reduce) throws Exception {
		exec("INSERT INTO TRECEIVABLEMONEY (FOID, ENTITYMETAVALUE, ENTITYOID, FREDUCEMONEY, FSTATUS, FCOMPANYOID) VALUES (?, 'RentSignningVO', ?, ?, 3, ?)", book + "Y",
				lease, reduce, COMPANY);
		exec("INSERT INTO TSERVICECOMEGOBOOK (FOID, FMCLASSNAMEOID, FMONEYNAME, FSHOULDPAYMENT, FSHOULDPAYMENTDATE, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, ?, ?, 3, ?)",
				book, book + "Y", money, amount, day, COMPANY);
	}

	/** A valid receipt of the day paying the amount on the book. */
	static void paid(String receipt, String book, String day, int amount) throws Exception {
		exec("INSERT INTO TFINANCECOLLECTMAKE (FOID, FVOUCHERDATE, FSTATUS, FCOMPANYOID) VALUES (?, ?, 3, ?)", receipt, day, COMPANY);
		exec("INSERT INTO TFINANCECOLLECTMAKELINE (FOID, FPARENT, FBOOKOID, FNOWPAYMENT, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, ?, 3, ?)", receipt + "L", receipt, book,
				amount, COMPANY);
	}

	/** The grid's row whose key holds the value, as JSON. */
	static JSONObject row(String grid, String key, String value) {
		Matcher row = Pattern.compile("\\{[^{}]*\"" + key + "\":\"" + value + "\"[^{}]*\\}").matcher(grid);
		assertTrue(grid, row.find());
		return JSONObject.fromObject(row.group());
	}

	/** The values of the JSON's keys, joined by spaces. */
	static String values(JSONObject json, String keys) {
		StringBuilder values = new StringBuilder();
		for (String key : keys.split(" ")) {
			values.append(values.length() == 0 ? "" : " ").append(json.opt(key));
		}
		return values.toString();
	}

	/**
	 * 资产管理月报 (findAssetManagementReport) of May 2026 on a project of its own: its rooms for rent (build 180, rentable 150),
	 * the valid lease renting 100 of them; rent due in March, May and December 2025, a fee due in May, with their receipts,
	 * and the monthly apportionment; a saved lease's rent is not counted. Cash basis: dues by due date and receipts by their
	 * date; accrual basis: the apportioned receivable and its paid share.
	 */
	@Test
	public void assetManagementReport() throws Exception {
		grantedProject("W3R7_PA");
		exec("INSERT INTO TROOM (FOID, FCODE, FNAME, FPROJECT, FWHETHERRENT, FBUILDAREA, FRENTAREA, FSTATUS, FCOMPANYOID) VALUES ('W3R7_AR1', 'W3R7-AR1', 'W3R7-AR1',"
				+ " 'W3R7_PA', 1, 120, 100, 3, ?), ('W3R7_AR2', 'W3R7-AR2', 'W3R7-AR2', 'W3R7_PA', 1, 60, 50, 3, ?)", COMPANY, COMPANY);
		exec("INSERT INTO TMONEYNAME (FOID, FCODE, FNAME, FINEXPENSEPROPERTY, FSTATUS, FCOMPANYOID) VALUES ('W3R7_AZJ', 'W3R7-AZJ', 'W3R7租金', 20, 3, ?),"
				+ " ('W3R7_AWY', 'W3R7-AWY', 'W3R7物业费', 40, 3, ?)", COMPANY, COMPANY);
		exec("INSERT INTO TRENTSIGNNING (FOID, FVOUCHERID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W3R7_AL1', 'W3R7-AL1', 'W3R7_PA', 3, ?),"
				+ " ('W3R7_AL2', 'W3R7-AL2', 'W3R7_PA', 1, ?)", COMPANY, COMPANY);
		exec("INSERT INTO THOUSEDETAIL (FOID, FPARENT, FHOUSEID, FRENTAREA) VALUES ('W3R7_AH1', 'W3R7_AL1', 'W3R7_AR1', 100), ('W3R7_AH2', 'W3R7_AL2', 'W3R7_AR2', 50)");
		Object[][] dues = { { "W3R7_AB1", "W3R7_AL1", "W3R7_AZJ", "2026-03-05", 3000, "2026-03-06", 3000 }, { "W3R7_AB2", "W3R7_AL1", "W3R7_AZJ", "2026-05-05", 3000,
				"2026-05-08", 2000 }, { "W3R7_AB3", "W3R7_AL1", "W3R7_AWY", "2026-05-10", 500, "2026-05-08", 500 }, { "W3R7_AB4", "W3R7_AL1", "W3R7_AZJ", "2025-12-05",
				3000, "2025-12-06", 3000 }, { "W3R7_AB5", "W3R7_AL2", "W3R7_AZJ", "2026-05-01", 1000, "2026-05-02", 1000 } };
		for (Object[] d : dues) {
			due((String) d[0], (String) d[1], (String) d[2], (String) d[3], (Integer) d[4], 0);
			paid(d[0] + "K", (String) d[0], (String) d[5], (Integer) d[6]);
		}
		exec("INSERT INTO TRECEIVABLEMONEYAPPORTION (FOID, FRENTSIGNNING, FRECEIVABLEMONEY, FMONEYNAME, FYEAR, FMONTH, FRECEIVABLEAPPORTION, FPAYEDAPPORTION,"
				+ " FAPPORTIONTYPE, FSTATUS, FCOMPANYOID) VALUES ('W3R7_AF1', 'W3R7_AL1', 'W3R7_AB2Y', 'W3R7_AZJ', 2026, 4, 1500, 1500, 1, 3, ?),"
				+ " ('W3R7_AF2', 'W3R7_AL1', 'W3R7_AB2Y', 'W3R7_AZJ', 2026, 5, 1500, 500, 1, 3, ?), ('W3R7_AF3', 'W3R7_AL1', 'W3R7_AB3Y', 'W3R7_AWY', 2026, 5, 500, 500, 1, 3, ?),"
				+ " ('W3R7_AF4', 'W3R7_AL1', 'W3R7_AB2Y', 'W3R7_AZJ', 2026, 5, 700, 0, 2, 3, ?)", COMPANY, COMPANY, COMPANY, COMPANY);
		String columns = "buildArea rentArea rentedArea unRentArea yearShouldPay yearShouldPay_ZJ sumShouldPay sumShouldPay_ZJ yearHavePay yearHavePay_ZJ monthShouldPay"
				+ " monthShouldPay_ZJ monthHavePay monthHavePay_ZJ";
		String cash = ui.report("AssetManagementReport", "company", COMPANY, "year", "2026", "month", "05", "viewModel", "1", "rentStatus", "3,8");
		assertEquals("180.00 150.00 100.00 50.00 6,500.00 6,000.00 9,500.00 9,000.00 5,500.00 5,000.00 3,500.00 3,000.00 2,500.00 2,000.00",
				values(row(cash, "poid", "W3R7_PA"), columns));
		String accrual = ui.report("AssetManagementReport", "company", COMPANY, "year", "2026", "month", "05", "viewModel", "2", "rentStatus", "3,8");
		assertEquals("180.00 150.00 100.00 50.00 3,500.00 3,000.00 3,500.00 3,000.00 2,500.00 2,000.00 2,000.00 1,500.00 1,000.00 500.00",
				values(row(accrual, "poid", "W3R7_PA"), columns));
	}

	/**
	 * 租金分摊明细表--汇总 (findRentApportionSummaryInfoPage) of 2026 on a project of its own: 200 for rent, a valid lease of 80;
	 * rent due in 2025 (1000 less 100 reduced; 400 paid in 2025, 300 in 2026), in 2026 (2000; 500 paid ahead in 2025, 1000 in
	 * 2026) and in 2027 (800 paid in 2026); a saved lease is left out by the statuses the page posts, and alone kept by its own.
	 */
	@Test
	public void rentApportionSummaryReport() throws Exception {
		grantedProject("W3R7_PS");
		exec("INSERT INTO TROOM (FOID, FCODE, FNAME, FPROJECT, FWHETHERRENT, FRENTAREA, FSTATUS, FCOMPANYOID) VALUES ('W3R7_SR1', 'W3R7-SR1', 'W3R7-SR1', 'W3R7_PS', 1,"
				+ " 200, 3, ?)", COMPANY);
		exec("INSERT INTO TMONEYNAME (FOID, FCODE, FNAME, FINEXPENSEPROPERTY, FSTATUS, FCOMPANYOID) VALUES ('W3R7_SZJ', 'W3R7-SZJ', 'W3R7分摊租金', 20, 3, ?)", COMPANY);
		exec("INSERT INTO TRENTSIGNNING (FOID, FVOUCHERID, FPROJECT, FSUMRENTAREA, FSTATUS, FCOMPANYOID) VALUES ('W3R7_SL1', 'W3R7-SL1', 'W3R7_PS', 80, 3, ?),"
				+ " ('W3R7_SL2', 'W3R7-SL2', 'W3R7_PS', 40, 1, ?)", COMPANY, COMPANY);
		due("W3R7_SB1", "W3R7_SL1", "W3R7_SZJ", "2025-06-05", 1000, 100);
		paid("W3R7_SK1", "W3R7_SB1", "2025-07-01", 400);
		paid("W3R7_SK2", "W3R7_SB1", "2026-02-01", 300);
		due("W3R7_SB2", "W3R7_SL1", "W3R7_SZJ", "2026-03-05", 2000, 0);
		paid("W3R7_SK3", "W3R7_SB2", "2025-12-20", 500);
		paid("W3R7_SK4", "W3R7_SB2", "2026-03-10", 1000);
		due("W3R7_SB3", "W3R7_SL1", "W3R7_SZJ", "2027-01-05", 2000, 0);
		paid("W3R7_SK5", "W3R7_SB3", "2026-12-01", 800);
		due("W3R7_SB4", "W3R7_SL2", "W3R7_SZJ", "2026-03-05", 9000, 0);
		String grid = ui.report("RentApportionSummaryReport", "company", COMPANY, "project", "W3R7_PS", "year", "2026", "rentStatus", "3,8");
		assertEquals("W3R7_PS项目 200 80 40 500 300 200 500 2900 2200 700 0 75.86 2000 1500 500 0 75 800", values(row(grid, "oid", "W3R7_PS"), "projectName rentArea"
				+ " rentedArea rentedRate yearBeforeArrears yearBeforeArrearsCollection yearBeforeArrearsLeft prePaid grandTotalShouldPay grandTotalHavePay grandTotalUnPay"
				+ " audit paidRate periodShouldPay periodHavePay periodUnPay periodAudit periodRate preCollection"));
		String saved = ui.report("RentApportionSummaryReport", "company", COMPANY, "project", "W3R7_PS", "year", "2026", "rentStatus", "1");
		assertEquals("40", values(row(saved, "oid", "W3R7_PS"), "rentedArea"));
	}

	/**
	 * The summary (findRentApportionSummaryInfoPage) keeps the leases by the conditions its screen writes, a customer named O'Brien
	 * among them; a condition its screen does not write (on the leased area) is refused.
	 */
	@Test
	public void rentApportionSummaryTakesItsScreensConditionsOnly() throws Throwable {
		grantedProject("W3R7_PQ");
		exec("INSERT INTO TCUSTOMER (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('W3R7_QC', 'W3R7-QC', 'W3R7 O''Brien', 3, ?)", COMPANY);
		exec("INSERT INTO TSALEOPPORUNITY (FOID, FCUSTOMER, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W3R7_QO', 'W3R7_QC', 'W3R7_PQ', 3, ?)", COMPANY);
		exec("INSERT INTO TRENTSIGNNING (FOID, FVOUCHERID, FPROJECT, FSALEOPPORUNITY, FSUMRENTAREA, FSTATUS, FCOMPANYOID) VALUES ('W3R7_QL1', 'W3R7-QL1',"
				+ " 'W3R7_PQ', 'W3R7_QO', 30, 3, ?), ('W3R7_QL2', 'W3R7-QL2', 'W3R7_PQ', null, 60, 3, ?)", COMPANY, COMPANY);
		String grid = ui.report("RentApportionSummaryReport", "company", COMPANY, "project", "W3R7_PQ", "year", "2026", "rentStatus", "3,8", "cusName", "O'Brien");
		assertEquals("30", values(row(grid, "oid", "W3R7_PQ"), "rentedArea"));
		IServiceInvoker invoker = (IServiceInvoker) StartSupport.signIn("admin", "admin").attributes.get("serviceInvoker");
		List<ServiceParam> params = new ArrayList<ServiceParam>(Arrays.asList(new ServiceParam(COMPANY, String.class), new ServiceParam("W3R7_PQ", String.class),
				new ServiceParam(" and sign.fStatus in(3,8) and sign.FSUMRENTAREA>50", String.class), new ServiceParam(2026, int.class),
				new ServiceParam("", String.class), new ServiceParam(100, int.class), new ServiceParam(1, int.class)));
		try {
			invoker.servcieInvoker(null, "findRentApportionSummaryInfoPage", params);
			fail("a condition the screen does not write ran");
		} catch (Exception refused) {
			Throwable cause = refused;
			while (cause.getCause() != null && !(cause instanceof IllegalArgumentException)) {
				cause = cause.getCause();
			}
			assertEquals("subCondition must list the lease conditions of the summary screen", cause.getMessage());
		}
	}

	/**
	 * A sale of project p (as the sales screens store it): room 101 subscribed (RG1, 2026-01-10, a deposit of 50 000 paid) and
	 * signed (HT1, 2026-02-01, 1 000 000 with tax 90 000, two buyers), its plan (deposit, down payment 300 000 in February, a loan
	 * of 700 000 from the bank in March, a fee of 5 000) and receipts (200 000 and the fee in February, the loan in March; one
	 * only saved); room 102 subscribed only (RG2, 800 000, 20 000 paid on 2026-02-15); a void subscription.
	 */
	static void sale(String p) throws Exception {
		exec("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, 1, 3, ?)", p, p.replace('_', '-'), p + "项目", COMPANY);
		exec("INSERT INTO TBUILDING (FOID, FCODE, FNAME, FPROJECT, FSTATUS, FCOMPANYOID) VALUES (?, ?, 'W3R7一号楼', ?, 3, ?)", p + "B", p + "-B", p, COMPANY);
		for (int i = 1; i <= 2; i++) {
			exec("INSERT INTO TROOM (FOID, FCODE, FNAME, FPROJECT, FBUILDING, FMEASUREBUILDAREA, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, ?, ?, 101.5, 3, ?)", p + "R" + i,
					p + "-10" + i, "W3R7-10" + i, p, p + "B", COMPANY);
		}
		exec("INSERT INTO TCUSTOMER (FOID, FCODE, FNAME, FMOBILE, FCERTIFICATEID, FSTATUS, FCOMPANYOID) VALUES (?, ?, 'W3R7买家', '13900073001', '110101199001010011', 3, ?)",
				p + "C", p + "-C", COMPANY);
		exec("INSERT INTO TSALEOPPORUNITY (FOID, FCUSTOMER, FPROJECT, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, 3, ?)", p + "O", p + "C", p, COMPANY);
		Object[][] names = { { "M81", "定金", 81 }, { "M1", "首付款", 1 }, { "M2", "商业贷款", 2 }, { "M6", "代收费", 6 } };
		for (Object[] n : names) {
			exec("INSERT INTO TMONEYNAME (FOID, FCODE, FNAME, FINEXPENSEPROPERTY, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, ?, 3, ?)", p + n[0], p + "-" + n[0], "W3R7" + n[1],
					n[2], COMPANY);
		}
		exec("INSERT INTO TBANK (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES (?, ?, 'W3R7银行', 3, ?)", p + "K", p + "-K", COMPANY);
		Object[][] vouchers = { { "S1", "RG1", 2, "R1", "2026-01-10", 980000, null, null, 8 }, { "S2", "HT1", 3, "R1", "2026-02-01", 1000000, 90000, p + "S1", 3 },
				{ "S3", "RG2", 2, "R2", "2026-02-15", 800000, null, null, 3 }, { "S4", "RG3", 2, "R2", "2026-01-20", 700000, null, null, 7 } };
		for (Object[] v : vouchers) {
			exec("INSERT INTO TSUBSCRIBEV (FOID, FVOUCHERID, FSALEVOUCHERTYPE, FPROJECT, FROOM, FSALEOPPORUNITY, FVOUCHERDATE, FSALEROOMAMOUNT, FCONTRACTAMOUNT,"
					+ " FTAXAMOUNT, FSRCVOUCHEROID, FSALESDESC, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 'W3R7顾问', ?, ?)", p + v[0], p + "-" + v[1], v[2],
					p, p + v[3], p + "O", v[4], v[5], v[5], v[6], v[7], v[8], COMPANY);
		}
		exec("INSERT INTO TSALEPAYPLAN (FOID, FPARENT, FMONEYNAME, FAMOUNT, FPLANDATE, FBANK) VALUES (?, ?, ?, 50000, '2026-01-10', NULL), (?, ?, ?, 300000, '2026-02-05',"
				+ " NULL), (?, ?, ?, 700000, '2026-03-01', ?), (?, ?, ?, 5000, '2026-02-05', NULL)", p + "P1", p + "S2", p + "M81", p + "P2", p + "S2", p + "M1", p + "P3",
				p + "S2", p + "M2", p + "K", p + "P4", p + "S2", p + "M6");
		exec("INSERT INTO TPROPERTYOWNERLINE (FOID, FPARENT, FNAME, FSEX, FMOBILE, FCERTIFICATE, FINDEX) VALUES (?, ?, 'W3R7甲', 1, '13900073002', '110101199001010022', 1),"
				+ " (?, ?, 'W3R7乙', 2, '13900073003', '110101199001010033', 2)", p + "W1", p + "S2", p + "W2", p + "S2");
		Object[][] receipts = { { "K1", "S1", 6, 3, "M81", 50000, "2026-01-10" }, { "K2", "S2", 7, 3, "M1", 200000, "2026-02-05" }, { "K3", "S2", 7, 3, "M6", 5000,
				"2026-02-05" }, { "K4", "S2", 7, 3, "M2", 700000, "2026-03-15" }, { "K5", "S3", 6, 3, "M81", 20000, "2026-02-15" }, { "K6", "S2", 7, 1, "M1", 99999, "2026-02-20" } };
		for (Object[] r : receipts) {
			exec("INSERT INTO TSALEFINANCECOLLECTMAKE (FOID, FVOUCHEROID, FBILLNO, FCOLLECTTYPE, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, ?, ?, ?)", p + r[0], p + r[1],
					"W3R7-PJ" + ("K3".equals(r[0]) ? "2" : ((String) r[0]).substring(1)), r[2], r[3], COMPANY);
			exec("INSERT INTO TSALEFINANCECOLLECTMAKELINE (FOID, FPARENT, FMONEYNAME, FAMOUNT, FCOLLECTIONDATE) VALUES (?, ?, ?, ?, ?)", p + r[0] + "L", p + r[0], p + r[4], r[5],
					r[6]);
		}
	}

	/**
	 * 房屋销售明细台账 (findHousSalesDetailIedgerPage) of a project's sales: the contract with its subscription's date and amount,
	 * deposit, house money and loan paid, fees, February's receipts; the subscription not yet signed; the footer's totals; sale
	 * status 6 keeps the contract only.
	 */
	@Test
	public void housingSalesDetailLedger() throws Exception {
		sale("W3R7_PH");
		String grid = ledger("project", "W3R7_PH", "saleStatus", "-1", "finance_DY", "2026-02-01", "finance_XY", "2026-02-28");
		assertTrue(grid, grid.contains("\"totalNumber\":2"));
		assertEquals("W3R7_PHS2 W3R7-101 980000 1000000 50000 250000 50000 700000 700000 0 205000 950000 50000 5000 5000 W3R7银行 910000 2026-01-10 W3R7_PH-RG1"
				+ " 2026-02-01 W3R7_PH-HT1 101.5 W3R7甲,W3R7乙 男,女", values(row(grid, "subOid", "W3R7_PHS1"), "contractOid roomNo houseTotalprice contractprice receivedPrice"
				+ " receiveRoomPri NoreceiveRoomPri shouldReceiveMortgage receiveMortgage shouldReceiveMortgage-receiveMortgage nowPayment receiveTotal nonReceiveTotal"
				+ " collectingMoney receiveCollMoney businessUnit noTaxAmount subscribeDate SubvoucherID signingDate salvoucherID meaBuildArea buyer buyerSex"));
		assertEquals("W3R7-102 800000 20000 780000 20000 20000 2026-02-15", values(row(grid, "subOid", "W3R7_PHS3"), "roomNo contractprice receiveRoomPri"
				+ " NoreceiveRoomPri nowPayment receiveTotal subscribeDate"));
		assertEquals("1800000 970000 830000 225000", values(JSONObject.fromObject(grid).getJSONObject("userdata"), "contractprice receiveTotal nonReceiveTotal nowPayment"));
		String signed = ledger("project", "W3R7_PH", "saleStatus", "6", "finance_DY", "2026-02-01", "finance_XY", "2026-02-28");
		assertTrue(signed, signed.contains("\"totalNumber\":1") && signed.contains("W3R7_PH-HT1") && !signed.contains("W3R7-102"));
	}

	/**
	 * The sales ledger (HousingSalesDetailIedger) opened from its menu leaf and searched with these conditions: its grid's
	 * rows and footer, asked as the grid asks them (its getJqGridData reads the grid's property).
	 */
	static String ledger(String... conditions) throws Exception {
		assertPage(ui.open("VirtualMain&nodeCode=MENU_HousingSalesDetailIedger%24HousingSalesDetailIedger"), "viewReport");
		String[] search = new String[conditions.length + 4];
		System.arraycopy(new String[] { "virtual", "true", "isAjaxEvent", "true" }, 0, search, 0, 4);
		System.arraycopy(conditions, 0, search, 4, conditions.length);
		ui.multipart("HousingSalesDetailIedger", "search", search);
		ui.multipart("HousingSalesDetailIedger", "getJqGridModel", "virtual", "true", "isAjaxEvent", "true", "tagParams", "{\"property\":\"\",\"pager\":\"pager\",\"edit\":false}");
		return ui.multipart("HousingSalesDetailIedger", "getJqGridData", "virtual", "true", "isAjaxEvent", "true", "property", "").body;
	}

	/**
	 * 认购签约明细表 (findSubscribeContractSheetPage) of a project's signed sales, receipts of January to March: per part of the
	 * price its plan due, received and the bills, the collected fee under its money name, and the screen's subtotals.
	 */
	@Test
	public void subscribeContractSheet() throws Exception {
		sale("W3R7_PC");
		String grid = ui.report("SubscribeContractSheet", "project", "W3R7_PC", "saleStatus", "6", "Payment_DY", "2026-01-01", "Payment_XY", "2026-03-31");
		assertTrue(grid, grid.contains("\"totalNumber\":1"));
		assertEquals("W3R7-101 W3R7买家 110101199001010011 2026-01-10 W3R7_PC-HT1 2026-02-01 1000000 50000 50000 W3R7-PJ1 300000 200000 W3R7-PJ2 350000 250000"
				+ " 700000 700000 W3R7-PJ4 0 0 700000 700000 5000 5000 W3R7-PJ2 1050000 950000", values(row(grid, "subOid", "W3R7_PCS1"), "room customer IDCard"
				+ " subscribeDate voucherId contractDate contractamount bqysdj bqdj bqdjph bqysFirst bqFirst bqFirstph sydjFirst dfFirst bqysSD bqSD bqSDph bqysGJJ"
				+ " bqGJJ ysSDGJJ SDGJJ W3R7_PCM6_dsyings W3R7_PCM6_dsyis W3R7_PCM6_ph houseReceiveTotal receiveTotal"));
		String february = ui.report("SubscribeContractSheet", "project", "W3R7_PC", "saleStatus", "6", "Payment_DY", "2026-02-01", "Payment_XY", "2026-02-28");
		assertEquals("0 0 300000 200000 0 0 200000", values(row(february, "subOid", "W3R7_PCS1"), "bqysdj bqdj bqysFirst bqFirst bqysSD bqSD receiveTotal"));
	}

	/**
	 * 服务概况 (findServiceProfile, findServiceProfileNum) of a project's contracts: both recorded, one's loan granted; the
	 * search answers the schedules reached per service with their contracts, the grid of a schedule lists its contracts.
	 */
	@Test
	public void serviceProfile() throws Exception {
		exec("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('W3R7_PV', 'W3R7-PV', 'W3R7服务项目', 1, 3, ?)", COMPANY);
		exec("INSERT INTO TCUSTOMER (FOID, FCODE, FNAME, FMOBILE, FSTATUS, FCOMPANYOID) VALUES ('W3R7_VC', 'W3R7-VC', 'W3R7业主', '13900073009', 3, ?)", COMPANY);
		exec("INSERT INTO TSALEOPPORUNITY (FOID, FCUSTOMER, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W3R7_VO', 'W3R7_VC', 'W3R7_PV', 3, ?)", COMPANY);
		exec("INSERT INTO TSCHEDULEMAINTAIN (FOID, FCODE, FNAME, FTYPE, FCHILDTYPE, FSTATUS, FCOMPANYOID) VALUES ('W3R7_SB', 'W3R7-BA', 'W3R7已备案', 1, 3, 3, ?),"
				+ " ('W3R7_SD', 'W3R7-DK', 'W3R7已放款', 3, 3, 3, ?)", COMPANY, COMPANY);
		for (int i = 1; i <= 2; i++) {
			exec("INSERT INTO TROOM (FOID, FCODE, FNAME, FPROJECT, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, 'W3R7_PV', 3, ?)", "W3R7_VR" + i, "W3R7-VR" + i, "W3R7-V0" + i,
					COMPANY);
			exec("INSERT INTO TSUBSCRIBEV (FOID, FVOUCHERID, FSALEVOUCHERTYPE, FPROJECT, FROOM, FSALEOPPORUNITY, FSTATUS, FCOMPANYOID) VALUES (?, ?, 3, 'W3R7_PV', ?,"
					+ " 'W3R7_VO', 3, ?)", "W3R7_VS" + i, "W3R7-HT" + i, "W3R7_VR" + i, COMPANY);
			exec("INSERT INTO TCONTRACTSERVICEPROGRESS (FOID, FSALEVOUCHER, FSERVICESTATUS, FRECORDHANDLESCHEDULE, FLOANHANDLESCHEDULE, FRECORDNO, FSTATUS, FCOMPANYOID)"
					+ " VALUES (?, ?, ?, 'W3R7_SB', ?, ?, 3, ?)", "W3R7_VP" + i, "W3R7_VS" + i, i == 1 ? 1 : 3, i == 1 ? null : "W3R7_SD", "W3R7-BH" + i, COMPANY);
		}
		assertPage(ui.open("VirtualMain&nodeCode=MENU_ServiceProfile%24ServiceProfile"), "viewReport");
		Response profile = ui.multipart("ServiceProfile", "search", "virtual", "true", "isAjaxEvent", "true", "company", COMPANY, "project", "W3R7_PV");
		JSONObject counts = JSONObject.fromObject(profile.body).getJSONObject("returnValue");
		assertEquals(profile.body, "2 [{\"type\":1,\"sch\":\"W3R7-BA\",\"name\":\"W3R7已备案\",\"num\":2}] [{\"type\":3,\"sch\":\"W3R7-DK\",\"name\":\"W3R7已放款\",\"num\":1}]",
				values(counts, "total record loan"));
		ui.post("ServiceProfile", "changeServiceNum", "company", COMPANY, "project", "W3R7_PV", "type", "3", "sch", "W3R7-DK");
		ui.multipart("ServiceProfile", "getJqGridModel", "virtual", "true", "isAjaxEvent", "true", "tagParams", "{\"property\":\"\",\"pager\":\"pager\",\"edit\":false}");
		String grid = ui.multipart("ServiceProfile", "getJqGridData", "virtual", "true", "isAjaxEvent", "true", "company", COMPANY, "project", "W3R7_PV", "type", "3", "sch",
				"W3R7-DK").body;
		assertTrue(grid, grid.contains("\"totalNumber\":1"));
		assertEquals("贷款 W3R7-V02 W3R7业主 W3R7-BH2 W3R7已放款", values(row(grid, "oid", "W3R7_VP2"), "serviceStatus roomName customerName recordNo loanHandleSchedule"));
	}

	/**
	 * Agent settlement report, unsettled (1): a subscription whose agent fee (8000) is due and of which nothing is settled is listed, one
	 * settled in full is not (before, only subscriptions with no fee due were listed as unsettled).
	 */
	@Test
	public void agentSettlementReportUnsettled() throws Exception {
		for (int i = 1; i <= 2; i++) {
			exec("INSERT INTO TROOM (FOID, FCODE, FNAME, FPROJECT, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, 'W5G5_AP', 3, ?)", "W5G5_AR" + i, "W5G5_AR" + i,
					"W5G5-10" + i, COMPANY);
			exec("INSERT INTO TSUBSCRIBEV (FOID, FVOUCHERID, FVOUCHERDATE, FPROJECT, FROOM, FCONTRACTAMOUNT, FYAGENTAMOUNT, FSTATUS, FCOMPANYOID)"
					+ " VALUES (?, ?, '2026-05-06', 'W5G5_AP', ?, 800000, 8000, 3, ?)", "W5G5_AS" + i, "W5G5-RG" + i, "W5G5_AR" + i, COMPANY);
		}
		exec("INSERT INTO TAGENTSETTLEMENT (FOID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W5G5_AA', 'W5G5_AP', 3, ?)", COMPANY);
		exec("INSERT INTO TAGENTSETTLEMENTLINE (FOID, FPARENT, FSUBSCRIBEV, FAMOUNT, FCONTROLS, FORBACK, FSTATUS, FCOMPANYOID)"
				+ " VALUES ('W5G5_AL', 'W5G5_AA', 'W5G5_AS2', 8000, 0, 2, 3, ?)", COMPANY);
		String unsettled = ui.report("AgentSettlementReport", "project", "W5G5_AP", "settleStatus", "1");
		assertTrue(unsettled, unsettled.contains("\"totalNumber\":1") && unsettled.contains("\"subVoucher\":\"W5G5-RG1\"")
				&& unsettled.contains("\"yjAmount\":8000,\"yyjAmount\":0,\"wjAmount\":8000"));
	}

	/**
	 * 011 house return (CustomerReturnHouse) of a property move-in (type 1) filled from its room (setContentByRoom): the
	 * settlement lines are the move-in tenant's received bills of the room (before, the room's event failed on the lease it
	 * looks up only for type 2).
	 */
	@Test
	public void propertyReturnFilledFromItsRoom() throws Exception {
		exec("INSERT INTO TCUSTOMER (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('F67_C', 'F67-C', 'F67退房户', 3, ?)", COMPANY);
		exec("INSERT INTO TROOM (FOID, FCODE, FNAME, FPROJECT, FBUILDAREA, FSTATUS, FCOMPANYOID) VALUES ('F67_R', 'F67-R', 'F67-R', 'LJ_P', 50, 3, ?)", COMPANY);
		exec("INSERT INTO TMONEYNAME (FOID, FCODE, FNAME, FINEXPENSEPROPERTY, FSTATUS, FCOMPANYOID) VALUES ('F67_MN', 'F67-MN', 'F67押金', 20, 3, ?)", COMPANY);
		exec("INSERT INTO TSERVICECOMEGOBOOK (FOID, FMONEYNAME, FSHOULDPAYMENT, FHAVEPAYMENT, FSHOULDPAYMENTDATE, FMCLASSNAMEOID, FMCLASSOID, FPROJECT, FSTATUS,"
				+ " FCOMPANYOID) VALUES ('F67_B', 'F67_MN', 3000, 3000, '2031-01-01', 'F67_YS', 'ReceivableMoney', 'LJ_P', 3, ?)", COMPANY);
		exec("INSERT INTO TRECEIVABLEMONEY (FOID, FVOUCHERID, FPROJECT, FTYPE, FHOUSEID, FCUSTOMER, FBILL, FRECIVINGMONEY, FSTATUS, FCOMPANYOID)"
				+ " VALUES ('F67_YS', 'F67-YS', 'LJ_P', 1, 'F67_R', 'F67_C', 'F67_B', 3000, 3, ?)", COMPANY);
		exec("INSERT INTO TCUSTOMERLIVING (FOID, FVOUCHERID, FPROJECT, FHOUSINGID, FCUSTOMER, FLIVINGTYPE, FSTATUS, FCOMPANYOID) VALUES ('F67_RZ', 'F67-RZ', 'LJ_P',"
				+ " 'F67_R', 'F67_C', 1, 3, ?)", COMPANY);
		assertPage(ui.open("CustomerReturnHouse"), "headerlist");
		assertPage(ui.post("CustomerReturnHouse", "create"), "form");
		pick(ui, "CustomerReturnHouse", "project", "Project", "LJ_P");
		type(ui, "CustomerReturnHouse", "customerLiving", "CustomerLiving", "voucherID", "F67-RZ");
		type(ui, "CustomerReturnHouse", "room", "Room", "code", "F67-R");
		Response filled = ui.post("CustomerReturnHouse", "setContentByRoom", "model.oprValueObject.type", "1");
		assertFalse(filled.body, filled.body.contains("class=\"error\""));
		ui.multipart("CustomerReturnHouse", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"customerReturnHouseLine\",\"edit\":true}");
		String grid = ui.multipart("CustomerReturnHouse", "getJqGridData", "isAjaxEvent", "true", "property", "customerReturnHouseLine").body;
		assertTrue(grid, grid.contains("F67_B"));
	}

	/** The rent property configuration's before-close-contract and check-in settings, asked of RentPropertyConfigUtil, are read from their own flags. */
	@Test
	public void rentConfigSettingsReadTheirOwnFlags() throws Exception {
		exec("INSERT INTO TRENTPROPERTYCONFIG (FOID, FCODE, FNAME, FPROJECT, FBEFORECLOSECONTRACT, FENABLECHECKOUT, FENABLECHECKIN, FSTATUS, FCOMPANYOID)"
				+ " VALUES ('F68_PC', 'F68-PC', 'F68配置', 'F68_P', 1, 0, 1, 3, ?)", COMPANY);
		org.evlaren.system.organization.vo.CompanyVO company = new org.evlaren.system.organization.vo.CompanyVO();
		company.setOid(COMPANY);
		org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO project = new org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO();
		project.setOid("F68_P");
		org.evlaren.businessandpropertyman.help.RentPropertyConfigUtil util = org.evlaren.businessandpropertyman.help.RentPropertyConfigUtil.getInstance();
		assertEquals(Boolean.TRUE, util.getRentPropertyConfigValue(org.evlaren.businessandpropertyman.help.RentPropertyConfigUtil.RentPropertyConfigVOEnum.beforeCloseContract,
				company, project));
		assertEquals(Boolean.TRUE, util.getRentPropertyConfigValue(org.evlaren.businessandpropertyman.help.RentPropertyConfigUtil.RentPropertyConfigVOEnum.enableCheckIn,
				company, project));
		assertEquals(Boolean.FALSE, util.getRentPropertyConfigValue(org.evlaren.businessandpropertyman.help.RentPropertyConfigUtil.RentPropertyConfigVOEnum.enableCheckOut,
				company, project));
	}

	/** An expression condition (Wrapper.exp) compared with a date: the date is held for the evaluation and compared. */
	@Test
	public void expressionConditionComparesADate() throws Exception {
		Map<String, Object> root = new LinkedHashMap<String, Object>();
		root.put("day", java.sql.Date.valueOf("2031-05-06"));
		org.evlaren.businessandpropertyman.help.Wrapper.exp(root, "day", null).gt(java.sql.Date.valueOf("2031-01-01")).check();
		org.evlaren.businessandpropertyman.help.Wrapper.exp(root, "day", null).eq(java.sql.Date.valueOf("2031-05-06")).check();
		assertFalse(org.evlaren.businessandpropertyman.help.Wrapper.exp(root, "day", null).lt(java.sql.Date.valueOf("2031-01-01")).result());
	}

	/** Stock-take (PropertyCheck): a second failed check of a project and check type is saved; only a second whole, passed check is refused. */
	@Test
	public void secondFailedCheckSaved() throws Exception {
		exec("INSERT INTO TPROPERTYCHECK (FOID, FVOUCHERID, FPROJECT, FCHECKTYPE, FWHOLECHECK, FCHECKRESULT, FSTATUS, FCOMPANYOID)"
				+ " VALUES ('F70_K1', 'F70-PD1', 'LJ_P', 7, 0, 2, 3, ?)", COMPANY);
		assertPage(ui.open("PropertyCheck"), "headerlist");
		assertPage(ui.post("PropertyCheck", "create"), "form");
		pick(ui, "PropertyCheck", "project", "Project", "LJ_P");
		assertPage(ui.post("PropertyCheck", "save", "model.oprValueObject.voucherID", "F70-PD2", "model.oprValueObject.checkType", "7",
				"model.oprValueObject.checkResult", "2"), "form");
		assertEquals("LJ_P", value("select FPROJECT from TPROPERTYCHECK where FVOUCHERID = 'F70-PD2'"));
	}

	/**
	 * Lease contract report opened with a company condition passed in (companyCond) by a user whose role grants the report in
	 * the user's company and in another (G72_CO): its company condition has the company passed in chosen.
	 */
	@Test
	public void rentContractReportOpensOnItsGivenCompany() throws Exception {
		exec("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('G72_CO', 'G72_CO', 'G72置业', '9108', 1, 0, 3, 'G72_CO')");
		exec("INSERT INTO TROLE (FOID, FCODE, FNAME, FADMIN, FPORTALROLE, FSTATUS, FCOMPANYOID) VALUES ('G72_RL', 'G72-RL', 'G72租赁', 0, 0, 3, ?)", COMPANY);
		exec("INSERT INTO TMACTIVITYPERMISSION (FOID, FPARENT, FMACTIVITY, FMENUOID, FSTATUS, FCOMPANYOID) VALUES ('G72_AP1', 'G72_RL', 'MA_VirtualMain',"
				+ " 'MENU_RentContractReport', 3, ?), ('G72_AP2', 'G72_RL', 'MA_VirtualMain', 'MENU_RentContractReport', 3, 'G72_CO')", COMPANY);
		exec("INSERT INTO TPERMISSIONAUTHORIZE (FOID, FAUTHORIZABLEMETAVALUE, FAUTHORIZABLEOID, FTYPE, FSTATUS, FCOMPANYOID) VALUES ('G72_PA', 'UserVO', 'LJ_USER', 1, 3, ?)",
				COMPANY);
		exec("INSERT INTO TPERMISSIONAUTHORIZEROLEREL (FPERMISSIONAUTHORIZEOID, FROLEOID) VALUES ('G72_PA', 'G72_RL')");
		org.evlaren.metadata.cache.PreReadingManager._singleton().clearFromCache("roles");
		try {
			assertPage(ui.open("VirtualMain&nodeCode=MENU_RentContractReport%24RentContractReport"), "viewReport");
			ui.post("RentContractReport", "initial", "virtual", "true", "companyCond", "G72_CO");
			String html = ui.post("RentContractReport", "getConditionHTML", "virtual", "true", "isAjaxEvent", "true", "condition", "company").body;
			assertTrue(html, html.contains("<option selected value='G72_CO'"));
		} finally {
			exec("DELETE FROM TPERMISSIONAUTHORIZEROLEREL WHERE FPERMISSIONAUTHORIZEOID = 'G72_PA'");
			exec("DELETE FROM TPERMISSIONAUTHORIZE WHERE FOID = 'G72_PA'");
			exec("DELETE FROM TMACTIVITYPERMISSION WHERE FPARENT = 'G72_RL'");
			exec("DELETE FROM TROLE WHERE FOID = 'G72_RL'");
			exec("DELETE FROM TORGUNIT WHERE FOID = 'G72_CO'");
			org.evlaren.metadata.cache.PreReadingManager._singleton().clearFromCache("roles");
		}
	}

	/**
	 * Rent property type analysis of a building of a project of its own: two rooms let under valid leases of one property type,
	 * at 80 and at 150; a rent from 100 keeps only the lease of the latter, a rent up to 100 only that of the former.
	 */
	@Test
	public void rentPropertyTypeAnalysisKeepsItsRentRange() throws Exception {
		grantedProject("W7G3_P");
		exec("INSERT INTO TBUILDING (FOID, FCODE, FNAME, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('G73_B', 'G73-B', 'G73楼', 'W7G3_P', 3, ?)", COMPANY);
		exec("INSERT INTO TRENTPROPERTYTYPE (FOID, FCODE, FNAME, FALLNAME, FSTATUS, FCOMPANYOID) VALUES ('G73_T', 'G73-T', 'G73餐饮', 'G73餐饮', 3, ?)", COMPANY);
		for (int i = 1; i <= 2; i++) {
			exec("INSERT INTO TROOM (FOID, FCODE, FNAME, FPROJECT, FBUILDING, FRENTAREA, FUNITPRICE, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, 'W7G3_P', 'G73_B', 50, ?, 3, ?)",
					"G73_R" + i, "G73-10" + i, "G73-10" + i, i == 1 ? 80 : 150, COMPANY);
			exec("INSERT INTO TRENTSIGNNING (FOID, FVOUCHERID, FPROJECT, FRENTPROPERTYTYPE, FSTATUS, FCOMPANYOID) VALUES (?, ?, 'W7G3_P', 'G73_T', 3, ?)", "G73_L" + i,
					"G73-ZL" + i, COMPANY);
			exec("INSERT INTO THOUSEDETAIL (FOID, FPARENT, FHOUSEID) VALUES (?, ?, ?)", "G73_H" + i, "G73_L" + i, "G73_R" + i);
		}
		String all = ui.report("RentProperTypeAnalysisReport", "company", COMPANY, "project", "W7G3_P", "building", "G73_B");
		assertTrue(all, all.contains("\"rentpropertytype\":\"G73餐饮\"") && all.contains("\"rentSum\":2"));
		String from = ui.report("RentProperTypeAnalysisReport", "company", COMPANY, "project", "W7G3_P", "building", "G73_B", "rentGT", "100");
		assertTrue(from, from.contains("\"rentSum\":1"));
		String upTo = ui.report("RentProperTypeAnalysisReport", "company", COMPANY, "project", "W7G3_P", "building", "G73_B", "rentLT", "100");
		assertTrue(upTo, upTo.contains("\"rentSum\":1"));
	}

	/** A valid lease's receivables calculated on its form: the lease stays valid in the list, so it may be stopped (before, it was shown closed, status 8). */
	@Test
	public void receivablesCalculatedLeaveTheLeaseValid() throws Exception {
		exec("INSERT INTO TRENTSIGNNING (FOID, FVOUCHERID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('H74_L', 'H74-ZL', 'LJ_P', 3, ?)", COMPANY);
		assertPage(ui.open("RentSignning"), "headerlist");
		ui.post("RentSignning", "calculate", "isoverride", "0", "oid", "H74_L");
		Response stop = ui.post("RentSignning", "closeContract", "isAjaxEvent", "true", "oid", "H74_L");
		assertTrue(stop.body, stop.body.contains("\"returnValue\":\"true\""));
	}

	/** Two rooms published for rent at once: the publisher and date entered on the publish form reach both rooms. */
	@Test
	public void rentPublishOfTwoRoomsKeepsTheFormsEntries() throws Exception {
		exec("INSERT INTO TROOM (FOID, FCODE, FNAME, FPROJECT, FRENTSTATUS, FSTATUS, FCOMPANYOID) VALUES ('H75_R1', 'H75-1', 'H75-1', 'LJ_P', 1, 3, ?),"
				+ " ('H75_R2', 'H75-2', 'H75-2', 'LJ_P', 1, 3, ?)", COMPANY, COMPANY);
		assertPage(ui.open("RoomRentPublish"), "headerlist");
		ui.post("RoomRentPublish", "publish", "oid", "H75_R1,H75_R2");
		ui.post("RoomRentPublish", "save", "model.oprValueObject.rentSaleMan", "王五", "model.oprValueObject.rentSaleDate", "2031-03-04");
		assertEquals("2 王五 2031-03-04;2 王五 2031-03-04", value("select CONCAT(a.FRENTSTATUS, ' ', a.FRENTSALEMAN, ' ', CAST(a.FRENTSALEDATE AS DATE), ';',"
				+ " b.FRENTSTATUS, ' ', b.FRENTSALEMAN, ' ', CAST(b.FRENTSALEDATE AS DATE)) from TROOM a, TROOM b where a.FOID = 'H75_R1' and b.FOID = 'H75_R2'"));
	}

	/** A split's new-room name, not yet set, is read from the new room numbers its lines carry, not from the room they are split from. */
	@Test
	public void splitNewRoomNameReadFromItsLines() throws Exception {
		org.evlaren.businessandpropertyman.rentmanager.vo.RentSplitMergeVO split = new org.evlaren.businessandpropertyman.rentmanager.vo.RentSplitMergeVO();
		org.evlaren.projectmanagement.crm.vo.RoomVO room = new org.evlaren.projectmanagement.crm.vo.RoomVO();
		room.setName("S-300");
		List<Object> lines = new ArrayList<Object>();
		for (String newRoom : new String[] { "S-300A", "S-300B" }) {
			org.evlaren.businessandpropertyman.rentmanager.vo.RentSplitMergeLineVO line = new org.evlaren.businessandpropertyman.rentmanager.vo.RentSplitMergeLineVO();
			line.setRoom(room);
			line.setNewRoom(newRoom);
			lines.add(line);
		}
		split.setRentSplitMergeLine(lines);
		assertEquals("S-300A,S-300B", split.getNewRoom());
	}
}
