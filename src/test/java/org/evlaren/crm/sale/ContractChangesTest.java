package org.evlaren.crm.sale;

import static org.evlaren.crm.SalesFixture.error;
import static org.evlaren.crm.SalesFixture.exec;
import static org.evlaren.crm.SalesFixture.one;
import static org.evlaren.crm.SalesFixture.op;
import static org.evlaren.crm.SalesFixture.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.evlaren.crm.SalesFixture;
import org.evlaren.start.WebSupport;
import org.junit.Test;

/**
 * 004.11 Sale contracts and after-sale changes: a contract signed on a room (sale voucher of type 2,
 * its payment plan from the payment mode), then the room returned (退房): the cancel voucher finds the
 * room's contract when the room is chosen in its prompt, and its validation puts the room back on sale.
 * A sold room without a valid contract cannot be returned.
 */
public class ContractChangesTest {

	@Test
	public void contractSignedAndRoomReturned() throws Throwable {
		SalesFixture.building("B4");
		String opp = SalesFixture.saleOpportunity("KH61", "冯十二", "13900000600");
		op("A_SubscribeV", "create", "room", "B4201", "saleOpporOid", opp, "type", "2");
		op("A_SubscribeV", "changePaymentMode", "isUiEvent", "true", "model.oprValueObject.paymentMode", "P30PM1");
		op("A_SubscribeV", "generatePaymentPlan", "isUiEvent", "true");
		assertNull(error(op("A_SubscribeV", "save", "model.oprValueObject.voucherID", "QY61")));
		assertEquals(6, ((Number) one("select FROOMSTATUS from TROOM where FOID = 'B4201'")).intValue());

		op("A_ContractCancelV", "create");
		SalesFixture.type("A_ContractCancelV", "room", "Room", "code", "B4-201");
		String found = op("A_ContractCancelV", "roomChanged", "isUiEvent", "true");
		assertTrue(found, found.contains("1^QY61^"));
		assertNull(error(op("A_ContractCancelV", "save", "model.oprValueObject.voucherID", "TF61")));
		assertEquals(Arrays.asList(3, "QY61", 1), rows("select FSTATUS, FSOURCEVOUCHERID, FCONTRACTTYPE from TCONTRACTCANCELV where FVOUCHERID = 'TF61'").get(0));
		assertEquals(2, ((Number) one("select FROOMSTATUS from TROOM where FOID = 'B4201'")).intValue());

		exec("UPDATE TROOM SET FROOMSTATUS = 6 WHERE FOID = 'B4202'");
		op("A_ContractCancelV", "create");
		SalesFixture.type("A_ContractCancelV", "room", "Room", "code", "B4-202");
		String none = op("A_ContractCancelV", "roomChanged", "isUiEvent", "true");
		assertTrue(none, none.contains("Error^没有找到改房屋的正式生效的认购单，不能退房！"));
	}

	/** 004.11: the room to return chosen on the second page of the room prompt, through the page's own link. */
	@Test
	public void roomChosenOnThePromptsSecondPage() throws Throwable {
		SalesFixture.building("B41");
		StringBuilder rooms = new StringBuilder();
		for (int n = 10; n < 34; n++) {
			rooms.append(n == 10 ? "" : ",").append("('B41P").append(n).append("', 3, '_DefaultCompanyOId', 'B41-P").append(n)
					.append("', 'P").append(n).append("', 'P30PRJ', 'B41', 3, 1, 2, 90)");
		}
		exec("INSERT INTO TROOM (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FBUILDING, FLAYERNO, FUNITNO, FROOMSTATUS, FBUILDAREA) VALUES " + rooms);
		op("A_ContractCancelV", "create");
		String first = op("Prompt", "initial", "MClassCode", "Room", "activitycode", "A_ContractCancelV");
		Matcher next = Pattern.compile("href=\"[^\"]*(/Prompt\\.action\\?operation=queryData&currentPage=2[^\"]*)\"").matcher(first);
		assertTrue(first, next.find());
		String second = WebSupport.get(SalesFixture.admin(), next.group(1)).body;
		Set<String> onFirst = rowsOf(first), onSecond = rowsOf(second);
		assertTrue(onFirst + " " + onSecond, !onSecond.isEmpty() && !onSecond.removeAll(onFirst));

		String room = onSecond.iterator().next();
		exec("UPDATE TROOM SET FROOMSTATUS = 6 WHERE FOID = '" + room + "'");
		op("Prompt", "select", "oid", room, "activitycode", "A_ContractCancelV", "relation", "room");
		String none = op("A_ContractCancelV", "roomChanged", "isUiEvent", "true");
		assertTrue(none, none.contains("Error^没有找到改房屋的正式生效的认购单，不能退房！"));
	}

	private static Set<String> rowsOf(String page) {
		Set<String> oids = new LinkedHashSet<String>();
		for (Matcher m = Pattern.compile("name=\"row\" value=\"([^\"]+)\"").matcher(page); m.find();) {
			oids.add(m.group(1));
		}
		return oids;
	}
}
