/*
 * Builds a twelve-month chart of supply value, sales plan and their ratio, plus a set of fixed
 * headline figures, on top of the ECharts report base class. queryDataList produces one row per
 * month with the keys date, totalValue, salePlan and saleRate, and getOptions reads exactly those
 * keys to fill the x-axis and the three series. Company, year and month conditions are declared,
 * but queryDataList ignores the query data it receives. getCompanySaleValue is a separate UI event
 * that answers with JSON.
 */
package org.evlaren.financemanagement.readymoneymangement.main;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportEChartsMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;

/**
 * Sales-versus-supply chart page; its data is randomly generated and the summary figures are
 * constants.
 */
public class AnnualSaleValuesMain extends ReportEChartsMain {

	/**
	 * changeCompany and setQeruySchemeParam only delegate to the base class.
	 */
	@Override
	public void changeCompany() throws BfpException {
		super.changeCompany();

	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
	}

	/**
	 * Declares three conditions in display order: a company combobox, then year and month date
	 * fields.
	 */
	@SuppressWarnings("unchecked")
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();

		ReportCondition condition = null;

		// 公司
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		// The company combobox lists rows from the CompanyPrompt scheme, shows their name and
		// submits their oid.
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// A current company is required here, because its oid is read without a null check to set
		// the default.
		condition.setDefalutValue(this.getCompany().getOid());
		conditionList.add(condition);

		// 年份
		condition = new ReportCondition();
		condition.setProperty("year");
		// The label "年月" sits on the year field, while the month field has an empty label and zero
		// label width, so the two read as a single year-month pair.
		condition.setLabel("年月");
		condition.setAddWidth(true);
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy");
		condition.setWidth(70);
		condition.setLabelWidth(60);
		conditionList.add(condition);

		// 月份
		condition = new ReportCondition();
		condition.setProperty("month");
		condition.setLabel("");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("MM");
		condition.setWidth(60);
		condition.setLabelWidth(0);
		conditionList.add(condition);

		return conditionList;
	}

	/**
	 * queryData and getECharts add nothing and pass straight to the base class.
	 */
	@Override
	public void queryData() throws BfpException {
		// 页面显示和查询
		super.queryData();
	}

	@Override
	public void getECharts() throws BfpException {
		// 图表ID，选项，数据列表
		super.getECharts();
	}

	/**
	 * dataList must not be null here; the size loops would throw.
	 */
	public Map getOptions(List dataList) throws BfpException {
		// legendData and legendCodes are parallel arrays: series i takes its name from
		// legendData[i] and its values from the legendCodes[i] key of each row, and it takes the
		// i-th colour below.
		String[] legendData = new String[] { "可供货值", "销售计划", "产销比" };
		String[] legendCodes = new String[] { "totalValue", "salePlan", "saleRate" };

		// 设置网格
		Map grid = new HashMap();
		grid.put("top", "20%");
		getHelper().getOption().put("grid", grid);
		getHelper().getOption().put("color", new String[] { "#21D6AD", "#FFCC6D", "#F1352F" });
		// 设置标题
		Map titleMap = new HashMap();
		titleMap.put("text", "本年各月产销匹配");
		titleMap.put("left", "10");
		titleMap.put("top", "10");
		Map textStyle = new HashMap();
		textStyle.put("fontSize", "14");
		titleMap.put("textStyle", textStyle);
		getHelper().getOption().put("title", titleMap);
		// 设置提示
		Map tooltipMap = new HashMap();
		tooltipMap.put("trigger", "axis");
		getHelper().getOption().put("tooltip", tooltipMap);
		// 设置图例
		Map legendMap = new HashMap();
		legendMap.put("bottom", "10");
		legendMap.put("data", legendData);
		getHelper().getOption().put("legend", legendMap);
		// 设置X轴数据
		List xAxisData = new ArrayList();
		// The x-axis categories and every series list are filled in the same row order, so index j
		// of each series lines up with category j.
		for (int i = 0; i < dataList.size(); i++) {
			Map item = (Map) dataList.get(i);
			xAxisData.add(item.get("date"));
		}
		List xAxis = new ArrayList();
		Map xAxisMap = new HashMap();
		xAxisMap.put("type", "category");
		xAxisMap.put("data", xAxisData);
		Map axisPointer = new HashMap();
		axisPointer.put("type", "shadow");
		xAxisMap.put("axisPointer", axisPointer);
		xAxis.add(xAxisMap);
		getHelper().getOption().put("xAxis", xAxis);
		// 设置Y轴
		List yAxis = new ArrayList();
		Map leftYAxisMap = new HashMap();
		leftYAxisMap.put("name", "万元");
		leftYAxisMap.put("type", "value");
		yAxis.add(leftYAxisMap);
		Map rightYAxisMap = new HashMap();
		rightYAxisMap.put("name", "%");
		rightYAxisMap.put("type", "value");
		// The rate axis is fixed to 0–100, matching saleRate scaled to percent.
		rightYAxisMap.put("min", 0);
		rightYAxisMap.put("max", 100);
		yAxis.add(rightYAxisMap);
		getHelper().getOption().put("yAxis", yAxis);
		// 设置图系
		List seriesList = new ArrayList();
		for (int i = 0; i < legendCodes.length; i++) {
			String legendCode = legendCodes[i];
			Map seriesMap = new HashMap();
			seriesMap.put("name", legendData[i]);
			// saleRate is the only line series; yAxisIndex 1 binds it to the percent axis, and the
			// bar series use the default first axis in yuan units.
			if (legendCode.equals("saleRate")) {
				seriesMap.put("type", "line");
				seriesMap.put("yAxisIndex", 1);
			} else {
				seriesMap.put("type", "bar");
			}
			List data = new ArrayList();
			for (int j = 0; j < dataList.size(); j++) {
				Map item = (Map) dataList.get(j);
				data.add(item.get(legendCode));
			}
			seriesMap.put("data", data);
			seriesList.add(seriesMap);
		}
		getHelper().getOption().put("series", seriesList);

		// Returns the option map built up on the helper rather than a separate wrapper map.
		return getHelper().getOption();
	}

	/**
	 * Returns fixed summary values as JSON under returnValue.
	 */
	public void getCompanySaleValue() {
		setUiEvent(true);
		List result = new ArrayList();
		Map item = new HashMap();
		// 本年总销
		item.put("code", "totalAmount");
		item.put("value", "98099.89");
		result.add(item);

		item = new HashMap();
		item.put("code", "totalArea");
		item.put("value", "99999.99");
		result.add(item);

		item = new HashMap();
		item.put("code", "currentAmount");
		item.put("value", "30999.23");
		result.add(item);

		item = new HashMap();
		item.put("code", "currentArea");
		item.put("value", "10999.78");
		result.add(item);

		// The four code/value maps are serialized to JSON, and each value stays a string such as
		// "98099.89".
		addInitData("returnValue", Jacksons.toJson(result));
	}

	/**
	 * Twelve months of random data. totalValue = 12000 * r with r in [0,1), so it lies from 0
	 * up to 12000.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		// With min 0 and max 12000, diff is 12000, so the random factor scales directly to the
		// value range.
		BigDecimal min = BigDecimal.ZERO;
		BigDecimal max = new BigDecimal("12000");
		BigDecimal diff = NumberUtils.sub(max, min);
		List result = new ArrayList();
		// Loop indices 1 to 12 become the labels "1月" to "12月".
		for (int i = 1; i <= 12; i++) {
			// This random draw is discarded.
			new Random().nextDouble();
			Map item = new HashMap();
			item.put("date", i + "月");

			BigDecimal totalValue = NumberUtils.add(
					min,
					NumberUtils.mul(diff, new BigDecimal(new Random()
							.nextDouble())));
			// Rounds to two decimals, with an exact half rounded down: 1234.565 becomes 1234.56.
			totalValue = totalValue.setScale(2, BigDecimal.ROUND_HALF_DOWN);
			item.put("totalValue", totalValue);

			// salePlan = max(totalValue − 10000, 0); e.g. totalValue 15000 gives salePlan 5000 and
			// saleRate 33.33.
			BigDecimal diffValue = NumberUtils.sub(totalValue, new BigDecimal(
					"10000"));
			item.put("salePlan", diffValue.compareTo(BigDecimal.ZERO) < 0 ? BigDecimal.ZERO
					: diffValue);

			// The zero check guards the division when totalValue rounds to zero.
			BigDecimal rate = totalValue.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO
					: NumberUtils.div((BigDecimal) item.get("salePlan"),
							totalValue);
			// The ratio is scaled to percent. For example, a totalValue of 11000 gives a salePlan
			// of 1000, a rate of 1000/11000 and a saleRate of about 9.09, with the digits
			// depending on the scale NumberUtils.div uses. A totalValue of 8000 gives a salePlan
			// of 0 and a saleRate of 0.
			item.put("saleRate", NumberUtils.mul(rate, new BigDecimal("100")));
			result.add(item);
		}
		return result;
	}

	/**
	 * The maximum int page size puts all twelve rows on one page.
	 */
	public int getPageSize() {
		return Integer.MAX_VALUE;
	}

	/**
	 * Returns null, so no table titles are defined for this page.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		return null;
	}

}
