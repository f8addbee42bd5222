/*
 * Builds a paged room-by-room sales report with a totals footer and Excel export. Each row joins a
 * room to its project, building, model, trade prices, buyer contacts, planned and collected
 * payments, first five collection vouchers and latest service progress. getConditionList defines
 * the filters, and getTableTitle defines the columns and stores a sum expression under the context
 * key sumSql. queryDataList turns the filter values into one T-SQL query whose aliases must match
 * those column names, reads sumSql, and stores the totals under sum for getFooterData and
 * exportGrid. So the titles must be built before a query, and a query must run before the footer
 * is requested.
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
 * The paging, context and data helpers used below (getParameter, getBfpActivityContext, getPager,
 * findBySQL, findBySQLMap, addInitData) are inherited, since none of them is declared in this
 * class.
 */
public class RoomAndTradeReportMain extends ReportJqMain {
	//按所选组件限制弹出查询的范围
	@Override
	public void setQeruySchemeParam()	throws BfpException {
	    // Stores a where fragment under promptParamCustomWhere that narrows the popup prompt for
	    // the component named by the component parameter, then hands over to the parent. A
	    // component with no branch below, or a missing project for the project-dependent ones,
	    // adds nothing here.
	    String component = getParameter("component");
	    String project = getParameter("project");
	    // Doubling single quotes keeps the value inside the quoted literal it is pasted into, e.g.
	    // ab'c becomes ab''c.
	    if (project != null) project = project.replace("'", "''");

	    // The project prompt is narrowed by the company parameter rather than by project.
	    if ("project".equals(component)) {
	      String company = getParameter("company");
	      if (company != null) company = company.replace("'", "''");
	      if (!StringUtils.isEmpty(company))
	        getBfpActivityContext().put("promptParamCustomWhere"
	          , " and ProjectVO.company.oid='" + company + "' ");
	      else {
	        // With no company chosen, the fragment compares the company oid with null instead of
	        // leaving the prompt unfiltered.
	        getBfpActivityContext().put("promptParamCustomWhere"
	            , " and ProjectVO.company.oid=null ");
	      }
	    }
	    else if ("building".equals(component)) {
	      // Buildings, project stages and room models are each narrowed through their own link to
	      // the project: project, parent and project respectively.
	      if (!StringUtils.isEmpty(project)) {
	        getBfpActivityContext().put("promptParamCustomWhere"
	          , " and BuildingVO.project.oid='" + project + "' ");
	      }
	    }else if ("projectStages".equals(component)) {
	        if (!StringUtils.isEmpty(project)) {
	          getBfpActivityContext().put("promptParamCustomWhere"
	            , " and ProjectStagesVO.parent.oid='" + project + "' ");
	        }
	    }
	    else if("roomModel".equals(component)){
	    	if (!StringUtils.isEmpty(project)) {
		        getBfpActivityContext().put("promptParamCustomWhere"
		          , " and RoomModelVO.project.oid='" + project + "' ");
		     }
	    }else if ("roomModelCat".equals(component)) {
	        if (!StringUtils.isEmpty(project)) {
	        	// Categories are narrowed indirectly. The distinct FCATALOGARY values of the
	        	// project's room models are read with plain SQL, and the prompt is then limited to
	        	// those oids.
	        	String sql = "Select distinct FCATALOGARY from TROOMMODEL Where FPROJECT = '" + project + "'";
				// Rows are read back by the FCATALOGARY key below.
				List list = findBySQLMap(sql);
				// If the project has no room models, no fragment is stored and the category prompt
				// is not narrowed here.
				if (list != null && list.size() > 0) {		
					// The column values are joined into one string, which commaStrToSqlInValue
					// then turns into an IN list; e.g. categories c1 and c2 give an IN list of
					// those two oids.
					String catList = CollectionUtils.toString(list, "FCATALOGARY");
					getBfpActivityContext().put("promptParamCustomWhere"
							, " and RoomModelCatVO.oid in " + StringUtils.commaStrToSqlInValue(catList) );
				}
	        }
	    }
	    // The parent runs last so it can pick up the fragment just stored in the context.
	    super.setQeruySchemeParam();
	}


	/**
	 * Switches the current company to the one whose oid arrives in the company parameter, looking
	 * only among the CompanyVO entries of the initialData context map. returnValue true is added
	 * only on a match. An empty parameter, missing initialData or an unknown oid leaves the
	 * current company unchanged.
	 */
	@Override
	public void changeCompany() throws BfpException {
	 
		 setUiEvent(true);
		 String companyoid=getParameter("company");
		 if(!StringUtils.isEmpty(companyoid))
		 {
	      Map initialdata = (Map)getBfpActivityContext().get("initialData");  
	      if (initialdata != null)
	      {
	 
	      List list= (List) initialdata.get("company");
		  CompanyVO company = null;
		  if (list != null) {
			  for (Iterator it = list.iterator(); it.hasNext();) {
				  Object o = it.next();
				  // Entries of other types are skipped, and the first CompanyVO with an equal oid
				  // wins.
				  if (o instanceof CompanyVO && companyoid.equals(((CompanyVO) o).getOid())) {
					  company = (CompanyVO) o;
					  break;
				  }
			  }
		  }
		  if (company != null) {
	        setCompany(company);
	    	addInitData("returnValue",true);
		  }
	      }
		 } 

	  }

	/**
	 * The parent's initial runs first. The companyCond and projectCond request parameters are then
	 * kept in the context so that getConditionList can offer them as default values.
	 */
	@Override
	public void initial() throws BfpException {
	    super.initial();
	    getBfpActivityContext().put("companyCond", getParameter("companyCond"));
	    getBfpActivityContext().put("projectCond", getParameter("projectCond"));
	   
	  }

	/**
	 * Builds the nine filter fields in display order. Each property name here is the key
	 * queryDataList matches on, so renaming one on only one side drops that filter without error.
	 * Company and project are marked not nullable and the rest nullable, and the last four are
	 * flagged as advanced conditions. Prompt fields use data type 7 with a RelativeVariable naming
	 * the query schema, display property and hidden property.
	 */
	public List<ReportCondition> getConditionList() {
		
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		
		ReportCondition condition=null;
		// A new RelativeVariable is also made before each later prompt condition; this one serves
		// company.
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
		// The default starts as the current company's oid, so getCompany() must not return null
		// here. A non-empty companyCond kept by initial overrides it.
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		String companyCond=(String) getBfpActivityContext().get("companyCond");
	    if (StringUtils.isNotEmpty(companyCond))
	    {
	    	condition.setDefalutValue(companyCond);
	    }
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		String projectCond=(String) getBfpActivityContext().get("projectCond");
	    if (StringUtils.isNotEmpty(projectCond))
	    {
	    	condition.setDefalutValue(projectCond);
	    }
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
		// Multi-select: queryDataList treats the value as a comma-separated list and turns it into
		// an SQL IN list.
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
		variable.setQuerySchema("BuildingValidQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setMulti(true);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("roomCode");
		condition.setLabel("房屋");
		condition.setNullProperty(true);
		// The room field has no prompt. Its free text is matched as a substring of the room name
		// in queryDataList.
		condition.setDataType((short) 2);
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
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("roomStatus");
		// Status values come from the RoomStatus enum instead of a prompt query, and several may
		// be chosen.
		condition.setEnumProperty("RoomStatus");
		condition.setLabel("房屋状态");
		condition.setDataType((short) 3);
		condition.setMulti(true);
		condition.setAdvancedConditio(true);
		condition.setNullProperty(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("roomModel");
		condition.setLabel("户型");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		condition.setMulti(true);
		variable.setCombox(true);
		variable.setQuerySchema("RoomModelQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		// Filters through the category of each room's model; this prompt is the one
		// setQeruySchemeParam narrows by project.
		condition.setProperty("roomModelCat");
		condition.setLabel("户型类别");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		condition.setMulti(true);
		variable.setCombox(true);
		variable.setQuerySchema("RoomModelCatQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		return conditionList; 
	}
	
	/**
	 * Builds the grid columns in display order and, alongside them, a sum expression for the
	 * totals row. Each column to be totalled appends sum(name) name, to sumSql right after it is
	 * added, so its name must equal an alias of the report query. Columns without that step, such
	 * as the unit prices and the five collection vouchers, get no total. After the two area
	 * columns sumSql reads sum(fBUILDAREA) fBUILDAREA,sum(fINNERAREA) fINNERAREA, and the trailing
	 * comma is removed at the end.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		String sumSql="";
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();

		ReportQueryTitle tt = new ReportQueryTitle();
		tt = new ReportQueryTitle();
		// Hidden room oid column; its name matches the oid alias in the query.
		tt.setDisplay("房屋Oid");
		tt.setName("oid");
		tt.setWidth(100);
		tt.setHidden(true);
		list.add(tt);	
		
		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("projectName");
		tt.setWidth(80);
		list.add(tt);	
		
		tt = new ReportQueryTitle();
		tt.setDisplay("分期");
		tt.setName("stagesName");
		tt.setWidth(80);
		list.add(tt);	
		
		tt = new ReportQueryTitle();
		tt.setDisplay("楼座");
		tt.setName("buildingName");
		tt.setWidth(80);
		list.add(tt);	
		
		tt = new ReportQueryTitle();
		tt.setDisplay("房号");
		tt.setName("roomCode");
		tt.setWidth(80);
		list.add(tt);	
		
		tt = new ReportQueryTitle();
		tt.setDisplay("房号全称");
		tt.setName("roomName");
		tt.setWidth(200);
		list.add(tt);	
		
		tt = new ReportQueryTitle();
		tt.setDisplay("建筑面积");
		tt.setName("fBUILDAREA");
		tt.setWidth(80);
		// Area columns show three decimals; the money columns below show two.
		tt.setFormat("###,###.000");
		tt.setDataType((short) 7);
		list.add(tt);	
		sumSql = sumSql+"sum(" + tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("套内面积");
		tt.setName("fINNERAREA");
		tt.setFormat("###,###.000");
		tt.setDataType((short) 7);
		tt.setWidth(80);
		list.add(tt);
		sumSql = sumSql+"sum(" + tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("户型");
		tt.setName("modelName");
		tt.setWidth(80);
		list.add(tt);	
		
		tt = new ReportQueryTitle();
		tt.setDisplay("户型类别");
		tt.setName("modelCatName");
		tt.setWidth(80);
		list.add(tt);	
		
		tt = new ReportQueryTitle();
		tt.setDisplay("状态");
		tt.setName("saleStatus");
		tt.setWidth(60);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("客户名称");
		tt.setName("customerName");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("联系电话");
		tt.setName("fOFFICETEL");
		tt.setWidth(200);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("证件号码");
		tt.setName("fCERTIFICATEID");
		tt.setWidth(200);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("证件地址");
		tt.setName("fCERTIFICATEADDRESS");
		tt.setWidth(250);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("置业顾问");
		tt.setName("FSALESDESC");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("置业顾问组别");
		tt.setName("FSALEGROUPDESC");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("报价总价");
		tt.setFormat("###,###.00");
		// In the query, froomAmount falls back to the room's own amount when the room has no trade
		// row.
		tt.setName("froomAmount");
		tt.setDataType((short) 7);
		tt.setWidth(90);
		list.add(tt);	
		sumSql = sumSql+"sum(" + tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("报价单价");
		tt.setName("fBUILDPRICE");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(80);
		list.add(tt);			
		
		tt = new ReportQueryTitle();
		tt.setDisplay("认购日期");
		tt.setName("rgVoucherdate");
		tt.setFormat("yyyy-MM-dd");
		tt.setAlign("center");
		tt.setWidth(80);
		list.add(tt);	
		
		tt = new ReportQueryTitle();
		tt.setDisplay("认购总价");
		tt.setFormat("###,###.00");
		tt.setName("rgSaleRoomAmount");
		tt.setDataType((short) 7);
		tt.setWidth(90);
		list.add(tt);	
		sumSql = sumSql+"sum(" + tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("认购单价");
		tt.setName("rgSaleBuildPrice");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(80);
		list.add(tt);	
		
		tt = new ReportQueryTitle();
		tt.setDisplay("签约日期");
		tt.setName("qyVoucherdate");
		tt.setFormat("yyyy-MM-dd");
		tt.setAlign("center");
		tt.setWidth(80);
		list.add(tt);	
		
		tt = new ReportQueryTitle();
		tt.setDisplay("签约总价");
		tt.setFormat("###,###.00");
		tt.setName("qySaleRoomAmount");
		tt.setDataType((short) 7);
		tt.setWidth(90);
		list.add(tt);	
		sumSql = sumSql+"sum(" + tt.getName()+") "+tt.getName()+",";
	
		tt = new ReportQueryTitle();
		tt.setDisplay("面积补差金额");
		tt.setFormat("###,###.00");
		tt.setName("fareaDiffAmount");
		tt.setDataType((short) 7);
		tt.setWidth(90);
		list.add(tt);	
		sumSql = sumSql+"sum(" + tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("最终总价");
		tt.setFormat("###,###.00");
		// The query computes finalAmount as the trade sale amount plus the area difference amount.
		tt.setName("finalAmount");
		tt.setDataType((short) 7);
		tt.setWidth(90);
		list.add(tt);	
		sumSql = sumSql+"sum(" + tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("签约单价");
		tt.setName("qySaleBuildPrice");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(80);
		list.add(tt);	
		
		tt = new ReportQueryTitle();
		tt.setDisplay("折扣明细");
		tt.setName("dISCOUNTName");
		tt.setWidth(300);
		list.add(tt);	
		
		tt = new ReportQueryTitle();
		tt.setDisplay("付款方式");
		tt.setName("fKFS");
		tt.setWidth(80);
		list.add(tt);	
		
		tt = new ReportQueryTitle();
		tt.setDisplay("已付总额");
		tt.setFormat("###,###.00");
		tt.setName("allPayAmount");
		tt.setDataType((short) 7);
		tt.setWidth(90);
		list.add(tt);	
		sumSql = sumSql+"sum(" + tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("未付总额");
		tt.setFormat("###,###.00");
		tt.setName("notPayAmount");
		tt.setDataType((short) 7);
		tt.setWidth(90);
		list.add(tt);	
		sumSql = sumSql+"sum(" + tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("应付日期");
		tt.setName("djPlanDate");
		// The group number equals the count of columns under the shared header starting here:
		// djPlanDate, djShouldAmount and djPayAmount.
		tt.setGroupNumber2(3);
		tt.setGroupText2("定金");
		tt.setAlign("center");
		tt.setWidth(80);
		list.add(tt);	
		
		tt = new ReportQueryTitle();
		tt.setDisplay("应付金额");
		tt.setFormat("###,###.00");
		tt.setName("djShouldAmount");
		tt.setDataType((short) 7);
		tt.setWidth(90);
		list.add(tt);	
		sumSql = sumSql+"sum(" + tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("已付金额");
		tt.setFormat("###,###.00");
		tt.setName("djPayAmount");
		tt.setDataType((short) 7);
		tt.setWidth(90);
		list.add(tt);	
		sumSql = sumSql+"sum(" + tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("应付日期");
		tt.setName("fkPlanDate");
		tt.setGroupNumber2(3);
		tt.setGroupText2("首付及房款");
		tt.setAlign("center");
		tt.setWidth(80);
		list.add(tt);	
		
		tt = new ReportQueryTitle();
		tt.setDisplay("应付金额");
		tt.setFormat("###,###.00");
		tt.setName("fkShouldAmount");
		tt.setDataType((short) 7);
		tt.setWidth(90);
		list.add(tt);	
		sumSql = sumSql+"sum(" + tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("已付金额");
		tt.setFormat("###,###.00");
		tt.setName("fkPayAmount");
		tt.setDataType((short) 7);
		tt.setWidth(90);
		list.add(tt);	
		sumSql = sumSql+"sum(" + tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("应付日期");
		tt.setName("ajPlanDate");
		// Five columns share this header: the three plan and payment columns plus ajBankName and
		// ajDKYear.
		tt.setGroupNumber2(5);
		tt.setGroupText2("按揭款");
		tt.setAlign("center");
		tt.setWidth(80);
		list.add(tt);	
		
		tt = new ReportQueryTitle();
		tt.setDisplay("应付金额");
		tt.setFormat("###,###.00");
		tt.setName("ajShouldAmount");
		tt.setDataType((short) 7);
		tt.setWidth(90);
		list.add(tt);	
		sumSql = sumSql+"sum(" + tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("已付金额");
		tt.setFormat("###,###.00");
		tt.setName("ajPayAmount");
		tt.setDataType((short) 7);
		tt.setWidth(90);
		list.add(tt);	
		sumSql = sumSql+"sum(" + tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("贷款银行");
		tt.setName("ajBankName");
		tt.setWidth(80);
		list.add(tt);	
		
		tt = new ReportQueryTitle();
		tt.setDisplay("贷款年限");
		tt.setName("ajDKYear");
		tt.setWidth(80);
		list.add(tt);	
		
		tt = new ReportQueryTitle();
		tt.setDisplay("备案状态");
		tt.setName("baStatus");
		// Three columns share this header: baStatus, baDate and baNumber.
		tt.setGroupNumber2(3);
		tt.setGroupText2("备案服务");
		tt.setWidth(80);
		list.add(tt);	
		
		tt = new ReportQueryTitle();
		tt.setDisplay("状态日期");
		tt.setName("baDate");
		tt.setFormat("yyyy-MM-dd");
		tt.setAlign("center");
		tt.setWidth(80);
		list.add(tt);	
		
		tt = new ReportQueryTitle();
		tt.setDisplay("备案编号");
		tt.setName("baNumber");
		tt.setWidth(80);
		list.add(tt);	
		
		tt = new ReportQueryTitle();
		tt.setDisplay("按揭状态");
		tt.setName("ajStatus");
		// Two columns share this header: ajStatus and ajDate.
		tt.setGroupNumber2(2);
		tt.setGroupText2("按揭服务");
		tt.setWidth(80);
		list.add(tt);	
		
		tt = new ReportQueryTitle();
		tt.setDisplay("状态日期");
		tt.setName("ajDate");
		tt.setFormat("yyyy-MM-dd");
		tt.setAlign("center");
		tt.setWidth(80);
		list.add(tt);	
		
		tt = new ReportQueryTitle();
		tt.setDisplay("合同备注");
		tt.setName("tradeRemark");
		tt.setWidth(300);
		list.add(tt);	
		
		tt = new ReportQueryTitle();
		tt.setDisplay("收款金额");
		tt.setName("sk1Amount");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		// Each of the five collection groups spans four columns (amount, money names, date and
		// bill number) for the vouchers ranked 1 to 5 by voucher date in the query.
		tt.setGroupNumber2(4);
		tt.setGroupText2("第一笔收款");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("收款款项");
		tt.setName("sk1MoneyName");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("收款日期");
		tt.setName("sk1Voucherdate");
		tt.setAlign("center");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("票据编号");
		tt.setName("sk1BillNo");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("收款金额");
		tt.setFormat("###,###.00");
		tt.setName("sk2Amount");
		tt.setDataType((short) 7);
		tt.setGroupNumber2(4);
		tt.setGroupText2("第二笔收款");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("收款款项");
		tt.setName("sk2MoneyName");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("收款日期");
		tt.setName("sk2Voucherdate");
		tt.setAlign("center");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("票据编号");
		tt.setName("sk2BillNo");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("收款金额");
		tt.setFormat("###,###.00");
		tt.setName("sk3Amount");
		tt.setDataType((short) 7);
		tt.setGroupNumber2(4);
		tt.setGroupText2("第三笔收款");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("收款款项");
		tt.setName("sk3MoneyName");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("收款日期");
		tt.setName("sk3Voucherdate");
		tt.setAlign("center");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("票据编号");
		tt.setName("sk3BillNo");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("收款金额");
		tt.setFormat("###,###.00");
		tt.setName("sk4Amount");
		tt.setDataType((short) 7);
		tt.setGroupNumber2(4);
		tt.setGroupText2("第四笔收款");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("收款款项");
		tt.setName("sk4MoneyName");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("收款日期");
		tt.setName("sk4Voucherdate");
		tt.setAlign("center");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("票据编号");
		tt.setName("sk4BillNo");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("收款金额");
		tt.setFormat("###,###.00");
		tt.setName("sk5Amount");
		tt.setDataType((short) 7);
		tt.setGroupNumber2(4);
		tt.setGroupText2("第五笔收款");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("收款款项");
		tt.setName("sk5MoneyName");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("收款日期");
		tt.setName("sk5Voucherdate");
		tt.setAlign("center");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("票据编号");
		tt.setName("sk5BillNo");
		tt.setWidth(100);
		list.add(tt);
		
		// Drops the last comma so the expression can follow select directly.
		if (sumSql.endsWith(",")) sumSql = sumSql.substring(0,sumSql.length()-1);
		// queryDataList reads this back, so getTableTitle must have run first in the same context.
		getBfpActivityContext().put("sumSql",sumSql);
		
		return list;
	}
	
	/**
	 * Runs the report for the current filter values. It picks each known property out of
	 * queryDataList, builds where fragments and the report SQL, and runs that SQL three times:
	 * unpaged for the count, wrapped in a sum query for the totals, and paged for the returned
	 * rows. The totals are also left under sum in the context, and the pager receives the total
	 * count.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException  {
		String company=null;
		String project=null;		
		String projectStages=null;
		String building=null;
		String roomCode=null;
		String propertyType=null;
		String roomStatus=null;
		String roomModel=null;
		String roomModelCat=null;
		
		Page page = getPager();
		if (queryDataList != null) {
			// Unknown properties are ignored; if a property appears twice, the later non-empty
			// value wins.
			for (Iterator it = queryDataList.iterator(); it.hasNext();) {
				ReportQueryData qd = (ReportQueryData) it.next();
				// Null and empty values are skipped, so their fragments below stay empty and those
				// filters are not applied.
				if (qd.getQueryValue() == null || "".equals(qd.getQueryValue()))
					continue;
				if ("company".equals(qd.getProperty()))
					company = (String) qd.getQueryValue();
				else if ("project".equals(qd.getProperty()))
					project = (String) qd.getQueryValue();
				else if ("projectStages".equals(qd.getProperty()))
					projectStages = (String) qd.getQueryValue();
				else if ("building".equals(qd.getProperty()))
					building = (String) qd.getQueryValue();
				else if ("roomCode".equals(qd.getProperty()))
					roomCode = (String) qd.getQueryValue();
				else if ("propertyType".equals(qd.getProperty()))
					propertyType = (String) qd.getQueryValue();
				else if ("roomStatus".equals(qd.getProperty()))
					roomStatus = (String) qd.getQueryValue();
				else if ("roomModel".equals(qd.getProperty()))
					roomModel = (String) qd.getQueryValue();
				else if ("roomModelCat".equals(qd.getProperty()))
					roomModelCat = (String) qd.getQueryValue();
			}
		}
		// Company and project are pasted into quoted literals, so their quotes are doubled.
		// Multi-select values go through commaStrToSqlInValue, and roomCode is doubled where it is
		// used.
		if (company != null) company = company.replace("'", "''");
		if (project != null) project = project.replace("'", "''");

		
		// Collects count, sum and rows before they are read back at the end.
		Map rs = new HashMap();
		//公司条件
		String companyCond = StringUtils.isEmpty(company) ? "" : " and fw.fcompanyOid='" + company + "' ";
		// Unaliased twin of the company fragment, for the discount subquery over TSUBSCRIBEV t,
		// where fw is not in scope.
		String companyCond2 = StringUtils.isEmpty(company) ? "" : " and fcompanyOid='" + company + "' ";
		//项目条件，未选项目时取用户有权限的项目
		String projectCond = StringUtils.isEmpty(project) ? "" : " and fw.fproject='" + project + "' ";
		// Likewise, the project fragment without the fw alias, for the same discount subquery.
		String projectCond2= StringUtils.isEmpty(project) ? "" : " and fproject='" + project + "' ";
		// IN-list target used by every trade, payment plan, collection and owner subquery. With no
		// project it is a subselect of foid from getProjectAuthorizeTable for the user's code;
		// otherwise it is the chosen project value turned into an IN list. The outer project
		// filter is handled separately by projectCond.
		String projectCond3= StringUtils.isEmpty(project) ? " (select foid from getProjectAuthorizeTable('"+getUser().getCode()+"')) " : StringUtils.commaStrToSqlInValue(project);
		//分期条件
		String projectStagesCond = StringUtils.isEmpty(projectStages) ? "" : " and lz.FPROJECTSTAGES in " + StringUtils.commaStrToSqlInValue(projectStages) ;
		//楼座条件
		String buildingCond = StringUtils.isEmpty(building) ? "" : " and fw.fbuilding in " + StringUtils.commaStrToSqlInValue(building);
		//房号条件
		String roomCodeCond = StringUtils.isEmpty(roomCode) ? "" : " and fw.fname like '%" + roomCode.replace("'", "''") + "%' ";
		//业态条件
		String propertyTypeCond = StringUtils.isEmpty(propertyType) ? "" : " and fw.fPropertyType in " + StringUtils.commaStrToSqlInValue(propertyType);
		//房屋状态条件
		String roomStatusCond = StringUtils.isEmpty(roomStatus) ? "" : " and fw.froomStatus in " + StringUtils.commaStrToSqlInValue(roomStatus);
		//户型条件
		String roomModelCond = StringUtils.isEmpty(roomModel) ? "" : " and fw.FROOMMODEL in " + StringUtils.commaStrToSqlInValue(roomModel);
		//户型类别条件
		String roomModelCatCond = StringUtils.isEmpty(roomModelCat) ? "" : " and hx.FCATALOGARY in " + StringUtils.commaStrToSqlInValue(roomModelCat);
		
		//未选项目时，按员工被授权的项目限制查询范围
		if(getUser().getStaff() != null)
		{
			// When the user has a staff record, reads the project oids authorised for that staff
			// as one comma-joined string, built with stuff and for xml path, which drops the
			// leading comma. This only fills projectCond and projectCond2 when no project was
			// chosen.
			String staffoid=getUser().getStaff().getOid();
			String sql2="Select FSTAFFOID,projectOids = stuff((Select ',' + pa.FPROJECT from TProjectAuthorizeStaffRel pasr Inner Join TProjectAuthorize pa On pasr.FPROJECTAUTHORIZEOID = pa.FOID Where pasr.FSTAFFOID = '"
					+ staffoid+ "' for xml path('')),1,1,'') "
					+" From TProjectAuthorizeStaffRel Where FSTAFFOID = '"+ staffoid+ "' Group by FSTAFFOID ";
			List list = findBySQLMap(sql2);
			// With no authorisation rows, the outer query gets no project filter from here; the
			// subqueries are still bounded by projectCond3.
			if(list.size()!=0){
				Map map1=(Map) list.get(0);
				String projectOids=(String) map1.get("projectOids");
				if(StringUtils.isEmpty(projectCond)){
					// Turns the joined string into a quoted IN list, e.g. A,B becomes in
					// ('A','B').
					projectCond= " and fw.fProject in ('"+projectOids.replaceAll(",", "','")+"') ";}
				if(StringUtils.isEmpty(projectCond2)){
					projectCond2= " and fProject in ('"+projectOids.replaceAll(",", "','")+"') ";
				}
			}
		}
		
		// Rooms are joined to building, project, model, category and stage; rg and qy are the
		// room's subscription and contract vouchers. trade is a union of three voucher types, so
		// each qualifying voucher gives the room its own row, while a room with none keeps one row
		// with null trade fields. Subqueries keyed by room and sale opportunity add owner
		// contacts, discounts, planned dates and amounts, collected totals and the first five
		// collection vouchers. ba and aj add the latest service form linked through the contract.
		String sql=" select xm.fCode as projectCode,lz.fCode as buildCode,fw.FUNITNO,fw.FLAYERNO,fw.FLEVELNO,xm.fName as projectName,fq.fname as stagesName,lz.fName as buildingName,fw.fCode as roomCode,fw.fname as roomName,fw.fBUILDAREA,fw.fINNERAREA, "+
				"rg.fVoucherdate as rgVoucherdate,rg.FsaleRoomAmount as rgSaleRoomAmount,rg.FsaleBuildPrice as rgSaleBuildPrice,qy.fVoucherdate as qyVoucherdate,qy.FsaleRoomAmount as qySaleRoomAmount,qy.FsaleBuildPrice as qySaleBuildPrice, "+
				"saleStatus=(case fw.FRoomStatus when 1 then '未推' when 2  then '未售' when 3  then  '保留'  when  4 then  '选房' when 5 then  '小订'  when 6 then  '认购'   when 7   then '草签'  when 8  then '网签 ' end), trade.fKFS,trade.fRemark as tradeRemark,(Case When isnull(trade.TradeId,'') = '' then fw.FAMOUNT else trade.froomAmount End) as froomAmount,(Case When isnull(trade.TradeId,'') = '' then fw.FBUILDPRICE else trade.FBUILDPRICE End) as fBUILDPRICE, trade.FsaleRoomAmount as tradeRoomAmount,trade.fareaDiffAmount,(trade.FsaleRoomAmount + trade.fareaDiffAmount) as finalAmount,hx.fName as modelName,hxlb.fName as modelCatName,  "+
				"trade.customerName,QYR.mobile as fOFFICETEL,QYR.certificateId as fCERTIFICATEID,QYR.certificateAddress as fCERTIFICATEADDRESS,trade.FSALESDESC,trade.FSALEGROUPDESC, "+
				"ba.fVoucherDate as baDate,ba.SCHEDULEName as baStatus,ba.FNUMBER as baNumber,aj.fVoucherDate as ajDate,aj.SCHEDULEName as ajStatus, "+
				"zk.dISCOUNTName,djShould.planDate as djPlanDate,djShould.amount as djShouldAmount,Pay.DJAMOUNT as djPayAmount,fkShould.planDate as fkPlanDate,fkShould.amount as fkShouldAmount,Pay.FKAMOUNT as fkPayAmount, "+
				"ajShould.planDate as ajPlanDate,ajShould.amount as ajShouldAmount,ajShould.DKYear as ajDKYear,ajShould.BankName as ajBankName,Pay.AJAMOUNT as ajPayAmount, "+
				"(isnull(Pay.DJAMOUNT,0) + isnull(Pay.FKAMOUNT,0) + isnull(Pay.AJAMOUNT,0) + isnull(Pay.BCAMOUNT,0)) as allPayAmount,(isnull(trade.FsaleRoomAmount,0) + isnull(trade.fareaDiffAmount,0) - isnull(Pay.DJAMOUNT,0) - isnull(Pay.FKAMOUNT,0) - isnull(Pay.AJAMOUNT,0) - isnull(Pay.BCAMOUNT,0)) as notPayAmount,fw.fOid as oid,  "+
				"sk.sk1BillNo,sk.sk1Voucherdate,sk.sk1Amount,sk.sk1MoneyName, "+
				"sk.sk2BillNo,sk.sk2Voucherdate,sk.sk2Amount,sk.sk2MoneyName, "+
				"sk.sk3BillNo,sk.sk3Voucherdate,sk.sk3Amount,sk.sk3MoneyName, "+
				"sk.sk4BillNo,sk.sk4Voucherdate,sk.sk4Amount,sk.sk4MoneyName, "+
				"sk.sk5BillNo,sk.sk5Voucherdate,sk.sk5Amount,sk.sk5MoneyName "+
				" from TROOM fw " +
				" Inner Join TBUILDING lz On fw.FBUILDING = lz.fOid " +
				" Inner Join TPROJECT xm On fw.FPROJECT = xm.fOid " +
				" Left Join TROOMMODEL hx On fw.FROOMMODEL = hx.fOid " +
				" Left Join TROOMMODELCAT hxlb On hx.FCATALOGARY = hxlb.fOid " +
				" Left Join TPROJECTSTAGES fq On lz.FPROJECTSTAGES = fq.fOid "+
				" Left Join TSUBSCRIBEV qy On fw.fOid = qy.FROOM and qy.fsaleVoucherType = 3 and qy.fstatus in (2,3) and fw.FPROJECT = qy.FPROJECT "+
				" Left Join TSUBSCRIBEV rg On fw.fOid = rg.FROOM and rg.fsaleVoucherType = 2 and (rg.fstatus in (2,3) or (rg.fstatus = 8 and rg.fcloseType = 4 and qy.fSrcVoucherOid = rg.fOid)) and rg.FPROJECT = fw.FPROJECT "+
				" Left Join (  " +
				"Select xd.FROOM,xd.FSALEOPPORUNITY,xd.fOid as TradeId,''  as FKFS,xd.fRemark,xd.froomAmount,xd.FBUILDPRICE,xd.FsaleRoomAmount, xd.fsaleOpporunityDesc as CustomerName,xd.FSALESDESC,xd.FSALEGROUPDESC,xd.fareaDiffAmount  " +
				"from TSUBSCRIBEV xd " +
				"Inner Join TSALEOPPORUNITY so On xd.FSALEOPPORUNITY = so.fOid " +
				"Inner Join TCUSTOMER kh On so.FCUSTOMER = kh.fOid " +
				"Where xd.fsaleVoucherType = 1 and xd.fstatus in (2,3) and xd.FPROJECT in "+projectCond3+
				" Union All "+
				" Select rg.FROOM,rg.FSALEOPPORUNITY,rg.fOid as TradeId,fkfs.fName  as FKFS,rg.fRemark,rg.froomAmount,rg.FBUILDPRICE,rg.FsaleRoomAmount," +
				" rg.fsaleOpporunityDesc as CustomerName,rg.FSALESDESC,rg.FSALEGROUPDESC,rg.fareaDiffAmount "+
				" from TSUBSCRIBEV rg " +
				"Left Join tpaymentMode fkfs On rg.FPAYMENTMODE = fkfs.fOid " +
				"Inner Join TSALEOPPORUNITY so On rg.FSALEOPPORUNITY = so.fOid " +
				"Inner Join TCUSTOMER kh On so.FCUSTOMER = kh.fOid " +
				"Where rg.fsaleVoucherType = 2 and rg.fstatus in (2,3) and rg.FPROJECT in "+projectCond3+
				" Union All "+
				" Select qy.FROOM,qy.FSALEOPPORUNITY,qy.fOid as TradeId,fkfs.fName as FKFS,qy.fRemark,qy.froomAmount,qy.FBUILDPRICE ,FsaleRoomAmount," +
				" qy.fsaleOpporunityDesc as CustomerName,qy.FSALESDESC,qy.FSALEGROUPDESC,qy.fareaDiffAmount "+
				" from TSUBSCRIBEV qy " +
				"Left Join tpaymentMode fkfs On qy.FPAYMENTMODE = fkfs.fOid " +
				"Inner Join TSALEOPPORUNITY so On qy.FSALEOPPORUNITY = so.fOid " +
				"Inner Join TCUSTOMER kh On so.FCUSTOMER = kh.fOid " +
				"Where qy.fsaleVoucherType = 3 and qy.fstatus in (2,3) and qy.FPROJECT in "+projectCond3+
				" ) trade On fw.fOid = trade.FROOM "+
				" Left Join ("+
				" select t.fOid as fparent, "+
				" mobile=stuff((select distinct Case When isnull(fmobile,'') <> '' then ',' + isnull(fmobile,'') else '' End from TPropertyOwnerLine where fparent=t.fOid for xml path('')),1,1,''), "+
				" certificateId=stuff((select distinct Case When isnull(fcertificate,'') <> '' then ',' + isnull(fcertificate,'') else '' End from TPropertyOwnerLine where  fparent=t.fOid for xml path('')),1,1,''), "+
				" certificateAddress=stuff((select distinct Case When isnull(fcertificateAddress,'') <> '' then ',' + isnull(fcertificateAddress,'') else '' End from TPropertyOwnerLine where fparent=t.fOid for xml path('')),1,1,'') "+
				" from TSUBSCRIBEV t Where t.FPROJECT in "+projectCond3+" group by t.fOid "+
				" ) QYR On trade.TradeId = QYR.fparent "+
				" Left Join (Select ROW_NUMBER () Over (Partition by FSALEVOUCHER Order by kf.fVoucherDate desc,kf.fCreateTime desc) as RowNum,jd.fName as SCHEDULEName,kf.* from TCustomerServiceForm kf Inner Join TSCHEDULEMAINTAIN jd On kf.FSCHEDULE = jd.fOid Where kf.FSERVICESTATUS = 1 and kf.fStatus in (2,3)) ba On qy.fOid = ba.FSALEVOUCHER and ba.RowNum = 1 "+
				" Left Join (Select ROW_NUMBER () Over (Partition by FSALEVOUCHER Order by kf.fVoucherDate desc,kf.fCreateTime desc) as RowNum,jd.fName as SCHEDULEName,kf.* from TCustomerServiceForm kf Inner Join TSCHEDULEMAINTAIN jd On kf.FSCHEDULE = jd.fOid Where kf.FSERVICESTATUS = 3 and kf.fStatus in (2,3)) aj On qy.fOid = aj.FSALEVOUCHER and aj.RowNum = 1 "+
				" Left Join ( "+
				" select t.fOid,DISCOUNTName= stuff((select ',' + zk.fDiscountName from  TADDDISCOUNTLINE zkmx Inner Join TDISCOUNTMANAGER zk On zkmx.FdiscountName = zk.fOid where zkmx.fparent = t.fOid Order by zkmx.fOid for xml path('')),1,1,'') "+
				" from TSUBSCRIBEV t Where 1=1 "+companyCond2+projectCond2+" group by t.fOid "+
				" ) zk On trade.TradeId = zk.fOid "+
				" Left Join ( "+
				" select roomOid,opporOid,Max(Case When RowNum = 1 then planDate else '' End) as planDate,Sum(amount) as amount " +
				" From ( "+
				" select ROW_NUMBER () Over (Partition by fkjh.froom,fkjh.fsaleOpporunity Order by fkjh.FPLANDATE) as RowNum,fkjh.froom as roomOid,fkjh.fsaleOpporunity as opporOid,Convert(varchar(10),fkjh.FPLANDATE,21) as planDate,fkjh.FAMOUNT as amount from TSalePayPlan fkjh "+
				" Inner Join TMONEYNAME kx On fkjh.fmoneyName = kx.fOid Where finExpenseProperty = 81 and fkjh.FPROJECT in "+projectCond3+" ) a "+
				" Group by roomOid,opporOid "+
				" ) djShould On trade.FROOM = djShould.roomOid and trade.FSALEOPPORUNITY = djShould.opporOid "+
				" Left Join ( "+
				" select roomOid,opporOid,Max(Case When RowNum = 1 then planDate else '' End) as planDate,Sum(amount) as amount " +
				" From ( "+
				" select ROW_NUMBER () Over (Partition by fkjh.froom,fkjh.fsaleOpporunity Order by fkjh.FPLANDATE) as RowNum,fkjh.froom as roomOid,fkjh.fsaleOpporunity as opporOid,Convert(varchar(10),fkjh.FPLANDATE,21) as planDate,fkjh.FAMOUNT as amount from TSalePayPlan fkjh "+
				" Inner Join TMONEYNAME kx On fkjh.fmoneyName = kx.fOid Where finExpenseProperty in (1,4) and fkjh.FPROJECT in "+projectCond3+" ) a "+
				" Group by roomOid,opporOid "+
				" ) fkShould On trade.FROOM = fkShould.roomOid and trade.FSALEOPPORUNITY = fkShould.opporOid "+
				" Left Join ( "+
				" select roomOid,opporOid,Max(Case When RowNum = 1 then planDate else '' End) as planDate,Max(Case When RowNum = 1 then fyear else 0 End) as DKYear," +
				" Max(Case When RowNum = 1 then BankName else '' End) as BankName,Sum(amount) as amount " +
				" From ( "+
				" select ROW_NUMBER () Over (Partition by froom,fsaleOpporunity Order by FPLANDATE) as RowNum,fkjh.froom as roomOid,fkjh.fsaleOpporunity as opporOid,Convert(varchar(10),fkjh.FPLANDATE,21) as planDate,fkjh.FAMOUNT as amount, "+
				" fkjh.fyear,isnull(yh.fName,'') as BankName from TSalePayPlan fkjh "+
				" Inner Join TMONEYNAME kx On fkjh.fmoneyName = kx.fOid Left Join TBANK yh On fkjh.fbank = yh.fOid Where kx.finExpenseProperty in (2,3) and fkjh.FPROJECT in "+projectCond3+" ) a "+
				" Group by roomOid,opporOid "+
				" ) ajShould On trade.FROOM = ajShould.roomOid and trade.FSALEOPPORUNITY = ajShould.opporOid "+
				" Left Join ( "+
				" select skd.FROOM,skd.FSALEOPPORUNITY,Sum(Case When kx.finExpenseProperty = 81 then FAMOUNT else 0 End) as DJAMOUNT,Sum(Case When kx.finExpenseProperty in (1,4) then FAMOUNT else 0 End) as FKAMOUNT, "+
				"\t Sum(Case When kx.finExpenseProperty in (2,3) then FAMOUNT else 0 End) as AJAMOUNT,Sum(Case When kx.finExpenseProperty = 5 then FAMOUNT else 0 End) as BCAMOUNT "+
				" from TSALEFINANCECOLLECTMAKE skd Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid "+
				" Where skd.fstatus in (2,3) and skd.FCOLLECTTYPE in (5,6,7) and kx.finExpenseProperty in (1,2,3,4,5,81) and skd.FPROJECT in "+projectCond3+" Group by skd.FROOM,skd.FSALEOPPORUNITY "+
				" ) Pay On trade.FROOM = Pay.FROOM and trade.FSALEOPPORUNITY = Pay.FSALEOPPORUNITY "+
				" Left Join (  " +
				" Select FROOM,FSALEOPPORUNITY,Max(Case When RowNum = 1 then FBILLNO else '' End) as sk1BILLNO,Max(Case When RowNum = 1 then Voucherdate else '' End) as sk1Voucherdate, "+
				" Max(Case When RowNum = 1 then FAMOUNT else 0 End) as sk1AMOUNT,Max(Case When RowNum = 1 then MoneyName else '' End) as sk1MoneyName, "+
				" Max(Case When RowNum = 2 then FBILLNO else '' End) as sk2BILLNO,Max(Case When RowNum = 2 then Voucherdate else '' End) as sk2Voucherdate, "+
				" Max(Case When RowNum = 2 then FAMOUNT else 0 End) as sk2AMOUNT,Max(Case When RowNum = 2 then MoneyName else '' End) as sk2MoneyName, "+
				" Max(Case When RowNum = 3 then FBILLNO else '' End) as sk3BILLNO,Max(Case When RowNum = 3 then Voucherdate else '' End) as sk3Voucherdate, "+
				" Max(Case When RowNum = 3 then FAMOUNT else 0 End) as sk3AMOUNT,Max(Case When RowNum = 3 then MoneyName else '' End) as sk3MoneyName, "+
				" Max(Case When RowNum = 4 then FBILLNO else '' End) as sk4BILLNO,Max(Case When RowNum = 4 then Voucherdate else '' End) as sk4Voucherdate, "+
				" Max(Case When RowNum = 4 then FAMOUNT else 0 End) as sk4AMOUNT,Max(Case When RowNum = 4 then MoneyName else '' End) as sk4MoneyName, "+
				" Max(Case When RowNum = 5 then FBILLNO else '' End) as sk5BILLNO,Max(Case When RowNum = 5 then Voucherdate else '' End) as sk5Voucherdate, "+
				" Max(Case When RowNum = 5 then FAMOUNT else 0 End) as sk5AMOUNT,Max(Case When RowNum = 5 then MoneyName else '' End) as sk5MoneyName "+
				" From ( "+
				" select ROW_NUMBER () Over (Partition by skd.FROOM,skd.FSALEOPPORUNITY Order by skd.fVoucherdate) as RowNum,skd.FROOM,skd.FSALEOPPORUNITY,skd.FBILLNO, "+
				" Convert(varchar(10),skd.fVoucherdate,21) as Voucherdate,skmx.FAMOUNT,kxmc.MoneyName    "+
				" from TSALEFINANCECOLLECTMAKE skd  "+
				" Inner Join "+
				" ( "+
				" Select skmx.fparent,Sum(skmx.FAMOUNT) as FAMOUNT "+
				" From TSALEFINANCECOLLECTMAKELINE skmx "+
				" Inner Join TSALEFINANCECOLLECTMAKE skd On skd.fOid = skmx.fparent "+
				" Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid  "+
				" Where kx.finExpenseProperty in (1,2,3,4,81) and (skmx.FLINETYPE = 1 or (skmx.FLINETYPE = 2 and kx.finExpenseProperty = 81 and skmx.FAMOUNT > 0)) and skd.FPROJECT in "+projectCond3+
				" Group by skmx.fparent  "+
				" ) skmx On skd.fOid = skmx.fparent "+
				" Inner Join  "+
				" ( "+
				" select t.fOid,MoneyName= stuff((select distinct ',' + kx.fName from  TSALEFINANCECOLLECTMAKELINE line Inner Join TMONEYNAME kx On line.FMONEYNAME = kx.fOid "+
				"   where line.fparent = t.fOid and kx.finExpenseProperty in (1,2,3,4,81) and (line.FLINETYPE = 1 or (line.FLINETYPE = 2 and kx.finExpenseProperty = 81 and line.FAMOUNT > 0)) for xml path('')),1,1,'')   "+
				" from TSALEFINANCECOLLECTMAKE t Where t.FCOLLECTTYPE in (5,6,7) and t.FVOUCHERTYPE in (1,2) and t.FPROJECT in "+projectCond3+
				" group by t.fOid  "+
				" ) kxmc On skd.fOid = kxmc.fOid "+
				" Where skd.FCOLLECTTYPE in (5,6,7) and skd.FVOUCHERTYPE in (1,2) and skd.fstatus in (2,3) and skd.FPROJECT in "+projectCond3+" ) A   "+
				" Group by FROOM,FSALEOPPORUNITY "+
				" ) sk On trade.FROOM = sk.FROOM and trade.FSALEOPPORUNITY = sk.FSALEOPPORUNITY ";
		
		// Every optional fragment begins with and, so empty ones simply vanish; fw.fstatus=3 is
		// fixed. These filters sit only on the outer query, so the subqueries are bounded only by
		// projectCond3 and the discount fragments.
		String where = " where fw.fstatus=3 " + companyCond + projectCond + projectStagesCond + buildingCond + roomCodeCond
				+ propertyTypeCond + roomStatusCond + roomModelCond + roomModelCatCond;
		// The where clause follows the last join, so it filters rooms. Inside the subqueries,
		// Max(Case When RowNum = n then x else '' End) picks the nth row's value for each group,
		// because every other row contributes a blank or 0.
		sql = sql+where;
		// Paged reads use this login-bound dao, while the totals use the plain bfpDao bean fetched
		// below.
		BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",this.getLoginNo());
		// Prints the full statement to standard output on every call.
		System.out.println(sql);
		// The unpaged run loads every matching row; only its size is used, as the total count.
		List ds=findBySQL(sql);
		rs.put("totalNumber", ds.size());
		// Set by getTableTitle; the sum query below needs it to be non-empty to form a valid
		// select list.
		String sumSql = (String) getBfpActivityContext().get("sumSql");
		IBfpDao dom= (IBfpDao)BeanFactoryUtil._singleton().getBean("bfpDao");
		// Totals are computed by the database over the whole filtered result, not just the page.
		// For one row, notPayAmount is the sale amount plus the area difference minus the DJ, FK,
		// AJ and BC collections, with nulls counted as 0; e.g. 1,000,000 + 5,000 − 50,000 −
		// 300,000 gives 655,000.
		List sumMap = dom.findBySQL("select "+sumSql+" from ("+sql+") tb ", true);
		// With no result row, sum stays unset, and null then replaces any earlier total in the
		// context.
		if (sumMap.size()>0) rs.put("sum", sumMap.get(0));
		getBfpActivityContext().put("sum", rs.get("sum"));
		
		// Rows are ordered by project code, building code, unit, layer, level and room code, then
		// cut to the pager's current page and size.
		List data=dao.findBySQLPage(sql," projectCode,buildCode,fUNITNO,fLAYERNO,fLEVELNO,roomCode asc ",page.getPageSize(),page.getCurrentPage());
		rs.put("rows",data);
		
		// Unboxes the Integer count put into rs above, using 0 only if it were missing.
		int totalNumber = (rs != null && rs.get("totalNumber") != null) ? ((Integer)rs.get("totalNumber")).intValue() : 0;
		page.setTotalNumber(totalNumber); 
		// Recalculates the pager once the total is known.
		page.autoCalculate();
		List list = (rs == null) ? null : (List) rs.get("rows");
		return list;
	}
	
	/**
	 * Adds a footer row for totals, a 50-wide row-number column and single selection to the
	 * parent's grid settings.
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", true);
		setting.put("multiselect", false);
		setting.put("rownumWidth", 50);
		setting.put("rownumbers", true);
		return setting;
	}
	
    /**
     * Fixed at 100 rows per page.
     */
    public int getPageSize() {
      return 100;
    }
    
	/**
	 * Serves the footer row: the sum map left by queryDataList gets the label under rn and is sent
	 * as JSON in returnValue. The label goes into the stored map itself, so a later export copy
	 * also carries rn. A query with a result must have run first, or sum is null.
	 */
	public void getFooterData() {
		 setUiEvent(true);
		 Map sum = (Map)getBfpActivityContext().get("sum");
		 sum.put("rn", "共计");
		 String json = Jacksons.toJson(sum);

	    addInitData("returnValue",json);
	}
	
	/**
	 * Builds a chained conditional expression that maps each enum key to its label; e.g. code
	 * roomStatus with entries 1 to A and 2 to B gives
	 * roomStatus==1?'A':roomStatus==2?'B':roomStatus, so unknown values fall through to the raw
	 * code. Entries follow the map's iteration order. If the lookup throws BfpException, the bare
	 * code is returned unchanged.
	 */
	@Override
	protected String getEnumExpressionByCode(String code) {
		try {
			Map m = this.findEnumByCode(code);
			String exp = "";
			for (Iterator i = m.entrySet().iterator(); i.hasNext();) {
				java.util.Map.Entry e = (java.util.Map.Entry) i.next();
				exp = exp + code + "==" + e.getKey() + "?'" + e.getValue()
						+ "':";
			}
			exp = exp + code;
			code = exp;
		} catch (BfpException e) {

		}
		return code;
	}

	
	/**
	 * Returns true when, for any authorizable company, the A_Room activity loaded for that company
	 * has an action with this code whose permission flag is set. It returns false otherwise,
	 * including when there are no companies. The company list comes from the
	 * getAuthorizableCompany service and is cached in the context under authorizableCompanys; a
	 * null result is fetched again on the next call.
	 */
	public boolean getActionAuthority(String actionCode) throws BfpException {

		// Collected in a set so that repeated companies are checked once, as far as CompanyVO
		// equality allows.
		Set companys = new HashSet();
		Collection comps = (Collection) getBfpActivityContext().get(
				"authorizableCompanys");
		if (comps == null) {
			comps = (Collection) InvokeCtrlService(
					"getAuthorizableCompany", null);
			getBfpActivityContext().put("authorizableCompanys", comps);
		}
		// 读可授权公司下的 活动 权限
		if (comps != null)
			companys.addAll(comps);

		for (Iterator it = companys.iterator(); it.hasNext();) {
			// Companies for which no activity is found are skipped.
			MActivity act = getMActivityDemo((CompanyVO) it.next());
			Collection temp = act == null ? null : act.getMActivityActionList();
			if (temp != null) {
				Iterator itTemp = temp.iterator();
				while (itTemp.hasNext()) {

					MActivityAction mActivityAction = (MActivityAction) itTemp
							.next();
					// The first permitted match returns at once; a matching but unpermitted action
					// lets the search continue.
					if (mActivityAction.getMAction().getCode().equals(actionCode)) {
							if (mActivityAction.isPermission()==true){
								return true;
							}
						
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * Loads the A_Room activity for one company through the getActivityAllByCode service, passing
	 * the login number, the activity code and the company in that order. A found activity is
	 * returned as a clone. A null result falls back to this class's current activity, and an
	 * exception is printed and yields null.
	 */
	public MActivity getMActivityDemo(CompanyVO company) {
		MActivity activity = null;
		if(activity==null)
		{
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(this.getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);

		param = new ServiceParam();
		param.setParam("A_Room");
		param.setParamType(String.class);
		paramList.add(param);

		paramList.add(new ServiceParam(company, CompanyVO.class));
		try {
			MActivity activity1=(MActivity) getServiceInvoker().servcieInvoker(null,
					  "getActivityAllByCode", paramList);	
			if (activity1!=null)
			{
				 activity=(MActivity) activity1.clone();	
			}
			else
				return this.getMActivity();
		
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		}
		return activity;
	}
	

	
	/**
	 * Exports the grid to an xlsx file and returns its URL under exportFilePath. It requeries all
	 * rows unless the activity code is listed in the exportCurrentPage system parameter, or
	 * exportPage is currentPageForce, and exportPage is not all. For example, a listed activity
	 * with exportPage currentPage, or with no exportPage, reuses the loaded page, while an
	 * unlisted one requeries unless forced. The pager and the data under dataKey are restored
	 * afterwards.
	 */
	@Override
	public void exportGrid() throws BfpException {
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;//是否直接获取当前页面的数据
		// The parameter is a comma-separated list of activity codes, and an exact match is needed,
		// e.g. R1 does not match R10.
		if (!StringUtils.isEmpty(settings)) isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		boolean all = "all".equals(getParameter("exportPage"));//导出所有数据
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));//当前页
		if ("currentPageForce".equals(getParameter("exportPage"))) {
			isCurrentPage = true;
			currentPage = true;
		}
		
		String property = getParameter("property");
		property = property == null ? "" : property;
		// Reuses grid settings cached under jqgridParams_ plus the property; otherwise rebuilds
		// them with getJqGridModel for that property.
		JSONObject setting = (JSONObject) getBfpActivityContext().get("jqgridParams_" + property);
		if(setting == null) {
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}

		Map tb = null;
		Page page = getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String) setting.get("dataKey");
		// Kept so the finally block can put the screen's rows back after a full requery replaces
		// them.
		List oldList = (List) getBfpActivityContext().get(dataKey);
		try {
			if (!isCurrentPage || (all && !currentPage)) {//重新查询全部数据
				page.setCurrentPage(0);
				// Page 0 with Integer.MAX_VALUE as the size makes one page cover every row; the
				// list under dataKey is read back afterwards.
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();
			}
			
			// A copy, so appending the totals row leaves the context list as it was.
			List dataList = getBfpActivityContext().get(dataKey) == null ? null : new ArrayList((List) getBfpActivityContext().get(dataKey));
			Map sum = (Map)getBfpActivityContext().get("sum");
			if(sum != null) {
				// The totals are copied too and labelled in the projectName column, leaving the
				// footer map itself untouched.
				sum = new HashMap(sum);
				sum.put("projectName", "共计");
				dataList.add(sum);
			}
			tb = getJqGridJsonData(setting, dataList, page);
		} finally {
			// Restored even when the query fails, so the screen keeps its page and size.
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			getBfpActivityContext().put(dataKey, oldList);
		}
		
		// With a property, the class code gets it as a suffix, e.g. C and p give C.p.
		String mClassCode = StringUtils.isEmpty(property) ? getMClassCode() :
   		 getMClassCode() + "." + property;
		Map sheetData = getSheetData(getMActivity().getName(),mClassCode,setting, tb == null ? null : (List) tb.get("rows"));
		// Writes one sheet, named after the activity, into a file named after the activity code
		// plus _data.
		String filePath = exportGrid(this.getMActivityCode() + "_data", CollectionUtils.list(new Object[] { sheetData }));
		addInitData("exportFilePath", filePath);
	}
	
	
	/**
	 * Writes each sheet map (sheetName, a setting with colModelTemp, rows of cells and an optional
	 * protection flag) into a new xlsx under the configured temp directory and returns a URL for
	 * it. Any failure is printed and rethrown as BfpException, and the workbook tool is closed in
	 * every case.
	 */
	public String exportGrid(String fileName, final List sheetDatas) throws BfpException {
		// Null or empty input is rejected before any file is created.
		if(sheetDatas == null || sheetDatas.isEmpty()) throw new IllegalArgumentException("the parameter is invalid!");
		POIExcel tool = null;
		try {
	        String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
	        
			// A leading slash or backslash is stripped, e.g. /tmp becomes tmp, before the value is
			// appended to the host's real path.
			tempfile = tempfile.startsWith("\\") || tempfile.startsWith("/") ? tempfile.substring(1) : tempfile;
			
			// A new uuid folder for each export keeps files with equal names from overwriting each
			// other.
			String filePath = ServiceContext._singleton().getHostRealPath() + tempfile + File.separator + StringUtils.uuid() + File.separator + fileName + ".xlsx";
			
			
			tool = POIExcel._instance();
			tool.createExcel(filePath); 
			
			
			for(Iterator it = sheetDatas.iterator(); it.hasNext();) {
				Map sheetData = (Map) it.next();
				String sheetName = (String) sheetData.get("sheetName");
				tool.createSheet(sheetName);

				Map setting = (Map) sheetData.get("setting");
				// 导出时使用隐藏列
				List colModel = (List)setting.get("colModelTemp");
				// Widths and hidden flags follow the colModelTemp list by position, so sheet
				// column i takes the settings of model entry i.
				for (int i = 0; i < colModel.size(); i++) {
					Map model = (Map) colModel.get(i);
					if (model.get("width") != null)	tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					if (Boolean.TRUE.equals(model.get("hidden"))) tool.hideCol(i);
				}
				
				List rows = (List) sheetData.get("rows");
				for(int i = 0; i < rows.size(); i++) {
					Map row = (Map) rows.get(i);
					
					// Null rows and null cells are left blank but keep their index, so later cells
					// do not shift.
					if(row != null) {
						List cells = (List) row.get("cells");
						String cellstyle = (String) row.get("cellstyle");
						for(int j = 0; j < cells.size(); j++) {
							Map cell = (Map) cells.get(j);
							
							if(cell != null) {
								String style = cellstyle == null ? "" : cellstyle;
								// Row style and cell style are joined with a semicolon, e.g. a and
								// b give a;b; with no row style the result starts with ;b.
								style = cell.get("style") == null ? style : style + ";" + cell.get("style");
								tool.setValue(i, j, cell.get("value"), style);
							}
						}
						tool.setRowStyle(i, (String) row.get("style"));
					}
				}
				//按需设置工作表保护
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if (protection){
					// The protection password comes from the tkey system parameter.
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}
			
			// Applied once, after all sheets are written.
			tool.setCreateFreezePane(4, 0, 4, 0);
			File file1 = tool.save();

			// The URL is the saved path minus the host's real path, with backslashes turned into
			// slashes and prefixed by the host URL and a slash; e.g. tmp\x\f.xlsx becomes
			// tmp/x/f.xlsx.
			String url = file1.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			return ServiceContext._singleton().getHostUrl() + "/" + url.replace("\\", "/");
		} catch(Exception e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		} finally {
			try {
				// A failure to close is only printed, so it does not replace the returned URL or
				// an earlier exception.
				if(tool != null) tool.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
}
