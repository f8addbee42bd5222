/*
 * Builds an ECharts option tree as nested LinkedHashMaps and lists held in option, through
 * chainable calls that each return this. Setters replace one top-level entry such as title,
 * legend, tooltip, toolbox or an axis. addSerie and addGrid append to "series" and "grid" lists
 * made on first use. clear empties the tree so one instance can build another chart, and getOption
 * hands out the live map rather than a snapshot.
 */
package org.evlaren.web.utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.BizHelper;
import org.evlaren.common.util.IBizHelper;
import org.evlaren.common.util.StringUtils;
import org.evlaren.web.main.BfpMain;

public class EChartsHelper extends BizHelper {
	public EChartsHelper() {
		super();
	}

	public EChartsHelper(BfpMain bfpMain) {
		super(bfpMain);
	}

	public EChartsHelper(IBizHelper bizHelper) {
		super(bizHelper);
	}

	/**
	 * LinkedHashMap keeps keys in first-insertion order, and replacing a key's value keeps its
	 * original position, so setting title again after legend still leaves title first.
	 */
	public Map option = new LinkedHashMap();
	
	public Map getOption() {
		return this.option;
	}
	
	/**
	 * Empties the same map object, so a map obtained earlier from getOption is emptied too.
	 */
	public EChartsHelper clear() {
		this.option.clear();
		return this;
	}

	public EChartsHelper put(String key, Object value) {
		option.put(key, value);
		return this;
	}

	/**
	 * Both keys are written even when subText is null, so the title map always has two entries.
	 */
	public EChartsHelper setTitle(String text, String subText) {
		Map title = new LinkedHashMap();
		title.put("text", text);
		title.put("subtext", subText);
		option.put("title", title);
		return this;
	}

	public EChartsHelper setTitle(Map title) {
		option.put("title", title);
		return this;
	}

	public EChartsHelper setLegend(List legends) {
		Map legend = new LinkedHashMap();
		legend.put("data", legends);
		option.put("legend", legend);
		return this;
	}

	public EChartsHelper setLegend(Map legend) {
		option.put("legend", legend);
		return this;
	}

	/**
	 * A null or empty trigger becomes "axis", so setTooltip("") gives a tooltip with trigger
	 * "axis".
	 */
	public EChartsHelper setTooltip(String trigger) {
		Map tooltip = new LinkedHashMap();
		tooltip.put("trigger", (StringUtils.isEmpty(trigger) ? "axis" : trigger));
		option.put("tooltip", tooltip);
		return this;
	}

	public EChartsHelper setTooltip(Map tooltip) {
		option.put("tooltip", tooltip);
		return this;
	}

	/**
	 * The toolbox always has show true, but feature gets an entry only for each enabled flag, and
	 * magicType only for a non-empty array; with every flag off, feature is an empty map.
	 */
	public EChartsHelper setToolbox(boolean dataZoom, boolean dataView, String[] magicType, boolean restore,
			boolean saveAsImage) {
		Map feature;
		Map toolbox = new LinkedHashMap();
		toolbox.put("show", true);
		feature = new LinkedHashMap();
		Map m;
		if (dataZoom) {
			m = new LinkedHashMap();
			m.put("yAxisIndex", "none");
			m.put("show", true);
			feature.put("dataZoom", m);
		}
		if (dataView) {
			m = new LinkedHashMap();
			m.put("readOnly", true);
			m.put("show", true);
			feature.put("dataView", m);
		}
		if (magicType != null && magicType.length > 0) {
			m = new LinkedHashMap();
			m.put("type", magicType);
			feature.put("magicType", m);
		}
		if (restore) {
			m = new LinkedHashMap();
			m.put("show", true);
			feature.put("restore", m);
		}
		if (saveAsImage) {
			m = new LinkedHashMap();
			m.put("show", true);
			feature.put("saveAsImage", m);
		}
		toolbox.put("feature", feature);
		option.put("toolbox", toolbox);
		return this;
	}

	/**
	 * Converts the list with toArray, so data must not be null.
	 */
	public EChartsHelper setXAxis(String name, String formatter, List data) {
		return setXAxis(name, formatter, data.toArray());
	}

	/**
	 * Makes a category axis whose labels are data, with an axisLabel formatter only when one is
	 * given; the two-argument form instead makes a value axis with no data.
	 */
	public EChartsHelper setXAxis(String name, String formatter, Object[] data) {
		Map xAxis = new LinkedHashMap();
		xAxis.put("type", "category");
		xAxis.put("name", name);
		if (!StringUtils.isEmpty(formatter)) {
			Map axisLabel = new LinkedHashMap();
			axisLabel.put("formatter", formatter);
			xAxis.put("axisLabel", axisLabel);
		}
		xAxis.put("data", data);
		option.put("xAxis", xAxis);
		return this;
	}

	public EChartsHelper setXAxis(String name, String formatter) {
		Map xAxis = new LinkedHashMap();
		xAxis.put("type", "value");
		xAxis.put("name", name);
		if (!StringUtils.isEmpty(formatter)) {
			Map axisLabel = new LinkedHashMap();
			axisLabel.put("formatter", formatter);
			xAxis.put("axisLabel", axisLabel);
		}
		option.put("xAxis", xAxis);
		return this;
	}

	public EChartsHelper setXAxis(Map xAxis) {
		option.put("xAxis", xAxis);
		return this;
	}

	public EChartsHelper setYAxis(String name, String formatter) {
		Map yAxis = new LinkedHashMap();
		yAxis.put("type", "value");
		yAxis.put("name", name);
		if (!StringUtils.isEmpty(formatter)) {
			Map axisLabel = new LinkedHashMap();
			axisLabel.put("formatter", formatter);
			yAxis.put("axisLabel", axisLabel);
		}
		option.put("yAxis", yAxis);
		return this;
	}

	public EChartsHelper setYAxis(String name, String formatter, List data) {
		return setYAxis(name, formatter, data.toArray());
	}

	/**
	 * A category y axis paired with a value x axis from the two-argument setXAxis lays the
	 * categories out vertically.
	 */
	public EChartsHelper setYAxis(String name, String formatter, Object[] data) {
		Map yAxis;
		yAxis = new LinkedHashMap();
		yAxis.put("type", "category");
		yAxis.put("name", name);
		if (!StringUtils.isEmpty(formatter)) {
			Map axisLabel = new LinkedHashMap();
			axisLabel.put("formatter", formatter);
			yAxis.put("axisLabel", axisLabel);
		}
		yAxis.put("data", data);
		option.put("yAxis", yAxis);
		return this;
	}

	public EChartsHelper setYAxis(Map yAxis) {
		option.put("yAxis", yAxis);
		return this;
	}

	/**
	 * Stores a list of axes, which addSerie with a yAxisIndex can then refer to by position.
	 */
	public EChartsHelper setYAxis(List yAxis) {
		option.put("yAxis", yAxis);
		return this;
	}

	public EChartsHelper addSerie(String name, String type, List data) {
		return addSerie(name, type, data.toArray());
	}

	/**
	 * The series list is created on first use and grows in call order; a non-List value left under
	 * "series" by put makes the cast fail with ClassCastException.
	 */
	public EChartsHelper addSerie(String name, String type, Object[] data) {
		Map serie = new LinkedHashMap();
		serie.put("name", name);
		serie.put("type", type);
		serie.put("data", data);
		List series = (List) option.get("series");
		if (series == null) {
			series = new ArrayList();
			option.put("series", series);
		}
		series.add(serie);
		return this;
	}

	public EChartsHelper addSerie(String name, String type, Object[] data, Map label, String stack) {
		Map serie = new LinkedHashMap();
		serie.put("name", name);
		serie.put("type", type);
		serie.put("data", data);
		serie.put("label", label);
		serie.put("stack", stack);
		List series = (List) option.get("series");
		if (series == null) {
			series = new ArrayList();
			option.put("series", series);
		}
		series.add(serie);
		return this;
	}

	/**
	 * yAxisIndex is written only when non-zero, so 1 points at the second axis of a yAxis list,
	 * while 0 is left out.
	 */
	public EChartsHelper addSerie(String name, String type, Object[] data, int yAxisIndex) {
		Map serie = new LinkedHashMap();
		serie.put("name", name);
		serie.put("type", type);
		serie.put("data", data);
		if (yAxisIndex != 0) {
			serie.put("yAxisIndex", yAxisIndex);
		}
		List series = (List) option.get("series");
		if (series == null) {
			series = new ArrayList();
			option.put("series", series);
		}
		series.add(serie);
		return this;
	}

	public EChartsHelper addSerie(Map serie) {
		List series = (List) option.get("series");
		if (series == null) {
			series = new ArrayList();
			option.put("series", series);
		}
		series.add(serie);
		return this;
	}

	/**
	 * Each call appends one grid map to a list created on first use; the edges are passed through
	 * as given, such as "10%".
	 */
	public EChartsHelper addGrid(String left, String right, String top, String bottom, boolean containLabel) {
		List grid = (List) option.get("grid");
		if (grid == null) {
			grid = new ArrayList();
			option.put("grid", grid);
		}
		Map g = new LinkedHashMap();
		g.put("left", left);
		g.put("right", right);
		g.put("top", top);
		g.put("bottom", bottom);
		g.put("containLabel", containLabel);
		grid.add(g);
		return this;
	}
}
