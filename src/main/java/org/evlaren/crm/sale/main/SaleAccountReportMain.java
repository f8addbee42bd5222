/*
 * Builds a paged sales ledger report on top of the report base class. It declares the query
 * conditions, filling their defaults from the activity context, and a column layout. Every amount
 * column is also registered as a summable field. getTableTitle stores the summable column names
 * under "sumFileds" in the activity context, and queryDataList reads them back and sends them as
 * JSON with the filters to the "findSaleAccountReport" service, so a query depends on the titles
 * having been built first. The service's totals are kept under "sum" and reused three ways: as the
 * grid footer data, as the jqGrid userdata, and as an extra last row on export. Export may re-run
 * the query over all rows, restores the pager and cached rows afterwards, and writes an .xlsx file
 * whose URL is returned to the page.
 */
package org.evlaren.crm.sale.main;

import com.fennorex.ris.util.HDateTime;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.office.utils.POIExcel;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

/**
* 销售台账
*/
public class SaleAccountReportMain extends ReportJqMain {

	@Override
	public void initial() throws BfpException {
		super.initial();
	}
	
	/**
	 * Returns the base class's action list unchanged; any extra toolbar actions for this report
	 * would be appended here.
	 */
	@Override
	public List getActionList(){
		List actions = super.getActionList();
		return actions;
	}
	
	/**
	 * Only marks the call as a UI event and hands back the fixed success text as returnValue for
	 * the page to show.
	 */
	public void syncData() throws BfpException{
		setUiEvent(true);
		addInitData("returnValue", "同步成功!");
	}
	
	/**
	 * Builds eight conditions in this order: company, project, keyWord, payEnd, building,
	 * propertyType, roomModel, projectStages. The first four are basic conditions and the last
	 * four are advanced ones. Wherever a context key such as companyCond or projectCond holds a
	 * non-empty string, it replaces the built-in default, so a caller can preset the filters
	 * before the page opens.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition  = null;
	    condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// Starts from the current company's oid; the companyCond value checked just below
		// overrides it, and a null or empty companyCond leaves this default in place.
		condition.setDefalutValue(getCompany().getOid());//默认公司本公司
		condition.setAdvancedConditio(false);
		// The context value is cast straight to String, so anything other than a String stored
		// under companyCond would throw ClassCastException here.
		String companyCond = (String) getBfpActivityContext().get("companyCond");
		if (StringUtils.isNotEmpty(companyCond)) {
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
		// The project prompt submits the code property as its hidden value, while the company
		// prompt above submits oid.
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		String projectCond = (String) getBfpActivityContext().get("projectCond");
		if (StringUtils.isNotEmpty(projectCond)) {
			condition.setDefalutValue(projectCond);
		}
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("keyWord");
		condition.setLabel("关键字");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("payEnd");
		condition.setLabel("收款日期截止");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		// The collection cut-off date defaults to today in yyyy-MM-dd; enddateCond replaces it
		// when non-empty.
		condition.setDefalutValue(HDateTime.today());
		condition.setAdvancedConditio(false);
		
		// The null check comes before the cast, so an absent key becomes "" and keeps the today
		// default.
		String enddateCond = getBfpActivityContext().get("enddateCond") != null ? (String)getBfpActivityContext().get("enddateCond") : "";
		if(StringUtils.isNotEmpty(enddateCond)){
			condition.setDefalutValue(enddateCond);
		}
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("building");
		condition.setLabel("楼座");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		// Building allows several selections, as do propertyType and roomModel below;
		// projectStages does not set multi.
		variable.setMulti(true);
		variable.setQuerySchema("BuildingQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		String buildingCon = getBfpActivityContext().get("buildingCon") != null ? (String)getBfpActivityContext().get("buildingCon") : "";
		if(StringUtils.isNotEmpty(buildingCon)){
			condition.setDefalutValue(buildingCon);
		}
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("propertyType");
		condition.setLabel("业态");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("PropertyTypeQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		variable.setMulti(true);
		condition.setRelativeComp(variable);
		String propertyCon = getBfpActivityContext().get("propertyCon") != null ? (String)getBfpActivityContext().get("propertyCon") : "";
		if(StringUtils.isNotEmpty(propertyCon)){
			condition.setDefalutValue(propertyCon);
		}
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		// Unlike building and propertyType, roomModel and projectStages take no preset default
		// from the context.
		condition = new ReportCondition();
		condition.setProperty("roomModel");
		condition.setLabel("户型");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("RoomModelValidQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		variable.setMulti(true);
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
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
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		return conditionList;
	}
	/**
	 * Rebuilds a property-to-value map from the last query kept under "queryDataList_" plus the
	 * property parameter, with a missing parameter treated as "". The page uses this map to show
	 * the previous filters again.
	 */
	public Map getWherereCondition() {
		//刚进入时，回显查询条件
		String property = getParameter("property") == null?"":getParameter("property");
		List<ReportQueryData> queryDataList = (List<ReportQueryData>)getBfpActivityContext().get("queryDataList_" + property);
		Map map = new HashMap();
		if(queryDataList!=null){
			 for(Iterator<ReportQueryData> it = queryDataList.iterator();it.hasNext();){
			 	ReportQueryData qd = it.next();
			 	// Only non-null values are copied, so an empty string is still kept. Inside this
			 	// branch the project replacement just below fires only when the value's string
			 	// form is empty, and it then takes the context's "project" entry instead.
			 	if(qd.getQueryValue()!=null){
			 		map.put(qd.getProperty(), qd.getQueryValue());
			 		if("project".equals(qd.getProperty()) && (qd.getQueryValue()==null || StringUtils.isEmpty(qd.getQueryValue().toString()))){
			 			map.put("project", getBfpActivityContext().get("project"));
			 		}
			 	}
			 }
		}
		// When no project came through, either because there is no stored list or because the
		// replacement above gave null, projectCond from the context is used. That may itself be
		// null.
		if(map.get("project") == null){
			map.put("project", getBfpActivityContext().get("projectCond"));
		}
		
		return map;
	}

	/**
	 * Takes the enum map from the base class and drops codes 1, 4 and 7 from "status" and code 1
	 * from "saleVoucherType", so those options never appear in this report's dropdowns. Keys are
	 * removed as Short values, and the map is changed in place before being returned.
	 */
	@Override
	protected Map findEnumByCode(String enumCode) throws BfpException {
		Map map = super.findEnumByCode(enumCode);
		if ("status".equals(enumCode)) {
			map.remove(Short.valueOf((short)1));
			map.remove(Short.valueOf((short)4));
			map.remove(Short.valueOf((short)7));
		}else if("saleVoucherType".equals(enumCode)){
			map.remove(Short.valueOf((short)1));
		}
		return map;
	}	
	
	/**
	 * Reads the same stored query list as getWherereCondition and keeps, per known property, the
	 * last value that is neither null nor "". It then calls
	 * SaleManagementUtils.getParameterSetting with the company and project values, passing null
	 * for any that were absent.
	 */
	public void hideColByParameter() throws BfpException {
		//刚进入时，回显查询条件
		String property = getParameter("property") == null?"":getParameter("property");
		List<ReportQueryData> queryDataList = (List<ReportQueryData>)getBfpActivityContext().get("queryDataList_" + property);
		String company = null;
		String project = null,keyWord = null;
		String salegroup = null;
		String saler = null;
		String saleChannel = null;
		String propertyType = null,roomModel = null,paymentMode = null; 
		String saleVoucherType = null,closeType = null,closeBegin = null;
		String status = null;
		String closeEnd = null;
		String finBegin = null, finEnd = null;
		String subBegin = null, subEnd = null;
		String saleBegin = null, saleEnd = null;

		if(queryDataList!=null){
			 for(Iterator<ReportQueryData> it = queryDataList.iterator();it.hasNext();){
			 	ReportQueryData qd = it.next();
			 	// Each matched value is cast to String, so a non-String value for any of these
			 	// properties throws ClassCastException.
			 	if(qd.getQueryValue()!=null && !"".equals(qd.getQueryValue())){
			 		if("company".equals(qd.getProperty())){
			 			company = (String)qd.getQueryValue();
			 		}else if("project".equals(qd.getProperty())){
			 			project = (String)qd.getQueryValue();
			 		}else if("keyWord".equals(qd.getProperty())){
			 			keyWord = (String)qd.getQueryValue();
			 		}else if("salegroup".equals(qd.getProperty())){
			 			salegroup = (String)qd.getQueryValue();
			 		}else if("saler".equals(qd.getProperty())){
			 			saler = (String)qd.getQueryValue();
			 		}else if("saleChannel".equals(qd.getProperty())){
			 			saleChannel = (String)qd.getQueryValue();
			 		}else if("propertyType".equals(qd.getProperty())){
			 			propertyType = (String)qd.getQueryValue();
			 		}else if("roomModel".equals(qd.getProperty())){
			 			roomModel = (String)qd.getQueryValue();
			 		}else if("paymentMode".equals(qd.getProperty())){
			 			paymentMode = (String)qd.getQueryValue();
			 		}else if("saleVoucherType".equals(qd.getProperty())){
			 			saleVoucherType = (String)qd.getQueryValue();
			 		}else if("closeType".equals(qd.getProperty())){
			 			closeType = (String)qd.getQueryValue();
			 		}else if("closeBegin".equals(qd.getProperty())){
			 			closeBegin = (String)qd.getQueryValue();
			 		}else if("closeBegin".equals(qd.getProperty())){
			 			closeBegin = (String)qd.getQueryValue();
			 		}else if("closeEnd".equals(qd.getProperty())){
			 			closeEnd = (String)qd.getQueryValue();
			 		}else if("finBegin".equals(qd.getProperty())){
			 			finBegin = (String)qd.getQueryValue();
			 		}else if("finEnd".equals(qd.getProperty())){
			 			finEnd = (String)qd.getQueryValue();
			 		}else if("finEnd".equals(qd.getProperty())){
			 			finEnd = (String)qd.getQueryValue();
			 		}else if("subBegin".equals(qd.getProperty())){
			 			subBegin = (String)qd.getQueryValue();
			 		}else if("subEnd".equals(qd.getProperty())){
			 			subEnd = (String)qd.getQueryValue();
			 		}else if("saleBegin".equals(qd.getProperty())){
			 			saleBegin = (String)qd.getQueryValue();
			 		}else if("saleEnd".equals(qd.getProperty())){
			 			saleEnd = (String)qd.getQueryValue();
			 		}
			 	} 
			 }
		}
		
		SaleManagementUtils.getParameterSetting(company,project);
	}
	
	/**
	 * Column order here is display order. Each amount column is also put into the LinkedHashMap
	 * sum with BigDecimal.ZERO, keyed by its column name. The map is stored as "sumFileds" at the
	 * end of the method, and queryDataList forwards it to the service.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		//设置表格的列
		Map sum = new LinkedHashMap();
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>() ;
		ReportQueryTitle tt = null;

		// The oid column is hidden, and the id columns that follow are given zero width; these
		// carry keys for the rows rather than visible data.
		tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("roomOid");
		tt.setName("roomOid");
		tt.setWidth(0);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("rgoid");
		tt.setName("rgoid");
		tt.setWidth(0);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("cusOid");
		tt.setName("cusOid");
		tt.setWidth(0);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("qyoid");
		tt.setName("qyoid");
		tt.setWidth(0);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("company");
		tt.setName("company");
		tt.setWidth(0);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("状态");
		tt.setName("statusStr2");
		tt.setWidth(65);	
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("projectName");
		tt.setWidth(120);	
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("序号");
		tt.setName("rowindex");
		tt.setAlign("center");
		tt.setWidth(45);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("类型");
		tt.setName("propertyTypeName");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("姓名");
		tt.setName("cusName");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("共同产权姓名");
		tt.setName("ownerName");
		tt.setWidth(120);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("身份证号");
		tt.setName("ownerId");
		tt.setWidth(135);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("电话号码");
		tt.setName("mobile");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("栋号");
		tt.setName("buildingName");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("楼层");
		tt.setName("layer");
		tt.setWidth(60);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("单元");
		tt.setName("unitName");
		tt.setWidth(60);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("房号");
		tt.setName("roomCode");
		tt.setWidth(120);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("建筑面积");
		tt.setName("buildArea");
		tt.setFormat("##,###.00");
		tt.setWidth(80);
		// Building area is the first summable field; because the map is a LinkedHashMap, its keys
		// keep the order in which the columns are added.
		sum.put(tt.getName(), BigDecimal.ZERO);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("备案单价");
		tt.setName("baPrice");
		tt.setFormat("##,###.00");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("备案总价");
		tt.setName("baAmount");
		sum.put(tt.getName(),BigDecimal.ZERO);
		tt.setFormat("##,###.00");
		tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("认购编号");
		tt.setName("subVoucherId");
		tt.setWidth(130);
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("合同编号");
		tt.setName("regID");
		tt.setWidth(130);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("网签编号");
		tt.setName("netSignId");
		tt.setWidth(130);	
		tt.setHidden(true);
		list.add(tt);
		String sumSql = "";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("报价单价");
		tt.setName("bRoomPrice");
		tt.setFormat("##,###.00");
		tt.setWidth(80);
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("报价总价");
		tt.setName("bRoomTotal");
		sum.put(tt.getName(), BigDecimal.ZERO);
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("成交单价");
		tt.setName("roomPrice");
		tt.setFormat("##,###.00");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("成交总价款");
		tt.setName("roomTotal");
		sum.put(tt.getName(), BigDecimal.ZERO);
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("附属总价");
		tt.setName("attachTotal");
		sum.put(tt.getName(), BigDecimal.ZERO);
		tt.setFormat("##,###.00");
		tt.setWidth(80);
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("认购总额");
		tt.setName("subAmount");
		sum.put(tt.getName(), BigDecimal.ZERO);
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		tt.setHidden(true); 
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("合同总额");
		tt.setName("saleAmount");
		sum.put(tt.getName(), BigDecimal.ZERO);
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		tt.setHidden(true);
		list.add(tt);

		
		tt = new ReportQueryTitle();
		tt.setDisplay("付款方式");
		tt.setName("payType");
		tt.setWidth(130);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("银行");
		tt.setName("bank");
		tt.setWidth(200);
		list.add(tt);
		
		// The receipt column carries group number 2 and the header 定金收款, and its amount column
		// follows directly; the first-payment and house-payment pairs below use the same layout.
		tt = new ReportQueryTitle();
		tt.setDisplay("定金收据");
		tt.setName("djBill");
		tt.setWidth(100);
		tt.setGroupNumber2(2);
		tt.setGroupText2("定金收款");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("收款金额");
		tt.setName("djAmount");
		sum.put(tt.getName(), BigDecimal.ZERO);
		tt.setFormat("##,###.00");
		tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("首付款收据");
		tt.setName("sfBill");
		tt.setWidth(100);
		tt.setGroupNumber2(2);
		tt.setGroupText2("首付款收款");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("收款金额");
		tt.setName("sfAmount");
		sum.put(tt.getName(), BigDecimal.ZERO);
		tt.setFormat("##,###.00");
		tt.setWidth(90);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("房款收据");
		tt.setName("fkBill");
		tt.setWidth(100);
		tt.setGroupNumber2(2);
		tt.setGroupText2("房款收款");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("收款金额");
		tt.setName("fkAmount");
		tt.setFormat("##,###.00");
		sum.put(tt.getName(), BigDecimal.ZERO);
		tt.setWidth(90);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("房款收款合计");
		tt.setName("skTotal");
		sum.put(tt.getName(), BigDecimal.ZERO);
		tt.setFormat("##,###.00");
		tt.setWidth(90);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("贷款金额");
		tt.setName("loanAmount");
		tt.setFormat("##,###.00");
		sum.put(tt.getName(), BigDecimal.ZERO);
		tt.setWidth(90);
		list.add(tt);
		
		// The commercial loan block sets group number 4 with its header on the date column,
		// followed by bank, amount and margin; the provident fund block at fundDate repeats this.
		// loanDate is also put into sum.
		tt = new ReportQueryTitle();
		tt.setDisplay("放款时间");
		tt.setName("loanDate");
		tt.setWidth(80);
		tt.setGroupNumber2(4);
		tt.setGroupText2("商贷放款金额");
		sum.put(tt.getName(), BigDecimal.ZERO);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("放款银行");
		tt.setName("loanBank");
		tt.setWidth(120);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("放款金额");
		tt.setName("sdAmount");
		tt.setFormat("##,###.00");
		sum.put(tt.getName(), BigDecimal.ZERO);
		tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("商贷保证金金额");
		tt.setName("sdMargin");
		tt.setFormat("##,###.00");
		sum.put(tt.getName(), BigDecimal.ZERO);
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("放款时间");
		tt.setName("fundDate");
		tt.setWidth(80);
		tt.setGroupNumber2(4);
		tt.setGroupText2("公积金放款金额");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("放款银行");
		tt.setName("fundBank");
		tt.setWidth(120);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("放款金额");
		tt.setName("gjjAmount");
		sum.put(tt.getName(), BigDecimal.ZERO);
		tt.setFormat("##,###.00");
		tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("公积金保证金金额");
		tt.setName("gjjMargin");
		tt.setFormat("##,###.00");
		sum.put(tt.getName(), BigDecimal.ZERO);
		tt.setWidth(110);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("放款金额合计");
		tt.setName("fkTotal");
		sum.put(tt.getName(), BigDecimal.ZERO);
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("实收金额");
		tt.setName("havePay");
		sum.put(tt.getName(), BigDecimal.ZERO);
		tt.setFormat("##,###.00");
		tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("开票金额");
		tt.setName("billAmount");
		sum.put(tt.getName(), BigDecimal.ZERO);
		tt.setFormat("##,###.00");
		tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("发票号");
		tt.setName("billNo");
		tt.setWidth(200);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("开具时间");
		tt.setName("billDate");
		tt.setWidth(150);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("是否备案");
		tt.setName("haveRecord");
		tt.setAlign("center");
		tt.setWidth(70);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("签约时间");
		tt.setName("saleVoucherDate");
		tt.setFormat("yyyy-MM-dd");
		tt.setAlign("center");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("备注");
		tt.setName("remark");
		tt.setWidth(400);
		list.add(tt);
		// The map is overwritten on every call, so the summable fields always match the most
		// recently built layout.
		getBfpActivityContext().put("sumFileds",sum);
		return list;
	}
	
	/**
	 * Maps a payment item name to a short code by exact string match, for example "首付房款" gives
	 * "sffk". A null or unknown name gives "" because equals is called on the literal.
	 */
	public String getPayCode(String name){
		if("定金".equals(name)){
			return "dj";
		}
		if("首付房款".equals(name)){
			return "sffk";
		}
		if("房款".equals(name)){
			return "fk";
		}
		if("附属房款".equals(name)){
			return "fs";
		}
		if("商业贷款".equals(name)){
			return "sydk";
		}
		if("公积金贷款".equals(name)){
			return "gjjdk";
		}
		if("补充协议款".equals(name)){
			return "bcxyk";
		}
		if("装修款".equals(name)){
			return "zxk";
		}
		return "";
	}
	
	/**
	 * Collects the filters whose values are neither null nor "" into a map, adds the summable
	 * field names as JSON, and calls the service for one page. It then updates the pager from the
	 * returned total, stores the totals and filters in the context, and returns the rows, or null
	 * when the service returns nothing.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		Long t1 = System.currentTimeMillis();
		Map map = new HashMap();
		Page page = getPager();
		
		if( queryDataList!=null ){
			for(Iterator<ReportQueryData> it = queryDataList.iterator();it.hasNext();)
			{
				ReportQueryData qd = it.next();
				if(qd.getQueryValue()!=null && !"".equals(qd.getQueryValue())){
					map.put(qd.getProperty(), qd.getQueryValue());
				}
			}
		}	
		Map sumFileds = (Map)getBfpActivityContext().get("sumFileds");
		map.put("sumFileds", Jacksons.toJson(sumFileds));
		
		// The service receives parameters in this order: filter map, page size, current page.
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(page.getPageSize() == page.getPageSize() ? map : map, Map.class));
		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
		Map rs = (Map) InvokeCtrlService("findSaleAccountReport", paramList);
		// A missing result or missing totalNumber counts as 0 rows. For example, a totalNumber of
		// 2500 with the 1000-row page size lets autoCalculate derive the page count. The value
		// must be an Integer, or the cast fails.
		final int totalNumber = rs!=null && rs.get("totalNumber") != null ? (Integer)rs.get("totalNumber"):0;
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		
		// Stored for getFooterData, getJqGridJsonData and export, which read the totals back from
		// "sum".
		getBfpActivityContext().put("sum", rs == null ? null : rs.get("sum"));
		getBfpActivityContext().put("reportConds", map);
		List list = rs == null ? null : (List) rs.get("rows");
		Long t2 = System.currentTimeMillis();

		// The elapsed time of the whole method, including the service call, is printed to standard
		// output.
		System.out.println("销售台账查询耗时:" + (t2-t1) + "ms");
		return list;
	}
	
	public int getPageSize(){
		return 1000;
	}
	
	/**
	 * Turns off row selection and the grid's own row numbers, since the rowindex column already
	 * shows 序号, and turns on the footer row used for the totals.
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		setting.put("multiselect", false);
		setting.put("rownumbers", false);
		setting.put("footer", true);
		return setting;
	}

	
	@Override
	public void getJqGridData() throws BfpException {
		super.getJqGridData();
	}
	
	/**
	 * For a prompt lookup, adds an extra where clause limited by the company, project or sales
	 * group chosen on the page. Single quotes are doubled, so a project value O'B is written as
	 * 'O''B'. When the needed parameter is empty nothing is put, and the context keeps whatever it
	 * already held. The base implementation runs last, after the clause is set.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component = getParameter("component");
		if("project".equals(component)){
			String company = getParameter("company");
			if(!StringUtils.isEmpty(company)){
				getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid='" + company.replace("'", "''") + "' ");
			}
		}else if("salegroup".equals(component)){
			String project = getParameter("project");
			if(!StringUtils.isEmpty(project)){
				getBfpActivityContext().put("promptParamCustomWhere", " and (SaleGroupVO.project.oid='" + project.replace("'", "''") + "' or SaleGroupVO.project.oid is null)");
			}
		}else if("saler".equals(component)){
			String salegroup = getParameter("salegroup");
			String project = getParameter("project");

			// For the saler prompt both filters are optional and are appended in turn, so the
			// stored clause can be "" when neither is given.
			String where = "";
			if(!StringUtils.isEmpty(project)){
				where+=" and (SaleGroupMemberLineVO.parent.project.oid='" + project.replace("'", "''") + "' or SaleGroupMemberLineVO.parent.project.oid is null)";
			}
			
			if(!StringUtils.isEmpty(salegroup)){
				where+=" and SaleGroupMemberLineVO.parent='" + salegroup.replace("'", "''") + "' ";
			}
			
			getBfpActivityContext().put("promptParamCustomWhere", where);
		}else if("roomModel".equals(component)){
			String project = getParameter("project");
			if(!StringUtils.isEmpty(project)){
				getBfpActivityContext().put("promptParamCustomWhere", " and RoomModelVO.project.oid='" + project.replace("'", "''") + "' ");
			}
		}else if("paymentMode".equals(component)){
			String project = getParameter("project");
			if(!StringUtils.isEmpty(project)){
				getBfpActivityContext().put("promptParamCustomWhere", " and PaymentModeVO.project.oid='" + project.replace("'", "''") + "' ");
			}
		}else if("building".equals(component)){//楼座
			String project = getParameter("project");
			if(!StringUtils.isEmpty(project)){
				getBfpActivityContext().put("promptParamCustomWhere", " and BuildingVO.project.oid='" + project.replace("'", "''") + "' ");
			}
		}else if("projectStages".equals(component)){//分区
			String project = getParameter("project");
			if(!StringUtils.isEmpty(project)){
				getBfpActivityContext().put("promptParamCustomWhere", " and ProjectStagesVO.parent.oid='" + project.replace("'", "''") + "' ");
			}
		}
		super.setQeruySchemeParam();
	}
	
	/**
	 * Returns the totals map from the last query as JSON in returnValue; when no totals are
	 * stored, nothing is added.
	 */
	public void getFooterData(){
		//返回合计行数据
		setUiEvent(true);
		final Map sum = (Map) getBfpActivityContext().get("sum");
		if (sum != null) {
			final String json = Jacksons.toJson(sum);
			addInitData("returnValue", json);
		}
	}
	
	/**
	 * Attaches the stored totals as userdata next to the rows; this is null when no query has
	 * stored any.
	 */
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params,Collection dataList,Page page) throws BfpException{	
		final JSONObject jsonData = super.getJqGridJsonData(params,dataList,page);
		final Map mSUM = (Map)getBfpActivityContext().get("sum");
		jsonData.put("userdata", mSUM);
		return jsonData;
	}
	
	@Override
	public void search() throws BfpException {
		super.search();
	}
	
	/**
	 * Exports the grid to Excel. Only the current page is exported when the activity code is
	 * listed in the comma-separated "exportCurrentPage" system parameter and the request does not
	 * ask for "all". For example, with a listed activity and exportPage=all the whole result is
	 * re-queried. "currentPageForce" always keeps the current page, and an unlisted activity
	 * always re-queries everything.
	 */
	@Override
	public void exportGrid() throws BfpException {

		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		
		boolean isCurrentPage = false;
		
		if(!StringUtils.isEmpty(settings)){
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		if("currentPageForce".equals(getParameter("exportPage"))){
			isCurrentPage = true;
			currentPage = true;
		}
		
		String property  = getParameter("property");
		property = property == null?"":property;
		// Uses the grid settings cached for this property and rebuilds them from getJqGridModel
		// when none are cached.
		JSONObject setting = (JSONObject) getBfpActivityContext().get("jqgridParams_" + property);
		if (setting == null) {
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}
		Map tb = null;
		Page page = getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String) setting.get("dataKey");
		
		// The cached rows are kept aside so the finally block can put them back after a full
		// export query replaces them.
		List oldList = (List) getBfpActivityContext().get(dataKey);
		try{
			if(isCurrentPage && (!all || currentPage)){

			}else{
				// Page 0 with a size of Integer.MAX_VALUE makes queryData fetch every row in one
				// call; the rows are then read back from the context under dataKey.
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();
			}
			List dataList = (List) getBfpActivityContext().get(dataKey);
			Map sum = (Map) getBfpActivityContext().get("sum");
			// A copy of the totals map is appended as a last row labelled "共计" in its first
			// column, rowindex; the sum held in the context stays as it is.
			if (sum != null) {
				sum = new HashMap(sum);
				sum.put("rowindex", "共计");
				// The row list is copied as well, so the totals row is not added to the list held
				// under dataKey.
				dataList = new ArrayList(dataList);
				dataList.add(sum);
			}
			tb = getJqGridJsonData(setting,dataList,page);
		}finally{
			// The pager and cached rows are restored even if the query or JSON building fails, so
			// the grid on screen keeps its page afterwards.
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			getBfpActivityContext().put(dataKey,oldList);
		}
		//get excel parameter
		String mClassCode = StringUtils.isEmpty(property)?getMClassCode():(getMClassCode() + "." + property);
		// The file is named after the menu entry, or after the activity code plus "_data" when
		// there is no menu.
		String filename = getMenuVO() == null?getMActivityCode() + "_data":getMenuVO().getName();
		Map sheetData = getSheetData(getMActivity().getName(),mClassCode, setting, tb == null ? null : (List) tb.get("rows"));
		String filePath = exportGrid(filename, CollectionUtils.list(new Object[]{sheetData}));
		
		addInitData("exportFilePath", filePath);
	}

	/**
	 * Writes each sheet map (sheetName, setting.colModelTemp, rows, protection) into one .xlsx
	 * file and returns its URL. A null or empty list skips all of this and ends in
	 * IllegalArgumentException. Any failure while writing is rethrown as BfpException.
	 */
	public String exportGrid(String fileName,List sheetDatas) throws BfpException {
		if (sheetDatas != null && !sheetDatas.isEmpty()) {
			POIExcel tool = null;
			try {
				String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
				// One leading slash or backslash is stripped so the directory joins onto the
				// host's real path. Each export gets its own uuid subfolder, so equal file names
				// do not collide.
				tempfile = (tempfile.startsWith("\\") || tempfile.startsWith("/")) ? tempfile.substring(1):tempfile;
				final String filePath = ServiceContext._singleton().getHostRealPath() + tempfile + File.separator+ StringUtils.uuid() + File.separator + fileName + ".xlsx";
				tool = POIExcel._instance();
				tool.createExcel(filePath);
				// create sheet
				for (Iterator it = sheetDatas.iterator(); it.hasNext();) {
					final Map sheetData = (Map) it.next();
					final String sheetName = (String) sheetData.get("sheetName");
					tool.createSheet(sheetName);
					// column widths
					Map setting = (Map) sheetData.get("setting");
					List colModel = (List) setting.get("colModelTemp");
					// Column i of the sheet follows entry i of colModelTemp; a missing width
					// leaves the default width, and hidden columns are still written but hidden.
					for (int i = 0; i < colModel.size(); i++) {
						Map model = (Map) colModel.get(i);
						if (model.get("width") != null) {
							tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
						}
						//隐藏列
						if(Boolean.TRUE.equals(model.get("hidden"))){
							tool.hideCol(i);
						}
					}
					List rows = (List) sheetData.get("rows");
					// Sheet row i is grid row i, and null rows and cells are skipped.
					for (int i = 0; i < rows.size(); i++) {
						final Map row = (Map) rows.get(i);
						if (row != null) {
							final List cells = (List) row.get("cells");
							String cellstyle = (String) row.get("cellstyle");
							for (int j = 0; j < cells.size(); j++) {
								final Map cell = (Map) cells.get(j);
								if (cell != null) {
									String style = cellstyle == null ? "" : cellstyle;
									// The row style and cell style are joined with ";". For
									// example, row "a" and cell "b" give "a;b", and no row style
									// with cell "b" gives ";b".
									style = cell.get("style") == null ? style : style + ";" + cell.get("style");
									// roomCode cells get dataType:2 appended to their style.
									if (cell.get("key") != null && cell.get("key").equals("roomCode")) {
										style = style + ";dataType:2";
									}
									tool.setValue(i, j, cell.get("value"), style);
								}
							}
							// The row style is applied after the cells of that row are written.
							tool.setRowStyle(i, (String) row.get("style"));
						}
					}
					// A protected sheet is locked with the password read from the "tkey" system
					// parameter.
					boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
					if(protection){
						String password = SystemParametersUtil.getInstance().getValue("tkey");
						tool.setSheetProtection(password);
					}
				}
				
				//冻结行列
				int index = 4;
				// The freeze pane is set once, after every sheet has been written.
				tool.setCreateFreezePane(index, 0, index, 0);
				
				File file = tool.save();
				// The host's real path is removed from the file path and backslashes become
				// slashes. For example, a real path /srv/app/ and file /srv/app/tmp/u1/ledger.xlsx
				// give the host URL plus "/tmp/u1/ledger.xlsx".
				String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
				return ServiceContext._singleton().getHostUrl() + "/" + url.replace("\\", "/");
			} catch (Exception e) {
				e.printStackTrace();
				// The original exception and its message are carried into the BfpException.
				throw new BfpException(e.getMessage(), e);
			} finally {
				// Closing runs on success and failure alike; an IOException from close is only
				// printed, so it never hides the returned URL or the first error.
				try {
					if (tool != null)
						tool.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		}
		// Reached only when sheetDatas is null or empty, since the try block either returns or
		// throws.
		throw new IllegalArgumentException("the parameter is invalid!");
	}
}
