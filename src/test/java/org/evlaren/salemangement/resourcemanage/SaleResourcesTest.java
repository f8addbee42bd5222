package org.evlaren.salemangement.resourcemanage;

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
 * 004.26 Sales resources: a pre-sale permit of rooms is refused while their building has not reached
 * the pre-sale conditions; the building's pre-sale registration (PreSale) dates it, then the permit
 * (AllowSale) dates its rooms' certificates; a second permit of one of its rooms is refused.
 */
public class SaleResourcesTest {

	@Test
	public void buildingRegisteredForPreSaleAndRoomsPermitted() throws Throwable {
		SalesFixture.building("BE");
		permit("BE101,BE102");
		String refused = error(op("AllowSale", "save", "model.oprValueObject.voucherID", "YS261", "model.oprValueObject.takeDate", "2026-12-01",
				"model.oprValueObject.project", "P30PRJ"));
		assertTrue(refused, refused.matches("10[12]房屋的楼座达预售条件日期应小于等于房屋发证日期，请核实!"));

		op("PreSale", "create");
		op("PreSale", "savePreSaleLine", "selOids", "BE");
		assertNull(error(op("PreSale", "save", "model.oprValueObject.voucherID", "DY261", "model.oprValueObject.registerDate", "2026-11-20",
				"model.oprValueObject.project", "P30PRJ")));
		assertEquals("2026-11-20", String.valueOf(one("select FJOINDATE from TBUILDING where FOID = 'BE'")).substring(0, 10));

		permit("BE101,BE102");
		assertNull(error(op("AllowSale", "save", "model.oprValueObject.voucherID", "YS261", "model.oprValueObject.takeDate", "2026-12-01",
				"model.oprValueObject.project", "P30PRJ")));
		assertEquals(3, ((Number) one("select FSTATUS from TALLOWSALE where FVOUCHERID = 'YS261'")).intValue());
		List<List<Object>> rooms = rows("select FOID, FPRESALECERTIFICATEDATE from TROOM where FBUILDING = 'BE' order by FOID");
		assertEquals(Arrays.asList("2026-12-01", "2026-12-01", "null", "null"), Arrays.asList(date(rooms.get(0)), date(rooms.get(1)), date(rooms.get(2)),
				date(rooms.get(3))));

		permit("BE102");
		assertEquals("102房屋存在提交或者有效的预售许可登记单，请核实!", error(op("AllowSale", "save", "model.oprValueObject.voucherID", "YS262",
				"model.oprValueObject.takeDate", "2026-12-01", "model.oprValueObject.project", "P30PRJ")));
	}

	/** A new permit with the rooms chosen on its form. */
	private static void permit(String rooms) throws Throwable {
		op("AllowSale", "create");
		op("AllowSale", "saveAllowSaleLine", "selOids", rooms);
	}

	private static String date(List<Object> room) {
		return room.get(1) == null ? "null" : String.valueOf(room.get(1)).substring(0, 10);
	}
}
