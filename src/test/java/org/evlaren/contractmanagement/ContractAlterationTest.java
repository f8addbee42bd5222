package org.evlaren.contractmanagement;

import static org.evlaren.contractmanagement.ContractSupport.contract;
import static org.evlaren.contractmanagement.ContractSupport.error;
import static org.evlaren.contractmanagement.ContractSupport.multipart;
import static org.evlaren.contractmanagement.ContractSupport.op;
import static org.evlaren.contractmanagement.ContractSupport.pick;
import static org.evlaren.contractmanagement.ContractSupport.row;
import static org.evlaren.contractmanagement.ContractSupport.rows;
import static org.evlaren.contractmanagement.ContractSupport.save;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Alterations of a contract applied for on their screen (applicant and department from the
 * signed-in user), summed per contract as the contract's alteration amount, listed on the query and
 * detail screens; a cost estimate kept for the contract.
 */
public class ContractAlterationTest {

	private static String alteration(String contract, String voucherID, String name, String amount) throws Throwable {
		op("A_ContractAlteration", "create");
		pick("A_ContractAlteration", "Contract", "contract", contract);
		return save("A_ContractAlteration", "voucherID", voucherID, "alterationName", name, "alterstion", amount, "originalAmount", amount,
				"presenter", "施工方", "applyDate", "2026-12-01");
	}

	@Test
	public void alterationsAppliedSummedAndListed() throws Throwable {
		String contract = contract("HT-B1", "精装修合同", "100000");
		assertEquals(null, alteration(contract, "BG-1", "增加吊顶", "8000"));
		assertEquals(null, alteration(contract, "BG-3", "地面找平", "-500"));
		// one name an alteration a contract
		assertEquals("同一本合同的变更名称不能重复，请核实！", alteration(contract, "BG-2", "增加吊顶", "2000"));
		assertEquals(Arrays.asList(Arrays.asList("BG-1", 3, "STAFF_HT", "DEPT_COST"), Arrays.asList("BG-3", 3, "STAFF_HT", "DEPT_COST")),
				rows("select FVOUCHERID, FSTATUS, FAPPLYMAN, FDUTYDEPARTMENT from TCONTRACTALTERATIONV where FCONTRACT = ? order by FVOUCHERID",
						contract));
		assertEquals(0, new BigDecimal("7500").compareTo((BigDecimal) row("select alterationAmount from VIEW_CONTRACTALTERATIONINFOEFF"
				+ " where contractId = ?", contract).get(0)));
		for (String screen : new String[] { "A_ContractAlterationQuery", "A_ContractAlterationDetail" }) {
			String list = op(screen, "initial");
			assertTrue(list, list.contains("BG-1") && list.contains("BG-3") && !list.contains("BG-2"));
		}

		op("A_ContractAlterationEstimate", "create");
		pick("A_ContractAlterationEstimate", "Contract", "contract", contract);
		assertEquals(null, save("A_ContractAlterationEstimate", "voucherID", "GS-1"));
		assertEquals(Arrays.asList(3, "STAFF_HT"), row("select FSTATUS, FESTIMATEMAN from TCONTRACTALTERATIONESTIMATE where FCONTRACT = ?", contract));
	}

	/**
	 * An alteration's payment term entered in its grid as the form's grid posts it (the money name chosen in the column's
	 * picker, its planned date in its date column) becomes a term of the contract when the alteration takes effect; before,
	 * the grid had no column (no sub-class item of contractAlterationVPaymentLine), so the term's fields were never set, and
	 * with the date in a text column the date stayed unset.
	 */
	@Test
	public void alterationTermBecomesTheContracts() throws Throwable {
		String contract = contract("W1J-HTA", "W1J变更条款合同", "100000");
		op("MoneyName", "create");
		assertEquals(null, save("MoneyName", "code", "W1JKA", "name", "W1J变更款", "inExpenseProperty", "102"));
		String money = (String) row("select FOID from TMONEYNAME where FCODE = 'W1JKA'").get(0);
		op("A_ContractAlteration", "create");
		pick("A_ContractAlteration", "Contract", "contract", contract);
		multipart("A_ContractAlteration", "getJqGridModel", "isAjaxEvent", "true", "tagParams",
				"{\"property\":\"contractAlterationVPaymentLine\",\"edit\":true,\"readOnly\":false}");
		op("A_ContractAlteration", "parsePromptData", "isUiEvent", "true", "oid", money, "comProperty", "moneyName");
		assertEquals(null, error(multipart("A_ContractAlteration", "save", "model.oprValueObject.voucherID", "W1J-BGA", "model.oprValueObject.alterationName",
				"W1J变更A", "model.oprValueObject.alterstion", "6000", "model.oprValueObject.originalAmount", "6000", "model.oprValueObject.presenter", "施工方",
				"model.oprValueObject.applyDate", "2026-12-01", "JsonDataSrc_contractAlterationVPaymentLine", "[{\"oid\":\"W1J_APL1\",\"oprStatus\":\"-1\","
						+ "\"moneyName\":\"W1J变更款,W1JKA," + money + "\",\"computationBasis\":\"1\",\"countType\":\"1\",\"estimatePaymentAmount\":\"6000\","
						+ "\"paymentAmount\":\"6000\",\"paymentPeriod\":\"1\",\"planDate\":\"2053-09-30\"}]")));
		List term = row("select FMONEYNAME, FORIGINALPAYMENTAMOUNT from TCONTRACTPAYMENTITEMS where FPARENT = ?", contract);
		assertEquals(money, term.get(0));
		assertEquals(0, new BigDecimal("6000").compareTo((BigDecimal) term.get(1)));
		assertEquals("2053-09-30", String.valueOf(row("select CAST(l.FPLANDATE AS DATE) from TCONTRACTALTERATIONVPAYMENTLINE l join TCONTRACTALTERATIONV a"
				+ " on a.FOID = l.FPARENT where a.FVOUCHERID = 'W1J-BGA'").get(0)));
	}

	/**
	 * An alteration's payment term entered in its grid not paid in advance nor related, both flags posted "false" as the check
	 * box columns post them; before, these columns were text columns (7), and the posted "false" was set through OGNL as true.
	 */
	@Test
	public void alterationTermFlagsUnsetInItsGrid() throws Throwable {
		String contract = contract("W6R4D-HTA", "W6R4D变更条款合同", "100000");
		op("MoneyName", "create");
		assertEquals(null, save("MoneyName", "code", "W6R4DKA", "name", "W6R4D变更款", "inExpenseProperty", "102"));
		String money = (String) row("select FOID from TMONEYNAME where FCODE = 'W6R4DKA'").get(0);
		op("A_ContractAlteration", "create");
		pick("A_ContractAlteration", "Contract", "contract", contract);
		multipart("A_ContractAlteration", "getJqGridModel", "isAjaxEvent", "true", "tagParams",
				"{\"property\":\"contractAlterationVPaymentLine\",\"edit\":true,\"readOnly\":false}");
		assertEquals(null, error(multipart("A_ContractAlteration", "save", "model.oprValueObject.voucherID", "W6R4D-BGA", "model.oprValueObject.alterationName",
				"W6R4D变更A", "model.oprValueObject.alterstion", "6000", "model.oprValueObject.originalAmount", "6000", "model.oprValueObject.presenter", "施工方",
				"model.oprValueObject.applyDate", "2026-12-01", "JsonDataSrc_contractAlterationVPaymentLine", "[{\"oid\":\"W6R4D_APL1\",\"oprStatus\":\"-1\","
						+ "\"moneyName\":\"W6R4D变更款,W6R4DKA," + money + "\",\"computationBasis\":\"1\",\"countType\":\"1\",\"estimatePaymentAmount\":\"6000\","
						+ "\"paymentAmount\":\"6000\",\"paymentPeriod\":\"1\",\"planDate\":\"2053-09-30\",\"buckleInAdvance\":\"false\",\"isRelevance\":\"false\"}]")));
		assertEquals(Arrays.asList(Arrays.asList(money, false, false)), rows("select l.FMONEYNAME, l.FBUCKLEINADVANCE, l.FISRELEVANCE"
				+ " from TCONTRACTALTERATIONVPAYMENTLINE l join TCONTRACTALTERATIONV a on a.FOID = l.FPARENT where a.FVOUCHERID = 'W6R4D-BGA'"));
	}

	/**
	 * An alteration's subject line entered in its grid as the form's grid posts it (the project subject chosen in the
	 * column's picker) is stored under its subject's code and name; before, the grid had no column (no sub-class item of
	 * contractAlterationVSubjectLine), so the line's fields were never set and the save refused it (科目不能为空，请核实！).
	 */
	@Test
	public void alterationSubjectLineEnteredInItsGrid() throws Throwable {
		String contract = contract("W3N-HTA", "W3N变更科目合同", "100000");
		ContractSupport.sql("INSERT INTO TPROJECTACCOUNTLINE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FPROJECT, FSTATUS) VALUES ('W3N_PAL1', 'W3N01', 'W3N土建',"
				+ " '0301', 1, ?, 3)", ContractSupport.PROJECT);
		op("A_ContractAlteration", "create");
		pick("A_ContractAlteration", "Project", "project", ContractSupport.PROJECT);
		pick("A_ContractAlteration", "Contract", "contract", contract);
		multipart("A_ContractAlteration", "getJqGridModel", "isAjaxEvent", "true", "tagParams",
				"{\"property\":\"contractAlterationVSubjectLine\",\"edit\":true,\"readOnly\":false}");
		op("A_ContractAlteration", "parsePromptData", "isUiEvent", "true", "oid", "W3N_PAL1", "comProperty", "projectSubject");
		assertEquals(null, error(multipart("A_ContractAlteration", "save", "model.oprValueObject.voucherID", "W3N-BGA", "model.oprValueObject.alterationName",
				"W3N变更A", "model.oprValueObject.alterstion", "7000", "model.oprValueObject.originalAmount", "7000", "model.oprValueObject.presenter", "施工方",
				"model.oprValueObject.applyDate", "2026-12-01", "JsonDataSrc_contractAlterationVSubjectLine", "[{\"oid\":\"W3N_ASL1\",\"oprStatus\":\"-1\","
						+ "\"projectSubject\":\"W3N土建,W3N01,W3N_PAL1\",\"money\":\"7000\",\"index\":\"1\"}]")));
		List line = row("select l.FPROJECTSUBJECT, l.FSUBJECTNAME, l.FMONEY from TCONTRACTALTERATIONVSUBJECTLINE l join TCONTRACTALTERATIONV a"
				+ " on a.FOID = l.FPARENT where a.FVOUCHERID = 'W3N-BGA'");
		assertEquals(Arrays.asList("W3N_PAL1", "W3N01:W3N土建"), line.subList(0, 2));
		assertEquals(0, new BigDecimal("7000").compareTo((BigDecimal) line.get(2)));
	}

	/**
	 * An alteration estimate's subject line entered in its grid as the form's grid posts it (the project subject chosen in the
	 * column's picker); before, the grid had no column (no sub-class item of contractAlterationEstSubjectLine), so the line's
	 * fields were never set.
	 */
	@Test
	public void estimateSubjectLineEnteredInItsGrid() throws Throwable {
		String contract = contract("W3N-HTE", "W3N估算科目合同", "100000");
		ContractSupport.sql("INSERT INTO TPROJECTACCOUNTLINE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FPROJECT, FSTATUS) VALUES ('W3N_PAL3', 'W3N03', 'W3N园林',"
				+ " '0303', 1, ?, 3)", ContractSupport.PROJECT);
		op("A_ContractAlterationEstimate", "create");
		pick("A_ContractAlterationEstimate", "Project", "project", ContractSupport.PROJECT);
		pick("A_ContractAlterationEstimate", "Contract", "contract", contract);
		multipart("A_ContractAlterationEstimate", "getJqGridModel", "isAjaxEvent", "true", "tagParams",
				"{\"property\":\"contractAlterationEstSubjectLine\",\"edit\":true,\"readOnly\":false}");
		assertEquals(null, error(multipart("A_ContractAlterationEstimate", "save", "model.oprValueObject.voucherID", "W3N-GS1",
				"model.oprValueObject.estimateAmount", "4000", "JsonDataSrc_contractAlterationEstSubjectLine", "[{\"oid\":\"W3N_ESL1\",\"oprStatus\":\"-1\","
						+ "\"projectSubject\":\"W3N园林,W3N03,W3N_PAL3\",\"money\":\"4000\",\"remark\":\"W3N绿化\",\"index\":\"1\"}]")));
		List line = row("select l.FPROJECTSUBJECT, l.FREMARK, l.FMONEY from TCONTRACTALTERATIONESTSUBJECTLINE l join TCONTRACTALTERATIONESTIMATE e"
				+ " on e.FOID = l.FPARENT where e.FVOUCHERID = 'W3N-GS1'");
		assertEquals(Arrays.asList("W3N_PAL3", "W3N绿化"), line.subList(0, 2));
		assertEquals(0, new BigDecimal("4000").compareTo((BigDecimal) line.get(2)));
	}

	/**
	 * An alteration estimate's attached file (a line of its attachment property contractAlterationEstimateLine; made here by SQL:
	 * the screen's saveDetail takes every line for a subject line) kept when the estimate is reopened and saved as its page saves
	 * it, a remark typed in the file's row stored.
	 */
	@Test
	public void estimateFileKeptWhenTheFormIsSaved() throws Throwable {
		String contract = contract("W5R5-HTG", "W5R5估算附件合同", "100000");
		op("A_ContractAlterationEstimate", "create");
		pick("A_ContractAlterationEstimate", "Contract", "contract", contract);
		assertEquals(null, save("A_ContractAlterationEstimate", "voucherID", "W5R5-GS1"));
		String estimate = (String) row("select FOID from TCONTRACTALTERATIONESTIMATE where FVOUCHERID = 'W5R5-GS1'").get(0);
		ContractSupport.sql("INSERT INTO TCONTRACTALTERATIONESTIMATELINE (FOID, FPARENT, FVOUCHEROID, FINDEX, FFILENAME, FFILEEXT, FREMARK, FSTATUS,"
				+ " FCOMPANYOID) VALUES ('W5R5_GSL1', ?, ?, 1, 'W5R5变更估算.txt', 'txt', 'W5R5估算', 3, '_DefaultCompanyOId')", estimate, estimate);
		op("A_ContractAlterationEstimate", "modify", "oid", estimate);
		assertEquals(null, ContractSupport.savedWithEveryGrid("A_ContractAlterationEstimate", "contractAlterationEstimateLine,contractAlterationEstSubjectLine,"
				+ "contractAlterationEstSubjectLine.contractAlterationProductAssignLine", null, "oid", "W5R5_GSL1", "remark", "W5R5估算依据"));
		assertEquals(Arrays.asList(Arrays.asList("W5R5变更估算.txt", "W5R5估算依据", false)), rows("select FFILENAME, FREMARK, FUPLOAD from TCONTRACTALTERATIONESTIMATELINE"
				+ " where FPARENT = ?", estimate));
	}
}
