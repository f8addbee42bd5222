/*
 * Serves an employee evaluation report: it defines the company, year, department and employee
 * filters, narrows the picker lists when the user changes company or department, fetches pages of
 * rows from the findEmployeeEvaluation service, builds grid columns from the organization levels
 * in the result, and exports the rows to an Excel sheet. The methods share state through the
 * activity context. queryDataList stores the service result under EmployeeEvaluationList, the
 * title builder reads it and stores departLevel, and the Excel writer reads departLevel. For this
 * reason getTableTitle runs the query before it builds titles, and exportToExcel builds titles
 * before it writes the sheet.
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
import jxl.format.UnderlineStyle;
import jxl.write.DateFormat;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableImage;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import ognl.Ognl;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.web.utils.Page;

/**
 * Report action on the jq report base; its grid pages hold 40 rows (see getPageSize).
 */
public class EmployeeEvaluationQueryMain extends ReportJqMain {
	@Override
	public void changeCompany() throws BfpException {
		super.changeCompany();
		setUiEvent(true);
		String companyoid = this.getParameter("company");
		// 参数会拼入OGNL表达式，含引号或反斜杠时不处理
		if(!StringUtils.isEmpty(companyoid) && companyoid.indexOf('\'')==-1 && companyoid.indexOf('\\')==-1){
			// initialData holds the combobox lists loaded for the page; its company entry is the
			// list searched for the chosen oid.
			Map initialdata = (Map)this.getBfpActivityContext().get("initialData");
			if(initialdata!=null){
				List list = (List)initialdata.get("company");
				CompanyVO company = (CompanyVO)CollectionUtils.fetchFirst(list,"oid.equals('"+companyoid.replace("\\", "\\\\").replace("'", "\\'")+"')");
				// When no company matches, or initialData is absent, the current company stays
				// unchanged and returnValue is not added.
				if (company!=null){
					setCompany(company);
					addInitData("returnValue",true);
				}
			}
		}
	}
	
	public void changeDepartment() throws BfpException {
		setUiEvent(true);
		String oids = null;
		String departmentoid = this.getParameter("departmentOid");
		if(StringUtils.isNotEmpty(departmentoid)){
			// Turns a comma-separated oid list into a quoted list with inner quotes doubled, e.g.
			// "d1,d2" becomes "'d1','d2'" and "a'b" becomes "'a''b'".
			oids = "'"+departmentoid.replace("'","''").replace(",","','")+"'";
		}
		if(!StringUtils.isEmpty(departmentoid)){
			Map initialdata = (Map)this.getBfpActivityContext().get("initialData");
			// If initialData is missing, neither the filter nor returnValue is set, so the
			// previous filter stays in the context.
			if(initialdata!=null && departmentoid!=null){
				this.getBfpActivityContext().put("promptParamCustomWhere","and StaffVO_department.oid in("+oids+")");
				addInitData("returnValue",true);
			}
		}else{
			// An empty selection clears the custom where clause, so the staff prompt is no longer
			// limited by department.
			this.getBfpActivityContext().put("promptParamCustomWhere","");
			addInitData("returnValue",true);
		}
	}
	
	public void changeYear() throws BfpException {
		// Reruns the query so the grid reflects the newly chosen year.
		this.queryData();
	}
	
	@Override
	protected List initComboboxDatas(String property, MQueryScheme mQueryScheme) throws BfpException {
		// Only the employee combobox gets the staff status filter, and it must be in the context
		// before the base class loads the combobox rows.
		if(!"department".equals(property) && "employee".equals(property)){
			this.getBfpActivityContext().put("promptParamCustomWhere","and StaffVO.status =3 ");
		}
		return super.initComboboxDatas(property, mQueryScheme);
	}
	
	@Override
	public void queryData() throws BfpException {
		// For the getJqGridData action the base query is not run here.
		if(!"getJqGridData".equals(this.getAction().getCode())){
			super.queryData();
		}
	}
	
	//初始化查询条件
	public List<ReportCondition> getConditionList(){
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		
		// Company is required and defaults to the oid of the current company, so the first query
		// already has a company. Year is entered as yyyy, and department and employee are optional
		// multi-selects.
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		RelativeVariable variable = new RelativeVariable(); 
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setDefalutValue(this.getCompany().getOid());
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("年度");
		condition.setDataType((short) 6);
		condition.setFormat("yyyy");
		conditionList.add(condition);
		
        condition = new ReportCondition();
		condition.setProperty("department");
		condition.setLabel("部门");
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
		condition.setLabel("人员");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("StaffQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setMulti(true);
		conditionList.add(condition);
		
		return conditionList;
	}
	
	public List<ReportQueryTitle> getTableTitle() {
		try{
			// The title columns depend on the org levels in the last query result, so the query
			// must run first; a failure is rethrown as an unchecked exception.
			this.queryData();
		}catch(BfpException e){
			throw new RuntimeException(e.getMessage(), e);
		}
		Map data = (Map)this.getBfpActivityContext().get("EmployeeEvaluationList");
		return (List)getEmployeeEvaluationListTableTitle(data);
	}
	
	/**
	 * Builds the column list from orgMap in the query result. maxLevel sets the number of org
	 * column groups, and for each level the flags deptN/compN choose the header text. A null map
	 * or a missing orgMap yields an empty list and leaves departLevel unset.
	 */
	public List<? extends TableTitle> getEmployeeEvaluationListTableTitle(Map orgData) {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		if(orgData==null||orgData.get("orgMap") == null){
			return list;
		}
		ReportQueryTitle tt = null;
		Map orgMap = (Map)orgData.get("orgMap");
		int maxLevel = NumberUtils.getInt(orgMap.get("maxLevel"));
		// exportToExcelAll reads departLevel, so these titles must be built before a sheet is
		// written.
		this.getBfpActivityContext().put("departLevel", maxLevel);
		Map conds = (Map)orgMap.get("conds");
		// With detail "1" each level and the position get an extra detail column.
		boolean detail ="1".equals(conds.get("detail"));
		String baseCell = "";
		for(int i=1;i<=maxLevel; i++){
			boolean hasDept = Boolean.TRUE.equals(orgMap.get("dept"+i));
			boolean hasComp = Boolean.TRUE.equals(orgMap.get("comp"+i));
			
			tt = new ReportQueryTitle();
			tt.setDisplay("");
			tt.setName("oid"+i);
			tt.setHidden(true);
			list.add(tt);
			
			// Header is "公司,部门" when the level holds both kinds of unit, "公司" when only companies,
			// and "部门" otherwise (including when neither flag is set).
			String display = (hasComp && hasDept) ? "公司,部门" : hasComp ? "公司" : "部门";		
			tt = new ReportQueryTitle();
			tt.setDisplay(display);
			tt.setName("org"+i);
			// In OGNL a null org cell shows a single backslash instead of being blank.
			tt.setExpression("null==org"+i+" ? '\\\\' : org"+i);
			tt.setWidth(100);
			// Group size counts the hidden oid column, so it is 2 per level, or 3 with the detail
			// column. Groups are labelled I, II, III and so on.
			tt.setGroupNumber2(detail ? 3:2);
			tt.setGroupText2(NumberUtils.int2Roman(i));
			// Level 1 spans rows by "oid1"; later levels use the accumulated ancestor path, e.g.
			// level 2 uses ".oid1" and level 3 uses ".oid1.oid2".
			tt.setRowspanBy(StringUtils.isEmpty(baseCell)? "oid"+i: baseCell);
					
			list.add(tt);
			if(detail){
				// Department levels show a visible function column; company-only levels get a
				// hidden remark column in the same slot, so every group keeps the same width.
				if(hasDept){
					tt = new ReportQueryTitle();
					tt.setDisplay("职能");
					tt.setName("detail"+i);		
					tt.setWidth(150);				
					tt.setRowspanBy("oid"+i);
				}else{
					tt = new ReportQueryTitle();
					tt.setDisplay("描述");
					tt.setName("remark"+i);
					tt.setWidth(150);
					tt.setHidden(true);
					tt.setRowspanBy("oid"+i);
				}			
				list.add(tt);
			}
			baseCell += ".oid"+i;
		}

		tt = new ReportQueryTitle();
		tt.setDisplay("oid");
		tt.setName("oidFirm");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("职位");
		tt.setName("orgFirm");
		tt.setWidth(140);
		tt.setRowspanBy("oidFirm");
		list.add(tt);		
		if(detail){
		
			tt = new ReportQueryTitle();
			tt.setDisplay("职位信息");
			tt.setName("detailFirm");
			// Joins the position's pay range, education, major, experience and duties into one
			// text. Each part appears only when its value is positive or non-null.
			tt.setExpression("(startPay>0?'起薪："+"'+startPay+',':'')+(endPay>0?'顶薪："+"'+endPay+'\n':'')+(education!=null?'学历要求："+"'+education+'\n':'')+(majar!=null?'专业要求："+"'+majar+'\n':'')+(workExperience!=null?'工作经验要求："+"'+workExperience+'\n':'')+(postDuty!=null?'职位职责："+"'+postDuty:'')");

			tt.setWidth(150);
			tt.setRowspanBy("oidFirm");
			list.add(tt);
	
		}
		
		tt = new ReportQueryTitle();
		tt.setDisplay("oid");
		tt.setName("oidStaff");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("人员");
		tt.setName("orgStaff");
		tt.setWidth(100);
		tt.setRowspanBy("oidStaff");
		list.add(tt);
		
		 // Twelve monthly columns, month1 to month12, always follow the staff column.
		 for(int i=1;i<=12;i++){
			 tt = new ReportQueryTitle();
			 tt.setDisplay(i+"月");
			 tt.setName("month"+i);
			 tt.setWidth(100);
			 list.add(tt);				 
		 }
		return list;
	}
	
	public int getPageSize() {
		return 40;
	}
	
	/**
	 * Sends the condition map, page size and current page to findEmployeeEvaluation. It updates
	 * the pager from totalNumber and returns only the rows. The whole result map is kept in the
	 * context because the title builder needs its orgMap.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		Map conds = this.toParameterMap(queryDataList);
		Page page = this.getPager();
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(conds,Map.class));
		paramList.add(new ServiceParam(page.getPageSize(),int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(),int.class));
		Map rs = (Map)this.InvokeCtrlService("findEmployeeEvaluation",paramList);
		// A null result or a missing totalNumber counts as zero rows.
		int totalNumber = (rs==null || rs.get("totalNumber")==null)?0:(Integer)rs.get("totalNumber");
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		this.getBfpActivityContext().put("EmployeeEvaluationList", rs);
		List list = rs==null?null:(List)rs.get("rows");
		return list;
	}
	
	////////////////////////export to excel//////////////////////////////
	@Override
	public void exportToExcel() throws BfpException {
		// getTableTitle reruns the query, which also sets departLevel for the sheet writer.
		List<ReportQueryTitle> tableTitles = getTableTitle(); 
		this.getUIHelper().loadReportSetting(this.getMActivityCode(),tableTitles);
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		// exportCurrentPage is a comma-separated list of activity codes. Activities in that list
		// export only the current page unless the request asks for all pages.
		if(!StringUtils.isEmpty(settings))
			isCurrentPage = Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());
	
		boolean all = ("all".equals(this.getParameter("exportPage")));
		boolean currentPage = ("currentPage".equals(this.getParameter("exportPage")));
		List datas = null;	
		// Example: an activity in the list with exportPage "all" requeries; with no exportPage it
		// keeps the page already loaded.
		if(!isCurrentPage || all && !currentPage){	//如果不是只导出当前页
		Page page = this.getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();			
			try{
				// Requeries as one page of Integer.MAX_VALUE rows, then the finally block restores
				// the user's page position and size even if the query fails.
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
			
		// Rows come from the queryList context entry, not from the return value of queryData.
		datas = (List)this.getBfpActivityContext().get("queryList");
		try {
			String sheetName = getMActivityCode();
			List exportData = new ArrayList();
			String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb").getConfigProperty("bfp.transferFileHome");
			String realPath = ServletActionContext.getServletContext().getRealPath("/");
			// The export file name depends on the activity code and the login number. Concurrent
			// exports of the same activity by different users therefore write to different files.
			File excelFile = new File(realPath + templateFilePath + File.separator+ sheetName + "_" + getLoginNo() + "_data.xls");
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
						// Each row becomes a map keyed by property path, or by column name when no
						// path is set. The exported sheet looks values up by column name.
						String propertyPath = tt.getPropertyPth();
						propertyPath =  StringUtils.isEmpty(propertyPath) ? tt.getName() : propertyPath;
						String expression = tt.getExpression();
						try{
							if(!StringUtils.isEmpty(expression)){
								value = Ognl.getValue(expression,o);
							}
							else{
								value = Ognl.getValue(propertyPath,o);
							}
						}catch(Exception e){
							value="";
						}
						data.put(propertyPath, value);
					}
					exportData.add(data);
				}
			}		
			// One sheet named after the activity, with no include or except lists. Columns are
			// therefore chosen by width in exportToExcelAll.
			exportToExcelAll(new String[] { this.getMActivity().getName() },new List[] { tableTitles },new List[] { exportData },
				excelFile, null, null);
			// Only the file name is returned; the client resolves it against the transfer file
			// folder.
			this.addInitData("exportFilePath", excelFile.getName());
		} catch (IOException e) {
			e.printStackTrace();
			// The IOException itself is passed on as the cause.
			throw new BfpException(e.getMessage(),e);
		}
	}
	
	/**
	 * Writes one sheet per name into a single workbook. Sheets whose title list is null or empty
	 * are skipped. Rows 3 and 4 hold group and display headers, row 5 holds property names and is
	 * collapsed, and data starts at row 6. The workbook is written once after all sheets and
	 * always closed.
	 */
	public void exportToExcelAll(String names[],List tts[],List datas[],File file,String include[],String except[]) throws BfpException{
		if (names == null || names.length <= 0) {
			return;
		}
		WritableWorkbook wb = null;
		try {
			for (int n = 0; n < names.length; n++) {
				String name = names[n];
				List tableTitles = tts != null && tts.length > n ? tts[n] : null;
				List data = datas != null && datas.length > n ? datas[n] : null;				
				// A matching data list must be non-null whenever titles are present, because its
				// iterator is used without a check.
				if (tableTitles == null || tableTitles.size() <= 0) {
					continue;
				}
				WritableFont headerFont = new WritableFont(WritableFont.ARIAL, 12, WritableFont.BOLD, false,
								UnderlineStyle.NO_UNDERLINE, jxl.format.Colour.BLACK);
				WritableCellFormat headerFormat = new WritableCellFormat(headerFont);
				headerFormat.setAlignment(jxl.format.Alignment.CENTRE);
				
				WritableFont titleFont = new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD, false,
						UnderlineStyle.NO_UNDERLINE, jxl.format.Colour.BLACK);
				WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
				titleFormat.setAlignment(jxl.format.Alignment.CENTRE);
				titleFormat.setVerticalAlignment(jxl.format.VerticalAlignment.CENTRE);
				titleFormat.setBorder(jxl.format.Border.ALL, jxl.format.BorderLineStyle.THIN);
				
				WritableCellFormat titleFormat1 = new WritableCellFormat(titleFont);
				titleFormat1.setAlignment(jxl.format.Alignment.CENTRE);
				titleFormat1.setBackground(jxl.format.Colour.SKY_BLUE);
				titleFormat1.setVerticalAlignment(jxl.format.VerticalAlignment.CENTRE);
				titleFormat1.setBorder(jxl.format.Border.ALL, jxl.format.BorderLineStyle.THIN);

				WritableFont detFont = new WritableFont(WritableFont.ARIAL, 10, WritableFont.NO_BOLD, false,
						UnderlineStyle.NO_UNDERLINE, jxl.format.Colour.BLACK);
				WritableCellFormat detFormat = new WritableCellFormat(detFont);
				detFormat.setAlignment(jxl.format.Alignment.CENTRE);
				detFormat.setVerticalAlignment(jxl.format.VerticalAlignment.CENTRE);
				detFormat.setBorder(jxl.format.Border.ALL, jxl.format.BorderLineStyle.THIN);
				
				jxl.write.NumberFormat nf = new jxl.write.NumberFormat("0.00");
				WritableCellFormat doubleFormat = new WritableCellFormat(detFont, nf);
				doubleFormat.setAlignment(jxl.format.Alignment.CENTRE);
				doubleFormat.setBorder(jxl.format.Border.ALL, jxl.format.BorderLineStyle.THIN);

				jxl.write.NumberFormat nfi = new jxl.write.NumberFormat("0");
				WritableCellFormat intFormat = new WritableCellFormat(detFont, nfi);
				intFormat.setAlignment(jxl.format.Alignment.CENTRE);
				intFormat.setBorder(jxl.format.Border.ALL, jxl.format.BorderLineStyle.THIN);

				DateFormat df = new DateFormat("yyyy-MM-dd");// 定义日期格式
				WritableCellFormat dateFormat = new WritableCellFormat(detFont, df);
				dateFormat.setAlignment(jxl.format.Alignment.CENTRE);
				dateFormat.setBorder(jxl.format.Border.ALL, jxl.format.BorderLineStyle.THIN);

				DateFormat dtf = new DateFormat("yyyy-MM-dd hh:mm:ss");// 定义日期格式
				WritableCellFormat datetimeFormat = new WritableCellFormat(detFont, dtf);
				datetimeFormat.setAlignment(jxl.format.Alignment.CENTRE);
				datetimeFormat.setBorder(jxl.format.Border.ALL, jxl.format.BorderLineStyle.THIN);

				WritableFont NormalFont = new WritableFont(WritableFont.ARIAL, 10);
				WritableCellFormat normalFormat = new WritableCellFormat(NormalFont);
				normalFormat.setAlignment(jxl.format.Alignment.CENTRE);
				normalFormat.setBorder(jxl.format.Border.ALL, jxl.format.BorderLineStyle.THIN);
				
				// The workbook is created lazily by the first sheet that has titles, so an empty
				// export never touches the file.
				if (wb == null) {
					wb = Workbook.createWorkbook(file);
				}
				WritableSheet ws = wb.createSheet(name, n);
				
				List<TableTitle> includelist = null;
				// With an include list, columns follow that list's order and unknown names are
				// ignored. Without one, every column wider than 2 is kept.
				if (include != null) {
					includelist = new ArrayList<TableTitle>();
					for (int i = 0; i < include.length; i++) {
						Iterator it1 = tableTitles.iterator();
						while (it1.hasNext()) {
							TableTitle tt = (TableTitle) it1.next();
							if (tt.getName().equals(include[i])) {
								includelist.add(tt);
								break;
							}
						}
					}
				}
				else {
					includelist = new ArrayList<TableTitle>();
					Iterator it1 = tableTitles.iterator();
					while (it1.hasNext()) {
						TableTitle tt = (TableTitle) it1.next();
						if(tt.getWidth() <=2)
							continue;
						includelist.add(tt);
					}
				}

				if (except != null) {
					Iterator it1 = includelist.iterator();
					while (it1.hasNext()) {
						TableTitle tt = (TableTitle) it1.next();
						for (int j = 0; j < except.length; j++) {
							if (tt.getName().equals(except[j])) {
								it1.remove();
								break;
							}
						}
					}
				}
				
				// Reorders the caller's title list in place so included columns come first;
				// exceptPos marks where the excluded tail starts.
				if (includelist.size() < tableTitles.size()) {
					tableTitles.removeAll(includelist);
					tableTitles.addAll(0, includelist);
				}
				
				int exceptPos = includelist.size();		
				// Unboxing fails if departLevel was never stored, so titles must be built before
				// this call.
				int level = (Integer)this.getBfpActivityContext().get("departLevel");
				//先加入组的名字
				String[] mergeTitles = new String[]{};
				String mergeTit = "";
				// Example with level 3: the titles are I, II and III, written in row 3 at columns
				// 1, 3 and 5, skipping each group's hidden oid column. For level 0 the split
				// yields one empty title at column 1.
				for(int i=1;i<=level;i++){
					mergeTit += NumberUtils.int2Roman(i)+",";
				}
				mergeTitles = mergeTit.split(",");
				int t = 1;
				for(int i=0; i<mergeTitles.length;i++){
					String title = mergeTitles[i];
					ws.mergeCells(t,3,t,3);
					ws.addCell(new jxl.write.Label(t, 3, title,titleFormat1));
					t = t+2;
				}
				// tits holds only visible, non-zero-width columns; its indexes are used below to
				// derive sheet columns.
				List tits = new ArrayList();
				for(int i = 0;i<tableTitles.size();i++){
					TableTitle tt = (TableTitle) tableTitles.get(i);				
					if(tt.isHidden()||tt.getWidth()==0)
						continue;					
					tits.add(tt);
				}
				// Example with level 2 and tits [org1, org2, orgFirm, orgStaff, month1…]: orgFirm
				// (i=2) is merged over rows 3–4 at column 5, and orgStaff (i=3) at column 7.
				for(int i=level;i<tits.size();i++){
					int loop = i+level+1;
					int loop2 = i+level+2;
					TableTitle tt = (TableTitle) tits.get(i);				
					if(tt.getName().indexOf("orgFirm")!=-1){
						ws.mergeCells(loop,3,loop,4);
						ws.addCell(new jxl.write.Label(loop, 3, tt.getDisplay(),titleFormat1));
					}else{
						ws.mergeCells(loop2,3,loop2,4);
						ws.addCell(new jxl.write.Label(loop2, 3, tt.getDisplay(),titleFormat1));
					}	
				}
				
				//添加表头
				ws.insertRow( 6);
				int col = 0;
				TableTitle tt = null;
				
				for (int i = 0; i < tableTitles.size(); i++) {
					tt = (TableTitle) tableTitles.get(i);
					String label = tt.getDisplay();
					if(label!=null){
						// Display text is lower-cased and HTML line breaks are removed before
						// being used as a header.
						label = label.toLowerCase().replaceAll("<br>", "");
					}
					ws.addCell(new jxl.write.Label(col, 4, label, titleFormat1));
					
					// Hidden or zero-width columns get width 0; others get 14 plus a tenth of the
					// grid width, e.g. 100 gives 24 and 150 gives 29.
					ws.setColumnView(col, (tt.isHidden()|| tt.getWidth() == 0) ? 0 : 14 + tt.getWidth() / 10);
					col++;
				}
				col = 0;
				for (int i = 0; i < tableTitles.size(); i++) {
					tt = (TableTitle) tableTitles.get(i);
					ws.addCell(new jxl.write.Label(col, 5, tt.getName(), titleFormat));
					ws.setColumnView(col, (tt.isHidden()|| tt.getWidth() == 0) ? 0 : 14 + tt.getWidth() / 10);
					col++;
				}
				// Collapses the row of property names, which stays in the file but out of view.
				ws.setRowView(5, true);
				ws.setRowView(1, true);
				jxl.write.Label xlslabel = null;
				int row = 5;
				Iterator it1 = data.iterator();
				while (it1.hasNext()) {
					Map d = (Map) it1.next();
					col = 0;
					row++;
					for (int k = 0; k < tableTitles.size(); k++) {
						tt = (TableTitle) tableTitles.get(k);
						Object cellData = d.get(tt.getName());
						if (cellData != null) {
							// Timestamp is tested before Date because it is a subclass. Both are
							// shifted by 8 hours (28,800,000 ms) before being written.
							if (cellData instanceof Timestamp) {
								Timestamp datetime = new Timestamp(((Timestamp) cellData).getTime() +(8 * 60 * 60 * 1000));// 加8小时
								ws.addCell(new jxl.write.DateTime(col, row, datetime, datetimeFormat));
							}
							else if (cellData instanceof java.util.Date) {
								Date date = new Date(((Date) cellData).getTime() +(8 * 60 * 60 * 1000));// 加8小时
								jxl.write.DateTime dateTime = new jxl.write.DateTime(col, row, date, dateFormat);
								ws.addCell(dateTime);
							}
							else if (cellData instanceof Integer) {
								// Only Integer, Double and BigDecimal become numeric cells. Other
								// numbers such as Long fall through to the text branch.
								jxl.write.Number number = new jxl.write.Number(col, row, ((Number) cellData).doubleValue(), intFormat);
								ws.addCell(number);
							}
							else if (cellData instanceof Double) {
								jxl.write.Number number = new jxl.write.Number(col, row, ((Number) cellData).doubleValue(), doubleFormat);
								ws.addCell(number);
							}
							else if (cellData instanceof BigDecimal) {
								jxl.write.Number number = new jxl.write.Number(col, row, ((Number) cellData).doubleValue(), doubleFormat);
								ws.addCell(number);
							}
							else if (cellData instanceof byte[]) {
								// Image data is placed as a picture spanning 2 columns and 3 rows
								// from the cell, not as cell content.
								WritableImage writableImage = new WritableImage(col, row, 2, 3, (byte[]) cellData);
								ws.addImage(writableImage);
							}
							else if (cellData instanceof File) {
								WritableImage writableImage = new WritableImage(col, row, 2, 3, (File) cellData);
								ws.addImage(writableImage);
							}
							else if (cellData instanceof Collection) {
								// An empty collection writes no cell at all, unlike a null value,
								// which writes an empty label.
								if (((Collection) cellData).size() > 0){
									String txt = CollectionUtils.toString((Collection) cellData, "#this");
									xlslabel = new jxl.write.Label(col, row, txt, normalFormat);
									ws.addCell(xlslabel);
								}
							}
							else {
								String txt = cellData.toString();
								xlslabel = new jxl.write.Label(col, row, txt, normalFormat);
								ws.addCell(xlslabel);
							}
						}
						else {
							xlslabel = new jxl.write.Label(col, row, "", normalFormat);
							ws.addCell(xlslabel);
						}
						col++;
					}
				}
				
				int startRow = 5;//跳过三行表头
				int loop=1;
				for (int i = 0; i < tits.size(); i++) {
					TableTitle tt1 = (TableTitle) tits.get(i);
					// org1 is merged on its own at sheet column i+1; with level 3 and no detail
					// columns it is column 1, after hidden oid1.
					if("org1".equals(tt1.getName())){
						TransferDataUtils._singleton().rowsMerger(data,detFormat,ws,tt1.getName(),startRow,i+1,false);
					}else if(tt1.getName().indexOf("org")!=-1&&!"orgFirm".equals(tt1.getName())){
						if(loop<level){
							// Each deeper org level is merged within its parent level (org1 for
							// org2, org2 for org3, ...). Only the first level - 1 such columns are
							// merged, because loop starts at 1 and stops at level.
							TransferDataUtils._singleton().rowsMerger(data,detFormat,ws,"org"+loop+","+tt1.getName(),startRow,(i+(loop+1)),true);
							loop++;
						}
					}else if("orgFirm".equals(tt1.getName())){
						// The position column is merged within the deepest org level; with level 3
						// and tits index 3 it lands at column 7, after the three hidden oid
						// columns.
						TransferDataUtils._singleton().rowsMerger(data,detFormat,ws,"org"+level+","+tt1.getName(),startRow,(i+(level+1)),true);
					}	
				}
				
				// Columns past the included set are hidden rather than removed, so their data
				// remains in the sheet.
				if (exceptPos > 0) {
					for (int i = exceptPos; i < tableTitles.size(); i++) {
						ws.setColumnView(i, 0);
					}
				}
			}
			
			// Writes all sheets at once; nothing reaches the file before this call.
			wb.write();
							
		} catch (WriteException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		} catch (IOException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}finally {
			  if (wb != null){
				  try {
					wb.close();
				} catch (Exception e) {
					throw new BfpException(e.getMessage(),e);
				}
			  }
			  else{
				  throw new IllegalArgumentException("the parameter is invalid!");
			  }
			}
	  
	}

}
