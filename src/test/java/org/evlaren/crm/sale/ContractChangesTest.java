/*
 * Tests of sale contracts and the changes made after a sale: room return, buyer rename, refund,
 * area adjustment and compensation, and the detail reports built on them. Each test drives the
 * voucher screens through SalesFixture.op, passing an activity code, an operation and then
 * name/value pairs. It seeds or patches rows directly with exec and reads the outcome back with
 * one/rows, or through report/values for reports. The usual path is: create a voucher, type a
 * room, fire its roomChanged UI event and check the caret-separated reply, then save and check the
 * stored rows and the room status. Each test uses codes and oids of its own; only the two report
 * tests share rows, which a static guard inserts once.
 */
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

import net.sf.json.JSONArray;

/**
 * Sale contracts and after-sale changes: a contract signed on a room (sale voucher of type 2,
 * its payment plan from the payment mode), then the room returned (退房): the cancel voucher finds the
 * room's contract when the room is chosen in its prompt, and its validation puts the room back on sale.
 * A sold room without a valid contract cannot be returned.
 */
public class ContractChangesTest {

	@Test
	public void contractSignedAndRoomReturned() throws Throwable {
		// building() sets up a building whose room codes read B4-201 and whose oids read B4201,
		// the two forms used below.
		SalesFixture.building("B4");
		String opp = SalesFixture.saleOpportunity("KH61", "冯十二", "13900000600");
		SalesFixture.subscribed("B4201", opp, "QY61");
		// Subscribing leaves the room at status 6. The return undoes this, and the later check for
		// 2 shows the room back on sale.
		assertEquals(6, ((Number) one("select FROOMSTATUS from TROOM where FOID = 'B4201'")).intValue());

		op("A_ContractCancelV", "create");
		SalesFixture.type("A_ContractCancelV", "room", "Room", "code", "B4-201");
		// The room UI event answers with caret-separated fields; 1 followed by the contract number
		// QY61 shows the room's contract was found.
		String found = op("A_ContractCancelV", "roomChanged", "isUiEvent", "true");
		assertTrue(found, found.contains("1^QY61^"));
		assertNull(error(op("A_ContractCancelV", "save", "model.oprValueObject.voucherID", "TF61")));
		// The saved return is stored valid (3), points at the contract QY61 as its source and has
		// contract type 1.
		assertEquals(Arrays.asList(3, "QY61", 1), rows("select FSTATUS, FSOURCEVOUCHERID, FCONTRACTTYPE from TCONTRACTCANCELV where FVOUCHERID = 'TF61'").get(0));
		assertEquals(2, ((Number) one("select FROOMSTATUS from TROOM where FOID = 'B4201'")).intValue());

		// B4202 is marked sold with no subscription or contract behind it, so the same lookup must
		// end in the no-valid-subscription error rather than fill in an empty contract.
		exec("UPDATE TROOM SET FROOMSTATUS = 6 WHERE FOID = 'B4202'");
		op("A_ContractCancelV", "create");
		SalesFixture.type("A_ContractCancelV", "room", "Room", "code", "B4-202");
		String none = op("A_ContractCancelV", "roomChanged", "isUiEvent", "true");
		assertTrue(none, none.contains("Error^没有找到改房屋的正式生效的认购单，不能退房！"));
	}

	/**
	 * Rename (更名): a contract signed on the A_SaleContract screen with one buyer; the rename voucher
	 * (contract type 2, found from the room) puts the new customer in the contract's buyer line and customer;
	 * removing the voucher restores the old ones. A room without contract is refused.
	 */
	@Test
	public void contractBuyersRenamed() throws Throwable {
		SalesFixture.building("B43");
		// The old customer's oid is read from its sale opportunity so that the contract can be
		// saved with it; the second opportunity only brings customer KH65 into being for the
		// rename.
		String old = (String) one("select FCUSTOMER from TSALEOPPORUNITY where FOID = ?", SalesFixture.saleOpportunity("KH64", "韩十九", "13900000640"));
		SalesFixture.saleOpportunity("KH65", "魏二十", "13900000650");
		op("A_SaleContract", "create");
		// One buyer line is created and saved before the header is saved, so the contract has the
		// single buyer that the later joins read with get(0).
		op("A_SaleContract", "createDetail", "property", "saleContractBuyersLine");
		op("A_SaleContract", "saveDetail", "property", "saleContractBuyersLine", "model.oprDetailValueObject.buyer", "韩十九");
		assertNull(error(op("A_SaleContract", "save", "model.oprValueObject.voucherID", "HT64", "model.oprValueObject.room.oid", "B43201",
				"model.oprValueObject.customer.oid", old)));

		op("A_SaleContractRenameV", "create");
		SalesFixture.type("A_SaleContractRenameV", "room", "Room", "code", "B43-201");
		String found = op("A_SaleContractRenameV", "roomChanged", "isUiEvent", "true");
		assertTrue(found, found.contains("HT64"));
		// The new customer is typed, and setNewCustomer then fires as the screen fires it, so the
		// voucher carries the customer when it is saved.
		SalesFixture.type("A_SaleContractRenameV", "newCustomer", "Customer", "code", "KH65");
		op("A_SaleContractRenameV", "setNewCustomer", "isUiEvent", "true");
		assertNull(error(op("A_SaleContractRenameV", "save", "model.oprValueObject.voucherID", "GM64")));
		// Both the buyer line's name and the contract's customer must change; the join goes
		// through FCUSTOMER, so a customer left unchanged fails the second column.
		assertEquals(Arrays.asList("魏二十", "KH65"), rows("select l.FBUYER, c.FCODE from TSALECONTRACT s join TSALECONTRACTBUYERSLINE l on l.FPARENT = s.FOID"
				+ " join TCUSTOMER c on c.FOID = s.FCUSTOMER where s.FVOUCHERID = 'HT64'").get(0));
		// Removing the rename voucher by its oid must undo both changes: the old buyer name and
		// customer code KH64 come back.
		assertNull(error(op("A_SaleContractRenameV", "remove", "oid", one("select FOID from TSALECONTRACTRENAMEV where FVOUCHERID = 'GM64'"))));
		assertEquals(Arrays.asList("韩十九", "KH64"), rows("select l.FBUYER, c.FCODE from TSALECONTRACT s join TSALECONTRACTBUYERSLINE l on l.FPARENT = s.FOID"
				+ " join TCUSTOMER c on c.FOID = s.FCUSTOMER where s.FVOUCHERID = 'HT64'").get(0));

		// B43-202 has no contract, so roomChanged finds nothing and the save is refused with the
		// no-contract message.
		op("A_SaleContractRenameV", "create");
		SalesFixture.type("A_SaleContractRenameV", "room", "Room", "code", "B43-202");
		op("A_SaleContractRenameV", "roomChanged", "isUiEvent", "true");
		assertEquals("该房屋没有签订契约！", error(op("A_SaleContractRenameV", "save", "model.oprValueObject.voucherID", "GM65")));
	}

	/** The room to return chosen on the second page of the room prompt, through the page's own link. */
	@Test
	public void roomChosenOnThePromptsSecondPage() throws Throwable {
		SalesFixture.building("B41");
		StringBuilder rooms = new StringBuilder();
		// Twenty-four extra rooms, P10 to P33, all on sale (2), push the room prompt past its
		// first page; the first tuple opens the VALUES list without a comma and every later one
		// adds one.
		for (int n = 10; n < 34; n++) {
			rooms.append(n == 10 ? "" : ",").append("('B41P").append(n).append("', 3, '_DefaultCompanyOId', 'B41-P").append(n)
					.append("', 'P").append(n).append("', 'P30PRJ', 'B41', 3, 1, 2, 90)");
		}
		// All the rooms go in through one INSERT statement.
		exec("INSERT INTO TROOM (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FBUILDING, FLAYERNO, FUNITNO, FROOMSTATUS, FBUILDAREA) VALUES " + rooms);
		op("A_ContractCancelV", "create");
		// The prompt is opened for the cancel voucher's room field. Its HTML holds a link to page
		// 2, and the pattern captures that link from /Prompt.action onward, leaving out any host
		// part.
		String first = op("Prompt", "initial", "MClassCode", "Room", "activitycode", "A_ContractCancelV");
		Matcher next = Pattern.compile("href=\"[^\"]*(/Prompt\\.action\\?operation=queryData&currentPage=2[^\"]*)\"").matcher(first);
		assertTrue(first, next.find());
		// Page 2 is fetched through that link with the admin session, as a click on it would fetch
		// it.
		String second = WebSupport.get(SalesFixture.admin(), next.group(1)).body;
		Set<String> onFirst = rowsOf(first), onSecond = rowsOf(second);
		// removeAll returns true only when it removed something, so false means that no room of
		// page 2 was also on page 1; page 2 must also hold at least one row.
		assertTrue(onFirst + " " + onSecond, !onSecond.isEmpty() && !onSecond.removeAll(onFirst));

		// LinkedHashSet keeps page order, so this is the first room listed on page 2.
		String room = onSecond.iterator().next();
		// Marking that room sold without any subscription makes the lookup fail with a known
		// error, which proves that the room chosen on page 2 reached the voucher.
		exec("UPDATE TROOM SET FROOMSTATUS = 6 WHERE FOID = '" + room + "'");
		// The room is chosen through the prompt's select operation for the voucher's room
		// relation, not typed.
		op("Prompt", "select", "oid", room, "activitycode", "A_ContractCancelV", "relation", "room");
		String none = op("A_ContractCancelV", "roomChanged", "isUiEvent", "true");
		assertTrue(none, none.contains("Error^没有找到改房屋的正式生效的认购单，不能退房！"));
	}

	/**
	 * Area compensation: a signed room (priced by build area, 100 m2 at 11000) measured at 102 m2
	 * through an area adjustment of type 实测 (its new area edited in the lines' grid), a scheme of that
	 * type keeping the contract's unit price (a second one refused), and the compensation voucher made
	 * from the adjustment: 22000 more, the contract's area difference. The compensation query lists the room as
	 * 未补差 before the voucher, as 已补差 with its figures after it.
	 */
	@Test
	public void areaAdjustedAndCompensated() throws Throwable {
		SalesFixture.building("B42");
		// FPRICETYPE 1 prices the B42 rooms by build area, which the 100 m² at 11000 of the
		// figures below relies on.
		exec("UPDATE TROOM SET FPRICETYPE = 1 WHERE FBUILDING = 'B42'");
		String opp = SalesFixture.saleOpportunity("KH63", "蒋十八", "13900000630");
		SalesFixture.subscribed("B42201", opp, "QY63");
		// The adjustment type here is the one that both the scheme and the query filter name; both
		// inserts run in one exec call.
		exec("INSERT INTO TADJUSTTYPE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FROOMAREASTATUS) VALUES"
				+ " ('P30AT1', 3, '_DefaultCompanyOId', 'SC', '实测', 'P30PRJ', 4)",
				"INSERT INTO TMONEYNAME (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FINEXPENSETYPE, FINEXPENSEPROPERTY)"
						+ " VALUES ('P30MN5', 3, '_DefaultCompanyOId', 'BC', '面积补差款', 2, 5)");

		// The fields are kept in an array so that the same scheme can be saved twice, with only
		// index 1, the voucher number, changed.
		String[] scheme = { "model.oprValueObject.voucherID", "FA63", "model.oprValueObject.areaAdjustType.oid", "P30AT1",
				"model.oprValueObject.calculateMethod", "3", "model.oprValueObject.handleMethod", "1" };
		op("AreaCompensationScheme", "create");
		assertNull(error(op("AreaCompensationScheme", "save", (Object[]) scheme)));
		op("AreaCompensationScheme", "create");
		scheme[1] = "FA64";
		// The second save has the same adjustment type and calculation method under a new number.
		// It is refused, and only the end of the error, the duplicate-scheme message, is checked.
		String twice = error(op("AreaCompensationScheme", "save", (Object[]) scheme));
		assertTrue(twice, twice.endsWith("面积调整类型和成交单价不变，重新计算成交总价补差计算方法的补差方案已存在，请核实!"));

		op("AdjustRoomArea", "create");
		// A line for room B42201 is added by oid, the way the room picker adds one.
		op("AdjustRoomArea", "saveAdujstRoomAreaLine", "isUiEvent", "true", "property", "adjustRoomAreaLine", "oids", "B42201");
		Map<String, String> fields = new LinkedHashMap<String, String>();
		fields.put("operation", "getJqGridModel");
		fields.put("activitycode", "AdjustRoomArea");
		fields.put("isAjaxEvent", "true");
		fields.put("tagParams", "{\"pager\":\"pager\",\"property\":\"adjustRoomAreaLine\",\"edit\":true,\"treeGrid\":false}");
		// The grid model is requested as a multipart post, the way the page requests it, before
		// the grid data is read.
		WebSupport.upload(SalesFixture.admin(), "/AdjustRoomArea.action", fields, null, null, null);
		// The first oid in the grid data is the new line's oid; the save below needs it to address
		// that line.
		Matcher line = Pattern.compile("\"oid\":\"([^\"]+)\"").matcher(op("AdjustRoomArea", "getJqGridData", "property", "adjustRoomAreaLine", "isAjaxEvent", "true"));
		assertTrue(line.find());
		fields.clear();
		fields.put("operation", "save");
		fields.put("activitycode", "AdjustRoomArea");
		fields.put("model.oprValueObject.voucherID", "TZ63");
		// The edited grid is posted as JSON keyed by line oid, setting build area 102 and inner
		// area 80.
		fields.put("JsonDataSrc_adjustRoomAreaLine", "[{\"oid\":\"" + line.group(1) + "\",\"newBuildArea\":\"102\",\"newInnerArea\":\"80\"}]");
		assertNull(error(WebSupport.upload(SalesFixture.admin(), "/AdjustRoomArea.action", fields, null, null, null).body));
		String adjust = (String) one("select FOID from TADJUSTROOMAREA where FVOUCHERID = 'TZ63'");
		// The saved adjustment writes 102 into the room and marks its line 未补差, not yet
		// compensated.
		assertEquals(Arrays.asList(102, "未补差"), Arrays.asList(((Number) one("select FBUILDAREA from TROOM where FOID = 'B42201'")).intValue(),
				one("select FAREACOMPENSATIONSTATUS from TADJUSTROOMAREALINE where FPARENT = ?", adjust)));

		// These are filter name/value pairs; index 7 holds the compensation status and is switched
		// further down.
		Object[] query = { "company", "_DefaultCompanyOId", "project", "P30PRJ", "adjustType", "P30AT1", "areaCompStatus", "未补差" };
		// The area column shows old<br>new, 100.00 and 102.00, and the rate 2 matches (102 - 100)
		// / 100 as a percentage.
		assertEquals("B42-201 蒋十八 QY63 100.00<br>102.00 2 未补差", values(report("AreaCompensationQuery", query),
				"room customer saleVoucher contractBuildArea areaDiffRate areaStatus"));

		// The compensation voucher is created from the adjustment's oid and takes its lines from
		// it.
		op("AreaCompensation", "create", "adjustOid", adjust);
		assertNull(error(op("AreaCompensation", "save", "model.oprValueObject.voucherID", "BC63")));
		// Once compensated, the room no longer appears in the 未补差 listing.
		assertEquals("", values(report("AreaCompensationQuery", query), "room"));
		// The same filter is now run for 已补差, the compensated rooms.
		query[7] = "已补差";
		// compensated by the scheme (handle method 1): 2 m² more at 11,000 a m², estimated and actual
		assertEquals("B42-201 蒋十八 11000 1100000 100.00<br>102.00 22000.00<br>22000.00 已补差", values(report("AreaCompensationQuery", query),
				"room propertyOwner contractBuildPrice contractRoomAmount contractBuildArea roomDiffAmount areaStatus"));
		// The line's amount is 22000 = 2 m² × 11000, and the new contract amount is 1,122,000 =
		// 1,100,000 + 22,000. The subscription's own area difference is set to the same 22000.
		List<Object> diff = rows("select l.FACTROOMDIFFAMOUNT, l.FCONTRACTROOMAMOUNT2, s.FAREADIFFAMOUNT from TAREACOMPENSATIONLINE l"
				+ " join TAREACOMPENSATION v on v.FOID = l.FPARENT join TSUBSCRIBEV s on s.FOID = l.FSALEVOUCHER where v.FVOUCHERID = 'BC63'").get(0);
		assertEquals(Arrays.asList(22000, 1122000, 22000), Arrays.asList(((Number) diff.get(0)).intValue(), ((Number) diff.get(1)).intValue(),
				((Number) diff.get(2)).intValue()));
	}

	/**
	 * Check-out detail (退房明细): 朱三四's contract on B-301 (priced by build area) returned; the contract's quoted and
	 * deal prices, D = 1,100,000 + 50,000 + 30,000, F = D + 50,000 of side agreement, the channel, and the receipts:
	 * 300,000 collected, 120,000 of it refunded, 180,000 left. A check-out only saved (status 1) is not listed.
	 */
	@Test
	public void checkOutDetailReported() throws Throwable {
		// The shared rows are inserted by whichever of the two report tests runs first.
		checkOutAndPriceChangeSales();
		// The quoted total is 12000 × 100 = 1,200,000 and the deal total 11000 × 100 = 1,100,000,
		// so D = 1,180,000 and F = 1,230,000. Received is 200,000 + 100,000 = 300,000; the 5,000
		// of make M3, saved only, is not counted. Refunded is the -120,000 line, leaving 180,000.
		// Only the valid check-out P34BT1 is listed.
		assertEquals("2026-03-10 客户原因 签约 B-301 朱三四 13900003401 住宅 三房 12000 1200000 11000 1100000 1180000 99000 4500 1230000 300000 120000 180000 中介",
				values(report("ContractCancelDetailReport", "company", "P34B_CO", "project", "PRJ34B", "saleVoucherType", "2,3", "status", "2,3,8"),
						"cancelDate cancelReson bizType roomName customLinker tel propertyType roomModel beforePrice beforeTotalPrice afterPrice"
								+ " afterTotalPrice AgreementAmount taxAmount sideAgreementRate Amount YSJE YTJE TKYE channelName"));
	}

	/**
	 * Price change detail (价格变更明细): B-302 (priced by inner area) changed from 1,100,000 + 50,000 of side agreement
	 * to 1,080,000 + 40,000: 30,000 less, the inner unit prices quoted and new, D = 1,080,000 + 50,000 + 30,000, F = D +
	 * 40,000, the new payment mode. A saved change and the check-out are not listed.
	 */
	@Test
	public void priceChangeDetailReported() throws Throwable {
		checkOutAndPriceChangeSales();
		// changeAmount -30000 is (1,080,000 + 40,000) - (1,100,000 + 50,000). The prices are the
		// inner ones, 15000 quoted and 13500 new, because B-302 is priced by inner area, and the
		// before total 1,200,000 is the quoted amount.
		assertEquals("2026-03-12 价格调整 -30000 认购 B-302 15000 1200000 13500 1080000 1160000 1200000 分期付款 团购",
				values(report("SaleVoucherPriceChangeReport", "company", "P34B_CO", "project", "PRJ34B", "saleVoucherType", "2,3"),
						"changeDate changeReson changeAmount bizType roomName beforePrice beforeTotalPrice afterPrice afterTotalPrice AgreementAmount Amount"
								+ " payment discountInfo"));
	}

	/**
	 * A refund voucher (A_ContractGatheringV of type 2) on a room whose subscriptions were checked out (退房): choosing
	 * the room finds the one checked out last (findCancelSubscribeVByRoom), W1R7GRG2 of 2026-03-01 rather than W1R7GRG1, and the
	 * voucher is saved against it (before, the voucher found none and was saved without its subscription).
	 */
	@Test
	public void refundFindsTheCheckedOutSubscription() throws Throwable {
		// The room is marked sold and given three closed subscriptions. The two of close type 5
		// differ only in close date. The type 4 one closes latest yet is not the expected result,
		// so the chosen subscription is the latest among close type 5.
		SalesFixture.building("W1R7G");
		exec("UPDATE TROOM SET FROOMSTATUS = 6 WHERE FOID = 'W1R7G102'",
				"INSERT INTO TSUBSCRIBEV (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FROOM, FSALEVOUCHERTYPE, FVOUCHERID, FCLOSETYPE, FCLOSEDATE) VALUES"
						+ " ('W1R7GV1', 8, '_DefaultCompanyOId', 'P30PRJ', 'W1R7G102', 2, 'W1R7GRG1', 5, '2026-01-10 10:00:00'),"
						+ " ('W1R7GV2', 8, '_DefaultCompanyOId', 'P30PRJ', 'W1R7G102', 2, 'W1R7GRG2', 5, '2026-03-01 10:00:00'),"
						+ " ('W1R7GV3', 8, '_DefaultCompanyOId', 'P30PRJ', 'W1R7G102', 2, 'W1R7GRG3', 4, '2026-04-01 10:00:00')");
		op("A_ContractGatheringV", "create");
		SalesFixture.type("A_ContractGatheringV", "room", "Room", "code", "W1R7G-102");
		// changeRoom runs the lookup for voucher type 2 in the project and must not answer with an
		// error.
		assertNull(error(op("A_ContractGatheringV", "changeRoom", "model.oprValueObject.voucherType", "2", "model.oprValueObject.project", "P30PRJ")));
		assertNull(error(op("A_ContractGatheringV", "save", "model.oprValueObject.voucherID", "W1R7GTK1", "model.oprValueObject.exchangeRate", "1")));
		// The saved refund records the subscription's oid and number, with contract type 1.
		assertEquals(Arrays.asList("W1R7GV2", "W1R7GRG2", 1), SalesFixture.row("select FCONTRACTID, FCONTRACTVOUCHERID, FCONTRACTTYPE from TCONTRACTGATHERINGV"
				+ " where FVOUCHERID = 'W1R7GTK1'"));
	}

	/**
	 * Room change detail (换房明细): 朱换房's subscription W1R7CH-RG1 of room W1R7-A1 (100 m2, 1 000 000 + 50 000 + 30 000,
	 * side agreement 20 000) changed on 2026-03-15 to W1R7CH-RG2 of room W1R7-A2 (105 m2, 1 060 000 + 50 000 + 30 000, side agreement 0)
	 * with a fee of 2 000: both vouchers' figures, D and F, 5 m2 more; a change only saved is not listed.
	 */
	@Test
	public void roomChangeDetailReported() throws Throwable {
		// Every row below is inserted directly under company W1R7_CH, which no other test uses, so
		// only these rows can reach the report.
		SalesFixture.admin();
		// This is the column list shared by the old and the new subscription rows.
		String sale = "INSERT INTO TSUBSCRIBEV (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FROOM, FSALEOPPORUNITY, FSALEOPPORUNITYDESC, FSALEVOUCHERTYPE, FVOUCHERID,"
				+ " FPAYMENTMODE, FBUILDAREA, FINNERAREA, FSALEROOMAMOUNT, FFITMENTTOTALPRICE, FATTACHEDAMOUNT, FSIDEAGREEMENTAMOUNT) VALUES ";
		// W1R7CH-RG1 (status 8) is the old subscription and RG2 (status 3) the new one.
		// Transaction W1R7CHT1, of type 2 and valid, links them with a fee of 2000. W1R7CHT2 is
		// saved only (1) and must not appear.
		exec("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W1R7CHP', 3, 'W1R7_CH', 'W1R7CH', 'W1R7换房苑')",
				"INSERT INTO TPROPERTYTYPE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W1R7CHT', 3, 'W1R7_CH', 'W1R7CHT', 'W1R7住宅')",
				"INSERT INTO TROOMMODEL (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W1R7CHM1', 3, 'W1R7_CH', 'W1R7CHM1', 'W1R7两房'),"
						+ " ('W1R7CHM2', 3, 'W1R7_CH', 'W1R7CHM2', 'W1R7三房')",
				"INSERT INTO TROOM (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FPROPERTYTYPE, FROOMMODEL) VALUES"
						+ " ('W1R7CHR1', 3, 'W1R7_CH', 'W1R7-A1', 'W1R7-A1', 'W1R7CHP', 'W1R7CHT', 'W1R7CHM1'), ('W1R7CHR2', 3, 'W1R7_CH', 'W1R7-A2', 'W1R7-A2', 'W1R7CHP', 'W1R7CHT', 'W1R7CHM2')",
				"INSERT INTO TCUSTOMER (FOID, FSTATUS, FCOMPANYOID, FNAME, FMOBILE) VALUES ('W1R7CHC', 3, 'W1R7_CH', '朱换房', '13900017001')",
				"INSERT INTO TSALEOPPORUNITY (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FCUSTOMER) VALUES ('W1R7CHO', 3, 'W1R7_CH', 'W1R7CHP', 'W1R7CHC')",
				"INSERT INTO TPAYMENTMODE (FOID, FSTATUS, FCOMPANYOID, FNAME, FPROJECT) VALUES ('W1R7CHPM1', 3, 'W1R7_CH', 'W1R7一次性', 'W1R7CHP'),"
						+ " ('W1R7CHPM2', 3, 'W1R7_CH', 'W1R7按揭', 'W1R7CHP')",
				"INSERT INTO TSALEVOUCHERCHANGEREASON (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FTRANSACTIONTYPE) VALUES ('W1R7CHCR', 3, 'W1R7_CH', 'W1R7CHCR', 'W1R7楼层', 2)",
				sale + "('W1R7CHS1', 8, 'W1R7_CH', 'W1R7CHP', 'W1R7CHR1', 'W1R7CHO', '朱换房', 2, 'W1R7CH-RG1', 'W1R7CHPM1', 100, 80, 1000000, 50000, 30000, 20000),"
						+ " ('W1R7CHS2', 3, 'W1R7_CH', 'W1R7CHP', 'W1R7CHR2', 'W1R7CHO', '朱换房', 2, 'W1R7CH-RG2', 'W1R7CHPM2', 105, 84, 1060000, 50000, 30000, 0)",
				"INSERT INTO TSALETRANSACTION (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FTRANSACTIONTYPE, FSALEVOUCHEROID, FNEWSALEVOUCHER, FROOM, FVOUCHERDATE,"
						+ " FCHANGEREASON, FSERVICECHARGE, FREMARK) VALUES ('W1R7CHT1', 3, 'W1R7_CH', 'W1R7CHP', 2, 'W1R7CHS1', 'W1R7CHS2', 'W1R7CHR1', '2026-03-15',"
						+ " 'W1R7CHCR', 2000, 'W1R7换大'), ('W1R7CHT2', 1, 'W1R7_CH', 'W1R7CHP', 2, 'W1R7CHS2', NULL, 'W1R7CHR2', '2026-03-20', 'W1R7CHCR', 0, NULL)");
		// Old D = 1,000,000 + 50,000 + 30,000 = 1,080,000 and F = 1,080,000 + 20,000 = 1,100,000.
		// New D = 1,060,000 + 50,000 + 30,000 = 1,140,000, and F is the same because the side
		// amount is 0. The area difference is 105 - 100 = 5. The project filter is given by code,
		// not oid.
		assertEquals("2026-03-15 W1R7楼层 认购 5 W1R7CH-RG1 W1R7-A1 朱换房 13900017001 W1R7住宅 W1R7两房 100 80 W1R7一次性 1000000 50000 30000 1080000 20000 1100000"
				+ " W1R7CH-RG2 W1R7-A2 朱换房 W1R7住宅 W1R7三房 105 84 W1R7按揭 1060000 50000 30000 1140000 0 1140000 2000 W1R7换大",
				values(report("ContractChangeDetailReport", "company", "W1R7_CH", "project", "W1R7CH", "saleVoucherType", "2,3", "changeBegindate", "2026-03-01",
						"changeEnddate", "2026-03-31"), "changeDate changeReason bizType newbuildArea-oldbuildArea oldnum oldroomName oldcustomLinker tel oldpropertyType"
								+ " oldroomModel oldbuildArea oldinnerArea oldpayment oldafterTotalPrice oldfitmentTotalPrice oldattachedAmount oldAgreementAmount"
								+ " oldsideAgreementAmount oldAmount newnum newroomName newcustomLinker newpropertyType newroomModel newbuildArea newinnerArea newpayment"
								+ " newafterTotalPrice newfitmentTotalPrice newattachedAmount newAgreementAmount newsideAgreementAmount newAmount serviceCharge remark"));
	}

	/**
	 * Becomes true once the shared report rows are inserted; it keeps the rows, which have fixed
	 * oids, from being inserted a second time within one JVM.
	 */
	private static boolean checkOutAndPriceChangeSales;

	/** Project PRJ34B's rooms, customer, sale vouchers, check-outs, price changes and receipts (rows of their own, company P34B_CO). */
	private static synchronized void checkOutAndPriceChangeSales() throws Throwable {
		// admin() is called on every entry, ahead of the guard, so each test that uses the rows
		// gets it even when the rows already exist.
		SalesFixture.admin();
		if (checkOutAndPriceChangeSales) {
			return;
		}
		checkOutAndPriceChangeSales = true;
		// This is the column list of the two sale vouchers, with their quoted, deal,
		// side-agreement and tax figures.
		String sale = "INSERT INTO TSUBSCRIBEV (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FROOM, FSALEOPPORUNITY, FSALEOPPORUNITYDESC, FSALEVOUCHERTYPE,"
				+ " FVOUCHERID, FVOUCHERDATE, FPAYMENTMODE, FBUILDAREA, FINNERAREA, FBUILDPRICE, FINNERPRICE, FQUOTEDAMOUNT, FSALEBUILDPRICE,"
				+ " FSALEINNERPRICE, FSALEROOMAMOUNT, FFITMENTTOTALPRICE, FATTACHEDAMOUNT, FTAXAMOUNT, FSIDEAGREEMENTBUILDPRICE, FSIDEAGREEMENTAMOUNT,"
				+ " FSIDEAGREEMENTTAXAMOUNT, FSALESDESC, FSALEGROUPDESC) VALUES ";
		// This is the column list of the check-outs and price changes, with their old and new
		// amounts and prices.
		String change = "INSERT INTO TSALETRANSACTION (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FTRANSACTIONTYPE, FSALEVOUCHEROID, FROOM, FVOUCHERDATE,"
				+ " FCHANGEREASON, FROOMAMOUNT, FNEWAMOUNT, FSIDEAMOUNT, FNEWSIDEAMOUNT, FNEWCONTRACTBUILDPRICE, FNEWCONTRACTINNERPRICE,"
				+ " FFITMENTTOTALPRICE, FATTACHEDAMOUNTBP, FNEWPAYMENTMODE, FNEWDISCOUNTINFO) VALUES ";
		// B-301 (price type 1) is sold by the type 3 voucher QY34B1, status 8, and checked out by
		// P34BT1. B-302 (price type 2) has the type 2 voucher RG34B2, with a saved check-out
		// P34BT2, a valid price change P34BT3 and a saved price change P34BT4. The receipts on
		// B-301 are make M1 with lines of 200,000 and 100,000, make M2 with a -120,000 line of
		// type 3 pointing back at L1, and the saved make M3 with 5,000.
		exec("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FMARKETING, FLEAF, FSTRUID) VALUES ('P34BPRJ', 3, 'P34B_CO', 'PRJ34B', '三四花园', true, true, '0034')",
				"INSERT INTO TPROPERTYTYPE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('P34BPT', 3, 'P34B_CO', 'PT34B', '住宅')",
				"INSERT INTO TROOMMODEL (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('P34BRM', 3, 'P34B_CO', 'RM34B', '三房')",
				"INSERT INTO TROOM (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FPRICETYPE, FPROPERTYTYPE, FROOMMODEL) VALUES"
						+ " ('P34BR1', 3, 'P34B_CO', 'B-301', 'B-301', 'P34BPRJ', 1, 'P34BPT', 'P34BRM'),"
						+ " ('P34BR2', 3, 'P34B_CO', 'B-302', 'B-302', 'P34BPRJ', 2, 'P34BPT', 'P34BRM')",
				"INSERT INTO TSALECHANNEL (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('P34BCH', 3, 'P34B_CO', 'CH34B', '中介')",
				"INSERT INTO TCUSTOMER (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FMOBILE) VALUES ('P34BCU', 3, 'P34B_CO', 'KH34B', '朱三四', '13900003401')",
				"INSERT INTO TSALEOPPORUNITY (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FCUSTOMER, FSALECHANNEL) VALUES ('P34BSO', 3, 'P34B_CO', 'P34BPRJ', 'P34BCU', 'P34BCH')",
				"INSERT INTO TPAYMENTMODE (FOID, FSTATUS, FCOMPANYOID, FNAME, FPROJECT) VALUES ('P34BPM1', 3, 'P34B_CO', '一次性', 'P34BPRJ'),"
						+ " ('P34BPM2', 3, 'P34B_CO', '分期付款', 'P34BPRJ')",
				"INSERT INTO TSALEVOUCHERCHANGEREASON (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FTRANSACTIONTYPE) VALUES"
						+ " ('P34BCR1', 3, 'P34B_CO', 'CR34B1', '客户原因', 1), ('P34BCR3', 3, 'P34B_CO', 'CR34B3', '价格调整', 3)",
				sale + "('P34BS1', 8, 'P34B_CO', 'P34BPRJ', 'P34BR1', 'P34BSO', '朱三四', 3, 'QY34B1', '2026-01-05', 'P34BPM1', 100, 80,"
						+ " 12000, 15000, 1200000, 11000, 13750, 1100000, 50000, 30000, 99000, 500, 50000, 4500, '张销售', '销售一组'),"
						+ " ('P34BS2', 3, 'P34B_CO', 'P34BPRJ', 'P34BR2', 'P34BSO', '朱三四', 2, 'RG34B2', '2026-01-06', 'P34BPM1', 100, 80,"
						+ " 12000, 15000, 1200000, 11000, 13750, 1100000, 50000, 30000, 99000, 500, 50000, 4500, '张销售', '销售一组')",
				change + "('P34BT1', 3, 'P34B_CO', 'P34BPRJ', 1, 'P34BS1', 'P34BR1', '2026-03-10', 'P34BCR1', 1100000, 1100000, 50000, 50000,"
						+ " 11000, 13750, 50000, 30000, 'P34BPM1', NULL),"
						+ " ('P34BT2', 1, 'P34B_CO', 'P34BPRJ', 1, 'P34BS2', 'P34BR2', '2026-03-11', 'P34BCR1', 0, 0, 0, 0, 0, 0, 0, 0, NULL, NULL),"
						+ " ('P34BT3', 3, 'P34B_CO', 'P34BPRJ', 3, 'P34BS2', 'P34BR2', '2026-03-12', 'P34BCR3', 1100000, 1080000, 50000, 40000,"
						+ " 10800, 13500, 50000, 30000, 'P34BPM2', '团购'),"
						+ " ('P34BT4', 1, 'P34B_CO', 'P34BPRJ', 3, 'P34BS2', 'P34BR2', '2026-03-13', 'P34BCR3', 1100000, 900000, 50000, 0,"
						+ " 9000, 11250, 50000, 30000, 'P34BPM2', '特价')",
				"INSERT INTO TSALEFINANCECOLLECTMAKE (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FSALEOPPORUNITY, FROOM, FCOLLECTTYPE) VALUES"
						+ " ('P34BM1', 3, 'P34B_CO', 'P34BPRJ', 'P34BSO', 'P34BR1', 7), ('P34BM2', 3, 'P34B_CO', 'P34BPRJ', 'P34BSO', 'P34BR1', 7),"
						+ " ('P34BM3', 1, 'P34B_CO', 'P34BPRJ', 'P34BSO', 'P34BR1', 7)",
				"INSERT INTO TSALEFINANCECOLLECTMAKELINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FAMOUNT, FLINETYPE, FAUTOMATICWRITEGENERATED, FSRCVOUCHERLINEOID) VALUES"
						+ " ('P34BL1', 3, 'P34B_CO', 'P34BM1', 200000, 1, false, NULL), ('P34BL2', 3, 'P34B_CO', 'P34BM1', 100000, 1, false, NULL),"
						+ " ('P34BL3', 3, 'P34B_CO', 'P34BM2', -120000, 3, false, 'P34BL1'), ('P34BL4', 3, 'P34B_CO', 'P34BM3', 5000, 1, false, NULL)");
	}

	/**
	 * Collects the values of the page's row inputs in page order; the LinkedHashSet drops repeats
	 * and keeps the first-seen order that the page-2 test relies on.
	 */
	private static Set<String> rowsOf(String page) {
		Set<String> oids = new LinkedHashSet<String>();
		for (Matcher m = Pattern.compile("name=\"row\" value=\"([^\"]+)\"").matcher(page); m.find();) {
			oids.add(m.group(1));
		}
		return oids;
	}
	/**
	 * An area compensation (AreaCompensation, made from an area adjustment of room W3R4CZX201, 100 m2 measured at 102) reopened and saved
	 * as its page saves it (every grid of its form posted back as received): its line kept, a remark typed on it stored.
	 */
	@Test
	public void compensationLineKeptWhenItsFormIsSaved() throws Throwable {
		SalesFixture.building("W3R4CZX");
		// Pricing by build area makes the line amount follow the 2 m² build-area difference.
		exec("UPDATE TROOM SET FPRICETYPE = 1 WHERE FBUILDING = 'W3R4CZX'");
		String opp = SalesFixture.saleOpportunity("W3R4CKH7", "W3R4C补差", "13947400007");
		SalesFixture.subscribed("W3R4CZX201", opp, "W3R4C-QY");
		exec("INSERT INTO TADJUSTTYPE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FROOMAREASTATUS) VALUES"
				+ " ('W3R4CAT', 3, '_DefaultCompanyOId', 'W3R4CSC', 'W3R4C实测', 'P30PRJ', 4)",
				"INSERT INTO TMONEYNAME (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FINEXPENSETYPE, FINEXPENSEPROPERTY)"
						+ " VALUES ('W3R4CMN5', 3, '_DefaultCompanyOId', 'W3R4CZX', 'W3R4C面积补差款', 2, 5)");
		op("AreaCompensationScheme", "create");
		assertNull(error(op("AreaCompensationScheme", "save", "model.oprValueObject.voucherID", "W3R4C-FA", "model.oprValueObject.areaAdjustType.oid", "W3R4CAT",
				"model.oprValueObject.calculateMethod", "3", "model.oprValueObject.handleMethod", "1")));
		op("AdjustRoomArea", "create");
		op("AdjustRoomArea", "saveAdujstRoomAreaLine", "isUiEvent", "true", "property", "adjustRoomAreaLine", "oids", "W3R4CZX201");
		// gridRows reads the adjustment lines as JSON rows; the first row's areas are edited and
		// saveWithGrid posts it back, with null meaning the save raised no error.
		JSONArray adjustLines = SalesFixture.gridRows("AdjustRoomArea", "adjustRoomAreaLine");
		adjustLines.getJSONObject(0).put("newBuildArea", "102");
		adjustLines.getJSONObject(0).put("newInnerArea", "80");
		assertNull(SalesFixture.saveWithGrid("AdjustRoomArea", "adjustRoomAreaLine", adjustLines, "model.oprValueObject.voucherID", "W3R4C-TZ"));
		op("AreaCompensation", "create", "adjustOid", one("select FOID from TADJUSTROOMAREA where FVOUCHERID = 'W3R4C-TZ'"));
		assertNull(error(op("AreaCompensation", "save", "model.oprValueObject.voucherID", "W3R4C-BC")));
		String compensation = (String) one("select FOID from TAREACOMPENSATION where FVOUCHERID = 'W3R4C-BC'");
		// modify reopens the saved compensation before its form is posted again.
		assertNull(error(op("AreaCompensation", "modify", "oid", compensation)));
		// Every grid the form received is posted back, with the line for the room given a typed
		// remark; null means the save raised no error.
		assertNull(SaleBoardsTest.savedWithEveryGrid("AreaCompensation", "areaCompensationLine", "areaCompensationLine", "room", "W3R4CZX201", "remark", "W3R4C备注",
				"model.oprValueObject.voucherID", "W3R4C-BC"));
		// Still exactly one line: the room, 22000 = 2 m² × 11000, and the stored remark.
		assertEquals("[[W3R4CZX201, 22000, W3R4C备注]]", rows("select FROOM, cast(FACTROOMDIFFAMOUNT as int), FREMARK from TAREACOMPENSATIONLINE where FPARENT = ?",
				compensation).toString());
	}

	/**
	 * An area compensation of an attached room (W5R1FJ101, 100 m2 at 10000 on the contract of W5R1FJ201, 80 m2 inside) measured at 102,
	 * by a scheme keeping the contract's unit price: its line, attached, 20000 more, 1020000 at 12750 a m2 inside (before, its inner
	 * unit price after the adjustment was left 0).
	 */
	@Test
	public void attachedRoomCompensated() throws Throwable {
		SalesFixture.building("W5R1FJ");
		exec("UPDATE TROOM SET FPRICETYPE = 1 WHERE FBUILDING = 'W5R1FJ'");
		String opp = SalesFixture.saleOpportunity("W5R1FJKH", "W5R1附属", "13950100001");
		SalesFixture.subscribed("W5R1FJ201", opp, "W5R1FJ-QY");
		// INSERT ... SELECT takes the subscription's oid as FPARENT, attaching W5R1FJ101 to it at
		// 100 m², 80 m² inside and 10000 a m², 1,000,000 in all.
		exec("INSERT INTO TSUBSCRIBEATTACHINGROOM (FOID, FSTATUS, FCOMPANYOID, FPARENT, FROOM, FINDEX, FBUILDINGAREA, FINNERAREA, FBUILDINGUNITPRICE,"
				+ " FINNERUNITPRICE, FSTANDARDTOTAL, FSALEBUILDPRICE, FSALEINNERPRICE, FSUBSCRIBEMONEY, FDISCOUNT, FDISCOUNTAMOUNT) SELECT 'W5R1FJA1', 3,"
				+ " '_DefaultCompanyOId', FOID, 'W5R1FJ101', 1, 100, 80, 10000, 12500, 1000000, 10000, 12500, 1000000, 100, 0 FROM TSUBSCRIBEV"
				+ " WHERE FVOUCHERID = 'W5R1FJ-QY'",
				"UPDATE TROOM SET FROOMSTATUS = 6 WHERE FOID = 'W5R1FJ101'", // sold with the contract
				"INSERT INTO TADJUSTTYPE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FROOMAREASTATUS) VALUES"
						+ " ('W5R1FJAT', 3, '_DefaultCompanyOId', 'W5R1FJSC', 'W5R1实测', 'P30PRJ', 4)",
				"INSERT INTO TMONEYNAME (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FINEXPENSETYPE, FINEXPENSEPROPERTY)"
						+ " VALUES ('W5R1FJMN5', 3, '_DefaultCompanyOId', 'W5R1FJBC', 'W5R1面积补差款', 2, 5)");
		op("AreaCompensationScheme", "create");
		assertNull(error(op("AreaCompensationScheme", "save", "model.oprValueObject.voucherID", "W5R1FJ-FA", "model.oprValueObject.areaAdjustType.oid", "W5R1FJAT",
				"model.oprValueObject.calculateMethod", "3", "model.oprValueObject.handleMethod", "1")));
		op("AdjustRoomArea", "create");
		// The adjustment line is for the attached room, not for the subscribed room W5R1FJ201.
		op("AdjustRoomArea", "saveAdujstRoomAreaLine", "isUiEvent", "true", "property", "adjustRoomAreaLine", "oids", "W5R1FJ101");
		JSONArray adjustLines = SalesFixture.gridRows("AdjustRoomArea", "adjustRoomAreaLine");
		adjustLines.getJSONObject(0).put("newBuildArea", "102");
		// Only the build area is edited, to 102, and the adjustment type is posted along with the
		// voucher number.
		assertNull(SalesFixture.saveWithGrid("AdjustRoomArea", "adjustRoomAreaLine", adjustLines, "model.oprValueObject.voucherID", "W5R1FJ-TZ",
				"model.oprValueObject.adjustType", "W5R1FJAT"));
		op("AreaCompensation", "create", "adjustOid", one("select FOID from TADJUSTROOMAREA where FVOUCHERID = 'W5R1FJ-TZ'"));
		assertNull(error(op("AreaCompensation", "save", "model.oprValueObject.voucherID", "W5R1FJ-BC")));
		// 20000 = 2 m² × 10000, 1,020,000 = 1,000,000 + 20,000, and the inner price 12750 =
		// 1,020,000 / 80 m².
		assertEquals("[[W5R1FJ101, true, 20000, 1020000, 12750]]", rows("select l.FROOM, l.FATTACH, cast(l.FACTROOMDIFFAMOUNT as int),"
				+ " cast(l.FCONTRACTROOMAMOUNT2 as int), cast(l.FCONTRACTINNERPRICE2 as int) from TAREACOMPENSATIONLINE l"
				+ " join TAREACOMPENSATION v on v.FOID = l.FPARENT where v.FVOUCHERID = 'W5R1FJ-BC'").toString());
	}

	/**
	 * Room returned: the amount its customer paid, shown when the room is chosen, is what the valid contract gatherings
	 * of the room and customer received (1000); a gathering only saved (500) is not paid.
	 */
	@Test
	public void returnedRoomsPaidAmountOfValidGatherings() throws Throwable {
		SalesFixture.building("W4CG");
		String opp = SalesFixture.saleOpportunity("W4CGKH", "W4CG退房", "13940400001");
		SalesFixture.subscribed("W4CG201", opp, "W4CG-QY");
		// The customer's oid is read so that the gatherings can name the same customer as the
		// sale.
		String customer = (String) one("select FCUSTOMER from TSALEOPPORUNITY where FOID = ?", opp);
		// Two gatherings of type 1 for this room and customer: 1000 valid (3) and 500 saved only
		// (1).
		exec("INSERT INTO TCONTRACTGATHERINGV (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FROOM, FCUSTOMER, FGATHERINGAMOUNT, FVOUCHERTYPE, FVOUCHERID) VALUES"
				+ " ('W4CGS1', 3, '_DefaultCompanyOId', 'P30PRJ', 'W4CG201', '" + customer + "', 1000, 1, 'W4CG-SK1'),"
				+ " ('W4CGS2', 1, '_DefaultCompanyOId', 'P30PRJ', 'W4CG201', '" + customer + "', 500, 1, 'W4CG-SK2')");
		op("A_ContractCancelV", "create");
		SalesFixture.type("A_ContractCancelV", "room", "Room", "code", "W4CG-201");
		// Both room and customer are typed because the paid amount is taken for that pair.
		SalesFixture.type("A_ContractCancelV", "customer", "Customer", "code", "W4CGKH");
		String found = op("A_ContractCancelV", "roomChanged", "isUiEvent", "true");
		// The reply carries the contract (1^W4CG-QY^) and a paid amount of 1000 with ten decimals,
		// not 1500.
		assertTrue(found, found.contains("1^W4CG-QY^") && found.contains("^1000.0000000000"));
	}

	/**
	 * A room return undone (the voucher back to 2, the room subscribed again, 6, as its unvalidation leaves them):
	 * the voucher, which changes the room no more, can be removed.
	 */
	@Test
	public void undoneRoomReturnRemoved() throws Throwable {
		SalesFixture.building("W4CR");
		SalesFixture.subscribed("W4CR201", SalesFixture.saleOpportunity("W4CRKH", "W4CR退房", "13940400002"), "W4CR-QY");
		op("A_ContractCancelV", "create");
		SalesFixture.type("A_ContractCancelV", "room", "Room", "code", "W4CR-201");
		op("A_ContractCancelV", "roomChanged", "isUiEvent", "true");
		// Saving the return takes it to valid and puts the room on sale, as in the first test.
		assertNull(error(op("A_ContractCancelV", "save", "model.oprValueObject.voucherID", "W4CR-TF")));
		// The voucher and room are written directly to the state an unvalidation leaves: voucher
		// at 2, room at 6.
		exec("UPDATE TCONTRACTCANCELV SET FSTATUS = 2 WHERE FVOUCHERID = 'W4CR-TF'", "UPDATE TROOM SET FROOMSTATUS = 6 WHERE FOID = 'W4CR201'");
		// With the voucher at 2, removing it must succeed.
		assertNull(error(op("A_ContractCancelV", "remove", "oid", one("select FOID from TCONTRACTCANCELV where FVOUCHERID = 'W4CR-TF'"))));
		assertNull(one("select FOID from TCONTRACTCANCELV where FVOUCHERID = 'W4CR-TF'"));
		// Removal leaves the room at 6; the voucher no longer changes it.
		assertEquals(6, ((Number) one("select FROOMSTATUS from TROOM where FOID = 'W4CR201'")).intValue());
	}

	/**
	 * Rename on a room whose first contract was cancelled (7) before the one signed now: the signed contract is the one
	 * shown and renamed, and restored when the voucher is removed; the cancelled one keeps its buyer.
	 */
	@Test
	public void signedContractRenamedBesideACancelledOne() throws Throwable {
		SalesFixture.building("W4RN");
		String old = (String) one("select FCUSTOMER from TSALEOPPORUNITY where FOID = ?", SalesFixture.saleOpportunity("W4RNK1", "W4RN旧", "13940400003"));
		SalesFixture.saleOpportunity("W4RNK2", "W4RN新", "13940400004");
		// A cancelled contract (7) on the same room, with its own buyer line, is inserted before
		// the signed one, so the lookup must pass over it.
		exec("INSERT INTO TSALECONTRACT (FOID, FSTATUS, FCOMPANYOID, FVOUCHERID, FPROJECT, FROOM, FCUSTOMER) VALUES ('W4RNC0', 7, '_DefaultCompanyOId', 'W4RN-HT0', 'P30PRJ', 'W4RN201', '" + old + "')",
				"INSERT INTO TSALECONTRACTBUYERSLINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FINDEX, FBUYER) VALUES ('W4RNC0L', 3, '_DefaultCompanyOId', 'W4RNC0', 1, 'W4RN退')");
		op("A_SaleContract", "create");
		op("A_SaleContract", "createDetail", "property", "saleContractBuyersLine");
		op("A_SaleContract", "saveDetail", "property", "saleContractBuyersLine", "model.oprDetailValueObject.buyer", "W4RN旧");
		assertNull(error(op("A_SaleContract", "save", "model.oprValueObject.voucherID", "W4RN-HT1", "model.oprValueObject.room.oid", "W4RN201",
				"model.oprValueObject.customer.oid", old)));

		op("A_SaleContractRenameV", "create");
		SalesFixture.type("A_SaleContractRenameV", "room", "Room", "code", "W4RN-201");
		String found = op("A_SaleContractRenameV", "roomChanged", "isUiEvent", "true");
		// The reply must name the signed contract HT1 and not the cancelled HT0.
		assertTrue(found, found.contains("W4RN-HT1"));
		SalesFixture.type("A_SaleContractRenameV", "newCustomer", "Customer", "code", "W4RNK2");
		op("A_SaleContractRenameV", "setNewCustomer", "isUiEvent", "true");
		assertNull(error(op("A_SaleContractRenameV", "save", "model.oprValueObject.voucherID", "W4RN-GM")));
		// Ordering by voucher number puts HT0 first in both expected strings.
		String buyers = "select s.FVOUCHERID, l.FBUYER from TSALECONTRACT s join TSALECONTRACTBUYERSLINE l on l.FPARENT = s.FOID where s.FROOM = 'W4RN201' order by s.FVOUCHERID";
		assertEquals("[[W4RN-HT0, W4RN退], [W4RN-HT1, W4RN新]]", rows(buyers).toString());
		// Removing the rename brings back the old buyer on HT1 only, while HT0 keeps its own buyer
		// throughout.
		assertNull(error(op("A_SaleContractRenameV", "remove", "oid", one("select FOID from TSALECONTRACTRENAMEV where FVOUCHERID = 'W4RN-GM'"))));
		assertEquals("[[W4RN-HT0, W4RN退], [W4RN-HT1, W4RN旧]]", rows(buyers).toString());
	}
}
