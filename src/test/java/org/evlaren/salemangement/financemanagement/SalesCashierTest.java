package org.evlaren.salemangement.financemanagement;

import static org.evlaren.crm.SalesFixture.error;
import static org.evlaren.crm.SalesFixture.exec;
import static org.evlaren.crm.SalesFixture.hwtweb;
import static org.evlaren.crm.SalesFixture.one;
import static org.evlaren.crm.SalesFixture.op;
import static org.evlaren.crm.SalesFixture.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.evlaren.crm.SalesFixture;
import org.evlaren.messagecenter.engine.RestHostStandIn;
import org.junit.Test;

/**
 * 004.23 (and 004.4) Sales cashier: the receipt of a contract's payment (its line the unpaid plan
 * line, paid by transfer), issued as an electronic receipt by the cash platform (a stand-in on this
 * machine that numbers the receipts it is sent); a receipt without lines is refused.
 */
public class SalesCashierTest {

	@Test
	public void contractPaymentReceivedWithItsElectronicReceipt() throws Throwable {
		SalesFixture.building("B3");
		String opp = SalesFixture.saleOpportunity("KH71", "陈十三", "13900000700");
		op("A_SubscribeV", "create", "room", "B3201", "saleOpporOid", opp, "type", "2");
		op("A_SubscribeV", "changePaymentMode", "isUiEvent", "true", "model.oprValueObject.paymentMode", "P30PM1");
		op("A_SubscribeV", "generatePaymentPlan", "isUiEvent", "true");
		assertNull(error(op("A_SubscribeV", "save", "model.oprValueObject.voucherID", "QY71")));
		String contract = (String) one("select FOID from TSUBSCRIBEV where FVOUCHERID = 'QY71'");

		final List<Map<String, Object>> issued = Collections.synchronizedList(new ArrayList<Map<String, Object>>());
		RestHostStandIn cash = new RestHostStandIn(new RestHostStandIn.Host() {
			@SuppressWarnings("unchecked")
			public String call(String method, String path, Map<String, String> query, String body) throws Exception {
				Map<String, Object> post = new com.fasterxml.jackson.databind.ObjectMapper().readValue(body, Map.class);
				if (!path.equals("/ws/wadl/message/cashInvoke2") || !"createElecBill".equals(post.get("serviceCode"))) {
					return "{\"errcode\":\"404\",\"errmsg\":\"unknown\"}";
				}
				Map<String, Object> bill = (Map<String, Object>) ((List) post.get("serviceParamList")).get(0);
				issued.add(bill);
				return "{\"errcode\":0,\"content\":{\"ReceiptGUID\":\"R-" + issued.size() + "\",\"billNumber\":\"" + bill.get("invoNO")
						+ "\",\"receiptUrl\":\"http://cash/receipt/" + bill.get("erpVoucherGUID") + "\"}}";
			}
		});
		SalesFixture.saleParameter("FCASHURL = '" + cash.url("") + "'");
		exec("INSERT INTO TPROJECTSALEPARAMETERCASHPROJECT (FPARENTOID, FPROJECTOID) VALUES ('P30GSP', 'P30PRJ')");
		String enable = hwtweb("cash.enable", "true");
		try {
			op("SaleFinanceCollectMake", "create", "voucherOid", contract);
			assertNull(error(op("SaleFinanceCollectMake", "save", "model.oprValueObject.voucherID", "SK71")));
		} finally {
			hwtweb("cash.enable", enable);
			exec("DELETE FROM TPROJECTSALEPARAMETERCASHPROJECT WHERE FPARENTOID = 'P30GSP'", "DELETE FROM TPROJECTSALEPARAMETER WHERE FOID = 'P30GSP'");
			cash.stop();
		}
		List<Object> receipt = rows("select FOID, FSTATUS, FELECTRONICRECEIPTURL, FELECTRONICRECEIPTBILLNUMBER, FYKRECEIPTGUID"
				+ " from TSALEFINANCECOLLECTMAKE where FVOUCHERID = 'SK71'").get(0);
		assertEquals(Arrays.asList(3, "http://cash/receipt/SK71", "R-1"), Arrays.asList(receipt.get(1), receipt.get(2), receipt.get(4)));
		assertEquals(1, issued.size());
		assertEquals(receipt.get(3), issued.get(0).get("invoNO"));
		assertEquals("201", issued.get(0).get("roomFullName"));
		List<Object> line = rows("select m.FNAME, l.FAMOUNT, b.FNAME from TSALEFINANCECOLLECTMAKELINE l join TMONEYNAME m on m.FOID = l.FMONEYNAME"
				+ " join TBALANCEMODE b on b.FOID = l.FSETTLEMENTMODES where l.FPARENT = ?", receipt.get(0)).get(0);
		assertEquals(Arrays.asList("房款", 1100000, "转账"), Arrays.asList(line.get(0), ((Number) line.get(1)).intValue(), line.get(2)));

		// 004.16 the cashier stand: the contract to collect from, what it has to pay and what the receipt paid
		Map<String, Object> stand = SalesFixture.report("CashierStand", "company", "_DefaultCompanyOId", "keyword", "陈十三").get(0);
		assertEquals(Arrays.asList("SubscribeV", contract, "签约", 1100000, 1100000), Arrays.asList(stand.get("classCode"), stand.get("oid"),
				stand.get("voucherType"), ((Number) stand.get("amount")).intValue(), ((Number) stand.get("payedAmount")).intValue()));

		op("SaleFinanceCollectMake", "create");
		assertEquals("收款明细行不能为空,请核实!", error(op("SaleFinanceCollectMake", "save", "model.oprValueObject.voucherID", "SK72")));
	}
}
