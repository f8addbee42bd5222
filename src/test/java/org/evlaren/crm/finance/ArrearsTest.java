package org.evlaren.crm.finance;

import static org.evlaren.crm.SalesFixture.error;
import static org.evlaren.crm.SalesFixture.exec;
import static org.evlaren.crm.SalesFixture.hwtweb;
import static org.evlaren.crm.SalesFixture.one;
import static org.evlaren.crm.SalesFixture.op;
import static org.evlaren.crm.SalesFixture.report;
import static org.evlaren.crm.SalesFixture.values;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.evlaren.crm.SalesFixture;
import org.evlaren.start.WebSupport;
import org.evlaren.messagecenter.MessageEngineFactory;
import org.evlaren.messagecenter.engine.IMessage;
import org.evlaren.messagecenter.engine.sms.DefaultSmsEngine;
import org.evlaren.messagecenter.engine.sms.ISmsEngine;
import org.evlaren.messagecenter.engine.sms.ISmsMessage;
import org.evlaren.messagecenter.exception.MessageException;
import org.junit.Test;

/**
 * Arrears and SMS dunning: a contract's payment plan line due by the report's date is an arrear
 * of the arrears report (not before its date) and unpaid in the receivables detail, the customer is dunned by SMS from the report (the
 * message center's SMS engine, here one that keeps what it is handed), and once received in full the
 * contract is no longer in arrears and its plan line is paid (the report's detail of the contract: its plan lines due by the date).
 */
public class ArrearsTest {

	/**
	 * The room receipts summary of a project in March 2032: its valid receipts' lines of receipt type summed per money
	 * property (定金, 房款, 商业贷款); a refund line, a line of April and a draft receipt are left out.
	 */
	@Test
	public void roomReceivedSummaryPerMoneyProperty() throws Throwable {
		SalesFixture.admin();
		exec("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('RS15PRJ', 3, 'RS15CO', 'RS15P', '收款十五')",
				"INSERT INTO TMONEYNAME (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FINEXPENSEPROPERTY) VALUES ('RS15DJ', 3, 'RS15CO', 'RS15DJ', '定金', 81),"
						+ " ('RS15FK', 3, 'RS15CO', 'RS15FK', '房款', 4), ('RS15SD', 3, 'RS15CO', 'RS15SD', '商贷', 2)",
				"INSERT INTO TSALEFINANCECOLLECTMAKE (FOID, FSTATUS, FCOMPANYOID, FPROJECT) VALUES ('RS15M1', 3, 'RS15CO', 'RS15PRJ'), ('RS15M2', 1, 'RS15CO', 'RS15PRJ')",
				"INSERT INTO TSALEFINANCECOLLECTMAKELINE (FOID, FPARENT, FMONEYNAME, FAMOUNT, FCOLLECTIONDATE, FLINETYPE) VALUES"
						+ " ('RS15L1', 'RS15M1', 'RS15DJ', 20000, '2032-03-01', 1), ('RS15L2', 'RS15M1', 'RS15FK', 300000, '2032-03-05', 1),"
						+ " ('RS15L3', 'RS15M1', 'RS15SD', 500000, '2032-03-10', 1), ('RS15L4', 'RS15M1', 'RS15FK', -10000, '2032-03-12', 2),"
						+ " ('RS15L5', 'RS15M1', 'RS15FK', 70000, '2032-04-01', 1), ('RS15L6', 'RS15M2', 'RS15FK', 90000, '2032-03-06', 1)");
		assertEquals("收款十五 20000 0 300000 500000 0 0", values(report("RoomReceivedSummaryReport", "company", "RS15CO", "project", "RS15P", "startDate", "2032-03-01",
				"endDate", "2032-03-31", "lineType", "1"), "projectName depositMoney firstPay houseMoney businessLoan publicFundLoan replaceMoney"));
	}

	/**
	 * The receipt lines' report of a project in June 2032: a receipt line (房款 300 000, 50 000 of it refunded by a
	 * second receipt's refund line) with its receipt, room, customer, bank account and the sale of the room (subscribed
	 * 2032-05-01, signed 2032-05-20: the contract's area, price and amount); a line of July and a draft receipt's line
	 * are left out; the key finds a receipt by its bill number; the footer sums the amounts.
	 */
	@Test
	public void salePayReportListsReceiptLines() throws Throwable {
		SalesFixture.admin();
		exec("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('SP16PRJ', 3, 'SP16CO', 'SP16P', '收款十六')",
				"INSERT INTO TBUILDING (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT) VALUES ('SP16B', 3, 'SP16CO', 'SP16B', '望海1栋', 'SP16PRJ')",
				"INSERT INTO TPROPERTYTYPE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('SP16PT', 3, 'SP16CO', 'SP16PT', '十六住宅')",
				"INSERT INTO TROOM (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FBUILDING, FPROPERTYTYPE) VALUES ('SP16R', 3, 'SP16CO', 'SP16R', '1-101', 'SP16PRJ', 'SP16B', 'SP16PT')",
				"INSERT INTO TCUSTOMER (FOID, FSTATUS, FCOMPANYOID, FNAME) VALUES ('SP16C', 3, 'SP16CO', '钱十六')",
				"INSERT INTO TSALEOPPORUNITY (FOID, FSTATUS, FCOMPANYOID, FCUSTOMER) VALUES ('SP16O', 3, 'SP16CO', 'SP16C')",
				"INSERT INTO TSUBSCRIBEV (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FROOM, FSALEOPPORUNITY, FSALEVOUCHERTYPE, FCLOSETYPE, FVOUCHERDATE, FBUILDAREA, FSALEBUILDPRICE, FSALEROOMAMOUNT)"
						+ " VALUES ('SP16RG', 8, 'SP16CO', 'SP16PRJ', 'SP16R', 'SP16O', 2, 4, '2032-05-01', 100, 10000, 1000000),"
						+ " ('SP16QY', 3, 'SP16CO', 'SP16PRJ', 'SP16R', 'SP16O', 3, 0, '2032-05-20', 101, 9900, 999900)",
				"INSERT INTO TMONEYNAME (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FINEXPENSEPROPERTY) VALUES ('SP16FK', 3, 'SP16CO', 'SP16FK', '房款', 4)",
				"INSERT INTO TSYSCORESTAFF (TOID, TSTATUS, TCOMPANYOID, TCODE, TNAME) VALUES ('SP16ST', 3, 'SP16CO', 'SP16ST', '孙出纳')",
				"INSERT INTO TBANK (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('SP16BK', 3, 'SP16CO', 'SP16BK', '十六银行')",
				"INSERT INTO TBANKACCOUNT (FOID, FACCOUNT, FBANKNAME) VALUES ('SP16BA', '6225016', 'SP16BK')",
				"INSERT INTO TSALEFINANCECOLLECTMAKE (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FROOM, FSALEOPPORUNITY, FVOUCHERID, FCOLLECTTYPE, FPAYER, FBILLTYPE, FBILLNO, FGESTOR) VALUES"
						+ " ('SP16M1', 3, 'SP16CO', 'SP16PRJ', 'SP16R', 'SP16O', 'SK16-1', 7, '钱十六', 2, 'PJ161', 'SP16ST'),"
						+ " ('SP16M2', 3, 'SP16CO', 'SP16PRJ', 'SP16R', 'SP16O', 'SK16-2', 7, '钱十六', 2, 'PJ162', 'SP16ST'),"
						+ " ('SP16M3', 1, 'SP16CO', 'SP16PRJ', 'SP16R', 'SP16O', 'SK16-3', 7, '钱十六', 2, 'PJ163', 'SP16ST')",
				"INSERT INTO TSALEFINANCECOLLECTMAKELINE (FOID, FPARENT, FMONEYNAME, FAMOUNT, FCOLLECTIONDATE, FLINETYPE, FBANKACCOUNT, FFEE, FSRCVOUCHERLINEOID) VALUES"
						+ " ('SP16L1', 'SP16M1', 'SP16FK', 300000, '2032-06-01', 1, 'SP16BA', 30, NULL), ('SP16L2', 'SP16M2', 'SP16FK', -50000, '2032-06-10', 3, NULL, 0, 'SP16L1'),"
						+ " ('SP16L3', 'SP16M1', 'SP16FK', 20000, '2032-07-01', 1, NULL, 0, NULL), ('SP16L4', 'SP16M3', 'SP16FK', 40000, '2032-06-05', 1, NULL, 0, NULL)");
		String columns = "voucherId collectType BuildingName propertyTypeName roomName customerName rgVoucherDate qyVoucherDate billType billNo lineType"
				+ " collectionDate gestor moneyName amount surplusAmount bank bankAccount fee buildArea saleBuildPrice saleRoomAmount";
		assertEquals("SK16-1 签约 望海1栋 十六住宅 1-101 钱十六 2032-05-01 2032-05-20 收据 PJ161 收款 2032-06-01 孙出纳 房款 300000 250000 十六银行 6225016 30 101 9900 999900"
				+ "|SK16-2 签约 望海1栋 十六住宅 1-101 钱十六 2032-05-01 2032-05-20 收据 PJ162 退款 2032-06-10 孙出纳 房款 -50000 -50000 - - 0 101 9900 999900",
				values(report("SalePayReport", "company", "SP16CO", "project", "SP16P", "startDate", "2032-06-01", "endDate", "2032-06-30"), columns));
		String footer = op("SalePayReport", "getFooterData", "isUiEvent", "true");
		assertTrue(footer, footer.contains("\"amount\":250000") && footer.contains("\"surplusAmount\":200000"));
		assertEquals("SK16-2 退款", values(report("SalePayReport", "company", "SP16CO", "key", "PJ162", "startDate", "2032-06-01", "endDate", "2032-06-30"), "voucherId lineType"));
	}

	@Test
	public void arrearsReportedDunnedAndCleared() throws Throwable {
		SalesFixture.building("B2");
		String opp = SalesFixture.saleOpportunity("KH81", "褚十四", "13900000800");
		SalesFixture.subscribed("B2102", opp, "QY81");
		String contract = (String) one("select FOID from TSUBSCRIBEV where FVOUCHERID = 'QY81'");
		String due = new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + 30L * 86400000));

		assertEquals(0, report("SaleArrearageReport", "project", "PRJ01", "cusName", "褚十四").size());
		List<Map<String, Object>> rows = report("SaleArrearageReport", "project", "PRJ01", "cusName", "褚十四", "availableDate_DY", due);
		assertEquals(1, rows.size());
		Map<String, Object> row = rows.get(0);
		assertEquals(contract, row.get("oid"));
		assertEquals("QY81 102 签约 13900000800 一次性付款", row.get("voucherNo") + " " + row.get("room") + " " + row.get("saleStage") + " "
				+ row.get("telNo") + " " + row.get("payMod"));
		assertEquals(900000, ((Number) row.get("arrearageMoney")).intValue());
		assertEquals("房款 900000 0 900000", values(report("SaleArrearageDetail", "oid", contract, "endDate", due), "feeName shouldPay havePay unPay"));
		Map<String, Object> plan = report("ReceiveDetailReport", "company", "_DefaultCompanyOId", "keywords", "褚十四").get(0);
		assertEquals("QY81 房款 900000 0 900000", plan.get("voucherNo") + " " + plan.get("moneyName") + " " + ((Number) plan.get("shouldPayAmount")).intValue()
				+ " " + ((Number) plan.get("payedAmount")).intValue() + " " + ((Number) plan.get("unPayAmount")).intValue());

		assertEquals(Collections.singletonList("13900000800:为了避免影响您购买房屋102的进程，请您及时缴纳欠款900000.0000000000元，具体请与你的置业顾问张销售联系！"),
				dunned("SaleArrearageReport", "oid", contract));

		// receivables by account age: the plan line, due in 7 days, is self-paid money not yet due within 30 days
		accountAges();
		Map<String, Object> aged = ageOf("P30PRJ");
		op("SaleFinanceCollectMake", "create", "voucherOid", contract);
		assertNull(error(op("SaleFinanceCollectMake", "save", "model.oprValueObject.voucherID", "SK81")));
		Map<String, Object> paid = ageOf("P30PRJ");
		assertEquals(Arrays.asList(90, 90, 0), Arrays.asList(minus(aged, paid, "jqSincePayment0"), minus(aged, paid, "jqSincePaymentAll"),
				minus(aged, paid, "jqMortPayment0")));
		assertEquals(0, report("SaleArrearageReport", "project", "PRJ01", "cusName", "褚十四", "availableDate_DY", due).size());
		assertEquals("房款 900000 900000 0", values(report("SaleArrearageDetail", "oid", contract, "endDate", due), "feeName shouldPay havePay unPay"));
		assertEquals(0, report("SaleArrearageDetail", "oid", contract).size());
		plan = report("ReceiveDetailReport", "company", "_DefaultCompanyOId", "keywords", "褚十四").get(0);
		assertEquals("900000 0", ((Number) plan.get("payedAmount")).intValue() + " " + ((Number) plan.get("unPayAmount")).intValue());
	}

	/**
	 * Two arrears picked on the report's page and sent: the page offers the report's 发短信, which posts the picked
	 * rows' oids (as oid and oids) with the page's conditions; one SMS text for each reaches the message center's SMS engine.
	 */
	@Test
	public void twoArrearsPickedOnTheReportPageAreDunned() throws Throwable {
		SalesFixture.building("W68B");
		SalesFixture.subscribed("W68B102", SalesFixture.saleOpportunity("KH84", "卫十五", "13900000840"), "QY84");
		SalesFixture.subscribed("W68B201", SalesFixture.saleOpportunity("KH85", "蒋十六", "13900000850"), "QY85");
		String due = new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + 30L * 86400000));
		String page = op("SaleArrearageReport", "initial");
		assertTrue(page, page.contains("<button type=\"submit\" name=\"operation\" value=\"sendMsg\">发短信</button>"));
		List<Map<String, Object>> rows = report("SaleArrearageReport", "project", "PRJ01", "building", "W68B", "availableDate_DY", due);
		String picked = rows.get(0).get("oid") + "," + rows.get(1).get("oid");
		assertEquals(one("select FOID from TSUBSCRIBEV where FVOUCHERID = 'QY84'") + "," + one("select FOID from TSUBSCRIBEV where FVOUCHERID = 'QY85'"), picked);
		assertEquals(Arrays.asList("13900000840:为了避免影响您购买房屋102的进程，请您及时缴纳欠款900000.0000000000元，具体请与你的置业顾问张销售联系！",
				"13900000850:为了避免影响您购买房屋201的进程，请您及时缴纳欠款1100000.0000000000元，具体请与你的置业顾问张销售联系！"),
				dunned("SaleArrearageReport", "project", "PRJ01", "building", "W68B", "availableDate_DY", due, "oid", picked, "oids", picked));
	}

	/** The SMS texts that the report's sendMsg (posted with the fields given) hands the message center's SMS engine (here one that keeps them). */
	private static List<String> dunned(String report, Object... fields) throws Throwable {
		final List<String> sent = Collections.synchronizedList(new ArrayList<String>());
		Field engine = MessageEngineFactory.class.getDeclaredField("smsEngine");
		engine.setAccessible(true);
		ISmsEngine before = (ISmsEngine) engine.get(null);
		engine.set(null, new DefaultSmsEngine() {
			public void sendAsyn(IMessage message) throws MessageException {
				sent.add(((ISmsMessage) message).getPhoneno() + ":" + ((ISmsMessage) message).getContent());
			}
		});
		String enable = hwtweb("mc.sms.enable", "true");
		try {
			String answer = op(report, "sendMsg", fields);
			assertTrue(answer, answer.contains("true"));
		} finally {
			hwtweb("mc.sms.enable", enable);
			engine.set(null, before);
		}
		return sent;
	}

	/** The company's account ages 30天内 (0 to 30 days) and 30天以上, made on first use. */
	private static void accountAges() throws Exception {
		if (((Number) one("select count(*) from TACCOUNTAGE where FOID = 'P30AA1'")).intValue() == 0) {
			exec("INSERT INTO TACCOUNTAGE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FSTARTDAYS, FENDDAYS) VALUES"
					+ " ('P30AA1', 3, '_DefaultCompanyOId', 'A1', '30天内', 0, 30), ('P30AA2', 3, '_DefaultCompanyOId', 'A2', '30天以上', 30, 100000)");
		}
	}

	private static Map<String, Object> ageOf(String project) throws Throwable {
		for (Map<String, Object> row : report("ReceiveAgeAnalysis", "company", "_DefaultCompanyOId")) {
			if (project.equals(row.get("oid"))) {
				return row;
			}
		}
		return Collections.emptyMap();
	}

	private static int minus(Map<String, Object> before, Map<String, Object> after, String column) {
		return (int) Math.round(((Number) before.getOrDefault(column, 0)).doubleValue() - ((Number) after.getOrDefault(column, 0)).doubleValue());
	}

	/**
	 * A customer-specific collection report (Baohua's uncollected detail, its own query): a contract signed after its
	 * subscription with nothing received is listed with its room, amount, unpaid amount and rate; received in full, it is not.
	 */
	@Test
	public void uncollectedContractsListedByBaohuasDetailReport() throws Throwable {
		SalesFixture.building("B7B");
		String opp = SalesFixture.saleOpportunity("KHB77", "卫十七", "13900000770");
		for (String[] voucher : new String[][] { { "2", "RGB77" }, { "3", "HTB77" } }) {
			op("A_SubscribeV", "create", "room", "B7B201", "saleOpporOid", opp, "type", voucher[0]);
			op("A_SubscribeV", "changePaymentMode", "isUiEvent", "true", "model.oprValueObject.paymentMode", "P30PM1");
			op("A_SubscribeV", "generatePaymentPlan", "isUiEvent", "true");
			assertNull(error(op("A_SubscribeV", "save", "model.oprValueObject.voucherID", voucher[1], "model.oprValueObject.shouldHandleDate", "2027-06-30")));
		}
		List<Map<String, Object>> rows = report("BaohuaUncollectDetailReport", "company", "_DefaultCompanyOId", "project", "P30PRJ", "customerName", "卫十七");
		assertEquals(1, rows.size());
		Map<String, Object> row = rows.get(0);
		assertEquals("卫十七 B7B-201 1100000 1100000 100.00 % 0", row.get("customerName") + " " + row.get("roomCode") + " " + row.get("saleRoomAmount") + " "
				+ row.get("notPayAmount") + " " + row.get("notPayRate") + " " + row.get("afterSubDays"));
		// received in full: no longer uncollected
		op("SaleFinanceCollectMake", "create", "voucherOid", one("select FOID from TSUBSCRIBEV where FVOUCHERID = 'HTB77'"));
		assertNull(error(op("SaleFinanceCollectMake", "save", "model.oprValueObject.voucherID", "SKB77")));
		assertEquals(0, report("BaohuaUncollectDetailReport", "company", "_DefaultCompanyOId", "project", "P30PRJ", "customerName", "卫十七").size());
	}

	/**
	 * Collection fees: a contract (made from its subscription) whose payment mode has a collection fee line
	 * (money name of property 6) lists its amount, business loan and the fee; the customer is dunned for what receipts left unpaid of it.
	 */
	@Test
	public void contractsCollectionFeesListedUntilPaid() throws Throwable {
		SalesFixture.building("FC8");
		// the 代收费 (property 6) is the one money name of that kind CustomerReportsTest's RenMei report counts its columns by
		collectionFeeName();
		exec("INSERT INTO TMONEYNAME (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FINEXPENSETYPE, FINEXPENSEPROPERTY) VALUES ('P3CFMN2', 3, 'P3CF_CO', 'P3CFMN2', '商业贷款', 2, 2)",
				"INSERT INTO TPAYMENTMODE (FOID, FSTATUS, FCOMPANYOID, FNAME, FPROJECT, FTYPE, FENABLE, FVOUCHERID) VALUES"
						+ " ('P3CFPM', 3, '_DefaultCompanyOId', '按揭代收', 'P30PRJ', 2, true, 'P3CFPM')",
				"INSERT INTO TPAYMENTMODELINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FINDEX, FMONEYNAME, FRATE, FMONEY, FDAYS, FPERIODS, FPAYMENTDATEBENCHMARK) VALUES"
						+ " ('P3CFML1', 3, '_DefaultCompanyOId', 'P3CFPM', 1, 'P30MN3', 30, 0, 7, 1, 1), ('P3CFML2', 3, '_DefaultCompanyOId', 'P3CFPM', 2, 'P3CFMN2', 70, 0, 30, 1, 1),"
						+ " ('P3CFML3', 3, '_DefaultCompanyOId', 'P3CFPM', 3, 'P3CRDS', 0, 5000, 7, 1, 1)");
		org.evlaren.start.WebSupport.get(SalesFixture.admin(), "/activity?activityCode=A_SubscribeV"); // opened anew: it keeps the payment modes it first read
		String opp = SalesFixture.saleOpportunity("KHCF1", "卫代收", "13900000990");
		for (String[] voucher : new String[][] { { "2", "RGCF1" }, { "3", "HTCF1" } }) {
			op("A_SubscribeV", "create", "room", "FC8201", "saleOpporOid", opp, "type", voucher[0]);
			op("A_SubscribeV", "changePaymentMode", "isUiEvent", "true", "model.oprValueObject.paymentMode", "P3CFPM");
			op("A_SubscribeV", "generatePaymentPlan", "isUiEvent", "true");
			assertNull(error(op("A_SubscribeV", "save", "model.oprValueObject.voucherID", voucher[1], "model.oprValueObject.shouldHandleDate", "2027-06-30")));
		}
		Object[] conditions = { "company", "_DefaultCompanyOId", "project", "PRJ01", "building", "FC8", "cusName", "卫代收" };
		List<Map<String, Object>> rows = report("CollectionFee", conditions);
		assertEquals("201 卫代收 按揭代收 1100000 0 770000 5000 张销售", values(rows, "room cusName payMod contractMoney gjjdk sydk dsMoney saleMan"));
		assertEquals(Arrays.asList(one("select FOID from TSUBSCRIBEV where FVOUCHERID = 'HTCF1'"), one("select FOID from TSUBSCRIBEV where FVOUCHERID = 'RGCF1'")),
				Arrays.asList(rows.get(0).get("contractid"), rows.get(0).get("subScribeOid")));
		assertEquals(Collections.singletonList("13900000990:为了避免影响您购买房屋201的进程，请您及时缴纳欠款5000.0000000000元，具体请与你的置业顾问张销售联系！"),
				dunned("CollectionFee", "oid", rows.get(0).get("oid")));
		// a valid receipt of the contract with 2,000 of the fee (rows as the receipt screen saves them): 3,000 still owed
		exec("INSERT INTO TSALEFINANCECOLLECTMAKE (FOID, FSTATUS, FCOMPANYOID, FVOUCHERID, FVOUCHEROID) VALUES ('P3CFSK', 3, '_DefaultCompanyOId', 'SKCF1', '"
				+ rows.get(0).get("contractid") + "')", "INSERT INTO TSALEFINANCECOLLECTMAKELINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FMONEYNAME, FAMOUNT)"
						+ " VALUES ('P3CFSKL', 3, '_DefaultCompanyOId', 'P3CFSK', 'P3CRDS', 2000)");
		assertEquals("5000", values(report("CollectionFee", conditions), "dsMoney"));
		assertEquals(Collections.singletonList("13900000990:为了避免影响您购买房屋201的进程，请您及时缴纳欠款3000.0000000000元，具体请与你的置业顾问张销售联系！"),
				dunned("CollectionFee", "oid", rows.get(0).get("oid")));
		String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() - 86400000L));
		assertEquals(0, report("CollectionFee", "company", "_DefaultCompanyOId", "project", "PRJ01", "cusName", "卫代收", "signDate2", yesterday).size());
	}

	/**
	 * Collection fees computed (CalcCollectionFee's calcCollectionFee) by the project's setting (代收契税, 15 a
	 * square metre of the voucher's build area): for the contracts (签约) dated by their contract, HT1 (100 m2) replacing the
	 * 999 of its plan line and HT3 (80 m2) on a new line, the subscription RG2 left alone; then for the subscriptions and the
	 * loans handled of rooms 2 and 3 dated by the loan, else on 2026-04-30: RG2 (90 m2) and HT3 again, its line moved to its
	 * loan's date; the contracts' fees are the collection fee report's.
	 */
	@Test
	public void collectionFeesComputedByStageIntoThePlans() throws Throwable {
		SalesFixture.admin();
		collectionFeeName();
		String sale = "INSERT INTO TSUBSCRIBEV (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FROOM, FSALEOPPORUNITY, FSALEVOUCHERTYPE, FVOUCHERID, FVOUCHERDATE,"
				+ " FBUILDAREA, FSRCVOUCHEROID) VALUES ";
		exec("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W1R7CP', 3, '_DefaultCompanyOId', 'W1R7CP', 'W1R7代收苑')",
				"INSERT INTO TBUILDING (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT) VALUES ('W1R7CB', 3, '_DefaultCompanyOId', 'W1R7CB', 'W1R7一栋', 'W1R7CP')",
				"INSERT INTO TROOM (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FBUILDING) VALUES ('W1R7CR1', 3, '_DefaultCompanyOId', 'W1R7C1', 'W1R7C1', 'W1R7CP', 'W1R7CB'),"
						+ " ('W1R7CR2', 3, '_DefaultCompanyOId', 'W1R7C2', 'W1R7C2', 'W1R7CP', 'W1R7CB'), ('W1R7CR3', 3, '_DefaultCompanyOId', 'W1R7C3', 'W1R7C3', 'W1R7CP', 'W1R7CB')",
				"INSERT INTO TCUSTOMER (FOID, FSTATUS, FCOMPANYOID, FNAME) VALUES ('W1R7CC', 3, '_DefaultCompanyOId', 'W1R7代收客户')",
				"INSERT INTO TSALEOPPORUNITY (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FCUSTOMER) VALUES ('W1R7CO1', 3, '_DefaultCompanyOId', 'W1R7CP', 'W1R7CC'),"
						+ " ('W1R7CO2', 3, '_DefaultCompanyOId', 'W1R7CP', 'W1R7CC'), ('W1R7CO3', 3, '_DefaultCompanyOId', 'W1R7CP', 'W1R7CC')",
				sale + "('W1R7CV0', 8, '_DefaultCompanyOId', 'W1R7CP', 'W1R7CR1', 'W1R7CO1', 2, 'W1R7RG1', '2026-01-10', 100, NULL),"
						+ " ('W1R7CV1', 3, '_DefaultCompanyOId', 'W1R7CP', 'W1R7CR1', 'W1R7CO1', 3, 'W1R7HT1', '2026-02-01', 100, 'W1R7CV0'),"
						+ " ('W1R7CV2', 3, '_DefaultCompanyOId', 'W1R7CP', 'W1R7CR2', 'W1R7CO2', 2, 'W1R7RG2', '2026-02-15', 90, NULL),"
						+ " ('W1R7CV3', 3, '_DefaultCompanyOId', 'W1R7CP', 'W1R7CR3', 'W1R7CO3', 3, 'W1R7HT3', '2026-03-01', 80, NULL)",
				"INSERT INTO TCONTRACTSERVICEPROGRESS (FOID, FSTATUS, FCOMPANYOID, FSALEVOUCHER, FLOANHANDLEDATE) VALUES ('W1R7CSP', 3, '_DefaultCompanyOId', 'W1R7CV3', '2026-03-20')",
				"INSERT INTO TCOLLECTIONFEESETTING (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FMONEYNAME, FCALCULFORMULA) VALUES ('W1R7CS', 3, '_DefaultCompanyOId', 'W1R7CP', 'P3CRDS',"
						+ " 'subscribeVVO.buildArea * 15')",
				"INSERT INTO TSALEPAYPLAN (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FPARENT, FROOM, FSALEOPPORUNITY, FMONEYNAME, FAMOUNT, FPLANDATE) VALUES"
						+ " ('W1R7CL1', 3, '_DefaultCompanyOId', 'W1R7CP', 'W1R7CV1', 'W1R7CR1', 'W1R7CO1', 'P3CRDS', 999, '2026-01-31')");
		String fees = "select v.FVOUCHERID, cast(l.FAMOUNT as int), cast(l.FPLANDATE as date) from TSALEPAYPLAN l join TSUBSCRIBEV v on v.FOID = l.FPARENT"
				+ " where l.FMONEYNAME = 'P3CRDS' and l.FSTATUS = 3 and v.FOID like 'W1R7C%' order by v.FVOUCHERID";
		// the page's inputs of 计算代收费用, posted with its button
		String page = op("CalcCollectionFee", "initial", "virtual", "true");
		for (String input : new String[] { "pid", "bid", "roomOids", "rg", "qy", "dk", "rz", "ysrq", "fixDate" }) {
			assertTrue(input + ": " + page, page.contains("name=\"" + input + "\""));
		}
		assertTrue(page, page.matches("(?s).*value=\"calcCollectionFee\" data-params=\"[^\"]*\">计算代收费用</button>.*"));
		String answer = op("CalcCollectionFee", "calcCollectionFee", "pid", "W1R7CP", "bid", "W1R7CB", "roomOids", "null", "rg", "false",
				"qy", "true", "dk", "false", "rz", "false", "ysrq", "qy", "fixDate", "");
		assertTrue(answer, answer.contains("true") && error(answer) == null);
		assertEquals("[[W1R7HT1, 1500, 2026-02-01], [W1R7HT3, 1200, 2026-03-01]]", SalesFixture.rows(fees).toString());
		answer = op("CalcCollectionFee", "calcCollectionFee", "pid", "W1R7CP", "bid", "", "roomOids", "W1R7CR2,W1R7CR3", "rg", "true",
				"qy", "false", "dk", "true", "rz", "false", "ysrq", "dk", "fixDate", "2026-04-30");
		assertTrue(answer, answer.contains("true") && error(answer) == null);
		assertEquals("[[W1R7HT1, 1500, 2026-02-01], [W1R7HT3, 1200, 2026-03-20], [W1R7RG2, 1350, 2026-04-30]]", SalesFixture.rows(fees).toString());
		assertEquals("W1R7C1 1500|W1R7C3 1200", values(report("CollectionFee", "company", "_DefaultCompanyOId", "project", "W1R7CP"), "room dsMoney"));
	}

	/**
	 * Finance analysis: a project's unpaid plan lines by account age as of today, overdue and not yet due, mortgage
	 * (a loan's money name) apart from self-paid, in ten thousands on the dashboard's charts.
	 */
	@Test
	public void financeAnalysisAgesTheUnpaidPlan() throws Throwable {
		SalesFixture.admin();
		accountAges();
		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
		long now = System.currentTimeMillis();
		exec("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FMARKETING, FLEAF, FSTRUID) VALUES ('P3FAPRJ', 3, '_DefaultCompanyOId', 'P3FA', '财分苑', true, true, '0039')",
				"INSERT INTO TMONEYNAME (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FINEXPENSETYPE, FINEXPENSEPROPERTY) VALUES ('P3FAMN2', 3, 'P3CF_CO', 'P3FAMN2', '公积金贷', 2, 3)",
				"INSERT INTO TSUBSCRIBEV (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FVOUCHERID, FSALEVOUCHERTYPE) VALUES ('P3FASV', 3, '_DefaultCompanyOId', 'P3FAPRJ', 'HTFA1', 3)",
				"INSERT INTO TSALEPAYPLAN (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FPARENT, FMONEYNAME, FAMOUNT, FPLANDATE) VALUES"
						+ " ('P3FAPL1', 3, '_DefaultCompanyOId', 'P3FAPRJ', 'P3FASV', 'P30MN1', 100000, '" + day.format(new java.util.Date(now - 40 * 86400000L)) + "'),"
						+ " ('P3FAPL2', 3, '_DefaultCompanyOId', 'P3FAPRJ', 'P3FASV', 'P30MN3', 20000, '" + day.format(new java.util.Date(now - 5 * 86400000L)) + "'),"
						+ " ('P3FAPL3', 3, '_DefaultCompanyOId', 'P3FAPRJ', 'P3FASV', 'P3FAMN2', 500000, '" + day.format(new java.util.Date(now + 10 * 86400000L)) + "')",
				"INSERT INTO TSALEFINANCECOLLECTMAKE (FOID, FSTATUS, FCOMPANYOID, FVOUCHERID, FVOUCHEROID) VALUES ('P3FASK', 3, '_DefaultCompanyOId', 'SKFA1', 'P3FASV')",
				"INSERT INTO TSALEFINANCECOLLECTMAKELINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FMONEYNAME, FAMOUNT) VALUES ('P3FASKL', 3, '_DefaultCompanyOId', 'P3FASK', 'P30MN1', 30000)");
		op("FinanceAnalysis", "initial", "virtual", "true");
		String found = op("FinanceAnalysis", "search", "isUiEvent", "true", "company", "_DefaultCompanyOId", "project", "P3FA", "voucherDate", day.format(new java.util.Date(now)));
		assertTrue(found, found.contains("expiredAgingAnalysisUntilCurrent"));
		com.fasterxml.jackson.databind.JsonNode charts = new com.fasterxml.jackson.databind.ObjectMapper().readTree(op("FinanceAnalysis", "getECharts", "isAjaxEvent", "true"));
		// overdue: 20,000 five days (30天内), 100,000 - 30,000 received forty days (30天以上); due in ten days: the 500,000 fund loan
		assertEquals("[\"30天内\",\"30天以上\"] [0.0,0.0] [2.0,7.0] [50.0,0.0] [0.0,0.0]", charts.at("/expiredAgingAnalysisUntilCurrent/xAxis/data") + " "
				+ charts.at("/expiredAgingAnalysisUntilCurrent/series/0/data") + " " + charts.at("/expiredAgingAnalysisUntilCurrent/series/1/data") + " "
				+ charts.at("/notExpiredAgingAnalysis/series/0/data") + " " + charts.at("/notExpiredAgingAnalysis/series/1/data"));
	}

	/** CustomerReportsTest's one money name of property 6 (代收契税, P3CRDS), made on first use. */
	private static void collectionFeeName() throws Exception {
		if (one("select count(*) from TMONEYNAME where FOID = 'P3CRDS'").toString().equals("0")) {
			exec("INSERT INTO TMONEYNAME (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FINEXPENSETYPE, FINEXPENSEPROPERTY) VALUES ('P3CRDS', 3, '_DefaultCompanyOId', 'P3CRDS', '代收契税', 2, 6)");
		}
	}

	/**
	 * Receivables summary of a project of a company of its own as of today: the unpaid part of its valid contract's plan
	 * lines, overdue (房款 100 000 less 30 000 received; 手续费, other) and not yet due, by when they fall due (商贷 in
	 * 10 days, 代收 in 2 months, 首付 in 4, 补充协议款 in 7), as self-paid, loan, collection fee or other money.
	 */
	@Test
	public void receivablesSummarisedByDueMonths() throws Throwable {
		SalesFixture.admin();
		collectionFeeName();
		java.time.LocalDate today = java.time.LocalDate.now();
		exec("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('P34BRSPRJ', 3, 'P34B_RSCO', 'P34RS', '应收汇总苑')",
				"INSERT INTO TMONEYNAME (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FINEXPENSEPROPERTY) VALUES ('P34BRSFK', 3, 'P34B_RSCO', 'P34BRSFK', '房款', 4),"
						+ " ('P34BRSSF', 3, 'P34B_RSCO', 'P34BRSSF', '首付款', 1), ('P34BRSBC', 3, 'P34B_RSCO', 'P34BRSBC', '补充协议款', 105),"
						+ " ('P34BRSSD', 3, 'P34B_RSCO', 'P34BRSSD', '商业贷款', 2), ('P34BRSSX', 3, 'P34B_RSCO', 'P34BRSSX', '手续费', 8)",
				"INSERT INTO TSUBSCRIBEV (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FVOUCHERID, FSALEVOUCHERTYPE) VALUES ('P34BRSV', 3, 'P34B_RSCO', 'P34BRSPRJ', 'HTRS1', 3),"
						+ " ('P34BRSV2', 1, 'P34B_RSCO', 'P34BRSPRJ', 'HTRS2', 3)",
				"INSERT INTO TSALEPAYPLAN (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FPARENT, FMONEYNAME, FAMOUNT, FPLANDATE) VALUES"
						+ " ('P34BRSL1', 3, 'P34B_RSCO', 'P34BRSPRJ', 'P34BRSV', 'P34BRSFK', 100000, '" + today.minusDays(10) + "'),"
						+ " ('P34BRSL2', 3, 'P34B_RSCO', 'P34BRSPRJ', 'P34BRSV', 'P34BRSSX', 5000, '" + today.minusDays(3) + "'),"
						+ " ('P34BRSL3', 3, 'P34B_RSCO', 'P34BRSPRJ', 'P34BRSV', 'P34BRSSD', 500000, '" + today.plusDays(10) + "'),"
						+ " ('P34BRSL4', 3, 'P34B_RSCO', 'P34BRSPRJ', 'P34BRSV', 'P3CRDS', 8000, '" + today.plusMonths(2) + "'),"
						+ " ('P34BRSL5', 3, 'P34B_RSCO', 'P34BRSPRJ', 'P34BRSV', 'P34BRSSF', 200000, '" + today.plusMonths(4) + "'),"
						+ " ('P34BRSL6', 3, 'P34B_RSCO', 'P34BRSPRJ', 'P34BRSV', 'P34BRSBC', 300000, '" + today.plusMonths(7) + "'),"
						+ " ('P34BRSL7', 3, 'P34B_RSCO', 'P34BRSPRJ', 'P34BRSV2', 'P34BRSFK', 900000, '" + today.minusDays(10) + "')",
				"INSERT INTO TSALEFINANCECOLLECTMAKE (FOID, FSTATUS, FCOMPANYOID, FVOUCHERID, FVOUCHEROID) VALUES ('P34BRSK', 3, 'P34B_RSCO', 'SKRS1', 'P34BRSV')",
				"INSERT INTO TSALEFINANCECOLLECTMAKELINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FMONEYNAME, FAMOUNT) VALUES ('P34BRSKL', 3, 'P34B_RSCO', 'P34BRSK', 'P34BRSFK', 30000)");
		StringBuilder columns = new StringBuilder("projectName");
		for (String bucket : new String[] { "", "5", "1", "2", "3", "4" }) {
			columns.append(" notBankAmount").append(bucket).append(" bankAmount").append(bucket).append(" collectAmount").append(bucket).append(" otherAmount").append(bucket);
		}
		assertEquals("应收汇总苑 70000 0 0 5000 500000 500000 8000 0 0 500000 0 0 0 0 8000 0 200000 0 0 0 300000 0 0 0",
				values(report("ReceiveSummaryReport", "company", "P34B_RSCO", "project", "P34RS"), columns.toString()));
	}
	/**
	 * A bank's unified loan (A_BankGatheringV) shared out on a room in its grid: the line entered there (room W1NB102, 50000) is
	 * saved with the loan of 50000 (before, the grid had no column and the save refused a loan without lines).
	 */
	@Test
	public void bankLoanLineEnteredInItsGrid() throws Throwable {
		SalesFixture.building("W1NB");
		op("A_BankGatheringV", "create");
		SalesFixture.multipart("A_BankGatheringV", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"bankGatheringVLine\",\"edit\":true}");
		assertNull(error(SalesFixture.multipart("A_BankGatheringV", "save", "model.oprValueObject.voucherID", "W1NBG1", "model.oprValueObject.project", "P30PRJ",
				"model.oprValueObject.gatheringAmount", "50000", "JsonDataSrc_bankGatheringVLine",
				"[{\"oid\":\"W1NBGL1\",\"oprStatus\":\"-1\",\"room\":\"102,W1NB-102,W1NB102\",\"gatheringAmount\":\"50000\"}]")));
		assertEquals(Arrays.asList("W1NB102", 50000), SalesFixture.row("select l.FROOM, cast(l.FGATHERINGAMOUNT as int) from TBANKGATHERINGVLINE l"
				+ " join TBANKGATHERINGV v on v.FOID = l.FPARENT where v.FVOUCHERID = 'W1NBG1'"));
	}

	/**
	 * A bank's unified loan of 50000 entered in two lines of its line dialog, the second line's amount left empty: the loan is
	 * saved, the empty amount as 0 (before, the sum of the lines failed on it).
	 */
	@Test
	public void bankLoanLineLeftEmptyIsSavedAsZero() throws Throwable {
		op("A_BankGatheringV", "create");
		for (String amount : new String[] { "50000", "" }) {
			op("A_BankGatheringV", "createDetail", "property", "bankGatheringVLine");
			assertNull(error(op("A_BankGatheringV", "saveDetail", "property", "bankGatheringVLine", "model.oprDetailValueObject.gatheringAmount", amount)));
		}
		assertNull(error(op("A_BankGatheringV", "save", "model.oprValueObject.voucherID", "W1NZG1", "model.oprValueObject.project", "P30PRJ",
				"model.oprValueObject.gatheringAmount", "50000")));
		assertEquals("[[0], [50000]]", SalesFixture.rows("select cast(l.FGATHERINGAMOUNT as int) from TBANKGATHERINGVLINE l"
				+ " join TBANKGATHERINGV v on v.FOID = l.FPARENT where v.FVOUCHERID = 'W1NZG1' order by l.FGATHERINGAMOUNT").toString());
	}

	/** The receivables detail opened for a month (February 2023): its end date is the month's last day, 2023-02-28. */
	@Test
	public void receivablesDetailOfAMonthEndsOnItsLastDay() throws Throwable {
		String page = op("ReceiveDetailReport", "initial", "year", "2023", "month", "02");
		assertTrue(page, page.contains("name=\"endDate\" value=\"2023-02-28\""));
	}

}
