package org.evlaren.crm.reports;

import static org.evlaren.crm.SalesFixture.error;
import static org.evlaren.crm.SalesFixture.exec;
import static org.evlaren.crm.SalesFixture.one;
import static org.evlaren.crm.SalesFixture.op;
import static org.evlaren.crm.SalesFixture.report;
import static org.evlaren.crm.SalesFixture.values;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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
		// the building's totals: sold 1 of its 4 rooms; the project's collection: 1,100,000 sold, nothing received
		assertEquals("合计 1 100 1100000 0 1100000 3 280 2890000 4 3990000", values(report("BaohuaCalculateTotalReport", "company", "_DefaultCompanyOId",
				"project", "P30PRJ", "building", "B8C"), "fname saleNum saleBuildArea saleRoomAmount skAmount notPayAmount unsoldNum unsoldArea unsoldAmount allNum allAmount"));
		// loans per bank: a commercial loan of 600000 in the contract's plan (its plan lines are rows of TSALEPAYPLAN, as in MortgageLoanTest)
		String opp = (String) one("select FSALEOPPORUNITY from TSUBSCRIBEV where FOID = ?", contract);
		exec("INSERT INTO TBANK (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FREMARK) VALUES ('P30BK78', 3, '_DefaultCompanyOId', 'JH78', '建行城东支行', '建设银行')",
				"INSERT INTO TBANKACCOUNT (FOID, FSTATUS, FCOMPANYOID, FPARENT, FACCOUNT, FREMARK) VALUES ('P30BA78', 3, '_DefaultCompanyOId', 'P30BK78', '6227', '阳光花园按揭')",
				"INSERT INTO TMONEYNAME (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FINEXPENSETYPE, FINEXPENSEPROPERTY) VALUES ('P30MN78', 3, '_DefaultCompanyOId', 'SD78', '商贷', 2, 2)",
				"INSERT INTO TSALEPAYPLAN (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FROOM, FSALEOPPORUNITY, FMONEYNAME, FAMOUNT, FBANK) VALUES"
						+ " ('P30SPP78', 3, '_DefaultCompanyOId', 'P30PRJ', 'B8C201', '" + opp + "', 'P30MN78', 600000, 'P30BK78')");
		assertEquals("建设银行 建行城东支行 1 600000 1 600000 100.00 % 100.00 %", values(report("BaohuaLoanInfoTotalReport", "company", "_DefaultCompanyOId",
				"project", "P30PRJ", "building", "B8C"), "headBankName bankName loanNum loanAmount wbdkNum wbdkAmount numRate amountRate"));
		op("SaleFinanceCollectMake", "create", "voucherOid", contract);
		assertNull(error(op("SaleFinanceCollectMake", "save", "model.oprValueObject.voucherID", "SK7801")));
		assertEquals("有效 卫十八 B8C期 B8C-201 1100000 一次性付款 1100000 0",
				values(report("BaohuaDealListDetailReport", "company", "_DefaultCompanyOId", "project", "P30PRJ", "customerName", "卫十八"), columns));
	}

	/** Runcheng's delivery check: the contract's areas (build, inner, shared), prices and what is still to be received. */
	@Test
	public void runchengsDeliveryCheckOfAContract() throws Throwable {
		contract("B8D", "7802", "卫十九");
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> row : report("RunchengDeliverHouseCheckReport", "company", "_DefaultCompanyOId", "project", "P30PRJ", "roomName", "201")) {
			if ("HT7802".equals(row.get("fVoucherId"))) {
				rows.add(row);
			}
		}
		assertEquals("阳光花园 201 卫十九 100 80 20 0 一次性付款 11000 13750 1100000 1100000", values(rows, "projectName roomName fsaleOpporunityDesc"
				+ " saleBuildArea saleInnerArea saleApportionArea fbuildAreaDiff paymentModeName saleBuildPrice saleInnerPrice saleRoomAmount wskAmount"));
	}
}
