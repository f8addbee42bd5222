package org.evlaren.contractmanagement;

import static org.evlaren.contractmanagement.ContractSupport.contract;
import static org.evlaren.contractmanagement.ContractSupport.error;
import static org.evlaren.contractmanagement.ContractSupport.multipart;
import static org.evlaren.contractmanagement.ContractSupport.op;
import static org.evlaren.contractmanagement.ContractSupport.row;
import static org.evlaren.contractmanagement.ContractSupport.save;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.PasswordSecurityUtil;
import org.evlaren.contractmanagement.contractpayment.domain.ContractYearFinancingDomain;
import org.evlaren.contractmanagement.contractpayment.vo.ContractYearFinancingLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractYearFinancingVO;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.start.StartSupport;
import org.evlaren.start.WebSupport;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.utils.Encrypt;
import org.junit.Test;

/**
 * A department's monthly contract fund plan and monthly budget plan (which opens the
 * company's plan of the month, verified on its screen); a second company plan of the month and an
 * annual plan line without a subject are refused.
 */
public class FundPlanTest {

	@Test
	public void monthlyPlansKeptAndCollected() throws Throwable {
		Calendar now = Calendar.getInstance();
		// the plan of the handler who enters it, listed for that handler
		op("A_ContractMonthFinancing", "create");
		assertEquals(null, save("A_ContractMonthFinancing", "voucherID", "YD-1", "title", "十二月合同资金计划", "fundPlanAmount", "80000",
				"handler", "张经办"));
		assertEquals(Arrays.asList("十二月合同资金计划", 3, "DEPT_COST"), row("select FTITLE, FSTATUS, FDEPARTMENT from TCONTRACTMONTHFINANCINGV"
				+ " where FVOUCHERID = 'YD-1'"));
		assertTrue(op("A_ContractMonthFinancing", "find").contains("十二月合同资金计划"));

		op("BudgetPlanMD", "create");
		assertEquals(null, save("BudgetPlanMD", "voucherID", "MD-1"));
		assertEquals(Arrays.asList(3, now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, "DEPT_COST"),
				row("select FSTATUS, FYEAR, FMONTH, FPLANDEPT from TBUDGETPLANMD where FVOUCHERID = 'MD-1'"));
		// the company's plan of the month is opened with it; a second one is refused
		assertEquals(Arrays.asList(3), row("select FSTATUS from TBUDGETPLANMC where FYEAR = ? and FMONTH = ?", now.get(Calendar.YEAR),
				now.get(Calendar.MONTH) + 1));
		op("BudgetPlanMC", "create");
		assertEquals("本月已经编制公司月度资金计划，请核实！", save("BudgetPlanMC", "voucherID", "MC-2"));
		assertTrue(op("MonthBudgetPlanVerify", "find").contains(String.valueOf(now.get(Calendar.YEAR))));

		// an annual plan's line (its grid's rows as JSON) needs a subject
		op("ContractYearFinancing", "create");
		multipart("ContractYearFinancing", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"contractYearFinancingLine\",\"edit\":true}");
		assertEquals("明细行中科目不能为空，请核实！", error(multipart("ContractYearFinancing", "save", "model.oprValueObject.voucherID", "ND-1",
				"JsonDataSrc_contractYearFinancingLine", "[{\"oid\":\"NDL-1\",\"oprStatus\":\"-1\",\"money\":\"500000\"}]")));
	}

	/**
	 * A monthly fund plan's line entered in its grid as the form's grid posts it (the contract chosen in the column's picker);
	 * before, the grid had no column (no sub-class item of contractMonthFinancingVLine), so the line's fields were never set.
	 */
	@Test
	public void fundPlanLineEnteredInItsGrid() throws Throwable {
		String contract = contract("W3N-HTM", "W3N资金计划合同", "100000");
		op("A_ContractMonthFinancing", "create");
		multipart("A_ContractMonthFinancing", "getJqGridModel", "isAjaxEvent", "true", "tagParams",
				"{\"property\":\"contractMonthFinancingVLine\",\"edit\":true,\"readOnly\":false}");
		assertEquals(null, error(multipart("A_ContractMonthFinancing", "save", "model.oprValueObject.voucherID", "W3N-YD1", "model.oprValueObject.title",
				"W3N资金计划", "model.oprValueObject.fundPlanAmount", "30000", "model.oprValueObject.handler", "张经办", "model.oprValueObject.year", "2043",
				"model.oprValueObject.month", "7", "JsonDataSrc_contractMonthFinancingVLine", "[{\"oid\":\"W3N_YDL1\",\"oprStatus\":\"-1\","
						+ "\"contract\":\"W3N资金计划合同,W3N-HTM," + contract + "\",\"applyRaido\":\"30\",\"remark\":\"W3N进度款\",\"index\":\"1\"}]")));
		List line = row("select l.FCONTRACT, l.FREMARK, l.FAPPLYRAIDO from TCONTRACTMONTHFINANCINGVLINE l join TCONTRACTMONTHFINANCINGV p on p.FOID = l.FPARENT"
				+ " where p.FVOUCHERID = 'W3N-YD1'");
		assertEquals(Arrays.asList(contract, "W3N进度款"), line.subList(0, 2));
		assertEquals(0, new BigDecimal("30").compareTo((BigDecimal) line.get(2)));
	}

	/**
	 * An annual fund plan's line entered in its grid as the form's grid posts it (the project and its subject chosen in the
	 * columns' pickers); before, the grid had no column (no sub-class item of contractYearFinancingLine), so the line's fields
	 * were never set and the save refused it (明细行中科目不能为空，请核实！).
	 */
	@Test
	public void annualPlanLineEnteredInItsGrid() throws Throwable {
		ContractSupport.sql("INSERT INTO TPROJECTACCOUNTLINE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FPROJECT, FSTATUS) VALUES ('W3N_PAL2', 'W3N02', 'W3N安装',"
				+ " '0302', 1, ?, 3)", ContractSupport.PROJECT);
		op("ContractYearFinancing", "create");
		multipart("ContractYearFinancing", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"contractYearFinancingLine\",\"edit\":true}");
		assertEquals(null, error(multipart("ContractYearFinancing", "save", "model.oprValueObject.voucherID", "W3N-ND1", "JsonDataSrc_contractYearFinancingLine",
				"[{\"oid\":\"W3N_NDL1\",\"oprStatus\":\"-1\",\"project\":\"滨江花园一期,P01," + ContractSupport.PROJECT + "\",\"budgetItem\":\"W3N安装,W3N02,"
						+ "W3N_PAL2\",\"money\":\"50000\",\"index\":\"1\"}]")));
		List line = row("select l.FPROJECT, l.FBUDGETITEM, l.FMONEY from TCONTRACTYEARFINANCINGLINE l join TCONTRACTYEARFINANCING p on p.FOID = l.FPARENT"
				+ " where p.FVOUCHERID = 'W3N-ND1'");
		assertEquals(Arrays.asList(ContractSupport.PROJECT, "W3N_PAL2"), line.subList(0, 2));
		assertEquals(0, new BigDecimal("50000").compareTo((BigDecimal) line.get(2)));
	}

	/**
	 * A department's month plan of a company of its own (W8R2M_CO, plans of a year, days 1 to 31) with a line entered in its
	 * detail form (type W8R2M办公, 30000) and listed in the plan's grid, saved with the grid's rows as the form's grid posts
	 * them; before, the grid had no column (no sub-class item of budgetPlanMDLine), so its rows had no oid and the save
	 * dropped the line.
	 */
	@Test
	public void monthPlanLineKeptThroughItsGrid() throws Throwable {
		ContractSupport.admin();
		ContractSupport.sql("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID, FGROUP) VALUES ('W8R2M_CO', 'W8R2M_CO',"
				+ " 'W8R2M计划公司', '9983', 1, 0, 3, 'W8R2M_CO', 1), ('W8R2M_DP', 'W8R2MDP', 'W8R2M计划部', '99830001', 2, 1, 3, 'W8R2M_CO', 0)");
		ContractSupport.sql("INSERT INTO TSYSCORESTAFF (TOID, TCODE, TNAME, TDEPARTMENTOID, TSTATUS, TCOMPANYOID) VALUES ('W8R2M_ST', 'W8R2MS1', 'W8R2M经办',"
				+ " 'W8R2M_DP', 3, 'W8R2M_CO')");
		ContractSupport.sql("INSERT INTO TUSER (FOID, FCODE, FNAME, FPASSWORD, FADMIN, FFORBID, FUPDATEPASSWORD, FLOCALE, FTYPE, FSTATUS, FCOMPANYOID, FSTAFF,"
				+ " FVALIDCODE) VALUES ('W8R2M_US', 'w8r2muser', 'W8R2M经办', ?, 1, 0, 0, 1, 0, 3, 'W8R2M_CO', 'W8R2M_ST', ?)",
				PasswordSecurityUtil.encrypt("w8r2muser"), Encrypt.getMD5("W8R2M_US-init"));
		ContractSupport.sql("INSERT INTO TCONTRACTSETTINGS (FOID, FSTATUS, FCOMPANYOID, FMONTHFINANCINGTERM, FFILLCYCLESTART, FFILLCYCLEEND) VALUES"
				+ " ('W8R2M_SET', 3, 'W8R2M_CO', 4, 1, 31)");
		ContractSupport.sql("INSERT INTO TFINANCINGPLANTYPE (FOID, FCODE, FNAME, FLARGECLASS) VALUES ('W8R2M_T1', 'W8R2MT1', 'W8R2M办公', 3)");
		WebSupport.Client user = WebSupport.signIn("w8r2muser", "w8r2muser");
		as(user, "BudgetPlanMD", "create");
		as(user, "BudgetPlanMD", "createDetail", "property", "budgetPlanMDLine");
		// the line's type picked in the detail form, typed by its code
		as(user, "Prompt", "initial", "activitycode", "BudgetPlanMD", "MClassCode", "FinancingPlanType");
		as(user, "Prompt", "findByProperty", "activitycode", "BudgetPlanMD", "MClassCode", "FinancingPlanType", "property", "code", "value", "W8R2MT1",
				"relation", "type", "oprVO", "oprDetailValueObject");
		assertEquals(null, error(as(user, "BudgetPlanMD", "saveDetail", "property", "budgetPlanMDLine", "model.oprDetailValueObject.money", "30000",
				"model.oprDetailValueObject.remark", "W8R2M进度款")));
		as(user, "BudgetPlanMD", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"budgetPlanMDLine\",\"edit\":true,\"readOnly\":false}");
		JSONArray rows = JSONObject.fromObject(as(user, "BudgetPlanMD", "getJqGridData", "isAjaxEvent", "true", "property", "budgetPlanMDLine"))
				.getJSONArray("rows");
		assertEquals(null, error(as(user, "BudgetPlanMD", "save", "model.oprValueObject.voucherID", "W8R2M-MD1", "JsonDataSrc_budgetPlanMDLine", rows.toString())));
		assertEquals(Arrays.asList("W8R2M_T1", "W8R2M进度款", 30000), row("select l.FTYPE, l.FREMARK, CAST(l.FMONEY AS INT) from TBUDGETPLANMDLINE l"
				+ " join TBUDGETPLANMD p on p.FOID = l.FPARENT where p.FVOUCHERID = 'W8R2M-MD1'"));
	}

	/**
	 * A company's month plan of a company of its own (W8R2C_CO, plans of a year, days 1 to 31) with a line entered in its
	 * detail form (type W8R2C办公, 40000) and listed in the plan's grid, saved with the grid's rows as the form's grid posts
	 * them; before, the grid had no column (no sub-class item of budgetPlanMCLine), so its rows had no oid and the save
	 * dropped the line.
	 */
	@Test
	public void companyPlanLineKeptThroughItsGrid() throws Throwable {
		ContractSupport.admin();
		ContractSupport.sql("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID, FGROUP) VALUES ('W8R2C_CO', 'W8R2C_CO',"
				+ " 'W8R2C计划公司', '9984', 1, 0, 3, 'W8R2C_CO', 1), ('W8R2C_DP', 'W8R2CDP', 'W8R2C计划部', '99840001', 2, 1, 3, 'W8R2C_CO', 0)");
		ContractSupport.sql("INSERT INTO TSYSCORESTAFF (TOID, TCODE, TNAME, TDEPARTMENTOID, TSTATUS, TCOMPANYOID) VALUES ('W8R2C_ST', 'W8R2CS1', 'W8R2C经办',"
				+ " 'W8R2C_DP', 3, 'W8R2C_CO')");
		ContractSupport.sql("INSERT INTO TUSER (FOID, FCODE, FNAME, FPASSWORD, FADMIN, FFORBID, FUPDATEPASSWORD, FLOCALE, FTYPE, FSTATUS, FCOMPANYOID, FSTAFF,"
				+ " FVALIDCODE) VALUES ('W8R2C_US', 'w8r2cuser', 'W8R2C经办', ?, 1, 0, 0, 1, 0, 3, 'W8R2C_CO', 'W8R2C_ST', ?)",
				PasswordSecurityUtil.encrypt("w8r2cuser"), Encrypt.getMD5("W8R2C_US-init"));
		ContractSupport.sql("INSERT INTO TCONTRACTSETTINGS (FOID, FSTATUS, FCOMPANYOID, FMONTHFINANCINGTERM, FFILLCYCLESTART, FFILLCYCLEEND) VALUES"
				+ " ('W8R2C_SET', 3, 'W8R2C_CO', 4, 1, 31)");
		ContractSupport.sql("INSERT INTO TFINANCINGPLANTYPE (FOID, FCODE, FNAME, FLARGECLASS) VALUES ('W8R2C_T1', 'W8R2CT1', 'W8R2C办公', 3)");
		WebSupport.Client user = WebSupport.signIn("w8r2cuser", "w8r2cuser");
		as(user, "BudgetPlanMC", "create");
		as(user, "BudgetPlanMC", "createDetail", "property", "budgetPlanMCLine");
		// the line's type picked in the detail form, typed by its code
		as(user, "Prompt", "initial", "activitycode", "BudgetPlanMC", "MClassCode", "FinancingPlanType");
		as(user, "Prompt", "findByProperty", "activitycode", "BudgetPlanMC", "MClassCode", "FinancingPlanType", "property", "code", "value", "W8R2CT1",
				"relation", "type", "oprVO", "oprDetailValueObject");
		assertEquals(null, error(as(user, "BudgetPlanMC", "saveDetail", "property", "budgetPlanMCLine", "model.oprDetailValueObject.money", "40000",
				"model.oprDetailValueObject.remark", "W8R2C进度款")));
		as(user, "BudgetPlanMC", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"budgetPlanMCLine\",\"edit\":true,\"readOnly\":false}");
		JSONArray rows = JSONObject.fromObject(as(user, "BudgetPlanMC", "getJqGridData", "isAjaxEvent", "true", "property", "budgetPlanMCLine"))
				.getJSONArray("rows");
		assertEquals(null, error(as(user, "BudgetPlanMC", "save", "model.oprValueObject.voucherID", "W8R2C-MC1", "JsonDataSrc_budgetPlanMCLine", rows.toString())));
		assertEquals(Arrays.asList("W8R2C_T1", "W8R2C进度款", 40000), row("select l.FTYPE, l.FREMARK, CAST(l.FMONEY AS INT) from TBUDGETPLANMCLINE l"
				+ " join TBUDGETPLANMC p on p.FOID = l.FPARENT where p.FVOUCHERID = 'W8R2C-MC1'"));
	}

	/**
	 * A company's month plan of a company of its own (W8R2V_CO) verified on its screen: its line (W8R2V进度款, 10000) is
	 * listed in the screen's grid, its review money set to 8000 there and the plan saved (budgetPlanMC_save); before, the grid
	 * had no column (no sub-class item of budgetPlanMCLine in the screen's UIs), so its rows had no oid and the review money
	 * entered there never reached the line (it kept 10000).
	 */
	@Test
	public void verifiedPlanLineKeptThroughItsGrid() throws Throwable {
		ContractSupport.admin();
		int year = Calendar.getInstance().get(Calendar.YEAR);
		ContractSupport.sql("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID, FGROUP) VALUES ('W8R2V_CO', 'W8R2V_CO',"
				+ " 'W8R2V计划公司', '9985', 1, 0, 3, 'W8R2V_CO', 1), ('W8R2V_DP', 'W8R2VDP', 'W8R2V计划部', '99850001', 2, 1, 3, 'W8R2V_CO', 0)");
		ContractSupport.sql("INSERT INTO TSYSCORESTAFF (TOID, TCODE, TNAME, TDEPARTMENTOID, TSTATUS, TCOMPANYOID) VALUES ('W8R2V_ST', 'W8R2VS1', 'W8R2V经办',"
				+ " 'W8R2V_DP', 3, 'W8R2V_CO')");
		ContractSupport.sql("INSERT INTO TUSER (FOID, FCODE, FNAME, FPASSWORD, FADMIN, FFORBID, FUPDATEPASSWORD, FLOCALE, FTYPE, FSTATUS, FCOMPANYOID, FSTAFF,"
				+ " FVALIDCODE) VALUES ('W8R2V_US', 'w8r2vuser', 'W8R2V经办', ?, 1, 0, 0, 1, 0, 3, 'W8R2V_CO', 'W8R2V_ST', ?)",
				PasswordSecurityUtil.encrypt("w8r2vuser"), Encrypt.getMD5("W8R2V_US-init"));
		ContractSupport.sql("INSERT INTO TCONTRACTSETTINGS (FOID, FSTATUS, FCOMPANYOID, FMONTHFINANCINGTERM, FFILLCYCLESTART, FFILLCYCLEEND) VALUES"
				+ " ('W8R2V_SET', 3, 'W8R2V_CO', 4, 1, 31)");
		ContractSupport.sql("INSERT INTO TFINANCINGPLANTYPE (FOID, FCODE, FNAME, FLARGECLASS) VALUES ('W8R2V_T1', 'W8R2VT1', 'W8R2V办公', 3)");
		ContractSupport.sql("INSERT INTO TBUDGETPLANMC (FOID, FSTATUS, FCOMPANYOID, FVOUCHERID, FYEAR, FMONTH) VALUES ('W8R2V_M1', 3, 'W8R2V_CO',"
				+ " 'W8R2V-MC1', ?, 6)", year);
		ContractSupport.sql("INSERT INTO TBUDGETPLANMCLINE (FOID, FPARENT, FINDEX, FTYPE, FPLANDEPART, FREMARK, FMONEY, FREVIEWMONEY, FAPPMONEY, FCONTRACTMONEY,"
				+ " FSETTLEMENTMONEY, FAPPRATIO, FBUDGETY, FAPPBUDGETY, FUNAPPBUDGETY, FNONAPPMONEY, FMONBALANCE, FUSINGMONEY, FUSINGMONEYI, FUSINGMONEYV)"
				+ " VALUES ('W8R2V_L1', 'W8R2V_M1', 1, 'W8R2V_T1', 'W8R2V_DP', 'W8R2V进度款', 10000, 10000, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)");
		WebSupport.Client user = WebSupport.signIn("w8r2vuser", "w8r2vuser");
		as(user, "MonthBudgetPlanVerify", "modify", "oid", "W8R2V_M1");
		as(user, "MonthBudgetPlanVerify", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"budgetPlanMCLine\",\"edit\":true,\"readOnly\":false}");
		JSONArray rows = JSONObject.fromObject(as(user, "MonthBudgetPlanVerify", "getJqGridData", "isAjaxEvent", "true", "property", "budgetPlanMCLine"))
				.getJSONArray("rows");
		assertEquals(rows.toString(), 1, rows.size());
		rows.getJSONObject(0).put("reviewMoney", "8000");
		assertEquals(null, error(as(user, "MonthBudgetPlanVerify", "budgetPlanMC_save", "JsonDataSrc_budgetPlanMCLine", rows.toString())));
		assertEquals(Arrays.asList("W8R2V进度款", 10000, 8000), row("select FREMARK, CAST(FMONEY AS INT), CAST(FREVIEWMONEY AS INT) from TBUDGETPLANMCLINE"
				+ " where FOID = 'W8R2V_L1'"));
	}

	/**
	 * A department's month plan of a company of its own (W8R3D_CO) that requires subjects on its lines
	 * (monthFinancingRequiredSubject): a subject of the company (W8R3D管理费) is taken into the line's form, its amount 25000
	 * entered in the line's subject grid and the line (25000) saved with that grid's rows, then the plan; before, the subject
	 * grid had no column (no sub-class item of budgetPlanSubjectLine), so its rows had no oid, the line's save dropped the
	 * subject and refused the line.
	 */
	@Test
	public void monthPlanSubjectKeptThroughItsGrid() throws Throwable {
		ContractSupport.admin();
		ContractSupport.sql("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID, FGROUP) VALUES ('W8R3D_CO', 'W8R3D_CO',"
				+ " 'W8R3D计划公司', '9986', 1, 0, 3, 'W8R3D_CO', 1), ('W8R3D_DP', 'W8R3DDP', 'W8R3D计划部', '99860001', 2, 1, 3, 'W8R3D_CO', 0)");
		ContractSupport.sql("INSERT INTO TSYSCORESTAFF (TOID, TCODE, TNAME, TDEPARTMENTOID, TSTATUS, TCOMPANYOID) VALUES ('W8R3D_ST', 'W8R3DS1', 'W8R3D经办',"
				+ " 'W8R3D_DP', 3, 'W8R3D_CO')");
		ContractSupport.sql("INSERT INTO TUSER (FOID, FCODE, FNAME, FPASSWORD, FADMIN, FFORBID, FUPDATEPASSWORD, FLOCALE, FTYPE, FSTATUS, FCOMPANYOID, FSTAFF,"
				+ " FVALIDCODE) VALUES ('W8R3D_US', 'w8r3duser', 'W8R3D经办', ?, 1, 0, 0, 1, 0, 3, 'W8R3D_CO', 'W8R3D_ST', ?)",
				PasswordSecurityUtil.encrypt("w8r3duser"), Encrypt.getMD5("W8R3D_US-init"));
		ContractSupport.sql("INSERT INTO TCONTRACTSETTINGS (FOID, FSTATUS, FCOMPANYOID, FMONTHFINANCINGTERM, FFILLCYCLESTART, FFILLCYCLEEND,"
				+ " FMONTHFINANCINGREQUIREDSUBJECT) VALUES ('W8R3D_SET', 3, 'W8R3D_CO', 4, 1, 31, 1)");
		ContractSupport.sql("INSERT INTO TFINANCINGPLANTYPE (FOID, FCODE, FNAME, FLARGECLASS) VALUES ('W8R3D_T1', 'W8R3DT1', 'W8R3D办公', 3)");
		// the subject's oid has no '_': the form's subject picker cuts an oid at its first '_'
		ContractSupport.sql("INSERT INTO TCMPANDPROACCOUNTLINE (FOID, FCODE, FNAME, FSTRUID, FSTATUS, FCOMPANYOID) VALUES ('W8R3DSUBJ', 'W8R3DSJ1',"
				+ " 'W8R3D管理费', '9986', 3, 'W8R3D_CO')");
		ContractSupport.sql("INSERT INTO TMONEYNAME (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('W8R3D_MN', 'W8R3DMN1', 'W8R3D管理款项', 3, 'W8R3D_CO')");
		WebSupport.Client user = WebSupport.signIn("w8r3duser", "w8r3duser");
		as(user, "BudgetPlanMD", "create");
		as(user, "BudgetPlanMD", "createDetail", "property", "budgetPlanMDLine");
		as(user, "Prompt", "initial", "activitycode", "BudgetPlanMD", "MClassCode", "FinancingPlanType");
		as(user, "Prompt", "findByProperty", "activitycode", "BudgetPlanMD", "MClassCode", "FinancingPlanType", "property", "code", "value", "W8R3DT1",
				"relation", "type", "oprVO", "oprDetailValueObject");
		// with subjects required the line needs its money name (the form's own check)
		as(user, "Prompt", "initial", "activitycode", "BudgetPlanMD", "MClassCode", "MoneyName");
		as(user, "Prompt", "findByProperty", "activitycode", "BudgetPlanMD", "MClassCode", "MoneyName", "property", "code", "value", "W8R3DMN1",
				"relation", "moneyName", "oprVO", "oprDetailValueObject");
		// the subject picked in the line's form becomes a row of the line's subject grid
		as(user, "BudgetPlanMD", "intoSubjectByOid", "isAjaxEvent", "true", "rows", "[{\"oid\":\"W8R3DSUBJ\"}]");
		as(user, "BudgetPlanMD", "getJqGridModel", "isAjaxEvent", "true", "tagParams",
				"{\"property\":\"budgetPlanMDLine.budgetPlanSubjectLine\",\"edit\":true,\"readOnly\":false}");
		JSONArray subjects = JSONObject.fromObject(as(user, "BudgetPlanMD", "getJqGridData", "isAjaxEvent", "true", "property",
				"budgetPlanMDLine.budgetPlanSubjectLine")).getJSONArray("rows");
		assertEquals(subjects.toString(), 1, subjects.size());
		subjects.getJSONObject(0).put("amount", "25000");
		assertEquals(null, error(as(user, "BudgetPlanMD", "saveDetail", "property", "budgetPlanMDLine", "model.oprDetailValueObject.money", "25000",
				"model.oprDetailValueObject.remark", "W8R3D管理款", "JsonDataSrc_budgetPlanMDLine.budgetPlanSubjectLine", subjects.toString())));
		as(user, "BudgetPlanMD", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"budgetPlanMDLine\",\"edit\":true,\"readOnly\":false}");
		JSONArray rows = JSONObject.fromObject(as(user, "BudgetPlanMD", "getJqGridData", "isAjaxEvent", "true", "property", "budgetPlanMDLine"))
				.getJSONArray("rows");
		assertEquals(null, error(as(user, "BudgetPlanMD", "save", "model.oprValueObject.voucherID", "W8R3D-MD1", "JsonDataSrc_budgetPlanMDLine", rows.toString())));
		assertEquals(Arrays.asList("W8R3DSUBJ", 25000, "W8R3D_MN"), row("select s.FCOMPANYSUBJECT, CAST(s.FAMOUNT AS INT), l.FMONEYNAME from TBUDGETPLANSUBJECTLINE s"
				+ " join TBUDGETPLANMDLINE l on l.FOID = s.FPARENT join TBUDGETPLANMD p on p.FOID = l.FPARENT where p.FVOUCHERID = 'W8R3D-MD1'"));
	}

	/**
	 * A company's month plan of a company of its own that requires subjects (W8R3C_CO): its line (10000) holds a subject line
	 * (W8R3C管理费, 10000) listed in the line's subject grid; the subject's amount is set to 7000 there, the line saved with that
	 * grid's rows, then the plan; before, the subject grid had no column (no sub-class item of budgetPlanMCSubjectLine), so its
	 * rows had no oid and the amount entered there never reached the subject line.
	 */
	@Test
	public void companyPlanSubjectKeptThroughItsGrid() throws Throwable {
		ContractSupport.admin();
		int year = Calendar.getInstance().get(Calendar.YEAR);
		ContractSupport.sql("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID, FGROUP) VALUES ('W8R3C_CO', 'W8R3C_CO',"
				+ " 'W8R3C计划公司', '9987', 1, 0, 3, 'W8R3C_CO', 1), ('W8R3C_DP', 'W8R3CDP', 'W8R3C计划部', '99870001', 2, 1, 3, 'W8R3C_CO', 0)");
		ContractSupport.sql("INSERT INTO TSYSCORESTAFF (TOID, TCODE, TNAME, TDEPARTMENTOID, TSTATUS, TCOMPANYOID) VALUES ('W8R3C_ST', 'W8R3CS1', 'W8R3C经办',"
				+ " 'W8R3C_DP', 3, 'W8R3C_CO')");
		ContractSupport.sql("INSERT INTO TUSER (FOID, FCODE, FNAME, FPASSWORD, FADMIN, FFORBID, FUPDATEPASSWORD, FLOCALE, FTYPE, FSTATUS, FCOMPANYOID, FSTAFF,"
				+ " FVALIDCODE) VALUES ('W8R3C_US', 'w8r3cuser', 'W8R3C经办', ?, 1, 0, 0, 1, 0, 3, 'W8R3C_CO', 'W8R3C_ST', ?)",
				PasswordSecurityUtil.encrypt("w8r3cuser"), Encrypt.getMD5("W8R3C_US-init"));
		ContractSupport.sql("INSERT INTO TCONTRACTSETTINGS (FOID, FSTATUS, FCOMPANYOID, FMONTHFINANCINGTERM, FFILLCYCLESTART, FFILLCYCLEEND,"
				+ " FMONTHFINANCINGREQUIREDSUBJECT) VALUES ('W8R3C_SET', 3, 'W8R3C_CO', 4, 1, 31, 1)");
		ContractSupport.sql("INSERT INTO TFINANCINGPLANTYPE (FOID, FCODE, FNAME, FLARGECLASS) VALUES ('W8R3C_T1', 'W8R3CT1', 'W8R3C办公', 3)");
		ContractSupport.sql("INSERT INTO TCMPANDPROACCOUNTLINE (FOID, FCODE, FNAME, FSTRUID, FSTATUS, FCOMPANYOID) VALUES ('W8R3CSUBJ', 'W8R3CSJ1',"
				+ " 'W8R3C管理费', '9987', 3, 'W8R3C_CO')");
		ContractSupport.sql("INSERT INTO TBUDGETPLANMC (FOID, FSTATUS, FCOMPANYOID, FVOUCHERID, FYEAR, FMONTH) VALUES ('W8R3C_M1', 3, 'W8R3C_CO',"
				+ " 'W8R3C-MC1', ?, 6)", year);
		ContractSupport.sql("INSERT INTO TBUDGETPLANMCLINE (FOID, FPARENT, FINDEX, FTYPE, FPLANDEPART, FREMARK, FMONEY, FREVIEWMONEY, FAPPMONEY, FCONTRACTMONEY,"
				+ " FSETTLEMENTMONEY, FAPPRATIO, FBUDGETY, FAPPBUDGETY, FUNAPPBUDGETY, FNONAPPMONEY, FMONBALANCE, FUSINGMONEY, FUSINGMONEYI, FUSINGMONEYV,"
				+ " FSUBJECTC) VALUES ('W8R3C_L1', 'W8R3C_M1', 1, 'W8R3C_T1', 'W8R3C_DP', 'W8R3C进度款', 10000, 10000, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 'W8R3CSUBJ')");
		ContractSupport.sql("INSERT INTO TBUDGETPLANMCSUBJECTLINE (FOID, FPARENT, FINDEX, FCOMPANYSUBJECT, FAMOUNT, FSTATUS, FCOMPANYOID) VALUES ('W8R3C_S1',"
				+ " 'W8R3C_L1', 1, 'W8R3CSUBJ', 10000, 3, 'W8R3C_CO')");
		WebSupport.Client user = WebSupport.signIn("w8r3cuser", "w8r3cuser");
		as(user, "BudgetPlanMC", "modify", "oid", "W8R3C_M1");
		as(user, "BudgetPlanMC", "modifyDetail", "property", "budgetPlanMCLine", "oid", "W8R3C_L1");
		as(user, "BudgetPlanMC", "getJqGridModel", "isAjaxEvent", "true", "tagParams",
				"{\"property\":\"budgetPlanMCLine.budgetPlanMCSubjectLine\",\"edit\":true,\"readOnly\":false}");
		JSONArray subjects = JSONObject.fromObject(as(user, "BudgetPlanMC", "getJqGridData", "isAjaxEvent", "true", "property",
				"budgetPlanMCLine.budgetPlanMCSubjectLine")).getJSONArray("rows");
		assertEquals(subjects.toString(), 1, subjects.size());
		subjects.getJSONObject(0).put("amount", "7000");
		assertEquals(null, error(as(user, "BudgetPlanMC", "saveDetail", "property", "budgetPlanMCLine", "model.oprDetailValueObject.money", "10000",
				"JsonDataSrc_budgetPlanMCLine.budgetPlanMCSubjectLine", subjects.toString())));
		as(user, "BudgetPlanMC", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"budgetPlanMCLine\",\"edit\":true,\"readOnly\":false}");
		JSONArray rows = JSONObject.fromObject(as(user, "BudgetPlanMC", "getJqGridData", "isAjaxEvent", "true", "property", "budgetPlanMCLine"))
				.getJSONArray("rows");
		assertEquals(null, error(as(user, "BudgetPlanMC", "save", "JsonDataSrc_budgetPlanMCLine", rows.toString())));
		assertEquals(Arrays.asList("W8R3CSUBJ", 7000), row("select FCOMPANYSUBJECT, CAST(FAMOUNT AS INT) from TBUDGETPLANMCSUBJECTLINE where FPARENT = 'W8R3C_L1'"));
	}

	/**
	 * A company's month plan of a company of its own that requires subjects (W8R3V_CO) verified on its screen: its line (10000)
	 * holds a subject line (W8R3V管理费, 10000) listed in the line's subject grid; the subject's amount is set to 7000 there, the
	 * line saved with that grid's rows, then the plan (budgetPlanMC_save); before, the subject grid had no column (no sub-class
	 * item of budgetPlanMCSubjectLine in the screen's UIs), so its rows had no oid and the amount entered there never reached the
	 * subject line (it kept 10000).
	 */
	@Test
	public void verifiedPlanSubjectKeptThroughItsGrid() throws Throwable {
		ContractSupport.admin();
		int year = Calendar.getInstance().get(Calendar.YEAR);
		ContractSupport.sql("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID, FGROUP) VALUES ('W8R3V_CO', 'W8R3V_CO',"
				+ " 'W8R3V计划公司', '9988', 1, 0, 3, 'W8R3V_CO', 1), ('W8R3V_DP', 'W8R3VDP', 'W8R3V计划部', '99880001', 2, 1, 3, 'W8R3V_CO', 0)");
		ContractSupport.sql("INSERT INTO TSYSCORESTAFF (TOID, TCODE, TNAME, TDEPARTMENTOID, TSTATUS, TCOMPANYOID) VALUES ('W8R3V_ST', 'W8R3VS1', 'W8R3V经办',"
				+ " 'W8R3V_DP', 3, 'W8R3V_CO')");
		ContractSupport.sql("INSERT INTO TUSER (FOID, FCODE, FNAME, FPASSWORD, FADMIN, FFORBID, FUPDATEPASSWORD, FLOCALE, FTYPE, FSTATUS, FCOMPANYOID, FSTAFF,"
				+ " FVALIDCODE) VALUES ('W8R3V_US', 'w8r3vuser', 'W8R3V经办', ?, 1, 0, 0, 1, 0, 3, 'W8R3V_CO', 'W8R3V_ST', ?)",
				PasswordSecurityUtil.encrypt("w8r3vuser"), Encrypt.getMD5("W8R3V_US-init"));
		ContractSupport.sql("INSERT INTO TCONTRACTSETTINGS (FOID, FSTATUS, FCOMPANYOID, FMONTHFINANCINGTERM, FFILLCYCLESTART, FFILLCYCLEEND,"
				+ " FMONTHFINANCINGREQUIREDSUBJECT) VALUES ('W8R3V_SET', 3, 'W8R3V_CO', 4, 1, 31, 1)");
		ContractSupport.sql("INSERT INTO TFINANCINGPLANTYPE (FOID, FCODE, FNAME, FLARGECLASS) VALUES ('W8R3V_T1', 'W8R3VT1', 'W8R3V办公', 3)");
		ContractSupport.sql("INSERT INTO TCMPANDPROACCOUNTLINE (FOID, FCODE, FNAME, FSTRUID, FSTATUS, FCOMPANYOID) VALUES ('W8R3VSUBJ', 'W8R3VSJ1',"
				+ " 'W8R3V管理费', '9988', 3, 'W8R3V_CO')");
		ContractSupport.sql("INSERT INTO TBUDGETPLANMC (FOID, FSTATUS, FCOMPANYOID, FVOUCHERID, FYEAR, FMONTH) VALUES ('W8R3V_M1', 3, 'W8R3V_CO',"
				+ " 'W8R3V-MC1', ?, 6)", year);
		ContractSupport.sql("INSERT INTO TBUDGETPLANMCLINE (FOID, FPARENT, FINDEX, FTYPE, FPLANDEPART, FREMARK, FMONEY, FREVIEWMONEY, FAPPMONEY, FCONTRACTMONEY,"
				+ " FSETTLEMENTMONEY, FAPPRATIO, FBUDGETY, FAPPBUDGETY, FUNAPPBUDGETY, FNONAPPMONEY, FMONBALANCE, FUSINGMONEY, FUSINGMONEYI, FUSINGMONEYV,"
				+ " FSUBJECTC) VALUES ('W8R3V_L1', 'W8R3V_M1', 1, 'W8R3V_T1', 'W8R3V_DP', 'W8R3V进度款', 10000, 10000, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 'W8R3VSUBJ')");
		ContractSupport.sql("INSERT INTO TBUDGETPLANMCSUBJECTLINE (FOID, FPARENT, FINDEX, FCOMPANYSUBJECT, FAMOUNT, FSTATUS, FCOMPANYOID) VALUES ('W8R3V_S1',"
				+ " 'W8R3V_L1', 1, 'W8R3VSUBJ', 10000, 3, 'W8R3V_CO')");
		WebSupport.Client user = WebSupport.signIn("w8r3vuser", "w8r3vuser");
		as(user, "MonthBudgetPlanVerify", "modify", "oid", "W8R3V_M1");
		as(user, "MonthBudgetPlanVerify", "modifyDetail", "property", "budgetPlanMCLine", "oid", "W8R3V_L1");
		as(user, "MonthBudgetPlanVerify", "getJqGridModel", "isAjaxEvent", "true", "tagParams",
				"{\"property\":\"budgetPlanMCLine.budgetPlanMCSubjectLine\",\"edit\":true,\"readOnly\":false}");
		JSONArray subjects = JSONObject.fromObject(as(user, "MonthBudgetPlanVerify", "getJqGridData", "isAjaxEvent", "true", "property",
				"budgetPlanMCLine.budgetPlanMCSubjectLine")).getJSONArray("rows");
		assertEquals(subjects.toString(), 1, subjects.size());
		subjects.getJSONObject(0).put("amount", "7000");
		assertEquals(null, error(as(user, "MonthBudgetPlanVerify", "saveDetail", "property", "budgetPlanMCLine", "model.oprDetailValueObject.money", "10000",
				"JsonDataSrc_budgetPlanMCLine.budgetPlanMCSubjectLine", subjects.toString())));
		as(user, "MonthBudgetPlanVerify", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"budgetPlanMCLine\",\"edit\":true,\"readOnly\":false}");
		JSONArray rows = JSONObject.fromObject(as(user, "MonthBudgetPlanVerify", "getJqGridData", "isAjaxEvent", "true", "property", "budgetPlanMCLine"))
				.getJSONArray("rows");
		assertEquals(null, error(as(user, "MonthBudgetPlanVerify", "budgetPlanMC_save", "JsonDataSrc_budgetPlanMCLine", rows.toString())));
		assertEquals(Arrays.asList("W8R3VSUBJ", 7000), row("select FCOMPANYSUBJECT, CAST(FAMOUNT AS INT) from TBUDGETPLANMCSUBJECTLINE where FPARENT = 'W8R3V_L1'"));
	}

	/**
	 * The usage of an annual fund plan's line of a budget-controlled subject (W110CY管理费) of a company of its own: last year's,
	 * the applications made on last year's plan line of that subject (3000); this year's, those made on the line itself (1000).
	 */
	@Test
	public void lastYearUsageOfABudgetControlledSubject() throws Throwable {
		ContractSupport.admin();
		int year = Calendar.getInstance().get(Calendar.YEAR);
		ContractSupport.sql("INSERT INTO TCONTRACTYEARFINANCING (FOID, FSTATUS, FCOMPANYOID, FVOUCHERID, FYEAR) VALUES ('W110CY_N0', 3, 'W110CY_CO', 'W110CY-ND0', ?),"
				+ " ('W110CY_N1', 3, 'W110CY_CO', 'W110CY-ND1', ?)", year - 1, year);
		ContractSupport.sql("INSERT INTO TCONTRACTYEARFINANCINGLINE (FOID, FPARENT, FINDEX, FSUBJECTC, FMONEY) VALUES ('W110CY_L0', 'W110CY_N0', 1, 'W110CYSUBJ',"
				+ " 50000), ('W110CY_L1', 'W110CY_N1', 1, 'W110CYSUBJ', 60000)");
		try {
			ContractSupport.sql("INSERT INTO TSTAFFAPPLY (FOID, FVOUCHERID, FSTATUS, FCOMPANYOID) VALUES ('W110CY_A0', 'W110CY-QK0', 3, 'W110CY_CO'),"
					+ " ('W110CY_A1', 'W110CY-QK1', 3, 'W110CY_CO')");
			ContractSupport.sql("INSERT INTO TSTAFFAPPLYLINE (FOID, FPARENT, FAPPLYAMOUNT, FCONTRACTYEARFINANCINGLINEOID) VALUES ('W110CY_AL0', 'W110CY_A0', 3000,"
					+ " 'W110CY_L0'), ('W110CY_AL1', 'W110CY_A1', 1000, 'W110CY_L1')");
			// the line as the plan's grid holds it
			CompanyVO company = new CompanyVO();
			company.setOid("W110CY_CO");
			ContractYearFinancingVO plan = new ContractYearFinancingVO();
			plan.setOid("W110CY_N1");
			plan.setYear(year);
			plan.setCompany(company);
			CmpAndProAccountLineVO subject = new CmpAndProAccountLineVO();
			subject.setOid("W110CYSUBJ");
			subject.setBudgetControl((short) 1);
			ContractYearFinancingLineVO line = new ContractYearFinancingLineVO();
			line.setOid("W110CY_L1");
			line.setParent(plan);
			line.setSubjectC(subject);
			ContractYearFinancingDomain domain = (ContractYearFinancingDomain) StartSupport.bean("contractYearFinancingDomain");
			BigDecimal used = domain.getMoneyUsingSumValue(line, 1);
			assertEquals(String.valueOf(used), 0, new BigDecimal("1000").compareTo(used));
			BigDecimal usedLast = domain.getMoneyUsingSumValue(line, 2);
			assertEquals(String.valueOf(usedLast), 0, new BigDecimal("3000").compareTo(usedLast));
		} finally {
			ContractSupport.sql("DELETE FROM TSTAFFAPPLYLINE WHERE FOID IN ('W110CY_AL0', 'W110CY_AL1')");
			ContractSupport.sql("DELETE FROM TSTAFFAPPLY WHERE FOID IN ('W110CY_A0', 'W110CY_A1')");
		}
	}

	/** An operation of a screen posted multipart by the user's client, as its page posts it. */
	private static String as(WebSupport.Client user, String action, String operation, String... more) throws Throwable {
		Map<String, String> p = new LinkedHashMap<String, String>();
		p.put("operation", operation);
		p.put("activitycode", action);
		for (int i = 0; i < more.length; i += 2) {
			p.put(more[i], more[i + 1]);
		}
		return WebSupport.upload(user, "/" + action + ".action", p, null, null, null).body;
	}
}
