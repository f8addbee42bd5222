/*
 * Builds a weekly sales-control report on the report framework base class: it declares the query
 * conditions, the grid columns and one SQL Server query that returns detail rows plus one total
 * row per project. queryDataList reads the submitted condition values and builds that query, with
 * optional grouping by stage and by property type. It counts the rows, sums the project total rows
 * into a footer, and loads one page. getTableTitle must run before queryDataList, because it
 * leaves the column sum expression in the activity context under "sumSql". queryDataList in turn
 * stores the footer under "sum", which getFooterData and exportGrid read later. Export writes the
 * grid rows and a total row into an .xlsx file under the host's temp directory and returns a
 * download URL.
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
import org.evlaren.common.util.Jacksons;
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
 * 销控周报
 *
 */
public class ShudaoSaleWeeklyReportMain extends ReportJqMain{

	/**
	 * Fills the prompt lists in a cascade: the project list is limited to the chosen company, and
	 * the stage list to the chosen project. The extra where clause goes into the activity context
	 * under "promptParamCustomWhere" before the base implementation is called.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		//公司和项目关联，项目和分区关联
		String component = getParameter("component");
		String project = getParameter("project");
        // The "component" parameter names the prompt being filled; any other component gets no
        // custom clause from this override.
        if ("project".equals(component)){
        	String company = getParameter("company");
        	if (!StringUtils.isEmpty(company)){
        		// The company oid has its quotes doubled by escapeSqlValue before it is embedded
        		// inside the quoted literal.
        		StringBuilder sb = new StringBuilder(" and ProjectVO.company.oid='").append(escapeSqlValue(company)).append("' ");
        		getBfpActivityContext().put("promptParamCustomWhere", sb.toString());
        	}else{
				// With no company chosen, the clause compares the project's company oid to null
				// instead of leaving the project list unfiltered.
				getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
        	}
        }else if("projectStages".equals(component) && !StringUtils.isEmpty(project)){
			// This branch runs only when a project value is present; with an empty project no
			// stage clause is added.
			StringBuilder sb = new StringBuilder(" and ProjectStagesVO.parent.oid='").append(escapeSqlValue(project)).append("' ");
			getBfpActivityContext().put("promptParamCustomWhere", sb.toString());
        }

		// The base call comes last, after the custom clause is already in the context.
		super.setQeruySchemeParam();
	}

	/***************************************************************************
	 * @see org.evlaren.report.base.ReportJqMain#changeCompany()
	 */
	@Override
	public void changeCompany() throws BfpException {
		// Looks up the selected company among the companies cached in the "initialData" context
		// entry and makes it the current company.
		setUiEvent(true);
		String companyoid = this.getParameter("company");
		if (!StringUtils.isEmpty(companyoid)) {
			Map<String, List> initialdata = (Map<String, List>) this
					.getBfpActivityContext().get("initialData");
			if (initialdata != null) {
				List<CompanyVO> list = (List<CompanyVO>) initialdata
						.get("company");

				// fetchFirst takes an expression string, so the oid is placed in a quoted literal.
				// Backslashes are escaped first, so the backslash added before a quote is not
				// doubled again: a'b becomes a\'b.
				CompanyVO company = (CompanyVO) CollectionUtils
						.fetchFirst(list, "oid.equals('" + companyoid.replace("\\", "\\\\").replace("'", "\\'") + "')");
				// If no cached company matches, the current company stays unchanged and no
				// returnValue is added; the same happens when the company parameter or the initial
				// data is missing.
				if (company != null) {
					this.setCompany(company);
					this.addInitData("returnValue", true);
				}
			}
		}
	}

	// 构造查询条件
	public List<ReportCondition> getConditionList() {
		// Each condition's property name is the key that queryDataList matches on when it reads
		// the submitted values, so renaming one here means renaming it there too.
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		RelativeVariable variable = new RelativeVariable();

	    // 公司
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
        // The default is the current company's oid. It is replaced just below when another page
        // has passed a company in through "companyCond".
        condition.setDefalutValue(this.getCompany().getOid());
        condition.setAdvancedConditio(false);
        //公司是从其它页面跳进来的
        String companyCond = (String)getBfpActivityContext().get("companyCond");
        if (StringUtils.isNotEmpty(companyCond)){
        	condition.setDefalutValue(companyCond);
        }
        conditionList.add(condition);

		// 项目
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		// The project prompt submits the project "code" as its hidden value, and multi-select lets
		// several be chosen. queryDataList receives them as one comma-separated string.
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		condition.setMulti(true);
		conditionList.add(condition);

		// 分区
		condition = new ReportCondition();
		condition.setProperty("projectStages");
		condition.setLabel("分区");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectStagesQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setMulti(true);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		// 日期起始
		condition = new ReportCondition();
		condition.setProperty("begindate");
		condition.setLabel("日期起始");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		// 日期截止
		condition = new ReportCondition();
		condition.setProperty("enddate");
		condition.setLabel("日期截止");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		// 按分期汇总？
		condition = new ReportCondition();
		condition.setProperty("groupByStages");
		condition.setLabel("按分期汇总");
		// Value 1 (是) is preselected. queryDataList also treats an empty value as 1, which turns
		// on grouping by stage.
		StringBuffer stagesSelect = new StringBuffer();
		stagesSelect
				.append("<select name ='groupByStages'  class='sel' style='width:120px;'>")
				.append("<option selected value='1'>是</option>")
				.append("<option value='2'>否</option>");
		stagesSelect.append("</select>");
		condition.setComp(stagesSelect.toString());
		condition.setMulti(false);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		// 按业态汇总？
		condition = new ReportCondition();
		condition.setProperty("groupByProperty");
		condition.setLabel("按业态汇总");
		StringBuffer propertySelect = new StringBuffer();
		propertySelect
				.append("<select name ='groupByProperty'  class='sel' style='width:120px;'>")
				.append("<option selected value='1'>是</option>")
				.append("<option value='2'>否</option>");
		propertySelect.append("</select>");
		condition.setComp(propertySelect.toString());
		condition.setMulti(false);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		// 有效状态
		condition = new ReportCondition();
		// The values 1, 2 and 3 select the status filters in queryDataList: 2 is preselected, 3
		// switches to the 退房 filter, and 1 keeps the defaults.
		condition.setProperty("isClose");
		condition.setLabel("有效状态");
		StringBuffer closeSelect = new StringBuffer();
		closeSelect
				.append("<select name ='isClose'  class='sel' style='width:120px;'>")
				.append("<option value='1'>--</option>")
				.append("<option selected value='2'>有效</option>")
				.append("<option value='3'>退房</option>");
		closeSelect.append("</select>");
		condition.setComp(closeSelect.toString());
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		return conditionList;
	}


	// 构建title
	public List<ReportQueryTitle> getTableTitle() {
		// Collects "sum(col) col," for every numeric column, so that queryDataList can total the
		// report. After the first two numeric columns it reads "sum(visitNum)
		// visitNum,sum(channelNum) channelNum,". The text columns projectName, stagesName and
		// propertyName are left out.
		String sumSql = "";
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		// This first instance is replaced before use; every column below starts from a fresh
		// ReportQueryTitle.
		ReportQueryTitle tt = new ReportQueryTitle();

		////////////表  头/////////////
		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("projectName");
		tt.setWidth(150);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("自然来访");
		tt.setName("visitNum");
		// Opens the header group 来访数量 with group number 3; the three visit columns follow it one
		// after another.
		tt.setGroupNumber2(3);
		tt.setGroupText2("来访数量");
		tt.setFormat("###,###");
		tt.setAlign("center");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " +tt.getName()+ ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("渠道带看");
		tt.setName("channelNum");
		tt.setFormat("###,###");
		tt.setAlign("center");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " +tt.getName()+ ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("来访总数");
		tt.setName("allVisitNum");
		tt.setFormat("###,###");
		tt.setAlign("center");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " +tt.getName()+ ",";

		// Stage and property-type names are text, so they add nothing to sumSql. In queryDataList
		// they come back empty when their grouping is off.
		tt = new ReportQueryTitle();
		tt.setDisplay("分期");
		tt.setName("stagesName");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("业态");
		tt.setName("propertyName");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		// Opens the 认购 group of three columns (count, area, amount). Their names must match the rg
		// subquery aliases in queryDataList.
		tt.setDisplay("套数");
		tt.setName("subNum");
		tt.setGroupNumber2(3);
		tt.setGroupText2("认购");
		tt.setAlign("center");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " +tt.getName()+ ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("面积");
		tt.setName("subArea");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " +tt.getName()+ ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("金额");
		tt.setName("subAmount");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " +tt.getName()+ ",";

		tt = new ReportQueryTitle();
		// Opens the 签约 group of three columns, which are filled from the qy subquery aliases.
		tt.setDisplay("套数");
		tt.setName("saleNum");
		tt.setGroupNumber2(3);
		tt.setGroupText2("签约");
		tt.setDataType((short) 7);
		tt.setAlign("center");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " +tt.getName()+ ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("面积");
		tt.setName("saleArea");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " +tt.getName()+ ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("金额");
		tt.setName("saleAmount");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " +tt.getName()+ ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("定金");
		tt.setName("djAmount");
		tt.setFormat("###,###.00");
		// Opens the 回款 group with group number 5, covering the five payment columns added next.
		// Their names match the hk subquery aliases.
		tt.setGroupNumber2(5);
		tt.setGroupText2("回款");
		tt.setDataType((short) 7);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " +tt.getName()+ ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("首付款");
		tt.setName("sfAmount");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " +tt.getName()+ ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("房款");
		tt.setName("fkAmount");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " +tt.getName()+ ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("按揭款");
		tt.setName("ajAmount");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " +tt.getName()+ ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("回款总额");
		tt.setName("skAmount");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " +tt.getName()+ ",";

		// Removes the trailing comma left by the last column, so the string can follow "select"
		// directly.
		if (sumSql.endsWith(",")){
			sumSql = sumSql.substring(0,sumSql.length() - 1);
		}
		// Stored in the activity context because queryDataList reads it back under "sumSql"; if
		// this method has not run, no sum expression is there.
		getBfpActivityContext().put("sumSql",sumSql);
		return list;
	}

	@SuppressWarnings("unchecked")
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		String company = null;
		String project = null;
		String projectStages = null;
		String begindate = null;
		String enddate = null;
		String groupByStages = null;
		String groupByProperty = null;
		String isClose = null;
		Page page = getPager();
		if (queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while (it.hasNext()) {
				ReportQueryData qd = it.next();
				// Null or empty values are skipped, so the matching local stays null and each
				// condition below falls back to its default.
				if (qd.getQueryValue() == null || "".equals(qd.getQueryValue())) {
					continue;
				}
				if ("company".equals(qd.getProperty())) {
					company = (String) qd.getQueryValue();
				} else if ("project".equals(qd.getProperty())) {
					project = (String) qd.getQueryValue();
				} else if ("projectStages".equals(qd.getProperty())) {
					projectStages = (String) qd.getQueryValue();
				} else if ("begindate".equals(qd.getProperty())) {
					begindate = (String) qd.getQueryValue();
				} else if ("enddate".equals(qd.getProperty())) {
					enddate = (String) qd.getQueryValue();
				} else if ("groupByStages".equals(qd.getProperty())){
					groupByStages = (String)qd.getQueryValue();
				} else if ("groupByProperty".equals(qd.getProperty())){
					groupByProperty = (String)qd.getQueryValue();
				} else if ("isClose".equals(qd.getProperty())){
					isClose = (String)qd.getQueryValue();
				}
			}
		}
		// Quotes are doubled before these values are placed into SQL literals. escapeSqlValue
		// returns null for null, so the isEmpty checks below still work.
		begindate = escapeSqlValue(begindate);
		enddate = escapeSqlValue(enddate);
		project = escapeSqlValue(project);
		projectStages = escapeSqlValue(projectStages);

		Map rs = new HashMap();
		// With no project chosen, projects are limited to the subquery over
		// getProjectAuthorizeTable for the current user's code. Otherwise the comma-separated
		// project values pass through commaStrToSqlInValue to form the IN operand.
		String projectCond = StringUtils.isEmpty(project) ?
				" (select foid from getProjectAuthorizeTable('" + escapeSqlValue(this.getUser().getCode())+ "')) " : StringUtils.commaStrToSqlInValue(project);
		// The stage filter uses the building's stage (lz), so it applies only to the subscription,
		// signing and collection subqueries, not to the visit counts.
		String projectStagesCond = StringUtils.isEmpty(projectStages) ? "" : " and lz.FPROJECTSTAGES in "+StringUtils.commaStrToSqlInValue(projectStages);
		// Convert style 21 renders the date as year-month-day text; keeping 10 characters drops
		// the time. Fixed-width year-month-day text sorts in date order, so the bounds are
		// inclusive whole days.
		String begindateCond = StringUtils.isEmpty(begindate) ? "" :" and Convert(varchar(10),xsd.fVoucherdate,21) >= '"+begindate+"' ";
		String enddateCond = StringUtils.isEmpty(enddate) ? "" :" and Convert(varchar(10),xsd.fVoucherdate,21) <= '"+enddate+"' ";
		//自然来访用的
		String lfBegindateCond = StringUtils.isEmpty(begindate) ? "" :" and Convert(varchar(10),sj.FFIRSTDATE,21) >= '"+begindate+"' ";
		String lfEnddateCond = StringUtils.isEmpty(enddate) ? "" :" and Convert(varchar(10),sj.FFIRSTDATE,21) <= '"+enddate+"' ";
		//关闭日期
		String cdBegindateCond = StringUtils.isEmpty(begindate) ? "" :" and Convert(varchar(10),xsd.fcloseDate,21) >= '"+begindate+"' ";
		String cdEnddateCond = StringUtils.isEmpty(enddate) ? "" :" and Convert(varchar(10),xsd.fcloseDate,21) <= '"+enddate+"' ";

		// Collections are filtered by the collection line's date.
		String hkBegindateCond = StringUtils.isEmpty(begindate) ? "" :" and Convert(varchar(10),skmx.FCOLLECTIONDATE,21) >= '"+begindate+"' ";
		String hkEnddateCond = StringUtils.isEmpty(enddate) ? "" :" and Convert(varchar(10),skmx.FCOLLECTIONDATE,21) <= '"+enddate+"' ";

		//退房条件
		String isCloseCond = " and xsd.fStatus in (2,3,8) ";
		String isRgCloseCond = " and xsd.fStatus in (2,3,8) ";
		if (StringUtils.isNotEmpty(isClose)){
			// Value 2 keeps statuses 2 and 3; the subscription side also keeps status 8 rows with
			// close type 4. Value 3 keeps only status 8 with close type 5 on every side.
			if (isClose.equals("2")){
				//有效
				isCloseCond = " and xsd.fStatus in (2,3) ";
				isRgCloseCond = " and (xsd.fStatus in (2,3) or (xsd.fstatus = 8 and xsd.fcloseType = 4)) ";
			}else if (isClose.equals("3")){
				//退房
				isCloseCond = " and xsd.fStatus in (8) and xsd.fclosetype = 5 ";
				isRgCloseCond = " and xsd.fStatus in (8) and xsd.fclosetype = 5 ";
			}
		}

		// Only "1" turns a grouping on. An empty value becomes "1", and any other value (the form
		// sends 2) turns that grouping off.
		String groupByStagesCond = StringUtils.isEmpty(groupByStages) ? "1" : groupByStages+"";
		String groupByPropertyCond = StringUtils.isEmpty(groupByProperty) ? "1" :groupByProperty+"";


		// The first branch gives detail rows: projects, optionally left-joined to stages and
		// cross-joined to every property type through "On 1=1". It adds the per-project visit
		// counts (lf) and the grouped subscription (rg, voucher type 2), signing (qy, voucher type
		// 3) and collection (hk) totals. Rows with none of rg, qy or hk are dropped. The Union
		// adds one ungrouped total row per project, with orderNum 999 and stagesName 项目合计. Because
		// lf is per project, its counts repeat on every detail row of that project.
		String sql = "Select xm.fName as projectName,0 as orderNum,ROW_NUMBER () Over (Order by xm.fCode"+(groupByStagesCond.equals("1") ? ",fq.fCode" : "")+(groupByPropertyCond.equals("1") ? ",yt.fCode" : "")+") as orderNum2," +
				"\tlf.visitNum,lf.channelNum,lf.allVisitNum," +
				(groupByStagesCond.equals("1") ? "fq.fname" : "''")+" as stagesName," +
				(groupByPropertyCond.equals("1") ? "yt.fName" : "''") +" as propertyName,rg.subNum,rg.subArea,rg.subAmount,qy.saleNum,qy.saleArea,qy.saleAmount, " +
				"\thk.skAmount,hk.djAmount,hk.sfAmount,hk.fkAmount,hk.ajAmount "+
				" From TPROJECT xm " +
				(groupByStagesCond.equals("1") ? " Left Join TPROJECTSTAGES fq On xm.fOid = fq.fParent " : " ")+
				(groupByPropertyCond.equals("1") ? " Inner Join TPROPERTYTYPE yt On 1=1 " : " ")+
				" Left Join ( " +
				" \tSelect sj.FPROJECT,Sum(Case When isnull(sj.FSALECHANNEL,'') = '' then 1 else 0 End) as visitNum,Sum(Case When isnull(sj.FSALECHANNEL,'') <> '' then 1 else 0 End) as channelNum,Sum(1) as allVisitNum " +
				" \tFrom TSALEOPPORUNITY sj " +
				" \tInner Join TFOLLOWTYPE gj On sj.FOBTAINTYPE = gj.fOid " +
				" \tWhere sj.FPROJECT in "+projectCond+" and gj.FGETOPPORTUNITYTYPE = 2 " +
				" \t\t"+ lfBegindateCond + lfEnddateCond +" "+
				" \tGroup by sj.FPROJECT " +
				" ) lf On xm.fOid = lf.FPROJECT " +
				" Left Join "+
				" ( " +
				" \tSelect xsd.FPROJECT"+(groupByStagesCond.equals("1") ? ",lz.FPROJECTSTAGES" : "")+(groupByPropertyCond.equals("1") ? ",fw.fPropertyType" : "") +
				"\t\t,Sum(1) as subNum, " +
				" \t\tSum(xsd.FBUILDAREA + xsd.fbuildAreaDiff) as subArea, " +
				" \t\tSum(xsd.FsaleRoomAmount + xsd.fareaDiffAmount) as subAmount "+
				" \tFrom TSUBSCRIBEV xsd "+
				" \tInner Join TROOM fw On xsd.FROOM = fw.fOid "+
				" \tInner Join TBUILDING lz On fw.FBUILDING = lz.fOid " +
				" \tInner Join TSALEOPPORUNITY sj On xsd.FSALEOPPORUNITY = sj.fOid " +
				" \tInner Join TFOLLOWTYPE gj On sj.FOBTAINTYPE = gj.fOid "+
				" \tWhere xsd.FPROJECT in "+projectCond+projectStagesCond+" and (xsd.fstatus in (2,3) or (xsd.fstatus = 8 and xsd.fcloseType in (4,5))) " + isRgCloseCond+
				" \t\tand (1=1 "+ begindateCond + enddateCond +") and xsd.fsaleVoucherType = 2 " +
				" \tGroup by xsd.FPROJECT"+(groupByStagesCond.equals("1") ? ",lz.FPROJECTSTAGES" : "")+(groupByPropertyCond.equals("1") ? ",fw.fPropertyType" : "") +" "+
				" ) rg On xm.fOid = rg.FPROJECT " +(groupByStagesCond.equals("1") ? " and fq.fOid = rg.FPROJECTSTAGES" : "")+
				(groupByPropertyCond.equals("1") ? " and yt.fOid = rg.fPropertyType " : "") +
				" Left Join "+
				" ( " +
				" \tSelect xsd.FPROJECT"+(groupByStagesCond.equals("1") ? ",lz.FPROJECTSTAGES" : "")+(groupByPropertyCond.equals("1") ? ",fw.fPropertyType" : "") +
				"\t\t,Sum(1) as saleNum, " +
				" \t\tSum(xsd.FBUILDAREA + xsd.fbuildAreaDiff) as saleArea, " +
				" \t\tSum(xsd.FsaleRoomAmount + xsd.fareaDiffAmount) as saleAmount "+
				" \tFrom TSUBSCRIBEV xsd "+
				" \tInner Join TROOM fw On xsd.FROOM = fw.fOid "+
				" \tInner Join TBUILDING lz On fw.FBUILDING = lz.fOid " +
				" \tInner Join TSALEOPPORUNITY sj On xsd.FSALEOPPORUNITY = sj.fOid " +
				" \tInner Join TFOLLOWTYPE gj On sj.FOBTAINTYPE = gj.fOid "+
				" \tWhere xsd.FPROJECT in "+projectCond+projectStagesCond+" and (xsd.fstatus in (2,3) or (xsd.fstatus = 8 and xsd.fcloseType in (5) and xsd.fsaleVoucherType = 3)) " + isCloseCond +
				" \t\tand (1=1 "+ begindateCond + enddateCond +") and xsd.fsaleVoucherType = 3  " +
				" \tGroup by xsd.FPROJECT"+(groupByStagesCond.equals("1") ? ",lz.FPROJECTSTAGES" : "")+(groupByPropertyCond.equals("1") ? ",fw.fPropertyType" : "") +" "+
				" ) qy On xm.fOid = qy.FPROJECT " +(groupByStagesCond.equals("1") ? " and fq.fOid = qy.FPROJECTSTAGES" : "")+
				(groupByPropertyCond.equals("1") ? " and yt.fOid = qy.fPropertyType " : "") +
				" Left Join "+
				" ( " +
				" \tSelect skd.FPROJECT"+(groupByStagesCond.equals("1") ? ",lz.FPROJECTSTAGES" : "")+(groupByPropertyCond.equals("1") ? ",fw.fPropertyType" : "") +
				"\t\t,Sum(skmx.FAMOUNT) as skAmount,Sum(Case When kx.finExpenseProperty = 81 then skmx.FAMOUNT else 0 end) as djAmount, "+
				"\t\tSum(Case When kx.finExpenseProperty = 1 then skmx.FAMOUNT else 0 end) as sfAmount, "+
				"\t\tSum(Case When kx.finExpenseProperty in (4,5) then skmx.FAMOUNT else 0 end) as fkAmount, "+
				"\t\tSum(Case When kx.finExpenseProperty in (2,3) then skmx.FAMOUNT else 0 end) as ajAmount "+
				" \tfrom TSALEFINANCECOLLECTMAKE skd "+
				" \tInner Join TROOM fw On skd.FROOM = fw.fOid "+
				" \tInner Join TBUILDING lz On fw.FBUILDING = lz.fOid " +
				" \tInner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.foid = skmx.fparent " +
				" \tInner Join TSALEOPPORUNITY sj On skd.FSALEOPPORUNITY = sj.fOid " +
				" \tInner Join TFOLLOWTYPE gj On sj.FOBTAINTYPE = gj.fOid "+
				" \tInner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid "+
				"\tInner Join TSUBSCRIBEV xsd On skd.FROOM = xsd.FROOM and skd.FSALEOPPORUNITY = xsd.FSALEOPPORUNITY and (xsd.fstatus in (2,3) or (xsd.fStatus = 8 and xsd.fcloseType = 5 and xsd.fsaleVoucherType = 3)) "+ isCloseCond +
				" \tWhere skd.fStatus in (2,3) and skd.FPROJECT in "+projectCond+projectStagesCond+ hkBegindateCond + hkEnddateCond +" and kx.finExpenseProperty in (1,2,3,4,5,81) " +
				" \tGroup by skd.FPROJECT"+(groupByStagesCond.equals("1") ? ",lz.FPROJECTSTAGES" : "")+(groupByPropertyCond.equals("1") ? ",fw.fPropertyType" : "") +" "+
				" ) hk On xm.fOid = hk.fproject " + (groupByStagesCond.equals("1") ? " and fq.fOid = hk.FPROJECTSTAGES" : "")+
				(groupByPropertyCond.equals("1") ? " and yt.fOid = hk.fPropertyType " : "")+
				" Where xm.fOid in "+projectCond+" and (rg.FPROJECT is not NULL or qy.FPROJECT is not NULL or hk.FPROJECT is not NULL) "+
				" Union All "+
				" Select xm.fName as projectName,999 as orderNum,999 as orderNum2,lf.visitNum,lf.channelNum,lf.allVisitNum,'项目合计' as stagesName,'' as propertyName,rg.subNum,rg.subArea,rg.subAmount,qy.saleNum,qy.saleArea,qy.saleAmount, " +
				"\thk.skAmount,hk.djAmount,hk.sfAmount,hk.fkAmount,hk.ajAmount "+
				" From TPROJECT xm "+
				" Left Join ( " +
				" \tSelect sj.FPROJECT,Sum(Case When isnull(sj.FSALECHANNEL,'') = '' then 1 else 0 End) as visitNum,Sum(Case When isnull(sj.FSALECHANNEL,'') <> '' then 1 else 0 End) as channelNum,Sum(1) as allVisitNum " +
				" \tFrom TSALEOPPORUNITY sj " +
				" \tInner Join TFOLLOWTYPE gj On sj.FOBTAINTYPE = gj.fOid " +
				" \tWhere sj.FPROJECT in "+projectCond+" and gj.FGETOPPORTUNITYTYPE = 2 " +
				" \t\t"+ lfBegindateCond + lfEnddateCond +" "+
				" \tGroup by sj.FPROJECT " +
				" ) lf On xm.fOid = lf.FPROJECT " +
				" Left Join "+
				" ( " +
				" \tSelect xsd.FPROJECT,Sum(1) as subNum, " +
				" \t\tSum(xsd.FBUILDAREA + xsd.fbuildAreaDiff) as subArea, " +
				" \t\tSum(xsd.FsaleRoomAmount + xsd.fareaDiffAmount) as subAmount "+
				" \tFrom TSUBSCRIBEV xsd "+
				" \tInner Join TROOM fw On xsd.FROOM = fw.fOid "+
				" \tInner Join TBUILDING lz On fw.FBUILDING = lz.fOid " +
				" \tInner Join TSALEOPPORUNITY sj On xsd.FSALEOPPORUNITY = sj.fOid " +
				" \tInner Join TFOLLOWTYPE gj On sj.FOBTAINTYPE = gj.fOid "+
				" \tWhere xsd.FPROJECT in "+projectCond+projectStagesCond+" and (xsd.fstatus in (2,3) or (xsd.fstatus = 8 and xsd.fcloseType in (4,5))) " + isRgCloseCond+
				" \t\tand ((1=1 "+ begindateCond + enddateCond +")) and xsd.fsaleVoucherType = 2  " +
				" \tGroup by xsd.FPROJECT " +
				" ) rg On xm.fOid = rg.FPROJECT " +
				" Left Join "+
				" ( " +
				" \tSelect xsd.FPROJECT,Sum(1) as saleNum, " +
				" \t\tSum(xsd.FBUILDAREA + xsd.fbuildAreaDiff) as saleArea, " +
				" \t\tSum(xsd.FsaleRoomAmount + xsd.fareaDiffAmount) as saleAmount "+
				" \tFrom TSUBSCRIBEV xsd "+
				" \tInner Join TROOM fw On xsd.FROOM = fw.fOid "+
				" \tInner Join TBUILDING lz On fw.FBUILDING = lz.fOid " +
				" \tInner Join TSALEOPPORUNITY sj On xsd.FSALEOPPORUNITY = sj.fOid " +
				" \tInner Join TFOLLOWTYPE gj On sj.FOBTAINTYPE = gj.fOid "+
				" \tWhere xsd.FPROJECT in "+projectCond+projectStagesCond+" and (xsd.fstatus in (2,3) or (xsd.fstatus = 8 and xsd.fcloseType in (5) and xsd.fsaleVoucherType = 3)) " + isCloseCond +
				" \t\tand ((1=1 "+ begindateCond + enddateCond +")) and xsd.fsaleVoucherType = 3 " +
				" \tGroup by xsd.FPROJECT " +
				" ) qy On xm.fOid = qy.FPROJECT " +
				" Left Join "+
				" ( " +
				" \tSelect skd.FPROJECT,Sum(skmx.FAMOUNT) as skAmount,Sum(Case When kx.finExpenseProperty = 81 then skmx.FAMOUNT else 0 end) as djAmount, "+
				"\t\tSum(Case When kx.finExpenseProperty = 1 then skmx.FAMOUNT else 0 end) as sfAmount, "+
				"\t\tSum(Case When kx.finExpenseProperty in (4,5) then skmx.FAMOUNT else 0 end) as fkAmount, "+
				"\t\tSum(Case When kx.finExpenseProperty in (2,3) then skmx.FAMOUNT else 0 end) as ajAmount "+
				" \tfrom TSALEFINANCECOLLECTMAKE skd "+
				" \tInner Join TROOM fw On skd.FROOM = fw.fOid "+
				" \tInner Join TBUILDING lz On fw.FBUILDING = lz.fOid " +
				" \tInner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.foid = skmx.fparent " +
				" \tInner Join TSALEOPPORUNITY sj On skd.FSALEOPPORUNITY = sj.fOid " +
				" \tInner Join TFOLLOWTYPE gj On sj.FOBTAINTYPE = gj.fOid "+
				" \tInner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid "+
				"\tInner Join TSUBSCRIBEV xsd On skd.FROOM = xsd.FROOM and skd.FSALEOPPORUNITY = xsd.FSALEOPPORUNITY and (xsd.fstatus in (2,3) or (xsd.fStatus = 8 and xsd.fcloseType = 5 and xsd.fsaleVoucherType = 3)) "+ isCloseCond +
				" \tWhere skd.fStatus in (2,3) and skd.FPROJECT in "+projectCond+projectStagesCond+ hkBegindateCond + hkEnddateCond +" and kx.finExpenseProperty in (1,2,3,4,5,81) " +
				" \tGroup by skd.FPROJECT " +
				" ) hk On xm.fOid = hk.fproject " +
				" Where xm.fOid in "+projectCond+" and (lf.FPROJECT is not NULL or rg.FPROJECT is not NULL or qy.FPROJECT is not NULL or hk.FPROJECT is not NULL) ";

		// This DAO is bound to the login number and serves the paged fetch; the total count comes
		// from findBySQL on the whole query.
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",getLoginNo());
		List ds = this.findBySQL(sql);
		// The count includes both detail rows and project total rows, matching what the paged
		// query returns.
		rs.put("totalNumber", ds.size());

		//汇总
		String sumSql = (String)getBfpActivityContext().get("sumSql");
		// The footer runs the whole query as a derived table and sums only the rows with orderNum
		// 999. Adding the detail rows as well would count each project twice.
		IBfpDao dom = (IBfpDao)BeanFactoryUtil._singleton().getBean("bfpDao");
		List sumMap = dom.findBySQL("select "+sumSql+" from ("+sql+") tb Where orderNum = 999 ",true);
		// When the total query yields no row, "sum" stays unset, so the context receives null.
		if (sumMap.size() > 0){
			rs.put("sum",sumMap.get(0));
		}
		// getFooterData and exportGrid read this footer map later, from separate requests.
		getBfpActivityContext().put("sum",rs.get("sum"));
		//分页查询
		List data = dao.findBySQLPage(sql,
				"projectName,orderNum ", page.getPageSize(),
				page.getCurrentPage());
		// The page is sorted by projectName, then orderNum. Each project's total row (999)
		// therefore follows its detail rows (0).
		rs.put("rows", data);

		int totalNumber = (rs == null || rs.get("totalNumber") == null ? 0 : (Integer) rs.get("totalNumber"));
		// The total is set before autoCalculate so the page count reflects all rows. With 250 rows
		// and 100 per page, that gives 3 pages.
		page.setTotalNumber(totalNumber);
		page.autoCalculate();

        List list = (rs == null ? null : (List) rs.get("rows"));
        return list;

	}

	/**
	 * 表格设置：显示合计行和行号
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// The footer flag turns on the total row that getFooterData fills. Row numbers are shown,
		// and their column is where the footer label is placed.
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", true);
		setting.put("multiselect", false);
		setting.put("rownumWidth", 50);
		setting.put("rownumbers", true);
		return setting;
	}

	//每页显示100条
	public int getPageSize(){
		// Fixes the grid at 100 rows per page. exportGrid raises the page size temporarily when it
		// re-queries everything.
		return 100;
	}


	/**
	 * Returns the footer totals saved by the last query as JSON, with "共计" in the row-number
	 * column "rn". It writes that key into the stored map itself, not a copy.
	 */
	public void getFooterData(){
    	setUiEvent(true);
    	//返回查询时保存的汇总数据
    	Map sum = (Map)getBfpActivityContext().get("sum");
    	sum.put("rn", "共计");
	    String json = Jacksons.toJson(sum);
    	addInitData("returnValue", json);

	}


	/**
	 * 报表导出
	 */
	@Override
	public void exportGrid() throws BfpException {
		//是否只导出当前页，否则查询所有数据再导出
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		// "exportCurrentPage" holds a comma-separated list of activity codes. Only the activities
		// listed there may export just the current page.
		boolean isCurrentPage = false;
		if (!StringUtils.isEmpty(settings)) {
			isCurrentPage = Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());
		}
		boolean all = "all".equals(this.getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(this.getParameter("exportPage"));
		// "currentPageForce" exports the current page even when this activity is not in the system
		// parameter list.
		if("currentPageForce".equals(this.getParameter("exportPage"))) {
			isCurrentPage = true;
			currentPage = true;
		}
		String property = this.getParameter("property");
		property = property == null? "":property;
		// Uses the grid settings cached for this property when present; otherwise it builds them
		// again from getJqGridModel.
		JSONObject setting = (JSONObject)this.getBfpActivityContext().get("jqgridParams_"+property);
		if(setting == null) {
			setting = this.getJqGridModel(JSONObject.fromObject(CollectionUtils.map()
			.put("property", property).get()));
		}
		Map tb = null;
		Page page = this.getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String)setting.get("dataKey");
		// The displayed list is saved so the finally block can put it back after a full re-query
		// replaces it.
		List oldList = (List)this.getBfpActivityContext().get(dataKey);
		try {
			// Re-queries every row when the activity is not listed, or when "all" is requested
			// without "currentPage". For example, a listed activity with exportPage=all
			// re-queries, while currentPageForce never does.
			if(!isCurrentPage || (all && !currentPage)) {
				// Page 0 with a size of Integer.MAX_VALUE makes a single page hold every row.
				// queryData runs under these settings, and the list is then read again from
				// dataKey.
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				this.queryData();
			}
			List dataList = (List)this.getBfpActivityContext().get(dataKey);
			Map sum = (Map)getBfpActivityContext().get("sum");
	    	if (sum != null){
		    	// The map and list are copied so the added total row, labelled 共计 under
		    	// projectName, changes neither the stored footer nor the stored data list.
		    	sum = new HashMap(sum);
		    	sum.put("projectName", "共计");
				dataList = new ArrayList(dataList);
				dataList.add(sum);
	    	}

			tb = this.getJqGridJsonData(setting, dataList, page);
		}finally {
			// Runs even when the query or conversion fails, restoring the user's page number, page
			// size and displayed data.
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			this.getBfpActivityContext().put(dataKey,oldList);//还原原有数据
		}

		String mClassCode = StringUtils.isEmpty(property) ? this.getMClassCode()
				: this.getMClassCode()+"."+property;
		// If the grid conversion never produced a table, null rows are passed on.
		Map sheetData = this.getSheetData(this.getMActivity().getName(), mClassCode, setting,tb == null ? null : (List)tb.get("rows"));
		String filePath = this.exportGrid(this.getMActivityCode()+"_data", CollectionUtils.list(new Object[]{sheetData}));
		this.addInitData("exportFilePath", filePath);
	}


	//导出Excel文件，返回下载地址
	public String exportGrid(String fileName, List sheetDatas) throws BfpException{
		// Null or empty sheet data is rejected up front with an IllegalArgumentException, which is
		// not wrapped in BfpException.
		if(sheetDatas == null || sheetDatas.isEmpty()) throw new IllegalArgumentException("the parameter is invalid!");
		POIExcel tool = null;
		try {
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");//文件上传后的临时存放目录名称
			// A leading slash or backslash is stripped so the directory joins onto the host real
			// path.
			tempfile = (tempfile.startsWith("\\") || tempfile.startsWith("/"))? tempfile.substring(1):tempfile;
			// The file goes under a fresh uuid directory inside the temp directory, so two exports
			// with the same fileName do not overwrite each other.
			String filePath = new StringBuilder(String.valueOf(ServiceContext._singleton().getHostRealPath()))
					.append(tempfile)
					.append(File.separator).append(StringUtils.uuid())
			.append(File.separator).append(fileName).append(".xlsx").toString();
			tool = POIExcel._instance();
			tool.createExcel(filePath);
			//多sheet导出
			for(Iterator it = sheetDatas.iterator(); it.hasNext();) {
				Map sheetData = (Map)it.next();
				String sheetName = (String)sheetData.get("sheetName");
				tool.createSheet(sheetName);
				Map setting = (Map)sheetData.get("setting");
				// Column widths and hidden flags come from colModelTemp. Column index i here lines
				// up with cell index j when rows are written.
				List colModel = (List)setting.get("colModelTemp");
				//设置列宽
				for(int i=0;i<colModel.size();i++){
					Map model = (Map)colModel.get(i);
					if(model.get("width") != null) {
						tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					}
					//避免在excel中显示隐藏的列
					if(Boolean.TRUE.equals(model.get("hidden"))) {
						tool.hideCol(i);
					}
				}
				//写入行数据
				List rows = (List)sheetData.get("rows");
				// Each list index becomes the sheet row number directly. A null row leaves an
				// empty sheet row but keeps the row numbering in line with the list.
				for(int i=0;i<rows.size();i++){
					Map row = (Map)rows.get(i);
					if(row != null) {
						List cells = (List)row.get("cells");
						String cellstyle = (String)row.get("cellstyle");
						//设置单元格的值
						for(int j=0;j<cells.size();j++){
							Map cell = (Map)cells.get(j);
							if(cell != null) {
								// The row's cell style comes first, then the cell's own style
								// after a ";". With "a" and "b" the result is "a;b"; with no row
								// style it is ";b".
								String style = cellstyle==null? "": cellstyle;
								style = cell.get("style") == null? style: (style+";"+ cell.get("style"));
								tool.setValue(i, j, cell.get("value"),style);
							}
						}
						tool.setRowStyle(i,(String)row.get("style"));
					}
				}

				// Only sheets that set protection get a password, which is read from the "tkey"
				// system parameter.
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if(protection) {
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}
			// Called once, after every sheet has been written.
			tool.setCreateFreezePane(4, 0,4,0);
			File excelFile = tool.save();
			// Removing the host real path leaves a path relative to the web root. Backslashes
			// become forward slashes so the result works as a URL.
			String url = excelFile.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			return ServiceContext._singleton().getHostUrl()+"/"+url.replace("\\", "/");
		}catch(Exception e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}finally{
			try {
				// Close runs in finally even after a failure. An IOException from close is only
				// printed, so it does not replace the result or the original exception.
				if(tool != null) tool.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	//转义单引号，防止拼接到查询语句中的值破坏语句
	private static String escapeSqlValue(String value) {
		// Doubles each single quote so the value stays within one quoted SQL literal: a'b becomes
		// a''b. Null is returned unchanged.
		return value == null ? null : value.replace("'", "''");
	}

}
