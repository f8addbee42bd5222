/*
 * Builds a paged project sales-completion report and exports it to an Excel sheet.
 * getConditionList and getTableTitle describe the filter inputs and the twelve result columns.
 * queryDataList turns the filter values into parameters for the "findProjectSaleComplateRate"
 * service and updates the shared pager from the total it returns. exportToExcel can re-run the
 * query over all pages, flattening each row into a map keyed by column. exportToExcelAll then lays
 * out the sheet: note rows, merged group headers over the plan/actual/rate column triples, display
 * and property-name header rows, and typed data cells.
 */
package org.evlaren.newoperationmanagement.newoperationdata.main;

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

/**
 * 项目销售报表
 *
 */
public class ProjectSaleComplateRateMain extends ReportJqMain {

	@Override
	public void changeCompany() throws BfpException {
		// The call is flagged as a UI event before any early return, so it stays flagged even when
		// nothing matches.
		setUiEvent(true);
		String companyoid = getParameter("company");
		
		if(StringUtils.isEmpty(companyoid))
			return;
		
		// Candidate companies come from the "company" list in the activity's initial data, not
		// from a fresh lookup, so only companies loaded there can be selected.
		Map initialdata = (Map)getBfpActivityContext().get("initialData");
		
		if(initialdata==null)
			return;
		
		List list = (List)initialdata.get("company");
		
		CompanyVO company = (CompanyVO) findByOid(list, companyoid);
		
		// "returnValue" is set only on a match; an unknown oid leaves the current company and the
		// return data unchanged.
		if(company!=null){
			setCompany(company);
			addInitData("returnValue", Boolean.TRUE);
		}
	}
	
	/**
	 * Linear search for the element whose "oid" property, read through OGNL, equals the given oid.
	 * Returns null for a null list or when nothing matches. Null elements and elements whose oid
	 * cannot be read are skipped rather than aborting the search. Matching uses value.equals(oid),
	 * so an oid stored as a non-String type never matches.
	 */
	private static Object findByOid(List list, String oid) {
		if (list == null)
			return null;
		for (Object item : list) {
			if (item == null)
				continue;
			try {
				Object value = Ognl.getValue("oid", item);
				if (value != null && value.equals(oid))
					return item;
			} catch (Exception e) {
				// 跳过无法读取oid的元素
			}
		}
		return null;
	}
	
	/**
	 * Three filters in display order: a multi-select project combo, a required year, and an
	 * optional month.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		RelativeVariable variable = null;

		// 项目
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setMulti(true);
		// The project combo is filled from the "ProjectValiaQ" query schema. It shows each
		// project's name and submits its code, so the value reaching queryDataList is a
		// comma-separated list of codes.
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		

		// 时间
		condition = new ReportCondition();
		// Year is the only filter that may not be empty (nullProperty false); project and month
		// may be left blank.
		condition.setProperty("year");
		condition.setLabel("年月");
		condition.setAddWidth(true);
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy");
		condition.setWidth(70);
		condition.setLabelWidth(60);
		conditionList.add(condition);
		
		// 时间
		condition = new ReportCondition();
		condition.setProperty("month");
		// The month filter has no label and zero label width, so it sits beside the year field
		// under the shared "年月" label.
		condition.setLabel("");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("MM");
		condition.setWidth(60);
		condition.setLabelWidth(0);
		conditionList.add(condition);
		
		return conditionList;
	}

	/**
	 * The column order is fixed and exportToExcelAll depends on it: project, year and month fill
	 * columns 0 to 2, then sales, execution and receipt each take a plan/actual/rate triple in
	 * columns 3-5, 6-8 and 9-11, under the merged group titles.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();		

		// 销售金额
		
		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("project");
		tt.setWidth(150);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("年度");
		tt.setName("fyear");
		tt.setWidth(45);
		list.add(tt);
				
		tt = new ReportQueryTitle();
		tt.setDisplay("月份");
		tt.setName("fmonth");
		tt.setWidth(35);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("计划");
		tt.setName("salePlan");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("实际");
		tt.setFormat("##,###.00");
		tt.setName("saleActual");
		tt.setWidth(100);
		list.add(tt);	
		
		tt = new ReportQueryTitle();
		tt.setDisplay("完成率%");
		tt.setFormat("##,###.00");
		tt.setName("saleRate");
		tt.setWidth(100); 
		list.add(tt);

		
		// 执行金额
		
		tt = new ReportQueryTitle();
		tt.setDisplay("计划");
		tt.setName("costAnnual");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("实际");
		tt.setFormat("##,###.00");
		tt.setName("costExec");
		tt.setWidth(100);
		list.add(tt);	
		
		tt = new ReportQueryTitle();
		tt.setDisplay("完成%");
		tt.setFormat("##,###.00");
		tt.setName("costRate");
		tt.setWidth(100);
		list.add(tt);
		
		// 回款金额
		tt = new ReportQueryTitle();
		tt.setDisplay("计划");
		tt.setFormat("##,###.00");
		tt.setName("recePlan");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("实际");
		tt.setFormat("##,###.00");
		tt.setName("receActual");
		tt.setWidth(100);
		list.add(tt);	
		
		tt = new ReportQueryTitle();
		tt.setDisplay("完成率%");
		tt.setFormat("##,###.00");
		tt.setName("receRate");
		tt.setWidth(100);
		list.add(tt);	
		
		return list;
	}
	
	/**
	 * Reads project, year and month from the submitted conditions, queries one page through the
	 * control service, and returns that page's rows. Conditions with a null or empty value are
	 * skipped, so the matching parameter stays null.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList)	throws BfpException {
		String project = null;
		String year = null;
		String month = null;
				
		Page page = getPager();
		
		if (queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();
			ReportQueryData qd;
			while (it.hasNext()) {
				qd = it.next();
				// Values are cast straight to String, so each of these three conditions is
				// expected to carry a String value.
				if (qd.getQueryValue() == null || "".equals(qd.getQueryValue()))
					continue;
				if ("project".equals(qd.getProperty())) {
					project = (String) qd.getQueryValue();
				} else if ("year".equals(qd.getProperty())) {
					year = (String) qd.getQueryValue();
				} else if ("month".equals(qd.getProperty())) {
					month = (String) qd.getQueryValue();			
				} 				
			}
		}
		
		//将项目id由逗号分割字符串转换为：'id_1','id_2','id_3'... 结构传后台处理
		String projectOids = "";
		if(project != null){
			// Example: "p1,p2" becomes "'p1','p2',", and the trailing comma is then cut to give
			// "'p1','p2'".
			String[] oids = project.split(",");
			for(int i=0;i<oids.length;i++){
				projectOids += "'"+oids[i]+"',";
			}
			// The check keeps substring from running on an empty accumulator, which would throw.
			if(!"".equals(projectOids)){
				project = projectOids.substring(0, projectOids.length()-1);
			}
		}
							
		List paramList = new ArrayList();
		// Parameter order must match the service signature: project, year, month, page size,
		// current page.
		paramList.add(new ServiceParam(project,String.class));
		paramList.add(new ServiceParam(year,String.class));
		paramList.add(new ServiceParam(month,String.class));

		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));

		Map rs = (Map) InvokeCtrlService("findProjectSaleComplateRate", paramList);

		int totalNumber = 0;//查询到的总数

		// With a null result or no "totalNumber", the pager is reset to zero records and the
		// method returns null instead of an empty list.
		if (rs != null) {
			if (rs.get("totalNumber") != null) {
				totalNumber = ((Integer) rs.get("totalNumber")).intValue();
			}
		}
		page.setTotalNumber(totalNumber);
		page.autoCalculate();

		List list = null;
		list = rs == null ? null : (List) rs.get("rows");
		
		return list;
	}
	
	/**
	 * Exports the report grid to a per-user .xls file and returns the file name to the page
	 * through "exportFilePath".
	 */
	@Override
	public void exportToExcel() throws BfpException {
       	List<ReportQueryTitle> tableTitles = getTableTitle();
       	//加载报表设置
    	getUIHelper().loadReportSetting(getMActivityCode(), tableTitles);
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if (!StringUtils.isEmpty(settings)) {
			// The "exportCurrentPage" parameter is a comma-separated list of activity codes. Only
			// activities listed there export just the rows already on screen.
			isCurrentPage = Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());
		}
		List datas = null;
		/** 导出是否为当前页数据 */
		if(!isCurrentPage){
			/** 重新全部查询相关的数据，并在list执行页保存 */
			Page page = this.getPager();
			// The pager is widened to one page of Integer.MAX_VALUE rows to fetch everything. The
			// finally block puts back the user's page and size even if the query throws, so the
			// grid keeps its position.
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
		// Rows are read from "queryList" in the activity context whether or not the query above
		// ran.
		datas = (List) this.getBfpActivityContext().get("queryList");
		try {
			String sheetName = getMActivityCode();
			List exportData = new ArrayList();
			String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb").getConfigProperty("bfp.transferFileHome");
			String realPath = ServletActionContext.getServletContext().getRealPath("/");
			// The file name combines the activity code and login number, so each user gets one
			// file per report and it is overwritten on every export.
			File excelFile = new File(realPath + templateFilePath + File.separator + sheetName + "_" + getLoginNo() + "_data.xls");
			if (!excelFile.exists()) {
				excelFile.createNewFile();
			}
			if (datas != null && datas.size() > 0) {
				Iterator it = datas.iterator();
				while (it.hasNext()) {
					Object o = it.next();
					Map data = new HashMap();
					Iterator<ReportQueryTitle> it1 = tableTitles.iterator();
					while (it1.hasNext()) {
						ReportQueryTitle tt = it1.next();
						Object value = null;
						// Each row becomes a map keyed by the column's property path, falling back
						// to its name. The value comes from the OGNL expression if one is set,
						// otherwise from the path. Any evaluation failure writes "" so one bad
						// cell does not abort the export.
						String propertyPath = tt.getPropertyPth();
						propertyPath = StringUtils.isEmpty(propertyPath) ? tt
								.getName() : propertyPath;
						String expression = tt.getExpression();
						try {
							if (!StringUtils.isEmpty(expression))
								value = Ognl.getValue(expression, o);
							else
								value = Ognl.getValue(propertyPath, o);
						} catch (Exception e) {
							value = "";
						}
						data.put(propertyPath, value);
					}
					exportData.add(data);
				}
			}
			exportToExcelAll(this.getMActivityCode(), tableTitles, exportData, excelFile, null, null);
			this.addInitData("exportFilePath", excelFile.getName());			
		} catch (IOException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		}		
	}
	
	
	/**
	 * Writes the titles and row maps into a single sheet in the given file. include picks and
	 * orders the leading columns. When include is null, every title wider than 2 is kept. except
	 * then drops names from that set. A null or empty title list raises IllegalArgumentException
	 * before any file is touched.
	 */
	public void exportToExcelAll(String name, List tableTitles, List data,
			File file, String[] include, String[] except) throws BfpException {
		// 校验参数
		if (tableTitles == null || tableTitles.size() <= 0) {
			throw new IllegalArgumentException("the parameter is invalid!");
		}
		WritableWorkbook wb = null;
		try {
			
			// create excel 字体
			WritableFont headerFont = new WritableFont(WritableFont.ARIAL, 12, WritableFont.BOLD, false, 
					UnderlineStyle.NO_UNDERLINE, Colour.BLACK);	
			// The header font is built but never applied to a cell; titles use titleFormat and the
			// rest use normal or detail formats.
			WritableCellFormat headerFormat = new WritableCellFormat(headerFont);
			headerFormat.setAlignment(Alignment.CENTRE);
			
			WritableFont titleFont = new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD, false,
					UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
			WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
			titleFormat.setAlignment(Alignment.CENTRE);
			
			WritableFont detFont = new WritableFont(WritableFont.ARIAL, 10, WritableFont.NO_BOLD, false, 
					UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
			WritableCellFormat detFormat = new WritableCellFormat(detFont);
			detFormat.setAlignment(Alignment.CENTRE);
			NumberFormat nf = new NumberFormat("0.00");
			WritableCellFormat doubleFormat = new WritableCellFormat(detFont, nf);
			doubleFormat.setAlignment(Alignment.CENTRE);
			
	        NumberFormat nfi = new NumberFormat("0");
	        WritableCellFormat intFormat = new WritableCellFormat (detFont, nfi);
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

			wb = Workbook.createWorkbook(file);
			WritableSheet ws = wb.createSheet(name, 0);
			List<TableTitle> includelist = null;
			if (include != null) {
				// 若有则添加属性列，作为导入前缀列，并按照用副本移除tableTitles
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
				// 没有则添加非空属性列，作为导入前缀列，并按照用副本移除tableTitles
				includelist = new ArrayList<TableTitle>();
				Iterator<TableTitle> it1 = tableTitles.iterator();
				while (it1.hasNext()) {
					TableTitle tt = it1.next();
					if (tt.getWidth() <= 2)
						continue;
					includelist.add(tt);
				}
			}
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
			// Kept columns are moved to the front of the caller's title list, so that list is
			// reordered in place. With no include or except and all widths above 2, as in this
			// report, the lists are the same size and the order is unchanged.
			if (includelist.size() < tableTitles.size()) {
				tableTitles.removeAll(includelist);
				tableTitles.addAll(0, includelist);
			}

			// exceptPos counts the leading columns to keep visible; columns from this index onward
			// are hidden after the data is written.
			int exceptPos = includelist.size();
			int step = 3;		
			int startCOl = 2;
			int endCOl = 2;
			//在第4行添加合并的分组标题，每组占3列
			String[] mergeTitles = new String[]{"销售金额","执行金额","回款金额"};
			// startCOl begins at endCOl + 1 = 3, so the groups span columns 3-5, 6-8 and 9-11 on
			// row 3, matching the column triples from getTableTitle.
			for(int i = 0;i < mergeTitles.length;i++){
				String title = mergeTitles[i];
				startCOl = endCOl + 1;
				endCOl = startCOl + step -1;
				ws.mergeCells(startCOl, 3, endCOl, 3);
				ws.addCell(new Label(startCOl, 3, title, titleFormat));				
			}
			int count = 0;
			// With count at 0, this merge covers only cell A1, so the long note stays in one cell.
			ws.mergeCells(0, 0, count, 0);
			StringBuffer sb = new StringBuffer();
			sb.append("数据导入文件,注：");
			sb.append("如建立其他工作表,请复制模板工作表,同一个工作薄的不同工作表属于同一个数据类！");
			sb.append("枚举类型填写枚举的中文名字，布尔类型填写'是'或者'否'");	
			ws.addCell(new Label(0, 0, sb.toString(), normalFormat));
			ws.addCell(new Label(0, 1, "", titleFormat));
			ws.addCell(new Label(1, 1, "", normalFormat));
			ws.addCell(new Label(0, 2, "数据名称", titleFormat));
			ws.addCell(new Label(1, 2, name, normalFormat));
			
			
			ws.insertRow(6);

			int col = 0;
			TableTitle tt = null;

			// Row 4 holds the display titles in lower case without "<br>". Column width is 14 +
			// width/10, e.g. 150 gives 29 and 45 gives 18. Hidden or zero-width columns get width
			// 0.
			for (int i = 0; i < tableTitles.size(); i++) {
				tt = (TableTitle) tableTitles.get(i);
				ws.addCell(new Label(col, 4, tt.getDisplay()
						.toLowerCase().replaceAll("<br>", ""), titleFormat));
				ws.setColumnView(col, (tt.isHidden()|| tt.getWidth() == 0) ? 0 : (14 + tt.getWidth()/ 10));
				col++;
			}

			col = 0;
			for (int i = 0; i < tableTitles.size(); i++) {
				tt = (TableTitle) tableTitles.get(i);
				// Row 5 holds the property names used as keys into each data map. It and the empty
				// row 1 are then marked collapsed by setRowView(..., true).
				ws.addCell(new Label(col, 5, tt.getName(), titleFormat));
				ws.setColumnView(col, (tt.isHidden()|| tt.getWidth() == 0) ? 0: (14 + tt.getWidth() / 10));
				col++;
			}

			ws.setRowView(5, true);
			ws.setRowView(1, true);
			
			Label xlslabel = null;
			// row starts at 5 and is incremented before each write, so data begins at row 6 below
			// the two header rows.
			int row = 5;
			Iterator it1 = data.iterator();
			while (it1.hasNext()) {
				Map d = (Map) it1.next();
				col = 0;
				row++;
				for (int k = 0; k < tableTitles.size(); k++) {
					tt = (TableTitle) tableTitles.get(k);
					// Cells are looked up by title name. Because the maps built in exportToExcel
					// are keyed by property path, a title whose path differs from its name gets an
					// empty cell.
					Object cellData = d.get(tt.getName());
					if (cellData!=null) {
						// 日期时间加8小时偏移
						if (cellData instanceof Timestamp) {
							// Example: a stored 00:00 becomes 08:00 in the sheet; plain Dates get
							// the same shift under the date-only format.
							Timestamp datetime =  new Timestamp(((Timestamp)cellData).getTime()+28800000L);
							ws.addCell(new DateTime(col, row, datetime, datetimeFormat));
						}else if(cellData instanceof Date){
							Date date = new Date(((Date)cellData).getTime()+28800000L);
							DateTime dateTime = new DateTime(col, row,date, dateFormat);
							ws.addCell(dateTime);
						} else if (cellData instanceof Integer) {
							// Integers use the "0" format. Doubles and BigDecimals use "0.00" and
							// pass through double, so very large or very precise BigDecimals can
							// lose digits.
							jxl.write.Number number = new jxl.write.Number(col, row,((Integer) cellData).doubleValue(), intFormat);
							ws.addCell(number);
						} else if (cellData instanceof Double) {
							jxl.write.Number number = new jxl.write.Number(col, row,((Double) cellData).doubleValue(), doubleFormat);
							ws.addCell(number);
						} else if (cellData instanceof BigDecimal) {
							jxl.write.Number number = new jxl.write.Number(col, row, ((BigDecimal) cellData).doubleValue(), doubleFormat);
							ws.addCell(number);
						} else if (cellData instanceof byte[]) {
							// Byte arrays and Files are placed as images anchored at the cell and
							// spanning 2 columns by 3 rows, not as cell values.
							WritableImage writableImage = new WritableImage(col,row, 2, 3, (byte[])cellData);
							ws.addImage(writableImage);
						} else if(cellData instanceof File) {
							WritableImage writableImage = new WritableImage(col,row, 2, 3, (File)cellData);
							ws.addImage(writableImage);
						} else if(cellData instanceof Collection) {
							// An empty collection writes no cell at all, unlike a null value,
							// which writes an empty label.
							if(((Collection)cellData).size()>0){
								String txt = CollectionUtils.toString((Collection)cellData, "#this");
								xlslabel = new Label(col, row, txt, normalFormat);
								ws.addCell(xlslabel);
							}
						}else{
							String txt = cellData .toString();
							xlslabel = new Label(col, row, txt, normalFormat);
							ws.addCell(xlslabel);
						} 
					}
					else {					
						xlslabel = new Label(col, row, "", normalFormat);
						ws.addCell(xlslabel);
					}
					col++;
				}
			}
			
			// 根据前缀列数，隐藏掉一些列
			if (exceptPos > 0) {
				// Only columns at index exceptPos or higher are hidden. With exceptPos equal to
				// the column count, as in this report, nothing is hidden.
				for (int i = exceptPos; i < tableTitles.size(); i++) {
					ws.setColumnView(i, 0);
				}
			}

			wb.write();
			wb.close();
			// Nulling wb after a successful close stops the finally block from closing it a second
			// time. On a failure, the finally block closes it and only logs any close error, so
			// the original exception is the one thrown.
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
	
	/** 
	 * 重写jq表格设置：关闭多选，显示行号和页脚
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// The base model is built first and these three keys overwrite whatever it set.
		JSONObject setting = super.getJqGridModel(params);
		setting.put("multiselect", false);
		setting.put("rownumbers",true);
		setting.put("footer",true);
		return setting;
	}
	
	/**
	 * Always returns 100, whatever page size the base class would supply.
	 */
	public int getPageSize() {
		return 100;
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		// Only delegates to the base class; this report adds no scheme parameters of its own.
		super.setQeruySchemeParam();
	}
	
	
}
