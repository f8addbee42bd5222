package org.evlaren.crm.sale;

import static org.evlaren.crm.SalesFixture.error;
import static org.evlaren.crm.SalesFixture.exec;
import static org.evlaren.crm.SalesFixture.one;
import static org.evlaren.crm.SalesFixture.op;
import static org.evlaren.crm.SalesFixture.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.crm.SalesFixture;
import org.evlaren.messagecenter.engine.webservice.domain.RIMCustomizedReportDomain;
import org.evlaren.start.StartSupport;
import org.junit.Test;

/**
 * Sale screens that no other test ran, each from its own operations on rows of its own (codes W4R6): room exchange,
 * the anticipated reminders, the discount rule, the daily sales log, a booking's unsubscription and the month and year
 * sales report.
 */
public class SaleScreensTest {

	/**
	 * A subscribed room (status 6) exchanged for a free one: the subscription's attached room (a parking space) filled in as an old attached line
	 * and kept; the new room takes the subscribed status, the old one is free (2).
	 */
	@Test
	public void exchangeRoomMovesTheSubscribedStatus() throws Throwable {
		SalesFixture.building("W4R6E");
		SalesFixture.subscribed("W4R6E102", SalesFixture.saleOpportunity("W4R6KE", "W4R6换房", "13900046001"), "W4R6-QYE");
		exec("INSERT INTO TSUBSCRIBEVATTACHROOMLINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FINDEX, FROOM, FAREA, FAMOUNT, FREMARK) VALUES ('W4R6EAL', 3,"
				+ " '_DefaultCompanyOId', '" + one("select FOID from TSUBSCRIBEV where FVOUCHERID = 'W4R6-QYE'") + "', 1, 'W4R6E202', 10, 50000, 'W4R6车位')");
		op("A_ExchangeRoomV", "create");
		SalesFixture.type("A_ExchangeRoomV", "oldRoom", "Room", "code", "W4R6E-102");
		assertNull(error(op("A_ExchangeRoomV", "fillOldRoomAttach")));
		SalesFixture.type("A_ExchangeRoomV", "newRoom", "Room", "code", "W4R6E-201");
		assertNull(error(op("A_ExchangeRoomV", "save", "model.oprValueObject.voucherID", "W4R6-HF")));
		assertEquals("[[W4R6E102, 2], [W4R6E201, 6]]", rows("select FOID, FROOMSTATUS from TROOM where FOID in ('W4R6E102', 'W4R6E201') order by FOID").toString());
		assertEquals("[[W4R6E202, 10, 50000, W4R6车位]]", rows("select l.FROOM, cast(l.FAREA as int), cast(l.FAMOUNT as int), l.FREMARK from TEXCHANGEROOMVOLDATTACHLINE l"
				+ " join TEXCHANGEROOMV v on v.FOID = l.FPARENT where v.FVOUCHERID = 'W4R6-HF'").toString());
	}

	/** The old room's attached lines filled twice, as when the user fills them again: the voucher keeps them once. */
	@Test
	public void exchangeRoomsOldAttachedLinesFilledOnce() throws Throwable {
		SalesFixture.building("W4R6F");
		SalesFixture.subscribed("W4R6F102", SalesFixture.saleOpportunity("W4R6KF", "W4R6再填", "13900046009"), "W4R6-QYF");
		exec("INSERT INTO TSUBSCRIBEVATTACHROOMLINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FINDEX, FROOM, FAREA, FAMOUNT, FREMARK) VALUES ('W4R6FAL', 3,"
				+ " '_DefaultCompanyOId', '" + one("select FOID from TSUBSCRIBEV where FVOUCHERID = 'W4R6-QYF'") + "', 1, 'W4R6F202', 10, 50000, 'W4R6车位')");
		op("A_ExchangeRoomV", "create");
		SalesFixture.type("A_ExchangeRoomV", "oldRoom", "Room", "code", "W4R6F-102");
		assertNull(error(op("A_ExchangeRoomV", "fillOldRoomAttach")));
		assertNull(error(op("A_ExchangeRoomV", "fillOldRoomAttach")));
		SalesFixture.type("A_ExchangeRoomV", "newRoom", "Room", "code", "W4R6F-201");
		assertNull(error(op("A_ExchangeRoomV", "save", "model.oprValueObject.voucherID", "W4R6-HFF")));
		assertEquals("[[W4R6F202, W4R6车位]]", rows("select l.FROOM, l.FREMARK from TEXCHANGEROOMVOLDATTACHLINE l"
				+ " join TEXCHANGEROOMV v on v.FOID = l.FPARENT where v.FVOUCHERID = 'W4R6-HFF'").toString());
	}

	/** A subscription (type 1) agreed for a day gone by is listed by AnticipatedSubReminder. */
	@Test
	public void overdueSubscriptionReminded() throws Throwable {
		SalesFixture.building("W4R6S");
		String opp = SalesFixture.saleOpportunity("W4R6KS", "W4R6认购", "13900046002");
		op("A_SubscribeV", "create", "room", "W4R6S202", "saleOpporOid", opp, "type", "1");
		assertNull(error(op("A_SubscribeV", "save", "model.oprValueObject.voucherID", "W4R6-RG", "model.oprValueObject.shouldHandleDate", "2026-01-02")));
		String subscription = (String) one("select FOID from TSUBSCRIBEV where FVOUCHERID = 'W4R6-RG'");
		assertTrue(op("AnticipatedSubReminder", "initial", "pageSize", "1000").contains("value=\"" + subscription + "\""));
	}

	/** A contract's payment plan line due three days ago and not received is listed by AnticipatedNoPayRemind. */
	@Test
	public void overduePaymentReminded() throws Throwable {
		SalesFixture.building("W4R6P");
		SalesFixture.subscribed("W4R6P202", SalesFixture.saleOpportunity("W4R6KP", "W4R6欠款", "13900046003"), "W4R6-QYP");
		String contract = (String) one("select FOID from TSUBSCRIBEV where FVOUCHERID = 'W4R6-QYP'");
		exec("UPDATE TSALEPAYPLAN SET FPLANDATE = DATEADD('DAY', -3, CURRENT_DATE) WHERE FPARENT = '" + contract + "'");
		String line = (String) one("select FOID from TSALEPAYPLAN where FPARENT = ?", contract);
		assertTrue(op("AnticipatedNoPayRemind", "initial", "pageSize", "1000").contains("value=\"" + line + "\""));
	}

	/** A discount rule saved with its dates keeps them, its method and rate (before only the refusal without dates was tested). */
	@Test
	public void discountRuleSavedWithItsDates() throws Throwable {
		op("A_DiscountRule", "create");
		assertNull(error(op("A_DiscountRule", "save", "model.oprValueObject.code", "W4R6ZK", "model.oprValueObject.name", "W4R6九五折",
				"model.oprValueObject.beginDate", "2026-01-01", "model.oprValueObject.endDate", "2026-12-31", "model.oprValueObject.method", "3",
				"model.oprValueObject.discountRate", "95")));
		assertEquals("[[2026-01-01, 2026-12-31, 3, 95]]", rows("select cast(FBEGINDATE as date), cast(FENDDATE as date), FMETHOD, cast(FDISCOUNTRATE as int)"
				+ " from TDISCOUNTRULE where FCODE = 'W4R6ZK'").toString());
	}

	/** The day's sales log of a project of its own (two rooms for sale, one released) counts them and is saved for that day. */
	@Test
	public void salesLogOfADayCountsTheRooms() throws Throwable {
		SalesFixture.admin();
		exec("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FMARKETING, FLEAF, FSTRUID) VALUES ('W4R6PRJ', 3, '_DefaultCompanyOId', 'W4R6PRJ', 'W4R6园', true, true, 'W4R6')",
				"INSERT INTO TROOM (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FROOMSTATUS, FWHETHERSALE) VALUES"
						+ " ('W4R6LR1', 3, '_DefaultCompanyOId', 'W4R6LR1', '101', 'W4R6PRJ', 1, true), ('W4R6LR2', 3, '_DefaultCompanyOId', 'W4R6LR2', '102', 'W4R6PRJ', 2, true)");
		op("SalesLogs", "create");
		assertNull(error(op("SalesLogs", "createDidary", "sdate", "2026/03/05", "projectOid", "W4R6PRJ")));
		assertNull(error(op("SalesLogs", "save", "model.oprValueObject.voucherID", "W4R6-RZ")));
		assertEquals("[[W4R6PRJ, 2026-03-05, 2, 1]]", rows("select FPROJECT, cast(FVOUCHERDATE as date), FTOTALAVAILABLEROOM, FALREADYLAUNCHED from TSALESLOGS"
				+ " where FVOUCHERID = 'W4R6-RZ'").toString());
	}

	/** A completed booking of a room unsubscribed from that room: the voucher names the booking, its room and the room's price. */
	@Test
	public void bookingUnsubscribed() throws Throwable {
		SalesFixture.building("W4R6U");
		exec("UPDATE TROOM SET FRENTSTATUS = 2 WHERE FOID = 'W4R6U101'", "INSERT INTO TMONEYNAME (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME,"
				+ " FINEXPENSETYPE, FINEXPENSEPROPERTY) VALUES ('W4R6MN80', 3, '_DefaultCompanyOId', 'W4R6DJ', 'W4R6订金', 2, 80)");
		String opp = SalesFixture.saleOpportunity("W4R6KU", "W4R6预定", "13900046004");
		op("A_BookingVoucher", "create");
		SalesFixture.type("A_BookingVoucher", "saleOpporunity", "SaleOpporunity", "voucherID", opp);
		op("A_BookingVoucher", "changeOpp");
		SalesFixture.type("A_BookingVoucher", "room", "Room", "code", "W4R6U-101");
		assertNull(error(op("A_BookingVoucher", "save", "model.oprValueObject.voucherID", "W4R6-YD")));
		op("SubscriptionUnsubscribe", "create", "room", "W4R6U101");
		assertNull(error(op("SubscriptionUnsubscribe", "save", "model.oprValueObject.voucherID", "W4R6-TD")));
		assertEquals("[[W4R6-YD, W4R6U101, " + opp + ", 1000000]]", rows("select b.FVOUCHERID, u.FROOM, u.FSALEOPPORUNITY, cast(u.FAMOUNT as int)"
				+ " from TSUBSCRIPTIONUNSUBSCRIBE u join TBOOKINGVOUCHER b on b.FOID = u.FSUBSCRIPTION where u.FVOUCHERID = 'W4R6-TD'").toString());
	}

	/** The month and year sales report: a contract (paid at once) of a stage and property type of its own is a row of one set, 100 m2, 1100000. */
	@Test
	public void monthAndYearSalesOfAStage() throws Throwable {
		SalesFixture.building("W4R6M");
		exec("INSERT INTO TPROJECTSTAGES (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W4R6MS', 3, '_DefaultCompanyOId', 'W4R6MS', 'W4R6期')",
				"INSERT INTO TPROPERTYTYPE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FHOUSETYPE, FLEAF) VALUES ('W4R6MT', 3, '_DefaultCompanyOId', 'W4R6MT', 'W4R6住宅', 1, true)",
				"UPDATE TROOM SET FPROJECTSTAGES = 'W4R6MS', FPROPERTYTYPE = 'W4R6MT' WHERE FBUILDING = 'W4R6M'");
		String opp = SalesFixture.saleOpportunity("W4R6KM", "W4R6签约", "13900046005");
		for (String[] voucher : new String[][] { { "2", "W4R6-RGM" }, { "3", "W4R6-HTM" } }) {
			op("A_SubscribeV", "create", "room", "W4R6M201", "saleOpporOid", opp, "type", voucher[0]);
			op("A_SubscribeV", "changePaymentMode", "isUiEvent", "true", "model.oprValueObject.paymentMode", "P30PM1");
			op("A_SubscribeV", "generatePaymentPlan", "isUiEvent", "true");
			assertNull(error(op("A_SubscribeV", "save", "model.oprValueObject.voucherID", voucher[1], "model.oprValueObject.shouldHandleDate", "2027-06-30")));
		}
		List<Map<String, Object>> rows = SalesFixture.report("MonthAndYearSaleReport", "company", "_DefaultCompanyOId", "project", "P30PRJ");
		rows.removeIf(r -> !"W4R6期".equals(r.get("stagesName")));
		assertEquals("W4R6住宅 1 100 1100000 1 0", SalesFixture.values(rows, "propertyName monthSaleNum monthSaleArea monthSaleAmount monthSaleOneTime monthSaleLoan"));
	}

	/** A discount of two rooms chosen on the form (chooseRoom, bindRoomInfo) by room type: saved with its rooms, method and value. */
	@Test
	public void discountKeepsItsChosenRooms() throws Throwable {
		SalesFixture.building("W4R6D");
		op("DiscountManager", "create");
		assertTrue(op("DiscountManager", "chooseRoom", "oids", "W4R6D201,W4R6D202,").contains("\"returnValue\":true"));
		assertTrue(op("DiscountManager", "bindRoomInfo").contains("\"oid\":\"W4R6D201,W4R6D202\""));
		assertNull(error(op("DiscountManager", "save", "model.oprValueObject.voucherID", "W4R6-ZK", "model.oprValueObject.discountName", "W4R6开盘优惠",
				"model.oprValueObject.discountParameter", "6", "model.oprValueObject.discountMethod", "1", "model.oprValueObject.discountValue", "2")));
		assertEquals("[[W4R6开盘优惠, 1, 2, W4R6D201], [W4R6开盘优惠, 1, 2, W4R6D202]]", rows("select d.FDISCOUNTNAME, d.FDISCOUNTMETHOD, cast(d.FDISCOUNTVALUE as int),"
				+ " r.FROOMOID from TDISCOUNTMANAGER d left join TDISCOUNTMANAGERROOMREL r on r.FDISCOUNTMANAGEROID = d.FOID where d.FVOUCHERID = 'W4R6-ZK' order by 4").toString());
	}

	/** Another sale voucher of a room picked in its prompt: saved with the room and the room's project. */
	@Test
	public void otherSaleVoucherOfARoom() throws Throwable {
		SalesFixture.building("W4R6O");
		op("A_OtherSaleVoucher", "create");
		SalesFixture.type("A_OtherSaleVoucher", "room", "Room", "code", "W4R6O-101");
		assertNull(error(op("A_OtherSaleVoucher", "save", "model.oprValueObject.voucherID", "W4R6-QT")));
		assertEquals("[[W4R6O101, P30PRJ, 3]]", rows("select FROOM, FPROJECT, FSTATUS from TOTHERSALEVOUCHER where FVOUCHERID = 'W4R6-QT'").toString());
	}

	/** A channel filing entered on its screen: saved with the customer, the phone, the channel and the filing time. */
	@Test
	public void channelFilingEnteredOnItsScreen() throws Throwable {
		op("SaleCannelFiling", "create");
		assertNull(error(op("SaleCannelFiling", "save", "model.oprValueObject.voucherID", "W4R6-BB", "model.oprValueObject.customerName", "W4R6报备客",
				"model.oprValueObject.telphone", "13900046010", "model.oprValueObject.cannelName", "W4R6渠道", "model.oprValueObject.reportTime", "2026-03-01 10:00:00")));
		assertEquals("[[W4R6报备客, 13900046010, W4R6渠道, 2026-03-01 10:00:00.0]]", rows("select FCUSTOMERNAME, FTELPHONE, FCANNELNAME, FREPORTTIME"
				+ " from TSALECANNELFILING where FVOUCHERID = 'W4R6-BB'").toString());
	}

	/** A collection fee setting of the money name 房款 picked in its prompt: saved with its model, method and value. */
	@Test
	public void collectionFeeSettingSaved() throws Throwable {
		SalesFixture.admin();
		exec("INSERT INTO TMONEYNAME (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FINEXPENSETYPE, FINEXPENSEPROPERTY) VALUES ('W4R6MN', 3, '_DefaultCompanyOId', 'W4R6FK', '房款', 2, 4)");
		op("CollectionFeeSetting", "create");
		SalesFixture.type("CollectionFeeSetting", "moneyName", "MoneyName", "code", "W4R6FK");
		assertNull(error(op("CollectionFeeSetting", "save", "model.oprValueObject.voucherID", "W4R6-DS", "model.oprValueObject.calculModel", "1",
				"model.oprValueObject.calculMethod", "1", "model.oprValueObject.feeValue", "0.5")));
		assertEquals("[[W4R6MN, 1, 1, 0.5000000000]]", rows("select FMONEYNAME, FCALCULMODEL, FCALCULMETHOD, FFEEVALUE from TCOLLECTIONFEESETTING"
				+ " where FVOUCHERID = 'W4R6-DS'").toString());
	}

	/** The distributors' result report: a channel of its own with a customer filed (status 1) and one taken to the site (2) counts 1 and 1. */
	@Test
	public void distributorResultCountsFiledCustomers() throws Throwable {
		SalesFixture.admin();
		exec("INSERT INTO TPROVIDERDIRECTORY (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W4R6CH', 3, '_DefaultCompanyOId', 'W4R6QD', 'W4R6渠道')",
				"INSERT INTO TREPORTCUSTOMER (FOID, FSTATUS, FCOMPANYOID, FNAME, FPROJECT, FSUPPLIER, FCUSTOMERSTATUS, FREPORTTIME) VALUES"
						+ " ('W4R6RC1', 3, '_DefaultCompanyOId', 'W4R6客一', 'P30PRJ', 'W4R6CH', 1, '2026-03-01'),"
						+ " ('W4R6RC2', 3, '_DefaultCompanyOId', 'W4R6客二', 'P30PRJ', 'W4R6CH', 2, '2026-03-02')");
		assertEquals("阳光花园 W4R6渠道 1 1 0 0 0 0", SalesFixture.values(SalesFixture.report("SaleDistributorResult", "company", "_DefaultCompanyOId", "project", "P30PRJ",
				"supplier", "W4R6CH"), "proName supplierName value1 value2 value3 value4 value5 value6"));
	}

	/**
	 * A contract register record with its service step picked in the prompt: saved with the step, the date and the remark; reopened with its
	 * contract, its grid lists the contract's steps (before, the grid had no columns: rows [{}]).
	 */
	@Test
	public void contractRegisterStepSaved() throws Throwable {
		SalesFixture.admin();
		exec("INSERT INTO TSCHEDULEMAINTAIN (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FTYPE, FCHILDTYPE) VALUES ('W4R6SCH', 3, '_DefaultCompanyOId', 'W4R6BA', 'W4R6备案受理', 1, 1)");
		op("A_ContractRegisterInfo", "create");
		SalesFixture.type("A_ContractRegisterInfo", "serviceFlow", "ScheduleMaintain", "code", "W4R6BA");
		assertNull(error(op("A_ContractRegisterInfo", "save", "model.oprValueObject.handlDate", "2026-03-05", "model.oprValueObject.remark", "W4R6受理")));
		assertEquals("[[W4R6SCH, 2026-03-05, 3]]", rows("select FSERVICEFLOW, cast(FHANDLDATE as date), FSTATUS from TCONTRACTREGISTERINFO where FREMARK = 'W4R6受理'").toString());
		// reopened with its contract (set in the table: the contract prompt lists only what the user's query rights hold), the form's grid
		// lists the contract's register steps
		String record = (String) one("select FOID from TCONTRACTREGISTERINFO where FREMARK = 'W4R6受理'");
		exec("INSERT INTO TSALECONTRACT (FOID, FSTATUS, FCOMPANYOID, FVOUCHERID, FPROJECT) VALUES ('W4R6SC', 3, '_DefaultCompanyOId', 'W4R6-HT', 'P30PRJ')",
				"UPDATE TCONTRACTREGISTERINFO SET FCONTRACT = 'W4R6SC' WHERE FOID = '" + record + "'");
		assertNull(error(op("A_ContractRegisterInfo", "modify", "oid", record)));
		net.sf.json.JSONObject step = SalesFixture.gridRows("A_ContractRegisterInfo", "contractRegisterInfoLine").getJSONObject(0);
		assertEquals("1 W4R6备案受理 2026-03-05 张销售 W4R6受理", step.opt("index") + " " + step.opt("serviceFlowLine") + " " + step.opt("processDate") + " "
				+ step.opt("handleUser") + " " + step.opt("remark"));
	}

	/** A project modification reopened and saved again keeps its content line. */
	@Test
	public void projectModifyKeepsItsLineWhenSavedAgain() throws Throwable {
		op("A_ProjectModify", "create");
		assertNull(error(op("A_ProjectModify", "save", "model.oprValueObject.voucherID", "W4R6-BG")));
		String modify = (String) one("select FOID from TPROJECTMODIFYV where FVOUCHERID = 'W4R6-BG'");
		exec("INSERT INTO TPROJECTMODIFYVLINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FINDEX, FCONTENT) VALUES ('W4R6PML1', 3, '_DefaultCompanyOId', '" + modify + "', 1, 'W4R6内容')");
		assertNull(error(op("A_ProjectModify", "modify", "oid", modify)));
		assertNull(error(op("A_ProjectModify", "save", "model.oprValueObject.voucherID", "W4R6-BG", "model.oprValueObject.remark", "W4R6再存")));
		assertEquals("[[W4R6再存, W4R6PML1, W4R6内容]]", rows("select v.FREMARK, l.FOID, l.FCONTENT from TPROJECTMODIFYV v join TPROJECTMODIFYVLINE l on l.FPARENT = v.FOID"
				+ " where v.FOID = ?", modify).toString());
	}

	/**
	 * The project sales plan report (report.hz ProjectSalePlanExceReport, mapped and on the menu): a project of its own whose
	 * salesman's plan for March is 4 sets and 4000000, with one contract of 1000000 signed in April, reads 4 planned, 1 done, 25%.
	 */
	@Test
	public void projectSalePlanAgainstItsSales() throws Throwable {
		SalesFixture.admin();
		exec("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W4R6HP', 3, '_DefaultCompanyOId', 'W4R6HP', 'W4R6江湾')",
				"INSERT INTO TSYSCORESTAFF (TOID, TSTATUS, TCOMPANYOID, TCODE, TNAME) VALUES ('W4R6HS', 3, '_DefaultCompanyOId', 'W4R6HS', 'W4R6钱置业')",
				"INSERT INTO TSALEGROUP (FOID, FSTATUS, FCODE, FNAME, FPROJECT, FPUBLICGROUP) VALUES ('W4R6HG', 3, 'W4R6HG', 'W4R6江湾组', 'W4R6HP', 0)",
				"INSERT INTO TSALEGROUPMEMBERLINE (FOID, FPARENT, FPROJECTSTAFF) VALUES ('W4R6HGM', 'W4R6HG', 'W4R6HS')",
				"INSERT INTO TPROJECTSALESBUDGET (FOID, FSTATUS, FPROJECT, FYEAR, FMONTH) VALUES ('W4R6HB', 3, 'W4R6HP', 2026, 3)",
				"INSERT INTO TPROJECTSALESBUDGETLINE (FOID, FPARENT, FSALEGROUP, FSTAFF, FSALESCYCLE, FSALESAREA, FSALESAMOUNT, FBACKAMOUNT)"
						+ " VALUES ('W4R6HBL', 'W4R6HB', 'W4R6HG', 'W4R6HS', 4, 400, 4000000, 2000000)",
				"INSERT INTO TSUBSCRIBEV (FOID, FSTATUS, FPROJECT, FSALEVOUCHERTYPE, FVOUCHERDATE, FSALEROOMAMOUNT) VALUES ('W4R6HQ', 3, 'W4R6HP', 3, '2026-04-10', 1000000)",
				"INSERT INTO TSUBSCRIBESALESLINE (FOID, FPARENT, FSALEGROUP, FSALE, FRATE) VALUES ('W4R6HQL', 'W4R6HQ', 'W4R6HG', 'W4R6HS', 100)",
				"INSERT INTO TSALEVOUCHERTRANSACTIONHISTORY (FOID, FSALEVOUCHEROID, FHANDLEDATE, FNUMBER, FAMOUNT, FROOMAMOUNT, FBUILDAREA)"
						+ " VALUES ('W4R6HQH', 'W4R6HQ', '2026-04-10', 1, 1000000, 1000000, 100)");
		List<Map<String, Object>> rows = SalesFixture.report("ProjectSalePlanExceReport", "company", "_DefaultCompanyOId", "project", "W4R6HP",
				"startDate", "2026-01", "endDate", "2026-06");
		rows.removeIf(r -> !"W4R6钱置业".equals(r.get("saleName")));
		assertEquals("W4R6江湾组 4 1 25 400 100 25", SalesFixture.values(rows, "saleGroupName xs_cnt_plan xs_cnt_finish xs_cnt_rate xs_amount_plan xs_amount_finish xs_amount_rate"));
	}

	/**
	 * The sales by building (RoomBuildingSaleReport) of project W4R6BP after the ledger's sync: building W4R6B楼 has a signed room (contract of
	 * 1000000, 100 m2, received 定金 50000 and 首付款 100000) and a subscribed one (定金 20000 received): 2 sets, 2 sold, 1 signed, 100 (万),
	 * 15 (万) received, 15%, 85 due, 2 received before signing.
	 */
	@Test
	public void salesByBuildingWithTheirReceipts() throws Throwable {
		syncedRoomSales();
		List<Map<String, Object>> rows = SalesFixture.report("RoomBuildingSaleReport", "company", "_DefaultCompanyOId", "project", "W4R6BP");
		rows.removeIf(r -> !"W4R6B楼".equals(r.get("building")));
		assertEquals("2 2 2 1 100 100 1 15 15 85 2", SalesFixture.values(rows,
				"totalCnt pushCnt saleCnt firstPayCnt saleArea saleAmount price salePayAmount payRate shouldAmount unSalePayAmount"));
	}

	/** The sales ledger of the rooms (RoomSaleReport): the signed room's plan (due) and receipts (received) by money name, and their sums. */
	@Test
	public void roomSalesLedgerOfPlanAndReceipts() throws Throwable {
		syncedRoomSales();
		List<Map<String, Object>> rows = SalesFixture.report("RoomSaleReport", "company", "_DefaultCompanyOId", "project", "W4R6BP");
		rows.removeIf(r -> !"W4R6B-101".equals(r.get("roomCode2")));
		assertEquals("有效(签约) W4R6B-HT1 1000000 50000 50000 250000 100000 700000 300000 150000 700000 850000 15", SalesFixture.values(rows,
				"statusStr2 saleVoucherId roomTotal djShould djHave sffkShould sffkHave sydkShould ffkShouldSum ffkHaveSum dkShouldSum fkhjUnHaveSum roomPayRate"));
	}

	/** The ledger of attached rooms (AttaRoomSaleReport): a parking space signed for 200000 with 附属房款 200000 due and 120000 received, in the non-loan sums. */
	@Test
	public void attachedRoomSalesLedger() throws Throwable {
		syncedRoomSales();
		List<Map<String, Object>> rows = SalesFixture.report("AttaRoomSaleReport", "company", "_DefaultCompanyOId", "project", "W4R6BP");
		rows.removeIf(r -> !"W4R6BC-01".equals(r.get("roomCode2")));
		assertEquals("有效(签约) 200000 200000 120000 200000 120000", SalesFixture.values(rows, "statusStr2 roomTotal dxscwShould dxscwHave ffkShouldSum ffkHaveSum"));
	}

	/** The ledger of the rooms sold by a salesman (RoomSaleReport, condition 置业顾问: a member of a sale group): the contract of W4R6B钱顾问 only. */
	@Test
	public void roomSalesOfASalesman() throws Throwable {
		syncedRoomSales();
		List<Map<String, Object>> rows = SalesFixture.report("RoomSaleReport", "company", "_DefaultCompanyOId", "project", "W4R6BP", "saler", "W4R6BGM");
		assertEquals("W4R6B-101 W4R6B-HT1", SalesFixture.values(rows, "roomCode2 saleVoucherId"));
	}

	/**
	 * The totals of the room ledgers (RoomSaleReport, AttaRoomSaleReport) are the sums of columns their screens name; a total
	 * that is no sum of a column (half the room totals) is refused.
	 */
	@Test
	public void roomSalesLedgersTotalOnlySumsOfColumns() throws Throwable {
		syncedRoomSales();
		RIMCustomizedReportDomain domain = (RIMCustomizedReportDomain) StartSupport.bean("rIMCustomizedReportDomain");
		Map<String, String> cond = new HashMap<String, String>();
		cond.put("company", "_DefaultCompanyOId");
		cond.put("project", "W4R6BP");
		cond.put("page", "1");
		cond.put("pageSize", "100");
		cond.put("sumSql", "sum(roomTotal) roomTotal");
		assertEquals("1900000|200000", SalesFixture.values(Arrays.asList((Map<String, Object>) domain.findRoomSaleReport(cond).get("sum"),
				(Map<String, Object>) domain.findAttaRoomSaleReport(cond).get("sum")), "roomTotal"));
		cond.put("sumSql", "sum(roomTotal)/2 roomTotal");
		for (int i = 0; i < 2; i++) {
			try {
				if (i == 0) {
					domain.findRoomSaleReport(cond);
				} else {
					domain.findAttaRoomSaleReport(cond);
				}
				fail("a total that is no sum of a column ran");
			} catch (IllegalArgumentException refused) {
				assertEquals("sumSql must list aggregates of columns", refused.getMessage());
			}
		}
	}

	private static boolean syncedRoomSales;

	/** Project W4R6BP: two rooms of building W4R6B (a contract, a subscription), a parking space of W4R6BC (a contract), plans and receipts; the ledger synced from its screen. */
	private static synchronized void syncedRoomSales() throws Throwable {
		if (!syncedRoomSales) {
			SalesFixture.admin();
			String qn = "'BFPID000000M4400QN'", qp = "'BFPID000000M4400QP'";
			exec("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W4R6BP', 3, '_DefaultCompanyOId', 'W4R6BP', 'W4R6B项目')",
					"INSERT INTO TBUILDING (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT) VALUES ('W4R6B', 3, '_DefaultCompanyOId', 'W4R6B', 'W4R6B楼', 'W4R6BP'),"
							+ " ('W4R6BC', 3, '_DefaultCompanyOId', 'W4R6BK', 'W4R6B车库', 'W4R6BP')",
					"INSERT INTO TROOM (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FBUILDING, FPROPERTYTYPE, FROOMSTATUS, FBUILDAREA, FLAYERNO) VALUES"
							+ " ('W4R6B101', 3, '_DefaultCompanyOId', 'W4R6B-101', '101', 'W4R6BP', 'W4R6B', " + qn + ", 7, 100, 1),"
							+ " ('W4R6B102', 3, '_DefaultCompanyOId', 'W4R6B-102', '102', 'W4R6BP', 'W4R6B', " + qn + ", 6, 90, 1),"
							+ " ('W4R6BC01', 3, '_DefaultCompanyOId', 'W4R6BC-01', 'C01', 'W4R6BP', 'W4R6BC', " + qp + ", 7, 12, 1)",
					"INSERT INTO TSUBSCRIBEV (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FROOM, FSALEOPPORUNITY, FSALEVOUCHERTYPE, FVOUCHERID, FVOUCHERDATE, FSALEROOMAMOUNT) VALUES"
							+ " ('W4R6BQ', 3, '_DefaultCompanyOId', 'W4R6BP', 'W4R6B101', 'W4R6BO1', 3, 'W4R6B-HT1', '2026-03-01', 1000000),"
							+ " ('W4R6BR', 3, '_DefaultCompanyOId', 'W4R6BP', 'W4R6B102', 'W4R6BO2', 2, 'W4R6B-RG2', '2026-03-02', 900000),"
							+ " ('W4R6BQC', 3, '_DefaultCompanyOId', 'W4R6BP', 'W4R6BC01', 'W4R6BO3', 3, 'W4R6B-HT3', '2026-03-03', 200000)",
					"INSERT INTO TMONEYNAME (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FINEXPENSEPROPERTY) VALUES ('W4R6BDJ', 3, '_DefaultCompanyOId', 'W4R6BDJ', '定金', 81),"
							+ " ('W4R6BSF', 3, '_DefaultCompanyOId', 'W4R6BSF', '首付款', 1), ('W4R6BSY', 3, '_DefaultCompanyOId', 'W4R6BSY', '商业贷款', 2),"
							+ " ('W4R6BFS', 3, '_DefaultCompanyOId', 'W4R6BFS', '附属房款', 107)",
					"INSERT INTO TSALEPAYPLAN (FOID, FPARENT, FROOM, FSALEOPPORUNITY, FMONEYNAME, FAMOUNT, FPLANDATE) VALUES"
							+ " ('W4R6BPL1', 'W4R6BQ', 'W4R6B101', 'W4R6BO1', 'W4R6BDJ', 50000, '2026-03-01'), ('W4R6BPL2', 'W4R6BQ', 'W4R6B101', 'W4R6BO1', 'W4R6BSF', 250000, '2026-03-10'),"
							+ " ('W4R6BPL3', 'W4R6BQ', 'W4R6B101', 'W4R6BO1', 'W4R6BSY', 700000, '2026-05-01'), ('W4R6BPL4', 'W4R6BQC', 'W4R6BC01', 'W4R6BO3', 'W4R6BFS', 200000, '2026-03-03')",
					"INSERT INTO TSALEFINANCECOLLECTMAKE (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FROOM, FSALEOPPORUNITY, FCOLLECTTYPE) VALUES"
							+ " ('W4R6BM1', 3, '_DefaultCompanyOId', 'W4R6BP', 'W4R6B101', 'W4R6BO1', 7), ('W4R6BM2', 3, '_DefaultCompanyOId', 'W4R6BP', 'W4R6B102', 'W4R6BO2', 6),"
							+ " ('W4R6BM3', 3, '_DefaultCompanyOId', 'W4R6BP', 'W4R6BC01', 'W4R6BO3', 7)",
					"INSERT INTO TSALEFINANCECOLLECTMAKELINE (FOID, FPARENT, FMONEYNAME, FAMOUNT) VALUES ('W4R6BML1', 'W4R6BM1', 'W4R6BDJ', 50000),"
							+ " ('W4R6BML2', 'W4R6BM1', 'W4R6BSF', 100000), ('W4R6BML3', 'W4R6BM2', 'W4R6BDJ', 20000), ('W4R6BML4', 'W4R6BM3', 'W4R6BFS', 120000)",
					"INSERT INTO TSYSCORESTAFF (TOID, TSTATUS, TCOMPANYOID, TCODE, TNAME) VALUES ('W4R6BS', 3, '_DefaultCompanyOId', 'W4R6BS', 'W4R6B钱顾问')",
					"INSERT INTO TSALEGROUPMEMBERLINE (FOID, FPROJECTSTAFF) VALUES ('W4R6BGM', 'W4R6BS')",
					"INSERT INTO TSUBSCRIBESALESLINE (FOID, FPARENT, FSALE, FRATE) VALUES ('W4R6BQL', 'W4R6BQ', 'W4R6BS', 100)");
			op("RoomSaleReport", "initial", "virtual", "true");
			assertTrue(op("RoomSaleReport", "syncData", "isUiEvent", "true").contains("同步成功"));
			syncedRoomSales = true;
		}
	}

	/** The projects without subscriptions for some days: with the number of days left empty every project granted to the staff is a row. */
	@Test
	public void projectsWithoutSubscriptionsWhenNoDaysGiven() throws Throwable {
		List<Map<String, Object>> rows = SalesFixture.report("ContinusThreeNotSubReport", "days", "");
		assertTrue(SalesFixture.values(rows, "projectName"), rows.stream().anyMatch(r -> "阳光花园".equals(r.get("projectName"))));
	}

	/**
	 * A room booked (rent status 6) by a booking in force, and a draft booking of the same room: removing the draft leaves the room
	 * booked (before, the removal set the room back to free, 2).
	 */
	@Test
	public void draftBookingRemovedKeepsTheRoomBooked() throws Throwable {
		SalesFixture.building("W5G5B");
		exec("UPDATE TROOM SET FRENTSTATUS = 2 WHERE FOID = 'W5G5B101'", "INSERT INTO TMONEYNAME (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME,"
				+ " FINEXPENSETYPE, FINEXPENSEPROPERTY) VALUES ('W5G5MN80', 3, '_DefaultCompanyOId', 'W5G5DJ', 'W5G5订金', 2, 80)");
		String opp = SalesFixture.saleOpportunity("W5G5KB", "W5G5预定", "13900051003");
		op("A_BookingVoucher", "create");
		SalesFixture.type("A_BookingVoucher", "saleOpporunity", "SaleOpporunity", "voucherID", opp);
		op("A_BookingVoucher", "changeOpp");
		SalesFixture.type("A_BookingVoucher", "room", "Room", "code", "W5G5B-101");
		assertNull(error(op("A_BookingVoucher", "save", "model.oprValueObject.voucherID", "W5G5-YD1")));
		assertEquals(6, ((Number) one("select FRENTSTATUS from TROOM where FOID = 'W5G5B101'")).intValue());
		exec("INSERT INTO TBOOKINGVOUCHER (FOID, FSTATUS, FCOMPANYOID, FVOUCHERID, FROOM, FSALEOPPORUNITY, FPROJECT) VALUES ('W5G5BV2', 1, '_DefaultCompanyOId',"
				+ " 'W5G5-YD2', 'W5G5B101', '" + opp + "', 'P30PRJ')");
		assertNull(error(op("A_BookingVoucher", "remove", "oid", "W5G5BV2")));
		assertEquals(Arrays.asList(0L, 6), Arrays.asList(((Number) one("select count(*) from TBOOKINGVOUCHER where FOID = 'W5G5BV2'")).longValue(),
				((Number) one("select FRENTSTATUS from TROOM where FOID = 'W5G5B101'")).intValue()));
	}
}
