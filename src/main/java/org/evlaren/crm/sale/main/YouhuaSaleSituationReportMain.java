/*
 * Produces a monthly sales-situation report grid per project, stage and house type, and exports
 * that grid to an xlsx file. The query form is built from seven conditions, and the grid from
 * column titles whose names match the aliases of one large SQL statement. queryDataList reads the
 * submitted conditions and writes them into that SQL. The SQL produces subscription and signing
 * counts, areas and amounts for the month, the year to date and the total so far, plus a
 * per-project total row and a second set of rows for returns. The shared activity context and
 * pager carry prompt filters, the default company, grid settings, the stored data and the totals
 * map between these methods. exportGrid can re-run the query without paging, then restores both
 * before writing the workbook.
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
 * Report activity built on ReportJqMain; all state it reads or writes sits in the inherited
 * activity context, pager and current company rather than in fields of its own.
 */
public class YouhuaSaleSituationReportMain extends ReportJqMain { 

	/**
	 * Before the base class builds a prompt query, this adds a company filter for the project
	 * prompt, so the project list depends on the company chosen in the same form.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component = getParameter("component");
		if("project".equals(component)){
			String company= getParameter("company");
			if(!StringUtils.isEmpty(company)){
				// Single quotes are doubled so the oid stays inside the literal; for example ab'c
				// becomes 'ab''c'. With no company selected, the else branch stores a fixed clause
				// that compares the company oid with null.
				getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and ProjectVO.company.oid='").append(company.replace("'", "''")).append("' ").toString());
			}
			else
				getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
		}
		// Runs last so the base class sees the promptParamCustomWhere value stored just above.
		super.setQeruySchemeParam();
	}
	/**
	 * UI handler for a company change. It looks up the submitted oid among the CompanyVO records
	 * cached under "company" in initialData. If a record matches, it becomes the current company
	 * and returnValue true is sent back. An empty oid, a missing initialData map or no match
	 * leaves returnValue unset.
	 */
	@Override
	public void changeCompany() throws BfpException {
		setUiEvent(true);
		String companyoid = getParameter("company");
		if(!StringUtils.isEmpty(companyoid)){
			Map initialdata = (Map) getBfpActivityContext().get("initialData");
			if(initialdata != null){
				List list = (List) initialdata.get("company");
				// Backslashes are escaped before quotes; reversing the order would double the
				// backslash just added in front of each quote. For example, a'b gives
				// oid.equals('a\'b') and a\b gives oid.equals('a\\b'). fetchFirst returns the
				// first list element that matches the expression.
				CompanyVO company = (CompanyVO) CollectionUtils.fetchFirst(list, new StringBuilder("oid.equals('").append(companyoid.replace("\\", "\\\\").replace("'", "\\'")).append("')").toString());
				if(company != null){
					// getConditionList uses the company set here as the default value of the
					// company condition.
					this.setCompany(company);
					addInitData("returnValue", true);
				}
			}
		}
	}
	
	/**
	 * 设置查询条件
	 * @return
	 */
	public List<ReportCondition> getConditionList(){
		// Returns the seven conditions in display order. Each property name is the key that
		// queryDataList matches when it reads the submitted values back. Company, project, year
		// and month may not be empty; stage, building and property type are optional
		// multi-selects.
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		RelativeVariable variable = new RelativeVariable();
		
		/**
		 * 公司
		 */
		condition = new ReportCondition();
		condition.setProperty("company");//属性编码
		condition.setLabel("公司");//属性名称
		condition.setNullProperty(false);//是否可以为空
		condition.setDataType((short) 7);//属性类型
		variable.setCombox(true);
		// The company prompt lists CompanyPrompt records, shows their name and submits their oid.
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// Defaults to the current company's oid; the next lines replace it with a non-empty
		// companyCond value found in the activity context.
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);//是否多条件
		String companyCond = (String) getBfpActivityContext().get("companyCond");
		if(StringUtils.isNotEmpty(companyCond))
			condition.setDefalutValue(companyCond);
		conditionList.add(condition);
		/**
		 * 项目
		 */
		condition = new ReportCondition();
		condition.setProperty("project");//属性编码
		condition.setLabel("项目");//属性名称
		condition.setNullProperty(false);//是否可以为空
		condition.setDataType((short) 7);//属性类型
		variable = new RelativeVariable();
		variable.setCombox(true);
		// The project prompt submits the record code rather than its oid (hidden property "code");
		// the same holds for stage, building and property type below.
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);//是否多选条件
		// Single-select. The project value reaches the SQL as the list handed to
		// commaStrToSqlInValue, or as the authorized-project subquery when it is left empty.
		condition.setMulti(false);
		conditionList.add(condition);
		/**
		 * 分期
		 */
		condition = new ReportCondition();
		condition.setProperty("projectStages");//属性编码
		condition.setLabel("分期");//属性名称
		condition.setNullProperty(true);//是否可以为空
		condition.setDataType((short) 7);//属性类型
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectStagesQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);//是否多选条件
		// For the multi-select conditions, the submitted value arrives as one string, which
		// queryDataList turns into an SQL IN list with commaStrToSqlInValue.
		condition.setMulti(true);
		conditionList.add(condition);
		/**
		 * 楼座
		 */
		condition = new ReportCondition();
		condition.setProperty("building");//属性编码
		condition.setLabel("楼座");//属性名称
		condition.setNullProperty(true);//是否可以为空
		condition.setDataType((short) 7);//属性类型
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("BuildingValidQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);//是否多选条件
		condition.setMulti(true);
		conditionList.add(condition);
		/**
		 * 业态
		 */
		condition = new ReportCondition();
		condition.setProperty("propertyType");//属性编码
		condition.setLabel("业态");//属性名称
		condition.setNullProperty(true);//是否可以为空
		condition.setDataType((short) 7);//属性类型
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("PropertyTypeQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);//是否多选条件
		condition.setMulti(true);
		conditionList.add(condition);
		/**
		 * 年月
		 */
		condition = new ReportCondition();
		// Year and month are two separate conditions with formats yyyy and MM. queryDataList keeps
		// only their digits and writes them straight into the SQL date tests.
		condition.setProperty("year");//属性编码
		condition.setLabel("查询年月");//属性名称
		condition.setAddWidth(true);
		condition.setNullProperty(false);//是否可以为空
		condition.setDataType((short) 6);//属性类型
		condition.setFormat("yyyy");
		condition.setWidth(70);
		condition.setLabelWidth(60);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("month");//属性编码
		// The empty label and the zero label width leave the year condition's label as the only
		// visible text for the pair.
		condition.setLabel("");//属性名称
		condition.setNullProperty(false);//是否可以为空
		condition.setDataType((short) 6);//属性类型
		condition.setFormat("MM");
		condition.setWidth(60);
		condition.setLabelWidth(0);
		conditionList.add(condition);
		
		return conditionList;		
	}
	
	/**
	 * 设置表格标题
	 * @return
	 */
	public List<ReportQueryTitle> getTableTitle(){
		// Column order here is grid column order, and each name must equal a column alias in the
		// SQL of queryDataList, or the column stays empty. A column with setGroupNumber2(n) and
		// setGroupText2 starts a run of n columns under that heading. For example, 4 on
		// monthSubNum covers monthSubNum, monthSubArea, monthSubAmount and monthSubSaleAmount.
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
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
		tt.setDisplay("套数");
		tt.setName("monthSubNum");
		// Opens the four-column group for subscriptions whose first qualifying receipt falls in
		// the chosen month.
		tt.setGroupNumber2(4);
		tt.setGroupText2("本月认购");
		tt.setAlign("center");
		tt.setWidth(100);
		list.add(tt);		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("销售面积(㎡)");
		tt.setName("monthSubArea");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("产值(万元)");
		// Amount columns arrive already divided by 10000.00 in the SQL, matching the 万元
		// (ten-thousand yuan) unit in the label; for example, 1,250,000 becomes 125.00.
		tt.setName("monthSubAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("产值(签约变更后)");
		// Filled from the amount of a linked type-3 record when one exists, and from the
		// subscription's own amount otherwise.
		tt.setName("monthSubSaleAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("套数");
		tt.setName("monthSaleNum");
		tt.setGroupNumber2(4);
		tt.setGroupText2("本月签约");
		tt.setAlign("center");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("销售面积(㎡)");
		tt.setName("monthSaleArea");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("平均单价");
		// Unlike the amount columns, the price is the raw amount divided by area, rounded to two
		// decimals, and 0 when the area is 0. For example, 3,000,000 over 150 ㎡ gives 20000.00.
		tt.setName("monthSalePrice");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("销售收入(万元)");
		tt.setName("monthSaleAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("套数");
		tt.setName("yearSubNum");
		// The year group counts records dated in the chosen year up to the end of the chosen
		// month, not the whole year.
		tt.setGroupNumber2(4);
		tt.setGroupText2("本年认购");
		tt.setAlign("center");
		tt.setWidth(100);
		list.add(tt);		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("销售面积(㎡)");
		tt.setName("yearSubArea");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("产值(万元)");
		tt.setName("yearSubAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("产值(签约变更后)");
		tt.setName("yearSubSaleAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("套数");
		tt.setName("yearSaleNum");
		tt.setGroupNumber2(4);
		tt.setGroupText2("本年签约");
		tt.setAlign("center");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("销售面积(㎡)");
		tt.setName("yearSaleArea");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("平均单价");
		tt.setName("yearSalePrice");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("销售收入(万元)");
		tt.setName("yearSaleAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		// Cumulative groups have no lower date bound: everything dated up to the end of the chosen
		// month counts.
		tt.setDisplay("套数");
		tt.setName("allSubNum");
		tt.setGroupNumber2(4);
		tt.setGroupText2("累计认购");
		tt.setAlign("center");
		tt.setWidth(100);
		list.add(tt);		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("销售面积(㎡)");
		tt.setName("allSubArea");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("产值(万元)");
		tt.setName("allSubAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("产值(签约变更后)");
		tt.setName("allSubSaleAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("套数");
		tt.setName("allSaleNum");
		tt.setGroupNumber2(4);
		tt.setGroupText2("累计签约");
		tt.setAlign("center");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("销售面积(㎡)");
		tt.setName("allSaleArea");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("平均单价");
		tt.setName("allSalePrice");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("销售收入(万元)");
		tt.setName("allSaleAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("套数");
		tt.setName("validSubNum");
		// The last group spans only three columns, because it has no amount-after-signing column.
		tt.setGroupNumber2(3);
		tt.setGroupText2("认购未签约");
		tt.setAlign("center");
		tt.setWidth(100);
		list.add(tt);		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("销售面积(㎡)");
		tt.setName("validSubArea");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("产值(万元)");
		tt.setName("validSubAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		return list;
	}
	
	/**
	 * 查询报表数据
	 * @param queryDataList
	 * @return
	 * @throws BfpException
	 */
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		// Collects the submitted condition values, builds one SQL statement from them, counts its
		// rows, fetches the current page ordered by rowNum then isClose, and updates the pager's
		// total. Returns the rows of the current page.
		String company = null;
		String project = null;
		String projectStages = null;
		String building = null;
		String propertyType = null;
		String year = null;
		String month = null;
		Page page = getPager();
		// A null list leaves every filter null. Entries with a null or empty value are skipped, so
		// the last non-empty entry for a property wins.
		if(queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while(it.hasNext()) {
				ReportQueryData qd = it.next();
				if(qd.getQueryValue() == null || "".equals(qd.getQueryValue()))
					continue;
				if("company".equals(qd.getProperty())) 
					company = (String) qd.getQueryValue();
				else if("project".equals(qd.getProperty())) 
					project = (String) qd.getQueryValue();
				else if("projectStages".equals(qd.getProperty())) 
					projectStages = (String) qd.getQueryValue();
				else if("building".equals(qd.getProperty())) 
					building = (String) qd.getQueryValue();
				else if("propertyType".equals(qd.getProperty())) 
					propertyType = (String) qd.getQueryValue();					
				else if("year".equals(qd.getProperty())) 
					year = (String) qd.getQueryValue();
				else if("month".equals(qd.getProperty())) 
					month = (String) qd.getQueryValue();
			}
		}
		
		//年月直接拼入SQL，只保留数字
		if(year != null)
			year = year.replaceAll("[^0-9]", "");
		// Keeping only digits lets year and month go unquoted into the Month()/Year() tests and
		// into the 'year-month-1' literal; for example, '07月' becomes '07'.
		if(month != null)
			month = month.replaceAll("[^0-9]", "");
		
		Map rs = new HashMap();
		
		// Built with doubled quotes like the other filters, but nothing below appends it to the
		// SQL.
		String companyCond = StringUtils.isEmpty(company) ? "" : new StringBuilder(" and xsd.fcompanyOid='").append(quoteSqlLiteral(company)).append("' ").toString();
		// Always yields the target of an IN. With no project selected, it is a subquery of the
		// projects that getProjectAuthorizeTable returns for the current user's code. Otherwise it
		// is the selected values turned into an IN list.
		String projectCond = StringUtils.isEmpty(project) ? new StringBuilder(" (select foid from getProjectAuthorizeTable('").append(quoteSqlLiteral(getUser().getCode())).append("')) ").toString() : StringUtils.commaStrToSqlInValue(quoteSqlLiteral(project));
		// Each optional filter begins with " and " so it can follow projectCond directly;
		// unselected filters are empty strings. The same four pieces are appended to every branch
		// below, so every section sees the same rows.
		String projectStagesCond = StringUtils.isEmpty(projectStages) ? "" : new StringBuilder(" and fw.FPROJECTSTAGES in ").append(StringUtils.commaStrToSqlInValue(quoteSqlLiteral(projectStages))).append(" ").toString();
		String buildingCond = StringUtils.isEmpty(building) ? "" : new StringBuilder(" and fw.FBUILDING in ").append(StringUtils.commaStrToSqlInValue(quoteSqlLiteral(building))).append(" ").toString();
		String propertyTypeCond = StringUtils.isEmpty(propertyType) ? "" : new StringBuilder(" and fw.FPROPERTYTYPE in ").append(StringUtils.commaStrToSqlInValue(quoteSqlLiteral(propertyType))).append(" ").toString();

		// First half, with isClose 1. fw lists each distinct project, stage and house type found
		// in TROOM, with null stages keyed as 'ZZZ', plus one extra row per project with stage
		// 'ZZZ' and house type 99. rowNum numbers these rows within each project by stage code and
		// house type. The 99 row is labelled 项目合计 (project total) with an empty type name; other
		// type codes map to 住宅, 商业, 车位, 办公 or 其他. rg holds subscription totals (type 2) and qy
		// holds signing totals (type 3); each is left-joined on project, stage and house type.
		StringBuilder builder = new StringBuilder("Select xm.fName as projectName,")
						.append("(Case When fw.FPROJECTSTAGES = 'ZZZ' and fw.houseType = 99 then '项目合计' else isnull(fq.fname,'') End) as stagesName, ")
						.append("	(Case fw.houseType When 1 then '住宅' When 2 then '商业' When 3 then '车位' When 4 then '办公' When 5 then '其他' When 99 then '' else '其他' End) as propertyName, ")
						.append("	fw.FPROJECT,fw.FPROJECTSTAGES,fw.houseType,fw.rowNum,1 as isClose, ")
						.append("	rg.monthSubNum,rg.monthSubArea,(isnull(rg.monthSubAmount,0) / 10000.00) as monthSubAmount,(isnull(rg.monthSubSaleAmount,0) / 10000.00) as monthSubSaleAmount, ")
						.append("	rg.yearSubNum,rg.yearSubArea,(isnull(rg.yearSubAmount,0) / 10000.00) as yearSubAmount,(isnull(rg.yearSubSaleAmount,0) / 10000.00) as yearSubSaleAmount, ")
						.append("	rg.allSubNum,rg.allSubArea,(isnull(rg.allSubAmount,0) / 10000.00) as allSubAmount,(isnull(rg.allSubSaleAmount,0) / 10000.00) as allSubSaleAmount, ")
						.append("	rg.validSubNum,rg.validSubArea,(isnull(rg.validSubAmount,0) / 10000.00) as validSubAmount, ")
						.append("	qy.monthSaleNum,qy.monthSaleArea,(isnull(qy.monthSaleAmount,0) / 10000.00) as monthSaleAmount,(Case When isnull(qy.monthSaleArea,0) <> 0 then Convert(numeric(21,2),isnull(qy.monthSaleAmount,0) / qy.monthSaleArea) else 0 End) as monthSalePrice, ")
						.append("	qy.yearSaleNum,qy.yearSaleArea,(isnull(qy.yearSaleAmount,0) / 10000.00) as yearSaleAmount,(Case When isnull(qy.yearSaleArea,0) <> 0 then Convert(numeric(21,2),isnull(qy.yearSaleAmount,0) / qy.yearSaleArea) else 0 End) as yearSalePrice, ")
						.append("	qy.allSaleNum,qy.allSaleArea,(isnull(qy.allSaleAmount,0) / 10000.00) as allSaleAmount,(Case When isnull(qy.allSaleArea,0) <> 0 then Convert(numeric(21,2),isnull(qy.allSaleAmount,0) / qy.allSaleArea) else 0 End) as allSalePrice ")
						.append("From ( ")
						.append("	Select *,ROW_NUMBER () Over (Partition by FPROJECT Order by stagesCode,houseType) as rowNum ")
						.append("	From ( ")
						.append("		Select distinct fw.FPROJECT,isnull(fw.FPROJECTSTAGES,'ZZZ') as FPROJECTSTAGES,isnull(fq.fcode,'ZZZ') as stagesCode,yt.FHOUSETYPE as houseType ")
						.append("		From TROOM fw ")
						.append("		Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ")
						.append("		Left Join TPROJECTSTAGES fq On fw.FPROJECTSTAGES = fq.fOid ")
						.append("		Where fw.FPROJECT in ").append(projectCond).append(projectStagesCond).append(buildingCond).append(propertyTypeCond)
						.append("		Union All ")
						.append("		Select distinct fw.FPROJECT,'ZZZ' as FPROJECTSTAGES,'ZZZ' as stagesCode,99 as houseType ")
						.append("		From TROOM fw ")
						.append("		Where fw.FPROJECT in ").append(projectCond).append(projectStagesCond).append(buildingCond).append(propertyTypeCond)
						.append("	) A ")
						.append(") fw ")
						.append("Inner Join TPROJECT xm On fw.FPROJECT = xm.fOid ")
						.append("Left Join TPROJECTSTAGES fq On fw.FPROJECTSTAGES = fq.fOid ")
						.append("Left Join ( ")
						.append("	Select xsd.FPROJECT,isnull(fw.FPROJECTSTAGES,'ZZZ') as FPROJECTSTAGES,yt.FHOUSETYPE as houseType, ")
						.append("		Sum((Case When Month(sk.skDate) = ").append(month).append(" and Year(sk.skDate) = ").append(year).append(" then 1 else 0 End)) as monthSubNum, ")
						.append("		Sum((Case When Month(sk.skDate) = ").append(month).append(" and Year(sk.skDate) = ").append(year).append(" then xsd.FBUILDAREA else 0 End)) as monthSubArea, ")
						.append("		Sum((Case When Month(sk.skDate) = ").append(month).append(" and Year(sk.skDate) = ").append(year).append(" then xsd.FsaleRoomAmount else 0 End)) as monthSubAmount, ")
						.append("		Sum((Case When Month(sk.skDate) = ").append(month).append(" and Year(sk.skDate) = ").append(year).append(" and validqy.fOid is NOT NULL then validqy.FsaleRoomAmount ")
						.append("			When Month(sk.skDate) = ").append(month).append(" and Year(sk.skDate) = ").append(year).append(" then xsd.FsaleRoomAmount else 0 End)) as monthSubSaleAmount, ")
						.append("		Sum((Case When Year(sk.skDate) = ").append(year).append(" and sk.skDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then 1 else 0 End)) as yearSubNum, ")
						.append("		Sum((Case When Year(sk.skDate) = ").append(year).append(" and sk.skDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then xsd.FBUILDAREA else 0 End)) as yearSubArea, ")
						.append("		Sum((Case When Year(sk.skDate) = ").append(year).append(" and sk.skDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then xsd.FsaleRoomAmount else 0 End)) as yearSubAmount, ")
						.append("		Sum((Case When Year(sk.skDate) = ").append(year).append(" and sk.skDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) and validqy.fOid is NOT NULL then validqy.FsaleRoomAmount ")
						.append("			When Year(sk.skDate) = ").append(year).append(" and sk.skDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then xsd.FsaleRoomAmount else 0 End)) as yearSubSaleAmount, ")
						.append("		Sum((Case When xsd.fStatus in (2,3) and sk.skDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then 1 When sk.skDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) and qy.fOid is not NULL then 1 ")
						.append("			When xsd.fStatus = 8 and xsd.fcloseType in (5,6) and sk.skDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) and xsd.fclosedate > (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then 1 else 0 End)) as validSubNum, ")
						.append("		Sum((Case When xsd.fStatus in (2,3) and sk.skDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then xsd.FBUILDAREA When sk.skDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) and qy.fOid is not NULL then xsd.FBUILDAREA ")
						.append("			When xsd.fStatus = 8 and xsd.fcloseType in (5,6) and sk.skDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) and xsd.fclosedate > (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then xsd.FBUILDAREA else 0 End)) as validSubArea, ")
						.append("		Sum((Case When xsd.fStatus in (2,3) and sk.skDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then xsd.FsaleRoomAmount When sk.skDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) and qy.fOid is not NULL then xsd.FsaleRoomAmount ")
						.append("			When xsd.fStatus = 8 and xsd.fcloseType in (5,6) and sk.skDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) and xsd.fclosedate > (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then xsd.FsaleRoomAmount else 0 End)) as validSubAmount, ")
						.append("		Sum((Case When sk.skDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then 1 else 0 End)) as allSubNum, ")
						.append("		Sum((Case When sk.skDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then xsd.FBUILDAREA else 0 End)) as allSubArea, ")
						.append("		Sum((Case When sk.skDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then xsd.FsaleRoomAmount else 0 End)) as allSubAmount, ")
						.append("		Sum((Case When sk.skDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) and validqy.fOid is NOT NULL then validqy.FsaleRoomAmount ")
						.append("			When sk.skDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then xsd.FsaleRoomAmount else 0 End)) as allSubSaleAmount ")
						.append("	From TSUBSCRIBEV xsd ")
						.append("	Left Join TSUBSCRIBEV qy On qy.fSrcVoucherOid = xsd.fOid and qy.fsaleVoucherType = 3 and xsd.fStatus = 8 and xsd.fcloseType = 4 and qy.fstatus in (2,3) and (qy.fVoucherdate is NULL or qy.fVoucherdate > (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1)) ")
						.append("	Left Join TSUBSCRIBEV validqy On validqy.fSrcVoucherOid = xsd.fOid and validqy.fsaleVoucherType = 3 and xsd.fStatus = 8 and xsd.fcloseType = 4 and validqy.fstatus in (2,3) ")
						.append("	Inner Join TROOM fw On xsd.FROOM = fw.fOid ")
						.append("	Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ")
						.append("	Inner Join ( ")
						.append("		Select skd.FVOUCHEROID,Min(skd.fVoucherdate) skDate ")
						.append("		from TSALEFINANCECOLLECTMAKE skd ")
						.append("		Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
						.append("		Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ")
						.append("		Where skd.fStatus in (2,3) and skd.FCOLLECTTYPE = 6 and kx.finExpenseProperty in (1,4,81) ")
						.append("		Group by skd.FVOUCHEROID ")
						.append("	) sk On xsd.fOid = sk.FVOUCHEROID ")
						.append("	Where (xsd.fStatus in (2,3) or (xsd.fStatus = 8 and xsd.fcloseType in (4,5,6))) and xsd.fsaleVoucherType = 2 ")
						.append("		and xsd.FPROJECT in ").append(projectCond).append(projectStagesCond).append(buildingCond).append(propertyTypeCond)
						.append("	Group by xsd.FPROJECT,fw.FPROJECTSTAGES,yt.FHOUSETYPE ")
						.append("	Union All ")
						.append("	Select xsd.FPROJECT,'ZZZ' as FPROJECTSTAGES,99 as houseType, ")
						.append("		Sum((Case When Month(sk.skDate) = ").append(month).append(" and Year(sk.skDate) = ").append(year).append(" then 1 else 0 End)) as monthSubNum, ")
						.append("		Sum((Case When Month(sk.skDate) = ").append(month).append(" and Year(sk.skDate) = ").append(year).append(" then xsd.FBUILDAREA else 0 End)) as monthSubArea, ")
						.append("		Sum((Case When Month(sk.skDate) = ").append(month).append(" and Year(sk.skDate) = ").append(year).append(" then xsd.FsaleRoomAmount else 0 End)) as monthSubAmount, ")
						.append("		Sum((Case When Month(sk.skDate) = ").append(month).append(" and Year(sk.skDate) = ").append(year).append(" and validqy.fOid is NOT NULL then validqy.FsaleRoomAmount ")
						.append("			When Month(sk.skDate) = ").append(month).append(" and Year(sk.skDate) = ").append(year).append(" then xsd.FsaleRoomAmount else 0 End)) as monthSubSaleAmount, ")
						.append("		Sum((Case When Year(sk.skDate) = ").append(year).append(" and sk.skDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then 1 else 0 End)) as yearSubNum, ")
						.append("		Sum((Case When Year(sk.skDate) = ").append(year).append(" and sk.skDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then xsd.FBUILDAREA else 0 End)) as yearSubArea, ")
						.append("		Sum((Case When Year(sk.skDate) = ").append(year).append(" and sk.skDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then xsd.FsaleRoomAmount else 0 End)) as yearSubAmount, ")
						.append("		Sum((Case When Year(sk.skDate) = ").append(year).append(" and sk.skDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) and validqy.fOid is NOT NULL then validqy.FsaleRoomAmount ")
						.append("			When Year(sk.skDate) = ").append(year).append(" and sk.skDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then xsd.FsaleRoomAmount else 0 End)) as yearSubSaleAmount, ")
						.append("		Sum((Case When xsd.fStatus in (2,3) and sk.skDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then 1 When sk.skDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) and qy.fOid is not NULL then 1 ")
						.append("			When xsd.fStatus = 8 and xsd.fcloseType in (5,6) and sk.skDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) and xsd.fclosedate > (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then 1 else 0 End)) as validSubNum, ")
						.append("		Sum((Case When xsd.fStatus in (2,3) and sk.skDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then xsd.FBUILDAREA When sk.skDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) and qy.fOid is not NULL then xsd.FBUILDAREA ")
						.append("			When xsd.fStatus = 8 and xsd.fcloseType in (5,6) and sk.skDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) and xsd.fclosedate > (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then xsd.FBUILDAREA else 0 End)) as validSubArea, ")
						.append("		Sum((Case When xsd.fStatus in (2,3) and sk.skDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then xsd.FsaleRoomAmount When sk.skDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) and qy.fOid is not NULL then xsd.FsaleRoomAmount ")
						.append("			When xsd.fStatus = 8 and xsd.fcloseType in (5,6) and sk.skDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) and xsd.fclosedate > (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then xsd.FsaleRoomAmount else 0 End)) as validSubAmount, ")
						.append("		Sum((Case When sk.skDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then 1 else 0 End)) as allSubNum, ")
						.append("		Sum((Case When sk.skDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then xsd.FBUILDAREA else 0 End)) as allSubArea, ")
						.append("		Sum((Case When sk.skDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then xsd.FsaleRoomAmount else 0 End)) as allSubAmount, ")
						.append("		Sum((Case When sk.skDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) and validqy.fOid is NOT NULL then validqy.FsaleRoomAmount ")
						.append("			When sk.skDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then xsd.FsaleRoomAmount else 0 End)) as allSubSaleAmount ")
						.append("	From TSUBSCRIBEV xsd ")
						.append("	Left Join TSUBSCRIBEV qy On qy.fSrcVoucherOid = xsd.fOid and qy.fsaleVoucherType = 3 and xsd.fStatus = 8 and xsd.fcloseType = 4 and qy.fstatus in (2,3) and (qy.fVoucherdate is NULL or qy.fVoucherdate > (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1)) ")
						.append("	Left Join TSUBSCRIBEV validqy On validqy.fSrcVoucherOid = xsd.fOid and validqy.fsaleVoucherType = 3 and xsd.fStatus = 8 and xsd.fcloseType = 4 and validqy.fstatus in (2,3) ")
						.append("	Inner Join TROOM fw On xsd.FROOM = fw.fOid ")
						.append("	Inner Join ( ")
						.append("		Select skd.FVOUCHEROID,Min(skd.fVoucherdate) skDate ")
						.append("		from TSALEFINANCECOLLECTMAKE skd ")
						.append("		Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
						.append("		Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ")
						.append("		Where skd.fStatus in (2,3) and skd.FCOLLECTTYPE = 6 and kx.finExpenseProperty in (1,4,81) ")
						.append("		Group by skd.FVOUCHEROID ")
						.append("	) sk On xsd.fOid = sk.FVOUCHEROID ")
						.append("	Where (xsd.fStatus in (2,3) or (xsd.fStatus = 8 and xsd.fcloseType in (4,5,6))) and xsd.fsaleVoucherType = 2 ")
						.append("		and xsd.FPROJECT in ").append(projectCond).append(projectStagesCond).append(buildingCond).append(propertyTypeCond)
						.append("	Group by xsd.FPROJECT  ")
						.append(") rg On fw.FPROJECT = rg.FPROJECT and fw.FPROJECTSTAGES = rg.FPROJECTSTAGES and fw.houseType = rg.houseType ")
						.append("Left Join ( ")
						.append("	Select xsd.FPROJECT,isnull(fw.FPROJECTSTAGES,'ZZZ') as FPROJECTSTAGES,yt.FHOUSETYPE as houseType, ")
						.append("		Sum((Case When Month(sk.skDate) = ").append(month).append(" and Year(sk.skDate) = ").append(year).append(" then 1 else 0 End) + (Case When xsd.fStatus = 8 and fcloseType in (5,6) and Month(xsd.fcloseDate) = ").append(month).append(" and Year(xsd.fcloseDate) = ").append(year).append(" then -1 else 0 End)) as monthSaleNum, ")
						.append("		Sum((Case When Month(sk.skDate) = ").append(month).append(" and Year(sk.skDate) = ").append(year).append(" then xsd.FBUILDAREA else 0 End) + (Case When xsd.fStatus = 8 and fcloseType in (5,6) and Month(xsd.fcloseDate) = ").append(month).append(" and Year(xsd.fcloseDate) = ").append(year).append(" then - xsd.FBUILDAREA else 0 End)) as monthSaleArea, ")
						.append("		Sum((Case When Month(sk.skDate) = ").append(month).append(" and Year(sk.skDate) = ").append(year).append(" then xsd.FsaleRoomAmount else 0 End) + (Case When xsd.fStatus = 8 and fcloseType in (5,6) and Month(xsd.fcloseDate) = ").append(month).append(" and Year(xsd.fcloseDate) = ").append(year).append(" then - xsd.FsaleRoomAmount else 0 End)) as monthSaleAmount, ")
						.append("		Sum((Case When Year(sk.skDate) = ").append(year).append(" and sk.skDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then 1 else 0 End) + (Case When xsd.fStatus = 8 and fcloseType in (5,6) and Year(xsd.fcloseDate) = ").append(year).append(" and xsd.fcloseDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then -1 else 0 End)) as yearSaleNum, ")
						.append("		Sum((Case When Year(sk.skDate) = ").append(year).append(" and sk.skDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then xsd.FBUILDAREA else 0 End) + (Case When xsd.fStatus = 8 and fcloseType in (5,6) and Year(xsd.fcloseDate) = ").append(year).append(" and xsd.fcloseDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then -xsd.FBUILDAREA else 0 End)) as yearSaleArea, ")
						.append("		Sum((Case When Year(sk.skDate) = ").append(year).append(" and sk.skDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then xsd.FsaleRoomAmount else 0 End) + (Case When xsd.fStatus = 8 and fcloseType in (5,6) and Year(xsd.fcloseDate) = ").append(year).append(" and xsd.fcloseDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then -xsd.FsaleRoomAmount else 0 End)) as yearSaleAmount, ")
						.append("		Sum((Case When sk.skDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then 1 else 0 End) + (Case When xsd.fStatus = 8 and fcloseType in (5,6) and xsd.fcloseDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then -1 else 0 End)) as allSaleNum, ")
						.append("		Sum((Case When sk.skDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then xsd.FBUILDAREA else 0 End) + (Case When xsd.fStatus = 8 and fcloseType in (5,6) and xsd.fcloseDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then -xsd.FBUILDAREA else 0 End)) as allSaleArea, ")
						.append("		Sum((Case When sk.skDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then xsd.FsaleRoomAmount else 0 End) + (Case When xsd.fStatus = 8 and fcloseType in (5,6) and xsd.fcloseDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then -xsd.FsaleRoomAmount else 0 End)) as allSaleAmount ")
						.append("	From TSUBSCRIBEV xsd ")
						.append("	Inner Join TROOM fw On xsd.FROOM = fw.fOid ")
						.append("	Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ")
						.append("	Inner Join ( ")
						.append("		Select skd.FVOUCHEROID,Min(skd.fVoucherdate) skDate ")
						.append("		from TSALEFINANCECOLLECTMAKE skd ")
						.append("		Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
						.append("		Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ")
						.append("		Where skd.fStatus in (2,3) and skd.FCOLLECTTYPE = 7 and kx.finExpenseProperty in (1,4) ")
						.append("		Group by skd.FVOUCHEROID ")
						.append("	) sk On xsd.fOid = sk.FVOUCHEROID ")
						.append("	Where xsd.fStatus in (2,3,8) and xsd.fsaleVoucherType = 3 ")
						.append("		and xsd.FPROJECT in ").append(projectCond).append(projectStagesCond).append(buildingCond).append(propertyTypeCond)
						.append("	Group by xsd.FPROJECT,fw.FPROJECTSTAGES,yt.FHOUSETYPE ")
						.append("	Union All ")
						.append("	Select xsd.FPROJECT,'ZZZ' as FPROJECTSTAGES,99 as houseType, ")
						.append("		Sum((Case When Month(sk.skDate) = ").append(month).append(" and Year(sk.skDate) = ").append(year).append(" then 1 else 0 End) + (Case When xsd.fStatus = 8 and fcloseType in (5,6) and Month(xsd.fcloseDate) = ").append(month).append(" and Year(xsd.fcloseDate) = ").append(year).append(" then -1 else 0 End)) as monthSaleNum, ")
						.append("		Sum((Case When Month(sk.skDate) = ").append(month).append(" and Year(sk.skDate) = ").append(year).append(" then xsd.FBUILDAREA else 0 End) + (Case When xsd.fStatus = 8 and fcloseType in (5,6) and Month(xsd.fcloseDate) = ").append(month).append(" and Year(xsd.fcloseDate) = ").append(year).append(" then - xsd.FBUILDAREA else 0 End)) as monthSaleArea, ")
						.append("		Sum((Case When Month(sk.skDate) = ").append(month).append(" and Year(sk.skDate) = ").append(year).append(" then xsd.FsaleRoomAmount else 0 End) + (Case When xsd.fStatus = 8 and fcloseType in (5,6) and Month(xsd.fcloseDate) = ").append(month).append(" and Year(xsd.fcloseDate) = ").append(year).append(" then - xsd.FsaleRoomAmount else 0 End)) as monthSaleAmount, ")
						.append("		Sum((Case When Year(sk.skDate) = ").append(year).append(" and sk.skDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then 1 else 0 End) + (Case When xsd.fStatus = 8 and fcloseType in (5,6) and Year(xsd.fcloseDate) = ").append(year).append(" and xsd.fcloseDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then -1 else 0 End)) as yearSaleNum, ")
						.append("		Sum((Case When Year(sk.skDate) = ").append(year).append(" and sk.skDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then xsd.FBUILDAREA else 0 End) + (Case When xsd.fStatus = 8 and fcloseType in (5,6) and Year(xsd.fcloseDate) = ").append(year).append(" and xsd.fcloseDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then -xsd.FBUILDAREA else 0 End)) as yearSaleArea, ")
						.append("		Sum((Case When Year(sk.skDate) = ").append(year).append(" and sk.skDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then xsd.FsaleRoomAmount else 0 End) + (Case When xsd.fStatus = 8 and fcloseType in (5,6) and Year(xsd.fcloseDate) = ").append(year).append(" and xsd.fcloseDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then -xsd.FsaleRoomAmount else 0 End)) as yearSaleAmount, ")
						.append("		Sum((Case When sk.skDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then 1 else 0 End) + (Case When xsd.fStatus = 8 and fcloseType in (5,6) and xsd.fcloseDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then -1 else 0 End)) as allSaleNum, ")
						.append("		Sum((Case When sk.skDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then xsd.FBUILDAREA else 0 End) + (Case When xsd.fStatus = 8 and fcloseType in (5,6) and xsd.fcloseDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then -xsd.FBUILDAREA else 0 End)) as allSaleArea, ")
						.append("		Sum((Case When sk.skDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then xsd.FsaleRoomAmount else 0 End) + (Case When xsd.fStatus = 8 and fcloseType in (5,6) and xsd.fcloseDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then -xsd.FsaleRoomAmount else 0 End)) as allSaleAmount ")
						.append("	From TSUBSCRIBEV xsd ")
						.append("	Inner Join TROOM fw On xsd.FROOM = fw.fOid ")
						.append("	Inner Join ( ")
						.append("		Select skd.FVOUCHEROID,Min(skd.fVoucherdate) skDate ")
						.append("		from TSALEFINANCECOLLECTMAKE skd ")
						.append("		Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
						.append("		Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ")
						.append("		Where skd.fStatus in (2,3) and skd.FCOLLECTTYPE = 7 and kx.finExpenseProperty in (1,4) ")
						.append("		Group by skd.FVOUCHEROID ")
						.append("	) sk On xsd.fOid = sk.FVOUCHEROID ")
						.append("	Where xsd.fStatus in (2,3,8) and xsd.fsaleVoucherType = 3 ")
						.append("		and xsd.FPROJECT in ").append(projectCond).append(projectStagesCond).append(buildingCond).append(propertyTypeCond)
						.append("	Group by xsd.FPROJECT ")
						.append(") qy On fw.FPROJECT = qy.FPROJECT and fw.FPROJECTSTAGES = qy.FPROJECTSTAGES and fw.houseType = qy.houseType ");
		
		// Second half, with isClose 2. It repeats the same fw rows, with 退房 appended to the type
		// name, and joins tf: totals of type 2 and type 3 records whose status is 8 and close type
		// 5, dated by close date rather than by receipt date. The not-yet-signed and price columns
		// are fixed at 0, and amount-after-signing repeats the amount. Because both halves share
		// each rowNum, sorting by rowNum and then isClose puts each return row right after its
		// normal row.
		builder.append("Union All ")
				.append("Select xm.fName as projectName,(Case When fw.FPROJECTSTAGES = 'ZZZ' and fw.houseType = 99 then '项目合计' else isnull(fq.fname,'') End) as stagesName, ")
				.append("	(Case fw.houseType When 1 then '住宅' When 2 then '商业' When 3 then '车位' When 4 then '办公' When 5 then '其他' When 99 then '' else '其他' End) + '退房' as propertyName, ")
				.append("	fw.FPROJECT,fw.FPROJECTSTAGES,fw.houseType,fw.rowNum,2 as isClose, ")
				.append("	monthCloseSubNum as monthSubNum,monthCloseSubArea as monthSubArea,(isnull(monthCloseSubAmount,0) / 10000.00) as monthSubAmount,(isnull(monthCloseSubAmount,0) / 10000.00) as monthSubSaleAmount, ")
				.append("	yearCloseSubNum as yearSubNum,yearCloseSubArea as yearSubArea,(isnull(yearCloseSubAmount,0) / 10000.00) as yearSubAmount,(isnull(yearCloseSubAmount,0) / 10000.00) as yearSubSaleAmount, ")
				.append("	allCloseSubNum as allSubNum,allCloseSubArea as allSubArea,(isnull(allCloseSubAmount,0) / 10000.00) as allSubAmount,(isnull(allCloseSubAmount,0) / 10000.00) as allSubSaleAmount, ")
				.append("	0 as validSubNum,0 as validSubArea,0 as validSubAmount, ")
				.append("	monthCloseSaleNum as monthSaleNum,monthCloseSaleArea as monthSaleArea,(isnull(monthCloseSaleAmount,0) / 10000.00) as monthSaleAmount,0 as monthSalePrice, ")
				.append("	yearCloseSaleNum as yearSaleNum,yearCloseSaleArea as yearSaleArea,(isnull(yearCloseSaleAmount,0) / 10000.00) as yearSaleAmount,0 as yearSalePrice, ")
				.append("	allCloseSaleNum as allSaleNum,allCloseSaleArea as allSaleArea,(isnull(allCloseSaleAmount,0) / 10000.00) as allSaleAmount,0 as allSalePrice ")
				.append("From ( ")
				.append("	Select *,ROW_NUMBER () Over (Partition by FPROJECT Order by stagesCode,houseType) as rowNum ")
				.append("	From ( ")
				.append("		Select distinct fw.FPROJECT,isnull(fw.FPROJECTSTAGES,'ZZZ') as FPROJECTSTAGES,isnull(fq.fcode,'ZZZ') as stagesCode,yt.FHOUSETYPE as houseType ")
				.append("		From TROOM fw ")
				.append("		Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ")
				.append("		Left Join TPROJECTSTAGES fq On fw.FPROJECTSTAGES = fq.fOid ")
				.append("		Where fw.FPROJECT in ").append(projectCond).append(projectStagesCond).append(buildingCond).append(propertyTypeCond)
				.append("		Union All ")
				.append("		Select distinct fw.FPROJECT,'ZZZ' as FPROJECTSTAGES,'ZZZ' as stagesCode,99 as houseType ")
				.append("		From TROOM fw ")
				.append("		Where fw.FPROJECT in ").append(projectCond).append(projectStagesCond).append(buildingCond).append(propertyTypeCond)
				.append("	) A ")
				.append(") fw ")
				.append("Inner Join TPROJECT xm On fw.FPROJECT = xm.fOid ")
				.append("Left Join TPROJECTSTAGES fq On fw.FPROJECTSTAGES = fq.fOid ")
				.append(" Left Join ( ")
				.append("	Select xsd.FPROJECT,isnull(fw.FPROJECTSTAGES,'ZZZ') as FPROJECTSTAGES,yt.FHOUSETYPE as houseType, ")
				.append("		Sum(Case When xsd.fsaleVoucherType = 2 and xsd.fStatus = 8 and fcloseType in (5) and Month(xsd.fcloseDate ) = ").append(month).append(" and Year(xsd.fcloseDate ) = ").append(year).append(" then 1 else 0 End) as monthCloseSubNum, ")
				.append("		Sum(Case When xsd.fsaleVoucherType = 2 and xsd.fStatus = 8 and fcloseType in (5) and Month(xsd.fcloseDate ) = ").append(month).append(" and Year(xsd.fcloseDate ) = ").append(year).append(" then xsd.FsaleRoomAmount else 0 End) as monthCloseSubAmount, ")
				.append("		Sum(Case When xsd.fsaleVoucherType = 2 and xsd.fStatus = 8 and fcloseType in (5) and Month(xsd.fcloseDate ) = ").append(month).append(" and Year(xsd.fcloseDate ) = ").append(year).append(" then xsd.FBUILDAREA else 0 End) as monthCloseSubArea, ")
				.append("		Sum(Case When xsd.fsaleVoucherType = 2 and xsd.fStatus = 8 and fcloseType in (5) and Year(xsd.fcloseDate) = ").append(year).append(" and xsd.fcloseDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then 1 else 0 End) as yearCloseSubNum, ")
				.append("		Sum(Case When xsd.fsaleVoucherType = 2 and xsd.fStatus = 8 and fcloseType in (5) and Year(xsd.fcloseDate) = ").append(year).append(" and xsd.fcloseDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then xsd.FsaleRoomAmount else 0 End) as yearCloseSubAmount, ")
				.append("		Sum(Case When xsd.fsaleVoucherType = 2 and xsd.fStatus = 8 and fcloseType in (5) and Year(xsd.fcloseDate) = ").append(year).append(" and xsd.fcloseDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then xsd.FBUILDAREA else 0 End) as yearCloseSubArea, ")
				.append("		Sum(Case When xsd.fsaleVoucherType = 2 and xsd.fStatus = 8 and fcloseType in (5) and xsd.fcloseDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then 1 else 0 End) as allCloseSubNum, ")
				.append("		Sum(Case When xsd.fsaleVoucherType = 2 and xsd.fStatus = 8 and fcloseType in (5) and xsd.fcloseDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then xsd.FsaleRoomAmount else 0 End) as allCloseSubAmount, ")
				.append("		Sum(Case When xsd.fsaleVoucherType = 2 and xsd.fStatus = 8 and fcloseType in (5) and xsd.fcloseDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then xsd.FBUILDAREA else 0 End) as allCloseSubArea, ")

				.append("		Sum(Case When xsd.fsaleVoucherType = 3 and xsd.fStatus = 8 and fcloseType in (5) and Month(xsd.fcloseDate ) = ").append(month).append(" and Year(xsd.fcloseDate ) = ").append(year).append(" then 1 else 0 End) as monthCloseSaleNum,	")
				.append("		Sum(Case When xsd.fsaleVoucherType = 3 and xsd.fStatus = 8 and fcloseType in (5) and Month(xsd.fcloseDate ) = ").append(month).append(" and Year(xsd.fcloseDate ) = ").append(year).append(" then xsd.FsaleRoomAmount else 0 End) as monthCloseSaleAmount, ")
				.append("		Sum(Case When xsd.fsaleVoucherType = 3 and xsd.fStatus = 8 and fcloseType in (5) and Month(xsd.fcloseDate ) = ").append(month).append(" and Year(xsd.fcloseDate ) = ").append(year).append(" then xsd.FBUILDAREA else 0 End) as monthCloseSaleArea, ")
				.append("		Sum(Case When xsd.fsaleVoucherType = 3 and xsd.fStatus = 8 and fcloseType in (5) and Year(xsd.fcloseDate) = ").append(year).append(" and xsd.fcloseDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then 1 else 0 End) as yearCloseSaleNum, ")
				.append("		Sum(Case When xsd.fsaleVoucherType = 3 and xsd.fStatus = 8 and fcloseType in (5) and Year(xsd.fcloseDate) = ").append(year).append(" and xsd.fcloseDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then xsd.FsaleRoomAmount else 0 End) as yearCloseSaleAmount, ")
				.append("		Sum(Case When xsd.fsaleVoucherType = 3 and xsd.fStatus = 8 and fcloseType in (5) and Year(xsd.fcloseDate) = ").append(year).append(" and xsd.fcloseDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then xsd.FBUILDAREA else 0 End) as yearCloseSaleArea, ")
				.append("		Sum(Case When xsd.fsaleVoucherType = 3 and xsd.fStatus = 8 and fcloseType in (5) and xsd.fcloseDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then 1 else 0 End) as allCloseSaleNum, ")
				.append("		Sum(Case When xsd.fsaleVoucherType = 3 and xsd.fStatus = 8 and fcloseType in (5) and xsd.fcloseDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then xsd.FsaleRoomAmount else 0 End) as allCloseSaleAmount, ")
				.append("		Sum(Case When xsd.fsaleVoucherType = 3 and xsd.fStatus = 8 and fcloseType in (5) and xsd.fcloseDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then xsd.FBUILDAREA else 0 End) as allCloseSaleArea ")
				.append("	From TSUBSCRIBEV xsd ")
				.append("	Inner Join TROOM fw On xsd.FROOM = fw.fOid ")
				.append("	Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ")
				.append("	Where ((xsd.fStatus = 8 and xsd.fcloseType in (5))) and xsd.fsaleVoucherType in (2,3) ")
				.append("		and xsd.FPROJECT in ").append(projectCond).append(projectStagesCond).append(buildingCond).append(propertyTypeCond)
				.append("	Group by xsd.FPROJECT,fw.FPROJECTSTAGES,yt.FHOUSETYPE ")
				.append("	Union All ")
				.append("	Select xsd.FPROJECT,'ZZZ' as FPROJECTSTAGES,99 as houseType, ")
				.append("		Sum(Case When xsd.fsaleVoucherType = 2 and xsd.fStatus = 8 and fcloseType in (5) and Month(xsd.fcloseDate ) = ").append(month).append(" and Year(xsd.fcloseDate ) = ").append(year).append(" then 1 else 0 End) as monthCloseSubNum, ")
				.append("		Sum(Case When xsd.fsaleVoucherType = 2 and xsd.fStatus = 8 and fcloseType in (5) and Month(xsd.fcloseDate ) = ").append(month).append(" and Year(xsd.fcloseDate ) = ").append(year).append(" then xsd.FsaleRoomAmount else 0 End) as monthCloseSubAmount, ")
				.append("		Sum(Case When xsd.fsaleVoucherType = 2 and xsd.fStatus = 8 and fcloseType in (5) and Month(xsd.fcloseDate ) = ").append(month).append(" and Year(xsd.fcloseDate ) = ").append(year).append(" then xsd.FBUILDAREA else 0 End) as monthCloseSubArea, ")
				.append("		Sum(Case When xsd.fsaleVoucherType = 2 and xsd.fStatus = 8 and fcloseType in (5) and Year(xsd.fcloseDate) = ").append(year).append(" and xsd.fcloseDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then 1 else 0 End) as yearCloseSubNum, ")
				.append("		Sum(Case When xsd.fsaleVoucherType = 2 and xsd.fStatus = 8 and fcloseType in (5) and Year(xsd.fcloseDate) = ").append(year).append(" and xsd.fcloseDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then xsd.FsaleRoomAmount else 0 End) as yearCloseSubAmount, ")
				.append("		Sum(Case When xsd.fsaleVoucherType = 2 and xsd.fStatus = 8 and fcloseType in (5) and Year(xsd.fcloseDate) = ").append(year).append(" and xsd.fcloseDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then xsd.FBUILDAREA else 0 End) as yearCloseSubArea, ")
				.append("		Sum(Case When xsd.fsaleVoucherType = 2 and xsd.fStatus = 8 and fcloseType in (5) and xsd.fcloseDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then 1 else 0 End) as allCloseSubNum, ")
				.append("		Sum(Case When xsd.fsaleVoucherType = 2 and xsd.fStatus = 8 and fcloseType in (5) and xsd.fcloseDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then xsd.FsaleRoomAmount else 0 End) as allCloseSubAmount, ")
				.append("		Sum(Case When xsd.fsaleVoucherType = 2 and xsd.fStatus = 8 and fcloseType in (5) and xsd.fcloseDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then xsd.FBUILDAREA else 0 End) as allCloseSubArea, ")

				.append("		Sum(Case When xsd.fsaleVoucherType = 3 and xsd.fStatus = 8 and fcloseType in (5) and Month(xsd.fcloseDate ) = ").append(month).append(" and Year(xsd.fcloseDate ) = ").append(year).append(" then 1 else 0 End) as monthCloseSaleNum,	")
				.append("		Sum(Case When xsd.fsaleVoucherType = 3 and xsd.fStatus = 8 and fcloseType in (5) and Month(xsd.fcloseDate ) = ").append(month).append(" and Year(xsd.fcloseDate ) = ").append(year).append(" then xsd.FsaleRoomAmount else 0 End) as monthCloseSaleAmount, ")
				.append("		Sum(Case When xsd.fsaleVoucherType = 3 and xsd.fStatus = 8 and fcloseType in (5) and Month(xsd.fcloseDate ) = ").append(month).append(" and Year(xsd.fcloseDate ) = ").append(year).append(" then xsd.FBUILDAREA else 0 End) as monthCloseSaleArea, ")
				.append("		Sum(Case When xsd.fsaleVoucherType = 3 and xsd.fStatus = 8 and fcloseType in (5) and Year(xsd.fcloseDate) = ").append(year).append(" and xsd.fcloseDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then 1 else 0 End) as yearCloseSaleNum, ")
				.append("		Sum(Case When xsd.fsaleVoucherType = 3 and xsd.fStatus = 8 and fcloseType in (5) and Year(xsd.fcloseDate) = ").append(year).append(" and xsd.fcloseDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then xsd.FsaleRoomAmount else 0 End) as yearCloseSaleAmount, ")
				.append("		Sum(Case When xsd.fsaleVoucherType = 3 and xsd.fStatus = 8 and fcloseType in (5) and Year(xsd.fcloseDate) = ").append(year).append(" and xsd.fcloseDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then xsd.FBUILDAREA else 0 End) as yearCloseSaleArea, ")
				.append("		Sum(Case When xsd.fsaleVoucherType = 3 and xsd.fStatus = 8 and fcloseType in (5) and xsd.fcloseDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then 1 else 0 End) as allCloseSaleNum, ")
				.append("		Sum(Case When xsd.fsaleVoucherType = 3 and xsd.fStatus = 8 and fcloseType in (5) and xsd.fcloseDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then xsd.FsaleRoomAmount else 0 End) as allCloseSaleAmount, ")
				.append("		Sum(Case When xsd.fsaleVoucherType = 3 and xsd.fStatus = 8 and fcloseType in (5) and xsd.fcloseDate <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) then xsd.FBUILDAREA else 0 End) as allCloseSaleArea ")
				.append("	From TSUBSCRIBEV xsd ")
				.append("	Inner Join TROOM fw On xsd.FROOM = fw.fOid ")
				.append("	Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ")
				.append("	Where ((xsd.fStatus = 8 and xsd.fcloseType in (5))) and xsd.fsaleVoucherType in (2,3) ")
				.append("		and xsd.FPROJECT in ").append(projectCond).append(projectStagesCond).append(buildingCond).append(propertyTypeCond)
				.append("	Group by xsd.FPROJECT ")
				.append(") tf On fw.FPROJECT = tf.FPROJECT and fw.FPROJECTSTAGES = tf.FPROJECTSTAGES and fw.houseType = tf.houseType ");
		
		// Notes on the SQL text. dateadd(mm,1,'Y-M-1') - 1 is the last day of the chosen month;
		// for month 4, it is the 30th. sk gives each voucher the earliest fVoucherdate among
		// qualifying collection rows, and the inner join drops vouchers without one. In qy, a
		// status-8 record with close type 5 or 6 adds -1, minus its area and minus its amount in
		// the window where it closed, so a record signed and closed in the same month nets 0. The
		// total branches group by project only.
		String sql = builder.toString();
	
		// dao performs the paged fetch, while the count below runs the same SQL through the
		// inherited findBySQL.
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		// Runs the full query only to count its rows, so the report SQL executes twice per call.
		List ds = this.findBySQL(sql);
		rs.put("totalNumber", ds.size());
		// The order clause is passed separately from the SQL text; page size and current page come
		// from the pager obtained at the start.
		List data = dao.findBySQLPage(sql," rowNum,isClose ", page.getPageSize(), page.getCurrentPage());
		rs.put("rows", data);
		
		// Reads back the count stored just above; a missing entry counts as 0.
		int totalNumber = (rs != null && rs.get("totalNumber") != null) ? (Integer) rs.get("totalNumber") : 0;
		page.setTotalNumber(totalNumber);
		// Recomputed after the total is set, so the pager's derived values reflect the new row
		// count.
		page.autoCalculate();
		
		List list = rs == null ? null : (List) rs.get("rows");
		return list;
	}

	/**
	 * Starts from the base grid settings, then turns off the footer row and multi-select and shows
	 * row numbers 50 wide.
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", false);
		setting.put("multiselect", false);
		setting.put("rownumWidth", 50);
		setting.put("rownumbers", true);
		return setting;
	}

	/**
	 * Fixed at 500 rows per page regardless of any other setting.
	 */
	public int getPageSize() {
		return 500;
	}

	/**
	 * Doubles each single quote for use inside an SQL string literal; for example, a'b becomes
	 * a''b. Null is returned as null.
	 */
	private static String quoteSqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	

	/**
	 * Sends the totals map stored under "sum" back as JSON, after setting its rn entry to 共计
	 * (grand total) so that cell shows the label.
	 */
	public void getFooterData() {
		this.setUiEvent(true);
		Map sum = (Map) getBfpActivityContext().get("sum");
		sum.put("rn", "共计");
		String json = Jacksons.toJson(sum);
		this.addInitData("returnValue", json);
	}
	
	/**
	 * 导出excel
	 */
	@Override
	public void exportGrid() throws BfpException{
		// Exports the grid to xlsx. The system parameter exportCurrentPage holds a comma list of
		// activity codes that export only the current page by default.
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if(!StringUtils.isEmpty(settings)){
			// Membership is an exact match of this activity's code against one of the
			// comma-separated entries.
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		// The exportPage parameter may be "all", "currentPage" or "currentPageForce"; any other
		// value sets neither flag.
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		//强制导出当前页
		if("currentPageForce".equals(getParameter("exportPage"))){
			// Forcing sets both flags, so the re-query test below is false even if the activity is
			// not listed.
			isCurrentPage = true;
			currentPage = true;
		}
		String property = getParameter("property");
		property = property == null ? "" : property;
		// Grid settings are cached per property under jqgridParams_ plus the property. When
		// absent, they are rebuilt through getJqGridModel with only the property given.
		JSONObject setting = (JSONObject) getBfpActivityContext().get("jqgridParams_" + property);
		if(setting == null){
			setting = this.getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}
		Map tb = null;
		Page page = getPager();
		// Page number, page size and the stored rows are saved now so the finally block can put
		// the screen's own page back after a full re-query.
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String) setting.get("dataKey");
		List oldList = (List) getBfpActivityContext().get(dataKey);
		try {
			//导出全部数据时，不分页重新查询
			if(!isCurrentPage || (all && !currentPage)){
				page.setCurrentPage(0);
				// Page 0 with Integer.MAX_VALUE rows makes queryData load every row as one page.
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				this.queryData();
			}
			// The rows are read back from the context under dataKey, so the export uses whatever
			// queryData just stored there, or the stored page if no re-query ran.
			List dataList = (List) getBfpActivityContext().get(dataKey);
			Map sum = (Map) getBfpActivityContext().get("sum");
			//导出带上sum
			if (sum != null) {
				sum.put("statusStr", "共计");
				// The totals map is added to a copy, so the list kept in the context does not gain
				// a total row; statusStr is set to 共计 for the label.
				dataList = new ArrayList(dataList);
				dataList.add(sum);
			}
			tb = this.getJqGridJsonData(setting, dataList, page);
		} finally {
			// Runs even if the query or conversion throws, restoring the page settings and the
			// stored rows so the on-screen grid keeps its page.
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			getBfpActivityContext().put(dataKey, oldList);
		}
		
		// A non-empty property adds ".property" to the class code given to getSheetData, so each
		// grid of the activity gets its own sheet settings.
		String mClassCode = StringUtils.isEmpty(property) ? this.getMClassCode() : this.getMClassCode() + "." + property;
		Map sheetData = getSheetData(this.getMActivity().getName(), mClassCode, setting, tb == null ? null : (List) tb.get("rows"));
		// Writes one sheet named after the activity into a file named after the activity code with
		// "_data", and hands the returned URL to the client as exportFilePath.
		String filePath = this.exportGrid(this.getMActivityCode() + "_data", CollectionUtils.list(new Object[]{sheetData}));
		this.addInitData("exportFilePath", filePath);
	}
	
	/**
	 * Writes each sheet map into one workbook and returns a URL for the saved file. Each map
	 * supplies sheetName, setting.colModelTemp for the columns, rows of cells and an optional
	 * protection flag.
	 */
	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
		// Thrown before the try block, so this case is not wrapped in BfpException.
		if (sheetDatas == null || sheetDatas.isEmpty())
			throw new IllegalArgumentException("the parameter is invalid!");
		POIExcel tool = null;
		try {
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// One leading slash or backslash is removed so the directory can be appended directly
			// to the host real path.
			tempfile = tempfile.startsWith("\\") || tempfile.startsWith("/") ? tempfile.substring(1) : tempfile;
			// Each call writes into its own uuid-named subdirectory, so repeated exports with the
			// same fileName land in different paths.
			String filePath = new StringBuilder().append(ServiceContext._singleton().getHostRealPath()).append(tempfile).append(File.separator)
					.append(StringUtils.uuid()).append(File.separator).append(fileName).append(".xlsx").toString();
			tool = POIExcel._instance();
			tool.createExcel(filePath);
			for (Iterator it = sheetDatas.iterator(); it.hasNext();) {
				Map sheetData = (Map) it.next();
				// 创建工作表
				String sheetName = (String) sheetData.get("sheetName");
				tool.createSheet(sheetName);
				Map setting = (Map) sheetData.get("setting");
				// Column index i in colModelTemp becomes sheet column i, so this list must be in
				// the same order as the row cells.
				List colModel = (List) setting.get("colModelTemp");
				for (int i = 0; i < colModel.size(); i++) {
					Map model = (Map) colModel.get(i);
					if (model.get("width") != null) {
						// The width is converted with NumberUtils.getInt before it is applied as a
						// pixel width.
						tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					}
					if (Boolean.TRUE.equals(model.get("hidden"))) {
						tool.hideCol(i);
					}
				}
				List rows = (List) sheetData.get("rows");
				// Each row's list index is used directly as the sheet row index; a null row leaves
				// that sheet row unwritten.
				for (int i = 0; i < rows.size(); i++) {
					Map row = (Map) rows.get(i);
					if (row != null) {
						List cells = (List) row.get("cells");
						String cellstyle = (String) row.get("cellstyle");
						for (int j = 0; j < cells.size(); j++) {
							Map cell = (Map) cells.get(j);
							if (cell != null) {
								// The row's cellstyle comes first and the cell's own style follows
								// after a semicolon. For example, "a" and "b" give "a;b", while a
								// missing row style with cell style "b" gives ";b".
								String style = cellstyle == null ? "" : cellstyle;
								style = cell.get("style") == null ? style : (style + ";" + cell.get("style"));
								tool.setValue(i, j, cell.get("value"), style);
							}
						}
						// The row style is applied after the row's cells have been written.
						tool.setRowStyle(i, (String) row.get("style"));
					}
				}

				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if (protection) {
					// The protection password is read from the system parameter tkey each time a
					// protected sheet is written.
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}
			tool.setCreateFreezePane(4, 0, 4, 0);
			// For example, a real path of /srv/app/ and a saved file /srv/app/tmp/x/f.xlsx leave
			// tmp/x/f.xlsx, which becomes the host URL followed by /tmp/x/f.xlsx. Backslashes
			// become forward slashes for the URL.
			File file = tool.save();
			String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			return new StringBuilder().append(ServiceContext._singleton().getHostUrl()).append("/").append(url.replace("\\", "/")).toString();
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure while writing is printed and then rethrown as BfpException with the
			// original as its cause.
			throw new BfpException(e.getMessage(), e);
		} finally {
			// The tool is closed whether or not writing succeeded; an IOException from close is
			// printed and not rethrown, so it does not replace the result or an earlier exception.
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
