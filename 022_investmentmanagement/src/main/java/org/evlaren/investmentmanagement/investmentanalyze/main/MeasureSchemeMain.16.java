package org.evlaren.investmentmanagement.investmentanalyze.main;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONNull;
import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.investmentmanagement.constant.OperationTypeCon;
import org.evlaren.investmentmanagement.constant.SubjectTypeCon;
import org.evlaren.investmentmanagement.investmentanalyze.vo.MeasureSchemeVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.PCashflowSubjectVO;
import org.evlaren.web.template.main.HdVoucherMain;

public class MeasureSchemeMain extends HdVoucherMain implements IMeasureSchemeMain {

	/**
	 * 导出现金科目信息
	 */
	public List findPCashflowSubjectDatas(MeasureSchemeVO vo) throws BfpException {
		List totalDataList = new ArrayList();// 最终集合

		totalDataList.add("现金流量科目信息");
		String[] titles = new String[0];
		List detailList = new ArrayList();// 单条List
		// With no subjects the result is still [title, empty titles, empty row] so the caller
		// always finds the same three leading entries.
		if (vo.getpCashflowSubject() == null || vo.getpCashflowSubject().isEmpty()) {
			totalDataList.add(titles);
			totalDataList.add(detailList);
			return totalDataList;
		}
		titles = new String[] { "汇总科目编码", "开发科目编码", "运营科目编码", "科目名称", "科目类型", "适用范围", "融资科目", "开发测算科目",
				"运营测算科目", "测算方法", "系统内置", "不可修改", "明细科目", "启用", "备注" };
		totalDataList.add(titles);
		List<PCashflowSubjectVO> list = new ArrayList<PCashflowSubjectVO>(vo.getpCashflowSubject());
		// The second sort is applied last, so it decides the final order; rows keep index order
		// within each oprStatus only if CollectionUtils.sort is stable.
		CollectionUtils.sort(list, "index");// 先根据排序字段排序
		CollectionUtils.sort(list, "oprStatus");// 再根据状态排序
		for (PCashflowSubjectVO pCashflowSubject : list) {
			// 跳过已删除（状态3）的科目
			if (pCashflowSubject == null || pCashflowSubject.getOprStatus() == 3)
				continue;
			detailList = new ArrayList();
			detailList.add(pCashflowSubject.getCode1());
			detailList.add(pCashflowSubject.getCode2());
			detailList.add(pCashflowSubject.getCode3());
			detailList.add(pCashflowSubject.getName());
			detailList.add(SubjectTypeCon.getName(pCashflowSubject.getSubjectType()));
			detailList.add(OperationTypeCon.getName(pCashflowSubject.getCalculationRange()));
			detailList.add(pCashflowSubject.isFinancing() ? "是" : "否");
			detailList.add(pCashflowSubject.getMeasureSubject1() == null ? "" : pCashflowSubject.getMeasureSubject1().getName());
			detailList.add(pCashflowSubject.getMeasureSubject2() == null ? "" : pCashflowSubject.getMeasureSubject2().getName());
			detailList.add(pCashflowSubject.getMeasureType());
			detailList.add(pCashflowSubject.isSystem() ? "是" : "否");
			detailList.add(pCashflowSubject.isNotUpdate() ? "是" : "否");
			detailList.add(pCashflowSubject.isLeaf() ? "是" : "否");
			detailList.add(pCashflowSubject.isEnable() ? "是" : "否");
			detailList.add(pCashflowSubject.getRemark());
			totalDataList.add(detailList);
		}
		return totalDataList;
	}

	public List findIncomeMDatas(MeasureSchemeVO vo) throws BfpException {
		// 初始化详细表表头
		List<String> title = (List) MeasureSchemeUtils.getExportTemplate(getSession(),"incomeMLineTitle");
		// 初始化详细表数据内编码
		List code = (List) MeasureSchemeUtils.getExportTemplate(getSession(),"incomeMLineCode");
		// 初始化详细表数据
		JSONArray rows = (JSONArray) MeasureSchemeUtils.getExportTemplate(getSession(),"incomeMLineRows");
		List totalDataList = new ArrayList();// 最终集合
		totalDataList.add("销售收入表信息");
		// A null template title becomes an empty array so position 1 always holds a String array.
		String[] titles = title == null ? new String[0] : title.toArray(new String[0]);
		totalDataList.add(titles);
		List detailList = new ArrayList();// 单条List
		// Any missing template part exports a single empty row instead of failing.
		if (title == null || title.isEmpty() || rows == null || rows.isEmpty() || code == null || code.isEmpty()) {
			totalDataList.add(detailList);
		} else {
			for (int i = 0; i < rows.size(); i++) {
				detailList = new ArrayList();// 单条List
				Map m = (Map) rows.get(i);

				for (Iterator it = code.iterator(); it.hasNext();) {
					String cd = (String) it.next();

					// Cell order follows the code list, not the row's own key order; a missing key
					// becomes an empty string.
					detailList.add(m.get(cd) == null ? "" : m.get(cd));
				}
				totalDataList.add(detailList);
			}
		}
		// Trailing setting map: column widths keyed by header text, plus frozen rows and columns
		// for the sheet.
		Map setting = new HashMap();
		Map widths = new HashMap();
		widths.put("产品", 20);
		widths.put("名称", 25);
		setting.put("widths", widths);
		setting.put("horizontalFreeze", 3);
		setting.put("verticalFreeze", 2);

		totalDataList.add(setting);

		return totalDataList;
	}

	/**
	 * 项目收益测算表
	 */
	public List findProjectProfitMeasureDatas(MeasureSchemeVO vo) throws BfpException {
		// 初始化表头
		List<String> title = (List) MeasureSchemeUtils.getExportTemplate(getSession(),"profitListTitle");
		// 初始化数据内编码
		List code = (List) MeasureSchemeUtils.getExportTemplate(getSession(),"profitListCode");
		// 初始化数据
		JSONArray rows = (JSONArray) MeasureSchemeUtils.getExportTemplate(getSession(),"profitListRows");
		// The info map sits between the titles and the rows, so this export has one more leading
		// entry than the others.
		Map mapInfo = (Map) MeasureSchemeUtils.getExportTemplate(getSession(),"profitInfo");
		List totalDataList = new ArrayList();// 最终集合
		totalDataList.add("项目收益测算");
		String[] titles = title == null ? new String[0] : title.toArray(new String[0]);
		totalDataList.add(titles);
		totalDataList.add(mapInfo);
		List detailList = new ArrayList();// 单条List
		if (title == null || title.isEmpty() || rows == null || rows.isEmpty() || code == null || code.isEmpty()) {
			totalDataList.add(detailList);
			return totalDataList;
		}

		for (int i = 0; i < rows.size(); i++) {
			detailList = new ArrayList();// 单条List
			JSONObject m = (JSONObject) rows.get(i);

			for (Iterator it = code.iterator(); it.hasNext();) {
				String cd = (String) it.next();
				// JSON null arrives as JSONNull or the text "null", not as Java null, so all three
				// forms become an empty string before export.
				if (m.get(cd) == null || "null".equals(m.get(cd)) || m.get(cd) instanceof JSONNull)
					m.put(cd, "");

				if ("unit".equals(cd)) {
					// Cast assumes the unit value is a String; the blanking above guarantees it is
					// not null.
					String v = (String) m.get(cd);
					// Strips the HTML spaces used to indent units on screen.
					v = v.replace("&nbsp;&nbsp;", "");
					m.put(cd, v);
				}

				detailList.add(m.get(cd));
			}
			totalDataList.add(detailList);
		}

		return totalDataList;
	}

	/**
	 * 运营收益测算表
	 */

	@SuppressWarnings("unchecked")
	public List findOperatingMeasureDatas(MeasureSchemeVO vo) throws BfpException {
		// 初始化表头
		List<String> title = (List) MeasureSchemeUtils.getExportTemplate(getSession(),"operatingMeasureLineTitle");
		// 初始化数据内编码
		List code = (List) MeasureSchemeUtils.getExportTemplate(getSession(),"operatingMeasureLineCode");
		// 初始化数据
		JSONArray rows = (JSONArray) MeasureSchemeUtils.getExportTemplate(getSession(),"operatingMeasureLineRows");
		List totalDataList = new ArrayList();// 最终集合
		totalDataList.add("运营收益信息");
		String[] titles = title == null ? new String[0] : title.toArray(new String[0]);
		totalDataList.add(titles);
		List detailList = new ArrayList();// 单条List
		if (title == null || title.isEmpty() || rows == null || rows.isEmpty() || code == null || code.isEmpty()) {
			totalDataList.add(detailList);
		} else {
			for (int i = 0; i < rows.size(); i++) {
				detailList = new ArrayList();// 单条List
				Map m = (Map) rows.get(i);

				for (Iterator it = code.iterator(); it.hasNext();) {
					String cd = (String) it.next();

					detailList.add(m.get(cd) == null ? "" : m.get(cd));
				}
				totalDataList.add(detailList);
			}
		}
		Map setting = new HashMap();
		Map widths = new HashMap();
		widths.put("编码", 8);
		widths.put("科目", 20);
		// An empty header text also gets a width, covering a column shown without a title.
		widths.put("", 25);
		setting.put("widths", widths);
		setting.put("horizontalFreeze", 4);

		totalDataList.add(setting);

		return totalDataList;
	}

	/**
	 * 现金流量表
	 */
	public Map findCashflowDatas(MeasureSchemeVO vo) throws BfpException {
		Map m = new LinkedHashMap();
		List l = null;
		l = findCashflowDatas("现金流量表~开发", "cashflowLine");
		// Index 2 is the first data row only when the template had rows; otherwise it is the
		// setting map, so the instanceof check drops tabs with no data.
		if (l != null && l.get(1) != null && l.get(2) instanceof List && !((List) l.get(2)).isEmpty())
			m.put("现金流量表~开发", l);

		l = findCashflowDatas("现金流量表~运营", "cashflowYearLine");
		if (l != null && l.get(1) != null && l.get(2) instanceof List && !((List) l.get(2)).isEmpty())
			m.put("现金流量表~运营", l);

		l = findCashflowDatas("现金流量表~汇总", "summaryCashflowYearLine");
		if (l != null && l.get(1) != null && l.get(2) instanceof List && !((List) l.get(2)).isEmpty())
			m.put("现金流量表~汇总", l);

		return m;
	}

	/**
	 * Builds one cash-flow sheet as [tab name, title array, one list per data row..., setting
	 * map]; when the template, its params or its rows are absent, titles stay empty and no row
	 * lists are added.
	 */
	private List findCashflowDatas(String tabName, String property) throws BfpException {
		List titles = new ArrayList();
		List detailList = new ArrayList();// 单条List

		List totalDataList = new ArrayList();// 最终集合
		totalDataList.add(tabName);
		Map map = (Map) MeasureSchemeUtils.getExportTemplate(getSession(),property);

		if (map != null) {
			Map params = (Map) map.get("params");
			if (params != null && params.get("colModel") != null && params.get("colNames") != null) {

				List colModel = (List) params.get("colModel");
				List colNames = (List) params.get("colNames");
				List codes = new ArrayList();
				for (int i = 0; i < colModel.size(); i++) {
					Map model = (Map) colModel.get(i);
					// A column is exported unless its model says hidden is true; titles and codes
					// are added together, so colNames must line up index for index with colModel.
					if (model != null && (model.get("hidden") == null || !((Boolean) model.get("hidden")))) {
						titles.add(colNames.get(i));
						codes.add(model.get("name"));
					}
				}

				Collection rows = (Collection) map.get("rows");
				if (rows != null) {
					for (Iterator it = rows.iterator(); it.hasNext();) {
						Map row = (Map) it.next();

						List r = new ArrayList();
						for (int i = 0; i < codes.size(); i++) {
							Object value = row.get(codes.get(i));
							if (value != null && value instanceof String) {
								String v = (String) value;
								// 去掉 span 标签，保留标签内文字与其后的内容
								if (v.startsWith("<span")) {
									try {
										// For "<span ...>text</span>rest" this yields "text" and
										// "rest" joined by two spaces; if the closing tag is
										// missing, substring throws and the value is exported
										// unchanged.
										String v1 = v.substring(v.indexOf(">") + 1, v.indexOf("</span>"));
										// The 7 is the length of "</span>".
										String v2 = v.substring(v.indexOf("</span>") + 7);
										value = v1 + "  " + v2;
									} catch (Exception e) {

									}

								}
							}
							r.add(value);
						}
						detailList.add(r);
					}
				}
			}
		}
		String[] ss = new String[titles.size()];
		totalDataList.add(titles.toArray(ss));
		// Row lists are spliced in directly after the titles, unlike the other exports, which nest
		// rows after a single title entry.
		totalDataList.addAll(detailList);

		Map setting = new HashMap();
		Map widths = new HashMap();

		// Assumes at least two visible columns once any exist; a single visible column makes
		// titles.get(1) throw.
		if (titles != null && !titles.isEmpty()) {
			widths.put(titles.get(0), 20);
			widths.put(titles.get(1), 25);
		}
		setting.put("widths", widths);
		setting.put("horizontalFreeze", 3);
		setting.put("verticalFreeze", 2);

		totalDataList.add(setting);
		return totalDataList;
	}

	/**
	 * 资金筹措导出
	 */

	public List findFinancingDatas(MeasureSchemeVO vo, String property, String name) throws BfpException {
		// 初始化表头
		List<String> title = (List) MeasureSchemeUtils.getExportTemplate(getSession(),property + "Title");
		// 初始化数据内编码
		List code = (List) MeasureSchemeUtils.getExportTemplate(getSession(),property + "Code");
		// 初始化数据
		JSONArray rows = (JSONArray) MeasureSchemeUtils.getExportTemplate(getSession(),property + "Rows");
		List totalDataList = new ArrayList();// 最终集合
		// The "~" separates the workbook group name from the sheet name, as in the cash-flow tab
		// names.
		totalDataList.add("资金筹措~" + name);
		String[] titles = title == null ? new String[0] : title.toArray(new String[0]);
		totalDataList.add(titles);
		List detailList = new ArrayList();// 单条List
		if (title == null || title.isEmpty() || rows == null || rows.isEmpty() || code == null || code.isEmpty()) {
			totalDataList.add(detailList);
		} else {
			for (int i = 0; i < rows.size(); i++) {
				detailList = new ArrayList();// 单条List
				Map m = (Map) rows.get(i);

				for (Iterator it = code.iterator(); it.hasNext();) {
					String cd = (String) it.next();

					detailList.add(m.get(cd) == null ? "" : m.get(cd));
				}
				totalDataList.add(detailList);
			}
		}

		// The financing plan sheet gets no setting map, so it ends with its last row instead of a
		// setting entry.
		if (!"financingPlan".equals(property)) {
			Map setting = new HashMap();
			Map widths = new HashMap();
			widths.put("编码", 8);
			widths.put("名称", 20);
			setting.put("widths", widths);
			setting.put("horizontalFreeze", 3);
			totalDataList.add(setting);
		}
		return totalDataList;

	}

	/**
	 * 测算结果信息导出
	 */
	public List findCalculationResultDatas(MeasureSchemeVO vo) throws BfpException {
		List totalDataList = new ArrayList();// 最终集合

		totalDataList.add("测算结果信息");
		String[] titles = new String[0];
		List detailList = new ArrayList();// 单条List
		JSONArray rows = (JSONArray) MeasureSchemeUtils.getExportTemplate(getSession(),"measureSchemeCalculationResult");
		if (rows == null || rows.isEmpty()) {
			totalDataList.add(titles);
			totalDataList.add(detailList);
		} else {
			// Fixed four columns read from the keys ind, targetName, targetValue and remark;
			// missing keys become empty strings.
			titles = new String[] { "序号", "指标名称", "指标值", "备注" };
			totalDataList.add(titles);
			for (int i = 0; i < rows.size(); i++) {
				detailList = new ArrayList();// 单条List
				Map map = (Map) rows.get(i);
				detailList.add(map.get("ind") == null ? "" : map.get("ind"));
				detailList.add(map.get("targetName") == null ? "" : map.get("targetName"));
				detailList.add(map.get("targetValue") == null ? "" : map.get("targetValue"));
				detailList.add(map.get("remark") == null ? "" : map.get("remark"));
				totalDataList.add(detailList);
			}
		}
		// The last row list is added again at the end: an empty row when there is no data,
		// otherwise a duplicate of the final row.
		totalDataList.add(detailList);

		return totalDataList;
	}
}
