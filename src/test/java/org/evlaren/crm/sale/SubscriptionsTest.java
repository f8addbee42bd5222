package org.evlaren.crm.sale;

import static org.evlaren.crm.SalesFixture.error;
import static org.evlaren.crm.SalesFixture.one;
import static org.evlaren.crm.SalesFixture.op;
import static org.evlaren.crm.SalesFixture.report;
import static org.evlaren.crm.SalesFixture.rows;
import static org.evlaren.crm.SalesFixture.values;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.evlaren.crm.SalesFixture;
import org.junit.Test;

/**
 * 004.10 Bookings and subscriptions: sale vouchers of a room (A_SubscribeV): a subscription of type 1
 * (its deposit line) and one of type 2 with a one-off payment plan (the plan line of the room's price,
 * due seven days on), each room's sale status following; a second voucher on the same room is refused.
 * The remaining stock of completed buildings (竣工剩余项目) counts their signed, subscribed and unsold rooms.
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

	/**
	 * A completed building (its completion date set) with a contract on 201 (after its subscription) and a subscription on 102: signed 1 set,
	 * 100 m2, 110 (10,000s); subscribed 1, 90, 90; not subscribed 101 and 202: 2, 190, 100 + 99; total 4, 380, 399.
	 * Buildings without a completion date are not listed.
	 */
	@Test
	public void completedBuildingsRemainingStock() throws Throwable {
		SalesFixture.building("B15C");
		SalesFixture.exec("UPDATE TBUILDING SET FCOMPLETEDATE = '2026-06-30' WHERE FOID = 'B15C'", "UPDATE TROOM SET FBINDSTATUS = 1 WHERE FBUILDING = 'B15C'");
		String opp = SalesFixture.saleOpportunity("KH15C", "冯十五", "13900001500");
		for (String[] voucher : new String[][] { { "B15C201", "2", "RG15C1" }, { "B15C201", "3", "HT15C" }, { "B15C102", "2", "RG15C2" } }) {
			op("A_SubscribeV", "create", "room", voucher[0], "saleOpporOid", opp, "type", voucher[1]);
			op("A_SubscribeV", "changePaymentMode", "isUiEvent", "true", "model.oprValueObject.paymentMode", "P30PM1");
			op("A_SubscribeV", "generatePaymentPlan", "isUiEvent", "true");
			assertNull(error(op("A_SubscribeV", "save", "model.oprValueObject.voucherID", voucher[2], "model.oprValueObject.shouldHandleDate", "2027-06-30")));
		}
		List<Map<String, Object>> all = report("CompletedSurplusProject", "scheme", "1");
		assertEquals(((Number) one("select count(*) from TBUILDING where FCOMPLETEDATE is not null")).intValue(), all.size());
		all.removeIf(row -> !"B15C".equals(row.get("oid")));
		assertEquals("B15C楼 2026-06-30 4 380 399 1 100 110 1 90 90 2 190 199", values(all,
				"building completedDate SetNum AreaNum MoneyNum ycSetNum ycAreaNum ycMoneyNum sDatecSetNum sDatecAreaNum sDatecMoneyNum unscSetNum unscAreaNum unscMoneyNum"));
	}
}
