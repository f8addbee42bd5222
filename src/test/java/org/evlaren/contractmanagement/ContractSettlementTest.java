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

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import net.sf.json.JSONObject;

/**
 * A contract of 100000 with an alteration of 5000: progress and un-progress settlements,
 * the alteration's settlement, the contract's settlement (which must equal contract plus
 * alterations) and its final accounts; a settled contract takes no more alterations.
 */
public class ContractSettlementTest {

	private static void withContract(String screen, String contract) throws Throwable {
		op(screen, "create");
		pick(screen, "Contract", "contract", contract);
	}

	private static String alteration(String contract, String voucherID, String name, String amount) throws Throwable {
		withContract("A_ContractAlteration", contract);
		return save("A_ContractAlteration", "voucherID", voucherID, "alterationName", name, "alterstion", amount, "originalAmount", amount,
				"presenter", "施工方", "applyDate", "2026-12-01");
	}

	@Test
	public void settledAgainstContractAndAlterations() throws Throwable {
		String contract = contract("HT-S1", "室外管网合同", "100000");
		assertEquals(null, alteration(contract, "BG-S1", "管线改线", "5000"));
		withContract("A_ContractProgressSettlement", contract);
		assertEquals(null, save("A_ContractProgressSettlement", "voucherID", "JD-S1", "name", "一期进度", "settlementMoney", "40000"));
		withContract("A_ContractUnProgressSettlement", contract);
		assertEquals(null, save("A_ContractUnProgressSettlement", "voucherID", "WJ-S1", "unSettleMoney", "20000", "voucherDate", "2026-12-20"));
		withContract("A_ContractAlterationSettlement", contract);
		pick("A_ContractAlterationSettlement", "ContractAlterationV", "contractAlteration",
				(String) row("select FOID from TCONTRACTALTERATIONV where FVOUCHERID = 'BG-S1'").get(0));
		assertEquals(null, save("A_ContractAlterationSettlement", "voucherID", "BGJS-S1", "settlementAmount", "5000"));

		// the settlement's total less its adjustment is the contract's amount with its alterations
		withContract("A_ContractScheduleSettlement", contract);
		assertEquals("核定金额-结算调整金额不等于合同+变更总额，请核实!", save("A_ContractScheduleSettlement", "voucherID", "JS-S1",
				"settlementMoneysum", "100000", "settlementadjustMoney", "0", "marginMoney", "5000"));
		assertEquals(null, save("A_ContractScheduleSettlement", "voucherID", "JS-S1", "settlementMoneysum", "105000"));
		withContract("A_ContractFinalAccounts", contract);
		assertEquals(null, save("A_ContractFinalAccounts", "voucherID", "JSS-S1", "finalOAmount", "105000"));
		assertEquals(Arrays.asList(Arrays.asList("JD-S1", 3), Arrays.asList("WJ-S1", 3), Arrays.asList("BGJS-S1", 3), Arrays.asList("JS-S1", 3),
				Arrays.asList("JSS-S1", 3)), rows("select FVOUCHERID, FSTATUS from TCONTRACTPROGRESSSETTLEMENT where FCONTRACT = ?1"
				+ " union all select FVOUCHERID, FSTATUS from TCONTRACTUNPROGRESSSETTLEMENT where FCONTRACT = ?1"
				+ " union all select FVOUCHERID, FSTATUS from TCONTRACTALTERATIONSETTLEMENT where FCONTRACT = ?1"
				+ " union all select FVOUCHERID, FSTATUS from TCONTRACTSETTLEMENTV where FCONTRACT = ?1"
				+ " union all select FVOUCHERID, FSTATUS from TCONTRACTFINALACCOUNTSV where FCONTRACT = ?1", contract));
		assertEquals("该合同已被结算，请核实！", alteration(contract, "BG-S2", "结算后变更", "100"));
	}

	/**
	 * A progress settlement's subject line entered in its grid as the form's grid posts it; before, the grid had no column
	 * (no sub-class item of contractProgressSubjectLine), so the line's fields were never set.
	 */
	@Test
	public void progressSubjectLineEnteredInItsGrid() throws Throwable {
		withContractAndGrids("A_ContractProgressSettlement", "W1L-HT2", "W1L进度科目合同", "contractProgressSubjectLine");
		assertEquals(null, error(multipart("A_ContractProgressSettlement", "save", "model.oprValueObject.voucherID", "W1L-JD1", "model.oprValueObject.name",
				"W1L一期", "model.oprValueObject.settlementMoney", "40000", "JsonDataSrc_contractProgressSubjectLine",
				"[{\"oid\":\"W1L_PGL1\",\"oprStatus\":\"-1\",\"subjectName\":\"W1L安装\",\"amount\":\"40000\",\"index\":\"1\"}]")));
		assertLine("select l.FSUBJECTNAME, l.FAMOUNT from TCONTRACTPROGRESSSUBJECTLINE l join TCONTRACTPROGRESSSETTLEMENT s on s.FOID = l.FPARENT"
				+ " where s.FVOUCHERID = 'W1L-JD1'", "W1L安装", "40000");
	}

	/**
	 * A schedule settlement's subject line entered in its grid as the form's grid posts it; before, the grid had no column
	 * (no sub-class item of contractSettlementVSubjectLine), so the line's fields were never set.
	 */
	@Test
	public void scheduleSubjectLineEnteredInItsGrid() throws Throwable {
		withContractAndGrids("A_ContractScheduleSettlement", "W1L-HT3", "W1L结算科目合同", "contractSettlementVSubjectLine");
		assertEquals(null, error(multipart("A_ContractScheduleSettlement", "save", "model.oprValueObject.voucherID", "W1L-JS1",
				"model.oprValueObject.settlementMoneysum", "102000", "model.oprValueObject.settlementMoney", "102000", "model.oprValueObject.settlementadjustMoney",
				"2000", "JsonDataSrc_contractSettlementVSubjectLine",
				"[{\"oid\":\"W1L_SSL1\",\"oprStatus\":\"-1\",\"subjectName\":\"W1L结构\",\"assignMoney\":\"2000\",\"index\":\"1\"}]")));
		assertLine("select l.FSUBJECTNAME, l.FASSIGNMONEY from TCONTRACTSETTLEMENTVSUBJECTLINE l join TCONTRACTSETTLEMENTV s on s.FOID = l.FPARENT"
				+ " where s.FVOUCHERID = 'W1L-JS1'", "W1L结构", "2000");
	}

	/**
	 * A progress settlement's product line entered in its grid as the form's grid posts it; before, the grid had no column
	 * (no sub-class item of contractProgressSettleProductLine), so the line's fields were never set.
	 */
	@Test
	public void progressProductLineEnteredInItsGrid() throws Throwable {
		withContractAndGrids("A_ContractProgressSettlement", "W1M-HT1", "W1M进度物产合同", "contractProgressSubjectLine", "contractProgressSettleProductLine");
		assertEquals(null, error(multipart("A_ContractProgressSettlement", "save", "model.oprValueObject.voucherID", "W1M-JD1", "model.oprValueObject.name",
				"W1M一期", "model.oprValueObject.settlementMoney", "600", "JsonDataSrc_contractProgressSubjectLine",
				"[{\"oid\":\"W1M_PGL1\",\"oprStatus\":\"-1\",\"subjectName\":\"W1M安装\",\"amount\":\"600\",\"index\":\"1\"}]",
				"JsonDataSrc_contractProgressSettleProductLine",
				"[{\"oid\":\"W1M_PPL1\",\"oprStatus\":\"-1\",\"specification\":\"W1M规格\",\"unitPrice\":\"50\",\"count\":\"12\",\"totalPrice\":\"600\",\"index\":\"1\"}]")));
		assertLine("select l.FSPECIFICATION, l.FCOUNT, l.FTOTALPRICE from TCONTRACTPROGRESSSETTLEPRODUCTLINE l join TCONTRACTPROGRESSSETTLEMENT s"
				+ " on s.FOID = l.FPARENT where s.FVOUCHERID = 'W1M-JD1'", "W1M规格", "12", "600");
	}

	/**
	 * A schedule settlement's product line entered in its grid as the form's grid posts it; before, the grid had no column
	 * (no sub-class item of contractSettlementProductLine), so the line's fields were never set.
	 */
	@Test
	public void scheduleProductLineEnteredInItsGrid() throws Throwable {
		withContractAndGrids("A_ContractScheduleSettlement", "W1M-HT2", "W1M结算物产合同", "contractSettlementProductLine");
		assertEquals(null, error(multipart("A_ContractScheduleSettlement", "save", "model.oprValueObject.voucherID", "W1M-JS1",
				"model.oprValueObject.settlementMoneysum", "100000", "model.oprValueObject.settlementMoney", "100000", "model.oprValueObject.settlementadjustMoney",
				"0", "JsonDataSrc_contractSettlementProductLine",
				"[{\"oid\":\"W1M_SPL1\",\"oprStatus\":\"-1\",\"specification\":\"W1M型号\",\"unitPrice\":\"30\",\"count\":\"7\",\"totalPrice\":\"210\",\"index\":\"1\"}]")));
		assertLine("select l.FSPECIFICATION, l.FCOUNT, l.FTOTALPRICE from TCONTRACTSETTLEMENTPRODUCTLINE l join TCONTRACTSETTLEMENTV s on s.FOID = l.FPARENT"
				+ " where s.FVOUCHERID = 'W1M-JS1'", "W1M型号", "7", "210");
	}

	/**
	 * An un-progress settlement's subject line and product line entered in their grids as the form's grids post them; before,
	 * the grids had no column (no sub-class items of contractUnProgressSettlSubjectLine, contractUnProgressProductLine), so the
	 * lines' fields were never set.
	 */
	@Test
	public void unProgressLinesEnteredInTheirGrids() throws Throwable {
		withContractAndGrids("A_ContractUnProgressSettlement", "W3N-HTU", "W3N非进度结算合同", "contractUnProgressSettlSubjectLine",
				"contractUnProgressProductLine");
		assertEquals(null, error(multipart("A_ContractUnProgressSettlement", "save", "model.oprValueObject.voucherID", "W3N-WJ1",
				"model.oprValueObject.unSettleMoney", "900", "model.oprValueObject.voucherDate", "2026-12-20", "JsonDataSrc_contractUnProgressSettlSubjectLine",
				"[{\"oid\":\"W3N_USL1\",\"oprStatus\":\"-1\",\"subjectName\":\"W3N零星\",\"money\":\"900\",\"index\":\"1\"}]",
				"JsonDataSrc_contractUnProgressProductLine",
				"[{\"oid\":\"W3N_UPL1\",\"oprStatus\":\"-1\",\"specification\":\"W3N规格\",\"unitPrice\":\"45\",\"count\":\"20\",\"money\":\"900\",\"index\":\"1\"}]")));
		assertLine("select l.FSUBJECTNAME, l.FMONEY from TCONTRACTUNPROGRESSSETTLSUBJECTLINE l join TCONTRACTUNPROGRESSSETTLEMENT s on s.FOID = l.FPARENT"
				+ " where s.FVOUCHERID = 'W3N-WJ1'", "W3N零星", "900");
		assertLine("select l.FSPECIFICATION, l.FCOUNT, l.FMONEY from TCONTRACTUNPROGRESSPRODUCTLINE l join TCONTRACTUNPROGRESSSETTLEMENT s on s.FOID = l.FPARENT"
				+ " where s.FVOUCHERID = 'W3N-WJ1'", "W3N规格", "20", "900");
	}

	/**
	 * The settlements' product lines entered in their grids with their flags posted "false" as the check box columns post
	 * them (progress and schedule settlement: not under contract, brand specified, price not checked; un-progress settlement:
	 * not from the contract); before, these columns were text columns (7), and the posted "false" was set through OGNL as true.
	 */
	@Test
	public void productLineFlagsUnsetInTheirGrids() throws Throwable {
		withContractAndGrids("A_ContractProgressSettlement", "W6R4D-HTJ", "W6R4D进度物产合同", "contractProgressSubjectLine", "contractProgressSettleProductLine");
		assertEquals(null, error(multipart("A_ContractProgressSettlement", "save", "model.oprValueObject.voucherID", "W6R4D-JD1", "model.oprValueObject.name",
				"W6R4D一期", "model.oprValueObject.settlementMoney", "600", "JsonDataSrc_contractProgressSubjectLine",
				"[{\"oid\":\"W6R4D_PGL1\",\"oprStatus\":\"-1\",\"subjectName\":\"W6R4D安装\",\"amount\":\"600\",\"index\":\"1\"}]",
				"JsonDataSrc_contractProgressSettleProductLine", "[{\"oid\":\"W6R4D_PPL1\",\"oprStatus\":\"-1\",\"specification\":\"W6R4D进度规格\",\"unitPrice\":\"50\","
						+ "\"count\":\"12\",\"totalPrice\":\"600\",\"index\":\"1\",\"contract\":\"false\",\"specifyBrand\":\"true\",\"checkPrice\":\"false\"}]")));
		assertEquals(Arrays.asList(Arrays.asList("W6R4D进度规格", false, true, false)), rows("select l.FSPECIFICATION, l.FCONTRACT, l.FSPECIFYBRAND, l.FCHECKPRICE"
				+ " from TCONTRACTPROGRESSSETTLEPRODUCTLINE l join TCONTRACTPROGRESSSETTLEMENT s on s.FOID = l.FPARENT where s.FVOUCHERID = 'W6R4D-JD1'"));
		withContractAndGrids("A_ContractScheduleSettlement", "W6R4D-HTS", "W6R4D结算物产合同", "contractSettlementProductLine");
		assertEquals(null, error(multipart("A_ContractScheduleSettlement", "save", "model.oprValueObject.voucherID", "W6R4D-JS1",
				"model.oprValueObject.settlementMoneysum", "100000", "model.oprValueObject.settlementMoney", "100000", "model.oprValueObject.settlementadjustMoney",
				"0", "JsonDataSrc_contractSettlementProductLine", "[{\"oid\":\"W6R4D_SPL1\",\"oprStatus\":\"-1\",\"specification\":\"W6R4D结算型号\","
						+ "\"unitPrice\":\"30\",\"count\":\"7\",\"totalPrice\":\"210\",\"index\":\"1\",\"contract\":\"false\",\"specifyBrand\":\"true\",\"checkPrice\":\"false\"}]")));
		assertEquals(Arrays.asList(Arrays.asList("W6R4D结算型号", false, true, false)), rows("select l.FSPECIFICATION, l.FCONTRACT, l.FSPECIFYBRAND, l.FCHECKPRICE"
				+ " from TCONTRACTSETTLEMENTPRODUCTLINE l join TCONTRACTSETTLEMENTV s on s.FOID = l.FPARENT where s.FVOUCHERID = 'W6R4D-JS1'"));
		withContractAndGrids("A_ContractUnProgressSettlement", "W6R4D-HTU", "W6R4D非进度结算合同", "contractUnProgressSettlSubjectLine",
				"contractUnProgressProductLine");
		assertEquals(null, error(multipart("A_ContractUnProgressSettlement", "save", "model.oprValueObject.voucherID", "W6R4D-WJ1",
				"model.oprValueObject.unSettleMoney", "900", "model.oprValueObject.voucherDate", "2026-12-20", "JsonDataSrc_contractUnProgressSettlSubjectLine",
				"[{\"oid\":\"W6R4D_USL1\",\"oprStatus\":\"-1\",\"subjectName\":\"W6R4D零星\",\"money\":\"900\",\"index\":\"1\"}]",
				"JsonDataSrc_contractUnProgressProductLine", "[{\"oid\":\"W6R4D_UPL1\",\"oprStatus\":\"-1\",\"specification\":\"W6R4D零星规格\",\"unitPrice\":\"45\","
						+ "\"count\":\"20\",\"money\":\"900\",\"index\":\"1\",\"sourceContract\":\"false\"}]")));
		assertEquals(Arrays.asList(Arrays.asList("W6R4D零星规格", false)), rows("select l.FSPECIFICATION, l.FSOURCECONTRACT from TCONTRACTUNPROGRESSPRODUCTLINE l"
				+ " join TCONTRACTUNPROGRESSSETTLEMENT s on s.FOID = l.FPARENT where s.FVOUCHERID = 'W6R4D-WJ1'"));
	}

	/**
	 * An alteration settlement's subject line entered in its grid as the form's grid posts it; before, the grid had no column
	 * (no sub-class item of contractAlterationSettlementSubjectLine), so the line's fields were never set.
	 */
	@Test
	public void alterationSettlementSubjectLineEnteredInItsGrid() throws Throwable {
		String contract = contract("W3N-HTS", "W3N变更结算合同", "100000");
		assertEquals(null, alteration(contract, "W3N-BGS", "W3N增加栏杆", "3000"));
		withContract("A_ContractAlterationSettlement", contract);
		pick("A_ContractAlterationSettlement", "ContractAlterationV", "contractAlteration",
				(String) row("select FOID from TCONTRACTALTERATIONV where FVOUCHERID = 'W3N-BGS'").get(0));
		multipart("A_ContractAlterationSettlement", "getJqGridModel", "isAjaxEvent", "true", "tagParams",
				"{\"property\":\"contractAlterationSettlementSubjectLine\",\"edit\":true,\"readOnly\":false}");
		assertEquals(null, error(multipart("A_ContractAlterationSettlement", "save", "model.oprValueObject.voucherID", "W3N-BGJS1",
				"model.oprValueObject.settlementAmount", "3000", "JsonDataSrc_contractAlterationSettlementSubjectLine",
				"[{\"oid\":\"W3N_ASSL1\",\"oprStatus\":\"-1\",\"subjectName\":\"W3N栏杆\",\"money\":\"3000\",\"index\":\"1\"}]")));
		assertLine("select l.FSUBJECTNAME, l.FMONEY from TCONTRACTALTERATIONSETTLEMENTSUBJECTLINE l join TCONTRACTALTERATIONSETTLEMENT s on s.FOID = l.FPARENT"
				+ " where s.FVOUCHERID = 'W3N-BGJS1'", "W3N栏杆", "3000");
	}

	/**
	 * A final account's product line entered in its grid as the form's grid posts it; before, the grid had no column (no
	 * sub-class item of contractFinalProductLine), so the line's fields were never set.
	 */
	@Test
	public void finalAccountsProductLineEnteredInItsGrid() throws Throwable {
		withContractAndGrids("A_ContractFinalAccounts", "W3N-HTF", "W3N决算物产合同", "contractFinalProductLine");
		assertEquals(null, error(multipart("A_ContractFinalAccounts", "save", "model.oprValueObject.voucherID", "W3N-JSS1", "model.oprValueObject.finalOAmount",
				"100000", "JsonDataSrc_contractFinalProductLine",
				"[{\"oid\":\"W3N_FPL1\",\"oprStatus\":\"-1\",\"factPrice\":\"40\",\"count\":\"15\",\"totalPrice\":\"600\",\"index\":\"1\"}]")));
		assertLine("select s.FVOUCHERID, l.FFACTPRICE, CAST(l.FCOUNT AS DECIMAL(28,10)), l.FTOTALPRICE from TCONTRACTFINALPRODUCTLINE l join TCONTRACTFINALACCOUNTSV s on s.FOID = l.FPARENT"
				+ " where s.FVOUCHERID = 'W3N-JSS1'", "W3N-JSS1", "40", "15", "600");
	}

	/**
	 * A final account's contract product picked into its lines on its form (saveContractFinalProductLines, which posts the
	 * picked oids and no property) makes its product line, kept on saving (before: NPE at HdMain.createNewDetailValueObject, no line).
	 */
	@Test
	public void finalAccountsProductLinePickedFromItsContract() throws Throwable {
		String contract = contract("W4R4D-HTF", "W4R4D决算合同", "100000");
		sql("INSERT INTO TCONTRACTPRODUCTLINE (FOID, FSTATUS, FPARENT, FINDEX, FFACTPRICE, FCOUNT, FTOTALPRICE) VALUES ('W4R4DCPL1', 3, ?, 1, 45, 20, 900)", contract);
		withContract("A_ContractFinalAccounts", contract);
		multipart("A_ContractFinalAccounts", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"contractFinalProductLine\",\"edit\":true,\"readOnly\":false}");
		op("A_ContractFinalAccounts", "saveContractFinalProductLines", "oids", "W4R4DCPL1");
		String lines = JSONObject.fromObject(op("A_ContractFinalAccounts", "getJqGridData", "property", "contractFinalProductLine", "isAjaxEvent", "true"))
				.getJSONArray("rows").toString();
		assertEquals(null, error(multipart("A_ContractFinalAccounts", "save", "model.oprValueObject.voucherID", "W4R4D-JSS1", "model.oprValueObject.finalOAmount",
				"100000", "JsonDataSrc_contractFinalProductLine", lines)));
		assertLine("select s.FVOUCHERID, l.FFACTPRICE, l.FTOTALPRICE from TCONTRACTFINALPRODUCTLINE l join TCONTRACTFINALACCOUNTSV s on s.FOID = l.FPARENT"
				+ " where s.FVOUCHERID = 'W4R4D-JSS1'", "W4R4D-JSS1", "45", "900");
	}

	/** A contract of its own (100000) on the screen's create form, with the form's grids as the page reads them. */
	private static void withContractAndGrids(String screen, String code, String name, String... properties) throws Throwable {
		withContract(screen, contract(code, name, "100000"));
		for (String property : properties) {
			multipart(screen, "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"" + property + "\",\"edit\":true,\"readOnly\":false}");
		}
	}

	/** The saved line the query reads: its name, then its amounts (as numbers). */
	private static void assertLine(String sql, String name, String... amounts) throws Throwable {
		List line = row(sql);
		assertEquals(name, line.get(0));
		for (int i = 0; i < amounts.length; i++) {
			assertEquals(0, new BigDecimal(amounts[i]).compareTo((BigDecimal) line.get(i + 1)));
		}
	}

	/**
	 * A progress settlement's alteration line kept when the settlement is reopened and saved as its page saves it, a confirmed
	 * amount typed in its grid stored; before, the grid had no column, its row no oid ([{}]), and the save dropped the line
	 * (rows [] after).
	 */
	@Test
	public void progressAlterationLinesKeptWhenItsFormIsSaved() throws Throwable {
		withContract("A_ContractProgressSettlement", contract("W6R4C-HTJ", "W6R4C进度变更合同", "100000"));
		assertEquals(null, save("A_ContractProgressSettlement", "voucherID", "W6R4C-JD1", "name", "W6R4C一期", "settlementMoney", "40000"));
		String settlement = (String) row("select FOID from TCONTRACTPROGRESSSETTLEMENT where FVOUCHERID = 'W6R4C-JD1'").get(0);
		ContractSupport.sql("INSERT INTO TCONTRACTALTERATION (FOID, FPARENT, FINDEX, FALTERVOUCHERID, FAPPLYAMOUNT, FCONFIRMAMOUNT, FSTATUS, FCOMPANYOID)"
				+ " VALUES ('W6R4C_CAT1', ?, 1, 'W6R4C-BG1', 3000, 2800, 3, '_DefaultCompanyOId')", settlement);
		assertEquals(null, error(op("A_ContractProgressSettlement", "modify", "oid", settlement)));
		assertEquals(null, ContractSupport.savedWithEveryGrid("A_ContractProgressSettlement", "contractProgressSubjectLine,contractProgressSettleProductLine,"
				+ "contractAlterAtion", "contractAlterAtion", "oid", "W6R4C_CAT1", "confirmAmount", "2500", "model.oprValueObject.voucherID", "W6R4C-JD1",
				"model.oprValueObject.name", "W6R4C一期"));
		assertEquals(Arrays.asList(Arrays.asList("W6R4C_CAT1", "W6R4C-BG1", 3000, 2500)), rows("select FOID, FALTERVOUCHERID, cast(FAPPLYAMOUNT as int),"
				+ " cast(FCONFIRMAMOUNT as int) from TCONTRACTALTERATION where FPARENT = ?", settlement));
	}

	/**
	 * A schedule settlement's contract product picked into its product lines on its form (saveContractSettlementProductLines, which
	 * posts the picked oids and no property) becomes its product line at the contract line's fact price and total, kept on saving.
	 */
	@Test
	public void scheduleProductLinePickedFromItsContract() throws Throwable {
		String contract = contract("W3R5-HTS", "W3R5结算选品合同", "100000");
		sql("INSERT INTO TCONTRACTPRODUCTLINE (FOID, FSTATUS, FPARENT, FINDEX, FUNITPRICE, FFACTPRICE, FCOUNT, FTOTALPRICE) VALUES ('W3R5CPL1', 3, ?, 1, 50, 45, 20, 900)",
				contract);
		withContract("A_ContractScheduleSettlement", contract);
		multipart("A_ContractScheduleSettlement", "getJqGridModel", "isAjaxEvent", "true", "tagParams",
				"{\"property\":\"contractSettlementProductLine\",\"edit\":true,\"readOnly\":false}");
		assertEquals(null, error(op("A_ContractScheduleSettlement", "saveContractSettlementProductLines", "oids", "W3R5CPL1")));
		String lines = JSONObject.fromObject(multipart("A_ContractScheduleSettlement", "getJqGridData", "isAjaxEvent", "true", "property",
				"contractSettlementProductLine")).getJSONArray("rows").toString();
		assertEquals(null, error(multipart("A_ContractScheduleSettlement", "save", "model.oprValueObject.voucherID", "W3R5-JS1",
				"model.oprValueObject.settlementMoneysum", "100000", "model.oprValueObject.settlementMoney", "100000", "model.oprValueObject.settlementadjustMoney",
				"0", "JsonDataSrc_contractSettlementProductLine", lines)));
		assertLine("select s.FVOUCHERID, l.FUNITPRICE, l.FTOTALPRICE from TCONTRACTSETTLEMENTPRODUCTLINE l join TCONTRACTSETTLEMENTV s on s.FOID = l.FPARENT"
				+ " where s.FVOUCHERID = 'W3R5-JS1'", "W3R5-JS1", "45", "900");
	}

	/**
	 * A schedule settlement's default count of a contract product that no progress settlement has settled yet is the contract's
	 * whole count (before, 0).
	 */
	@Test
	public void scheduleProductDefaultCountWithNothingSettled() throws Throwable {
		String contract = contract("I94G3-HT1", "I94G3结算默认量合同", "100000");
		sql("INSERT INTO TCONTRACTPRODUCTLINE (FOID, FSTATUS, FPARENT, FINDEX, FPRODUCT, FSPECIFICATION, FCOUNT) VALUES ('I94G3CPL1', 3, ?, 1, 'I94G3P1', 'DN100', 20)",
				contract);
		withContract("A_ContractScheduleSettlement", contract);
		String answer = op("A_ContractScheduleSettlement", "productAndspecificationChange", "productOid", "I94G3P1", "specification", "DN100");
		assertEquals(20, new BigDecimal(JSONObject.fromObject(answer.trim()).getString("returnValue")).intValue());
	}

	/**
	 * A schedule settlement whose adjustment is entered twice splits it over the products of the contract's two lines of one
	 * subject, each product at its own contract quantity.
	 */
	@Test
	public void scheduleProductAssignOfOneSubjectOverTwoLines() throws Throwable {
		String contract = contract("I110D-HT1", "I110D两行科目合同", "100000");
		sql("INSERT INTO TPROJECTACCOUNTLINE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FPROJECT, FSTATUS) VALUES ('I110D_PAL1', 'I110D01', 'I110D土建', '0901', 1, ?, 3)",
				ContractSupport.PROJECT);
		sql("INSERT INTO TPRODUCTSTRUCTLINE (FOID, FCODE, FNAME, FLEAF, FSTATUS) VALUES ('I110D_P1', 'I110DP1', 'I110D住宅', 1, 3), ('I110D_P2', 'I110DP2', 'I110D商业', 1, 3)");
		sql("INSERT INTO TSUBJECTLINE (FOID, FPARENT, FINDEX, FPROJECTSUBJECT, FAMOUNT, FASSIGNMONEY, FSTATUS) VALUES ('I110D_SL1', ?1, 1, 'I110D_PAL1', 60000, 60000, 3),"
				+ " ('I110D_SL2', ?1, 2, 'I110D_PAL1', 40000, 40000, 3)", contract);
		sql("INSERT INTO TCONTRACTPRODUCTASSIGNLINE (FOID, FPARENT, FINDEX, FPRODUCT, FPRODUCTSTRUCT, FMONEY, FASSIGNMONEY, FSUM, FSTATUS) VALUES"
				+ " ('I110D_PA1', 'I110D_SL1', 1, 'I110D_P1', 'I110D_P1', 60000, 60000, 6, 3), ('I110D_PA2', 'I110D_SL2', 1, 'I110D_P2', 'I110D_P2', 40000, 40000, 4, 3)");
		withContract("A_ContractScheduleSettlement", contract);
		op("A_ContractScheduleSettlement", "changeContract");
		op("A_ContractScheduleSettlement", "changeSettlementMoney", "model.oprValueObject.settlementMoney", "101000");
		op("A_ContractScheduleSettlement", "changeSettlementMoney", "model.oprValueObject.settlementMoney", "101000");
		assertEquals(null, save("A_ContractScheduleSettlement", "voucherID", "I110D-JS1", "settlementMoney", "101000", "settlementMoneysum", "101000"));
		assertEquals(Arrays.asList(Arrays.asList("I110D_P1", 6), Arrays.asList("I110D_P2", 4)), rows("select a.FPRODUCT, cast(a.FSUM as int)"
				+ " from TCONTRACTSETTLEMENTVPRODUCTASSIGN a join TCONTRACTSETTLEMENTVSUBJECTLINE l on l.FOID = a.FPARENT join TCONTRACTSETTLEMENTV s"
				+ " on s.FOID = l.FPARENT where s.FVOUCHERID = 'I110D-JS1' order by a.FPRODUCT"));
	}
}
