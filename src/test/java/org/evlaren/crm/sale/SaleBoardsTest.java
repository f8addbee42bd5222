package org.evlaren.crm.sale;

import static org.evlaren.crm.SalesFixture.op;
import static org.evlaren.crm.SalesFixture.report;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.evlaren.crm.SalesFixture;
import org.junit.Test;

import net.sf.json.JSONObject;

/**
 * 004.15 Sales control boards: the room sale table of a building lists its rooms with their sale
 * status; a room locked from the table (as a sale voucher is edited) cannot be locked again until it
 * is unlocked.
 */
public class SaleBoardsTest {

	@Test
	public void saleTableListsAndLocksRooms() throws Throwable {
		SalesFixture.building("BG");
		List<String> rooms = new ArrayList<String>();
		for (Map<String, Object> room : report("SaleTable", "project", "P30PRJ", "building", "BG")) {
			rooms.add(room.get("code") + " " + room.get("roomStatus") + " " + room.get("layerNo") + " " + new java.math.BigDecimal(String.valueOf(room.get("buildArea"))).intValue());
		}
		assertEquals(Arrays.asList("BG-101 未推 1层 100", "BG-102 未售 1层 90", "BG-201 未售 2层 100", "BG-202 未售 2层 90"), rooms);

		JSONObject lock = lock("lockRoom", "room", "BG102");
		assertEquals("true", lock.getString("msg"));
		assertEquals("该房屋正在进行销售单编辑，已锁定！", lock("lockRoom", "room", "BG102").getString("msg"));
		assertEquals("解锁成功!", lock("unLockRoom", "room", "BG102", "lock", lock.getString("lock")).getString("msg"));
		assertEquals("true", lock("lockRoom", "room", "BG102").getString("msg"));
	}

	private static JSONObject lock(String operation, Object... parameters) throws Throwable {
		return JSONObject.fromObject(op("SaleTable", operation, parameters)).getJSONObject("returnValue");
	}
}
