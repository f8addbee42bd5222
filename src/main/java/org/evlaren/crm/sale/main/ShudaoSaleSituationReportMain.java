/*
 * A weekly sales-situation report for one project, built on the ReportJqMain grid framework. It
 * offers three filters (company, project, date), declares the grid columns, and produces one row
 * per salesperson. Each row holds visit counts and subscription shares for the chosen day, its
 * Monday-to-Sunday week and its calendar month, next to the month's signing target and the amount
 * signed. The filter values reach queryDataList, which builds one SQL Server statement and pages
 * its result. The export path re-runs that query without paging, writes the rows to an xlsx file
 * under the host's temp directory and hands the download URL back to the client.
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
 * Report activity whose grid columns (getTableTitle) must match the column aliases produced by the
 * SQL in queryDataList.
 */
public class ShudaoSaleSituationReportMain extends ReportJqMain {
	
	/**
	 * Before the base class resolves a prompt's query scheme, limits the project drop-down to
	 * projects of the currently selected company.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component = getParameter("component");
		this.getParameter("project");
		// Only the project prompt is narrowed; other components go to the base class unchanged.
		if ("project".equals(component)) {
			String company = getParameter("company");
			if (!StringUtils.isEmpty(company)) {
				// Single quotes are doubled so a company oid containing a quote stays inside the
				// string literal.
				this.getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and ProjectVO.company.oid='").append(company.replace("'", "''")).append("' ").toString());
			} else {
				// With no company chosen, this condition can never be true, so the project list
				// comes back empty rather than listing every company's projects.
				this.getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
			}
		}
		super.setQeruySchemeParam();
	}

	/**
	 * UI event fired when the company filter changes: looks the new oid up among the companies
	 * cached in initialData and makes it the current company.
	 */
	public void changeCompany() throws BfpException {
		this.setUiEvent(true);
		String companyoid = getParameter("company");
		if (!StringUtils.isEmpty(companyoid)) {
			// Without cached initial data, or with an oid that is not in the list, the method
			// returns without changing the company or setting returnValue.
			Map initialdata = (Map) this.getBfpActivityContext().get("initialData");
			if (initialdata != null) {
				java.util.List list = (List) initialdata.get("company");
				CompanyVO company = null;
				if (list != null) {
					for (Object item : list) {
						CompanyVO candidate = (CompanyVO) item;
						// The first candidate whose oid matches wins, so duplicates in the list
						// are ignored.
						if (candidate != null && companyoid.equals(candidate.getOid())) {
							company = candidate;
							break;
						}
					}
				}
				if (company != null) {
					this.setCompany(company);
					// returnValue is set only on success, which tells the client the switch took
					// effect.
					this.addInitData("returnValue", true);
				}
			}
		}
	}

	/**
	 * Builds the three non-advanced filters in display order. The values the user picks come back
	 * as ReportQueryData entries keyed by the property names used here.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		
		ReportCondition condition = null;
		RelativeVariable variable = new RelativeVariable();
		
		condition = new ReportCondition();
		condition.setProperty("company");                                //对应的条件属性
		condition.setLabel("公司");                                      //查询条件标签
		condition.setNullProperty(false);
		condition.setDataType((short) 7);                               //查询条件的类型是实体型
		variable.setCombox(true);                                       //设置查询条件为下拉列表
		variable.setQuerySchema("CompanyPrompt");                          //设置查询方案
		variable.setDisplayProperty("name");                            //显示的属性
		variable.setHiddenProperty("oid");                              //保存的值
		condition.setRelativeComp(variable);                            //设置下拉列表查询
		// Defaults the filter to the current company, which changeCompany may have replaced.
		condition.setDefalutValue(this.getCompany().getOid());
		condition.setAdvancedConditio(false);                           //非高级查询条件
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("project");                                //对应的条件属性
		condition.setLabel("项目");                                      //查询条件标签
		condition.setNullProperty(false);
		condition.setDataType((short) 7);                               //查询条件的类型是实体型
		variable = new RelativeVariable();
		variable.setCombox(true);                                       //设置查询条件为下拉列表
		variable.setQuerySchema("ProjectValiaSaleQuerty");                          //设置查询方案
		variable.setDisplayProperty("name");                            //显示的属性
		// The project code, not its oid, is what queryDataList receives and compares with the
		// FPROJECT columns.
		variable.setHiddenProperty("code");                              //保存的值
		condition.setRelativeComp(variable);                            //设置下拉列表查询
		condition.setAdvancedConditio(false);                           //非高级查询条件
		condition.setMulti(false);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("begindate"); 								 // 对应的条件属性
		condition.setLabel("查询指定日期所在周");  								// 查询条件标签
		condition.setNullProperty(false);
		condition.setDataType((short) 6);					// 查询条件的类型是日期型
		condition.setFormat("yyyy-MM-dd");									 // 设置保存的格式
		condition.setAdvancedConditio(false);								// 非高级查询条件
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// Defaults to today in yyyy-MM-dd, the same text form queryDataList hands to
		// Convert(datetime, ...).
		condition.setDefalutValue(sdf.format(new Date(System.currentTimeMillis())));
		conditionList.add(condition);

		return conditionList;
	}
	
	/**
	 * Declares the grid columns in the order they are shown. It also builds the aggregate list
	 * stored under sumSql in the activity context, in the form "sum(col) col" joined by commas.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		String sumSql = "";
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		
		ReportQueryTitle tt = new ReportQueryTitle();                 
		tt = new ReportQueryTitle();
		tt.setDisplay("姓名");                         
		tt.setName("saleName");                       
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("总到访");
		tt.setName("allVisitDayNum");
		tt.setFormat("###,###");
		// Set on the first of each three-column block (all, nature, channel), paired with the
		// block's caption in setGroupText2.
		tt.setGroupNumber2(3);
		tt.setGroupText2("当日到访(组)");
		tt.setAlign("center");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("自访");
		tt.setName("natureVisitDayNum");
		tt.setFormat("###,###");
		tt.setAlign("center");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("渠道");
		tt.setName("channelVisitDayNum");
		tt.setFormat("###,###");
		tt.setAlign("center");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("总到访");
		tt.setName("allSubDayNum");
		// Subscription columns keep two decimals because the query credits fractional shares of a
		// unit to each salesperson.
		tt.setFormat("###,###.00");
		tt.setGroupNumber2(3);
		tt.setGroupText2("当日认购(套)");
		tt.setAlign("center");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("自访");
		tt.setName("natureSubDayNum");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		tt.setDataType((short) 7);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("渠道");
		tt.setName("channelSubDayNum");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		tt.setDataType((short) 7);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("总到访");
		tt.setName("allVisitWeekNum");
		tt.setFormat("###,###");
		tt.setGroupNumber2(3);
		tt.setGroupText2("本周到访(组)");
		tt.setAlign("center");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("自访");
		tt.setName("natureVisitWeekNum");
		tt.setFormat("###,###");
		tt.setAlign("center");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("渠道");
		tt.setName("channelVisitWeekNum");
		tt.setFormat("###,###");
		tt.setAlign("center");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("周认购(套)");
		tt.setName("allSubWeekNum");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		tt.setDataType((short) 7);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("月到访(组)");
		tt.setName("allVisitMonthNum");
		tt.setFormat("###,###");
		tt.setAlign("center");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("月认购(套)");
		tt.setName("allSubMonthNum");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		tt.setDataType((short) 7);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		// The two rate columns add no sum(...) term, so no total is aggregated for a percentage.
		tt = new ReportQueryTitle();
		tt.setDisplay("到访转化率(%)");
		tt.setName("monthSubRate");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("月度签约任务(万)");
		tt.setName("planSaleAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		tt.setDataType((short) 7);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("月度签约完成情况(万)");
		tt.setName("allSaleMonthAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(120);
		tt.setDataType((short) 7);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("任务达成率(%)");
		tt.setName("monthSaleRate");
		tt.setWidth(100);
		list.add(tt);
		
		// Drops the trailing comma left by the last appended term; for example "sum(a) a,sum(b)
		// b," becomes "sum(a) a,sum(b) b".
		if (sumSql.endsWith(",")){
			sumSql = sumSql.substring(0,sumSql.length() - 1);
		}
		this.getBfpActivityContext().put("sumSql",sumSql);
		
		return list;
	}
	
	/**
	 * Runs the report query for the chosen filters and returns the current page of rows. The same
	 * SQL runs twice: once in full to count rows for the pager, then paged and ordered by
	 * saleCode. Visits are credited to the first distribution's old salesman when the
	 * opportunity's saler belongs to a public group of the project. Subscriptions go to the old
	 * saler when an approved change log names the current one.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		String company = null;
		String project = null;
		String begindate = null;
		
		Page page = this.getPager();
		if (queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while(it.hasNext()){
				ReportQueryData qd = it.next();
				// Empty or null filter values are skipped, leaving that variable null so the
				// fallbacks below apply.
				if(qd.getQueryValue()!=null && !"".equals(qd.getQueryValue())){
					if("company".equals(qd.getProperty())){
						company = (String) qd.getQueryValue();
						continue;
					}
					if("project".equals(qd.getProperty())){
						project = (String) qd.getQueryValue();
						continue;
					}
					if("begindate".equals(qd.getProperty())){
						begindate = (String) qd.getQueryValue();
						continue;
					}
				}
			}
		}
		
		// Holds totalNumber and rows so the pager and the returned list are filled from one place.
		Map rs = new HashMap();
		
		// Every project filter in the SQL, including the group and distribution subqueries,
		// compares against this text. Without a chosen project, the quotes around it are closed so
		// the compared value becomes the first project returned by getProjectAuthorizeTable for
		// the logged-in user's code. A chosen project has its quotes doubled.
		String projectCond = StringUtils.isEmpty(project) ? "' + (select top 1 foid from getProjectAuthorizeTable('" + this.getUser().getCode() + "')) + '" : project.replace("'", "''");
		// Without a date, the current server date is used. The day filter compares yyyy-mm-dd
		// strings. The month filter matches Year and Month. The week filter spans Monday to
		// Sunday: DATEADD(dd,-1,...) moves a Sunday back into the preceding week. For example, a
		// Sunday maps to the Monday six days earlier through itself, while the following Monday
		// starts a new week.
		String begindateCond = StringUtils.isEmpty(begindate) ? " GetDate() " : " Convert(datetime,'" + begindate.replace("'", "''") + "') ";
		
		// Each Union All branch of the inner query fills one group of columns with zeros
		// elsewhere: the plan, daily, weekly or monthly visits, daily, weekly or monthly
		// subscriptions, or the monthly signed amount. Summing by FSALES then pivots them into one
		// row per salesperson, and the outer join keeps only FSALES matching a staff row. A
		// subscription credits FRATE/100, so a 60/40 split gives 0.6 and 0.4. Signed amount is
		// FRATE percent of room plus area difference, divided by 10000: 50% of 2,000,000 shows
		// 100.00. Rates guard zero: 3 subscriptions over 12 visits give 25.00, and no visits give
		// 0.
		String sql = "Select xsy.TCODE as saleCode,xsy.TNAME as saleName,kh.*, " +
						"\t(Case When allVisitMonthNum <> 0 then Convert(numeric(14,2),allSubMonthNum * 100.0 / allVisitMonthNum) else 0 End) as monthSubRate, " +
						"\t(Case When planSaleAmount <> 0 then Convert(numeric(14,2),allSaleMonthAmount * 100.0 / planSaleAmount) else 0 End) as monthSaleRate From TSYSCORESTAFF xsy Inner Join ( " +
						"\tSelect FSALES,Sum(planSaleAmount) as planSaleAmount,Sum(allVisitDayNum) as allVisitDayNum,Sum(natureVisitDayNum) as natureVisitDayNum,Sum(channelVisitDayNum) as channelVisitDayNum, " +
						"\t\tSum(allVisitWeekNum) as allVisitWeekNum,Sum(natureVisitWeekNum) as natureVisitWeekNum,Sum(channelVisitWeekNum) as channelVisitWeekNum, " +
						"\t\tSum(allVisitMonthNum) as allVisitMonthNum,Sum(natureVisitMonthNum) as natureVisitMonthNum,Sum(channelVisitMonthNum) as channelVisitMonthNum, " +
						"\t\tConvert(numeric(14,2),Sum(allSubDayNum)) as allSubDayNum,Convert(numeric(14,2),Sum(natureSubDayNum)) as natureSubDayNum,Convert(numeric(14,2),Sum(channelSubDayNum)) as channelSubDayNum, " +
						"\t\tConvert(numeric(14,2),Sum(allSubWeekNum)) as allSubWeekNum,Convert(numeric(14,2),Sum(allSubMonthNum)) as allSubMonthNum,Convert(numeric(14,2),(Sum(allSaleMonthAmount) / 10000.0)) as allSaleMonthAmount " +
						"\tFrom ( " +
						"\t\tSelect FSTAFF as FSALES,Convert(numeric(18,2),isnull(jh.FSALESAMOUNT,0)) as planSaleAmount, " +
						"\t\t\t0 as allVisitDayNum,0 as natureVisitDayNum,0 as channelVisitDayNum, " +
						"\t\t\t0 as allVisitWeekNum,0 as natureVisitWeekNum,0 as channelVisitWeekNum, " +
						"\t\t\t0 as allVisitMonthNum,0 as natureVisitMonthNum,0 as channelVisitMonthNum, " +
						"\t\t\t0 as allSubDayNum,0 as natureSubDayNum,0 as channelSubDayNum, " +
						"\t\t\t0 as allSubWeekNum,0 as allSubMonthNum,0 as allSaleMonthAmount " +
						"\t\tFrom ( " +
						"\t\t\tselect FSTAFF,(Sum(jhfj.FSALESAMOUNT) / 10000.0) as FSALESAMOUNT " +
						"\t\t\tfrom TPROJECTSALESBUDGET xsjh " +
						"\t\t\tInner Join TPROJECTSALESBUDGETLINE jhfj On xsjh.fOid = jhfj.fParent " +
						"\t\t\tWhere xsjh.fproject = '" + projectCond + "' and xsjh.FYEAR = Year(" + begindateCond + ") and xsjh.FMONTH = Month(" + begindateCond + ") " +
						"\t\t\tGroup by FSTAFF " +
						"\t\t) jh " +
						"\t\tUnion All " +
						"\t\tSelect (Case When xsz.FPUBLICGROUP = 1 then isnull(fp.FOLDSALESMAN,sj.FSALES) else sj.FSALES End) as FSALES,0 as planSaleAmount, " +
						"\t\t\t(Case When gj.FGETOPPORTUNITYTYPE = 2 then 1 else 0 End) as allVisitDayNum, " +
						"\t\t\t(Case When gj.FGETOPPORTUNITYTYPE = 2 and sj.FSALECHANNEL is NULL then 1 When gj.FGETOPPORTUNITYTYPE = 2 and sj.FSALECHANNEL is not NULL and qd.FCHANNELTYPE in (3,6) then 1 else 0 End) as natureVisitDayNum, " +
						"\t\t\t(Case When gj.FGETOPPORTUNITYTYPE = 2 and sj.FSALECHANNEL is not NULL and qd.FCHANNELTYPE not in (3,6) then 1 else 0 End) as channelVisitDayNum, " +
						"\t\t\t0 as allVisitWeekNum,0 as natureVisitWeekNum,0 as channelVisitWeekNum, " +
						"\t\t\t0 as allVisitMonthNum,0 as natureVisitMonthNum,0 as channelVisitMonthNum, " +
						"\t\t\t0 as allSubDayNum,0 as natureSubDayNum,0 as channelSubDayNum, " +
						"\t\t\t0 as allSubWeekNum,0 as allSubMonthNum,0 as allSaleMonthAmount " +
						"\t\tFrom TSALEOPPORUNITY sj " +
						"\t\tInner Join TFOLLOWTYPE gj On sj.FOBTAINTYPE = gj.fOid " +
						"\t\tInner Join TSYSCORESTAFF xsy On sj.FSALES = xsy.TOID " +
						"\t\tLeft Join TSALECHANNEL qd On sj.FSALECHANNEL = qd.fOid " +
						"\t\tLeft Join ( " +
						"\t\t\tSelect xsz.FPUBLICGROUP,xsmx.* " +
						"\t\t\tFrom TSALEGROUP xsz " +
						"\t\t\tInner Join TSALEGROUPMEMBERLINE xsmx On xsz.fOid = xsmx.fParent " +
						"\t\t\tWhere xsz.FPROJECT = '" + projectCond + "' and xsz.fStatus = 3 and xsmx.FgroupDataAuth = 0 and xsz.FPUBLICGROUP = 1 " +
						"\t\t) xsz On xsy.TOID = xsz.FPROJECTSTAFF " +
						"\t\tLeft Join ( " +
						"\t\t\tselect ROW_NUMBER() Over (Partition by FSALEOPPORUNITY Order by FDISTRIBUTEDATE,fcreatetime) as rowNum,FSALEOPPORUNITY,FOLDSALESMAN from TSALEOPPORUNITYDISTRIBUTE Where FNEWPROJECT = '" + projectCond + "' " +
						"\t\t) fp On sj.fOid = fp.FSALEOPPORUNITY and fp.rowNum = 1 " +
						"\t\tWhere gj.FGETOPPORTUNITYTYPE in (2) and sj.FPROJECT = '" + projectCond + "' and Convert(varchar,sj.FFIRSTDATE,23) = Convert(varchar," + begindateCond + ",23) " +
						"\t\tUnion All " +
						"\t\tSelect (Case When xsz.FPUBLICGROUP = 1 then isnull(fp.FOLDSALESMAN,sj.FSALES) else sj.FSALES End) as FSALES,0 as planSaleAmount, " +
						"\t\t\t0 as allVisitDayNum,0 as natureVisitDayNum,0 as channelVisitDayNum, " +
						"\t\t\t(Case When gj.FGETOPPORTUNITYTYPE = 2 then 1 else 0 End) as allVisitWeekNum,(Case When gj.FGETOPPORTUNITYTYPE = 2 and sj.FSALECHANNEL is NULL then 1 When gj.FGETOPPORTUNITYTYPE = 2 and sj.FSALECHANNEL is not NULL and qd.FCHANNELTYPE in (3,6) then 1 else 0 End) as natureVisitWeekNum, " +
						"\t\t\t(Case When gj.FGETOPPORTUNITYTYPE = 2 and sj.FSALECHANNEL is not NULL and qd.FCHANNELTYPE not in (3,6) then 1 else 0 End) as channelVisitWeekNum, " +
						"\t\t\t0 as allVisitMonthNum,0 as natureVisitMonthNum,0 as channelVisitMonthNum, " +
						"\t\t\t0 as allSubDayNum,0 as natureSubDayNum,0 as channelSubDayNum, " +
						"\t\t\t0 as allSubWeekNum,0 as allSubMonthNum,0 as allSaleMonthAmount " +
						"\t\tFrom TSALEOPPORUNITY sj " +
						"\t\tInner Join TFOLLOWTYPE gj On sj.FOBTAINTYPE = gj.fOid " +
						"\t\tInner Join TSYSCORESTAFF xsy On sj.FSALES = xsy.TOID " +
						"\t\tLeft Join TSALECHANNEL qd On sj.FSALECHANNEL = qd.fOid " +
						"\t\tLeft Join ( " +
						"\t\t\tSelect xsz.FPUBLICGROUP,xsmx.* " +
						"\t\t\tFrom TSALEGROUP xsz " +
						"\t\t\tInner Join TSALEGROUPMEMBERLINE xsmx On xsz.fOid = xsmx.fParent " +
						"\t\t\tWhere xsz.FPROJECT = '" + projectCond + "' and xsz.fStatus = 3 and xsmx.FgroupDataAuth = 0 and xsz.FPUBLICGROUP = 1 " +
						"\t\t) xsz On xsy.TOID = xsz.FPROJECTSTAFF " +
						"\t\tLeft Join ( " +
						"\t\t\tselect ROW_NUMBER() Over (Partition by FSALEOPPORUNITY Order by FDISTRIBUTEDATE,fcreatetime) as rowNum,FSALEOPPORUNITY,FOLDSALESMAN from TSALEOPPORUNITYDISTRIBUTE Where FNEWPROJECT = '" + projectCond + "' " +
						"\t\t) fp On sj.fOid = fp.FSALEOPPORUNITY and fp.rowNum = 1 " +
						"\t\tWhere gj.FGETOPPORTUNITYTYPE in (2) and sj.FPROJECT = '" + projectCond + "' and Convert(varchar,sj.FFIRSTDATE,23) between CONVERT(nvarchar(10), DATEADD(wk, DATEDIFF(wk,0,DATEADD(dd, -1, " + begindateCond + ")), 0),121) and CONVERT(nvarchar(10), DATEADD(wk, DATEDIFF(wk,0,DATEADD(dd, -1, " + begindateCond + ")), 6),121) " +
						"\t\tUnion All " +
						"\t\tSelect (Case When xsz.FPUBLICGROUP = 1 then isnull(fp.FOLDSALESMAN,sj.FSALES) else sj.FSALES End) as FSALES,0 as planSaleAmount, " +
						"\t\t\t0 as allVisitDayNum,0 as natureVisitDayNum,0 as channelVisitDayNum, " +
						"\t\t\t0 as allVisitWeekNum,0 as natureVisitWeekNum,0 as channelVisitWeekNum, " +
						"\t\t\t(Case When gj.FGETOPPORTUNITYTYPE = 2 then 1 else 0 End) as allVisitMonthNum,(Case When gj.FGETOPPORTUNITYTYPE = 2 and sj.FSALECHANNEL is NULL then 1 When gj.FGETOPPORTUNITYTYPE = 2 and sj.FSALECHANNEL is not NULL and qd.FCHANNELTYPE in (3,6) then 1 else 0 End) as natureVisitMonthNum, " +
						"\t\t\t(Case When gj.FGETOPPORTUNITYTYPE = 2 and sj.FSALECHANNEL is not NULL and qd.FCHANNELTYPE not in (3,6) then 1 else 0 End) as channelVisitMonthNum, " +
						"\t\t\t0 as allSubDayNum,0 as natureSubDayNum,0 as channelSubDayNum, " +
						"\t\t\t0 as allSubWeekNum,0 as allSubMonthNum,0 as allSaleMonthAmount " +
						"\t\tFrom TSALEOPPORUNITY sj " +
						"\t\tInner Join TFOLLOWTYPE gj On sj.FOBTAINTYPE = gj.fOid " +
						"\t\tInner Join TSYSCORESTAFF xsy On sj.FSALES = xsy.TOID " +
						"\t\tLeft Join TSALECHANNEL qd On sj.FSALECHANNEL = qd.fOid " +
						"\t\tLeft Join ( " +
						"\t\t\tSelect xsz.FPUBLICGROUP,xsmx.* " +
						"\t\t\tFrom TSALEGROUP xsz " +
						"\t\t\tInner Join TSALEGROUPMEMBERLINE xsmx On xsz.fOid = xsmx.fParent " +
						"\t\t\tWhere xsz.FPROJECT = '" + projectCond + "' and xsz.fStatus = 3 and xsmx.FgroupDataAuth = 0 and xsz.FPUBLICGROUP = 1 " +
						"\t\t) xsz On xsy.TOID = xsz.FPROJECTSTAFF " +
						"\t\tLeft Join ( " +
						"\t\t\tselect ROW_NUMBER() Over (Partition by FSALEOPPORUNITY Order by FDISTRIBUTEDATE,fcreatetime) as rowNum,FSALEOPPORUNITY,FOLDSALESMAN from TSALEOPPORUNITYDISTRIBUTE Where FNEWPROJECT = '" + projectCond + "' " +
						"\t\t) fp On sj.fOid = fp.FSALEOPPORUNITY and fp.rowNum = 1 " +
						"\t\tWhere gj.FGETOPPORTUNITYTYPE in (2) and sj.FPROJECT = '" + projectCond + "' and Year(sj.FFIRSTDATE) = Year(" + begindateCond + ") and Month(sj.FFIRSTDATE) = Month(" + begindateCond + ") " +
						"\t\tUnion All " +
						"\t\tSelect (Case When ls.fParent is NULL then xsyfp.FSALE else ls.fOldSaler End) as FSALES,0 as planSaleAmount, " +
						"\t\t\t0 as allVisitDayNum,0 as natureVisitDayNum,0 as channelVisitDayNum, " +
						"\t\t\t0 as allVisitWeekNum,0 as natureVisitWeekNum,0 as channelVisitWeekNum, " +
						"\t\t\t0 as allVisitMonthNum,0 as natureVisitMonthNum,0 as channelVisitMonthNum, " +
						"\t\t\tSum(xsyfp.FRATE * 1.0 / 100.0) as allSubDayNum, " +
						"\t \t\tSum(Case When (sj.FSALECHANNEL is NULL or (sj.FSALECHANNEL is not NULL and qd.FCHANNELTYPE in (3,6))) then xsyfp.FRATE * 1.0 / 100.0 else 0 End) as natureSubDayNum, " +
						"\t\t\tSum(Case When sj.FSALECHANNEL is not NULL and qd.FCHANNELTYPE not in (3,6) then xsyfp.FRATE * 1.0 / 100.0 else 0 End) as channelSubDayNum, " +
						"\t\t\t0 as allSubWeekNum,0 as allSubMonthNum,0 as allSaleMonthAmount " +
						"\t\tFrom TSUBSCRIBEV xsd " +
						"\t\tInner Join TSALEOPPORUNITY sj On xsd.FSALEOPPORUNITY = sj.foid " +
						"\t\tLeft Join TSALECHANNEL qd On sj.FSALECHANNEL = qd.fOid " +
						"\t\tInner Join TSUBSCRIBESALESLINE xsyfp On xsd.fOid = xsyfp.fParent " +
						"\t\tLeft Join TSubscribeSalerChangeLog ls On xsd.fOid = ls.fParent and xsyfp.FSALE = ls.fNewSaler and ls.fStatus = 3 " +
						"\t\tWhere xsd.FPROJECT = '" + projectCond + "' " +
						"\t\t\tand xsd.fsaleVoucherType = 2 and (xsd.fStatus in (2,3) or (xsd.fStatus = 8 and xsd.fcloseType = 4)) " +
						"\t\t\tand Convert(varchar,xsd.fVoucherdate,23) = Convert(varchar,"+ begindateCond + ",23) " +
						"\t\tGroup by (Case When ls.fParent is NULL then xsyfp.FSALE else ls.fOldSaler End) " +
						"\t\tUnion All " +
						"\t\tSelect (Case When ls.fParent is NULL then xsyfp.FSALE else ls.fOldSaler End) as FSALES,0 as planSaleAmount, " +
						"\t\t\t0 as allVisitDayNum,0 as natureVisitDayNum,0 as channelVisitDayNum, " +
						"\t\t\t0 as allVisitWeekNum,0 as natureVisitWeekNum,0 as channelVisitWeekNum, " +
						"\t\t\t0 as allVisitMonthNum,0 as natureVisitMonthNum,0 as channelVisitMonthNum, " +
						"\t\t\t0 as allSubDayNum,0 as natureSubDayNum,0 as channelSubDayNum, " +
						"\t\t\tSum(xsyfp.FRATE * 1.0 / 100.0) as allSubWeekNum,0 as allSubMonthNum,0 as allSaleMonthAmount " +
						"\t\tFrom TSUBSCRIBEV xsd " +
						"\t\tInner Join TSALEOPPORUNITY sj On xsd.FSALEOPPORUNITY = sj.foid " +
						"\t\tLeft Join TSALECHANNEL qd On sj.FSALECHANNEL = qd.fOid " +
						"\t\tInner Join TSUBSCRIBESALESLINE xsyfp On xsd.fOid = xsyfp.fParent " +
						"\t\tLeft Join TSubscribeSalerChangeLog ls On xsd.fOid = ls.fParent and xsyfp.FSALE = ls.fNewSaler and ls.fStatus = 3 " +
						"\t\tWhere xsd.FPROJECT = '" + projectCond + "' " +
						"\t\t\tand xsd.fsaleVoucherType = 2 and (xsd.fStatus in (2,3) or (xsd.fStatus = 8 and xsd.fcloseType = 4)) " +
						"\t\t\tand Convert(varchar,xsd.fVoucherdate,23) between CONVERT(nvarchar(10), DATEADD(wk, DATEDIFF(wk,0,DATEADD(dd, -1, " + begindateCond + ")), 0),121) and CONVERT(nvarchar(10), DATEADD(wk, DATEDIFF(wk,0,DATEADD(dd, -1, " + begindateCond + ")), 6),121) " +
						"\t\tGroup by (Case When ls.fParent is NULL then xsyfp.FSALE else ls.fOldSaler End) " +
						"\t\tUnion All " +
						"\t\tSelect (Case When ls.fParent is NULL then xsyfp.FSALE else ls.fOldSaler End) as FSALES,0 as planSaleAmount, " +
						"\t\t\t0 as allVisitDayNum,0 as natureVisitDayNum,0 as channelVisitDayNum, " +
						"\t\t\t0 as allVisitWeekNum,0 as natureVisitWeekNum,0 as channelVisitWeekNum, " +
						"\t\t\t0 as allVisitMonthNum,0 as natureVisitMonthNum,0 as channelVisitMonthNum, " +
						"\t\t\t0 as allSubDayNum,0 as natureSubDayNum,0 as channelSubDayNum, " +
						"\t\t\t0 as allSubWeekNum,Sum(xsyfp.FRATE * 1.0 / 100.0) as allSubMonthNum,0 as allSaleMonthAmount " +
						"\t\tFrom TSUBSCRIBEV xsd " +
						"\t\tInner Join TSALEOPPORUNITY sj On xsd.FSALEOPPORUNITY = sj.foid " +
						"\t\tLeft Join TSALECHANNEL qd On sj.FSALECHANNEL = qd.fOid " +
						"\t\tInner Join TSUBSCRIBESALESLINE xsyfp On xsd.fOid = xsyfp.fParent " +
						"\t\tLeft Join TSubscribeSalerChangeLog ls On xsd.fOid = ls.fParent and xsyfp.FSALE = ls.fNewSaler and ls.fStatus = 3 " +
						"\t\tWhere xsd.FPROJECT = '" + projectCond + "' " +
						"\t\t\tand xsd.fsaleVoucherType = 2 and (xsd.fStatus in (2,3) or (xsd.fStatus = 8 and xsd.fcloseType = 4)) " +
						"\t\t\tand Year(xsd.fVoucherdate) = Year(" + begindateCond + ") and Month(xsd.fVoucherdate) = Month(" + begindateCond + ") " +
						"\t\tGroup by (Case When ls.fParent is NULL then xsyfp.FSALE else ls.fOldSaler End) " +
						"\t\tUnion All " +
						"\t\tSelect (Case When ls.fParent is NULL then xsyfp.FSALE else ls.fOldSaler End) as FSALES,0 as planSaleAmount, " +
						"\t\t\t0 as allVisitDayNum,0 as natureVisitDayNum,0 as channelVisitDayNum, " +
						"\t\t\t0 as allVisitWeekNum,0 as natureVisitWeekNum,0 as channelVisitWeekNum, " +
						"\t\t\t0 as allVisitMonthNum,0 as natureVisitMonthNum,0 as channelVisitMonthNum, " +
						"\t\t\t0 as allSubDayNum,0 as natureSubDayNum,0 as channelSubDayNum, " +
						"\t\t\t0 as allSubWeekNum,0 as allSubMonthNum, " +
						"\t\t\tSum(xsyfp.FRATE * (xsd.FsaleRoomAmount + xsd.fareaDiffAmount) / 100.0) as allSaleMonthAmount " +
						"\t\tFrom TSUBSCRIBEV xsd " +
						"\t\tInner Join TSALEOPPORUNITY sj On xsd.FSALEOPPORUNITY = sj.foid " +
						"\t\tLeft Join TSALECHANNEL qd On sj.FSALECHANNEL = qd.fOid " +
						"\t\tInner Join TSUBSCRIBESALESLINE xsyfp On xsd.fOid = xsyfp.fParent " +
						"\t\tLeft Join TSubscribeSalerChangeLog ls On xsd.fOid = ls.fParent and xsyfp.FSALE = ls.fNewSaler and ls.fStatus = 3 " +
						"\t\tWhere xsd.FPROJECT = '" + projectCond + "' " +
						"\t\t\tand xsd.fsaleVoucherType = 3 and xsd.fStatus in (2,3) " +
						"\t\t\tand Year(xsd.fVoucherdate) = Year(" + begindateCond + ") and Month(xsd.fVoucherdate) = Month(" + begindateCond + ") " +
						"\t\tGroup by (Case When ls.fParent is NULL then xsyfp.FSALE else ls.fOldSaler End) " +
						"\t) A " +
						"\tGroup by FSALES " +
						") kh On xsy.toid = kh.FSALES ";
		
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		System.out.println(sql);
		// The unpaged run is used only for its size, which becomes the pager's total row count.
		List ds = this.findBySQL(sql);
		rs.put("totalNumber",ds.size());
		
		IBfpDao dom = (IBfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
		// saleCode is the ordering column the paged query needs, so page boundaries stay stable
		// between requests.
		List data = dao.findBySQLPage(sql, "saleCode ", page.getPageSize(), page.getCurrentPage());
		rs.put("rows", data);
		
		int totalNumber = (rs != null && rs.get("totalNumber") != null) ? (Integer) rs.get("totalNumber") : 0;
		page.setTotalNumber(totalNumber);
		// Recalculates page counts from the new total before the rows are returned to the grid.
		page.autoCalculate();
		java.util.List list = rs == null ? null : (java.util.List) rs.get("rows");
		return list;
	}
	
	/**
	 * Starts from the base grid model and turns off the footer row and multi-select. It shows a
	 * 50-pixel row-number column instead.
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", false);
		setting.put("multiselect",false);
		setting.put("rownumWidth", 50);
		setting.put("rownumbers", true);
		
		return setting;
	}
	
    /**
     * Fixes the grid's page size at 200 rows for this report.
     */
    public int getPageSize() {
        return 200;
    }

    /**
     * Exports the grid to Excel. Whether it re-queries every row or reuses the data already loaded
     * depends on the exportCurrentPage system parameter and the exportPage request parameter. Page
     * settings and the cached grid data are always put back afterwards.
     */
    public void exportGrid() throws BfpException {
        String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
        boolean isCurrentPage = false;
        if (!StringUtils.isEmpty(settings)){
            // The parameter is a comma-separated list of activity codes; only activities listed
            // there may export just the loaded page.
            isCurrentPage = Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());
        }

        boolean all = "all".equals(getParameter("exportPage"));
        boolean currentPage = "currentPage".equals(getParameter("exportPage"));
        // currentPageForce bypasses the system parameter and always exports the loaded page.
        if ("currentPageForce".equals(getParameter("exportPage"))){
            isCurrentPage = true;
            currentPage = true;
        }

        //获取jqGrid构建所用的参数
        String property = getParameter("property");
        property = property == null ? "" : property;
        // Reuses the grid settings cached for this property and builds them fresh only when none
        // are stored.
        JSONObject setting = (JSONObject) this.getBfpActivityContext().get("jqgridParams_" + property);
        if (setting == null) {
            setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property",property).get()));
        }
        Map tb = null;
        Page page = this.getPager();
        int cp = page.getCurrentPage();
        int ps = page.getPageSize();
        String dataKey = (String) setting.get("dataKey");
        // Kept so the finally block can restore the grid's own page of data after a full re-query
        // has overwritten it.
        List oldList = (List) this.getBfpActivityContext().get(dataKey);

        //设置分页，执行查询
        try {
            // Re-queries in full when the activity is not listed, or when "all" is requested. A
            // listed activity with currentPage, currentPageForce or no exportPage value keeps the
            // loaded rows.
            if (!isCurrentPage || (all && !currentPage)){
                //查询全部记录
                page.setCurrentPage(0);
                // Page 0 with an unlimited size makes queryData fetch every row in one page.
                page.setPageSize(Integer.MAX_VALUE);
                page.autoCalculate();
                this.queryData();
            }

            //获取数据&共计行
            List dataList = (List) this.getBfpActivityContext().get(dataKey);
            Map sum = (Map) this.getBfpActivityContext().get("sum");
            // The totals row is labelled 共计 and appended to a copy, so the list cached in the
            // context is not changed.
            if (sum != null){
                sum.put("statusStr","共计");
                dataList = new ArrayList(dataList);
                dataList.add(sum);
            }

            tb = this.getJqGridJsonData(setting, dataList, page);
        } finally {
            // Runs even if the query fails, so the on-screen grid keeps its page, page size and
            // rows.
            page.setCurrentPage(cp);
            page.setPageSize(ps);
            page.autoCalculate();
            this.getBfpActivityContext().put(dataKey,oldList);
        }

        //获取导出模型数据
        String mClassCode = StringUtils.isEmpty(property) ? this.getMClassCode() : (this.getMClassCode() + "." + property);
        Map sheetData = this.getSheetData(this.getMActivity().getName(), mClassCode, setting, tb == null ? null : (List) tb.get("rows"));
        //导出文件
        String filePath = this.exportGrid(this.getMActivityCode() + "_data", CollectionUtils.list(new Object[]{sheetData}));

        //将文件路径返回客户端执行下载
        this.addInitData("exportFilePath", filePath);
    }

    /**
     * Writes each sheet description to a new xlsx file and returns its download URL. Each
     * description is a map holding sheetName, setting.colModelTemp, rows of cells and an optional
     * protection flag. An empty or null list is rejected before any file is created.
     */
    public String exportGrid(String fileName, List sheetDatas) throws BfpException {
        if (sheetDatas == null || sheetDatas.isEmpty()) {
            throw new IllegalArgumentException("the parameter is invalid!");
        }
        POIExcel tool = null;
        try {
            String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
            // Strips one leading slash or backslash so the temp directory is appended to the host
            // real path as a relative part.
            tempfile = tempfile.startsWith("\\") || tempfile.startsWith("/") ? tempfile.substring(1) : tempfile;
            // A fresh uuid subdirectory per export keeps files with the same name from overwriting
            // each other.
            String filePath = ServiceContext._singleton().getHostRealPath() + tempfile + File.separator + StringUtils.uuid() + File.separator + fileName + ".xlsx";
            tool = POIExcel._instance();
            tool.createExcel(filePath);

            for (Iterator it = sheetDatas.iterator(); it.hasNext();){
                Map sheetData = (Map) it.next();
                String sheetName = (String) sheetData.get("sheetName");
                tool.createSheet(sheetName);
                Map setting = (Map) sheetData.get("setting");
                List colModel = (List) setting.get("colModelTemp");
                // Column i of the model drives sheet column i: a width is set only when present,
                // and a column is hidden only when its hidden flag is Boolean TRUE.
                for (int i = 0; i < colModel.size(); i++){
                    Map model = (Map) colModel.get(i);
                    if (model.get("width") != null) {
                        tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
                    }
                    if (Boolean.TRUE.equals(model.get("hidden"))){
                        tool.hideCol(i);
                    }
                }
                List rows = (List) sheetData.get("rows");

                // Row index i maps straight to the sheet row, so a null row is skipped but still
                // leaves its row blank.
                for (int i = 0; i < rows.size(); i++){
                    Map row = (Map) rows.get(i);
                    if (row == null) continue;
                    List cells = (List) row.get("cells");
                    String cellstyle = (String) row.get("cellstyle");

                    for (int j = 0; j < cells.size(); j++){
                        Map cell = (Map) cells.get(j);
                        if (cell != null){
                            String style = cellstyle == null ? "" : cellstyle ;
                            // A cell's own style is appended after the row's cellstyle with a
                            // semicolon; for example "a" and "b" give "a;b".
                            style = cell.get("style") == null ? style : (style + ";" + cell.get("style"));
                            tool.setValue(i, j, cell.get("value"),style);
                        }
                    }
                    tool.setRowStyle(i,(String) row.get("style"));
                }

                // Protection is applied only when the flag is Boolean TRUE; the password comes
                // from a system parameter.
                boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
                if (protection){
                    String password = SystemParametersUtil.getInstance().getValue("tkey");
                    tool.setSheetProtection(password);
                }
            }

            tool.setCreateFreezePane(4,0,4,0);

            File file = tool.save();

            // Turns the absolute file path into a path relative to the host root, then uses
            // forward slashes so it can be appended to the host URL.
            String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
            return ServiceContext._singleton().getHostUrl() + "/" + url.replace("\\", "/");

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while building or saving the file is rethrown as BfpException with the
            // original cause attached.
            throw new BfpException(e.getMessage(), e);
        }finally {
            try {
                // Closing always runs; a failure to close is only printed and does not replace the
                // method's result.
                if(tool != null) tool.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
	}

}
