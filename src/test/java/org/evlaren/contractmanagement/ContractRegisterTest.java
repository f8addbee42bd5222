package org.evlaren.contractmanagement;

import static org.evlaren.contractmanagement.ContractSupport.contract;
import static org.evlaren.contractmanagement.ContractSupport.error;
import static org.evlaren.contractmanagement.ContractSupport.multipart;
import static org.evlaren.contractmanagement.ContractSupport.op;
import static org.evlaren.contractmanagement.ContractSupport.pick;
import static org.evlaren.contractmanagement.ContractSupport.row;
import static org.evlaren.contractmanagement.ContractSupport.rows;
import static org.evlaren.contractmanagement.ContractSupport.save;
import static org.evlaren.contractmanagement.ContractSupport.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import net.sf.json.JSONObject;

/**
 * Contracts registered on their screen; a contract authorised to another user leaves the
 * lists of the signed-in user but stays on the screens that show every contract (query,
 * authorisation) with the names it is granted to; the dossier, templates and non-contract costs kept.
 */
public class ContractRegisterTest {

	@Test
	public void contractsRegisteredAuthorisedAndFiled() throws Throwable {
		String civil = contract("HT-R1", "土建总包合同", "100000");
		String garden = contract("HT-R2", "园林绿化合同", "20000");
		assertEquals(Arrays.asList("土建总包合同", 3, "PROJECT_BJ1", "DEPT_COST", "STAFF_HT"),
				row("select FTITLE, FSTATUS, FPROJECT, FDUTYDEPARTMENT, FGESTOR from TCONTRACT where FOID = ?", civil));
		// the voucher id is the contract's key
		op("A_ContractRegister", "create");
		pick("A_ContractRegister", "Project", "project", ContractSupport.PROJECT);
		assertEquals("合同的单据号为逻辑键,不能重复！", save("A_ContractRegister", "voucherID", "HT-R1", "title", "重复合同"));

		sql("INSERT INTO TUSER (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('USER_LI', 'li', '李审计', 3, '_DefaultCompanyOId')");
		op("A_ContractAuthorize", "initial");
		op("A_ContractAuthorize", "saveAuthorize", "oid", garden, "authorizeType", "5", "selectedUser", "USER_LI");
		assertEquals(Arrays.asList(true, 5), row("select c.FISAUTHORIZE, a.FAUTHORIZATIONTYPE from TCONTRACTAUTHORIZATION a"
				+ " join TCONTRACT c on c.FOID = a.FCONTRACT where c.FOID = ?", garden));
		// the lists in one page (the suite's other contracts come before these)
		String mine = op("A_ContractRegister", "initial", "pageSize", "1000");
		assertTrue(mine, mine.contains("HT-R1"));
		assertFalse(mine, mine.contains("HT-R2"));
		assertTrue(op("A_MyInputContracts", "initial", "pageSize", "1000").contains("HT-R1"));
		String all = op("A_ContractQuery", "initial", "pageSize", "1000");
		assertTrue(all, all.contains("HT-R1") && all.contains("HT-R2") && all.contains("李审计"));

		// filed in the dossier
		op("ContractDossier", "modify", "oid", civil);
		assertEquals(null, ContractSupport.error(op("ContractDossier", "save")));
		assertEquals(Arrays.asList(true), row("select FWHETHERDOSSIER from TCONTRACT where FOID = ?", civil));
		assertTrue(op("ContractSignet", "showPrint", "oid", civil).contains("土建总包合同"));

		op("A_ContractTemplates", "create");
		assertEquals(null, save("A_ContractTemplates", "voucherID", "MB01", "name", "施工合同范本"));
		op("A_NonContractRegister", "create");
		assertEquals(null, save("A_NonContractRegister", "voucherID", "FHT-01", "costName", "办公用品", "amount", "1200"));
		assertEquals(Arrays.asList(Arrays.asList("MB01", "施工合同范本", 3), Arrays.asList("FHT-01", "办公用品", 3)),
				rows("select FVOUCHERID, FNAME, FSTATUS from TCONTRACTTEMPLATES where FVOUCHERID = 'MB01' union all select FVOUCHERID, FCOSTNAME, FSTATUS"
						+ " from TNONCONTRACTCOST where FVOUCHERID = 'FHT-01'"));
	}

	/**
	 * A contract's payment term entered in its grid as the form's grid posts it (the money name chosen in the column's
	 * picker, the payment date in its date column); before, the grid had no column (no sub-class item of contractPaymentItems)
	 * and the save refused the term (付款条款的款项名称不能为空), and with the date in a text column the date stayed unset.
	 */
	@Test
	public void paymentTermEnteredInItsGrid() throws Throwable {
		op("MoneyName", "create");
		assertEquals(null, save("MoneyName", "code", "W1JK1", "name", "W1J进度付款", "inExpenseProperty", "102"));
		String money = (String) row("select FOID from TMONEYNAME where FCODE = 'W1JK1'").get(0);
		op("A_ContractRegister", "create");
		pick("A_ContractRegister", "Project", "project", ContractSupport.PROJECT);
		pick("A_ContractRegister", "ProviderDirectory", "partB", ContractSupport.SUPPLIER);
		multipart("A_ContractRegister", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"contractPaymentItems\",\"edit\":true,\"readOnly\":false}");
		op("A_ContractRegister", "parsePromptData", "isUiEvent", "true", "oid", money, "comProperty", "moneyName");
		assertEquals(null, error(multipart("A_ContractRegister", "save", "model.oprValueObject.voucherID", "W1J-HT1", "model.oprValueObject.title", "W1J付款条款合同",
				"model.oprValueObject.originalEffectiveAmount", "100000", "model.oprValueObject.originalTotalAmount", "100000",
				"model.oprValueObject.naturalEffectiveAmount", "100000", "model.oprValueObject.naturalTotalAmount", "100000", "JsonDataSrc_contractPaymentItems",
				"[{\"oid\":\"W1J_CPI1\",\"oprStatus\":\"-1\",\"moneyName\":\"W1J进度付款,W1JK1," + money + "\",\"computationBasis\":\"1\",\"countType\":\"1\","
						+ "\"estimatePaymentAmount\":\"40000\",\"paymentPeriod\":\"1\",\"paymentDate\":\"2053-06-30\"}]")));
		List term = row("select i.FMONEYNAME, i.FCOMPUTATIONBASIS, i.FESTIMATEPAYMENTAMOUNT, CAST(i.FPAYMENTDATE AS DATE) from TCONTRACTPAYMENTITEMS i"
				+ " join TCONTRACT c on c.FOID = i.FPARENT where c.FVOUCHERID = 'W1J-HT1'");
		assertEquals(Arrays.asList(money, 1), term.subList(0, 2));
		assertEquals(0, new BigDecimal("40000").compareTo((BigDecimal) term.get(2)));
		assertEquals("2053-06-30", String.valueOf(term.get(3)));
	}

	/**
	 * A contract's product line entered in its grid as the form's grid posts it; before, the grid had no column (no sub-class
	 * item of contractProductLine in the screen's first UI of type 1), so the line's fields were never set.
	 */
	@Test
	public void productLineEnteredInItsGrid() throws Throwable {
		op("A_ContractRegister", "create");
		pick("A_ContractRegister", "Project", "project", ContractSupport.PROJECT);
		pick("A_ContractRegister", "ProviderDirectory", "partB", ContractSupport.SUPPLIER);
		multipart("A_ContractRegister", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"contractProductLine\",\"edit\":true,\"readOnly\":false}");
		assertEquals(null, error(multipart("A_ContractRegister", "save", "model.oprValueObject.voucherID", "W3N-HT1", "model.oprValueObject.title", "W3N产品合同",
				"model.oprValueObject.originalEffectiveAmount", "100000", "model.oprValueObject.originalTotalAmount", "100000",
				"model.oprValueObject.naturalEffectiveAmount", "100000", "model.oprValueObject.naturalTotalAmount", "100000", "JsonDataSrc_contractProductLine",
				"[{\"oid\":\"W3N_CPL1\",\"oprStatus\":\"-1\",\"specification\":\"W3N规格\",\"deliveryType\":\"1\",\"count\":\"8\",\"unitPrice\":\"250\","
						+ "\"totalPrice\":\"2000\",\"index\":\"1\"}]")));
		List line = row("select l.FSPECIFICATION, l.FCOUNT, l.FTOTALPRICE from TCONTRACTPRODUCTLINE l join TCONTRACT c on c.FOID = l.FPARENT"
				+ " where c.FVOUCHERID = 'W3N-HT1'");
		assertEquals("W3N规格", line.get(0));
		assertEquals(0, new BigDecimal("8").compareTo(new BigDecimal(line.get(1).toString())));
		assertEquals(0, new BigDecimal("2000").compareTo((BigDecimal) line.get(2)));
	}

	/**
	 * A contract's subject line (entered in its detail form) kept when the contract is reopened and saved as its page saves it
	 * on each screen of contracts that shows the subject grid (registration, the contract screen, the signet, the dossier, the
	 * authorisation), a remark typed in the grid stored; before, the grid had no column and its row no oid ([{}]): registration
	 * refused the save (科目金额之和不等于合同金额,请核实), the other screens saved the contract without its line.
	 */
	@Test
	public void subjectLinesKeptWhenTheContractIsSaved() throws Throwable {
		ContractSupport.admin();
		sql("INSERT INTO TPROJECTACCOUNTLINE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FPARENT, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('PAL_W6R4C', 'W6R4C01',"
				+ " 'W6R4C装修工程', '20091001', 1, 'PA_W6R4C', ?, 3, '_DefaultCompanyOId')", ContractSupport.PROJECT);
		op("A_ContractRegister", "create");
		pick("A_ContractRegister", "Project", "project", ContractSupport.PROJECT);
		pick("A_ContractRegister", "ProviderDirectory", "partB", ContractSupport.SUPPLIER);
		assertEquals(null, error(op("A_ContractRegister", "createDetail", "property", "subjectLine")));
		assertEquals(null, error(op("Prompt", "findByProperty", "activitycode", "A_ContractRegister", "MClassCode", "ProjectAccountLine", "relation", "projectSubject",
				"property", "code", "value", "W6R4C01", "oprVO", "oprDetailValueObject")));
		op("Prompt", "initial", "activitycode", "A_ContractRegister", "MClassCode", "Project");
		assertEquals(null, error(op("Prompt", "select", "activitycode", "A_ContractRegister", "MClassCode", "Project", "oid", ContractSupport.PROJECT, "relation",
				"costproject", "oprVO", "oprDetailValueObject")));
		op("A_ContractRegister", "saveDetail", "property", "subjectLine", "datas", "PS_1,1,1,30000");
		assertEquals(null, save("A_ContractRegister", "voucherID", "W6R4C-HT1", "title", "W6R4C科目合同", "originalEffectiveAmount", "30000",
				"originalTotalAmount", "30000", "naturalEffectiveAmount", "30000", "naturalTotalAmount", "30000"));
		String contract = (String) row("select FOID from TCONTRACT where FVOUCHERID = 'W6R4C-HT1'").get(0);
		String line = (String) row("select FOID from TSUBJECTLINE where FPARENT = ?", contract).get(0);
		String[][] screens = { { "A_ContractRegister", "subjectLine,contractProductLine,contractPaymentItems,inquiryPricePurchasingLine" },
				{ "A_ContractSuper", "subjectLine" }, { "ContractSignet", "subjectLine" }, { "ContractDossier", "subjectLine,contractFiles,contractPaymentItems" },
				{ "A_ContractAuthorize", "subjectLine" } };
		for (String[] screen : screens) {
			assertEquals(null, error(op(screen[0], "modify", "oid", contract)));
			assertEquals(screen[0], null, ContractSupport.savedWithEveryGrid(screen[0], screen[1], "subjectLine", "oid", line, "remark", "W6R4C" + screen[0], "model.oprValueObject.voucherID",
					"W6R4C-HT1", "model.oprValueObject.title", "W6R4C科目合同"));
			assertEquals(screen[0], Arrays.asList(Arrays.asList(line, "PAL_W6R4C", "W6R4C" + screen[0])), rows("select FOID, FPROJECTSUBJECT, FREMARK"
					+ " from TSUBJECTLINE where FPARENT = ?", contract));
		}
	}

	/**
	 * A non-contract cost's line (entered in its detail form) kept when the cost is reopened and saved as its page saves it, a
	 * remark typed in its grid stored; before, the grid had no column and the save dropped the line (rows [] after).
	 */
	@Test
	public void nonContractCostLinesKeptWhenItsFormIsSaved() throws Throwable {
		op("A_NonContractRegister", "create");
		assertEquals(null, error(op("A_NonContractRegister", "createDetail", "property", "nonContractCostLine")));
		assertEquals(null, error(op("A_NonContractRegister", "saveDetail", "property", "nonContractCostLine", "model.oprDetailValueObject.paymentAmount", "1500",
				"model.oprDetailValueObject.paymentDate", "2053-05-20")));
		assertEquals(null, save("A_NonContractRegister", "voucherID", "W6R4C-FHT1", "costName", "W6R4C办公费", "amount", "1500"));
		String cost = (String) row("select FOID from TNONCONTRACTCOST where FVOUCHERID = 'W6R4C-FHT1'").get(0);
		String line = (String) row("select FOID from TNONCONTRACTCOSTLINE where FPARENT = ?", cost).get(0);
		assertEquals(null, error(op("A_NonContractRegister", "modify", "oid", cost)));
		assertEquals(null, ContractSupport.savedWithEveryGrid("A_NonContractRegister", "nonContractCostLine", "nonContractCostLine", "oid", line, "remark", "W6R4C费用备注",
				"model.oprValueObject.voucherID", "W6R4C-FHT1", "model.oprValueObject.costName", "W6R4C办公费"));
		List kept = rows("select FOID, FPAYMENTAMOUNT, CAST(FPAYMENTDATE AS DATE), FREMARK from TNONCONTRACTCOSTLINE where FPARENT = ?", cost);
		assertEquals(1, kept.size());
		assertEquals(Arrays.asList(line, "2053-05-20", "W6R4C费用备注"), Arrays.asList(((List) kept.get(0)).get(0), String.valueOf(((List) kept.get(0)).get(2)),
				((List) kept.get(0)).get(3)));
		assertEquals(0, new BigDecimal("1500").compareTo((BigDecimal) ((List) kept.get(0)).get(1)));
	}

	/**
	 * A contract's payment term (entered in the registration's grid, not paid in advance) kept when the contract is saved on the
	 * dossier's screen as its page saves it, a remark typed in the dossier's grid of terms stored; before, the grid had no column
	 * and the save dropped the term (rows [] after), and with the column of the flag a text column the term came back paid in
	 * advance (true).
	 */
	@Test
	public void paymentTermsKeptWhenTheDossierIsSaved() throws Throwable {
		op("MoneyName", "create");
		assertEquals(null, save("MoneyName", "code", "W6R4CK1", "name", "W6R4C进度付款", "inExpenseProperty", "102"));
		String money = (String) row("select FOID from TMONEYNAME where FCODE = 'W6R4CK1'").get(0);
		op("A_ContractRegister", "create");
		pick("A_ContractRegister", "Project", "project", ContractSupport.PROJECT);
		pick("A_ContractRegister", "ProviderDirectory", "partB", ContractSupport.SUPPLIER);
		multipart("A_ContractRegister", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"contractPaymentItems\",\"edit\":true,\"readOnly\":false}");
		assertEquals(null, error(multipart("A_ContractRegister", "save", "model.oprValueObject.voucherID", "W6R4C-HT2", "model.oprValueObject.title", "W6R4C归档合同",
				"model.oprValueObject.originalEffectiveAmount", "100000", "model.oprValueObject.originalTotalAmount", "100000",
				"model.oprValueObject.naturalEffectiveAmount", "100000", "model.oprValueObject.naturalTotalAmount", "100000", "JsonDataSrc_contractPaymentItems",
				"[{\"oid\":\"W6R4C_CPI1\",\"oprStatus\":\"-1\",\"moneyName\":\"W6R4C进度付款,W6R4CK1," + money + "\",\"computationBasis\":\"1\",\"countType\":\"1\","
						+ "\"estimatePaymentAmount\":\"40000\",\"paymentPeriod\":\"1\",\"paymentDate\":\"2053-06-30\"}]")));
		String contract = (String) row("select FOID from TCONTRACT where FVOUCHERID = 'W6R4C-HT2'").get(0);
		String term = (String) row("select FOID from TCONTRACTPAYMENTITEMS where FPARENT = ?", contract).get(0);
		assertEquals(null, error(op("ContractDossier", "modify", "oid", contract)));
		assertEquals(null, ContractSupport.savedWithEveryGrid("ContractDossier", "subjectLine,contractFiles,contractPaymentItems", "contractPaymentItems", "oid", term, "remark", "W6R4C归档备注",
				"model.oprValueObject.voucherID", "W6R4C-HT2", "model.oprValueObject.title", "W6R4C归档合同"));
		assertEquals(Arrays.asList(Arrays.asList(term, money, false, "W6R4C归档备注")), rows("select FOID, FMONEYNAME, FBUCKLEINADVANCE, FREMARK"
				+ " from TCONTRACTPAYMENTITEMS where FPARENT = ?", contract));
	}

	/**
	 * A product picked into a contract's product lines by the form's picker (saveContractProductLines, which posts the picked oids
	 * and no property) becomes its product line at the product's price, kept on saving.
	 */
	@Test
	public void productLinePickedWithoutProperty() throws Throwable {
		sql("INSERT INTO TSUPPLY (FOID, FCODE, FNAME, FSPECIFICATION, FPRICE, FCHECKPRICE, FSPECIFYBRAND, FSTATUS, FCOMPANYOID) VALUES ('W3R5_SP1', 'W3R5-S1',"
				+ " 'W3R5水泵', 'W3R5型', 680, 1, 0, 3, '_DefaultCompanyOId')");
		op("A_ContractRegister", "create");
		pick("A_ContractRegister", "Project", "project", ContractSupport.PROJECT);
		pick("A_ContractRegister", "ProviderDirectory", "partB", ContractSupport.SUPPLIER);
		multipart("A_ContractRegister", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"contractProductLine\",\"edit\":true,\"readOnly\":false}");
		assertEquals(null, error(op("A_ContractRegister", "saveContractProductLines", "oids", "W3R5_SP1")));
		String lines = JSONObject.fromObject(multipart("A_ContractRegister", "getJqGridData", "isAjaxEvent", "true", "property", "contractProductLine"))
				.getJSONArray("rows").toString();
		assertEquals(null, error(multipart("A_ContractRegister", "save", "model.oprValueObject.voucherID", "W3R5-HT1", "model.oprValueObject.title", "W3R5选品合同",
				"model.oprValueObject.originalEffectiveAmount", "100000", "model.oprValueObject.originalTotalAmount", "100000",
				"model.oprValueObject.naturalEffectiveAmount", "100000", "model.oprValueObject.naturalTotalAmount", "100000", "JsonDataSrc_contractProductLine", lines)));
		List line = row("select l.FPRODUCT, l.FSPECIFICATION, l.FDELIVERYTYPE, l.FCHECKPRICE, l.FUNITPRICE, l.FTOTALPRICE from TCONTRACTPRODUCTLINE l"
				+ " join TCONTRACT c on c.FOID = l.FPARENT where c.FVOUCHERID = 'W3R5-HT1'");
		assertEquals(Arrays.asList("W3R5_SP1", "W3R5型", 1, true), line.subList(0, 4));
		assertEquals(0, new BigDecimal("680").compareTo((BigDecimal) line.get(4)));
		assertEquals(0, new BigDecimal("680").compareTo((BigDecimal) line.get(5)));
	}
}
