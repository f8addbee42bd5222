/*
 * Builds an operation target analysis report on top of ReportJqMain and exports it to an .xls
 * workbook with jxl. getConditionList and getTableTitle define the query form and the fourteen
 * report columns. queryDataList passes the condition values and the pager from the activity
 * context ("queryPage") to the findOperationTargetAnalysis service, then writes the total back to
 * that pager. exportToExcel can re-run queryData with the pager widened, then reads the rows from
 * "queryList" and turns each row into a map using OGNL. exportToExcelAll lays out a grouped
 * two-level header and writes one sheet row per map, starting at sheet row 6.
 */
package org.evlaren.newoperationmanagement.operationMonitor.main;

import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.format.VerticalAlignment;
import jxl.write.DateFormat;
import jxl.write.DateTime;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableImage;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import net.sf.json.JSONObject;

import ognl.Ognl;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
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

public class OperationTargetAnalysisMain extends ReportJqMain{
	/**
	 * Handles a company switch from the UI by finding the submitted "company" oid in the company
	 * list under "initialData". On a match it makes that company current and adds
	 * returnValue=true. An empty parameter, missing initial data, a missing list or no match
	 * leaves the company unchanged and adds no returnValue.
	 */
	@Override
	public void changeCompany() throws BfpException {
		// Set before any check, so the call counts as a UI event even when the lookup finds
		// nothing.
		this.setUiEvent(true);
		String companyoid = this.getParameter("company");
		if (!StringUtils.isEmpty(companyoid)) {
			Map initialdata = (Map) this.getBfpActivityContext().get("initialData");
			if (initialdata != null) {
				@SuppressWarnings("unchecked")
				List<CompanyVO> list = (List<CompanyVO>) initialdata
						.get("company");
				// 按oid查找公司
				CompanyVO company = null;
				if (list != null) {
					for (CompanyVO item : list) {
						// companyoid is known to be non-empty here, so a list item with a null oid
						// simply fails to match. The break keeps the first item with that oid if
						// the list has duplicates.
						if (companyoid.equals(item.getOid())) {
							company = item;
							break;
						}
					}
				}
				if (company != null) {
					this.setCompany(company);
					this.addInitData("returnValue", true);
				}
			}
		}
	}

	/**
	 * Overrides only to delegate, so the inherited behaviour is unchanged.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
	}

	/**
	 * Returns five conditions in on-screen order: company, project, year, month and target
	 * classification. A new list is built on each call, and getCompany() must not be null because
	 * its oid becomes the default company.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition rc = null;
		
		rc = new ReportCondition();
		rc.setProperty("company");
		rc.setLabel("公司");
		rc.setDataType((short) 7);
		RelativeVariable rv = new RelativeVariable();
		rv.setCombox(true);
		rv.setQuerySchema("CompanyPrompt");
		rv.setDisplayProperty("name");
		// The company picker submits oid values, while the project and classification pickers
		// below submit code values (hiddenProperty "code").
		rv.setHiddenProperty("oid");
		rc.setRelativeComp(rv);
		rc.setDefalutValue(this.getCompany().getOid());
		conditionList.add(rc);
		
		rc = new ReportCondition();
		rc.setProperty("project");
		rc.setLabel("项目");
		rc.setDataType((short) 7);
		rv = new RelativeVariable();
		rv.setCombox(true);
		rv.setQuerySchema("ProjectValiaQ");
		rv.setDisplayProperty("name");
		rv.setHiddenProperty("code");
		rc.setRelativeComp(rv);
		conditionList.add(rc);
		
		rc = new ReportCondition();
		rc.setProperty("year");
		rc.setLabel("年度");
		rc.setAddWidth(true);
		rc.setNullProperty(false);
		rc.setDataType((short) 6);
		rc.setFormat("yyyy");
		rc.setWidth(70);
		rc.setLabelWidth(60);
		conditionList.add(rc);
		
		// Month has an empty label and a label width of 0. Like year, it is marked
		// setNullProperty(false).
		rc = new ReportCondition();
		rc.setProperty("month");
		rc.setLabel("");
		rc.setNullProperty(false);
		rc.setDataType((short) 6);
		rc.setFormat("MM");
		rc.setWidth(60);
		rc.setLabelWidth(0);
		conditionList.add(rc);
		
		rc = new ReportCondition();
		rc.setProperty("targetClassify");
		rc.setLabel("指标分类");
		rc.setDataType((short) 7);
		rv = new RelativeVariable();
		rv.setCombox(true);
		rv.setQuerySchema("OperationTargetClassifyQuery");
		rv.setDisplayProperty("name");
		rv.setHiddenProperty("code");
		rc.setRelativeComp(rv);
		// Multi-select value; queryDataList splits it on commas into a quoted list.
		rc.setMulti(true);
		conditionList.add(rc);
		return conditionList;
	}

	/**
	 * Defines 14 columns: code and name, then three groups of four (standard, actual, deviation,
	 * deviation rate %) for the all, month and year figures. exportToExcelAll hard-codes merged
	 * group headers over columns 2–5, 6–9 and 10–13, so adding or reordering entries here shifts
	 * the data away from those headers.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("指标编码");
		tt.setName("code");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("指标名称");
		tt.setName("name");
		tt.setWidth(200);
		list.add(tt);
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("标准");
		tt.setName("allStandard");
		tt.setWidth(90);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("实际");
		tt.setName("allActual");
		tt.setWidth(90);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("偏差");
		tt.setName("allBasi");
		tt.setWidth(90);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("偏差率%");
		tt.setName("allRate");
		tt.setWidth(60);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("标准");
		tt.setName("monthStandard");
		tt.setWidth(90);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("实际");
		tt.setName("monthActual");
		tt.setWidth(90);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("偏差");
		tt.setName("monthBasi");
		tt.setWidth(90);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("偏差率%");
		tt.setName("monthRate");
		tt.setWidth(60);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("标准");
		tt.setName("yearStandard");
		tt.setWidth(90);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("实际");
		tt.setName("yearActual");
		tt.setWidth(90);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("偏差");
		tt.setName("yearBasi");
		tt.setWidth(90);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("偏差率%");
		tt.setName("yearRate");
		tt.setWidth(60);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		return list;
	}
	
	/**
	 * Maps each condition's property to a local variable. Null or empty values are skipped,
	 * unknown properties are ignored, and a repeated property keeps its last value. The
	 * "queryPage" entry must be in the activity context, because page is used without a null
	 * check.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		String company = null;
		String project = null;
		String year = null;
		String month = null;
		String targetClassify = null;
		
		Page page = (Page) this.getBfpActivityContext().get("queryPage");
		if (queryDataList != null) {
			for (Iterator it = queryDataList.iterator(); it.hasNext();) {
				ReportQueryData qd = (ReportQueryData) it.next();
				if (qd.getQueryValue() == null
						|| "".equals(qd.getQueryValue())) {
					continue;
				}
				if ("company".equals(qd.getProperty())) {
					company = (String) qd.getQueryValue();
				}else if ("project".equals(qd.getProperty())){
					project = (String) qd.getQueryValue();
				} else if ("year".equals(qd.getProperty())){
					year = (String) qd.getQueryValue();
				} else if ("month".equals(qd.getProperty())){
					month = (String) qd.getQueryValue();
				} else if ("targetClassify".equals(qd.getProperty())){
					targetClassify = (String) qd.getQueryValue();
				}
			}
		}
		// Turns a comma-separated list into a quoted list. For example, a,b'c becomes 'a','b''c'
		// after quoting, doubling single quotes and removing the trailing comma.
		String targetClassifys = "";
		if (targetClassify != null) {
			String[] oids = targetClassify.split(",");
			for (int i = 0; i < oids.length; i++) {
				// 转义单引号，防止拼接出的SQL被注入
				targetClassifys += "'" + oids[i].replace("'", "''") + "',";
			}
			// Guards the substring: a value such as "," splits into an empty array, so nothing is
			// built and the raw value is passed on unchanged.
			if (!"".equals(targetClassifys)) {
				targetClassify = targetClassifys.substring(0,
						targetClassifys.length() - 1);
			}
		}
		// Seven parameters in a fixed order: company, project, year, month, classification list,
		// page size, current page. Any condition left unset is sent as null.
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(company, String.class));
		paramList.add(new ServiceParam(project, String.class));
		paramList.add(new ServiceParam(year, String.class));
		paramList.add(new ServiceParam(month, String.class));
		paramList.add(new ServiceParam(targetClassify, String.class));
		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
		Map rs = (Map) InvokeCtrlService("findOperationTargetAnalysis",
				paramList);
		// A null result or a missing totalNumber gives 0, so the pager still recalculates and the
		// method returns null rows.
		int totalNumber = rs == null || rs.get("totalNumber") == null ? 0
				: ((Integer) rs.get("totalNumber")).intValue();
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list = rs == null ? null : (List) rs.get("rows");
		return list;
	}
	

	/**
	 * Turns off the footer, pager and multi-select and turns on row numbers, so the grid shows
	 * every returned row on one unpaged view.
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", false);
		setting.put("pager", false);
		setting.put("rownumbers", true);
		setting.put("multiselect", false);
		return setting;
	}
	/**
	 * Reports the largest int as the page size, which fits the grid having no pager.
	 */
	public int getPageSize() {
		return Integer.MAX_VALUE;
	}
	/**
	 * 导出excel
	 * 
	 * @throws BfpException
	 */
	@Override
	public void exportToExcel() throws BfpException {
		// The same title list is used for reading values from each row and for building the sheet
		// layout. It is passed to loadReportSetting for this activity first.
		List<ReportQueryTitle> tableTitles = this.getTableTitle();
		this.getUIHelper().loadReportSetting(this.getMActivityCode(),
				tableTitles);
		// "exportCurrentPage" holds comma-separated activity codes. For example, with "A,B" and
		// activity code B, only the rows already held in the context are exported and no new query
		// is run.
		String settings = SystemParametersUtil.getInstance().getValue(
				"exportCurrentPage");
		boolean isCurrentPage = false;
		if (!StringUtils.isEmpty(settings)) {
			isCurrentPage = Arrays.asList(settings.split(",")).contains(
					this.getMActivity().getCode());
		}
		List datas = null;
		// Saves the pager's page and size and sets page 0 with Integer.MAX_VALUE as the size
		// before calling queryData. The finally block restores the saved values even if the query
		// throws, so the on-screen paging stays the same.
		if (!isCurrentPage) {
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
		
			// Read in both branches; when re-queried, these are whatever queryData left under
			// "queryList".
			datas = (List) this.getBfpActivityContext().get("queryList");
		try {
			String sheetName = getMActivityCode();

			List exportData = new ArrayList();

			String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb")
					.getConfigProperty("bfp.transferFileHome");
			String realPath = ServletActionContext.getServletContext()
					.getRealPath("/");
			// The path joins the web root, the bfp.transferFileHome setting, then
			// "<activityCode>_<loginNo>_data.xls".
			File excelFile = new File(realPath + templateFilePath
					+ File.separator
					+ sheetName + "_" + getLoginNo() + "_data.xls");
			// The file is reused if it exists. Its name depends on the activity code and the login
			// number, so repeated exports of the same activity by one user write to that user's file.
			if (!excelFile.exists())
				excelFile.createNewFile();

			Map data;
			// For each row and each title, an OGNL expression is used if the title has one.
			// Otherwise the title's propertyPth is used, or its name if propertyPth is empty. Any
			// OGNL failure puts "" in that cell. Each map is keyed by that property path.
			if (datas != null && datas.size() > 0) {
				for (Iterator it = datas.iterator(); it.hasNext();) {
					Object o = it.next();
					data = new HashMap();
					for (Iterator it1 = tableTitles.iterator(); it1.hasNext();) {
						ReportQueryTitle tt = (ReportQueryTitle) it1.next();
						Object value = null;
						String propertyPath = tt.getPropertyPth();
						propertyPath = StringUtils.isEmpty(propertyPath) ? tt
								.getName() : propertyPath;
						String expression = tt.getExpression();
						try {
							if (!StringUtils.isEmpty(expression))
								value = Ognl.getValue(expression, o);
							else {
								value = Ognl.getValue(propertyPath, o);
							}
						} catch (Exception e) {
							value = "";
						}
						data.put(propertyPath, value);
					}
					exportData.add(data);
				}
			}
			// include and except are null, so every title wider than 2 is exported in list order.
			this.exportToExcelAll(this.getMActivityCode(), tableTitles,
					exportData, excelFile, null, null);
			// Only the bare file name is returned to the client, not the full path.
			this.addInitData("exportFilePath", excelFile.getName());
		} catch (IOException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		}

	}
	/**
	 * 将查询结果导出为Excel文件
	 * 
	 * @param name
	 *            Excel表格的名称
	 * @param tableTitles
	 *            表格的列标题
	 * @param data
	 *            表格的数据集
	 * @param file
	 *            输出的EXcel文件
	 * @param include
	 *            输出列
	 * @param except
	 *            例外不出
	 * @throws BfpException
	 */
	public void exportToExcelAll(String name, List tableTitles, List data,
			File file, String[] include, String[] except) throws BfpException {
		// An empty or null title list is rejected with an unchecked IllegalArgumentException
		// rather than a BfpException. Each element of tableTitles is later cast to TableTitle.
		if (tableTitles == null || tableTitles.size() < 1)
			throw new IllegalArgumentException("the parameter is invalid!");
		// Set to null after a successful close, so the finally block closes the workbook only when
		// an exception skipped the normal close.
		WritableWorkbook wb = null;
		try {
			// 输出文本为微软雅黑粗体12号字体，无下划线，黑色
			WritableFont headerFont = new WritableFont(WritableFont.createFont("微软雅黑"), 12,
					WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE,
					Colour.BLACK);
			WritableCellFormat headerFormat = new WritableCellFormat(headerFont);
			// 单元格的文本置居中对齐，默认为左对齐
			headerFormat.setAlignment(Alignment.CENTRE);
			// 设置边框线条型和颜色
			headerFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

			// 输出文本为微软雅黑粗体10号字体，无下划线，黑色
			WritableFont titleFont = new WritableFont(WritableFont.createFont("微软雅黑"), 10,
					WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE,
					Colour.BLACK);
			WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
			// 单元格的文本置居中对齐，默认为左对齐
			titleFormat.setAlignment(Alignment.CENTRE);
			// 单元格内的内容垂直居中
			titleFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
			// 设置边框线条型和颜色
			titleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			// 设置单元格背景色为灰色
			titleFormat.setBackground(Colour.GREY_25_PERCENT);
			
			WritableCellFormat titleFormatBg =new WritableCellFormat(titleFormat);
			titleFormatBg.setBackground(Colour.GRAY_25);

			// 输出文本为微软雅黑常规9号字体，无下划线，黑色
			WritableFont detFont = new WritableFont(WritableFont.createFont("微软雅黑"), 9,
					WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE,
					Colour.BLACK);
			WritableCellFormat detFormat = new WritableCellFormat(detFont);
			// 单元格的文本置居中对齐，默认为左对齐
			detFormat.setAlignment(Alignment.CENTRE);
			// 设置边框线条型和颜色
			detFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

			// 数字格式化输出格式，保留两位小数
			jxl.write.NumberFormat nf = new jxl.write.NumberFormat(
					"#,##0.00");
			WritableCellFormat doubleFormat = new WritableCellFormat(detFont,
					nf);
			// 单元格的文本置右对齐
			doubleFormat.setAlignment(Alignment.RIGHT);
			// 设置边框线条型和颜色
			doubleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			
			jxl.write.NumberFormat nfi = new jxl.write.NumberFormat(
					"#,##0");
			WritableCellFormat intFormat = new WritableCellFormat(detFont,
					nfi);
			// 单元格的文本置右对齐
			intFormat.setAlignment(Alignment.RIGHT);
			// 设置边框线条型和颜色
			intFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

			// 日期格式化输出
			DateFormat df = new DateFormat("yyyy-MM-dd");
			WritableCellFormat dateFormat = new WritableCellFormat(detFont, df);
			// 单元格的文本置居中对齐，默认为左对齐
			dateFormat.setAlignment(Alignment.CENTRE);
			// 设置边框线条型和颜色
			dateFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

			// 日期时间格式化输出
			DateFormat dtf = new DateFormat("yyyy-MM-dd hh:mm:ss");
			WritableCellFormat datetimeFormat = new WritableCellFormat(detFont,
					dtf);
			datetimeFormat.setAlignment(Alignment.CENTRE);
			datetimeFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

			WritableFont NormalFont = new WritableFont(WritableFont.createFont("微软雅黑"), 9);
			WritableCellFormat normalFormat = new WritableCellFormat(NormalFont);
			normalFormat.setAlignment(Alignment.LEFT);
			normalFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

			// Creates the workbook on the given file and a single sheet, named by the name
			// argument, at index 0.
			wb = Workbook.createWorkbook(file); // 建立excel文件
			WritableSheet ws = wb.createSheet(name, 0); // 工作表名称
			List<TableTitle> includelist = null;
			// With include given, titles are taken in the include order, matching by name. Names
			// with no matching title are skipped, and only the first title with a given name is
			// taken. Without include, titles with width 2 or less are left out.
			if (include != null) {
				includelist = new ArrayList<TableTitle>();
				for (int i = 0; i < include.length; i++) {
					for (Iterator it1 = tableTitles.iterator(); it1.hasNext();) {
						TableTitle tt = (TableTitle) it1.next();
						if (tt.getName().equals(include[i])) {
							includelist.add(tt);
							break;
						}
					}
				}
			} else {
				includelist = new ArrayList<TableTitle>();
				for (Iterator it1 = tableTitles.iterator(); it1.hasNext();) {
					TableTitle tt = (TableTitle) it1.next();
					if (tt.getWidth() <= 2)
						continue;
					includelist.add(tt);
				}
			}
			// Removes excluded names from the selection through the iterator, so the list can be
			// changed safely while it is being walked.
			if (except != null) {
				for (Iterator it1 = includelist.iterator(); it1.hasNext();) {
					TableTitle tt = (TableTitle) it1.next();
					for (int j = 0; j < except.length; j++) {
						if (tt.getName().equals(except[j])) {
							it1.remove();
							break;
						}
					}
				}
			}
			// When some titles were left out, moves the kept titles to the front of the caller's
			// list and the dropped ones to the end, changing the passed list in place. For
			// example, 14 titles with 12 kept gives exceptPos 12, and columns 12–13 are later set
			// to width 0.
			if (includelist.size() < tableTitles.size()) {
				tableTitles.removeAll(includelist);
				tableTitles.addAll(0, includelist);
			}
			int exceptPos = includelist.size();
			String[] mergeTitles = new String[] {};
			// Group headers go on row 3. endCOl starts at 1, so the loop merges columns 2–5, 6–9
			// and 10–13 for the three labels.
			int step = 4;
			int startCOl = 2;
			int endCOl = 1;
			mergeTitles = new String[] { "整盘监控", "月度监控", "年度监控" };

			for (int i = 0; i < mergeTitles.length; i++) {
				String title = mergeTitles[i];
				startCOl = endCOl + 1;
				endCOl = startCOl + step - 1;
				ws.mergeCells(startCOl, 3, endCOl, 3);
				ws.addCell(new Label(startCOl, 3, title, titleFormat));
			}
			// The code and name headers are merged down rows 3–4, so they sit beside the group
			// headers.
			ws.mergeCells(0, 3, 0, 4);
			ws.addCell(new Label(0, 3, "指标编码", titleFormat));
			ws.mergeCells(1, 3, 1, 4);
			ws.addCell(new Label(1, 3, "指标名称", titleFormat));
			ws.insertRow(6);
			// 设置表格标题的显示内容
			int col = 0;
			TableTitle tt = null;
			// Row 4 gets each column's display label, in the same order the data cells are written
			// below.
			for (int i = 0; i < tableTitles.size(); i++) {
				tt = (TableTitle) tableTitles.get(i);
				ws.addCell(new Label(col, 4, tt.getDisplay(), titleFormat));
				col++;
			}
			col = 0;
			// Row 5 gets each column's property name. Row 5 is hidden afterwards, so these names
			// are kept in the file but not shown.
			for (int i = 0; i < tableTitles.size(); i++) {
				tt = (TableTitle) tableTitles.get(i);
				ws.addCell(new Label(col, 5, tt.getName(), titleFormat));
				col++;
				if ("name".equals(tt.getName())) {
					// Widens the name column to 30 characters. Because of the reordering above,
					// this is its position after any filtering.
					ws.setColumnView(i, 30);
				}
			}

			// setRowView(row, true) hides the row: here the name row 5, and next row 1.
			ws.setRowView(5, true);

			ws.setRowView(1, true);
			Label xlslabel = null;
			// Starts at 5 and is increased before each write, so the first data row lands on row
			// 6.
			int row = 5;
			for (Iterator it1 = data.iterator(); it1.hasNext();) {
				Map d = (Map) it1.next();
				col = 0;
				row++;
				for (int k = 0; k < tableTitles.size(); k++) {
					tt = (TableTitle) tableTitles.get(k);
					// Each cell is looked up by the title's name, and the cell type is chosen from
					// the value's runtime class.
					Object cellData = d.get(tt.getName());
					if (cellData != null) {
						// Timestamp is checked before Date because it is a subclass of Date. Both
						// add 8 hours, so a stored 00:00 is written as 08:00. Timestamps use the
						// date-time format; other dates show only the date.
						if (cellData instanceof Timestamp) {
							Timestamp datetime = new Timestamp(
									((Timestamp) cellData).getTime()
											+ (long) (8 * 60 * 60 * 1000));
							ws
									.addCell(new DateTime(col, row, datetime,
											datetimeFormat));
						} else if (cellData instanceof java.util.Date) {
							java.util.Date date = new java.util.Date(
									((java.util.Date) cellData).getTime()
											+ (long) (8 * 60 * 60 * 1000));
							DateTime dateTime = new DateTime(col, row, date,
									dateFormat);
							ws.addCell(dateTime);
						} else if (cellData instanceof Integer) {
							jxl.write.Number number = new jxl.write.Number(col,
									row, ((Number) cellData).doubleValue(),
									intFormat);
							ws.addCell(number);
						} else if (cellData instanceof Double) {
							jxl.write.Number number = new jxl.write.Number(col,
									row, ((Number) cellData).doubleValue(),
									doubleFormat);
							ws.addCell(number);
						} else if (cellData instanceof BigDecimal) {
							jxl.write.Number number = new jxl.write.Number(col,
									row, ((Number) cellData).doubleValue(),
									doubleFormat);
							// A BigDecimal equal to zero, including scales such as 0.00, is
							// written as the text "0" instead of a number cell.
							if (((BigDecimal) cellData).compareTo(BigDecimal.ZERO) != 0) {
								ws.addCell(number);
							} else {
								xlslabel = new Label(col, row, "0", normalFormat);
								ws.addCell(xlslabel);
							}
						} else if (cellData instanceof byte[]) {
							// byte[] and File values become images anchored at this cell and
							// spanning 2 columns by 3 rows.
							WritableImage writableImage = new WritableImage(col,
									row, 2, 3, (byte[]) cellData);
							ws.addImage(writableImage);
						} else if (cellData instanceof File) {
							WritableImage writableImage = new WritableImage(col,
									row, 2, 3, (File) cellData);
							ws.addImage(writableImage);
						} else if (cellData instanceof Collection) {
							// An empty collection writes no cell at all, so that cell also has no
							// border. A non-empty one is joined into text by CollectionUtils.
							if (((Collection) cellData).size() > 0) {
								String txt = CollectionUtils.toString(
										((Collection) cellData), "#this");
								xlslabel = new Label(col, row, txt,
										normalFormat);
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
			// Sets the moved-out columns, from exceptPos to the end, to width 0 so they are hidden
			// but still present.
			if (exceptPos > 0) {
				for (int i = exceptPos; i < tableTitles.size(); i++) {
					ws.setColumnView(i, 0);
				}
			}
			// The workbook is written only on success. If a cell write throws first, the finally
			// block closes it unwritten.
			wb.write(); // 写入文件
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
	}

}
