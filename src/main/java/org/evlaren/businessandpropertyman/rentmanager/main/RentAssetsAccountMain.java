/*
 * Builds a paged rental-asset ledger report on top of ReportJqMain. It declares the filter
 * conditions and grid columns, and turns the submitted filter values into an ordered parameter
 * list for the findRentAssetsAccountPage control service. Each returned row is then given two
 * display price strings. initial() stores the request parameters companyCond and projectCond in
 * the activity context, and getConditionList() reads them back as defaults, so initial() has to
 * run first. changeCompany(), setQeruySchemeParam() and initComboboxDatas() respond to UI requests
 * by switching the current company or by putting a promptParamCustomWhere fragment into the
 * activity context before the superclass runs.
 */
package org.evlaren.businessandpropertyman.rentmanager.main;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.businessandpropertyman.constant.PropertyMeasureUnitCon;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.constant.TimeUnitCon;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.utils.Page;

/**
 * <p>资产台账
 */

public class RentAssetsAccountMain extends ReportJqMain {
	public RentAssetsAccountMain(){
		
	}
	/**
	 * Switches the report's current company to the one chosen in the UI, but only if that company
	 * is among the "company" entries of the initial data already held in the activity context.
	 */
	@Override
	public void changeCompany() throws BfpException{
		// Set before any check, so the call is flagged as a UI event even when the company is
		// rejected or not found.
		this.setUiEvent(true);
		
		/*
		*获得前端公司组件对应的值.
		*/
		String companyoid= this.getParameter("company");
		
		// 公司oid会被拼入查找表达式, 含单引号时不予处理
		if(!StringUtils.isEmpty(companyoid) && companyoid.indexOf('\'') < 0){
			//在初始数据列表中查找前台传过来的公司
			Map initialdata =(Map)this.getBfpActivityContext().get("initialData");
			// When there is no initial data, or no match is found below, the company stays as it
			// was and no returnValue is added.
			if(initialdata != null){
				List list = (List)initialdata.get("company");
                // The oid is placed inside a single-quoted literal of the fetchFirst expression.
                // Backslashes are doubled before quotes get a backslash; in the reverse order, the
                // backslash added for each quote would be doubled again. Example: a\b becomes a\\b
                // inside 'a\\b'.
                CompanyVO company = (CompanyVO) CollectionUtils.fetchFirst(list, "oid.equals('"+companyoid.replace("\\", "\\\\").replace("'", "\\'")+"')");
				if(company!=null){
					this.setCompany(company);
					// The returnValue flag tells the caller that the switch happened; it is added
					// only after setCompany.
					this.addInitData("returnValue", true);
				}
			}
			
		}
	}
	
	/**
	 * Picks a where fragment for the prompt query from the "component" parameter. Every branch
	 * writes the same context key, promptParamCustomWhere. An unknown component or an empty
	 * parameter leaves the context untouched.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException{
		String component = this.getParameter("component");
		if("building".equals(component)){
			String project =this.getParameter("project");
			if(!StringUtils.isEmpty(project)){
				// Single quotes are doubled before the value is spliced into the fragment, so oid
				// ab'c gives " and BuildingVO.project.oid='ab''c' ".
				this.getBfpActivityContext().put("promptParamCustomWhere",	" and BuildingVO.project.oid='"+project.replace("'", "''")+"' ");
			}
		}else if("project".equals(component)){
			String company =this.getParameter("company");
			if(!StringUtils.isEmpty(company)){
				this.getBfpActivityContext().put("promptParamCustomWhere",	" and ProjectVO.company.oid='"+company.replace("'", "''")+"' ");
			}
		}else if("saleGroup".equals(component)){
			String project =this.getParameter("project");
			if(!StringUtils.isEmpty(project)){
				this.getBfpActivityContext().put("promptParamCustomWhere" , " and SaleGroupVO.project.oid='"+project.replace("'", "''")+"' ");
			}
		}else if("saleMan".equals(component)){
			String project =this.getParameter("project");
			if(!StringUtils.isEmpty(project)){
				// Salesman prompts reach the project through the member line's parent group, i.e.
				// SaleGroupMemberLineVO.parent.project.oid.
				this.getBfpActivityContext().put("promptParamCustomWhere" , " and SaleGroupMemberLineVO.parent.project.oid='"+project.replace("'", "''")+"' ");
			}
		}
		// Called last, so the superclass sees the fragment that was just stored.
		super.setQeruySchemeParam();
	}
	
	/**
	 * Runs the superclass initial() first, then keeps the raw condition defaults for
	 * getConditionList(). Either value may be null when the parameter is absent.
	 */
	@Override
	public void initial() throws BfpException{
		super.initial();
		String companyCond = this.getParameter("companyCond");
		String projectCond = this.getParameter("projectCond");
		this.getBfpActivityContext().put("companyCond", companyCond);
		this.getBfpActivityContext().put("projectCond", projectCond);
	}
	
	/**
	 * Builds a new list of filter conditions on each call, in a fixed order. Conditions marked
	 * with setAdvancedConditio(true) are flagged as advanced, and the company and project
	 * conditions have setNullProperty(false).
	 */
	public List<ReportCondition> getConditionList(){
		List<ReportCondition> conditionList =new ArrayList<ReportCondition>();
		ReportCondition condition =null;
		RelativeVariable variable = null;
		
		//所属单位
		condition =new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司名称");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);		
		variable  =new RelativeVariable();
		variable.setCombox(true);
		// The company combobox shows each company's name and keeps its oid as the hidden value.
		variable.setQuerySchema("CompanyPrompt");              //所需用的QuerySchema
		variable.setDisplayProperty("name");    //输出到前台的属性
		variable.setHiddenProperty("oid");      //保存隐藏的属性
		condition.setRelativeComp(variable);
		// A missing context entry becomes "", so the StringUtils check below skips it.
		String companyCond =this.getBfpActivityContext().get("companyCond")==null?"":this.getBfpActivityContext().get("companyCond").toString();
		if(StringUtils.isNotEmpty(companyCond)){
			condition.setDefalutValue(companyCond);
		}
		condition.setDefalutValue(this.getCompany().getOid());
		conditionList.add(condition);
		
		//项目名称
		condition =new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目名称");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);		
		variable  =new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaQ");              //所需用的QuerySchema
		variable.setDisplayProperty("name");    //输出到前台的属性
		// Unlike the company condition, the project combobox keeps the project's code as its
		// hidden value, not its oid.
		variable.setHiddenProperty("code");      //保存隐藏的属性
		// Same null-to-empty handling as companyCond. The value becomes the project default only
		// when it is non-empty.
		String projectCond =this.getBfpActivityContext().get("projectCond")==null?"":this.getBfpActivityContext().get("projectCond").toString();
		if(StringUtils.isNotEmpty(projectCond)){
			condition.setDefalutValue(projectCond);
		}
		condition.setRelativeComp(variable);
		conditionList.add(condition);
		
		//所属栋号
		condition =new ReportCondition();
		condition.setProperty("building");
		condition.setLabel("楼座");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);		
		variable  =new RelativeVariable();
		variable.setCombox(true);
		// The building combobox allows several buildings to be selected at once.
		variable.setMulti(true);
		variable.setQuerySchema("BuildingValidQuery");              //所需用的QuerySchema
		condition.setAdvancedConditio(true);
		variable.setDisplayProperty("name");    //输出到前台的属性
		variable.setHiddenProperty("code");      //保存隐藏的属性
		condition.setRelativeComp(variable);
		conditionList.add(condition);
		
		//房屋性质
		condition =new ReportCondition();
		condition.setProperty("roomtype");
		condition.setLabel("房屋性质");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);		
		variable  =new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("PropertyTypeQuery");              //所需用的QuerySchema
		variable.setDisplayProperty("name");    //输出到前台的属性
		variable.setHiddenProperty("code");      //保存隐藏的属性
		condition.setAdvancedConditio(true);
		condition.setRelativeComp(variable);
		conditionList.add(condition);
		
		//房屋状态
		condition =new ReportCondition();
		condition.setProperty("roomstatus");
		condition.setLabel("房屋状态");
		// Room status has no RelativeVariable. Its input is literal HTML passed through setComp,
		// and the "--" option with value '0' is selected by default.
		StringBuffer roomStatusSelect = new StringBuffer();
		roomStatusSelect.append("<select name ='roomstatus'  class='sel' style='width:120px;'>")
		       .append("<option selected value='0'>--</option>")
  		       .append("<option value='3'>")
  		       .append("有效")
  		       .append("</option>")
  		       .append("<option value='7'>")
  		       .append("作废")
  		       .append("</option>")
	            .append("</select>");
		condition.setComp(roomStatusSelect.toString());
		condition.setAdvancedConditio(true);		
		conditionList.add(condition);
		
		//出租状态
		condition =new ReportCondition();
		condition.setProperty("rentstatus");
		condition.setLabel("租赁状态");
		StringBuffer rentStatusSelect = new StringBuffer();
		// Built the same way as room status: a fixed select whose "--" default is value '0',
		// followed by the five rental states listed in this markup.
		rentStatusSelect.append("<select name ='rentstatus'   class='sel' style='width:120px;'>")
		       .append("<option selected value='0'>--</option>")
 		       .append("<option value='1'>")
 		       .append("未推")
 		       .append("</option>")
 		       .append("<option value='2'>")
 		       .append("未租")
 		       .append("</option>")
 		      .append("<option value='6'>")
		       .append("预租")
		       .append("</option>")
		       .append("<option value='3'>")
		       .append("已租")
		       .append("</option>")
 		      .append("<option value='5'>")
		       .append("已入住")
		       .append("</option>")
	            .append("</select>");
		condition.setComp(rentStatusSelect.toString());
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		//单元
		condition =new ReportCondition();
		// Unit and floor get a RelativeVariable with display and hidden properties only, with no
		// query schema and no combobox flag.
		condition.setProperty("unitcode");
		condition.setLabel("单元");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);	
		variable  =new RelativeVariable();
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		//楼层
		condition =new ReportCondition();
		condition.setProperty("layercode");
		condition.setLabel("楼层");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);	
		variable  =new RelativeVariable();
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		conditionList.add(condition);
		
		//房号
		condition =new ReportCondition();
		// Room number has no component of any kind, only a property, label and data type.
		condition.setProperty("roomcode");
		condition.setLabel("房号");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);		
		conditionList.add(condition);
		
		//经营品牌
		condition =new ReportCondition();
		// Brand sets no null-property flag, unlike the conditions around it.
		condition.setProperty("brand");
		condition.setLabel("经营品牌");
		condition.setAdvancedConditio(true);
		condition.setDataType((short) 2);		
		conditionList.add(condition);
		
		//品牌分类
		condition =new ReportCondition();
		condition.setProperty("brandType");
		condition.setLabel("品牌分类");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable  =new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("BrandTypeQuery");              //所需用的QuerySchema
		variable.setDisplayProperty("name");    //输出到前台的属性
		variable.setHiddenProperty("code");      //保存隐藏的属性
		condition.setAdvancedConditio(true);
		condition.setRelativeComp(variable);
		conditionList.add(condition);
		
		//业态
		condition =new ReportCondition();
		condition.setProperty("propertyType");
		condition.setLabel("业态");
		condition.setNullProperty(true);	
		condition.setAdvancedConditio(true);
		condition.setDataType((short) 2);		
		conditionList.add(condition);
		
		//合同类型
		condition =new ReportCondition();
		condition.setProperty("contractType");
		condition.setLabel("合同类型");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable  =new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("RentContractTypeQuery");              //所需用的QuerySchema
		variable.setDisplayProperty("name");    //输出到前台的属性
		variable.setHiddenProperty("code");      //保存隐藏的属性
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		//优惠
		condition =new ReportCondition();
		condition.setProperty("discount");
		condition.setLabel("是否优惠");
		StringBuffer discountSelect = new StringBuffer();
		// Discount uses the same literal-select approach, with '0' as the unselected default.
		discountSelect.append("<select name ='discount'   class='sel' style='width:120px;'>")
			.append("<option selected value='0'>--</option>")
	 		.append("<option value='1'>")
	 		.append("是")
	 		.append("</option>")
	 		.append("<option value='2'>")
		    .append("否")
	        .append("</option>")
		   .append("</select>");
		condition.setComp(discountSelect.toString());
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		return conditionList;
	}

	/**
	 * Defines the grid columns in display order. Each name has to match a key in the row maps
	 * returned by queryDataList, either one sent by the service or one computed there.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list =new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		// roomOid and rentOid are carried as hidden columns, so each row keeps its identifiers
		// without showing them.
		tt.setDisplay("roomOid");
		tt.setName("roomOid");
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("rentOid");
		tt.setName("rentOid");
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("project");
		tt.setWidth(150);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("楼座");
		tt.setName("building");
		tt.setWidth(120);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("单元");
		tt.setName("unitcode");
		tt.setWidth(80);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("楼层");
		tt.setName("layercode");
		tt.setWidth(80);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("房号");
		tt.setName("roomcode");
		tt.setWidth(150);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("建筑面积");
		tt.setName("buildarea");
		tt.setWidth(60);
		// Area columns use a grouped two-decimal format and are right-aligned; the same settings
		// repeat for each area column below.
		tt.setFormat("##,###.00");		
		tt.setAlign("right");
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("套内面积");
		tt.setName("innerarea");
		tt.setWidth(60);
		tt.setFormat("##,###.00");		
		tt.setAlign("right");
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("分摊面积");
		tt.setName("apportionarea");
		tt.setWidth(60);
		tt.setFormat("##,###.00");		
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("可租面积");
		tt.setName("rentarea");
		tt.setWidth(60);
		tt.setFormat("##,###.00");		
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("已租面积");
		tt.setName("rentedarea");
		tt.setWidth(60);
		tt.setFormat("##,###.00");		
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("未租面积");
		tt.setName("unrentarea");
		tt.setWidth(60);
		tt.setFormat("##,###.00");		
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("房屋性质");
		tt.setName("roomtype");
		tt.setAlign("center");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("房屋状态");
		tt.setAlign("center");
		tt.setName("roomstatus");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("租赁状态");
		tt.setName("rentstatus");
		tt.setAlign("center");
		tt.setWidth(80);
		list.add(tt);
		// This title object is the one filled in as the contract rent column below.
		tt = new ReportQueryTitle();
		
		
		
		tt.setDisplay("合同租金");
		tt.setName("contractMoney");
		tt.setFormat("##,###.00");	
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("租金定价");
		// MoneyPrice and rentMoneyPrice are not sent by the service; queryDataList builds them for
		// each row.
		tt.setName("MoneyPrice");
		tt.setWidth(120);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("租金单价");
		tt.setName("rentMoneyPrice");
		tt.setWidth(120);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("合同类型");
		tt.setName("contractType");
		tt.setWidth(120);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("经营品牌");
		tt.setName("brand");
		tt.setWidth(120);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("品牌分类");
		tt.setName("brandType");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("业态");
		tt.setName("propertyType");
		tt.setWidth(100);
		list.add(tt);
		

		tt = new ReportQueryTitle();
		tt.setDisplay("备注");
		tt.setName("remark");
		tt.setWidth(200);
		list.add(tt);
		
		return list;
	}

	/**
	 * Collects the filter values, calls findRentAssetsAccountPage for one page, updates the
	 * pager's total, and adds formatted price strings to each row map in place.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		String company = null;
		String project = null;
		String building = null;
		String roomtype = null;
		String roomstatus = null;
		String rentstatus = null;
		String unitcode =null;
		String layercode =null;
		String roomcode =null;
        Page page=this.getPager();
        //查询条件
		Map<String,String> Conds = this.toParameterMap(queryDataList);
		
		if(queryDataList !=null){
			Iterator<ReportQueryData> it =queryDataList.iterator();
			while(it.hasNext()){
				ReportQueryData qd = it.next();
				 // Null or empty values are skipped, so the matching local stays null. The cast
				 // assumes that each value for these nine properties is a String.
				 if(qd.getQueryValue()!=null && !"".equals(qd.getQueryValue())){
					if("company".equals(qd.getProperty())){
						company = (String)qd.getQueryValue();
					}else if("project".equals(qd.getProperty())){
						project = (String)qd.getQueryValue();
					}else if("building".equals(qd.getProperty())){
						building = (String)qd.getQueryValue();
					}else if("roomtype".equals(qd.getProperty())){
						roomtype = (String)qd.getQueryValue();
					}else if("roomstatus".equals(qd.getProperty())){
						roomstatus = (String)qd.getQueryValue();
					}else if("rentstatus".equals(qd.getProperty())){
						rentstatus = (String)qd.getQueryValue();
					}else if("unitcode".equals(qd.getProperty())){
						unitcode = (String)qd.getQueryValue();
					}else if("layercode".equals(qd.getProperty())){
						layercode = (String)qd.getQueryValue();
					}else if("roomcode".equals(qd.getProperty())){
						roomcode = (String)qd.getQueryValue();
					}
				 }
			}
		}
		
		// The order of the parameters must match the service: nine String filters, the conditions
		// map, then page size and current page.
		List paramList =new ArrayList();
		paramList.add(new ServiceParam(company, String.class));
		paramList.add(new ServiceParam(project, String.class));
		paramList.add(new ServiceParam(building, String.class));
		paramList.add(new ServiceParam(roomtype, String.class));
		paramList.add(new ServiceParam(roomstatus, String.class));
		paramList.add(new ServiceParam(rentstatus, String.class));
		paramList.add(new ServiceParam(unitcode, String.class));
		paramList.add(new ServiceParam(layercode, String.class));
		paramList.add(new ServiceParam(roomcode, String.class));
		paramList.add(new ServiceParam(Conds, Map.class));
		paramList.add(new ServiceParam(page.getPageSize(),int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(),int.class));
		
		Map rs =(Map)this.InvokeCtrlService("findRentAssetsAccountPage",
				                                    paramList);
		// A null result or a missing totalNumber counts as zero rows, so the pager can still
		// calculate its pages.
		int totalNumber = (rs==null || rs.get("totalNumber")==null)?0:(Integer)rs.get("totalNumber");
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		// When the service returned nothing, the list is null and is returned as is.
		List list = rs ==null?null:(List)rs.get("rows");
		if(CollectionUtils.isNotEmpty(list)){
			for(int i=0;i<list.size();i++){
				Map map = (Map)list.get(i);
				String unitPrice =map.get("unitPrice")==null?"":map.get("unitPrice").toString();
				// The numeric measurement code is parsed from its string form with Short.valueOf
				// and mapped to a unit name. A value that is not a number would throw
				// NumberFormatException.
				String measurement =map.get("measurement")==null?"":PropertyMeasureUnitCon.getName(Short.valueOf(map.get("measurement")+"").shortValue());
				String unitTime = (map.get("unitTime")==null)?"":TimeUnitCon.getName(Short.valueOf(map.get("unitTime").toString()+"").shortValue());
				
				String MoneyPrice ="";
				// The text is only built when price, unit name and time unit name are all present.
				// For example, price 120 with unit name U and time name T gives "120U/T"; if any
				// part is empty the result is "".
				if(StringUtils.isNotEmpty(unitPrice) && StringUtils.isNotEmpty(measurement) && StringUtils.isNotEmpty(unitTime)){
					MoneyPrice =unitPrice+measurement+"/"+unitTime;
				}
				// Put into every row, even as "", so each row has a value for the MoneyPrice
				// column.
				map.put("MoneyPrice", MoneyPrice);
				
				// Contract rent is formatted the same way, but from the rentUnitPrice,
				// rentMeasurement and rentUnitTime keys.
				String rentUnitPrice =map.get("rentUnitPrice")==null?"":map.get("rentUnitPrice").toString();
				String rentMeasurement =map.get("rentMeasurement")==null?"":PropertyMeasureUnitCon.getName(Short.valueOf(map.get("rentMeasurement")+"").shortValue());
				String rentUnitTime =  (map.get("rentUnitTime")==null)?"":TimeUnitCon.getName(Short.valueOf(map.get("rentUnitTime")+"").shortValue());
				String rentMoneyPrice ="";
				if(StringUtils.isNotEmpty(rentUnitPrice) && StringUtils.isNotEmpty(rentMeasurement) && StringUtils.isNotEmpty(rentUnitTime)){
					rentMoneyPrice =rentUnitPrice+rentMeasurement+"/"+rentUnitTime;
				}
				map.put("rentMoneyPrice", rentMoneyPrice);
				
				
			}
		}
		return list;
	}

	/**
	 * Starts from the superclass grid settings and enables a footer row, turns off multi-select
	 * and shows row numbers.
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", true);
		// Names building as the footer header column.
		setting.put("footerHeader", "building");
		
		// These names must match column names from getTableTitle(), or the footer has nothing to
		// total.
		setting.put("footerCols", JSONArray.fromObject("[\"buildarea\",\"innerarea\",\"apportionarea\",\"rentarea\",\"rentedarea\",\"unrentarea\",\"contractMoney\"]"));
		setting.put("multiselect", false);
		setting.put("rownumbers", true);
		return setting;
	}

	/**
	 * Fixes the report at 100 rows per page.
	 */
	public int getPageSize() {
		return 100;
	}
	
	/**
	 * 项目下拉数据中加入员工被授权的项目
	 */
	 @Override
	 protected List initComboboxDatas(String property,
			MQueryScheme mQueryScheme) throws BfpException {
		 // Only the project combobox gets extra data; other properties go straight to the
		 // superclass. A null property would throw here.
		 if(property.equals("project")){
				// Looks up the project oids granted to the current user's staff record. The string
				// is appended as-is after "in", so it must already be a list the query accepts.
				String projectids = SaleManagementUtils.getProjectAuthorizeOidsByStaff(getUser().getStaff());
				if(!StringUtils.isEmpty(projectids)){
					//员工被授权的项目也进入项目选择中
					getBfpActivityContext().put("promptParamCustomWhere", " or ProjectVO.oid in "+projectids);					
				}
			}
		// Called after the fragment is stored, so the project query also includes the granted
		// projects.
		return super.initComboboxDatas(property, mQueryScheme);
	}
}
