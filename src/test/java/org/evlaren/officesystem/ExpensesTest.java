package org.evlaren.officesystem;

import static org.evlaren.officesystem.OfficeSupport.error;
import static org.evlaren.officesystem.OfficeSupport.multipart;
import static org.evlaren.officesystem.OfficeSupport.op;
import static org.evlaren.officesystem.OfficeSupport.open;
import static org.evlaren.officesystem.OfficeSupport.saveNew;
import static org.evlaren.officesystem.OfficeSupport.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

import net.sf.json.JSONArray;

import org.evlaren.common.hibernate.support.TransactionManager;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.officesystem.financialservices.domain.CostPayDomain;
import org.evlaren.officesystem.financialservices.vo.CostPayVO;
import org.evlaren.officesystem.financialservices.vo.SingleBorrowerVO;
import org.evlaren.officesystem.financialservices.vo.VerificLoanLineVO;
import org.evlaren.start.StartSupport;
import org.junit.Test;

/**
 * Office expenses: loans paid out (the balance is what was lent beyond what was paid, a paid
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

	/** A claim's other expenses are lines of its form's grid; an expense entered there is saved with the claim. */
	@Test
	public void claimExpenseEnteredInItsGrid() throws Throwable {
		open("Claims");
		op("Claims", "create");
		op("Claims", "getDepatment", "model.oprValueObject.applyMan.oid", OfficeSupport.STAFF);
		multipart("Claims", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"otherDetails\",\"edit\":true}");
		assertNull(error(multipart("Claims", "save", "JsonDataSrc_otherDetails", "[{\"oid\":\"W6N_OD1\",\"oprStatus\":\"-1\",\"summary\":\"W6N办公用品\",\"paymentAmount\":\"120\"}]",
				"model.oprValueObject.voucherID", "W6N-BX1", "model.oprValueObject.applyMan.oid", OfficeSupport.STAFF)));
		assertEquals("W6N办公用品;120", value("select d.FSUMMARY || ';' || cast(d.FPAYMENTAMOUNT as int) from TOTHERDETAILS d join TCLAIMS c on c.FOID = d.FPARENT"
				+ " where c.FVOUCHERID = 'W6N-BX1'"));
	}

	/**
	 * A claim's other expense kept when the claim is reopened on the payment screen (modify) and saved as its page saves it: every
	 * grid asked and its rows posted back as received, the expense's summary typed there.
	 */
	@Test
	public void claimExpenseKeptWhenThePaymentFormIsSaved() throws Throwable {
		open("Claims");
		op("Claims", "create");
		op("Claims", "getDepatment", "model.oprValueObject.applyMan.oid", OfficeSupport.STAFF);
		multipart("Claims", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"otherDetails\",\"edit\":true}");
		assertNull(error(multipart("Claims", "save", "JsonDataSrc_otherDetails", "[{\"oid\":\"W8R4C_OD1\",\"oprStatus\":\"-1\",\"summary\":\"W8R4C打印纸\","
				+ "\"paymentAmount\":\"80\"}]", "model.oprValueObject.voucherID", "W8R4C-BX1", "model.oprValueObject.applyMan.oid", OfficeSupport.STAFF)));
		String claim = (String) value("select FOID from TCLAIMS where FVOUCHERID = 'W8R4C-BX1'");
		open("ClaimsPayment");
		assertNull(error(op("ClaimsPayment", "modify", "oid", claim)));
		// the form posts the claim's oid with it (the save pays the claim: ClaimsPaymentMain.payments)
		assertNull(error(OfficeSupport.savedWithEveryGrid("ClaimsPayment", "claimsLine,travelDetails,otherDetails", "summary", "W8R4C打印纸", "summary",
				"W8R4C复印纸", "oid", claim)));
		assertEquals("W8R4C复印纸;80", value("select FSUMMARY || ';' || cast(FPAYMENTAMOUNT as int) from TOTHERDETAILS where FPARENT = ?", claim));
	}

	/** A cost payment's lines are lines of its form's grid; a payment entered there is saved with it. */
	@Test
	public void costPaymentLineEnteredInItsGrid() throws Throwable {
		open("CostPay");
		op("CostPay", "create");
		multipart("CostPay", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"costPayLine\",\"edit\":true}");
		assertNull(error(multipart("CostPay", "save", "JsonDataSrc_costPayLine", "[{\"oid\":\"W6N_CPL1\",\"oprStatus\":\"-1\",\"paymentAmount\":\"300\",\"payAmount\":\"280\","
				+ "\"remark\":\"W6N首付\"}]", "model.oprValueObject.voucherID", "W6N-FK1")));
		assertEquals("300;280;W6N首付", value("select cast(l.FPAYMENTAMOUNT as int) || ';' || cast(l.FPAYAMOUNT as int) || ';' || l.FREMARK from TCOSTPAYLINE l"
				+ " join TCOSTPAY c on c.FOID = l.FPARENT where c.FVOUCHERID = 'W6N-FK1'"));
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

	/**
	 * The claims' list opened from the menu answers the list: ClaimsMain.initial makes a new claim (getDepatment) and lists
	 * its applicant's loans (getSingleBorrower), the applicant being the signed-in user's staff. Before, the new claim had no
	 * applicant (no default of applyMan), getSingleBorrower:115 threw and the open answered the event's error page.
	 */
	@Test
	public void claimsListOpensWithTheUsersLoans() throws Throwable {
		String list = open("Claims");
		assertTrue(list, list.contains("<body class=\"headerlist"));
	}

	/** The claim's tree of cost types lists two leaf types under one (before: no comma between them, the tree unreadable). */
	@Test
	public void costTypesTreeOfTwoLeaves() throws Throwable {
		open("Claims");
		String row = "insert into TCOSTSTYPE (FOID, FSTATUS, FAPPLY, FREIMBUR, FCODE, FNAME, FLEAF, FSTRUID, FCOMPANYOID) values (?, 1, ?, ?, ?, ?, ?, ?, ?)";
		OfficeSupport.sql(row, "W7G7CT000000000001", false, false, "W7G7-C", "W7G7费用", false, "1001", OfficeSupport.COMPANY);
		OfficeSupport.sql(row, "W7G7CT000000000002", false, false, "W7G7-C1", "W7G7差旅费", true, "10010001", OfficeSupport.COMPANY);
		OfficeSupport.sql(row, "W7G7CT000000000003", false, false, "W7G7-C2", "W7G7办公费", true, "10010002", OfficeSupport.COMPANY);
		JSONArray tree = JSONArray.fromObject(op("Claims", "initTree", "temp", "reimbur").trim());
		assertEquals(2, tree.getJSONObject(0).getJSONArray("children").getJSONObject(0).getJSONArray("children").size());
	}

	/** A claim with an other expense reopened and a travel line added: its total occurrence counts both kinds. */
	@Test
	public void claimTotalCountsOtherExpensesBesideTravel() throws Throwable {
		open("Claims");
		op("Claims", "create");
		op("Claims", "getDepatment", "model.oprValueObject.applyMan.oid", OfficeSupport.STAFF);
		multipart("Claims", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"otherDetails\",\"edit\":true}");
		assertNull(error(multipart("Claims", "save", "JsonDataSrc_otherDetails", "[{\"oid\":\"W9H_OD1\",\"oprStatus\":\"-1\",\"summary\":\"W9H打车\",\"occurrenceRate\":\"30\"}]",
				"model.oprValueObject.voucherID", "W9H-BX1", "model.oprValueObject.applyMan.oid", OfficeSupport.STAFF)));
		String claim = (String) value("select FOID from TCLAIMS where FVOUCHERID = 'W9H-BX1'");
		open("Claims");
		assertNull(error(op("Claims", "modify", "oid", claim)));
		op("Claims", "createDetail", "property", "travelDetails");
		op("Claims", "saveDetail", "property", "travelDetails", "model.oprDetailValueObject.origin", "北京", "model.oprDetailValueObject.occurrenceRate", "100");
		assertNull(error(op("Claims", "save")));
		assertEquals(130, ((Number) value("select FTOTALOCCURRENCE from TCLAIMS where FOID = ?", claim)).intValue());
	}

	/** A cost payment writing off a loan's balance of 300 validated: the loan is returned in full (balance 0, status 5). */
	@Test
	public void costPaymentWriteOffSettlesTheLoan() throws Throwable {
		String loan = loan("W9H-JK1", "800", "500");
		try {
			validateWriteOff(loan, false);
			assertEquals("0;5", value("select cast(FLOANBALANCE as int) || ';' || FBORROWERSTATUS from TSINGLEBORROWER where FOID = ?", loan));
		} finally {
			// the applicant's loans are summed into the other cases' claims
			OfficeSupport.sql("delete from TSINGLEBORROWER where FOID = ?", loan);
		}
	}

	/** The validation of a cost payment writing off a loan undone: the loan is back to its balance and status before (300, paid). */
	@Test
	public void costPaymentWriteOffUndone() throws Throwable {
		String loan = loan("W9H-JK2", "800", "500");
		try {
			validateWriteOff(loan, true);
			assertEquals("300;3", value("select cast(FLOANBALANCE as int) || ';' || FBORROWERSTATUS from TSINGLEBORROWER where FOID = ?", loan));
		} finally {
			// the applicant's loans are summed into the other cases' claims
			OfficeSupport.sql("delete from TSINGLEBORROWER where FOID = ?", loan);
		}
	}

	/** A cost payment with one line writing off the loan's balance of 300 validated (CostPayDomain), then undone when asked. */
	private static void validateWriteOff(String loan, boolean undo) throws Throwable {
		BfpDao dao = (BfpDao) StartSupport.bean("bfpDao");
		VerificLoanLineVO line = new VerificLoanLineVO();
		line.setSingle((SingleBorrowerVO) dao.findByHQL("from SingleBorrowerVO where oid = ?", new Object[] { loan }).get(0));
		line.setLoanAmount(new BigDecimal("800"));
		line.setVerificBalance(new BigDecimal("300"));
		line.setVerificAmount(new BigDecimal("-300"));
		CostPayVO pay = new CostPayVO();
		pay.setVerificLoanLine(new ArrayList<VerificLoanLineVO>(Arrays.asList(line)));
		CostPayDomain domain = (CostPayDomain) StartSupport.bean("costPayDomain");
		TransactionManager tm = TransactionManager.start();
		try {
			domain.writeValidate(pay);
			if (undo) {
				line.setSingle((SingleBorrowerVO) dao.findByHQL("from SingleBorrowerVO where oid = ?", new Object[] { loan }).get(0));
				domain.unWriteValidate(pay);
			}
			tm.commit();
		} catch (Throwable e) {
			tm.rollback();
			throw e;
		}
	}
}
