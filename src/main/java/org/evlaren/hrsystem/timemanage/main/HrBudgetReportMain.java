/*
 * Builds a yearly staffing-plan report that can be filtered by company, year and one or more
 * planning departments, and can export the result to an Excel workbook. getTableTitle runs a SQL
 * query to find how deep the department hierarchy goes under the company. It stores that depth in
 * the activity context as "departLevel" and emits one column per level. queryDataList and
 * exportToExcelAll read "departLevel" back from the context, so the titles must be built before
 * either of them runs. The export re-runs the query or reuses the cached "queryList", flattens
 * each row through OGNL, and writes a sheet with two header rows and merged company and department
 * cells.
 */
package org.evlaren.hrsystem.timemanage.main;

import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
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
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.web.utils.Page;

/**
 * 年度编制查询
 */
public class HrBudgetReportMain extends ReportJqMain {
	
	/**
	 * Declares the three filter conditions in display order: company (defaults to the current
	 * company's oid), year (formatted as yyyy) and department. Department is multi-valued, so its
	 * query value arrives as a comma-separated list of oids, which getTableTitle splits.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		// 关系定义
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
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
		condition.setProperty("department");
		condition.setLabel("计划部门");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		condition.setMulti(true);
		// 关系定义
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("DepartmentQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		conditionList.add(condition);
		
		return conditionList;
	}

	/**
	 * 转义SQL字符串字面量中的单引号
	 */
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Reads the filter values, counts the department levels that lie under the chosen company,
	 * stores that count as "departLevel", and returns the column list: hidden oid, company, one
	 * column per department level, the position and count columns, and twelve month columns.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		// 获取查询参数
		String property = this.getParameter("property") == null ? "" : this.getParameter("property");
		// The conditions are cached in the context under a key suffixed with the request's
		// "property" parameter; a missing parameter gives the bare key "queryDataList_".
		List<ReportQueryData> conditions = (List<ReportQueryData>) this.getBfpActivityContext().get("queryDataList_" + property);
		String company = null;// 公司
		String department = null;// 部门
		String year = null;// 年度
		if (conditions != null) {
			Iterator<ReportQueryData> it = conditions.iterator();
			while (it.hasNext()) {
				ReportQueryData qd = it.next();
				// Empty or null values are skipped, so an unset filter leaves its variable null
				// and the defaults below apply.
				if (qd.getQueryValue() == null || "".equals(qd.getQueryValue())) {
					continue;
				}
				if ("company".equals(qd.getProperty())) {
					company = (String) qd.getQueryValue();
				} else if ("department".equals(qd.getProperty())) {
					department = (String) qd.getQueryValue();
				} else if ("year".equals(qd.getProperty())) {
					year = (String) qd.getQueryValue();
				}
			}
		}
		
		String where = "";
		if (department!=null && !"".equals(department)) {
			// Each selected department adds a prefix match on FSTRUID, so the filter also covers
			// every unit nested under it.
			String[] departs = department.split(",");
			String ds="";
			for (int i = 0; i < departs.length; i++) {
				String depart = departs[i];
				ds +="((select FSTRUID from TORGUNIT where foid=line.fdepartment) Like (select FSTRUID+'%' from TORGUNIT where foid ='" + escapeSql(depart) + "')) or";
			}
			if(!"".equals(ds)){
				// Drops the trailing "or" left by the loop. For example, two oids give "(A) or(B)
				// or", which becomes "(A) or(B) ".
				ds = ds.substring(0, ds.length() - 2);
			}
			where += " and ("+ds+")";
		}
		// With no company filter, the user's own company is used both in the WHERE clause and,
		// through the reassignment below, in the depth query.
		if(company!=null){
			where += " and pla.fcompanyOid = '"+escapeSql(company)+"' ";
		}else{
			where += " and pla.fcompanyOid = '"+this.getUser().getCompany().getOid()+"' ";
			company = this.getUser().getCompany().getOid();
		}
		// With no year filter, the current calendar year is used.
		if(year!=null){
			where += " and pla.fyear = '"+escapeSql(year)+"' ";
		}else{
			Calendar c = Calendar.getInstance();
			where += " and pla.fyear = '"+c.get(Calendar.YEAR)+"' ";
		}
		// Depth is counted in four-character FSTRUID segments, relative to the company. For
		// example, a company FSTRUID of 8 characters and a deepest department FSTRUID of 20
		// characters give 20/4 - 8/4 = 3 department columns. isnull turns "no matching lines" into
		// 0.
		String sql = " select convert(int,isnull(MAX(len(org.fstruid))/4-(select LEN(fstruid)/4 from TORGUNIT where FOID='"+escapeSql(company)+"'),0)) num from TYearStaffingPlanLine line "
				+" left join TORGUNIT org on org.FOID=line.fdepartment "
				+" left join  TYearStaffingPlan pla on pla.fOid=line.fparent where pla.fstatus=3 "+where;//级别
		List departs = null;
		// A service failure aborts title building with an unchecked exception instead of returning
		// a partial column list.
		try {
			departs =(List)InvokeCtrlService("findBySQL",sql, String.class);
		} catch (BfpException e) {
			e.printStackTrace();
			throw new RuntimeException(e.getMessage(), e);
		}
		int departLevel = 0;
		if (departs != null) {
			// Reads the first column of the first row as an Integer. The departLevel stays 0 when
			// departs is null.
			List depart = (List)departs.get(0);
			departLevel = (Integer) depart.get(0);
		}
		// Stored here so that queryDataList, findDepartmentLevel and exportToExcelAll can reuse
		// the depth without querying again.
		this.getBfpActivityContext().put("departLevel", departLevel);
		// 表头定义---start
		tt = new ReportQueryTitle();
		// The oid column is hidden, and the export relies on this: it sits at sheet column 0, so
		// visible titles start at column 1.
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("公司");
		tt.setName("company");
		tt.setWidth(150);
		list.add(tt);
		
		// 部门
		for (int i = 1; i <= departLevel; i++) {
			// Level columns are named depart_1 to depart_N. The export looks for names containing
			// "depart" to treat them as grouped, merged columns.
			tt = new ReportQueryTitle();
			tt.setDisplay(i+"级部门");
			tt.setName("depart_" + i);
			// The OGNL expression shows a placeholder text instead of null when a row has no
			// department at that level.
			tt.setExpression( "null==depart_"+i+" ? '\\\\\' : depart_"+i);
			if(i==1){
				// Only the first level column carries the group heading, which spans all
				// departLevel columns.
				tt.setGroupNumber2(departLevel);
				tt.setGroupText2("部门");
				tt.setWidth(220);
			}else{
				tt.setWidth(120);
			}
			list.add(tt);
		}
		
		tt = new ReportQueryTitle();
		tt.setDisplay("职位");
		tt.setName("firmName");
		tt.setWidth(150);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("本年编制");
		tt.setName("yearEdit");
		tt.setWidth(60);
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("现有人员");
		tt.setName("nowPerson");
		tt.setWidth(60);
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("缺编人员");
		tt.setName("qbry");
		tt.setWidth(60);
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("备注");
		tt.setName("remark");
		tt.setWidth(180);
		list.add(tt);
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("规划薪级(起薪~顶薪)");
		tt.setName("ghxj");
		tt.setWidth(120);
		list.add(tt);
		
		// Adds twelve month columns, dzp_M1 to dzp_M12, each right-aligned.
		for (int i = 1; i <=12; i++) {
			tt = new ReportQueryTitle();
			tt.setDisplay(i + "月");
			tt.setName("dzp_M" + i);
			tt.setWidth(55);
			tt.setAlign("right");
			list.add(tt);
		}
		
		return list;
	}

	/**
	 * Passes the filters, the department depth and the paging to the findAnnualRecrPlan service,
	 * then copies the returned total into the page so the pager can work out its page count.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		String company = null;// 公司
		String department = null;// 部门
		String year = null;// 年度
		
		Page page = (Page) this.getBfpActivityContext().get("queryPage");
		if (queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while (it.hasNext()) {
				ReportQueryData qd = it.next();
				if (qd.getQueryValue() == null || "".equals(qd.getQueryValue())) {
					continue;
				}
				if ("company".equals(qd.getProperty())) {
					company = (String) qd.getQueryValue();
				} else if ("department".equals(qd.getProperty())) {
					department = (String) qd.getQueryValue();
				} else if ("year".equals(qd.getProperty())) {
					year = (String) qd.getQueryValue();
				}
			}
		}
		
		// The raw company filter, which may still be null, is stored before the default below is
		// applied; findDepartmentLevel reads this value.
		this.getBfpActivityContext().put("companyOid", company);
		// Falls back to 0 department levels when getTableTitle has not stored a depth yet.
		int departLevel = (Integer) (this.getBfpActivityContext().get("departLevel") == null ? 0 : this.getBfpActivityContext().get("departLevel"));
		
		if(company==null){
			company=this.getUser().getCompany().getOid();
		}
		if (year==null) {
			Calendar c = Calendar.getInstance();
			year=c.get(Calendar.YEAR)+"";
		}
		
		// The service receives its parameters by position: company, department list, year, depth,
		// report key, page size and current page.
		List paramList=new ArrayList();
		paramList.add(new ServiceParam(company,String.class));
		paramList.add(new ServiceParam(department,String.class));
		paramList.add(new ServiceParam(year,String.class));
		paramList.add(new ServiceParam(departLevel,int.class));
		paramList.add(new ServiceParam("HrBudgetReport",String.class));//参数
		paramList.add(new ServiceParam(page.getPageSize(),int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(),int.class));
		
		Map rs = (Map)InvokeCtrlService("findAnnualRecrPlan", paramList);
		// A null result map or a missing total counts as zero rows.
		int totalNumber = rs != null && rs.get("totalNumber") != null && (Integer) rs.get("totalNumber")!= null ? (Integer) rs.get("totalNumber") : 0;
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		// Returns null when the service returns no map.
		List list=rs==null?null:(List) rs.get("rows");
		return list;
	}

	/**
	 * 获取部门层级
	 */
	public void findDepartmentLevel() {
		this.setUiEvent(true);
		int departLevel = 0;
		// The depth is queried only once per context; later calls reuse the cached value.
		if (this.getBfpActivityContext().get("departLevel") == null) {
			String company = (String) this.getBfpActivityContext().get("companyOid");
			// Unlike the depth in getTableTitle, this is the absolute depth of the deepest unit of
			// type 2 under the company, with nothing subtracted for the company's own level.
			String sql = " select convert(int,isnull(MAX(len(org.fstruid))/4,0)) num from  TORGUNIT org  " +
					" where org.fstruid like (select FSTRUID+'%' from TORGUNIT where foid='"+ escapeSql(company) + "') and ftype=2";//级别
			List departs = null;
			try {
				departs = (List)InvokeCtrlService("findBySQL", sql, String.class);
			} catch (BfpException e) {
				// A failure here is only logged. departLevel stays 0 and is not cached, so the
				// next call queries again.
				e.printStackTrace();
			}
			if (departs != null) {
				List list =(List)departs.get(0);
				departLevel = (Integer) list.get(0);
				this.getBfpActivityContext().put("departLevel", departLevel);
			}
		} else {
			departLevel = (Integer) this.getBfpActivityContext().get("departLevel");
		}
		// The depth is returned to the client as "returnValue", whether it was cached or freshly
		// queried.
		this.addInitData("returnValue", departLevel);

	}

	/**
	 * Fixed at 1000 rows per page for this report.
	 */
	public int getPageSize() {
		return 1000;
	}
	
	/**
	 * For the department prompt, limits the choices to the selected company through a custom where
	 * fragment; every other component uses the base behaviour. The client always receives "true".
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		String component = this.getParameter("component");
		// When no company parameter is given, no filter is set and the department prompt is left
		// unrestricted.
		if ("department".equals(component)) {
			String company = this.getParameter("company");
			if (!StringUtils.isEmpty(company)) {
				this.getBfpActivityContext().put("promptParamCustomWhere", "and DepartmentVO.company.oid ='" + escapeSql(company) + "'");
			}
		} else {
			super.setQeruySchemeParam();
		}
		this.addInitData("returnValue", "true");
	}
	
	/**
	 * Turns off row multi-selection in the grid settings produced by the base class.
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		setting.put("multiselect", false);
		return setting;
	}
	
	/**
	 * Switches the report's current company to the CompanyVO in the initial data whose oid matches
	 * the request parameter. "returnValue" is set only when a match is found.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void changeCompany() throws BfpException{
		this.setUiEvent(true);
		String companyoid = this.getParameter("company");
		if (!StringUtils.isEmpty(companyoid)) {
			Map initialdata = (Map) this.getBfpActivityContext().get("initialData");
			if (initialdata != null) {
				List list = (List) initialdata.get("company");
				// 转义后放入OGNL字符串字面量
				String escapedOid = companyoid.replace("\\", "\\\\").replace("'", "\\'");
				// Backslashes are escaped before quotes; in the other order, the backslash added
				// in front of each quote would itself be doubled and the quote would end the
				// literal.
				CompanyVO company = (CompanyVO) CollectionUtils.fetchFirst(list, "oid.equals('" + escapedOid + "')");
				if (company != null) {
					this.setCompany(company);
					this.addInitData("returnValue", true);
				}
			}
		}
	}
	
	/**
	 * Fills and exports the report. It first rebuilds the titles, which refreshes "departLevel",
	 * then gathers the rows and converts each one into a map keyed by column.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void exportToExcel() throws BfpException {
		List<ReportQueryTitle> tableTitles = this.getTableTitle();
		this.getUIHelper().loadReportSetting(getMActivityCode(), tableTitles);
		// "exportCurrentPage" is a comma-separated list of activity codes. For activities on this
		// list, the export uses only the rows already on screen unless "all" is requested.
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if (!StringUtils.isEmpty(settings)) {
			isCurrentPage = Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());
		}
		boolean all = "all".equals(this.getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(this.getParameter("exportPage"));
		List datas = null;
		// The rows are re-queried unless this activity is listed and the request does not ask for
		// all pages. If both "all" and "currentPage" were requested, the cached rows are used.
		if (!isCurrentPage || all && !currentPage) {
			// 不是导出页面内容或者所有页内容
			Page page = this.getPager();
			// The current paging is saved first, because one query that covers every row needs
			// page 0 with an unbounded page size.
			int cp = page.getCurrentPage();
			int ps = page.getPageSize();
			try {
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();
			} finally {
				// Restores the user's paging even if the query fails, so the on-screen grid keeps
				// its page.
				page.setCurrentPage(cp);
				page.setPageSize(ps);
				page.autoCalculate();
			}
			// queryData leaves its rows in the context under "queryList"; both branches read them
			// from there.
			datas = (List) this.getBfpActivityContext().get("queryList");
		} else {
			datas = (List) this.getBfpActivityContext().get("queryList");
		}
		try {
			String sheetName = this.getMActivityCode();
			List exportData = new ArrayList();
			String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb").getConfigProperty("bfp.transferFileHome");
			String realPath = ServletActionContext.getServletContext().getRealPath("/");
			// The file name includes the activity code and the login number, so each user
			// overwrites only their own export file.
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
						// The map key is the title's property path, or its name when no path is
						// set.
						String propertyPath = tt.getPropertyPth();
						propertyPath = StringUtils.isEmpty(propertyPath) ? tt.getName() : propertyPath;
						String expression = tt.getExpression();
						try {
							// An expression takes priority over a property path, so the department
							// columns export the placeholder text rather than null.
							if (!StringUtils.isEmpty(expression)) {
								value = Ognl.getValue(expression, o);
							} else {
								value = Ognl.getValue(propertyPath, o);
							}

						} catch (Exception e) {
							// Any evaluation error blanks that cell instead of failing the whole
							// export.
							value = "";
						}
						data.put(propertyPath, value);
					}
					exportData.add(data);
				}
			}
			// Writes a single sheet named after the activity, with no include or except filtering.
			this.exportToExcelAll(new String[] { this.getMActivity().getName() }, new List[] { tableTitles }, new List[] { exportData }, excelFile, null, null);
			this.addInitData("exportFilePath", excelFile.getName());
		} catch (IOException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		}
	}
	
	/**
	 * Writes one sheet per entry in names, paired by index with its titles and rows. Rows 3 and 4
	 * hold the merged display headers, row 5 holds the field names (collapsed), and data starts at
	 * row 6. The workbook is written once and then closed in the finally block.
	 */
	@SuppressWarnings({ "unchecked" })
	public void exportToExcelAll(String[] names, List[] tts, List[] datas, java.io.File file, String[] include, String[] except) throws BfpException {
		if (names != null && names.length > 0) {
			WritableWorkbook wb = null;
			try {
				for (int n = 0; n < names.length; n++) {
					String name = names[n];
					// Missing or short arrays give null for that index, and sheets without titles
					// are skipped.
					List tableTitles = tts != null && tts.length > n ? tts[n] : null;
					List data = datas != null && datas.length > n ? datas[n] : null;
					if (tableTitles == null || tableTitles.size() <= 0)
						continue;
					// 初始化字体
					WritableFont headerFont = new WritableFont(WritableFont.ARIAL, 12, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
					WritableCellFormat headerFormat = new WritableCellFormat(headerFont);
					headerFormat.setAlignment(Alignment.CENTRE);

					WritableFont titleFont = new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
					WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
					titleFormat.setAlignment(Alignment.CENTRE);
					titleFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
					titleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

					WritableCellFormat titleFormat1 = new WritableCellFormat(titleFont);
					titleFormat1.setAlignment(Alignment.CENTRE);
					titleFormat1.setBackground(Colour.SKY_BLUE);
					titleFormat1.setVerticalAlignment(VerticalAlignment.CENTRE);
					titleFormat1.setBorder(Border.ALL, BorderLineStyle.THIN);

					WritableFont detFont = new WritableFont(WritableFont.ARIAL, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
					WritableCellFormat detFormat = new WritableCellFormat(detFont);
					detFormat.setAlignment(Alignment.CENTRE);
					detFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
					// 浮点数
					NumberFormat nf = new NumberFormat("0.00");
					WritableCellFormat doubleFormat = new WritableCellFormat(detFont, nf);
					doubleFormat.setAlignment(Alignment.CENTRE);
					doubleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
					// 整数
					NumberFormat nfi = new NumberFormat("0");
					WritableCellFormat intFormat = new WritableCellFormat(detFont, nfi);
					intFormat.setAlignment(Alignment.CENTRE);
					intFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
					// 日期
					DateFormat df = new DateFormat("yyyy-MM-dd");
					WritableCellFormat dateFormat = new WritableCellFormat(detFont, df);
					dateFormat.setAlignment(Alignment.CENTRE);
					dateFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
					//日期+时间
					DateFormat dtf = new DateFormat("yyyy-MM-dd hh:mm:ss");
					WritableCellFormat datetimeFormat = new WritableCellFormat(detFont, dtf);
					datetimeFormat.setAlignment(Alignment.CENTRE);
					datetimeFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
					//普通文本
					WritableFont NormalFont = new WritableFont(WritableFont.ARIAL, 10);
					WritableCellFormat normalFormat = new WritableCellFormat(NormalFont);
					normalFormat.setAlignment(Alignment.CENTRE);
					normalFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
					
					// The workbook is created only for the first sheet that has titles, so the
					// file is not created or overwritten when no sheet has titles.
					if (wb == null) {
						wb = Workbook.createWorkbook(file);
					}
					WritableSheet ws = wb.createSheet(name, n);
					// 排除或者包含的定义
					List<TableTitle> includelist = null;
					// With an include list, columns follow that list's order, and names with no
					// matching title are ignored.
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
						// 不加载隐含列
						includelist = new ArrayList<TableTitle>();
						Iterator<TableTitle> it1 = tableTitles.iterator();
						while (it1.hasNext()) {
							TableTitle tt = it1.next();
							// Without an include list, titles of width 2 or less are treated as
							// hidden and left out.
							if (tt.getWidth() <= 2) {
								continue;
							} else {
								includelist.add(tt);
							}
						}
					}
					// Names in except are removed from the chosen columns, whether they came from
					// include or from the width filter.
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
					// Moves the chosen titles to the front, so every column that was not chosen
					// sits at or after exceptPos.
					if (includelist.size() < tableTitles.size()) {
						tableTitles.removeAll(includelist);
						tableTitles.addAll(0, includelist);
					}
					int exceptPos = includelist.size();
					
					
					// 添加数据栏---GroupNumber2 横向合并	GroupText2左到列
					int departLevel = (Integer) this.getBfpActivityContext().get("departLevel");
					// The unboxing needs "departLevel" in the context; exportToExcel ensures this
					// by calling getTableTitle first.
					String[] mergeTitles = new String[]{};
					mergeTitles = new String[]{"部门"};
					for (int i = 0; i < mergeTitles.length; i++) {
						String title = mergeTitles[i];
						if ("部门".equals(title)) {
							// The department group header spans columns 2 to 1 + departLevel. For
							// example, a depth of 3 merges columns 2 to 4, which are depart_1 to
							// depart_3 when the hidden oid sits at column 0 and company at column
							// 1.
							int ds = 1 + departLevel;
							ws.mergeCells(2, 3, ds, 3);
							Label label=new Label(2, 3, title, titleFormat1);
							ws.addCell(label);
						}
						
					}
					// tits holds only visible titles, so its index i maps to sheet column i + 1 as
					// long as exactly one hidden column precedes them.
					List tits=new ArrayList();
					for (int i = 0; i < tableTitles.size(); i++) {
						TableTitle tt = (TableTitle) tableTitles.get(i);
						if(tt.isHidden() || tt.getWidth()==0){
							//跳过隐藏的
							continue;
						}
						tits.add(tt);
					}
					for (int i = 0; i < tits.size(); i++) {
						TableTitle tt = (TableTitle) tits.get(i);
						// Department columns keep their single-row cell under the group header;
						// every other visible title spans rows 3 and 4.
						if(tt.getName().indexOf("depart")!=-1){
							continue;
						}
						ws.mergeCells(i+1, 3, i+1, 4);
						Label label=new Label(i+1, 3,tt.getDisplay(), titleFormat1);
						ws.addCell(label);
					}
					// Inserts an empty row at index 6, which is where the data rows begin.
					ws.insertRow(6);
					int col = 0;
					// 表头---显示名
					TableTitle tt = null;
					for (int i = 0; i < tableTitles.size(); i++) {
						tt = (TableTitle) tableTitles.get(i);
						String label = tt.getDisplay();
						if (label != null) {
							label = label.toLowerCase().replaceAll("<br>", "");
						}
						ws.addCell(new Label(col, 4, label, titleFormat1));
						// Hidden or zero-width titles get width 0. Others get 14 plus a tenth of
						// their grid width; for example, a grid width of 150 gives 29.
						int width = tt.isHidden() || tt.getWidth()==0?0:14 + tt.getWidth() / 10;
						ws.setColumnView(col, width);
						col++;
					}
					col = 0;
					// 添加表头-字段名
					for (int i = 0; i < tableTitles.size(); i++) {
						tt = (TableTitle) tableTitles.get(i);
						ws.addCell(new Label(col, 5, tt.getName(), titleFormat));
						int width = tt.isHidden() || tt.getWidth()==0?0:14 + tt.getWidth() / 10;
						ws.setColumnView(col, width);
						col++;
					}
					// Collapses row 5, which holds the field names, and row 1.
					ws.setRowView(5, true);
					ws.setRowView(1, true);
					// 添加内容
					jxl.write.WritableImage writableImage=null;
					Label xlslabel = null;
					// Starts at 5 because the row counter is incremented before each record, so
					// the first record lands in row 6.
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
								// Timestamp is tested before Date because it is a subclass of Date
								// and needs the date-time format. Both kinds are shifted forward
								// by eight hours.
								if(cellData instanceof java.sql.Timestamp ){//时间带日期
									java.sql.Timestamp datetime = new java.sql.Timestamp(((java.sql.Timestamp)cellData).getTime()+(8*60*60*1000)); 
									DateTime dateTime = new DateTime(col, row, datetime, datetimeFormat);
									ws.addCell(dateTime);
								}else if (cellData instanceof java.util.Date) {//时间
									// 时区差+8小时
									java.util.Date date = new java.util.Date(((java.util.Date)cellData).getTime()+(8*60*60*1000)); 
									DateTime dateTime = new DateTime(col, row, date, dateFormat);
									ws.addCell(dateTime);
								} else if (cellData instanceof Integer) {//整形
									// Integers use the "0" format; Double and BigDecimal values
									// use "0.00".
									jxl.write.Number number = new jxl.write.Number(col, row, ((Number) cellData).doubleValue(), intFormat);
									ws.addCell(number);
								} else if (cellData instanceof Double) {//浮点型（金额）
									jxl.write.Number number = new jxl.write.Number(col, row, ((Number) cellData).doubleValue(), doubleFormat);
									ws.addCell(number);
								}else if(cellData instanceof BigDecimal){//浮点型并且High Precision
									jxl.write.Number number = new jxl.write.Number(col, row, ((Number) cellData).doubleValue(), doubleFormat);
									ws.addCell(number);
								} else if (cellData instanceof byte[]) {//图片
									writableImage = new jxl.write.WritableImage(col,row,2.0,3.0,(byte[])cellData);
									ws.addImage(writableImage);
								} else if (cellData instanceof java.io.File) {//文件
									writableImage = new jxl.write.WritableImage(col,row,2.0,3.0,(java.io.File)cellData);
									ws.addImage(writableImage);
								} else if (cellData instanceof java.util.Collection) {//集合
									// An empty collection leaves the cell unwritten rather than
									// writing an empty label.
									if(((java.util.Collection) cellData).size()>0){
										String txt = org.evlaren.common.util.CollectionUtils.toString((java.util.Collection<?>)cellData,"#this");
										xlslabel = new Label(col, row, txt, normalFormat);
										ws.addCell(xlslabel);
									}
								} else {
									String txt = cellData.toString();
									xlslabel = new Label(col, row, txt, normalFormat);
									ws.addCell(xlslabel);
								}
							} else {
								// Null values still get a bordered empty label, so the grid lines
								// stay continuous.
								xlslabel = new Label(col, row, "", normalFormat);
								ws.addCell(xlslabel);
							}
							col++;
						}

					}
					//开始行、结束行、开始列、结束列
					org.evlaren.transfer.util.TransferDataUtils _singleton = null;
					// Merging starts from row 5, and column i + 1 follows the same visible-title
					// mapping as the headers.
					int startRow = 5;
					TableTitle tt1=null;
					for (int i = 0; i < tits.size(); i++) {
						tt1 = (TableTitle) tits.get(i);
						//部门合并
						if("depart_1".equals(tt1.getName())){
							// The company column and the first department level are merged on
							// their own column names.
							_singleton = org.evlaren.transfer.util.TransferDataUtils._singleton();
							_singleton.rowsMerger(data,titleFormat,ws,tt1.getName(),startRow,i+1,false);
						}else if(tt1.getName().indexOf("depart")!=-1){
							_singleton = org.evlaren.transfer.util.TransferDataUtils._singleton();
							// Deeper department levels pass depart_1 together with their own name,
							// with the flag set to true.
							String columns = "depart_1,"+tt1.getName();
							_singleton.rowsMerger(data,titleFormat,ws,columns,startRow,i+1,true);
						}else if ("company".equals(tt1.getName())) {
							TransferDataUtils._singleton().rowsMerger(data,titleFormat,ws,tt1.getName(),startRow,i+1,false);
						}
					}
					// Hides every column after the chosen ones by setting its width to 0.
					if (exceptPos > 0) {
						// 将除number以后的隐藏掉
						for (int i = exceptPos; i < tableTitles.size(); i++) {
							ws.setColumnView(i, 0);
						}
					}
				}
				// The workbook is written once, after all sheets are built.
				wb.write();
			} catch (WriteException e) {
				e.printStackTrace();
				throw new BfpException(e.getMessage(), e);
			} catch (IOException e) {
				e.printStackTrace();
				throw new BfpException(e.getMessage(), e);
			} finally {
				// The workbook is closed in every case; a failure while closing becomes a
				// BfpException.
				if (wb != null) {
					try {
						wb.close();
					} catch (Exception e) {
						throw new BfpException(e.getMessage(), e);
					}
				} else {
					// When no sheet had titles, the workbook was never created and this exception
					// is thrown from the finally block.
					throw new IllegalArgumentException("the parameter is invalid!");
				}
			}
		}
	}

}
