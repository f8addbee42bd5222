/*
 * Runs each of the six event screens in EVENTS through one create, pick and save helper against a
 * single contract. After each save it checks the event's row in its table and that the screen's
 * find lists its title. An execution report is then saved with a report type made first and read
 * back joined to that type. Last, a second contract is stopped through A_ContractStopApply and a
 * clarification on it is refused.
 */
package org.evlaren.contractmanagement;

import static org.evlaren.contractmanagement.ContractSupport.contract;
import static org.evlaren.contractmanagement.ContractSupport.op;
import static org.evlaren.contractmanagement.ContractSupport.pick;
import static org.evlaren.contractmanagement.ContractSupport.row;
import static org.evlaren.contractmanagement.ContractSupport.save;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/**
 * The execution events of a contract (site clarification, claim, counter-claim, negotiation,
 * schedule, lawsuit, execution report of a report type) kept on their screens and listed; a
 * terminated contract takes no more clarifications.
 */
public class ContractExecutionTest {

	/** Screen, table, the event's title, what else the form says. */
	private static final String[][] EVENTS = {
		{ "A_ContractClarification", "TCONTRACTCLARIFICATIONV", "隐蔽工程签证", "participators", "监理,施工方" },
		{ "A_ContractPeccancy", "TCONTRACTPECCANCYV", "延误工期索赔", "peccancyReason", "材料晚到" },
		{ "A_ContractCounterclaim", "TCONTRACTCOUNTERCLAIMV", "停水反索赔", "applyAmount", "3000" },
		{ "A_ContractPalaver", "TCONTRACTPALAVERV", "进度协商会", "address", "项目部" },
		{ "A_ContractSchedule", "TCONTRACTSCHEDULEV", "主体封顶节点", "taskDescribe", "主体结构施工" },
		{ "A_ContractSuit", "TCONTRACTSUITV", "工程款诉讼", "court", "区人民法院" },
	};

	/**
	 * Returns what save returns: null when the event was stored, else the screen's message.
	 */
	private static String event(String screen, String contract, Object... values) throws Throwable {
		op(screen, "create");
		pick(screen, "Contract", "contract", contract);
		return save(screen, values);
	}

	@Test
	public void eventsKeptAndListed() throws Throwable {
		String contract = contract("HT-E1", "幕墙工程合同", "300000");
		for (String[] e : EVENTS) {
			// The screen name as the assertion message tells which event failed.
			assertEquals(e[0], null, event(e[0], contract, "voucherID", "E-" + e[0], "title", e[2], e[3], e[4]));
			// Every table in EVENTS is read for the same title, status and handler columns; 3 and
			// STAFF_HT are what a fresh save leaves.
			assertEquals(Arrays.asList(e[2], 3, "STAFF_HT"), row("select FTITLE, FSTATUS, FGESTOR from " + e[1] + " where FCONTRACT = ?", contract));
			assertTrue(e[0], op(e[0], "find").contains(e[2]));
		}
		op("A_RepotType", "create");
		assertEquals(null, save("A_RepotType", "code", "R1", "name", "履约异常"));
		op("A_ContractExecuteReport", "create");
		pick("A_ContractExecuteReport", "Contract", "contract", contract);
		// The report type R1 is created just before so its oid can be picked here.
		pick("A_ContractExecuteReport", "RepotType", "reportType", (String) row("select FOID from TREPOTTYPE where FCODE = 'R1'").get(0));
		assertEquals(null, save("A_ContractExecuteReport", "voucherID", "E-R1", "reportDisputeRemark", "付款延迟"));
		assertEquals(Arrays.asList("履约异常", "付款延迟", "DEPT_COST"), row("select t.FNAME, r.FREPORTDISPUTEREMARK, r.FUNDERTAKEDEPARTMENT"
				+ " from TCONTRACTEXECUTEREPORT r join TREPOTTYPE t on t.FOID = r.FREPORTTYPE where r.FCONTRACT = ?", contract));

		// once terminated, no clarification
		String stopped = contract("HT-E2", "临时围挡合同", "5000");
		// The stop applies with only a voucher ID; the clarification after it on the same contract
		// is the one refused.
		assertEquals(null, event("A_ContractStopApply", stopped, "voucherID", "ZZ-E2"));
		assertEquals("该合同已被终止，请核实", event("A_ContractClarification", stopped, "voucherID", "E-X", "title", "围挡拆除"));
	}
}
