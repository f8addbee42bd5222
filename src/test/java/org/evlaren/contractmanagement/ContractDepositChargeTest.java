/*
 * Drives one contract through its retention-money flow and then a charge and its return, all
 * through the shared screen helpers. The contract's margin is set to 5000, 2000 is applied through
 * a payment plan whose money name has expense property 84, and 1000 is charged back, so the
 * retention query must show a balance of 2000 and a charged sum of 1000. A deposit of 2500 is
 * refused against that balance and 1500 is accepted. Each form is created and its pickers filled
 * before it is saved.
 */
package org.evlaren.contractmanagement;

import static org.evlaren.contractmanagement.ContractSupport.contract;
import static org.evlaren.contractmanagement.ContractSupport.error;
import static org.evlaren.contractmanagement.ContractSupport.grid;
import static org.evlaren.contractmanagement.ContractSupport.op;
import static org.evlaren.contractmanagement.ContractSupport.pick;
import static org.evlaren.contractmanagement.ContractSupport.row;
import static org.evlaren.contractmanagement.ContractSupport.save;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Arrays;

import org.junit.Test;

/**
 * A contract's retention money (margin 5000): applied for by a payment plan of a retention
 * money name, charged back, its balance shown on the retention query; a deposit paid out of the
 * balance (not above it); a charge on the contract and its return.
 */
public class ContractDepositChargeTest {

	/**
	 * Opens a new form on the screen and picks the contract into its contract field; the caller
	 * still posts the save.
	 */
	private static void withContract(String screen, String contract) throws Throwable {
		op(screen, "create");
		pick(screen, "Contract", "contract", contract);
	}

	@Test
	public void retentionAppliedChargedAndPaid() throws Throwable {
		String contract = contract("HT-D1", "机电安装合同", "100000");
		op("A_ContractRegister", "modify", "oid", contract);
		// This margin of 5000 is the base the retention balance below is counted down from.
		assertEquals(null, save("A_ContractRegister", "marginMoney", "5000"));
		op("MoneyName", "create");
		// Expense property 84 marks this money name, so the plan below picking it counts its 2000
		// as retention applied.
		assertEquals(null, save("MoneyName", "code", "K84", "name", "保修金", "inExpenseProperty", "84"));
		withContract("A_ContractPaymentPlan", contract);
		pick("A_ContractPaymentPlan", "MoneyName", "fundName", (String) row("select FOID from TMONEYNAME where FCODE = 'K84'").get(0));
		assertEquals(null, save("A_ContractPaymentPlan", "voucherID", "ZB-D1", "title", "保修金申请", "paymentPlanOAmount", "2000"));
		withContract("A_ChargeBackMoney", contract);
		// The charge-back is posted as the page posts it, with the balance of 3000 (5000 less 2000
		// applied) sent alongside; error gives null when the save succeeded.
		assertEquals(null, error(op("A_ChargeBackMoney", "save", "model.oprValueObject.voucherID", "KB-D1", "model.oprValueObject.applyChargeMoney",
				"1000", "balance", "3000")));
		// margin 5000 - applied 2000 - charged back 1000
		String rows = grid("A_RetentionMoneyQuery");
		// The pattern accepts 2000 or 2000.0 and the like, and needs the balance before the
		// charged sum after the contract's voucher.
		assertTrue(rows, rows.contains("\"voucherID\":\"HT-D1\"") && rows.matches("(?s).*\"HT-D1\".*\"balance\":2000[.0]*,.*\"chargeSumAmount\":1000[.0]*,.*"));

		// a deposit is paid out of the balance shown
		withContract("A_ContractDeposit", contract);
		// 2500 is above the posted balance of 2000, so the save answers this message.
		assertEquals("申请付款金额不能大于质保金余额", error(op("A_ContractDeposit", "save", "model.oprValueObject.voucherID", "YJ-D1",
				"model.oprValueObject.applyAmount", "2500", "balance", "2000")));
		assertEquals(null, error(op("A_ContractDeposit", "save", "model.oprValueObject.voucherID", "YJ-D1", "model.oprValueObject.applyAmount",
				"1500", "balance", "2000")));
		assertEquals(0, new BigDecimal("1500").compareTo((BigDecimal) row("select FAPPLYAMOUNT from TCONTRACTDEPOSITV where FCONTRACT = ?", contract).get(0)));

		withContract("A_ContractCharge", contract);
		// A charge also needs a project picked, besides the contract.
		pick("A_ContractCharge", "Project", "project", ContractSupport.PROJECT);
		assertEquals(null, save("A_ContractCharge", "voucherID", "KK-D1", "chargeMoney", "800"));
		String charge = (String) row("select FOID from TCONTRACTCHARGE where FVOUCHERID = 'KK-D1'").get(0);
		op("A_ContractChargeReturn", "create");
		// The return picks the charge by its oid, not the contract.
		pick("A_ContractChargeReturn", "ContractCharge", "charge", charge);
		assertEquals(null, save("A_ContractChargeReturn", "voucherID", "FH-D1", "returnMoney", "300"));
		assertEquals(Arrays.asList(3, "STAFF_HT"), row("select FSTATUS, FRETURNMAN from TCONTRACTCHARGERETURN where FCHARGE = ?", charge));
	}
}
