/*
 * Builds a paged report of contract-signing details: it defines the filter form and the grid
 * columns, builds the SQL that fills them, and exports the grid to Excel with a totals row.
 * getTableTitle builds the column list and also a comma-separated list of sum(...) expressions,
 * which it stores in the activity context under "sumSql". queryDataList reads that entry, so the
 * titles must be built before any data is queried. queryDataList turns the filter values into SQL
 * fragments, loads the full result to count it, runs a sum query over the same SQL and stores the
 * totals under "sum", then returns one page ordered by roomCode. exportGrid either reuses the
 * current page or re-runs the query with an unbounded page, appends the stored totals as a last
 * row, and writes an .xlsx file whose URL it returns to the client through init data.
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
 * Report page on top of ReportJqMain. It declares no fields, so whatever it carries between calls
 * lives in the activity context and in the shared Page object.
 */
public class XiongmaoSignDetailReportMain extends ReportJqMain {

	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component = getParameter("component");
		String project = getParameter("project");
		if ("project".equals(component)) {
			String company = getParameter("company");
			// The company oid is embedded inside single quotes, so any quote in it is doubled to
			// keep the HQL fragment well formed. With no company the project prompt still gets a
			// filter, comparing against null, instead of being left unrestricted.
			if (!StringUtils.isEmpty(company)) {
				getBfpActivityContext().put("promptParamCustomWhere",
						new StringBuilder(" and ProjectVO.company.oid='").append(company.replace("'", "''")).append("' ").toString());
			} else {
				getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
			}

		} else if ("building".equals(component)) {
			// For building and projectStages an empty project puts no filter at all, so those
			// prompts are not narrowed by project.
			if (!StringUtils.isEmpty(project)) {
				getBfpActivityContext().put("promptParamCustomWhere",
						new StringBuilder(" and BuildingVO.project.oid='").append(project.replace("'", "''")).append("' ").toString());
			}
		} else if ("projectStages".equals(component)) {
			if (!StringUtils.isEmpty(project)) {
				getBfpActivityContext().put("promptParamCustomWhere",
						new StringBuilder(" and ProjectStagesVO.parent.oid='").append(project.replace("'", "''")).append("' ").toString());
			}
		}
		super.setQeruySchemeParam();
	}

	@Override
	public void changeCompany() throws BfpException {
		setUiEvent(true);
		String companyoid = this.getParameter("company");
		if (!StringUtils.isEmpty(companyoid)) {
			Map initialdata = (Map) this.getBfpActivityContext().get("initialData");
			if (initialdata != null) {
				List list = ((List) (initialdata.get("company")));
				CompanyVO company = null;
				if (list != null) {
					for (Object item : list) {
						CompanyVO vo = (CompanyVO) item;
						// Null entries in the list are skipped, and the loop stops at the first vo
						// whose oid equals the parameter.
						if (vo != null && companyoid.equals(vo.getOid())) {
							company = vo;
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
	 * Builds the filter form in display order: company, project, projectStages, building, the two
	 * text filters, then four date bounds. Each property name here must match the names
	 * queryDataList checks in ReportQueryData, or the value is silently ignored.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		// This RelativeVariable serves only the company combo. Each later combo gets a fresh
		// instance, so no combo changes another one's settings.
		RelativeVariable variable = new RelativeVariable();
		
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
		// The company defaults to the current company's oid. A non-empty "companyCond" in the
		// activity context replaces it, because it is applied afterwards.
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		String companyCond=(String)getBfpActivityContext().get("companyCond");
		if(StringUtils.isNotEmpty(companyCond)){
			condition.setDefalutValue(companyCond);
		}
		conditionList.add(condition);
		
		condition=new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);//不可以为空
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		// Project, stages and building combos submit their "code" property, while the company
		// combo submits "oid". queryDataList drops these values straight into the SQL IN lists.
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		// Project is required and single-valued. An empty project still reaches queryDataList as
		// null, and the query then falls back to every project the user is authorised for.
		condition.setMulti(false);
		conditionList.add(condition);
		
		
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
		// Stages are multi-select on the condition, while building sets multi on its
		// RelativeVariable. queryDataList then expects a comma-separated string for each.
		condition.setMulti(true);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("building");
		condition.setLabel("楼座");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setMulti(true);
		variable.setQuerySchema("BuildingQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("customerName");
		condition.setLabel("客户");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("roomName");
		condition.setLabel("房号");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		
		condition=new ReportCondition();
		condition.setProperty("subBegin");
		condition.setLabel("认购日期起始");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		// The yyyy-MM-dd format matters: queryDataList compares these values as text against
		// Convert(varchar, ..., 23), which yields the same yyyy-mm-dd layout. Text order therefore
		// matches date order.
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition=new ReportCondition();
		condition.setProperty("subEnd");
		condition.setLabel("认购日期截止");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition=new ReportCondition();
		condition.setProperty("saleBegin");
		condition.setLabel("签约日期起始");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition=new ReportCondition();
		condition.setProperty("saleEnd");
		condition.setLabel("签约日期截止");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		return conditionList;
	}
	
	@SuppressWarnings("rawtypes")
	public List<ReportQueryTitle> getTableTitle() {
		String sumSql="";
		List<ReportQueryTitle> list=new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt=new ReportQueryTitle();
		
		tt=new ReportQueryTitle();
		tt.setDisplay("项目名称");
		tt.setName("projectName");
		tt.setWidth(150);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("房号");
		tt.setName("roomCode");
		tt.setWidth(80);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("建筑面积");
		tt.setName("buildArea");
		tt.setAlign("center");
		tt.setFormat("###.00");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		// Every column whose name is appended here gets a total. After buildArea and innerArea the
		// string reads "sum(buildArea) buildArea,sum(innerArea) innerArea,", and the sum query
		// later selects exactly these expressions from the wrapped report SQL.
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";

		tt=new ReportQueryTitle();
		tt.setDisplay("套内面积");
		tt.setName("innerArea");
		tt.setAlign("center");
		tt.setFormat("###.00");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		
		tt=new ReportQueryTitle();
		tt.setDisplay("客户姓名");
		tt.setName("saleOpporunityDesc");
		tt.setWidth(80);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("人数");
		tt.setName("ownerNum");
		tt.setAlign("center");
		tt.setWidth(80);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		
		tt=new ReportQueryTitle();
		tt.setDisplay("证件类型");
		tt.setName("cardType");
		tt.setWidth(80);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("证件号码");
		tt.setName("cardId");
		tt.setWidth(300);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("手机号码1");
		tt.setName("ownerMobile1");
		tt.setWidth(100);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("通讯地址1");
		tt.setName("ownerAddress1");
		tt.setWidth(200);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("手机号码2");
		tt.setName("ownerMobile2");
		tt.setWidth(100);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("通讯地址2");
		tt.setName("ownerAddress2");
		tt.setWidth(200);
		list.add(tt);

		
		tt=new ReportQueryTitle();
		tt.setDisplay("付款方式");
		tt.setName("paymentName");
		tt.setWidth(80);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("面价");
		tt.setName("roomAmount");
		tt.setAlign("center");
		tt.setFormat("###.00");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		
		tt=new ReportQueryTitle();
		tt.setDisplay("折扣");
		tt.setName("discountRate");
		tt.setAlign("center");
		tt.setFormat("###.00");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		// The discount column is formatted like the amounts but adds nothing to sumSql, so the
		// totals row carries no discount value.
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("成交价");
		tt.setName("saleRoomAmount");
		tt.setAlign("center");
		tt.setFormat("###.00");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		
		tt=new ReportQueryTitle();
		tt.setDisplay("已收定金金额");
		tt.setName("depositAmount");
		tt.setAlign("center");
		tt.setFormat("###.00");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		
		tt=new ReportQueryTitle();
		tt.setDisplay("已付房款");
		tt.setName("houseAmount");
		tt.setAlign("center");
		tt.setFormat("###.00");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		
		tt=new ReportQueryTitle();
		tt.setDisplay("尚欠款");
		tt.setName("wskAmount");
		tt.setAlign("center");
		tt.setFormat("###.00");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		
		tt=new ReportQueryTitle();
		tt.setDisplay("贷款银行");
		tt.setName("bankName");
		tt.setWidth(250);
		list.add(tt);
		

		tt=new ReportQueryTitle();
		tt.setDisplay("贷款额");
		tt.setName("loanAmount");
		tt.setAlign("center");
		tt.setFormat("###.00");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		
		tt=new ReportQueryTitle();
		tt.setDisplay("贷款年限");
		tt.setName("loanYear");
		tt.setAlign("center");
		tt.setWidth(100);
		list.add(tt);
		// loanYear and, further down, delayDays and ownerNum are summed as well, so the totals row
		// shows their plain sums across all rows.
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		
		tt=new ReportQueryTitle();
		tt.setDisplay("认购日期");
		tt.setName("subDate");
		tt.setWidth(100);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("应签约日期");
		tt.setName("shouldSignDate");
		tt.setWidth(100);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("实际签约日期");
		tt.setName("signDate");
		tt.setWidth(100);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("合同编号");
		tt.setName("signId");
		tt.setWidth(100);	
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("逾期签约天数");
		tt.setName("delayDays");
		tt.setAlign("center");
		tt.setWidth(100);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		
		tt=new ReportQueryTitle();
		tt.setDisplay("首期款应付日期");
		tt.setName("planDate1");
		tt.setWidth(100);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("首期款金额");
		tt.setName("planAmount1");
		tt.setAlign("center");
		tt.setFormat("###.00");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		
		tt=new ReportQueryTitle();
		tt.setDisplay("二期款应付日期");
		tt.setName("planDate2");
		tt.setWidth(100);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("二期款金额");
		tt.setName("planAmount2");
		tt.setAlign("center");
		tt.setFormat("###.00");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		
		tt=new ReportQueryTitle();
		tt.setDisplay("三期款应付日期");
		tt.setName("planDate3");
		tt.setWidth(100);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("三期款金额");
		tt.setName("planAmount3");
		tt.setAlign("center");
		tt.setFormat("###.00");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		
		tt=new ReportQueryTitle();
		tt.setDisplay("四期款应付日期");
		tt.setName("planDate4");
		tt.setWidth(100);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("四期款金额");
		tt.setName("planAmount4");
		tt.setAlign("center");
		tt.setFormat("###.00");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		
		tt=new ReportQueryTitle();
		tt.setDisplay("五期款应付日期");
		tt.setName("planDate5");
		tt.setWidth(100);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("五期款金额");
		tt.setName("planAmount5");
		tt.setAlign("center");
		tt.setFormat("###.00");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		
		tt=new ReportQueryTitle();
		tt.setDisplay("六期款应付日期");
		tt.setName("planDate6");
		tt.setWidth(100);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("六期款金额");
		tt.setName("planAmount6");
		tt.setAlign("center");
		tt.setFormat("###.00");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		
		tt=new ReportQueryTitle();
		tt.setDisplay("七期款应付日期");
		tt.setName("planDate7");
		tt.setWidth(100);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("七期款金额");
		tt.setName("planAmount7");
		tt.setAlign("center");
		tt.setFormat("###.00");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		
		tt=new ReportQueryTitle();
		tt.setDisplay("八期款应付日期");
		tt.setName("planDate8");
		tt.setWidth(100);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("八期款金额");
		tt.setName("planAmount8");
		tt.setAlign("center");
		tt.setFormat("###.00");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		
		tt=new ReportQueryTitle();
		tt.setDisplay("逾期付款滞纳金");
		tt.setName("znjAmount");
		tt.setAlign("center");
		tt.setFormat("###.00");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		
		tt=new ReportQueryTitle();
		tt.setDisplay("约定交房日期");
		tt.setName("shouldCheckInDate");
		tt.setWidth(100);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("合同备案号");
		tt.setName("registerNumber");
		tt.setWidth(100);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("备案日期");
		tt.setName("registerDate");
		tt.setWidth(100);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("销售团队");
		tt.setName("saleGroup");
		tt.setWidth(100);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("销售员");
		tt.setName("saler");
		tt.setWidth(100);
		list.add(tt);
		
		// Only the one trailing comma is removed. If no column were summed, sumSql would stay
		// empty and the later "select  from (...)" would be malformed.
		if(sumSql.endsWith(",")){
			sumSql=sumSql.substring(0,sumSql.length()-1);
		}
		// The expression list is handed to queryDataList through the activity context rather than
		// returned, which is why this method must run first.
		getBfpActivityContext().put("sumSql", sumSql);
		return list;
	}
	@SuppressWarnings({ "unused" })
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		String company=null;
		String project= null;
		String projectStages=null;
		String building=null;
		String customerName=null;
		String roomName=null;
		String subBegin=null;
		String subEnd=null;
		String saleBegin=null;
		String saleEnd=null;
		Page page=getPager();
		//取得查询中参数，如果不存在，则按默认参数处理；
		if(queryDataList!=null){
			// Values are matched by property name, and each later match for the same property
			// overwrites the earlier one. Non-String values would fail the casts below with a
			// ClassCastException.
			for(Iterator<ReportQueryData> it=queryDataList.iterator();it.hasNext();){
				ReportQueryData qd=it.next();
				//空数据不参与查询（一般情况下为模糊查询参数）
				if(qd.getQueryValue()==null||"".equals(qd.getQueryValue())){
					continue;
				}else{
					if("company".equals(qd.getProperty())){
						company=(String)qd.getQueryValue();
					}else if("project".equals(qd.getProperty())){
						project=(String)qd.getQueryValue();
					}else if("projectStages".equals(qd.getProperty())){
						projectStages=(String)qd.getQueryValue();
					}else if("building".equals(qd.getProperty())){
						building=(String)qd.getQueryValue();
					}else if("customerName".equals(qd.getProperty())){
						customerName=(String)qd.getQueryValue();
					}else if("roomName".equals(qd.getProperty())){
						roomName=(String)qd.getQueryValue();
					}else if("subBegin".equals(qd.getProperty())){
						subBegin=(String)qd.getQueryValue();
					}else if("subEnd".equals(qd.getProperty())){
						subEnd=(String)qd.getQueryValue();
					}else if("saleBegin".equals(qd.getProperty())){
						saleBegin=(String)qd.getQueryValue();
					}else if("saleEnd".equals(qd.getProperty())){
						saleEnd=(String)qd.getQueryValue();
					}
				}
			}
		}
		Map rs = new HashMap();
		
		// Both branches are used right after "in", so each must produce a parenthesised set. With
		// no project the set is the user's authorised projects from getProjectAuthorizeTable,
		// keyed by the login user's code. The same fragment is repeated inside every derived table
		// so that each one covers the same projects.
		String projectCond =StringUtils.isEmpty(project)?new StringBuilder(" (select foid from getProjectAuthorizeTable('")
		.append(getUser().getCode()).append("')) ").toString():StringUtils.commaStrToSqlInValue(project);
		// Each optional fragment begins with " and " and is empty when unused, so the fragments
		// can simply be concatenated after the project filter at the end of the WHERE clause.
		String projectStagesCond =StringUtils.isEmpty(projectStages)?"":new StringBuilder(" and lz.FPROJECTSTAGES in ").append(StringUtils.commaStrToSqlInValue(projectStages)).toString();
		
		// 文本条件中的单引号转义，避免破坏SQL
		String buildingCond =StringUtils.isEmpty(building)?" ":new StringBuilder(" and lz.fOid in ").append(StringUtils.commaStrToSqlInValue(building)).toString();
		// Customer name and room name become substring LIKE matches, with single quotes doubled so
		// the input stays inside the literal. "%" and "_" typed by the user keep their LIKE
		// meaning.
		String customerNameCond =StringUtils.isEmpty(customerName)?"":new StringBuilder(" and xsd.fsaleOpporunityDesc like '%").append(customerName.replace("'", "''")).append("%' ").toString();
		String roomNameCond = StringUtils.isEmpty(roomName)?"":new StringBuilder(" and fw.fname like '%").append(roomName.replace("'", "''")).append("%'").toString();
		// Both bounds are inclusive (>= and <=) and compare day strings, so the time of day in
		// fVoucherDate never excludes a row on the boundary day. Subscription bounds test the rg
		// row; a sale with no matching rg row has a null date and drops out once either
		// subscription bound is set.
		String subBeginCond =StringUtils.isEmpty(subBegin)?"":new StringBuilder(" and Convert(varchar,rg.fVoucherDate,23) >= '").append(subBegin.replace("'", "''")).append("' ").toString();
		String subEndCond =StringUtils.isEmpty(subEnd)?"":new StringBuilder(" and Convert(varchar,rg.fVoucherDate,23) <= '").append(subEnd.replace("'", "''")).append("' ").toString();
		String saleBeginCond =StringUtils.isEmpty(saleBegin)?"":new StringBuilder(" and Convert(varchar,xsd.fVoucherDate,23) >= '").append(saleBegin.replace("'", "''")).append("' ").toString();
		String saleEndCond =StringUtils.isEmpty(saleEnd)?"":new StringBuilder(" and Convert(varchar,xsd.fVoucherDate,23) <= '").append(saleEnd.replace("'", "''")).append("' ").toString();

		// Main rows are TSUBSCRIBEV records with voucher type 3 and status 2 or 3, and rg is their
		// source record of type 2 and status 8. wskAmount is the sale price minus received
		// amounts, with missing receipts counted as 0: a price of 500000 with 20000 in deposit and
		// nothing else leaves 480000. delayDays clamps early signing to 0. ownerInfo numbers owner
		// lines by fId and pivots the first two owners' mobile and address. fkjh numbers plan
		// lines by date and pivots the first eight into planDate1..8, while its loan totals
		// include every line. ba keeps the latest matching service form per voucher.
		String sql="Select xm.fName as projectName,fw.fCode as roomCode,xsd.FBUILDAREA as buildArea,xsd.FINNERAREA as innerArea,xsd.fsaleOpporunityDesc as saleOpporunityDesc,ownerInfo.ownerNum, " 
			+"	cardInfo.cardType,cardInfo.cardId,ownerInfo.ownerMobile1,ownerInfo.ownerAddress1,ownerInfo.ownerMobile2,ownerInfo.ownerAddress2, "
			+"	fkfs.fName as paymentName,xsd.froomAmount as roomAmount,100 - xsd.FDISCOUNT as discountRate,xsd.FsaleRoomAmount as saleRoomAmount, "
			+"	sk.depositAmount,sk.houseAmount,xsd.FsaleRoomAmount - ISNULL(sk.depositAmount,0) - ISNULL(sk.houseAmount,0) as wskAmount,fkjh.bankName,fkjh.loanAmount,fkjh.loanYear, " 
			+"	Convert(varchar,rg.fVoucherdate,23) as subDate,Convert(varchar,rg.fshouldHandleDate,23) as shouldSignDate,Convert(varchar,xsd.fVoucherdate,23) as signDate,xsd.fVoucherId as signId, "
			+"	(Case When DATEDIFF(dd,rg.fshouldHandleDate,xsd.fVoucherdate) < 0 then 0 else DATEDIFF(dd,rg.fshouldHandleDate,xsd.fVoucherdate) End) as delayDays, "
			+"	fkjh.planDate1,fkjh.planAmount1,fkjh.planDate2,fkjh.planAmount2, "
			+"	fkjh.planDate3,fkjh.planAmount3,fkjh.planDate4,fkjh.planAmount4, "
			+"	fkjh.planDate5,fkjh.planAmount5,fkjh.planDate6,fkjh.planAmount6, "
			+"	fkjh.planDate7,fkjh.planAmount7,fkjh.planDate8,fkjh.planAmount8, "
			+"	znj.znjAmount,Convert(varchar,xsd.fshouldHandleDate,23) as shouldCheckInDate,Convert(varchar,ba.fVoucherDate,23) as registerDate,ba.FNUMBER as registerNumber, "
			+"	xsd.FSALEGROUPDESC as saleGroup,xsd.FSALESDESC as saler From TSUBSCRIBEV xsd "
			+"Inner Join TROOM fw On xsd.FROOM = fw.fOid " 
			+"Inner Join TBUILDING lz On fw.fbuilding = lz.fOid " 
			+"Left Join TSUBSCRIBEV rg On xsd.fSrcVoucherOid = rg.fOid and rg.fsaleVoucherType = 2 and rg.fStatus = 8 " 
			+"Inner Join TPROJECT xm On xsd.FPROJECT = xm.fOid " 
			+"Inner Join TPAYMENTMODE fkfs On xsd.FPAYMENTMODE = fkfs.fOid " 
			+"Left join ( "
			+"	select t.fOid, "
			+"		cardId=stuff((select (Case When isnull(fcertificate,'') <> '' then ',' + fcertificate else '' End) from  TPropertyOwnerLine where fparent = t.fOid for xml path('')),1,1,''), "
			+"		cardType=stuff((select (Case When isnull(cardType,'') <> '' then ',' + cardType else '' End) from (Select distinct fparent,zjlx.fName as cardType From TPropertyOwnerLine a Inner Join TCERTIFICATETYPE zjlx On a.fcertificateType = zjlx.fOid ) A where fparent = t.fOid for xml path('')),1,1,'') "
			+"	from TSUBSCRIBEV t Where t.fproject in "+projectCond+" group by t.fOid "
			+") cardInfo On xsd.fOid = cardInfo.fOid " 
			+"Left Join ( "
			+"	Select fparent,Sum(1) as ownerNum, "
			+"		Max(Case When rowNum = 1 then fmobile else '' End) as ownerMobile1,Max(Case When rowNum = 1 then faddress else '' End) as ownerAddress1, "
			+"		Max(Case When rowNum = 2 then fmobile else '' End) as ownerMobile2,Max(Case When rowNum = 2 then faddress else '' End) as ownerAddress2 "
			+"	From ( "
			+"		Select qyr.*,ROW_NUMBER () Over (Partition by FPARENT Order by fId) as rowNum "
			+"		From TPropertyOwnerLine qyr "
			+"		Inner Join TSUBSCRIBEV xsd On qyr.fparent = xsd.fOid "
			+"		Where xsd.FPROJECT in "+projectCond+" "
			+"	) A "
			+"	Group by fparent "
			+") ownerInfo On xsd.fOid = ownerInfo.fparent " 
			+"Left Join ( "
			+"	Select skd.FROOM,skd.FSALEOPPORUNITY,Sum(Case When kx.finExpenseProperty = 81 then skmx.FAMOUNT else 0 End) as depositAmount, "
			+"		Sum(Case When kx.finExpenseProperty in (1,2,3,4) then skmx.FAMOUNT else 0 End) as houseAmount,Sum(skmx.FAMOUNT) as skAmount "
			+"	From TSALEFINANCECOLLECTMAKE skd "
			+"	Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent "
			+"	Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid "
			+"	Where skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,81) and skd.fproject in "+projectCond+" "
			+"	Group by skd.FROOM,skd.FSALEOPPORUNITY "
			+") sk On xsd.FROOM = sk.FROOM and xsd.FSALEOPPORUNITY = sk.FSALEOPPORUNITY "
			+"Left Join ( "
			+"	Select FROOM,FSALEOPPORUNITY,Max(Case When finExpenseProperty in (2,3) then bankName else '' End) as bankName, "
			+"		Max(Case When finExpenseProperty in (2,3) then fyear else 0 End) as loanYear, "
			+"		Sum(Case When finExpenseProperty in (2,3) then FAMOUNT else 0 End) as loanAmount, "
			+"		Max(Case When rowNum = 1 then planDate else '' End) as planDate1,Sum(Case When rowNum = 1 then FAMOUNT else 0 End) as planAmount1, "
			+"		Max(Case When rowNum = 2 then planDate else '' End) as planDate2,Sum(Case When rowNum = 2 then FAMOUNT else 0 End) as planAmount2, "
			+"		Max(Case When rowNum = 3 then planDate else '' End) as planDate3,Sum(Case When rowNum = 3 then FAMOUNT else 0 End) as planAmount3, "
			+"		Max(Case When rowNum = 4 then planDate else '' End) as planDate4,Sum(Case When rowNum = 4 then FAMOUNT else 0 End) as planAmount4, "
			+"		Max(Case When rowNum = 5 then planDate else '' End) as planDate5,Sum(Case When rowNum = 5 then FAMOUNT else 0 End) as planAmount5, "
			+"		Max(Case When rowNum = 6 then planDate else '' End) as planDate6,Sum(Case When rowNum = 6 then FAMOUNT else 0 End) as planAmount6, "
			+"		Max(Case When rowNum = 7 then planDate else '' End) as planDate7,Sum(Case When rowNum = 7 then FAMOUNT else 0 End) as planAmount7, "
			+"		Max(Case When rowNum = 8 then planDate else '' End) as planDate8,Sum(Case When rowNum = 8 then FAMOUNT else 0 End) as planAmount8 "
			+"	From ( "
			+"		Select jh.*,yh.fName as bankName,kx.finExpenseProperty,Convert(varchar,jh.FPLANDATE,23) as planDate,ROW_NUMBER () Over (Partition by FROOM,FSALEOPPORUNITY Order by FPLANDATE) as rowNum "
			+"		From TSalePayPlan jh "
			+"		Inner Join TMONEYNAME kx On jh.fmoneyname = kx.foid "
			+"		Left Join TBANK yh On jh.fbank = yh.fOid "
			+"		Where fproject in "+projectCond+" and kx.finExpenseProperty in (1,2,3,4) "
			+"	) A "
			+"	Group by FROOM,FSALEOPPORUNITY "
			+") fkjh On xsd.FROOM = fkjh.FROOM and xsd.FSALEOPPORUNITY = fkjh.FSALEOPPORUNITY " 
			+"Left Join ( "
			+"	Select jh.froom,jh.fsaleOpporunity,Sum(jh.FAMOUNT) as znjAmount "
			+"	From TSalePayPlan jh "
			+"	Inner Join TMONEYNAME kx On jh.fmoneyname = kx.foid "
			+"	Where fproject in "+projectCond+" and kx.fName like '%滞纳金%' "
			+"	Group by jh.froom,jh.fsaleOpporunity "
			+") znj On xsd.FROOM = znj.FROOM and xsd.FSALEOPPORUNITY = znj.FSALEOPPORUNITY "
			+"Left Join ( "
			+"	Select FNUMBER,fVoucherDate,FSALEVOUCHER,ROW_NUMBER () Over (Partition by FSALEVOUCHER Order by fVoucherDate desc) as rowNum "
			+"	from TCustomerServiceForm kf Inner Join TSCHEDULEMAINTAIN jd On kf.FSCHEDULE = jd.fOid "
			+"	Where FSERVICESTATUS = 1 and fproject in "+projectCond +" and kf.fStatus = 3 and jd.FCHILDTYPE = 3 "
			+") ba On xsd.fOid = ba.FSALEVOUCHER and ba.rowNum = 1 "
			+"Where xsd.fStatus in (2,3) and xsd.fsalevouchertype = 3 and xsd.fproject in "+projectCond+projectStagesCond+buildingCond+customerNameCond+roomNameCond+subBeginCond+subEndCond+saleBeginCond+saleEndCond;
 
		// This DAO is created for the login number and serves the paged query. The sum query below
		// uses the plain "bfpDao" bean instead.
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo()); // 数据库操作BFP对象
		// 查询总数
		System.out.println(sql);
		// The full unpaged result is loaded and totalNumber is simply its size, so the row count
		// always matches the rows that paging walks through.
		List ds=findBySQL(sql);
		rs.put("totalNumber",ds.size());
		// 查询合计数
		String sumSql=(String)getBfpActivityContext().get("sumSql");
		IBfpDao dom=(IBfpDao)BeanFactoryUtil._singleton().getBean("bfpDao");
		//查询合计项必须以sum开头；
		List sumMap=dom.findBySQL("select "+sumSql+" from ("+sql+") tb ",true);
		if(sumMap.size()>0){
			rs.put("sum",sumMap.get(0));

		}
		getBfpActivityContext().put("sum", rs.get("sum"));
		
		// Rows come back ordered by the roomCode alias, sliced by the Page's size and current
		// page. Since getPageSize returns 100, a normal grid request gets at most 100 rows.
		List data=dao.findBySQLPage(sql, " roomCode " , page.getPageSize(), page.getCurrentPage()); 
		rs.put("rows", data);
		
		int totalNumber = 0;
		if (rs != null && rs.get("totalNumber") !=null) {
			totalNumber = (Integer)rs.get("totalNumber") ;
		}
		page.setTotalNumber(totalNumber); //设置总记录数
		// autoCalculate runs only after the total is set, so the page count it derives reflects
		// this query. For example, 250 rows at 100 per page give three pages.
		page.autoCalculate();
		List list = null;
		// rs is always a HashMap here, so the null checks never change the result; the page rows
		// are returned as they are.
		list = rs == null?null:(List)rs.get("rows");
		return list;
	}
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
	 * The page size is fixed at 100 rows. exportGrid raises it temporarily to Integer.MAX_VALUE
	 * for a full export and restores it afterwards.
	 */
	public int getPageSize(){
		return 100;
	}

	public void getFooterData() {
		//由于已通过queryDataList放置sum，所以，重写，不再处理。
	}
	
	public void refreshTableTitle() {
		// Stores the projectOid request parameter in the activity context and answers with
		// returnValue "true" as a string, whereas changeCompany answers with a boolean.
		this.setUiEvent(true);
		String projectOid=this.getParameter("projectOid");
		this.getBfpActivityContext().put("projectOid",projectOid);
		this.addInitData("returnValue","true");
	}
	
	@Override
	public void exportGrid() throws BfpException{
		String settings=SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if(!StringUtils.isEmpty(settings)){
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage")); 
		// "currentPageForce" sets both flags, so the current page is exported even when this
		// activity is not listed in "exportCurrentPage".
		if("currentPageForce".equals(getParameter("exportPage"))){
			isCurrentPage = currentPage = true;
		}
		String property = getParameter("property");
		property = property == null?"":property;
		// Reuses the grid settings cached for this property, or builds them again from
		// getJqGridModel when none are cached. A null property becomes "", the same key the grid
		// used.
		JSONObject setting = (JSONObject)getBfpActivityContext().get("jqgridParams_" + property);
		if(setting==null){
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}
		
		Map tb = null;
		Page page = getPager();
		// The page number, page size and the list under dataKey are saved so the finally block can
		// restore them. The on-screen grid keeps its paging and data after an export, even when
		// the export fails.
		int cp = page.getCurrentPage(),ps = page.getPageSize();
		String dataKey = (String)setting.get("dataKey");
		List oldList = (List)getBfpActivityContext().get(dataKey);
		try{
			// The current page is reused only when the activity is listed (or forced) and the
			// request is not a plain "all". A listed activity with exportPage "all" therefore
			// re-queries everything, and an unlisted activity always re-queries.
			if(isCurrentPage && !(all && !currentPage)){
			}else{
				// Page 0 with an Integer.MAX_VALUE size makes the next query return every matching
				// row in one page. queryData is expected to leave those rows under dataKey, where
				// they are read back below.
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE); 
				page.autoCalculate();
				queryData();
			}
			List dataList = (List)getBfpActivityContext().get(dataKey); 
			Map sum = (Map)getBfpActivityContext().get("sum");
			if(sum!=null){
				// The cached totals map and row list are copied before the totals row is added, so
				// the data left in the context is not altered. The "共计" label goes into the
				// projectName column, the first column of the grid.
				sum = new HashMap(sum);
				sum.put("projectName", "共计");
				dataList = new ArrayList(dataList);
				dataList.add(sum);
			}
			tb = getJqGridJsonData(setting,dataList,page);
		}finally{
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			getBfpActivityContext().put(dataKey, oldList);
		}
		
		// With a non-empty property the class code gets ".property" appended, matching the
		// settings key used for this grid.
		String mClassCode = StringUtils.isEmpty(property)?getMClassCode():getMClassCode()+"." + property;
		Map sheetData = getSheetData(getMActivity().getName(), mClassCode, setting, tb==null?null:(List)tb.get("rows"));
		String filePath = exportGrid(getMActivityCode()+"_data",CollectionUtils.list(sheetData));
		addInitData("exportFilePath",filePath);
		
	}
	
	/**
	 * Writes the sheets to a new .xlsx file under the web root's temp directory and returns a URL
	 * for it. A null or empty sheet list throws IllegalArgumentException before the try block, so
	 * that error is not wrapped in BfpException.
	 */
	public String exportGrid(String fileName,List sheetDatas) throws BfpException {
		if(sheetDatas==null || sheetDatas.isEmpty()) throw new IllegalArgumentException("the parameter is invalid!");
		POIExcel tool = null;
		try{
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// One leading slash or backslash is stripped because the directory is appended
			// straight after the host's real path.
			tempfile = (tempfile.startsWith("\\") || tempfile.startsWith("/"))?tempfile.substring(1):tempfile;
			// Each export gets its own uuid-named folder, so files with the same name from
			// parallel exports do not overwrite each other.
			String filePath = ServiceContext._singleton().getHostRealPath() + tempfile+ File.separator+ StringUtils.uuid()+File.separator+fileName+ ".xlsx";
			tool = POIExcel._instance();
			tool.createExcel(filePath);
			Iterator it = sheetDatas.iterator(); 
			while(it.hasNext()){
				Map sheetData = (Map)it.next();
				String sheetName = (String)sheetData.get("sheetName");
				tool.createSheet(sheetName);
				Map setting = (Map)sheetData.get("setting");
				List colModel = (List)setting.get("colModelTemp");
				// Entry i of colModelTemp configures sheet column i, so the column model must list
				// columns in the same order as the cells in each row.
				for(int i=0;i< colModel.size();i++){
					Map model = (Map)colModel.get(i);
					if(model.get("width")!=null){
						tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					}
					if(Boolean.TRUE.equals(model.get("hidden"))){
						tool.hideCol(i);
					}
				}
				List rows = (List)sheetData.get("rows");
				// The index in the rows list is used directly as the sheet row number. Null rows
				// leave an empty row, and null cells leave an empty cell.
				for(int i=0;i< rows.size();i++){
					Map row = (Map)rows.get(i);
					if(row!=null){
						List cells = (List)row.get("cells");
						String cellstyle = (String)row.get("cellstyle");
						for(int j=0;j< cells.size();j++){
							Map cell = (Map)cells.get(j);
							if(cell!=null){
								// The row's cellstyle and the cell's own style are joined with
								// ";". Row "a" and cell "b" give "a;b", while a row without
								// cellstyle and cell "b" give ";b".
								String style = cellstyle==null?"":cellstyle;
								style = cell.get("style")==null?style:style+";"+cell.get("style");
								tool.setValue(i, j, cell.get("value"), style);
							}
							
						}
						tool.setRowStyle(i, (String)row.get("style"));
					}
				}
				
				// Sheet protection is applied only when the sheet data carries Boolean TRUE under
				// "protection". The password comes from the "tkey" system parameter.
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if(protection){
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}
			// The freeze pane is set once, after all sheets have been created, rather than once
			// for each sheet.
			tool.setCreateFreezePane(4, 0, 4, 0); 
			File file1 = tool.save();
			// Removing the host's real path from the saved file's absolute path leaves a path
			// relative to the web root. Backslashes become slashes so the result can be appended
			// to the host URL.
			String url = file1.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			return ServiceContext._singleton().getHostUrl()+"/"+url.replace("\\", "/");
		}catch(Exception e){
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e); 
		}finally{
			try {
				// Closing runs whether or not the save succeeded. An IOException from close is
				// only printed, so it never replaces the method's result or its exception.
				if(tool!=null)tool.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
