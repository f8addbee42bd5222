package org.evlaren.crm.customer;

import static org.evlaren.crm.SalesFixture.error;
import static org.evlaren.crm.SalesFixture.one;
import static org.evlaren.crm.SalesFixture.op;
import static org.evlaren.crm.SalesFixture.rows;
import static org.evlaren.crm.sale.SaleBoardsTest.savedWithEveryGrid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Map;

import org.evlaren.crm.SalesFixture;
import org.junit.Test;

/**
 * 004.9 Queue numbers: a queue number taken for an opportunity's customer (its holder the customer in
 * full share, its sales 张销售, a QR code and the queue fee), then refunded (closed); a second refund
 * of the closed number is refused.
 */
public class QueueNumbersTest {

	@Test
	public void queueNumberTakenAndRefunded() throws Throwable {
		String opp = SalesFixture.saleOpportunity("KH91", "卫十五", "13900000900");
		op("RowNumber", "create", "customerOid", opp);
		assertNull(error(op("RowNumber", "save", "model.oprValueObject.voucherID", "PH91")));
		String number = (String) one("select FOID from TROWNUMBER where FVOUCHERID = 'PH91'");
		java.util.List<Object> taken = rows("select FSTATUS, FCUSTOMER, FROWNUMBERFEES, FQRCODE from TROWNUMBER where FOID = ?", number).get(0);
		assertEquals(Arrays.asList(3, opp), taken.subList(0, 2));
		assertTrue(String.valueOf(taken.get(3)), String.valueOf(taken.get(3)).startsWith("YY,"));
		assertEquals(Arrays.asList("卫十五", 100), Arrays.asList(rows("select FNAME, FRATE from TEQUITYMENLINE where FPARENT = ?", number).get(0).get(0),
				((Number) rows("select FRATE from TEQUITYMENLINE where FPARENT = ?", number).get(0).get(0)).intValue()));
		assertEquals("P30STAFF1", one("select FSALE from TROWNUMBERSALELINE where FPARENT = ?", number));

		op("BackNumber", "create", "rowNumberOid", number);
		assertNull(error(op("BackNumber", "save", "model.oprValueObject.voucherID", "TH91")));
		assertEquals(8, ((Number) one("select FSTATUS from TROWNUMBER where FOID = ?", number)).intValue());
		// 004.16 the refund of the queue number's fee is not handled yet: listed with what a refund voucher is made from
		Map<String, Object> refund = SalesFixture.report("UnhandleRefund", "company", "_DefaultCompanyOId", "refundType", "1", "keyword", "卫十五").get(0);
		assertEquals(Arrays.asList("BackNumber", one("select FOID from TBACKNUMBER where FVOUCHERID = 'TH91'"), number, "退号", "1", "卫十五"),
				Arrays.asList(refund.get("classCode"), refund.get("oid"), refund.get("voucherOid"), refund.get("refundType"),
						String.valueOf(refund.get("enableRefundAppley")), refund.get("customerName")));
		op("BackNumber", "create", "rowNumberOid", number);
		assertEquals("该预约单不是有效状态，不可以进行退号操作，请核实!", error(op("BackNumber", "save", "model.oprValueObject.voucherID", "TH92")));
	}
	/**
	 * Queue numbers (RowNumber, and the collection screen of queue numbers, RowNumberCollectManage) reopened and saved as their page saves
	 * them (every grid of the form posted back as received): the holder (equity man) and the sale lines made from the opportunity kept,
	 * an address typed on the holder stored.
	 */
	@Test
	public void queueNumberLinesKeptWhenItsFormIsSaved() throws Throwable {
		String[] screens = { "RowNumber", "RowNumberCollectManage" };
		for (int i = 0; i < screens.length; i++) {
			String opp = SalesFixture.saleOpportunity("W3R4CKH" + i, "W3R4C客户" + i, "1394740010" + i);
			op("RowNumber", "create", "customerOid", opp);
			assertNull(error(op("RowNumber", "save", "model.oprValueObject.voucherID", "W3R4C-PH" + i)));
			String number = (String) one("select FOID from TROWNUMBER where FVOUCHERID = ?", "W3R4C-PH" + i);
			assertNull(error(op(screens[i], "modify", "oid", number)));
			assertNull(savedWithEveryGrid(screens[i], "equityMenLine,rowNumberSaleLine", "equityMenLine", "name", "W3R4C客户" + i, "address", "W3R4C地址" + i,
					"model.oprValueObject.voucherID", "W3R4C-PH" + i));
			assertEquals(screens[i], Arrays.asList(Arrays.asList("W3R4C客户" + i, "W3R4C地址" + i)), rows("select FNAME, FADDRESS from TEQUITYMENLINE where FPARENT = ?", number));
			assertEquals(screens[i], Arrays.asList(Arrays.asList("P30STAFF1")), rows("select FSALE from TROWNUMBERSALELINE where FPARENT = ?", number));
		}
	}

	/**
	 * 004.9 A queue number of a project with a Wangke outID is sent to Wangke as a pre-order
	 * (RowNumberDomain:424-430, RIMOpenWangxiaobaoAPIDomain.addOrderToWangke) at a stand-in of Wangke on this machine.
	 */
	@Test
	public void queueNumberPushedToWangkeAsPreOrder() throws Throwable {
		String opp = SalesFixture.saleOpportunity("W8R6KH1", "W8R6客户", "13900086001");
		java.util.List<Object> staff = rows("select FOUTID, FCELLPHONE from TSYSCORESTAFF where TOID = 'P30STAFF1'").get(0);
		SalesFixture.exec("UPDATE TPROJECT SET FOUTID = 'WK-EST-1' WHERE FOID = 'P30PRJ'", "UPDATE TSALEOPPORUNITY SET FOUTID = 'W8R6-CUS' WHERE FOID = '" + opp + "'",
				"UPDATE TSYSCORESTAFF SET FOUTID = 'W8R6-SALE', FCELLPHONE = '13900086002' WHERE TOID = 'P30STAFF1'");
		final java.util.List<Map<String, Object>> orders = java.util.Collections.synchronizedList(new java.util.ArrayList<Map<String, Object>>());
		org.evlaren.messagecenter.engine.RestHostStandIn wangke = new org.evlaren.messagecenter.engine.RestHostStandIn(new org.evlaren.messagecenter.engine.RestHostStandIn.Host() {
			@SuppressWarnings("unchecked")
			public String call(String method, String path, Map<String, String> query, String body) throws Exception {
				if (path.equals("/oauth/token")) {
					return "{\"access_token\":\"tk-" + query.get("client_id") + "\",\"expires_in\":7200}";
				}
				if (path.equals("/api/crm/out/v1/add-pre-order") && "tk-W8R6APP".equals(query.get("access_token"))) {
					orders.add(new com.fasterxml.jackson.databind.ObjectMapper().readValue(body, Map.class));
					return "{\"msg\":\"success\"}";
				}
				return "{\"msg\":\"unknown\"}";
			}
		});
		String[][] settings = { { "wangke.url", wangke.url("") }, { "wangke.appid", "W8R6APP" }, { "wangke.keySecret", "s1" }, { "wangke.tenantid", "W8R6T" } };
		for (String[] s : settings) {
			s[1] = SalesFixture.hwtweb(s[0], s[1]);
		}
		try {
			op("RowNumber", "create", "customerOid", opp);
			assertNull(error(op("RowNumber", "save", "model.oprValueObject.voucherID", "W8R6-PH1")));
		} finally {
			for (String[] s : settings) {
				SalesFixture.hwtweb(s[0], s[1]);
			}
			wangke.stop();
			SalesFixture.exec("UPDATE TSYSCORESTAFF SET FOUTID = " + (staff.get(0) == null ? "NULL" : "'" + staff.get(0) + "'") + ", FCELLPHONE = "
					+ (staff.get(1) == null ? "NULL" : "'" + staff.get(1) + "'") + " WHERE TOID = 'P30STAFF1'");
		}
		assertEquals(1, orders.size());
		Map<String, Object> o = orders.get(0);
		assertEquals(Arrays.asList("W8R6T", "WK-EST-1", "W8R6-CUS", "W8R6客户", "W8R6-SALE", "13900086002", "W8R6-PH1", 1),
				Arrays.asList(o.get("tenantId"), o.get("estateId"), o.get("cusId"), o.get("cusName"), o.get("saleId"), o.get("salePhone"), o.get("orderNo"),
						o.get("preStatus")));
	}

	/**
	 * 004.9/004.19 A queue number of a customer filed by a channel (the opportunity's filingId) moves the filing's status at the channel
	 * platform hwtweb QuDao.URL (RowNumberDomain:411 QuDaoEngine.updateCustomerStatus, and putRowNumberInfoToFace:433 with no Wangke) and at hwtweb yq.hostUrl (SaleOpporunityDomain.queryOpporunitySalePhaseCon, RIMChannelDomain.updateReportCustomerStatus:1785):
	 * a token, then the filing id with award type 3, at a stand-in of the platform on this machine.
	 */
	@Test
	public void filedCustomersQueueNumberMovesItsFilingAtTheChannelPlatform() throws Throwable {
		String opp = SalesFixture.saleOpportunity("W8R6KH2", "W8R6报备客户", "13900086003");
		SalesFixture.exec("UPDATE TSALEOPPORUNITY SET FFILINGID = 'W8R6-F1' WHERE FOID = '" + opp + "'");
		final java.util.List<String> got = java.util.Collections.synchronizedList(new java.util.ArrayList<String>());
		org.evlaren.messagecenter.engine.RestHostStandIn yq = new org.evlaren.messagecenter.engine.RestHostStandIn(new org.evlaren.messagecenter.engine.RestHostStandIn.Host() {
			public String call(String method, String path, Map<String, String> query, String body) throws Exception {
				got.add(path + " " + body);
				if (path.equals("/site/login/token")) {
					return "{\"data\":{\"access_token\":\"W8R6-TK\",\"expires_in\":7200}}";
				}
				return "{\"code\":0}";
			}
		});
		String[][] settings = { { "yq.hostUrl", yq.url("") }, { "yq.client_id", "W8R6-CLIENT" }, { "yq.client_sercret", "s1" }, { "yq.username", "u1" }, { "yq.password", "p1" },
				{ "QuDao.URL", yq.url("") }, { "push.updateCustomerStatus", "/W8R6/customer/status" }, { "wangke.url", null } };
		for (String[] s : settings) {
			s[1] = SalesFixture.hwtweb(s[0], s[1]);
		}
		try {
			op("RowNumber", "create", "customerOid", opp);
			assertNull(error(op("RowNumber", "save", "model.oprValueObject.voucherID", "W8R6-PH2")));
			// the phase is synchronised 5 s after the save (SaleOpporunityDomain.queryOpporunitySalePhaseCon)
			for (int i = 0; i < 60 && !got.toString().contains("/updateStatus"); i++) {
				Thread.sleep(500);
			}
		} finally {
			for (String[] s : settings) {
				SalesFixture.hwtweb(s[0], s[1]);
			}
			yq.stop();
		}
		assertEquals(got.toString(), 4, got.size());
		assertEquals("[/W8R6/customer/status {\"filingId\":\"W8R6-F1\",\"status\":\"跟进\"}, /W8R6/customer/status {\"filingId\":\"W8R6-F1\",\"status\":\"排号\"}]",
				got.subList(0, 2).toString());
		assertTrue(got.get(2), got.get(2).startsWith("/site/login/token ") && got.get(2).contains("W8R6-CLIENT"));
		String status = got.get(3).replaceAll("\\s+", " ");
		assertTrue(status, status.startsWith("/qc-webapp/erp/saleruser/updateStatus ") && status.contains("name=\"id\" W8R6-F1 ")
				&& status.contains("name=\"awardType\" 3 ") && status.contains("name=\"ApiKey\" W8R6-CLIENT "));
	}
}
