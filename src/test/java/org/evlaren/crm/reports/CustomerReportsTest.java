package org.evlaren.crm.reports;

import static org.evlaren.crm.SalesFixture.error;
import static org.evlaren.crm.SalesFixture.exec;
import static org.evlaren.crm.SalesFixture.one;
import static org.evlaren.crm.SalesFixture.op;
import static org.evlaren.crm.SalesFixture.report;
import static org.evlaren.crm.SalesFixture.values;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.evlaren.crm.SalesFixture;
import org.junit.Test;

/**
 * 004.17 the customer-specific reports, each with its own query in its Main, run through their screens on a contract
 * of their own.
 */
public class CustomerReportsTest {

	/** A building of its own in a stage of 阳光花园, a subscription then a contract on its room 201 (1,100,000). */
	private static String contract(String building, String code, String name) throws Throwable {
		SalesFixture.building(building);
		exec("INSERT INTO TPROJECTSTAGES (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('" + building + "S', 3, '_DefaultCompanyOId', '"
				+ building + "S', '" + building + "期')", "UPDATE TBUILDING SET FPROJECTSTAGES = '" + building + "S' WHERE FOID = '" + building + "'");
		String opp = SalesFixture.saleOpportunity("KH" + code, name, "1390000" + code);
		for (String[] voucher : new String[][] { { "2", "RG" + code }, { "3", "HT" + code } }) {
			op("A_SubscribeV", "create", "room", building + "201", "saleOpporOid", opp, "type", voucher[0]);
			op("A_SubscribeV", "changePaymentMode", "isUiEvent", "true", "model.oprValueObject.paymentMode", "P30PM1");
			op("A_SubscribeV", "generatePaymentPlan", "isUiEvent", "true");
			assertNull(error(op("A_SubscribeV", "save", "model.oprValueObject.voucherID", voucher[1], "model.oprValueObject.shouldHandleDate", "2027-06-30")));
		}
		return (String) one("select FOID from TSUBSCRIBEV where FVOUCHERID = ?", "HT" + code);
	}

	/**
	 * Baohua's deal list: the contract's row with its stage, room, amounts due and received, before and after a receipt.
	 */
	@Test
	public void baohuasDealListAndReceipts() throws Throwable {
		String contract = contract("B8C", "7801", "卫十八");
		String columns = "validStatus customerName stagesName roomCode saleRoomAmount paymentName allSkAmount allWskAmount";
		assertEquals("有效 卫十八 B8C期 B8C-201 1100000 一次性付款 - 1100000",
				values(report("BaohuaDealListDetailReport", "company", "_DefaultCompanyOId", "project", "P30PRJ", "customerName", "卫十八"), columns));
		op("SaleFinanceCollectMake", "create", "voucherOid", contract);
		assertNull(error(op("SaleFinanceCollectMake", "save", "model.oprValueObject.voucherID", "SK7801")));
		assertEquals("有效 卫十八 B8C期 B8C-201 1100000 一次性付款 1100000 0",
				values(report("BaohuaDealListDetailReport", "company", "_DefaultCompanyOId", "project", "P30PRJ", "customerName", "卫十八"), columns));
	}
}
