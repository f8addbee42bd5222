package org.evlaren.operationmanagement;

import static org.evlaren.contractmanagement.ContractSupport.error;
import static org.evlaren.contractmanagement.ContractSupport.multipart;
import static org.evlaren.contractmanagement.ContractSupport.op;
import static org.evlaren.contractmanagement.ContractSupport.pick;
import static org.evlaren.contractmanagement.ContractSupport.row;
import static org.evlaren.contractmanagement.ContractSupport.rows;
import static org.evlaren.contractmanagement.ContractSupport.sql;
import static org.evlaren.contractmanagement.ContractSupport.save;
import static org.evlaren.projectmanagement.ProjectJobsTest.NONE;
import static org.evlaren.projectmanagement.ProjectJobsTest.PROJECT;
import static org.evlaren.projectmanagement.ProjectJobsTest.saveNew;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.evlaren.contractmanagement.ContractSupport;
import org.evlaren.projectmanagement.ProjectJobsTest;
import org.evlaren.start.WebSupport;
import org.evlaren.web.ExcelTransferTest;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The operation lines (part 027): each line's vouchers of the sales project P37 entered on their
 * screens by the contract administrator, and the checks they make.
 */
public class OperationJobsTest {

	static final String[] PROJECT_PICK = { "Project", "project", PROJECT };

	@BeforeClass
	public static void project() throws Throwable {
		ProjectJobsTest.salesProject();
	}

	/** Saves a voucher of P37 on each screen (voucher number V-<screen>); the vouchers' projects as stored. */
	static void vouchers(String... actions) throws Throwable {
		List<Object> expected = new ArrayList<Object>();
		StringBuilder sql = new StringBuilder();
		for (String action : actions) {
			assertEquals(action, null, saveNew(action, PROJECT_PICK, "voucherID", "V-" + action));
			String table = (String) row("select c.FTABLENAME from TMACTIVITY a join TMCLASS c on c.FOID = a.FMCLASS where a.FCODE = ?", action).get(0);
			sql.append(sql.length() == 0 ? "" : " union all ").append("select FPROJECT from ").append(table)
					.append(" where FVOUCHERID = 'V-").append(action).append("'");
			expected.add(Arrays.asList(PROJECT));
		}
		assertEquals(expected, rows(sql.toString()));
	}

	/** Target classes and definitions, yearly and monthly targets and the yearly assessment. */
	@Test
	public void businessTargets() throws Throwable {
		assertEquals(null, saveNew("TargetClassify", NONE, "code", "TC-1", "name", "经营指标"));
		assertEquals(null, saveNew("TargetDefinition", PROJECT_PICK, "code", "TD-1", "name", "销售回款"));
		vouchers("YearBusinessTarget", "MonthBusinessTarget", "YearBusinessAssess");
		assertEquals(Arrays.asList(Arrays.asList("销售回款", PROJECT)), rows("select FNAME, FPROJECT from TTARGETDEFINITION where FCODE = 'TD-1'"));
	}

	/** A target definition of P37 (code W4N-TD<n>, name W4N<name>) under a new class of purpose 1 (项目经营). */
	static void targetDefinition(String n, String name) throws Throwable {
		assertEquals(null, saveNew("TargetClassify", NONE, "code", "W4N-TC" + n, "name", "W4N经营" + n, "targetPurpose", "1"));
		String classify = (String) row("select FOID from TTARGETCLASSIFY where FCODE = ?", "W4N-TC" + n).get(0);
		assertEquals(null, saveNew("TargetDefinition", new String[] { "Project", "project", PROJECT, "TargetClassify", "targetClassify", classify }, "code",
				"W4N-TD" + n, "name", "W4N" + name));
	}

	/** The oid of the grid's row (JSON) holding this text. */
	static String gridRowOid(String data, String text) {
		Matcher line = Pattern.compile("\\{[^{}]*" + Pattern.quote(text) + "[^{}]*\\}").matcher(data);
		assertTrue(data, line.find());
		Matcher oid = Pattern.compile("\"oid\":\"(\\w+)\"").matcher(line.group());
		assertTrue(line.group(), oid.find());
		return oid.group(1);
	}

	/**
	 * A yearly business target of P37 for purpose 1: its target line (made from the purpose's target definitions)
	 * takes the year's target number in the grid of its form, and a key node is added in its second grid; both are saved.
	 */
	@Test
	public void yearTargetEnteredInItsGrids() throws Throwable {
		targetDefinition("1", "年销售额");
		op("YearBusinessTarget", "create");
		pick("YearBusinessTarget", "Project", "project", PROJECT);
		op("YearBusinessTarget", "changeTargetPurpose", "model.oprValueObject.targetPurpose", "1", "model.oprValueObject.year", "2041");
		multipart("YearBusinessTarget", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"yearBusinessTargetLine\",\"edit\":true}");
		multipart("YearBusinessTarget", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"yearBusinessCruxNodeLine\",\"edit\":true}");
		String line = gridRowOid(multipart("YearBusinessTarget", "getJqGridData", "isAjaxEvent", "true", "property", "yearBusinessTargetLine"), "W4N年销售额");
		assertEquals(null, error(multipart("YearBusinessTarget", "save", "model.oprValueObject.voucherID", "W4N-YT1", "model.oprValueObject.year", "2041",
				"model.oprValueObject.targetPurpose", "1", "JsonDataSrc_yearBusinessTargetLine", "[{\"oid\":\"" + line + "\",\"oprStatus\":\"1\","
						+ "\"targetNumber\":\"8800\",\"remark\":\"W4N全年\"}]", "JsonDataSrc_yearBusinessCruxNodeLine", "[{\"oid\":\"W4N_YCN1\","
						+ "\"oprStatus\":\"-1\",\"type\":\"W4N开盘\",\"cruxNodeMatter\":\"W4N一期开盘\",\"targetEndDate\":\"2041-06-30\"}]")));
		assertEquals(Arrays.asList(Arrays.asList("W4N年销售额", 8800, "W4N全年")), rows("select l.FTARGETNAME, cast(l.FTARGETNUMBER as int), l.FREMARK"
				+ " from TYEARBUSINESSTARGETLINE l join TYEARBUSINESSTARGET t on t.FOID = l.FPARENT where t.FVOUCHERID = 'W4N-YT1'"));
		assertEquals(Arrays.asList(Arrays.asList("W4N开盘", "W4N一期开盘", "2041-06-30")), rows("select l.FTYPE, l.FCRUXNODEMATTER,"
				+ " FORMATDATETIME(l.FTARGETENDDATE, 'yyyy-MM-dd') from TYEARBUSINESSCRUXNODELINE l join TYEARBUSINESSTARGET t on t.FOID = l.FPARENT"
				+ " where t.FVOUCHERID = 'W4N-YT1'"));
	}

	/** A monthly business target of P37 for purpose 1: the month's result entered in the grid on its target line is saved. */
	@Test
	public void monthTargetEnteredInItsGrid() throws Throwable {
		targetDefinition("2", "月回款");
		op("MonthBusinessTarget", "create");
		pick("MonthBusinessTarget", "Project", "project", PROJECT);
		op("MonthBusinessTarget", "changeTargetPurpose", "model.oprValueObject.targetPurpose", "1", "model.oprValueObject.year", "2041",
				"model.oprValueObject.month", "5");
		multipart("MonthBusinessTarget", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"monthBusinessTargetLine\",\"edit\":true}");
		String line = gridRowOid(multipart("MonthBusinessTarget", "getJqGridData", "isAjaxEvent", "true", "property", "monthBusinessTargetLine"), "W4N月回款");
		assertEquals(null, error(multipart("MonthBusinessTarget", "save", "model.oprValueObject.voucherID", "W4N-MT1", "model.oprValueObject.year", "2041",
				"model.oprValueObject.month", "5", "model.oprValueObject.targetPurpose", "1", "JsonDataSrc_monthBusinessTargetLine", "[{\"oid\":\"" + line
						+ "\",\"oprStatus\":\"1\",\"targetNumber\":\"500\",\"finishSituationMonth\":\"420\",\"remark\":\"W4N五月\"}]")));
		assertEquals(Arrays.asList(Arrays.asList("W4N月回款", 500, 420, "W4N五月")), rows("select l.FTARGETNAME, cast(l.FTARGETNUMBER as int),"
				+ " cast(l.FFINISHSITUATIONMONTH as int), l.FREMARK from TMONTHBUSINESSTARGETLINE l join TMONTHBUSINESSTARGET t on t.FOID = l.FPARENT"
				+ " where t.FVOUCHERID = 'W4N-MT1'"));
	}

	/** A yearly assessment of P37 for purpose 1: the score entered in the grid on its assessment line (made from the purpose's target definitions) is saved. */
	@Test
	public void yearAssessScoreEnteredInItsGrid() throws Throwable {
		targetDefinition("3", "年度考核");
		op("YearBusinessAssess", "create");
		pick("YearBusinessAssess", "Project", "project", PROJECT);
		op("YearBusinessAssess", "changeTargetPurpose", "model.oprValueObject.targetPurpose", "1", "model.oprValueObject.year", "2041");
		multipart("YearBusinessAssess", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"yearBusinessAssessLine\",\"edit\":true}");
		String line = gridRowOid(multipart("YearBusinessAssess", "getJqGridData", "isAjaxEvent", "true", "property", "yearBusinessAssessLine"), "W4N年度考核");
		assertEquals(null, error(multipart("YearBusinessAssess", "save", "model.oprValueObject.voucherID", "W4N-YA1", "model.oprValueObject.year", "2041",
				"model.oprValueObject.targetPurpose", "1", "JsonDataSrc_yearBusinessAssessLine", "[{\"oid\":\"" + line + "\",\"oprStatus\":\"1\","
						+ "\"assessScore\":\"92\",\"remark\":\"W4N达标\"}]")));
		assertEquals(Arrays.asList(Arrays.asList("W4N年度考核", 92, "W4N达标")), rows("select l.FTARGETNAME, cast(l.FASSESSSCORE as int), l.FREMARK"
				+ " from TYEARBUSINESSASSESSLINE l join TYEARBUSINESSASSESS t on t.FOID = l.FPARENT where t.FVOUCHERID = 'W4N-YA1'"));
	}

	/** A cost subject of P37 (W4N_PAL<n>) chosen in the cost item column's picker of the screen's lines: the value the column posts. */
	static String costItem(String action, String n) throws Throwable {
		String oid = "W4N_PAL" + n;
		ContractSupport.sql("INSERT INTO TPROJECTACCOUNTLINE (FOID, FPROJECT, FCODE, FNAME, FSTRUID, FLEAF, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, ?, ?, 1, 3,"
				+ " '_DefaultCompanyOId')", oid, PROJECT, "W4N0" + n, "W4N科目" + n, "W4N" + n);
		op("Prompt", "findByProperty", "activitycode", action, "MClassCode", "ProjectAccountLine", "property", "oid", "value", oid, "relation", "costItem");
		op(action, "parsePromptData", "isUiEvent", "true", "oid", oid, "comProperty", "costItem");
		return "W4N科目" + n + ",W4N0" + n + "," + oid;
	}

	/** A cost data voucher's subject line entered in its grid; the save totals the lines' fees and orders on the voucher. */
	@Test
	public void costDataLineEnteredInItsGrid() throws Throwable {
		op("CostData", "create");
		pick("CostData", "Project", "project", PROJECT);
		multipart("CostData", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"costDataLine\",\"edit\":true}");
		String item = costItem("CostData", "1");
		assertEquals(null, error(multipart("CostData", "save", "model.oprValueObject.voucherID", "W4N-CD1", "JsonDataSrc_costDataLine", "[{\"oid\":\"W4N_CDL1\","
				+ "\"oprStatus\":\"-1\",\"costItem\":\"" + item + "\",\"cost\":\"100000\",\"fee\":\"3000\",\"order\":\"7000\"}]")));
		assertEquals(Arrays.asList(Arrays.asList("W4N_PAL1", 100000, 3000, 7000)), rows("select l.FCOSTITEM, cast(l.FCOST as int), cast(t.FFEE as int),"
				+ " cast(t.FORDER as int) from TCOSTDATALINE l join TCOSTDATA t on t.FOID = l.FPARENT where t.FVOUCHERID = 'W4N-CD1'"));
	}

	/** An order's subject line entered in its grid; the save holds the order's amounts to the lines' sums. */
	@Test
	public void orderLineEnteredInItsGrid() throws Throwable {
		op("OrderAcct", "create");
		pick("OrderAcct", "Project", "project", PROJECT);
		multipart("OrderAcct", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"orderAcctLine\",\"edit\":true}");
		String item = costItem("OrderAcct", "2");
		String[] order = { "model.oprValueObject.voucherID", "W4N-OA1", "model.oprValueObject.name", "W4N总包合同", "model.oprValueObject.money", "50000",
				"model.oprValueObject.outputValue", "20000", "model.oprValueObject.payment", "10000", "JsonDataSrc_orderAcctLine", "[{\"oid\":\"W4N_OAL1\","
						+ "\"oprStatus\":\"-1\",\"costItem\":\"" + item + "\",\"cost\":\"40000\",\"realityCost\":\"20000\",\"payment\":\"10000\"}]" };
		assertEquals("签约金额必须等于科目明细.合同成本之和！<br>*", error(multipart("OrderAcct", "save", order)).trim());
		order[order.length - 1] = order[order.length - 1].replace("40000", "50000");
		assertEquals(null, error(multipart("OrderAcct", "save", order)));
		assertEquals(Arrays.asList(Arrays.asList("W4N_PAL2", 50000, 20000, 10000)), rows("select l.FCOSTITEM, cast(l.FCOST as int), cast(l.FREALITYCOST as int),"
				+ " cast(l.FPAYMENT as int) from TORDERACCTLINE l join TORDERACCT t on t.FOID = l.FPARENT where t.FVOUCHERID = 'W4N-OA1'"));
	}

	/** An order change's subject line entered in its grid, its cost the confirmed amount. */
	@Test
	public void orderChangeLineEnteredInItsGrid() throws Throwable {
		assertEquals(null, saveNew("OrderAcct", PROJECT_PICK, "voucherID", "W4N-OA2", "name", "W4N变更合同"));
		String order = (String) row("select FOID from TORDERACCT where FVOUCHERID = 'W4N-OA2'").get(0);
		op("OrderChangeAcct", "create");
		pick("OrderChangeAcct", "Project", "project", PROJECT);
		pick("OrderChangeAcct", "OrderAcct", "order", order);
		multipart("OrderChangeAcct", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"orderChangeAcctLine\",\"edit\":true}");
		String item = costItem("OrderChangeAcct", "3");
		assertEquals(null, error(multipart("OrderChangeAcct", "save", "model.oprValueObject.voucherID", "W4N-OC1", "model.oprValueObject.changeMoney", "8000",
				"model.oprValueObject.confirmMoney", "8000", "JsonDataSrc_orderChangeAcctLine", "[{\"oid\":\"W4N_OCL1\",\"oprStatus\":\"-1\",\"costItem\":\"" + item
						+ "\",\"cost\":\"8000\"}]")));
		assertEquals(Arrays.asList(Arrays.asList("W4N_PAL3", 8000, order)), rows("select l.FCOSTITEM, cast(l.FCOST as int), t.FORDER from TORDERCHANGEACCTLINE l"
				+ " join TORDERCHANGEACCT t on t.FOID = l.FPARENT where t.FVOUCHERID = 'W4N-OC1'"));
	}

	/** A demolition target's months (made at create, one line each); April's numbers entered in the grid are saved. */
	@Test
	public void removeTargetMonthEnteredInItsGrid() throws Throwable {
		op("RemoveTarget", "create");
		pick("RemoveTarget", "Project", "project", PROJECT);
		multipart("RemoveTarget", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"removeTargetLine\",\"edit\":true}");
		String april = gridRowOid(multipart("RemoveTarget", "getJqGridData", "isAjaxEvent", "true", "property", "removeTargetLine"), "\"month\":4,");
		assertEquals(null, error(multipart("RemoveTarget", "save", "model.oprValueObject.voucherID", "W4N-RT1", "model.oprValueObject.year", "2041",
				"JsonDataSrc_removeTargetLine", "[{\"oid\":\"" + april + "\",\"oprStatus\":\"1\",\"month\":\"4\",\"removeNumber\":\"6\",\"removeArea\":\"1500\","
						+ "\"remark\":\"W4N四月\"}]")));
		assertEquals(Arrays.asList(Arrays.asList(6, 1500, "W4N四月")), rows("select l.FREMOVENUMBER, cast(l.FREMOVEAREA as int), l.FREMARK from TREMOVETARGETLINE l"
				+ " join TREMOVETARGET t on t.FOID = l.FPARENT where t.FVOUCHERID = 'W4N-RT1' and l.FMONTH = 4"));
	}

	/** A month's sales order entered in the grid of the sales order voucher; its date is checked against the voucher's month. */
	@Test
	public void salesOrderLineEnteredInItsGrid() throws Throwable {
		op("SalesOrder", "create");
		pick("SalesOrder", "Project", "project", PROJECT);
		multipart("SalesOrder", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"salesOrderLine\",\"edit\":true}");
		assertEquals(null, error(multipart("SalesOrder", "save", "model.oprValueObject.voucherID", "W4N-SO1", "model.oprValueObject.year", "2041",
				"model.oprValueObject.month", "7", "JsonDataSrc_salesOrderLine", "[{\"oid\":\"W4N_SOL1\",\"oprStatus\":\"-1\",\"houseNo\":\"W4N-1-701\","
						+ "\"customer\":\"W4N客户\",\"orderDate\":\"2041-07-08\",\"area\":\"98\",\"money\":\"1200000\"}]")));
		assertEquals(Arrays.asList(Arrays.asList("W4N-1-701", "W4N客户", "2041-07-08", 98, 1200000)), rows("select l.FHOUSENO, l.FCUSTOMER,"
				+ " FORMATDATETIME(l.FORDERDATE, 'yyyy-MM-dd'), cast(l.FAREA as int), cast(l.FMONEY as int) from TSALESORDERLINE l join TSALESORDER t"
				+ " on t.FOID = l.FPARENT where t.FVOUCHERID = 'W4N-SO1'"));
	}

	/**
	 * A sales order of P37 of class W80住宅 saved again (as the approved order is re-written) in a month whose sales types
	 * already hold another class's summary (W80商铺): that summary stays (Mend SalesTypeDomain.java).
	 */
	@Test
	public void otherClassSalesTypeKeptWhenAnOrderIsSavedAgain() throws Throwable {
		sql("INSERT INTO TPROPERTYCLASS (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('W80_PCA', 'W80-PCA', 'W80商铺', 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TPROPERTYCLASS (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('W80_PCB', 'W80-PCB', 'W80住宅', 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TSALESTYPE (FOID, FPROJECT, FYEAR, FMONTH, FPROPERTYCLASS, FMONEY, FAREA, FAMOUNT, FSTATUS, FCOMPANYOID) VALUES ('A_W80_STA', ?, 2042, 6,"
				+ " 'W80_PCA', 500000, 50, 1, 3, '_DefaultCompanyOId')", PROJECT);
		op("SalesOrder", "create");
		pick("SalesOrder", "Project", "project", PROJECT);
		multipart("SalesOrder", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"salesOrderLine\",\"edit\":true}");
		op("Prompt", "findByProperty", "activitycode", "SalesOrder", "MClassCode", "PropertyClass", "property", "oid", "value", "W80_PCB", "relation", "propertyClass");
		op("SalesOrder", "parsePromptData", "isUiEvent", "true", "oid", "W80_PCB", "comProperty", "propertyClass");
		assertEquals(null, error(multipart("SalesOrder", "save", "model.oprValueObject.voucherID", "W80-SO1", "model.oprValueObject.year", "2042",
				"model.oprValueObject.month", "6", "JsonDataSrc_salesOrderLine", "[{\"oid\":\"W80_SOL1\",\"oprStatus\":\"-1\",\"houseNo\":\"W80-1-601\","
						+ "\"customer\":\"W80客户\",\"orderDate\":\"2042-06-08\",\"area\":\"90\",\"money\":\"1000000\",\"propertyClass\":\"W80住宅,W80-PCB,W80_PCB\"}]")));
		String order = (String) row("select FOID from TSALESORDER where FVOUCHERID = 'W80-SO1'").get(0);
		assertEquals(null, error(op("SalesOrder", "modify", "oid", order)));
		multipart("SalesOrder", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"salesOrderLine\",\"edit\":true}");
		String lines = multipart("SalesOrder", "getJqGridData", "isAjaxEvent", "true", "property", "salesOrderLine");
		lines = lines.substring(lines.indexOf("\"rows\":") + 7, lines.lastIndexOf(']') + 1);
		assertEquals(null, error(multipart("SalesOrder", "save", "JsonDataSrc_salesOrderLine", lines)));
		assertEquals(Arrays.asList(Arrays.asList("W80_PCA", 500000), Arrays.asList("W80_PCB", 1000000)), rows("select FPROPERTYCLASS, cast(FMONEY as int) from TSALESTYPE"
				+ " where FPROJECT = ? and FYEAR = 2042 and FMONTH = 6 order by FPROPERTYCLASS", PROJECT));
	}

	/** A month's payment received entered in the grid of the sales gathering voucher; its date is checked against the voucher's month. */
	@Test
	public void salesGatheringLineEnteredInItsGrid() throws Throwable {
		op("SalesGathering", "create");
		pick("SalesGathering", "Project", "project", PROJECT);
		multipart("SalesGathering", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"salesGatheringLine\",\"edit\":true}");
		String[] save = { "model.oprValueObject.voucherID", "W4N-SG1", "model.oprValueObject.year", "2041", "model.oprValueObject.month", "7",
				"JsonDataSrc_salesGatheringLine", "[{\"oid\":\"W4N_SGL1\",\"oprStatus\":\"-1\",\"gatheringNo\":\"W4N-SK1\",\"gatheringDate\":\"2041-08-09\","
						+ "\"money\":\"300000\",\"houseNo\":\"W4N-1-702\"}]" };
		assertEquals("销售回款行中的回款日期必须在本年度、月份内，请核实", error(multipart("SalesGathering", "save", save)).trim());
		save[save.length - 1] = save[save.length - 1].replace("2041-08-09", "2041-07-09");
		assertEquals(null, error(multipart("SalesGathering", "save", save)));
		assertEquals(Arrays.asList(Arrays.asList("W4N-SK1", "2041-07-09", 300000, "W4N-1-702")), rows("select l.FGATHERINGNO,"
				+ " FORMATDATETIME(l.FGATHERINGDATE, 'yyyy-MM-dd'), cast(l.FMONEY as int), l.FHOUSENO from TSALESGATHERINGLINE l join TSALESGATHERING t"
				+ " on t.FOID = l.FPARENT where t.FVOUCHERID = 'W4N-SG1'"));
	}

	/** Cost data, fee, order and order-change ledgers; an order needs its contract's name. */
	@Test
	public void costLine() throws Throwable {
		vouchers("CostData", "FeeAcct");
		assertEquals("合同名称不能为空！", saveNew("OrderAcct", PROJECT_PICK, "voucherID", "V-OA1").trim());
		assertEquals(null, save("OrderAcct", "voucherID", "V-OA1", "name", "总包合同"));
		assertEquals(Arrays.asList(Arrays.asList("总包合同", PROJECT)), rows("select FNAME, FPROJECT from TORDERACCT where FVOUCHERID = 'V-OA1'"));
		String order = (String) row("select FOID from TORDERACCT where FVOUCHERID = 'V-OA1'").get(0);
		assertEquals(null, saveNew("OrderChangeAcct", new String[] { "Project", "project", PROJECT, "OrderAcct", "order", order }, "voucherID",
				"V-OC1"));
		assertEquals(Arrays.asList(order), row("select FORDER from TORDERCHANGEACCT where FVOUCHERID = 'V-OC1'"));
	}

	/** Demolition targets, schedules and warnings; one development schedule a month. */
	@Test
	public void demolitionAndDevelopment() throws Throwable {
		vouchers("RemoveTarget", "RemoveSchedule", "RemoveWarning", "DevelopSchedule");
		assertEquals("每个项目每月只能填报一次!", saveNew("DevelopSchedule", PROJECT_PICK, "voucherID", "V-DS2"));
	}

	/** A project's demolition schedule of a month is checked against the demolition schedules, not the development ones. */
	@Test
	public void removeScheduleBesideADevelopmentSchedule() throws Throwable {
		assertEquals(null, saveNew("DevelopSchedule", PROJECT_PICK, "voucherID", "W8R-DS1", "year", "2042", "month", "4"));
		assertEquals(null, saveNew("RemoveSchedule", PROJECT_PICK, "voucherID", "W8R-RS1", "year", "2042", "month", "4"));
		assertEquals("每个公司项目每月只能填报一次!", saveNew("RemoveSchedule", PROJECT_PICK, "voucherID", "W8R-RS2", "year", "2042", "month", "4"));
	}

	/** A new development schedule takes the month after the project's last one: after a December, January of the next year. */
	@Test
	public void developScheduleAfterADecember() throws Throwable {
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('W8D_PRJ', 'W8D-PRJ', 'W8D开发苑', 1, 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TPROJECTAUTHORIZE (FOID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W8D_PA', 'W8D_PRJ', 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES ('W8D_PA', 'STAFF_HT')");
		// the December looked in: of this year, or of the last one in January
		Calendar now = Calendar.getInstance();
		int year = now.get(Calendar.YEAR) - (now.get(Calendar.MONTH) == Calendar.JANUARY ? 1 : 0);
		sql("INSERT INTO TDEVELOPSCHEDULE (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FYEAR, FMONTH, FVOUCHERID, FNEWAREA, FSTARTAREA, FFINISHAREA, FNOTSTARTAREA)"
				+ " VALUES ('W8D_DS12', 3, '_DefaultCompanyOId', 'W8D_PRJ', ?, 12, 'W8D-DS12', 0, 100, 200, 300)", year);
		op("DevelopSchedule", "create");
		pick("DevelopSchedule", "Project", "project", "W8D_PRJ");
		assertEquals(null, error(op("DevelopSchedule", "changeProject")));
		assertEquals(null, save("DevelopSchedule", "voucherID", "W8D-DS1"));
		assertEquals(Arrays.asList(year + 1, 1), row("select FYEAR, FMONTH from TDEVELOPSCHEDULE where FVOUCHERID = 'W8D-DS1'"));
	}

	/** Budget, finance, financing and profit targets; finance subjects. */
	@Test
	public void financeLine() throws Throwable {
		vouchers("BudgetTarget", "FinanceTarget", "FinancingTarget", "ProfitTarget");
		assertEquals(null, saveNew("FinanceSubject", NONE, "code", "FS-1", "name", "营业收入"));
	}

	/** A budget target of a later month, its value field left empty, takes the budgets of the months before it over their targets. */
	@Test
	public void budgetTargetOfALaterMonthBeforeItsValue() throws Throwable {
		sql("INSERT INTO TFINANCEMONTH (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FYEAR, FMONTH, FTARGETTYPE, FBUDGETTARGET, FBUDGET)"
				+ " VALUES ('W8B_FM2', 3, '_DefaultCompanyOId', ?, 2043, 2, 3, 400, 100)", PROJECT);
		op("BudgetTarget", "create");
		pick("BudgetTarget", "Project", "project", PROJECT);
		assertEquals(null, error(op("BudgetTarget", "changeMonht", "model.oprValueObject.year", "2043", "model.oprValueObject.month", "3",
				"model.oprValueObject.value", "")));
		assertEquals(null, save("BudgetTarget", "voucherID", "W8B-BT1"));
		assertEquals(Arrays.asList(100, 400, 25), row("select cast(FTOTALVALUE as int), cast(FTARGETSUM as int), cast(FACHIEVINGRATE as int)"
				+ " from TBUDGETTARGET where FVOUCHERID = 'W8B-BT1'"));
	}

	/** The marketing line's vouchers and the strategy reports. */
	@Test
	public void marketingAndStrategy() throws Throwable {
		vouchers("OpeningInfo", "ProjectValueRegister", "RoomSaleBook", "SalesFee", "SalesFeeTarget", "SalesGathering", "SalesOrder",
				"SalesTarget", "AnnualBusinessPlan", "RoomDetailedBook", "RoomSaleBookImport");
		assertEquals(null, saveNew("TotaldevelopmentReport", NONE, "voucherID", "V-TD1"));
		assertEquals(null, saveNew("PropertyClass", NONE, "code", "PC-1", "name", "住宅"));
		String list = op("SalesOrder", "find");
		assertTrue(list, list.contains("V-SalesOrder"));
	}
	/** A sales target's months (made at create, one line each) are the lines of its form's grid; a month's targets entered there are saved. */
	@Test
	public void salesTargetMonthEnteredInItsGrid() throws Throwable {
		String[] march = lineInGrid("SalesTarget", "salesTargetLine", "\\{[^{}]*\"month\":3,[^{}]*\\}");
		assertEquals(null, saveWithLine("SalesTarget", "V-W5L-ST", "salesTargetLine",
				"[{\"oid\":\"" + march[1] + "\",\"oprStatus\":\"1\",\"month\":\"3\",\"money\":\"3600000\",\"area\":\"420\","
						+ "\"amount\":\"4\",\"payment\":\"2500000\",\"remark\":\"W5L三月\"}]"));
		assertEquals(Arrays.asList(Arrays.asList(3600000, 420, 4, 2500000, "W5L三月")), rows("select cast(l.FMONEY as int), cast(l.FAREA as int), l.FAMOUNT,"
				+ " cast(l.FPAYMENT as int), l.FREMARK from TSALESTARGETLINE l join TSALESTARGET t on t.FOID = l.FPARENT where t.FVOUCHERID = 'V-W5L-ST' and l.FMONTH = 3"));
	}

	/**
	 * A project value register's line (made per property type of the project's rooms: W5P公寓) takes the value not yet built
	 * entered in its grid; the register adds it up.
	 */
	@Test
	public void projectValueEnteredInItsGrid() throws Throwable {
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID, FMARKETING) VALUES ('W5P_PRJ', 'W5P-PRJ', 'W5P货值苑', 1, 3, '_DefaultCompanyOId', 1)");
		sql("INSERT INTO TPROJECTAUTHORIZE (FOID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W5P_PA', 'W5P_PRJ', 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES ('W5P_PA', 'STAFF_HT')");
		sql("INSERT INTO TPROPERTYTYPE (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('W5P_PT', 'W5P-PT', 'W5P公寓', 1, 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TROOM (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FPROPERTYTYPE) VALUES ('W5P_R1', 3, '_DefaultCompanyOId', 'W5P-R1', 'W5P-101',"
				+ " 'W5P_PRJ', 'W5P_PT')");
		op("ProjectValueRegister", "create");
		pick("ProjectValueRegister", "Project", "project", "W5P_PRJ");
		assertEquals(null, error(op("ProjectValueRegister", "changeProject")));
		multipart("ProjectValueRegister", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"projectValueRegisterLine\",\"edit\":true}");
		String data = multipart("ProjectValueRegister", "getJqGridData", "isAjaxEvent", "true", "property", "projectValueRegisterLine");
		Matcher oid = Pattern.compile("\"oid\":\"(\\w+)\"").matcher(data);
		assertTrue(data, oid.find());
		String line = "[{\"oid\":\"" + oid.group(1) + "\",\"oprStatus\":\"1\",\"buildingArea\":\"300\",\"buildingAvg\":\"9000\",\"buildingValue\":\"2700000\"}]";
		assertTrue(multipart("ProjectValueRegister", "caluSumAmount", "isUiEvent", "true", "JsonDataSrc_projectValueRegisterLine", line).contains("2700000"));
		assertEquals(null, saveWithLine("ProjectValueRegister", "V-W5P-PV", "projectValueRegisterLine", line));
		assertEquals(Arrays.asList(Arrays.asList(300, 2700000, 2700000)), rows("select cast(l.FBUILDINGAREA as int), cast(l.FBUILDINGVALUE as int),"
				+ " cast(r.FBUILDINGVALUE as int) from TPROJECTVALUEREGISTERLINE l join TPROJECTVALUEREGISTER r on r.FOID = l.FPARENT"
				+ " where r.FVOUCHERID = 'V-W5P-PV' and l.FPROPERTYTYPE = 'W5P_PT'"));
	}

	/** A project value register of a project whose rooms' property type is no leaf (so no line to make) loads without an error (Mend ProjectValueRegisterMain.java). */
	@Test
	public void projectValueOfAProjectWithoutLeafTypes() throws Throwable {
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID, FMARKETING) VALUES ('W80_PRJ', 'W80-PRJ', 'W80货值苑', 1, 3, '_DefaultCompanyOId', 1)");
		sql("INSERT INTO TPROJECTAUTHORIZE (FOID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W80_PA', 'W80_PRJ', 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES ('W80_PA', 'STAFF_HT')");
		sql("INSERT INTO TPROPERTYTYPE (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('W80_PT', 'W80-PT', 'W80住宅', 0, 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TROOM (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FPROPERTYTYPE) VALUES ('W80_R1', 3, '_DefaultCompanyOId', 'W80-R1', 'W80-101',"
				+ " 'W80_PRJ', 'W80_PT')");
		op("ProjectValueRegister", "create");
		pick("ProjectValueRegister", "Project", "project", "W80_PRJ");
		// the form's page when loaded; a failing load answers as a page event ({"returnValue":"error","errors":[...]})
		String changed = op("ProjectValueRegister", "changeProject");
		assertEquals(changed, null, error(changed));
		assertTrue(changed, !changed.contains("\"returnValue\":\"error\""));
	}

	/** A sales fee target's months (made at create, one line each) are the lines of its form's grid; a month's fee entered there is saved. */
	@Test
	public void salesFeeTargetMonthEnteredInItsGrid() throws Throwable {
		String[] may = lineInGrid("SalesFeeTarget", "salesFeeTargetLine", "\\{[^{}]*\"month\":5,[^{}]*\\}");
		assertEquals(null, saveWithLine("SalesFeeTarget", "V-W5L-SF", "salesFeeTargetLine",
				"[{\"oid\":\"" + may[1] + "\",\"oprStatus\":\"1\",\"month\":\"5\",\"fee\":\"86000\",\"remark\":\"W5L五月\"}]"));
		assertEquals(Arrays.asList(Arrays.asList(86000, "W5L五月")), rows("select cast(l.FFEE as int), l.FREMARK from TSALESFEETARGETLINE l"
				+ " join TSALESFEETARGET t on t.FOID = l.FPARENT where t.FVOUCHERID = 'V-W5L-SF' and l.FMONTH = 5"));
	}

	/** A finance target's months (made at create, one line each) are the lines of its form's grid; a month's target entered there is saved. */
	@Test
	public void financeTargetMonthEnteredInItsGrid() throws Throwable {
		String[] july = lineInGrid("FinanceTarget", "financeTargetLine", "\\{[^{}]*\"month\":7,[^{}]*\\}");
		assertEquals(null, saveWithLine("FinanceTarget", "V-W5M-FT", "financeTargetLine",
				"[{\"oid\":\"" + july[1] + "\",\"oprStatus\":\"1\",\"month\":\"7\",\"targetValue\":\"7700000\",\"remark\":\"W5M七月\"}]"));
		assertEquals(Arrays.asList(Arrays.asList(7700000, "W5M七月")), rows("select cast(l.FTARGETVALUE as int), l.FREMARK from TFINANCETARGETLINE l"
				+ " join TFINANCETARGET t on t.FOID = l.FPARENT where t.FVOUCHERID = 'V-W5M-FT' and l.FMONTH = 7"));
	}

	/** A budget target's lines (made at create, one per finance subject in use) are the lines of its form's grid; a subject's budget entered there is saved. */
	@Test
	public void budgetTargetSubjectEnteredInItsGrid() throws Throwable {
		ContractSupport.sql("insert into TFINANCESUBJECT (FOID, FCOMPANYOID, FSTATUS, FCODE, FNAME) values ('W5MFS1', '_DefaultCompanyOId', 3, 'W5MFS1', 'W5M管理费用')");
		String[] subject = lineInGrid("BudgetTarget", "budgetTargetLine", "\\{[^{}]*W5MFS1[^{}]*\\}");
		Matcher budgetSubject = Pattern.compile("\"budgetSubject\":\"([^\"]*)\"").matcher(subject[0]);
		assertTrue(subject[0], budgetSubject.find());
		assertEquals(null, saveWithLine("BudgetTarget", "V-W5M-BT", "budgetTargetLine",
				"[{\"oid\":\"" + subject[1] + "\",\"oprStatus\":\"1\",\"budgetSubject\":\"" + budgetSubject.group(1)
						+ "\",\"value\":\"530000\",\"remark\":\"W5M预算\"}]"));
		assertEquals(Arrays.asList(Arrays.asList(530000, "W5M预算")), rows("select cast(l.FVALUE as int), l.FREMARK from TBUDGETTARGETLINE l"
				+ " join TBUDGETTARGET t on t.FOID = l.FPARENT where t.FVOUCHERID = 'V-W5M-BT' and l.FBUDGETSUBJECT = 'W5MFS1'"));
	}

	/** A room sold entered in the grid of the month's room sale book, read back from its lines. */
	@Test
	public void roomSaleBookLineEnteredInItsGrid() throws Throwable {
		op("RoomSaleBook", "create");
		pick("RoomSaleBook", "Project", "project", PROJECT);
		multipart("RoomSaleBook", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"roomSaleBookLine\",\"edit\":true}");
		assertEquals(null, error(multipart("RoomSaleBook", "save", "model.oprValueObject.voucherID", "W4N-RSB1", "model.oprValueObject.year", "2041",
				"model.oprValueObject.month", "3", "JsonDataSrc_roomSaleBookLine", "[{\"oid\":\"W4N_RSBL1\",\"oprStatus\":\"-1\",\"build\":\"W4N2号楼\","
						+ "\"room\":\"W4N-2-301\",\"customer\":\"W4N业主\",\"contractDate\":\"2041-03-10\",\"buildArea\":\"85.5\",\"contractAmount\":\"1000000\"}]")));
		assertEquals(Arrays.asList(Arrays.asList("W4N2号楼", "W4N-2-301", "W4N业主", "2041-03-10", 1000000)), rows("select l.FBUILD, l.FROOM, l.FCUSTOMER,"
				+ " FORMATDATETIME(l.FCONTRACTDATE, 'yyyy-MM-dd'), cast(l.FCONTRACTAMOUNT as int) from TROOMSALEBOOKLINE l join TROOMSALEBOOK b"
				+ " on b.FOID = l.FPARENT where b.FVOUCHERID = 'W4N-RSB1'"));
	}

	/**
	 * April's room sale book of P37 once April's book is approved (here by SQL, beside March's): its month's area is the
	 * growth over March's cumulative area, not over its own (Mend RoomSaleBookMain.java).
	 */
	@Test
	public void roomSaleBookMonthOverTheMonthBefore() throws Throwable {
		sql("INSERT INTO TROOMSALEBOOK (FOID, FVOUCHERID, FYEAR, FMONTH, FPROJECT, FSUMDEALSALEAREA, FSTATUS, FCOMPANYOID) VALUES ('W80_RSB3', 'W80-RSB3', 2043, 3, ?,"
				+ " 1000, 3, '_DefaultCompanyOId')", PROJECT);
		sql("INSERT INTO TROOMSALEBOOK (FOID, FVOUCHERID, FYEAR, FMONTH, FPROJECT, FSUMDEALSALEAREA, FSTATUS, FCOMPANYOID) VALUES ('W80_RSB4', 'W80-RSB4', 2043, 4, ?,"
				+ " 1200, 3, '_DefaultCompanyOId')", PROJECT);
		op("RoomSaleBook", "create");
		pick("RoomSaleBook", "Project", "project", PROJECT);
		multipart("RoomSaleBook", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"roomSaleBookLine\",\"edit\":true}");
		String sums = multipart("RoomSaleBook", "caluSumAmount", "isUiEvent", "true", "model.oprValueObject.year", "2043", "model.oprValueObject.month", "4",
				"JsonDataSrc_roomSaleBookLine", "[{\"oid\":\"W80_RSBL4\",\"oprStatus\":\"-1\",\"room\":\"W80-4-101\",\"buildArea\":\"1200\","
						+ "\"contractAmount\":\"9000000\",\"paymentAmount\":\"0\",\"sumRealAmount\":\"0\"}]");
		Matcher area = Pattern.compile("\\bdealSaleArea[^0-9-]{0,12}(-?[0-9.]+)").matcher(sums);
		assertTrue(sums, area.find());
		assertEquals(0, new java.math.BigDecimal(area.group(1)).compareTo(new java.math.BigDecimal(200)));
	}

	/** A room in stock entered in the grid of the month's room stock book, read back from its lines. */
	@Test
	public void roomDetailedBookLineEnteredInItsGrid() throws Throwable {
		op("RoomDetailedBook", "create");
		pick("RoomDetailedBook", "Project", "project", PROJECT);
		multipart("RoomDetailedBook", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"roomDetailedBookLine\",\"edit\":true}");
		assertEquals(null, error(multipart("RoomDetailedBook", "save", "model.oprValueObject.voucherID", "W4N-RDB1", "model.oprValueObject.year", "2041",
				"model.oprValueObject.month", "3", "JsonDataSrc_roomDetailedBookLine", "[{\"oid\":\"W4N_RDBL1\",\"oprStatus\":\"-1\",\"build\":\"W4N3号楼\","
						+ "\"room\":\"W4N-3-502\",\"area\":\"110\",\"price\":\"12000\",\"amount\":\"1320000\"}]")));
		assertEquals(Arrays.asList(Arrays.asList("W4N3号楼", "W4N-3-502", 110, 1320000)), rows("select l.FBUILD, l.FROOM, cast(l.FAREA as int),"
				+ " cast(l.FAMOUNT as int) from TROOMDETAILEDBOOKLINE l join TROOMDETAILEDBOOK b on b.FOID = l.FPARENT where b.FVOUCHERID = 'W4N-RDB1'"));
	}

	/** A project's month of development entered in the grid of the development report (the project chosen in its column's picker). */
	@Test
	public void developmentReportLineEnteredInItsGrid() throws Throwable {
		op("TotaldevelopmentReport", "create");
		multipart("TotaldevelopmentReport", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"totaldevelopmentReportLine\",\"edit\":true}");
		op("Prompt", "findByProperty", "activitycode", "TotaldevelopmentReport", "MClassCode", "Project", "property", "oid", "value", PROJECT, "relation", "project");
		op("TotaldevelopmentReport", "parsePromptData", "isUiEvent", "true", "oid", PROJECT, "comProperty", "project");
		assertEquals(null, error(multipart("TotaldevelopmentReport", "save", "model.oprValueObject.voucherID", "W4N-DR1", "JsonDataSrc_totaldevelopmentReportLine",
				"[{\"oid\":\"W4N_TDL1\",\"oprStatus\":\"-1\",\"project\":\"江景苑,P37," + PROJECT + "\",\"newOpenArea\":\"32000\",\"investmentAmount\":\"56000000\"}]")));
		assertEquals(Arrays.asList(Arrays.asList(PROJECT, 32000, 56000000)), rows("select l.FPROJECT, cast(l.FNEWOPENAREA as int), cast(l.FINVESTMENTAMOUNT as int)"
				+ " from TTOTALDEVELOPMENTREPORTLINE l join TTOTALDEVELOPMENTREPORT t on t.FOID = l.FPARENT where t.FVOUCHERID = 'W4N-DR1'"));
	}

	/** The room sale book imported from a workbook of its own template: a voucher with its rooms' lines; a line of an unknown voucher is named. */
	@Test
	public void roomSaleBookImport() throws Throwable {
		WebSupport.Client admin = ContractSupport.admin();
		String action = "/RoomSaleBookImport.action?activitycode=RoomSaleBookImport&HDType=true&operation=";
		WebSupport.Response page = WebSupport.get(admin, action + "importDataFromExcel");
		byte[] template = ExcelTransferTest.download(ExcelTransferTest.link(WebSupport.get(admin, action + "exportTemplateFile")));
		byte[] headers = ExcelTransferTest.fill(template, 0, new String[] { "voucherID", "year", "month", "project" }, new String[][] { { "RSI-1", "2026", "3", "江景苑" } });
		byte[] filled = ExcelTransferTest.fill(headers, 2, new String[] { "index", "parent", "room", "customer", "buildArea", "contractAmount" },
				new String[][] { { "1", "RSI-1", "1-101", "王先生", "120", "1800000" }, { "2", "RSI-1", "1-102", "李女士", "90", "1350000" },
						{ "1", "RSI-9", "1-103", "赵先生", "80", "1000000" } });
		String upload = ExcelTransferTest.match(page.body, "<form class=\"upload\" method=\"post\" enctype=\"multipart/form-data\" action=\"([^\"]+)\"")
				.replace("&amp;", "&");
		String location = WebSupport.upload(admin, upload, new java.util.HashMap<String, String>(), "file", "rooms.xls", filled).location;
		String log = WebSupport.get(admin, "/" + java.net.URLDecoder.decode(location.substring(location.indexOf("url=") + 4), "UTF-8").replace("%26", "&")).body;
		assertTrue(log, log.contains("公司(集团公司)下不存在数据-RSI-9") && log.contains("成功导入记录1条,导入失败0条!"));
		assertEquals(Arrays.asList(Arrays.asList(2026, 3, "1-101", "王先生", 1800000), Arrays.asList(2026, 3, "1-102", "李女士", 1350000)),
				rows("select b.FYEAR, cast(b.FMONTH as int), l.FROOM, l.FCUSTOMER, cast(l.FCONTRACTAMOUNT as int) from TROOMSALEBOOK b"
						+ " join TROOMSALEBOOKLINE l on l.FPARENT = b.FOID where b.FVOUCHERID = 'RSI-1' and b.FPROJECT = ?"
						+ " order by l.FROOM", PROJECT));
	}

	/** An imported room sale book (here by SQL) reopened on the import screen (modify) and saved as its page saves it: its line kept, a customer typed in the grid stored. */
	@Test
	public void importedRoomSaleLinesKeptWhenTheFormIsSaved() throws Throwable {
		sql("INSERT INTO TROOMSALEBOOK (FOID, FVOUCHERID, FYEAR, FMONTH, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W8R4C_RSB1', 'W8R4C-RSB1', 2026, 5, ?, 3,"
				+ " '_DefaultCompanyOId')", PROJECT);
		sql("INSERT INTO TROOMSALEBOOKLINE (FOID, FPARENT, FINDEX, FROOM, FCUSTOMER, FCONTRACTAMOUNT, FSTATUS, FCOMPANYOID) VALUES ('W8R4C_RSL1', 'W8R4C_RSB1', 1,"
				+ " 'W8R4C-101', 'W8R4C王', 900000, 3, '_DefaultCompanyOId')");
		op("RoomSaleBookImport", "initial");
		assertEquals(null, error(op("RoomSaleBookImport", "modify", "oid", "W8R4C_RSB1")));
		multipart("RoomSaleBookImport", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"roomSaleBookLine\",\"edit\":true,\"readOnly\":false}");
		String lines = multipart("RoomSaleBookImport", "getJqGridData", "isAjaxEvent", "true", "property", "roomSaleBookLine");
		lines = lines.substring(lines.indexOf("\"rows\":") + 7, lines.lastIndexOf(']') + 1).replace("W8R4C王", "W8R4C李");
		assertEquals(null, error(multipart("RoomSaleBookImport", "save", "JsonDataSrc_roomSaleBookLine", lines)));
		assertEquals(Arrays.asList(Arrays.asList("W8R4C-101", "W8R4C李", 900000)), rows("select FROOM, FCUSTOMER, cast(FCONTRACTAMOUNT as int) from TROOMSALEBOOKLINE"
				+ " where FPARENT = 'W8R4C_RSB1'"));
	}

	/** The monthly asset-management report of this month with a line per project (from its grid); one report a project a month. */
	@Test
	public void assetManagementReport() throws Throwable {
		String[] saved = new String[2];
		for (int i = 0; i < 2; i++) {
			op("AssetManagementReporting", "create");
			multipart("AssetManagementReporting", "getJqGridModel", "isAjaxEvent", "true", "tagParams",
					"{\"property\":\"assetManagementReportingLine\",\"edit\":true}");
			saved[i] = error(multipart("AssetManagementReporting", "save", "model.oprValueObject.voucherID", "AMR-" + i,
					"JsonDataSrc_assetManagementReportingLine", "[{\"oid\":\"AML-" + i + "\",\"oprStatus\":\"-1\",\"project\":\"江景苑,P37," + PROJECT
							+ "\",\"rentedarea\":\"500\",\"thisPeriodRentedIncome\":\"12000\",\"saledArea\":\"300\",\"thisPeriodSaledIncome\":\"4500000\"}]"));
		}
		assertEquals(Arrays.asList(null, "此公司或明细行中项目当月的销售指标已存在，请核实。"), Arrays.asList(saved));
		// a report without lines has no project to clash with (its check's project list is empty): saved
		op("AssetManagementReporting", "create");
		assertEquals(null, save("AssetManagementReporting", "voucherID", "AMR-E37"));
		assertEquals(Arrays.asList(3, null), row("select h.FSTATUS, l.FOID from TASSETMANAGEMENTREPORTING h"
				+ " left join TASSETMANAGEMENTREPORTINGLINE l on l.FPARENT = h.FOID where h.FVOUCHERID = 'AMR-E37'"));
		Calendar now = Calendar.getInstance();
		assertEquals(Arrays.asList(Arrays.asList("AMR-0", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, "STAFF_HT", 3, PROJECT, 500, 12000, 300, 4500000)),
				rows("select h.FVOUCHERID, h.FYEAR, h.FMONTH, h.FGESTOR, h.FSTATUS, l.FPROJECT, cast(l.FRENTEDAREA as int), cast(l.FTHISPERIODRENTEDINCOME as int),"
						+ " cast(l.FSALEDAREA as int), cast(l.FTHISPERIODSALEDINCOME as int) from TASSETMANAGEMENTREPORTING h"
						+ " join TASSETMANAGEMENTREPORTINGLINE l on l.FPARENT = h.FOID"));
	}

	/** A voucher of P37 created on the screen, its form's grid read as the page reads it; the grid's line that matches, and its oid. */
	private static String[] lineInGrid(String action, String property, String line) throws Throwable {
		op(action, "create");
		pick(action, "Project", "project", PROJECT);
		multipart(action, "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"" + property + "\",\"edit\":true}");
		String data = multipart(action, "getJqGridData", "isAjaxEvent", "true", "property", property);
		Matcher found = Pattern.compile(line).matcher(data);
		assertTrue(data, found.find());
		Matcher oid = Pattern.compile("\"oid\":\"(\\w+)\"").matcher(found.group());
		assertTrue(found.group(), oid.find());
		return new String[] { found.group(), oid.group(1) };
	}

	/** Saves the created voucher of 2041 with the line of its grid as the page posts it; the error shown, or null. */
	private static String saveWithLine(String action, String voucherID, String property, String line) throws Throwable {
		return error(multipart(action, "save", "model.oprValueObject.voucherID", voucherID, "model.oprValueObject.year", "2041", "JsonDataSrc_" + property, line));
	}
}
