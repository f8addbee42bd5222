package org.evlaren.salemangement.marketingpromotion;

import static org.evlaren.crm.SalesFixture.error;
import static org.evlaren.crm.SalesFixture.one;
import static org.evlaren.crm.SalesFixture.op;
import static org.evlaren.crm.SalesFixture.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.crm.SalesFixture;
import org.evlaren.start.WebSupport;
import org.junit.Test;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * 004.25 Marketing promotion: a competitor (竞品) registered for a project, a second with its code
 * refused; a project's sale target of a year and version, one without project and a second of the
 * same year and version refused.
 */
public class MarketingPromotionTest {

	@Test
	public void competitorsAndSaleTargets() throws Throwable {
		SalesFixture.admin();
		op("CompleteProduct", "create");
		assertNull(error(op("CompleteProduct", "save", "model.oprValueObject.voucherID", "JP251", "model.oprValueObject.code", "JP251",
				"model.oprValueObject.name", "绿地中心", "model.oprValueObject.project", "P30PRJ")));
		op("CompleteProduct", "create");
		assertEquals("已存在编码相同的竞品信息，请核实!", error(op("CompleteProduct", "save", "model.oprValueObject.voucherID", "JP252",
				"model.oprValueObject.code", "JP251", "model.oprValueObject.name", "万达广场", "model.oprValueObject.project", "P30PRJ")));
		assertEquals(Collections.singletonList(Arrays.asList(3, "绿地中心", "P30PRJ")),
				rows("select FSTATUS, FNAME, FPROJECT from TCOMPLETEPRODUCT where FCODE = 'JP251'"));

		op("ProjectSalePlan", "create");
		assertEquals("项目不能为空,请核实!", error(op("ProjectSalePlan", "save", "model.oprValueObject.voucherID", "JH251", "model.oprValueObject.project", "",
				"model.oprValueObject.year", "2027", "model.oprValueObject.versionName", "V1")));
		assertNull(error(op("ProjectSalePlan", "save", "model.oprValueObject.voucherID", "JH251", "model.oprValueObject.project", "P30PRJ",
				"model.oprValueObject.year", "2027", "model.oprValueObject.versionName", "V1")));
		assertEquals(Arrays.asList(3, 2027, "V1"), rows("select FSTATUS, FYEAR, FVERSIONNAME from TPROJECTSALEPLAN where FVOUCHERID = 'JH251'").get(0));
		op("ProjectSalePlan", "create");
		assertEquals("阳光花园项目2027年度存在相同版本的销售目标，请核实！", error(op("ProjectSalePlan", "save", "model.oprValueObject.voucherID", "JH252",
				"model.oprValueObject.project", "P30PRJ", "model.oprValueObject.year", "2027", "model.oprValueObject.versionName", "V1")));
	}

	/**
	 * A sale market plan of April with two lines; May's plan carries them over as last month's summary, where
	 * the actual spent is entered in its grid; saving May writes the actuals and the rate back to April, which
	 * then may no longer be changed.
	 */
	@Test
	public void saleMarketPlanSummarisesLastMonth() throws Throwable {
		SalesFixture.admin();
		op("SaleMarketPlan", "create");
		for (String[] line : new String[][] { { "开盘广告投放", "50000" }, { "暖场活动", "20000" } }) {
			op("SaleMarketPlan", "createDetail", "property", "saleMarketPlanLine");
			op("SaleMarketPlan", "saveDetail", "property", "saleMarketPlanLine", "model.oprDetailValueObject.planContent", line[0],
					"model.oprDetailValueObject.budget", line[1]);
		}
		assertNull(error(op("SaleMarketPlan", "save", "model.oprValueObject.voucherID", "YX251", "model.oprValueObject.project", "P30PRJ2",
				"model.oprValueObject.year", "2031", "model.oprValueObject.month", "4")));
		assertEquals(70000, ((Number) one("select FBUDGET from TSALEMARKETPLAN where FVOUCHERID = 'YX251'")).intValue());

		op("SaleMarketPlan", "create");
		op("SaleMarketPlan", "changeProject", "model.oprValueObject.project", "P30PRJ2", "model.oprValueObject.year", "2031", "model.oprValueObject.month", "5");
		Map<String, String> fields = new LinkedHashMap<String, String>();
		fields.put("operation", "getJqGridModel");
		fields.put("activitycode", "SaleMarketPlan");
		fields.put("isAjaxEvent", "true");
		fields.put("tagParams", "{\"pager\":\"pager\",\"property\":\"lastMonthPlanSummary\",\"edit\":true,\"treeGrid\":false}");
		WebSupport.upload(SalesFixture.admin(), "/SaleMarketPlan.action", fields, null, null, null);
		JSONArray summary = JSONObject.fromObject(op("SaleMarketPlan", "getJqGridData", "property", "lastMonthPlanSummary", "isAjaxEvent", "true")).getJSONArray("rows");
		assertEquals(2, summary.size());
		for (Object row : summary) {
			((JSONObject) row).put("actual", "开盘广告投放".equals(((JSONObject) row).get("planContent")) ? "45000" : "15000");
		}
		fields.clear();
		fields.put("operation", "save");
		fields.put("activitycode", "SaleMarketPlan");
		fields.put("model.oprValueObject.voucherID", "YX252");
		fields.put("model.oprValueObject.project", "P30PRJ2");
		fields.put("model.oprValueObject.year", "2031");
		fields.put("model.oprValueObject.month", "5");
		fields.put("JsonDataSrc_lastMonthPlanSummary", summary.toString());
		assertNull(error(WebSupport.upload(SalesFixture.admin(), "/SaleMarketPlan.action", fields, null, null, null).body));
		assertEquals(Arrays.asList(Arrays.asList("开盘广告投放", 45000, 60000, 85.71), Arrays.asList("暖场活动", 15000, 60000, 85.71)), numbers(rows(
				"select l.FPLANCONTENT, l.FACTUAL, p.FACTUAL, p.FRETE from TSALEMARKETPLAN p join TSALEMARKETPLANLINE l on l.FPARENT = p.FOID where p.FVOUCHERID = 'YX251' order by l.FBUDGET desc")));
		assertEquals("已有上月推广计划总结 ，不允许修改!", op("SaleMarketPlan", "checkNextMonthPlan", "planId", one("select FOID from TSALEMARKETPLAN where FVOUCHERID = 'YX251'")));
	}

	/** Decimals as int, or as double when they have a fraction. */
	private static List<List<Object>> numbers(List<List<Object>> rows) {
		for (List<Object> row : rows) {
			for (int i = 0; i < row.size(); i++) {
				if (row.get(i) instanceof BigDecimal) {
					BigDecimal d = ((BigDecimal) row.get(i)).stripTrailingZeros();
					row.set(i, d.scale() <= 0 ? (Object) d.intValue() : (Object) d.doubleValue());
				}
			}
		}
		return rows;
	}
}
