/*
 * Backs a yearly budget summary report: it declares the filter conditions and grid columns, sends
 * the chosen filters to the findYearBudgetGroupTotalS service, and writes the result to an Excel
 * sheet with merged total and month headers. The column layout is driven by the showZ and months
 * request parameters, and getTableTitle and exportToExcelAll must read them the same way so the
 * merged headers line up with the data columns. Export runs the query again without paging unless
 * the activity code is listed in the exportCurrentPage system parameter, then reads the rows back
 * from the activity context under queryList. A second path, started through execAction, builds a
 * drill-down by putting request parameters into SQL against the annual budget tables and stores
 * the titles and rows in the activity context.
 */
package org.evlaren.calculationmanagement.budgetedit.main;

import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.write.DateFormat;
import jxl.write.DateTime;
import jxl.write.Label;
import jxl.write.NumberFormat;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableImage;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import ognl.Ognl;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.web.utils.Page;

/**
 * Overrides ReportJqMain hooks for conditions, titles, data loading, export and page size; methods
 * share state only through request parameters and the activity context.
 */
public class YearBudgetGroupTotalMain extends ReportJqMain {

	/*
	 * 改变公司性况
	 */
	public void changeCompany() throws BfpException {

		// Finds the company whose oid matches the company parameter in the initial data's company
		// list and makes it current. returnValue is set to true whether or not a match was found.
		// Nothing changes when the parameter is empty or holds a quote or backslash, or when
		// initialData is missing.
		setUiEvent(true);
		String companyoid = getParameter("company");
		// 公司oid会拼入OGNL表达式，含引号或反斜杠时不处理
		if (!StringUtils.isEmpty(companyoid) && companyoid.indexOf('\'') < 0 && companyoid.indexOf('\\') < 0) {
			Map initialdata = (Map) getBfpActivityContext().get("initialData");
			if (initialdata != null) {
				List list = (List) initialdata.get("company");
				// Builds an OGNL expression such as oid.equals('X1') and takes the first list
				// element for which it holds; with no match the current company stays as it was.
				CompanyVO company = (CompanyVO) CollectionUtils.fetchFirst(list, "oid.equals('" + companyoid.replace("\\", "\\\\").replace("'", "\\'") + "')");
				if (company != null) {
					setCompany(company);
				}
			}
		}
		addInitData("returnValue", true);
	}

	/**
	 * When the project combobox is loaded with no companyoid parameter, noCompany is set on the
	 * query scheme before the superclass fills the options, so the flag is in place for that
	 * lookup.
	 */
	protected List initComboboxDatas(String property, MQueryScheme mQueryScheme) throws BfpException {

		if ("project".equals(property) && StringUtils.isEmpty(getParameter("companyoid"))) {
			mQueryScheme.setValue("noCompany", true);
		}
		List rs = super.initComboboxDatas(property, mQueryScheme);
		return rs;
	}

	public void setQeruySchemeParam() throws BfpException {

		super.setQeruySchemeParam();
	}
    
	/**
	 * Builds the filter bar in display order. Company, year and project show by default and the
	 * rest are marked advanced; each call creates new condition objects.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		 condition = new ReportCondition();
		 condition.setProperty("company");
		 condition.setLabel("公司");
		 condition.setNullProperty(true);
		 condition.setDataType((short) 7);
		 RelativeVariable variable = new RelativeVariable();
		 variable.setCombox(true);
		 variable.setQuerySchema("CompanyPrompt");
		 variable.setDisplayProperty("name");
		 variable.setHiddenProperty("oid");
		 condition.setRelativeComp(variable);
		 // The default company comes from getCompany(), so a current company must exist before
		 // this runs; changeCompany is what replaces it.
		 condition.setDefalutValue(getCompany().getOid());
		 condition.setAdvancedConditio(false);
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("年度");
		condition.setNullProperty(true);
		condition.setAdvancedConditio(false);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy");
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		condition.setMulti(true);
		variable = new RelativeVariable();
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("department");
		condition.setLabel("责任部门");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		condition.setMulti(true);
		variable = new RelativeVariable();
		variable.setQuerySchema("DepartmentQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("partA");
		condition.setLabel("预算承担单位");
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setQuerySchema("ProjectPartnerValidQ");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("viewStatus");
		condition.setLabel("状态");
		condition.setNullProperty(false);
		condition.setAdvancedConditio(true);
		condition.setDataType((short) 3);
		// The option values 1, 2 and 3 are the viewStatus values that getTotalFactorViewList
		// branches on; 2 is preselected.
		condition
				.setComp("<select  style='width:120px;'  name='viewStatus' onchange='checkViewStatus(this)'> <option value='1'>有效加提交</option><option value='2'  selected>有效</option><option value='3'>提交</option></select>");
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("showZ");
		condition.setLabel("");
		condition.setWidth(60);
		condition.setLabelWidth(0);
		StringBuffer sb = new StringBuffer();
		// The checkbox only calls the page's changeZ script; getTableTitle and exportToExcelAll
		// add execution columns only when the showZ request parameter is exactly the string true.
		sb.append("<input type='checkbox' id='showZ'    onchange='changeZ(this.checked)'/> 显示执行情况 ");
		condition.setComp(sb.toString());
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		
		condition = new ReportCondition();
		condition.setProperty("payType");
		condition.setLabel("");
		condition.setWidth(150);
		condition.setLabelWidth(0);
		sb = new StringBuffer();
		// The two radio values become the payType filter passed to the service; 2 is checked by
		// default.
		sb.append(" <label><input name='payType' type='radio'  value='1' />实收付</label>"
				+"   <label><input name='payType' type='radio' checked value='2' />应收付</label> ");
		condition.setComp(sb.toString());
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		
		
		return conditionList;
	}

	/**
	 * Builds the grid columns: fixed name and total columns, an optional executed total, then one
	 * budget column per requested month. When showZ is true, each month column is followed by
	 * three execution columns. For example, months=1,3 with showZ=true yields month1,
	 * month1_Axecute, month1_balance, month1_executeRate, then the same four for month3.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();

		ReportQueryTitle tt = new ReportQueryTitle();
		// When the operation parameter is exportToExcel, the hidden oid column is left out, so the
		// Excel columns start directly with the project name.
		if (!"exportToExcel".equals(getParameter("operation"))) {
			// 隐藏ID字段
			tt = new ReportQueryTitle();
			tt.setDisplay("primary_oid");
			tt.setName("oid");
			tt.setHidden(true);
			list.add(tt);
		}

		tt = new ReportQueryTitle();
		tt.setDisplay("预算项目");
		tt.setName("projectName");
		tt.setWidth(150);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("预算部门");
		tt.setName("departName");
		tt.setWidth(90);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("预算承担单位");
		tt.setName("partaName");
		tt.setWidth(200);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("科目名称");
		tt.setName("subjectName");
		tt.setWidth(130);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("预算");
		tt.setName("sumBudgetAmount");
		tt.setFormat("##,###.00");
		tt.setWidth(90);
		list.add(tt);
		
		
		 String showZ = getParameter("showZ");
		 if ("true".equals(showZ)) {
			 	tt = new ReportQueryTitle();
				tt.setDisplay("已执行");
				tt.setName("sum_Axecute");
				tt.setFormat("##,###.00");
				tt.setWidth(90);
				list.add(tt);
		 }

		// 从那月开始那月结束
		String months = getParameter("months");
		String[] mons = null;
		// An absent or empty months parameter means all twelve months.
		if (months == null || "".equals(months)) {
			months = "1,2,3,4,5,6,7,8,9,10,11,12";
			mons = months.split(",");
		} else {
			mons = months.split(",");
		}
		for (int i = 0; i < mons.length; i++) {
			String num = mons[i].trim();
			// Entries are trimmed and anything not purely digits is skipped, so "1, 3,x" gives
			// columns month1 and month3 only.
			if (!num.matches("\\d+")) {
				continue;
			}
			tt = new ReportQueryTitle();
			tt.setDisplay("预算");
			tt.setName("month" + num);
			tt.setFormat("##,###.00");
			tt.setWidth(90);
			list.add(tt);
			if ("true".equals(showZ)) {
				setDynTitle(list,"month" + num);
			}
		}
		return list;
	}

	/**
	 * Collects the non-empty filter values, fills in defaults for months and year, and calls
	 * findYearBudgetGroupTotalS with the current page. Returns the rows list from the result map,
	 * or null when the service returns null.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {

		String company = null;
		String project = null;
		String department = null;
		String partA = null;
		String year = null;
		String viewStatus = null;
		String payType = null;
		String month = null;
		// A Page must be stored under queryPage in the activity context; its size and current page
		// are read when the parameters are built.
		Page page = (Page) getBfpActivityContext().get("queryPage");

		if (queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();

			while (it.hasNext()) {
				ReportQueryData qd = it.next();

				// 跳过空值的查询条件
				if (qd.getQueryValue() == null
						|| "".equals(qd.getQueryValue())) {
					continue;
				}

				// Each value is cast to String, and when a property appears twice the later value
				// wins.
				if ("company".equals(qd.getProperty())) {
					company = (String) qd.getQueryValue();
				} else if ("project".equals(qd.getProperty())) {
					project = (String) qd.getQueryValue();
				}else if ("department".equals(qd.getProperty())) {
					department=(String) qd.getQueryValue();
				}else if ("partA".equals(qd.getProperty())) {
					partA=(String) qd.getQueryValue();
				}else if ("year".equals(qd.getProperty())) {
					year=(String) qd.getQueryValue();
				}else if ("viewStatus".equals(qd.getProperty())) {
					viewStatus=(String) qd.getQueryValue();
				}else if ("payType".equals(qd.getProperty())) {
					payType=(String) qd.getQueryValue();
				}
			}
		}
		// 从那月开始那月结束
		String months = getParameter("months");
		// Only a null months parameter gets the default list, which here also includes 0; an empty
		// string is passed through as is.
		if (months == null) {
			month = "0,1,2,3,4,5,6,7,8,9,10,11,12";
		} else {
			month = months;
		}
		// With no year chosen, the current calendar year from Calendar is used as a string.
		if(StringUtils.isEmpty(year)){
			year=String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
		} 
		
		// The parameters are positional: eight string filters in this order, then page size and
		// current page, so the service method's argument order must match.
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(company, String.class));
		paramList.add(new ServiceParam(project, String.class));
		paramList.add(new ServiceParam(department, String.class));
		paramList.add(new ServiceParam(partA, String.class));
		paramList.add(new ServiceParam(year, String.class));
		paramList.add(new ServiceParam(viewStatus, String.class));
		paramList.add(new ServiceParam(payType, String.class));
		paramList.add(new ServiceParam(month, String.class));
		paramList.add(new ServiceParam(page.getPageSize(), int.class));

		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));

		Map rs = null;

		rs = (Map) InvokeCtrlService("findYearBudgetGroupTotalS", paramList);
		// The currentPage parameter updates the Page only after the service call, so the call
		// above uses the page number the Page held before.
		if (!StringUtils.isEmpty(getParameter("currentPage"))) {
			page.setCurrentPage(Integer.parseInt(getParameter("currentPage")));
		}
		List list = (rs == null ? null : (List) rs.get("rows"));

		return list;

	}

	/*
	 * 导出EXCEL
	 */
	public void exportToExcel() throws BfpException {
		// Takes the same titles as the grid and passes them, with the activity code, to
		// loadReportSetting before they are used as export columns.
		List<ReportQueryTitle> tableTitles = getTableTitle();
		getUIHelper().loadReportSetting(getMActivityCode(), tableTitles);
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if (!StringUtils.isEmpty(settings)) {
			// exportCurrentPage is a comma-separated list of activity codes. For settings "A,B"
			// and code B, the export uses the rows already in the context instead of querying
			// again.
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		List datas = null;
		if (!isCurrentPage) {
			// For a full export, the pager is set to page 0 with size Integer.MAX_VALUE and
			// queryData runs again. The finally block restores the original page and size even if
			// the query throws, so the grid keeps its paging.
			Page page = getPager();
			int cp = page.getCurrentPage();
			int ps = page.getPageSize();
			try {
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				this.queryData();
			} finally {
				page.setCurrentPage(cp);
				page.setPageSize(ps);
				page.autoCalculate();
			}
		}
		// In both cases the rows are read from queryList in the activity context.
		datas = (List) this.getBfpActivityContext().get("queryList");

		try {
			String sheetName = this.getMActivityCode();

			List exportData = new ArrayList();
			// service端返回类型list，map里封装单个行数据
			// 获取需要输出到excel中的数据
			String templateFilePath = BfpPropertiesConfig.
			_sigleton("bfpweb").getConfigProperty("bfp.transferFileHome");
			String realPath = ServletActionContext.getServletContext().getRealPath("/");
			// The file sits under the web root's transfer directory, named by activity code and
			// login number, so each user and report reuses one file. Only its name is handed back
			// through exportFilePath.
			File excelFile = new File(realPath + templateFilePath + File.separator + sheetName + "_" + getLoginNo() + "_data.xls");
			if (!excelFile.exists())
				excelFile.createNewFile();

			if (datas != null && datas.size() > 0) {
				Iterator it = datas.iterator();
				while (it.hasNext()) {
					Object o = it.next();
					Map data = new HashMap();
					Iterator<ReportQueryTitle> it1 = tableTitles.iterator();
					while (it1.hasNext()) {
						ReportQueryTitle tt = it1.next();

						Object value = null;

						// Each cell value comes from the title's OGNL expression if it has one,
						// else from its property path or, lacking that, its name; any evaluation
						// error yields an empty string.
						String propertyPath = tt.getPropertyPth();
						propertyPath = StringUtils.isEmpty(propertyPath) ? tt.getName() : propertyPath;
						String expression = tt.getExpression();

						try {
							if (!StringUtils.isEmpty(expression)) {
								value = Ognl.getValue(expression, o);
							} else {
								value = Ognl.getValue(propertyPath, o);
							}
						} catch (Exception e) {
							value = "";
						}

						// Values are keyed by property path, but exportToExcelAll reads cells by
						// title name, so a title's property path must equal its name for its value
						// to appear.
						data.put(propertyPath, value);
					}
					exportData.add(data);
				}
			}

			this.exportToExcelAll(this.getMActivityCode(), tableTitles, exportData, excelFile, null, null);
			addInitData("exportFilePath", excelFile.getName());
		} catch (IOException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		}

	}

	/**
	 * Writes one sheet named name. Chosen titles move to the front, merged group headers go in row
	 * 3, display names in row 4, property names in hidden row 5, and data rows from row 6 on.
	 * WriteException and IOException are rethrown as BfpException, and a null or empty title list
	 * throws IllegalArgumentException.
	 */
	public void exportToExcelAll(String name, List tableTitles, List data, File file, String[] include, String[] except)
			throws BfpException {
		if (tableTitles != null && tableTitles.size() > 0) {
			WritableWorkbook wb = null;
			try {
				WritableFont headerFont = new WritableFont(WritableFont.ARIAL, 12, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
				WritableCellFormat headerFormat = new WritableCellFormat(headerFont);
				headerFormat.setAlignment(Alignment.CENTRE);

				WritableFont titleFont = new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
				WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
				titleFormat.setAlignment(Alignment.CENTRE);

				WritableFont detFont = new WritableFont(WritableFont.ARIAL, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
				WritableCellFormat detFormat = new WritableCellFormat(detFont);
				detFormat.setAlignment(Alignment.CENTRE);

				NumberFormat nf = new NumberFormat("0.00");
				WritableCellFormat doubleFormat = new WritableCellFormat(detFont, nf);
				doubleFormat.setAlignment(Alignment.CENTRE);

				NumberFormat nfi = new NumberFormat("0");
				WritableCellFormat intFormat = new WritableCellFormat(detFont, nfi);
				intFormat.setAlignment(Alignment.CENTRE);

				DateFormat df = new DateFormat("yyyy-MM-dd");
				WritableCellFormat dateFormat = new WritableCellFormat(detFont, df);
				dateFormat.setAlignment(Alignment.CENTRE);

				DateFormat dtf = new DateFormat("yyyy-MM-dd hh:mm:ss");
				WritableCellFormat datetimeFormat = new WritableCellFormat(detFont, dtf);
				datetimeFormat.setAlignment(Alignment.CENTRE);

				WritableFont NormalFont = new WritableFont(WritableFont.ARIAL, 10);
				WritableCellFormat normalFormat = new WritableCellFormat(NormalFont);
				normalFormat.setAlignment(Alignment.CENTRE);

				// create struid format
				WritableFont StruidType = new WritableFont(WritableFont.ARIAL, 10);
				WritableCellFormat struidStype = new WritableCellFormat(StruidType);
				struidStype.setAlignment(Alignment.CENTRE);
				struidStype.setBackground(Colour.GREY_25_PERCENT);

				wb = Workbook.createWorkbook(file);
				WritableSheet ws = wb.createSheet(name, 0);

				List<TableTitle> includelist = null;
				// 处理include exclude参数
				if (include != null) {
					includelist = new ArrayList<TableTitle>();
					for (int i = 0; i < include.length; i++) {
						Iterator<TableTitle> it1 = tableTitles.iterator();
						while (it1.hasNext()) {
							TableTitle tt = it1.next();
							if (tt.getName().equals(include[i])) {
								includelist.add(tt);
								break;
							}
						}
					}
				} else {
					includelist = new ArrayList<TableTitle>();
					Iterator<TableTitle> it1 = tableTitles.iterator();
					while (it1.hasNext()) {
						TableTitle tt = it1.next();
						if (tt.getWidth() <= 2)
							continue;
						includelist.add(tt);
					}
				}
				// except then removes matching titles from whatever was kept.
				if (except != null) {
					Iterator<TableTitle> it1 = includelist.iterator();
					while (it1.hasNext()) {
						TableTitle tt = it1.next();
						for (int j = 0; j < except.length; j++) {
							if (tt.getName().equals(except[j])) {
								it1.remove();
								break;
							}
						}
					}
				}

				// When titles were dropped, the passed list is reordered in place so the kept ones
				// come first. With 20 titles and 18 kept, the two dropped ones end up at columns
				// 18 and 19.
				if (includelist.size() < tableTitles.size()) {
					tableTitles.removeAll(includelist);
					tableTitles.addAll(0, includelist);
				}
				// exceptPos marks where the dropped titles start; their columns are given zero
				// width after the data is written.
				int exceptPos = includelist.size();
				// 是否显示执行情况
				 String showZ = getParameter("showZ");
				int col = 0;
				int startCOl = 2;
				int endCOl = 1;
				String[] mergeTitles = new String[] {};
				int step = 1;
				// Thirteen group headers: the total, then one per month. Each month spans step
				// columns: 1 for the budget alone, or 4 when showZ adds the executed, unexecuted
				// and rate columns.
				mergeTitles = new String[] { "合计", "一月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "十一月", "十二月" };
				if ("true".equals(showZ)) {
					step = 4;
				} 

				for (int i = 0; i < mergeTitles.length; i++) {

					String title = mergeTitles[i];
					// The total always starts at column 4, after the project, department, bearing
					// unit and subject columns. It spans two columns when showZ is true, to cover
					// the executed total.
					if ("合计".equals(title)) {
						if ("true".equals(showZ)) {
							startCOl = 4;
							endCOl = startCOl + 2 -1;
						} else {
							startCOl = 4;
							endCOl = startCOl;
						}
					} else {

						// Each month starts right after the previous header. Without showZ,
						// January is column 5 and December column 16; with showZ, the total is 4
						// to 5, January 6 to 9 and December 50 to 53.
						startCOl = endCOl + 1;
						endCOl = startCOl + step -1;
					}
					ws.mergeCells(startCOl, 3, endCOl, 3);
					ws.addCell(new Label(startCOl, 3, title, titleFormat));
				}
				
				// Row 2 is merged across every header column up to the last endCOl. The unit label
				// goes at the start of row 3, left of the total header.
				ws.mergeCells(0, 2, endCOl, 2);
				ws.addCell(new Label(0, 3, "单位:(万元)", titleFormat));
				ws.insertRow(6);
				col = 0;
				TableTitle tt = null;
				// Row 4 takes each title's display text and row 5 its property name; both loops
				// use the reordered list, so header order matches the data.
				for (int i = 0; i < tableTitles.size(); i++) {
					tt = (TableTitle) tableTitles.get(i);
					ws.addCell(new Label(col, 4, tt.getDisplay(), titleFormat));
					col ++;
				}
				col = 0;
				for (int i = 0; i < tableTitles.size(); i++) {
					tt = (TableTitle) tableTitles.get(i);
					ws.addCell(new Label(col, 5, tt.getName(), titleFormat));
					col ++;
					// Text columns get wider views: 30 for the bearing unit and 20 for the others.
					// i equals the column index because titles are written from column 0 in list
					// order.
					if (("departName".equals(tt.getName())) || ("subjectName".equals(tt.getName()))|| ("partaName".equals(tt.getName()))|| ("subjectName".equals(tt.getName()))
						|| ("projectName".equals(tt.getName()))) {
						if ("partaName".equals(tt.getName())) {
							// 改变列宽
							ws.setColumnView(i, 30);
						} else {
							// 改变列宽
							ws.setColumnView(i, 20);
						}
					}
				}
				// 隐藏第1行和第5行
				ws.setRowView(5, true);
				// Rows 1 and 5 are hidden, so the property names in row 5 are in the file but not
				// visible.
				ws.setRowView(1, true);
				// 添加行数据
				Label xlslabel = null;
				// row starts at 5 and is incremented before each record, so the first data row is
				// 6.
				int row = 5;
				Iterator it1 = data.iterator();
				while (it1.hasNext()) {

					Map d = (Map) it1.next();
					col = 0;
					row++;
					for (int k = 0; k < tableTitles.size(); k++) {
						tt = (TableTitle) tableTitles.get(k);
						// 取得table 对应的属性
						Object cellData = d.get(tt.getName());
						// A missing value still writes an empty label, so every cell in the row
						// exists.
						if (cellData != null) {
							// Timestamp is tested before Date because it is a subclass of Date.
							// Both are shifted forward by eight hours (8 * 60 * 60 * 1000 ms)
							// before writing.
							if (cellData instanceof Timestamp) {
								Timestamp datetime = new Timestamp(((java.sql.Timestamp) cellData).getTime() + 8 * 60 * 60 * 1000);
								ws.addCell(new DateTime(col, row, datetime, datetimeFormat));
							} else if (cellData instanceof Date) {
								Date date = new Date(((java.util.Date) cellData).getTime() + 8 * 60 * 60 * 1000);
								DateTime dateTime = new DateTime(col, row, date, dateFormat);
								ws.addCell(dateTime);
							} else if (cellData instanceof Integer) {
								jxl.write.Number number = new jxl.write.Number(col, row, ((java.lang.Number) cellData).doubleValue(), intFormat);
								ws.addCell(number);
							} else if (cellData instanceof Double) {
								jxl.write.Number number = new jxl.write.Number(col, row, ((java.lang.Number) cellData).doubleValue(), doubleFormat);
								ws.addCell(number);
							} else if (cellData instanceof BigDecimal) {
								jxl.write.Number number = new jxl.write.Number(col, row, ((java.lang.Number) cellData).doubleValue(), doubleFormat);
								// A BigDecimal equal to zero, such as 0.00, is written as the text
								// 0 instead of a number.
								if (((BigDecimal) cellData).compareTo(BigDecimal.ZERO) != 0) {
									ws.addCell(number);
								} else {
									xlslabel = new Label(col, row, "0", normalFormat);
									ws.addCell(xlslabel);
								}
							} else if (cellData instanceof byte[]) {
								// Byte arrays and files become images anchored at this cell,
								// spanning 2 columns and 3 rows.
								WritableImage writableImage = new WritableImage(col, row, 2, 3, (byte[]) cellData);
								ws.addImage(writableImage);
							} else if (cellData instanceof File) {
								WritableImage writableImage = new WritableImage(col, row, 2, 3, (File) cellData);
								ws.addImage(writableImage);
							} else if (cellData instanceof Collection) {
								// A non-empty collection is joined into one text cell; an empty
								// collection writes no cell.
								if (((Collection) cellData).size() > 0) {
									String txt = CollectionUtils.toString((Collection) cellData, "#this");
									xlslabel = new Label(col, row, txt, normalFormat);
									ws.addCell(xlslabel);
								}

							} else {
								String txt = cellData.toString();
								xlslabel = new Label(col, row, txt, normalFormat);
								ws.addCell(xlslabel);
							}
						} else {
							xlslabel = new Label(col, row, "", normalFormat);
							ws.addCell(xlslabel);
						}
						col++;
					}

				}
				// 隐藏超出except位置的列
				if (exceptPos > 0) {
					for (int i = exceptPos; i < tableTitles.size(); i++) {
						ws.setColumnView(i, 0);
					}
				}
				// wb is set to null after a successful close so the finally block does not close
				// it twice. If writing fails, the finally block closes it instead and only prints
				// any error.
				wb.write();
				wb.close();
				wb = null;

			} catch (WriteException e) {
				e.printStackTrace();
				throw new BfpException(e.getMessage(), e);
			} catch (IOException e) {
				e.printStackTrace();
				throw new BfpException(e.getMessage(), e);
			} finally {
				if (wb != null) {
					try {
						wb.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} else {
			throw new IllegalArgumentException("the parameter is invalid!");
		}

	}

	/**
	 * Reports Integer.MAX_VALUE as the page size to whatever in the base class asks for it.
	 */
	public int getPageSize() {
		return Integer.MAX_VALUE;
	}
	
	/**
	 * Appends the executed, unexecuted and rate columns for one month code, named by suffix, e.g.
	 * month3_Axecute, month3_balance and month3_executeRate. The export's step of 4 relies on
	 * exactly these three following each month's budget column.
	 */
	private void setDynTitle(List<ReportQueryTitle> list,String code) {
		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("已执行");
		tt.setName(code+"_Axecute");
		tt.setFormat("##,###.00");
		tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("未执行");
		tt.setName(code+"_balance");
		tt.setFormat("##,###.00");
		tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("执行率%");
		tt.setName(code+"_executeRate");
		tt.setFormat("##,###.00");
		tt.setWidth(60);
		list.add(tt);
	}

	
	/*
	 * 显示年度预算明细信息及表头
	 */

	public void showYearBudgetView() throws BfpException {
		// Builds the drill-down titles and rows and stores them under yearBudgetViewTitle and
		// totalFactorViewList for the showYearBudgetView result.
		List title = this.getYearBudgetViewTitle();
		List lists = this.getTotalFactorViewList();
		getBfpActivityContext().put("yearBudgetViewTitle", title);
		getBfpActivityContext().put("totalFactorViewList", lists);

	}

	public void execAction(MAction action) throws BfpException {

		// The detail view is loaded when the property parameter asks for it, before the base
		// action runs, so both happen in the same request.
		if ("showYearBudgetView".equals(getParameter("property"))) {
			showYearBudgetView();
		}

		super.execAction(action);
	}

	public String getExecActionResult(MAction action) {
		// An action whose code is showYearBudgetView is routed to the view of that name; all
		// others use the base result.
		if (action.getCode().equals("showYearBudgetView")) {
			return "showYearBudgetView";
		}
		return super.getExecActionResult(action);
	}

	/**
	 * Visible columns come first, with the executed column only when flag is true1. The zero-width
	 * columns after them carry the keys that the true1 query returns under the same aliases, such
	 * as subjectOid, companyOid and monthA.
	 */
	public List getYearBudgetViewTitle() {
		String flag = getParameter("flag");
		List titleList = new ArrayList();

		TableTitle tt = new TableTitle();
		tt.setName("com");
		tt.setDisplay("公司");
		tt.setWidth(180);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("pro");
		tt.setDisplay("项目");
		tt.setWidth(150);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("depart");
		tt.setDisplay("部门");
		tt.setWidth(100);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("partAname");
		tt.setDisplay("预算承担单位");
		tt.setWidth(180);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("fsubject");
		tt.setDisplay("科目");
		tt.setWidth(150);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("budgetAmount");
		tt.setDisplay("预算");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		titleList.add(tt);

		if ("true1".equals(flag)) {
			tt = new TableTitle();
			tt.setName("excu");
			tt.setDisplay("已执行");
			tt.setFormat("##,###.00");
			tt.setWidth(100);
			titleList.add(tt);
		}
		tt = new TableTitle();
		tt.setName("subjectOid");
		tt.setDisplay("subjectOid");
		tt.setWidth(0);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("partAoid");
		tt.setDisplay("partAoid");
		tt.setWidth(0);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("companyOid");
		tt.setDisplay("companyOid");
		tt.setWidth(0);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("monthA");
		tt.setDisplay("monthA");
		tt.setWidth(0);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("projectOid");
		tt.setDisplay("projectOid");
		tt.setWidth(0);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("departmentOid");
		tt.setDisplay("departmentOid");
		tt.setWidth(0);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("yearA");
		tt.setDisplay("yearA");
		tt.setWidth(0);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("excuType");
		tt.setDisplay("excuType");
		tt.setWidth(0);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("nodeType");
		tt.setDisplay("nodeType");
		tt.setWidth(0);
		titleList.add(tt);

		return titleList;
	}

	/**
	 * Builds and runs the drill-down SQL. Two WHERE strings grow in parallel: where for the
	 * edit-line query, and wherebook for the book query used when flag is true1. Text filters go
	 * in quotes after escapeSql doubles their single quotes; flag, viewStatus and groupType are
	 * only compared, never inserted.
	 */
	public List getTotalFactorViewList() throws SysException {

		String subject = escapeSql(getParameter("subject"));
		String company = escapeSql(getParameter("company"));
		String department = escapeSql(getParameter("department"));
		String project = escapeSql(getParameter("project"));
		String year = escapeSql(getParameter("year"));
		String month = escapeSql(getParameter("month"));
		String nodeType = escapeSql(getParameter("nodeType"));
		String excuType = escapeSql(getParameter("excuType"));
		String flag = getParameter("flag");
		String viewStatus = getParameter("viewStatus");
		String nodeOid = escapeSql(getParameter("nodeOid"));
		String comCode = escapeSql(getParameter("comCode"));
		String groupType = getParameter("groupType");

		String where = " where 1=1 ";
		String wherebook = " where 1=1 ";
		// groupType 2 filters by company, month and the node the user clicked; any other groupType
		// filters only by company code.
		if ("2".equals(groupType)) {

			// A filter is applied only when its value is non-null, non-empty and not the literal
			// text null.
			if ((company != null) && (!"".equals(company)) && (!"null".equals(company))) {

				where = where + " and edit.fcompanyOid='" + company + "'";
				wherebook = wherebook + " and book.fcompanyOid='" + company + "'";
			}

			if ((month != null) && (!"".equals(month)) && (!"null".equals(month))) {
				where = where + " and line.fmonth='" + month + "'";
				wherebook = wherebook + " and book.fmonth='" + month + "'";

			}

			// nodeType picks the level of the clicked node: project, department within a project,
			// department with no project, or bearing unit by nodeOid. Other values add no node
			// filter.
			if ("project".equals(nodeType)) {
				where = where + " and edit.fproject='" + project + "'";
				wherebook = wherebook + " and book.fproject='" + project + "'";
			} else if ("depart".equals(nodeType)) { // 项目部门
				where = where + " and edit.fproject='" + project + "' and edit.fdepartment='" + department + "' ";
				wherebook = wherebook + " and book.fproject='" + project + "' and book.fdepartment='" + department + "' ";

			} else if ("proDepart".equals(nodeType)) { // 公司级别 部门
				where = where + " and edit.fproject is null and edit.fdepartment='" + department + "'";
				wherebook = wherebook + " and book.fproject is null and book.fdepartment='" + department + "'";

			} else if ("partA".equals(nodeType)) {// 预算承担单位
				where = where + " and edit.fpartA ='" + nodeOid + "'";
				wherebook = wherebook + " and book.fpartA ='" + nodeOid + "'";
			}
		} else {
			if ((comCode != null) && (!"".equals(comCode)) && (!"null".equals(comCode))) {
				where = where + " and orgu.fcode='" + comCode + "'";
				wherebook = wherebook + " and orgu.fcode='" + comCode + "'";
			}
		}
		if ((year != null) && (!"".equals(year)) && (!"null".equals(year))) {
			where = where + " and edit.fyear='" + year + "'";
			wherebook = wherebook + " and book.fyear='" + year + "'";

		}

		if ((subject != null) && (!"".equals(subject)) && (!"null".equals(subject))) {
			where = where + " and line.fsubject='" + subject + "'";
			wherebook = wherebook + " and book.fsubject='" + subject + "'";
		}

		// These status filters go only into where, so they shape the default query but not the
		// true1 book query. With flag true: viewStatus 1 keeps basic-version lines in status 2, 3
		// or 7; 3 keeps status 2 version 10; anything else keeps status 3 or 7. Otherwise: 1 means
		// status 2 or 3, 3 means status 2, and anything else status 3 with version above 10.
		if ("true".equals(flag)) {
			if ("1".equals(viewStatus)) {

				where = where + " and line.fbasicVer='1'   and edit.fstatus in (2,3,7) ";

			} else if ("3".equals(viewStatus)) {

				where = where + " and edit.fstatus=2 and edit.fversion=10 ";

			} else {
				where = where + " and line.fbasicVer='1'  and edit.fstatus in (3,7)  ";
			}
		} else {
			if ("1".equals(viewStatus)) {

				where = where + " and edit.fstatus in (2,3) ";

			} else if ("3".equals(viewStatus)) {

				where = where + " and edit.fstatus = '2' ";

			} else {
				where = where + " and edit.fstatus = '3' and edit.fversion>10 ";
			}
		}

		// The default query sums edit-line budget amounts per company, project, department,
		// bearing unit and subject. It divides by 10000, rounds to two decimals and skips zero
		// lines.
		String sql = " select orgu.fname com, project.fname pro , org.fname depart , partA.fname partAname , items.fname fsubject , "
				+ " ISNULL (Convert(decimal(18,2),sum(line.fbudgetAmount)/10000),0.00) budgetAmount "
				+ " from tAnnualBudgetEditLine  line " + " left join tAnnualBudgetEdit  edit "
				+ " on edit.foid=line.fparent "
				+ " left join TPROJECTPARTNER partA on partA.foid=edit.fpartA "
				+ " left join tBudgetItems items " + "on items.foid=line.fsubject " + " left join tproject project "
				+ "on project.foid=edit.fproject "
				+ " left join  tOrgUnit org  on org.foid=edit.fdepartment "
				+ " left join tOrgUnit orgu on orgu.foid=edit.fcompanyOid "
				+ where
				+ " and line.fbudgetAmount!=0 "
				+ " group by org.fname,orgu.fname,items.fname , project.fname,partA.fname ";
		// flag true1 replaces the query with one on tAnnualBudgetBook that also returns an
		// executed sum and the keys for a further drill-down.
		if ("true1".equals(flag)) {
			String excu = "";

			// excuType 1 sums FbudgetExecuteAmount and any other value sums fusedBudgetAmount;
			// rows where the chosen amount is zero or null are excluded.
			if ("1".equals(excuType)) {
				excu = " ISNULL (Convert(decimal(18,2),sum(book.FbudgetExecuteAmount)/10000),0.00)  excu ";
				wherebook = wherebook + " and isnull(book.FbudgetExecuteAmount,0) !=0 ";
			} else {
				excu = " ISNULL (Convert(decimal(18,2),sum(book.fusedBudgetAmount)/10000),0.00)  excu ";
				wherebook = wherebook + " and isnull(book.fusedBudgetAmount,0) !=0 ";
			}

			// month, year and excuType are echoed back as integers via sqlInteger, and subject and
			// nodeType as quoted text, so each row carries the filters that produced it.
			sql = " select  orgu.fname com, project.fname pro , org.fname depart , partA.fname partAname "
					+ ",items.fname fsubject "
					+ ", book.fdepartment departmentOid,book.fcompanyOid companyOid "
					+ ", book.fpartA partAoid, book.fproject projectOid "
					+ ",monthA=" + sqlInteger(month) + ",yearA=" + sqlInteger(year) + ",excuType=" + sqlInteger(excuType) + ",subjectOid='" + subject + "',nodeType='"
					+ nodeType + "'," + " ISNULL (Convert(decimal(18,2),sum(book.fbudgetAmount)/10000),0.00) budgetAmount, "
					+ excu + "  from tAnnualBudgetBook book "
					+ " left join tBudgetItems items on items.foid=book.fsubject "
					+ " left join TPROJECTPARTNER partA on partA.foid=book.fpartA "
					+ " left join tproject project on project.foid=book.fproject "
					+ " left join  tOrgUnit org  on org.foid=book.fdepartment "
					+ " left join tOrgUnit orgu on orgu.foid=book.fcompanyOid " + wherebook
					+ " group by org.fname,orgu.fname,items.fname , project.fname,partA.fname"
					+ ",book.fdepartment, book.fcompanyOid, book.fpartA, items.foid, book.fproject";

		}

		// The DAO is looked up by login number and asked for page 1 with size Integer.MAX_VALUE,
		// with com as the second argument.
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		List rs = dao.findBySQLPage(sql, "com", Integer.MAX_VALUE, 1);
		return rs;
	}

	// 转义SQL字符串中的单引号，null原样返回
	private static String escapeSql(String value) {
		// Doubles each single quote, so a'b becomes a''b; null stays null.
		return value == null ? null : value.replace("'", "''");
	}

	// 整数值原样写入SQL，其他值写为null
	private static String sqlInteger(String value) {
		// Accepts an optional minus sign followed by digits only. 12 and -3 pass through, while
		// "1,2", an empty string or null become the SQL keyword null.
		return (value != null && value.matches("-?\\d+")) ? value : "null";
	}

}
