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
 * Bookings and subscriptions: sale vouchers of a room (A_SubscribeV): a subscription of type 1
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

		SalesFixture.subscribed("B5202", opp, "RG51");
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

	/**
	 * The sale statistics of May per property type of a project of a company of its own: a
	 * subscription (100 m2, 1 000 000 + 装修 100 000) and a signing (50 m2, 2 000 000 + 补充协议 20 000) of
	 * the month, a subscription of April left out, and a room of each type in stock (its amount and side
	 * amount); all parts of the money, or the room's price alone.
	 */
	@Test
	public void saleStatisticsPerPropertyType() throws Throwable {
		SalesFixture.admin();
		SalesFixture.exec("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('P37ST1', 3, 'P37ST_CO', 'ST1', '统计项目')",
				"INSERT INTO TPROPERTYTYPE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('P37STT1', 3, 'P37ST_CO', 'ZZ', '住宅'), ('P37STT2', 3, 'P37ST_CO', 'SY', '商业')",
				"INSERT INTO TROOM (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FPROPERTYTYPE, FROOMSTATUS, FBUILDAREA, FAMOUNT, FROOMSIDEAMOUNT) VALUES"
						+ " ('P37STR1', 3, 'P37ST_CO', 'R1', 'R1', 'P37ST1', 'P37STT1', 6, 100, 1000000, 0), ('P37STR2', 3, 'P37ST_CO', 'R2', 'R2', 'P37ST1', 'P37STT1', 1, 90, 900000, 50000),"
						+ " ('P37STR3', 3, 'P37ST_CO', 'R3', 'R3', 'P37ST1', 'P37STT2', 7, 50, 2000000, 0), ('P37STR4', 3, 'P37ST_CO', 'R4', 'R4', 'P37ST1', 'P37STT2', 1, 60, 600000, 10000)",
				"INSERT INTO TSUBSCRIBEV (FOID, FSTATUS, FCOMPANYOID, FSALEVOUCHERTYPE, FPROJECT, FROOM) VALUES ('P37STV1', 3, 'P37ST_CO', 2, 'P37ST1', 'P37STR1'),"
						+ " ('P37STV3', 3, 'P37ST_CO', 3, 'P37ST1', 'P37STR3'), ('P37STV5', 3, 'P37ST_CO', 2, 'P37ST1', 'P37STR3')",
				"INSERT INTO TSALEVOUCHERTRANSACTIONHISTORY (FOID, FSALEVOUCHEROID, FROOM, FATTACH, FHANDLEDATE, FNUMBER, FBUILDAREA, FROOMAMOUNT, FFITAMOUNT, FSIDEAMOUNT) VALUES"
						+ " ('P37STH1', 'P37STV1', 'P37STR1', false, '2026-05-10', 1, 100, 1000000, 100000, 0), ('P37STH3', 'P37STV3', 'P37STR3', false, '2026-05-20', 1, 50, 2000000, 0, 20000),"
						+ " ('P37STH5', 'P37STV5', 'P37STR3', false, '2026-04-10', 1, 50, 1900000, 0, 0)");
		String columns = "project typename subSetSum subAreaSum subMoneySum subAreaPrice contractSetSum contractMoneySum contractAreaPrice stockSetSum stockAreaSum stockMoneySum stockAreaPrice";
		assertEquals("统计项目 住宅 1 100 1100000 11000 0 0 - 1 90 950000 10556|统计项目 商业 0 0 0 - 1 2020000 40400 1 60 610000 10167", values(report("SaleReport",
				"company", "P37ST_CO", "begindate", "2026-05-01", "enddate", "2026-05-31", "scheme", "2", "money", "1,2,3"), columns));
		assertEquals("统计项目 住宅 1000000 900000|统计项目 商业 0 600000", values(report("SaleReport", "company", "P37ST_CO", "begindate", "2026-05-01",
				"enddate", "2026-05-31", "money", "1"), "project typename subMoneySum stockMoneySum"));
	}

	/**
	 * The sale summary of May of a project of a company of its own: two subscriptions (100 m2
	 * 1 000 000, 90 m2 900 000), the second checked out, a price change (-50 000) and a room change (+10 m2,
	 * +100 000) of the first; in stock a room for sale (90 m2) and one not released (80 m2).
	 */
	@Test
	public void saleSummaryOfPeriod() throws Throwable {
		SalesFixture.admin();
		SalesFixture.exec("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('P37SS1', 3, 'P37SS_CO', 'SS1', '汇总项目')",
				"INSERT INTO TPROPERTYTYPE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('P37SST1', 3, 'P37SS_CO', 'ZZ', '住宅')",
				"INSERT INTO TROOM (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FPROPERTYTYPE, FROOMSTATUS, FBUILDAREA, FAMOUNT) VALUES"
						+ " ('P37SSR1', 3, 'P37SS_CO', 'R1', 'R1', 'P37SS1', 'P37SST1', 6, 110, 1100000), ('P37SSR2', 3, 'P37SS_CO', 'R2', 'R2', 'P37SS1', 'P37SST1', 2, 90, 900000),"
						+ " ('P37SSR3', 3, 'P37SS_CO', 'R3', 'R3', 'P37SS1', 'P37SST1', 1, 80, 800000)",
				"INSERT INTO TSUBSCRIBEV (FOID, FSTATUS, FCOMPANYOID, FSALEVOUCHERTYPE, FPROJECT, FROOM) VALUES ('P37SSV1', 3, 'P37SS_CO', 2, 'P37SS1', 'P37SSR1'),"
						+ " ('P37SSV2', 4, 'P37SS_CO', 2, 'P37SS1', 'P37SSR2')",
				"INSERT INTO TSALETRANSACTION (FOID, FSTATUS, FCOMPANYOID, FTRANSACTIONTYPE) VALUES ('P37SST1', 3, 'P37SS_CO', 1), ('P37SST2', 3, 'P37SS_CO', 2), ('P37SST3', 3, 'P37SS_CO', 3)",
				"INSERT INTO TSALEVOUCHERTRANSACTIONHISTORY (FOID, FSALEVOUCHEROID, FSALETRANSACTIONVOUCHEROID, FROOM, FATTACH, FHANDLEDATE, FNUMBER, FBUILDAREA, FROOMAMOUNT) VALUES"
						+ " ('P37SSH1', 'P37SSV1', NULL, 'P37SSR1', false, '2026-05-10', 1, 100, 1000000), ('P37SSH2', 'P37SSV2', NULL, 'P37SSR2', false, '2026-05-05', 1, 90, 900000),"
						+ " ('P37SSH3', 'P37SSV2', 'P37SST1', 'P37SSR2', false, '2026-05-20', -1, -90, -900000), ('P37SSH4', 'P37SSV1', 'P37SST3', 'P37SSR1', false, '2026-05-25', 0, 0, -50000),"
						+ " ('P37SSH5', 'P37SSV1', 'P37SST2', 'P37SSR1', false, '2026-05-26', 0, 10, 100000)");
		assertEquals("汇总项目 住宅 2 190 1900000 10000 1 90 900000 10 100000 -50000 1 110 1050000 9545 1 90 900000 1 80 800000", values(report("SaleSummaryTable",
				"company", "P37SS_CO", "begindate", "2026-05-01", "enddate", "2026-05-31"), "project typename bsubSetSum bsubAreaSum bsubMoneySum bsubAreaPrice outSetSum"
						+ " outAreaSum outMoneySum hSetSum hMoneySum changeAmount subSetSum subAreaSum subMoneySum subAreaPrice sellSetSum sellAreaSum sellMoneySum pushSetSum pushAreaSum pushMoneySum"));
	}

	/**
	 * The sale management ledger of a project of its own (oid = code): a contract (QY1601, from
	 * subscription RG1601, now closed) of 950 000 + attached 50 000, below its floor of 960 000, with its plan
	 * (定金 50 000, 房款 450 000, 商业贷款 500 000), its room's valid receipts (定金 50 000; 房款 300 000 and a
	 * refund of 20 000) beside a saved one not counted, two owners, an attached room and its filing. Receipts up
	 * to February leave only the deposit; the closed subscription is listed by its status. The new ledger lists
	 * the same with its own columns (代收费 planned 3 000); paid in full by its plan, it shows the last collection date (the refund's).
	 */
	@Test
	public void saleManagementLedger() throws Throwable {
		SalesFixture.admin();
		SalesFixture.exec("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('SM16PRJ', 3, '_DefaultCompanyOId', 'SM16PRJ', '台账苑')",
				"INSERT INTO TBUILDING (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT) VALUES ('SM16B', 3, '_DefaultCompanyOId', 'SM16B', '台账1栋', 'SM16PRJ')",
				"INSERT INTO TPROPERTYTYPE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('SM16PT', 3, '_DefaultCompanyOId', 'SM16PT', '住宅')",
				"INSERT INTO TROOM (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FBUILDING, FMEASUREBUILDAREA, FPROPERTYTYPE) VALUES"
						+ " ('SM16R1', 3, '_DefaultCompanyOId', 'SM16-101', '101', 'SM16PRJ', 'SM16B', 101, 'SM16PT'), ('SM16R2', 3, '_DefaultCompanyOId', 'SM16-C1', 'C1', 'SM16PRJ', 'SM16B', 12, NULL)",
				"INSERT INTO TSALECHANNEL (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('SM16CH', 3, '_DefaultCompanyOId', 'SM16CH', '自然来访')",
				"INSERT INTO TSALEOPPORUNITY (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FFIRSTDATE, FINTRODUCER, FSALECHANNEL) VALUES"
						+ " ('SM16O', 3, '_DefaultCompanyOId', 'SM16PRJ', '2031-01-05', '王推荐', 'SM16CH')",
				"INSERT INTO TMONEYNAME (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FINEXPENSETYPE, FINEXPENSEPROPERTY) VALUES ('SM16MN', 3, '_DefaultCompanyOId', 'SM16SD', '商业贷款', 2, 2),"
						+ " ('SM16MN6', 3, '_DefaultCompanyOId', 'SM16DS', '代收费用', 2, 6)",
				"INSERT INTO TSUBSCRIBEV (FOID, FSTATUS, FCOMPANYOID, FSALEVOUCHERTYPE, FPROJECT, FROOM, FSALEOPPORUNITY, FSALEOPPORUNITYDESC, FVOUCHERID, FVOUCHERDATE,"
						+ " FSRCVOUCHEROID, FCLOSETYPE, FSALEROOMAMOUNT, FATTACHEDAMOUNT, FCONTRACTAMOUNT, FAREADIFFAMOUNT, FROOMFLOORAMOUNT, FPAYMENTMODE, FREGISTVOUCHERID) VALUES"
						+ " ('SM16RG', 8, '_DefaultCompanyOId', 2, 'SM16PRJ', 'SM16R1', 'SM16O', '冯台账', 'RG1601', '2031-02-01', NULL, 4, 950000, 50000, 1000000, 0, 960000, 'P30PM1', NULL),"
						+ " ('SM16QY', 3, '_DefaultCompanyOId', 3, 'SM16PRJ', 'SM16R1', 'SM16O', '冯台账', 'QY1601', '2031-03-01', 'SM16RG', NULL, 950000, 50000, 1000000, 2000, 960000, 'P30PM1', 'WQ1601')",
				"INSERT INTO TSALEPAYPLAN (FOID, FSTATUS, FCOMPANYOID, FPARENT, FROOM, FSALEOPPORUNITY, FMONEYNAME, FAMOUNT, FPAYEDAMOUNT, FPLANDATE) VALUES"
						+ " ('SM16P1', 3, '_DefaultCompanyOId', 'SM16QY', 'SM16R1', 'SM16O', 'P30MN2', 50000, 50000, '2031-02-01'),"
						+ " ('SM16P2', 3, '_DefaultCompanyOId', 'SM16QY', 'SM16R1', 'SM16O', 'P30MN1', 450000, 280000, '2031-03-10'),"
						+ " ('SM16P3', 3, '_DefaultCompanyOId', 'SM16QY', 'SM16R1', 'SM16O', 'SM16MN', 500000, 0, '2031-04-01'),"
						+ " ('SM16P4', 3, '_DefaultCompanyOId', 'SM16QY', 'SM16R1', 'SM16O', 'SM16MN6', 3000, 0, '2031-03-01')",
				"INSERT INTO TSALEFINANCECOLLECTMAKE (FOID, FSTATUS, FCOMPANYOID, FROOM, FSALEOPPORUNITY, FCOLLECTTYPE, FVOUCHERTYPE, FBILLTYPE, FBILLNO, FVOUCHERDATE) VALUES"
						+ " ('SM16SK1', 3, '_DefaultCompanyOId', 'SM16R1', 'SM16O', 6, 1, 2, 'PJ01', '2031-02-01'), ('SM16SK2', 3, '_DefaultCompanyOId', 'SM16R1', 'SM16O', 7, 1, 2, 'PJ02', '2031-03-10'),"
						+ " ('SM16SK3', 1, '_DefaultCompanyOId', 'SM16R1', 'SM16O', 7, 1, 2, 'PJ03', '2031-03-11')",
				"INSERT INTO TSALEFINANCECOLLECTMAKELINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FMONEYNAME, FAMOUNT, FLINETYPE, FCOLLECTIONDATE) VALUES"
						+ " ('SM16L1', 3, '_DefaultCompanyOId', 'SM16SK1', 'P30MN2', 50000, 1, '2031-02-01'), ('SM16L2', 3, '_DefaultCompanyOId', 'SM16SK2', 'P30MN1', 300000, 1, '2031-03-10'),"
						+ " ('SM16L3', 3, '_DefaultCompanyOId', 'SM16SK2', 'P30MN1', -20000, 3, '2031-03-12'), ('SM16L4', 3, '_DefaultCompanyOId', 'SM16SK3', 'P30MN1', 99999, 1, '2031-03-11')",
				"INSERT INTO TPROPERTYOWNERLINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FINDEX, FNAME, FMOBILE, FLINKTEL) VALUES"
						+ " ('SM16W1', 3, '_DefaultCompanyOId', 'SM16QY', 1, '冯台账', '13900001601', '010-1601'), ('SM16W2', 3, '_DefaultCompanyOId', 'SM16QY', 2, '卫台账', '13900001602', NULL)",
				"INSERT INTO TSUBSCRIBEATTACHINGROOM (FOID, FSTATUS, FCOMPANYOID, FPARENT, FINDEX, FROOM, FPROPERTYTYPE, FSALEAREA, FSUBSCRIBEMONEY, FROOMFLOORAMOUNT) VALUES"
						+ " ('SM16A1', 3, '_DefaultCompanyOId', 'SM16QY', 1, 'SM16R2', '车位', 12, 50000, 40000)",
				"INSERT INTO TSCHEDULEMAINTAIN (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('SM16SC', 3, '_DefaultCompanyOId', 'SM16SC', '已备案')",
				"INSERT INTO TCUSTOMERSERVICEFORM (FOID, FSTATUS, FCOMPANYOID, FSALEVOUCHER, FSCHEDULE, FSERVICESTATUS, FVOUCHERDATE) VALUES ('SM16F', 3, '_DefaultCompanyOId', 'SM16QY', 'SM16SC', 1, '2031-03-20')");
		Object[] ledger = { "company", "_DefaultCompanyOId", "project", "SM16PRJ", "status", "2,3", "saleVoucherType", "2,3" };
		String columns = "statusStr subVoucherId saleVoucherId netSignId payType roomTotal saleAmount diffSaleAmount djShould djHave djBill fkShould fkHave fkBack sydkShould"
				+ " ffkShouldSum ffkHaveSum dkShouldSum fkhjShouldSum fkhjHaveSum fkhjBack fkhjNetHaveSum fkhjShouldSum-fkhjHaveSum-fkhjBack registerName registerDate"
				+ " mobile channel introducer A0AttRoom A0AttAmount";
		assertEquals("有效 RG1601 QY1601 WQ1601 一次性付款 1000000 1000000 1002000 50000 50000 PJ01 450000 300000 -20000 500000 500000 350000 500000 1000000 350000 -20000"
				+ " 330000 670000 已备案 2031-03-20 13900001601<br>13900001602 自然来访 王推荐 C1 50000", values(report("SaleManagementReport", ledger), columns));
		assertEquals("50000 - 50000 0", values(report("SaleManagementReport", "company", "_DefaultCompanyOId", "project", "SM16PRJ", "status", "3", "finEnd", "2031-02-28"),
				"djHave fkHave fkhjHaveSum fkhjBack"));
		assertEquals("关闭 RG1601 - 转签约", values(report("SaleManagementReport", "company", "_DefaultCompanyOId", "project", "SM16PRJ", "status", "8", "saleVoucherType", "2"),
				"statusStr subVoucherId saleVoucherId closeWhy"));

		assertEquals("有效(签约) 101 住宅 010-1601 650000 3000 350000", values(report("SaleManagementNewReport", ledger),
				"statusStr2 roomName propertyTypeName ownerModel fkhjUnHaveSum dsfShould fkhjHaveSum"));
		assertEquals(0, report("SaleManagementNewReport", "company", "_DefaultCompanyOId", "project", "SM16PRJ", "status", "2,3", "fullPay", "1").size());
		SalesFixture.exec("UPDATE TSALEPAYPLAN SET FPAYEDAMOUNT = FAMOUNT WHERE FOID IN ('SM16P2', 'SM16P3')");
		assertEquals("QY1601 2031-03-12", values(report("SaleManagementNewReport", "company", "_DefaultCompanyOId", "project", "SM16PRJ", "status", "2,3", "fullPay", "1"),
				"saleVoucherId fullPayDate"));
	}

	/**
	 * The sales history of March 2031 of a project of its own: homes subscribed in January (signed
	 * in March, 1 000 000), in February (signed in April, 900 000) and in March (800 000), a parking place in
	 * 2030 (200 000); receipts of house money on them (one saved, not counted); the plan in force of 2031 (one
	 * not in force). At March's end the February one still counts as subscribed and not signed, the January
	 * one as signed (its receipt too). The drill-down lists the homes' transactions of the kind and period
	 * with their amounts and source voucher.
	 */
	@Test
	public void saleHistoryOfMonthYearAndTotal() throws Throwable {
		SalesFixture.admin();
		SalesFixture.exec("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('H16P', 3, 'H16_CO', 'H16', '历史苑')",
				"INSERT INTO TPROPERTYTYPE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('H16T1', 3, 'H16_CO', 'ZZ', '住宅'), ('H16T2', 3, 'H16_CO', 'CW', '车位')",
				"INSERT INTO TROOM (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FPROPERTYTYPE) VALUES ('H16R1', 3, 'H16_CO', 'R1', 'R1', 'H16P', 'H16T1'),"
						+ " ('H16R2', 3, 'H16_CO', 'R2', 'R2', 'H16P', 'H16T1'), ('H16R3', 3, 'H16_CO', 'R3', 'R3', 'H16P', 'H16T2'), ('H16R4', 3, 'H16_CO', 'R4', 'R4', 'H16P', 'H16T1')",
				"INSERT INTO TSUBSCRIBEV (FOID, FSTATUS, FCOMPANYOID, FVOUCHERID, FSALEVOUCHERTYPE, FPROJECT, FROOM, FVOUCHERDATE, FSRCVOUCHEROID) VALUES"
						+ " ('H16V1', 8, 'H16_CO', 'RG1', 2, 'H16P', 'H16R1', '2031-01-10', NULL), ('H16V2', 3, 'H16_CO', 'QY1', 3, 'H16P', 'H16R1', '2031-03-05', 'H16V1'),"
						+ " ('H16V3', 3, 'H16_CO', 'RG3', 2, 'H16P', 'H16R2', '2031-03-12', NULL), ('H16V4', 3, 'H16_CO', 'RG4', 2, 'H16P', 'H16R3', '2030-12-01', NULL),"
						+ " ('H16V6', 8, 'H16_CO', 'RG6', 2, 'H16P', 'H16R4', '2031-02-01', NULL), ('H16V7', 3, 'H16_CO', 'QY6', 3, 'H16P', 'H16R4', '2031-04-02', 'H16V6')",
				"INSERT INTO TSALEVOUCHERTRANSACTIONHISTORY (FOID, FSALEVOUCHEROID, FROOM, FATTACH, FHANDLEDATE, FNUMBER, FAMOUNT) VALUES"
						+ " ('H16H1', 'H16V1', 'H16R1', false, '2031-01-10', 1, 1000000), ('H16H2', 'H16V2', 'H16R1', false, '2031-03-05', 1, 1000000),"
						+ " ('H16H4', 'H16V4', 'H16R3', false, '2030-12-01', 1, 200000),"
						+ " ('H16H6', 'H16V6', 'H16R4', false, '2031-02-01', 1, 900000), ('H16H7', 'H16V7', 'H16R4', false, '2031-04-02', 1, 900000)",
				"INSERT INTO TSALEVOUCHERTRANSACTIONHISTORY (FOID, FSALEVOUCHEROID, FROOM, FATTACH, FHANDLEDATE, FNUMBER, FAMOUNT, FBUILDAREA, FROOMAMOUNT, FFITAMOUNT,"
						+ " FSIDEAMOUNT, FSRCVOUCHEROID, FSRCVOUCHERCLASSCODE) VALUES ('H16H3', 'H16V3', 'H16R2', false, '2031-03-12', 1, 800000, 80, 700000, 60000, 40000, 'H16V3', 'SubscribeV')",
				"INSERT INTO TMONEYNAME (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FINEXPENSEPROPERTY) VALUES ('H16MN', 3, 'H16_CO', 'FK', '房款', 4)",
				"INSERT INTO TSALEFINANCECOLLECTMAKE (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FROOM, FVOUCHEROID, FCOLLECTTYPE) VALUES ('H16M1', 3, 'H16_CO', 'H16P', 'H16R1', 'H16V1', 7),"
						+ " ('H16M3', 3, 'H16_CO', 'H16P', 'H16R2', 'H16V3', 7), ('H16M2', 3, 'H16_CO', 'H16P', 'H16R1', 'H16V2', 7), ('H16M6', 2, 'H16_CO', 'H16P', 'H16R4', 'H16V6', 6),"
						+ " ('H16M9', 1, 'H16_CO', 'H16P', 'H16R1', 'H16V2', 7)",
				"INSERT INTO TSALEFINANCECOLLECTMAKELINE (FOID, FPARENT, FMONEYNAME, FAMOUNT, FCOLLECTIONDATE) VALUES ('H16L1', 'H16M1', 'H16MN', 100000, '2031-01-15'),"
						+ " ('H16L3', 'H16M3', 'H16MN', 50000, '2031-03-13'), ('H16L2', 'H16M2', 'H16MN', 300000, '2031-03-20'), ('H16L6', 'H16M6', 'H16MN', 80000, '2031-02-10'),"
						+ " ('H16L9', 'H16M9', 'H16MN', 999, '2031-03-21')",
				"INSERT INTO TPROJECTSALEPLAN (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FYEAR) VALUES ('H16PL', 3, 'H16_CO', 'H16P', 2031), ('H16PL0', 1, 'H16_CO', 'H16P', 2031)",
				"INSERT INTO TPROJECTSALEPLANLINE (FOID, FPARENT, FSALEPLANTYPE, FPROPERTYTYPE, FM01, FM02, FM03) VALUES ('H16PL1', 'H16PL', 1, 'H16T1', 1000000, 1000000, 2000000),"
						+ " ('H16PL2', 'H16PL', 2, 'H16T1', 100000, 0, 500000), ('H16PL01', 'H16PL0', 1, 'H16T1', 0, 0, 9999999)");
		assertEquals("车位 0 0 0 0 0 - 0 0 - 0 0 0 - 0 0 - 1 200000 -|住宅 1 1 800000 1000000 2000000 90 50000 300000 70 3 1700000 1000000 68 130000 400000 88 2 1700000 H16PL",
				values(report("SaleHistoryReport", "company", "H16_CO", "project", "H16", "year", "2031", "month", "03"), "propertyName m_rg_cnt m_qy_cnt m_rg_amount"
						+ " m_qy_amount m_mb_amount m_mb_rate m_rg_hk m_qy_hk m_hk_rate y_rg_cnt+y_qy_cnt y_rg_amount y_qy_amount y_mb_rate y_rg_hk y_qy_hk y_hk_rate s_rg_cnt s_rg_amount planOid"));
		String columns = "voucherId roomName propertyTypeName buildArea roomAmount fitAmount sumAmount sideAgressAmount agressAmount srcVoucherOid classCode";
		assertEquals("RG6 R4 住宅 0 0 0 0 0 0 - -|RG3 R2 住宅 80 700000 60000 760000 40000 800000 H16V3 SubscribeV", values(report("SaleVoucherHistoryReport", "company", "H16_CO",
				"project", "H16", "propertyType", "ZZ", "startDate", "2031-01-01", "endDate", "2031-03-31", "voucherType", "1"), columns));
		assertEquals("QY1", values(report("SaleVoucherHistoryReport", "company", "H16_CO", "project", "H16", "propertyType", "ZZ", "startDate", "2031-03-01",
				"endDate", "2031-03-31", "voucherType", "2"), "voucherId"));
	}

	/**
	 * The sale analysis of the projects on sale (NowProjectSaleAnalysisReport) on a project of its own: of 住宅W5G an opened
	 * unsold room registered at 800 000 with a side amount of 50 000 and an unopened one at 600 000; its export counts them
	 * with their registered amounts.
	 */
	@Test
	public void projectsOnSaleCountTheirRegisteredAmounts() throws Throwable {
		SalesFixture.admin();
		SalesFixture.exec("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FLEAF) VALUES ('W5GNPS_PRJ', 3, '_DefaultCompanyOId', 'W5GNPS', '在售苑W5G', true)",
				"INSERT INTO TPROJECTAUTHORIZE (FOID, FSTATUS, FCOMPANYOID, FPROJECT) VALUES ('W5GNPS_PA', 3, '_DefaultCompanyOId', 'W5GNPS_PRJ')",
				"INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES ('W5GNPS_PA', 'P30STAFF1')",
				"INSERT INTO TPROPERTYTYPE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W5GNPS_PT', 3, '_DefaultCompanyOId', 'W5GNPS', '住宅W5G')",
				"INSERT INTO TROOM (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FPROPERTYTYPE, FROOMSTATUS, FBINDSTATUS) VALUES"
						+ " ('W5GNPS_RM1', 3, '_DefaultCompanyOId', 'W5G-1', 'W5G-1', 'W5GNPS_PRJ', 'W5GNPS_PT', 2, 1),"
						+ " ('W5GNPS_RM2', 3, '_DefaultCompanyOId', 'W5G-2', 'W5G-2', 'W5GNPS_PRJ', 'W5GNPS_PT', 1, 1)",
				"INSERT INTO TROOMAMOUNTBYREGIST (FOID, FSTATUS, FPROJECT, FPROPERTYTYPE, FROOMSTATUS, FBINDSTATUS, NAMOUNT, NSIDEAMOUNT) VALUES"
						+ " ('W5GNPS_RA1', 3, 'W5GNPS_PRJ', 'W5GNPS_PT', 2, 1, 800000, 50000), ('W5GNPS_RA2', 3, 'W5GNPS_PRJ', 'W5GNPS_PT', 1, 1, 600000, 0)");
		op("NowProjectSaleAnalysisReport", "initial", "virtual", "true");
		assertTrue(op("NowProjectSaleAnalysisReport", "search", "isUiEvent", "true", "amountType", "1,2,3,4").contains("\"errors\":[]"));
		// per project and property type: total 2 rooms 145 (ten thousands), opened unsold 1 room 85, unopened 1 room 60
		String exported = SalesRemindersTest.exported("NowProjectSaleAnalysisReport");
		assertTrue(exported, exported.matches("(?s).*\nW5GNPS_PRJ 在售苑W5G 住宅W5G 2\\.00 0\\.00 145\\.00 +0\\.00 +0\\.00 1 +85\\.00 1 +60\\.00 .*"));
	}

	/**
	 * 004 (detail lines): an attached room added to a subscription on its screens (subscription, its
	 * detail, the room collection): each lines list answers the room with the property type posted.
	 */
	@Test
	public void attachedRoomLineAdded() throws Throwable {
		for (String action : new String[] { "A_SubscribeV", "A_SubscribeVDetail", "RoomCollectManage" }) {
			op(action, "create");
			op(action, "createDetail", "property", "subscribeAttachingRoom");
			String list = op(action, "saveDetail", "property", "subscribeAttachingRoom", "model.oprDetailValueObject.propertyType", "车位SV04");
			assertNull(action, error(list));
			assertTrue(list, list.contains("<body class=\"detaillist\"") && list.contains(">车位SV04<"));
		}
	}

	/**
	 * 004 payment plans (SalePayPlan): a plan changed in the database after its list was read is modified
	 * as the database holds it (the form loads it by primary key: amount 2500, not the list's 1000).
	 */
	@Test
	public void payPlanModifiedAsTheDatabaseHoldsIt() throws Throwable {
		SalesFixture.admin();
		SalesFixture.exec("INSERT INTO TSALEPAYPLAN (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FSHOULDPAYAMOUNT) VALUES ('W5DSPP1', 3, '_DefaultCompanyOId', 'W5DSPP1', '首期W5D', 1000)");
		op("SalePayPlan", "initial");
		assertTrue(op("SalePayPlan", "find", "qyindex", "MQS_SalePayPlan", "codeMQC_SalePayPlan_codeMQC_SalePayPlan_code", "W5DSPP1").contains(">W5DSPP1</a>"));
		SalesFixture.exec("UPDATE TSALEPAYPLAN SET FSHOULDPAYAMOUNT = 2500 WHERE FOID = 'W5DSPP1'");
		String form = op("SalePayPlan", "modify", "oid", "W5DSPP1");
		assertTrue(form, form.contains("name=\"model.oprValueObject.shouldPayAmount\" value=\"2500.0000000000\""));
	}
	/**
	 * A subscription's payment plan (A_SubscribeV, its lines made by generatePaymentPlan) is the editable grid of its form: the 房款
	 * line's date moved there to 2041-07-15 is saved with the subscription (before, the grid had no column and its rows no oid, and
	 * the save dropped the plan lines it did not find among the posted rows).
	 */
	@Test
	public void paymentPlanDateEnteredInItsGrid() throws Throwable {
		SalesFixture.building("W1NV");
		String opp = SalesFixture.saleOpportunity("W1NKH4", "W1N认购", "13900031004");
		op("A_SubscribeV", "create", "room", "W1NV201", "saleOpporOid", opp, "type", "2");
		op("A_SubscribeV", "changePaymentMode", "isUiEvent", "true", "model.oprValueObject.paymentMode", "P30PM1");
		op("A_SubscribeV", "generatePaymentPlan", "isUiEvent", "true");
		String data = SalesFixture.gridRows("A_SubscribeV", "subscribeVLine").toString();
		java.util.regex.Matcher oid = java.util.regex.Pattern.compile("\"oid\":\"(\\w+)\"").matcher(data);
		assertTrue(data, oid.find());
		assertNull(SalesFixture.saveWithGrid("A_SubscribeV", "subscribeVLine", net.sf.json.JSONArray.fromObject("[{\"oid\":\"" + oid.group(1) + "\",\"oprStatus\":\"1\",\"planDate\":\"2041-07-15\"}]"),
				"model.oprValueObject.voucherID", "W1N-RG1"));
		assertEquals("[[P30MN1, 2041-07-15, 1100000]]", rows("select p.FMONEYNAME, cast(p.FPLANDATE as date), cast(p.FAMOUNT as int) from TSALEPAYPLAN p"
				+ " where p.FROOM = 'W1NV201'").toString());
	}
	/**
	 * A booking's deferral (A_BookingVoucher) entered in its grid: the line deferred to 2041-08-01 for W1N延期 by W1N经办 is saved with the
	 * booking of room W1NK102 (before, the grid had no column).
	 */
	@Test
	public void bookingDeferralEnteredInItsGrid() throws Throwable {
		SalesFixture.building("W1NK");
		// the room put out for lease (rent status 2) and a money name of booking deposits (property 80), as the booking's save asks
		SalesFixture.exec("UPDATE TROOM SET FRENTSTATUS = 2 WHERE FOID = 'W1NK102'", "INSERT INTO TMONEYNAME (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME,"
				+ " FINEXPENSETYPE, FINEXPENSEPROPERTY) VALUES ('W1NMN80', 3, '_DefaultCompanyOId', 'W1NDJ', 'W1N订金', 2, 80)");
		String opp = SalesFixture.saleOpportunity("W1NKH5", "W1N预定", "13900031005");
		op("A_BookingVoucher", "create");
		SalesFixture.type("A_BookingVoucher", "saleOpporunity", "SaleOpporunity", "voucherID", opp);
		op("A_BookingVoucher", "changeOpp");
		SalesFixture.type("A_BookingVoucher", "room", "Room", "code", "W1NK-102");
		SalesFixture.gridRows("A_BookingVoucher", "bookingVoucherLine");
		assertNull(SalesFixture.saveWithGrid("A_BookingVoucher", "bookingVoucherLine", net.sf.json.JSONArray.fromObject("[{\"oid\":\"W1NBVL1\",\"oprStatus\":\"-1\",\"deferDate\":\"2041-08-01\",\"deferReason\":\"W1N延期\","
				+ "\"handler\":\"W1N经办\"}]"),
				"model.oprValueObject.voucherID", "W1N-YD1"));
		assertEquals("[[W1NK102, 2041-08-01, W1N延期, W1N经办]]", rows("select b.FROOM, cast(l.FDEFERDATE as date), l.FDEFERREASON, l.FHANDLER from TBOOKINGVOUCHERLINE l"
				+ " join TBOOKINGVOUCHER b on b.FOID = l.FPARENT where b.FVOUCHERID = 'W1N-YD1'").toString());
	}
	/**
	 * A subscription's sales split (A_SubscribeV, subscribeSalesLine: the opportunity's salesman at 100, made at create) entered in its
	 * grid: 张销售 at 60 and 李置业 added at 40 are saved with the subscription (before, the grid had no column and its rows no oid).
	 */
	@Test
	public void salesSplitEnteredInItsGrid() throws Throwable {
		SalesFixture.building("W1NX");
		String opp = SalesFixture.saleOpportunity("W1NKH6", "W1N分单", "13900031006");
		op("A_SubscribeV", "create", "room", "W1NX201", "saleOpporOid", opp, "type", "2");
		op("A_SubscribeV", "changePaymentMode", "isUiEvent", "true", "model.oprValueObject.paymentMode", "P30PM1");
		op("A_SubscribeV", "generatePaymentPlan", "isUiEvent", "true");
		String data = SalesFixture.gridRows("A_SubscribeV", "subscribeSalesLine").toString();
		java.util.regex.Matcher oid = java.util.regex.Pattern.compile("\"oid\":\"(\\w+)\"").matcher(data);
		assertTrue(data, oid.find());
		assertNull(SalesFixture.saveWithGrid("A_SubscribeV", "subscribeSalesLine", net.sf.json.JSONArray.fromObject("[{\"oid\":\"" + oid.group(1) + "\",\"oprStatus\":\"1\",\"rate\":\"60\"},"
				+ "{\"oid\":\"W1NSSL2\",\"oprStatus\":\"-1\",\"sale\":\"P30STAFF2\",\"saleGroup\":\"P30SG2\",\"rate\":\"40\"}]"),
				"model.oprValueObject.voucherID", "W1N-RG2"));
		assertEquals("[[P30STAFF1, 60], [P30STAFF2, 40]]", rows("select l.FSALE, cast(l.FRATE as int) from TSUBSCRIBESALESLINE l join TSUBSCRIBEV v on v.FOID = l.FPARENT"
				+ " where v.FVOUCHERID = 'W1N-RG2' order by l.FSALE").toString());
	}

	/**
	 * A discount application (优惠申请, SaleDiscountApply) of a room quoted 1 100 000: a discount of 50 000 entered on the form
	 * makes its manual line (手工计算), which reaches the save as a row of the form's grid.
	 */
	@Test
	public void discountLineKeptFromItsGrid() throws Throwable {
		SalesFixture.building("W1PZK");
		op("SaleDiscountApply", "create");
		SalesFixture.type("SaleDiscountApply", "room", "Room", "code", "W1PZK-201");
		op("SaleDiscountApply", "changeRoom", "isUiEvent", "true");
		op("SaleDiscountApply", "calcDiscountRelativeValue", "isUiEvent", "true", "param", "2", "value", "50000");
		net.sf.json.JSONArray lines = SalesFixture.gridRows("SaleDiscountApply", "saleDiscountApplyLine");
		assertEquals(1, lines.size());
		assertNull(SalesFixture.saveWithGrid("SaleDiscountApply", "saleDiscountApplyLine", lines, "model.oprValueObject.voucherID", "W1PYH1"));
		assertEquals(Arrays.asList(Arrays.asList(12, 50000, "手工计算")), rows("select l.FDISCOUNTSCOPE, cast(l.FDISCOUNTAMOUNT as int),"
				+ " l.FPARAMETERVALUEDISPLAYNAME from TSALEDISCOUNTAPPLYLINE l join TSALEDISCOUNTAPPLY a on a.FOID = l.FPARENT where a.FVOUCHERID = 'W1PYH1'"));
	}

	/**
	 * The room collection (RoomCollectManage) changes an effective subscription's payment plan in its grid (modifyPayMentPlan, then
	 * savePayMent): the 房款 line's date moved there to 2041-09-20 is written to the plan (before, the grid had no column).
	 */
	@Test
	public void collectedPlanDateEnteredInItsGrid() throws Throwable {
		SalesFixture.building("W2R2C");
		String opp = SalesFixture.saleOpportunity("W2R2KH2", "W2R2收款", "13900052002");
		op("A_SubscribeV", "create", "room", "W2R2C201", "saleOpporOid", opp, "type", "2");
		op("A_SubscribeV", "changePaymentMode", "isUiEvent", "true", "model.oprValueObject.paymentMode", "P30PM1");
		op("A_SubscribeV", "generatePaymentPlan", "isUiEvent", "true");
		java.util.regex.Matcher line = java.util.regex.Pattern.compile("\"oid\":\"(\\w+)\"").matcher(SalesFixture.gridRows("A_SubscribeV", "subscribeVLine").toString());
		assertTrue(line.find());
		assertNull(SalesFixture.saveWithGrid("A_SubscribeV", "subscribeVLine", net.sf.json.JSONArray.fromObject("[{\"oid\":\"" + line.group(1) + "\",\"oprStatus\":\"1\"}]"),
				"model.oprValueObject.voucherID", "W2R2-RC1"));
		// made effective, as the room collection lists the subscriptions
		SalesFixture.exec("UPDATE TSUBSCRIBEV SET FSTATUS = 3 WHERE FVOUCHERID = 'W2R2-RC1'");
		op("RoomCollectManage", "modifyPayMentPlan", "oid", one("select FOID from TSUBSCRIBEV where FVOUCHERID = 'W2R2-RC1'"));
		String data = SalesFixture.gridRows("RoomCollectManage", "subscribeVLine").toString();
		java.util.regex.Matcher oid = java.util.regex.Pattern.compile("\"oid\":\"(\\w+)\"").matcher(data);
		assertTrue(data, oid.find());
		String saved = SalesFixture.multipart("RoomCollectManage", "savePayMent", "isUiEvent", "true", "JsonDataSrc_subscribeVLine",
				"[{\"oid\":\"" + oid.group(1) + "\",\"oprStatus\":\"2\",\"planDate\":\"2041-09-20\"}]");
		assertNull(saved, error(saved));
		assertEquals("[[P30MN1, 2041-09-20, 1100000]]", rows("select p.FMONEYNAME, cast(p.FPLANDATE as date), cast(p.FAMOUNT as int) from TSALEPAYPLAN p"
				+ " where p.FROOM = 'W2R2C201'").toString());
	}

	/**
	 * A discount of the discount manager (W2R2让利, 10000 off) chosen on a subscription (A_SubscribeV, onDiscountSelect) reaches the save
	 * through the grid of its discounts (addDiscountLine), which writes its amount (before, the grid had no column and its rows no oid).
	 */
	@Test
	public void chosenDiscountKeptFromItsGrid() throws Throwable {
		SalesFixture.building("W2R2D");
		SalesFixture.exec("INSERT INTO TDISCOUNTMANAGER (FOID, FSTATUS, FCOMPANYOID, FDISCOUNTNAME, FCALCULFORMULA, FDISCOUNTMETHOD, FDISCOUNTTYPE, FENABLE,"
				+ " FPROJECT, FVOUCHERID) VALUES ('W2R2_DM1', 3, '_DefaultCompanyOId', 'W2R2让利', '10000', 2, 1, true, 'P30PRJ', 'W2R2-DM1')");
		String opp = SalesFixture.saleOpportunity("W2R2KH3", "W2R2优惠", "13900052003");
		op("A_SubscribeV", "create", "room", "W2R2D201", "saleOpporOid", opp, "type", "2");
		op("A_SubscribeV", "changePaymentMode", "isUiEvent", "true", "model.oprValueObject.paymentMode", "P30PM1");
		op("A_SubscribeV", "onDiscountSelect", "isUiEvent", "true", "oid", "W2R2_DM1");
		String data = SalesFixture.gridRows("A_SubscribeV", "addDiscountLine").toString();
		java.util.regex.Matcher oid = java.util.regex.Pattern.compile("\"oid\":\"(\\w+)\"").matcher(data);
		assertTrue(data, oid.find());
		String lines = "[{\"oid\":\"" + oid.group(1) + "\",\"oprStatus\":\"1\",\"baseRow\":\"0\"}]";
		// the page works the discounts out from its grid's rows, then makes the plan of the price they leave
		SalesFixture.multipart("A_SubscribeV", "calcDiscountRelativeByLine", "isUiEvent", "true", "disType", "0", "JsonDataSrc_addDiscountLine", lines);
		op("A_SubscribeV", "generatePaymentPlan", "isUiEvent", "true");
		assertNull(SalesFixture.saveWithGrid("A_SubscribeV", "addDiscountLine", net.sf.json.JSONArray.fromObject(lines), "model.oprValueObject.voucherID", "W2R2-YH1"));
		assertEquals("[[W2R2_DM1, 10000]]", rows("select l.FDISCOUNTNAME, cast(l.FDISCOUNTAMOUNT as int) from TADDDISCOUNTLINE l join TSUBSCRIBEV v"
				+ " on v.FOID = l.FPARENT where v.FVOUCHERID = 'W2R2-YH1'").toString());
		assertEquals("[[P30MN1, 1090000]]", rows("select p.FMONEYNAME, cast(p.FAMOUNT as int) from TSALEPAYPLAN p where p.FROOM = 'W2R2D201'").toString());
	}

	/**
	 * A sale transaction changing the pay dates (SaleTransaction, type 6) of subscription W1R2-RG1: its pay plan line, made at create from
	 * the subscription's plan, is the grid of its form; the new due date 2041-09-30 entered there is saved with the transaction and, as
	 * the transaction takes effect, becomes the subscription's plan date (before, the grid had no column and its row no oid, and the
	 * saved transaction kept no line).
	 */
	@Test
	public void payDateChangedInTheSaleTransactionsGrid() throws Throwable {
		SalesFixture.building("W1R2A");
		String opp = SalesFixture.saleOpportunity("W1R2KH1", "W1R2改期", "13900041001");
		SalesFixture.subscribed("W1R2A201", opp, "W1R2-RG1");
		op("SaleTransaction", "create", "room", "W1R2A201", "createType", "6");
		net.sf.json.JSONArray lines = SalesFixture.gridRows("SaleTransaction", "salePayPlanLine");
		assertEquals(lines.toString(), 1, lines.size());
		lines.getJSONObject(0).put("newShouldPayDate", "2041-09-30");
		assertNull(SalesFixture.saveWithGrid("SaleTransaction", "salePayPlanLine", lines, "model.oprValueObject.voucherID", "W1R2-BG1"));
		assertEquals("[[3, P30MN1, 2041-09-30]]", rows("select t.FSTATUS, l.FMONEYNAME, cast(l.FNEWSHOULDPAYDATE as date) from TSALETRANSACTION t"
				+ " join TSALEPAYPLANLINE l on l.FPARENT = t.FOID where t.FVOUCHERID = 'W1R2-BG1'").toString());
		assertEquals("[[2041-09-30]]", rows("select cast(FPLANDATE as date) from TSALEPAYPLAN where FROOM = 'W1R2A201'").toString());
	}

	/**
	 * A sale transaction changing the price (SaleTransaction, type 3) of subscription W4G-RG1 keeps, in its old total data, the
	 * subscription's build price (11000) as the contract's build price and its inner price (13750) as the contract's inner price.
	 */
	@Test
	public void saleTransactionKeepsTheSubscriptionsPrices() throws Throwable {
		SalesFixture.building("W4GTD");
		String opp = SalesFixture.saleOpportunity("W4GKH1", "W4G改价", "13900044001");
		SalesFixture.subscribed("W4GTD201", opp, "W4G-RG1");
		op("SaleTransaction", "create", "room", "W4GTD201", "createType", "3");
		assertNull(error(op("SaleTransaction", "save", "model.oprValueObject.voucherID", "W4G-BG1")));
		net.sf.json.JSONObject old = net.sf.json.JSONObject.fromObject(one("select FOLDTOTALDATA from TSALETRANSACTION where FVOUCHERID = 'W4G-BG1'"));
		assertEquals(old.toString(), "11000 13750", old.getInt("contractBuildPrice") + " " + old.getInt("contractInnerPrice"));
	}

	/**
	 * A sale transaction changing the price (SaleTransaction, type 3) of subscription W1R2-RG2, with an attached room: room W1R2B102,
	 * chosen for it (createAttachingRooms), is a line of the form's attached rooms grid; its money entered there as 880000 is saved with
	 * the transaction and, as the transaction takes effect, the subscription holds the room at that money and the room is bound to
	 * W1R2B201 (before, the grid had no column and its row no oid, and the save dropped the line).
	 */
	@Test
	public void attachedRoomEnteredInTheSaleTransactionsGrid() throws Throwable {
		SalesFixture.building("W1R2B");
		// the rooms' property type and price type, which the attached rooms' grid shows (SaleTransactionMain.calculateAttachingRoomLine)
		SalesFixture.exec("INSERT INTO TPROPERTYTYPE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W1R2PT', 3, '_DefaultCompanyOId', 'W1R2PT', 'W1R2车位')",
				"UPDATE TROOM SET FPROPERTYTYPE = 'W1R2PT', FPRICETYPE = 1 WHERE FBUILDING = 'W1R2B'");
		String opp = SalesFixture.saleOpportunity("W1R2KH2", "W1R2改价", "13900041002");
		SalesFixture.subscribed("W1R2B201", opp, "W1R2-RG2");
		op("SaleTransaction", "create", "room", "W1R2B201", "createType", "3");
		op("SaleTransaction", "createAttachingRooms", "isUiEvent", "true", "roomOids", "W1R2B102,");
		net.sf.json.JSONArray lines = SalesFixture.gridRows("SaleTransaction", "transactionAttachingRoom");
		assertEquals(lines.toString(), 1, lines.size());
		lines.getJSONObject(0).put("subscribeMoney", "880000");
		assertNull(SalesFixture.saveWithGrid("SaleTransaction", "transactionAttachingRoom", lines, "model.oprValueObject.voucherID", "W1R2-BG2"));
		assertEquals("[[3, W1R2B102, 880000]]", rows("select t.FSTATUS, l.FROOM, cast(l.FSUBSCRIBEMONEY as int) from TSALETRANSACTION t"
				+ " join TTRANSACTIONATTACHINGROOM l on l.FPARENT = t.FOID where t.FVOUCHERID = 'W1R2-BG2'").toString());
		assertEquals("[[W1R2B102, 880000]]", rows("select a.FROOM, cast(a.FSUBSCRIBEMONEY as int) from TSUBSCRIBEATTACHINGROOM a join TSUBSCRIBEV s"
				+ " on s.FOID = a.FPARENT where s.FVOUCHERID = 'W1R2-RG2'").toString());
		assertEquals("[[W1R2B201]]", rows("select FPARENT from TATTACHINGROOMLINE where FATTACHINGROOM = 'W1R2B102'").toString());
	}

	/**
	 * A sale transaction changing the price (SaleTransaction, type 3) of subscription W1R2-RG3 by a discount: its manual discount line
	 * (made by calcDiscountRelativeByLine) is a line of the form's discount grid; 20000 entered there as its formula, with remark W1R2让利,
	 * is recalculated with the grid's rows (new room amount 1080000) and saved with the transaction, and, as the transaction takes effect,
	 * the subscription holds the discount line and the new amount (before, the grid had no column and its row no oid, and the line was
	 * dropped).
	 */
	@Test
	public void discountEnteredInTheSaleTransactionsGrid() throws Throwable {
		SalesFixture.building("W1R2C");
		String opp = SalesFixture.saleOpportunity("W1R2KH3", "W1R2优惠", "13900041003");
		SalesFixture.subscribed("W1R2C201", opp, "W1R2-RG3");
		op("SaleTransaction", "create", "room", "W1R2C201", "createType", "3");
		SalesFixture.multipart("SaleTransaction", "calcDiscountRelativeByLine", "isUiEvent", "true", "disType", "1");
		net.sf.json.JSONArray lines = SalesFixture.gridRows("SaleTransaction", "saleTransDiscountLine");
		assertEquals(lines.toString(), 1, lines.size());
		lines.getJSONObject(0).put("calculFormula", "20000");
		lines.getJSONObject(0).put("discountRemark", "W1R2让利");
		SalesFixture.multipart("SaleTransaction", "calcDiscountRelativeByLine", "isUiEvent", "true", "disType", "0", "JsonDataSrc_saleTransDiscountLine", lines.toString());
		assertNull(SalesFixture.saveWithGrid("SaleTransaction", "saleTransDiscountLine", SalesFixture.gridRows("SaleTransaction", "saleTransDiscountLine"),
				"model.oprValueObject.voucherID", "W1R2-BG3"));
		assertEquals("[[3, 1080000, W1R2让利, 20000]]", rows("select t.FSTATUS, cast(t.FNEWAMOUNT as int), l.FDISCOUNTREMARK, cast(l.FNEWDISCOUNTAMOUNT as int)"
				+ " from TSALETRANSACTION t join TSALETRANSDISCOUNTLINE l on l.FPARENT = t.FOID where t.FVOUCHERID = 'W1R2-BG3'").toString());
		assertEquals("[[W1R2让利, 20000, 1080000]]", rows("select a.FDISCOUNTREMARK, a.FCALCULFORMULA, cast(s.FSALEROOMAMOUNT as int) from TADDDISCOUNTLINE a"
				+ " join TSUBSCRIBEV s on s.FOID = a.FPARENT where s.FVOUCHERID = 'W1R2-RG3'").toString());
	}
	/**
	 * An effective subscription reopened in the room collection (RoomCollectManage) and saved as its page saves it (every grid of its
	 * form posted back as received): its sales line and the discount chosen on it kept, a remark typed on the discount stored.
	 */
	@Test
	public void collectedSubscriptionLinesKeptWhenItsFormIsSaved() throws Throwable {
		SalesFixture.building("W3R4CSK");
		SalesFixture.exec("INSERT INTO TDISCOUNTMANAGER (FOID, FSTATUS, FCOMPANYOID, FDISCOUNTNAME, FCALCULFORMULA, FDISCOUNTMETHOD, FDISCOUNTTYPE, FENABLE,"
				+ " FPROJECT, FVOUCHERID) VALUES ('W3R4C_DM1', 3, '_DefaultCompanyOId', 'W3R4C让利', '10000', 2, 1, true, 'P30PRJ', 'W3R4C-DM1')");
		String opp = SalesFixture.saleOpportunity("W3R4CKH9", "W3R4C收款", "13947400009");
		op("A_SubscribeV", "create", "room", "W3R4CSK201", "saleOpporOid", opp, "type", "2");
		op("A_SubscribeV", "changePaymentMode", "isUiEvent", "true", "model.oprValueObject.paymentMode", "P30PM1");
		op("A_SubscribeV", "onDiscountSelect", "isUiEvent", "true", "oid", "W3R4C_DM1");
		java.util.regex.Matcher oid = java.util.regex.Pattern.compile("\"oid\":\"(\\w+)\"").matcher(SalesFixture.gridRows("A_SubscribeV", "addDiscountLine").toString());
		assertTrue(oid.find());
		String lines = "[{\"oid\":\"" + oid.group(1) + "\",\"oprStatus\":\"1\",\"baseRow\":\"0\"}]";
		SalesFixture.multipart("A_SubscribeV", "calcDiscountRelativeByLine", "isUiEvent", "true", "disType", "0", "JsonDataSrc_addDiscountLine", lines);
		op("A_SubscribeV", "generatePaymentPlan", "isUiEvent", "true");
		assertNull(SalesFixture.saveWithGrid("A_SubscribeV", "addDiscountLine", net.sf.json.JSONArray.fromObject(lines), "model.oprValueObject.voucherID", "W3R4C-RC"));
		String subscription = (String) one("select FOID from TSUBSCRIBEV where FVOUCHERID = 'W3R4C-RC'");
		// made effective, as the room collection lists the subscriptions
		SalesFixture.exec("UPDATE TSUBSCRIBEV SET FSTATUS = 3 WHERE FOID = '" + subscription + "'");
		List<List<Object>> sales = rows("select FOID, FSALE, cast(FRATE as int) from TSUBSCRIBESALESLINE where FPARENT = ?", subscription);
		assertEquals(1, sales.size());
		assertNull(error(op("RoomCollectManage", "modify", "oid", subscription)));
		// every grid asked and posted back as the page posts it: the plan's money name is a select column, posted as its option's key,
		// and the salesman's cell, shown with his group appended (张销售,S001,P30STAFF1[销售一组], getJqGridJsonData), as the picker's value
		List<String> fields = new java.util.ArrayList<String>(Arrays.asList("model.oprValueObject.voucherID", "W3R4C-RC"));
		for (String g : new String[] { "subscribeVLine", "subscribeAttachingRoom", "subscribeSalesLine", "addDiscountLine" }) {
			net.sf.json.JSONArray grid = SalesFixture.gridRows("RoomCollectManage", g);
			for (Object o : grid) {
				net.sf.json.JSONObject row = (net.sf.json.JSONObject) o;
				if (g.equals("subscribeVLine")) {
					row.put("moneyName", "P30MN1");
				}
				if (g.equals("subscribeSalesLine")) {
					row.put("sale", row.getString("sale").replaceAll("\\[.*\\]$", ""));
				}
				if (oid.group(1).equals(row.opt("oid"))) {
					row.put("discountRemark", "W3R4C备注");
				}
			}
			fields.add("JsonDataSrc_" + g);
			fields.add(grid.toString());
		}
		assertNull(error(SalesFixture.multipart("RoomCollectManage", "save", fields.toArray(new String[0]))));
		assertEquals(sales, rows("select FOID, FSALE, cast(FRATE as int) from TSUBSCRIBESALESLINE where FPARENT = ?", subscription));
		assertEquals("[[W3R4C_DM1, 10000, W3R4C备注]]", rows("select FDISCOUNTNAME, cast(FDISCOUNTAMOUNT as int), FDISCOUNTREMARK from TADDDISCOUNTLINE"
				+ " where FPARENT = ?", subscription).toString());
	}

	/**
	 * A subscription of a project with a Wangke outID goes to Wangke as a subscription order (SubscribeVDomain:545-567,
	 * RIMOpenWangxiaobaoAPIDomain.addSubAndSignToWangke) at Wangke's stand-in stubs.wangke.
	 */
	@Test
	public void subscriptionPushedToWangkeAsSubscriptionOrder() throws Throwable {
		SalesFixture.building("W8R6B");
		String opp = SalesFixture.saleOpportunity("W8R6KH3", "W8R6认购客户", "13900086004");
		List<Object> staff = rows("select FOUTID, FCELLPHONE from TSYSCORESTAFF where TOID = 'P30STAFF1'").get(0);
		SalesFixture.exec("UPDATE TPROJECT SET FOUTID = 'WK-EST-1' WHERE FOID = 'P30PRJ'", "UPDATE TSALEOPPORUNITY SET FOUTID = 'W8R6-CUS3' WHERE FOID = '" + opp + "'",
				"UPDATE TSYSCORESTAFF SET FOUTID = 'W8R6-SALE', FCELLPHONE = '13900086002' WHERE TOID = 'P30STAFF1'",
				"INSERT INTO TROOMMODEL (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT) VALUES ('W8R6RM', 3, '_DefaultCompanyOId', 'W8R6RM', 'W8R6两室', 'P30PRJ')",
				"UPDATE TROOM SET FROOMMODEL = 'W8R6RM', FOUTID = FCODE WHERE FBUILDING = 'W8R6B'");
		stubs.wangke.WangkeHost wangke = new stubs.wangke.WangkeHost().app("W8R6APP", "s1").start(0);
		String[][] settings = { { "wangke.url", wangke.url("") }, { "wangke.appid", "W8R6APP" }, { "wangke.keySecret", "s1" }, { "wangke.tenantid", "W8R6T" } };
		for (String[] s : settings) {
			s[1] = SalesFixture.hwtweb(s[0], s[1]);
		}
		try {
			SalesFixture.subscribed("W8R6B202", opp, "W8R6-RG1");
		} finally {
			for (String[] s : settings) {
				SalesFixture.hwtweb(s[0], s[1]);
			}
			wangke.stop();
			SalesFixture.exec("UPDATE TSYSCORESTAFF SET FOUTID = " + (staff.get(0) == null ? "NULL" : "'" + staff.get(0) + "'") + ", FCELLPHONE = "
					+ (staff.get(1) == null ? "NULL" : "'" + staff.get(1) + "'") + " WHERE TOID = 'P30STAFF1'");
		}
		List<String> sent = new java.util.ArrayList<String>();
		for (com.fasterxml.jackson.databind.JsonNode o : wangke.kept("/api/crm/out/v1/add-sub-order").values()) {
			for (String key : new String[] { "tenantId", "estateId", "house", "cusId", "saleId", "salePhone", "subStatus", "payWay" }) {
				sent.add(o.path(key).asText());
			}
		}
		assertEquals("[W8R6T, WK-EST-1, W8R6B楼-null-W8R6B-202, W8R6-CUS3, W8R6-SALE, 13900086002, 1, 一次性付款]", sent.toString());
		assertEquals("8", wangke.kept("/api/saas/house").get("W8R6B-202").path("saleStatus").asText());
		assertEquals(1, wangke.kept("/api/saas/house").size());
	}

	/**
	 * The sale analysis of the projects on sale (NowProjectSaleAnalysisReport) of a company and its subsidiary (whose
	 * structure code extends the company's), one opened unsold room in a project of each: the company's row counts its
	 * own project's room only, the subsidiary's row its own.
	 */
	@Test
	public void projectsOnSaleCountedOnceUnderTheirOwnCompany() throws Throwable {
		SalesFixture.admin();
		SalesFixture.exec("INSERT INTO TORGUNIT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FSTRUID, FLEAF, FTYPE, FVIRTUAL, FGROUP, FOUTCOMP) VALUES"
				+ " ('X7NP_CO', 3, 'X7NP_CO', 'X7NP', 'X7母公司', '9972', false, 1, false, false, false),"
				+ " ('X7NP_SUB', 3, 'X7NP_SUB', 'X7NPS', 'X7子公司', '99720001', true, 1, false, false, false)",
				"INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FLEAF, FSTRUID) VALUES"
						+ " ('X7NPP1', 3, 'X7NP_CO', 'X7NPP1', 'X7母苑', true, 'X7NPP1'), ('X7NPP2', 3, 'X7NP_SUB', 'X7NPP2', 'X7子苑', true, 'X7NPP2')",
				"INSERT INTO TPROJECTAUTHORIZE (FOID, FSTATUS, FCOMPANYOID, FPROJECT) VALUES ('X7NPA1', 3, 'X7NP_CO', 'X7NPP1'), ('X7NPA2', 3, 'X7NP_SUB', 'X7NPP2')",
				"INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES ('X7NPA1', 'P30STAFF1'), ('X7NPA2', 'P30STAFF1')",
				"INSERT INTO TPROPERTYTYPE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('X7NPPT', 3, 'X7NP_CO', 'X7NPPT', 'X7住宅')",
				"INSERT INTO TROOM (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FPROPERTYTYPE, FROOMSTATUS, FBINDSTATUS) VALUES"
						+ " ('X7NPR1', 3, 'X7NP_CO', 'X7NP-1', 'X7NP-1', 'X7NPP1', 'X7NPPT', 2, 1), ('X7NPR2', 3, 'X7NP_SUB', 'X7NP-2', 'X7NP-2', 'X7NPP2', 'X7NPPT', 2, 1)");
		op("NowProjectSaleAnalysisReport", "initial", "virtual", "true");
		assertTrue(op("NowProjectSaleAnalysisReport", "search", "isUiEvent", "true", "amountType", "1,2,3,4").contains("\"errors\":[]"));
		String exported = SalesRemindersTest.exported("NowProjectSaleAnalysisReport");
		// per company: its name, then the total rooms (sumNum) and the opened unsold ones (notSaleNum)
		assertTrue(exported, exported.matches("(?s).*\n9972 X7母公司 +1(\\.00)? .*") && exported.matches("(?s).*\n99720001 X7子公司 +1(\\.00)? .*"));
	}
}
