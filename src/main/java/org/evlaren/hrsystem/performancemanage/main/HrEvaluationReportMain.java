/*
 * Builds a yearly evaluation report for one company, optionally narrowed by department and
 * employee, for a jqGrid page and for an .xls download. queryDataList sends the conditions and
 * paging to the "findEvaluationReport" control service and stores the whole result map in the
 * activity context under "evaluationList". getTableTitle reads that map to build the fixed column
 * set of struId, leaf, company, department and twelve month columns, and getJqGridJsonData tints
 * the rows whose leaf is "0". exportToExcel can re-run the query with every row on one page, maps
 * each row through OGNL into a map per column, and hands the result to exportToExcelAll, which
 * writes the JExcel workbook.
 */
package org.evlaren.hrsystem.performancemanage.main;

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
import jxl.format.VerticalAlignment;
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

import net.sf.json.JSONArray;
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

@SuppressWarnings("unchecked")
public class HrEvaluationReportMain extends ReportJqMain{
	
	/**
	 * Looks up the company whose oid matches the "company" parameter in the "company" list of
	 * initialData, makes it current and sets returnValue to true; if the parameter is empty, the
	 * list is absent or nothing matches, nothing changes.
	 */
	@Override
	public void changeCompany() throws BfpException {
		setUiEvent(true);
		String companyoid = getParameter("company");
		if(!StringUtils.isEmpty(companyoid)){
			Map initialdata = (Map)getBfpActivityContext().get("initialData");
			if(initialdata!=null ){
				List list = (List)initialdata.get("company");
				//转义后放入OGNL字符串常量
				String escapedOid = companyoid.replace("\\", "\\\\").replace("'", "\\'");
				CompanyVO company = (CompanyVO)CollectionUtils.fetchFirst(list, "oid.equals('"+escapedOid+"')");
				if(company!=null){
					setCompany(company);
					addInitData("returnValue", true);
				}
			}
		}
	}

	/**
	 * For the department prompt the choices are limited to the selected company; every other
	 * component uses the base behaviour, and on every non-throwing path returnValue is set to the
	 * string "true".
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		String component = getParameter("component");
		if("department".equals(component)){
			String company = getParameter("company");
			if(!StringUtils.isEmpty(company)){
				// Each single quote is doubled so the oid stays inside the quoted literal; O'x
				// becomes O''x.
				getBfpActivityContext().put("promptParamCustomWhere", "and DepartmentVO.company.oid ='"+company.replace("'", "''")+"'" );
			}
		}else{
			super.setQeruySchemeParam();
		}
		addInitData("returnValue", "true");
	}
	
	/**
	 * Requests whose action code is getJqGridData skip the base query; every other action runs it.
	 */
	@Override
	public void queryData() throws BfpException {
		if("getJqGridData".equals(this.getAction().getCode())){
		}else{
			super.queryData();
		}
	}
	
	/***
	 * 获取条件
	 */
	public List<ReportCondition> getConditionList() {
		// The conditions are company (required, default the current company's oid, chosen from
		// CompanyPrompt), year (yyyy), department (optional, multi-select from DepartmentQuery)
		// and employee name (optional).
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		RelativeVariable variable = null;
		
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable = new RelativeVariable(); 
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setDefalutValue(getCompany().getOid());
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("年度");
		condition.setDataType((short) 6);
		condition.setFormat("yyyy");
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("department");
		condition.setLabel("部门名称");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("DepartmentQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setMulti(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("employee");
		condition.setLabel("员工姓名");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		conditionList.add(condition);
		
		return conditionList;
	}
	
	/**
	 * Runs the query first so "evaluationList" is filled before the titles are built; the checked
	 * BfpException is wrapped because this getter cannot declare it.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		try {
			queryData();
		} catch (BfpException e) {
			throw new RuntimeException(e.getMessage(), e);
		}
		Map data = (Map)getBfpActivityContext().get("evaluationList");
		return (List<ReportQueryTitle>)getEvaluationListTableTitle(data);
	}
	
	/**
	 * Returns an empty list when there is no result or it has no "orgMap"; otherwise the column
	 * set is the same whatever data came back.
	 */
	public List<? extends TableTitle> getEvaluationListTableTitle(Map orgData) {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		if(orgData == null || orgData.get("orgMap")==null){
			return list;
		}
		ReportQueryTitle tt = null;
		Map orgMap = (Map)orgData.get("orgMap");
		Map conds = (Map)orgMap.get("conds");
		Integer.parseInt(conds.get("year").toString());
		
		tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		
		// struId and leaf have width 0, so they travel in every row but are not shown, and the
		// export skips them because of its width rule.
		tt = new ReportQueryTitle();
		tt.setDisplay("结构码");
		tt.setName("struId");
		tt.setWidth(0);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("leaf");
		tt.setName("leaf");
		tt.setWidth(0);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("序号");
		tt.setName("rowindex");
		tt.setAlign("left");
		tt.setWidth(10);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("公司");
		tt.setName("companyName");
		tt.setWidth(180);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("部门");
		tt.setName("name");
		tt.setWidth(100);
		list.add(tt);
		
		// One column per month: i = 1 gives the caption "1月份" and the property month1, through
		// month12.
		for(int i = 1;i<=12; i++){
			tt = new ReportQueryTitle();
			tt.setDisplay(i+"月份");
			tt.setName("month"+i);
			tt.setWidth(100);
			list.add(tt);
		}
		return list;
	}
	
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject jsonObject = super.getJqGridModel(params);
		return jsonObject;
		
	}
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page) throws BfpException {
		 JSONObject jsonObject = super.getJqGridJsonData(params, dataList, page);
		 JSONArray list = (JSONArray)jsonObject.get("rows");
		 if(list!=null){
			String color = "#FFFAF0";
			for(int i = 0 ; i < list.size() ; i++ ){
				JSONObject sd = (JSONObject) list.get(i);
				String leaf = (String) sd.get("leaf");
				if("0".equals(leaf)){
					sd.put("rowindexColor",color);
					sd.put("companyNameColor",color);
					sd.put("nameColor",color);
					sd.put("month1Color",color);
					sd.put("month2Color",color);
					sd.put("month3Color",color);
					sd.put("month4Color",color);
					sd.put("month5Color",color);
					sd.put("month6Color",color);
					sd.put("month7Color",color);
					sd.put("month8Color",color);
					sd.put("month9Color",color);
					sd.put("month10Color",color);
					sd.put("month11Color",color);
					sd.put("month12Color",color);
				}
			}
		 } else{
			 return jsonObject;
		 }
		 return jsonObject;
		
	}
	
	/**
	 * Integer.MAX_VALUE makes one page hold every row, so the grid does not split the report into
	 * pages.
	 */
	public int getPageSize() {
		return Integer.MAX_VALUE;
	}
	
	@SuppressWarnings({ "rawtypes" })
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		Map<String,String> conds = toParameterMap(queryDataList);
		Page page = getPager();
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(conds,Map.class));
		paramList.add(new ServiceParam(page.getPageSize(),int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(),int.class));
		Map rs = (Map)InvokeCtrlService("findEvaluationReport",paramList);
		int totalNumber = rs==null||rs.get("totalNumber")==null?0:(Integer)rs.get("totalNumber");
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		getBfpActivityContext().put("evaluationList", rs);
		// Returns null when the service returned nothing.
		List list = rs==null?null:(List)rs.get("rows");
		return list;
	}
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void exportToExcel() throws BfpException {
		// getTableTitle re-runs the query, and the report settings saved for this activity are
		// then applied to the titles before export.
		List<ReportQueryTitle> tableTitles = getTableTitle();
		getUIHelper().loadReportSetting(getMActivityCode(), tableTitles);
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if(!StringUtils.isEmpty(settings)){
			// The "exportCurrentPage" system parameter is a comma-separated list of activity
			// codes; with "A,B" and activity B, isCurrentPage is true.
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage =  "currentPage".equals(getParameter("exportPage"));
		List datas = null;
		// The query is re-run for all rows unless this activity is in that list; even then,
		// exportPage=all forces the full query. With activity B listed and exportPage=currentPage,
		// the rows already loaded are exported as they are.
		if(!isCurrentPage || (all && !currentPage)){
			Page page = getPager();
			int cp = page.getCurrentPage();
			int ps = page.getPageSize();
			try{
				// Page 0 with a page size of Integer.MAX_VALUE fetches every row; the finally
				// block puts the grid's paging back even if the query throws.
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				this.queryData();
			}finally{
				page.setCurrentPage(cp);
				page.setPageSize(ps);
				page.autoCalculate();
			}
		}
		// Takes the rows left in the activity context under "queryList".
		datas = (List)getBfpActivityContext().get("queryList");
		try {
			String sheetName = getMActivityCode();
			List exportData = new ArrayList();
			//获取模板文件路径
			String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb").getConfigProperty("bfp.transferFileHome");
			//获取项目根目录
			String realPath = ServletActionContext.getServletContext().getRealPath("/");
			// The file name is per activity and login number; each export overwrites that user's file.
			File excelFile = new File(realPath+templateFilePath+File.separator+""+sheetName+"_"+getLoginNo()+"_data"+".xls");
			// The name is <activity>_<loginNo>_data.xls in the transfer folder; an existing file
			// is reused and the workbook written later overwrites its contents.
			if (!excelFile.exists()) {
				excelFile.createNewFile();
			}
			if(datas!=null&&datas.size()>0){
				Iterator it = datas.iterator();
				while(it.hasNext()){
					Object o = it.next();
					Map data = new HashMap();
					Iterator<ReportQueryTitle> it1= tableTitles.iterator();
					while(it1.hasNext()){
						ReportQueryTitle tt = it1.next();
						Object value = null;
						String propertyPath = tt.getPropertyPth();
						// The title's property path is used when set, else its name;
						// exportToExcelAll looks cells up by title name, so a value shows only
						// when the two keys agree.
						propertyPath = StringUtils.isEmpty(propertyPath)?tt.getName():propertyPath;
						String expression = tt.getExpression();
						try{
							if(!StringUtils.isEmpty(expression)){
								// A title's expression takes precedence over its property path and
								// is evaluated against the row object.
								value = Ognl.getValue(expression, o);
							}else{
								value = Ognl.getValue(propertyPath, o);
							}
						}catch(Exception e){
							// Any failure while evaluating a column gives an empty string, so one
							// bad row or expression does not stop the export.
							value = "";
						}
						data.put(propertyPath, value);
					}
					exportData.add(data);
				}
			}
			exportToExcelAll(new String[]{getMActivity().getName()}, new List[]{tableTitles}, new List[]{exportData},excelFile,null,null);
			// Only the file name is returned to the page, not its full path.
			addInitData("exportFilePath", excelFile.getName());
		} catch (IOException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}
	}
	@SuppressWarnings("rawtypes")
	public void exportToExcelAll(String[] names,
										List[] tts,
										List[] datas,
										File file,
										String[] include,
										String[] except) throws BfpException {
		if(names == null || names.length<=0){
			return;
		}
		WritableWorkbook wb = null;
		try{
		try {
			for(int n = 0; n < names.length; n++){
				String name = names[n];
				List tableTitles = tts!=null && tts.length>n?tts[n]:null;
				List data = datas!=null && datas.length>n?datas[n]:null;
				if(tableTitles==null||tableTitles.size()<=0){
					continue;//导出的此工作薄无数据源
				}
				//标题头格式
				WritableFont headerFont = new WritableFont(WritableFont.ARIAL, 12, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
				WritableCellFormat headerFormat = new WritableCellFormat(headerFont);
				headerFormat.setAlignment(Alignment.CENTRE);
				//标题格式
				WritableFont titleFont = new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
				WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
				titleFormat.setAlignment(Alignment.CENTRE);
				titleFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
				titleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
				//标题格式1
				WritableCellFormat titleFormat1 = new WritableCellFormat(titleFont);
				titleFormat1.setAlignment(Alignment.CENTRE);
				titleFormat1.setBackground(Colour.SKY_BLUE);
				titleFormat1.setVerticalAlignment(VerticalAlignment.CENTRE);
				titleFormat1.setBorder(Border.ALL, BorderLineStyle.THIN);
				//细节格式
				WritableFont detFont = new WritableFont(WritableFont.ARIAL, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
				WritableCellFormat detFormat = new WritableCellFormat(detFont);
				detFormat.setAlignment(Alignment.CENTRE);
				detFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
				detFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
				//浮点型格式
				NumberFormat nf = new NumberFormat("0.00");
				WritableCellFormat doubleFormat = new WritableCellFormat(detFont, nf);
				doubleFormat.setAlignment(Alignment.CENTRE);
				doubleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
				//整型格式
				NumberFormat nfi = new NumberFormat("0");
				WritableCellFormat intFormat = new WritableCellFormat(detFont, nfi);
				intFormat.setAlignment(Alignment.CENTRE);
				intFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
				//日期型格式
				DateFormat df = new DateFormat("yyyy-MM-dd");
				WritableCellFormat dateFormat = new WritableCellFormat(detFont, df);
				dateFormat.setAlignment(Alignment.CENTRE);
				dateFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
				//日期时间型格式
				DateFormat dtf = new DateFormat("yyyy-MM-dd hh:mm:ss");
				WritableCellFormat datetimeFormat = new WritableCellFormat(detFont, dtf);
				datetimeFormat.setAlignment(Alignment.CENTRE);
				datetimeFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
				//普通文本格式
				WritableFont NormalFont = new WritableFont(WritableFont.ARIAL, 10);
				WritableCellFormat normalFormat = new WritableCellFormat(NormalFont);
				normalFormat.setAlignment(Alignment.CENTRE);
				normalFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
				// The workbook is created on the first sheet that has titles, so when no sheet
				// qualifies wb stays null and the finally block throws IllegalArgumentException.
				if(wb==null){
					wb = Workbook.createWorkbook(file);
				}
				WritableSheet ws = wb.createSheet(name, n);
				List<TableTitle> includelist = null;
				// With an include list, titles are taken in include order, one title per name (the
				// first that matches); names with no match are ignored.
				if(include!=null){
					includelist = new ArrayList<TableTitle>();
					for(int i = 0 ; i < include.length; i++){
						Iterator<TableTitle> it1 = tableTitles.iterator();
						while(it1.hasNext()){
							TableTitle tt = it1.next();
							if(tt.getName().equals(include[i])){
								includelist.add(tt);
								break;
							}
						}
					}
				}else{
					includelist = new ArrayList<TableTitle>();
					Iterator<TableTitle> it1= tableTitles.iterator();
					while(it1.hasNext()){
						TableTitle tt = it1.next();
						// Without an include list, titles of width 2 or less are left out, so
						// struId and leaf (width 0) drop out while rowindex (width 10) stays.
						if(tt.getWidth()<=2){//宽度不大于2的不导出
							continue;
						}
						includelist.add(tt);
					}
				}
				// Titles named in except are then removed from the chosen set.
				if(except!=null){
					Iterator<TableTitle> it1= includelist.iterator();
					while(it1.hasNext()){
						TableTitle tt = it1.next();
						for(int j = 0 ; j < except.length; j++){
							if(tt.getName().equals(except[j])){
								it1.remove();
								break;
							}
						}
					}
				}
				// The caller's title list is reordered in place with the chosen titles first:
				// [a(w0), b(w100), c(w0)] becomes [b, a, c], and exceptPos is 1.
				if(includelist.size()<tableTitles.size()){
					tableTitles.removeAll(includelist);
					tableTitles.addAll(0, includelist);
				}//将要导出的表字段排在前，其余排在后，利于操作
				int exceptPos = includelist.size();//导出字段的截止位置
				String[] mergeTitles = new String[]{};
				int t = 1;
				for(int i = 0;i<mergeTitles.length;i++){
					String title = mergeTitles[i];
					ws.mergeCells(t, 3, t, 3);
					ws.addCell(new Label(t, 3, title, titleFormat1));
					t=t+2;
				}
				//设置表头:变量定义的字段定义的为表头
				List tits = new ArrayList();
				for(int i = 0 ; i<tableTitles.size(); i++){
					TableTitle tt = (TableTitle)tableTitles.get(i);
					if(tt.isHidden()|| tt.getWidth() == 0 ) {//去掉不必要的字段
						continue;
					}
					tits.add(tt);
				}
				// Columns are written for every title, chosen or not. Row 4 holds the captions and
				// row 5 the property names.
				ws.insertRow(6);
				int col = 0;
				TableTitle tt = null;
				for(int i = 0; i < tableTitles.size(); i++){
					tt = (TableTitle)tableTitles.get(i);
					String label = tt.getDisplay();
					if(label!=null){
						// Captions are lower-cased and have "<br>" removed.
						label = label.toLowerCase().replaceAll("<br>", "");//去处回车符
					}
					ws.addCell(new Label(col, 4, label, titleFormat1));
					// The width is 14 plus a tenth of the title width, so 180 gives 32; hidden or
					// zero-width titles get width 0.
					ws.setColumnView(col, !tt.isHidden()&& tt.getWidth() != 0? 14+tt.getWidth()/10:0);//14为默认的显示宽度
					col++;
				}
				col = 0;
				for(int i = 0; i < tableTitles.size(); i++){
					tt = (TableTitle)tableTitles.get(i);
					ws.addCell(new Label(col, 5, tt.getName(), titleFormat));
					ws.setColumnView(col, !tt.isHidden()&& tt.getWidth() != 0? 14+tt.getWidth()/10:0);//14为默认的显示宽度
					col++;
				}
				//隐藏字段名行和第二行
				ws.setRowView(5, true);
				ws.setRowView(1, true);
				//写入数据
				Label xlslabel = null;
				// row is incremented before each record, so data begins at row 6.
				int row = 5;//数据起始行的前一行
				Iterator it1 = data.iterator();
				while(it1.hasNext()){
					Map d = (Map)it1.next();
					col = 0;
					row++;
					for(int k = 0; k < tableTitles.size(); k++){
						tt = (TableTitle)tableTitles.get(k);
						Object cellData = d.get(tt.getName());
						if(cellData!=null){
							if(cellData instanceof Timestamp){
								// Timestamps and Dates are shifted forward by 8*60*60*1000 =
								// 28,800,000 ms before being written.
								Timestamp datetime = new Timestamp(((Timestamp)cellData).getTime()+8*60*60*1000);
								ws.addCell(new DateTime(col, row,  datetime, datetimeFormat));
							}else if(cellData instanceof Date){
								Date date = new Date(((Date)cellData).getTime()+8*60*60*1000);
								DateTime dateTime = new DateTime(col, row,  date , dateFormat);
								ws.addCell(dateTime);
							}else if(cellData instanceof Integer){
								jxl.write.Number number = new jxl.write.Number(col, row, ((Number)cellData).doubleValue(), intFormat);
								ws.addCell(number);
							}else if(cellData instanceof Double){
								jxl.write.Number number = new jxl.write.Number(col, row, ((Number)cellData).doubleValue(), doubleFormat);
								ws.addCell(number);
							}else if(cellData instanceof BigDecimal){
								jxl.write.Number number = new jxl.write.Number(col, row, ((Number)cellData).doubleValue(), doubleFormat);
								ws.addCell(number);
							}else if(cellData instanceof byte[]){
								// Byte arrays and Files are added as images anchored at the cell,
								// 2 columns wide and 3 rows high.
								WritableImage writableImage = new WritableImage(col, row, 2, 3, (byte[])cellData);
								ws.addImage(writableImage);
							}else if(cellData instanceof File){
								WritableImage writableImage = new WritableImage(col, row, 2,3,(File)cellData);
								ws.addImage(writableImage);
							}else if(cellData instanceof Collection){
								// An empty collection writes no cell at all, unlike null, which
								// writes an empty bordered label.
								if(((Collection)cellData).size()>0){
									String txt = CollectionUtils.toString(((Collection)cellData), "#this");
									xlslabel = new Label(col, row,  txt, normalFormat);
									ws.addCell(xlslabel);
								}
							}else{
								String txt = cellData.toString();
								xlslabel = new Label(col, row,  txt, normalFormat);
								ws.addCell(xlslabel);
							}
						}else{
							xlslabel = new Label(col, row,  "", normalFormat);
							ws.addCell(xlslabel);
						}
						col++;
					}
				}
				// Columns from exceptPos on hold the titles that were not chosen; width 0 hides
				// them but keeps their data in the sheet.
				if(exceptPos>0){
					for(int i = exceptPos; i < tableTitles.size(); i++){
						ws.setColumnView(i, 0);
					}
				}
			}
			// The workbook is written once, after every sheet is filled; write and IO errors are
			// rethrown as BfpException.
			wb.write();
		} catch (WriteException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		} catch (IOException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}
		}finally{
			// Closing also runs after a failure, and a failure to close is rethrown as
			// BfpException.
			if(wb!=null){
				try {
					wb.close();
				} catch (Exception e) {
					throw new BfpException(e.getMessage(),e);
				}
			}else{
				throw new IllegalArgumentException("the parameter is invalid!");
			}
		}
	}
}
