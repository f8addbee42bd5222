package org.evlaren.crm.market;

import static org.evlaren.crm.SalesFixture.error;
import static org.evlaren.crm.SalesFixture.one;
import static org.evlaren.crm.SalesFixture.op;
import static org.evlaren.crm.SalesFixture.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * 004.8 Marketing plans: an ad plan of the month with its newspaper lines, and the execution of the
 * plan with what each medium cost (refused without its year); a sale plan.
 */
public class MarketingPlansTest {

	@Test
	public void adPlanAndItsExecution() throws Throwable {
		op("A_AdPlan", "create");
		for (String[] line : new String[][] { { "晚报", "20000" }, { "日报", "35000" } }) {
			op("A_AdPlan", "createDetail", "property", "adPlanNewspaperLine");
			op("A_AdPlan", "saveDetail", "property", "adPlanNewspaperLine", "model.oprDetailValueObject.media", line[0],
					"model.oprDetailValueObject.amount", line[1], "model.oprDetailValueObject.publishDate", "2030-03-02");
		}
		assertNull(error(op("A_AdPlan", "save", "model.oprValueObject.voucherID", "GG01", "model.oprValueObject.year", "2030",
				"model.oprValueObject.month", "3", "model.oprValueObject.title", "开盘广告")));
		assertEquals(Arrays.asList(3, 2030, 3, "P30PRJ"), rows("select FSTATUS, FYEAR, FMONTH, FPROJECT from TADPLAN where FVOUCHERID = 'GG01'").get(0));
		assertEquals(55000, ((Number) one("select sum(l.FAMOUNT) from TADPLANNEWSPAPERLINE l join TADPLAN p on p.FOID = l.FPARENT"
				+ " where p.FVOUCHERID = 'GG01' and l.FPUBLISHDATE = '2030-03-02'")).intValue());

		op("A_AdPlanPefrom", "create");
		op("A_AdPlanPefrom", "createDetail", "property", "adPlanPefromVTVLine");
		op("A_AdPlanPefrom", "saveDetail", "property", "adPlanPefromVTVLine", "model.oprDetailValueObject.media", "城市台",
				"model.oprDetailValueObject.amount", "48000", "model.oprDetailValueObject.lenght", "15秒");
		assertEquals("广告执行管理：年份不能为空", error(op("A_AdPlanPefrom", "save", "model.oprValueObject.voucherID", "ZX01",
				"model.oprValueObject.year", "0")));
		assertNull(error(op("A_AdPlanPefrom", "save", "model.oprValueObject.voucherID", "ZX01", "model.oprValueObject.year", "2030")));
		List<Object> line = rows("select l.FMEDIA, CAST(l.FAMOUNT AS INT), p.FMONTH > 0 from TADPLANPEFROMVTVLINE l"
				+ " join TADPLANPEFROMV p on p.FOID = l.FPARENT where p.FVOUCHERID = 'ZX01'").get(0);
		assertEquals(Arrays.asList("城市台", 48000, true), line);

		op("A_SalePlan", "create");
		assertNull(error(op("A_SalePlan", "save", "model.oprValueObject.voucherID", "XSJH01")));
		assertEquals(3, ((Number) one("select FSTATUS from TSALEPLAN where FVOUCHERID = 'XSJH01'")).intValue());
	}
}
