package org.evlaren.crm.sale;

import static org.evlaren.crm.SalesFixture.error;
import static org.evlaren.crm.SalesFixture.one;
import static org.evlaren.crm.SalesFixture.op;
import static org.evlaren.crm.SalesFixture.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.evlaren.crm.SalesFixture;
import org.junit.Test;

/**
 * 004.10 Bookings and subscriptions: sale vouchers of a room (A_SubscribeV): a subscription of type 1
 * (its deposit line) and one of type 2 with a one-off payment plan (the plan line of the room's price,
 * due seven days on), each room's sale status following; a second voucher on the same room is refused.
 */
public class SubscriptionsTest {

	@Test
	public void roomsBookedAndSubscribedWithTheirPaymentPlan() throws Throwable {
		SalesFixture.building("B5");
		String opp = SalesFixture.saleOpportunity("KH51", "郑十一", "13900000500");
		op("A_SubscribeV", "create", "room", "B5102", "saleOpporOid", opp, "type", "1");
		assertNull(error(op("A_SubscribeV", "save", "model.oprValueObject.voucherID", "XD51")));
		assertEquals(5, ((Number) one("select FROOMSTATUS from TROOM where FOID = 'B5102'")).intValue());
		assertEquals("定金", one("select m.FNAME from TSALEPAYPLAN l join TSUBSCRIBEV s on s.FOID = l.FPARENT join TMONEYNAME m on m.FOID = l.FMONEYNAME"
				+ " where s.FVOUCHERID = 'XD51'"));

		op("A_SubscribeV", "create", "room", "B5202", "saleOpporOid", opp, "type", "2");
		op("A_SubscribeV", "changePaymentMode", "isUiEvent", "true", "model.oprValueObject.paymentMode", "P30PM1");
		op("A_SubscribeV", "generatePaymentPlan", "isUiEvent", "true");
		assertNull(error(op("A_SubscribeV", "save", "model.oprValueObject.voucherID", "RG51")));
		List<Object> sub = rows("select FSTATUS, FROOMAMOUNT, FSALESDESC, FSHOULDHANDLEDATE from TSUBSCRIBEV where FVOUCHERID = 'RG51'").get(0);
		assertEquals(Arrays.asList(3, 990000, "张销售"), Arrays.asList(((Number) sub.get(0)).intValue(), ((Number) sub.get(1)).intValue(), sub.get(2)));
		List<Object> plan = rows("select m.FNAME, l.FAMOUNT, datediff(day, s.FVOUCHERDATE, l.FPLANDATE) from TSALEPAYPLAN l join TSUBSCRIBEV s on s.FOID = l.FPARENT"
				+ " join TMONEYNAME m on m.FOID = l.FMONEYNAME where s.FVOUCHERID = 'RG51'").get(0);
		assertEquals(Arrays.asList("房款", 990000, 7), Arrays.asList(plan.get(0), ((Number) plan.get(1)).intValue(), ((Number) plan.get(2)).intValue()));
		assertEquals(6, ((Number) one("select FROOMSTATUS from TROOM where FOID = 'B5202'")).intValue());

		op("A_SubscribeV", "create", "room", "B5202", "saleOpporOid", opp, "type", "2");
		String refused = error(op("A_SubscribeV", "save", "model.oprValueObject.voucherID", "RG52", "model.oprValueObject.paymentMode", "P30PM1"));
		assertTrue(refused, refused.contains("房屋存在提交或有效的销售单【RG51】"));
	}
}
