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
}
