package org.evlaren.officesystem;

import static org.evlaren.officesystem.OfficeSupport.error;
import static org.evlaren.officesystem.OfficeSupport.op;
import static org.evlaren.officesystem.OfficeSupport.open;
import static org.evlaren.officesystem.OfficeSupport.saveNew;
import static org.evlaren.officesystem.OfficeSupport.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/**
 * 026.7 Office expenses: loans paid out (the balance is what was lent beyond what was paid, a paid
 * loan refused a second payment); a claim carries the applicant's paid loans' balances; the claim
 * paid, then refused a second payment.
 */
public class ExpensesTest {

	@Test
	public void loansPaidAndClaimedAgainst() throws Throwable {
		String first = loan("JK-01", "800", "500");
		loan("JK-02", "200", "50");
		assertEquals(Arrays.asList(3, 300), Arrays.asList(((Number) value("select FBORROWERSTATUS from TSINGLEBORROWER where FOID = ?", first)).intValue(),
				((Number) value("select FLOANBALANCE from TSINGLEBORROWER where FOID = ?", first)).intValue()));
		open("LoanPayment");
		assertEquals("该申请已支付。", error(op("LoanPayment", "IDshow", "oid", first)));

		open("Claims");
		op("Claims", "create");
		op("Claims", "getDepatment", "model.oprValueObject.applyMan.oid", OfficeSupport.STAFF);
		assertNull(error(op("Claims", "save", "model.oprValueObject.voucherID", "BX-01", "model.oprValueObject.applyMan.oid", OfficeSupport.STAFF)));
		String claim = (String) value("select FOID from TCLAIMS where FVOUCHERID = 'BX-01'");
		assertEquals(Arrays.asList(450, 1), Arrays.asList(((Number) value("select FLOANAMOUNT from TCLAIMS where FOID = ?", claim)).intValue(),
				((Number) value("select FREIMBURSEMENTSTATE from TCLAIMS where FOID = ?", claim)).intValue()));

		open("ClaimsPayment");
		assertTrue(op("ClaimsPayment", "IDshow", "oid", claim).contains("\"returnValue\":\"true\""));
		op("ClaimsPayment", "payments", "oid", claim);
		assertEquals(3, ((Number) value("select FREIMBURSEMENTSTATE from TCLAIMS where FOID = ?", claim)).intValue());
		open("ClaimsPayment");
		assertEquals("该申请已支付。", error(op("ClaimsPayment", "IDshow", "oid", claim)));
	}

	@Test
	public void loanRepaidOnItsReopenedLoan() throws Throwable {
		String loan = loan("W8K-JK1", "600", "600");
		open("LoanRepayment");
		assertNull(error(op("LoanRepayment", "modify", "oid", loan)));
		assertNull(error(op("LoanRepayment", "save", "model.oprDetailValueObject.repayAmount", "250", "model.oprDetailValueObject.remark", "W8K还款")));
		assertEquals("250;W8K还款", value("select cast(FREPAYAMOUNT as int) || ';' || FREMARK from TLOANREPAYMENT where FPARENT = ?", loan));
	}

	/** A loan of the user's staff, paid out with the actual amount; its oid. */
	private static String loan(String number, String lent, String paid) throws Throwable {
		open("SingleBorrower");
		assertNull(saveNew("SingleBorrower", "voucherID", number, "amountSpent", lent, "expenditureWere.oid", OfficeSupport.STAFF, "reason", "出差借款"));
		String loan = (String) value("select FOID from TSINGLEBORROWER where FVOUCHERID = ?", number);
		open("LoanPayment");
		op("LoanPayment", "modify", "oid", loan);
		op("LoanPayment", "updatebalance", "model.oprValueObject.amountActual", paid);
		op("LoanPayment", "save", "oid", loan, "model.oprValueObject.amountActual", paid);
		return loan;
	}
}
