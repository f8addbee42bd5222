/*
 * Builds a monthly attendance analysis report on top of ReportJqMain and exports it to an .xls
 * file. It has two grids. The first is a per-department grid with headcount, expected and actual
 * attendance, leave staff and days for five leave types, total leave and an attendance rate. The
 * second is a per-staff grid with attendance status and remarks. Both grids get their rows from
 * controller services, and the number of department columns comes from an SQL depth query. State
 * moves between calls through the activity context under keys such as departLevel, companyOid,
 * queryDataList_*, exceptionStaffList, queryList and conds. The export therefore only holds staff
 * rows after the staff grid has loaded its data.
 */
package org.evlaren.hrsystem.timemanage.main;

import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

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
import org.evlaren.metadata.core.MAction;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.web.utils.Page;

/**
 * 月考勤统计分析
 */
public class MonthSignInAnalysisMain extends ReportJqMain
{

	@Override
	public void execAction(MAction action) throws BfpException
	{
		super.execAction(action);
	}

	@Override
	public void initial() throws BfpException
	{
		super.initial();
		
		// Builds the per-staff column list once at startup and passes it to the page as
		// exceptionTitleList. Building it may run the department-depth query and cache
		// departLevel.
		List titleList = getExceptionTitleList();
		addInitData("exceptionTitleList", titleList);
	}

	/**
	 * Defines three query fields in the order company, year, month. Company is a single-pick combo
	 * backed by the CompanyPrompt schema; it stores oid, shows name and defaults to the current
	 * company. Year defaults to the current calendar year. Month has no default.
	 */
	public List<ReportCondition> getConditionList()
	{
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
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("年度");
		condition.setDataType((short) 2);
		condition.setDefalutValue(Calendar.getInstance().get(Calendar.YEAR));
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("month");
		condition.setLabel("月份");
		condition.setDataType((short) 6);
		// The MM pattern makes the month value a two-digit string, so the filter in
		// findDepartmentMaxLevel compares fmonth against that form.
		condition.setFormat("MM");
		conditionList.add(condition);
		return conditionList;
	}

	/**
	 * Column layout for the department grid. With departLevel 2 the columns are: oid 0, company 1,
	 * depart_1 2, depart_2 3, employeeCount 4, signInDays 5, realAttend 6, then two columns per
	 * leave type from 7 to 16, then totalHoliday 17 and averageSignInRate 18. exportToExcelAll
	 * depends on this order when it places group headers.
	 */
	public List<ReportQueryTitle> getTableTitle()
	{
		// departLevel is cached in the activity context. A cached 0 counts as unknown, so a
		// company whose query yields 0 runs the depth query again on every call.
		Integer departLevel = (Integer) getBfpActivityContext().get("departLevel");
		if (departLevel == null || departLevel.intValue() == 0)
		{
			departLevel = findDepartmentMaxLevel();
			getBfpActivityContext().put("departLevel", departLevel);
		}

		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt = new ReportQueryTitle();
        // The hidden oid column stays first so that it takes sheet column 0 in the export, and
        // every visible column shifts one to the right.
        tt.setDisplay("primary_oid");
        tt.setName("oid");
        tt.setHidden(true);
        list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("公司");
		tt.setName("company");
		tt.setWidth(150);
		list.add(tt);

		// Adds one column per department depth. On the first column, setGroupNumber2(departLevel)
		// spans a shared "部门" group header across all depth columns.
		for (int i = 1; i <= departLevel.intValue(); i++)
		{
			tt = new ReportQueryTitle();
			tt.setDisplay(i + "级部门");
			tt.setName("depart_" + i);
			// The Java literal "'\\\\'" becomes the OGNL literal '\\', which evaluates to one
			// backslash. A row whose department does not reach this depth therefore shows a
			// backslash instead of blank.
			tt.setExpression("null==depart_" + i + " ? '\\\\' : depart_" + i);
			if (i == 1)
			{
				tt.setGroupNumber2(departLevel);
				tt.setGroupText2("部门");
				tt.setWidth(220);
			}
			tt.setWidth(110);
			list.add(tt);
		}

		tt = new ReportQueryTitle();
		tt.setDisplay("在职人数");
		tt.setName("employeeCount");
		tt.setWidth(60);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("应出勤<BR>A");
		tt.setName("signInDays");
		tt.setWidth(60);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("实际出勤<BR>B");
		tt.setName("realAttend");
		tt.setWidth(60);
		list.add(tt);

		// types and headerTitles are parallel arrays matched by index, so type 3 gets totalStaff_3
		// and totalDays_3 under the 病假 header. Both arrays must keep the same length and order.
		short[] types =
		{ 3, 2, 1, 4, 5 };
		String[] headerTitles =
		{ "病假", "事假", "年假", "婚丧产假", "其他假类" };
		for (int i = 0; i < types.length; i++)
		{
			short type = types[i];

			tt = new ReportQueryTitle();
			tt.setDisplay("人数");
			tt.setName("totalStaff_" + type);
			tt.setWidth(60);
			// A group of 2 joins each leave type's staff-count and day-count columns under one
			// header.
			tt.setGroupNumber2(2);
			tt.setGroupText2(headerTitles[i]);
			list.add(tt);

			tt = new ReportQueryTitle();
			tt.setDisplay("天数");
			tt.setName("totalDays_" + type);
			tt.setWidth(60);
			list.add(tt);
		}

		tt = new ReportQueryTitle();
		tt.setDisplay("合计请假天数");
		tt.setName("totalHoliday");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		// Only the header carries the formula C = B ÷ A; the value is read from the row data
		// returned by the service.
		tt.setDisplay("平均出勤率<BR>C = B ÷ A");
		tt.setName("averageSignInRate");
		tt.setWidth(100);
		list.add(tt);

		return list;
	}

	/**
	 * Same caching rule and leading oid, company and depth columns as getTableTitle, followed by
	 * employeeName, signInDays, realAttend, signInStatus and signInRemark. With departLevel 2
	 * those five sit at indexes 4 to 8.
	 */
	public List getExceptionTitleList()
	{
		Integer departLevel = (Integer) getBfpActivityContext().get("departLevel");
		if (departLevel == null || departLevel.intValue() == 0)
		{
			departLevel = findDepartmentMaxLevel();
			getBfpActivityContext().put("departLevel", departLevel);
		}
		List titleList = new ArrayList();

		ReportQueryTitle tt = new ReportQueryTitle();

		tt = new ReportQueryTitle();
		tt.setDisplay("primary_Oid");
		tt.setName("oid");
		tt.setHidden(true);
		titleList.add(tt);

		tt = new ReportQueryTitle();
		tt = new ReportQueryTitle();
		tt.setDisplay("公司");
		tt.setName("company");
		tt.setWidth(150);
		titleList.add(tt);

		for (int i = 1; i <= departLevel.intValue(); i++)
		{
			tt = new ReportQueryTitle();
			tt.setDisplay(i + "级部门");
			tt.setName("depart_" + i);
			tt.setExpression("null==depart_" + i + " ? '\\\\' : depart_" + i);
			if (i == 1)
			{
				tt.setGroupNumber2(departLevel);
				tt.setGroupText2("部门");
				tt.setWidth(220);
			}
			tt.setWidth(110);
			titleList.add(tt);
		}

		tt = new ReportQueryTitle();
		tt.setDisplay("姓名");
		tt.setName("employeeName");
		tt.setWidth(80);
		titleList.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("应出勤");
		tt.setName("signInDays");
		tt.setWidth(60);
		titleList.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("实际出勤");
		tt.setName("realAttend");
		tt.setWidth(60);
		titleList.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("考勤状态");
		tt.setName("signInStatus");
		tt.setWidth(120);
		titleList.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("考勤说明");
		tt.setName("signInRemark");
		tt.setWidth(300);
		titleList.add(tt);
		return titleList;
	}

	@Override
	public void search() throws BfpException
	{
		super.search();
	}

	/**
	 * 转义SQL字符串常量中的单引号
	 */
	private static String escapeSql(String value)
	{
		// Doubles each single quote so the value stays inside a quoted SQL literal. For example
		// O'Neil becomes O''Neil. A null input returns null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Finds how many department levels below the selected company appear in completed report lines
	 * for the chosen year and month. The value sets how many depart_N columns both grids get.
	 */
	private int findDepartmentMaxLevel()
	{
		// Conditions are read from queryDataList_<property>. With no property parameter the key is
		// just queryDataList_.
		String property = getParameter("property") == null ? "" : getParameter("property");
		@SuppressWarnings("unchecked")
		List<ReportQueryData> conditions = (List) getBfpActivityContext().get("queryDataList_" + property);
		String company = null;
		String year = null;
		String month = null;
		if (conditions != null)
		{
			for (Iterator<ReportQueryData> it = conditions.iterator(); it.hasNext();)
			{
				ReportQueryData qd = it.next();
				// Blank values are skipped, so an empty company or year falls through to the
				// defaults below.
				if (qd.getQueryValue() != null && !"".equals(qd.getQueryValue()))
				{
					if ("company".equals(qd.getProperty()))
					{
						company = (String) qd.getQueryValue();
					} else if ("year".equals(qd.getProperty()))
					{
						year = (String) qd.getQueryValue();
					} else if ("month".equals(qd.getProperty()))
					{
						month = (String) qd.getQueryValue();
					}
				}
			}
		}
		String where = "";
		
		// Without a company condition the user's own company is used, both in the filter and in
		// the depth subtraction below. Without a year the current year is used. Without a month
		// there is no month filter, so every month of the year counts.
		if (StringUtils.isNotEmpty(company))
		{
			where += " and parent.fcompanyOid = '" + escapeSql(company) + "' ";
            } else
            {
                where += " and parent.fcompanyOid = '" + getUser().getCompany().getOid() + "' ";
                company = getUser().getCompany().getOid();
            }
		if (StringUtils.isNotEmpty(year))
		{
			where += " and parent.fyear = '" + escapeSql(year) + "' ";
		} else
		{
			Calendar c = Calendar.getInstance();
			where += " and parent.fyear = '" + c.get(Calendar.YEAR) + "' ";
		}
		if (StringUtils.isNotEmpty(month))
		{
			where += " and parent.fmonth = '" + escapeSql(month) + "'";
		}
		// The query counts every four characters of fstruid as one level and subtracts the
		// company's own level. For example, a deepest department fstruid of 12 characters gives 3,
		// and a company fstruid of 4 characters gives 1, so the result is 2. isnull maps an empty
		// match to 0.
		String sql = "select convert(int,isnull(MAX(len(org.fstruid))/4-(select LEN(fstruid)/4 from TORGUNIT where FOID='"
			+ escapeSql(company)
			+ "'),0)) num "
			+ "from TEMPLOYEESIGNINREPORTLINE line "
			+ "left join TEMPLOYEESIGNINREPORT parent on parent.fOid = line.fparent "
			+ "left join TORGUNIT org on org.FOID = line.FDEPARTMENT " + "where parent.fstatus = 3 " + where;
		List departs = null;
		try
		{
			// findBySQL returns a list of rows, each row a list of cells, so the depth is the
			// first cell of the first row. The checked exception is rethrown unchecked because the
			// title builders that call this method do not declare BfpException.
			departs = (List) InvokeCtrlService("findBySQL", sql, String.class);
		} catch (BfpException e)
		{
			e.printStackTrace();
			throw new RuntimeException(e.getMessage(), e);
		}
		int departLevel = 0;
		// When the service returns null, the depth stays 0, which the callers treat as unknown.
		if (departs != null)
		{
			List depart = (List) departs.get(0);
			departLevel = (Integer) depart.get(0);
		}
		return departLevel;
	}

	@SuppressWarnings(value = "unchecked")
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException
	{
		// The query conditions become a property-to-value map that is passed straight to the
		// service.
		Map<String, String> conds = toParameterMap(queryDataList);
		if (conds != null && !conds.isEmpty())
		{
			// Looks up the company's display name by oid. The first cell of the first row becomes
			// companyName, and the name stays absent when no unit matches.
			List orgList = findBySQL("select FNAME name from TORGUNIT where FOID = '" + escapeSql(conds.get("company")) + "'");
			if (orgList != null && !orgList.isEmpty())
			{
				if (orgList.get(0) != null)
				{
					conds.put("companyName", (String) ((List) orgList.get(0)).get(0));
				}
			}
		} else
		{
			// With no conditions at all, the query defaults to the user's company and the current
			// year and month. Calendar.MONTH is zero-based, so March gives 2 + 1 = 3, stored
			// without a leading zero.
			conds.put("company", getUser().getCompany().getOid());
			conds.put("companyName", getUser().getCompany().getName());
			Calendar calendar = Calendar.getInstance();
			conds.put("year", String.valueOf(calendar.get(Calendar.YEAR)));
			conds.put("month", String.valueOf(calendar.get(Calendar.MONTH) + 1));
		}
		Page page = getPager();
		String company = conds.get("company");
		// findDepartmentLevel reads companyOid later to anchor its depth query.
		getBfpActivityContext().put("companyOid", company);
		if (company == null)
			company = getUser().getCompany().getOid();
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(conds, Map.class));
		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
		// Arguments go in the order conditions, page size, current page. The result map carries
		// totalNumber for paging and rows for the grid.
		Map rs = (Map) InvokeCtrlService("findMonthSignInAnalysisByDepartment", paramList);
		int totalNumber = 0;
		if (rs != null && rs.get("totalNumber") != null)
			totalNumber = ((Integer) rs.get("totalNumber")).intValue();
		// The total has to be set before autoCalculate so that the page count reflects the
		// service's count. A missing total leaves 0.
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list = rs == null ? null : (List) rs.get("rows");
		return list;

	}

	/**
	 * 查询部门级数
	 */
	public void findDepartmentLevel()
	{
		// Answers a UI request for the department depth. A cached departLevel is returned as it
		// is; otherwise the value is computed, cached and returned through returnValue.
		setUiEvent(true);
		int departLevel = 0;
		if (getBfpActivityContext().get("departLevel") == null)
		{
			String company = (String) getBfpActivityContext().get("companyOid");
			// Unlike findDepartmentMaxLevel, this counts absolute depth over all org units of
			// ftype 2 whose fstruid starts with the company's fstruid; a longest fstruid of 12
			// characters gives 3. Both methods write the same departLevel key, so whichever runs
			// first sets the value later callers see.
			String sql = " select convert(int,isnull(MAX(len(org.fstruid))/4,0)) num from  TORGUNIT org  "
				+ " where org.fstruid like (select FSTRUID+'%' from TORGUNIT where foid='" + escapeSql(company) + "') and ftype=2";
			List departs = null;
			try
			{
				departs = (List) InvokeCtrlService("findBySQL", sql, String.class);
			} catch (BfpException e)
			{
				// On failure departs stays null, so 0 is returned and nothing is cached.
				e.printStackTrace();
			}
			if (departs != null)
			{
				List depart = (List) departs.get(0);
				departLevel = (Integer) depart.get(0);
				getBfpActivityContext().put("departLevel", departLevel);
			}
		} else
		{
			departLevel = (Integer) getBfpActivityContext().get("departLevel");
		}
		addInitData("returnValue", departLevel);
	}

	public int getPageSize()
	{
		// Sets 1000 rows per page for this report.
		return 1000;
	}

	@Override
	public void setQeruySchemeParam() throws BfpException
	{
		super.setQeruySchemeParam();
	}

	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException
	{

		// A property in the JSON params takes priority over the request parameter of the same
		// name.
		String property = getParameter("property") == null ? "" : getParameter("property");
		property = StringUtils.isEmpty(params.optString("property")) ? property : params.getString("property");
		if ("exceptionEmployeeList".equals(property))
		{
			// The stored title list is replaced each time by a freshly built one, so changes in
			// departLevel reach the staff grid.
			List titles = (List) getBfpActivityContext().get(params.getString("titleKey"));
			titles = getExceptionTitleList();
			getBfpActivityContext().put(params.getString("titleKey"), titles);
			params.put("rownumbers", false);
			params.put("footer", false);
			
		}
		// Row selection and column sorting are turned off for every grid on this page, not only
		// the staff grid.
		params.put("multiselect", false);
		params.put("sortable", false);
		
		return super.getJqGridModel(params);
	}

	@Override
	public void getJqGridData() throws BfpException
	{
		// Serves rows for the staff grid here; every other grid goes to the base class. The grid's
		// parameters must already sit under jqgridParams_<property>.
		String property = getParameter("property");
		JSONObject params = (JSONObject) getBfpActivityContext().get("jqgridParams_" + property);
		if ("exceptionEmployeeList".equals(property))
		{
			try
			{
				// The staff grid keeps its own Page under pageKey. On first use that Page is
				// created with the grid's pageSize, and later requests reuse it.
				Page page = (Page) getBfpActivityContext().get(params.getString("pageKey"));
				if (page == null)
				{
					page = new Page();
					if (params.get("pageSize") != null)
					{
						page.setPageSize(params.getInt("pageSize"));
					}
					getBfpActivityContext().put(params.getString("pageKey"), page);
				}
				String property_ = getParameter("property") == null ? "" : getParameter("property");
				@SuppressWarnings("unchecked")
				List<ReportQueryData> conditions = (List) getBfpActivityContext().get("queryDataList_" + property_);
				Map<String, String> conds = toParameterMap(conditions);
				List paramList = new ArrayList();
				paramList.add(new ServiceParam(conds, Map.class));
				paramList.add(new ServiceParam(page.getPageSize(), int.class));
				paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
				// Same argument order and result shape as the department service call in
				// queryDataList, but the service returns one row per staff member.
				Map result = (Map) InvokeCtrlService("findMonthSignInAnalysisByStaff", paramList);
				int totalNumber = 0;
				if (result != null && result.get("totalNumber") != null)
					totalNumber = ((Integer) result.get("totalNumber")).intValue();
				page.setTotalNumber(totalNumber);
				page.autoCalculate();
				
				Collection dataList = result == null ? null : (Collection) result.get("rows");
				// The rows are kept under exceptionStaffList for exportToExcel, which writes no
				// staff rows until this method has run.
				getBfpActivityContext().put("exceptionStaffList", dataList);
				JSONObject tb = getJqGridJsonData(params, dataList, page);
				HttpServletResponse rep = getResponse();
				// JSON serialisation escapes slashes as <\/. The regex <\\/ matches that sequence
				// and turns it back into </ so that HTML in the cells is written out as is.
				rep.setContentType("text/json;charset=gbk");
				rep.getWriter().println(tb.toString().replaceAll("<\\\\/", "</"));
			} catch (IOException e)
			{
				e.printStackTrace();
			}
			
		} else
		{
			super.getJqGridData();
		}

	}
	
	/**
	 * 改变公司事件
	 * 
	 * @throws BfpException
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public void changeCompany() throws BfpException
	{
		// Switches the report's company. Only an oid found among the CompanyVO entries already
		// loaded under initialData.company is accepted. An unknown or empty oid changes nothing
		// and sends no returnValue.
		this.setUiEvent(true);
		String companyoid = this.getParameter("company");
		if (!StringUtils.isEmpty(companyoid))
		{
			Map initialdata = (Map) this.getBfpActivityContext().get("initialData");
			if (initialdata != null)
			{
				List list = (List) initialdata.get("company");
				CompanyVO company = null;
				if (list != null)
				{
					for (Iterator it = list.iterator(); it.hasNext();)
					{
						Object o = it.next();
						if (o instanceof CompanyVO && companyoid.equals(((CompanyVO) o).getOid()))
						{
							company = (CompanyVO) o;
							break;
						}
					}
				}
				if (company != null)
				{
					this.setCompany(company);
					this.addInitData("returnValue", true);
				}
			}
		}
		
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void exportToExcel() throws BfpException
	{
		// Both title lists are rebuilt, which also caches departLevel for exportToExcelAll, and
		// each passes through loadReportSetting with this activity code before use.
		List<ReportQueryTitle> tableTitles = getTableTitle();
		List<ReportQueryTitle> staffTitles = getExceptionTitleList();
		getUIHelper().loadReportSetting(getMActivityCode(), tableTitles);
		getUIHelper().loadReportSetting(getMActivityCode(), staffTitles);
		
		// exportCurrentPage holds a comma-separated list of activity codes that may export only
		// the current page.
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if (!StringUtils.isEmpty(settings))
		{
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		List datas = null;
		// && binds tighter than ||, so the data is re-queried when this activity is not in the
		// list, or when exportPage is "all" and not "currentPage". For example, with the activity
		// listed and exportPage "currentPage", no re-query runs and the rows already loaded are
		// exported.
		if (!isCurrentPage || all && !currentPage)
		{
			Page page = getPager();
			// 查询所有数据
			int cp = page.getCurrentPage();
			int ps = page.getPageSize();
			try
			{
				// Page 0 with a size of Integer.MAX_VALUE fetches every row in one query. The
				// finally block puts back the original page and size so that the grid keeps paging
				// as before.
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();
			} finally
			{
				// 还原Page的状态
				page.setCurrentPage(cp);
				page.setPageSize(ps);
				page.autoCalculate();
			}
		}
        // queryList is read even when no re-query ran, so it holds whatever the last query left
        // there.
        datas = (List) getBfpActivityContext().get("queryList");
        List exceptionStaffList = (List) getBfpActivityContext().get("exceptionStaffList");
        
        try
        {
            String sheetName = getMActivityCode();
            
            List exportData = new ArrayList();
            List exportStaffData = new ArrayList();
            String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb").getConfigProperty(
                "bfp.transferFileHome");
            String realPath = ServletActionContext.getServletContext().getRealPath("/");
            // The file name depends on the activity code and the login number, so every export of
            // this activity by one user writes to that user's own file.
            File excelFile = new File(realPath + templateFilePath + File.separator + sheetName + "_" + getLoginNo() + "_data.xls");
            // A missing file is created first; createWorkbook in exportToExcelAll then writes over
            // its contents.
            if (!excelFile.exists())
            {
                excelFile.createNewFile();
            }
            
            // Each row becomes a map with one entry per title. The title's OGNL expression is used
            // when present, otherwise its property path, or its name when the path is empty. Any
            // evaluation error stores an empty string instead of stopping the export.
            if (datas != null && datas.size() > 0)
            {
                for (Iterator it = datas.iterator(); it.hasNext();)
                {
                    Object o = it.next();
                    Map data = new HashMap();
                    for (Iterator<ReportQueryTitle> it1 = tableTitles.iterator(); it1.hasNext();)
                    {
                        ReportQueryTitle tt = it1.next();
                        Object value = null;
                        String propertyPath = tt.getPropertyPth();
                        propertyPath = StringUtils.isEmpty(propertyPath) ? tt.getName() : propertyPath;
                        String expression = tt.getExpression();
                        
                        try
                        {
                            if (!StringUtils.isEmpty(expression))
                            {
                                value = Ognl.getValue(expression, o);
                            } else
                            {
                                value = Ognl.getValue(propertyPath, o);
                            }
                        } catch (Exception e)
                        {
                            value = "";
                        }
                        // Entries are keyed by property path, which equals the title name whenever
                        // no path is set.
                        data.put(propertyPath, value);
                    }
                    exportData.add(data);
                }
            }
            // Staff rows are converted by the same rules against the staff titles.
            if (exceptionStaffList != null && !exceptionStaffList.isEmpty())
            {
                for (Iterator it = exceptionStaffList.iterator(); it.hasNext();)
                {
                    Object o = it.next();
                    Map data = new HashMap();
                    for (Iterator<ReportQueryTitle> it1 = staffTitles.iterator(); it1.hasNext();)
                    {
                        ReportQueryTitle tt = it1.next();
                        Object value = null;
                        String propertyPath = tt.getPropertyPth();
                        propertyPath = StringUtils.isEmpty(propertyPath) ? tt.getName() : propertyPath;
                        String expression = tt.getExpression();
                        
                        try
                        {
                            if (!StringUtils.isEmpty(expression))
                            {
                                value = Ognl.getValue(expression, o);
                            } else
                            {
                                value = Ognl.getValue(propertyPath, o);
                            }
                        } catch (Exception e)
                        {
                            value = "";
                        }
                        data.put(propertyPath, value);
                    }
                    exportStaffData.add(data);
                }
            }
			// Index 0 of both arrays holds the department section and index 1 the staff section;
			// exportToExcelAll unpacks them in that order.
			exportToExcelAll(getMActivity().getName(), new List[]{tableTitles, staffTitles}, new List[]{exportData, exportStaffData}, excelFile);
            // Only the file name is returned to the page, not the full server path.
            addInitData("exportFilePath", excelFile.getName());
		} catch (IOException e)
		{
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		}
	}
	
	/**
	 * Writes both sections onto one sheet. Row 0 holds the report title. The department block
	 * starts at row 2 with data from row 6, and the staff block starts on the row after the last
	 * department row. Each section has a hidden row that repeats the column names.
	 */
	@SuppressWarnings("rawtypes")
	public void exportToExcelAll(String sheetName, List<ReportQueryTitle>[] tableTitles, List[] datas, File file) throws BfpException
    { 
        WritableWorkbook wb = null;
        try
        {
        	/* 标题样式 */
			WritableFont headerFont = new WritableFont(WritableFont.ARIAL, 13, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
			WritableCellFormat headerFormat = new WritableCellFormat(headerFont);
			headerFormat.setAlignment(jxl.format.Alignment.CENTRE);// 水平对齐
			headerFormat.setVerticalAlignment(jxl.format.VerticalAlignment.CENTRE);
			
			WritableFont mainTitleFont = new WritableFont(WritableFont.ARIAL, 11, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.RED);
			WritableCellFormat mainTitleFormat = new WritableCellFormat(mainTitleFont);
			mainTitleFormat.setAlignment(jxl.format.Alignment.CENTRE);// 水平对齐
			mainTitleFormat.setVerticalAlignment(jxl.format.VerticalAlignment.CENTRE);
			
			WritableFont titleFont = new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
			WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
			titleFormat.setAlignment(jxl.format.Alignment.CENTRE);// 水平对齐
			titleFormat.setVerticalAlignment(jxl.format.VerticalAlignment.CENTRE);
			titleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			
			WritableCellFormat titleFormat1 = new WritableCellFormat(titleFont);
			titleFormat1.setAlignment(jxl.format.Alignment.CENTRE);// 水平对齐
			titleFormat1.setBackground(jxl.format.Colour.SKY_BLUE);
			titleFormat1.setVerticalAlignment(jxl.format.VerticalAlignment.CENTRE);
			titleFormat1.setBorder(Border.ALL, BorderLineStyle.THIN);
			
			/* 正文样式 */
			WritableFont detFont = new WritableFont(WritableFont.ARIAL, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
			WritableCellFormat detFormat = new WritableCellFormat(detFont);
			detFormat.setAlignment(jxl.format.Alignment.CENTRE);// 水平对齐
			detFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			
			// Numbers are written as real numeric cells: "0.00" for Double and BigDecimal, "0" for
			// Integer.
			NumberFormat nf = new NumberFormat("0.00");
			WritableCellFormat doubleFormat = new WritableCellFormat(detFont, nf);
			doubleFormat.setAlignment(jxl.format.Alignment.CENTRE);
			doubleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			
			NumberFormat nfi = new NumberFormat("0");
			WritableCellFormat intFormat = new WritableCellFormat(detFont, nfi);
			intFormat.setAlignment(jxl.format.Alignment.CENTRE);
			intFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			
			DateFormat df = new DateFormat("yyyy-MM-dd");
			WritableCellFormat dateFormat = new WritableCellFormat(detFont, df);
			dateFormat.setAlignment(jxl.format.Alignment.CENTRE);
			dateFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			
			DateFormat dtf = new DateFormat("yyyy-MM-dd hh:mm:ss");
			WritableCellFormat datetimeFormat = new WritableCellFormat(detFont, dtf);
			datetimeFormat.setAlignment(jxl.format.Alignment.CENTRE);
			datetimeFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			
			WritableFont NormalFont = new WritableFont(WritableFont.ARIAL, 10);
			WritableCellFormat normalFormat = new WritableCellFormat(NormalFont);
			normalFormat.setAlignment(jxl.format.Alignment.CENTRE);
			normalFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
            
			List<ReportQueryTitle> departTitles = tableTitles[0];
			List departData = datas[0];
			List<ReportQueryTitle> staffTitles = tableTitles[1];
			List staffData = datas[1];
			
            wb = jxl.Workbook.createWorkbook(file);
            WritableSheet ws = wb.createSheet(sheetName, 0);
            int row = 0;
            int col = 0;
            int staffStaffRow = 0;
            // Unboxing needs departLevel already in the context; exportToExcel guarantees this by
            // building the title lists first.
            int departLevel = (Integer) getBfpActivityContext().get("departLevel");
            @SuppressWarnings("unchecked")
			Map<String, String> conds = (Map<String, String>)getBfpActivityContext().get("conds");
            String companyName = conds.get("companyName");
            String year = conds.get("year");
            String month = conds.get("month");
            // The report title spans columns 1 to 2 of row 0, for example "<company>2024年3月考勤统计分析"
            // built from the cached conditions.
            ws.mergeCells(1,0,2,0);
            ws.addCell(new Label(1,0,companyName + year + "年" + month +"月考勤统计分析", mainTitleFormat ));
            if (departTitles != null && !departTitles.isEmpty())
            {
//        		导出第一部分：公司/部门考勤分析
            	row = 2;
            	col = 1;
        		ws.setRowView(row, 660);// 高度
        		ws.addCell(new Label(col, row++ , "公司/部门考勤分析", headerFormat));
        		
        		
                // With departLevel 2 the 部门 group spans columns 2 to 3, and the leave groups take
                // column pairs 7-8, 9-10, 11-12, 13-14 and 15-16, in the same order as the types
                // array in getTableTitle.
                String[] mergeTitles = new String[]{"部门", "病假", "事假", "年假", "婚丧产假","其他假类"};
                // The leave-type groups begin after oid, company, the depart columns,
                // employeeCount, signInDays and realAttend.
                col = departLevel + 5;
                for (int i=0; i< mergeTitles.length; i++)
                {
                    String title = mergeTitles[i];
                    if ("部门".equals(title))
                    {
                        int ds = departLevel + 1;
                        ws.mergeCells(2,row,ds,row);
                        ws.addCell(new Label(2,row,title,titleFormat1));
                    } else
                    {
                        ws.mergeCells(col,row,col+1,row);
                        ws.addCell(new Label(col,row,title,titleFormat1));
                        col+=2;
                    }
                }
                row  ++;
                col = 0;
                for (int i = 0; i < departTitles.size(); i++)
                {
                    ReportQueryTitle title = departTitles.get(i);
                    String label = title.getDisplay();
                    if (label != null)
                    {
                        // Lowercasing lets "<BR>" match the "<br>" pattern, so "应出勤<BR>A" becomes
                        // "应出勤 a". setDisplay writes the changed label back onto the shared title
                        // object.
                        label = label.toLowerCase().replaceAll("<br>", " ");
                    }
                    title.setDisplay(label);
//                  设置单元格的标题
                    ws.addCell(new Label(col, row, label, titleFormat1));

                    // 设置列的宽度
                    int columnWidth = (title.isHidden() || title.getWidth() == 0) ? 0 : (14 + title.getWidth() / 10);
                    ws.setColumnView(col, columnWidth);
//                  设置列名称行
                    ws.addCell(new Label(col, row + 1, title.getName(), titleFormat));
                    col++;
                    // col has already moved on, so i is this title's column. Columns outside any
                    // group header get their label merged down over the group row and the label
                    // row.
                    if (title.getName().indexOf("depart") == -1 && !title.getName().startsWith("totalDays_") && !title.getName().startsWith("totalStaff_"))
                    {
                        ws.mergeCells(i, row-1, i, row);
                        ws.addCell(new Label(i, row -1 , title.getDisplay(), titleFormat1));
                    }
                }
                //隐藏行
                ws.setRowView(row + 1, true);
                ws.setRowView(1, true);
                row++;
                Label xlslabel = null;
                // Data starts at row 6 because the loop increments row before writing each line.
                row = 5;
                for (Iterator it = departData.iterator(); it.hasNext();)
                {
                    Map d = (Map) it.next();
                    col = 0;
                    row++;
                    for (int k = 0; k < departTitles.size(); k++)
                    {
                        ReportQueryTitle tt = departTitles.get(k);
                        Object cellData = d.get(tt.getName());

                        if (cellData == null)
                        {
                            xlslabel = new Label(col, row, "", normalFormat);
                            ws.addCell(xlslabel);
                        } else
                        {
                            if (cellData instanceof java.sql.Timestamp)
                            {
                                // 1000 * 60 * 60 * 8 = 28,800,000 ms, so each date and timestamp
                                // is written eight hours later than the stored value.
                                java.sql.Timestamp datetime = new java.sql.Timestamp(
                                    ((java.sql.Timestamp) cellData).getTime() + 1000 * 60 * 60 * 8);
                                DateTime dateTime = new DateTime(col, row, datetime, datetimeFormat);
                                ws.addCell(dateTime);
                            } else if (cellData instanceof java.util.Date)
                            {
                                java.util.Date date = new java.util.Date(
                                    ((java.util.Date) cellData).getTime() + 1000 * 60 * 60 * 8);
                                DateTime dateTime = new DateTime(col, row, date, dateFormat);
                                ws.addCell(dateTime);
                            } else if (cellData instanceof java.lang.Integer)
                            {
                                // Only Integer gets the integer format; a Long or other number
                                // type falls through to the text branch below.
                                jxl.write.Number number = new jxl.write.Number(col, row, ((java.lang.Number) cellData).doubleValue(),
                                    intFormat);
                                ws.addCell(number);
                            } else if (cellData instanceof java.lang.Double)
                            {
                                jxl.write.Number number = new jxl.write.Number(col, row, ((java.lang.Number) cellData).doubleValue(),
                                    doubleFormat);
                                ws.addCell(number);
                            } else if (cellData instanceof java.math.BigDecimal)
                            {
                                jxl.write.Number number = new jxl.write.Number(col, row, ((java.lang.Number) cellData).doubleValue(),
                                    doubleFormat);
                                ws.addCell(number);

                            } else if (cellData instanceof byte[])
                            {
                                // Byte arrays and files become images anchored at the cell and 2
                                // columns wide by 3 rows high.
                                WritableImage writableImage = new WritableImage(col, row, 2d, 3d, (byte[]) cellData);
                                ws.addImage(writableImage);
                            } else if (cellData instanceof java.io.File)
                            {
                                WritableImage writableImage = new WritableImage(col, row, 2d, 3d, (File) cellData);
                                ws.addImage(writableImage);
                            } else if (cellData instanceof Collection)
                            {
                                // An empty collection writes no cell at all; a non-empty one is
                                // joined into text by CollectionUtils.toString with "#this".
                                if (((Collection) cellData).size() > 0)
                                {
                                    String txt = CollectionUtils.toString((Collection) cellData, "#this");
                                    xlslabel = new Label(col, row, txt, normalFormat);
                                    ws.addCell(xlslabel);
                                }

                            } else
                            {
                            	String txt = cellData.toString();
                            	xlslabel = new Label(col, row, txt, normalFormat);
                            	ws.addCell(xlslabel);
                            }
                        }
                        col++;
                    }
                }
                // The staff block is placed after the last department data row, or after row 5
                // when there were no rows.
                staffStaffRow = row; 
                int startRow = 5;
                for (int i = 0; i < departTitles.size(); i++)
                {
                    ReportQueryTitle tt = departTitles.get(i);
                    if ("depart_1".equals(tt.getName()))
                    {
                        // Identical neighbouring cells are merged over rows from startRow. Deeper
                        // depart columns are keyed together with depart_1, so merges stay inside
                        // one top-level department. Each title takes one column, so i is its sheet
                        // column.
                        TransferDataUtils._singleton().rowsMerger(departData, titleFormat, ws, tt.getName(), startRow, i,
                            false);
                    } else if (tt.getName().indexOf("depart") != -1)
                    {
                        TransferDataUtils._singleton().rowsMerger(departData, titleFormat, ws,
                            "depart_1," + tt.getName(), startRow, i, true);
                    } else if ("company".equals(tt.getName()))
                    {
                        TransferDataUtils._singleton().rowsMerger(departData, titleFormat, ws, tt.getName(), startRow, i,
                            false);
                    }
                }
            }
            if (staffTitles != null && !staffTitles.isEmpty())
            {
//        		导出第二部分：考勤异常人员通报
                staffStaffRow ++;
                col = 0;
                ws.setRowView(staffStaffRow, 660);// 高度
                ws.addCell(new Label(col+1, staffStaffRow, "考勤异常人员通报", headerFormat));
                staffStaffRow++;
                String[] mergeTitles = new String[]{"部门"};
                for (int i=0; i< mergeTitles.length; i++)
                {
                    String title = mergeTitles[i];
                    if ("部门".equals(title))
                    {
                        int ds = departLevel + 1;
                        ws.mergeCells(2,staffStaffRow,ds,staffStaffRow);
                        ws.addCell(new Label(2,staffStaffRow,title,titleFormat1));
                    } 
                }
                staffStaffRow  ++;
                col = 0;
                for (int i = 0; i < staffTitles.size(); i++)
                {
                    ReportQueryTitle title = staffTitles.get(i);
                    String label = title.getDisplay();
                    if (label != null)
                    {
                        label = label.toLowerCase().replaceAll("<br>", " ");
                    }
                    title.setDisplay(label);
//                  设置单元格的标题
                    ws.addCell(new Label(col, staffStaffRow, label, titleFormat1));
//                  设置列名称行
                    ws.addCell(new Label(col, staffStaffRow + 1, title.getName(), titleFormat));
                    if (title.getName().indexOf("depart") == -1 && !title.getName().startsWith("totalDays_") && !title.getName().startsWith("totalStaff_"))
                    { 
                    	// signInStatus spans 2 columns and signInRemark 4, so every column after
                    	// them shifts. With departLevel 2, status takes 7-8 and remark 9-12.
                    	if (title.getName().equals("signInStatus"))
                    	{
                    		ws.mergeCells(col, staffStaffRow - 1, col + 1, staffStaffRow);
                    		ws.addCell(new Label(col, staffStaffRow - 1, title.getDisplay(), titleFormat1));
                    		col++;
                    	} else if (title.getName().equals("signInRemark"))
                    	{
                    		ws.mergeCells(col, staffStaffRow - 1, col + 3, staffStaffRow);
                    		ws.addCell(new Label(col, staffStaffRow - 1, title.getDisplay(), titleFormat1));
                    		col+=3;
                    	} else
                    	{
                    		ws.mergeCells(col, staffStaffRow - 1, col, staffStaffRow);
                    		ws.addCell(new Label(col, staffStaffRow - 1, title.getDisplay(), titleFormat1));
                    	}
                    }
                    col++;
                }
                //隐藏行
                staffStaffRow++;
                ws.setRowView(staffStaffRow, true);
                Label xlslabel = null;
                // startRow is the hidden name row, one row above the first staff data row.
                int startRow = staffStaffRow; 
                for (Iterator it = staffData.iterator(); it.hasNext();)
                {
                    Map d = (Map) it.next();
                    col = 0; 
                    staffStaffRow++;
                    for (int k = 0; k < staffTitles.size(); k++)
                    {
                        ReportQueryTitle tt = staffTitles.get(k);
                        Object cellData = d.get(tt.getName());

                        if (cellData == null)
                        {
                            xlslabel = new Label(col, staffStaffRow, "", normalFormat);
                            ws.addCell(xlslabel);
                            // An empty status or remark still advances col by its span, keeping
                            // later cells in their columns.
                            if (tt.getName().equals("signInStatus"))
                                col++;
                            else if (tt.getName().equals("signInRemark"))
                                col+=3;
                        } else
                        {
                            if (cellData instanceof java.sql.Timestamp)
                            {
                                java.sql.Timestamp datetime = new java.sql.Timestamp(
                                    ((java.sql.Timestamp) cellData).getTime() + 1000 * 60 * 60 * 8);
                                DateTime dateTime = new DateTime(col, staffStaffRow, datetime, datetimeFormat);
                                ws.addCell(dateTime);
                            } else if (cellData instanceof java.util.Date)
                            {
                                java.util.Date date = new java.util.Date(
                                    ((java.util.Date) cellData).getTime() + 1000 * 60 * 60 * 8);
                                DateTime dateTime = new DateTime(col, staffStaffRow, date, dateFormat);
                                ws.addCell(dateTime);
                            } else if (cellData instanceof java.lang.Integer)
                            {
                                jxl.write.Number number = new jxl.write.Number(col, staffStaffRow, ((java.lang.Number) cellData).doubleValue(),
                                    intFormat);
                                ws.addCell(number);
                            } else if (cellData instanceof java.lang.Double)
                            {
                                jxl.write.Number number = new jxl.write.Number(col, staffStaffRow, ((java.lang.Number) cellData).doubleValue(),
                                    doubleFormat);
                                ws.addCell(number);
                            } else if (cellData instanceof java.math.BigDecimal)
                            {
                                jxl.write.Number number = new jxl.write.Number(col, staffStaffRow, ((java.lang.Number) cellData).doubleValue(),
                                    doubleFormat);
                                ws.addCell(number);

                            } else if (cellData instanceof byte[])
                            {
                                WritableImage writableImage = new WritableImage(col, staffStaffRow, 2d, 3d, (byte[]) cellData);
                                ws.addImage(writableImage);
                            } else if (cellData instanceof java.io.File)
                            {
                                WritableImage writableImage = new WritableImage(col, staffStaffRow, 2d, 3d, (File) cellData);
                                ws.addImage(writableImage);
                            } else if (cellData instanceof Collection)
                            {
                                if (((Collection) cellData).size() > 0)
                                {
                                    String txt = CollectionUtils.toString((Collection) cellData, "#this");
                                    xlslabel = new Label(col, staffStaffRow, txt, normalFormat);
                                    ws.addCell(xlslabel);
                                }

                            } else
                            {
                                String txt = cellData.toString();
                                xlslabel = new Label(col, staffStaffRow, txt, normalFormat);
                                
                                // These spans are applied to text cells here; a null status or
                                // remark advances by the same span above.
                                if (tt.getName().equals("signInStatus"))
                                {
                                    ws.mergeCells(col, staffStaffRow, col + 1, staffStaffRow);
                                    col++;
                                } else if (tt.getName().equals("signInRemark"))
                                {
                                    ws.mergeCells(col, staffStaffRow, col + 3, staffStaffRow);
                                    col+=3;
                                }
                                ws.addCell(xlslabel);
                            }
                        }
                        col++;
                    }
                }
                
                // Every merged column (depth, company, employeeName, signInDays, realAttend) comes
                // before signInStatus, so index i still equals the sheet column. signInDays and
                // realAttend merge only within runs of the same employeeName.
                for (int i = 0; i < staffTitles.size(); i++)
                {
                    ReportQueryTitle tt = staffTitles.get(i);
                    if ("depart_1".equals(tt.getName()))
                    {
                        TransferDataUtils._singleton().rowsMerger(staffData, titleFormat, ws, tt.getName(), startRow, i,
                            false);
                    } else if (tt.getName().indexOf("depart") == -1 && !tt.getName().equals("employeeName"))
                    {
                    	if ("company".equals(tt.getName()))
                    	{
                    		TransferDataUtils._singleton().rowsMerger(staffData, titleFormat, ws, tt.getName(), startRow, i,
                    			false);
                    	} else if (tt.getName().equals("signInDays") || tt.getName().equals("realAttend"))
                    	{
                    		TransferDataUtils._singleton().rowsMerger(staffData, titleFormat, ws,
                    			"employeeName," + tt.getName(), startRow, i, true);
                    	}
                    } else
                    {
                        TransferDataUtils._singleton().rowsMerger(staffData, titleFormat, ws,
                            "depart_1," + tt.getName(), startRow, i, true);
                        
                    }
                }
            }
              
            // The workbook is written only on success. After an exception it is closed in finally
            // and the error is rethrown.
            wb.write();
            wb.close();
            wb = null;
        } catch (WriteException e1)
        {
            e1.printStackTrace();
            throw BfpException.get(e1);
        } catch (IOException e)
        {
            e.printStackTrace();
            throw BfpException.get(e);
        } finally
        {
            // This close only runs after a failure; any error it throws is printed and dropped, so
            // the first exception is the one that reaches the caller.
            if (wb != null)
            {
                try
                {
                    wb.close();
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        
    }
}
