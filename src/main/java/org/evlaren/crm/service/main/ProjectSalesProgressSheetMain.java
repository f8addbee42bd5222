/*
 * Builds a paged project sales progress report and exports it to an Excel sheet. The user picks a
 * company, and optionally a project, property type, room model and a fit-out checkbox;
 * queryDataList turns those picks into seven positional parameters for the
 * "findProjectSalessheetPage" service and feeds the returned total into the shared pager.
 * exportToExcel either reruns the query with the pager widened to one unlimited page or reuses the
 * current page, then reads "queryList" from the activity context. It maps each row to a
 * title-keyed map through OGNL and hands the result to exportToExcelAll. exportToExcelAll writes a
 * jxl workbook with a fixed header block, typed cells and merged runs in the first column.
 */
package org.evlaren.crm.service.main;

import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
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

public class ProjectSalesProgressSheetMain extends ReportJqMain {

	@Override
	public void changeCompany() throws BfpException {
		// Marks the request as a UI event before any lookup, so it is set even when no company
		// matches.
		setUiEvent(true);
		String companyoid = getParameter("company");
		if (!StringUtils.isEmpty(companyoid)) {
			// The company list comes from the "initialData" map in the activity context; without
			// it, or without a match, nothing changes and no "returnValue" is added.
			Map initialdata = (Map) this.getBfpActivityContext().get(
					"initialData");
			if (initialdata != null) {
				List list = (List) initialdata.get("company");
				CompanyVO c = findCompany(list, companyoid);
				if (c != null) {
					this.setCompany(c);
					addInitData("returnValue", Boolean.TRUE);
				}
			}
		}
	}

	/**
	 * Scans the list linearly and returns the first CompanyVO whose oid, as a string, equals
	 * companyoid; entries of other types and null oids are skipped. The caller has already
	 * rejected an empty companyoid, so the equals call has a non-null receiver.
	 */
	private CompanyVO findCompany(List list, String companyoid) {
		if (list == null) {
			return null;
		}
		for (Object item : list) {
			if (item instanceof CompanyVO) {
				Object oid = ((CompanyVO) item).getOid();
				if (oid != null && companyoid.equals(oid.toString())) {
					return (CompanyVO) item;
				}
			}
		}
		return null;
	}
	

	/**
	 * Builds the report's filter list in display order. Only the company filter is marked not
	 * nullable, and it defaults to the current company's oid, so getCompany() must be non-null
	 * here.
	 */
	public List<ReportCondition> getConditionList() {

		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition=null;
		
		// This RelativeVariable is used only by the company filter; each later filter gets its own
		// new instance.
		RelativeVariable variable=new RelativeVariable();	
		
		//公司
		condition=new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司名称");
		condition.setNullProperty(false);
		condition.setDataType((short)7);
			variable.setCombox(true);
			variable.setQuerySchema("CompanyPrompt");
			variable.setDisplayProperty("name");
			variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setDefalutValue(this.getCompany().getOid());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		//项目
		condition=new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目名称");
		condition.setNullProperty(true);
		condition.setDataType((short)7);
			// The project combo shows a name but submits a code; queryDataList passes that code on
			// as the "project" value.
			variable=new RelativeVariable();
			variable.setCombox(true);
			variable.setQuerySchema("ProjectValiaSaleQuerty");
			variable.setDisplayProperty("name");
			variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);		
		conditionList.add(condition);
		
		//业态
		condition=new ReportCondition();
		condition.setProperty("propertyType");
		condition.setLabel("业态");
		condition.setNullProperty(true);
		condition.setDataType((short)7);
			variable=new RelativeVariable();
			variable.setCombox(true);
			variable.setQuerySchema("PropertyTypeQuery");
			variable.setDisplayProperty("name");
			variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);		
		conditionList.add(condition);
		
		condition=new ReportCondition();
		condition.setProperty("roomModel");
		condition.setLabel("户型");
		condition.setNullProperty(true);
		condition.setDataType((short)7);
			variable=new RelativeVariable();
			variable.setCombox(true);
			variable.setQuerySchema("RoomModelValidQuery");
			variable.setDisplayProperty("name");
			variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		// Room model and the fit-out checkbox are flagged as advanced conditions, unlike company,
		// project and property type.
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		//含装修标准
		condition=new ReportCondition();
		condition.setProperty("fitmentStandard");
		condition.setLabel(" ");
		condition.setDataType((short)4);
		// This filter has no combo; its component is raw HTML for a checkbox named chkFit that
		// starts checked.
		StringBuffer sbTel = new StringBuffer();
		sbTel.append(
				"<input type='checkbox' checked name='chkFit' id='chkFit' class='check'>")
				.append(" <label>含装修</label>");
		condition.setComp(sbTel.toString());
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		return conditionList;
	}
		
	/**
	 * Defines the twelve grid columns in display order. Every "占比%" column follows the measure it
	 * refers to. exportToExcel reuses this list, so a column's name is also the key it reads from
	 * each row.
	 */
	public List<ReportQueryTitle> getTableTitle() {

		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		// The first instance is discarded at once; each column gets a fresh object.
		ReportQueryTitle tt = new ReportQueryTitle();
		
		tt=new ReportQueryTitle();
		tt.setDisplay("业态");
		tt.setName("formats");
		tt.setWidth(80);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("分类");
		tt.setName("classify");
		tt.setWidth(80);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("套数");
		tt.setName("numberof");
		tt.setAlign("right");
		tt.setWidth(50);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("占比%");
		tt.setName("accounted1");
		tt.setAlign("right");
		tt.setWidth(100);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("建筑面积");
		tt.setName("coveredarea");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(100);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("占比%");
		tt.setName("accounted2");
		tt.setAlign("right");
		tt.setWidth(100);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("套内面积");
		tt.setName("withinarea");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(100);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("占比%");
		tt.setName("accounted3");
		tt.setAlign("right");
		tt.setWidth(100);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("货值/销售金额");
		tt.setName("salesamount");
		tt.setAlign("right");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("占比%");
		tt.setName("accounted4");
		tt.setAlign("right");
		tt.setWidth(100);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("建筑均价");
		tt.setName("buildingaverage");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("套内均价");
		tt.setName("withinaverage");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		list.add(tt);

		return list;
	}
	
	/**
	 * Collects the filter values, calls the paging service and updates the shared pager from its
	 * result. It returns only the "rows" list, which is null when the service returns nothing.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {

		String companyoid = null;
		String project = null;
		// The fit-out flag defaults to "0" and keeps that value unless a non-empty value arrives
		// for it.
		String fitmentStandard = "0";
		String propertyoid = null;
		String roomModoid = null;
		
		Page page = this.getPager();
		if (queryDataList != null) {
			for (Iterator<ReportQueryData> it = queryDataList.iterator(); it
					.hasNext();) {
				ReportQueryData qd = it.next();
				// Null and empty values are skipped, so a cleared filter leaves its variable at
				// the default set above rather than at "".
				if (qd.getQueryValue() == null
						|| "".equals(qd.getQueryValue())) {
					continue;
				}
				if ("company".equals(qd.getProperty())) {
					companyoid = (String) qd.getQueryValue();
				} else if ("project".equals(qd.getProperty())) {
					project = (String) qd.getQueryValue();
				} else if ("fitmentStandard".equals(qd.getProperty())) {
					fitmentStandard = (String) qd.getQueryValue();
				}else if ("propertyType".equals(qd.getProperty())){
					propertyoid = (String) qd.getQueryValue();
				}else if ("roomModel".equals(qd.getProperty())){
					roomModoid = (String) qd.getQueryValue();
				}
			}
		}
		
		// The service receives these values by position, so their order here is part of the call
		// to findProjectSalessheetPage.
		List paramList = new ArrayList();

		paramList.add(new ServiceParam(companyoid, String.class));
		paramList.add(new ServiceParam(project, String.class));
		paramList.add(new ServiceParam(propertyoid, String.class));
		paramList.add(new ServiceParam(roomModoid, String.class));
		paramList.add(new ServiceParam(fitmentStandard, String.class));
		// Page size and current page are read before the call. The "currentPage" request parameter
		// is applied only afterwards, so it affects the pager state but not this query.
		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));

		Map rs = (Map) InvokeCtrlService("findProjectSalessheetPage", paramList);
		if (!StringUtils.isEmpty(this.getParameter("currentPage"))) {
			page.setCurrentPage(Integer.parseInt(this.getParameter("currentPage")));
		}
		
		// A missing result or missing "totalNumber" counts as zero rows. A non-Integer value would
		// fail the cast.
		int totalNumber = ((rs != null && rs.get("totalNumber") != null) ? ((Integer) rs
				.get("totalNumber")).intValue() : 0);
		
		// The total has to be set before autoCalculate, which derives the paging figures from it.
		page.setTotalNumber(totalNumber);

		// 自动计算
		page.autoCalculate();

		List list = rs == null ? null : (List) rs.get("rows");
		
		return list;
	}
	
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// Keeps the parent's grid settings and only turns on the pager and row numbers and turns
		// off multi-select.
		JSONObject setting = super.getJqGridModel(params);
		setting.put("pager", true);
		setting.put("rownumbers", true);
		setting.put("multiselect", false);
		return setting;
	}
	
	/**
	 * Fixes the report's page size at 200 rows.
	 */
	public int getPageSize() {
		return 200;
	}
	
	@Override
	public void exportToExcel() throws BfpException {
		// The titles are passed through loadReportSetting before export, so stored report settings
		// apply to the exported columns too.
		List<ReportQueryTitle> tableTitles = this.getTableTitle();
		this.getUIHelper().loadReportSetting(this.getMActivityCode(),
				tableTitles);
		String settings = SystemParametersUtil.getInstance().getValue(
				"exportCurrentPage");
		boolean isCurrentPage = false;
		// "exportCurrentPage" is a comma-separated list of activity codes. With "A,B", an activity
		// coded "B" exports only the page already in the context. Any other code reruns the query
		// over all rows.
		if (!StringUtils.isEmpty(settings)) {
			isCurrentPage = Arrays.asList(settings.split(",")).contains(
					this.getMActivity().getCode());
		}
		List datas = null;
		if (!isCurrentPage) {
			Page page = getPager();
			int cp = page.getCurrentPage();
			int ps = page.getPageSize();
			// Switching to page 0 with Integer.MAX_VALUE rows pulls every row in one query. The
			// finally block puts back the saved page and size and recalculates, so the on-screen
			// pager is unchanged even if the query throws.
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
		// In both branches the data comes from "queryList" in the activity context, not from a
		// return value.
		datas = (List) this.getBfpActivityContext().get("queryList");

		try {
			String sheetName = this.getMActivityCode();
			List exportData = new ArrayList();
			String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb")
					.getConfigProperty("bfp.transferFileHome");
			String realPath = ServletActionContext.getServletContext()
					.getRealPath("/");
			// 指定Excel文件位置.
			File excelFile = new File(new StringBuilder(String.valueOf(realPath))
					.append(templateFilePath).append(File.separator).append(
							sheetName).append("_").append(getLoginNo()).append("_data.xls").toString());
			if (!excelFile.exists()) {
				excelFile.createNewFile();
			}
			if (datas != null && datas.size() > 0) {
				Iterator it = datas.iterator();
				while (it.hasNext()) {
					Object o = it.next();
					Map data = new HashMap();
					for (Iterator<ReportQueryTitle> it1 = tableTitles.iterator(); it1
							.hasNext();) {
						ReportQueryTitle tt = it1.next();
						Object value = null;
						// A title's value is read by its propertyPth when one is set, otherwise by
						// its name; an expression, if present, takes priority over both.
						String propertyPath = tt.getPropertyPth();
						propertyPath = StringUtils.isEmpty(propertyPath) ? tt
								.getName() : propertyPath;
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
						// The row map is keyed by the property path, which is the title name
						// whenever no path is set.
						data.put(propertyPath, value);
					}
					exportData.add(data);
				}
			}
			this.exportToExcelAll(this.getMActivityCode(), tableTitles,
					exportData, excelFile, null, null);
			// Only the bare file name goes back to the page under "exportFilePath". The directory
			// is fixed by the configuration above.
			addInitData("exportFilePath", excelFile.getName());
		} catch (IOException e) {
			e.printStackTrace();
			// Only IOException is wrapped here; exceptions from exportToExcelAll are already
			// BfpException.
			throw new BfpException(e.getMessage(), e);
		}

	}

	/**
	 * Writes one sheet to file with a notice, a data-name row, a visible header row and a hidden
	 * name row, then one row per map starting at row 6. Cell values are matched to columns by
	 * title name. Fails with IllegalArgumentException on a null or empty title list.
	 */
	@SuppressWarnings("unchecked")
	public void exportToExcelAll(String name, List tableTitles, List data,
			File file, String[] include, String[] except) throws BfpException {
		if (tableTitles == null || tableTitles.size() <= 0) {
			throw new IllegalArgumentException("the parameter is invalid!");
		}
		WritableWorkbook wb = null;
		try {
			WritableFont headerFont = new WritableFont(WritableFont
					.createFont("微软雅黑"), 12, WritableFont.BOLD, false,
					UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
			WritableCellFormat headerFormat = new WritableCellFormat(headerFont);
			headerFormat.setAlignment(Alignment.CENTRE);
			headerFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			WritableFont titleFont = new WritableFont(WritableFont
					.createFont("微软雅黑"), 10, WritableFont.BOLD, false,
					UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
			WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
			titleFormat.setAlignment(Alignment.CENTRE);
			titleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			WritableCellFormat titleFormatBg = new WritableCellFormat(
					titleFormat);
			titleFormatBg.setBackground(Colour.GRAY_25); // 背景色灰

			WritableFont detFont = new WritableFont(WritableFont
					.createFont("微软雅黑"), 9, WritableFont.NO_BOLD, false,
					UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
			WritableCellFormat detFormat = new WritableCellFormat(detFont);
			detFormat.setAlignment(Alignment.CENTRE);
			detFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

			// Double and BigDecimal values get two decimals with grouping, for example 12345.6
			// shows as 12,345.60. Integer values use the integer pattern below.
			NumberFormat nf = new NumberFormat("#,##0.00");
			WritableCellFormat doubleFormat = new WritableCellFormat(detFont, nf);
			doubleFormat.setAlignment(Alignment.RIGHT);
			doubleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			NumberFormat nfi = new NumberFormat("###,##0.");
			WritableCellFormat intFormat = new WritableCellFormat(detFont, nfi);
			intFormat.setAlignment(Alignment.RIGHT);
			intFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			DateFormat df = new DateFormat("yyyy-MM-dd");
			WritableCellFormat dateFormat = new WritableCellFormat(detFont, df);
			dateFormat.setAlignment(Alignment.CENTRE);
			dateFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			DateFormat dtf = new DateFormat("yyyy-MM-dd hh:mm:ss");
			WritableCellFormat datetimeFormat = new WritableCellFormat(detFont,
					dtf);
			datetimeFormat.setAlignment(Alignment.CENTRE);
			datetimeFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			WritableFont NormalFont = new WritableFont(WritableFont
					.createFont("微软雅黑"), 9);
			WritableCellFormat normalFormat = new WritableCellFormat(NormalFont);
			normalFormat.setAlignment(Alignment.LEFT);
			normalFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			// 创建工作薄
			wb = Workbook.createWorkbook(file);
			WritableSheet ws = wb.createSheet(name, 0);
			// With include given, the chosen titles follow the order of include, and names that
			// match no title are ignored. Without it, every title with width 2 or less, or marked
			// hidden, is left out.
			List<TableTitle> includelist = null;
			if (include != null) {
				includelist = new ArrayList<TableTitle>();
				for (int i = 0; i < include.length; i++) {
					for (Iterator<TableTitle> it1 = tableTitles.iterator(); it1
							.hasNext();) {
						TableTitle tt = it1.next();
						if (tt.getName().equals(include[i])) {
							includelist.add(tt);
							break;
						}
					}
				}
			} else {
				includelist = new ArrayList<TableTitle>();
				for (Iterator<TableTitle> it1 = tableTitles.iterator(); it1
						.hasNext();) {
					TableTitle tt = it1.next();
					if (tt.getWidth() <= 2 || tt.isHidden()) {
					} else {
						includelist.add(tt);
					}
				}
			}
			// Names in except are then removed from the chosen list.
			if (except != null) {
				for (Iterator<TableTitle> it1 = includelist.iterator(); it1.hasNext();) {
					TableTitle tt = it1.next();
					for (int j = 0; j < except.length; j++) {
						if (tt.getName().equals(except[j])) {
							it1.remove();
							break;
						}
					}
				}
			}

			// When some titles were dropped, the chosen ones move to the front and the rest
			// follow. For example, 12 titles with 2 dropped puts the 10 chosen in columns 0–9 and
			// the other 2 in columns 10–11.
			if (includelist.size() < tableTitles.size()) {
				tableTitles.removeAll(includelist);
				tableTitles.addAll(0, includelist);
			}
			// exceptPos is the first column index after the chosen ones; columns from there on are
			// given zero width further down.
			int exceptPos = (includelist != null ? includelist.size() : 0);
			
			//创建头部
			int count=0;
			ws.mergeCells(0, 0, count, 0);
			TableTitle tt = null;
			StringBuffer sb = new StringBuffer();
			sb
					.append(
							"数据导入文件,注：如建立其他工作表,请复制模板工作表,同一个工作薄的不同工作表属于同一个数据类！枚举类型填写枚举的中文名字，布尔类型填写'是'或者'否'")
					.append(
							"");
			ws.addCell(new Label(0, 0, sb.toString(), normalFormat));
			ws.addCell(new Label(0, 1, "", titleFormat));
			ws.addCell(new Label(1, 1, "", normalFormat));
			// Row 2 holds the data name. Row 1 is left blank and hidden below, and a row is
			// inserted at 3 before the header rows are written.
			ws.addCell(new Label(0, 2, "数据名称", titleFormat));
			ws.addCell(new Label(1, 2, name, normalFormat));
			// 换行
			ws.insertRow(3);
			int col = 0;

			// 设置标题
			for (int i = 0; i < tableTitles.size(); i++) {
				tt = (TableTitle) tableTitles.get(i);
				// Row 4 shows each column's display text, in the possibly reordered title order.
				ws.addCell(new Label(col, 4, tt.getDisplay(), titleFormat));
				col++;
			}
			col = 0;
			for (int i = 0; i < tableTitles.size(); i++) {
				tt = (TableTitle) tableTitles.get(i);
				// Row 5 holds each column's property name and is hidden right after, so the names
				// stay in the file but out of sight.
				ws.addCell(new Label(col, 5, tt.getName(), titleFormat));
				col++;
			}
			ws.setRowView(5, true);// 隐藏字段名
			ws.setRowView(1, true);
			int row = 5;
			Label xlslabel = null;
			for (Iterator it1 = data.iterator(); it1.hasNext();) {
				Map d = (Map) it1.next();
				col = 0;
				// The data starts at row 6 because row is incremented before the first write, and
				// it advances once per map.
				row = row + 1;
				for (int k = 0; k < tableTitles.size(); k++) {
					// Every column, chosen or not, is set to width 14 here before the final width
					// pass.
					ws.setColumnView(k, 14);
					tt = (TableTitle) tableTitles.get(k);
					Object cellData = d.get(tt.getName());
					if (cellData != null) {
						if (cellData instanceof Timestamp) {
							// Timestamps and Dates are shifted forward by 8 hours (28,800,000 ms)
							// before writing. A Timestamp gets a date-and-time format, while any
							// other Date shows only the date.
							Timestamp datetime = new Timestamp(
									((Timestamp) cellData).getTime()
											+ (8 * 60 * 60 * 1000));
							ws.addCell(new DateTime(col, row, datetime,
									datetimeFormat));
						} else if (cellData instanceof java.util.Date) {
							Date date = new Date(((Date) cellData).getTime()
									+ (8 * 60 * 60 * 1000));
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
							ws.addCell(number);
						} else if (cellData instanceof byte[]) {
							WritableImage writableImage = new WritableImage(
									col, row, 2.0, 3.0, (byte[]) cellData);
							ws.addImage(writableImage);
						} else if (cellData instanceof File) {
							WritableImage writableImage = new WritableImage(
									col, row, 2.0, 3.0, (File) cellData);
							ws.addImage(writableImage);
						} else {
							if (cellData instanceof java.util.Collection) {
								// An empty collection writes no cell at all, while a null value
								// writes an empty label. A non-empty collection is rendered
								// through CollectionUtils.toString.
								if (((Collection) cellData).size() > 0) {
									String txt = CollectionUtils.toString(
											(Collection) cellData, "#this");
									xlslabel = new Label(col, row, txt,
											normalFormat);
									ws.addCell(xlslabel);
								}
							} else {
								String txt = cellData.toString();
								xlslabel = new Label(col, row, txt, normalFormat);
								ws.addCell(xlslabel);
							}

						}
					} else {
						xlslabel = new Label(col, row, "", normalFormat);
						ws.addCell(xlslabel);
					}
					col++;

				}
			}

			// 调整列宽
			if (exceptPos > 0) {
				for (int i = exceptPos; i < tableTitles.size(); i++) {
					ws.setColumnView(i, 0);
				}
			}
			// 合并首列内容相同的相邻单元格
			String sTemp="";
			String sCru="";
			int tempRow=6;
			// The loop reads the first column one row past the last data row, so the final run of
			// equal values is closed as well. For example, with values X, X, Y in rows 6–8,
			// reaching Y at row 8 merges rows 6–7, and the row after it merges row 8 alone.
			for(int rowStart=6;rowStart<=row+1;rowStart++){
				sCru=ws.getCell(0, rowStart).getContents();
				if(rowStart==6){
					sTemp=sCru;
				}else{
					if(!sTemp.equals(sCru)){
						ws.mergeCells(0,tempRow,0,rowStart-1);
						tempRow=rowStart;
						sTemp=sCru;
					}
				}
			}
			// After write and close, wb is set to null so the finally block does not close it a
			// second time. If an exception skips these lines, finally still closes the workbook.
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
	}
}
