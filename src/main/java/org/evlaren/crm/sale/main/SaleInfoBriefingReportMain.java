/*
 * Builds a sales briefing report grid. For each building and property type it shows room stock by
 * status, plus subscriptions and signings for a chosen period, the current year and in total, and
 * the payments collected over the same spans. getConditionList defines the filter fields.
 * getTableTitle defines the column layout and leaves a SUM select list in the activity context
 * under sumSql. queryDataList turns the filters into one SQL statement, uses it for the row count,
 * the totals row and the requested page, and stores the totals under sum. getFooterData and
 * exportGrid read that stored sum, so a query has to run before either is called.
 */
package org.evlaren.crm.sale.main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MActivityAction;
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
 * Report activity built on ReportJqMain. The context returned by getBfpActivityContext is the
 * shared state that carries the SUM column list, the totals row, cached companies, grid settings
 * and cached data between calls.
 */
public class SaleInfoBriefingReportMain extends  ReportJqMain{
	/**
	 * Adds a filter clause for the lookup query behind the project or building condition, then
	 * delegates to the base implementation. The component parameter names the lookup being opened;
	 * for any other value nothing is stored here.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component = getParameter("component");	
		if ("project".equals(component)) {
			// Projects are limited to the company picked in the company condition, so the project
			// list follows the company selection.
			String company = getParameter("company");
			if (!StringUtils.isEmpty(company)) {
				// escape single quotes inside the literal
				getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and ProjectVO.company.oid='").append(company.replace("'", "''")).append("' ").toString());
			}else {
				// With no company picked, the clause compares the company oid with null instead of
				// leaving the project lookup without a company filter.
				getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");				
			}
		}else if ("building".equals(component)) {
			String project = getParameter("project");
			// Buildings are limited to the picked projects. project may hold several
			// comma-separated oids, which StringUtils.commaStrToSqlInValue turns into the operand
			// of the IN. When no project is picked, nothing is stored for the building lookup
			// here.
			if (!StringUtils.isEmpty(project)) {
				getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and BuildingVO.project.oid in ").append(StringUtils.commaStrToSqlInValue(project)).toString());
			}			
		}
		// Runs last, so the clause stored above is already in the context when the base
		// implementation runs.
		super.setQeruySchemeParam();
	}

	/**
	 * Switches the report's current company to the one whose oid arrives in the company parameter.
	 * It searches only the company list cached in the context under initialData, so an oid not in
	 * that list changes nothing and sends no returnValue. A match sets the company and sends true
	 * back to the page.
	 */
	@Override
	public void changeCompany() throws BfpException {
		setUiEvent(true);
		String companyoid = this.getParameter("company");
		if (!StringUtils.isEmpty(companyoid)) {
			/*获取页面初始化时所有的公司信息*/
			@SuppressWarnings("unchecked")
			Map<String, List<CompanyVO>> initialdata = (Map<String, List<CompanyVO>>)this.getBfpActivityContext().get("initialData");
			if (initialdata != null) {
				List<CompanyVO> list = initialdata.get("company");
				CompanyVO company = null;
				if (list != null) {
					// Null entries are skipped and the first oid match wins. The parameter's
					// equals is called, so a company with a null oid cannot throw here.
					for (CompanyVO c : list) {
						if (c != null && companyoid.equals(c.getOid())) {
							company = c;
							break;
						}
					}
				}
				if (company != null) {
					this.setCompany(company);
					this.addInitData("returnValue", true);
				}
			}
		}
	}

	/**
	 * After the base initialization, the companyCond and projectCond request parameters are copied
	 * into the activity context so later calls in the same activity can read them.
	 */
	@Override
	public void initial() throws BfpException {
		super.initial();
		getBfpActivityContext().put("companyCond", getParameter("companyCond"));
		getBfpActivityContext().put("projectCond", getParameter("projectCond"));
		
	}

	/**
	 * Defines the six filter fields in display order: company, project, building, property type,
	 * period start and period end. Each property name must match one that queryDataList looks for;
	 * any other name is ignored there. Each of the four lookup conditions gets a combo box bound
	 * to a named query schema, which shows name and keeps the hidden property as the value.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		// This first RelativeVariable serves only the company condition. Each later lookup
		// condition gets a new instance, so settings do not carry over between conditions.
		RelativeVariable variable = new RelativeVariable();
		
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		// Company is the only condition marked as not nullable.
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// Pre-filled with the oid of the report's current company, the value changeCompany
		// replaces. queryDataList then filters on it through xm.fcompanyOid.
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("building");
		condition.setLabel("楼座");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("BuildingValidQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		// Building allows several selections. The selected values reach queryDataList as one
		// comma-separated string, which becomes an IN list.
		condition.setMulti(true);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("propertyType");
		condition.setLabel("业态");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		condition.setMulti(true);
		variable.setCombox(true);
		variable.setQuerySchema("PropertyTypeQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		// Property type and both dates are flagged as advanced conditions, unlike company, project
		// and building.
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		
		condition = new ReportCondition();
		condition.setProperty("begindate");
		condition.setLabel("期间起始");
		condition.setNullProperty(true);	
		condition.setDataType((short) 6);
		// The yyyy-MM-dd text is placed into the SQL as a quoted literal for the BETWEEN tests, so
		// this is the format the database receives.
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("enddate");
		condition.setLabel("期间截止");
		condition.setNullProperty(true);	
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");	
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		return conditionList;
	}

	
	/**
	 * Returns the grid columns in display order and, as a side effect, builds the SUM select list
	 * for the totals row. Each name must equal a column alias in queryDataList's SQL. A column
	 * that sets groupNumber2/groupText2 opens a header spanning that many columns, starting with
	 * itself. groupNumber3/groupText3 opens an outer header the same way. Adding or removing a
	 * column therefore means changing the spans of the groups that cover it.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		ReportQueryTitle tt;
		// Gains one "sum(name) name," fragment per additive column. The name is reused as the
		// alias, so the totals map has the same keys as the data rows.
		String sumSql = "";
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		
		tt = new ReportQueryTitle();
		tt = new ReportQueryTitle();
		tt.setDisplay("销售单Oid");
		tt.setName("subOid");
		tt.setWidth(100);
		tt.setHidden(true);
		list.add(tt);	
		
		tt = new ReportQueryTitle();
		tt.setDisplay("项目名称");
		tt.setName("projectName");
		tt.setWidth(100);
		list.add(tt);
				
		tt = new ReportQueryTitle();
		tt.setDisplay("分期名称");
		tt.setName("projectStages");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("业态");
		tt.setName("propertyType");
		tt.setWidth(80);
		list.add(tt);
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("楼栋");
		tt.setName("buildingName");
		tt.setWidth(100);
		list.add(tt);				
		
		// Total stock columns come from the zfy subquery, which adds up every TROOM row per
		// building and property type and counts each room as 1.
		tt = new ReportQueryTitle();
		tt.setDisplay("套数");
		tt.setName("allNum");
		tt.setFormat("###,###");
		
		// Span 7 covers this column plus allBuildArea, allInnerArea, allBuildPrice, allInnerPrice,
		// allAmount and allLowPrice.
		tt.setGroupNumber2(7);
		tt.setGroupText2("总资源");
		// Outer span 34 counts the stock columns through the sale rates: 7 total + 3 unpublished +
		// 7 hold + 7 booking + 7 for sale + 3 rates = 34.
		tt.setGroupNumber3(34);
		tt.setGroupText3("截止今天");
		tt.setAlign("center");
		tt.setWidth(100);
		list.add(tt);
		// After the first two additive columns, sumSql reads "sum(allNum) allNum,sum(allBuildArea)
		// allBuildArea,". The trailing comma is removed only at the end.
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("建筑面积");
		tt.setName("allBuildArea");
		tt.setWidth(100);
		tt.setFormat("###,###.00");
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
				
		tt = new ReportQueryTitle();
		tt.setDisplay("套内面积");
		tt.setName("allInnerArea");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		// Average prices are left out of sumSql, so the totals row has no value for them. The SQL
		// computes this one as allAmount / allBuildArea rounded to two decimals, or 0 when the
		// area is null or 0. For example, 2,400,000 over 120 gives 20000.00.
		tt = new ReportQueryTitle();
		tt.setDisplay("建面均价");
		tt.setName("allBuildPrice");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);	
		
		tt = new ReportQueryTitle();
		tt.setDisplay("套内均价");
		tt.setName("allInnerPrice");
		tt.setFormat("###,###.00");		
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("标准总价");
		tt.setName("allAmount");
		tt.setWidth(100);
		tt.setFormat("###,###.00");
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("底价总价");
		tt.setName("allLowPrice");
		tt.setWidth(100);
		tt.setFormat("###,###.00");
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		// Unpublished columns count rooms with FROOMSTATUS 1. This group has only the count and
		// the two areas, hence span 3 and no price or amount.
		tt = new ReportQueryTitle();
		tt.setDisplay("套数");
		tt.setName("unpublishedNum");
		tt.setFormat("###,###");
		
		tt.setGroupNumber2(3);
		tt.setGroupText2("未推房源");
		tt.setAlign("center");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("建筑面积");
		tt.setName("unpublishedBuildArea");
		tt.setWidth(100);
		tt.setFormat("###,###.00");
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
				
		tt = new ReportQueryTitle();
		tt.setDisplay("套内面积");
		tt.setName("unpublishedInnerArea");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);		
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		// Hold columns use rooms with FROOMSTATUS 3. Their average prices divide holdAmount by the
		// area, reading a null amount as 0.
		tt = new ReportQueryTitle();
		tt.setDisplay("套数");
		tt.setName("holdNum");
		tt.setFormat("###,###");
		
		tt.setGroupNumber2(7);
		tt.setGroupText2("销控房源");
		tt.setAlign("center");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("建筑面积");
		tt.setName("holdBuildArea");
		tt.setWidth(100);
		tt.setFormat("###,###.00");
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
				
		tt = new ReportQueryTitle();
		tt.setDisplay("套内面积");
		tt.setName("holdInnerArea");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);	
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("建面均价");
		tt.setName("holdBuildPrice");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);	
		
		tt = new ReportQueryTitle();
		tt.setDisplay("套内均价");
		tt.setName("holdInnerPrice");
		tt.setFormat("###,###.00");		
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("标准总价");
		tt.setName("holdAmount");
		tt.setWidth(100);
		tt.setFormat("###,###.00");
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("底价总价");
		tt.setName("holdLowPrice");
		tt.setWidth(100);
		tt.setFormat("###,###.00");
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		// Booking columns use rooms with FROOMSTATUS 5.
		tt = new ReportQueryTitle();
		tt.setDisplay("套数");
		tt.setName("bookingNum");
		tt.setFormat("###,###");
		
		tt.setGroupNumber2(7);
		tt.setGroupText2("小定房源");
		tt.setAlign("center");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("建筑面积");
		tt.setName("bookingBuildArea");
		tt.setWidth(100);
		tt.setFormat("###,###.00");
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
				
		tt = new ReportQueryTitle();
		tt.setDisplay("套内面积");
		tt.setName("bookingInnerArea");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);	
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("建面均价");
		tt.setName("bookingBuildPrice");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);	
		
		tt = new ReportQueryTitle();
		tt.setDisplay("套内均价");
		tt.setName("bookingInnerPrice");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("标准总价");
		tt.setName("bookingAmount");
		tt.setWidth(100);
		tt.setFormat("###,###.00");
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("底价总价");
		tt.setName("bookingLowPrice");
		tt.setWidth(100);
		tt.setFormat("###,###.00");
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		// For-sale columns use rooms with FROOMSTATUS 2.
		tt = new ReportQueryTitle();
		tt.setDisplay("套数");
		tt.setName("unsellNum");
		tt.setFormat("###,###");
		
		tt.setGroupNumber2(7);
		tt.setGroupText2("待售房源");
		tt.setAlign("center");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("建筑面积");
		tt.setName("unsellBuildArea");
		tt.setWidth(100);
		tt.setFormat("###,###.00");
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
				
		tt = new ReportQueryTitle();
		tt.setDisplay("套内面积");
		tt.setName("unsellInnerArea");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);	
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		

		tt = new ReportQueryTitle();
		tt.setDisplay("建面均价");
		tt.setName("unsellBuildPrice");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);	
		
		tt = new ReportQueryTitle();
		tt.setDisplay("套内均价");
		tt.setName("unsellInnerPrice");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("标准总价");
		tt.setName("unsellAmount");
		tt.setWidth(100);
		tt.setFormat("###,###.00");
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("底价总价");
		tt.setName("unsellLowPrice");
		tt.setWidth(100);
		tt.setFormat("###,###.00");
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		// Rates are not summed. The SQL divides the rooms with FROOMSTATUS 6, 7 or 8 by all rooms.
		// saleNum is multiplied by 1.0 because both counts are integers: 30 of 120 rooms gives
		// 0.25 rather than the 0 of integer division. The area and amount rates divide
		// saleBuildArea and saleAmount by the totals, each 0 when the divisor is null or 0.
		tt = new ReportQueryTitle();
		tt.setDisplay("套数");
		tt.setName("saleNumRate");
		tt.setGroupNumber2(3);
		tt.setGroupText2("销售比例(%)=已售/总资源");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("建筑面积");
		tt.setName("saleBuildAreaRate");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("标准总价");
		tt.setName("saleAmountRate");
		tt.setWidth(80);
		list.add(tt);
		
		// Period subscription columns come from the xs subquery: vouchers with fsaleVoucherType 2
		// whose fVoucherdate lies between the period bounds. Build area adds the voucher's
		// fbuildAreaDiff, and the agreement amount adds fareaDiffAmount. Inner area, standard
		// amount and low price come from the room. The averages divide the agreement amount, not
		// the standard amount, by the areas.
		tt = new ReportQueryTitle();
		tt.setDisplay("套数");
		tt.setName("periodRGNum");
		tt.setFormat("###,###");
		tt.setGroupNumber2(8);
		tt.setGroupText2("期间认购");
		// Outer span 16 covers the 8 period subscription columns and the 8 period signing columns.
		tt.setGroupNumber3(16);
		tt.setGroupText3("期间");
		tt.setAlign("center");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("建筑面积");
		tt.setName("periodRGBuildArea");
		tt.setWidth(100);
		tt.setFormat("###,###.00");
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
				
		tt = new ReportQueryTitle();
		tt.setDisplay("套内面积");
		tt.setName("periodRGInnerArea");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);	
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("建面均价");
		tt.setName("periodRGBuildPrice");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);	
		
		tt = new ReportQueryTitle();
		tt.setDisplay("套内均价");
		tt.setName("periodRGInnerPrice");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("协议总价");
		tt.setName("periodRGSaleAmount");
		tt.setWidth(100);
		tt.setFormat("###,###.00");
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("标准总价");
		tt.setName("periodRGAmount");
		tt.setWidth(100);
		tt.setFormat("###,###.00");
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("底价总价");
		tt.setName("periodRGLowPrice");
		tt.setWidth(100);
		tt.setFormat("###,###.00");
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		// Period signing columns use the same sums for vouchers with fsaleVoucherType 3.
		tt = new ReportQueryTitle();
		tt.setDisplay("套数");
		tt.setName("periodQYNum");
		tt.setFormat("###,###");
		tt.setGroupNumber2(8);
		tt.setGroupText2("期间签约");
		tt.setAlign("center");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("建筑面积");
		tt.setName("periodQYBuildArea");
		tt.setWidth(100);
		tt.setFormat("###,###.00");
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
				
		tt = new ReportQueryTitle();
		tt.setDisplay("套内面积");
		tt.setName("periodQYInnerArea");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);	
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("建面均价");
		tt.setName("periodQYBuildPrice");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);	
		
		tt = new ReportQueryTitle();
		tt.setDisplay("套内均价");
		tt.setName("periodQYInnerPrice");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("协议总价");
		tt.setName("periodQYSaleAmount");
		tt.setWidth(100);
		tt.setFormat("###,###.00");
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("标准总价");
		tt.setName("periodQYAmount");
		tt.setWidth(100);
		tt.setFormat("###,###.00");
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("底价总价");
		tt.setName("periodQYLowPrice");
		tt.setWidth(100);
		tt.setFormat("###,###.00");
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		// Year columns ignore the period conditions. A voucher counts when the year of its
		// fVoucherdate equals the year of getdate() on the database server.
		tt = new ReportQueryTitle();
		tt.setDisplay("套数");
		tt.setName("yearRGNum");
		tt.setFormat("###,###");
		tt.setGroupNumber2(8);
		tt.setGroupText2("本年认购");
		tt.setGroupNumber3(16);
		tt.setGroupText3("本年");
		tt.setAlign("center");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("建筑面积");
		tt.setName("yearRGBuildArea");
		tt.setWidth(100);
		tt.setFormat("###,###.00");
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
				
		tt = new ReportQueryTitle();
		tt.setDisplay("套内面积");
		tt.setName("yearRGInnerArea");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);	
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("建面均价");
		tt.setName("yearRGBuildPrice");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);	
		
		tt = new ReportQueryTitle();
		tt.setDisplay("套内均价");
		tt.setName("yearRGInnerPrice");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("协议总价");
		tt.setName("yearRGSaleAmount");
		tt.setWidth(100);
		tt.setFormat("###,###.00");
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("标准总价");
		tt.setName("yearRGAmount");
		tt.setWidth(100);
		tt.setFormat("###,###.00");
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("底价总价");
		tt.setName("yearRGLowPrice");
		tt.setWidth(100);
		tt.setFormat("###,###.00");
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("套数");
		tt.setName("yearQYNum");
		tt.setFormat("###,###");
		tt.setGroupNumber2(8);
		tt.setGroupText2("本年签约");
		tt.setAlign("center");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("建筑面积");
		tt.setName("yearQYBuildArea");
		tt.setWidth(100);
		tt.setFormat("###,###.00");
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
				
		tt = new ReportQueryTitle();
		tt.setDisplay("套内面积");
		tt.setName("yearQYInnerArea");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);	
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("建面均价");
		tt.setName("yearQYBuildPrice");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);	
		
		tt = new ReportQueryTitle();
		tt.setDisplay("套内均价");
		tt.setName("yearQYInnerPrice");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("协议总价");
		tt.setName("yearQYSaleAmount");
		tt.setWidth(100);
		tt.setFormat("###,###.00");
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("标准总价");
		tt.setName("yearQYAmount");
		tt.setWidth(100);
		tt.setFormat("###,###.00");
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("底价总价");
		tt.setName("yearQYLowPrice");
		tt.setWidth(100);
		tt.setFormat("###,###.00");
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		//全部认购						
		tt = new ReportQueryTitle();
		// Cumulative subscription columns count every type 2 voucher the xs subquery admits:
		// status 2 or 3, or status 8 with fcloseType 4. Outer span 24 covers this group and the
		// next two groups of 8.
		tt.setDisplay("套数");
		tt.setName("allRGNum");
		tt.setFormat("###,###");
		tt.setGroupNumber2(8);
		tt.setGroupText2("累计认购");
		tt.setGroupNumber3(24);
		tt.setGroupText3("累计");
		tt.setAlign("center");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("建筑面积");
		tt.setName("allRGBuildArea");
		tt.setWidth(100);
		tt.setFormat("###,###.00");
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
				
		tt = new ReportQueryTitle();
		tt.setDisplay("套内面积");
		tt.setName("allRGInnerArea");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);	
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("建面均价");
		tt.setName("allRGBuildPrice");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);	
		
		tt = new ReportQueryTitle();
		tt.setDisplay("套内均价");
		tt.setName("allRGInnerPrice");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("协议总价");
		tt.setName("allRGSaleAmount");
		tt.setWidth(100);
		tt.setFormat("###,###.00");
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("标准总价");
		tt.setName("allRGAmount");
		tt.setWidth(100);
		tt.setFormat("###,###.00");
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("底价总价");
		tt.setName("allRGLowPrice");
		tt.setWidth(100);
		tt.setFormat("###,###.00");
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		//累计未签约认购		
		tt = new ReportQueryTitle();
		// Only type 2 vouchers with status 2 or 3 count here. Vouchers admitted through status 8
		// with close type 4 appear in the cumulative subscription totals but not in this group.
		tt.setDisplay("套数");
		tt.setName("allRGWQYNum");
		tt.setFormat("###,###");
		tt.setGroupNumber2(8);
		tt.setGroupText2("累计认购未签约");
		tt.setAlign("center");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("建筑面积");
		tt.setName("allRGWQYBuildArea");
		tt.setWidth(100);
		tt.setFormat("###,###.00");
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
				
		tt = new ReportQueryTitle();
		tt.setDisplay("套内面积");
		tt.setName("allRGWQYInnerArea");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);	
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("建面均价");
		tt.setName("allRGWQYBuildPrice");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);	
		
		tt = new ReportQueryTitle();
		tt.setDisplay("套内均价");
		tt.setName("allRGWQYInnerPrice");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("协议总价");
		tt.setName("allRGWQYSaleAmount");
		tt.setWidth(100);
		tt.setFormat("###,###.00");
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("标准总价");
		tt.setName("allRGWQYAmount");
		tt.setWidth(100);
		tt.setFormat("###,###.00");
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("底价总价");
		tt.setName("allRGWQYLowPrice");
		tt.setWidth(100);
		tt.setFormat("###,###.00");
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		// Cumulative signing uses type 3 vouchers, which the xs filter admits only with status 2
		// or 3.
		tt = new ReportQueryTitle();
		tt.setDisplay("套数");
		tt.setName("allQYNum");
		tt.setFormat("###,###");
		tt.setGroupNumber2(8);
		tt.setGroupText2("累计签约");
		tt.setAlign("center");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("建筑面积");
		tt.setName("allQYBuildArea");
		tt.setWidth(100);
		tt.setFormat("###,###.00");
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
				
		tt = new ReportQueryTitle();
		tt.setDisplay("套内面积");
		tt.setName("allQYInnerArea");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);	
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("建面均价");
		tt.setName("allQYBuildPrice");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);	
		
		tt = new ReportQueryTitle();
		tt.setDisplay("套内均价");
		tt.setName("allQYInnerPrice");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("协议总价");
		tt.setName("allQYSaleAmount");
		tt.setWidth(100);
		tt.setFormat("###,###.00");
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("标准总价");
		tt.setName("allQYAmount");
		tt.setWidth(100);
		tt.setFormat("###,###.00");
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("底价总价");
		tt.setName("allQYLowPrice");
		tt.setWidth(100);
		tt.setFormat("###,###.00");
		list.add(tt);	
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		// Payment columns come from the sk subquery, over collection lines whose header has
		// fStatus 2 or 3 and FCOLLECTTYPE 6 or 7. The total sums lines whose money name has
		// finExpenseProperty 1, 2, 3, 4, 5 or 81. The non-loan column takes 1, 4, 5 and 81 and the
		// loan column takes 2 and 3, so the two add up to the total. The period bounds apply to
		// FCOLLECTIONDATE.
		tt = new ReportQueryTitle();
		tt.setDisplay("总金额");
		tt.setName("periodFKAmount");
		tt.setFormat("###,###.00");
		tt.setGroupNumber2(3);
		tt.setGroupText2("期间房款回款情况");
		tt.setGroupNumber3(3);
		tt.setGroupText3("期间");
		tt.setAlign("center");
		tt.setWidth(100);
		list.add(tt);	
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("非贷款金额");
		tt.setName("periodFDKAmount");
		tt.setWidth(100);
		tt.setFormat("###,###.00");
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("贷款金额");
		tt.setName("periodDKAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);	
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		
		// The same three sums, limited to collections dated in the current year of the database
		// server.
		tt = new ReportQueryTitle();
		tt.setDisplay("总金额");
		tt.setName("yearFKAmount");
		tt.setFormat("###,###.00");
		tt.setGroupNumber2(3);
		tt.setGroupText2("本年房款回款情况");
		tt.setGroupNumber3(3);
		tt.setGroupText3("本年");
		tt.setAlign("center");
		tt.setWidth(100);
		list.add(tt);	
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("非贷款金额");
		tt.setName("yearFDKAmount");
		tt.setWidth(100);
		tt.setFormat("###,###.00");
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("贷款金额");
		tt.setName("yearDKAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);	
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		
		// The same three sums over all collections, with no date limit.
		tt = new ReportQueryTitle();
		tt.setDisplay("总金额");
		tt.setName("allFKAmount");
		tt.setFormat("###,###.00");
		tt.setGroupNumber2(3);
		tt.setGroupText2("累计房款回款情况");
		tt.setGroupNumber3(3);
		tt.setGroupText3("累计");
		tt.setAlign("center");
		tt.setWidth(100);
		list.add(tt);	
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("非贷款金额");
		tt.setName("allFDKAmount");
		tt.setWidth(100);
		tt.setFormat("###,###.00");
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("贷款金额");
		tt.setName("allDKAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);	
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		// Drops the comma left after the last fragment.
		if (sumSql.endsWith(",")) {
			sumSql = sumSql.substring(0, sumSql.length()-1);
		}
				
		// Stored for queryDataList, which wraps the report SQL as select <sumSql> from (...) tb.
		// This method therefore has to run before a query in the same activity.
		getBfpActivityContext().put("sumSql", sumSql);
		return list;
	}
	
	/**
	 * Turns the filter values into SQL, then runs the same statement three ways: unpaged to count
	 * the rows, wrapped in a SUM query for the totals, and paged for the rows returned. The totals
	 * map is kept in the context under sum for getFooterData and exportGrid. The pager gets the
	 * row count before the page's rows are returned.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		String company = null;
		String project = null;
		String building = null;
		String propertyType = null;
		String roomStatus = null;
		String begindate = null;
		String enddate = null;
		Page page = this.getPager();
		if (queryDataList != null) {
			for (Iterator<ReportQueryData> it = queryDataList.iterator(); it.hasNext();) {
				ReportQueryData qd = it.next();
				// Only non-null values whose text is not empty are taken. Unknown properties are
				// ignored, and a later entry for the same property overwrites an earlier one.
				// Values are cast to String, so each condition must deliver text.
				if (qd.getQueryValue() != null && !"".equals(qd.getQueryValue())) {
					if ("company".equals(qd.getProperty())) {
						company = (String)qd.getQueryValue();
					}else if ("project".equals(qd.getProperty())) {
						project = (String)qd.getQueryValue();
					}else if ("building".equals(qd.getProperty())) {
						building = (String)qd.getQueryValue();
					}else if ("propertyType".equals(qd.getProperty())) {
						propertyType = (String)qd.getQueryValue();
					}else if ("begindate".equals(qd.getProperty())) {
						begindate = (String)qd.getQueryValue();
					}else if ("enddate".equals(qd.getProperty())) {
						enddate = (String)qd.getQueryValue();
					}
				}
			}
		}
		Map rs = new HashMap();
		// single quotes in literal values are escaped
		String companyCond = StringUtils.isEmpty(company)?"":new StringBuilder(" and xm.fcompanyOid='").append(company.replace("'", "''")).append("' ").toString(); 
		// An empty filter adds nothing. Project, building and property type accept comma-separated
		// oids and become IN lists on the project oid, the building oid and the room's property
		// type.
		String projectCond = StringUtils.isEmpty(project)?"":new StringBuilder(" and xm.fOid in ").append(StringUtils.commaStrToSqlInValue(project)).toString(); 
		String buildingCond = StringUtils.isEmpty(building)?"":new StringBuilder(" and lz.fOid in ").append(StringUtils.commaStrToSqlInValue(building)).toString(); 
		String propertyTypeCond = StringUtils.isEmpty(propertyType)?"":new StringBuilder(" and xmyt.fPropertyType in ").append(StringUtils.commaStrToSqlInValue(propertyType)).toString(); 
		
		// A missing begin or end date falls back to a fixed literal, so a single bound still gives
		// a complete BETWEEN range, and with neither bound the range spans both fallback dates.
		String begindateCond = StringUtils.isEmpty(begindate)?" '1900-01-01' ":new StringBuilder(" '").append(begindate.replace("'", "''")).append("' ").toString(); 
		String enddateCond = StringUtils.isEmpty(enddate)?" '2050-12-31' ":new StringBuilder(" '").append(enddate.replace("'", "''")).append("' ").toString(); 		
		// Joined as "<begin> and <end>" and spliced after each BETWEEN in the period voucher and
		// payment sums. BETWEEN includes both bounds.
		String dateCond = begindateCond+" and "+enddateCond;
		
		// Each result row is one building and property type. The distinct
		// project/building/propertyType triples from TROOM decide which pairs appear, so a
		// building with no rooms gives no row. The stage is a left join, so a building without one
		// still appears. Three subqueries grouped by building and property type are left-joined:
		// zfy over rooms by FROOMSTATUS, xs over sale vouchers, and sk over collection lines. A
		// pair without vouchers or payments gets null in those columns.
		String sql = " Select xm.fName as projectName,fq.fname as projectStages,lz.fName as buildingName,yt.fName as propertyType,xm.fCode as projectCode,fq.fcode as projectStagesCode,lz.fCode as buildingCode, "
				+" zfy.allNum,zfy.allBuildArea,zfy.allInnerArea,(Case When isnull(zfy.AllBuildArea,0) <> 0 then Convert(numeric(22,2),zfy.AllAmount / zfy.AllBuildArea) else 0 End) as allBuildPrice, "
				+" (Case When isnull(zfy.AllInnerArea,0) <> 0 then Convert(numeric(22,2),zfy.AllAmount / zfy.AllInnerArea) else 0 End) as allInnerPrice,zfy.allAmount,zfy.allLowPrice, "
				+" zfy.unpublishedNum,zfy.unpublishedBuildArea,zfy.unpublishedInnerArea, "
				+" zfy.unsellNum,zfy.unsellBuildArea,zfy.unsellInnerArea,(Case When isnull(zfy.UnsellBuildArea,0) <> 0 then Convert(numeric(22,2),isnull(zfy.UnsellAmount,0) / zfy.UnsellBuildArea) else 0 End) as unsellBuildPrice, "
				+" (Case When isnull(zfy.UnsellInnerArea,0) <> 0 then Convert(numeric(22,2),zfy.UnsellAmount / zfy.UnsellInnerArea) else 0 End) as unsellInnerPrice,zfy.unsellAmount,zfy.unsellLowPrice, "
				+" zfy.holdNum,zfy.holdBuildArea,zfy.holdInnerArea,(Case When isnull(zfy.HoldBuildArea,0) <> 0 then Convert(numeric(22,2),isnull(zfy.HoldAmount,0) / zfy.HoldBuildArea) else 0 End) as holdBuildPrice, "
				+" (Case When isnull(zfy.HoldInnerArea,0) <> 0 then Convert(numeric(22,2),isnull(zfy.HoldAmount,0) / zfy.HoldInnerArea) else 0 End) as holdInnerPrice,zfy.holdAmount,zfy.holdLowPrice, "
				+" zfy.bookingNum,zfy.bookingBuildArea,zfy.bookingInnerArea,(Case When isnull(zfy.BookingBuildArea,0) <> 0 then Convert(numeric(22,2),isnull(zfy.BookingAmount,0) / zfy.BookingBuildArea) else 0 End) as bookingBuildPrice, "
				+" (Case When isnull(zfy.BookingInnerArea,0) <> 0 then Convert(numeric(22,2),isnull(zfy.BookingAmount,0) / zfy.BookingInnerArea) else 0 End) as bookingInnerPrice,zfy.bookingAmount,zfy.bookingLowPrice, "
				+" (Case When isnull(zfy.allNum,0) <> 0 then Convert(numeric(22,2),isnull(zfy.saleNum,0) * 1.0 / zfy.allNum) else 0 End) as saleNumRate, "
				+" (Case When isnull(zfy.allBuildArea,0) <> 0 then Convert(numeric(22,2),isnull(zfy.saleBuildArea,0) / zfy.allBuildArea) else 0 End) as saleBuildAreaRate, "
				+" (Case When isnull(zfy.allAmount,0) <> 0 then Convert(numeric(22,2),isnull(zfy.saleAmount,0) / zfy.allAmount) else 0 End) as saleAmountRate, "
				+" xs.periodRGNum,xs.periodRGBuildArea,xs.periodRGInnerArea,xs.periodRGAmount,xs.periodRGLowPrice,xs.periodRGSaleAmount, "
				+" (Case When isnull(xs.periodRGBuildArea,0) <> 0 then Convert(numeric(22,2),isnull(xs.periodRGSaleAmount,0) / xs.periodRGBuildArea) else 0 End) as periodRGBuildPrice, "
				+" (Case When isnull(xs.periodRGInnerArea,0) <> 0 then Convert(numeric(22,2),isnull(xs.periodRGSaleAmount,0) / xs.periodRGInnerArea) else 0 End) as periodRGInnerPrice, "  
				+" xs.periodQYNum,xs.periodQYBuildArea,xs.periodQYInnerArea,xs.periodQYAmount,xs.periodQYLowPrice,xs.periodQYSaleAmount, "  
				+" (Case When isnull(xs.periodQYBuildArea,0) <> 0 then Convert(numeric(22,2),isnull(xs.periodQYSaleAmount,0) / xs.periodQYBuildArea) else 0 End) as periodQYBuildPrice, "  
				+" (Case When isnull(xs.periodQYInnerArea,0) <> 0 then Convert(numeric(22,2),isnull(xs.periodQYSaleAmount,0) / xs.periodQYInnerArea) else 0 End) as periodQYInnerPrice, "  
				+" xs.yearRGNum,xs.yearRGBuildArea,xs.yearRGInnerArea,xs.yearRGAmount,xs.yearRGLowPrice,xs.yearRGSaleAmount, "
				+" (Case When isnull(xs.yearRGBuildArea,0) <> 0 then Convert(numeric(22,2),isnull(xs.yearRGSaleAmount,0) / xs.yearRGBuildArea) else 0 End) as yearRGBuildPrice, "
				+" (Case When isnull(xs.yearRGInnerArea,0) <> 0 then Convert(numeric(22,2),isnull(xs.yearRGSaleAmount,0) / xs.yearRGInnerArea) else 0 End) as yearRGInnerPrice, "  
				+" xs.yearQYNum,xs.yearQYBuildArea,xs.yearQYInnerArea,xs.yearQYAmount,xs.yearQYLowPrice,xs.yearQYSaleAmount, "  
				+" (Case When isnull(xs.yearQYBuildArea,0) <> 0 then Convert(numeric(22,2),isnull(xs.yearQYSaleAmount,0) / xs.yearQYBuildArea) else 0 End) as yearQYBuildPrice, "  
				+" (Case When isnull(xs.yearQYInnerArea,0) <> 0 then Convert(numeric(22,2),isnull(xs.yearQYSaleAmount,0) / xs.yearQYInnerArea) else 0 End) as yearQYInnerPrice, "  
				+" xs.allRGNum,xs.allRGBuildArea,xs.allRGInnerArea,xs.allRGAmount,xs.allRGLowPrice,xs.allRGSaleAmount, "
				+" (Case When isnull(xs.allRGBuildArea,0) <> 0 then Convert(numeric(22,2),isnull(xs.allRGSaleAmount,0) / xs.allRGBuildArea) else 0 End) as allRGBuildPrice, "
				+" (Case When isnull(xs.allRGInnerArea,0) <> 0 then Convert(numeric(22,2),isnull(xs.allRGSaleAmount,0) / xs.allRGInnerArea) else 0 End) as allRGInnerPrice, "  
				+" xs.allRGWQYNum,xs.allRGWQYBuildArea,xs.allRGWQYInnerArea,xs.allRGWQYAmount,xs.allRGWQYLowPrice,xs.allRGWQYSaleAmount, "
				+" (Case When isnull(xs.allRGWQYBuildArea,0) <> 0 then Convert(numeric(22,2),isnull(xs.allRGWQYSaleAmount,0) / xs.allRGWQYBuildArea) else 0 End) as allRGWQYBuildPrice, "
				+" (Case When isnull(xs.allRGWQYInnerArea,0) <> 0 then Convert(numeric(22,2),isnull(xs.allRGWQYSaleAmount,0) / xs.allRGWQYInnerArea) else 0 End) as allRGWQYInnerPrice, "  
				+" xs.allQYNum,xs.allQYBuildArea,xs.allQYInnerArea,xs.allQYAmount,xs.allQYLowPrice,xs.allQYSaleAmount, "  
				+" (Case When isnull(xs.allQYBuildArea,0) <> 0 then Convert(numeric(22,2),isnull(xs.allQYSaleAmount,0) / xs.allQYBuildArea) else 0 End) as allQYBuildPrice, "
				+" (Case When isnull(xs.allQYInnerArea,0) <> 0 then Convert(numeric(22,2),isnull(xs.allQYSaleAmount,0) / xs.allQYInnerArea) else 0 End) as allQYInnerPrice, "  	
				+" sk.periodFKAmount,sk.periodFDKAmount,sk.periodDKAmount, "
				+" sk.yearFKAmount,sk.yearFDKAmount,sk.yearDKAmount, "
				+" sk.allFKAmount,sk.allFDKAmount,sk.allDKAmount "		
				+" From TPROJECT xm "
				+" Inner Join TBuilding lz On xm.fOid = lz.FPROJECT "
				+" Left Join TPROJECTSTAGES fq On lz.FPROJECTSTAGES = fq.fOid "
				+" Inner Join  "
				+" (  "
				+"	Select distinct FPROJECT,FBUILDING,fPropertyType from TROOM "
				+" ) xmyt On xm.fOid = xmyt.FPROJECT and lz.fOid = xmyt.FBUILDING "
				+" Inner Join TPROPERTYTYPE yt On xmyt.fPropertyType = yt.fOid "				
				+" Left Join (  "
				+"	Select FBUILDING,fPropertyType, "
				+" 	Sum(1) as allNum,Sum(FBUILDAREA) as allBuildArea,Sum(FINNERAREA) as allInnerArea,Sum(FAMOUNT) as allAmount,Sum(FroomLowPrice) as allLowPrice, "
				+" 	Sum(Case When FROOMSTATUS = 1 then 1 else 0 End) as unpublishedNum,Sum(Case When FROOMSTATUS = 1 then FBUILDAREA else 0 End) as unpublishedBuildArea, "
				+" 	Sum(Case When FROOMSTATUS = 1 then FINNERAREA else 0 End ) as unpublishedInnerArea, "
				+" 	Sum(Case When FROOMSTATUS = 2 then 1 else 0 End) as unsellNum,Sum(Case When FROOMSTATUS = 2 then FBUILDAREA else 0 End) as unsellBuildArea, "
				+" 	Sum(Case When FROOMSTATUS = 2 then FINNERAREA else 0 End ) as unsellInnerArea,Sum(Case When FROOMSTATUS = 2 then FAMOUNT else 0 End ) as unsellAmount, "
				+" 	Sum(Case When FROOMSTATUS = 2 then FroomLowPrice else 0 End ) as unsellLowPrice, "
				+" 	Sum(Case When FROOMSTATUS = 3 then 1 else 0 End) as holdNum,Sum(Case When FROOMSTATUS = 3 then FBUILDAREA else 0 End) as holdBuildArea, "
				+" 	Sum(Case When FROOMSTATUS = 3 then FINNERAREA else 0 End ) as holdInnerArea,Sum(Case When FROOMSTATUS = 3 then FAMOUNT else 0 End ) as holdAmount, "
				+" 	Sum(Case When FROOMSTATUS = 3 then FroomLowPrice else 0 End ) as holdLowPrice, "
				+" 	Sum(Case When FROOMSTATUS = 5 then 1 else 0 End) as bookingNum,Sum(Case When FROOMSTATUS = 5 then FBUILDAREA else 0 End) as bookingBuildArea, "
				+" 	Sum(Case When FROOMSTATUS = 5 then FINNERAREA else 0 End ) as bookingInnerArea,Sum(Case When FROOMSTATUS = 5 then FAMOUNT else 0 End ) as bookingAmount, "
				+" 	Sum(Case When FROOMSTATUS = 5 then FroomLowPrice else 0 End ) as bookingLowPrice, "
				+" 	Sum(Case When FROOMSTATUS in (6,7,8) then 1 else 0 End) as saleNum,Sum(Case When FROOMSTATUS in (6,7,8) then FBUILDAREA else 0 End) as saleBuildArea, "
				+" 	Sum(Case When FROOMSTATUS in (6,7,8) then FAMOUNT else 0 End ) as saleAmount "
				+" 	From TROOM  "
				+" 	Group by FBUILDING,fPropertyType "
				+" ) zfy On lz.fOid = zfy.FBUILDING and zfy.fPropertyType = xmyt.fPropertyType "
				+" Left Join "
				+" ( "
				+" 	Select fw.FBUILDING,fw.fPropertyType, "
				+" 	Sum(Case When xsd.fsaleVoucherType = 2 and xsd.fVoucherdate between "+dateCond+" then 1 else 0 End) as periodRGNum, "
				+" 	Sum(Case When xsd.fsaleVoucherType = 2 and xsd.fVoucherdate between "+dateCond+" then xsd.FBUILDAREA + xsd.fbuildAreaDiff else 0 End) as periodRGBuildArea, "
				+" 	Sum(Case When xsd.fsaleVoucherType = 2 and xsd.fVoucherdate between "+dateCond+" then fw.FINNERAREA else 0 End ) as periodRGInnerArea, "
				+" 	Sum(Case When xsd.fsaleVoucherType = 2 and xsd.fVoucherdate between "+dateCond+" then fw.FAMOUNT else 0 End ) as periodRGAmount, "
				+" 	Sum(Case When xsd.fsaleVoucherType = 2 and xsd.fVoucherdate between "+dateCond+" then fw.FroomLowPrice else 0 End ) as periodRGLowPrice, "
				+" 	Sum(Case When xsd.fsaleVoucherType = 2 and xsd.fVoucherdate between "+dateCond+" then xsd.FsaleRoomAmount + xsd.fareaDiffAmount else 0 End ) as periodRGSaleAmount, "
				+" 	Sum(Case When xsd.fsaleVoucherType = 3 and xsd.fVoucherdate between "+dateCond+" then 1 else 0 End) as periodQYNum, "
				+" 	Sum(Case When xsd.fsaleVoucherType = 3 and xsd.fVoucherdate between "+dateCond+" then xsd.FBUILDAREA + xsd.fbuildAreaDiff else 0 End) as periodQYBuildArea, "
				+" 	Sum(Case When xsd.fsaleVoucherType = 3 and xsd.fVoucherdate between "+dateCond+" then fw.FINNERAREA else 0 End ) as periodQYInnerArea, "
				+" 	Sum(Case When xsd.fsaleVoucherType = 3 and xsd.fVoucherdate between "+dateCond+" then fw.FAMOUNT else 0 End ) as periodQYAmount, "
				+" 	Sum(Case When xsd.fsaleVoucherType = 3 and xsd.fVoucherdate between "+dateCond+" then fw.FroomLowPrice else 0 End ) as periodQYLowPrice, "
				+" 	Sum(Case When xsd.fsaleVoucherType = 3 and xsd.fVoucherdate between "+dateCond+" then xsd.FsaleRoomAmount + xsd.fareaDiffAmount else 0 End ) as periodQYSaleAmount, "
				+" 	Sum(Case When xsd.fsaleVoucherType = 2 and DATEPART(yy,xsd.fVoucherdate) = DATEPART(yy,getdate())  then 1 else 0 End) as yearRGNum, "
				+" 	Sum(Case When xsd.fsaleVoucherType = 2 and DATEPART(yy,xsd.fVoucherdate) = DATEPART(yy,getdate()) then xsd.FBUILDAREA + xsd.fbuildAreaDiff else 0 End) as yearRGBuildArea, "
				+" 	Sum(Case When xsd.fsaleVoucherType = 2 and DATEPART(yy,xsd.fVoucherdate) = DATEPART(yy,getdate()) then fw.FINNERAREA else 0 End ) as yearRGInnerArea, "
				+" 	Sum(Case When xsd.fsaleVoucherType = 2 and DATEPART(yy,xsd.fVoucherdate) = DATEPART(yy,getdate()) then fw.FAMOUNT else 0 End ) as yearRGAmount, "
				+" 	Sum(Case When xsd.fsaleVoucherType = 2 and DATEPART(yy,xsd.fVoucherdate) = DATEPART(yy,getdate()) then fw.FroomLowPrice else 0 End ) as yearRGLowPrice, "
				+" 	Sum(Case When xsd.fsaleVoucherType = 2 and DATEPART(yy,xsd.fVoucherdate) = DATEPART(yy,getdate()) then xsd.FsaleRoomAmount + xsd.fareaDiffAmount else 0 End ) as yearRGSaleAmount, "
				+" 	Sum(Case When xsd.fsaleVoucherType = 3 and DATEPART(yy,xsd.fVoucherdate) = DATEPART(yy,getdate()) then 1 else 0 End) as yearQYNum, "
				+" 	Sum(Case When xsd.fsaleVoucherType = 3 and DATEPART(yy,xsd.fVoucherdate) = DATEPART(yy,getdate()) then xsd.FBUILDAREA + xsd.fbuildAreaDiff else 0 End) as yearQYBuildArea, "
				+" 	Sum(Case When xsd.fsaleVoucherType = 3 and DATEPART(yy,xsd.fVoucherdate) = DATEPART(yy,getdate()) then fw.FINNERAREA else 0 End ) as yearQYInnerArea, "
				+" 	Sum(Case When xsd.fsaleVoucherType = 3 and DATEPART(yy,xsd.fVoucherdate) = DATEPART(yy,getdate()) then fw.FAMOUNT else 0 End ) as yearQYAmount, "
				+" 	Sum(Case When xsd.fsaleVoucherType = 3 and DATEPART(yy,xsd.fVoucherdate) = DATEPART(yy,getdate()) then fw.FroomLowPrice else 0 End ) as yearQYLowPrice, "
				+" 	Sum(Case When xsd.fsaleVoucherType = 3 and DATEPART(yy,xsd.fVoucherdate) = DATEPART(yy,getdate()) then xsd.FsaleRoomAmount + xsd.fareaDiffAmount else 0 End ) as yearQYSaleAmount, "
				+" 	Sum(Case When xsd.fsaleVoucherType = 2 then 1 else 0 End) as allRGNum, "
				+" 	Sum(Case When xsd.fsaleVoucherType = 2 then xsd.FBUILDAREA + xsd.fbuildAreaDiff else 0 End) as allRGBuildArea, "
				+" 	Sum(Case When xsd.fsaleVoucherType = 2 then fw.FINNERAREA else 0 End ) as allRGInnerArea, "
				+" 	Sum(Case When xsd.fsaleVoucherType = 2 then fw.FAMOUNT else 0 End ) as allRGAmount, "
				+" 	Sum(Case When xsd.fsaleVoucherType = 2 then fw.FroomLowPrice else 0 End ) as allRGLowPrice, "
				+" 	Sum(Case When xsd.fsaleVoucherType = 2 then xsd.FsaleRoomAmount + xsd.fareaDiffAmount else 0 End ) as allRGSaleAmount, "
				+" 	Sum(Case When xsd.fsaleVoucherType = 2 and xsd.fStatus in (2,3) then 1 else 0 End) as allRGWQYNum, "
				+" 	Sum(Case When xsd.fsaleVoucherType = 2 and xsd.fStatus in (2,3) then xsd.FBUILDAREA + xsd.fbuildAreaDiff else 0 End) as allRGWQYBuildArea, "
				+" 	Sum(Case When xsd.fsaleVoucherType = 2 and xsd.fStatus in (2,3) then fw.FINNERAREA else 0 End ) as allRGWQYInnerArea, "
				+" 	Sum(Case When xsd.fsaleVoucherType = 2 and xsd.fStatus in (2,3) then fw.FAMOUNT else 0 End ) as allRGWQYAmount, "
				+" 	Sum(Case When xsd.fsaleVoucherType = 2 and xsd.fStatus in (2,3) then fw.FroomLowPrice else 0 End ) as allRGWQYLowPrice, "
				+" 	Sum(Case When xsd.fsaleVoucherType = 2 and xsd.fStatus in (2,3) then xsd.FsaleRoomAmount + xsd.fareaDiffAmount else 0 End ) as allRGWQYSaleAmount, "
				+" 	Sum(Case When xsd.fsaleVoucherType = 3 then 1 else 0 End) as allQYNum, "
				+" 	Sum(Case When xsd.fsaleVoucherType = 3 then xsd.FBUILDAREA + xsd.fbuildAreaDiff else 0 End) as allQYBuildArea, "
				+" 	Sum(Case When xsd.fsaleVoucherType = 3 then fw.FINNERAREA else 0 End ) as allQYInnerArea, "
				+" 	Sum(Case When xsd.fsaleVoucherType = 3 then fw.FAMOUNT else 0 End ) as allQYAmount, "
				+" 	Sum(Case When xsd.fsaleVoucherType = 3 then fw.FroomLowPrice else 0 End ) as allQYLowPrice, "
				+" 	Sum(Case When xsd.fsaleVoucherType = 3 then xsd.FsaleRoomAmount + xsd.fareaDiffAmount else 0 End ) as allQYSaleAmount "
				+" 	From TSUBSCRIBEV xsd "
				+" 	Inner Join TROOM fw On xsd.FROOM = fw.fOid "
				+" 	Where (xsd.fsaleVoucherType = 2 and (xsd.fStatus in (2,3) or (xsd.fStatus = 8 and xsd.fcloseType = 4))) or (xsd.fsaleVoucherType = 3 and xsd.fStatus in (2,3)) "
				+" 	Group by fw.FBUILDING,fw.fPropertyType "
				+" ) xs On lz.fOid = xs.FBUILDING and xs.fPropertyType = xmyt.fPropertyType "
				+" Left Join  "
				+" ( "
				+" 	Select fw.FBUILDING,fw.fPropertyType, "
				+" 	Sum(Case When kx.finExpenseProperty in (1,2,3,4,5,81) and skmx.FCOLLECTIONDATE between "+dateCond+" then skmx.FAMOUNT else 0 End) as periodFKAmount, "
				+" 	Sum(Case When kx.finExpenseProperty in (1,4,5,81) and skmx.FCOLLECTIONDATE between "+dateCond+" then skmx.FAMOUNT else 0 End) as periodFDKAmount, "
				+" 	Sum(Case When kx.finExpenseProperty in (2,3) and skmx.FCOLLECTIONDATE between "+dateCond+" then skmx.FAMOUNT else 0 End) as periodDKAmount, "
				+" 	Sum(Case When kx.finExpenseProperty in (1,2,3,4,5,81) and DATEPART(yy,skmx.FCOLLECTIONDATE) = DATEPART(yy,getdate()) then skmx.FAMOUNT else 0 End) as yearFKAmount, "
				+" 	Sum(Case When kx.finExpenseProperty in (1,4,5,81) and DATEPART(yy,skmx.FCOLLECTIONDATE) = DATEPART(yy,getdate()) then skmx.FAMOUNT else 0 End) as yearFDKAmount, "
				+" 	Sum(Case When kx.finExpenseProperty in (2,3) and DATEPART(yy,skmx.FCOLLECTIONDATE) = DATEPART(yy,getdate()) then skmx.FAMOUNT else 0 End) as yearDKAmount, "
				+" 	Sum(Case When kx.finExpenseProperty in (1,2,3,4,5,81) then skmx.FAMOUNT else 0 End) as allFKAmount, "
				+" 	Sum(Case When kx.finExpenseProperty in (1,4,5,81) then skmx.FAMOUNT else 0 End) as allFDKAmount, "
				+" 	Sum(Case When kx.finExpenseProperty in (2,3) then skmx.FAMOUNT else 0 End) as allDKAmount "
				+" 	from TSALEFINANCECOLLECTMAKE skd  "
				+" 	Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent "
				+" 	Inner Join TROOM fw On skd.FROOM = fw.fOid "
				+" 	Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid "
				+" 	Where skd.fStatus in (2,3) and skd.FCOLLECTTYPE in (6,7) "
				+" 	Group by fw.FBUILDING,fw.fPropertyType "
				+" ) sk On lz.fOid = sk.FBUILDING and sk.fPropertyType = xmyt.fPropertyType ";
		// Only projects with fstatus 3 are reported. Each filter fragment starts with "and", so
		// the fragments can be appended in any order.
		String where = new StringBuilder(" where xm.fstatus=3 ").append(companyCond).append(projectCond).append(buildingCond).append(propertyTypeCond).toString();
		sql += where;

		// dao runs the paged query under the login number. The count goes through this.findBySQL
		// and the totals through the bfpDao bean.
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		// The total comes from the size of the complete unpaged result.
		List ds = this.findBySQL(sql);
		rs.put("totalNumber", ds.size());
		
		String sumSql = (String)this.getBfpActivityContext().get("sumSql");
		IBfpDao dom = (IBfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
		// The report SQL becomes the derived table tb, so each sum(x) x adds x over every matching
		// row, not just the current page. The single result row holds the totals keyed by column
		// name.
		List sumMap = dom.findBySQL(new StringBuilder("select ").append(sumSql).append(" from (").append(sql).append(") tb ").toString(), true);
		if (sumMap.size() > 0) {
			rs.put("sum", sumMap.get(0));
		}
		// Replaced on every query, with null when the sum query returns no row, so the footer and
		// the export see the totals of the latest filters.
		this.getBfpActivityContext().put("sum", rs.get("sum"));
		// Page rows are ordered by project code, stage code and building code. These codes are
		// selected in the SQL but have no grid column.
		List data = dao.findBySQLPage(sql, " projectCode,projectStagesCode,buildingCode ", page.getPageSize(), page.getCurrentPage());
		rs.put("rows", data);
		
		// totalNumber is the unpaged row count. autoCalculate recomputes the pager from it and the
		// current page size.
		int totalNumber = rs == null || rs.get("totalNumber") == null ? 0 : (Integer) rs.get("totalNumber");
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list = rs == null ? null : (List) rs.get("rows");
		return list;
	}
	
	/**
	 * Adds to the base grid settings: a footer row, no multi-row selection, and a 50-pixel
	 * row-number column.
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", true);
		setting.put("multiselect",false);
		setting.put("rownumWidth", 50);
		setting.put("rownumbers", true); //显示序号
		return setting;
	}

	/**
	 * Returns a fixed 100 rows per page.
	 */
	public int getPageSize() {
		return 100;
	}
	
	/**
	 * Sends the totals stored by queryDataList back as JSON for the grid footer. It reads the
	 * stored sum map directly, so a query must have run earlier in the activity.
	 */
	public void getFooterData() {
		this.setUiEvent(true);
		Map sum = (Map)this.getBfpActivityContext().get("sum");
		// rn is jqGrid's row-number column, so the label shows in that column. The label is
		// written into the stored map itself.
		sum.put("rn", "共计");
		String json = Jacksons.toJson(sum);
		this.addInitData("returnValue", json);
	}
	
	/**
	 * Turns an enum code into a chained conditional expression that maps each stored key to its
	 * label and ends with the code itself as the fallback. For code status with entries 1 -> A and
	 * 2 -> B, it gives status==1?'A':status==2?'B':status, in the map's iteration order. If
	 * findEnumByCode throws a BfpException, the code is returned unchanged.
	 */
	@Override
	protected String getEnumExpressionByCode(String code) {
		try {
			Map m = findEnumByCode(code);
			String exp = "";
			Map.Entry e;
			for (Iterator it = m.entrySet().iterator(); it.hasNext(); ) {
				e = (Map.Entry) it.next();
				exp += code +"=="+ e.getKey()+"?'" + e.getValue() + "':";
			}
			exp += code;
			code = exp;
		} catch (BfpException e) {
		}
		return code;
	}
	
	/**
	 * Reports whether the user has the action named actionCode in any company they may access. The
	 * company list is fetched through the getAuthorizableCompany control service and cached in the
	 * context under authorizableCompanys. Each company's activity is then loaded, and the first
	 * action with a matching code and permission set returns true. With no companies or no match,
	 * the result is false.
	 */
	public boolean getActionAuthority(String actionCode) throws BfpException {
		// The HashSet drops companies that are equal by equals, so a company listed twice is
		// checked once.
		Set companys = new HashSet();
		Collection comps = (Collection) this.getBfpActivityContext().get("authorizableCompanys");
		if (comps == null) {
			comps = (Collection) this.InvokeCtrlService("getAuthorizableCompany", null);
			this.getBfpActivityContext().put("authorizableCompanys", comps);
		}
		if (comps != null) companys.addAll(comps);
		for (Iterator it = companys.iterator(); it.hasNext();) {
			CompanyVO company = (CompanyVO) it.next();
			MActivity activity = this.getMActivityDemo(company);
	
			Collection temp = activity.getMActivityActionList();
			if (temp != null) {
				Iterator itTemp = temp.iterator();
				while (itTemp.hasNext()) {
					MActivityAction mActivityAction = (MActivityAction) itTemp.next();
					if (mActivityAction.getMAction().getCode().equals(actionCode) && mActivityAction.isPermission()) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Loads the activity metadata for the A_Room class within the given company through the
	 * getActivityAllByCode service. It passes the login number, the class code and the company, in
	 * that order. The returned activity is cloned before use. When the service returns null or
	 * throws, the report's own activity from getMActivity is used instead.
	 */
	public MActivity getMActivityDemo(CompanyVO company) {
		MActivity activity = null;
		if (activity == null) {
			List<ServiceParam> paramList = new ArrayList<ServiceParam>();
			ServiceParam param = new ServiceParam();
			param.setParam(getLoginNo());
			param.setParamType(String.class);
			paramList.add(param);

			String mClassCode = "A_Room";
			param = new ServiceParam();
			param.setParam(mClassCode);
			param.setParamType(String.class);
			paramList.add(param);

			paramList.add(new ServiceParam(company, CompanyVO.class));

			try {
				MActivity activity2 = (MActivity) this.getServiceInvoker().servcieInvoker(null, "getActivityAllByCode", paramList);
				if (activity2 != null) {
					activity = (MActivity) activity2.clone();
				} else {
					activity = this.getMActivity();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				activity = this.getMActivity();
			}
		} else {
			return activity;
		}
		return activity;
	}
	
	/**
	 * Writes the report grid to an Excel file and sends its URL to the page under exportFilePath.
	 * Depending on the settings, it either re-runs the query for all rows or uses the rows cached
	 * for the current page. It then appends a totals row built from the stored sum, turns the rows
	 * into sheet data and passes them to exportGrid(String, List).
	 */
	@Override
	public void exportGrid() throws BfpException {
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if (!StringUtils.isEmpty(settings)) {
			// The exportCurrentPage system parameter is a comma-separated list of activity codes.
			// Activities listed there export only the current page unless exportPage is all.
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		// exportPage currentPageForce makes the export use the current page regardless of the
		// system parameter.
		if ("currentPageForce".equals(getParameter("exportPage"))) {
			isCurrentPage = true;
			currentPage = true;
		}
		String property = getParameter("property");
		property = property == null ? "" : property;
		
		// Grid settings are taken from the context when cached for this property, otherwise
		// rebuilt through getJqGridModel.
		JSONObject setting = (JSONObject)this.getBfpActivityContext().get(new StringBuilder("jqgridParams_").append(property).toString());
		if(setting == null)
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		Map tb = null;
		Page page = this.getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();		

		String dataKey = (String) setting.get("dataKey");
		// Saved so the on-screen grid keeps its rows after the full re-query below replaces the
		// cached data.
		List oldList = (List) this.getBfpActivityContext().get(dataKey);
		try {
			// && binds tighter than ||, so rows are re-queried when the activity is not limited to
			// the current page, or when exportPage is all. If the activity is listed and
			// exportPage is all, the test is false || (true && true), so all rows. With
			// currentPageForce it is false || (false && false), so the cached page is used.
			if (!isCurrentPage || all&&!currentPage) {
				// Page 0 with Integer.MAX_VALUE rows asks queryData for every row in one page. The
				// new rows are then read back from dataKey.
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				this.queryData();
			} 
			List dataList = (List) this.getBfpActivityContext().get(dataKey);
			Map sum = (Map) this.getBfpActivityContext().get("sum");
			if (sum != null) {
				// The stored sum and data list are copied before the totals row is added, so the
				// cached map and list stay unchanged. The label goes in the projectName column.
				sum = new HashMap(sum);
				sum.put("projectName", "共计");
				dataList = new ArrayList(dataList);
				dataList.add(sum);
			}
			tb =getJqGridJsonData(setting, dataList, page);
		} finally {
			// Restores the user's page, page size and cached rows, even when the query or
			// conversion throws.
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			this.getBfpActivityContext().put(dataKey, oldList);
		}

		// With a property, the code passed to getSheetData gets the property appended after a dot.
		String mClassCode = StringUtils.isEmpty(property) ? this.getMClassCode() :new StringBuilder(String.valueOf(this.getMClassCode())).append(".").append(property).toString();
		Map sheetData = getSheetData(getMActivity().getName(), mClassCode, setting, tb == null ? null : (List) tb.get("rows"));
		// The file is named after the activity code plus _data and holds a single sheet named
		// after the activity.
		String filePath = this.exportGrid(new StringBuilder(String.valueOf(this.getMActivityCode())).append("_data").toString(), CollectionUtils.list(new Object[]{sheetData}));
		this.addInitData("exportFilePath", filePath);
	}
	
	/**
	 * Writes one sheet per sheet-data map into a new .xlsx file under the temp directory of the
	 * web root and returns a URL for it. Each map supplies sheetName, setting.colModelTemp for
	 * column widths and hidden columns, rows of cells with value and style, and an optional
	 * protection flag. Any failure is printed and rethrown as a BfpException, and the workbook is
	 * closed in every case.
	 */
	@SuppressWarnings("unchecked")
	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
		// A null or empty list fails at once with IllegalArgumentException, before any file is
		// created.
		if (sheetDatas == null || sheetDatas.isEmpty()) {
			throw new IllegalArgumentException("the parameter is invalid!");
		}
		POIExcel tool = null;
		try {
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// One leading slash or backslash is removed so the directory joins the host real path
			// as a relative part.
			tempfile = (tempfile.startsWith("\\") || tempfile.startsWith("/")) ? tempfile.substring(1) : tempfile;
			// A fresh uuid directory per export keeps files with the same name apart, giving <host
			// path><temp dir>/<uuid>/<fileName>.xlsx.
			String filePath = new StringBuilder(String.valueOf(ServiceContext._singleton().getHostRealPath())).append(tempfile).append(File.separator)
				.append(StringUtils.uuid()).append(File.separator).append(fileName).append(".xlsx")
				.toString();
			
			tool = POIExcel._instance();
			tool.createExcel(filePath);
			
			for (Iterator it = sheetDatas.iterator(); it.hasNext();) {
				Map sheetData = (Map) it.next();
				String sheetName = (String) sheetData.get("sheetName");
				
				tool.createSheet(sheetName);
				Map setting = (Map) sheetData.get("setting");
				List colModel = (List) setting.get("colModelTemp");
				// Column index i matches the cell index in each row, so colModelTemp must list
				// columns in the same order as the cells.
				for (int i = 0; i < colModel.size(); i++) {
					Map model = (Map) colModel.get(i);
					if (model.get("width") != null) {
						tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					}
					// Only a Boolean true hides a column; a string "true" does not.
					if (Boolean.TRUE.equals(model.get("hidden"))) {
						tool.hideCol(i);
					}
				}
				List rows = (List) sheetData.get("rows");
				// Row index i becomes the sheet row, so a null row leaves a blank row instead of
				// shifting later rows up. Null cells likewise leave blank cells.
				for (int i = 0; i < rows.size(); i++) {
					Map row = (Map) rows.get(i);
					if (row == null) {
						continue;
					}
					List cells = (List) row.get("cells");
					String cellstyle = (String) row.get("cellstyle");
					for (int j = 0; j < cells.size(); j++) {
						Map cell = (Map) cells.get(j);
						if (cell == null) {
							continue;
						}
						String style = cellstyle == null ? "" : cellstyle;
						// The row style comes first and the cell's own style is appended after a
						// semicolon, so row style X and cell style Y give X;Y. A cell without a
						// style uses the row style alone.
						style = cell.get("style") == null ? style : new StringBuilder(style).append(";").append(cell.get("style")).toString();
						tool.setValue(i, j, cell.get("value"), style);
					}
					tool.setRowStyle(i, (String) row.get("style"));
				}
				// Protection applies only when the flag is Boolean true. The password is read from
				// the tkey system parameter.
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if (protection ) {
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}
			tool.setCreateFreezePane(4, 0, 4, 0);
			
			File file = tool.save();
			// Removes the web-root part of the absolute path and turns backslashes into slashes.
			// For example, <root>\temp\<uuid>\x.xlsx becomes temp/<uuid>/x.xlsx, which is appended
			// to the host URL after a slash.
			String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");

			return new StringBuilder(String.valueOf(ServiceContext._singleton().getHostUrl())).append("/").append(url.replace("\\", "/")).toString();
		} catch (Exception e) {
			e.printStackTrace();
			// The original exception is kept as the cause.
			throw new BfpException(e.getMessage(), e);
		} finally {
			// Close errors are only printed, so they never replace the returned URL or an
			// exception already thrown.
			try {
				if (tool != null) {
					tool.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
