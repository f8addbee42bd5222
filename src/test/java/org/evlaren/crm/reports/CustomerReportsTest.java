package org.evlaren.crm.reports;

import static org.evlaren.crm.SalesFixture.error;
import static org.evlaren.crm.SalesFixture.exec;
import static org.evlaren.crm.SalesFixture.one;
import static org.evlaren.crm.SalesFixture.op;
import static org.evlaren.crm.SalesFixture.report;
import static org.evlaren.crm.SalesFixture.values;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.evlaren.crm.SalesFixture;
import org.junit.Test;

/**
 * The customer-specific reports, each with its own query in its Main, run through their screens on a contract
 * of their own.
 */
public class CustomerReportsTest {

	/** A building of its own in a stage of 阳光花园, a subscription then a contract on its room 201 (1,100,000). */
	private static String contract(String building, String code, String name) throws Throwable {
		SalesFixture.building(building);
		exec("INSERT INTO TPROJECTSTAGES (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('" + building + "S', 3, '_DefaultCompanyOId', '"
				+ building + "S', '" + building + "期')", "UPDATE TBUILDING SET FPROJECTSTAGES = '" + building + "S' WHERE FOID = '" + building + "'");
		return sign(building + "201", SalesFixture.saleOpportunity("KH" + code, name, "1390000" + code), code, "P30PM1", false);
	}

	/**
	 * A subscription RG<code> then a contract HT<code> of the room for the opportunity, paid by the mode, with the
	 * subscription's plan received in full in between if asked (receipt SK<code>); answers the contract's oid.
	 */
	private static String sign(String room, String opp, String code, String paymentMode, boolean received) throws Throwable {
		for (String[] voucher : new String[][] { { "2", "RG" + code }, { "3", "HT" + code } }) {
			op("A_SubscribeV", "create", "room", room, "saleOpporOid", opp, "type", voucher[0]);
			op("A_SubscribeV", "changePaymentMode", "isUiEvent", "true", "model.oprValueObject.paymentMode", paymentMode);
			op("A_SubscribeV", "generatePaymentPlan", "isUiEvent", "true");
			assertNull(error(op("A_SubscribeV", "save", "model.oprValueObject.voucherID", voucher[1], "model.oprValueObject.shouldHandleDate", "2027-06-30")));
			if (received && "2".equals(voucher[0])) {
				op("SaleFinanceCollectMake", "create", "voucherOid", one("select FOID from TSUBSCRIBEV where FVOUCHERID = ?", voucher[1]));
				assertNull(error(op("SaleFinanceCollectMake", "save", "model.oprValueObject.voucherID", "SK" + code)));
			}
		}
		return (String) one("select FOID from TSUBSCRIBEV where FVOUCHERID = ?", "HT" + code);
	}

	private static boolean projectMade;

	/**
	 * For the reports that count a whole project: 锦绣园 (P3CRPRJ, code P3CR), of its own, with stage 一期, rooms 201
	 * (100 m2, 1,100,000, floor price 1,000,000), 202 (90 m2, 990,000, 900,000) and 203 (95 m2, 1,045,000, 950,000) of building C栋, 住宅 of model 三室两厅;
	 * 201 signed by 韩三十 paying at once (一次性付款), its subscription received in full before the contract; 202
	 * signed by 韩三二, come through the channel 安居中介, on a loan (按揭付款: 30% down, 70% 商业贷款 of 招商银行), received on the contract;
	 * 203 unsold; the saler 张销售 in the project's sale group 锦绣园一组, with a budget of 2,500,000 this month. Made once; the tests only read it.
	 */
	private static synchronized void makeProject() throws Throwable {
		if (projectMade) {
			return;
		}
		SalesFixture.admin();
		exec("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FMARKETING, FLEAF, FSTRUID) VALUES ('P3CRPRJ', 3, '_DefaultCompanyOId', 'P3CR', '锦绣园', true, true, 'P3CR')",
				"INSERT INTO TPROJECTAUTHORIZE (FOID, FSTATUS, FCOMPANYOID, FPROJECT) VALUES ('P3CRPA', 3, '_DefaultCompanyOId', 'P3CRPRJ')",
				"INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES ('P3CRPA', 'P30STAFF1')",
				"INSERT INTO TPROJECTSTAGES (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPARENT) VALUES ('P3CRST', 3, '_DefaultCompanyOId', 'P3CRST', '一期', 'P3CRPRJ')",
				"INSERT INTO TPROPERTYTYPE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FHOUSETYPE, FLEAF) VALUES ('P3CRPT', 3, '_DefaultCompanyOId', 'P3CRPT', '住宅', 1, true)",
				"INSERT INTO TROOMMODEL (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT) VALUES ('P3CRRM', 3, '_DefaultCompanyOId', 'P3CRRM', '三室两厅', 'P3CRPRJ')",
				"INSERT INTO TBUILDING (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FPROJECTSTAGES) VALUES ('P3CRB', 3, '_DefaultCompanyOId', 'P3CRB', 'C栋', 'P3CRPRJ', 'P3CRST')",
				"INSERT INTO TROOM (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FBUILDING, FLAYERNO, FUNITNO, FROOMSTATUS, FBUILDAREA, FINNERAREA,"
						+ " FBUILDPRICE, FINNERPRICE, FAMOUNT, FROOMLOWPRICE, FWHETHERSALE, FPROPERTYTYPE, FROOMMODEL) VALUES"
						+ " ('P3CR201', 3, '_DefaultCompanyOId', 'C-201', '201', 'P3CRPRJ', 'P3CRB', 2, 1, 2, 100, 80, 11000, 13750, 1100000, 1000000, true, 'P3CRPT', 'P3CRRM'),"
						+ " ('P3CR202', 3, '_DefaultCompanyOId', 'C-202', '202', 'P3CRPRJ', 'P3CRB', 2, 1, 2, 90, 72, 11000, 13750, 990000, 900000, true, 'P3CRPT', 'P3CRRM'),"
						+ " ('P3CR203', 3, '_DefaultCompanyOId', 'C-203', '203', 'P3CRPRJ', 'P3CRB', 2, 1, 2, 95, 76, 11000, 13750, 1045000, 950000, true, 'P3CRPT', 'P3CRRM')",
				"INSERT INTO TSALECHANNEL (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FCHANNELTYPE) VALUES ('P3CRQD', 3, '_DefaultCompanyOId', 'P3CRQD', '安居中介', 1)",
				"INSERT INTO TMONEYNAME (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FINEXPENSETYPE, FINEXPENSEPROPERTY) VALUES ('P3CRMN', 3, '_DefaultCompanyOId', 'P3CRSD', '商业贷款', 2, 2)",
				"INSERT INTO TBANK (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('P3CRBK', 3, '_DefaultCompanyOId', 'P3CRBK', '招商银行')",
				"INSERT INTO TPAYMENTMODE (FOID, FSTATUS, FCOMPANYOID, FNAME, FPROJECT, FTYPE, FENABLE, FVOUCHERID, FLOANBANK) VALUES"
						+ " ('P3CRPM1', 3, '_DefaultCompanyOId', '一次性付款', 'P3CRPRJ', 1, true, 'P3CRFS1', null), ('P3CRPM2', 3, '_DefaultCompanyOId', '按揭付款', 'P3CRPRJ', 2, true, 'P3CRFS2', 'P3CRBK')",
				"INSERT INTO TPAYMENTMODELINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FINDEX, FMONEYNAME, FRATE, FMONEY, FDAYS, FPERIODS, FPAYMENTDATEBENCHMARK) VALUES"
						+ " ('P3CRPML1', 3, '_DefaultCompanyOId', 'P3CRPM1', 1, 'P30MN1', 100, 0, 7, 1, 1), ('P3CRPML2', 3, '_DefaultCompanyOId', 'P3CRPM2', 1, 'P30MN3', 30, 0, 7, 1, 1),"
						+ " ('P3CRPML3', 3, '_DefaultCompanyOId', 'P3CRPM2', 2, 'P3CRMN', 70, 0, 30, 1, 1)");
		for (String screen : new String[] { "SaleOpporunity", "A_SubscribeV" }) { // opened anew, as the menu does: a screen keeps the lists of projects
			org.evlaren.start.WebSupport.get(SalesFixture.admin(), "/activity?activityCode=" + screen); // and payment modes it first read
		}
		String[][] buyers = { { "201", "韩三十", "P3CRPM1" }, { "202", "韩三二", "P3CRPM2" } };
		for (String[] buyer : buyers) {
			String opp = SalesFixture.saleOpportunity("KHC" + buyer[0], buyer[1], "13900030" + buyer[0], "model.oprValueObject.project", "P3CRPRJ");
			if (buyer == buyers[1]) { // come through the channel, chosen in the opportunity's prompt
				op("SaleOpporunity", "modify", "oid", opp, "nodeCode", "BFPID000000LFY0001$SaleOpporunity");
				SalesFixture.type("SaleOpporunity", "saleChannel", "SaleChannel", "code", "P3CRQD");
				assertNull(error(op("SaleOpporunity", "save", "nodeCode", "BFPID000000LFY0001$SaleOpporunity")));
			}
			sign("P3CR" + buyer[0], opp, "C" + buyer[0], buyer[2], buyer == buyers[0]);
		}
		op("SaleFinanceCollectMake", "create", "voucherOid", one("select FOID from TSUBSCRIBEV where FVOUCHERID = 'HTC202'"));
		assertNull(error(op("SaleFinanceCollectMake", "save", "model.oprValueObject.voucherID", "SKC202")));
		exec("INSERT INTO TSALEGROUP (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FPUBLICGROUP) VALUES ('P3CRSG', 3, '_DefaultCompanyOId', 'P3CRSG', '锦绣园一组', 'P3CRPRJ', false)",
				"INSERT INTO TSALEGROUPMEMBERLINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FPROJECTSTAFF, FNAME, FINGROUP, FGROUPDATAAUTH) VALUES ('P3CRSGM', 3, '_DefaultCompanyOId', 'P3CRSG', 'P30STAFF1', '张销售', true, 0)",
				"INSERT INTO TPROJECTSALESBUDGET (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FYEAR, FMONTH) VALUES ('P3CRSB', 3, '_DefaultCompanyOId', 'P3CRPRJ', " + YEAR + ", " + MONTH + ")",
				"INSERT INTO TPROJECTSALESBUDGETLINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FSTAFF, FSALESAMOUNT) VALUES ('P3CRSBL', 3, '_DefaultCompanyOId', 'P3CRSB', 'P30STAFF1', 2500000)");
		projectMade = true;
	}

	private static final String YEAR = String.valueOf(java.time.LocalDate.now().getYear()), MONTH = String.format("%02d", java.time.LocalDate.now().getMonthValue()),
			TODAY = java.time.LocalDate.now().toString(), FIRST = java.time.LocalDate.now().withDayOfMonth(1).toString();

	private static final Object[] PROJECT = { "company", "_DefaultCompanyOId", "project", "P3CRPRJ" };

	private static Object[] project(Object... more) throws Throwable {
		makeProject();
		List<Object> conditions = new ArrayList<Object>(java.util.Arrays.asList(PROJECT));
		conditions.addAll(java.util.Arrays.asList(more));
		return conditions.toArray();
	}

	/**
	 * Baohua's project reports on 锦绣园: rooms sold/unsold per building and stage, the collection schedule and the
	 * finance book per room (receipts of the subscription counted for its contract), the loan contract's follow-up
	 * dates, the stage's sale situation.
	 */
	@Test
	public void baohuasProjectReportsCountItsRooms() throws Throwable {
		assertEquals("一期 C栋 2 0 1 3 190 95 2090000 1045000 3135000|一期 合计 2 0 1 3 190 95 2090000 1045000 3135000|一期总合计 总合计 2 0 1 3 190 95 2090000 1045000 3135000",
				values(report("BaohuaCalculateDetailReport", project()), "fname buildingName saleNum subNum unsoldNum allNum saleArea unsoldArea saleAmount unsoldAmount allAmount"));
		assertEquals("C-201 三室两厅 1100000 韩三十 是 一次性付款 - - 1100000 1100000|C-202 三室两厅 990000 韩三二 是 按揭付款 招商银行 693000 297000 297000", values(report("BaohuaCollectionScheduleReport",
				project()), "roomCode modelName saleRoomAmount saleOpporunityDesc isSign paymentName bankName loanAmount skMoney roomMoney1"));
		assertEquals("签约 C-201 韩三十 1100000 1100000 0|签约 C-202 韩三二 990000 297000 693000|未售 C-203  0 0 0", values(report("BaohuaFinanceBookReport", project()),
				"saleStatus roomCode customerName saleRoomAmount allPayAmount notPayAmount"));
		java.time.LocalDate today = java.time.LocalDate.now();
		assertEquals("C-202 韩三二 " + today + " " + today.plusDays(7) + " " + today.plusDays(22), values(report("BaohuaLoanDelayReport", project()),
				"roomCode customerName netSignDate planCheckDate planLoanDate"));
		// the plan-based columns: what the contracts' payment plans (TSALEPAYPLAN) still await, HTC202's 商业贷款 line
		assertEquals("锦绣园 一期 3 1 2 2090000 1397000 0 693000 693000|锦绣园 项目合计 3 1 2 2090000 1397000 0 693000 693000", values(report("BaohuaSaleSituationTotalReport",
				project()), "projectName stagesName allNum unsoldNum saleNum saleAmount allPayAmount roomNotPayAmount loanNotPayAmount notPayAmount"));
		assertEquals("一期 3 2 2090000 1 1045000 1397000 693000 0 693000 693000", values(report("BaohuaSaleInfoTotalReport", project()).subList(0, 1),
				"stagesName roomNum saleNum saleAmount unsoldNum unsoldAmount allPayAmount allSaleNotPayAmount roomNotPayAmount loanNotPayAmount allLoanPlanAmount"));
		assertEquals("锦绣园 2090000 1397000 1397000 0 0 693000 693000", values(report("BaohuaCollectionTotalReport", project()),
				"projectName saleAmount allPay firstPayPay firstPayBalance loanPay loanBalance loanShould"));
	}

	/**
	 * Runcheng's sale schedule per building (sold, unsold, rates), its sale and collection summary per property type, its
	 * sale, collection and agency-fee details per contract on 锦绣园.
	 */
	@Test
	public void runchengsScheduleAndSaleDetailOfAProject() throws Throwable {
		assertEquals("C栋 住宅 3 285 2 190 209 140 69 67 1 95 105 33", values(report("RunchengSaleScheduleReport", project()), "buildingName propertyName"
				+ " totalNum totalArea saleNum saleArea saleAmountW saleSkAmountW saleWskAmountW saleRate unsellNum unsellArea unsellAmountW unsellRate"));
		assertEquals("C-201 韩三十 住宅 三室两厅 一次性付款 1100000 1100000 0|C-202 韩三二 住宅 三室两厅 按揭付款 990000 297000 693000", values(report("RunchengProjectSaleDetailReport",
				project()), "roomCode fsaleOpporunityDesc propertyName modalName paymentMode saleRoomAmount finalSkAmount contractWskAmount"));
		List<Map<String, Object>> housing = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> row : report("RunchengSaleAndCollectionReport", project())) {
			if ("P3CRPT".equals(row.get("propertyType")) && row.get("subNum") != null) {
				housing.add(row);
			}
		}
		assertEquals("住宅 已签定单 2 2090000|住宅 已签合同 2 2090000|住宅 已签合同总回款 2 1397000|住宅 已签合同未回款总额 2 693000", values(housing,
				"termName typeText subNum subAmount"));
		assertEquals("201 韩三十 张销售 1100000 1100000|202 韩三二 张销售 990000 297000", values(report("RunchengAgencyFeeUseReport", project()),
				"roomName fsaleOpporunityDesc salesDesc finalAmount skAmount"));
		assertEquals("签约 C-201 韩三十 - 一次性付款 1100000 1100000 0|签约 C-202 韩三二 安居中介 按揭付款 990000 297000 693000", values(report(
				"RunchengSaleAndCollectionDetailReport", project()), "saleVoucherType roomCode fsaleOpporunityDesc channelName paymentMode allShouldAmount allSkAmount allWskAmount"));
		List<Map<String, Object>> collected = new ArrayList<Map<String, Object>>(); // per customer: 首期, 楼款, 房款合计; and the footer's totals
		for (Map<String, Object> row : report("RunchengCollectionDetailReport", project("begin", FIRST, "end", TODAY))) {
			if (String.valueOf(row.get("value0")).matches("韩三.|制表时间.*")) {
				collected.add(row);
			}
		}
		assertEquals("收款合计:1397000.0000000000元 房款(不含补差款):1397000.0000000000元 代收费:0元", values(collected.subList(0, 1), "value1 value2 value4"));
		assertEquals("韩三十 201 0 1100000 1100000|韩三二 202 297000 0 297000", values(collected.subList(1, 3), "value0 value1 value4 value5 value8"));
	}

	/**
	 * Youhua's reports count a subscription once its receipt (collect type 6) is in, a contract once a receipt on it
	 * (type 7) is: this month's subscriptions and signings per building, the receipts per payment kind and per settlement.
	 */
	@Test
	public void youhuasSalesCountedByTheirReceipts() throws Throwable {
		assertEquals(" C栋 1 110 1 99 140|项目合计  1 110 1 99 140| C栋退房 - 0 - 0 0|项目合计 退房 - 0 - 0 0", values(report("YouhuaBuildingSaleReport",
				project("begin", FIRST, "end", TODAY)), "stagesName buildingName monthSubNum monthSubAmount monthSaleNum monthSaleAmount yearSkAmount"));
		assertEquals("项目合计 住宅 1 110 1 99", values(report("YouhuaStagesSaleReport", project("begin", FIRST, "end", TODAY)).subList(0, 1),
				"stagesName propertyName monthSubNum monthSubAmount monthSaleNum monthSaleAmount"));
		assertEquals(" 住宅 1 100 110 1 99|项目合计  1 100 110 1 99", values(report("YouhuaSaleSituationReport", project("year", YEAR, "month", MONTH)).subList(0, 2),
				"stagesName propertyName monthSubNum monthSubArea monthSubAmount monthSaleNum monthSaleAmount"));
		// the goods value: unsold rooms at their floor price, sold ones (a contract receipt in) at their deal; carried over once paid off
		assertEquals(" 住宅 3 294 1 99 2 195 10000|项目合计  3 294 1 99 2 195 10000", values(report("YouhuaSurplusValueReport", project("year", YEAR, "month", MONTH)),
				"stagesName propertyName allNum allAmount allSaleNum allSaleAmount leftNum leftAmount leftPrice"));
		assertEquals(" 住宅 1 90 99 0|项目合计  1 90 99 0", values(report("YouhuaSaleCarryOverReport", project("year", YEAR, "month", MONTH)),
				"stagesName propertyName allSaleNum allSaleArea allSaleAmount payOffNum"));
		assertEquals("110 30 0 140 79 21", values(report("YouhuaSaleCollectionReport", project("year", YEAR, "month", MONTH)).subList(0, 1),
				"monthOneOff monthFirstPay monthLoan monthAmount oneOffRate loanRate"));
		List<Map<String, Object>> received = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> row : report("YouhuaCollectionDailyReport", project("begin", FIRST, "end", TODAY))) {
			if (row.get("skAmount") != null) {
				received.add(row);
			}
		}
		assertEquals("转账 1397000|净收款总计 1397000|房款 1100000|首付房款 297000|净收款总计 1397000", values(received, "settleName skAmount"));
	}

	/**
	 * Youhua's loan collection: the bank's loan of HTC202 (its 70% 商业贷款 plan line, 693,000) disbursed by a batch loan
	 * on an account of 招商银行 a year ago, received for the contract on the loan date: per stage and bank (the rooms have no stage
	 * of their own, so the one row is the project's), none this month or year, 1 and 693,000 (69 in 10,000s) in all.
	 * The loan is taken back afterwards, so that the other reports keep their figures.
	 */
	@Test
	public void youhuasLoanCollectionOfABatchLoan() throws Throwable {
		makeProject();
		exec("INSERT INTO TBANKACCOUNT (FOID, FSTATUS, FCOMPANYOID, FPARENT, FACCOUNT) VALUES ('P3CRBA', 3, '_DefaultCompanyOId', 'P3CRBK', '6225P3CR')");
		Object plan = one("select p.FOID from TSALEPAYPLAN p join TSUBSCRIBEV c on c.FOID = p.FPARENT where c.FVOUCHERID = 'HTC202' and p.FMONEYNAME = 'P3CRMN'");
		op("BatchLoan", "create");
		op("BatchLoan", "changeSaleContracts", "isUiEvent", "true", "oids", plan);
		assertNull(error(op("BatchLoan", "save", "model.oprValueObject.voucherID", "FKC202", "model.oprValueObject.project", "P3CRPRJ", "model.oprValueObject.loanType", "1", "model.oprValueObject.loanDate", java.time.LocalDate.now().minusYears(1).toString(),
				"model.oprValueObject.balanceMode.oid", "P30BM1", "model.oprValueObject.bankName.oid", "P3CRBK", "model.oprValueObject.bankAccount.oid", "P3CRBA")));
		try {
			assertEquals("项目合计 招商银行 0 0 0 0 1 69", values(report("YouhuaLoanCollectionReport", project("year", YEAR, "month", MONTH)),
					"stagesName bankName monthLoanNum monthLoanAmount yearLoanNum yearLoanAmount allLoanNum allLoanAmount"));
		} finally {
			String lines = "(select l.FOID from TBATCHLOANLINE l join TBATCHLOAN b on b.FOID = l.FPARENT where b.FVOUCHERID = 'FKC202')";
			exec("DELETE FROM TSALEFINANCECOLLECTMAKELINE WHERE FPARENT IN (select FOID from TSALEFINANCECOLLECTMAKE where FSRCVOUCHEROID IN " + lines + ")",
					"DELETE FROM TSALEFINANCECOLLECTMAKE WHERE FSRCVOUCHEROID IN " + lines, "DELETE FROM TCUSTOMERSERVICEFORM WHERE FSRCVOUCHEROID IN " + lines,
					"DELETE FROM TBATCHLOANLINE WHERE FOID IN " + lines, "DELETE FROM TBATCHLOAN WHERE FVOUCHERID = 'FKC202'");
		}
	}

	/**
	 * Youhua's sale and loan collections of 锦绣园 narrowed to its stage 一期, its rooms put in the stage for the while:
	 * the stage's row and the project's total row both count the stage's receipts (no loan received).
	 */
	@Test
	public void youhuasCollectionsOfAStage() throws Throwable {
		makeProject();
		exec("UPDATE TROOM SET FPROJECTSTAGES = 'P3CRST' WHERE FPROJECT = 'P3CRPRJ'");
		try {
			Object[] conditions = project("projectStages", "P3CRST", "year", YEAR, "month", MONTH);
			assertEquals("一期 110 30 140|项目合计 110 30 140", values(report("YouhuaSaleCollectionReport", conditions), "stagesName monthOneOff monthFirstPay monthAmount"));
			assertEquals("一期 -|项目合计 -", values(report("YouhuaLoanCollectionReport", conditions), "stagesName bankName"));
		} finally {
			exec("UPDATE TROOM SET FPROJECTSTAGES = NULL WHERE FPROJECT = 'P3CRPRJ'");
		}
	}

	/**
	 * A batch loan of HTC202's 商业贷款 line (693,000, the form's total) cancelled on its screen: it removes the receipt it made; made valid
	 * again (unCancel, the receipt again) and a refund of 1,000 taken from that receipt's line, its cancel is refused.
	 */
	@Test
	public void batchLoanCancelledUnlessItsReceiptWasRefunded() throws Throwable {
		makeProject();
		exec("INSERT INTO TBANKACCOUNT (FOID, FSTATUS, FCOMPANYOID, FPARENT, FACCOUNT) VALUES ('P3CRBB', 3, '_DefaultCompanyOId', 'P3CRBK', '6225P3CB')");
		String lines = "(select l.FOID from TBATCHLOANLINE l join TBATCHLOAN b on b.FOID = l.FPARENT where b.FVOUCHERID = 'FKC203')";
		String receipts = "select count(*) from TSALEFINANCECOLLECTMAKE where FSRCVOUCHEROID IN " + lines;
		try {
			op("BatchLoan", "create");
			op("BatchLoan", "changeSaleContracts", "isUiEvent", "true", "oids", one("select p.FOID from TSALEPAYPLAN p join TSUBSCRIBEV c on c.FOID = p.FPARENT"
					+ " where c.FVOUCHERID = 'HTC202' and p.FMONEYNAME = 'P3CRMN'"));
			assertNull(error(op("BatchLoan", "save", "model.oprValueObject.voucherID", "FKC203", "model.oprValueObject.project", "P3CRPRJ", "model.oprValueObject.loanType", "1",
					"model.oprValueObject.loanDate", TODAY, "model.oprValueObject.balanceMode.oid", "P30BM1", "model.oprValueObject.bankName.oid", "P3CRBK",
					"model.oprValueObject.bankAccount.oid", "P3CRBB", "model.oprValueObject.loanMoneySUM", "693000")));
			Object loan = one("select FOID from TBATCHLOAN where FVOUCHERID = 'FKC203'");
			assertEquals(1, ((Number) one(receipts)).intValue());
			op("BatchLoan", "find");
			assertNull(error(op("BatchLoan", "cancel", "oid", loan)));
			assertEquals("7 0", one("select FSTATUS from TBATCHLOAN where FOID = ?", loan) + " " + one(receipts));
			assertNull(error(op("BatchLoan", "unCancel", "oid", loan)));
			exec("INSERT INTO TSALEFINANCECOLLECTMAKE (FOID, FSTATUS, FCOMPANYOID, FVOUCHERID) VALUES ('P3CRTK', 3, '_DefaultCompanyOId', 'TKC203')",
					"INSERT INTO TSALEFINANCECOLLECTMAKELINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FAMOUNT, FLINETYPE, FAUTOMATICWRITEGENERATED, FSRCVOUCHERLINEOID)"
							+ " select 'P3CRTKL', 3, '_DefaultCompanyOId', 'P3CRTK', -1000, 2, false, l.FOID from TSALEFINANCECOLLECTMAKELINE l"
							+ " join TSALEFINANCECOLLECTMAKE p on p.FOID = l.FPARENT where p.FSRCVOUCHEROID IN " + lines);
			assertEquals("【FKC203】放款单生成的财务收款单已发生财务操作此放款单不可修改,删除或作废，请核实！", error(op("BatchLoan", "cancel", "oid", loan)));
			assertEquals("3 1", one("select FSTATUS from TBATCHLOAN where FOID = ?", loan) + " " + one(receipts));
		} finally {
			exec("DELETE FROM TSALEFINANCECOLLECTMAKELINE WHERE FPARENT = 'P3CRTK' OR FPARENT IN (select FOID from TSALEFINANCECOLLECTMAKE where FSRCVOUCHEROID IN " + lines + ")",
					"DELETE FROM TSALEFINANCECOLLECTMAKE WHERE FOID = 'P3CRTK' OR FSRCVOUCHEROID IN " + lines, "DELETE FROM TCUSTOMERSERVICEFORM WHERE FSRCVOUCHEROID IN " + lines,
					"DELETE FROM TBATCHLOANLINE WHERE FOID IN " + lines, "DELETE FROM TBATCHLOAN WHERE FVOUCHERID = 'FKC203'");
		}
	}

	/** Tietou's sale situation (natural and channel customers), each saler's totals and the month's sale report of 锦绣园. */
	@Test
	public void tietousSalesOfAProject() throws Throwable {
		assertEquals("锦绣园 2 190 2090000 1 1", values(report("TietouSaleSituationReport", project()), "projectName allNum allArea allSaleAmount natrueNum channelNum"));
		assertEquals("张销售 2 2090000 2 2090000 1397000", values(report("TietouSaleTotalReport", project("begindate", FIRST, "enddate", TODAY)),
				"saleName subNum subAmount saleNum saleAmount backAmount"));
		assertEquals(" 住宅 3 2 2 209 2 209 140|项目合计  3 2 2 209 2 209 140", values(report("TietouMonthSaleReport", project("year", YEAR, "month", MONTH)),
				"stagesName propertyName totalNum phoneCall monthSubNum monthSubRealAmount monthSaleNum monthSaleRealAmount monthAmount"));
	}

	/**
	 * Tietou's saler totals of 锦绣园 with a subscription plan of 4,180,000 in the saler's budget line (its FSALESAREA, given
	 * for the test): the plan shown in ten-thousands (418), the subscriptions of 2,090,000 half of it.
	 */
	@Test
	public void tietousSalerTotalsShowTheSubscriptionPlanInTenThousands() throws Throwable {
		Object[] conditions = project("begindate", FIRST, "enddate", TODAY);
		exec("UPDATE TPROJECTSALESBUDGETLINE SET FSALESAREA = 4180000 WHERE FOID = 'P3CRSBL'");
		try {
			assertEquals("张销售 418 2090000 50", values(report("TietouSaleTotalReport", conditions), "saleName planSubAmount subAmount subRate"));
		} finally {
			exec("UPDATE TPROJECTSALESBUDGETLINE SET FSALESAREA = NULL WHERE FOID = 'P3CRSBL'");
		}
	}

	/** Shudao's weekly reports, the salers' ranking, the channels' signings, the salers' day and the team's month of 锦绣园. */
	@Test
	public void shudaosWeeklyReportsAndSalersRanking() throws Throwable {
		assertEquals("一期 住宅 2 2090000 2 2090000 297000 1100000 1397000|项目合计  2 2090000 2 2090000 297000 1100000 1397000", values(report("ShudaoSaleWeeklyReport",
				project("begindate", FIRST, "enddate", TODAY)), "stagesName propertyName subNum subAmount saleNum saleAmount sfAmount fkAmount skAmount"));
		assertEquals("张销售 2 2 2090000 2 2090000 1397000", values(report("ShudaoSalerRankingReport", project("begindate", FIRST, "enddate", TODAY)),
				"saleName callNum rgNum rgAmount qyNum qyAmount skAmount"));
		assertEquals("锦绣园 安居中介 1 1 99 1 99 30", values(report("ShudaoChannelSignTotalReport", project("begindate", FIRST, "enddate", TODAY)),
				"projectName channelName visitNum rgNum rgAmount qyNum qyAmount skAmount"));
		assertEquals("张销售 2 1 1 2 209", values(report("ShudaoSaleSituationReport", project("begindate", TODAY)),
				"saleName allSubDayNum natureSubDayNum channelSubDayNum allSubMonthNum allSaleMonthAmount"));
		List<Map<String, Object>> ranked = new ArrayList<Map<String, Object>>(); // the company's ranking: every project of the period is in it
		for (Map<String, Object> row : report("ShudaoSaleRankingReport", "company", "_DefaultCompanyOId", "begindate", FIRST, "enddate", TODAY, "orderType", "1")) {
			if ("锦绣园".equals(row.get("col1"))) {
				ranked.add(row);
			}
		}
		assertEquals("锦绣园 2 190 209 2 190 209 140", values(ranked, "col1 col3 col4 col5 col6 col7 col8 col9"));
		List<Map<String, Object>> team = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> row : report("ShudaoTaskCheckReport", project("year", YEAR, "month", MONTH))) {
			if ("团队目标".equals(row.get("col0")) && String.valueOf(row.get("col1")).matches("认购|签约|回款")) {
				team.add(row);
			}
		}
		assertEquals("认购 2 209|签约 2 209|回款  140", values(team, "col1 col3 col4"));
		List<Map<String, Object>> salers = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> row : report("ShudaoTaskCheckReport", project("year", YEAR, "month", MONTH))) {
			if ("张销售".equals(row.get("col1"))) {
				salers.add(row);
			}
		}
		assertEquals(MONTH + "月定购考核 张销售 2 住宅 2 209 250 2 209 0", values(salers, "col0 col1 col2 col3 col4 col5 col6 col7 col8")); // the saler of the group: budget 250万
		assertEquals("锦绣园 2 209 2 209", values(report("ShudaoSaleWeeklyForComReport", project("begindate", TODAY)),
				"projectName weekSubNum weekSubAmount weekSaleNum weekSaleAmount"));
		List<Map<String, Object>> weekly = report("ShudaoProjectSaleWeeklyReport", project("begindate", TODAY));
		assertEquals("认购情况(万元) 2 209 2 209|签约情况(万元) 2 209 2 209|回款情况(万元) 140 / 140 /", values(java.util.Arrays.asList(weekly.get(3), weekly.get(5), weekly.get(7)),
				"col1 col2 col3 col4 col5"));
		assertEquals("自然 1|自渠 1", values(weekly.subList(13, 15), "col1 col3"));
		assertEquals("锦绣园 2 3 67 140", values(report("ShudaoSaleWeeklyForLeaderReport", project("begindate", TODAY)),
				"projectName weekSaleDwelling pushDwelling saleDwellingRate weekSkAmount"));
	}

	/**
	 * Tietou's and Shudao's commission reports over a saler's, a leader's and an assistant's commission calculation of
	 * 锦绣园 (their lines as the calculation screen leaves them, inserted: 1%, 0.5% and 0.2% of HTC201's 1,100,000, due on payoff; the leader and the
	 * assistant staff of their own with firm positions) and the channel's
	 * external one (1% of HTC202 and a reward of 1000): per contract, per person (the assistant a staff of his firm
	 * position, with a team reward of 800) or channel, paid.
	 */
	@Test
	public void commissionReportsOfInternalAndExternalCalculations() throws Throwable {
		Object[] month = project("year", YEAR, "month", MONTH);
		exec("INSERT INTO TFIRMPOSITION (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FFULLNAME) VALUES ('P3CRFP', 3, '_DefaultCompanyOId', 'P3CRFP', '销售专员', '销售部\\销售专员'),"
				+ " ('P3CRFL', 3, '_DefaultCompanyOId', 'P3CRFL', '销售经理', '销售部\\销售经理')",
				"INSERT INTO TSYSCORESTAFF (TOID, TSTATUS, TCOMPANYOID, TCODE, TNAME, FFIRMPOSITION) VALUES"
						+ " ('P3CRSTF', 3, '_DefaultCompanyOId', 'P3CR05', '王助理', 'P3CRFP'), ('P3CRLDR', 3, '_DefaultCompanyOId', 'P3CR02', '赵经理', 'P3CRFL')");
		// the salers' calculation through its screen: a plan of the project for 住宅, 1% of the room amount once paid off, given out in full
		exec("INSERT INTO TINTERNALCOMMISSIONPLAN (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FCOMMISSIONPOSITION, FCOMMISSIONCONDITION, FVALIDBEGINYEAR, FVALIDBEGINMONTH,"
				+ " FVALIDENDYEAR, FVALIDENDMONTH, FVOUCHERID) VALUES ('P3CRFA', 3, '_DefaultCompanyOId', 'P3CRPRJ', 1, 1, " + YEAR + ", 1, " + YEAR + ", 12, 'P3CRFA')",
				"INSERT INTO TPLANRULE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FPROPERTYTYPE, FCOMMISSIONRULETYPE, FCOMMISSIONCALCULATETYPE, FCOMMISSIONVALUE,"
						+ " FINTERNALSETTLEBASETYPE, FRULENAME) VALUES ('P3CRGZ', 3, '_DefaultCompanyOId', 'P3CRFA', 1, 1, 1, 1, 2, '住宅一个点')",
				"INSERT INTO TCONTROLSTORERULE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FCOMMISSIONCONDITION, FCONTROLNAME, FCONTROLPROPORTION)"
						+ " VALUES ('P3CRKZ', 3, '_DefaultCompanyOId', 'P3CRFA', 2, '全款到账', 100)");
		op("InternalCommissionCalc", "create");
		SalesFixture.select("InternalCommissionCalc", "project", "Project", "P3CRPRJ");
		op("InternalCommissionCalc", "internalCommissionCalcLine_cal", "model.oprValueObject.commissionPosition", "1", "model.oprValueObject.calcEndDate", TODAY);
		assertNull(error(op("InternalCommissionCalc", "save", "model.oprValueObject.voucherID", "P3CRJS1")));
		assertEquals("[张销售, 1100000, 11000, 11000, 11000]", SalesFixture.row("select l.FCOMMISSIONPERSON, CAST(l.FINTERNALSETTLEBASE AS INT), CAST(d.FSHOULDCOMMISSIONVALUE AS INT),"
				+ " CAST(t.FPAYOFFTOTAL AS INT), CAST(t.FCOMMISSIONTOTAL AS INT) from TINTERNALCOMMISSIONCALC c join TINTERNALCOMMISSIONCALCLINE l on l.FPARENT = c.FOID"
				+ " join TINTERNALCOMMISSIONCALCDETAILLINE d on d.FPARENT = c.FOID join TINTERNALCOMMISSIONCALCTOTALLINE t on t.FPARENT = c.FOID where c.FVOUCHERID = 'P3CRJS1'").toString());
		for (String[] calc : new String[][] { { "2", "赵经理", "5500" }, { "5", "王助理", "2200" } }) {
			String js = "P3CRJS" + calc[0];
			exec("INSERT INTO TINTERNALCOMMISSIONCALC (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FCOMMISSIONPOSITION, FCALCENDDATE, FVOUCHERID, FVOUCHERDATE)"
					+ " VALUES ('" + js + "', 3, '_DefaultCompanyOId', 'P3CRPRJ', " + calc[0] + ", CURRENT_DATE, '" + js + "', CURRENT_DATE)",
					"INSERT INTO TINTERNALCOMMISSIONCALCLINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FCONTRACTOID, FCOMMISSIONPERSON, FCOMMISSIONPOSITION, FCOMMISSIONVALUE,"
							+ " FINTERNALSETTLEBASE, FSHOULDCOMMISSIONVALUE, FID, FRULEOID) SELECT '" + js + "L', 3, '_DefaultCompanyOId', '" + js + "', FOID, '" + calc[1] + "', "
							+ calc[0] + ", " + Integer.parseInt(calc[2]) / 11000.0 + ", 1100000, " + calc[2] + ", 1, 'P3CRGZ' FROM TSUBSCRIBEV WHERE FVOUCHERID = 'HTC201'",
					"INSERT INTO TINTERNALCOMMISSIONCALCDETAILLINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FCOMMISSIONOID, FCOMMISSIONPERSON, FCOMMISSIONCONDITION,"
							+ " FSHOULDCOMMISSIONVALUE) VALUES ('" + js + "D', 3, '_DefaultCompanyOId', '" + js + "', '" + js + "L', '" + calc[1] + "', 2, " + calc[2] + ")",
					"INSERT INTO TINTERNALCOMMISSIONCALCTOTALLINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FCOMMISSIONPERSON, FPAYOFFTOTAL, FDELIVERSHOUSESTOTAL,"
							+ " FYEARSALESCOMPLETETOTAL, FSHOULDTOTAL, FCOMMISSIONTOTAL) VALUES ('" + js + "T', 3, '_DefaultCompanyOId', '" + js + "', '" + calc[1] + "', "
							+ calc[2] + ", 0, 0, " + calc[2] + ", " + calc[2] + ")");
		}
		// the channel's calculation through its screen (position 4, the introducer 安居中介): 1% of the room amount once signed, and a reward of 1,000
		exec("UPDATE TSALEOPPORUNITY SET FINTRODUCER = '安居中介' WHERE FOID = (SELECT FSALEOPPORUNITY FROM TSUBSCRIBEV WHERE FVOUCHERID = 'HTC202')",
				"INSERT INTO TEXTERNALCOMMISSIONPLAN (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FCOMMISSIONPOSITION, FCOMMISSIONCONDITION, FSALECHANNEL, FVALIDBEGINYEAR,"
						+ " FVALIDBEGINMONTH, FVALIDENDYEAR, FVALIDENDMONTH, FVOUCHERID) VALUES ('P3CRWFA', 3, '_DefaultCompanyOId', 'P3CRPRJ', 4, 3, 'P3CRQD', " + YEAR + ", 1, "
						+ YEAR + ", 12, 'P3CRWFA')",
				"INSERT INTO TEXTERNALPLANRULE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FPROPERTYTYPE, FSALECHANNEL, FCOMMISSIONRULETYPE, FCOMMISSIONCALCULATETYPE, FCOMMISSIONVALUE,"
						+ " FEXTERNALSETTLEBASETYPE) VALUES ('P3CRWGZ', 3, '_DefaultCompanyOId', 'P3CRWFA', 1, 'P3CRQD', 1, 1, 1, 2)",
				"INSERT INTO TEXTERNALREWARDPLAN (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FCOMMISSIONPOSITION, FCOMMISSIONCONDITION, FSALECHANNEL, FRESULTCALCDATE, FVALIDBEGINDATE,"
						+ " FVALIDENDDATE, FVOUCHERID) VALUES ('P3CRWJF', 3, '_DefaultCompanyOId', 'P3CRPRJ', 4, 3, 'P3CRQD', 1, '" + FIRST + "', '" + TODAY + "', 'P3CRWJF')",
				"INSERT INTO TEXTERNALREWARDPLANRULE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FPROPERTYTYPE, FSALECHANNEL, FCOMMISSIONRULETYPE, FREWARDCALCULATETYPE, FREWARDVALUE,"
						+ " FEXTERNALSETTLEBASETYPE) VALUES ('P3CRWJG', 3, '_DefaultCompanyOId', 'P3CRWJF', 1, 'P3CRQD', 1, 2, 1000, 1)");
		op("ExternalCommissionCalc", "create");
		SalesFixture.select("ExternalCommissionCalc", "project", "Project", "P3CRPRJ");
		op("ExternalCommissionCalc", "externalCommissionCalcLine_cal", "model.oprValueObject.commissionPosition", "4", "model.oprValueObject.calcEndDate", TODAY,
				"model.oprValueObject.doCalcReward", "true");
		assertNull(error(op("ExternalCommissionCalc", "save", "model.oprValueObject.voucherID", "P3CRWJ")));
		assertEquals("C-202 韩三二 13900030202 安居中介 990000 297000 9900 1000", values(report("TietouExternalCommissionDetailReport", project("begindate", FIRST,
				"enddate", TODAY, "position", "4")), "roomCode fsaleOpporunityDesc GYR_SJ channelName saleRoomAmount firstPay fSHOULDCOMMISSIONVALUE fSHOULDREWARDVALUE"));
		assertEquals("安居中介 1 990000 9900 1000", values(report("TietouExternalCommissionTotalReport", project("begindate", FIRST, "enddate", TODAY)),
				"commissionPerson saleNum saleRoomAmount shouldValue shouldReward"));
		assertEquals("王助理 韩三十 C-201 2200 2200|王助理 小计  2200 2200", values(report("ShudaoCommissionAssiDetailReport", month),
				"commissionPerson saleOpporunityDesc roomCode shouldCommissionValue thisPayAmount"));
		exec("INSERT INTO TINTERNALCOMMISSIONCALCREWARDLINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FREWARDPERSON, FREWARDAMOUNT, FREWARDCONTENT, FINSPIREREWARDTYPE)"
				+ " VALUES ('P3CRJL', 3, '_DefaultCompanyOId', 'P3CRJS5', 'P3CRSTF', 800, '月度团队激励', 2)");
		assertEquals("王助理 销售部\\销售专员 营销管理团队激励 800 月度团队激励", values(report("TietouRewardCommissionDetailReport", project("year", YEAR, "month", MONTH,
				"endyear", YEAR, "endmonth", MONTH)), "rewardPerson fFULLNAME inspireRewardTypeName fREWARDAMOUNT fREWARDCONTENT"));
		assertEquals("王助理 营销管理团队激励 100.00% 800", values(report("ShudaoSaleRewardReport", month), "ryName rewardType rewardRate rewardAmount"));
		assertEquals("王助理 销售部\\销售专员 1100000 2200 2200 800 3000", values(report("TietouCommissionAssistantTotalReport", project("year", YEAR, "month", MONTH,
				"endyear", YEAR, "endmonth", MONTH)), "salesName gwName saleRoomAmount shouldCommissionValue payOffAmount rewardAmount allMonthAmount"));
		assertEquals("张销售 1100000 11000 11000 11000", values(report("TietouInternalCommissionTotalReport", project("begindate", FIRST, "enddate", TODAY)),
				"commissionPerson settleBase shouldValue payoffShould payoffSettled"));
		// the leaders' totals: the project's signings (2,090,000) and paid-off contracts (1,100,000) of the period beside each leader's commission
		assertEquals("赵经理 销售部\\销售经理 2090000 1100000 5500 5500", values(report("TietouCommissionLeaderTotalReport", project("year", YEAR, "month", MONTH,
				"endyear", YEAR, "endmonth", MONTH)), "salesName gwName saleRoomAmount salePayOffAmount shouldCommissionValue allMonthAmount"));
		assertEquals("赵经理 销售部\\销售经理 2090000 1100000 0", values(report("TietouLeaderEndYearCommissionReport", project("year", YEAR)),
				"salesName gwName saleRoomAmount salePayOffAmount yearSalesCompleteAmount"));
		assertEquals("赵经理 C-201 张销售 1100000 5500 5500", values(report("TietouCommissionLeaderDetailReport", month),
				"fCOMMISSIONPERSON roomCode salesName fsaleRoomAmount fSHOULDCOMMISSIONVALUE settleAmount"));
		assertEquals("赵经理 韩三十 5500 5500|赵经理 小计 5500 5500", values(report("ShudaoLeaderCommissionDetailReport", month),
				"commissionPerson saleOpporunityDesc shouldCommissionValue thisPayAmount"));
		assertEquals("赵经理 张销售 5500 5500", values(report("TietouLeaderCommissionSituationReport", project("year", YEAR, "month", MONTH, "endyear", YEAR,
				"endmonth", MONTH)), "fCOMMISSIONPERSON salesName fSHOULDCOMMISSIONVALUE leaderPayOffAmount"));
		assertEquals("C-201 韩三十 张销售 1100000 1100000 11000 11000 11000", values(report("TietouCommissionSalerDetailReport", project()),
				"roomCode fsaleOpporunityDesc salesName fsaleRoomAmount skAmount fSHOULDCOMMISSIONVALUE payOffAmount settleAmount"));
		assertEquals("张销售 1100000 11000 11000 11000", values(report("TietouCommissionSalerTotalReport", project("year", YEAR, "month", MONTH, "endyear", YEAR,
				"endmonth", MONTH)), "salesName saleRoomAmount shouldCommissionValue payOffAmount allMonthAmount"));
		assertEquals("张销售 韩三十 C-201 一次性付款 11000 11000|张销售 小计   11000 11000", values(report("ShudaoSaleCommissionDetailReport", month),
				"commissionPerson saleOpporunityDesc roomCode paymentModeName shouldCommissionValue thisPayAmount"));
		assertEquals("张销售 置业顾问 11000 11000 0|王助理 - 2200 2200 0|赵经理 - 5500 5500 0", values(report("ShudaoCommissionPayReport", month), "commissionPerson gwName shouldCommissionValue thisPayAmount notPayAmount"));
		List<Map<String, Object>> total = new ArrayList<Map<String, Object>>(); // the salers' part, then the team's, each with its 合计
		for (Map<String, Object> row : report("ShudaoCommissionTotalReport", month)) {
			if (String.valueOf(row.get("commissionPerson")).matches("张销售|王助理|赵经理|合计")) {
				total.add(row);
			}
		}
		assertEquals("张销售 1100000 11000 11000|合计 1100000 11000 11000|王助理 1100000 2200 2200|赵经理 1100000 5500 5500|合计  7700 7700", values(total, "commissionPerson col1 col3 col4"));
		assertEquals("张销售 韩三十 C-201 11000 11000|张销售 小计  11000 11000", values(report("ShudaoSalerCommissionDetailReport", month),
				"commissionPerson saleOpporunityDesc roomCode shouldCommissionValue thisPayAmount"));
		assertEquals("C-201 韩三十 张销售 1100000 1100000 1 11000 11000", values(report("TietouSalerCommissionSituationReport", project("year", YEAR, "month", MONTH, "endyear",
				YEAR, "endmonth", MONTH)), "roomCode fsaleOpporunityDesc salesName fSaleRoomAmount fINTERNALSETTLEBASE fCOMMISSIONVALUE fSHOULDCOMMISSIONVALUE payOffAmount"));
	}

	/**
	 * Baohua's deal list: the contract's row with its stage, room, amounts due and received, before and after a receipt.
	 */
	@Test
	public void baohuasDealListAndReceipts() throws Throwable {
		String contract = contract("B8C", "7801", "卫十八");
		String columns = "validStatus customerName stagesName roomCode saleRoomAmount paymentName allSkAmount allWskAmount";
		assertEquals("有效 卫十八 B8C期 B8C-201 1100000 一次性付款 - 1100000",
				values(report("BaohuaDealListDetailReport", "company", "_DefaultCompanyOId", "project", "P30PRJ", "customerName", "卫十八"), columns));
		// the building's totals: sold 1 of its 4 rooms; the project's collection: 1,100,000 sold, nothing received
		assertEquals("合计 1 100 1100000 0 1100000 3 280 2890000 4 3990000", values(report("BaohuaCalculateTotalReport", "company", "_DefaultCompanyOId",
				"project", "P30PRJ", "building", "B8C"), "fname saleNum saleBuildArea saleRoomAmount skAmount notPayAmount unsoldNum unsoldArea unsoldAmount allNum allAmount"));
		// loans per bank: a commercial loan of 600000 in the contract's plan (its plan lines are rows of TSALEPAYPLAN, as in MortgageLoanTest)
		String opp = (String) one("select FSALEOPPORUNITY from TSUBSCRIBEV where FOID = ?", contract);
		exec("INSERT INTO TBANK (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FREMARK) VALUES ('P30BK78', 3, '_DefaultCompanyOId', 'JH78', '建行城东支行', '建设银行')",
				"INSERT INTO TBANKACCOUNT (FOID, FSTATUS, FCOMPANYOID, FPARENT, FACCOUNT, FREMARK) VALUES ('P30BA78', 3, '_DefaultCompanyOId', 'P30BK78', '6227', '阳光花园按揭')",
				"INSERT INTO TMONEYNAME (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FINEXPENSETYPE, FINEXPENSEPROPERTY) VALUES ('P30MN78', 3, '_DefaultCompanyOId', 'SD78', '商贷', 2, 2)",
				"INSERT INTO TSALEPAYPLAN (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FROOM, FSALEOPPORUNITY, FMONEYNAME, FAMOUNT, FBANK) VALUES"
						+ " ('P30SPP78', 3, '_DefaultCompanyOId', 'P30PRJ', 'B8C201', '" + opp + "', 'P30MN78', 600000, 'P30BK78')");
		assertEquals("建设银行 建行城东支行 1 600000 1 600000 100.00 % 100.00 %", values(report("BaohuaLoanInfoTotalReport", "company", "_DefaultCompanyOId",
				"project", "P30PRJ", "building", "B8C"), "headBankName bankName loanNum loanAmount wbdkNum wbdkAmount numRate amountRate"));
		op("SaleFinanceCollectMake", "create", "voucherOid", contract);
		assertNull(error(op("SaleFinanceCollectMake", "save", "model.oprValueObject.voucherID", "SK7801")));
		assertEquals("有效 卫十八 B8C期 B8C-201 1100000 一次性付款 1100000 0",
				values(report("BaohuaDealListDetailReport", "company", "_DefaultCompanyOId", "project", "P30PRJ", "customerName", "卫十八"), columns));
	}

	/** Runcheng's delivery check: the contract's areas (build, inner, shared), prices and what is still to be received. */
	@Test
	public void runchengsDeliveryCheckOfAContract() throws Throwable {
		contract("B8D", "7802", "卫十九");
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> row : report("RunchengDeliverHouseCheckReport", "company", "_DefaultCompanyOId", "project", "P30PRJ", "roomName", "201")) {
			if ("HT7802".equals(row.get("fVoucherId"))) {
				rows.add(row);
			}
		}
		assertEquals("阳光花园 201 卫十九 100 80 20 0 一次性付款 11000 13750 1100000 1100000", values(rows, "projectName roomName fsaleOpporunityDesc"
				+ " saleBuildArea saleInnerArea saleApportionArea fbuildAreaDiff paymentModeName saleBuildPrice saleInnerPrice saleRoomAmount wskAmount"));
	}

	/**
	 * Xiongmao's customer and signing details of 锦绣园: per contract its buyer, saler and channel; its amounts received and the plan's lines; and
	 * the subscriptions not signed (of 阳光花园's building B8X).
	 */
	@Test
	public void xiongmaosCustomerAndSignDetails() throws Throwable {
		assertEquals("201 韩三十 签约 张销售 -|202 韩三二 签约 张销售 安居中介", values(report("XiongmaoCustomerDetailReport", project()), "roomName customerName voucherType saler channelName"));
		List<Map<String, Object>> signed = report("XiongmaoSignDetailReport", project());
		assertEquals("C-201 韩三十 一次性付款 1100000 1100000 0 0 1100000 0|C-202 韩三二 按揭付款 990000 297000 693000 693000 297000 693000", values(signed,
				"roomCode saleOpporunityDesc paymentName saleRoomAmount houseAmount wskAmount loanAmount planAmount1 planAmount2"));
		assertEquals("招商银行 " + java.time.LocalDate.now().plusDays(30), values(signed.subList(1, 2), "bankName planDate2"));
		SalesFixture.building("B8X"); // a subscription, not signed, on a room of a building of its own
		exec("INSERT INTO TROOMMODEL (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('P3CRRMX', 3, '_DefaultCompanyOId', 'P3CRRMX', '两室一厅')",
				"UPDATE TROOM SET FROOMMODEL = 'P3CRRMX' WHERE FBUILDING = 'B8X'");
		op("A_SubscribeV", "create", "room", "B8X201", "saleOpporOid", SalesFixture.saleOpportunity("KH7803", "卫二十", "13900007803"), "type", "2");
		op("A_SubscribeV", "changePaymentMode", "isUiEvent", "true", "model.oprValueObject.paymentMode", "P30PM1");
		op("A_SubscribeV", "generatePaymentPlan", "isUiEvent", "true");
		assertNull(error(op("A_SubscribeV", "save", "model.oprValueObject.voucherID", "RG7803", "model.oprValueObject.shouldHandleDate", "2027-06-30")));
		assertEquals("B8X-201 两室一厅 卫二十 一次性付款 1100000 - 张销售", values(report("XiongmaoSubNotSignDetailReport", "company", "_DefaultCompanyOId", "project", "P30PRJ",
				"building", "B8X"), "roomCode modelName saleOpporunityDesc paymentName saleRoomAmount depositAmount saler"));
	}

	/**
	 * Junrui's loan detail of 锦绣园: the loan contract with its bank and loan amount; its channel team's salers: 孙渠道 of a sale group of 阳光花园
	 * named like 渠道, a union saler of contract HT7804's opportunity (B8Y-201, 100 m2, 1,100,000), counted its signing, and of an enquiry's and a visit's
	 * opportunity (obtained by the follow types the report names by id), counted as an ask and a visit.
	 */
	@Test
	public void junruisLoanDetailAndChannelSalers() throws Throwable {
		assertEquals("韩三二 202 90 990000 693000 招商银行", values(report("JunruiLoanInfoDetailReport", project()), "customerName roomName buildArea saleRoomAmount loanAmount bankName"));
		contract("B8Y", "7804", "卫廿一");
		exec("INSERT INTO TSYSCORESTAFF (TOID, TSTATUS, TCOMPANYOID, TCODE, TNAME) VALUES ('P3CRQDS', 3, '_DefaultCompanyOId', 'P3CR06', '孙渠道')",
				"INSERT INTO TSALEGROUP (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FPUBLICGROUP) VALUES ('P3CRQDZ', 3, '_DefaultCompanyOId', 'P3CRQDZ', '渠道一组', 'P30PRJ', false)",
				"INSERT INTO TSALEGROUPMEMBERLINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FPROJECTSTAFF, FNAME, FINGROUP, FGROUPDATAAUTH) VALUES ('P3CRQDM', 3, '_DefaultCompanyOId', 'P3CRQDZ', 'P3CRQDS', '孙渠道', true, 0)",
				"INSERT INTO TSALEOPPORUNITYSTAFFREL (FSALEOPPORUNITYOID, FSTAFFOID) SELECT FSALEOPPORUNITY, 'P3CRQDS' FROM TSUBSCRIBEV WHERE FVOUCHERID = 'HT7804'");
		for (String[] customer : new String[][] { { "7805", "卫廿二", "BFPID000000M4400QX" }, { "7806", "卫廿三", "BFPID000000M4400QY" } }) { // an enquiry and a visit
			exec("INSERT INTO TSALEOPPORUNITYSTAFFREL (FSALEOPPORUNITYOID, FSTAFFOID) VALUES ('" + SalesFixture.saleOpportunity("KH" + customer[0], customer[1],
					"1390000" + customer[0], "model.oprValueObject.obtainType", customer[2]) + "', 'P3CRQDS')");
		}
		assertEquals("渠道一组 孙渠道 1 1 0 0 0 1 100 1100000", values(report("JunruiChannelInfoTotalReport", "company", "_DefaultCompanyOId", "project", "P30PRJ", "saleGroup", "P3CRQDZ",
				"beginDate", FIRST, "endDate", TODAY), "groupName salerName askNum visitNum subNum subArea subAmount saleNum saleArea saleAmount"));
	}

	/**
	 * Jingmao's customers per sale group and source: each opportunity's subscription and contract (rgNum counts both), today's and this month's
	 * new ones; the channel 安居中介's source is its channel type 1 (自渠).
	 */
	@Test
	public void jingmaosCustomersPerSource() throws Throwable {
		assertEquals("销售一组 自渠 2 1 1 1|销售一组 来电 2 1 1 1|销售一组 合计 4 2 2 2|项目汇总 总合计 4 2 2 2", values(report("JingmaoCustomerTotalReport",
				project("begindate", FIRST, "enddate", TODAY)), "groupname sourceName rgNum qyNum todayNum thisMonthNum"));
	}

	/** LeJi's and Hexin's finance reports of 锦绣园: signings (in 10,000s) and receipts of the period; the month's, year's and unpaid amounts. */
	@Test
	public void lejisAndHexinsFinanceReports() throws Throwable {
		assertEquals("锦绣园 住宅 2 209 209 140 0 140", values(report("LeJiWeekMonthFinanceReport", project("begindate", FIRST, "enddate", TODAY)),
				"ProjectName PropertyName RGQYNum RGQYAmount QYSaleAmount FKAMOUNT AJAMOUNT AllAmount"));
		assertEquals("锦绣园 住宅 3 2 1 2090000 1397000 1397000 693000 693000", values(report("HexinMonthFinanceReport", project("begindate", TODAY)),
				"ProjectName PropertyName AllNum MonthSaleNum notSaleNum MonthSaleAmount MonthPayAmount AllPayAmount notPayAmount LoanNotPayAmount"));
	}

	/**
	 * RenMei's finance report of 锦绣园: receipts per kind of money and property type, and per receipt line. Its collection-on-behalf part takes
	 * a column per money name of property 6 (a 代收费 of this test): with none, the given SQL's union has unequal columns, on SQL Server too.
	 */
	@Test
	public void renMeisFinanceReport() throws Throwable {
		makeProject();
		if (one("select count(*) from TMONEYNAME where FOID = 'P3CRDS'").toString().equals("0")) {
			exec("INSERT INTO TMONEYNAME (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FINEXPENSETYPE, FINEXPENSEPROPERTY) VALUES ('P3CRDS', 3, '_DefaultCompanyOId', 'P3CRDS', '代收契税', 2, 6)");
		}
		Map<String, List<Map<String, Object>>> parts = new java.util.TreeMap<String, List<Map<String, Object>>>();
		for (Map<String, Object> row : report("RenMeiFinanceReport", project("begindate", FIRST, "enddate", TODAY))) {
			parts.computeIfAbsent(String.valueOf(row.get("RowNum")).replaceAll("_0*\\d+$", ""), k -> new ArrayList<Map<String, Object>>()).add(row);
		}
		assertEquals("项目 业态 代收契税 合计", values(parts.get("2").subList(1, 2), "Column1 Column2 Column3 Column4"));
		assertEquals("锦绣园 住宅 0 297000 1100000 1397000 0 1397000|锦绣园 合计 0 297000 1100000 1397000 0 1397000", values(parts.get("3").subList(2, 4),
				"Column1 Column2 Column3 Column4 Column5 Column7 Column8 Column11"));
		assertEquals("201 韩三十 收款单 房款 1100000 转账|202 韩三二 收款单 首付房款 297000 转账", values(parts.get("6").subList(2, 4), "Column3 Column4 Column5 Column8 Column9 Column10"));
	}

	/** HuiBang's finance and sale report of 锦绣园: per contract what each kind of money (house money, down payment, commercial loan) received and still owes. */
	@Test
	public void huiBangsFinanceAndSale() throws Throwable {
		assertEquals("C-201 韩三十 HTC201 一次性付款 1100000 0 0 1100000 0|C-202 韩三二 HTC202 按揭付款 0 297000 693000 297000 693000", values(report("HuiBangFinanceAndSaleReport",
				project()), "roomCode customerName voucherId paymentMode fk_PayAmount sfk_PayAmount sydk_DebtAmount all_AMOUNT debtAmount"));
	}

	/**
	 * The business daily of a company of its own: opportunities first met on 2026-07-01 per sale group and adviser, counted per
	 * sale phase, with the chart's 来电 / 来访 / 电转访; one met the day before and a lease one (phase 8) left out; one sale group chosen
	 * (the combo boxes post oids).
	 */
	@Test
	public void businessDailyPerSaleGroupAndAdviser() throws Throwable {
		SalesFixture.admin();
		exec("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('P30BDP', 3, 'P30BD_CO', 'BDP', '日报楼盘')",
				"INSERT INTO TSALEGROUP (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT) VALUES ('P30BDG1', 3, 'P30BD_CO', 'BDG1', '日报一组', 'P30BDP'),"
						+ " ('P30BDG2', 3, 'P30BD_CO', 'BDG2', '日报二组', 'P30BDP')",
				"INSERT INTO TSYSCORESTAFF (TOID, TSTATUS, TCOMPANYOID, TCODE, TNAME) VALUES ('P30BDS1', 3, 'P30BD_CO', 'BDS1', '赵顾问'),"
						+ " ('P30BDS2', 3, 'P30BD_CO', 'BDS2', '钱顾问')",
				"INSERT INTO TFOLLOWTYPE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FGETOPPORTUNITYTYPE) VALUES ('P30BDF2', 3, 'P30BD_CO', 'BDLF', '来访', 2)",
				"INSERT INTO TSALEOPPORUNITY (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FSALEGROUP, FSALES, FOBTAINTYPE, FOPPORUNITYSALEPHASE, FELECTRICTOVISIT, FFIRSTDATE) VALUES"
						+ " ('P30BDO1', 3, 'P30BD_CO', 'P30BDP', 'P30BDG1', 'P30BDS1', 'P30FT1', 1, 0, '2026-07-01 09:00:00'),"
						+ " ('P30BDO2', 3, 'P30BD_CO', 'P30BDP', 'P30BDG1', 'P30BDS1', 'P30FT1', 2, 1, '2026-07-01 10:00:00'),"
						+ " ('P30BDO3', 3, 'P30BD_CO', 'P30BDP', 'P30BDG1', 'P30BDS1', 'P30BDF2', 3, 0, '2026-07-01 11:00:00'),"
						+ " ('P30BDO4', 7, 'P30BD_CO', 'P30BDP', 'P30BDG1', 'P30BDS1', 'P30BDF2', 7, 0, '2026-07-01 12:00:00'),"
						+ " ('P30BDO5', 3, 'P30BD_CO', 'P30BDP', 'P30BDG1', 'P30BDS2', 'P30FT1', 5, 0, '2026-07-01 13:00:00'),"
						+ " ('P30BDO6', 3, 'P30BD_CO', 'P30BDP', 'P30BDG1', 'P30BDS2', 'P30BDF2', 6, 0, '2026-07-01 14:00:00'),"
						+ " ('P30BDO7', 3, 'P30BD_CO', 'P30BDP', 'P30BDG2', 'P30BDS2', 'P30BDF2', 4, 0, '2026-07-01 15:00:00'),"
						+ " ('P30BDO8', 3, 'P30BD_CO', 'P30BDP', 'P30BDG1', 'P30BDS1', 'P30FT1', 1, 0, '2026-06-30 16:00:00'),"
						+ " ('P30BDO9', 3, 'P30BD_CO', 'P30BDP', 'P30BDG1', 'P30BDS1', 'P30BDF2', 8, 0, '2026-07-01 16:00:00')");
		String columns = "salegroup sales total inquiry lookRoom rowNumber smallOrder subscribe signing lost";
		assertEquals("日报一组 赵顾问 4 1 1 1 0 0 0 1|日报一组 钱顾问 2 0 0 0 0 1 1 0|日报二组 钱顾问 1 0 0 0 1 0 0 0", values(report("BusinessDaily",
				"company", "P30BD_CO", "project", "P30BDP", "begindate", "2026-07-01", "enddate", "2026-07-01"), columns));
		com.fasterxml.jackson.databind.JsonNode chart = new com.fasterxml.jackson.databind.ObjectMapper().readTree(op("BusinessDaily", "getECharts", "isAjaxEvent", "true"));
		assertEquals("[\"赵顾问\",\"钱顾问\",\"钱顾问\"] [1,1,0] [2,1,1] [1,0,0]", chart.at("/xAxis/0/data") + " " + chart.at("/series/0/data") + " "
				+ chart.at("/series/1/data") + " " + chart.at("/series/2/data"));
		assertEquals("日报二组 钱顾问 1 0 0 0 1 0 0 0", values(report("BusinessDaily", "company", "P30BD_CO", "project", "P30BDP", "salegroup", "P30BDG2",
				"begindate", "2026-07-01", "enddate", "2026-07-01"), columns));
	}

	/**
	 * The Jingmao business daily of a company of its own: opportunities first met on 2026-07-01 per sale group and adviser, by
	 * source (来电 / 来访 without a channel, 渠道带看 with one) and sale phase; one met the day before and a lease one left out.
	 */
	@Test
	public void jingmaoBusinessDailyBySourceAndPhase() throws Throwable {
		SalesFixture.admin();
		exec("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('P40JDP', 3, 'P40JD_CO', 'JDP', '景茂楼盘')",
				"INSERT INTO TSALEGROUP (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT) VALUES ('P40JDG1', 3, 'P40JD_CO', 'JDG1', '景茂一组', 'P40JDP')",
				"INSERT INTO TSYSCORESTAFF (TOID, TSTATUS, TCOMPANYOID, TCODE, TNAME) VALUES ('P40JDS1', 3, 'P40JD_CO', 'JDS1', '孙顾问'),"
						+ " ('P40JDS2', 3, 'P40JD_CO', 'JDS2', '周顾问')",
				"INSERT INTO TFOLLOWTYPE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FGETOPPORTUNITYTYPE) VALUES ('P40JDF1', 3, 'P40JD_CO', 'JDLD', '来电', 1),"
						+ " ('P40JDF2', 3, 'P40JD_CO', 'JDLF', '来访', 2)",
				"INSERT INTO TSALEOPPORUNITY (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FSALEGROUP, FSALES, FOBTAINTYPE, FOPPORUNITYSALEPHASE, FELECTRICTOVISIT, FSALECHANNEL, FFIRSTDATE) VALUES"
						+ " ('P40JDO1', 3, 'P40JD_CO', 'P40JDP', 'P40JDG1', 'P40JDS1', 'P40JDF1', 1, 0, NULL, '2026-07-01 09:00:00'),"
						+ " ('P40JDO2', 3, 'P40JD_CO', 'P40JDP', 'P40JDG1', 'P40JDS1', 'P40JDF2', 3, 0, NULL, '2026-07-01 10:00:00'),"
						+ " ('P40JDO3', 3, 'P40JD_CO', 'P40JDP', 'P40JDG1', 'P40JDS1', 'P40JDF2', 5, 0, 'P40JDC', '2026-07-01 11:00:00'),"
						+ " ('P40JDO4', 3, 'P40JD_CO', 'P40JDP', 'P40JDG1', 'P40JDS2', 'P40JDF1', 6, 0, 'P40JDC', '2026-07-01 12:00:00'),"
						+ " ('P40JDO5', 3, 'P40JD_CO', 'P40JDP', 'P40JDG1', 'P40JDS2', 'P40JDF1', 7, 1, NULL, '2026-07-01 13:00:00'),"
						+ " ('P40JDO6', 3, 'P40JD_CO', 'P40JDP', 'P40JDG1', 'P40JDS1', 'P40JDF1', 4, 0, NULL, '2026-06-30 14:00:00'),"
						+ " ('P40JDO7', 3, 'P40JD_CO', 'P40JDP', 'P40JDG1', 'P40JDS1', 'P40JDF2', 8, 0, NULL, '2026-07-01 15:00:00')");
		assertEquals("景茂一组 孙顾问 3 1 1 1 1 0 1 0 0|景茂一组 周顾问 2 1 0 1 0 0 0 1 1", values(report("JingmaoBusinessDaily", "company", "P40JD_CO",
				"project", "P40JDP", "begindate", "2026-07-01", "enddate", "2026-07-01"),
				"salegroup sales total callNum visitNum channelNum rowNumber smallOrder subscribe signing lost"));
	}

	/**
	 * Huibang's cloud total of 锦绣园's rooms, each with its current sale voucher: 201 paid at once in full, 202 on a 招商银行 loan of
	 * 693,000 still owed after its 297,000 down payment, through its channel, both agreed for 2027-06-30; 203 unsold, alone when
	 * its sale status is chosen.
	 */
	@Test
	public void huibangCloudTotalOfRooms() throws Throwable {
		String columns = "roomCode roomStatus rgdate qydate shouldDate customerName payMode bankName saleAmount payedAmount noPayAmount loanAmount"
				+ " loanPayedAmount loanNoPayAmount channelName certificateID xsdVoucherID";
		String signed = " " + TODAY + " " + TODAY + " 2027-06-30 ";
		assertEquals("C-201 草签" + signed + "韩三十 一次性付款 - 1100000 1100000 0 - 0 0 - 11010519491231002X HTC201|C-202 草签" + signed
				+ "韩三二 按揭付款 招商银行 990000 297000 693000 693000 0 693000 安居中介 11010519491231002X HTC202|C-203 未售 - - - - - - - 0 - - 0 0 - - -",
				values(report("HuibangCloudTotalReport", project()), columns));
		assertEquals("C-203 未售", values(report("HuibangCloudTotalReport", project("roomStatus", "2")), "roomCode roomStatus"));
	}
	/**
	 * The opportunities report (BusinessOpportReport) asked for sale opportunities (租售类型 购买), not closed, of a union sales:
	 * of W1R7商机苑's four opportunities, 周联合 is the only one open, for sale and with W1R7吴联合 (member line W1R7BOL) beside its sales;
	 * closed ones are asked for apart, and the rent opportunity only as rent (before, the three conditions were not read).
	 */
	@Test
	public void opportunitiesReportedByStateTypeAndUnionSales() throws Throwable {
		SalesFixture.admin();
		exec("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W1R7BOP', 3, '_DefaultCompanyOId', 'W1R7BOP', 'W1R7商机苑')",
				"INSERT INTO TPROJECTAUTHORIZE (FOID, FSTATUS, FCOMPANYOID, FPROJECT) VALUES ('W1R7BOA', 3, '_DefaultCompanyOId', 'W1R7BOP')",
				"INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES ('W1R7BOA', 'P30STAFF1')",
				"INSERT INTO TSYSCORESTAFF (TOID, TSTATUS, TCOMPANYOID, TCODE, TNAME) VALUES ('W1R7BOS', 3, '_DefaultCompanyOId', 'W1R7BOS', 'W1R7吴联合')",
				"INSERT INTO TSALEGROUP (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT) VALUES ('W1R7BOG', 3, '_DefaultCompanyOId', 'W1R7BOG', 'W1R7商机组', 'W1R7BOP')",
				"INSERT INTO TSALEGROUPMEMBERLINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FPROJECTSTAFF, FNAME) VALUES ('W1R7BOL', 3, '_DefaultCompanyOId', 'W1R7BOG', 'W1R7BOS', 'W1R7吴联合')",
				"INSERT INTO TCUSTOMER (FOID, FSTATUS, FCOMPANYOID, FNAME) VALUES ('W1R7BOC1', 3, '_DefaultCompanyOId', 'W1R7周联合'), ('W1R7BOC2', 3, '_DefaultCompanyOId', 'W1R7郑关闭'),"
						+ " ('W1R7BOC3', 3, '_DefaultCompanyOId', 'W1R7王租赁'), ('W1R7BOC4', 3, '_DefaultCompanyOId', 'W1R7冯独自')",
				"INSERT INTO TSALEOPPORUNITY (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FCUSTOMER, FSALES, FOPPORUNITYTYPE, FFIRSTDATE) VALUES"
						+ " ('W1R7BO1', 3, '_DefaultCompanyOId', 'W1R7BOP', 'W1R7BOC1', 'P30STAFF1', 1, '2026-03-01'), ('W1R7BO2', 8, '_DefaultCompanyOId', 'W1R7BOP', 'W1R7BOC2', 'P30STAFF1', 1, '2026-03-02'),"
						+ " ('W1R7BO3', 3, '_DefaultCompanyOId', 'W1R7BOP', 'W1R7BOC3', 'P30STAFF1', 2, '2026-03-03'), ('W1R7BO4', 3, '_DefaultCompanyOId', 'W1R7BOP', 'W1R7BOC4', 'P30STAFF1', 1, '2026-03-04')",
				"INSERT INTO TSALEOPPORUNITYSTAFFREL (FSALEOPPORUNITYOID, FSTAFFOID) VALUES ('W1R7BO1', 'W1R7BOS'), ('W1R7BO2', 'W1R7BOS'), ('W1R7BO3', 'W1R7BOS')");
		Object[] sale = { "company", "_DefaultCompanyOId", "project", "W1R7BOP", "opporunityType", "1" };
		// the page keeps the rows in the order the query gives them (its ROW_NUMBER window), so they are compared in order of name
		assertEquals("[W1R7冯独自 -, W1R7周联合 W1R7吴联合, W1R7郑关闭 W1R7吴联合]", new java.util.TreeSet<String>(java.util.Arrays.asList(values(report("BusinessOpportReport", sale),
				"name unionSales").split("\\|"))).toString());
		assertEquals("W1R7周联合 W1R7吴联合", values(report("BusinessOpportReport", with(sale, "isClose", "3", "unionSales", "W1R7BOL")), "name unionSales"));
		assertEquals("W1R7郑关闭", values(report("BusinessOpportReport", with(sale, "isClose", "2")), "name"));
		assertEquals("W1R7王租赁", values(report("BusinessOpportReport", "company", "_DefaultCompanyOId", "project", "W1R7BOP", "opporunityType", "2"), "name"));
	}

	private static Object[] with(Object[] conditions, Object... more) {
		List<Object> all = new ArrayList<Object>(java.util.Arrays.asList(conditions));
		all.addAll(java.util.Arrays.asList(more));
		return all.toArray();
	}

	/** Junrui's loan detail of 锦绣园: the loan contract's service finished at its 待放款 step gives the awaiting-loan date. */
	@Test
	public void junruisLoanDetailShowsTheAwaitingLoanDate() throws Throwable {
		Object[] conditions = project();
		exec("INSERT INTO TSCHEDULEMAINTAIN (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('P3CRDFK', 3, '_DefaultCompanyOId', 'P3CRDFK', '银行待放款')",
				"INSERT INTO TCUSTOMERSERVICEFORM (FOID, FSTATUS, FCOMPANYOID, FSALEVOUCHER, FSCHEDULE, FSERVICESTATUS, FVOUCHERDATE)"
						+ " SELECT 'P3CRDFKF', 3, '_DefaultCompanyOId', FOID, 'P3CRDFK', 3, '2031-04-02' FROM TSUBSCRIBEV WHERE FVOUCHERID = 'HTC202'");
		try {
			assertEquals("韩三二 2031-04-02", values(report("JunruiLoanInfoDetailReport", conditions), "customerName dfkDate"));
		} finally {
			exec("DELETE FROM TCUSTOMERSERVICEFORM WHERE FOID = 'P3CRDFKF'", "DELETE FROM TSCHEDULEMAINTAIN WHERE FOID = 'P3CRDFK'");
		}
	}
	/**
	 * The projects' sale collection (ProjectSaleCollectReport) of a company of its own with a project granted to the
	 * signed-in staff and one not: the company's total counts the rooms of the granted project only, as its rows do.
	 */
	@Test
	public void projectSaleCollectTotalsOnlyTheGrantedProjects() throws Throwable {
		SalesFixture.admin();
		exec("INSERT INTO TORGUNIT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FSTRUID, FLEAF, FTYPE, FVIRTUAL, FGROUP, FOUTCOMP)"
				+ " VALUES ('X7SC_CO', 3, 'X7SC_CO', 'X7SC', 'X7汇总公司', '9971', true, 1, false, false, false)",
				"INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FLEAF, FSTRUID) VALUES ('X7SCP1', 3, 'X7SC_CO', 'X7SCP1', 'X7授权苑', true, 'X7SCP1'),"
						+ " ('X7SCP2', 3, 'X7SC_CO', 'X7SCP2', 'X7他人苑', true, 'X7SCP2')",
				"INSERT INTO TPROJECTAUTHORIZE (FOID, FSTATUS, FCOMPANYOID, FPROJECT) VALUES ('X7SCPA', 3, 'X7SC_CO', 'X7SCP1')",
				"INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES ('X7SCPA', 'P30STAFF1')",
				"INSERT INTO TPROPERTYTYPE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('X7SCPT', 3, 'X7SC_CO', 'X7SCPT', 'X7住宅')",
				"INSERT INTO TBUILDING (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT) VALUES ('X7SCB1', 3, 'X7SC_CO', 'X7SCB1', 'X7甲栋', 'X7SCP1'),"
						+ " ('X7SCB2', 3, 'X7SC_CO', 'X7SCB2', 'X7乙栋', 'X7SCP2')",
				"INSERT INTO TROOM (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FBUILDING, FPROPERTYTYPE, FROOMSTATUS, FBUILDAREA, FAMOUNT) VALUES"
						+ " ('X7SCR1', 3, 'X7SC_CO', 'X7SCR1', '101', 'X7SCP1', 'X7SCB1', 'X7SCPT', 2, 100, 1000000),"
						+ " ('X7SCR2', 3, 'X7SC_CO', 'X7SCR2', '101', 'X7SCP2', 'X7SCB2', 'X7SCPT', 2, 90, 900000)");
		assertEquals("X7授权苑 X7甲栋 1 100|X7授权苑 项目小计 1 100|公司合计 公司合计 1 100", values(report("ProjectSaleCollectReport", "company", "X7SC_CO"),
				"ProjectName BuildingName AllNum notSaleArea"));
	}

	/**
	 * Runcheng's sale schedule of 锦绣园 exported twice from the page as shown (the current page): each export ends with
	 * one total row, the page's rows staying as they were.
	 */
	@Test
	public void runchengsScheduleExportedTwiceWithOneTotalRow() throws Throwable {
		report("RunchengSaleScheduleReport", project());
		int[] rows = new int[2];
		for (int i = 0; i < rows.length; i++) {
			String page = op("RunchengSaleScheduleReport", "exportToExcel", "grid", "true", "exportPage", "currentPageForce");
			rows[i] = org.apache.poi.ss.usermodel.WorkbookFactory.create(new java.io.ByteArrayInputStream(org.evlaren.web.ExcelTransferTest.download(
					org.evlaren.web.ExcelTransferTest.match(page, "class=\"file\" href=\"([^\"]+)\"").replace("&amp;", "&")))).getSheetAt(0).getLastRowNum();
		}
		assertEquals(rows[0], rows[1]);
	}

	/**
	 * Tietou's assistants' commission totals over a contract of two salers (HTC201 given a second sales line for the
	 * test): an assistant's calculation of its own month (2031-05, 0.2% of 1,100,000) counts the contract once.
	 */
	@Test
	public void assistantsCommissionTotalsCountAContractOfTwoSalersOnce() throws Throwable {
		Object[] may = project("year", "2031", "month", "05", "endyear", "2031", "endmonth", "05");
		exec("INSERT INTO TFIRMPOSITION (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FFULLNAME) VALUES ('P3CRFA5', 3, '_DefaultCompanyOId', 'P3CRFA5', '销售助理', '销售部\\销售助理')",
				"INSERT INTO TSYSCORESTAFF (TOID, TSTATUS, TCOMPANYOID, TCODE, TNAME, FFIRMPOSITION) VALUES ('P3CRSTA5', 3, '_DefaultCompanyOId', 'P3CR15', '孙助理', 'P3CRFA5')",
				"INSERT INTO TINTERNALCOMMISSIONCALC (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FCOMMISSIONPOSITION, FCALCENDDATE, FVOUCHERID, FVOUCHERDATE)"
						+ " VALUES ('P3CRJSA5', 3, '_DefaultCompanyOId', 'P3CRPRJ', 5, '2031-05-31', 'P3CRJSA5', '2031-05-31')",
				"INSERT INTO TINTERNALCOMMISSIONCALCLINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FCONTRACTOID, FCOMMISSIONPERSON, FCOMMISSIONPOSITION, FCOMMISSIONVALUE,"
						+ " FINTERNALSETTLEBASE, FSHOULDCOMMISSIONVALUE, FID) SELECT 'P3CRJSA5L', 3, '_DefaultCompanyOId', 'P3CRJSA5', FOID, '孙助理', 5, 0.2, 1100000, 2200, 1"
						+ " FROM TSUBSCRIBEV WHERE FVOUCHERID = 'HTC201'",
				"INSERT INTO TINTERNALCOMMISSIONCALCDETAILLINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FCOMMISSIONOID, FCOMMISSIONPERSON, FCOMMISSIONCONDITION,"
						+ " FSHOULDCOMMISSIONVALUE) VALUES ('P3CRJSA5D', 3, '_DefaultCompanyOId', 'P3CRJSA5', 'P3CRJSA5L', '孙助理', 2, 2200)",
				"INSERT INTO TSUBSCRIBESALESLINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FSALE, FRATE) SELECT 'P3CRFP2', 3, '_DefaultCompanyOId', FOID, 'P3CRSTA5', 50"
						+ " FROM TSUBSCRIBEV WHERE FVOUCHERID = 'HTC201'");
		try {
			assertEquals("孙助理 1100000 2200 2200", values(report("TietouCommissionAssistantTotalReport", may), "salesName saleRoomAmount shouldCommissionValue payOffAmount"));
		} finally {
			exec("DELETE FROM TSUBSCRIBESALESLINE WHERE FOID = 'P3CRFP2'");
		}
	}

	/**
	 * Tietou's external commission detail of 锦绣园 with its optional dates cleared: a channel's calculation (position
	 * 3, of 2031-03-31: 500 on HTC202) is listed whatever its date.
	 */
	@Test
	public void externalCommissionDetailWithItsDatesCleared() throws Throwable {
		Object[] conditions = project("position", "3");
		exec("INSERT INTO TEXTERNALCOMMISSIONCALC (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FCOMMISSIONPOSITION, FCALCENDDATE, FVOUCHERID, FVOUCHERDATE)"
				+ " VALUES ('P3CRWJ3', 3, '_DefaultCompanyOId', 'P3CRPRJ', 3, '2031-03-31', 'P3CRWJ3', '2031-03-31')",
				"INSERT INTO TEXTERNALCOMMISSIONCALCLINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FCONTRACTOID, FSHOULDCOMMISSIONVALUE, FSHOULDREWARDVALUE)"
						+ " SELECT 'P3CRWJ3L', 3, '_DefaultCompanyOId', 'P3CRWJ3', FOID, 500, 0 FROM TSUBSCRIBEV WHERE FVOUCHERID = 'HTC202'");
		assertEquals("C-202 500", values(report("TietouExternalCommissionDetailReport", conditions), "roomCode fSHOULDCOMMISSIONVALUE"));
	}

	/**
	 * Tietou's external commission detail of 锦绣园 while the project is not granted to the signed-in staff (its grant
	 * taken away for the test): a channel's calculation of the project (position 6, 500 on HTC202) is not listed.
	 */
	@Test
	public void externalCommissionDetailOfAProjectNotGranted() throws Throwable {
		Object[] conditions = project("position", "6", "begindate", "2031-06-01", "enddate", "2031-06-30");
		exec("INSERT INTO TEXTERNALCOMMISSIONCALC (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FCOMMISSIONPOSITION, FCALCENDDATE, FVOUCHERID, FVOUCHERDATE)"
				+ " VALUES ('P3CRWJ6', 3, '_DefaultCompanyOId', 'P3CRPRJ', 6, '2031-06-30', 'P3CRWJ6', '2031-06-30')",
				"INSERT INTO TEXTERNALCOMMISSIONCALCLINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FCONTRACTOID, FSHOULDCOMMISSIONVALUE, FSHOULDREWARDVALUE)"
						+ " SELECT 'P3CRWJ6L', 3, '_DefaultCompanyOId', 'P3CRWJ6', FOID, 500, 0 FROM TSUBSCRIBEV WHERE FVOUCHERID = 'HTC202'");
		assertEquals("C-202", values(report("TietouExternalCommissionDetailReport", conditions), "roomCode"));
		exec("DELETE FROM TPROJECTAUTHORIZESTAFFREL WHERE FPROJECTAUTHORIZEOID = 'P3CRPA'");
		try {
			assertEquals("", values(report("TietouExternalCommissionDetailReport", conditions), "roomCode"));
		} finally {
			exec("INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES ('P3CRPA', 'P30STAFF1')");
		}
	}
}
