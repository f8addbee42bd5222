package org.evlaren.crm.reports;

import static org.evlaren.crm.SalesFixture.exec;
import static org.evlaren.crm.SalesFixture.report;
import static org.evlaren.crm.SalesFixture.values;
import static org.junit.Assert.assertEquals;

import org.evlaren.crm.SalesFixture;
import org.junit.Test;

/**
 * 004.16 the standard reports whose services no code provided, run through their screens on rows of their own
 * (W5R6 codes, company W5R6_CO).
 */
public class StandardReportServicesTest {

	/**
	 * 应收房款情况 for March 2026: a contract of 2025 with last year's house money partly received, a contract signed in
	 * March from a subscription of 2025 (a receipt on each), a contract of January with no plan; fees and a receipt of
	 * April are not counted.
	 */
	@Test
	public void receivableHouseMoneyOfAMonthPerProject() throws Throwable {
		SalesFixture.admin();
		exec("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W5R6P1', 3, 'W5R6_CO', 'W5R6P1', 'W5R6项目')",
				"INSERT INTO TMONEYNAME (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FINEXPENSEPROPERTY) VALUES ('W5R6M4', 3, 'W5R6_CO', 'W5R6FK', '房款', 4),"
						+ " ('W5R6M2', 3, 'W5R6_CO', 'W5R6AJ', '按揭款', 2), ('W5R6M8', 3, 'W5R6_CO', 'W5R6SX', '手续费', 8)",
				"INSERT INTO TSUBSCRIBEV (FOID, FSTATUS, FCOMPANYOID, FVOUCHERID, FSALEVOUCHERTYPE, FPROJECT, FVOUCHERDATE, FSRCVOUCHEROID) VALUES"
						+ " ('W5R6V0', 8, 'W5R6_CO', 'W5R6RG0', 2, 'W5R6P1', '2025-12-01', NULL), ('W5R6V1', 3, 'W5R6_CO', 'W5R6QY1', 3, 'W5R6P1', '2026-03-10', 'W5R6V0'),"
						+ " ('W5R6V2', 3, 'W5R6_CO', 'W5R6QY2', 3, 'W5R6P1', '2025-06-01', NULL), ('W5R6V3', 3, 'W5R6_CO', 'W5R6QY3', 3, 'W5R6P1', '2026-01-20', NULL)",
				"INSERT INTO TSALEPAYPLAN (FOID, FPARENT, FMONEYNAME, FAMOUNT, FPLANDATE) VALUES ('W5R6L1', 'W5R6V2', 'W5R6M4', 500000, '2025-10-01'),"
						+ " ('W5R6L2', 'W5R6V2', 'W5R6M8', 9999, '2025-10-01'), ('W5R6L3', 'W5R6V1', 'W5R6M4', 800000, '2026-03-20'), ('W5R6L4', 'W5R6V1', 'W5R6M2', 600000, '2026-06-30')",
				"INSERT INTO TSALEVOUCHERTRANSACTIONHISTORY (FOID, FSALEVOUCHEROID, FHANDLEDATE, FAMOUNT) VALUES ('W5R6H1', 'W5R6V1', '2026-03-10', 1400000),"
						+ " ('W5R6H2', 'W5R6V3', '2026-01-20', 1000000), ('W5R6H3', 'W5R6V0', '2026-01-05', 1400000)",
				"INSERT INTO TSALEFINANCECOLLECTMAKE (FOID, FSTATUS, FCOMPANYOID, FVOUCHEROID, FPROJECT, FCOLLECTTYPE) VALUES ('W5R6R1', 3, 'W5R6_CO', 'W5R6V2', 'W5R6P1', 7),"
						+ " ('W5R6R2', 3, 'W5R6_CO', 'W5R6V2', 'W5R6P1', 7), ('W5R6R3', 3, 'W5R6_CO', 'W5R6V0', 'W5R6P1', 6), ('W5R6R4', 3, 'W5R6_CO', 'W5R6V1', 'W5R6P1', 7),"
						+ " ('W5R6R5', 3, 'W5R6_CO', 'W5R6V1', 'W5R6P1', 7)",
				"INSERT INTO TSALEFINANCECOLLECTMAKELINE (FOID, FPARENT, FMONEYNAME, FAMOUNT, FCOLLECTIONDATE) VALUES ('W5R6RL1', 'W5R6R1', 'W5R6M4', 200000, '2025-11-01'),"
						+ " ('W5R6RL2', 'W5R6R2', 'W5R6M4', 100000, '2026-03-05'), ('W5R6RL3', 'W5R6R3', 'W5R6M4', 50000, '2026-01-15'),"
						+ " ('W5R6RL4', 'W5R6R4', 'W5R6M4', 300000, '2026-03-25'), ('W5R6RL5', 'W5R6R4', 'W5R6M8', 8888, '2026-03-25'), ('W5R6RL6', 'W5R6R5', 'W5R6M4', 70000, '2026-04-02')");
		assertEquals("W5R6项目 30 140 240 40 35 45 70 60", values(report("ReceiveHouseSituation", "company", "W5R6_CO", "monthDate", "2026-03"),
				"projectName lastYearBalance monthSignAmount yearSignAmount monthSaleAmount yearNewSignAmount yearSaleAmount overdueHouseAmount unToDayHouseAmount"));
	}
}
