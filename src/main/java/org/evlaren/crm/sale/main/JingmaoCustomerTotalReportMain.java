/*
 * Produces a customer summary report for one sales project and exports it to an xlsx workbook.
 * getConditionList defines the filters, and their values come back into queryDataList as
 * property/value pairs. queryDataList splices those values into one SQL Server query that counts
 * row-number, subscription and signing records and visit periods per sales group and customer
 * source. setQeruySchemeParam narrows the project prompt to the chosen company, and changeCompany
 * switches the report company among the preloaded companies. The no-argument exportGrid re-runs
 * the query when needed, restores the pager and cached rows afterwards, and passes sheet data to
 * exportGrid(String, List), which writes the file and returns its URL.
 */
package org.evlaren.crm.sale.main;

import java.io.File;
import java.io.IOException;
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
 * 客户汇总报表jq
 * 
 */
public class JingmaoCustomerTotalReportMain extends ReportJqMain {

	/**
	 * Only when the prompt being prepared is the project component does this put an extra HQL
	 * clause under "promptParamCustomWhere" in the activity context, limiting projects to one
	 * company. The put must come before the super call, because the base method runs after it and
	 * the clause has to be in place by then.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component = getParameter("component");
		if ("project".equals(component)) {
			String company = getParameter("company");
			// With a company chosen, its oid is quoted after single quotes are doubled; with none,
			// a fixed clause comparing the oid with null is used, so the prompt is still narrowed.
			if (!StringUtils.isEmpty(company)) {
				getBfpActivityContext().put(
						"promptParamCustomWhere",
						new StringBuilder(
								" and ProjectVO.company.oid='").append(
								escapeSqlLiteral(company)).append("' ").toString());
			} else {
				getBfpActivityContext().put(
						"promptParamCustomWhere",
						" and ProjectVO.company.oid=null ");
			}
		}
		super.setQeruySchemeParam();
	}

	/**
	 * Flags the request as a UI event and looks for the posted company oid in the "company" list
	 * held in the activity's "initialData" map. If the oid is empty, the map or list is absent, or
	 * no entry matches, the method changes nothing and adds no "returnValue".
	 */
	@Override
	public void changeCompany() throws BfpException {
		setUiEvent(true);
		String companyoid = getParameter("company");
		if (!StringUtils.isEmpty(companyoid)) {
			Map initialdata = (Map) getBfpActivityContext().get("initialData");
			if (initialdata != null) {
				List list = (List) initialdata.get("company");
				CompanyVO company = null;
				if (list != null) {
					for (Object item : list) {
						// Entries that are not CompanyVO are skipped, and the first entry whose
						// oid matches wins.
						if (item instanceof CompanyVO
								&& companyoid.equals(((CompanyVO) item).getOid())) {
							company = (CompanyVO) item;
							break;
						}
					}
				}
				if (company != null) {
					setCompany(company);
					// A true "returnValue" is added only after setCompany, so the client sees it
					// only when the switch happened.
					addInitData("returnValue", true);
				}
			}
		}

	}

	/**
	 * 设置查询条件
	 */
	public List<ReportCondition> getConditionList() {
		// The conditions are returned in display order. Each property name set here must match a
		// branch in queryDataList, which picks values by property name.
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		RelativeVariable variable = new RelativeVariable();
		
		//00.公司
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// The current company's oid is the default, but a non-empty "companyCond" in the activity
		// context replaces it below.
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		String companyCond = (String)getBfpActivityContext().get("companyCond");
		if(StringUtils.isNotEmpty(companyCond))
		{
			condition.setDefalutValue(companyCond);// 公司控制
		}
		conditionList.add(condition);

		// 0.项目
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		// A fresh RelativeVariable is needed here; reusing the company's instance would overwrite
		// that condition's prompt settings.
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		// Single selection matters because queryDataList writes exactly one project code into
		// every WHERE clause of the query.
		condition.setMulti(false);
		conditionList.add(condition);

		// 01.交易日期
		condition = new ReportCondition();
		condition.setProperty("begindate");
		condition.setLabel("交易日期");
		// The two date conditions are optional; when a date is left empty, queryDataList drops
		// that bound from the count subqueries.
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		// 02.至
		condition = new ReportCondition();
		condition.setProperty("enddate");
		condition.setLabel("至");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		// 0.是否关闭
		condition = new ReportCondition();
		condition.setProperty("isClose");
		condition.setLabel("是否关闭");
		// The option values drive queryDataList: 1 adds no status filter, 2 keeps opportunities
		// whose FSTATUS is not 3, and 3 keeps those whose FSTATUS equals 3. Option 3 is
		// preselected.
		StringBuffer cs5 = new StringBuffer();
		cs5.append("<select name ='isClose' class='sel' style='width:120px;' >")
				.append("<option value='1'>--</option>");
		cs5.append("<option value='2'>是</option>");
		cs5.append("<option selected value='3'>否</option>");
		cs5.append("</select>");
		condition.setComp(cs5.toString());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		return conditionList;
	}

	/**
	 * reportColModel
	 */
	public List<ReportQueryTitle> getTableTitle() {
		// Column names must equal the aliases in the outer SELECT of queryDataList, because rows
		// come back as maps keyed by those aliases. The group and source-type keys are carried in
		// hidden columns.
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();

		tt = new ReportQueryTitle();
		tt.setDisplay("销售组别Oid");
		tt.setName("salegroupOid");
		tt.setWidth(100);
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("客户来源类型");
		tt.setName("sourceType");
		tt.setWidth(100);
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("销售组别");
		tt.setName("groupname");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("客户来源");
		tt.setName("sourceName");
		tt.setWidth(150);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("排号");
		tt.setName("phNum");
		// The group count of 3 covers this column and the two after it (phNum, rgNum, qyNum), all
		// under one header.
		tt.setGroupNumber2(3);
		tt.setGroupText2("本期成交");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("认购");
		tt.setName("rgNum");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("签约");
		tt.setName("qyNum");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("本日");
		tt.setName("todayNum");
		// The group count of 7 covers this column through lastYearNum: today, this week, last
		// week, this month, this quarter, this year and last year.
		tt.setGroupNumber2(7);
		tt.setGroupText2("来访数据");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("本周");
		tt.setName("thisWeekNum");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("上周");
		tt.setName("lastWeekNum");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("本月");
		tt.setName("thisMonthNum");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("本季");
		tt.setName("thisQuarterNum");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("本年");
		tt.setName("thisYearNum");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("上年");
		tt.setName("lastYearNum");
		tt.setWidth(100);
		list.add(tt);

		return list;
	}

	/**
	 * Reads the filter values, builds the SQL, counts every result row, then fetches one ordered
	 * page into the pager. A value that is null or an empty string is skipped, so its local
	 * variable stays null. Project and dates have their single quotes doubled because they are
	 * pasted into the SQL text; isClose is only compared against "2" and "3".
	 */
	@SuppressWarnings("unchecked")
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		String company = null;
		String project = null;
		String begindate = null;
		String enddate = null;
		String isClose = null;

		Page page = getPager();

		if (queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while (it.hasNext()) {
				ReportQueryData qd = it.next();
				if (qd.getQueryValue() != null && !"".equals(qd.getQueryValue())) {
					if ("company".equals(qd.getProperty())) {
						company = (String) qd.getQueryValue();
					} else if ("project".equals(qd.getProperty())) {
						project = escapeSqlLiteral((String) qd.getQueryValue());
					} else if ("begindate".equals(qd.getProperty())) {
						begindate = escapeSqlLiteral((String) qd.getQueryValue());
					} else if ("enddate".equals(qd.getProperty())) {
						enddate = escapeSqlLiteral((String) qd.getQueryValue());
					} else if ("isClose".equals(qd.getProperty())) {
						isClose = (String) qd.getQueryValue();
					}
				}
			}
		}

		Map rs = new HashMap();
		// Each bound compares the first 10 characters of style-21 fVoucherdate, which is
		// yyyy-mm-dd, as strings, with both ends inclusive. Both bounds apply only to the three
		// count subqueries. The visit columns instead take FFIRSTDATE relative to today. For the
		// weeks, the date is moved back 1 day (or 8 days for last week), and DATEDIFF/DATEADD from
		// day 0 turn that into the Monday and the Sunday 6 days later. On a Sunday, the 1-day
		// shift keeps today in the week that began six days earlier.
		String begindateCond = StringUtils.isEmpty(begindate) ? "" : 
			new StringBuilder(" and Convert(varchar(10),fVoucherdate,21) >= ")
			.append("'").append(begindate).append("' ").toString();
		String enddateCond = StringUtils.isEmpty(enddate) ? "" : 
			new StringBuilder(" and Convert(varchar(10),fVoucherdate,21) <= ")
			.append("'").append(enddate).append("' ").toString();
		// Any isClose value other than "2" or "3", including null, leaves a single space and
		// therefore no status filter.
		String customerStatusCond = "";
		if (StringUtils.isNotEmpty(isClose) && isClose.equals("2")) {
			customerStatusCond = " and sj.FSTATUS <> 3 ";
		} else if (StringUtils.isNotEmpty(isClose) && isClose.equals("3")) {
			customerStatusCond = " and sj.FSTATUS = 3 ";
		} else {
			customerStatusCond = " ";
		}
		// Three SELECTs over the same project's opportunities are UNION ALLed and then summed by
		// group and source. The first gives one row per source: the channel's enumeration FID, 99
		// when the channel has no type, or 991/992 when there is no channel and follow type 1/2.
		// The second tags every row '993' as the group total. The third uses group 'ZZZ' and '999'
		// as the project total, and it skips the group and follow-type inner joins the others
		// apply. The outer CASE turns 993/999/991/992 into display names.
		String sql =
				new StringBuilder("Select FSALEGROUP as salegroupOid,groupname,")
				.append("(Case sourceType When 993 then '合计' When 999 then '总合计' When 991 then '来电' ")
				.append("When 992 then '来访' else sourceName End) as sourceName, ")
				.append("	sourceType,Sum(phNum) as phNum,Sum(rgNum) as rgNum,Sum(qyNum) as qyNum,")
				.append("Sum(todayNum) as todayNum,Sum(thisWeekNum) as thisWeekNum,")
				.append("Sum(lastWeekNum) as lastWeekNum,")
				.append("Sum(thisMonthNum) as thisMonthNum,Sum(thisQuarterNum) as thisQuarterNum,")
				.append("Sum(thisYearNum) as thisYearNum,Sum(lastYearNum) as lastYearNum From ( ")
				.append("	Select sj.FSALEGROUP,zb.fName as GroupName,")
				.append("isnull(qd.sourceName,'') as sourceName,")
				.append("(Case When sj.FSALECHANNEL is not null then qd.sourceType ")
				.append("When sj.FSALECHANNEL is null and lffs.FGETOPPORTUNITYTYPE = 1 then '991' ")
				.append("When sj.FSALECHANNEL is null and lffs.FGETOPPORTUNITYTYPE = 2 then '992' ")
				.append("End) as sourceType, ")
				.append("		isnull(ph.phNum,0) as phNum,isnull(rg.rgNum,0) as rgNum,")
				.append("isnull(qy.qyNum,0) as qyNum, ")
				.append("		(Case When Convert(varchar(10),sj.FFIRSTDATE,21) = ")
				.append("Convert(varchar(10),GETDATE (),21) then 1 else 0 End) as todayNum, ")
				.append("		(Case When Convert(varchar(10),sj.FFIRSTDATE,21) between ")
				.append("CONVERT(nvarchar(10), DATEADD(wk, DATEDIFF(wk,0,DATEADD(dd, -1, getdate()) ), 0),121) ")
				.append("and CONVERT(nvarchar(10), DATEADD(wk, DATEDIFF(wk,0,DATEADD(dd, -1, getdate()) ), 6),")
				.append("121) then 1 else 0 End) as thisWeekNum, ")
				.append("		(Case When Convert(varchar(10),sj.FFIRSTDATE,21) between ")
				.append("CONVERT(nvarchar(10),DATEADD(wk, DATEDIFF(wk,0,DATEADD(dd, -8, getdate()) ), 0),121) ")
				.append("and CONVERT(nvarchar(10), DATEADD(wk, DATEDIFF(wk,0,DATEADD(dd, -8, getdate()) ), 6),")
				.append("121) then 1 else 0 End) as lastWeekNum, ")
				.append("		(Case When Year(sj.FFIRSTDATE) = Year(GETDATE()) and Month(sj.FFIRSTDATE) = ")
				.append("Month(GETDATE()) then 1 else 0 End) as thisMonthNum, ")
				.append("		(Case When DATEDIFF(qq,0,sj.FFIRSTDATE) = DATEDIFF(qq,0,getdate()) then 1 ")
				.append("else 0 End) as thisQuarterNum, ")
				.append("		(Case When Year(sj.FFIRSTDATE) = Year(getdate()) then 1 ")
				.append("else 0 End) as thisYearNum, ")
				.append("		(Case When Year(sj.FFIRSTDATE) = Year(getdate()) -1 then 1 ")
				.append("else 0 End) as lastYearNum ")
				.append("	From TSALEOPPORUNITY sj ")
				.append("	Inner Join TSALEGROUP zb On sj.FSALEGROUP = zb.fOid ")
				.append("	Inner Join TFOLLOWTYPE lffs On sj.FOBTAINTYPE = lffs.fOid ")
				.append("	Left Join ( ")
				.append("		Select Convert(varchar,isnull(qdfl.FID,99)) as sourceType,qd.*,qdfl.FNAME as sourceName ")
				.append("from TSALECHANNEL qd Left Join TMEnumerationLiteral ")
				.append("qdfl On qd.FCHANNELTYPE = qdfl.FID and qdfl.FMEnumerationType = ")
				.append("'072108161054865001' ")
				.append("	) qd On sj.FSALECHANNEL = qd.fOid  ")
				.append("	Left Join ( ")
				.append("		Select fcustomer,Count(1) as phNum from tRowNumber Where fStatus in (2,3) ")
				.append(begindateCond)
				.append(enddateCond)
				.append(" Group by fcustomer ")
				.append("	) ph On sj.fOid = ph.fcustomer ")
				.append("	Left Join ( ")
				.append("		Select FSALEOPPORUNITY,Count(1) as rgNum from TSUBSCRIBEV ")
				.append("Where (fStatus in (2,3) or (fStatus = 8 and fCloseType = 4)) ")
				.append(begindateCond)
				.append(enddateCond)
				.append(" Group by FSALEOPPORUNITY ")
				.append("	) rg On sj.fOid = rg.FSALEOPPORUNITY ")
				.append("	Left Join ( ")
				.append("		Select FSALEOPPORUNITY,Count(1) as qyNum from TSUBSCRIBEV ")
				.append("Where fStatus in (2,3) ")
				.append(begindateCond)
				.append(enddateCond)
				.append(" Group by FSALEOPPORUNITY ")
				.append("	) qy On sj.fOid = qy.FSALEOPPORUNITY ")
				.append("	Where sj.FPROJECT = '") .append(project).append("' ")
				.append(customerStatusCond)
				.append("	Union All ")
				.append("	Select sj.FSALEGROUP,zb.fName as GroupName,'' as sourceName,")
				.append("'993' as sourceType, ")
				.append("		isnull(ph.phNum,0) as phNum,isnull(rg.rgNum,0) as rgNum,")
				.append("isnull(qy.qyNum,0) as qyNum, ")
				.append("		(Case When Convert(varchar(10),sj.FFIRSTDATE,21) = ")
				.append("Convert(varchar(10),GETDATE (),21) then 1 else 0 End) as todayNum, ")
				.append("		(Case When Convert(varchar(10),sj.FFIRSTDATE,21) between ")
				.append("CONVERT(nvarchar(10), DATEADD(wk, DATEDIFF(wk,0,DATEADD(dd, -1, getdate()) ), ")
				.append("0),121) and CONVERT(nvarchar(10), DATEADD(wk, DATEDIFF(wk,0,DATEADD(dd, -1, getdate()) ),")
				.append(" 6),121) then 1 else 0 End) as thisWeekNum, ")
				.append("		(Case When Convert(varchar(10),sj.FFIRSTDATE,21) between ")
				.append("CONVERT(nvarchar(10),DATEADD(wk, DATEDIFF(wk,0,DATEADD(dd, -8, getdate()) ), 0),121) ")
				.append("and CONVERT(nvarchar(10), DATEADD(wk, DATEDIFF(wk,0,DATEADD(dd, -8, getdate()) ),")
				.append(" 6),121) then 1 else 0 End) as lastWeekNum, ")
				.append("		(Case When Year(sj.FFIRSTDATE) = Year(GETDATE()) ")
				.append("and Month(sj.FFIRSTDATE) = Month(GETDATE()) then 1 else 0 End) as thisMonthNum, ")
				.append("		(Case When DATEDIFF(qq,0,sj.FFIRSTDATE) = DATEDIFF(qq,0,getdate()) then 1 else 0 End) as thisQuarterNum, ")
				.append("		(Case When Year(sj.FFIRSTDATE) = Year(getdate()) then 1 else 0 End) as thisYearNum, ")
				.append("		(Case When Year(sj.FFIRSTDATE) = Year(getdate()) -1 then 1 else 0 End) as lastYearNum ")
				.append("	From TSALEOPPORUNITY sj ")
				.append("	Inner Join TSALEGROUP zb On sj.FSALEGROUP = zb.fOid ")
				.append("	Left Join ( ")
				.append("		Select fcustomer,Count(1) as phNum from tRowNumber Where fStatus in (2,3) ")
				.append(begindateCond)
				.append(enddateCond)
				.append(" Group by fcustomer ")
				.append("	) ph On sj.fOid = ph.fcustomer ")
				.append("	Left Join ( ")
				.append("		Select FSALEOPPORUNITY,Count(1) as rgNum from TSUBSCRIBEV Where ")
				.append("(fStatus in (2,3) or (fStatus = 8 and fCloseType = 4)) ")
				.append(begindateCond)
				.append(enddateCond)
				.append(" Group by FSALEOPPORUNITY ")
				.append("	) rg On sj.fOid = rg.FSALEOPPORUNITY ")
				.append("	Left Join ( ")
				.append("		Select FSALEOPPORUNITY,Count(1) as qyNum from TSUBSCRIBEV ")
				.append("Where fStatus in (2,3) ")
				.append(begindateCond)
				.append(enddateCond)
				.append(" Group by FSALEOPPORUNITY ")
				.append("	) qy On sj.fOid = qy.FSALEOPPORUNITY ")
				.append("	Where sj.FPROJECT = '") .append(project).append("' ")
				.append(customerStatusCond)
				.append("	Union All ")
				.append("	Select 'ZZZ' as FSALEGROUP,'项目汇总' as GroupName,")
				.append("'' as sourceName,'999' as sourceType, ")
				.append("		isnull(ph.phNum,0) as phNum,isnull(rg.rgNum,0) as rgNum,")
				.append("isnull(qy.qyNum,0) as qyNum, ")
				.append("		(Case When Convert(varchar(10),sj.FFIRSTDATE,21) = Convert(varchar(10),GETDATE (),21) then 1 else 0 End) as todayNum, ")
				.append("		(Case When Convert(varchar(10),sj.FFIRSTDATE,21) between CONVERT(nvarchar(10), DATEADD(wk, DATEDIFF(wk,0,DATEADD(dd, -1, getdate()) ), 0),121) and CONVERT(nvarchar(10), DATEADD(wk, DATEDIFF(wk,0,DATEADD(dd, -1, getdate()) ), 6),121) then 1 else 0 End) as thisWeekNum, ")
				.append("		(Case When Convert(varchar(10),sj.FFIRSTDATE,21) between CONVERT(nvarchar(10),DATEADD(wk, DATEDIFF(wk,0,DATEADD(dd, -8, getdate()) ), 0),121) and CONVERT(nvarchar(10), DATEADD(wk, DATEDIFF(wk,0,DATEADD(dd, -8, getdate()) ), 6),121) then 1 else 0 End) as lastWeekNum, ")
				.append("		(Case When Year(sj.FFIRSTDATE) = Year(GETDATE()) and Month(sj.FFIRSTDATE) = Month(GETDATE()) then 1 else 0 End) as thisMonthNum, ")
				.append("		(Case When DATEDIFF(qq,0,sj.FFIRSTDATE) = DATEDIFF(qq,0,getdate()) then 1 else 0 End) as thisQuarterNum, ")
				.append("		(Case When Year(sj.FFIRSTDATE) = Year(getdate()) then 1 else 0 End) as thisYearNum, ")
				.append("		(Case When Year(sj.FFIRSTDATE) = Year(getdate()) -1 then 1 else 0 End) as lastYearNum ")
				.append("	From TSALEOPPORUNITY sj ")
				.append("	Left Join ( ")
				.append("		Select fcustomer,Count(1) as phNum from tRowNumber Where fStatus in (2,3) ")
				.append(begindateCond)
				.append(enddateCond)
				.append(" Group by fcustomer ")
				.append("	) ph On sj.fOid = ph.fcustomer ")
				.append("	Left Join ( ")
				.append("		Select FSALEOPPORUNITY,Count(1) as rgNum from TSUBSCRIBEV ")
				.append("Where (fStatus in (2,3) or (fStatus = 8 and fCloseType = 4)) ")
				.append(begindateCond)
				.append(enddateCond)
				.append(" Group by FSALEOPPORUNITY ")
				.append("	) rg On sj.fOid = rg.FSALEOPPORUNITY ")
				.append("	Left Join ( ")
				.append("		Select FSALEOPPORUNITY,Count(1) as qyNum from TSUBSCRIBEV ")
				.append("Where fStatus in (2,3) ")
				.append(begindateCond)
				.append(enddateCond)
				.append(" Group by FSALEOPPORUNITY ")
				.append("	) qy On sj.fOid = qy.FSALEOPPORUNITY ")
				.append("	Where sj.FPROJECT = '") .append(project).append("' ")
				.append(customerStatusCond)
				.append(") A ")
				.append("Group by FSALEGROUP,GroupName,sourceType,sourceName ")
				.toString();
		// The DAO is looked up for this login only for the paged fetch below; the full count uses
		// findBySQL.
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",getLoginNo());
		// The whole query runs once without paging only so that its row count can fill
		// "totalNumber". The page fetch then runs it again.
		List ds = findBySQL(sql);
		rs.put("totalNumber", Integer.valueOf(ds.size()));

		// The ordering is on the outer aliases salegroupOid and sourceType. The page size and
		// index are taken from the current pager.
		List data = dao.findBySQLPage(sql, " salegroupOid,sourceType ", page.getPageSize(), page.getCurrentPage());
		rs.put("rows", data);
		int totalNumber = rs != null && rs.get("totalNumber") != null ? ((Integer) rs.get("totalNumber")).intValue() : 0;
		// The pager gets the full row count before autoCalculate, so the page figures it derives
		// reflect every row, not just the fetched page.
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list = rs == null ? null : (List) rs.get("rows");
		return list;
	}
	
	/**
	 * Starts from the base grid settings and switches off multiselect, footer and pager. It also
	 * turns on row numbers 50 px wide.
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		setting.put("multiselect", false);// 多选
		setting.put("rownumWidth", 50);// 序号宽度
		setting.put("rownumbers", true);// 序号
		setting.put("footer", false);// 底部
		setting.put("pager", false);// 分页
		return setting;
	}
	
	/**
	 * Reports the largest int as the page size, which goes with the disabled pager in
	 * getJqGridModel.
	 */
	public int getPageSize()
	{
		return Integer.MAX_VALUE;
	}
	
	/**
	 * isCurrentPage is true when this activity's code is in the comma-separated
	 * "exportCurrentPage" system parameter, or when exportPage is "currentPageForce". The data is
	 * re-queried unless current-page mode holds, except that "all" without current-page forces it.
	 * For example, with the code listed and exportPage "all", the flags are true, true, false, so
	 * it re-queries. With exportPage "currentPage", the cached rows are exported as they are.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void exportGrid() throws BfpException {
		// 1.按照配置验证
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false; //是否按当前页
		if (!StringUtils.isEmpty(settings)) {
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		if ("currentPageForce".equals(getParameter("exportPage"))) { // 强制按当前页
			isCurrentPage = true;
			currentPage = true;
		}

		String property = getParameter("property");
		property = property == null ? "" : property;
		JSONObject setting = (JSONObject) getBfpActivityContext().get("jqgridParams_" + property);
		if (setting == null) {
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}
		Map tb = null; // 导出数据
		Page page = getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String) setting.get("dataKey");
		// queryData overwrites the cached rows under dataKey, so the on-screen result is saved
		// here. The finally block puts it back along with the pager's page and size, even if the
		// export fails.
		List oldList = (List) getBfpActivityContext().get(dataKey); // 备份默认查询的结果
		try {
			if (!(isCurrentPage) || (all && !(currentPage))) { // 非当前页
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE); // 设置为最大导出
				page.autoCalculate();
				queryData();
			}
			List dataList = (List) getBfpActivityContext().get(dataKey);
			Map sum = (Map) getBfpActivityContext().get("sum");
			// A "sum" row, when present, is appended to a copy labelled "共计", so the cached list
			// itself is not modified.
			if (sum != null) {
				sum.put("statusStr", "共计");
				dataList = new ArrayList(dataList);
				dataList.add(sum);
			}
			tb = getJqGridJsonData(setting, dataList, page);
		} finally {
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			getBfpActivityContext().put(dataKey, oldList);
		}

		// With a non-empty property, the class code gets ".property" appended, so the sheet data
		// matches that grid's setting key.
		String mClassCode = StringUtils.isEmpty(property) ? getMClassCode() : new StringBuilder().append(getMClassCode())
				.append(".").append(property).toString();
		Map sheetData = getSheetData(getMActivity().getName(), mClassCode, setting, tb == null ? null : (List) tb.get("rows"));

		// The file name is the activity code plus "_data". The single sheet is wrapped in a list
		// for the two-argument exportGrid.
		String filePath = exportGrid(new StringBuilder().append(getMActivityCode()).append("_data").toString(), CollectionUtils.list(new Object[] { sheetData }));

		addInitData("exportFilePath", filePath);
	}
	
	/**
	 * Writes each sheet map ("sheetName", "setting" with "colModelTemp", "rows", "protection")
	 * into a new workbook under a random uuid folder of the temp directory, then returns a URL to
	 * it. A null or empty list is rejected before any file is created. Any other failure is
	 * printed and wrapped, and the POI tool is closed in every case.
	 */
	@SuppressWarnings("unchecked")
	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
		if ((sheetDatas == null) || (sheetDatas.isEmpty())) {
			throw new IllegalArgumentException("the parameter is invalid!");
		}

		POIExcel tool = null;
		try {
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// One leading slash or backslash is removed so the temp directory appends to the host
			// real path as a relative part, for example "/temp" becomes "temp".
			tempfile = (tempfile.startsWith("\\")) || (tempfile.startsWith("/")) ? tempfile.substring(1) : tempfile;
			String filePath = new StringBuilder().append(ServiceContext._singleton().getHostRealPath()).append(tempfile)
					.append(File.separator).append(StringUtils.uuid()).append(File.separator).append(fileName)
					.append(".xlsx").toString();
			tool = POIExcel._instance();
			tool.createExcel(filePath);

			Iterator it = sheetDatas.iterator();
			while (it.hasNext()) {
				Map sheetData = (Map) it.next();

				String sheetName = (String) sheetData.get("sheetName");

				tool.createSheet(sheetName);

				Map setting = (Map) sheetData.get("setting");
				List colModel = (List) setting.get("colModelTemp");
				// Column widths and hidden flags follow the colModelTemp order by index, so cell
				// column j lines up with model entry j.
				for (int i = 0; i < colModel.size(); ++i) {
					Map model = (Map) colModel.get(i);

					if (model.get("width") != null) {
						tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					}
					if (Boolean.TRUE.equals(model.get("hidden"))) {
						tool.hideCol(i);
					}
				}
				List rows = (List) sheetData.get("rows");
				for (int i = 0; i < rows.size(); ++i) {
					Map row = (Map) rows.get(i);
					// A null row or cell is skipped but still uses up its index, which leaves an
					// empty row or cell in the sheet.
					if (row == null) {
						continue;
					}
					List cells = (List) row.get("cells");
					String cellstyle = (String) row.get("cellstyle");
					for (int j = 0; j < cells.size(); ++j) {
						Map cell = (Map) cells.get(j);
						if (cell == null) {
							continue;
						}
						String style = cellstyle == null ? "" : cellstyle;
						// The row's cellstyle and the cell's own style are joined with ";". For
						// example, "a" and "b" give "a;b", and with no row style the result is
						// ";b".
						style = cell.get("style") == null ? style : new StringBuilder().append(style).append(";")
								.append(cell.get("style")).toString();
						tool.setValue(i, j, cell.get("value"), style);
					}

					tool.setRowStyle(i, (String) row.get("style"));
				}
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));

				if (protection) {
					// A protected sheet is locked with the "tkey" system parameter.
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}

			tool.setCreateFreezePane(4, 0, 4, 0);
			File file = tool.save();
			String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			return new StringBuilder().append(ServiceContext._singleton().getHostUrl()).append("/")
					.append(url.replace("\\", "/")).toString();
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure is rethrown as BfpException with the original exception as its cause.
			throw new BfpException(e.getMessage(), e);
		} finally {
			try {
				if (tool != null)
					tool.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	// 转义单引号，防止拼接到查询语句中的值破坏语句
	private static String escapeSqlLiteral(String value) {
		// Doubling each single quote keeps the value inside its SQL literal, so a'b becomes a''b;
		// null is returned as null.
		return value == null ? null : value.replace("'", "''");
	}
}
