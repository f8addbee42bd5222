/*
 * Builds a company HR statistics report: table columns, data rows, four pie charts and an Excel
 * export. Columns come from the staffing enumeration and the position table, and rows come from
 * control services. Shared state lives in the activity context. getTableTitle stores staffEditMap
 * and dutyMap, which the chart builders read. getCompanyStaffCount stores companyStaffCount and
 * submitImageInfo stores imagePath, and exportGrid reads both, so those two calls must come before
 * an export. The export lays the chart images and the staff-count text into row 2 of a sheet whose
 * title and footer text are taken from a template workbook.
 */
package org.evlaren.hrsystem.timemanage.main;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.metadata.core.MAction;
import org.evlaren.office.utils.POIExcel;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportEChartsMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.transfer.util.SheetColumnFilter;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.utils.Page;

import java.util.Base64;

/**
 * The table query drives everything else: its rows, cached in the activity context, feed the pie
 * charts and the Excel export.
 */
public class HRStatisticsMain extends ReportEChartsMain {

	/**
	 * Always true, so getECharts never runs its own query and reads the rows the table query has
	 * already cached.
	 */
	public boolean isTableEnable() {
		return true;
	}

	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	public void initial() throws BfpException {
		super.initial();
	}

	/**
	 * Offers a single optional condition, the year, whose raw value queryDataList forwards
	 * unchanged to findHRStatistics.
	 */
	@Override
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;

		condition = new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("员工异动统计年度");
		condition.setLabelWidth(100);
		condition.setNullProperty(true);
		condition.setAdvancedConditio(false);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy");
		conditionList.add(condition);

		return conditionList;
	}

	/**
	 * Builds columns in display order: identity columns, one column per staffing literal, one per
	 * position, then four movement counts. As a side effect it stores staffEditMap and dutyMap,
	 * each mapping a column name to its header, for the chart builders.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();

		ReportQueryTitle tt = new ReportQueryTitle();

		tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("公司名称");
		tt.setName("companyName");
		// Width is 15 per header character; for example 公司名称 has 4 characters and gets 60.
		tt.setWidth(tt.getDisplay().length() * 15);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("中心/部门");
		tt.setName("departName");
		tt.setWidth(tt.getDisplay().length() * 15);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("员工总人数");
		tt.setName("totalStaff");
		tt.setWidth(tt.getDisplay().length() * 15);
		list.add(tt);

		Map staffEditMap = new HashMap();
		try {
			// Each result row is a list of [name, display], where name is 'staffEdit' followed by
			// the literal's FID, so a literal with FID 3 becomes column staffEdit3.
			List staffEditList = findBySQL("select distinct ('staffEdit'+CAST(r.FID as varchar(100))) name, r.FNAME display from tMEnumerationType t left join TMENUMERATIONLITERAL r on r.FMENUMERATIONTYPE=t.FOID where t.FCODE='staffEdit'");
			if (staffEditList != null && !staffEditList.isEmpty()) {
				for (int i = 0; i < staffEditList.size(); i++) {
					List resultList = (List) staffEditList.get(i);
					if (resultList == null || resultList.isEmpty()) {
						continue;
					}

					String display = (String) resultList.get(1);
					String name = (String) resultList.get(0);

					// The staffEdit5 literal gets no column of its own. It is split into
					// staffEditZS and staffEditSX under one two-column group header, so staffEdit5
					// itself never enters staffEditMap.
					if (name.equals("staffEdit5")) {
						String[] displays = { "正式员工", "实习" };
						String[] names = { "staffEditZS", "staffEditSX" };
						for (int j = 0; j < displays.length; j++) {
							tt = new ReportQueryTitle();
							tt.setDisplay(displays[j]);
							tt.setName(names[j]);
							if (j == 0) {
								tt.setGroupNumber2(2);
								tt.setGroupText2("聘用");
							}
							tt.setWidth(displays[j].length() * 20);
							list.add(tt);
							staffEditMap.put(tt.getName(), tt.getDisplay());
						}
					} else {
						tt = new ReportQueryTitle();
						tt.setDisplay(display);
						tt.setName(name);
						// The group header is attached to the first row only. Its span is the row
						// count plus one, covering the extra column the staffEdit5 split adds. If
						// the first row is staffEdit5 itself, this group header is never set.
						if (i == 0) {
							tt.setGroupNumber3(staffEditList.size() + 1);
							tt.setGroupText3("公司人员编制分布");
						}
						tt.setWidth(display.length() * 20);
						list.add(tt);
						staffEditMap.put(tt.getName(), tt.getDisplay());
					}
				}

				// Stored only when the query returned rows; getOptions reads this map for its
				// slice names and keys.
				getBfpActivityContext().put("staffEditMap", staffEditMap);
			}
		} catch (BfpException e1) {
			e1.printStackTrace();
		}

		Map dutyMap = new HashMap();
		try {
			// Column names are 'duty' plus the position oid, and ordering by FCODE fixes the
			// column order.
			List dutyList = findBySQL("select 'duty'+foid oid, FNAME name from TPOSITION order by FCODE");
			if (dutyList != null && !dutyList.isEmpty()) {
				for (int i = 0; i < dutyList.size(); i++) {
					List duties = (List) dutyList.get(i);
					if (duties == null || duties.isEmpty()) {
						continue;
					}

					tt = new ReportQueryTitle();
					String name = (String) duties.get(1);
					// Long names are broken after the seventh character: a nine-character name
					// becomes seven characters, then <BR>, then the last two. getDutyOptions and
					// exportGrid strip the marker again.
					if (name.length() > 7) {
						StringBuffer nameBuffer = new StringBuffer(name);
						nameBuffer.insert(7, "<BR>");
						name = nameBuffer.toString();
					}

					tt.setDisplay(name);
					tt.setName((String) duties.get(0));
					if (i == 0) {
						// The span equals dutyList.size(), which also counts any empty rows that
						// the loop skipped.
						tt.setGroupNumber2(dutyList.size());
						tt.setGroupText2("公司人员职务分布");
					}
					tt.setWidth(105);
					list.add(tt);
					dutyMap.put(tt.getName(), tt.getDisplay());
				}

				getBfpActivityContext().put("dutyMap", dutyMap);
			}
		} catch (BfpException e) {
			e.printStackTrace();
		}

		tt = new ReportQueryTitle();
		tt.setDisplay("入职人数");
		tt.setName("entryCount");
		tt.setWidth(tt.getDisplay().length() * 15);
		// Opens a four-column group that the next three columns complete; the span must follow any
		// change in the number of movement columns.
		tt.setGroupNumber2(4);
		tt.setGroupText2("员工异动情况统计");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("转正人数");
		tt.setName("formalCount");
		tt.setWidth(tt.getDisplay().length() * 15);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("续约人数");
		tt.setName("renewCount");
		tt.setWidth(tt.getDisplay().length() * 15);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("离职人数");
		tt.setName("leaveCount");
		tt.setWidth(tt.getDisplay().length() * 15);
		list.add(tt);

		return list;
	}

	public void search() throws BfpException {
		getParameter("contractImageBase64");
		super.search();
	}

	/**
	 * Passes year, page size and current page to findHRStatistics, updates the pager from the
	 * returned total, and returns the 'rows' list.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		Page page = getPager();

		Map<String, String> conds = toParameterMap(queryDataList);
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(conds.get("year"), String.class));
		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));

		Map rs = (Map) InvokeCtrlService("findHRStatistics", paramList);

		// A missing result or count yields 0 so the pager can still calculate; the returned list
		// may then be null.
		int totalNumber = (rs == null || rs.get("totalNumber") == null) ? 0 : ((Integer) rs.get("totalNumber"));
		page.setTotalNumber(totalNumber);
		page.autoCalculate();

		List list = rs == null ? null : (List) rs.get("rows");

		return list;
	}

	/**
	 * Returns, through returnValue, how many levels deep the selected company's departments go,
	 * and caches that number in the activity context.
	 */
	public void findDepartmentLevel() {
		this.setUiEvent(true);

		int departLevel = 0;
		// After the first successful lookup the cached value is reused, even if companyOid changes
		// later in the same context.
		if (getBfpActivityContext().get("departLevel") == null) {
			String company = (String) getBfpActivityContext().get("companyOid");
			// Takes the longest FSTRUID among type-2 units under the company's FSTRUID prefix and
			// divides its length by 4. For example, a longest value of 12 characters gives 3;
			// isnull turns an empty match into 0.
			String sql = " select convert(int,isnull(MAX(len(org.fstruid))/4,0)) num from  TORGUNIT org " + "  where org.fstruid like (select FSTRUID+'%' from TORGUNIT where foid='" + company + "') and ftype=2";
			List departs = null;
			try {
				departs = (List) InvokeCtrlService("findBySQL", sql, String.class);
			} catch (BfpException e) {
				e.printStackTrace();
			}
			// On a service failure departs stays null, the level stays 0 and nothing is cached, so
			// the next call queries again.
			if (departs != null) {
				List depart = (List) departs.get(0);
				departLevel = (Integer) depart.get(0);
				getBfpActivityContext().put("departLevel", departLevel);
			}

		} else {

			departLevel = (Integer) getBfpActivityContext().get("departLevel");
		}
		this.addInitData("returnValue", departLevel);

	}

	/**
	 * Page size used when getECharts creates its own page.
	 */
	public int getPageSize() {
		return 1000;
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
	}

	/**
	 * Turns off multi-selection and sorting for every grid on this page before the base class
	 * builds the model.
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		String property = getParameter("property") == null ? "" : getParameter("property");
		property = StringUtils.isEmpty(params.optString("property")) ? property : params.getString("property");

		params.put("multiselect", false);
		params.put("sortable", false);

		return super.getJqGridModel(params);
	}

	/**
	 * Handles the exceptionEmployeeList grid here with its own service call; every other property
	 * goes to the base implementation.
	 */
	@Override
	public void getJqGridData() throws BfpException {
		String property = getParameter("property");
		JSONObject params = (JSONObject) getBfpActivityContext().get("jqgridParams_" + property);
		if ("exceptionEmployeeList".equals(property)) {
			try {
				// The page is created once per pageKey and kept in the context, so later requests
				// page through the same object.
				Page page = (Page) getBfpActivityContext().get(params.getString("pageKey"));

				if (page == null) {
					page = new Page();
					if (params.get("pageSize") != null) {
						page.setPageSize(params.getInt("pageSize"));
					}
					getBfpActivityContext().put(params.getString("pageKey"), page);
				}

				// Filters come from the 'conds' context entry, which an earlier step must have
				// stored.
				Map<String, String> conds = (Map<String, String>) getBfpActivityContext().get("conds");

				List paramList = new ArrayList();
				paramList.add(new ServiceParam(conds, Map.class));
				paramList.add(new ServiceParam(page.getPageSize(), int.class));
				paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
				Map result = (Map) InvokeCtrlService("findMonthSignInAnalysisByStaff", paramList);

				int totalNumber = (result == null || result.get("totalNumber") == null) ? 0 : ((Integer) result.get("totalNumber")).intValue();
				page.setTotalNumber(totalNumber);
				page.autoCalculate();
				Collection dataList = result == null ? null : (Collection) result.get("rows");

				// The rows are kept under exceptionStaffList as well as sent to the grid.
				getBfpActivityContext().put("exceptionStaffList", dataList);

				JSONObject tb = getJqGridJsonData(params, dataList, page);
				HttpServletResponse rep = getResponse();
				rep.setContentType("text/json;charset=gbk");

				// The JSON serializer escapes '</' as '<\/'; this regex turns it back so HTML
				// inside cell values stays intact.
				rep.getWriter().println(tb.toString().replaceAll("<\\\\/", "</"));
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			super.getJqGridData();
		}
	}

	/**
	 * Switches the current company to the one whose oid matches the 'company' parameter, choosing
	 * from the initial data's company list.
	 */
	public void changeCompany() throws BfpException {
        setUiEvent(true);
        String companyoid = getParameter("company");
        if(!StringUtils.isEmpty(companyoid)) {
            Map initialdata = (Map)getBfpActivityContext().get("initialData");
            if(initialdata!=null) {
                List list = (List)initialdata.get("company");
                // Backslashes are escaped before quotes so the backslashes added for quotes are
                // not doubled; the oid thus stays inside the quoted literal of the expression.
                CompanyVO company = (CompanyVO)CollectionUtils.fetchFirst(list, "oid.equals('"+companyoid.replace("\\", "\\\\").replace("'", "\\'")+"')");
                if(company!=null) {
                    setCompany(company);
                    // returnValue is set only on a match; an empty parameter or an unknown oid
                    // leaves it unset.
                    addInitData("returnValue",true);
                }
            }
        }
    }

	/**
	 * Builds the staffing pie chart from the totals row, using staffEditMap, which getTableTitle
	 * must have stored first.
	 */
	public Map getOptions(List dataList) {
		Map staffEditMap = (Map) getBfpActivityContext().get("staffEditMap");

		List names = new ArrayList();
		List values = new ArrayList();

		for (Iterator iterator = dataList.iterator(); iterator.hasNext();) {
			Map item = (Map) iterator.next();

			// Only the row whose companyName is 公司合计 supplies values, and the loop stops at the
			// first such row. If no such row exists, the chart has no slices.
			if (item.get("companyName").equals("公司合计")) {
				// Slices follow staffEditMap's key order, which is HashMap order rather than
				// column order. A missing cell counts as 0.
				for (Iterator editIter = staffEditMap.keySet().iterator(); editIter.hasNext();) {
					String editKey = (String) editIter.next();
					names.add((String) staffEditMap.get(editKey));
					values.add((item.get(editKey) == null) ? 0 : item.get(editKey));
				}
				break;
			}
		}

		Map titleMap = new HashMap();
		titleMap.put("text", "公司人员编制分布图");
		Map textStyle = new HashMap();
		textStyle.put("fontSize", "15");
		titleMap.put("textStyle", textStyle);
		titleMap.put("x", "center");
		getHelper().getOption().put("title", titleMap);
		getHelper().getOption().put("animation", false);

		Map tooltipMap = new HashMap();
		tooltipMap.put("trigger", "item");
		// ECharts placeholders: {a} is the series name, {b} the slice name and {c} its value.
		tooltipMap.put("formatter", "{a} <br/>{b} : {c}");
		getHelper().getOption().put("tooltip", tooltipMap);

		List legends = new ArrayList();
		for (String name : (List<String>) names) {
			legends.add(name);
		}

		List series = new ArrayList();
		List seriesData = new ArrayList();
		// names and values were filled in the same loop, so index i pairs a slice name with its
		// value.
		for (int i = 0; i < legends.size(); i++) {
			Map dataMap = new HashMap();
			dataMap.put("value", values.get(i));
			dataMap.put("name", (String) legends.get(i));
			seriesData.add(dataMap);
		}
		Map labelMap = new HashMap();
		Map normalMap = new HashMap();
		normalMap.put("show", true);
		normalMap.put("formatter", "");
		normalMap.put("position", "top");
		labelMap.put("normal", normalMap);

		Map serieSelf = new LinkedHashMap();
		serieSelf.put("name", "编制类别");
		serieSelf.put("type", "pie");
		serieSelf.put("radius", "45%");
		serieSelf.put("data", seriesData);
		serieSelf.put("label", labelMap);
		series.add(serieSelf);

		getHelper().getOption().put("series", series);

		return getHelper().getOption();
	}

	/**
	 * Same shape as getOptions, but driven by dutyMap, with <BR> markers removed from legend names
	 * and the pie centred lower at 50%/60%.
	 */
	private Map getDutyOptions(List dataList) {
		Map dutyMap = (Map) getBfpActivityContext().get("dutyMap");

		List names = new ArrayList();
		List values = new ArrayList();

		for (Iterator iterator = dataList.iterator(); iterator.hasNext();) {
			Map item = (Map) iterator.next();

			if (item.get("companyName").equals("公司合计")) {
				for (Iterator editIter = dutyMap.keySet().iterator(); editIter.hasNext();) {
					String editKey = (String) editIter.next();
					names.add(((String) dutyMap.get(editKey)).replace("<BR>", ""));
					values.add((item.get(editKey) == null) ? 0 : item.get(editKey));
				}
				break;
			}
		}

		Map titleMap = new HashMap();
		titleMap.put("text", "公司人员职务分布图");
		Map textStyle = new HashMap();
		textStyle.put("fontSize", "15");
		titleMap.put("textStyle", textStyle);
		titleMap.put("x", "center");
		getHelper().getOption().put("title", titleMap);
		getHelper().getOption().put("animation", false);

		Map tooltipMap = new HashMap();
		tooltipMap.put("trigger", "item");
		tooltipMap.put("formatter", "{a} <br/>{b} : {c}");
		getHelper().getOption().put("tooltip", tooltipMap);

		List legends = new ArrayList();
		for (String name : (List<String>) names) {
			legends.add(name);
		}

		List series = new ArrayList();
		List seriesData = new ArrayList();
		for (int i = 0; i < legends.size(); i++) {
			Map dataMap = new HashMap();
			dataMap.put("value", values.get(i));
			dataMap.put("name", (String) legends.get(i));
			seriesData.add(dataMap);
		}
		Map labelMap = new HashMap();
		Map normalMap = new HashMap();
		normalMap.put("show", true);
		normalMap.put("formatter", "");
		normalMap.put("position", "top");
		labelMap.put("normal", normalMap);

		Map serieSelf = new LinkedHashMap();
		serieSelf.put("name", "职务");
		serieSelf.put("type", "pie");
		serieSelf.put("radius", "45%");
		List centerList = new ArrayList((Collection) Arrays.asList(new String[] { "50%", "60%" }));
		serieSelf.put("center", centerList);
		serieSelf.put("data", seriesData);
		serieSelf.put("label", labelMap);
		series.add(serieSelf);

		getHelper().getOption().put("series", series);

		return getHelper().getOption();
	}

	/**
	 * Same shape as getOptions, over a fixed map of the four movement columns; slice order is this
	 * HashMap's iteration order.
	 */
	private Map getRedployOptions(List dataList) {
		Map redployMap = new HashMap() {
			{
				put("entryCount", "入职人数");
				put("formalCount", "转正人数");
				put("renewCount", "续约人数");
				put("leaveCount", "离职人数");
			}
		};

		List names = new ArrayList();
		List values = new ArrayList();

		for (Iterator iterator = dataList.iterator(); iterator.hasNext();) {
			Map item = (Map) iterator.next();

			if (item.get("companyName").equals("公司合计")) {
				for (Iterator editIter = redployMap.keySet().iterator(); editIter.hasNext();) {
					String editKey = (String) editIter.next();
					names.add((String) redployMap.get(editKey));
					values.add((item.get(editKey) == null) ? 0 : item.get(editKey));
				}
				break;
			}
		}

		Map titleMap = new HashMap();
		titleMap.put("text", "公司人员异动分布图");
		Map textStyle = new HashMap();
		textStyle.put("fontSize", "15");
		titleMap.put("textStyle", textStyle);
		titleMap.put("x", "center");
		getHelper().getOption().put("title", titleMap);
		getHelper().getOption().put("animation", false);

		Map tooltipMap = new HashMap();
		tooltipMap.put("trigger", "item");
		tooltipMap.put("formatter", "{a} <br/>{b} : {c}");
		getHelper().getOption().put("tooltip", tooltipMap);

		List legends = new ArrayList();
		for (String name : (List<String>) names) {
			legends.add(name);
		}

		List series = new ArrayList();
		List seriesData = new ArrayList();
		for (int i = 0; i < legends.size(); i++) {
			Map dataMap = new HashMap();
			dataMap.put("value", values.get(i));
			dataMap.put("name", (String) legends.get(i));
			seriesData.add(dataMap);
		}
		Map labelMap = new HashMap();
		Map normalMap = new HashMap();
		normalMap.put("show", true);
		normalMap.put("formatter", "");
		normalMap.put("position", "top");
		labelMap.put("normal", normalMap);

		Map serieSelf = new LinkedHashMap();
		serieSelf.put("name", "异动");
		serieSelf.put("type", "pie");
		serieSelf.put("radius", "45%");
		serieSelf.put("data", seriesData);
		serieSelf.put("label", labelMap);
		series.add(serieSelf);

		getHelper().getOption().put("series", series);

		return getHelper().getOption();
	}

	/**
	 * Unlike the other builders, it ignores the table rows and takes its slices from
	 * findContractUnitByGroup.
	 */
	private Map getContractOptions() throws BfpException {
		Map contractUnitMap = (Map) InvokeCtrlService("findContractUnitByGroup", null);
		List names = new ArrayList();
		List values = new ArrayList();

		if (contractUnitMap != null) {
			for (Iterator iterator = contractUnitMap.keySet().iterator(); iterator.hasNext();) {
				String oid = (String) iterator.next();
				String value = (String) contractUnitMap.get(oid);

				// Each value has the form 'count%name'. For example, '12%X' gives value '12' and
				// name 'X'. Values stay strings, and a name containing '%' is cut at that
				// character.
				String[] countsNames = value.split("%");
				values.add(countsNames[0]);
				names.add(countsNames[1]);
			}
		}

		Map titleMap = new HashMap();
		titleMap.put("text", "员工签约合同所属单位分布图");
		Map textStyle = new HashMap();
		textStyle.put("fontSize", "15");
		titleMap.put("textStyle", textStyle);
		titleMap.put("x", "center");
		getHelper().getOption().put("title", titleMap);
		getHelper().getOption().put("animation", false);

		Map tooltipMap = new HashMap();
		tooltipMap.put("trigger", "item");
		tooltipMap.put("formatter", "{a} <br/>{b} : {c}");
		getHelper().getOption().put("tooltip", tooltipMap);

		List legends = new ArrayList();
		for (String name : (List<String>) names) {
			legends.add(name);
		}

		List series = new ArrayList();
		List seriesData = new ArrayList();
		for (int i = 0; i < legends.size(); i++) {
			Map dataMap = new HashMap();
			dataMap.put("value", values.get(i));
			dataMap.put("name", (String) legends.get(i));
			seriesData.add(dataMap);
		}
		Map labelMap = new HashMap();
		Map normalMap = new HashMap();
		normalMap.put("show", true);
		normalMap.put("formatter", "");
		normalMap.put("position", "top");
		labelMap.put("normal", normalMap);

		Map serieSelf = new LinkedHashMap();
		serieSelf.put("name", "签约单位");
		serieSelf.put("type", "pie");
		serieSelf.put("radius", "45%");
		serieSelf.put("data", seriesData);
		serieSelf.put("label", labelMap);
		series.add(serieSelf);

		getHelper().getOption().put("series", series);

		return getHelper().getOption();
	}

	/**
	 * Builds one 'company: N人' line per company, joined with <br>, and both returns it and keeps
	 * it for the export.
	 */
	public void getCompanyStaffCount() throws BfpException {
		this.setUiEvent(true);

		StringBuffer html = new StringBuffer();
		List<LinkedHashMap<String, Integer>> list = (List<LinkedHashMap<String, Integer>>) InvokeCtrlService("findCompanyStaffCount", null);
		if (list != null && !list.isEmpty()) {
			for (LinkedHashMap<String, Integer> itemMap : list) {
				html.append(itemMap.get("companyName")).append(": " + itemMap.get("staffCount") + "人")
						.append("<br>");
			}
		}
		// Kept as a StringBuffer because exportGrid casts this context entry back to StringBuffer.
		getBfpActivityContext().put("companyStaffCount", html);

		this.addInitData("returnValue", html);
	}

	/**
	 * Writes one chart option as JSON; the 'type' parameter selects staffEdit, duty, redploy or
	 * contract, and the rows come from the dataKey context entry.
	 */
	public void getECharts() throws BfpException {
		HttpServletResponse rep = null;
		Page page = null;
		try {
			String type = getParameter("type");

			String pageKey = getParameter("pageKey");
			// Defaults match the keys where the report keeps its pager and query rows: queryPage
			// and queryList.
			pageKey = StringUtils.isEmpty(pageKey) ? "queryPage" : pageKey;
			String dataKey = getParameter("dataKey");
			dataKey = StringUtils.isEmpty(dataKey) ? "queryList" : dataKey;

			page = (Page) getBfpActivityContext().get(pageKey);
			// Never entered in this class, since isTableEnable returns true.
			if (!isTableEnable()) {
				if (page == null) {
					page = new Page();
					page.setPageSize(getPageSize());
					getBfpActivityContext().put(pageKey, page);
				}
				queryData();
			}

			List dataList = (List) getBfpActivityContext().get(dataKey);
			Map option = new HashMap();
			// An unknown type leaves option as an empty map, so the response carries only the
			// paging data.
			if (type.equals("staffEdit")) {
				option = getOptions(dataList);
			} else if (type.equals("duty")) {
				option = getDutyOptions(dataList);
			} else if (type.equals("redploy")) {
				option = getRedployOptions(dataList);
			} else if (type.equals("contract")) {
				option = getContractOptions();
			}

			// Paging figures are added under cdata, which is reused if the builder already set it.
			if (page != null && option != null) {
				Map cdata = (Map) option.get("cdata");
				if (cdata == null) {
					cdata = new LinkedHashMap();
					option.put("cdata", cdata);
				}
				cdata.put("totalPage", page.getTotalPage());
				cdata.put("currentPage", page.getCurrentPage());
				cdata.put("totalNumber", page.getTotalNumber());
			}

			rep = getResponse();
			rep.setContentType("text/json;charset=gbk");

			rep.getWriter().println(Jacksons.toJson(option));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Saves the chart images posted as a JSON map of key to data URL, one PNG per key, and records
	 * each file path for exportGrid.
	 */
	public void submitImageInfo() {

		String imageData = getParameter("imageData");
		Map<String, String> imageMap = Jacksons.toMap(imageData);

		String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
		// A leading slash or backslash is dropped so the folder joins under the host root; for
		// example '/temp' becomes 'temp'.
		tempfile = tempfile.startsWith("\\") || tempfile.startsWith("/") ? tempfile.substring(1) : tempfile;

		// Each call writes into a fresh uuid-named folder.
		String filePath = ServiceContext._singleton().getHostRealPath() + tempfile + File.separator + StringUtils.uuid();

		Map<String, String> imagePathMap = new HashMap<String, String>();
		// Stored before the loop, so the entries added below are visible to exportGrid through
		// this same map.
		this.getBfpActivityContext().put("imagePath", imagePathMap);
		List<String> imageKeyList = new ArrayList<String>(imageMap.keySet());
		// Sorting fixes the image order that exportGrid reuses when placing images.
		CollectionUtils.sort(imageKeyList);
		for (String key : imageKeyList) {
			String imageName = key;
			String imageBaseInfo = imageMap.get(key);

			String imagePath = filePath + File.separator + imageName + ".png";
			// A key whose canonical path resolves outside the new folder is skipped and not
			// recorded.
			if (!isInsideFolder(filePath, imagePath)) {
				continue;
			}
			imagePathMap.put(key, imagePath);

			// Only the text after 'base64,' is decoded; the MIME decoder ignores characters
			// outside the Base64 alphabet, such as line breaks.
			String u = imageBaseInfo.split("base64,")[1];

			try {
				byte[] b = Base64.getMimeDecoder().decode(u);

				File file = new File(filePath);
				// mkdir creates only the last level, so the temp directory itself must already
				// exist.
				if (!file.exists()) {
					file.mkdir();
				}

				OutputStream out = new FileOutputStream(new File(imagePath));
				out.write(b);
				out.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		HttpServletResponse rep = getResponse();
		rep.setContentType("text/json;charset=gbk");
		try {
			// Replies true even if some files failed to write; those failures are only printed.
			rep.getWriter().println(true);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Checks that path lies under folder after resolving '..' and links. The separator is appended
	 * so '/t/abcd/x' does not match folder '/t/abc'. For example, '/t/abc/../y.png' resolves to
	 * '/t/y.png' and is rejected.
	 */
	private static boolean isInsideFolder(String folder, String path) {
		try {
			String base = new File(folder).getCanonicalPath() + File.separator;
			return new File(path).getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}

	@Override
	public void exportToExcel() throws BfpException {
		super.exportToExcel();
	}

	/**
	 * Exports the grid for 'property' to an xlsx file and returns its URL through exportFilePath.
	 */
	public void exportGrid() throws BfpException {
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if (!StringUtils.isEmpty(settings)) {
			// The activity counts as current-page capable only if its code appears in the
			// comma-separated exportCurrentPage parameter.
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		// 所有页
		boolean all = "all".equals(getParameter("exportPage"));
		// 当前页
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		String property = getParameter("property");
		property = property == null ? "" : property;
		// Without cached grid settings, a model is built from the property alone.
		JSONObject setting = (JSONObject) getBfpActivityContext().get("jqgridParams_" + property);
		if (setting == null) {
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}
		Map tb = null;
		Page page = getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String) setting.get("dataKey");
		List oldList = (List) getBfpActivityContext().get(dataKey);
		try {
			// Re-queries every row unless the activity is listed and exportPage is not 'all'. An
			// unlisted activity always exports all rows.
			if (!isCurrentPage || all && !currentPage) {
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();
			}
			List dataList = (List) getBfpActivityContext().get(dataKey);
			tb = getJqGridJsonData(setting, dataList, page);
		} finally {
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			getBfpActivityContext().put(dataKey, oldList);
		}
		// A property suffixes the class code, for example 'CODE.prop'.
		String mClassCode = StringUtils.isEmpty(property) ? getMClassCode() : getMClassCode() + "." + property;
		Map sheetData = getSheetData(getMActivity().getName(), mClassCode, setting, tb == null ? null : (List) tb.get("rows"));
		String filePath = exportGrid(getMActivityCode() + "_data", sheetData);
		addInitData("exportFilePath", filePath);
	}

	public String exportGrid(String fileName, Map sheetData) throws BfpException {
		return exportGrid(fileName, CollectionUtils.list(sheetData));
	}

	/**
	 * Writes each sheet map to one workbook in a fresh uuid folder under the temp directory and
	 * returns a URL under the host URL.
	 */
	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
		if (sheetDatas == null || sheetDatas.isEmpty()) {
			// Thrown before the try block, so it is not wrapped into a BfpException.
			throw new IllegalArgumentException("the parameter is invalid!");
		}
		File file = null;
		POIExcel tool = null;
		try {
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			tempfile = tempfile.startsWith("\\") || tempfile.startsWith("/") ? tempfile.substring(1) : tempfile;
			String filePath = ServiceContext._singleton().getHostRealPath() + tempfile + File.separator + StringUtils.uuid() + File.separator + fileName + ".xlsx";
			tool = POIExcel._instance();
			tool.createExcel(filePath);
			for (Iterator it = sheetDatas.iterator(); it.hasNext();) {
				Map sheetData = (Map) it.next();
				String sheetName = (String) sheetData.get("sheetName");
				tool.createSheet(sheetName);

				Map setting = (Map) sheetData.get("setting");
				List colModel = (List) setting.get("colModelTemp");
				// Column widths and hidden flags follow colModelTemp by index.
				for (int i = 0; i < colModel.size(); i++) {
					Map model = (Map) colModel.get(i);
					if (model.get("width") != null) {
						tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					}
					if (Boolean.TRUE.equals(model.get("hidden"))) {
						tool.hideCol(i);
					}
				}

				// Needs the imagePath map from submitImageInfo in this activity context.
				Map<String, String> imagePathMap = (Map<String, String>) this.getBfpActivityContext().get("imagePath");

				List<String> imageKeyList = new ArrayList<String>(imagePathMap.keySet());
				CollectionUtils.sort(imageKeyList);

				double scale = 0.5;

				tool.mergeCell(2, 2, 1, 2);
				// The third argument of each merge matches one entry of startCols, so each image
				// is anchored at the first cell of one block on row 2.
				tool.mergeCell(2, 2, 3, 6);
				tool.mergeCell(2, 2, 7, 10);
				tool.mergeCell(2, 2, 11, 13);

				int[] startCols = new int[] { 1, 3, 7, 11 };
				for (int i = 0; i < imageKeyList.size(); i++) {
					String key = imageKeyList.get(i);
					String imagePath = imagePathMap.get(key);

					// Images are placed in sorted key order, with the i-th image going to the i-th
					// start column.
					tool.insertImage(tool.getCell(2, startCols[i], true), imagePath, 0, 0);
				}

				List rows = (List) sheetData.get("rows");
				for (int i = 0; i < rows.size(); i++) {
					Map row = (Map) rows.get(i);
					if (row != null) {
						List cells = (List) row.get("cells");
						String cellstyle = (String) row.get("cellstyle");
						for (int j = 0; j < cells.size(); j++) {
							Map cell = (Map) cells.get(j);
							if (cell != null) {
								// Row 2 is the userInfo row from getSheetData; only its first cell
								// is written, and later the staff-count text overwrites it.
								if (i == 2 && j > 0) {
									continue;
								}

								String style = cellstyle == null ? "" : cellstyle;
								style = cell.get("style") == null ? style : style + ";" + cell.get("style");

								String value = (String) cell.get("value");
								// Removes the line-break markers that getTableTitle put into long
								// position names.
								if (value.contains("<BR>")) {
									value = value.replace("<BR>", "");
								}
								tool.setValue(i, j, value, style);

								// The row style is reapplied for each written cell; it still
								// covers only row i.
								tool.setRowStyle(i, (String) row.get("style"));
							}
						}
					}
				}

				StringBuffer companyStaffCount = (StringBuffer) this.getBfpActivityContext().get("companyStaffCount");
				String companyStaffCountStr = companyStaffCount.toString().replaceAll("<br>", "\n");
				// The HTML line breaks become real newlines in the cell text.
				tool.getRow(2).getCell(0).setCellValue(companyStaffCountStr);

				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if (protection) {
					// The protection password is read from a system parameter.
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}

				List dataList = (List) sheetData.get("dataList");
				if (dataList != null && dataList.size() > 0) {
					int startRow = 7;
					for (int i = 0; i < colModel.size(); i++) {
						String titleCode = "";
						Map model = (Map) colModel.get(i);
						if (model.get("name") != null) {
							titleCode = (String) model.get("name");
							// companyName columns are merged on their own value. departName
							// columns pass the composite key 'companyName,<column>'. Both start at
							// row 7.
							if (titleCode.indexOf("companyName") != -1) {
								TransferDataUtils._singleton().POIRowsMerger(tool, dataList, titleCode, startRow, i, false);
							} else if (titleCode.indexOf("departName") != -1) {
								TransferDataUtils._singleton().POIRowsMerger(tool, dataList, "companyName," + titleCode, startRow, i, true);

							}
						}
					}
				}
			}
			file = tool.save();
			// The host root is cut from the absolute path and backslashes become slashes, so a
			// Windows path maps to a URL path.
			String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			return ServiceContext._singleton().getHostUrl() + "/" + url.replace("\\", "/");

		} catch (Exception e) {
			e.printStackTrace();
			// Any failure is printed and rethrown as a BfpException with the same message.
			throw new BfpException(e.getMessage(), e);
		} finally {
			try {
				if (tool != null) {
					// The workbook tool is closed on success and on failure alike.
					tool.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Builds sheet data from visible columns, then fills the title and footer rows with text and
	 * styles taken from the template workbook.
	 */
	public Map getSheetData(String sheetName, String mClassCode, Map setting, List dataList) throws BfpException {
		Map sheetData = TransferDataUtils._singleton().getSheetData(sheetName, mClassCode, setting, dataList, new SheetColumnFilter() {
			public boolean accept(Map model, String mClassCode) {
				// Hidden columns are left out of the sheet.
				return !Boolean.TRUE.equals(model.get("hidden"));
			}
		});
		List rows = (List) sheetData.get("rows");
		Map userRow = new HashMap();
		userRow.put("key", "userInfo");
		List userCells = new ArrayList();
		Map userCell = new HashMap();
		userCell.put("style", "border:1;wrap:true;valign:center;valign:center;wrap:true;colspan:23");
		userCell.put("value", "");
		userCells.add(userCell);
		userRow.put("cells", userCells);
		// The empty userInfo row goes in at index 2, the row where exportGrid places the images
		// and the staff count. It spans 23 columns and is given height 150 below.
		rows.add(2, userRow);

		String template = ServiceContext._singleton().getHostRealPath() + "transferFiles/HRStatistics_data.xlsx";

		Map remarkMap = new HashMap();
		Map infoMap = new HashMap();
		try (FileInputStream is = new FileInputStream(new File(template));
				XSSFWorkbook wb = new XSSFWorkbook(is)) {
			Calendar calendar = Calendar.getInstance();
			XSSFSheet sheet = wb.getSheetAt(0);
			for (Iterator iterator = sheet.iterator(); iterator.hasNext();) {
				XSSFRow row = (XSSFRow) iterator.next();
				for (Iterator iterator2 = row.iterator(); iterator2.hasNext();) {
					XSSFCell xssfCell = (XSSFCell) iterator2.next();
					XSSFCellStyle style = xssfCell.getCellStyle();
					HorizontalAlignment alignment = style.getAlignmentEnum();
					XSSFFont font = style.getFont();

					String cellValue = xssfCell.getStringCellValue();
					// A template cell holding #year# or #month# becomes the remark text. For
					// example, '#year#年' becomes the current year followed by 年. If several cells
					// match, the last one wins.
					if (cellValue.contains("#year#") || cellValue.contains("#month#")) {
						String titleValue = cellValue;

						StringBuffer titleAlignment = new StringBuffer("");
						if (cellValue.contains("#year#")) {
							titleValue = titleValue.replace("#year#", String.valueOf(calendar.get(Calendar.YEAR))); // 获取年
						}
						if (cellValue.contains("#month#")) {
							titleValue = titleValue.replace("#month#", String.valueOf(calendar.get(Calendar.MONTH) + 1)); // 获取月份，0表示1月份
						}
						if (alignment != null && alignment == HorizontalAlignment.CENTER) {
							titleAlignment.append(";align:center");
						}
						if (font != null) {
							// Alignment and font of the template cell are turned into the same
							// style-string format the rows use.
							titleAlignment.append(";font-size:" + font.getFontHeightInPoints()).append(font.getBold() ? ";font-weight:bold" : "");
						}
						remarkMap.put("remark", titleValue);
						remarkMap.put("style", titleAlignment);
					}

					// Matching cells are joined in iteration order, with eight spaces between
					// them.
					if (cellValue.contains("#userName#") || cellValue.contains("currentDate")) {
						String infoValue = infoMap.get("info") == null ? "" : (String) infoMap.get("info");
						if (StringUtils.isNotEmpty(infoValue)) {
							infoValue = infoValue + "        ";
						}

						infoValue = infoValue + cellValue;
						StringBuffer infoAlignment = new StringBuffer("");
						if (cellValue.contains("#userName#")) {
							infoValue = infoValue.replace("#userName#", getUser().getStaff().getName());
						}
						if (cellValue.contains("#currentDate#")) {
							// java.sql.Date prints as yyyy-mm-dd.
							String currentDate = new Date(System.currentTimeMillis()).toString();
							infoValue = infoValue.replace("#currentDate#", currentDate);
						}
						if (alignment != null && alignment == HorizontalAlignment.CENTER) {
							infoAlignment.append(";align:center");
						}
						if (font != null) {
							infoAlignment.append(";font-size:" + font.getFontHeightInPoints()).append(font.getBold() ? ";font-weight:bold" : "");
						} else {
							infoAlignment.append(";font-size:14");
						}
						infoMap.put("info", infoValue);
						infoMap.put("style", infoAlignment);
					}
				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Styles each row by its key: remark and info rows carry the template text, header rows
		// th1 to th3 get a header style, and any other row gets height 24.
		for (int i = 0; i < rows.size(); i++) {
			Map row = (Map) rows.get(i);
			if ("remark".equals(row.get("key"))) {
				row.put("style", "height:30");
				row.put("cellstyle", "background:146 208 80;border:1;wrap:true;valign:center" + remarkMap.get("style"));
				Map doMapCell = (Map) ((List) row.get("cells")).get(0);
				doMapCell.put("value", remarkMap.get("remark"));
			} else if ("info".equals(row.get("key"))) {
				row.put("style", "height:30");
				row.put("cellstyle", "background:146 208 80;border:1;wrap:true;valign:center" + infoMap.get("style"));
				Map doMapCell = (Map) ((List) row.get("cells")).get(0);
				doMapCell.put("value", infoMap.get("info"));
			} else if ("userInfo".equals(row.get("key"))) {
				String rowstyle = (String) row.get("style");
				rowstyle = rowstyle == null ? "" : rowstyle;
				row.put("style", rowstyle + ";height:150");
			} else if ("th1".equals(row.get("key")) || "th2".equals(row.get("key")) || "th3".equals(row.get("key"))) {
				row.put("cellstyle", "background:255 255 0;border:1;font-weight:bold;font-size:11;wrap:true;align:center;valign:center");
				if ("th1".equals(row.get("key"))) {
					List cells = (List) row.get("cells");
					// In th1, the cell keyed 'index' gets an extra background on top of its
					// existing style.
					Map cell = (Map) CollectionUtils.fetchFirst(cells, "'index'.equals(key)");
					if (cell != null) {
						String style = (String) cell.get("style");
						style = style == null ? "background:255 192 0" : style + ";background:255 192 0";
						cell.put("style", style);
					}
				}
			} else {
				String rowstyle = (String) row.get("style");
				rowstyle = rowstyle == null ? "" : rowstyle;
				row.put("style", rowstyle + ";height:24");
			}
		}

		return sheetData;
	}
}
