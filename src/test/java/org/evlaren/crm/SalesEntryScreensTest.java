/*
 * Drives sales screens end to end through the fixture: each test opens a blank form with create,
 * fills references by typing a code or selecting an oid, runs the screen's change operation where
 * one exists, then saves. Field values are passed as alternating name and value strings. A null
 * from error marks an operation that passed its checks. The test then reads the stored row back
 * with SQL. Every code and voucher number starts with W3R6 and every screen works in project
 * P30PRJ, so the rows checked are the ones each test made.
 */
package org.evlaren.crm;

import static org.evlaren.crm.SalesFixture.error;
import static org.evlaren.crm.SalesFixture.exec;
import static org.evlaren.crm.SalesFixture.one;
import static org.evlaren.crm.SalesFixture.op;
import static org.evlaren.crm.SalesFixture.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/**
 * Screens of part 004 that no other test runs: each run from its activity as the signed-in
 * sales staff, through its save or its own operation, on rows of its own (prefix W3R6).
 */
public class SalesEntryScreensTest {

	/** CustomerModifyRecord: the customer entered on this basic-data screen is stored. */
	@Test
	public void customerEnteredOnTheModifyRecordScreen() throws Throwable {
		// No rows need preparing for this screen, so the test only signs in before opening the
		// blank form.
		SalesFixture.admin();
		op("CustomerModifyRecord", "create");
		// Create must come first so that save fills a fresh record and does not change one left
		// from an earlier call.
		assertNull(error(op("CustomerModifyRecord", "save", "model.oprValueObject.code", "W3R6MR1", "model.oprValueObject.name", "W3R6改客户",
				"model.oprValueObject.mobile", "13963600011", "model.oprValueObject.project", "P30PRJ")));
		// FSTATUS is never typed, yet 3 is expected, so the saved record carries that status from
		// the save itself.
		assertEquals(Arrays.asList("W3R6改客户", "13963600011", 3), row("select FNAME, FMOBILE, FSTATUS from TCUSTOMER where FCODE = 'W3R6MR1'"));
	}

	/** CustomerMergeManager: a merge voucher entered for the kept customer is stored with it. */
	@Test
	public void customerMergeVoucherEntered() throws Throwable {
		// The opportunity fixture is what creates the customer with this code and mobile. Its FOID
		// is read back because the merge row stores the customer's oid, not its code.
		SalesFixture.saleOpportunity("W3R6KH2", "W3R6合并", "13963600012");
		String customer = (String) one("select FOID from TCUSTOMER where FCODE = 'W3R6KH2'");
		op("CustomerMergeManager", "create");
		// Typing the code on the customer field looks up the Customer by its code field, which
		// links the kept customer before save.
		SalesFixture.type("CustomerMergeManager", "customer", "Customer", "code", "W3R6KH2");
		assertNull(error(op("CustomerMergeManager", "save", "model.oprValueObject.voucherID", "W3R6HB1",
				"model.oprValueObject.remark", "W3R6并")));
		// FCUSTOMER must equal the oid read above, which proves the typed code resolved to the
		// right customer.
		assertEquals(Arrays.asList(customer, "W3R6并", 3), row("select FCUSTOMER, FREMARK, FSTATUS from TCUSTOMERMERGE where FVOUCHERID = 'W3R6HB1'"));
	}

	/** A_BookingGatheringV: the booking chosen brings its customer, room and amount (bookChanged), and the receipt is saved with them. */
	@Test
	public void bookingReceiptTakesItsBooking() throws Throwable {
		SalesFixture.building("W3R6A");
		SalesFixture.saleOpportunity("W3R6KH3", "W3R6预定", "13963600013");
		String customer = (String) one("select FOID from TCUSTOMER where FCODE = 'W3R6KH3'");
		// The booking is inserted straight into its table with a subscription of 20000 and the
		// customer's oid, so the receipt has a source row to copy from.
		exec("INSERT INTO TBOOKINGVOUCHER (FOID, FSTATUS, FCOMPANYOID, FVOUCHERID, FPROJECT, FROOM, FCUSTOMER, FSUBSCRIPTION) VALUES ('W3R6BK1', 3,"
				+ " '_DefaultCompanyOId', 'W3R6BK1', 'P30PRJ', 'W3R6A201', '" + customer + "', 20000)");
		op("A_BookingGatheringV", "create");
		// Booking vouchers are chosen by oid here, not typed by code, because the inserted row's
		// oid and voucher number are both W3R6BK1.
		SalesFixture.select("A_BookingGatheringV", "bookingV", "BookingVoucher", "W3R6BK1");
		// bookChanged must run before save, since it fills payer, room, customer and amount from
		// the chosen booking.
		assertNull(error(op("A_BookingGatheringV", "bookChanged", "model.oprValueObject.project", "P30PRJ")));
		assertNull(error(op("A_BookingGatheringV", "save", "model.oprValueObject.voucherID", "W3R6YS1")));
		// Traced: the subscription of 20000 becomes the receipt amount and the customer's name
		// W3R6预定 becomes the payer. The cast to int lets the amount compare with the Integer
		// 20000.
		assertEquals(Arrays.asList("W3R6预定", 20000, "W3R6A201", customer, "W3R6BK1"),
				row("select FPAYER, cast(FGATHERINGAMOUNT as int), FROOM, FCUSTOMER, FBOOKINGV from TBOOKINGGATHERINGV where FVOUCHERID = 'W3R6YS1'"));
	}

	/** A_LottoGatheringV: the lot chosen brings its customer and amount (lottoChanged), and the receipt is saved with them. */
	@Test
	public void lotReceiptTakesItsLot() throws Throwable {
		SalesFixture.saleOpportunity("W3R6KH4", "W3R6摇号", "13963600014");
		String customer = (String) one("select FOID from TCUSTOMER where FCODE = 'W3R6KH4'");
		// The lot voucher carries an amount of 5000, which lottoChanged is expected to copy into
		// the receipt.
		exec("INSERT INTO TLOTTOVOUCHER (FOID, FSTATUS, FCOMPANYOID, FVOUCHERID, FPROJECT, FCUSTOMER, FAMOUNT) VALUES ('W3R6LT1', 3,"
				+ " '_DefaultCompanyOId', 'W3R6LT1', 'P30PRJ', '" + customer + "', 5000)");
		op("A_LottoGatheringV", "create");
		SalesFixture.select("A_LottoGatheringV", "lottoVoucher", "LottoVoucher", "W3R6LT1");
		assertNull(error(op("A_LottoGatheringV", "lottoChanged", "model.oprValueObject.project", "P30PRJ")));
		assertNull(error(op("A_LottoGatheringV", "save", "model.oprValueObject.voucherID", "W3R6YH1")));
		// The receipt must hold the customer's name as payer, 5000 as amount and the lot's oid,
		// all without any of them being typed.
		assertEquals(Arrays.asList("W3R6摇号", 5000, customer, "W3R6LT1"),
				row("select FPAYER, cast(FGATHERINGAMOUNT as int), FCUSTOMER, FLOTTOVOUCHER from TLOTTOGATHERINGV where FVOUCHERID = 'W3R6YH1'"));
	}

	/** A_LottoGatheringV: a receipt of a negative amount is refused. */
	@Test
	public void lotReceiptOfANegativeAmountRefused() throws Throwable {
		SalesFixture.admin();
		op("A_LottoGatheringV", "create");
		// An amount of -1 is typed straight in, with no lot chosen, so the amount check alone
		// decides the refusal. The message is compared exactly.
		assertEquals("收款金额不能小于0", error(op("A_LottoGatheringV", "save", "model.oprValueObject.voucherID", "W3R6YH2", "model.oprValueObject.project", "P30PRJ",
				"model.oprValueObject.gatheringAmount", "-1")));
		// A count of zero shows the refused save wrote nothing. The count goes through Number
		// because the JDBC type of count(*) can differ.
		assertEquals(0, ((Number) one("select count(*) from TLOTTOGATHERINGV where FVOUCHERID = 'W3R6YH2'")).intValue());
	}

	/** A_SaleBill: the sold room chosen brings its subscription's number (roomChanged), and the bill is saved with it. */
	@Test
	public void saleBillTakesTheRoomsContract() throws Throwable {
		SalesFixture.building("W3R6S");
		String opp = SalesFixture.saleOpportunity("W3R6KH5", "W3R6账单", "13963600015");
		// The subscription fixture ties room W3R6S102 to the opportunity under voucher W3R6QY5.
		// The SQL uses that undashed room id, while the screen types the dashed room code.
		SalesFixture.subscribed("W3R6S102", opp, "W3R6QY5");
		op("A_SaleBill", "create");
		SalesFixture.type("A_SaleBill", "room", "Room", "code", "W3R6S-102");
		// roomChanged looks up the room's subscription, so FCONTRACTID is expected to be W3R6QY5
		// although no contract is typed.
		assertNull(error(op("A_SaleBill", "roomChanged", "model.oprValueObject.project", "P30PRJ")));
		assertNull(error(op("A_SaleBill", "save", "model.oprValueObject.voucherID", "W3R6ZD1", "model.oprValueObject.billType", "1",
				"model.oprValueObject.billAmount", "1000")));
		assertEquals(Arrays.asList("W3R6S102", "W3R6QY5", 1, 1000), row("select FROOM, FCONTRACTID, FCONTRACTTYPE, cast(FBILLAMOUNT as int) from TSALEBILL where FVOUCHERID = 'W3R6ZD1'"));
	}

	/** A_ContractGatheringV: a receipt on a subscribed room (changeRoom) pays its plan line with the amount typed for it. */
	@Test
	public void contractReceiptPaysThePlanLine() throws Throwable {
		SalesFixture.building("W3R6G");
		String opp = SalesFixture.saleOpportunity("W3R6KH6", "W3R6收款", "13963600016");
		SalesFixture.subscribed("W3R6G102", opp, "W3R6QY6");
		// Each subscription's pay plan lines point to it through FPARENT. The line's oid is needed
		// because the screen names each line's payment field currentPayment plus that oid.
		String plan = (String) one("select l.FOID from TSALEPAYPLAN l join TSUBSCRIBEV v on v.FOID = l.FPARENT where v.FVOUCHERID = 'W3R6QY6'");
		op("A_ContractGatheringV", "create");
		SalesFixture.type("A_ContractGatheringV", "room", "Room", "code", "W3R6G-102");
		// changeRoom loads the room's plan lines for voucher type 1 before any amount is typed.
		assertNull(error(op("A_ContractGatheringV", "changeRoom", "model.oprValueObject.voucherType", "1",
				"model.oprValueObject.project", "P30PRJ")));
		// Traced: the header amount is 90000 while the plan line pays 100000, so the save is
		// refused with the amount-check message. trim drops whitespace around that message.
		assertEquals("B-PRJ-#SAL#-000003:销售金额检查未通过！", error(op("A_ContractGatheringV", "save", "model.oprValueObject.voucherID", "W3R6SK1",
				"model.oprValueObject.gatheringAmount", "90000", "model.oprValueObject.exchangeRate", "1", "currentPayment" + plan, "100000")).trim());
		// The same voucher number is reused once the refused attempt is out of the way. With
		// header and line both at 100000, the save passes.
		assertNull(error(op("A_ContractGatheringV", "save", "model.oprValueObject.voucherID", "W3R6SK1", "model.oprValueObject.gatheringAmount", "100000",
				"model.oprValueObject.exchangeRate", "1", "currentPayment" + plan, "100000")));
		// The join checks one line holding the plan line's oid and the 100000 typed for it.
		assertEquals(Arrays.asList("W3R6QY6", 1, plan, 100000),
				row("select v.FCONTRACTVOUCHERID, v.FCONTRACTTYPE, l.FCONTRACTPLANID, cast(l.FGATHERINGOAMOUNT as int) from TCONTRACTGATHERINGV v"
						+ " join TCONTRACTGATHERINGVLINE l on l.FPARENT = v.FOID where v.FVOUCHERID = 'W3R6SK1'"));
	}

	/** A_ReserveVoucher: a reservation holds its room (status 3); cancelled, the room is for sale again. */
	@Test
	public void roomReservedAndReservationCancelled() throws Throwable {
		SalesFixture.building("W3R6R");
		op("A_ReserveVoucher", "create");
		SalesFixture.type("A_ReserveVoucher", "room", "Room", "code", "W3R6R-201");
		assertNull(error(op("A_ReserveVoucher", "save", "model.oprValueObject.voucherID", "W3R6BL1", "model.oprValueObject.project", "P30PRJ",
				"model.oprValueObject.startDate", "2041-01-01", "model.oprValueObject.endDate", "2041-01-31")));
		// The reservation's oid is read back, because cancelReserve and the later queries both
		// work by oid.
		String oid = (String) one("select FOID from TRESERVEVOUCHER where FVOUCHERID = 'W3R6BL1'");
		// Just after saving, the reservation status must be 1 and the room status 3.
		assertEquals(Arrays.asList(1, 3), row("select v.FRESERVEVOUCHERSTATUS, r.FROOMSTATUS from TRESERVEVOUCHER v join TROOM r on r.FOID = v.FROOM where v.FOID = ?", oid));
		assertNull(error(op("A_ReserveVoucher", "cancelReserve", "oid", oid)));
		// After cancelling, the reservation status is 2, the signed-in user is recorded as cancel
		// handler, and the room status returns to 2.
		assertEquals(Arrays.asList(2, "系统管理员", 2), row("select v.FRESERVEVOUCHERSTATUS, v.FCANCELHANDLER, r.FROOMSTATUS from TRESERVEVOUCHER v join TROOM r on r.FOID = v.FROOM where v.FOID = ?", oid));
	}

	/** NoticeRegister: a finished notice registration needs its number; with it the header is stored (its lines are only shown, judged). */
	@Test
	public void noticeRegistrationNeedsItsNumberWhenFinished() throws Throwable {
		SalesFixture.admin();
		// A schedule row with FCHILDTYPE 3 is inserted to serve as the handling progress chosen
		// below.
		exec("INSERT INTO TSCHEDULEMAINTAIN (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FCHILDTYPE) VALUES ('W3R6SCH', 3, '_DefaultCompanyOId', 'W3R6YG', 'W3R6预告办结', 3)");
		op("NoticeRegister", "create");
		SalesFixture.select("NoticeRegister", "handleProgess", "ScheduleMaintain", "W3R6SCH");
		// A finish date with no notice number is refused with this message, and nothing is stored.
		assertEquals("预告登记证号不能为空,请核实!", error(op("NoticeRegister", "save", "model.oprValueObject.voucherID", "W3R6YG1", "model.oprValueObject.project", "P30PRJ",
				"model.oprValueObject.finishDate", "2041-02-01")));
		assertNull(error(op("NoticeRegister", "save", "model.oprValueObject.voucherID", "W3R6YG1", "model.oprValueObject.project", "P30PRJ",
				"model.oprValueObject.finishDate", "2041-02-01", "model.oprValueObject.noticeNumber", "W3R6-YG-001")));
		// FFINISHDATE is cast to date and then to varchar, so the check compares text and does not
		// depend on the column's time part.
		assertEquals(Arrays.asList("W3R6SCH", "W3R6-YG-001", "2041-02-01"),
				row("select FHANDLEPROGESS, FNOTICENUMBER, cast(cast(FFINISHDATE as date) as varchar) from TNOTICEREGISTER where FVOUCHERID = 'W3R6YG1'"));
	}

	/** RoomQuotationQuery: the list of quotations finds a quotation by its number and opens it. */
	@Test
	public void quotationFoundAndOpenedInTheQueryList() throws Throwable {
		SalesFixture.building("W3R6Q");
		op("A_Quotation", "create");
		// saveQuotationLine, sent as a UI event, adds room W3R6Q202 as a quotation line by its oid
		// before the header is saved.
		op("A_Quotation", "saveQuotationLine", "isUiEvent", "true", "property", "quotationLine", "oids", "W3R6Q202");
		assertNull(error(op("A_Quotation", "save", "model.oprValueObject.voucherID", "W3R6BJ1")));
		String oid = (String) one("select FOID from TQUOTATION where FVOUCHERID = 'W3R6BJ1'");
		op("RoomQuotationQuery", "initial");
		// find takes the query index and the voucher-number condition, under the field name the
		// list screen posts.
		String found = op("RoomQuotationQuery", "find", "qyindex", "MQS_Quotation", "voucherIDMQC_Quotation_voucherIDMQC_Quotation_voucherID", "W3R6BJ1");
		// The page is passed as the failure message. It must show the number as link text and also
		// contain the quotation's oid.
		assertTrue(found, found.contains(">W3R6BJ1</a>") && found.contains(oid));
		String opened = op("RoomQuotationQuery", "modify", "oid", oid);
		assertNull(error(opened));
		assertTrue(opened, opened.contains("W3R6BJ1"));
	}

	/** A_MarketDocument: a document uploaded to a marketing file is kept as its file line. */
	@Test
	public void marketDocumentKeepsItsUploadedFile() throws Throwable {
		SalesFixture.admin();
		op("A_MarketDocument", "create");
		// createDetail opens an empty file line, which the upload below then saves.
		op("A_MarketDocument", "createDetail", "property", "marketDocumentFilesLine");
		java.util.Map<String, String> fields = new java.util.LinkedHashMap<String, String>();
		fields.put("operation", "saveDetail");
		fields.put("activitycode", "A_MarketDocument");
		fields.put("property", "marketDocumentFilesLine");
		// The upload posts the fields and a UTF-8 file part as a multipart request; only a 200
		// status is checked here.
		assertEquals(200, org.evlaren.start.WebSupport.upload(SalesFixture.admin(), "/A_MarketDocument.action", fields, "model.oprDetailValueObject.fileContent",
				"W3R6楼书.txt", "W3R6 楼书".getBytes("UTF-8")).status);
		// Saving the header after the upload stores the file line under it, which the join on
		// FPARENT below needs.
		assertNull(error(op("A_MarketDocument", "save", "model.oprValueObject.project", "P30PRJ")));
		assertEquals(Arrays.asList("P30PRJ", 3), row("select d.FPROJECT, d.FSTATUS from TMARKETDOCUMENTFILESLINE l join TMARKETDOCUMENT d on d.FOID = l.FPARENT"
				+ " where l.FFILENAME = 'W3R6楼书.txt'"));
	}

	/** RowNumberTherm: the room board of a building shows the number of valid queue numbers that name each room. */
	@Test
	public void queueBoardCountsTheNumbersOfARoom() throws Throwable {
		SalesFixture.building("W3R6T");
		String opp = SalesFixture.saleOpportunity("W3R6KH9", "W3R6排号", "13963600019");
		// Two queue numbers share one batch: PH1 has status 3 and names room 201, while PH2 has
		// status 7 and names room 202.
		exec("INSERT INTO TBATCHNUMBER (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W3R6BN', 3, '_DefaultCompanyOId', 'W3R6BN', 'W3R6一批')",
				"INSERT INTO TROWNUMBER (FOID, FSTATUS, FCOMPANYOID, FVOUCHERID, FPROJECT, FCUSTOMER, FBATCHNUMBER) VALUES ('W3R6PH1', 3, '_DefaultCompanyOId',"
						+ " 'W3R6PH1', 'P30PRJ', '" + opp + "', 'W3R6BN'), ('W3R6PH2', 7, '_DefaultCompanyOId', 'W3R6PH2', 'P30PRJ', '" + opp + "', 'W3R6BN')",
				"INSERT INTO TROWNUMBERROOMREL (FROWNUMBEROID, FROOMID) VALUES ('W3R6PH1', 'W3R6T201'), ('W3R6PH2', 'W3R6T202')");
		java.util.List<java.util.Map<String, Object>> rows = SalesFixture.report("RowNumberTherm", "project", "P30PRJ", "building", "W3R6T", "batchNumber", "W3R6BN");
		// A TreeMap sorts rooms by code, so the string compared below does not depend on the
		// report's row order.
		java.util.Map<String, String> counts = new java.util.TreeMap<String, String>();
		for (java.util.Map<String, Object> r : rows) {
			counts.put(String.valueOf(r.get("code")), String.valueOf(r.get("rowNum")));
		}
		// Traced: only PH1, with status 3, is counted, so room 201 shows 1. Room 202 shows 0
		// although PH2 names it, and 101 and 102 have no numbers.
		assertEquals("{W3R6T-101=0, W3R6T-102=0, W3R6T-201=1, W3R6T-202=0}", counts.toString());
	}

}
