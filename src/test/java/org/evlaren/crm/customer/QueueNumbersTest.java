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
 * Queue numbers: a queue number taken for an opportunity's customer (its holder the customer in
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
		// the refund of the queue number's fee is not handled yet: listed with what a refund voucher is made from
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
	 * A queue number of a project with a Wangke outID is sent to Wangke as a pre-order
	 * (RowNumberDomain:424-430, RIMOpenWangxiaobaoAPIDomain.addOrderToWangke) at Wangke's stand-in stubs.wangke.
	 */
	@Test
	public void queueNumberPushedToWangkeAsPreOrder() throws Throwable {
		String opp = SalesFixture.saleOpportunity("W8R6KH1", "W8R6客户", "13900086001");
		java.util.List<Object> staff = rows("select FOUTID, FCELLPHONE from TSYSCORESTAFF where TOID = 'P30STAFF1'").get(0);
		SalesFixture.exec("UPDATE TPROJECT SET FOUTID = 'WK-EST-1' WHERE FOID = 'P30PRJ'", "UPDATE TSALEOPPORUNITY SET FOUTID = 'W8R6-CUS' WHERE FOID = '" + opp + "'",
				"UPDATE TSYSCORESTAFF SET FOUTID = 'W8R6-SALE', FCELLPHONE = '13900086002' WHERE TOID = 'P30STAFF1'");
		stubs.wangke.WangkeHost wangke = new stubs.wangke.WangkeHost().app("W8R6APP", "s1").start(0);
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
		Map<String, com.fasterxml.jackson.databind.JsonNode> orders = wangke.kept("/api/crm/out/v1/add-pre-order");
		assertEquals(1, orders.size());
		com.fasterxml.jackson.databind.JsonNode o = orders.get("1");
		assertEquals(Arrays.asList("W8R6T", "WK-EST-1", "W8R6-CUS", "W8R6客户", "W8R6-SALE", "13900086002", "W8R6-PH1", "1"),
				Arrays.asList(o.path("tenantId").asText(), o.path("estateId").asText(), o.path("cusId").asText(), o.path("cusName").asText(), o.path("saleId").asText(),
						o.path("salePhone").asText(), o.path("orderNo").asText(), o.path("preStatus").asText()));
	}

	/**
	 * A queue number of a customer filed by a channel (the opportunity's filingId) moves the filing's status at the channel
	 * platform hwtweb QuDao.URL (RowNumberDomain:411 QuDaoEngine.updateCustomerStatus, and putRowNumberInfoToFace:433 with no Wangke) and at hwtweb yq.hostUrl (SaleOpporunityDomain.queryOpporunitySalePhaseCon, RIMChannelDomain.updateReportCustomerStatus:1785):
	 * a token, then the filing id with award type 3, at the platform's stand-in stubs.channel.
	 */
	@Test
	public void filedCustomersQueueNumberMovesItsFilingAtTheChannelPlatform() throws Throwable {
		String opp = SalesFixture.saleOpportunity("W8R6KH2", "W8R6报备客户", "13900086003");
		SalesFixture.exec("UPDATE TSALEOPPORUNITY SET FFILINGID = 'W8R6-F1' WHERE FOID = '" + opp + "'");
		stubs.channel.ChannelHost yq = new stubs.channel.ChannelHost("", "W8R6-CLIENT", "s1", "u1", "p1").filing("{\"id\":\"W8R6-F1\",\"name\":\"W8R6报备客户\"}").start(0);
		String[][] settings = { { "yq.hostUrl", yq.url("") }, { "yq.client_id", "W8R6-CLIENT" }, { "yq.client_sercret", "s1" }, { "yq.username", "u1" }, { "yq.password", "p1" },
				{ "QuDao.URL", yq.url("") }, { "wangke.url", null } };
		for (String[] s : settings) {
			s[1] = SalesFixture.hwtweb(s[0], s[1]);
		}
		try {
			op("RowNumber", "create", "customerOid", opp);
			assertNull(error(op("RowNumber", "save", "model.oprValueObject.voucherID", "W8R6-PH2")));
			// the phase is synchronised 5 s after the save (SaleOpporunityDomain.queryOpporunitySalePhaseCon)
			for (int i = 0; i < 60 && !yq.filings().get("W8R6-F1").has("awardType"); i++) {
				Thread.sleep(500);
			}
		} finally {
			for (String[] s : settings) {
				SalesFixture.hwtweb(s[0], s[1]);
			}
			yq.stop();
		}
		// the filing's status at the platform (QuDao.URL) and its award type (yq.hostUrl, a signed form behind the token it issued)
		assertEquals("排号 3", yq.filings().get("W8R6-F1").path("status").asText() + " " + yq.filings().get("W8R6-F1").path("awardType").asText());
	}
}
