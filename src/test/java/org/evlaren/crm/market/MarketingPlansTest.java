/*
 * Drives the marketing forms and the sales plan and progress reports end to end against the test
 * database. Forms run through op with an activity code and an operation: create, then createDetail
 * and saveDetail for each line, then save. error returns the form's message, or null once a save
 * goes through, and rows and one read back what was stored. Each report test first seeds rows
 * under keys of its own prefix with exec, then calls report and flattens the chosen columns with
 * values, so one string, rows split by '|' and values by spaces, compares a whole grid.
 */
package org.evlaren.crm.market;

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
 * Marketing plans: an ad plan of the month with its newspaper lines, and the execution of the
 * plan with what each medium cost (refused without its year); a sale plan.
 */
public class MarketingPlansTest {

	/**
	 * Builds an ad plan with two newspaper lines, an execution with one TV line and a sale plan,
	 * each through its form's create and save operations.
	 */
	@Test
	public void adPlanAndItsExecution() throws Throwable {
		// create starts an empty ad plan, and the detail and save calls after it act on this same
		// plan, since both lines end up under voucher GG01.
		op("A_AdPlan", "create");
		// Both lines share one publish date, so the sum checked below is 55000 only if both 20000
		// and 35000 were kept.
		for (String[] line : new String[][] { { "晚报", "20000" }, { "日报", "35000" } }) {
			// createDetail opens a new line on the property before saveDetail fills its media,
			// amount and publish date.
			op("A_AdPlan", "createDetail", "property", "adPlanNewspaperLine");
			op("A_AdPlan", "saveDetail", "property", "adPlanNewspaperLine", "model.oprDetailValueObject.media", line[0],
					"model.oprDetailValueObject.amount", line[1], "model.oprDetailValueObject.publishDate", "2030-03-02");
		}
		// Year and month are posted as text and must come back as the numbers 2030 and 3.
		assertNull(error(op("A_AdPlan", "save", "model.oprValueObject.voucherID", "GG01", "model.oprValueObject.year", "2030",
				"model.oprValueObject.month", "3", "model.oprValueObject.title", "开盘广告")));
		// The project P30PRJ is not among the save's parameters, so the stored plan gets it from
		// outside them; status 3 is what a successful save leaves, as with the sale plan at the
		// end.
		assertEquals(Arrays.asList(3, 2030, 3, "P30PRJ"), rows("select FSTATUS, FYEAR, FMONTH, FPROJECT from TADPLAN where FVOUCHERID = 'GG01'").get(0));
		// Lines hang on their plan through FPARENT = FOID, and 20000 + 35000 = 55000.
		assertEquals(55000, ((Number) one("select sum(l.FAMOUNT) from TADPLANNEWSPAPERLINE l join TADPLAN p on p.FOID = l.FPARENT"
				+ " where p.FVOUCHERID = 'GG01' and l.FPUBLISHDATE = '2030-03-02'")).intValue());

		// The execution form keeps the same create, createDetail, saveDetail and save order, here
		// with a TV line.
		op("A_AdPlanPefrom", "create");
		op("A_AdPlanPefrom", "createDetail", "property", "adPlanPefromVTVLine");
		op("A_AdPlanPefrom", "saveDetail", "property", "adPlanPefromVTVLine", "model.oprDetailValueObject.media", "城市台",
				"model.oprDetailValueObject.amount", "48000", "model.oprDetailValueObject.lenght", "15秒");
		// A year of 0 counts as empty: the save is refused with the form's message, and the same
		// open form is saved again below with a real year.
		assertEquals("广告执行管理：年份不能为空", error(op("A_AdPlanPefrom", "save", "model.oprValueObject.voucherID", "ZX01",
				"model.oprValueObject.year", "0")));
		// Retries on the still open form with the same voucher ZX01.
		assertNull(error(op("A_AdPlanPefrom", "save", "model.oprValueObject.voucherID", "ZX01", "model.oprValueObject.year", "2030")));
		// The amount is cast to INT so it equals the Integer 48000 in the list, and FMONTH > 0
		// yields true only if the save filled a month the test never posted.
		List<Object> line = rows("select l.FMEDIA, CAST(l.FAMOUNT AS INT), p.FMONTH > 0 from TADPLANPEFROMVTVLINE l"
				+ " join TADPLANPEFROMV p on p.FOID = l.FPARENT where p.FVOUCHERID = 'ZX01'").get(0);
		assertEquals(Arrays.asList("城市台", 48000, true), line);

		// A sale plan saved with nothing but its voucher ID is accepted.
		op("A_SalePlan", "create");
		assertNull(error(op("A_SalePlan", "save", "model.oprValueObject.voucherID", "XSJH01")));
		assertEquals(3, ((Number) one("select FSTATUS from TSALEPLAN where FVOUCHERID = 'XSJH01'")).intValue());
	}
	/**
	 * Sales plan completion up to 2026-05-20 (period from 05-18): two projects of a company of their
	 * own, the first with its plan in force (one not in force left out), vouchers and receipts of both; the
 * month's report of May, the second quarter's, the projects' ranking and the company's row of the
 * companies' ranking.
	 */
	@Test
	public void salePlanCompletionPerProjectAndCompany() throws Throwable {
		SalesFixture.admin();
		// Seeds one company with two projects. Only plan P30SPL1 is in force (status 3), so
		// P30SPL21's 9999999 must not reach any plan column, and receipt sheet P30SPM2 (status 1)
		// with its 70000 must stay out too. The plan's line types 1 to 4 carry, in column FM05, an
		// amount of 1000000, receipts of 500000, an area of 200 and a count of 2. S2 is the
		// signing of S1 through FSRCVOUCHEROID, S3 an earlier subscription never signed and S4 an
		// older signing of project B.
		SalesFixture.exec("INSERT INTO TORGUNIT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FSTRUID, FLEAF, FTYPE, FVIRTUAL, FGROUP, FOUTCOMP)"
				+ " VALUES ('P30SP_CO', 3, 'P30SP_CO', 'P30SP', '计划公司', '9930', true, 1, false, false, false)",
				"INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('P30SP1', 3, 'P30SP_CO', 'SP1', '计划项目A'), ('P30SP2', 3, 'P30SP_CO', 'SP2', '计划项目B')",
				"INSERT INTO TPROJECTSALEPLAN (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FYEAR) VALUES ('P30SPL1', 3, 'P30SP_CO', 'P30SP1', 2026), ('P30SPL2', 1, 'P30SP_CO', 'P30SP1', 2026)",
				"INSERT INTO TPROJECTSALEPLANLINE (FOID, FPARENT, FSALEPLANTYPE, FM01, FM02, FM03, FM04, FM05, FYEAR) VALUES"
						+ " ('P30SPL11', 'P30SPL1', 1, 1000000, 1000000, 1000000, 1000000, 1000000, 12000000), ('P30SPL12', 'P30SPL1', 2, 0, 0, 0, 0, 500000, 6000000),"
						+ " ('P30SPL13', 'P30SPL1', 3, 0, 0, 0, 0, 200, 2400), ('P30SPL14', 'P30SPL1', 4, 0, 0, 0, 0, 2, 24), ('P30SPL21', 'P30SPL2', 1, 0, 0, 0, 0, 9999999, 0)",
				"INSERT INTO TSUBSCRIBEV (FOID, FSTATUS, FCOMPANYOID, FVOUCHERID, FSALEVOUCHERTYPE, FPROJECT, FVOUCHERDATE, FSRCVOUCHEROID) VALUES"
						+ " ('P30SPS1', 3, 'P30SP_CO', 'RG-SP1', 2, 'P30SP1', '2026-05-19', NULL), ('P30SPS2', 3, 'P30SP_CO', 'QY-SP1', 3, 'P30SP1', '2026-05-20', 'P30SPS1'),"
						+ " ('P30SPS3', 3, 'P30SP_CO', 'RG-SP3', 2, 'P30SP1', '2026-04-10', NULL), ('P30SPS4', 3, 'P30SP_CO', 'QY-SP4', 3, 'P30SP2', '2026-02-01', NULL)",
				"INSERT INTO TSALEVOUCHERTRANSACTIONHISTORY (FOID, FSALEVOUCHEROID, FATTACH, FHANDLEDATE, FNUMBER, FBUILDAREA, FROOMAMOUNT, FFITAMOUNT, FSIDEAMOUNT) VALUES"
						+ " ('P30SPH1', 'P30SPS1', false, '2026-05-19', 1, 100, 1000000, 100000, 0), ('P30SPH2', 'P30SPS2', false, '2026-05-20', 1, 100, 1000000, 100000, 0),"
						+ " ('P30SPH3', 'P30SPS3', false, '2026-04-10', 1, 90, 900000, 0, 0), ('P30SPH4', 'P30SPS4', false, '2026-02-01', 1, 80, 800000, 0, 0)",
				"INSERT INTO TSALEFINANCECOLLECTMAKE (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FCOLLECTTYPE) VALUES ('P30SPM1', 3, 'P30SP_CO', 'P30SP1', 7), ('P30SPM2', 1, 'P30SP_CO', 'P30SP1', 7)",
				"INSERT INTO TSALEFINANCECOLLECTMAKELINE (FOID, FPARENT, FMONEYNAME, FAMOUNT, FCOLLECTIONDATE) VALUES ('P30SPM11', 'P30SPM1', 'P30MN1', 300000, '2026-05-19'),"
						+ " ('P30SPM12', 'P30SPM1', 'P30MN3', 200000, '2026-03-05'), ('P30SPM21', 'P30SPM2', 'P30MN1', 70000, '2026-05-19')");
		// Amounts come out in units of 10000: S1's 1000000 + 100000 gives 110, and FM05's 1000000
		// gives a month plan of 100.
		String columns = "leaf projectName bSubNum bSubAmount bSaleNum bNoSubNum bNoSubArea bNoSubAmount backAmount monPlanAmount monActNum monActArea monActAmount"
				+ " monActAmountRate monActAreaRate monActBackRate quPlanAmount quActAmount zMonActNum zMonActAmount zMonActBack yearPlanAmount";
		// Worked through: the month's rates are 110/100 = 110 for amount, 100/200 = 50 for area
		// and 30/50 = 60 for receipts against the type 2 line. The quarter plan is FM04 + FM05 =
		// 200, met by S1 + S3 = 110 + 90. Running totals are 110 + 90 + 80 = 280 from S1, S3 and
		// S4, and 300000 + 200000 received = 50. S3 is the one unsigned subscription (1, 90 m2,
		// 90). Project B has no plan, so its rates show '-'.
		assertEquals("0 计划公司 1 110 1 1 90 90 30 100 1 100 110 110 50 60 200 200 3 280 50 1200|1 计划项目A 1 110 1 1 90 90 30 100 1 100 110 110 50 60 200 200 2 200 50 1200"
				+ "|1 计划项目B 0 0 0 0 0 0 0 0 0 0 0 - - - 0 0 1 80 0 0", SalesFixture.values(SalesFixture.report("SalePlanCompleteReport", "company", "P30SP_CO",
						"beginDate", "2026-05-18", "endDate", "2026-05-20"), columns));
		// With amountCom 1 the subscription counts 100 instead of 110, the room amount without
		// S1's 100000 fit amount; the project filter SP1 drops project B's row.
		assertEquals("0 计划公司 1 100|1 计划项目A 1 100", SalesFixture.values(SalesFixture.report("SalePlanCompleteReport", "company", "P30SP_CO", "project", "SP1",
				"beginDate", "2026-05-18", "endDate", "2026-05-20", "amountCom", "1"), "leaf projectName bSubNum bSubAmount"));
		// Chosen by year and month, this report gives the same month figures as the period report,
		// because S3 falls outside the month and S1, S2 and the 300000 receipt fall inside it.
		assertEquals("0 计划公司 1 110 1 90 30 110|1 计划项目A 1 110 1 90 30 110|1 计划项目B 0 0 0 0 0 -", SalesFixture.values(SalesFixture.report("MonthSalePlanComReport",
				"company", "P30SP_CO", "year", "2026", "month", "5"), "leaf projectName bSubNum bSubAmount bSaleNum bNoSubAmount backAmount monActAmountRate"));
		// Only the company's row comes back, with the period's subscription and its running total
		// of 3 for 280.
		assertEquals("0 计划公司 1 110 3 280 110", SalesFixture.values(SalesFixture.report("CompanySaleRanking", "company", "P30SP_CO", "beginDate", "2026-05-18",
				"endDate", "2026-05-20"), "leaf projectName bSubNum bSubAmount zMonActNum zMonActAmount monActAmountRate"));
		// Ranks by the period's subscribed amount; project B has nothing in the period and still
		// gets a row with 0.
		assertEquals("0 计划公司 110|1 计划项目A 110|1 计划项目B 0", SalesFixture.values(SalesFixture.report("ProjectSaleRanking", "company", "P30SP_CO",
				"beginDate", "2026-05-18", "endDate", "2026-05-20"), "leaf projectName bSubAmount"));
		// The quarter's range takes in S3 as well, so it counts 2 subscriptions for 110 + 90 = 200
		// against a plan of 100 + 100, a rate of 100.
		assertEquals("0 计划公司 2 200 200 200 100|1 计划项目A 2 200 200 200 100|1 计划项目B 0 0 0 0 -", SalesFixture.values(SalesFixture.report("QuarterSalePlanComReport",
				"company", "P30SP_CO", "beginDate", "2026-04-01", "endDate", "2026-06-30"), "leaf projectName bSubNum bSubAmount quPlanAmount quActAmount quActAmountRate"));
	}

	/**
	 * The projects' sale progress up to 2026-06-10 (period from Monday 06-08) on a project of a company
	 * of its own: first contacts, a subscription signed, one of the month, one checked out, plan lines and
	 * receipts (one not in force), services finished (a loan not finished); through the week's, day's, month's
	 * and progress reports.
	 */
	@Test
	public void projectSaleProgressOfPeriodMonthAndTotal() throws Throwable {
		SalesFixture.admin();
		// Seeds one project for a three-day period. Customers O1 and O2 are first met inside the
		// period, O3 earlier in the month and O4 the month before; O1 turns into a visit on the
		// last day. S1 (status 8) is signed as S2, S3 is subscribed earlier in the month and S4
		// the month before. S4 is then checked out on the last day by a history row of -1, -80 m2
		// and -800000 tied to transaction P30PGT1.
		SalesFixture.exec("INSERT INTO TORGUNIT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FSTRUID, FLEAF, FTYPE, FVIRTUAL, FGROUP, FOUTCOMP)"
				+ " VALUES ('P30PG_CO', 3, 'P30PG_CO', 'P30PG', '进度公司', '9931', true, 1, false, false, false)",
				"INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('P30PG1', 3, 'P30PG_CO', 'PG1', '进度项目PG')",
				"INSERT INTO TFOLLOWTYPE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FGETOPPORTUNITYTYPE) VALUES ('P30PGFT2', 3, 'P30PG_CO', 'LF', '来访', 2)",
				"INSERT INTO TSALEOPPORUNITY (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FOBTAINTYPE, FFIRSTDATE, FELECTRICTOVISIT, FELECTRICTOVISITDATE) VALUES"
						+ " ('P30PGO1', 3, 'P30PG_CO', 'P30PG1', 'P30FT1', '2026-06-09', true, '2026-06-10'), ('P30PGO2', 3, 'P30PG_CO', 'P30PG1', 'P30PGFT2', '2026-06-10', false, NULL),"
						+ " ('P30PGO3', 3, 'P30PG_CO', 'P30PG1', 'P30FT1', '2026-06-02', false, NULL), ('P30PGO4', 3, 'P30PG_CO', 'P30PG1', 'P30PGFT2', '2026-05-20', false, NULL)",
				"INSERT INTO TSUBSCRIBEV (FOID, FSTATUS, FCOMPANYOID, FVOUCHERID, FSALEVOUCHERTYPE, FPROJECT, FVOUCHERDATE, FSRCVOUCHEROID) VALUES"
						+ " ('P30PGS1', 8, 'P30PG_CO', 'RG-PG1', 2, 'P30PG1', '2026-06-08', NULL), ('P30PGS2', 3, 'P30PG_CO', 'QY-PG1', 3, 'P30PG1', '2026-06-09', 'P30PGS1'),"
						+ " ('P30PGS3', 3, 'P30PG_CO', 'RG-PG3', 2, 'P30PG1', '2026-06-01', NULL), ('P30PGS4', 4, 'P30PG_CO', 'RG-PG4', 2, 'P30PG1', '2026-05-10', NULL)",
				"INSERT INTO TSALETRANSACTION (FOID, FSTATUS, FCOMPANYOID, FTRANSACTIONTYPE) VALUES ('P30PGT1', 3, 'P30PG_CO', 1)",
				"INSERT INTO TSALEVOUCHERTRANSACTIONHISTORY (FOID, FSALEVOUCHEROID, FSALETRANSACTIONVOUCHEROID, FATTACH, FHANDLEDATE, FNUMBER, FBUILDAREA, FAMOUNT) VALUES"
						+ " ('P30PGH1', 'P30PGS1', NULL, false, '2026-06-08', 1, 100, 1000000), ('P30PGH2', 'P30PGS2', NULL, false, '2026-06-09', 1, 100, 1000000),"
						+ " ('P30PGH3', 'P30PGS3', NULL, false, '2026-06-01', 1, 90, 900000), ('P30PGH4', 'P30PGS4', NULL, false, '2026-05-10', 1, 80, 800000),"
						+ " ('P30PGH5', 'P30PGS4', 'P30PGT1', false, '2026-06-10', -1, -80, -800000)",
				"INSERT INTO TSALEPAYPLAN (FOID, FPARENT, FMONEYNAME, FAMOUNT, FPLANDATE) VALUES ('P30PGL1', 'P30PGS2', 'P30MN1', 600000, '2026-06-10'),"
						+ " ('P30PGL2', 'P30PGS2', 'P30MN1', 400000, '2026-07-10'), ('P30PGL3', 'P30PGS3', 'P30MN3', 200000, '2026-06-05'), ('P30PGL4', 'P30PGS1', 'P30MN1', 500000, '2026-06-09')",
				"INSERT INTO TSALEFINANCECOLLECTMAKE (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FCOLLECTTYPE) VALUES ('P30PGM1', 3, 'P30PG_CO', 'P30PG1', 7), ('P30PGM2', 1, 'P30PG_CO', 'P30PG1', 7)",
				"INSERT INTO TSALEFINANCECOLLECTMAKELINE (FOID, FPARENT, FMONEYNAME, FAMOUNT, FCOLLECTIONDATE) VALUES ('P30PGM11', 'P30PGM1', 'P30MN1', 300000, '2026-06-10'),"
						+ " ('P30PGM12', 'P30PGM1', 'P30MN3', 100000, '2026-05-15'), ('P30PGM21', 'P30PGM2', 'P30MN1', 50000, '2026-06-10')",
				"INSERT INTO TSCHEDULEMAINTAIN (FOID, FSTATUS, FCOMPANYOID, FCHILDTYPE, FNAME) VALUES ('P30PGSD1', 3, 'P30PG_CO', 3, '办结'), ('P30PGSD2', 3, 'P30PG_CO', 1, '受理')",
				"INSERT INTO TCUSTOMERSERVICEFORM (FOID, FSTATUS, FCOMPANYOID, FSALEVOUCHER, FSCHEDULE, FSERVICESTATUS, FLOANTYPE, FVOUCHERDATE) VALUES"
						+ " ('P30PGF1', 3, 'P30PG_CO', 'P30PGS2', 'P30PGSD1', 1, 0, '2026-06-10'), ('P30PGF2', 3, 'P30PG_CO', 'P30PGS2', 'P30PGSD1', 3, 1, '2026-06-09'),"
						+ " ('P30PGF3', 3, 'P30PG_CO', 'P30PGS2', 'P30PGSD2', 3, 2, '2026-06-09'), ('P30PGF4', 3, 'P30PG_CO', 'P30PGS2', 'P30PGSD1', 6, 0, '2026-05-30')");
		// In the week report bq is the period, by its month and jz everything up to the end date;
		// the month report below moves bq to the month and by to the year.
		String columns = "projectName bqCusTell bqCusAccess bqCusTelles bqCusSum bqSubNum bqSubArea bqSubAmount bqSaleNum bqSaleAmount bqBkNum bqBkArea bqBkAmount"
				+ " bqBmShould bqBmHave bqComBa bqComYg bqComSydk bqComGjj bqComCq byCusSum bySubNum bySubAmount byBmShould jzCusSum jzSubNum jzSubArea jzBmShould jzBmHave jzComCq";
		// Worked through: subscriptions net to 0 in count and to 100 - 80 = 20 in area and amount
		// (S1 less S4's checkout). The amount due is L1's 600000 = 60: L4 on S1 is not counted and
		// L3 falls before the period. Received is 300000 = 30, with M2 left out. The month adds O3
		// and S3: 1 + 1 - 1 = 1 subscription for 100 + 90 - 80 = 110, due 60 + 20 = 80. The totals
		// add O4 and S4's own 80 m2 for 190, received 30 + 10 = 40.
		String week = "进度项目PG 1 1 1 2 0 20 20 1 100 1 80 80 60 30 1 0 1 0 0 3 1 110 80 4 2 190 80 40 1";
		assertEquals(week, SalesFixture.values(SalesFixture.report("ProjectSaleWeekReport", "company", "P30PG_CO", "project", "PG1",
				"beginDate", "2026-06-08", "endDate", "2026-06-10"), columns));
		// The progress report takes no company or project, so the row is picked by project name
		// from all projects' rows and must equal the week report's.
		assertEquals(week, SalesFixture.values(SalesFixture.report("ProjectSaleProgress", "beginDate", "2026-06-08", "endDate", "2026-06-10").stream()
				.filter(row -> "进度项目PG".equals(row.get("projectName"))).collect(java.util.stream.Collectors.toList()), columns));
		// For the last day alone only O2 is first met, O1's turn to a visit counts, and the
		// checkout leaves subscriptions at -1, -80 m2 and -80, with no signing that day.
		assertEquals("进度项目PG 1 1 1 -1 -80 -80 0 0 1 80 80 60 30 1 1", SalesFixture.values(SalesFixture.report("ProjectSaleDayReport", "company", "P30PG_CO",
				"date", "2026-06-10"), "projectName bqCusTelles bqCusAccess bqCusSum bqSubNum bqSubArea bqSubAmount bqSaleNum bqSaleAmount bqBkNum bqBkArea bqBkAmount bqBmShould bqBmHave bqComBa jzComSydk"));
		// Here bq is the sixth month (3 customers, 1 subscription for 110, 80 due, 30 received)
		// and by is the year, which adds O4 and S4 for 4 customers and 2 subscriptions of 190.
		assertEquals("进度项目PG 3 1 110 80 30 4 2 190", SalesFixture.values(SalesFixture.report("ProjectSaleMonthReport", "company", "P30PG_CO", "year", "2026", "month", "6"),
				"projectName bqCusSum bqSubNum bqSubAmount bqBmShould bqBmHave byCusSum bySubNum bySubAmount"));
	}

	/**
	 * The sales trend of a project of a company of its own this month (a subscription of 100 m2 and
	 * 110 万 against the month's plan of 200 m2 and 200 万, a signing of 80 m2, 80 万) and last month (one of
	 * 90 m2, 90 万, no plan there): subscriptions by default, signings when chosen.
	 */
	@Test
	public void salesTrendPerMonthAgainstPlan() throws Throwable {
		SalesFixture.admin();
		// The plan's year and month column come from this clock, while the history rows use the
		// database's CURRENT_DATE.
		java.util.Calendar now = java.util.Calendar.getInstance();
		SalesFixture.exec("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('P37TR1', 3, 'P37TR_CO', 'TR1', '趋势项目')",
				"INSERT INTO TPROJECTSALEPLAN (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FYEAR) VALUES ('P37TRP', 3, 'P37TR_CO', 'P37TR1', " + now.get(java.util.Calendar.YEAR) + ")",
				String.format("INSERT INTO TPROJECTSALEPLANLINE (FOID, FPARENT, FSALEPLANTYPE, FM%02d) VALUES ('P37TRP1', 'P37TRP', 1, 2000000), ('P37TRP3', 'P37TRP', 3, 200)",
						now.get(java.util.Calendar.MONTH) + 1),
				"INSERT INTO TSUBSCRIBEV (FOID, FSTATUS, FCOMPANYOID, FSALEVOUCHERTYPE, FPROJECT) VALUES ('P37TRS1', 3, 'P37TR_CO', 2, 'P37TR1'),"
						+ " ('P37TRS2', 3, 'P37TR_CO', 3, 'P37TR1'), ('P37TRS3', 3, 'P37TR_CO', 2, 'P37TR1')",
				"INSERT INTO TSALEVOUCHERTRANSACTIONHISTORY (FOID, FSALEVOUCHEROID, FATTACH, FHANDLEDATE, FNUMBER, FBUILDAREA, FROOMAMOUNT, FFITAMOUNT) VALUES"
						+ " ('P37TRH1', 'P37TRS1', false, CURRENT_DATE, 1, 100, 1000000, 100000), ('P37TRH2', 'P37TRS2', false, CURRENT_DATE, 1, 80, 800000, 0),"
						+ " ('P37TRH3', 'P37TRS3', false, DATEADD('MONTH', -1, CURRENT_DATE), 1, 90, 900000, 0)");
		// yyyyM writes the month without a leading zero, the form the report's column names carry.
		java.text.SimpleDateFormat month = new java.text.SimpleDateFormat("yyyyM");
		String m = month.format(now.getTime()), last = month.format(org.evlaren.common.util.DateUtils.plusMonths(now.getTime(), -1));
		// Each column name is a measure followed by a month: this month through %1$s and the month
		// before through %2$s.
		String columns = String.format("projectName saleArea%1$s saleAmount%1$s saleAreaRate%1$s saleAmountRate%1$s saleArea%2$s saleAmount%2$s saleAreaRate%2$s", m, last);
		// Subscriptions are the default. This month S1 gives 100 m2 and 1000000 + 100000 = 110, so
		// the rates are 100/200 = 50 and 110/200 = 55; last month S3 gives 90 and 90 with no plan,
		// hence '-'.
		assertEquals("趋势项目 100 110 50 55 90 90 -", SalesFixture.values(SalesFixture.report("SalesTrendAnalysisReport", "company", "P37TR_CO"), columns));
		// saleType 3 picks signings: S2's 80 m2 and 80 give 40 against both plans, and last month
		// has none.
		assertEquals("趋势项目 80 80 40 40 0 0 -", SalesFixture.values(SalesFixture.report("SalesTrendAnalysisReport", "company", "P37TR_CO", "saleType", "3"), columns));
	}

	/**
	 * Production and sales matching (MatchingSupply) by amount for 2021, a project of its own with one property type: a
	 * building planned each month (100 m2 at 10000, March's at 20000) with a room of 50 m2 permitted for pre-sale that month, a
	 * second room of March's building permitted in April (30 m2) and a room without permit; March's room sold for 90 万; the
	 * year's plan 1200 万, 100 万 a month (the total row divides by each month's figures). The supply achieved sums per building
	 * its permitted rooms' area at the building's price, through derived tables that name the outer row's project and property
	 * type (SQL Server's form; before, H2 refused it and the grid stayed empty).
	 */
	@Test
	public void supplyAndSalesMatchedPerPropertyType() throws Throwable {
		SalesFixture.admin();
		// A mutable list, so the twelve months' buildings and rooms can be added after these fixed
		// rows. R3B is a second room of the third building, permitted a month later; R0 has no
		// permit; the plan line spreads 12000000 as 1000000 a month.
		List<String> sqls = new java.util.ArrayList<String>(Arrays.asList(
				"INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FMARKETING) VALUES ('WBR7P', 3, '_DefaultCompanyOId', 'WBR7P', 'WBR7匹配项目', true)",
				"INSERT INTO TPROPERTYTYPE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('WBR7PT', 3, '_DefaultCompanyOId', 'WBR7PT', 'WBR7住宅')",
				"INSERT INTO TROOM (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FBUILDING, FPROPERTYTYPE, FBUILDAREA, FPRESALECERTIFICATEDATE) VALUES"
						+ " ('WBR7R3B', 3, '_DefaultCompanyOId', 'WBR7R3B', '302', 'WBR7P', 'WBR7B3', 'WBR7PT', 30, '2021-04-02'),"
						+ " ('WBR7R0', 3, '_DefaultCompanyOId', 'WBR7R0', '1202', 'WBR7P', 'WBR7B12', 'WBR7PT', 50, NULL)",
				"INSERT INTO TSUBSCRIBEV (FOID, FSTATUS, FCOMPANYOID, FVOUCHERID, FSALEVOUCHERTYPE, FPROJECT, FROOM) VALUES ('WBR7S1', 3, '_DefaultCompanyOId', 'WBR7S1', 2, 'WBR7P', 'WBR7R3')",
				"INSERT INTO TSALEVOUCHERTRANSACTIONHISTORY (FOID, FSALEVOUCHEROID, FATTACH, FHANDLEDATE, FNUMBER, FAMOUNT) VALUES ('WBR7H1', 'WBR7S1', false, '2021-03-20', 1, 900000)",
				"INSERT INTO TPROJECTSALEPLAN (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FYEAR) VALUES ('WBR7SP', 3, '_DefaultCompanyOId', 'WBR7P', 2021)",
				"INSERT INTO TPROJECTSALEPLANLINE (FOID, FPARENT, FPROPERTYTYPE, FSALEPLANTYPE, FYEAR, FM01, FM02, FM03, FM04, FM05, FM06, FM07, FM08, FM09, FM10, FM11, FM12)"
						+ " VALUES ('WBR7SPL', 'WBR7SP', 'WBR7PT', 1, 12000000, 1000000, 1000000, 1000000, 1000000, 1000000, 1000000, 1000000, 1000000, 1000000, 1000000, 1000000, 1000000)"));
		// One 100 m2 building and one 50 m2 room per month; %1$02d pads the month in the dates,
		// and only the third building is priced at 20000.
		for (int m = 1; m <= 12; m++) {
			sqls.add(String.format("INSERT INTO TBUILDING (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FPROPERTYTYPE, FBUILDINGAREA, FUNITPRICE, FPLANBROWDATE)"
					+ " VALUES ('WBR7B%1$d', 3, '_DefaultCompanyOId', 'WBR7B%1$d', 'WBR7楼%1$d', 'WBR7P', 'WBR7PT', 100, %2$d, '2021-%1$02d-05')", m, m == 3 ? 20000 : 10000));
			// Each room is permitted in its building's planned month, so that month's supply
			// achieved is 50 m2 at that building's price.
			sqls.add(String.format("INSERT INTO TROOM (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FBUILDING, FPROPERTYTYPE, FBUILDAREA, FPRESALECERTIFICATEDATE)"
					+ " VALUES ('WBR7R%1$d', 3, '_DefaultCompanyOId', 'WBR7R%1$d', '%1$d01', 'WBR7P', 'WBR7B%1$d', 'WBR7PT', 50, '2021-%1$02d-15')", m));
		}
		// All rows go in through one exec call, in list order.
		SalesFixture.exec(sqls.toArray(new String[0]));
		// setType 1 selects the matching by amount.
		List<java.util.Map<String, Object>> rows = SalesFixture.report("MatchingSupply", "company", "_DefaultCompanyOId", "project", "WBR7P", "year", "2021", "setType", "1");
		StringBuilder got = new StringBuilder();
		for (java.util.Map<String, Object> row : rows) {
			// Every value is followed by a space, the last one included, and each row is closed by
			// '|', which is why figures ends in ' |'; a column the row lacks is appended as null.
			for (String column : ("projectName propertyName ghTarget ghCom xsTarget xsCom ghComRate xsComRate actSupRate m3GhTarget m3GhCom m4GhCom m5GhCom m4SupRateL"
					+ " m3XsTarget m3XsCom m3GhComRate m3XsComRate m3SupRateB").split(" ")) {
				got.append(row.get(column)).append(' ');
			}
			got.append('|');
		}
		// the year: supply 1300 万 planned, 710 achieved (11 x 50 + 80 m2 at 20000), sales 90 of 1200; rates 54.62, 7.5, sales to supply
		// 12.68; March 200/100 (50%), April 110 (two buildings' prices), May 50, up to April 90 sold of 310 supplied (29.03%)
		String figures = "1300 710 1200 90 54.62 7.5 12.68 200 100 110 50 29.03 100 90 50 90 90 |";
		// Two rows: the project with its one property type, whose (14) matches the 12 monthly
		// rooms plus R3B and R0, then the total row, with the same figures because there is only
		// this one type.
		assertEquals("WBR7匹配项目 WBR7住宅(14) " + figures + "合计 合计 " + figures, got.toString());
	}

	/** The companies' ranking: its period choice of this year runs from January 1 to December 31. */
	@Test
	public void companyRankingPeriodOfThisYearStartsOnJanuaryFirst() throws Throwable {
		int year = java.time.LocalDate.now().getYear();
		// The answer holds the range in quotes as start^end; type 1 asks for this year.
		String answer = op("CompanySaleRanking", "getConDate", "type", "1");
		// The answer itself is the failure message, so a wrong range shows what came back.
		org.junit.Assert.assertTrue(answer, answer.contains("\"" + year + "-01-01^" + year + "-12-31\""));
	}

	/** The projects' ranking (ProjectSaleRanking) fills its dates for this year and last year from their first day to their last. */
	@Test
	public void projectRankingDatesOfTheYears() throws Throwable {
		int year = java.time.LocalDate.now().getYear();
		SalesFixture.admin();
		// The ranking is opened with initial before its period choices are asked for.
		op("ProjectSaleRanking", "initial", "virtual", "true");
		// Type 6 asks for last year's range.
		String thisYear = op("ProjectSaleRanking", "getConDate", "type", "1"), lastYear = op("ProjectSaleRanking", "getConDate", "type", "6");
		assertTrue(thisYear, thisYear.contains("\"" + year + "-01-01^" + year + "-12-31\""));
		assertTrue(lastYear, lastYear.contains("\"" + (year - 1) + "-01-01^" + (year - 1) + "-12-31\""));
	}

	/**
	 * The companies' ranking (CompanySaleRanking) of a company and its subsidiary (whose structure code extends the
	 * company's), a subscription in a project of each: the company's row counts its own project's subscription only.
	 */
	@Test
	public void companyRankingCountsASubsidiarysProjectsUnderItsOwnRowOnly() throws Throwable {
		SalesFixture.admin();
		// The parent's FSTRUID 9973 is a prefix of the subsidiary's 99730001, and only the
		// subsidiary is a leaf; each company has one project with one subscription, of 1000000 and
		// 500000.
		SalesFixture.exec("INSERT INTO TORGUNIT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FSTRUID, FLEAF, FTYPE, FVIRTUAL, FGROUP, FOUTCOMP) VALUES"
				+ " ('W2DCR_CO', 3, 'W2DCR_CO', 'W2DCR', 'W2D母公司', '9973', false, 1, false, false, false),"
				+ " ('W2DCR_SUB', 3, 'W2DCR_SUB', 'W2DCRS', 'W2D子公司', '99730001', true, 1, false, false, false)",
				"INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W2DCRP1', 3, 'W2DCR_CO', 'W2DCRP1', 'W2D母苑'), ('W2DCRP2', 3, 'W2DCR_SUB', 'W2DCRP2', 'W2D子苑')",
				"INSERT INTO TSUBSCRIBEV (FOID, FSTATUS, FCOMPANYOID, FVOUCHERID, FSALEVOUCHERTYPE, FPROJECT, FVOUCHERDATE) VALUES"
						+ " ('W2DCRS1', 3, 'W2DCR_CO', 'RG-W2D1', 2, 'W2DCRP1', '2026-05-19'), ('W2DCRS2', 3, 'W2DCR_SUB', 'RG-W2D2', 2, 'W2DCRP2', '2026-05-19')",
				"INSERT INTO TSALEVOUCHERTRANSACTIONHISTORY (FOID, FSALEVOUCHEROID, FATTACH, FHANDLEDATE, FNUMBER, FBUILDAREA, FROOMAMOUNT, FFITAMOUNT, FSIDEAMOUNT) VALUES"
						+ " ('W2DCRH1', 'W2DCRS1', false, '2026-05-19', 1, 100, 1000000, 0, 0), ('W2DCRH2', 'W2DCRS2', false, '2026-05-19', 1, 50, 500000, 0, 0)");
		// Querying the parent lists both companies, each with only its own subscription: 100 for
		// the parent rather than 150, and 50 for the subsidiary.
		assertEquals("0 W2D母公司 1 100|0 W2D子公司 1 50", SalesFixture.values(SalesFixture.report("CompanySaleRanking", "company", "W2DCR_CO",
				"beginDate", "2026-05-18", "endDate", "2026-05-20"), "leaf projectName bSubNum bSubAmount"));
	}

	/**
	 * The sale plan's rate (SalePlanRate) of a sale group: its member's budget of March 2031, 4 sales and 1,000,000; the
	 * group's planned count is a sum of the budget lines' decimals, read as a number.
	 */
	@Test
	public void salePlanRateOfASaleGroup() throws Throwable {
		SalesFixture.admin();
		// The member's staff P30STAFF1 is also the budget line's staff; the budget covers month 3
		// of 2031 with a sales count of 4 and 1000000.
		SalesFixture.exec("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W86RP', 3, '_DefaultCompanyOId', 'W86RP', 'W86计划苑')",
				"INSERT INTO TSALEGROUP (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT) VALUES ('W86RG', 3, '_DefaultCompanyOId', 'W86RG', 'W86一组', 'W86RP')",
				"INSERT INTO TSALEGROUPMEMBERLINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FPROJECTSTAFF) VALUES ('W86RGM', 3, '_DefaultCompanyOId', 'W86RG', 'P30STAFF1')",
				"INSERT INTO TPROJECTSALESBUDGET (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FYEAR, FMONTH) VALUES ('W86RB', 3, '_DefaultCompanyOId', 'W86RP', 2031, 3)",
				"INSERT INTO TPROJECTSALESBUDGETLINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FSTAFF, FSALESCYCLE, FSALESAMOUNT) VALUES ('W86RBL', 3, '_DefaultCompanyOId', 'W86RB', 'P30STAFF1', 4, 1000000)");
		// Month 3, a planned count of 4 and 1000000 shown as 100; ac_cnt is 0 because no sale is
		// seeded.
		assertEquals("3 4 100 0", SalesFixture.values(SalesFixture.report("SalePlanRate", "project", "W86RP", "year_LT", "2031", "saleType", "1", "salegroup", "W86RG"),
				"month cnt amount ac_cnt"));
	}
}
