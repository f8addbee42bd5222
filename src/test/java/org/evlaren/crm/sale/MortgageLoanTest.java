/*
 * Drives the BatchLoan screen and the bank mortgage weekly report over rows inserted straight into
 * the tables with exec, then checks what was stored. For a disbursement, SalesFixture.subscribed
 * makes the contract, exec switches it to type 3 with tax rate 9 and gives it a commercial-loan
 * pay plan, the batch is created, the plan is picked with changeSaleContracts, and the batch is
 * saved. The save writes a receipt whose FVOUCHEROID is the contract's oid. Saving again,
 * cancelling, entering a smaller amount in the grid and a contract without owner lines are each
 * checked against that receipt.
 */
package org.evlaren.crm.sale;

import static org.evlaren.crm.SalesFixture.error;
import static org.evlaren.crm.SalesFixture.exec;
import static org.evlaren.crm.SalesFixture.one;
import static org.evlaren.crm.SalesFixture.op;
import static org.evlaren.crm.SalesFixture.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.evlaren.crm.SalesFixture;
import org.evlaren.start.WebSupport;
import org.junit.Test;

/**
 * Mortgage disbursement: the bank's loan for a registered contract is entered in a batch from
 * the contract's loan plan (the line the plan's amount less what is received of it, its tax taken out),
 * and the batch's validation receives it for the contract (a receipt of collect type 7); a plan of a
 * room without registered contract is reported.
 */
public class MortgageLoanTest {

	@Test
	public void loanDisbursedForAContract() throws Throwable {
		SalesFixture.building("B9");
		String opp = SalesFixture.saleOpportunity("KH92", "沈十七", "13900000920");
		SalesFixture.subscribed("B9201", opp, "QY92");
		String contract = (String) one("select FOID from TSUBSCRIBEV where FVOUCHERID = 'QY92'");
		// the contract registered online (网签), a commercial loan of 600000 in its plan; a plan of another room
		exec("UPDATE TSUBSCRIBEV SET FSALEVOUCHERTYPE = 3, FTAXRATE = 9 WHERE FOID = '" + contract + "'",
				"INSERT INTO TMONEYNAME (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FINEXPENSETYPE, FINEXPENSEPROPERTY)"
						+ " VALUES ('P30MN4', 3, '_DefaultCompanyOId', 'SD', '商业贷款', 2, 2)",
				"INSERT INTO TSALEPAYPLAN (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FROOM, FSALEOPPORUNITY, FMONEYNAME, FAMOUNT) VALUES"
						+ " ('P30SPP1', 3, '_DefaultCompanyOId', 'P30PRJ', 'B9201', '" + opp + "', 'P30MN4', 600000),"
						+ " ('P30SPP2', 3, '_DefaultCompanyOId', 'P30PRJ', 'B9202', '" + opp + "', 'P30MN4', 500000)");

		op("BatchLoan", "create");
		// Plan P30SPP2 points at room B9202, which has no subscription, so the pick adds no line.
		// It answers with the room name and customer name in the not-found message.
		String missing = op("BatchLoan", "changeSaleContracts", "isUiEvent", "true", "oids", "P30SPP2");
		assertTrue(missing, missing.contains("【202：沈十七】的签约合同未找到,请核实!"));
		// The plan of B9201 finds the contract made above, and the pick answers returnValue
		// "true".
		String found = op("BatchLoan", "changeSaleContracts", "isUiEvent", "true", "oids", "P30SPP1");
		assertTrue(found, found.contains("\"returnValue\":\"true\""));
		assertNull(error(op("BatchLoan", "save", "model.oprValueObject.voucherID", "FK92", "model.oprValueObject.loanType", "1",
				"model.oprValueObject.loanDate", "2030-04-01", "model.oprValueObject.balanceMode.oid", "P30BM1")));
		List<Object> line = rows("select l.FCONTRACTID, l.FLOANMONEY, l.FTAXAMOUNT from TBATCHLOANLINE l join TBATCHLOAN b on b.FOID = l.FPARENT"
				+ " where b.FVOUCHERID = 'FK92'").get(0);
		// The line carries the contract's voucher ID and the whole plan amount, since nothing of
		// it is received yet. It also carries the tax held in that amount at rate 9: 600000 × 9 /
		// 109 = 49541.28, stored as 49541.
		assertEquals(Arrays.asList("QY92", 600000, 49541), Arrays.asList(line.get(0), ((Number) line.get(1)).intValue(), ((Number) line.get(2)).intValue()));
		// The receipt is found through its FVOUCHEROID, the contract's oid, and is joined to its
		// line for the amount and the money name.
		List<Object> receipt = rows("select p.FCOLLECTTYPE, p.FSTATUS, l.FAMOUNT, l.FMONEYNAME from TSALEFINANCECOLLECTMAKE p join TSALEFINANCECOLLECTMAKELINE l"
				+ " on l.FPARENT = p.FOID where p.FVOUCHEROID = ?", contract).get(0);
		// The receipt has collect type 7 and status 3, and one line of 600000 under the plan's
		// money name P30MN4.
		assertEquals(Arrays.asList(7, 3, 600000, "P30MN4"), Arrays.asList(((Number) receipt.get(0)).intValue(), ((Number) receipt.get(1)).intValue(),
				((Number) receipt.get(2)).intValue(), receipt.get(3)));
	}

	/**
	 * Bank mortgage weekly: a bank's commercial loans of two contracts (one disbursed in part, this
	 * week and before, pre-mortgaged; one supplementing documents) and a fund loan passed by the bank's
	 * first review, with the report's totals.
	 */
	@Test
	public void bankMortgagesPerBankAndLoanCategory() throws Throwable {
		SalesFixture.admin();
		// A company of its own (P30BM_CO) keeps the report to these rows. Three type-2 contracts
		// of project BM have plans at bank BK1: BV1 600000 and BV2 400000 on a money name of
		// property 2, and BV3 300000 on one of property 3. BV1 has receipts of 300000 forty days
		// ago and 100000 today.
		exec("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('P30BM', 3, 'P30BM_CO', 'BM', '按揭项目')",
				"INSERT INTO TBANK (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('P30BK1', 3, 'P30BM_CO', 'BK1', '测试建行')",
				"INSERT INTO TMONEYNAME (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FINEXPENSEPROPERTY) VALUES ('P30MB2', 3, 'P30BM_CO', 'AJ', '按揭款', 2), ('P30MB3', 3, 'P30BM_CO', 'GJJ', '公积金', 3)",
				"INSERT INTO TSUBSCRIBEV (FOID, FSTATUS, FCOMPANYOID, FVOUCHERID, FSALEVOUCHERTYPE, FPROJECT) VALUES ('P30BV1', 3, 'P30BM_CO', 'QY-BV1', 2, 'P30BM'),"
						+ " ('P30BV2', 3, 'P30BM_CO', 'QY-BV2', 2, 'P30BM'), ('P30BV3', 3, 'P30BM_CO', 'QY-BV3', 2, 'P30BM')",
				"INSERT INTO TSALEPAYPLAN (FOID, FPARENT, FMONEYNAME, FBANK, FAMOUNT) VALUES ('P30BL1', 'P30BV1', 'P30MB2', 'P30BK1', 600000),"
						+ " ('P30BL2', 'P30BV2', 'P30MB2', 'P30BK1', 400000), ('P30BL3', 'P30BV3', 'P30MB3', 'P30BK1', 300000)",
				"INSERT INTO TSALEFINANCECOLLECTMAKE (FOID, FSTATUS, FCOMPANYOID, FVOUCHEROID, FVOUCHERDATE) VALUES ('P30BR1', 3, 'P30BM_CO', 'P30BV1', DATEADD('DAY', -40, CURRENT_DATE)),"
						+ " ('P30BR2', 3, 'P30BM_CO', 'P30BV1', CURRENT_TIMESTAMP)",
				"INSERT INTO TSALEFINANCECOLLECTMAKELINE (FOID, FPARENT, FMONEYNAME, FAMOUNT) VALUES ('P30BRL1', 'P30BR1', 'P30MB2', 300000), ('P30BRL2', 'P30BR2', 'P30MB2', 100000)",
				"INSERT INTO TSCHEDULEMAINTAIN (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('P30SC1', 3, 'P30BM_CO', 'YDY', '预抵押登记'), ('P30SC2', 3, 'P30BM_CO', 'BZL', '补资料'),"
						+ " ('P30SC3', 3, 'P30BM_CO', 'CS', '银行初审通过')",
				"INSERT INTO TCUSTOMERSERVICEFORM (FOID, FSTATUS, FCOMPANYOID, FSALEVOUCHER, FSCHEDULE, FSERVICESTATUS, FVOUCHERDATE) VALUES"
						+ " ('P30BF1', 3, 'P30BM_CO', 'P30BV1', 'P30SC1', 3, '2026-01-05'), ('P30BF2', 3, 'P30BM_CO', 'P30BV2', 'P30SC2', 3, '2026-01-05'),"
						+ " ('P30BF3', 3, 'P30BM_CO', 'P30BV3', 'P30SC2', 3, '2026-01-05'), ('P30BF4', 3, 'P30BM_CO', 'P30BV3', 'P30SC3', 3, '2026-01-09')");
		// The report is filtered by company oid, project code BM and bank code BK1.
		List<java.util.Map<String, Object>> report = SalesFixture.report("BankMortageWeekReport", "company", "P30BM_CO", "project", "BM", "bank", "BK1");
		// The commercial row has 2 rooms and 600000 + 400000 = 1000000 planned. It counts 100000
		// received this week (10 percent of 1000000) and 400000 in all (40 percent), which leaves
		// 1 room and 600000 outstanding. The fund row shows 0 in 补资料 although BV3 has such a form,
		// because its later form (bank first review) is the one counted.
		assertEquals("测试建行 公积金贷款 1 300000 0 0 0 0 0 0 1 300000 0 1 0 1 1 0|测试建行 商业贷款 2 1000000 1 1 100000 10 400000 40 1 600000 1 1 1 0 0 0",
				SalesFixture.values(report, "bankName propertyType roomCount mAmountTotal alWeekAcount alTotalAcount alWeekAmount alWeekBL alTotalAmount alTotalBL"
						+ " roomCount_alTotalAcount mAmountTotal_alTotalAmount alYDYAcount noYDYAcount inBZL inBankDo bankAudited waitAcount"));
		// The footer sums the rows: 2 + 1 = 3 rooms and 1000000 + 300000 = 1300000 planned, under
		// a 共计 label.
		String footer = op("BankMortageWeekReport", "getFooterData", "isUiEvent", "true");
		assertTrue(footer, footer.contains("{\"roomCount\":3,\"mAmountTotal\":1300000,") && footer.contains("共计"));
	}

	/**
	 * Mortgage disbursement taken back: a batch in force saved again takes back its receipt and
	 * makes it anew; cancelled, it takes back the receipt for good and is cancelled (7).
	 */
	@Test
	public void loanTakenBackRemovesItsReceipt() throws Throwable {
		SalesFixture.building("W7HB");
		String opp = SalesFixture.saleOpportunity("W7HKH1", "沈十八", "13900000931");
		SalesFixture.subscribed("W7HB201", opp, "W7H-QY1");
		String contract = (String) one("select FOID from TSUBSCRIBEV where FVOUCHERID = 'W7H-QY1'");
		exec("UPDATE TSUBSCRIBEV SET FSALEVOUCHERTYPE = 3, FTAXRATE = 9 WHERE FOID = '" + contract + "'",
				"INSERT INTO TMONEYNAME (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FINEXPENSETYPE, FINEXPENSEPROPERTY)"
						+ " VALUES ('W7HMN4', 3, '_DefaultCompanyOId', 'W7HSD', '商业贷款', 2, 2)",
				"INSERT INTO TSALEPAYPLAN (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FROOM, FSALEOPPORUNITY, FMONEYNAME, FAMOUNT) VALUES"
						+ " ('W7HSPP1', 3, '_DefaultCompanyOId', 'P30PRJ', 'W7HB201', '" + opp + "', 'W7HMN4', 600000)");
		op("BatchLoan", "create");
		op("BatchLoan", "changeSaleContracts", "isUiEvent", "true", "oids", "W7HSPP1");
		// This is the same disbursement as the first test, with the total loanMoneySUM 600000
		// posted as well.
		assertNull(error(op("BatchLoan", "save", "model.oprValueObject.voucherID", "W7H-FK1", "model.oprValueObject.loanType", "1",
				"model.oprValueObject.loanDate", "2030-04-01", "model.oprValueObject.balanceMode.oid", "P30BM1", "model.oprValueObject.loanMoneySUM", "600000")));
		String loan = (String) one("select FOID from TBATCHLOAN where FVOUCHERID = 'W7H-FK1'");
		String receipt = "select FOID from TSALEFINANCECOLLECTMAKE where FVOUCHEROID = '" + contract + "'";
		// The first receipt's oid is kept to compare it with the receipt made by the second save.
		Object first = one(receipt);
		op("BatchLoan", "modify", "oid", loan);
		// The reopened batch is saved again with only its total posted.
		assertNull(error(op("BatchLoan", "save", "model.oprValueObject.loanMoneySUM", "600000")));
		List<List<Object>> anew = rows(receipt);
		assertEquals(1, anew.size());
		// Exactly one receipt remains, under a new oid, so the old receipt was removed and a new
		// one made rather than updated in place.
		assertTrue(!first.equals(anew.get(0).get(0)));
		assertNull(error(op("BatchLoan", "cancel", "oid", loan)));
		assertEquals(7, ((Number) one("select FSTATUS from TBATCHLOAN where FOID = ?", loan)).intValue());
		// After the cancel, no receipt is left for the contract.
		assertEquals(0, rows(receipt).size());
	}
	/**
	 * Mortgage disbursed in part: the bank's loan of a contract's plan (600000) chosen into the batch, its amount entered in
	 * the batch's grid as 450000: the line keeps it and the batch's validation receives 450000 for the contract (before, the grid had
	 * no column and its rows no oid, and the save dropped the line it did not find among the posted rows).
	 */
	@Test
	public void loanAmountEnteredInItsGrid() throws Throwable {
		SalesFixture.building("W1NL");
		String opp = SalesFixture.saleOpportunity("W1NKH2", "W1N贷款", "13900031002");
		SalesFixture.subscribed("W1NL201", opp, "W1N-QY1");
		String contract = (String) one("select FOID from TSUBSCRIBEV where FVOUCHERID = 'W1N-QY1'");
		exec("UPDATE TSUBSCRIBEV SET FSALEVOUCHERTYPE = 3, FTAXRATE = 9 WHERE FOID = '" + contract + "'",
				"INSERT INTO TMONEYNAME (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FINEXPENSETYPE, FINEXPENSEPROPERTY)"
						+ " VALUES ('W1NMN4', 3, '_DefaultCompanyOId', 'W1NSD', '商业贷款', 2, 2)",
				"INSERT INTO TSALEPAYPLAN (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FROOM, FSALEOPPORUNITY, FMONEYNAME, FAMOUNT) VALUES"
						+ " ('W1NSPP1', 3, '_DefaultCompanyOId', 'P30PRJ', 'W1NL201', '" + opp + "', 'W1NMN4', 600000)");
		op("BatchLoan", "create");
		op("BatchLoan", "changeSaleContracts", "isUiEvent", "true", "oids", "W1NSPP1");
		Map<String, String> fields = new LinkedHashMap<String, String>();
		fields.put("operation", "getJqGridModel");
		fields.put("activitycode", "BatchLoan");
		fields.put("isAjaxEvent", "true");
		fields.put("tagParams", "{\"property\":\"batchLoanLine\",\"edit\":true}");
		// The grid model of batchLoanLine is requested first, as the page does, before its data is
		// fetched.
		WebSupport.upload(SalesFixture.admin(), "/BatchLoan.action", fields, null, null, null);
		String data = op("BatchLoan", "getJqGridData", "isAjaxEvent", "true", "property", "batchLoanLine");
		// The line's oid is read from the grid data with a regex so the posted row can name that
		// same line.
		Matcher oid = Pattern.compile("\"oid\":\"(\\w+)\"").matcher(data);
		assertTrue(data, oid.find());
		fields.clear();
		fields.put("operation", "save");
		fields.put("activitycode", "BatchLoan");
		fields.put("model.oprValueObject.voucherID", "W1N-FK1");
		fields.put("model.oprValueObject.loanType", "1");
		fields.put("model.oprValueObject.loanDate", "2030-04-01");
		fields.put("model.oprValueObject.balanceMode.oid", "P30BM1");
		fields.put("model.oprValueObject.loanMoneySUM", "450000");
		// The posted row names the existing line by its oid. Its loanMoney of 450000 agrees with
		// the header's loanMoneySUM.
		fields.put("JsonDataSrc_batchLoanLine", "[{\"oid\":\"" + oid.group(1) + "\",\"oprStatus\":\"1\",\"loanMoney\":\"450000\"}]");
		assertNull(error(WebSupport.upload(SalesFixture.admin(), "/BatchLoan.action", fields, null, null, null).body));
		// The stored line holds the 450000 entered, not the plan's 600000.
		assertEquals(450000, ((Number) one("select l.FLOANMONEY from TBATCHLOANLINE l join TBATCHLOAN b on b.FOID = l.FPARENT where b.FVOUCHERID = 'W1N-FK1'"))
				.intValue());
		List<Object> receipt = rows("select p.FCOLLECTTYPE, l.FAMOUNT from TSALEFINANCECOLLECTMAKE p join TSALEFINANCECOLLECTMAKELINE l on l.FPARENT = p.FOID"
				+ " where p.FVOUCHEROID = ?", contract).get(0);
		// The receipt has collect type 7 and a line of 450000.
		assertEquals(Arrays.asList(7, 450000), Arrays.asList(((Number) receipt.get(0)).intValue(), ((Number) receipt.get(1)).intValue()));
	}

	/**
	 * Mortgage disbursed for a contract without property owner lines: the batch's validation receives the loan with the
	 * opportunity's customer as payer (before, the owners' names read as null and the validation failed).
	 */
	@Test
	public void loanForAContractWithoutOwners() throws Throwable {
		SalesFixture.building("W5G5L");
		String opp = SalesFixture.saleOpportunity("W5G5KH1", "W5G5付款", "13900051001");
		SalesFixture.subscribed("W5G5L201", opp, "W5G5-QY1");
		String contract = (String) one("select FOID from TSUBSCRIBEV where FVOUCHERID = 'W5G5-QY1'");
		// With the contract's owner lines deleted, the payer cannot be taken from them.
		exec("UPDATE TSUBSCRIBEV SET FSALEVOUCHERTYPE = 3, FTAXRATE = 9 WHERE FOID = '" + contract + "'",
				"DELETE FROM TPROPERTYOWNERLINE WHERE FPARENT = '" + contract + "'",
				"INSERT INTO TMONEYNAME (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FINEXPENSETYPE, FINEXPENSEPROPERTY)"
						+ " VALUES ('W5G5MN4', 3, '_DefaultCompanyOId', 'W5G5SD', '商业贷款', 2, 2)",
				"INSERT INTO TSALEPAYPLAN (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FROOM, FSALEOPPORUNITY, FMONEYNAME, FAMOUNT) VALUES"
						+ " ('W5G5SPP1', 3, '_DefaultCompanyOId', 'P30PRJ', 'W5G5L201', '" + opp + "', 'W5G5MN4', 600000)");
		op("BatchLoan", "create");
		op("BatchLoan", "changeSaleContracts", "isUiEvent", "true", "oids", "W5G5SPP1");
		assertNull(error(op("BatchLoan", "save", "model.oprValueObject.voucherID", "W5G5-FK1", "model.oprValueObject.loanType", "1",
				"model.oprValueObject.loanDate", "2030-04-01", "model.oprValueObject.balanceMode.oid", "P30BM1", "model.oprValueObject.loanMoneySUM", "600000")));
		// The receipt's payer is the opportunity's customer name given when the opportunity was
		// made.
		assertEquals("W5G5付款", one("select FPAYER from TSALEFINANCECOLLECTMAKE where FVOUCHEROID = ?", contract));
	}
}
