package org.evlaren.salemangement.choosehousemanagement;

import static org.evlaren.crm.SalesFixture.error;
import static org.evlaren.crm.SalesFixture.hwtweb;
import static org.evlaren.crm.SalesFixture.one;
import static org.evlaren.crm.SalesFixture.op;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.evlaren.crm.SalesFixture;
import org.junit.Test;

import stubs.ekaipan.EkaipanHost;

/**
 * Centralised (online) house selection (with room price management): a building's
 * selection setting put in force, its rooms priced by a price table executed on them (the rooms then
 * name it), a queue-number holder's room chosen, and the choice cancelled: the
 * queue number open again and the choice deleted on the online-opening platform (e-kaipan, its stand-in
 * stubs.ekaipan, which deletes the order it holds).
 */
public class CentralizedChoosingTest {

	@Test
	public void houseChosenOnlineAndCancelled() throws Throwable {
		SalesFixture.building("BC");
		op("ChooseHouseSetting", "create");
		SalesFixture.type("ChooseHouseSetting", "building", "Building", "code", "BC");
		assertNull(error(op("ChooseHouseSetting", "save", "model.oprValueObject.voucherID", "XFSZ1",
				"model.oprValueObject.invalidTime", "30", "model.oprValueObject.amountReceived", "50000",
				"model.oprValueObject.startDate", "2026-01-01 09:00:0", "model.oprValueObject.endDate", "2036-01-01 18:00:0")));
		String setting = (String) one("select FOID from TCHOOSEHOUSESETTING where FVOUCHERID = 'XFSZ1'");
		op("ChooseHouseSetting", "initial");
		String valid = op("ChooseHouseSetting", "validVoucher", "oid", setting);
		assertTrue(valid, valid.contains("BC楼启用选房成功!"));
		assertEquals(true, one("select FVALID from TCHOOSEHOUSESETTING where FOID = ?", setting));

		// the building's rooms priced by a price table that is put in force
		op("RoomPriceManager", "create");
		op("RoomPriceManager", "saveRoomPriceManagerLine", "roomOids", "BC201,BC202");
		assertNull(error(op("RoomPriceManager", "save", "model.oprValueObject.voucherID", "JG20")));
		String prices = (String) one("select FOID from TROOMPRICEMANAGER where FVOUCHERID = 'JG20'");
		op("RoomPriceManager", "initial");
		String executed = op("RoomPriceManager", "executePrice", "oid", prices);
		assertTrue(executed, executed.contains("\"returnValue\":\"true\""));
		assertEquals(prices, one("select FPRICETABLEOID from TROOM where FOID = 'BC202'"));

		String opp = SalesFixture.saleOpportunity("KH20", "朱二十", "13911112000");
		op("RowNumber", "create", "customerOid", opp);
		assertNull(error(op("RowNumber", "save", "model.oprValueObject.voucherID", "PH20")));
		String number = (String) one("select FOID from TROWNUMBER where FVOUCHERID = 'PH20'");
		op("CentralizedChooseHouse", "create", "rowNumberOid", number, "room", "BC202");
		assertNull(error(op("CentralizedChooseHouse", "save", "model.oprValueObject.voucherID", "JZ20")));
		String choice = (String) one("select FOID from TCENTRALIZEDCHOOSEHOUSE where FVOUCHERID = 'JZ20'");
		assertEquals("BC202", one("select FROOM from TCENTRALIZEDCHOOSEHOUSE where FOID = ?", choice));

		// the choice's order at the online house-choosing platform
		EkaipanHost ekaipan = new EkaipanHost().order(choice).start(0);
		String url = hwtweb("ekaipan.url", ekaipan.url("/index.php"));
		try {
			op("CancelHouse", "create", "chooseHouseOid", choice);
			assertNull(error(op("CancelHouse", "save", "model.oprValueObject.voucherID", "QX20")));
		} finally {
			hwtweb("ekaipan.url", url);
			ekaipan.stop();
		}
		assertEquals(8, ((Number) one("select FSTATUS from TCENTRALIZEDCHOOSEHOUSE where FOID = ?", choice)).intValue());
		assertEquals(3, ((Number) one("select FSTATUS from TROWNUMBER where FOID = ?", number)).intValue());
		assertEquals(0, ekaipan.orders().size());
	}

	/**
	 * A cancellation of a choice voided (作废) after it took effect: the choice is in force again (3) and its queue
	 * number, opened by the cancellation, is closed by the choice again (8), not left open beside it.
	 */
	@Test
	public void voidedCancellationClosesTheQueueNumberAgain() throws Throwable {
		SalesFixture.building("W56");
		op("ChooseHouseSetting", "create");
		SalesFixture.type("ChooseHouseSetting", "building", "Building", "code", "W56");
		assertNull(error(op("ChooseHouseSetting", "save", "model.oprValueObject.voucherID", "XFSZ56",
				"model.oprValueObject.invalidTime", "30", "model.oprValueObject.amountReceived", "50000",
				"model.oprValueObject.startDate", "2026-01-01 09:00:0", "model.oprValueObject.endDate", "2036-01-01 18:00:0")));
		op("ChooseHouseSetting", "initial");
		op("ChooseHouseSetting", "validVoucher", "oid", one("select FOID from TCHOOSEHOUSESETTING where FVOUCHERID = 'XFSZ56'"));
		op("RoomPriceManager", "create");
		op("RoomPriceManager", "saveRoomPriceManagerLine", "roomOids", "W56201,W56202");
		assertNull(error(op("RoomPriceManager", "save", "model.oprValueObject.voucherID", "JG56")));
		op("RoomPriceManager", "initial");
		op("RoomPriceManager", "executePrice", "oid", one("select FOID from TROOMPRICEMANAGER where FVOUCHERID = 'JG56'"));
		String opp = SalesFixture.saleOpportunity("KH56", "朱五六", "13911115600");
		op("RowNumber", "create", "customerOid", opp);
		assertNull(error(op("RowNumber", "save", "model.oprValueObject.voucherID", "PH56")));
		String number = (String) one("select FOID from TROWNUMBER where FVOUCHERID = 'PH56'");
		op("CentralizedChooseHouse", "create", "rowNumberOid", number, "room", "W56202");
		assertNull(error(op("CentralizedChooseHouse", "save", "model.oprValueObject.voucherID", "JZ56")));
		String choice = (String) one("select FOID from TCENTRALIZEDCHOOSEHOUSE where FVOUCHERID = 'JZ56'");
		EkaipanHost ekaipan = new EkaipanHost().order(choice).start(0);
		String url = hwtweb("ekaipan.url", ekaipan.url("/index.php"));
		try {
			op("CancelHouse", "create", "chooseHouseOid", choice);
			assertNull(error(op("CancelHouse", "save", "model.oprValueObject.voucherID", "QX56")));
		} finally {
			hwtweb("ekaipan.url", url);
			ekaipan.stop();
		}
		assertEquals(3, ((Number) one("select FSTATUS from TROWNUMBER where FOID = ?", number)).intValue());

		assertNull(error(op("CancelHouse", "cancel", "oid", one("select FOID from TCANCELHOUSE where FVOUCHERID = 'QX56'"))));
		assertEquals(3, ((Number) one("select FSTATUS from TCENTRALIZEDCHOOSEHOUSE where FOID = ?", choice)).intValue());
		assertEquals(Arrays.asList(8, 7, choice), SalesFixture.row("select cast(FSTATUS as int), cast(FCLOSETYPE as int), FCLOSEVOUCHEROID from TROWNUMBER where FOID = ?", number));
	}

	/**
	 * A choice's room stays locked for it when the choice is changed to a room another voucher holds: the change is refused with
	 * that room's lock, and the first room is not left open to others.
	 */
	@Test
	public void roomKeptWhenTheNextOneIsHeldElsewhere() throws Throwable {
		SalesFixture.building("W86CH");
		SalesFixture.exec("INSERT INTO TROOMLOCKLINE (FOID, FPARENT, FLOCKTYPE, FLOCKVOUCHEROID, FSTATUS, FLOCKSTARTTIME, FREMARK) VALUES ('W86CHLK', 'W86CH202', 1,"
				+ " 'W86CH-OTHER', 3, CURRENT_TIMESTAMP, 'W86CH202已锁定')");
		op("CentralizedChooseHouse", "create");
		SalesFixture.type("CentralizedChooseHouse", "room", "Room", "code", "W86CH-201");
		assertNull(error(op("CentralizedChooseHouse", "changeRoom")));
		SalesFixture.type("CentralizedChooseHouse", "room", "Room", "code", "W86CH-202");
		assertEquals("W86CH202已锁定", error(op("CentralizedChooseHouse", "changeRoom")));
		assertEquals(1, ((Number) one("select count(*) from TROOMLOCKLINE where FPARENT = 'W86CH201' and FSTATUS = 3")).intValue());
	}
}
