/*
 * Builds the recruitment and onboarding statistics report on the ReportJqMain base.
 * getConditionList defines the company, year, month and department filters. queryDataList turns
 * the chosen filters into a map, falls back to the user's company and the current year, and asks
 * the controller's findPeopleResumeApplyentry service for one page of rows. getTableTitle and
 * findDepartmentLevel both run a SQL query for how many department levels lie below the company,
 * among departments listed in status-3 staffing plans of that company, and the grid gets one
 * column per level. The activity context carries state between calls: queryDataList stores
 * companyOid and yearStr for findDepartmentLevel, and the computed departLevel is cached there so
 * later calls reuse it.
 */
package org.evlaren.hrsystem.recruitmanage.main;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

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
import org.evlaren.web.utils.Page;

/** 
  * 招聘入职统计Main	<br/>
  * 
  * @see org.evlaren.report.base.ReportJqMain
  */
public class PeopleResumeApplyentryReportMain extends ReportJqMain{
	/**
	 * 操作执行方法。<br/>
	 * 
	 * @param  action 执行行为
	 * @throws BfpException 如果出错，则发生本异常
	 */
	public void execAction(MAction action) throws BfpException {
		
		// Adds no action of its own, so every code is handled by ReportJqMain.
		super.execAction(action);
	}

	@SuppressWarnings("rawtypes")
	public List<ReportCondition> getConditionList(){
		List<ReportCondition> conditionList=new ArrayList<ReportCondition>();
		ReportCondition condition=null;

		// Company is required and is picked from a combo fed by the CompanyPrompt query, which
		// displays name and submits oid. Its default is the company request parameter, which may
		// be null.
		condition=new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		RelativeVariable variable=new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		String c=getParameter("company");
		condition.setDefalutValue(c);
		conditionList.add(condition);

		// Year is required and is entered in yyyy format, with its default taken from the year
		// parameter.
		condition=new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("年月");
		condition.setAddWidth(true);
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy");
		condition.setWidth(70);
		condition.setLabelWidth(60);
		String y=getParameter("year");
		condition.setDefalutValue(y);
		conditionList.add(condition);
		
		
		condition=new ReportCondition();
		condition.setProperty("month");
		condition.setLabel("");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("MM");
		condition.setWidth(60);
		condition.setLabelWidth(0);
		// Month is optional. Without a month parameter its default is "-1".
		String m=getParameter("month")==null?"-1":getParameter("month");
		condition.setDefalutValue(m);
		conditionList.add(condition);
		
		// Department is optional, allows several departments chosen from DepartmentQuery and has
		// no default value.
		condition=new ReportCondition();
		condition.setProperty("department");
		condition.setLabel("部门");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable=new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("DepartmentQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		variable.setMulti(true);
		condition.setRelativeComp(variable);
		conditionList.add(condition);

		return conditionList;
	}

	/**
	 * 转义SQL字符串字面量中的单引号
	 */
	private static String escapeSql(String value) {
		// Doubles each single quote so a value stays inside its SQL string literal, for example
		// a'b becomes a''b. Null is returned as null.
		return value == null ? null : value.replace("'", "''");
	}

	public List<ReportQueryTitle> getTableTitle(){
		//获取部门层级
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt=new ReportQueryTitle();
		String property = this.getParameter("property")==null?"":getParameter("property");
		// The filters are read from the activity context under queryDataList_ plus the property
		// parameter. A missing property parameter is treated as empty.
		List<ReportQueryData> conditions  = (List<ReportQueryData>) getBfpActivityContext().get("queryDataList_"+property);
		String company = null;
		String department = null;
		String year = null;
		String month = null;
		if(conditions!=null){
			for(ReportQueryData qd : conditions){
				// Null or empty values are skipped, so a blank filter behaves as if absent. If a
				// property repeats, its last non-empty value wins.
				if(qd.getQueryValue()==null || "".equals(qd.getQueryValue())) continue;//过滤无效的查询条件
					
				if("company".equals(qd.getProperty())){
					company = (String)qd.getQueryValue();
				}else if("department".equals(qd.getProperty())){
					department = (String)qd.getQueryValue();
				}else if("year".equals(qd.getProperty())){
					year = (String)qd.getQueryValue();
				}else if("month".equals(qd.getProperty())){
					month = (String)qd.getQueryValue();
				}
			}
		}
			
		String where = "";
		
		// Without a company filter, the user's own company is used both in this clause and in the
		// staffing plan subquery.
		if(company!=null){
			where += " and org.fcompanyOid = '"+escapeSql(company)+"' ";
		}else{
			where +=" and org.fcompanyOid = '"+escapeSql(this.getUser().getCompany().getOid())+"' ";
			company = this.getUser().getCompany().getOid();
		}
		
		// Non-digit characters are stripped from the year before it is concatenated into the SQL.
		// An empty year adds no year clause.
		String yearCon=StringUtils.isEmpty(year) ? "" : " and p.fyear ="+year.replaceAll("[^0-9]", "");
		where+=where+ " and org.foid " +
				" " +
				" in (select yspl.fdepartment from TYearStaffingPlanLine yspl where fparent in (" +
				" select p.foid from Tyearstaffingplan p where p.fcompanyOid='"+escapeSql(company)+"' and p.fstatus=3 " +yearCon+" )" +
				")";
		
		
		// Takes the longest struid among matching departments divided by 4, minus the company's
		// own struid length divided by 4. For example, lengths 12 and 4 give 12/4 - 4/4 = 2
		// levels. isnull turns a missing maximum into 0.
		String sql = " select convert(int,isnull(MAX(len(org.fstruid))/4-(select LEN(fstruid)/4 from TORGUNIT where FOID='"+escapeSql(company)+"'),0)) num from "+
					 "  TORGUNIT org  where 1=1 and org.ftype=2 and org.fstatus=3 "+where ;
		List departs=null;
		try {
			// If the query fails, the error is raised and no title list is built.
			departs = (List) InvokeCtrlService("findBySQL", sql, String.class);
		} catch (BfpException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		int departLevel = 0;
		if(departs!=null){
			// The first column of the first row holds the level count and is read as an Integer.
			List depart = (List) departs.get(0);
			departLevel = (Integer) depart.get(0);
		}
		
		// A hidden oid column comes first, then the company name.
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true); 
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("公司");
		tt.setName("companyName");
		tt.setWidth(220);
		list.add(tt);
		
		// Adds one column per level, named depart_1 to depart_N. Each column's expression
		// substitutes a fixed string for a null value.
		for(int i=1 ; i<=departLevel; i++){
			//加的部门列
			tt=new ReportQueryTitle();
			tt.setDisplay( i+"级部门");
			tt.setName("depart_"+i);
			tt.setExpression("null==depart_"+i+" ? '\\\\' : depart_"+i);
			// Only the first level column carries the group header 部门, which spans departLevel
			// columns. With departLevel 0 there are no level columns and no such header.
			if(i==1){
				tt.setGroupNumber2(departLevel);
				tt.setGroupText2("部门");//jqgrid支持多层表头
				tt.setWidth(120);
			}else{
				tt.setWidth(120);	
			}
			list.add(tt);
		}
		// Caches the level count so findDepartmentLevel can skip its own query.
		this.getBfpActivityContext().put("departLevel", departLevel);	
		
		tt=new ReportQueryTitle();
		tt.setDisplay("职位");
		tt.setName("firmPositionName");
		tt.setWidth(130);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("缺编");
		tt.setName("defectApplys");
		tt.setWidth(75);
		tt.setAlign("right");
		// This group header spans five columns: this one and the four statistics columns after it.
		tt.setGroupNumber2(5);
		tt.setGroupText2("年度招聘入职统计");
		list.add(tt);
		
		
		tt=new ReportQueryTitle();
		tt.setDisplay("招聘");
		tt.setName("applys");
		tt.setWidth(75);
		tt.setAlign("right");
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("入职");
		tt.setName("formalApplys");
		tt.setWidth(75);
		tt.setAlign("right");
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("招聘达成率");
		tt.setName("rateFormalApplys");
		tt.setWidth(90);
		tt.setAlign("right");
		list.add(tt);
		tt=new ReportQueryTitle();
		tt.setDisplay("缺编率");
		tt.setName("retaDefectApplys");
		tt.setWidth(80);		
		tt.setAlign("right");
		list.add(tt);

		return list;
	}

	public void findDepartmentLevel() throws BfpException{
		setUiEvent(true);
			int departLevel = 0;
			// A departLevel already cached by getTableTitle or an earlier call is reused.
			// Otherwise the same depth query is built from the companyOid and yearStr that
			// queryDataList stored.
			if(this.getBfpActivityContext().get("departLevel")==null ){
				//获取部门层级
				String company = (String) this.getBfpActivityContext().get("companyOid");
				String year = (String)this.getBfpActivityContext().get("yearStr");
				String yearCon=StringUtils.isEmpty(year) ? "" : " and p.fyear ="+year.replaceAll("[^0-9]", "");
				String sql = " select convert(int,isnull(MAX(len(org.fstruid))/4-(select LEN(fstruid)/4 from TORGUNIT where FOID='"+escapeSql(company)+"'),0)) num from "+
						 "  TORGUNIT org  where 1=1 and org.ftype=2 and org.fstatus=3 "+
						 " and org.foid " +
						" " +
						" in (select yspl.fdepartment from TYearStaffingPlanLine yspl where fparent in (" +
						" select p.foid from Tyearstaffingplan p where p.fcompanyOid='"+escapeSql(company)+"' and p.fstatus=3 "+yearCon+" )" +
						")";
				List departs=null;
				try {
					departs = (List) InvokeCtrlService("findBySQL", sql, String.class);
				} catch (BfpException e) {
					e.printStackTrace();
					// Unlike getTableTitle, this rethrows a query failure as the BfpException
					// itself.
					throw e;
				}

				if(departs!=null){
					List depart = (List) departs.get(0);
					departLevel = (Integer) depart.get(0);
				}
				this.getBfpActivityContext().put("departLevel", departLevel);
			}else{
				departLevel = (Integer) this.getBfpActivityContext().get("departLevel");
			}
			// The level count reaches the page as returnValue.
			addInitData("returnValue",departLevel);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List queryDataList(List<ReportQueryData> queryDataList)throws BfpException{

		
		Map<String, String> conds =toParameterMap(queryDataList);
		
		
		
		//添加默认查询条件
		if(conds==null||conds.isEmpty()){
			// Only a null or empty filter map gets defaults: the user's company and the current
			// calendar year. A first load with no filters therefore queries the user's company for
			// this year.
			if(conds==null)conds=new HashMap<String, String>();
			conds.put("company", this.getUser().getCompany().getOid());
			Calendar calendar=Calendar.getInstance();
			conds.put("year", calendar.get(Calendar.YEAR)+ "");
			
		}
		
		
		
		// conds, companyOid and yearStr are stored in the activity context so findDepartmentLevel
		// can rebuild the depth query later.
		this.getBfpActivityContext().put("conds", conds);
		Page page = this.getPager();

		String company = conds.get("company");
		this.getBfpActivityContext().put("companyOid", company);
		this.getBfpActivityContext().put("yearStr", conds.get("year"));
		
		if(company==null)company=this.getUser().getCompany().getOid();
		List paramList = new ArrayList();
		// The service receives the filter map, the page size and the current page number, in that
		// order, and its result is read as a map holding totalNumber and rows.
		paramList.add(new ServiceParam(conds, Map.class));
		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
		Map rs = (Map) this.InvokeCtrlService("findPeopleResumeApplyentry", paramList);
		// A null result or a missing totalNumber counts as zero rows, and a null result also
		// yields a null list. autoCalculate then derives the paging from the total.
		int totalNumber = rs == null || rs.get("totalNumber") == null ? 0 : (Integer)rs.get("totalNumber");
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list = rs == null ? null : (List)rs.get("rows");

		return list;
	}
	
	public void initial() throws BfpException {
		super.initial();
	}

	@Override
	protected JSONObject getJqGridJsonData(JSONObject params,Collection dataList, Page page) throws BfpException {
		JSONObject json = super.getJqGridJsonData(params, dataList, page);
		JSONArray rows = json.getJSONArray("rows");
		if(rows!=null){
			for(int i=0; i<rows.size(); i++){
				Map<String, Object> tmpRow = new HashMap<String, Object>();
				JSONObject tr = rows.getJSONObject(i);
			}
		}
		return json;
	}
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		
		JSONObject setting = super.getJqGridModel(params);
		// The grid shows row numbers but no multi-select checkboxes, no footer totals row and no
		// column sorting.
		setting.put("multiselect", false);//不显示多选遇
		setting.put("rownumbers", true);//显示行号
		
		//设置底层合计行是否显示
		setting.put("footer", false);

		
		//表头排序
		setting.put("sortable", false);
		return setting;
	}
	
	public int getPageSize()
	  {
		  // Pages hold 100 rows.
		  return 100;
	  }
	public void changeCompany() throws BfpException{
		setUiEvent(true);
		String companyoid = getParameter("company");
		if (!StringUtils.isEmpty(companyoid))
		{
			// Looks up the company by oid among the CompanyVO entries of the initialData company
			// list. Only a match calls setCompany and returns true. An empty oid, a missing list
			// or no match adds no returnValue.
			Map initialdata = (Map)getBfpActivityContext().get("initialData");
			if (initialdata != null)
			{
				List list = (List)initialdata.get("company");
				CompanyVO company = null;
				if (list != null)
				{
					for (Object item : list)
					{
						if (item instanceof CompanyVO && companyoid.equals(((CompanyVO) item).getOid()))
						{
							company = (CompanyVO) item;
							break;
						}
					}
				}
				if (company != null)
				{
					setCompany(company);
					addInitData("returnValue",true);
				}
			}
			
		}
	}
	public void exportToExcel() throws BfpException {
		// Export and print defer to ReportJqMain.
		super.exportToExcel();
	}
	public void printModel() throws BfpException {
		super.printModel();
	}
}
