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
import org.evlaren.messagecenter.MessageEngineFactory;
import org.evlaren.messagecenter.engine.IMessage;
import org.evlaren.messagecenter.engine.sms.DefaultSmsEngine;
import org.evlaren.messagecenter.engine.sms.ISmsEngine;
import org.evlaren.messagecenter.engine.sms.ISmsMessage;
import org.evlaren.messagecenter.exception.MessageException;
import org.junit.Test;

/**
 * 004.5 Arrears and SMS dunning: a contract's payment plan line due by the report's date is an arrear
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

	@Test
	public void arrearsReportedDunnedAndCleared() throws Throwable {
		SalesFixture.building("B2");
		String opp = SalesFixture.saleOpportunity("KH81", "褚十四", "13900000800");
		op("A_SubscribeV", "create", "room", "B2102", "saleOpporOid", opp, "type", "2");
		op("A_SubscribeV", "changePaymentMode", "isUiEvent", "true", "model.oprValueObject.paymentMode", "P30PM1");
		op("A_SubscribeV", "generatePaymentPlan", "isUiEvent", "true");
		assertNull(error(op("A_SubscribeV", "save", "model.oprValueObject.voucherID", "QY81")));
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
			String answer = op("SaleArrearageReport", "sendMsg", "oid", contract);
			assertTrue(answer, answer.contains("true"));
		} finally {
			hwtweb("mc.sms.enable", enable);
			engine.set(null, before);
		}
		assertEquals(Collections.singletonList("13900000800:为了避免影响您购买房屋102的进程，请您及时缴纳欠款900000.0000000000元，具体请与你的置业顾问张销售联系！"), sent);

		// 004.16 receivables by account age: the plan line, due in 7 days, is self-paid money not yet due within 30 days
		if (((Number) one("select count(*) from TACCOUNTAGE where FOID = 'P30AA1'")).intValue() == 0) {
			exec("INSERT INTO TACCOUNTAGE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FSTARTDAYS, FENDDAYS) VALUES"
					+ " ('P30AA1', 3, '_DefaultCompanyOId', 'A1', '30天内', 0, 30), ('P30AA2', 3, '_DefaultCompanyOId', 'A2', '30天以上', 30, 100000)");
		}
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
	 * 004.17 a customer-specific collection report (Baohua's uncollected detail, its own query): a contract signed after its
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
}
