package org.evlaren.crm.sale;

import static org.evlaren.crm.SalesFixture.error;
import static org.evlaren.crm.SalesFixture.exec;
import static org.evlaren.crm.SalesFixture.one;
import static org.evlaren.crm.SalesFixture.op;
import static org.evlaren.crm.SalesFixture.report;
import static org.evlaren.crm.SalesFixture.rows;
import static org.evlaren.crm.SalesFixture.values;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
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

	/**
	 * 004.11 rename (更名): a contract signed on the A_SaleContract screen with one buyer; the rename voucher
	 * (contract type 2, found from the room) puts the new customer in the contract's buyer line and customer;
	 * removing the voucher restores the old ones. A room without contract is refused.
	 */
	@Test
	public void contractBuyersRenamed() throws Throwable {
		SalesFixture.building("B43");
		String old = (String) one("select FCUSTOMER from TSALEOPPORUNITY where FOID = ?", SalesFixture.saleOpportunity("KH64", "韩十九", "13900000640"));
		SalesFixture.saleOpportunity("KH65", "魏二十", "13900000650");
		op("A_SaleContract", "create");
		op("A_SaleContract", "createDetail", "property", "saleContractBuyersLine");
		op("A_SaleContract", "saveDetail", "property", "saleContractBuyersLine", "model.oprDetailValueObject.buyer", "韩十九");
		assertNull(error(op("A_SaleContract", "save", "model.oprValueObject.voucherID", "HT64", "model.oprValueObject.room.oid", "B43201",
				"model.oprValueObject.customer.oid", old)));

		op("A_SaleContractRenameV", "create");
		SalesFixture.type("A_SaleContractRenameV", "room", "Room", "code", "B43-201");
		String found = op("A_SaleContractRenameV", "roomChanged", "isUiEvent", "true");
		assertTrue(found, found.contains("HT64"));
		SalesFixture.type("A_SaleContractRenameV", "newCustomer", "Customer", "code", "KH65");
		op("A_SaleContractRenameV", "setNewCustomer", "isUiEvent", "true");
		assertNull(error(op("A_SaleContractRenameV", "save", "model.oprValueObject.voucherID", "GM64")));
		assertEquals(Arrays.asList("魏二十", "KH65"), rows("select l.FBUYER, c.FCODE from TSALECONTRACT s join TSALECONTRACTBUYERSLINE l on l.FPARENT = s.FOID"
				+ " join TCUSTOMER c on c.FOID = s.FCUSTOMER where s.FVOUCHERID = 'HT64'").get(0));
		assertNull(error(op("A_SaleContractRenameV", "remove", "oid", one("select FOID from TSALECONTRACTRENAMEV where FVOUCHERID = 'GM64'"))));
		assertEquals(Arrays.asList("韩十九", "KH64"), rows("select l.FBUYER, c.FCODE from TSALECONTRACT s join TSALECONTRACTBUYERSLINE l on l.FPARENT = s.FOID"
				+ " join TCUSTOMER c on c.FOID = s.FCUSTOMER where s.FVOUCHERID = 'HT64'").get(0));

		op("A_SaleContractRenameV", "create");
		SalesFixture.type("A_SaleContractRenameV", "room", "Room", "code", "B43-202");
		op("A_SaleContractRenameV", "roomChanged", "isUiEvent", "true");
		assertEquals("该房屋没有签订契约！", error(op("A_SaleContractRenameV", "save", "model.oprValueObject.voucherID", "GM65")));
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

	/**
	 * 004.27 area compensation: a signed room (priced by build area, 100 m2 at 11000) measured at 102 m2
	 * through an area adjustment of type 实测 (its new area edited in the lines' grid), a scheme of that
	 * type keeping the contract's unit price (a second one refused), and the compensation voucher made
	 * from the adjustment: 22000 more, the contract's area difference. The compensation query lists the room as
	 * 未补差 before the voucher, as 已补差 with its figures after it.
	 */
	@Test
	public void areaAdjustedAndCompensated() throws Throwable {
		SalesFixture.building("B42");
		exec("UPDATE TROOM SET FPRICETYPE = 1 WHERE FBUILDING = 'B42'");
		String opp = SalesFixture.saleOpportunity("KH63", "蒋十八", "13900000630");
		op("A_SubscribeV", "create", "room", "B42201", "saleOpporOid", opp, "type", "2");
		op("A_SubscribeV", "changePaymentMode", "isUiEvent", "true", "model.oprValueObject.paymentMode", "P30PM1");
		op("A_SubscribeV", "generatePaymentPlan", "isUiEvent", "true");
		assertNull(error(op("A_SubscribeV", "save", "model.oprValueObject.voucherID", "QY63")));
		exec("INSERT INTO TADJUSTTYPE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FROOMAREASTATUS) VALUES"
				+ " ('P30AT1', 3, '_DefaultCompanyOId', 'SC', '实测', 'P30PRJ', 4)",
				"INSERT INTO TMONEYNAME (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FINEXPENSETYPE, FINEXPENSEPROPERTY)"
						+ " VALUES ('P30MN5', 3, '_DefaultCompanyOId', 'BC', '面积补差款', 2, 5)");

		String[] scheme = { "model.oprValueObject.voucherID", "FA63", "model.oprValueObject.areaAdjustType.oid", "P30AT1",
				"model.oprValueObject.calculateMethod", "3", "model.oprValueObject.handleMethod", "1" };
		op("AreaCompensationScheme", "create");
		assertNull(error(op("AreaCompensationScheme", "save", (Object[]) scheme)));
		op("AreaCompensationScheme", "create");
		scheme[1] = "FA64";
		String twice = error(op("AreaCompensationScheme", "save", (Object[]) scheme));
		assertTrue(twice, twice.endsWith("面积调整类型和成交单价不变，重新计算成交总价补差计算方法的补差方案已存在，请核实!"));

		op("AdjustRoomArea", "create");
		op("AdjustRoomArea", "saveAdujstRoomAreaLine", "isUiEvent", "true", "property", "adjustRoomAreaLine", "oids", "B42201");
		Map<String, String> fields = new LinkedHashMap<String, String>();
		fields.put("operation", "getJqGridModel");
		fields.put("activitycode", "AdjustRoomArea");
		fields.put("isAjaxEvent", "true");
		fields.put("tagParams", "{\"pager\":\"pager\",\"property\":\"adjustRoomAreaLine\",\"edit\":true,\"treeGrid\":false}");
		WebSupport.upload(SalesFixture.admin(), "/AdjustRoomArea.action", fields, null, null, null);
		Matcher line = Pattern.compile("\"oid\":\"([^\"]+)\"").matcher(op("AdjustRoomArea", "getJqGridData", "property", "adjustRoomAreaLine", "isAjaxEvent", "true"));
		assertTrue(line.find());
		fields.clear();
		fields.put("operation", "save");
		fields.put("activitycode", "AdjustRoomArea");
		fields.put("model.oprValueObject.voucherID", "TZ63");
		fields.put("JsonDataSrc_adjustRoomAreaLine", "[{\"oid\":\"" + line.group(1) + "\",\"newBuildArea\":\"102\",\"newInnerArea\":\"80\"}]");
		assertNull(error(WebSupport.upload(SalesFixture.admin(), "/AdjustRoomArea.action", fields, null, null, null).body));
		String adjust = (String) one("select FOID from TADJUSTROOMAREA where FVOUCHERID = 'TZ63'");
		assertEquals(Arrays.asList(102, "未补差"), Arrays.asList(((Number) one("select FBUILDAREA from TROOM where FOID = 'B42201'")).intValue(),
				one("select FAREACOMPENSATIONSTATUS from TADJUSTROOMAREALINE where FPARENT = ?", adjust)));

		Object[] query = { "company", "_DefaultCompanyOId", "project", "PRJ01", "adjustType", "P30AT1", "areaCompStatus", "未补差" };
		assertEquals("B42-201 蒋十八 QY63 100.00<br>102.00 2 未补差", values(report("AreaCompensationQuery", query),
				"room customer saleVoucher contractBuildArea areaDiffRate areaStatus"));

		op("AreaCompensation", "create", "adjustOid", adjust);
		assertNull(error(op("AreaCompensation", "save", "model.oprValueObject.voucherID", "BC63")));
		assertEquals("", values(report("AreaCompensationQuery", query), "room"));
		query[7] = "已补差";
		// compensated by the scheme (handle method 1): 2 m² more at 11,000 a m², estimated and actual
		assertEquals("B42-201 蒋十八 11000 1100000 100.00<br>102.00 22000.0000000000<br>22000.0000000000 已补差", values(report("AreaCompensationQuery", query),
				"room propertyOwner contractBuildPrice contractRoomAmount contractBuildArea roomDiffAmount areaStatus"));
		List<Object> diff = rows("select l.FACTROOMDIFFAMOUNT, l.FCONTRACTROOMAMOUNT2, s.FAREADIFFAMOUNT from TAREACOMPENSATIONLINE l"
				+ " join TAREACOMPENSATION v on v.FOID = l.FPARENT join TSUBSCRIBEV s on s.FOID = l.FSALEVOUCHER where v.FVOUCHERID = 'BC63'").get(0);
		assertEquals(Arrays.asList(22000, 1122000, 22000), Arrays.asList(((Number) diff.get(0)).intValue(), ((Number) diff.get(1)).intValue(),
				((Number) diff.get(2)).intValue()));
	}

	private static Set<String> rowsOf(String page) {
		Set<String> oids = new LinkedHashSet<String>();
		for (Matcher m = Pattern.compile("name=\"row\" value=\"([^\"]+)\"").matcher(page); m.find();) {
			oids.add(m.group(1));
		}
		return oids;
	}
}
