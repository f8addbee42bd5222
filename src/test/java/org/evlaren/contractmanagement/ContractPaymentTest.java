package org.evlaren.contractmanagement;

import static org.evlaren.contractmanagement.ContractSupport.contract;
import static org.evlaren.contractmanagement.ContractSupport.error;
import static org.evlaren.contractmanagement.ContractSupport.multipart;
import static org.evlaren.contractmanagement.ContractSupport.op;
import static org.evlaren.contractmanagement.ContractSupport.pick;
import static org.evlaren.contractmanagement.ContractSupport.row;
import static org.evlaren.contractmanagement.ContractSupport.save;
import static org.evlaren.contractmanagement.ContractSupport.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;


import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.evlaren.common.util.PasswordSecurityUtil;
import org.evlaren.messagecenter.MessageEngineFactory;
import org.evlaren.messagecenter.engine.finance.FinanceEngine;
import org.evlaren.messagecenter.engine.fushikang.Engine;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.start.WebSupport;
import org.evlaren.system.Screens;
import org.evlaren.system.prtmodelmanage.PrintTemplateTest;
import org.evlaren.web.utils.Encrypt;
import org.junit.Test;

/**
 * A payment plan of a contract (money name from its screen) written to the payables book and
 * paid by a payment that takes it off the plan; the contract's stamp tax, schedule amounts,
 * non-contract payments and offset payments; the plan's payable posted to the vendor finance service
 * (its stand-in on this machine) and posted again under the same bill.
 */
public class ContractPaymentTest {

	private static String plan(String contract, String fundName, String voucherID, String amount) throws Throwable {
		op("A_ContractPaymentPlan", "create");
		pick("A_ContractPaymentPlan", "Contract", "contract", contract);
		if (fundName != null) {
			pick("A_ContractPaymentPlan", "MoneyName", "fundName", fundName);
		}
		return save("A_ContractPaymentPlan", "voucherID", voucherID, "title", voucherID, "paymentPlanOAmount", amount, "costCode", "D01");
	}

	private static int compare(String amount, Object value) {
		return new BigDecimal(amount).compareTo((BigDecimal) value);
	}

	@Test
	public void planPaidStampedAndPostedToFinance() throws Throwable {
		String contract = contract("HT-P1", "消防工程合同", "100000");
		op("MoneyName", "create");
		assertEquals(null, save("MoneyName", "code", "K01", "name", "进度款", "inExpenseProperty", "1"));
		String progress = (String) row("select FOID from TMONEYNAME where FCODE = 'K01'").get(0);
		assertEquals("请选择款项名称！", plan(contract, null, "FK-P0", "1000"));
		assertEquals(null, plan(contract, progress, "FK-P1", "30000"));
		String plan = (String) row("select FOID from TCONTRACTPAYMENTPLANV where FVOUCHERID = 'FK-P1'").get(0);
		assertEquals(Arrays.asList("FK-P1", "进度款", 1), row("select planId, fundName, inExpenseProperty from VIEW_CONTRACTPAYMENTINFO where planOid = ?", plan));
		assertEquals(0, compare("30000", row("select FSHOULDPAYMENT from TSERVICECOMEGOBOOK where FMCLASSNAMEOID = ? and ENTITYOID = ?", plan,
				ContractSupport.SUPPLIER).get(0)));

		// paid: the payment's line takes the amount off the plan
		op("A_ContractPayment", "create");
		pick("A_ContractPayment", "Contract", "contract", contract);
		assertEquals(null, error(op("A_ContractPayment", "save", "model.oprValueObject.voucherID", "ZF-P1", "model.oprValueObject.exchangeRate", "1",
				"model.oprValueObject.paymentOAmount", "30000", "currentPaid" + plan, "30000")));
		assertEquals(0, compare("30000", row("select l.FPAYMENTOAMOUNT from TCONTRACTPAYMENTLINE l join TCONTRACTPAYMENTV p on p.FOID = l.FPARENT"
				+ " where p.FVOUCHERID = 'ZF-P1' and l.FPAYMENTPLANV = ?", plan).get(0)));
		assertEquals(0, compare("30000", row("select FPAIDUPOAMOUNT from TCONTRACTPAYMENTPLANV where FOID = ?", plan).get(0)));

		// stamp tax at the rate entered on the contract's total
		op("A_ContractStampTax", "stamp", "oid", contract);
		assertEquals(null, error(op("A_ContractStampTax", "stampSave", "model.oprValueObject.stampTaxRate", "0.0003",
				"model.oprValueObject.stampTaxDate", "2026-12-10")));
		assertEquals(Arrays.asList(2, "合同管理员"), row("select FSTAMPTAXSTATUS, FSTAMPTAXHANDLER from TCONTRACT where FOID = ?", contract));
		assertEquals(0, compare("30", row("select FSTAMPTAXAMOUNT from TCONTRACT where FOID = ?", contract).get(0)));
		// a selection whose first contract is not stamped yet, the other one already is
		String other = contract("HT-P1B", "消防工程二标段合同", "50000");
		assertEquals("该合同已贴花，无法重复贴花！！", error(op("A_ContractStampTax", "stamp", "oid", other + "," + contract)));

		op("A_ContractScheduleAmount", "create");
		pick("A_ContractScheduleAmount", "Contract", "contract", contract);
		assertEquals(null, save("A_ContractScheduleAmount", "voucherID", "JDK-P1"));
		op("OffsetPaymentApply", "create");
		pick("OffsetPaymentApply", "ProviderDirectory", "offsetSupplier", ContractSupport.SUPPLIER);
		assertEquals(null, save("OffsetPaymentApply", "voucherID", "DX-P1", "offsetName", "以房抵款", "offsetMoney", "0"));
		op("A_NonContractPayment", "create");
		assertEquals(null, save("A_NonContractPayment", "voucherID", "FHTZF-P1"));
		assertEquals(Arrays.asList(3, ContractSupport.SUPPLIER, 3), Arrays.asList(row("select FSTATUS from TCONTRACTSCHEDULEAMOUNTV where FCONTRACT = ?",
				contract).get(0), row("select FOFFSETSUPPLIER from TOFFSETPAYMENTAPPLY where FVOUCHERID = 'DX-P1'").get(0),
				row("select FSTATUS from TNONCONTRACTPAYMENT where FVOUCHERID = 'FHTZF-P1'").get(0)));

		postedToFinance(plan);
	}

	/** A payment plan of a contract in a foreign currency keeps its natural amount at the contract's exchange rate. */
	@Test
	public void foreignCurrencyPlanSavedAtTheContractsRate() throws Throwable {
		String contract = contract("HT-G2C1", "G2美元合同", "100000");
		sql("INSERT INTO TCURRENCY (FOID, FCODE, FNAME, FNATURAL, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, 0, 3, ?)", "CUR_G2USD", "G2USD", "美元",
				"_DefaultCompanyOId");
		sql("UPDATE TCONTRACT SET FCURRENCY = ?, FEXCHANGERATE = 7 WHERE FOID = ?", "CUR_G2USD", contract);
		op("MoneyName", "create");
		assertEquals(null, save("MoneyName", "code", "G2C01", "name", "G2预付款", "inExpenseProperty", "1"));
		assertEquals(null, plan(contract, (String) row("select FOID from TMONEYNAME where FCODE = 'G2C01'").get(0), "FK-G2C1", "1000"));
		assertEquals(0, compare("7000", row("select FPAYMENTPLANNAMOUNT from TCONTRACTPAYMENTPLANV where FVOUCHERID = 'FK-G2C1'").get(0)));
	}

	/** A charge of the contract taken into a payment plan of it (intoContractCharge) may no longer be voided (A_ContractCharge canCancel). */
	@Test
	public void chargeTakenIntoAPlanIsNotVoided() throws Throwable {
		String contract = contract("HT-W2K1", "W2K扣款合同", "100000");
		op("A_ContractCharge", "create");
		pick("A_ContractCharge", "Contract", "contract", contract);
		pick("A_ContractCharge", "Project", "project", ContractSupport.PROJECT);
		assertEquals(null, save("A_ContractCharge", "voucherID", "KK-W2K1", "chargeMoney", "800"));
		String charge = (String) row("select FOID from TCONTRACTCHARGE where FVOUCHERID = 'KK-W2K1'").get(0);
		assertEquals("{\"returnValue\":\"\",\"errors\":[]}", op("A_ContractCharge", "canCancel", "oid", charge).trim());
		op("MoneyName", "create");
		assertEquals(null, save("MoneyName", "code", "W2K01", "name", "W2K进度款", "inExpenseProperty", "1"));
		op("A_ContractPaymentPlan", "create");
		pick("A_ContractPaymentPlan", "Contract", "contract", contract);
		pick("A_ContractPaymentPlan", "MoneyName", "fundName", (String) row("select FOID from TMONEYNAME where FCODE = 'W2K01'").get(0));
		assertEquals("{\"returnValue\":800,\"errors\":[]}", op("A_ContractPaymentPlan", "intoContractCharge", "oid", charge).trim());
		assertEquals(null, save("A_ContractPaymentPlan", "voucherID", "FK-W2K1", "title", "FK-W2K1", "paymentPlanOAmount", "30000", "costCode", "D01"));
		assertEquals("{\"returnValue\":\"该扣款已经关联合同付款申请，不允许作废，请核实！\",\"errors\":[]}",
				op("A_ContractCharge", "canCancel", "oid", charge).trim());
	}

	/** A non-contract payment takes a line for each line of the cost chosen (changeContract), also when reopened (modify loads it from the database). */
	@Test
	public void nonContractPaymentTakesTheCostLines() throws Throwable {
		op("A_NonContractPayment", "create");
		sql("INSERT INTO TNONCONTRACTCOST (FOID, FVOUCHERID, FCOSTNAME, FAMOUNT, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W3B_NCC', 'W3B-NCC1', '物业费', 900,"
				+ " ?, 3, '_DefaultCompanyOId')", ContractSupport.PROJECT);
		sql("INSERT INTO TNONCONTRACTCOSTLINE (FOID, FPARENT, FINDEX, FPAYMENTAMOUNT, FPAIDAMOUNT, FSTATUS, FCOMPANYOID) VALUES ('W3B_NCCL1', 'W3B_NCC', 1,"
				+ " 900, 0, 3, '_DefaultCompanyOId')");
		pick("A_NonContractPayment", "Project", "project", ContractSupport.PROJECT);
		pick("A_NonContractPayment", "NonContractCost", "nonContractCost", "W3B_NCC");
		assertEquals(null, error(op("A_NonContractPayment", "changeContract")));
		assertEquals(null, save("A_NonContractPayment", "voucherID", "W3B-NCP1"));
		String payment = (String) row("select FOID from TNONCONTRACTPAYMENT where FVOUCHERID = 'W3B-NCP1'").get(0);
		assertEquals(Arrays.asList("W3B_NCCL1"), row("select FFOREIGN from TNONCONTRACTPAYMENTLINE where FPARENT = ?", payment));
		assertEquals(null, error(op("A_NonContractPayment", "modify", "oid", payment)));
		assertEquals(null, error(op("A_NonContractPayment", "changeContract")));
	}

	/**
	 * The payment's cost field carries its field event, changeContract (a UIEvent on the field's UI item), and the
	 * generic picker: the cost chosen on the picker's page, its answer leads back to the event, and the form that comes back holds
	 * the amount set to 0 and a payment line at 0 per line of the cost.
	 */
	@Test
	public void nonContractPaymentCostPickedOnItsForm() throws Throwable {
		String form = op("A_NonContractPayment", "create");
		assertTrue(form, form.contains("o.value='changeContract';this.form.appendChild(o);if(window.evlParams)evlParams(this.form,'');this.form.submit()\" name=\"model.oprValueObject.nonContractCost.oid\""));
		sql("INSERT INTO TNONCONTRACTCOST (FOID, FVOUCHERID, FCOSTNAME, FAMOUNT, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W68_NCC', 'W68-NCC1', '保洁费', 900,"
				+ " ?, 3, '_DefaultCompanyOId')", ContractSupport.PROJECT);
		sql("INSERT INTO TNONCONTRACTCOSTLINE (FOID, FPARENT, FINDEX, FPAYMENTAMOUNT, FPAIDAMOUNT, FSTATUS, FCOMPANYOID) VALUES ('W68_NCCL1', 'W68_NCC', 1,"
				+ " 600, 0, 3, '_DefaultCompanyOId'), ('W68_NCCL2', 'W68_NCC', 2, 300, 0, 3, '_DefaultCompanyOId')");
		// the field's picker (the generic Prompt), the cost chosen there, then back to the field's event
		java.util.regex.Matcher link = java.util.regex.Pattern.compile("<a class=\"picker\" href=\"([^\"]*MClassCode=NonContractCost[^\"]*)\">").matcher(form);
		assertTrue(form, link.find());
		String list = WebSupport.get(ContractSupport.admin(), link.group(1).replace("&amp;", "&")).body;
		assertTrue(list, list.contains("value=\"select\">选择</button>") && list.contains("value=\"W68_NCC\""));
		Map<String, Object> choice = new java.util.LinkedHashMap<String, Object>();
		java.util.regex.Matcher hidden = java.util.regex.Pattern.compile("<input type=\"hidden\" name=\"(\\w+)\" value=\"([^\"]*)\"/>").matcher(list.substring(list.indexOf("class=\"rows\"")));
		while (hidden.find()) {
			choice.put(hidden.group(1), hidden.group(2).replace("&amp;", "&"));
		}
		choice.putAll(WebSupport.params("operation", "select", "oid", "W68_NCC", "oids", "W68_NCC"));
		WebSupport.Response chosen = WebSupport.post(ContractSupport.admin(), "/Prompt.action", choice);
		assertEquals(chosen.toString(), 302, chosen.status);
		String event = WebSupport.get(ContractSupport.admin(), chosen.location.substring(chosen.location.indexOf("/A_NonContractPayment.action"))).body;
		assertEquals(null, error(event));
		assertTrue(event, event.contains("name=\"model.oprValueObject.paymentAmount\" value=\"0\""));
		String lines = op("A_NonContractPayment", "initialDetail", "property", "nonContractPaymentLine");
		assertTrue(lines, lines.contains("W68_NCCL1") && lines.contains("W68_NCCL2"));
	}

	/**
	 * A non-contract payment printed through its print model (printModel): the Word file's texts named in printdefine.properties
	 * replaced by the payment's and its cost's values, the cost's audit opinions added as rows of its first table.
	 */
	@Test
	public void nonContractPaymentPrintedThroughItsTemplate() throws Throwable {
		op("A_NonContractPayment", "create");
		sql("INSERT INTO TNONCONTRACTCOST (FOID, FVOUCHERID, FCOSTNAME, FAMOUNT, FPROJECT, FHANDLER, FHANDERDEPART, FSTATUS, FCOMPANYOID) VALUES"
				+ " ('W8G_NCC', 'W8G-NCC1', '广告费', 500, ?, '王经办', 'DEPT_COST', 3, '_DefaultCompanyOId')", ContractSupport.PROJECT);
		sql("INSERT INTO TNONCONTRACTCOSTLINE (FOID, FPARENT, FINDEX, FPAYMENTAMOUNT, FPAIDAMOUNT, FSTATUS, FCOMPANYOID) VALUES ('W8G_NCCL1', 'W8G_NCC', 1,"
				+ " 500, 0, 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TBALANCEMODE (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('W8G_BM', 'W8G-BM1', '电汇', 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TWFAUDIT (FOID, FSRCOID, FHANDLER, FRESULT, FOPINION, FVOUCHERDATE, FCREATETIME, FSTATUS, FCOMPANYOID) VALUES ('W8G_NCCA',"
				+ " 'W8G_NCC', '李审批', 1, '同意付款', '2026-12-01', '2026-12-01 10:00:00', 3, '_DefaultCompanyOId')");
		pick("A_NonContractPayment", "Project", "project", ContractSupport.PROJECT);
		pick("A_NonContractPayment", "NonContractCost", "nonContractCost", "W8G_NCC");
		assertEquals(null, error(op("A_NonContractPayment", "changeContract")));
		assertEquals(null, save("A_NonContractPayment", "voucherID", "W8G-NCP1", "paymentAmount", "500", "paymentMode.oid", "W8G_BM"));
		String payment = (String) row("select FOID from TNONCONTRACTPAYMENT where FVOUCHERID = 'W8G-NCP1'").get(0);

		XWPFDocument doc = new XWPFDocument();
		doc.createParagraph().createRun().setText("{单据号}：{费用名称} {付款金额}元，{付款方式}，{经办部门}{经办人}，{项目名称}");
		doc.createTable(1, 1).getRow(0).getCell(0).setText("审批意见");
		Object model = PrintTemplateTest.printModel(doc, "W8G-PM1", "非合同付款单", "MA_A_NonContractPayment");

		Screens.open("A_NonContractPayment");
		XWPFDocument printed = new XWPFDocument(new ByteArrayInputStream(Screens.download("A_NonContractPayment", "printModel", "modelId", model,
				"oid", payment)));
		assertEquals("W8G-NCP1：广告费 500.0000000000元，电汇，成本部王经办，" + row("select FNAME from TPROJECT where FOID = ?", ContractSupport.PROJECT).get(0),
				printed.getParagraphs().get(0).getText());
		assertEquals("2026-12-01  李审批  同意  同意付款", printed.getTables().get(0).getRow(1).getCell(0).getText());
		printed.close();
	}

	/**
	 * A plan's subject line entered in its grid as the form's grid posts it; before, the grid had no column (no sub-class
	 * item of contractPaymentPlanVSubjectLine), so the line's fields were never set.
	 */
	@Test
	public void planSubjectLineEnteredInItsGrid() throws Throwable {
		String contract = contract("W1L-HT1", "W1L科目行合同", "100000");
		op("MoneyName", "create");
		assertEquals(null, save("MoneyName", "code", "W1LK1", "name", "W1L进度款", "inExpenseProperty", "1"));
		op("A_ContractPaymentPlan", "create");
		pick("A_ContractPaymentPlan", "Contract", "contract", contract);
		pick("A_ContractPaymentPlan", "MoneyName", "fundName", (String) row("select FOID from TMONEYNAME where FCODE = 'W1LK1'").get(0));
		multipart("A_ContractPaymentPlan", "getJqGridModel", "isAjaxEvent", "true", "tagParams",
				"{\"property\":\"contractPaymentPlanVSubjectLine\",\"edit\":true,\"readOnly\":false}");
		assertEquals(null, error(multipart("A_ContractPaymentPlan", "save", "model.oprValueObject.voucherID", "W1L-FK1", "model.oprValueObject.title", "W1L-FK1",
				"model.oprValueObject.paymentPlanOAmount", "30000", "model.oprValueObject.realAmount", "30000", "model.oprValueObject.costCode", "D01",
				"JsonDataSrc_contractPaymentPlanVSubjectLine",
				"[{\"oid\":\"W1L_PSL1\",\"oprStatus\":\"-1\",\"subjectName\":\"W1L土建\",\"applyAmount\":\"30000\",\"index\":\"1\"}]")));
		List line = row("select l.FSUBJECTNAME, l.FAPPLYAMOUNT from TCONTRACTPAYMENTPLANVSUBJECTLINE l join TCONTRACTPAYMENTPLANV p on p.FOID = l.FPARENT"
				+ " where p.FVOUCHERID = 'W1L-FK1'");
		assertEquals("W1L土建", line.get(0));
		assertEquals(0, compare("30000", line.get(1)));
	}

	/**
	 * A contract's payment term entered in the registration's grid (A_ContractRegister) not paid in advance, its product line
	 * not under contract nor price checked (brand specified), and a plan's subject line entered in its grid
	 * (A_ContractPaymentPlan) not out of the contract: the flags posted "false" as the check box columns post them; before,
	 * these screens' columns were text columns (7), and the posted "false" was set through OGNL as true.
	 */
	@Test
	public void termAndSubjectLineFlagsUnsetInTheirGrids() throws Throwable {
		op("MoneyName", "create");
		assertEquals(null, save("MoneyName", "code", "W6R4DK1", "name", "W6R4D进度款", "inExpenseProperty", "1"));
		String money = (String) row("select FOID from TMONEYNAME where FCODE = 'W6R4DK1'").get(0);
		op("A_ContractRegister", "create");
		pick("A_ContractRegister", "Project", "project", ContractSupport.PROJECT);
		pick("A_ContractRegister", "ProviderDirectory", "partB", ContractSupport.SUPPLIER);
		multipart("A_ContractRegister", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"contractPaymentItems\",\"edit\":true,\"readOnly\":false}");
		multipart("A_ContractRegister", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"contractProductLine\",\"edit\":true,\"readOnly\":false}");
		assertEquals(null, error(multipart("A_ContractRegister", "save", "model.oprValueObject.voucherID", "W6R4D-HT1", "model.oprValueObject.title", "W6R4D条款合同",
				"model.oprValueObject.originalEffectiveAmount", "100000", "model.oprValueObject.originalTotalAmount", "100000",
				"model.oprValueObject.naturalEffectiveAmount", "100000", "model.oprValueObject.naturalTotalAmount", "100000", "JsonDataSrc_contractPaymentItems",
				"[{\"oid\":\"W6R4D_CPI1\",\"oprStatus\":\"-1\",\"moneyName\":\"W6R4D进度款,W6R4DK1," + money + "\",\"computationBasis\":\"1\",\"countType\":\"1\","
						+ "\"estimatePaymentAmount\":\"40000\",\"paymentPeriod\":\"1\",\"paymentDate\":\"2053-06-30\",\"buckleInAdvance\":\"false\"}]", "JsonDataSrc_contractProductLine",
				"[{\"oid\":\"W6R4D_CPL1\",\"oprStatus\":\"-1\",\"specification\":\"W6R4D规格\",\"deliveryType\":\"1\",\"count\":\"4\",\"unitPrice\":\"250\","
						+ "\"totalPrice\":\"1000\",\"index\":\"1\",\"contract\":\"false\",\"specifyBrand\":\"true\",\"checkPrice\":\"false\"}]")));
		assertEquals(Arrays.asList(Arrays.asList(money, false)), ContractSupport.rows("select i.FMONEYNAME, i.FBUCKLEINADVANCE from TCONTRACTPAYMENTITEMS i"
				+ " join TCONTRACT c on c.FOID = i.FPARENT where c.FVOUCHERID = 'W6R4D-HT1'"));
		assertEquals(Arrays.asList(Arrays.asList("W6R4D规格", false, true, false)), ContractSupport.rows("select l.FSPECIFICATION, l.FCONTRACT, l.FSPECIFYBRAND,"
				+ " l.FCHECKPRICE from TCONTRACTPRODUCTLINE l join TCONTRACT c on c.FOID = l.FPARENT where c.FVOUCHERID = 'W6R4D-HT1'"));
		String contract = contract("W6R4D-HTP", "W6R4D科目行合同", "100000");
		op("A_ContractPaymentPlan", "create");
		pick("A_ContractPaymentPlan", "Contract", "contract", contract);
		pick("A_ContractPaymentPlan", "MoneyName", "fundName", money);
		multipart("A_ContractPaymentPlan", "getJqGridModel", "isAjaxEvent", "true", "tagParams",
				"{\"property\":\"contractPaymentPlanVSubjectLine\",\"edit\":true,\"readOnly\":false}");
		assertEquals(null, error(multipart("A_ContractPaymentPlan", "save", "model.oprValueObject.voucherID", "W6R4D-FK1", "model.oprValueObject.title", "W6R4D-FK1",
				"model.oprValueObject.paymentPlanOAmount", "30000", "model.oprValueObject.realAmount", "30000", "model.oprValueObject.costCode", "D01",
				"JsonDataSrc_contractPaymentPlanVSubjectLine",
				"[{\"oid\":\"W6R4D_PSL1\",\"oprStatus\":\"-1\",\"subjectName\":\"W6R4D土建\",\"applyAmount\":\"30000\",\"index\":\"1\",\"contractOut\":\"false\"}]")));
		assertEquals(Arrays.asList(Arrays.asList("W6R4D土建", false)), ContractSupport.rows("select l.FSUBJECTNAME, l.FCONTRACTOUT from TCONTRACTPAYMENTPLANVSUBJECTLINE l"
				+ " join TCONTRACTPAYMENTPLANV p on p.FOID = l.FPARENT where p.FVOUCHERID = 'W6R4D-FK1'"));
	}

	/**
	 * A plan's invoice line entered in its grid as the form's grid posts it (the invoice's number, date and money); before,
	 * the grid had no column (no sub-class item of contractPaymentInvoiceLine), so the line's fields were never set, and
	 * with the date in a text column the date stayed unset.
	 */
	@Test
	public void planInvoiceLineEnteredInItsGrid() throws Throwable {
		String contract = contract("W3N-HTP", "W3N发票行合同", "100000");
		op("MoneyName", "create");
		assertEquals(null, save("MoneyName", "code", "W3NK1", "name", "W3N进度款", "inExpenseProperty", "1"));
		op("A_ContractPaymentPlan", "create");
		pick("A_ContractPaymentPlan", "Contract", "contract", contract);
		pick("A_ContractPaymentPlan", "MoneyName", "fundName", (String) row("select FOID from TMONEYNAME where FCODE = 'W3NK1'").get(0));
		for (String property : new String[] { "contractPaymentPlanVSubjectLine", "contractPaymentInvoiceLine" }) {
			multipart("A_ContractPaymentPlan", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"" + property + "\",\"edit\":true,\"readOnly\":false}");
		}
		assertEquals(null, error(multipart("A_ContractPaymentPlan", "save", "model.oprValueObject.voucherID", "W3N-FK1", "model.oprValueObject.title", "W3N-FK1",
				"model.oprValueObject.paymentPlanOAmount", "20000", "model.oprValueObject.realAmount", "20000", "model.oprValueObject.costCode", "D01",
				"JsonDataSrc_contractPaymentPlanVSubjectLine", "[{\"oid\":\"W3N_PSL1\",\"oprStatus\":\"-1\",\"subjectName\":\"W3N安装\",\"applyAmount\":\"20000\","
						+ "\"index\":\"1\"}]", "JsonDataSrc_contractPaymentInvoiceLine", "[{\"oid\":\"W3N_PIL1\",\"oprStatus\":\"-1\",\"billVoucherId\":\"W3N0001\","
						+ "\"billDate\":\"2051-04-15\",\"money\":\"20000\",\"index\":\"1\"}]")));
		List line = row("select l.FBILLVOUCHERID, l.FMONEY, CAST(l.FBILLDATE AS DATE) from TCONTRACTPAYMENTINVOICELINE l join TCONTRACTPAYMENTPLANV p"
				+ " on p.FOID = l.FPARENT where p.FVOUCHERID = 'W3N-FK1'");
		assertEquals("W3N0001", line.get(0));
		assertEquals(0, compare("20000", line.get(1)));
		assertEquals("2051-04-15", String.valueOf(line.get(2)));
	}

	/**
	 * A plan of a company of its own with fund-plan control on (whetherCheckFinancingV, plans of a year): the month plan's
	 * line of the contract (W8R2K1, 50000 reviewed) becomes the plan's fund-plan line when the amount is entered
	 * (paymentPlanOAmountChange), its money is set to 20000 in its grid and saved with the plan; before, the grid had no
	 * column (no sub-class item of monthBudgetPlanline), so its rows had no oid and the line never reached the save.
	 */
	@Test
	public void planMonthBudgetLineEnteredInItsGrid() throws Throwable {
		ContractSupport.admin();
		int year = java.time.LocalDate.now().getYear();
		sql("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID, FGROUP) VALUES ('W8R2_CO', 'W8R2_CO', 'W8R2资金公司', '9982', 1, 0,"
				+ " 3, 'W8R2_CO', 1), ('W8R2_DP', 'W8R2DP', 'W8R2工程部', '99820001', 2, 1, 3, 'W8R2_CO', 0)");
		sql("INSERT INTO TSYSCORESTAFF (TOID, TCODE, TNAME, TDEPARTMENTOID, TSTATUS, TCOMPANYOID) VALUES ('W8R2_ST', 'W8R2S1', 'W8R2经办', 'W8R2_DP', 3, 'W8R2_CO')");
		sql("INSERT INTO TUSER (FOID, FCODE, FNAME, FPASSWORD, FADMIN, FFORBID, FUPDATEPASSWORD, FLOCALE, FTYPE, FSTATUS, FCOMPANYOID, FSTAFF, FVALIDCODE)"
				+ " VALUES ('W8R2_US', 'w8r2user', 'W8R2经办', ?, 1, 0, 0, 1, 0, 3, 'W8R2_CO', 'W8R2_ST', ?)", PasswordSecurityUtil.encrypt("w8r2user"),
				Encrypt.getMD5("W8R2_US-init"));
		sql("INSERT INTO TCONTRACTSETTINGS (FOID, FSTATUS, FCOMPANYOID, FWHETHERCHECKFINANCINGV, FMONTHFINANCINGREQUIREDSUBJECT, FMONTHFINANCINGTERM)"
				+ " VALUES ('W8R2_SET', 3, 'W8R2_CO', 1, 0, 4)");
		sql("INSERT INTO TPROVIDERDIRECTORY (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('W8R2_SP', 'W8R2SP', 'W8R2乙方', 3, 'W8R2_CO')");
		sql("INSERT INTO TCONTRACT (FOID, FSTATUS, FCOMPANYOID, FVOUCHERID, FTITLE, FPARTB, FORIGINALEFFECTIVEAMOUNT, FORIGINALTOTALAMOUNT, FNATURALEFFECTIVEAMOUNT,"
				+ " FNATURALTOTALAMOUNT) VALUES ('W8R2_HT', 3, 'W8R2_CO', 'HT-W8R2', 'W8R2资金合同', 'W8R2_SP', 100000, 100000, 100000, 100000)");
		sql("INSERT INTO TMONEYNAME (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FINEXPENSEPROPERTY) VALUES ('W8R2_MN', 3, 'W8R2_CO', 'W8R2K1', 'W8R2进度款', 1)");
		sql("INSERT INTO TBUDGETPLANMC (FOID, FSTATUS, FCOMPANYOID, FYEAR, FMONTH) VALUES ('W8R2_M1', 3, 'W8R2_CO', ?, 6)", year);
		sql("INSERT INTO TFINANCINGPLANTYPE (FOID, FCODE, FNAME, FLARGECLASS) VALUES ('W8R2_T1', 'W8R2T1', 'W8R2工程合同', 1)");
		sql("INSERT INTO TBUDGETPLANMCLINE (FOID, FPARENT, FTYPE, FCONTRACT, FSUPPLIER, FPLANDEPART, FMONEYNAME, FMONEY, FREVIEWMONEY, FAPPMONEY, FCONTRACTMONEY,"
				+ " FSETTLEMENTMONEY, FAPPRATIO, FBUDGETY, FAPPBUDGETY, FUNAPPBUDGETY, FNONAPPMONEY, FMONBALANCE, FUSINGMONEY, FUSINGMONEYI, FUSINGMONEYV)"
				+ " VALUES ('W8R2_L1', 'W8R2_M1', 'W8R2_T1', 'W8R2_HT', 'W8R2_SP', 'W8R2_DP', 'W8R2_MN', 50000, 50000, 50000, 100000, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)");
		WebSupport.Client user = WebSupport.signIn("w8r2user", "w8r2user");
		as(user, "A_ContractPaymentPlan", "create");
		as(user, "Prompt", "initial", "MClassCode", "Contract");
		as(user, "Prompt", "findByProperty", "MClassCode", "Contract", "property", "voucherID", "value", "HT-W8R2", "relation", "contract");
		as(user, "Prompt", "initial", "MClassCode", "MoneyName");
		as(user, "Prompt", "findByProperty", "MClassCode", "MoneyName", "property", "code", "value", "W8R2K1", "relation", "fundName");
		as(user, "A_ContractPaymentPlan", "paymentPlanOAmountChange", "isAjaxEvent", "true");
		as(user, "A_ContractPaymentPlan", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"monthBudgetPlanline\",\"edit\":true,\"readOnly\":false}");
		JSONArray rows = JSONObject.fromObject(as(user, "A_ContractPaymentPlan", "getJqGridData", "isAjaxEvent", "true", "property", "monthBudgetPlanline"))
				.getJSONArray("rows");
		assertEquals(rows.toString(), 1, rows.size());
		rows.getJSONObject(0).put("money", "20000");
		assertEquals(null, error(as(user, "A_ContractPaymentPlan", "save", "model.oprValueObject.voucherID", "W8R2-FK1", "model.oprValueObject.title", "W8R2-FK1",
				"model.oprValueObject.paymentPlanOAmount", "20000", "model.oprValueObject.realAmount", "20000", "model.oprValueObject.costCode", "D01",
				"JsonDataSrc_monthBudgetPlanline", rows.toString())));
		List line = row("select l.FBUDGETPLANMCLINEOID, l.FMONEY from TMONTHBUDGETPLANLINE l join TCONTRACTPAYMENTPLANV p on p.FOID = l.FPARENT"
				+ " where p.FVOUCHERID = 'W8R2-FK1'");
		assertEquals("W8R2_L1", line.get(0));
		assertEquals(0, compare("20000", line.get(1)));
	}

	/** An operation of a screen posted multipart by the user's client, as its page posts it. */
	private static String as(WebSupport.Client user, String action, String operation, String... more) throws Throwable {
		Map<String, String> p = new java.util.LinkedHashMap<String, String>();
		p.put("operation", operation);
		p.put("activitycode", action.equals("Prompt") ? "A_ContractPaymentPlan" : action);
		for (int i = 0; i < more.length; i += 2) {
			p.put(more[i], more[i + 1]);
		}
		return WebSupport.upload(user, "/" + action + ".action", p, null, null, null).body;
	}

	/** The plan's invoice (subject 装修费, account 2202, tax 6%) posted as an AP bill, then again under its bill number. */
	private static void postedToFinance(String plan) throws Throwable {
		sql("INSERT INTO TGROUPACCOUNTLINE (FOID, FACCTCODE, FACCTNAME, FLEAF, FSTATUS) VALUES ('GA_2202', '2202', '应付装修款', 1, 3)");
		sql("INSERT INTO TCMPANDPROACCOUNTLINE (FOID, FCODE, FNAME, FSHARETYPEID, FLEAF, FSTATUS, FCOMPANYOID) VALUES"
				+ " ('CS_DECOR', '6601', '装修费', 'GA_2202', 1, 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TTAXS (FOID, FCODE, FNAME, FINCOMERATES, FSTATUS) VALUES ('TAX_6', 'VAT6', '增值税6%', 6, 3)");
		// the plan's subject and invoice lines, as its form's grids enter them
		sql("INSERT INTO TCONTRACTPAYMENTPLANVSUBJECTLINE (FOID, FPARENT, FCOMPANYSUBJECT, FTAXS, FNOTAXAMOUNT, FINPUTTAX, FAPPLYAMOUNT, FINDEX, FSTATUS,"
				+ " FCREATOR, FCOMPANYOID) VALUES ('PSL_1', ?, 'CS_DECOR', 'TAX_6', 28301.89, 1698.11, 30000, 1, 3, ?, '_DefaultCompanyOId')", plan,
				ContractSupport.USER);
		sql("INSERT INTO TCONTRACTPAYMENTINVOICELINE (FOID, FPARENT, FCOMPANYSUBJECT, FTAX, FTAXRATE, FNOTAXAMOUNT, FINPUTTAX, FMONEY, FINDEX, FSTATUS,"
				+ " FCREATOR, FCOMPANYOID) VALUES ('PIL_1', ?, 'CS_DECOR', 'TAX_6', 6, 28301.89, 1698.11, 30000, 1, 3, ?, '_DefaultCompanyOId')", plan,
				ContractSupport.USER);
		stubs.vendorfinance.VendorFinanceHost vendorService = new stubs.vendorfinance.VendorFinanceHost().start(0);
		Field cache = PropertiesUtil.class.getDeclaredField("map");
		cache.setAccessible(true);
		PropertiesUtil.getHwtwebParameter("mc.finance.enable");
		Properties hwtweb = (Properties) ((Map) cache.get(null)).get("hwtweb.properties");
		FinanceEngine engine = MessageEngineFactory.getFinanceEngine();
		Map<String, String> args = new HashMap<String, String>();
		args.put("url", vendorService.url("/webservice/vendorservice.asmx"));
		engine.setArgs(args);
		engine.setProxy(Engine.class.getName());
		hwtweb.setProperty("mc.finance.enable", "true");
		try {
			assertEquals("{\"returnValue\":\"true\",\"errors\":[]}", op("A_ContractPaymentPlan", "insertAp", "oid", plan).trim());
			String billNo = (String) row("select FCREDENTIALSCODE from TCONTRACTPAYMENTPLANV where FOID = ?", plan).get(0);
			assertEquals("{" + billNo + "=28301.89/1698.11/1}", vendorService.bills().toString().replaceAll("(\\.\\d\\d)0+", "$1"));
			assertEquals(Arrays.asList(billNo), row("select FCREDENTIALSCODE from TCONTRACTPAYMENTINVOICELINE where FOID = 'PIL_1'"));
			// posted again: the bill is taken back and booked anew under its number
			op("A_ContractPaymentPlan", "insertAp", "oid", plan);
			assertEquals("[" + billNo + "]", vendorService.bills().keySet().toString());
		} finally {
			hwtweb.setProperty("mc.finance.enable", "false");
			vendorService.stop();
		}
	}

	/** A payment plan's lines of each grid (put in by SQL): oid|a value of each. */
	private static List planLines(String plan) throws Throwable {
		return ContractSupport.rows("select FOID, FSUPPLYNAME from TSUPPLYORDER where FPARENT = ?1 union all select FOID, FREMARK from TMONTHBUDGETPLANLINE"
				+ " where FPARENT = ?1 union all select FOID, FBILLVOUCHERID from TCONTRACTPAYMENTINVOICELINE where FPARENT = ?1 order by 1", plan);
	}

	/**
	 * A payment plan's lines kept when the plan is reopened and saved as its page saves it, on the plan's screen (its supply
	 * orders) and on A_ContractPaymentPlanSuper (all four grids), a value typed in one grid stored; before, the supply orders'
	 * grid answered no rows and the plan's save dropped the order ([W6R4C_PIL1, W6R4C_PMB1] left), and A_ContractPaymentPlanSuper
	 * (its month plan line's row [{}], no rows for the others) dropped every line ([] left).
	 */
	@Test
	public void planLinesKeptWhenItsFormIsSaved() throws Throwable {
		String contract = contract("W6R4C-HTP", "W6R4C付款合同", "100000");
		op("MoneyName", "create");
		assertEquals(null, save("MoneyName", "code", "W6R4CKP", "name", "W6R4C进度款", "inExpenseProperty", "1"));
		assertEquals(null, plan(contract, (String) row("select FOID from TMONEYNAME where FCODE = 'W6R4CKP'").get(0), "W6R4C-FK1", "5000"));
		String plan = (String) row("select FOID from TCONTRACTPAYMENTPLANV where FVOUCHERID = 'W6R4C-FK1'").get(0);
		// a supply order is one of an order (deposit bill) and an application of the project
		sql("INSERT INTO TSUPPLYDEPOSITBILL (FOID, FVOUCHERID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W6R4C_SDB1', 'W6R4C-DH1', ?, 3, '_DefaultCompanyOId')",
				ContractSupport.PROJECT);
		sql("INSERT INTO TSUPPLYAPPLICATION (FOID, FVOUCHERID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W6R4C_SA1', 'W6R4C-SQ1', ?, 3, '_DefaultCompanyOId')",
				ContractSupport.PROJECT);
		sql("INSERT INTO TSUPPLYORDER (FOID, FCREATOR, FPARENT, FINDEX, FSUPPLYORDERID, FSUPPLYVOUCHERID, FSUPPLYNAME, FORDERPRICE, FSTATUS, FCOMPANYOID) VALUES"
				+ " ('W6R4C_PSO1', ?, ?, 1, 'W6R4C_SDB1', 'W6R4C_SA1', 'W6R4C钢材', 5000, 3, '_DefaultCompanyOId')", ContractSupport.USER, plan);
		sql("INSERT INTO TMONTHBUDGETPLANLINE (FOID, FCREATOR, FPARENT, FINDEX, FMONEY, FREMARK, FSTATUS, FCOMPANYOID) VALUES ('W6R4C_PMB1', ?, ?, 1, 5000, 'W6R4C月计划', 3,"
				+ " '_DefaultCompanyOId')", ContractSupport.USER, plan);
		sql("INSERT INTO TCONTRACTPAYMENTINVOICELINE (FOID, FCREATOR, FPARENT, FINDEX, FBILLVOUCHERID, FMONEY, FSTATUS, FCOMPANYOID) VALUES ('W6R4C_PIL1', ?, ?, 1, 'W6R4C-FP1',"
				+ " 5000, 3, '_DefaultCompanyOId')", ContractSupport.USER, plan);
		String grids = "monthBudgetPlanline,contractPaymentPlanVSubjectLine,contractPaymentInvoiceLine,supplyOrder";
		assertEquals(null, error(op("A_ContractPaymentPlan", "modify", "oid", plan)));
		assertEquals(null, ContractSupport.savedWithEveryGrid("A_ContractPaymentPlan", grids, "supplyOrder", "oid", "W6R4C_PSO1", "supplyName", "W6R4C型钢",
				"model.oprValueObject.voucherID", "W6R4C-FK1", "model.oprValueObject.title", "W6R4C-FK1"));
		assertEquals(Arrays.asList(Arrays.asList("W6R4C_PIL1", "W6R4C-FP1"), Arrays.asList("W6R4C_PMB1", "W6R4C月计划"), Arrays.asList("W6R4C_PSO1", "W6R4C型钢")),
				planLines(plan));
		assertEquals(null, error(op("A_ContractPaymentPlanSuper", "modify", "oid", plan)));
		assertEquals(null, ContractSupport.savedWithEveryGrid("A_ContractPaymentPlanSuper", grids, "monthBudgetPlanline", "oid", "W6R4C_PMB1", "remark",
				"W6R4C月计划S", "model.oprValueObject.voucherID", "W6R4C-FK1", "model.oprValueObject.title", "W6R4C-FK1"));
		assertEquals(Arrays.asList(Arrays.asList("W6R4C_PIL1", "W6R4C-FP1"), Arrays.asList("W6R4C_PMB1", "W6R4C月计划S"),
				Arrays.asList("W6R4C_PSO1", "W6R4C型钢")), planLines(plan));
	}

	/**
	 * A payment plan's cost accounting opened after the plan's save (afterEvent): what was paid on the plan's subject line
	 * (CostAccountingMain.isPaid, 12000 by finance payment W5R7-ZF1) is read by the service findBySQLMap with the SQL alone,
	 * bfpDao.findBySQLMap(String, Object...) with no value; before, the dispatcher matched that method only with at least one
	 * value, and the dialog answered the error page (no method findBySQLMap).
	 */
	@Test
	public void costAccountingReadsWhatThePlanPaidWithTheSqlAlone() throws Throwable {
		String contract = contract("W5R7-HTA", "W5R7核算合同", "100000");
		op("MoneyName", "create");
		assertEquals(null, save("MoneyName", "code", "W5R7K1", "name", "W5R7进度款", "inExpenseProperty", "1"));
		assertEquals(null, plan(contract, (String) row("select FOID from TMONEYNAME where FCODE = 'W5R7K1'").get(0), "W5R7-FK1", "20000"));
		String plan = (String) row("select FOID from TCONTRACTPAYMENTPLANV where FVOUCHERID = 'W5R7-FK1'").get(0);
		sql("UPDATE TCONTRACTPAYMENTPLANV SET FPAYMENTPLANDATE = '2031-05-01' WHERE FOID = ?", plan);
		// the plan's subject line as its grid saves it (with its creator)
		sql("INSERT INTO TCONTRACTPAYMENTPLANVSUBJECTLINE (FOID, FPARENT, FSUBJECTNAME, FAPPLYAMOUNT, FINDEX, FSTATUS, FCREATOR, FCOMPANYOID) VALUES ('W5R7_PSL', ?,"
				+ " 'W5R7土建', 20000, 1, 3, ?, '_DefaultCompanyOId')", plan, ContractSupport.USER);
		sql("INSERT INTO TSERVICECOMEGOBOOK (FOID, FSTATUS, FCOMPANYOID, FMCLASSNAMEOID, FMCLASSLINEOID, FSHOULDPAYMENT) VALUES ('W5R7_BK', 3, '_DefaultCompanyOId',"
				+ " ?, 'W5R7_PSL', 20000)", plan);
		sql("INSERT INTO TFINANCEPAYMAKE (FOID, FVOUCHERID, FSTATUS, FCOMPANYOID, FCURRENTACCOUNTNAME, FHANDLEDATE) VALUES ('W5R7_ZF', 'W5R7-ZF1', 3,"
				+ " '_DefaultCompanyOId', 'W5R7乙方', '2031-05-10')");
		sql("INSERT INTO TFINANCEPAYMAKELINE (FOID, FPARENT, FBOOKOID, FNOWPAYMENT, FID) VALUES ('W5R7_ZFL', 'W5R7_ZF', 'W5R7_BK', 12000, '1')");
		String dialog = op("CostAccounting", "costAccount", "activitycode", "A_ContractPaymentPlan", "oid", plan, "afterEvent", "afterEvent");
		assertEquals(null, error(dialog));
		assertTrue(dialog, dialog.contains(plan));
	}

	/**
	 * A non-contract payment printed through a print model whose text {审批情况} printdefine.properties maps to the audit
	 * (audit={审批情况}): the text is replaced by the cost's audit (date, handler, result and opinion).
	 */
	@Test
	public void nonContractPaymentPrintFillsTheAuditText() throws Throwable {
		java.nio.file.Path defines = java.nio.file.Paths.get(Thread.currentThread().getContextClassLoader().getResource("printdefine.properties").toURI());
		byte[] shipped = java.nio.file.Files.readAllBytes(defines);
		try {
			java.nio.file.Files.write(defines, (new String(shipped, "UTF-8") + "\naudit={审批情况}\n").getBytes("UTF-8"));
			op("A_NonContractPayment", "create");
			sql("INSERT INTO TNONCONTRACTCOST (FOID, FVOUCHERID, FCOSTNAME, FAMOUNT, FPROJECT, FHANDLER, FHANDERDEPART, FSTATUS, FCOMPANYOID) VALUES"
					+ " ('W110CP_NCC', 'W110CP-NCC1', '宣传费', 600, ?, '王经办', 'DEPT_COST', 3, '_DefaultCompanyOId')", ContractSupport.PROJECT);
			sql("INSERT INTO TNONCONTRACTCOSTLINE (FOID, FPARENT, FINDEX, FPAYMENTAMOUNT, FPAIDAMOUNT, FSTATUS, FCOMPANYOID) VALUES ('W110CP_NCCL1', 'W110CP_NCC', 1,"
					+ " 600, 0, 3, '_DefaultCompanyOId')");
			sql("INSERT INTO TWFAUDIT (FOID, FSRCOID, FHANDLER, FRESULT, FOPINION, FVOUCHERDATE, FCREATETIME, FSTATUS, FCOMPANYOID) VALUES ('W110CP_NCCA',"
					+ " 'W110CP_NCC', '赵审批', 1, '同意支付', '2026-12-02', '2026-12-02 10:00:00', 3, '_DefaultCompanyOId')");
			sql("INSERT INTO TBALANCEMODE (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('W110CP_BM', 'W110CP-BM1', '转账', 3, '_DefaultCompanyOId')");
			pick("A_NonContractPayment", "Project", "project", ContractSupport.PROJECT);
			pick("A_NonContractPayment", "NonContractCost", "nonContractCost", "W110CP_NCC");
			assertEquals(null, error(op("A_NonContractPayment", "changeContract")));
			assertEquals(null, save("A_NonContractPayment", "voucherID", "W110CP-NCP1", "paymentAmount", "600", "paymentMode.oid", "W110CP_BM"));
			String payment = (String) row("select FOID from TNONCONTRACTPAYMENT where FVOUCHERID = 'W110CP-NCP1'").get(0);

			XWPFDocument doc = new XWPFDocument();
			doc.createParagraph().createRun().setText("{单据号}审批：{审批情况}");
			doc.createTable(1, 1).getRow(0).getCell(0).setText("审批意见");
			Object model = PrintTemplateTest.printModel(doc, "W110CP-PM1", "非合同付款审批单", "MA_A_NonContractPayment");

			Screens.open("A_NonContractPayment");
			XWPFDocument printed = new XWPFDocument(new ByteArrayInputStream(Screens.download("A_NonContractPayment", "printModel", "modelId", model,
					"oid", payment)));
			assertEquals("W110CP-NCP1审批：2026-12-02  赵审批  同意  同意支付", printed.getParagraphs().get(0).getText());
			printed.close();
		} finally {
			java.nio.file.Files.write(defines, shipped);
		}
	}
}
