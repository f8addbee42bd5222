/*
 * Builds a one-project weekly sales report grid on SQL Server and exports it to an xlsx file.
 * getConditionList declares the filter fields, and getTableTitle declares twelve generic columns,
 * col1 to col12. queryDataList reads the submitted filters and composes one UNION ALL statement
 * whose rows carry both section captions and figures. It pages that statement, ordered by
 * typeOrder and rowOrder, and sets the pager total from a full run. setQeruySchemeParam and
 * changeCompany keep the project prompt and the current company in step with the company field.
 * exportGrid re-queries all rows when needed, restores the pager and cached rows, and returns the
 * file URL through init data.
 */
package org.evlaren.crm.sale.main;

import java.io.File;
import java.io.IOException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.office.utils.POIExcel;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

/**
 * The property names declared in getConditionList are the keys queryDataList matches on, and the
 * title names in getTableTitle are the col1 to col12 aliases of the SQL. These three methods
 * therefore have to be changed together.
 */
public class ShudaoProjectSaleWeeklyReportMain extends  ReportJqMain{
		
	/**
	 * When the request is for the project component's prompt, this stores an extra where fragment
	 * under promptParamCustomWhere in the activity context, then delegates to the base method. The
	 * effect is that the project prompt is limited to the company currently chosen in the company
	 * field.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException{
		// component names the field whose prompt is being loaded. Any value other than project
		// falls straight through to the base call with no fragment written.
		String component = getParameter("component");
		getParameter("project");
		//处理公司联动
		if("project".equals(component)){
			// The company value is read from the request parameters, not from the current company
			// held by the page.
			String oid = this.getParameter("company");
			if(!StringUtils.isEmpty(oid)){
				// Single quotes in the oid are doubled before it goes inside the quoted literal,
				// so an oid a'b is written as a''b.
				getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and ProjectVO.company.oid='").append(oid.replace("'", "''")).append("' ").toString());
			}else{
				// With no company chosen, the fragment compares the oid to null rather than
				// leaving the prompt unfiltered.
				getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
			}
		}
		// The context entry is written before this call, so it is already in place when the base
		// implementation runs. It is not removed here afterwards.
		super.setQeruySchemeParam();
	}
	
	/**
	 * Handles a change of the company field. It looks up the submitted oid among the CompanyVO
	 * objects in the company list of the initialData map and makes the match the current company.
	 * Nothing changes, and no returnValue is added, when the oid is empty, initialData or its
	 * company list is absent, or no CompanyVO carries that oid.
	 */
	@Override
	public void changeCompany() throws BfpException{
		// Set before any lookup, so it is set on every call, including calls that end up changing
		// nothing.
		setUiEvent(true);
		String companyoid = getParameter("company");
		if(!StringUtils.isEmpty(companyoid)){
			Map initialdata = (Map) getBfpActivityContext().get(
					"initialData");
			if(initialdata != null){
				// The list may hold other kinds of objects; the instanceof test in the loop skips
				// anything that is not a CompanyVO.
				List list = (List) initialdata.get("company");
				CompanyVO company = null;
				if(list != null){
					for(Object item : list){
						// The request value sits on the left of equals because it is already known
						// to be non-empty. The loop stops at the first CompanyVO whose oid
						// matches, so a duplicate oid later in the list is never reached.
						if(item instanceof CompanyVO && companyoid.equals(((CompanyVO)item).getOid())){
							company = (CompanyVO)item;
							break;
						}
					}
				}
				if(company != null){
					// Replaces the current company; getConditionList reads it later as the default
					// for the company field.
					setCompany(company);
					// returnValue is added only on this path, so its presence marks a successful
					// switch.
					addInitData("returnValue", true);
				}
			}
		}
	}
		
	/**
	 * Declares the five filter fields in display order. Their property strings (company, project,
	 * begindate, weekbegindate, weekenddate) are exactly the keys queryDataList looks for.
	 * Renaming one here silently drops that filter from the query.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		// The company combo configures this RelativeVariable. The project combo gets a fresh
		// instance further down, so the two prompts do not share settings.
		RelativeVariable variable = new RelativeVariable();
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short)7);
		variable.setCombox(true);
		// The company combo uses the CompanyPrompt query scheme, displays name and submits oid.
		// setQeruySchemeParam uses that oid to filter the project prompt.
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// The default is the current company's oid, so getCompany() must return a company by the
		// time the conditions are built.
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short)7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		// The project combo is fed by the ProjectValiaSaleQuerty scheme. setQeruySchemeParam
		// narrows it by company when that scheme's prompt is requested.
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		// Single selection only: queryDataList handles one project value and pastes it into every
		// project comparison of the SQL.
		condition.setMulti(false);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("begindate");
		// Any day may be entered here. queryDataList turns it into the Monday-to-Sunday week that
		// contains it, and also takes the month and year columns from this date.
		condition.setLabel("查询指定日期所在周");
		condition.setNullProperty(false);
		condition.setDataType((short)6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// Today's date in the JVM default time zone, formatted with the same yyyy-MM-dd pattern
		// declared for the field.
		condition.setDefalutValue(sdf.format(new Date(System.currentTimeMillis())));
		conditionList.add(condition);
		
		condition = new ReportCondition();
		// weekbegindate and weekenddate replace the computed week only when both are filled in. If
		// just one is given, queryDataList ignores it.
		condition.setProperty("weekbegindate");
		condition.setLabel("指定本周开始日期");
		condition.setNullProperty(true);
		condition.setDataType((short)6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("weekenddate");
		condition.setLabel("指定本周结束日期");
		condition.setNullProperty(true);
		condition.setDataType((short)6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		return conditionList;
	}
	
	/**
	 * Declares twelve grid columns named col1 to col12, matching the aliases that every SELECT in
	 * queryDataList produces. Only col1 gets a caption. Each section uses the columns differently,
	 * so its captions come from header rows inside the data.
	 */
	public List<ReportQueryTitle> getTableTitle(){
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt = new ReportQueryTitle();
		tt.setDisplay("统计项");
		tt.setName("col1");
		// col1 carries row labels and section titles, so it is given 150 while the figure columns
		// get 90.
		tt.setWidth(150);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("");
		tt.setName("col2");
		tt.setWidth(90);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("");
		tt.setName("col3");
		tt.setWidth(90);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("");
		tt.setName("col4");
		tt.setWidth(90);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("");
		tt.setName("col5");
		tt.setWidth(90);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("");
		tt.setName("col6");
		tt.setWidth(90);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("");
		tt.setName("col7");
		tt.setWidth(90);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("");
		tt.setName("col8");
		tt.setWidth(90);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("");
		tt.setName("col9");
		tt.setWidth(90);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("");
		tt.setName("col10");
		tt.setWidth(90);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("");
		tt.setName("col11");
		tt.setWidth(90);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("");
		tt.setName("col12");
		tt.setWidth(90);
		list.add(tt);
		return list;
	}
		
	/**
	 * Reads the filters, builds the report SQL and returns one page of rows ordered by typeOrder
	 * then rowOrder, while setting the pager total to the full row count. Money columns are sums
	 * divided by 10000 to two decimals, so a raw 1,500,000 shows as 150.00. Rates are percentages
	 * to two decimals: 3 subscriptions over 40 visits gives 7.50 %. Target completion multiplies
	 * the scaled amount by 1000000 before dividing by the plan, which equals raw amount times 100
	 * over plan. So 150.00 against a plan of 3,000,000 gives 50.00 %. A zero divisor yields 0.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		// Each filter starts out null. Incoming entries whose value is null or an empty string
		// leave it null, and if a property appears twice the last value wins.
		String company = null;
		String project = null;
		String begindate = null;
		String weekbegindate = null;
		String weekenddate = null;
		
		// The pager is read first because its size and current page drive findBySQLPage below. The
		// total row count is written back into it at the end.
		Page page = getPager();
		if (queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while (it.hasNext()) {
				ReportQueryData qd = it.next();
				if(qd.getQueryValue() != null && !"".equals(qd.getQueryValue())){
					// queryValue is cast to String for every recognised property, so these filters
					// are expected to arrive as text.
					if("company".equals(qd.getProperty())){
						company = (String)qd.getQueryValue();
					}else if("project".equals(qd.getProperty())){
						project = (String)qd.getQueryValue();
					}else if("begindate".equals(qd.getProperty())){
						begindate = (String)qd.getQueryValue();
					}else if("weekbegindate".equals(qd.getProperty())){
						weekbegindate = (String)qd.getQueryValue();
					}else if("weekenddate".equals(qd.getProperty())){
						weekenddate = (String)qd.getQueryValue();
					}
				}
			}
		}
		// This map only carries the total and the page rows between the query calls and the
		// return.
		Map rs = new HashMap();
		// Quotes are doubled because projectCond is always pasted between single quotes in the
		// SQL.
		String projectCond = project == null ? null : project.replace("'", "''");
		if(StringUtils.isEmpty(project)){
			// With no project chosen, the value becomes a fragment that reads '' + (select top 1
			// foid from getProjectAuthorizeTable('<user code>')) + '' once wrapped in the
			// surrounding quotes. That is an empty string joined to the first project id the table
			// function returns for the logged-in user's code, so every project comparison then
			// uses that project.
			projectCond = new StringBuilder("' + (select top 1 foid from getProjectAuthorizeTable('").append(this.getUser().getCode()).append("')) + '").toString();
		}
		// begindateCond anchors the month and year columns. A record counts for the month when its
		// year and month equal this date's, and for the year when its year matches, in both cases
		// only up to the week's end date. Cumulative columns keep just the week-end bound.
		String begindateCond ;
		if(!StringUtils.isEmpty(begindate)){
			begindateCond = new StringBuilder(" Convert(datetime,'").append(begindate.replace("'", "''")).append("') ").toString();
		}else{
			// Without a begin date, SQL Server's GetDate() is used, so the week, month and year
			// follow the database clock rather than the JVM's.
			begindateCond = " GetDate() ";
		}
		// Gives the Monday that starts the week containing begindateCond. SQL Server's day 0 is a
		// Monday and DATEDIFF(wk) counts Sunday boundaries, so adding that count in weeks to day 0
		// lands on a Monday. Stepping back one day first pushes a Sunday into the preceding
		// Monday's week. A Wednesday input gives the Monday two days earlier, a Sunday gives the
		// Monday six days earlier, and a Monday gives itself.
		String weekBeginDateCond = new StringBuilder("DATEADD(wk, DATEDIFF(wk,0,DATEADD(dd, -1, ").append(begindateCond).append(")), 0)").toString();
		// Same expression with offset 6 instead of 0, giving the Sunday that closes the week. Both
		// bounds are later rendered as yyyy-mm-dd text by style 121 and compared with style-23
		// text of record dates, so a record timed late on the end day still counts.
		String weekEndDateCond = new StringBuilder("DATEADD(wk, DATEDIFF(wk,0,DATEADD(dd, -1, ").append(begindateCond).append(")), 6)").toString();
		// Both overrides must be present; they replace only the week bounds, while month and year
		// still come from begindateCond.
		if(StringUtils.isNotEmpty(weekbegindate) && StringUtils.isNotEmpty(weekenddate)){
			// Override dates go through the same quote doubling before being placed inside
			// Convert(datetime,'...').
			weekBeginDateCond = new StringBuilder("Convert(datetime,'").append(weekbegindate.replace("'", "''")).append("')").toString();
			weekEndDateCond = new StringBuilder("Convert(datetime,'").append(weekenddate.replace("'", "''")).append("')").toString();
		}
		
		// One statement of UNION ALL branches, each yielding typeOrder, rowOrder and col1 to col12
		// as text. typeOrder 1 is the summary: a title row (rowOrder -1) carrying the week dates,
		// then caption and figure pairs for visits (0,1), subscriptions (2,3), contracts (4,5) and
		// collections (6,7). typeOrder 2 lists each consultant's visits, lost visits and
		// subscriptions, where a subscription shared among consultants credits FRATE/100 each.
		// Consultant row numbers for the '离职人员' bucket get 999 added so it sorts last. typeOrder 3
		// lists visits and subscriptions per channel, the empty-channel group first.
		StringBuilder builder = new StringBuilder("Select 1 as typeOrder,-1 as rowOrder,'(一)成交简报' as col1,"
				+ "CONVERT(nvarchar(10),").append(weekBeginDateCond).append(",121) as col2,"
				+ "CONVERT(nvarchar(10), ").append(weekEndDateCond).append(",121) as col3,"
				+ "'' as col4,'' as col5,'' as col6,'' as col7,'' as col8,'' as col9,'' as col10,'' as col11,'' as col12 "
				+ " Union All "
				+ " Select 1 as typeOrder,0 as rowOrder,'来访情况' as col1,'本周' as col2,'/' as col3,'本月' as col4,'/' as col5,'/' as col6,'本年' as col7,'/' as col8,'/' as col9,'累计' as col10,'/' as col11,'/' as col12 "
				+ " Union All "
				+ " Select 1 as typeOrder,1 as rowOrder,'来访情况' as col1,Convert(varchar,isnull(lfqk.weekVisit,0)) as col2,'组' as col3,Convert(varchar,isnull(lfqk.monthVisit,0)) as col4,'组' as col5,'/' as col6,Convert(varchar,isnull(lfqk.yearVisit,0)) as col7,'组' as col8,'/' as col9,Convert(varchar,isnull(lfqk.allVisit,0)) as col10,'组' as col11,'/' as col12 "
				+ " From ( "
				+ " 	Select sj.FPROJECT,Sum(Case When Convert(varchar,sj.FFIRSTDATE,23) between CONVERT(nvarchar(10), "
				+ weekBeginDateCond
				+ ",121) and CONVERT(nvarchar(10), "
				+ weekEndDateCond
				+ ",121) then 1 else 0 End) as weekVisit, "
				+ " 		Sum(Case When Year(sj.FFIRSTDATE) = Year("
				+ begindateCond
				+ ") and Month(sj.FFIRSTDATE) = Month("
				+ begindateCond
				+ ") and Convert(varchar,sj.FFIRSTDATE,23) <= CONVERT(nvarchar(10), "
				+ weekEndDateCond
				+ ",121) then 1 else 0 End) as monthVisit, "
				+ " 		Sum(Case When Year(sj.FFIRSTDATE) = Year("
				+ begindateCond
				+ ") and Convert(varchar,sj.FFIRSTDATE,23) <= CONVERT(nvarchar(10), "
				+ weekEndDateCond
				+ ",121) then 1 else 0 End) as yearVisit, "
				+ " 		Sum(Case When Convert(varchar,sj.FFIRSTDATE,23) <= CONVERT(nvarchar(10), "
				+ weekEndDateCond
				+ ",121) then 1 else 0 End) as allVisit "
				+ " 	from TSALEOPPORUNITY sj "
				+ " 	Inner Join TFOLLOWTYPE lf On sj.FOBTAINTYPE = lf.fOid "
				+ " 	Where sj.FPROJECT = '")
				.append(projectCond)
				.append("' and lf.FGETOPPORTUNITYTYPE in (2) "
						+ " 	Group by sj.FPROJECT "
						+ " ) LFQK "
						+ " Union All "
						+ " Select 1 as typeOrder,2 as rowOrder,'认购情况(万元)' as col1,'套数' as col2,'金额' as col3,'套数' as col4,'金额' as col5,'月均转化率' as col6,'套数' as col7,'金额' as col8,'年均转化率' as col9,'套数' as col10,'金额' as col11,'累计转化率' as col12 "
						+ " Union All "
						+ " Select 1 as typeOrder,3 as rowOrder,'认购情况(万元)' as col1,Convert(varchar,isnull(weekSubNum,0)) as col2,Convert(varchar,isnull(weekSubAmount,0)) as col3, "
						+ " 	Convert(varchar,isnull(monthSubNum,0)) as col4,Convert(varchar,isnull(monthSubAmount,0)) as col5,Convert(varchar,isnull(monthSubRate,0)) + ' %' as col6, "
						+ " 	Convert(varchar,isnull(yearSubNum,0)) as col7,Convert(varchar,isnull(yearSubAmount,0)) as col8,Convert(varchar,isnull(yearSubRate,0)) + ' %' as col9, "
						+ " 	Convert(varchar,isnull(allSubNum,0)) as col10,Convert(varchar,isnull(allSubAmount,0)) as col11,Convert(varchar,isnull(allSubRate,0)) + ' %' as col12 "
						+ " From ( "
						+ " 	Select rgxx.weekSubNum,rgxx.weekSubAmount,rgxx.monthSubNum,rgxx.monthSubAmount,(Case When ISNULL(lfxx.monthVisit,0) <> 0 then Convert(numeric(14,2),ISNULL(rgxx.monthSubNum,0) * 100.00 / ISNULL(lfxx.monthVisit,0)) else 0 End) as monthSubRate, "
						+ " 		rgxx.yearSubNum,rgxx.yearSubAmount,(Case When ISNULL(lfxx.yearVisit,0) <> 0 then Convert(numeric(14,2),ISNULL(rgxx.yearSubNum,0) * 100.00 / ISNULL(lfxx.yearVisit,0)) else 0 End) as yearSubRate, "
						+ " 		rgxx.allSubNum,rgxx.allSubAmount,(Case When ISNULL(lfxx.allVisit,0) <> 0 then Convert(numeric(14,2),ISNULL(rgxx.allSubNum,0) * 100.00 / ISNULL(lfxx.allVisit,0)) else 0 End) as allSubRate "
						+ " 	From TPROJECT xm "
						+ " 	Left Join ( "
						+ " 		select rg.FPROJECT,Sum(Case When yt.FHOUSETYPE <> 3 and Convert(varchar,rg.fVoucherdate,23) between CONVERT(nvarchar(10), "
						+ weekBeginDateCond
						+ ",121) and CONVERT(nvarchar(10), "
						+ weekEndDateCond
						+ ",121) then 1 else 0 End) as weekSubNum, "
						+ " 			Sum(Case When yt.FHOUSETYPE <> 3 and Year(rg.fVoucherdate) = Year("
						+ begindateCond
						+ ") and Month(rg.fVoucherdate) = Month("
						+ begindateCond
						+ ") and Convert(varchar,rg.fVoucherdate,23) <= CONVERT(nvarchar(10), "
						+ weekEndDateCond
						+ ",121) then 1 else 0 End) as monthSubNum, "
						+ " 			Sum(Case When yt.FHOUSETYPE <> 3 and Year(rg.fVoucherdate) = Year("
						+ begindateCond
						+ ") and Convert(varchar,rg.fVoucherdate,23) <= CONVERT(nvarchar(10), "
						+ weekEndDateCond
						+ ",121) then 1 else 0 End) as yearSubNum, "
						+ " 			Sum(Case When yt.FHOUSETYPE <> 3 and Convert(varchar,rg.fVoucherdate,23) <= CONVERT(nvarchar(10), "
						+ weekEndDateCond
						+ ",121) then 1 else 0 End) as allSubNum, "
						+ " 			Convert(numeric(14,2),(Sum(Case When Convert(varchar,rg.fVoucherdate,23) between CONVERT(nvarchar(10), "
						+ weekBeginDateCond
						+ ",121) and CONVERT(nvarchar(10), "
						+ weekEndDateCond
						+ ",121) then rg.FsaleRoomAmount + rg.fareaDiffAmount else 0 End)) / 10000.00) as weekSubAmount, "
						+ " 			Convert(numeric(14,2),(Sum(Case When Year(rg.fVoucherdate) = Year("
						+ begindateCond
						+ ") and Month(rg.fVoucherdate) = Month("
						+ begindateCond
						+ ") and Convert(varchar,rg.fVoucherdate,23) <= CONVERT(nvarchar(10), "
						+ weekEndDateCond
						+ ",121) then rg.FsaleRoomAmount + rg.fareaDiffAmount else 0 End)) / 10000.00) as monthSubAmount, "
						+ " 			Convert(numeric(14,2),(Sum(Case When Year(rg.fVoucherdate) = Year("
						+ begindateCond
						+ ") and Convert(varchar,rg.fVoucherdate,23) <= CONVERT(nvarchar(10), "
						+ weekEndDateCond
						+ ",121) then rg.FsaleRoomAmount + rg.fareaDiffAmount else 0 End)) / 10000.00) as yearSubAmount, "
						+ " 			Convert(numeric(14,2),(Sum(Case When Convert(varchar,rg.fVoucherdate,23) <= CONVERT(nvarchar(10), "
						+ weekEndDateCond
						+ ",121) then rg.FsaleRoomAmount + rg.fareaDiffAmount else 0 End)) / 10000) as allSubAmount "
						+ " 		From TSUBSCRIBEV rg "
						+ " 		Inner Join TROOM fw On rg.FROOM = fw.fOid "
						+ " 		Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid "
						+ " 		Where rg.FPROJECT = '")
						.append(projectCond)
						.append("' and (rg.fStatus in (2,3) or (rg.fStatus = 8 and rg.fcloseType = 4))  and rg.fsaleVoucherType = 2 "
								+ " 		Group by rg.FPROJECT "
								+ " 	) rgxx On xm.fOid = rgxx.FPROJECT "
								+ " 	Left Join ( "
								+ " 		Select sj.FPROJECT, "
								+ " 			Sum(Case When Year(sj.FFIRSTDATE) = Year("
								+ begindateCond
								+ ") and Month(sj.FFIRSTDATE) = Month("
								+ begindateCond
								+ ") and Convert(varchar,sj.FFIRSTDATE,23) <= CONVERT(nvarchar(10), "
								+ weekEndDateCond
								+ ",121) then 1 else 0 End) as monthVisit, "
								+ " 			Sum(Case When Year(sj.FFIRSTDATE) = Year("
								+ begindateCond
								+ ") and Convert(varchar,sj.FFIRSTDATE,23) <= CONVERT(nvarchar(10), "
								+ weekEndDateCond
								+ ",121) then 1 else 0 End) as yearVisit, "
								+ " 			Sum(Case When Convert(varchar,sj.FFIRSTDATE,23) <= CONVERT(nvarchar(10), "
								+ weekEndDateCond
								+ ",121) then 1 else 0 End) as allVisit "
								+ " 		from TSALEOPPORUNITY sj "
								+ " 		Inner Join TFOLLOWTYPE lf On sj.FOBTAINTYPE = lf.fOid "
								+ " 		Where sj.FPROJECT = '")
								.append(projectCond)
								.append("' and lf.FGETOPPORTUNITYTYPE in (2) "
										+ " 		Group by sj.FPROJECT "
										+ " 	) lfxx On xm.fOid = lfxx.FPROJECT "
										+ " 	Where xm.fOid = '")
										.append(projectCond)
										.append("' "
												+ " ) RGQK "
												+ " Union All "
												+ " Select 1 as typeOrder,4 as rowOrder,'签约情况(万元)' as col1,'套数' as col2,'金额' as col3,'套数' as col4,'金额' as col5,'目标完成率' as col6,'套数' as col7,'金额' as col8,'目标完成率' as col9,'套数' as col10,'金额' as col11,'认购转签约率(不含车位)' as col12 "
												+ " Union All "
												+ " Select 1 as typeOrder,5 as rowOrder,'签约情况(万元)' as col1,Convert(varchar,isnull(weekSaleNum,0)) as col2,Convert(varchar,isnull(weekSaleAmount,0)) as col3, "
												+ " 	Convert(varchar,isnull(monthSaleNum,0)) as col4,Convert(varchar,isnull(monthSaleAmount,0)) as col5,Convert(varchar,isnull(monthCompRate,0)) + ' %' as col6, "
												+ " 	Convert(varchar,isnull(yearSaleNum,0)) as col7,Convert(varchar,isnull(yearSaleAmount,0)) as col8,Convert(varchar,isnull(yearCompRate,0)) + ' %' as col9, "
												+ " 	Convert(varchar,isnull(allSaleNum,0)) as col10,Convert(varchar,isnull(allSaleAmount,0)) as col11,Convert(varchar,isnull(subToSaleRate,0)) + ' %' as col12 "
												+ " From ( "
												+ " 	Select qyxx.weekSaleNum,qyxx.weekSaleAmount,qyxx.monthSaleNum,qyxx.monthSaleAmount,jh.monthPlanSale,(Case When ISNULL(jh.monthPlanSale,0) <> 0 then Convert(numeric(14,2),ISNULL(qyxx.monthSaleAmount,0) * 1000000.00 / ISNULL(jh.monthPlanSale,0)) else 0 End) as monthCompRate, "
												+ " 		qyxx.yearSaleNum,qyxx.yearSaleAmount,jh.YearPlanSale,(Case When ISNULL(jh.YearPlanSale,0) <> 0 then Convert(numeric(14,2),ISNULL(qyxx.yearSaleAmount,0) * 1000000.00 / ISNULL(jh.YearPlanSale,0)) else 0 End) as yearCompRate, "
												+ " 		qyxx.allSaleNum,qyxx.allSaleAmount,(Case When ISNULL(rgxx.notParkingSubNum,0) <> 0 then Convert(numeric(14,2),ISNULL(qyxx.notParkingSaleNum,0) * 100.00 / ISNULL(rgxx.notParkingSubNum,0)) else 0 End) as subToSaleRate "
												+ " 	From TPROJECT xm "
												+ " 	Left Join ( "
												+ " 		select qy.FPROJECT,Sum(Case When yt.FHOUSETYPE <> 3 and Convert(varchar,qy.fVoucherdate,23) between CONVERT(nvarchar(10), "
												+ weekBeginDateCond
												+ ",121) and CONVERT(nvarchar(10), "
												+ weekEndDateCond
												+ ",121) then 1 else 0 End) as weekSaleNum, "
												+ " 			Sum(Case When yt.FHOUSETYPE <> 3 and Year(qy.fVoucherdate) = Year("
												+ begindateCond
												+ ") and Month(qy.fVoucherdate) = Month("
												+ begindateCond
												+ ") and Convert(varchar,qy.fVoucherdate,23) <= CONVERT(nvarchar(10), "
												+ weekEndDateCond
												+ ",121) then 1 else 0 End) as monthSaleNum, "
												+ " 			Sum(Case When yt.FHOUSETYPE <> 3 and Year(qy.fVoucherdate) = Year("
												+ begindateCond
												+ ") and Convert(varchar,qy.fVoucherdate,23) <= CONVERT(nvarchar(10), "
												+ weekEndDateCond
												+ ",121) then 1 else 0 End) as yearSaleNum, "
												+ " 			Sum(Case When yt.FHOUSETYPE <> 3 and Convert(varchar,qy.fVoucherdate,23) <= CONVERT(nvarchar(10), "
												+ weekEndDateCond
												+ ",121) then 1 else 0 End) as allSaleNum, "
												+ " 			Sum(Case When yt.FHOUSETYPE <> 3 then 1 else 0 End) as notParkingSaleNum, "
												+ " 			Convert(numeric(14,2),(Sum(Case When Convert(varchar,qy.fVoucherdate,23) between CONVERT(nvarchar(10), "
												+ weekBeginDateCond
												+ ",121) and CONVERT(nvarchar(10), "
												+ weekEndDateCond
												+ ",121) then qy.FsaleRoomAmount + qy.fareaDiffAmount else 0 End)) / 10000) as weekSaleAmount, "
												+ " 			Convert(numeric(14,2),(Sum(Case When Year(qy.fVoucherdate) = Year("
												+ begindateCond
												+ ") and Month(qy.fVoucherdate) = Month("
												+ begindateCond
												+ ") and Convert(varchar,qy.fVoucherdate,23) <= CONVERT(nvarchar(10), "
												+ weekEndDateCond
												+ ",121) then qy.FsaleRoomAmount + qy.fareaDiffAmount else 0 End)) / 10000) as monthSaleAmount, "
												+ " 			Convert(numeric(14,2),(Sum(Case When Year(qy.fVoucherdate) = Year("
												+ begindateCond
												+ ") and Convert(varchar,qy.fVoucherdate,23) <= CONVERT(nvarchar(10), "
												+ weekEndDateCond
												+ ",121) then qy.FsaleRoomAmount + qy.fareaDiffAmount else 0 End)) / 10000) as yearSaleAmount, "
												+ " 			Convert(numeric(14,2),(Sum(Case When Convert(varchar,qy.fVoucherdate,23) <= CONVERT(nvarchar(10), "
												+ weekEndDateCond
												+ ",121) then qy.FsaleRoomAmount + qy.fareaDiffAmount else 0 End)) / 10000) as allSaleAmount "
												+ " 		From TSUBSCRIBEV qy "
												+ " 		Inner Join TROOM fw On qy.FROOM = fw.fOid "
												+ " 		Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid "
												+ " 		Where qy.FPROJECT = '")
												.append(projectCond)
												.append("' and qy.fStatus in (2,3)  and qy.fsaleVoucherType = 3 "
														+ " 		Group by qy.FPROJECT "
														+ " 	) qyxx On xm.fOid = qyxx.FPROJECT "
														+ " 	Left Join ( "
														+ " 		select rg.FPROJECT, "
														+ " 			Sum(Case When yt.FHOUSETYPE <> 3 then 1 else 0 End) as notParkingSubNum "
														+ " 		From TSUBSCRIBEV rg "
														+ " 		Inner Join TROOM fw On rg.FROOM = fw.fOid "
														+ " 		Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid "
														+ " 		Where rg.FPROJECT = '")
														.append(projectCond)
														.append("' and (rg.fStatus in (2,3) or (rg.fStatus = 8 and rg.fcloseType = 4))  and rg.fsaleVoucherType = 2 "
																+ " 		Group by rg.FPROJECT "
																+ " 	) rgxx On xm.fOid = rgxx.FPROJECT "
																+ " 	Left Join ( "
																+ " 		Select jh.fproject,sum(jhmx.fyear) as YearPlanSale,Sum(Case Month(").append(begindateCond)
																.append(") When 1 then jhmx.fm01 When 2 then jhmx.fm02 When 3 then jhmx.fm03 When 4 then jhmx.fm04 When 5 then jhmx.fm05 When 6 then jhmx.fm06 "
																		+ " 			When 7 then fm07 When 8 then fm08 When 9 then fm09 When 10 then fm10 When 11 then fm11 When 12 then fm12 End) as monthPlanSale "
																		+ " 		from TProjectSalePlan jh "
																		+ " 		Inner Join TProjectSalePlanLine jhmx On jh.fOid = jhmx.fparent and jhmx.fsalePlanType = 1 "
																		+ " 		Where jh.fStatus = 3 and jh.fproject = '")
																		.append(projectCond)
																		.append("' and jh.fyear = YEAR(").append(begindateCond)
																		.append(") "
																				+ " 		Group by jh.fproject "
																				+ " 	) jh On xm.fOid = jh.fproject "
																				+ " 	Where xm.fOid = '")
																				.append(projectCond)
																				.append("' "
																						+ " ) QYQK "
																						+ " Union All "
																						+ " Select 1 as typeOrder,6 as rowOrder,'回款情况(万元)' as col1,'金额' as col2,'/' as col3,'金额' as col4,'/' as col5,'/' as col6,'金额' as col7,'/' as col8,'签约回款率' as col9,'金额' as col10,'/' as col11,'签约回款率' as col12 "
																						+ " Union All "
																						+ " Select 1 as typeOrder,7 as rowOrder,'回款情况(万元)' as col1,Convert(varchar,isnull(weekCollAmount,0)) as col2,'/' as col3, "
																						+ " 	Convert(varchar,isnull(monthCollAmount,0)) as col4,'/' as col5,'/' as col6, "
																						+ " 	Convert(varchar,isnull(yearCollAmount,0)) as col7,'/' as col8,Convert(varchar,isnull(yearCollRate,0)) + '%' as col9, "
																						+ " 	Convert(varchar,isnull(allCollAmount,0)) as col10,'/' as col11,Convert(varchar,isnull(allCollRate,0)) + '%' as col12 "
																						+ " From ( "
																						+ " 	Select isnull(weekCollAmount,0) as weekCollAmount,isnull(monthCollAmount,0) as monthCollAmount, "
																						+ " 		isnull(yearCollAmount,0) as yearCollAmount,(Case When isnull(qy.yearSaleAmount,0) <> 0 then Convert(numeric(14,2),ISNULL(yearCollAmount,0) * 100.00 / ISNULL(qy.yearSaleAmount,0)) else 0 End) as yearCollRate, "
																						+ " 		isnull(allCollAmount,0) as allCollAmount,(Case When isnull(qy.allSaleAmount,0) <> 0 then Convert(numeric(14,2),ISNULL(allCollAmount,0) * 100.00 / ISNULL(qy.allSaleAmount,0)) else 0 End) as allCollRate "
																						+ " 	From TPROJECT xm "
																						+ " 	Left Join ( "
																						+ " 		Select skd.fproject,Convert(numeric(14,2),(Sum(Case When Convert(varchar,skmx.FCOLLECTIONDATE,23) between CONVERT(nvarchar(10), "
																						+ weekBeginDateCond
																						+ ",121) and CONVERT(nvarchar(10), "
																						+ weekEndDateCond
																						+ ",121) then skmx.FAMOUNT else 0 End)) / 10000) as weekCollAmount, "
																						+ " 			Convert(numeric(14,2),(Sum(Case When Year(skmx.FCOLLECTIONDATE) = Year("
																						+ begindateCond
																						+ ") and Month(skmx.FCOLLECTIONDATE) = Month("
																						+ begindateCond
																						+ ") and Convert(varchar,skmx.FCOLLECTIONDATE,23) <= CONVERT(nvarchar(10), "
																						+ weekEndDateCond
																						+ ",121) then skmx.FAMOUNT else 0 End)) / 10000) as monthCollAmount, "
																						+ " 			Convert(numeric(14,2),(Sum(Case When Year(skmx.FCOLLECTIONDATE) = Year("
																						+ begindateCond
																						+ ") and Convert(varchar,skmx.FCOLLECTIONDATE,23) <= CONVERT(nvarchar(10), "
																						+ weekEndDateCond
																						+ ",121) then skmx.FAMOUNT else 0 End)) / 10000) as yearCollAmount, "
																						+ " 			Convert(numeric(14,2),(Sum(Case When Convert(varchar,skmx.FCOLLECTIONDATE,23) <= CONVERT(nvarchar(10), "
																						+ weekEndDateCond
																						+ ",121) then skmx.FAMOUNT else 0 End)) / 10000) as allCollAmount "
																						+ " 		From TSALEFINANCECOLLECTMAKE skd "
																						+ " 		Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent "
																						+ " 		Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid "
																						+ " 		Where skd.fproject = '")
																						.append(projectCond)
																						.append("' and skd.fStatus in (2,3) and skd.FCOLLECTTYPE in (6,7) and kx.finExpenseProperty in (1,2,3,4,5,81) "
																								+ " 		Group by skd.fproject "
																								+ " 	) hk On xm.fOid = hk.fproject "
																								+ " 	Left Join ( "
																								+ " 		select qy.FPROJECT, "
																								+ " 			Convert(numeric(14,2),(Sum(Case When Year(qy.fVoucherdate) = Year(")
																								.append(begindateCond)
																								.append(") and Convert(varchar,qy.fVoucherdate,23) <= CONVERT(nvarchar(10), "
																										+ weekEndDateCond
																										+ ",121) then qy.FsaleRoomAmount + qy.fareaDiffAmount else 0 End)) / 10000) as yearSaleAmount, "
																										+ " 			Convert(numeric(14,2),(Sum(Case When Convert(varchar,qy.fVoucherdate,23) <= CONVERT(nvarchar(10), "
																										+ weekEndDateCond
																										+ ",121) then qy.FsaleRoomAmount + qy.fareaDiffAmount else 0 End)) / 10000) as allSaleAmount "
																										+ " 		From TSUBSCRIBEV qy "
																										+ " 		Inner Join TROOM fw On qy.FROOM = fw.fOid "
																										+ " 		Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid "
																										+ " 		Where qy.FPROJECT = '")
																										.append(projectCond)
																										.append("' and qy.fStatus in (2,3)  and qy.fsaleVoucherType = 3 "
																												+ " 		Group by qy.FPROJECT "
																												+ " 	) qy On xm.fOid = qy.FPROJECT "
																												+ " 	Where xm.fOid = '")
																												.append(projectCond)
																												.append("' "
																														+ " ) HKQK "
																														+ " Union All "
																														+ " Select 2 as typeOrder,-1 as rowOrder,'(二)转化分析' as col1,'' as col2,'' as col3,'' as col4,'' as col5,'' as col6,'' as col7,'' as col8,'' as col9,'' as col10,'' as col11,'' as col12 "
																														+ " Union All "
																														+ " Select 2 as typeOrder,0 as rowOrder,'置业顾问' as col1,'周接待/组' as col2,'周丢失/组' as col3,'周认购/套' as col4,'月接待/组' as col5,'月丢失/组' as col6,'月认购/套' as col7,'年接待/组' as col8,'年丢失/组' as col9,'年认购/套' as col10,'' as col11,'' as col12 "
																														+ " Union All "
																														+ " Select 2 as typeOrder,ROW_NUMBER () Over (Order by yearSubNum desc,monthSubNum desc,weekSubNum desc,yearVisit desc,monthVisit desc,weekVisit desc) + (Case When xsyName = '离职人员' then 999 else 0 End) as rowOrder, "
																														+ " 	xsyName as col1,Convert(varchar,isnull(weekVisit,0)) as col2,Convert(varchar,isnull(weekVisitLost,0)) as col3,Convert(varchar,isnull(weekSubNum,0)) as col4, "
																														+ " 	Convert(varchar,isnull(monthVisit,0)) as col5,Convert(varchar,isnull(monthVisitLost,0)) as col6,Convert(varchar,isnull(monthSubNum,0)) as col7, "
																														+ " 	Convert(varchar,isnull(yearVisit,0)) as col8,Convert(varchar,isnull(yearVisitLost,0)) as col9,Convert(varchar,isnull(yearSubNum,0)) as col10, "
																														+ " 	'' as col11,'' as col12 "
																														+ " From ( "
																														+ " 	Select A.xsyOid,isnull(xsy.TNAME,'离职人员') as xsyName,Sum(isnull(weekVisit,0)) weekVisit,Sum(isnull(weekVisitLost,0)) weekVisitLost,Sum(isnull(weekSubNum,0)) weekSubNum,Sum(isnull(monthVisit,0)) monthVisit,Sum(isnull(monthVisitLost,0)) monthVisitLost,Sum(isnull(monthSubNum,0)) monthSubNum,Sum(isnull(yearVisit,0)) yearVisit,Sum(isnull(yearVisitLost,0)) yearVisitLost,Sum(isnull(yearSubNum,0)) yearSubNum "
																														+ " 	From ( "
																														+ " 		Select lf.FSALES as xsyOid,lf.weekVisit,0 as weekVisitLost,0 as weekSubNum,lf.monthVisit,0 as monthVisitLost,0 as monthSubNum,lf.yearVisit,0 as yearVisitLost,0 as yearSubNum "
																														+ " 		From TPROJECT xm "
																														+ " 		Left Join ( "
																														+ " 			Select sj.FPROJECT,sj.FSALES,Sum(Case When Convert(varchar,sj.FFIRSTDATE,23) between CONVERT(nvarchar(10), "
																														+ weekBeginDateCond
																														+ ",121) and CONVERT(nvarchar(10), "
																														+ weekEndDateCond
																														+ ",121) then 1 else 0 End) as weekVisit, "
																														+ " 				Sum(Case When Year(sj.FFIRSTDATE) = Year("
																														+ begindateCond
																														+ ") and Month(sj.FFIRSTDATE) = Month("
																														+ begindateCond
																														+ ") and Convert(varchar,sj.FFIRSTDATE,23) <= CONVERT(nvarchar(10), "
																														+ weekEndDateCond
																														+ ",121) then 1 else 0 End) as monthVisit, "
																														+ " 				Sum(Case When Year(sj.FFIRSTDATE) = Year("
																														+ begindateCond
																														+ ") and Convert(varchar,sj.FFIRSTDATE,23) <= CONVERT(nvarchar(10), "
																														+ weekEndDateCond
																														+ ",121) then 1 else 0 End) as yearVisit "
																														+ " 			from TSALEOPPORUNITY sj "
																														+ " 			Inner Join TFOLLOWTYPE lf On sj.FOBTAINTYPE = lf.fOid "
																														+ " 			Inner Join TSYSCORESTAFF xsy On sj.FSALES = xsy.TOID "
																														+ " 			Inner Join TSALEGROUPMEMBERLINE xsmx On xsy.TOID = xsmx.FPROJECTSTAFF "
																														+ " 			Inner Join TSALEGROUP xsz On xsmx.fParent = xsz.fOid "
																														+ " 			Where sj.FPROJECT = '")
																														.append(projectCond)
																														.append("' and lf.FGETOPPORTUNITYTYPE in (2) and xsz.FPUBLICGROUP = 0 and xsmx.FINGROUP = 1 and xsmx.FgroupDataAuth = 0 and xsy.TSTATUS = 3 "
																																+ " 			Group by sj.FPROJECT,sj.FSALES "
																																+ " 		) lf On xm.fOid = lf.FPROJECT "
																																+ " 		Where xm.fOid = '")
																																.append(projectCond)
																																.append("' "
																																		+ " 		Union All "
																																		+ " 		Select lf.FSALES as xsyOid,0 as weekVisit,lf.weekVisit as weekVisitLost,0 as weekSubNum,0 as monthVisit,lf.monthVisit as monthVisitLost,0 as monthSubNum,0 as yearVisit,lf.yearVisit as yearVisitLost,0 as yearSubNum "
																																		+ " 		From TPROJECT xm "
																																		+ " 		Left Join ( "
																																		+ " 			Select sj.FPROJECT,fp.FOLDSALESMAN as FSALES,Sum(Case When Convert(varchar,sj.FFIRSTDATE,23) between CONVERT(nvarchar(10), "
																																		+ weekBeginDateCond
																																		+ ",121) and CONVERT(nvarchar(10), "
																																		+ weekEndDateCond
																																		+ ",121) then 1 else 0 End) as weekVisit, "
																																		+ " 				Sum(Case When Year(sj.FFIRSTDATE) = Year("
																																		+ begindateCond
																																		+ ") and Month(sj.FFIRSTDATE) = Month("
																																		+ begindateCond
																																		+ ") and Convert(varchar,sj.FFIRSTDATE,23) <= CONVERT(nvarchar(10), "
																																		+ weekEndDateCond
																																		+ ",121) then 1 else 0 End) as monthVisit, "
																																		+ " 				Sum(Case When Year(sj.FFIRSTDATE) = Year("
																																		+ begindateCond
																																		+ ") and Convert(varchar,sj.FFIRSTDATE,23) <= CONVERT(nvarchar(10), "
																																		+ weekEndDateCond
																																		+ ",121) then 1 else 0 End) as yearVisit "
																																		+ " 			from TSALEOPPORUNITY sj "
																																		+ " 			Inner Join TFOLLOWTYPE lf On sj.FOBTAINTYPE = lf.fOid "
																																		+ " 			Inner Join TSYSCORESTAFF xsy On sj.FSALES = xsy.TOID "
																																		+ " 			Inner Join TSALEGROUPMEMBERLINE xsmx On xsy.TOID = xsmx.FPROJECTSTAFF "
																																		+ " 			Inner Join TSALEGROUP xsz On xsmx.fParent = xsz.fOid "
																																		+ " 			Inner Join ( "
																																		+ " 				select ROW_NUMBER() Over (Partition by FSALEOPPORUNITY Order by FDISTRIBUTEDATE,fcreatetime) as rowNum,FSALEOPPORUNITY,FOLDSALESMAN from TSALEOPPORUNITYDISTRIBUTE Where FNEWPROJECT = '")
																																		.append(projectCond)
																																		.append("' "
																																				+ " 			) fp On sj.fOid = fp.FSALEOPPORUNITY and fp.rowNum = 1 "
																																				+ " 			Inner Join TSYSCORESTAFF yxsy On fp.FOLDSALESMAN = yxsy.TOID and yxsy.TSTATUS = 3 "
																																				+ " 			Where sj.FPROJECT = '")

																																				.append(projectCond)
																																				.append("' and lf.FGETOPPORTUNITYTYPE in (2) and xsz.FPUBLICGROUP = 1 "
																																						+ " 			Group by sj.FPROJECT,fp.FOLDSALESMAN "
																																						+ " 		) lf On xm.fOid = lf.FPROJECT "
																																						+ " 		Where xm.fOid = '")
																																						.append(projectCond)
																																						.append("' "
																																								+ " 		Union All "
																																								+ " 		Select rgxx.FSALE as xsyOid,0 as weekVisit,0 as weekVisitLost,rgxx.weekSubNum,0 as monthVisit,0 as monthVisitLost,rgxx.monthSubNum,0 as yearVisit,0 as yearVisitLost,rgxx.yearSubNum "
																																								+ " 		From TPROJECT xm "
																																								+ " 		Left Join ( "
																																								+ " 			select rg.FPROJECT,fp.FSALE,Convert(numeric(14,2),(Sum(Case When Convert(varchar,rg.fVoucherdate,23) between CONVERT(nvarchar(10), "
																																								+ weekBeginDateCond
																																								+ ",121) and CONVERT(nvarchar(10), "
																																								+ weekEndDateCond
																																								+ ",121) then fp.FRATE / 100.00 else 0 End))) as weekSubNum, "
																																								+ " 				Convert(numeric(14,2),(Sum(Case When Year(rg.fVoucherdate) = Year("
																																								+ begindateCond
																																								+ ") and Month(rg.fVoucherdate) = Month("
																																								+ begindateCond
																																								+ ") and Convert(varchar,rg.fVoucherdate,23) <= CONVERT(nvarchar(10), "
																																								+ weekEndDateCond
																																								+ ",121) then fp.FRATE / 100.00 else 0 End))) as monthSubNum, "
																																								+ " 				Convert(numeric(14,2),(Sum(Case When Year(rg.fVoucherdate) = Year("
																																								+ begindateCond
																																								+ ") and Convert(varchar,rg.fVoucherdate,23) <= CONVERT(nvarchar(10), "
																																								+ weekEndDateCond
																																								+ ",121) then fp.FRATE / 100.00 else 0 End))) as yearSubNum "
																																										+ " 			From TSUBSCRIBEV rg "
																																										+ " 			Inner Join TSUBSCRIBESALESLINE fp On rg.fOid = fp.fParent "
																																										+ " 			Inner Join TSYSCORESTAFF xsy On fp.FSALE = xsy.TOID "
																																										+ "			Inner Join TROOM fw On rg.FROOM = fw.fOid "
																																										+ "			Inner Join TPROPERTYTYPE yt On fw.FPROPERTYTYPE = yt.fOid "
																																										+ " 			Where rg.FPROJECT = '")
																																										.append(projectCond)
																																										.append("' and yt.FHOUSETYPE <> 3 and (rg.fStatus in (2,3) or (rg.fStatus = 8 and rg.fcloseType = 4))  and rg.fsaleVoucherType = 2 and xsy.TSTATUS = 3 "
																																												+ " 			Group by rg.FPROJECT,fp.FSALE "
																																												+ " 		) rgxx On xm.fOid = rgxx.FPROJECT "
																																												+ " 		Where xm.fOid = '")
																																												.append(projectCond)
																																												.append("' "
																																														+ " 		Union All "
																																														+ " 		Select '离职人员' as xsyOid,0 as weekVisit,0 as weekVisitLost,0 as weekSubNum,0 as monthVisit,0 as monthVisitLost,0 as monthSubNum,0 as yearVisit,0 as yearVisitLost,rgxx.yearSubNum "
																																														+ " 		From TPROJECT xm "
																																														+ " 		Left Join ( "
																																														+ " 			select rg.FPROJECT, "
																																														+ " 				Convert(numeric(14,2),(Sum(Case When Year(rg.fVoucherdate) = Year("
																																														+ begindateCond
																																														+ ") and Convert(varchar,rg.fVoucherdate,23) <= CONVERT(nvarchar(10), "
																																														+ weekEndDateCond
																																														+ ",121) then fp.FRATE / 100.00 else 0 End))) as yearSubNum "
																																														+ " 			From TSUBSCRIBEV rg "
																																														+ " 			Inner Join TSUBSCRIBESALESLINE fp On rg.fOid = fp.fParent "
																																														+ " 			Inner Join TSYSCORESTAFF xsy On fp.FSALE = xsy.TOID "
																																														+ "			Inner Join TROOM fw On rg.FROOM = fw.fOid "
																																														+ "			Inner Join TPROPERTYTYPE yt On fw.FPROPERTYTYPE = yt.fOid "
																																														+ " 			Where rg.FPROJECT = '")
																																														.append(projectCond)
																																														.append("' and yt.FHOUSETYPE <> 3 and (rg.fStatus in (2,3) or (rg.fStatus = 8 and rg.fcloseType = 4))  and rg.fsaleVoucherType = 2 and xsy.TSTATUS <> 3 "
																																																+ " 			Group by rg.FPROJECT "
																																																+ " 		) rgxx On xm.fOid = rgxx.FPROJECT "
																																																+ " 		Where xm.fOid = '")
																																																.append(projectCond)
																																																.append("' "
																																																		+ " 	) A "
																																																		+ " 	Left Join TSYSCORESTAFF xsy On A.xsyOid = xsy.TOID "
																																																		+ " 	Group by A.xsyOid,xsy.TNAME "
																																																		+ " 	Having (Sum(isnull(weekVisit,0)) <> 0 or Sum(isnull(weekSubNum,0)) <> 0 or Sum(isnull(monthVisit,0)) <> 0 or Sum(isnull(monthSubNum,0)) <> 0 or Sum(isnull(yearVisit,0)) <> 0 or Sum(isnull(yearSubNum,0)) <> 0 or Sum(isnull(yearVisitLost,0)) <> 0) "
																																																		+ " ) XSYXX "
																																																		+ " Union All "
																																																		+ " Select 3 as typeOrder,-1 as rowOrder,'(三)来访分析' as col1,'' as col2,'' as col3,'' as col4,'' as col5,'' as col6,'' as col7,'' as col8,'' as col9,'' as col10,'' as col11,'' as col12 "
																																																		+ " Union All "
																																																		+ " Select 3 as typeOrder,0 as rowOrder,'类别' as col1,'本周来访(组)' as col2,'本周认购(套)' as col3,'本月来访(组)' as col4,'本月认购(套)' as col5,'本年来访(组)' as col6,'本年认购(套)' as col7,'' as col8,'' as col9,'' as col10,'' as col11,'' as col12 "
																																																		+ " Union All "
																																																		+ " Select 3 as typeOrder,ROW_NUMBER () Over (Order by qdType,yearSubNum desc,monthSubNum desc,weekSubNum desc,yearVisit desc,monthVisit desc,weekVisit desc) as rowOrder, "
																																																		+ " 	channelName as col1,Convert(varchar,isnull(weekVisit,0)) as col2,Convert(varchar,isnull(weekSubNum,0)) as col3, "
																																																		+ " 	Convert(varchar,isnull(monthVisit,0)) as col4,Convert(varchar,isnull(monthSubNum,0)) as col5, "
																																																		+ " 	Convert(varchar,isnull(yearVisit,0)) as col6,Convert(varchar,isnull(yearSubNum,0)) as col7,'' as col8,'' as col9, "
																																																		+ " 	'' as col10,'' as col11,'' as col12 "
																																																		+ " From ( "
																																																		+ " 	Select qdType,channelName,Sum(isnull(weekVisit,0)) weekVisit,Sum(isnull(weekSubNum,0)) weekSubNum,Sum(isnull(monthVisit,0)) monthVisit,Sum(isnull(monthSubNum,0)) monthSubNum,Sum(isnull(yearVisit,0)) yearVisit,Sum(isnull(yearSubNum,0)) yearSubNum "
																																																		+ " 	From ( "
																																																		+ " 		Select 1 as qdType,lf.channelName as channelName,lf.weekVisit,0 as weekSubNum,lf.monthVisit,0 as monthSubNum,lf.yearVisit,0 as yearSubNum "
																																																		+ " 		From TPROJECT xm "
																																																		+ " 		Left Join ( "
																																																		+ " 			Select sj.FPROJECT,'自然' as channelName,Sum(Case When Convert(varchar,sj.FFIRSTDATE,23) between CONVERT(nvarchar(10), "
																																																		+ weekBeginDateCond
																																																		+ ",121) and CONVERT(nvarchar(10), "
																																																		+ weekEndDateCond
																																																		+ ",121) then 1 else 0 End) as weekVisit, "
																																																		+ " 				Sum(Case When Year(sj.FFIRSTDATE) = Year("
																																																		+ begindateCond
																																																		+ ") and Month(sj.FFIRSTDATE) = Month("
																																																		+ begindateCond
																																																		+ ") and Convert(varchar,sj.FFIRSTDATE,23) <= CONVERT(nvarchar(10), "
																																																		+ weekEndDateCond
																																																		+ ",121) then 1 else 0 End) as monthVisit, "
																																																		+ " 				Sum(Case When Year(sj.FFIRSTDATE) = Year("
																																																		+ begindateCond
																																																		+ ") and Convert(varchar,sj.FFIRSTDATE,23) <= CONVERT(nvarchar(10), "
																																																		+ weekEndDateCond
																																																		+ ",121) then 1 else 0 End) as yearVisit "
																																																		+ " 			from TSALEOPPORUNITY sj "
																																																		+ " 			Inner Join TFOLLOWTYPE lf On sj.FOBTAINTYPE = lf.fOid "
																																																		+ " 			Where sj.FPROJECT = '")
																																																		.append(projectCond)
																																																		.append("' and lf.FGETOPPORTUNITYTYPE in (2) and isnull(sj.FSALECHANNEL,'') = '' "
																																																				+ " 			Group by sj.FPROJECT "
																																																				+ " 		) lf On xm.fOid = lf.FPROJECT "
																																																				+ " 		Where xm.fOid = '")
																																																				.append(projectCond)
																																																				.append("' "
																																																						+ " 		Union All "
																																																						+ " 		Select 1 as qdType,rgxx.channelName as channelName,0 as weekVisit,rgxx.weekSubNum,0 as monthVisit,rgxx.monthSubNum,0 as yearVisit,rgxx.yearSubNum "
																																																						+ " 		From TPROJECT xm "
																																																						+ " 		Left Join ( "
																																																						+ " 			select rg.FPROJECT,'自然' as channelName,Sum(Case When Convert(varchar,rg.fVoucherdate,23) between CONVERT(nvarchar(10), "
																																																						+ weekBeginDateCond
																																																						+ ",121) and CONVERT(nvarchar(10), "
																																																						+ weekEndDateCond
																																																						+ ",121) then 1 else 0 End) as weekSubNum, "
																																																						+ " 				Sum(Case When Year(rg.fVoucherdate) = Year("
																																																						+ begindateCond
																																																						+ ") and Month(rg.fVoucherdate) = Month("
																																																						+ begindateCond
																																																						+ ") and Convert(varchar,rg.fVoucherdate,23) <= CONVERT(nvarchar(10), "
																																																						+ weekEndDateCond
																																																						+ ",121) then 1 else 0 End) as monthSubNum, "
																																																						+ " 				Sum(Case When Year(rg.fVoucherdate) = Year("
																																																						+ begindateCond
																																																						+ ") and Convert(varchar,rg.fVoucherdate,23) <= CONVERT(nvarchar(10), "
																																																						+ weekEndDateCond
																																																						+ ",121) then 1 else 0 End) as yearSubNum "
																																																						+ " 			From TSUBSCRIBEV rg "
																																																						+ " 			Inner Join TSALEOPPORUNITY sj On rg.FSALEOPPORUNITY = sj.fOid "
																																																						+ " 			Where rg.FPROJECT = '")
																																																						.append(projectCond)
																																																						.append("' and (rg.fStatus in (2,3) or (rg.fStatus = 8 and rg.fcloseType = 4))  and rg.fsaleVoucherType = 2 and isnull(sj.FSALECHANNEL,'') = ''  "
																																																								+ " 			Group by rg.FPROJECT "
																																																								+ " 		) rgxx On xm.fOid = rgxx.FPROJECT "
																																																								+ " 		Where xm.fOid = '")
																																																								.append(projectCond)
																																																								.append("' "
																																																										+ " 		Union All "
																																																										+ " 		Select 2 as qdType,(Case channelType When 2 then '外部渠道' When 3 then '全民营销' When 6 then '老带新' When 1 then '自渠' When 4 then '员工推荐' When 5 then '大客户' else '其他' End) as channelName,lf.weekVisit,0 as weekSubNum,lf.monthVisit,0 as monthSubNum,lf.yearVisit,0 as yearSubNum "
																																																										+ " 		From TPROJECT xm "
																																																										+ " 		Left Join ( "
																																																										+ " 			Select sj.FPROJECT,qd.FCHANNELTYPE as channelType,Sum(Case When Convert(varchar,sj.FFIRSTDATE,23) between CONVERT(nvarchar(10), "
																																																										+ weekBeginDateCond
																																																										+ ",121) and CONVERT(nvarchar(10), "
																																																										+ weekEndDateCond
																																																										+ ",121) then 1 else 0 End) as weekVisit, "
																																																										+ " 				Sum(Case When Year(sj.FFIRSTDATE) = Year("
																																																										+ begindateCond
																																																										+ ") and Month(sj.FFIRSTDATE) = Month("
																																																										+ begindateCond
																																																										+ ") and Convert(varchar,sj.FFIRSTDATE,23) <= CONVERT(nvarchar(10), "
																																																										+ weekEndDateCond
																																																										+ ",121) then 1 else 0 End) as monthVisit, "
																																																										+ " 				Sum(Case When Year(sj.FFIRSTDATE) = Year("
																																																										+ begindateCond
																																																										+ ") and Convert(varchar,sj.FFIRSTDATE,23) <= CONVERT(nvarchar(10), "
																																																										+ weekEndDateCond
																																																										+ ",121) then 1 else 0 End) as yearVisit "
																																																										+ " 			from TSALEOPPORUNITY sj "
																																																										+ " 			Inner Join TFOLLOWTYPE lf On sj.FOBTAINTYPE = lf.fOid "
																																																										+ " 			Inner Join TSALECHANNEL qd On sj.FSALECHANNEL = qd.fOid "
																																																										+ " 			Where sj.FPROJECT = '")
																																																										.append(projectCond)
																																																										.append("' and lf.FGETOPPORTUNITYTYPE in (2) "
																																																												+ " 			Group by sj.FPROJECT,qd.FCHANNELTYPE "
																																																												+ " 		) lf On xm.fOid = lf.FPROJECT "
																																																												+ " 		Where xm.fOid = '")
																																																												.append(projectCond)
																																																												.append("' "
																																																														+ " 		Union All "
																																																														+ " 		Select 2 as qdType,(Case channelType When 2 then '外部渠道' When 3 then '全民营销' When 6 then '老带新' When 1 then '自渠' When 4 then '员工推荐' When 5 then '大客户' else '其他' End) as channelName,0 as weekVisit,rgxx.weekSubNum,0 as monthVisit,rgxx.monthSubNum,0 as yearVisit,rgxx.yearSubNum "
																																																														+ " 		From TPROJECT xm "
																																																														+ " 		Left Join ( "
																																																														+ " 			select rg.FPROJECT,qd.FCHANNELTYPE as channelType,Sum(Case When Convert(varchar,rg.fVoucherdate,23) between CONVERT(nvarchar(10), "
																																																														+ weekBeginDateCond
																																																														+ ",121) and CONVERT(nvarchar(10), "
																																																														+ weekEndDateCond
																																																														+ ",121) then 1 else 0 End) as weekSubNum, "
																																																														+ " 				Sum(Case When Year(rg.fVoucherdate) = Year("
																																																														+ begindateCond
																																																														+ ") and Month(rg.fVoucherdate) = Month("
																																																														+ begindateCond
																																																														+ ") and Convert(varchar,rg.fVoucherdate,23) <= CONVERT(nvarchar(10), "
																																																														+ weekEndDateCond
																																																														+ ",121) then 1 else 0 End) as monthSubNum, "
																																																														+ " 				Sum(Case When Year(rg.fVoucherdate) = Year("
																																																														+ begindateCond
																																																														+ ") and Convert(varchar,rg.fVoucherdate,23) <= CONVERT(nvarchar(10), "
																																																														+ weekEndDateCond
																																																														+ ",121) then 1 else 0 End) as yearSubNum "
																																																														+ " 			From TSUBSCRIBEV rg "
																																																														+ " 			Inner Join TSALEOPPORUNITY sj On rg.FSALEOPPORUNITY = sj.fOid "
																																																														+ " 			Inner Join TSALECHANNEL qd On sj.FSALECHANNEL = qd.fOid "
																																																														+ " 			Where rg.FPROJECT = '")
																																																														.append(projectCond)
																																																														.append("' and (rg.fStatus in (2,3) or (rg.fStatus = 8 and rg.fcloseType = 4))  and rg.fsaleVoucherType = 2 "
																																																																+ " 			Group by rg.FPROJECT,qd.FCHANNELTYPE "
																																																																+ " 		) rgxx On xm.fOid = rgxx.FPROJECT "
																																																																+ " 		Where xm.fOid = '")
																																																																.append(projectCond)
																																																																.append("' "
																																																																		+ " 	) A "
																																																																		+ " 	Group by qdType,channelName "
																																																																		+ " 	Having (Sum(isnull(weekVisit,0)) <> 0 or Sum(isnull(weekSubNum,0)) <> 0 or Sum(isnull(monthVisit,0)) <> 0 or Sum(isnull(monthSubNum,0)) <> 0 or Sum(isnull(yearVisit,0)) <> 0 or Sum(isnull(yearSubNum,0)) <> 0) "
																																																																		+ " ) QDXX ");
		// The paged query runs through a DAO bean fetched with the login number; the count query
		// goes through the inherited findBySQL.
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		// Writes the complete statement to standard output on every call.
		System.out.println(builder.toString());
		// The full statement runs once just to learn its row count, because findBySQLPage returns
		// only one page of rows.
		List ds = this.findBySQL(builder.toString());
		rs.put("totalNumber", ds.size());
		IBfpDao dom = (IBfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
		// typeOrder,rowOrder is passed as the ordering, which puts each section's title row (-1)
		// and caption row (0) above its data rows. With a 200-row page, a report longer than that
		// spills onto later pages.
		List data = dao.findBySQLPage(builder.toString(), "typeOrder,rowOrder ", page.getPageSize(), page.getCurrentPage());
		rs.put("rows",data);
		int totalNumber = (rs != null && rs.get("totalNumber") != null ? ((Integer) rs.get("totalNumber")).intValue() : 0);
		// The full count, not the page length, becomes the pager total, so page navigation spans
		// the whole report.
		page.setTotalNumber(totalNumber);
		page.autoCalculate();//静态分页，如果动态分页可以注销掉
		List list = (rs == null) ? null : (List) rs.get("rows");
		return list;
	}
		
	/**
	 * Starts from the base grid settings, turns off the footer and row checkboxes, and adds a
	 * row-number column 50 wide. exportGrid falls back to this method when no cached settings
	 * exist for the property.
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		//设置表格参数		
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", false);
		setting.put("multiselect", false);
		//显示行号
		setting.put("rownumWidth", 50);
		setting.put("rownumbers", true);
		return setting;
	}
	
	/**
	 * Fixed page length for this report. exportGrid bypasses it during a full export by setting
	 * the pager size to Integer.MAX_VALUE directly.
	 */
	public int getPageSize(){
		return 200;
	}
	
	/**
	 * Exports the grid to an xlsx file and hands its URL back as exportFilePath. Depending on
	 * configuration and the exportPage parameter, it either re-runs the query over all rows or
	 * uses the rows already held for the current page. The pager and the cached row list are
	 * restored afterwards, so the on-screen grid is left as it was.
	 */
	@Override
	public void exportGrid() throws BfpException {
		// exportCurrentPage is a comma-separated list of activity codes whose exports default to
		// the current page only.
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if(!StringUtils.isEmpty(settings)){
			// Codes are split on commas without trimming, so 'A,B' matches the code B but 'A, B'
			// does not.
			isCurrentPage = Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());
		}
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		// currentPageForce sets both flags, which keeps the condition below false and so always
		// exports just the current page.
		if ("currentPageForce".equals(getParameter("exportPage"))) {
			isCurrentPage = true;
			currentPage = true;
		}

		String property = getParameter("property");
		property = property == null ? "" : property;
		// Settings are cached in the activity context per property under jqgridParams_ plus the
		// property, with an empty string standing in for no property.
		JSONObject setting = (JSONObject) this.getBfpActivityContext().get(
				"jqgridParams_" + property);
		if (setting == null) {
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map()
					.put("property", property).get()));
		}
		Map tb = null;
		// The current page, page size and row list are saved here so the finally block can put
		// them back after a full re-query.
		Page page = this.getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String) setting.get("dataKey");
		List oldList = (List) this.getBfpActivityContext().get(dataKey);
		try {
			// A full re-query runs when the activity is not listed, or when exportPage is all and
			// currentPage is not set. An unlisted activity therefore exports everything even with
			// exportPage=currentPage, while a listed one exports only the current page unless all
			// is requested.
			if (!isCurrentPage || (all && !currentPage)) {
				page.setCurrentPage(0);
				// Page 0 with Integer.MAX_VALUE rows makes queryData fetch the whole result in one
				// page.
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				this.queryData();
			}
			// The rows are read back from the context under dataKey after any re-query, so a full
			// export sees the refreshed list.
			List dataList = (List) this.getBfpActivityContext().get(dataKey);
			//添加共计
			Map sum = (Map)this.getBfpActivityContext().get("sum");
			if(sum != null){
				sum.put("statusStr", "共计");
				// The list is copied before the sum row is appended, so the list stored in the
				// context does not gain the extra row.
				dataList = new ArrayList(dataList);
				dataList.add(sum);
			}
			tb = getJqGridJsonData(setting, dataList, page);
		} finally {
			// Runs even when the query or JSON conversion throws, so a failed export leaves the
			// pager and cached rows as they were.
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			// Putting oldList back undoes the full result that queryData may have stored, so the
			// on-screen grid keeps its page.
			this.getBfpActivityContext().put(dataKey, oldList);
		}
		// The class code gains a .property suffix only when a property was given.
		String mClassCode = (StringUtils.isEmpty(property) ? this
				.getMClassCode() : this.getMClassCode() + "." + property);
		Map sheetData = getSheetData(this.getMActivity().getName(), mClassCode,
				setting, tb == null ? null : (List) tb.get("rows"));
		// The workbook is named after the activity code plus _data, with this single sheet.
		String filePath = this.exportGrid(this.getMActivityCode() + "_data",
				CollectionUtils.list(new Object[] { sheetData }));
		this.addInitData("exportFilePath", filePath);
	}
	
	/**
	 * Writes each sheet map (sheetName, setting with colModelTemp, rows of cells, protection) into
	 * a new xlsx workbook and returns its URL under the host URL. A null or empty list throws
	 * IllegalArgumentException, and any failure while writing is rethrown as BfpException.
	 */
	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
		if (sheetDatas != null && !sheetDatas.isEmpty()) {
			POIExcel tool = null;
			try {
				String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
				// One leading slash or backslash is removed so the directory is appended under the
				// host real path rather than read as an absolute path.
				tempfile = (tempfile.startsWith("\\") ||tempfile.startsWith("/") ? tempfile.substring(1) : tempfile);
				// A fresh uuid folder per export keeps files with the same name, such as two
				// exports of one activity, from overwriting each other.
				String filePath = ServiceContext._singleton().getHostRealPath() + tempfile + File.separator 
						+ StringUtils.uuid()+File.separator+fileName+".xlsx";
				tool = POIExcel._instance();
				tool.createExcel(filePath);
				Iterator it = sheetDatas.iterator();
				while (it.hasNext()) {
					Map sheetData = (Map) it.next();
					String sheetName = (String) sheetData.get("sheetName");
					tool.createSheet(sheetName);
					Map setting = (Map) sheetData.get("setting");
	
					// Column widths and hidden flags are applied by position, so entry i of
					// colModelTemp governs sheet column i.
					List colModel = (List) setting.get("colModelTemp");
					for (int i = 0; i < colModel.size(); i++) {
						Map model = (Map) colModel.get(i);
						if (model.get("width") != null) {
							tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
						}
						if (Boolean.TRUE.equals(model.get("hidden"))) {
							tool.hideCol(i);
						}
					}
					List rows = (List) sheetData.get("rows");
					// The row index i is used directly as the sheet row, so a null entry leaves a
					// blank row instead of shifting later rows up.
					for (int i = 0; i < rows.size(); i++) {
						Map row = (Map) rows.get(i);
						if (row != null) {
							List cells = (List) row.get("cells");
							String cellstyle = (String)row.get("cellstyle");
							for (int j = 0; j < cells.size(); j++) {
								Map cell = (Map) cells.get(j);
								if (cell != null) {
									// Styles are joined with a semicolon, row style first. Row
									// style a with cell style b gives a;b, no row style with b
									// gives ;b, and a with no cell style stays a.
									String style = (cellstyle == null?"":cellstyle);
									style = cell.get("style") == null?style:style+";"+cell.get("style");
									tool.setValue(i, j, cell.get("value"), style);
								}
							}
							// The row style is applied after its cells have been written.
							tool.setRowStyle(i, (String) row.get("style"));
						}
					}
					// Only an explicit Boolean true protects the sheet; the password comes from
					// the tkey system parameter.
					boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
					if (protection) {
						String password = SystemParametersUtil.getInstance().getValue("tkey");
						tool.setSheetProtection(password);
					}
				}
				// Called once after the sheet loop rather than per sheet.
				tool.setCreateFreezePane(4, 0, 4, 0);
				File file = tool.save();
				// The host real path is stripped from the absolute file path and backslashes
				// become slashes. A file under <real path>tmp\x\f.xlsx thus becomes <host
				// URL>/tmp/x/f.xlsx.
				String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
				return ServiceContext._singleton().getHostUrl() + "/" + url.replace("\\", "/");
			} catch (Exception e) {
				e.printStackTrace();
				// Every exception from building the file, including a missing temp-directory
				// setting, reaches the caller as BfpException carrying the original as cause.
				throw new BfpException(e.getMessage(), e);
			} finally {
				// The tool is closed whether the export succeeded or failed. An IOException from
				// close is printed rather than rethrown, so it cannot replace the result or the
				// original exception.
				try {
					if (tool != null) {
						tool.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} else {
			// Reached for a null or empty sheet list, before any file is created.
			throw new IllegalArgumentException("the parameter is invalid!");
		}
	}
	
}
