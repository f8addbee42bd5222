/*
 * Produces a monthly sales report per project, stage and house type from room, subscription,
 * signing, collection and visit records. It shows the report as a jqGrid with a footer total and
 * can export it to an xlsx file. getConditionList declares the filters, and getTableTitle declares
 * the columns and stores a comma list of sum expressions under "sumSql" in the activity context.
 * queryDataList reads the filters and builds one SQL Server query. It runs that query for the row
 * count, for the footer total (which needs getTableTitle to have stored sumSql first) and for one
 * page, and stores the footer under "sum". getJqGridJsonData tints each project's total row,
 * getFooterData returns the stored footer, and exportGrid writes the grid rows plus the footer
 * through the two-argument exportGrid.
 */
package org.evlaren.crm.sale.main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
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
 * Report activity built on ReportJqMain; the members below override its hooks for prompts,
 * conditions, columns, data, grid settings and export.
 */
public class TietouMonthSaleReportMain extends ReportJqMain {
	@Override
	public void setQeruySchemeParam() throws BfpException {
		// component names the prompt being filled, and project holds the project codes already
		// picked; both come from the request.
		String component = getParameter("component");
		String project = getParameter("project");
		// For the project prompt, the where fragment limits projects to the chosen company; with
		// no company chosen, a fragment comparing the company oid with null is put instead.
		if ("project".equals(component)) {
			String company = getParameter("company");
			if(!StringUtils.isEmpty(company)){
				getBfpActivityContext().put("promptParamCustomWhere"," and ProjectVO.company.oid='"+company.replace("'", "''")+"' ");
			}else{
				getBfpActivityContext().put("promptParamCustomWhere"," and ProjectVO.company.oid=null ");
			}
		}else if("projectStages".equals(component)){
			if(!StringUtils.isEmpty(project)){
				// The stage prompt is limited to stages of the picked projects; a comma list such
				// as p1,p2 becomes in('p1','p2'). When no project is picked,
				// promptParamCustomWhere is neither set nor cleared here, so an earlier value
				// stays in the context.
				getBfpActivityContext().put("promptParamCustomWhere"," and ProjectStagesVO.parent.oid in('"+project.replace("'", "''").replaceAll(",", "','")+"') ");
			}
		}
		// Delegates only after any promptParamCustomWhere entry has been written for this request.
		super.setQeruySchemeParam();
	}
	
	@Override
	public void changeCompany() throws BfpException {
		// Marks the call as a UI event; the result goes back through addInitData instead of a page
		// reload.
		this.setUiEvent(true);
		String companyoid = getParameter("company");
		// With an empty company parameter the method returns without a reply.
		if (!StringUtils.isEmpty(companyoid)) {
			//先从缓存中查找  避免回java取数据库
			Map initialdata = (Map) getBfpActivityContext().get("initialData");
			// The company list comes from the cached initialData map under "company", not from the
			// database. If that map is missing or no entry has the oid, returnValue is never added
			// and the current company is unchanged.
			if (initialdata != null) {
				List list = (List) initialdata.get("company");
				// The oid is escaped before it is placed inside the quoted expression string for
				// fetchFirst, so a quote in it cannot change that expression.
				CompanyVO company = (CompanyVO) CollectionUtils.fetchFirst(list, "oid.equals('"+companyoid.replace("\\", "\\\\").replace("'", "\\'")+"')");
				// On a match the activity's company is switched and the caller gets returnValue
				// true.
				if (company != null) {
					setCompany(company);
					addInitData("returnValue", true);
				}
			}
		}
	}
	
	/**
	 * Builds the five filters in display order: company, project, stage, year and month. Each
	 * condition gets its own RelativeVariable except year and month, which have none.
	 */
	public List<ReportCondition> getConditionList() {
		//查询条件
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		
		// This variable serves only the company condition; project and stage each get a fresh one
		// further down, so their settings do not overwrite it.
		RelativeVariable variable = new RelativeVariable();
		//公司属性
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
		// The default is the current company's oid, so getCompany() must not return null. A
		// non-empty "companyCond" in the activity context takes precedence over it.
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		String companyCond = (String)getBfpActivityContext().get("companyCond");
		if(StringUtils.isNotEmpty(companyCond)){
			condition.setDefalutValue(companyCond);
		}
		conditionList.add(condition);
		
		//项目属性    
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);

		variable = new RelativeVariable();
		variable.setCombox(true);
		// The project combo shows name and submits code; being multi-select, its value reaches
		// queryDataList as one string that toSqlInValue splits on commas.
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);	
		condition.setMulti(true);
		conditionList.add(condition);
		
		//分区属性
		condition = new ReportCondition();
		condition.setProperty("projectStages");
		condition.setLabel("分区");
		// Stage is the only condition that may be left empty; queryDataList then drops the stage
		// restriction.
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectStagesQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		condition.setMulti(true);
		conditionList.add(condition);
		
		//年份属性
		condition = new ReportCondition();
		condition.setProperty("year");
		// Year and month are separate inputs shown under one label: the month condition has an
		// empty label and zero label width, so it sits right after the year field. Both values are
		// stripped to digits in queryDataList before use.
		condition.setLabel("年月");
		condition.setAddWidth(true);
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy");
		condition.setWidth(70);
		condition.setLabelWidth(60);
		conditionList.add(condition);
		
		//月份属性
		condition = new ReportCondition();
		condition.setProperty("month");
		condition.setLabel("");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("MM");
		condition.setWidth(60);
		condition.setLabelWidth(0);
		conditionList.add(condition);
		
		return conditionList;
	}
	//查询表标题
	public List<ReportQueryTitle> getTableTitle() {
		// Each numeric column below appends "sum(name) name," to this string. After the trailing
		// comma is cut it reads sum(totalNum) totalNum,sum(totalArea) totalArea, and so on.
		// queryDataList uses it as the select list of the footer query, so a column added here
		// must also exist in that query's output.
		String sumSql = "";
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt = new ReportQueryTitle();
		// The first three columns hold text (project, stage and property-type names) and are not
		// summed.
		tt.setDisplay("项目名称");
		tt.setName("projectName");
		tt.setWidth(150);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("期数");
		tt.setName("stagesName");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("业态");
		tt.setName("propertyName");
		tt.setWidth(100);
		list.add(tt);
		
		/**
		 * 总房源情况
		 */
		tt = new ReportQueryTitle();
		tt.setDisplay("总房源数量(套)");
		tt.setName("totalNum");
		// Opens the header group 总房源情况 over the following count and area columns; a column
		// carrying setGroupNumber2 starts a new group.
		tt.setGroupNumber2(2);
		tt.setGroupText2("总房源情况");
		tt.setAlign("center");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("面积(㎡)");
		tt.setName("totalArea");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		/**
		 * 已取证房源情况
		 */
		tt = new ReportQueryTitle();
		tt.setDisplay("数量(套)");
		// In the SQL, totalNum2 and totalArea2 are aliases of totalNum and totalArea, so this
		// group shows the same figures as the total group.
		tt.setName("totalNum2");
		tt.setGroupNumber2(2);
		tt.setGroupText2("已取证房源");
		tt.setAlign("center");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("面积(㎡)");
		tt.setName("totalArea2");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		/**
		 * 当月新推出房源情况
		 */
		tt = new ReportQueryTitle();
		tt.setDisplay("数量(套)");
		// monthPushNum and monthPushArea come from the monthPush subquery. It counts rooms with
		// status above 1 that appear on an opening quotation of type 1 and status 3 dated in the
		// chosen year and month.
		tt.setName("monthPushNum");
		tt.setGroupNumber2(2);
		tt.setGroupText2("本月新推情况");
		tt.setAlign("center");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("面积(㎡)");
		tt.setName("monthPushArea");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		/**
		 * 已推出房源情况
		 */
		tt = new ReportQueryTitle();
		tt.setDisplay("数量(套)");
		// pushNum and pushArea count every room whose status is above 1, regardless of date.
		tt.setName("pushNum");
		tt.setGroupNumber2(2);
		tt.setGroupText2("已推出情况");
		tt.setAlign("center");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("面积(㎡)");
		tt.setName("pushArea");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		/**
		 * 自然到访客
		 */
		tt = new ReportQueryTitle();
		tt.setDisplay("自然到访客数");
		// The three visit columns come from the kh subquery, which joins on project only. Every
		// row of a project therefore repeats the project's visit counts for the chosen month.
		tt.setName("natureVisit");
		tt.setGroupNumber2(2);
		tt.setGroupText2("到访情况");
		tt.setAlign("center");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		/**
		 * 渠道到访客
		 */
		tt = new ReportQueryTitle();
		tt.setDisplay("渠道到访客数");
		tt.setName("channelVisit");
		tt.setAlign("center");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		/**
		 * 来电客
		 */
		tt = new ReportQueryTitle();
		tt.setDisplay("来电客数");
		tt.setName("phoneCall");
		tt.setAlign("center");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		/**
		 * 当月认购情况
		 */
		tt = new ReportQueryTitle();
		tt.setDisplay("认购套数");
		tt.setName("monthSubNum");
		tt.setGroupNumber2(3);
		tt.setGroupText2("当月认购情况");
		tt.setAlign("center");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("认购面积(㎡)");
		// The grid shows the "real" variants: area plus fbuildAreaDiff and amount plus
		// fareaDiffAmount. The plain monthSubArea and monthSubAmount columns that the SQL also
		// returns have no column here.
		tt.setName("monthSubRealArea");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(130);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("认购金额(万)");
		// Amount columns are labelled in units of ten thousand because the SQL divides every
		// amount by 10000.00; for example, 1,250,000 shows as 125.00.
		tt.setName("monthSubRealAmount");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		/**
		 * 本年累计情况
		 */
		tt = new ReportQueryTitle();
		tt.setDisplay("认购套数");
		tt.setName("yearSubNum");
		tt.setGroupNumber2(3);
		tt.setGroupText2("本年累计认购情况");
		tt.setAlign("center");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("认购面积(㎡)");
		tt.setName("yearSubRealArea");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(130);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("认购金额(万)");
		tt.setName("yearSubRealAmount");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		/**
		 * 项目累计
		 */
		tt = new ReportQueryTitle();
		tt.setDisplay("认购套数");
		tt.setName("allSubNum");
		tt.setGroupNumber2(3);
		tt.setGroupText2("项目累计认购情况");
		tt.setAlign("center");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("认购面积(㎡)");
		tt.setName("allSubRealArea");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(130);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("认购金额(万)");
		tt.setName("allSubRealAmount");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		/**
		 * 当月销售情况
		 */
		tt = new ReportQueryTitle();
		tt.setDisplay("签约套数");
		// The sales groups mirror the subscription groups but read vouchers of type 3, and each
		// adds a collection amount from the sk subquery.
		tt.setName("monthSaleNum");
		tt.setGroupNumber2(4);
		tt.setGroupText2("当月销售情况");
		tt.setAlign("center");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("签约面积(㎡)");
		tt.setName("monthSaleRealArea");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(130);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("签约金额(万)");
		tt.setName("monthSaleRealAmount");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		// monthAmount sums collection lines dated in the chosen month; yearAmount and allAmount
		// use the same year-to-date and cumulative windows as the sales columns.
		tt.setDisplay("当月回款金额(万)");
		tt.setName("monthAmount");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		/**
		 * 本年累计情况
		 */
		tt = new ReportQueryTitle();
		tt.setDisplay("签约套数");
		tt.setName("yearSaleNum");
		tt.setGroupNumber2(4);
		tt.setGroupText2("本年累计销售情况");
		tt.setAlign("center");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("签约面积(㎡)");
		tt.setName("yearSaleRealArea");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(130);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("签约金额(万)");
		tt.setName("yearSaleRealAmount");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("本年回款金额(万)");
		tt.setName("yearAmount");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		/**
		 * 项目累计情况
		 */
		tt = new ReportQueryTitle();
		tt.setDisplay("签约套数");
		tt.setName("allSaleNum");
		tt.setGroupNumber2(4);
		tt.setGroupText2("项目累计销售情况");
		tt.setAlign("center");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("签约面积(㎡)");
		tt.setName("allSaleRealArea");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(130);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("签约金额(万)");
		tt.setName("allSaleRealAmount");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("项目累计回款金额(万)");
		tt.setName("allAmount");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		
		// Every column above appends a trailing comma, so this always trims exactly one character.
		if (sumSql.endsWith(",")) {
			sumSql = sumSql.substring(0, sumSql.length() - 1);
		}
		// Stored in the activity context for queryDataList, which reads it back for the footer
		// query; the columns must therefore be built before data is queried.
		getBfpActivityContext().put("sumSql", sumSql);
		
		return list;
	}
	
	/**
	 * Returns one page of report rows. As side effects it sets the pager's total and stores the
	 * footer totals under "sum" in the activity context.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		String company = null;
		String project = null;
		String projectStages = null;
		String year = null;
		String month = null;

		Page page = getPager();
		if (queryDataList != null) {
			// Null or empty values are skipped and unknown properties are ignored; if a property
			// occurs twice, the later value wins. Each value is cast to String.
			for (Iterator<ReportQueryData> it = queryDataList.iterator(); it.hasNext();) {
				ReportQueryData qd = it.next();
				if( qd.getQueryValue()==null || "".equals(qd.getQueryValue())){//跳过空的查询条件
					continue;
				}
				if ("company".equals(qd.getProperty())) {
					company = (String) qd.getQueryValue();
				} else if ("project".equals(qd.getProperty())) {
					project = (String) qd.getQueryValue();
				} else if ("projectStages".equals(qd.getProperty())) {
					projectStages = (String) qd.getQueryValue();
				} else if ("year".equals(qd.getProperty())) {
					year = (String) qd.getQueryValue();
				} else if ("month".equals(qd.getProperty())) {
					month = (String) qd.getQueryValue();
				}
			}
		}
		// 年、月直接拼入SQL，只保留数字
		year = year == null ? null : year.replaceAll("[^0-9]", "");
		month = month == null ? null : month.replaceAll("[^0-9]", "");
		// rs gathers totalNumber, sum and rows before they are handed to the pager and the caller.
		Map rs = new HashMap();

		String companyCond = StringUtils.isEmpty(company) ? "" : " and xsd.fcompanyOid='"+company.replace("'", "''")+"' ";
		String userCode = getUser().getCode();
		// Without a project filter, the IN list is a subquery over getProjectAuthorizeTable called
		// with the user's code, so only the projects it returns are reported. With a filter, the
		// comma list becomes a quoted IN list such as ('p1','p2').
		String projectCond = StringUtils.isEmpty(project) ? " (select foid from getProjectAuthorizeTable('"+(userCode == null ? null : userCode.replace("'", "''"))+"')) " : toSqlInValue(project);
		// The stage fragment begins with " and fw." and is appended to the project IN clause of
		// every subquery whose room table is aliased fw. In the outer query it is appended to the
		// ON clause of the stage-name join, where it can only stop a stage name from joining and
		// does not drop rows.
		String projectStagesCond = StringUtils.isEmpty(projectStages) ? " " : " and fw.FPROJECTSTAGES in "+toSqlInValue(projectStages);
		// Base set fw: for each project, one row per stage and house type, plus a total row with
		// FPROJECTSTAGES 'ZZZ' and houseType 99 named 项目合计. Rooms without a stage fall under 'ZZZ'
		// with their real house type and get an empty stage name. rowNum numbers each project's
		// rows by stage code, then house type. saleRate is rooms with status 7 or 8 times 100 over
		// the room count, or 0 when the count is 0; 3 of 12 gives 25.00.
		String sql = "Select xm.fName as projectName,(Case When fw.FPROJECTSTAGES = 'ZZZ' and fw.houseType = 99 then '项目合计' else isnull(fq.fname,'') End) as stagesName, "+
					"	(Case fw.houseType When 1 then '住宅' When 2 then '商业' When 3 then '车位' When 4 then '办公' When 5 then '其他' When 99 then '' else '其他' End) as propertyName, "+
					"	fw.FPROJECT,fw.FPROJECTSTAGES,fw.houseType,fw.rowNum,fw.totalNum,fw.totalArea,fw.totalNum as totalNum2,fw.totalArea as totalArea2,fw.saleRate,fw.pushNum,fw.pushArea,monthPush.monthPushNum,monthPush.monthPushArea, "+
					"	rg.monthSubNum,rg.monthSubArea,(isnull(rg.monthSubAmount,0) / 10000.00) as monthSubAmount,rg.monthSubRealArea,(isnull(rg.monthSubRealAmount,0) / 10000.00) as monthSubRealAmount, "+
					"	rg.yearSubNum,rg.yearSubArea,(isnull(rg.yearSubAmount,0) / 10000.00) as yearSubAmount,rg.yearSubRealArea,(isnull(rg.yearSubRealAmount,0) / 10000.00) as yearSubRealAmount, "+
					"	rg.allSubNum,rg.allSubArea,(isnull(rg.allSubAmount,0) / 10000.00) as allSubAmount,rg.allSubRealArea,(isnull(rg.allSubRealAmount,0) / 10000.00) as allSubRealAmount, "+
					"	qy.monthSaleNum,qy.monthSaleArea,(isnull(qy.monthSaleAmount,0) / 10000.00) as monthSaleAmount,qy.monthSaleRealArea,(isnull(qy.monthSaleRealAmount,0) / 10000.00) as monthSaleRealAmount, "+
					"	qy.yearSaleNum,qy.yearSaleArea,(isnull(qy.yearSaleAmount,0) / 10000.00) as yearSaleAmount,qy.yearSaleRealArea,(isnull(qy.yearSaleRealAmount,0) / 10000.00) as yearSaleRealAmount, "+
					"	qy.allSaleNum,qy.allSaleArea,(isnull(qy.allSaleAmount,0) / 10000.00) as allSaleAmount,qy.allSaleRealArea,(isnull(qy.allSaleRealAmount,0) / 10000.00) as allSaleRealAmount, "+
					"	(isnull(sk.monthAmount,0) / 10000.00) as monthAmount,(isnull(sk.yearAmount,0) / 10000.00) as yearAmount,(isnull(sk.allAmount,0) / 10000.00) as allAmount, "+
					"	kh.natureVisit,kh.channelVisit,kh.phoneCall "+
					"From ( "+
					"	Select *,ROW_NUMBER () Over (Partition by FPROJECT Order by stagesCode,houseType) as rowNum,(Case When A.totalNum <> 0 then Convert(numeric(14,2),isnull(saleNum,0) * 100.00 / A.totalNum) else 0 End) as saleRate "+
					"	From ( "+
					"		Select fw.FPROJECT,isnull(fw.FPROJECTSTAGES,'ZZZ') as FPROJECTSTAGES,isnull(fq.fcode,'ZZZ') as stagesCode,yt.FHOUSETYPE as houseType, "+
					"			Count(1) as totalNum,Sum(fw.FBUILDAREA) as totalArea, "+
					"			Sum(Case When fw.fRoomStatus > 1 then 1 else 0 End) as pushNum,Sum(Case When fw.fRoomStatus > 1 then fw.FBUILDAREA else 0 End) as pushArea, "+
					"			Sum(Case When fw.fRoomStatus in (7,8) then 1 else 0 End) as saleNum "+
					"		From TROOM fw "+
					"		Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid "+
					"		Left Join TPROJECTSTAGES fq On fw.FPROJECTSTAGES = fq.fOid "+
					"		Where fw.FPROJECT in "+projectCond+projectStagesCond+
					"		Group by fw.FPROJECT,isnull(fw.FPROJECTSTAGES,'ZZZ'),isnull(fq.fcode,'ZZZ'),yt.FHOUSETYPE "+
					"		Union All "+
					"		Select fw.FPROJECT,'ZZZ' as FPROJECTSTAGES,'ZZZ' as stagesCode,99 as houseType, "+
					"			Count(1) as totalNum,Sum(fw.FBUILDAREA) as totalArea, "+
					"			Sum(Case When fw.fRoomStatus > 1 then 1 else 0 End) as pushNum,Sum(Case When fw.fRoomStatus > 1 then fw.FBUILDAREA else 0 End) as pushArea , "+
					"			Sum(Case When fw.fRoomStatus in (7,8) then 1 else 0 End) as saleNum "+
					"		From TROOM fw "+
					"		Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid "+
					"		Where fw.FPROJECT in "+projectCond+projectStagesCond+
					"		Group by fw.FPROJECT "+
					"	) A "+
					") fw "+
					"Inner Join TPROJECT xm On fw.FPROJECT = xm.fOid "+
					"Left Join TPROJECTSTAGES fq On fw.FPROJECTSTAGES = fq.fOid "+projectStagesCond+
					"Left Join ( "+
					"	Select fw.FPROJECT,isnull(fw.FPROJECTSTAGES,'ZZZ') as FPROJECTSTAGES,yt.fCode as stagesCode,yt.FHOUSETYPE as houseType, "+
					"		Count(1) as monthPushNum,Sum(fw.FBUILDAREA) as monthPushArea "+
					"	From TROOM fw "+
					"	Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid "+
					"	Inner Join TOpeningQuotationLine fpmx On fw.fOid = fpmx.FROOM "+
					"	Inner Join TOPENINGQUOTATION fp On fpmx.fParent = fp.fOid and fp.FTYPE = 1 and fp.fStatus = 3 "+
					"	Where fw.FPROJECT in "+projectCond+projectStagesCond+" and fw.FROOMSTATUS > 1 and YEAR(fp.fVoucherdate) = "+year+" and MONTH(fp.fVoucherdate) = "+month+" "+
					"	Group by fw.FPROJECT,isnull(fw.FPROJECTSTAGES,'ZZZ'),yt.fCode,yt.FHOUSETYPE "+
					"	Union All "+
					"	Select fw.FPROJECT,'ZZZ' as FPROJECTSTAGES,'ZZZ' as stagesCode,99 as houseType, "+
					"		Count(1) as monthPushNum,Sum(fw.FBUILDAREA) as monthPushArea "+
					"	From TROOM fw "+
					"	Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid "+
					"	Inner Join TOpeningQuotationLine fpmx On fw.fOid = fpmx.FROOM "+
					"	Inner Join TOPENINGQUOTATION fp On fpmx.fParent = fp.fOid and fp.FTYPE = 1 and fp.fStatus = 3 "+
					"	Where fw.FPROJECT in "+projectCond+projectStagesCond+" and fw.FROOMSTATUS > 1 and YEAR(fp.fVoucherdate) = "+year+" and MONTH(fp.fVoucherdate) = "+month+" "+
					"	Group by fw.FPROJECT "+
					") monthPush On fw.FPROJECT = monthPush.FPROJECT and fw.FPROJECTSTAGES = monthPush.FPROJECTSTAGES and fw.houseType = monthPush.houseType "+
					"Left Join ( "+
					"	Select xsd.FPROJECT,isnull(fw.FPROJECTSTAGES,'ZZZ') as FPROJECTSTAGES,yt.FHOUSETYPE as houseType, "+
					"		Sum(Case When Month(xsd.fVoucherdate) = "+month+" and Year(xsd.fVoucherdate) = "+year+" then 1 else 0 End) as monthSubNum, "+
					"		Sum(Case When Month(xsd.fVoucherdate) = "+month+" and Year(xsd.fVoucherdate) = "+year+" then xsd.FBUILDAREA else 0 End) as monthSubArea, "+
					"		Sum(Case When Month(xsd.fVoucherdate) = "+month+" and Year(xsd.fVoucherdate) = "+year+" then xsd.FsaleRoomAmount else 0 End) as monthSubAmount, "+
					"		Sum(Case When Month(xsd.fVoucherdate) = "+month+" and Year(xsd.fVoucherdate) = "+year+" then xsd.FBUILDAREA + xsd.fbuildAreaDiff else 0 End) as monthSubRealArea, "+
					"		Sum(Case When Month(xsd.fVoucherdate) = "+month+" and Year(xsd.fVoucherdate) = "+year+" then xsd.FsaleRoomAmount + xsd.fareaDiffAmount else 0 End) as monthSubRealAmount, "+
					"		Sum(Case When Year(xsd.fVoucherdate) = "+year+" and Month(xsd.fVoucherdate) <= "+month+" then 1 else 0 End) as yearSubNum, "+
					"		Sum(Case When Year(xsd.fVoucherdate) = "+year+" and Month(xsd.fVoucherdate) <= "+month+" then xsd.FBUILDAREA else 0 End) as yearSubArea, "+
					"		Sum(Case When Year(xsd.fVoucherdate) = "+year+" and Month(xsd.fVoucherdate) <= "+month+" then xsd.FsaleRoomAmount else 0 End) as yearSubAmount, "+
					"		Sum(Case When Year(xsd.fVoucherdate) = "+year+" and Month(xsd.fVoucherdate) <= "+month+" then xsd.FBUILDAREA + xsd.fbuildAreaDiff else 0 End) as yearSubRealArea, "+
					"		Sum(Case When Year(xsd.fVoucherdate) = "+year+" and Month(xsd.fVoucherdate) <= "+month+" then xsd.FsaleRoomAmount + xsd.fareaDiffAmount else 0 End) as yearSubRealAmount, "+
					"		Sum(Case When Year(xsd.fVoucherdate) = "+year+" and Month(xsd.fVoucherdate) <= "+month+" then 1 When Year(xsd.fVoucherdate) < "+year+" then 1 else 0 End) as allSubNum, "+
					"		Sum(Case When Year(xsd.fVoucherdate) = "+year+" and Month(xsd.fVoucherdate) <= "+month+" then xsd.FBUILDAREA When Year(xsd.fVoucherdate) < "+year+" then xsd.FBUILDAREA else 0 End) as allSubArea, "+
					"		Sum(Case When Year(xsd.fVoucherdate) = "+year+" and Month(xsd.fVoucherdate) <= "+month+" then xsd.FsaleRoomAmount When Year(xsd.fVoucherdate) < "+year+" then xsd.FsaleRoomAmount else 0 End) as allSubAmount, "+
					"		Sum(Case When Year(xsd.fVoucherdate) = "+year+" and Month(xsd.fVoucherdate) <= "+month+" then xsd.FBUILDAREA + xsd.fbuildAreaDiff When Year(xsd.fVoucherdate) < "+year+" then xsd.FBUILDAREA + xsd.fbuildAreaDiff else 0 End) as allSubRealArea, "+
					"		Sum(Case When Year(xsd.fVoucherdate) = "+year+" and Month(xsd.fVoucherdate) <= "+month+" then xsd.FsaleRoomAmount + xsd.fareaDiffAmount When Year(xsd.fVoucherdate) < "+year+" then xsd.FsaleRoomAmount + xsd.fareaDiffAmount else 0 End) as allSubRealAmount "+
					"	From TSUBSCRIBEV xsd "+
					"	Inner Join TROOM fw On xsd.FROOM = fw.fOid "+
					"	Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid "+
					"	Where (xsd.fStatus in (2,3) or (xsd.fStatus = 8 and xsd.fcloseType = 4)) and xsd.fsaleVoucherType = 2 "+
					"		and xsd.FPROJECT in "+projectCond+projectStagesCond+
					"	Group by xsd.FPROJECT,fw.FPROJECTSTAGES,yt.FHOUSETYPE "+
					"	Union All "+
					"	Select xsd.FPROJECT,'ZZZ' as FPROJECTSTAGES,99 as houseType, "+
					"		Sum(Case When Month(xsd.fVoucherdate) = "+month+" and Year(xsd.fVoucherdate) = "+year+" then 1 else 0 End) as monthSubNum, "+
					"		Sum(Case When Month(xsd.fVoucherdate) = "+month+" and Year(xsd.fVoucherdate) = "+year+" then xsd.FBUILDAREA else 0 End) as monthSubArea, "+
					"		Sum(Case When Month(xsd.fVoucherdate) = "+month+" and Year(xsd.fVoucherdate) = "+year+" then xsd.FsaleRoomAmount else 0 End) as monthSubAmount, "+
					"		Sum(Case When Month(xsd.fVoucherdate) = "+month+" and Year(xsd.fVoucherdate) = "+year+" then xsd.FBUILDAREA + xsd.fbuildAreaDiff else 0 End) as monthSubRealArea, "+
					"		Sum(Case When Month(xsd.fVoucherdate) = "+month+" and Year(xsd.fVoucherdate) = "+year+" then xsd.FsaleRoomAmount + xsd.fareaDiffAmount else 0 End) as monthSubRealAmount, "+
					"		Sum(Case When Year(xsd.fVoucherdate) = "+year+" and Month(xsd.fVoucherdate) <= "+month+" then 1 else 0 End) as yearSubNum, "+
					"		Sum(Case When Year(xsd.fVoucherdate) = "+year+" and Month(xsd.fVoucherdate) <= "+month+" then xsd.FBUILDAREA else 0 End) as yearSubArea, "+
					"		Sum(Case When Year(xsd.fVoucherdate) = "+year+" and Month(xsd.fVoucherdate) <= "+month+" then xsd.FsaleRoomAmount else 0 End) as yearSubAmount, "+
					"		Sum(Case When Year(xsd.fVoucherdate) = "+year+" and Month(xsd.fVoucherdate) <= "+month+" then xsd.FBUILDAREA + xsd.fbuildAreaDiff else 0 End) as yearSubRealArea, "+
					"		Sum(Case When Year(xsd.fVoucherdate) = "+year+" and Month(xsd.fVoucherdate) <= "+month+" then xsd.FsaleRoomAmount + xsd.fareaDiffAmount else 0 End) as yearSubRealAmount, "+
					"		Sum(Case When Year(xsd.fVoucherdate) = "+year+" and Month(xsd.fVoucherdate) <= "+month+" then 1 When Year(xsd.fVoucherdate) < "+year+" then 1 else 0 End) as allSubNum, "+
					"		Sum(Case When Year(xsd.fVoucherdate) = "+year+" and Month(xsd.fVoucherdate) <= "+month+" then xsd.FBUILDAREA When Year(xsd.fVoucherdate) < "+year+" then xsd.FBUILDAREA else 0 End) as allSubArea, "+
					"		Sum(Case When Year(xsd.fVoucherdate) = "+year+" and Month(xsd.fVoucherdate) <= "+month+" then xsd.FsaleRoomAmount When Year(xsd.fVoucherdate) < "+year+" then xsd.FsaleRoomAmount else 0 End) as allSubAmount, "+
					"		Sum(Case When Year(xsd.fVoucherdate) = "+year+" and Month(xsd.fVoucherdate) <= "+month+" then xsd.FBUILDAREA + xsd.fbuildAreaDiff When Year(xsd.fVoucherdate) < "+year+" then xsd.FBUILDAREA + xsd.fbuildAreaDiff else 0 End) as allSubRealArea, "+
					"		Sum(Case When Year(xsd.fVoucherdate) = "+year+" and Month(xsd.fVoucherdate) <= "+month+" then xsd.FsaleRoomAmount + xsd.fareaDiffAmount When Year(xsd.fVoucherdate) < "+year+" then xsd.FsaleRoomAmount + xsd.fareaDiffAmount else 0 End) as allSubRealAmount "+
					"	From TSUBSCRIBEV xsd "+
					"	Inner Join TROOM fw On xsd.FROOM = fw.fOid "+
					"	Where (xsd.fStatus in (2,3) or (xsd.fStatus = 8 and xsd.fcloseType = 4)) and xsd.fsaleVoucherType = 2 "+
					"		and xsd.FPROJECT in "+projectCond+projectStagesCond+
					"	Group by xsd.FPROJECT "+
					") rg On fw.FPROJECT = rg.FPROJECT and fw.FPROJECTSTAGES = rg.FPROJECTSTAGES and fw.houseType = rg.houseType "+
					"Left Join ( "+
					"	Select xsd.FPROJECT,isnull(fw.FPROJECTSTAGES,'ZZZ') as FPROJECTSTAGES,yt.FHOUSETYPE as houseType, "+
					"		Sum(Case When Month(xsd.fVoucherdate) = "+month+" and Year(xsd.fVoucherdate) = "+year+" then 1 else 0 End) as monthSaleNum, "+
					"		Sum(Case When Month(xsd.fVoucherdate) = "+month+" and Year(xsd.fVoucherdate) = "+year+" then xsd.FBUILDAREA else 0 End) as monthSaleArea, "+
					"		Sum(Case When Month(xsd.fVoucherdate) = "+month+" and Year(xsd.fVoucherdate) = "+year+" then xsd.FsaleRoomAmount else 0 End) as monthSaleAmount, "+
					"		Sum(Case When Month(xsd.fVoucherdate) = "+month+" and Year(xsd.fVoucherdate) = "+year+" then xsd.FBUILDAREA + xsd.fbuildAreaDiff else 0 End) as monthSaleRealArea, "+
					"		Sum(Case When Month(xsd.fVoucherdate) = "+month+" and Year(xsd.fVoucherdate) = "+year+" then xsd.FsaleRoomAmount + xsd.fareaDiffAmount else 0 End) as monthSaleRealAmount, "+
					"		Sum(Case When Year(xsd.fVoucherdate) = "+year+" and Month(xsd.fVoucherdate) <= "+month+" then 1 else 0 End) as yearSaleNum, "+
					"		Sum(Case When Year(xsd.fVoucherdate) = "+year+" and Month(xsd.fVoucherdate) <= "+month+" then xsd.FBUILDAREA else 0 End) as yearSaleArea, "+
					"		Sum(Case When Year(xsd.fVoucherdate) = "+year+" and Month(xsd.fVoucherdate) <= "+month+" then xsd.FsaleRoomAmount else 0 End) as yearSaleAmount, "+
					"		Sum(Case When Year(xsd.fVoucherdate) = "+year+" and Month(xsd.fVoucherdate) <= "+month+" then xsd.FBUILDAREA + xsd.fbuildAreaDiff else 0 End) as yearSaleRealArea, "+
					"		Sum(Case When Year(xsd.fVoucherdate) = "+year+" and Month(xsd.fVoucherdate) <= "+month+" then xsd.FsaleRoomAmount + xsd.fareaDiffAmount else 0 End) as yearSaleRealAmount, "+
					"		Sum(Case When Year(xsd.fVoucherdate) = "+year+" and Month(xsd.fVoucherdate) <= "+month+" then 1 When Year(xsd.fVoucherdate) < "+year+" then 1 else 0 End) as allSaleNum, "+
					"		Sum(Case When Year(xsd.fVoucherdate) = "+year+" and Month(xsd.fVoucherdate) <= "+month+" then xsd.FBUILDAREA When Year(xsd.fVoucherdate) < "+year+" then xsd.FBUILDAREA else 0 End) as allSaleArea, "+
					"		Sum(Case When Year(xsd.fVoucherdate) = "+year+" and Month(xsd.fVoucherdate) <= "+month+" then xsd.FsaleRoomAmount When Year(xsd.fVoucherdate) < "+year+" then xsd.FsaleRoomAmount else 0 End) as allSaleAmount, "+
					"		Sum(Case When Year(xsd.fVoucherdate) = "+year+" and Month(xsd.fVoucherdate) <= "+month+" then xsd.FBUILDAREA + xsd.fbuildAreaDiff When Year(xsd.fVoucherdate) < "+year+" then xsd.FBUILDAREA + xsd.fbuildAreaDiff else 0 End) as allSaleRealArea, "+
					"		Sum(Case When Year(xsd.fVoucherdate) = "+year+" and Month(xsd.fVoucherdate) <= "+month+" then xsd.FsaleRoomAmount + xsd.fareaDiffAmount When Year(xsd.fVoucherdate) < "+year+" then xsd.FsaleRoomAmount + xsd.fareaDiffAmount else 0 End) as allSaleRealAmount "+
					"	From TSUBSCRIBEV xsd "+
					"	Inner Join TROOM fw On xsd.FROOM = fw.fOid "+
					"	Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid "+
					"	Where xsd.fStatus in (2,3) and xsd.fsaleVoucherType = 3 "+
					"		and xsd.FPROJECT in "+projectCond+projectStagesCond+
					"	Group by xsd.FPROJECT,fw.FPROJECTSTAGES,yt.FHOUSETYPE "+
					"	Union All "+
					"	Select xsd.FPROJECT,'ZZZ' as FPROJECTSTAGES,99 as houseType, "+
					"		Sum(Case When Month(xsd.fVoucherdate) = "+month+" and Year(xsd.fVoucherdate) = "+year+" then 1 else 0 End) as monthSaleNum, "+
					"		Sum(Case When Month(xsd.fVoucherdate) = "+month+" and Year(xsd.fVoucherdate) = "+year+" then xsd.FBUILDAREA else 0 End) as monthSaleArea, "+
					"		Sum(Case When Month(xsd.fVoucherdate) = "+month+" and Year(xsd.fVoucherdate) = "+year+" then xsd.FsaleRoomAmount else 0 End) as monthSaleAmount, "+
					"		Sum(Case When Month(xsd.fVoucherdate) = "+month+" and Year(xsd.fVoucherdate) = "+year+" then xsd.FBUILDAREA + xsd.fbuildAreaDiff else 0 End) as monthSaleRealArea, "+
					"		Sum(Case When Month(xsd.fVoucherdate) = "+month+" and Year(xsd.fVoucherdate) = "+year+" then xsd.FsaleRoomAmount + xsd.fareaDiffAmount else 0 End) as monthSaleRealAmount, "+
					"		Sum(Case When Year(xsd.fVoucherdate) = "+year+" and Month(xsd.fVoucherdate) <= "+month+" then 1 else 0 End) as yearSaleNum, "+
					"		Sum(Case When Year(xsd.fVoucherdate) = "+year+" and Month(xsd.fVoucherdate) <= "+month;
				// Each joined aggregate repeats the base set's two halves and joins on project,
				// stage and house type, so a total row receives project-wide sums. Subscriptions
				// (rg) take voucher type 2 with status 2 or 3, or status 8 with close type 4;
				// signings (qy) take type 3 with status 2 or 3. With month 3, a voucher from month
				// 2 of the chosen year counts toward year and cumulative figures, one from an
				// earlier year counts only toward cumulative, and one from month 5 counts nowhere.
				sql+= 	" then xsd.FBUILDAREA else 0 End) as yearSaleArea, "+
					"		Sum(Case When Year(xsd.fVoucherdate) = "+year+" and Month(xsd.fVoucherdate) <= "+month+" then xsd.FsaleRoomAmount else 0 End) as yearSaleAmount, "+
					"		Sum(Case When Year(xsd.fVoucherdate) = "+year+" and Month(xsd.fVoucherdate) <= "+month+" then xsd.FBUILDAREA + xsd.fbuildAreaDiff else 0 End) as yearSaleRealArea, "+
					"		Sum(Case When Year(xsd.fVoucherdate) = "+year+" and Month(xsd.fVoucherdate) <= "+month+" then xsd.FsaleRoomAmount + xsd.fareaDiffAmount else 0 End) as yearSaleRealAmount, "+
					"		Sum(Case When Year(xsd.fVoucherdate) = "+year+" and Month(xsd.fVoucherdate) <= "+month+" then 1 When Year(xsd.fVoucherdate) < "+year+" then 1 else 0 End) as allSaleNum, "+
					"		Sum(Case When Year(xsd.fVoucherdate) = "+year+" and Month(xsd.fVoucherdate) <= "+month+" then xsd.FBUILDAREA When Year(xsd.fVoucherdate) < "+year+" then xsd.FBUILDAREA else 0 End) as allSaleArea, "+
					"		Sum(Case When Year(xsd.fVoucherdate) = "+year+" and Month(xsd.fVoucherdate) <= "+month+" then xsd.FsaleRoomAmount When Year(xsd.fVoucherdate) < "+year+" then xsd.FsaleRoomAmount else 0 End) as allSaleAmount, "+
					"		Sum(Case When Year(xsd.fVoucherdate) = "+year+" and Month(xsd.fVoucherdate) <= "+month+" then xsd.FBUILDAREA + xsd.fbuildAreaDiff When Year(xsd.fVoucherdate) < "+year+" then xsd.FBUILDAREA + xsd.fbuildAreaDiff else 0 End) as allSaleRealArea, "+
					"		Sum(Case When Year(xsd.fVoucherdate) = "+year+" and Month(xsd.fVoucherdate) <= "+month+" then xsd.FsaleRoomAmount + xsd.fareaDiffAmount When Year(xsd.fVoucherdate) < "+year+" then xsd.FsaleRoomAmount + xsd.fareaDiffAmount else 0 End) as allSaleRealAmount "+
					"	From TSUBSCRIBEV xsd "+
					"	Inner Join TROOM fw On xsd.FROOM = fw.fOid "+
					"	Where xsd.fStatus in (2,3) and xsd.fsaleVoucherType = 3 "+
					"		and xsd.FPROJECT in "+projectCond+projectStagesCond+
					"	Group by xsd.FPROJECT "+
					") qy On fw.FPROJECT = qy.FPROJECT and fw.FPROJECTSTAGES = qy.FPROJECTSTAGES and fw.houseType = qy.houseType "+
					"Left Join ( "+
					"	select skd.FPROJECT,isnull(fw.FPROJECTSTAGES,'ZZZ') as FPROJECTSTAGES,yt.FHOUSETYPE as houseType, "+
					"		Sum(Case When Month(skmx.FCOLLECTIONDATE) = "+month+" and Year(skmx.FCOLLECTIONDATE) = "+year+" then skmx.FAMOUNT else 0 End) as monthAmount, "+
					"		Sum(Case When Year(skmx.FCOLLECTIONDATE) = "+year+" and Month(skmx.FCOLLECTIONDATE) <= "+month+" then skmx.FAMOUNT else 0 End) as yearAmount, "+
					"		Sum(Case When Year(skmx.FCOLLECTIONDATE) = "+year+" and Month(skmx.FCOLLECTIONDATE) <= "+month+" then skmx.FAMOUNT When Year(skmx.FCOLLECTIONDATE) < "+year+" then skmx.FAMOUNT else 0 End) as allAmount "+
					"	from TSALEFINANCECOLLECTMAKE skd "+
					"	Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent "+
					"	Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid "+
					"	Inner Join TROOM fw On skd.FROOM = fw.fOid "+
					"	Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid "+
					"	Where skd.FCOLLECTTYPE in (6,7) and skd.fstatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,5,81) "+
					"		and skd.FPROJECT in "+projectCond+projectStagesCond+
					"	Group by skd.FPROJECT,fw.FPROJECTSTAGES,yt.FHOUSETYPE "+
					"	Union All "+
					"	select skd.FPROJECT,'ZZZ' as FPROJECTSTAGES,99 as houseType, "+
					"		Sum(Case When Month(skmx.FCOLLECTIONDATE) = "+month+" and Year(skmx.FCOLLECTIONDATE) = "+year+" then skmx.FAMOUNT else 0 End) as monthAmount, "+
					"		Sum(Case When Year(skmx.FCOLLECTIONDATE) = "+year+" and Month(skmx.FCOLLECTIONDATE) <= "+month+" then skmx.FAMOUNT else 0 End) as yearAmount, "+
					"		Sum(Case When Year(skmx.FCOLLECTIONDATE) = "+year+" and Month(skmx.FCOLLECTIONDATE) <= "+month+" then skmx.FAMOUNT When Year(skmx.FCOLLECTIONDATE) < "+year+" then skmx.FAMOUNT else 0 End) as allAmount "+
					"	from TSALEFINANCECOLLECTMAKE skd "+
					"	Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent "+
					"	Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid "+
					"	Inner Join TROOM fw On skd.FROOM = fw.fOid "+
					"	Where skd.FCOLLECTTYPE in (6,7) and skd.fstatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,5,81) "+
					"		and skd.FPROJECT in "+projectCond+projectStagesCond+
					"	Group by skd.FPROJECT "+
					") sk On fw.FPROJECT = sk.FPROJECT and fw.FPROJECTSTAGES = sk.FPROJECTSTAGES and fw.houseType = sk.houseType "+
					"Left Join ( "+
					"	Select sj.FPROJECT,Sum(Case When fs.FGETOPPORTUNITYTYPE = 2 and sj.FSALECHANNEL is NULL then 1 else 0 End) as natureVisit, "+
					"		Sum(Case When fs.FGETOPPORTUNITYTYPE = 2 and sj.FSALECHANNEL is not NULL then 1 else 0 End) as channelVisit, "+
					"		Sum(Case When fs.FGETOPPORTUNITYTYPE = 1 then 1 else 0 End) as phoneCall "+
					"	From TSALEOPPORUNITY sj "+
					"	Inner Join TFOLLOWTYPE fs On sj.FOBTAINTYPE = fs.fOid "+
					"	Where sj.FPROJECT in "+projectCond+" and fs.FGETOPPORTUNITYTYPE in (1,2) "+
					"		and YEAR(sj.FFIRSTDATE) = "+year+" and MONTH(sj.FFIRSTDATE) = "+month+" "+
					"	Group by sj.FPROJECT "+
					") kh On fw.FPROJECT = kh.FPROJECT ";

		// The paged query runs on a DAO obtained for the current login number; the footer query
		// below uses the plain bfpDao bean.
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		// The full unpaged result is fetched only to count its rows for the pager.
		List ds = findBySQL(sql);
		rs.put("totalNumber", ds.size());

		String sumSql = (String)getBfpActivityContext().get("sumSql");
		IBfpDao dom = (IBfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
		// The footer wraps the report query and keeps only the 项目合计 rows, so each project is
		// summed once. Example: project A's total row has totalNum 40 (stage rows 25 and 15) and
		// project B's has 10; the footer shows 50 rather than 90.
		List sumMap = dom.findBySQL("select '公司合计' as stagesName,"+sumSql+" from ("+sql+") tb Where isnull(stagesName,'') = '项目合计' ", true);
		// An aggregate without GROUP BY yields one row even when no total rows match; its sums are
		// then null.
		if(sumMap.size()>0){
			rs.put("sum", sumMap.get(0));
		}
		// Written even when null, so the footer from an earlier query is replaced.
		getBfpActivityContext().put("sum", rs.get("sum"));

		// Sorting by project and then rowNum keeps each project's rows together in stage and
		// house-type order across page boundaries.
		List data = dao.findBySQLPage(sql, " FPROJECT,rowNum ", page.getPageSize(), page.getCurrentPage());

		rs.put("rows", data);

		// The pager's total comes from the unpaged row count, and autoCalculate then derives the
		// page figures from it.
		int totalNumber = rs != null && rs.get("totalNumber")!=null ? ((Integer) rs.get("totalNumber")).intValue() : 0;
		page.setTotalNumber(totalNumber);
		page.autoCalculate();

		List list = rs == null ? null : (List) rs.get("rows");
		return list;
	}
	
	/**
	 * 显示jqgrid表格模型定义数据
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// Starts from the base model and changes only the footer, selection and row-number
		// settings.
		JSONObject setting = super.getJqGridModel(params);
		// Enables the grid footer row; getFooterData supplies its contents from the stored totals.
		setting.put("footer", true);
		setting.put("multiselect", false);//是否可选择
		setting.put("rownumWidth", 50);
		setting.put("rownumbers", true);
		return setting;

	}

	/**
	 * Fixes the report's page size at 100 rows.
	 */
	public int getPageSize() {
		return 100;
	}

	/**
	 * Turns a comma list into a quoted SQL IN list, doubling single quotes first. "a,b'c" becomes
	 * ('a','b''c'), and "a, b" keeps the space as ('a',' b').
	 */
	private static String toSqlInValue(String commaStr) {
		return "('" + commaStr.replace("'", "''").replaceAll(",", "','") + "')";
	}

	/**
	 * Needs an earlier queryDataList call to have stored a non-null "sum" map. The rn label 共计 is
	 * written into that stored map itself, and the map is returned as JSON through returnValue.
	 */
	public void getFooterData() {
		this.setUiEvent(true);
		Map sum = (Map) getBfpActivityContext().get("sum");
		sum.put("rn","共计");
		String json = Jacksons.toJson(sum);
		this.addInitData("returnValue", json);
	}
	
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page) throws BfpException {
		// Adds a background tint to each project total row after the base class has built the JSON
		// rows.
		JSONObject jsonObject = super.getJqGridJsonData(params, dataList, page);
		JSONArray jsonArray = (JSONArray) jsonObject.get("rows");
		// With no rows, the base result is returned as it is.
		if(jsonArray == null || jsonArray.isEmpty()){
			return jsonObject;
		}
		
		String columnname="";
		for (int i = 0; i < jsonArray.size(); i++) {
			JSONObject obj = (JSONObject) jsonArray.get(i);
			String tempValue = obj.getString("stagesName");
			// Only rows whose stagesName is exactly 项目合计 are tinted. For each column except
			// projectName, a key named after the column with the suffix Color is added, all with
			// the same color value.
			if(StringUtils.isNotEmpty(tempValue) && tempValue.equals("项目合计")){
				obj.accumulate("stagesNameColor", "#FFEBCD");
				obj.accumulate("propertyNameColor", "#FFEBCD");
				obj.accumulate("totalNumColor", "#FFEBCD");
				obj.accumulate("totalAreaColor", "#FFEBCD");
				obj.accumulate("totalNum2Color", "#FFEBCD");
				obj.accumulate("totalArea2Color", "#FFEBCD");
				obj.accumulate("monthPushNumColor", "#FFEBCD");
				obj.accumulate("monthPushAreaColor", "#FFEBCD");
				obj.accumulate("pushNumColor", "#FFEBCD");
				obj.accumulate("pushAreaColor", "#FFEBCD");
				obj.accumulate("natureVisitColor", "#FFEBCD");
				obj.accumulate("channelVisitColor", "#FFEBCD");
				obj.accumulate("phoneCallColor", "#FFEBCD");
				obj.accumulate("monthSubNumColor", "#FFEBCD");
				obj.accumulate("monthSubAreaColor", "#FFEBCD");
				obj.accumulate("monthSubAmountColor", "#FFEBCD");
				obj.accumulate("monthSubRealAreaColor", "#FFEBCD");
				obj.accumulate("monthSubRealAmountColor", "#FFEBCD");
				obj.accumulate("yearSubNumColor", "#FFEBCD");
				obj.accumulate("yearSubAreaColor", "#FFEBCD");
				obj.accumulate("yearSubAmountColor", "#FFEBCD");
				obj.accumulate("yearSubRealAreaColor", "#FFEBCD");
				obj.accumulate("yearSubRealAmountColor", "#FFEBCD");
				obj.accumulate("allSubNumColor", "#FFEBCD");
				obj.accumulate("allSubAreaColor", "#FFEBCD");
				obj.accumulate("allSubAmountColor", "#FFEBCD");
				obj.accumulate("allSubRealAreaColor", "#FFEBCD");
				obj.accumulate("allSubRealAmountColor", "#FFEBCD");
				obj.accumulate("monthSaleNumColor", "#FFEBCD");
				obj.accumulate("monthSaleAreaColor", "#FFEBCD");
				obj.accumulate("monthSaleAmountColor", "#FFEBCD");
				obj.accumulate("monthSaleRealAreaColor", "#FFEBCD");
				obj.accumulate("monthSaleRealAmountColor", "#FFEBCD");
				obj.accumulate("monthAmountColor", "#FFEBCD");
				obj.accumulate("yearSaleNumColor", "#FFEBCD");
				obj.accumulate("yearSaleAreaColor", "#FFEBCD");
				obj.accumulate("yearSaleAmountColor", "#FFEBCD");
				obj.accumulate("yearSaleRealAreaColor", "#FFEBCD");
				obj.accumulate("yearSaleRealAmountColor", "#FFEBCD");
				obj.accumulate("yearAmountColor", "#FFEBCD");
				obj.accumulate("allSaleNumColor", "#FFEBCD");
				obj.accumulate("allSaleAreaColor", "#FFEBCD");
				obj.accumulate("allSaleAmountColor", "#FFEBCD");
				obj.accumulate("allSaleRealAreaColor", "#FFEBCD");
				obj.accumulate("allSaleRealAmountColor", "#FFEBCD");
				obj.accumulate("allAmountColor", "#FFEBCD");
			}	
		}
		return jsonObject;
	}

	
	@Override
	public void exportGrid() throws BfpException {
		// The system parameter exportCurrentPage is a comma list of activity codes; listed
		// activities export only the current page by default.
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if(!StringUtils.isEmpty(settings)){
			isCurrentPage = Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());	
		}
		// exportPage may be all, currentPage or currentPageForce. currentPageForce sets both
		// flags, so the current page is exported even for an activity that is not listed.
		boolean all = "all".equals(this.getParameter("exportPage"));//默认全部
		boolean currentPage = "currentPage".equals(this.getParameter("exportPage"));//导出当前页
		if("currentPageForce".equals(this.getParameter("exportPage"))){
			isCurrentPage = true;
			currentPage = true;
		}
		String property = this.getParameter("property");
		property = property == null ? "" : property;
		// The grid model cached for this property is reused; if none is cached, it is rebuilt from
		// getJqGridModel with only the property set.
		JSONObject setting = (JSONObject) getBfpActivityContext().get("jqgridParams_" + property);
		if(setting == null){
			setting = this.getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}
		
		
		Map tb = null;
		Page page = getPager();
		// The page number, page size and the list held under dataKey are saved so that the finally
		// block can restore the grid's own state after the export.
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String) setting.get("dataKey");
		List oldList = (List) getBfpActivityContext().get(dataKey);
		try {
			// Cases: a listed activity with exportPage all re-queries everything, and a listed
			// activity with currentPage or no parameter keeps the current page. An unlisted
			// activity always re-queries everything, even with currentPage, unless
			// currentPageForce was sent. Keeping the page means using the list already under
			// dataKey.
			if (isCurrentPage && !(all && !currentPage)) {
			} else {// 导出全部
				// Page 0 with the largest int as page size makes the query return every row before
				// the list is read back from dataKey.
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();
			}
			List dataList = (List) this.getBfpActivityContext().get(dataKey);
			Map sum = (Map)this.getBfpActivityContext().get("sum");
			if(sum!=null){
				// The stored footer map is copied before projectName is set to 共计, so the map kept
				// in the context is not changed.
				sum = new HashMap(sum);
				sum.put("projectName","共计");
				// The footer map is appended as a final row, labelled 共计 under projectName, to a
				// copy of the context list, so the grid's list keeps no extra row. dataList is null
				// if no query has stored data under dataKey.
				dataList = new ArrayList(dataList);
				dataList.add(sum);
			}
			
			// The rows pass through this class's getJqGridJsonData, so exported total rows carry
			// the same color keys as on screen.
			tb = getJqGridJsonData(setting,dataList, page);
		} finally {
			// Runs even when the query or conversion fails, so the on-screen pager and data list
			// are always put back.
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			getBfpActivityContext().put(dataKey, oldList);
		}
		
		// A non-empty property is appended to the class code after a dot to pick the sheet's
		// column settings.
		String mClassCode = StringUtils.isEmpty(property) ? this.getMClassCode() : this.getMClassCode()+"."+property;
		Map sheetData = this.getSheetData(getMActivity().getName(), mClassCode, setting,  tb == null ? null :(List)tb.get("rows"));
		
		// The workbook is named after the activity code with the suffix _data.
		String filePath = exportGrid(this.getMActivityCode()+"_data", CollectionUtils.list(sheetData));
		this.addInitData("exportFilePath", filePath);
	}
	
	/**
	 * 将jqgrid网格(前台)的数据导出到excel
	 * @param fileName 文件名称
	 * @param sheetDatas
	 * @return
	 * @throws BfpException 
	 */
	public String exportGrid(String fileName,List sheetDatas) throws BfpException {
		// Each sheet map needs sheetName, setting (with colModelTemp) and rows, and may have
		// protection. A null or empty list fails before any file is created, with an unchecked
		// exception that is not wrapped in BfpException.
		if (sheetDatas == null || sheetDatas.isEmpty()) {
			throw new IllegalArgumentException("the parameter is invalid!");
		}

		POIExcel tool = null;
		try {
			// The temp-directory parameter is appended to the host's real path, so one leading
			// slash or backslash is dropped: "/temp" becomes "temp". A fresh uuid folder per
			// export keeps files of the same name apart.
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			tempfile = tempfile.startsWith("\\")
					|| tempfile.startsWith("/") ? tempfile.substring(1)
			 : tempfile;
			// 得到文件存放路径
			String filePath = ServiceContext._singleton().getHostRealPath()+tempfile+
					File.separator + StringUtils.uuid()+File.separator+fileName+".xlsx";

			// 获得excel操作类
			tool = POIExcel._instance();
			tool.createExcel(filePath);

			// 将表头数据设置进excel
			for (Iterator it = sheetDatas.iterator(); it.hasNext();) {
				// Each map produces one sheet with column widths, hidden columns, cell values and
				// styles.
				Map sheetData = (Map) it.next();
				String sheetName = (String) sheetData.get("sheetName");
				tool.createSheet(sheetName);
				Map setting = (Map) sheetData.get("setting");
				List colModel = (List) setting.get("colModelTemp");
				// Widths and hidden flags are applied by index, so the order of colModelTemp must
				// match the order of cells in each row.
				for (int i = 0; i < colModel.size(); i++) {
					Map model = (Map) colModel.get(i);
					if(model.get("width") != null){
						tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));	
					}
					
					if(Boolean.TRUE.equals(model.get("hidden"))){
						tool.hideCol(i);
					}
				}

				// 将查询出来的数据设置到sheet对应的单元格中
				List rows = (List) sheetData.get("rows");
				// 遍历每条数据放到excel单元格
				for (int i = 0; i < rows.size(); i++) {
					// A null row is skipped, but its index still advances, so the sheet keeps an
					// empty row there.
					Map row = (Map) rows.get(i);
					if (row != null) {
						List cells = (List) row.get("cells");
						String cellstyle = (String) row.get("cellstyle");
						for (int j = 0; j < cells.size(); j++) {
							Map cell = (Map) cells.get(j);
							if (cell != null) {
								//带有渲染和样式优先级大于普通行渲染样式
								String style = (cellstyle == null ? "" : cellstyle);
								// Example: row cellstyle "a" and cell style "b" give "a;b"; a cell
								// without its own style gets "a" alone.
								style = cell.get("style") == null ? style : style+";"+cell.get("style");
								tool.setValue(i, j,cell.get("value") ,style);
							}
						}
						// The row style is applied after all cells of the row have been written.
						tool.setRowStyle(i, (String)row.get("style"));
					}
				}
				// Protection is opt-in per sheet; the password is read from the system parameter
				// tkey at export time.
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if(protection){
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}

			// 生成excel
			
			tool.setCreateFreezePane(4, 0, 4, 0);// 冻结窗格
			// The file is written only after all sheets and the freeze pane are set.
			final File file = tool.save();

			// The URL is built by removing the host's real path from the absolute file path,
			// turning backslashes into slashes and prefixing the host URL. For example, realPath
			// plus temp\x\f.xlsx becomes hostUrl/temp/x/f.xlsx.
			String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			return ServiceContext._singleton().getHostUrl()+"/"+url.replace("\\", "/");
		} catch (Exception e) {
			// Any failure inside the try, a BfpException included, is printed and then rethrown as
			// a new BfpException.
			e.printStackTrace();
			// The message of the original exception and the exception itself, as the cause, are
			// carried into the BfpException.
			throw new BfpException(e.getMessage(), e);
		} finally {
			// Closing happens whether or not saving succeeded. An IOException from close is only
			// printed, so it does not replace an exception already being thrown.
			try {
				if (tool != null)
					tool.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
