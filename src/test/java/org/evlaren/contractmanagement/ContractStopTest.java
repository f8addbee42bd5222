/*
 * Registers two contracts, terminates one on the stop-application screen under a stop type saved
 * first, then checks the stored application and the contract status view. An alteration and a
 * deposit on the terminated contract are refused with the screen's error, while the same
 * alteration on the other contract saves.
 */
package org.evlaren.contractmanagement;

import static org.evlaren.contractmanagement.ContractSupport.contract;
import static org.evlaren.contractmanagement.ContractSupport.op;
import static org.evlaren.contractmanagement.ContractSupport.pick;
import static org.evlaren.contractmanagement.ContractSupport.row;
import static org.evlaren.contractmanagement.ContractSupport.save;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

/**
 * A contract terminated on the termination screen takes no more alterations, payment plans
 * or deposits, while another contract does.
 */
public class ContractStopTest {

	/**
	 * Opens a new form, picks the contract into its contract reference, then saves the name/value
	 * pairs; returns the page's first error, null when saved. Create must come first so that the
	 * pick and the save land on a fresh form.
	 */
	private static String onContract(String screen, String contract, Object... values) throws Throwable {
		op(screen, "create");
		pick(screen, "Contract", "contract", contract);
		return save(screen, values);
	}

	@Test
	public void terminatedContractTakesNoMoreDocuments() throws Throwable {
		String stopped = contract("HT-T1", "售楼处装修合同", "60000");
		String running = contract("HT-T2", "售楼处家具合同", "30000");
		op("A_StopType", "create");
		assertEquals(null, save("A_StopType", "code", "T1", "name", "协商终止"));
		op("A_ContractStopApply", "create");
		pick("A_ContractStopApply", "Contract", "contract", stopped);
		// The stop type is picked by the oid it was stored with, read back by its code.
		pick("A_ContractStopApply", "StopType", "discountinueType", (String) row("select FOID from TSTOPTYPE where FCODE = 'T1'").get(0));
		assertEquals(null, save("A_ContractStopApply", "voucherID", "ZZ-T1", "stopRemark", "业主取消装修", "unPaidMoney", "60000"));
		// The applicant is STAFF_HT, the staff behind the signed-in htadmin, not a posted value.
		assertEquals(Arrays.asList(3, "业主取消装修", "STAFF_HT", "协商终止"), row("select a.FSTATUS, a.FSTOPREMARK, a.FAPPLYMAN, t.FNAME"
				+ " from TCONTRACTSTOPAPPLY a join TSTOPTYPE t on t.FOID = a.FDISCOUNTINUETYPE where a.FCONTRACT = ?", stopped));
		assertEquals(Arrays.asList(1L, 1L), row("select stop, stop_process from VIEW_CONTRACTSTATUS where fOid = ?", stopped));
		// Name/value pairs shared by both alteration tries, so only the contract differs between
		// them.
		Object[] alteration = { "voucherID", "BG-T", "alterationName", "增项", "alterstion", "100", "originalAmount", "100", "presenter", "甲方",
				"applyDate", "2026-12-01" };
		assertEquals("该合同已被终止，请核实", onContract("A_ContractAlteration", stopped, alteration));
		assertEquals("该合同已被终止，请核实", onContract("A_ContractDeposit", stopped, "voucherID", "YJ-T", "applyAmount", "100"));
		assertEquals(null, onContract("A_ContractAlteration", running, alteration));
	}
}
