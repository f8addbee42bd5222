/*
 * Defines a per-room sales report shown in a jqGrid page: the filter conditions a user fills in,
 * the grid's column titles, and grid settings with a two-level group header. When rows are
 * requested, queryDataList turns the submitted conditions into a parameter map and passes it to
 * the control service findHuibangCloudTotalReportInfo, along with the page size and current page.
 * It then copies the returned total into the pager. The search date is read from the shared
 * activity context by getTableTitle and getJqGridModel, and getJqGridModel formats it into the
 * header captions. Options in the project combobox are widened by the staff member's authorized
 * projects, which are passed through the same context.
 */
package org.evlaren.crm.service.main;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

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
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

public class HuibangCloudTotalReportMain extends ReportJqMain{

	/**
	 * Adds nothing to the base scheme setup and only defers to it.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
	}

	/**
	 * Builds the filter list in display order. The first four conditions are marked non-advanced
	 * and the rest advanced. Most combobox conditions name a query scheme that supplies their
	 * options, showing the name property and submitting the hidden property.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		/************公司名称********************/
		ReportCondition condition = null;
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司名称");
		// Company is the only condition set non-nullable. It is pre-filled with the current
		// company's oid, so the report opens scoped to that company, and its combobox submits oid
		// where the others submit code.
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		/************项目********************/
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目名称");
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
		// Building, room category and room model are the conditions that allow several values to
		// be picked at once.
		condition.setMulti(true);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("roomCode");
		condition.setLabel("房号");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		// Room code gets a combobox with no query scheme set here, unlike every other combobox
		// condition in this list.
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		
		condition = new ReportCondition();
		condition.setProperty("roomCat");
		condition.setLabel("户型类别");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("RoomModelCatValidQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setMulti(true);
		condition.setNullProperty(true);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("roomModel");
		condition.setLabel("户型名称");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("RoomModelValidQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setMulti(true);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("orientation");
		condition.setLabel("房屋朝向");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("OrientationValidQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("fitmentStandard");
		condition.setLabel("装修标准");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("FitmentStandardValidQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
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
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("roomStatus");
		condition.setLabel("房屋状态");
		// Room status is rendered from a literal HTML select instead of a RelativeVariable. Its
		// option values are the codes submitted under roomStatus, and 0 ('--') is preselected.
		StringBuffer statusSelect = new StringBuffer();
		statusSelect.append("<select name ='roomStatus'  class='sel' style='width:120px;'>");
		statusSelect.append("<option selected value='0'>--</option>");
		statusSelect.append("<option value='1'>未推</option>");
		statusSelect.append("<option value='2'>未售</option>");
		statusSelect.append("<option value='3'>保留</option>");
		statusSelect.append("<option value='5'>小订</option>");
		statusSelect.append("<option value='6'>认购</option>");
		statusSelect.append("<option value='7'>草签</option>");
		statusSelect.append("<option value='8'>网签</option>");
		statusSelect.append("</select>");
		condition.setComp(statusSelect.toString());
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("otherSell");
		condition.setLabel("其他地方销售");
		condition.setDataType((short) 4);
		// Other-place sales starts at 0 when the form opens.
		condition.setDefalutValue(0);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		return conditionList;
	}

	public List<ReportQueryTitle> getTableTitle() {
		// The query runs before the titles are built, so asking for the columns also loads the
		// data. A BfpException is only printed, and the titles are returned anyway.
		try {
			queryData();
		} catch (BfpException e) {
			e.printStackTrace();
		}
		String searchDate = (String) this.getBfpActivityContext().get("searchDate");
			// The cast holds because the title builder only ever adds ReportQueryTitle entries to
			// its list.
			return (List<ReportQueryTitle>) this.getDaySaleAchiveTotalTableTitle(searchDate);
	}

	
	public List<? extends TableTitle> getDaySaleAchiveTotalTableTitle(
			String searchDate) {
		// Each title's name is the key the grid reads from a returned row, and display is the
		// header text. The order of adds here is the column order on screen.
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle title = new ReportQueryTitle();
		/**主键*/
		title.setDisplay("primary_oid");
		title.setName("oid");
		title.setHidden(true);
		list.add(title);
		/****项目信息****/
		title = new ReportQueryTitle();
		title.setDisplay("项目名称");
		title.setName("project");		
		title.setWidth(130);					
		list.add(title);
		title = new ReportQueryTitle();
		title.setDisplay("楼座");
		title.setName("buildingName");
		title.setWidth(100);
		list.add(title);
		title = new ReportQueryTitle();
		title.setDisplay("单元");
		title.setName("unitCode");		
		title.setWidth(100);
		list.add(title);
		title = new ReportQueryTitle();
		title.setDisplay("房号");
		title.setName("roomCode");
		title.setWidth(100);
		list.add(title);
		title = new ReportQueryTitle();
		title.setDisplay("房屋全称");
		title.setName("roomName");
		title.setWidth(200);
		list.add(title);
		title = new ReportQueryTitle();
		title.setDisplay("建筑面积");
		title.setName("buildArea");	
		// Area, price and amount columns share the pattern ##,###.00 with right alignment; read as
		// a DecimalFormat pattern, it shows 1234.5 as 1,234.50.
		title.setFormat("##,###.00");		
		title.setAlign("right");		
		title.setWidth(90);
		list.add(title);
		title = new ReportQueryTitle();
		title.setDisplay("套内面积");
		title.setName("innerArea");	
		title.setFormat("##,###.00");		
		title.setAlign("right");	
		title.setWidth(90);
		list.add(title);
		title = new ReportQueryTitle();
		title.setDisplay("装修标准");
		title.setName("fitment");		
		title.setWidth(100);
		list.add(title);
		title = new ReportQueryTitle();
		title.setDisplay("业态");
		title.setName("property");		
		title.setWidth(100);
		list.add(title);
		title = new ReportQueryTitle();
		title.setDisplay("户型");
		title.setName("roomModel");		
		title.setWidth(60);
		list.add(title);
		title = new ReportQueryTitle();
		title.setDisplay("户型类型");
		title.setName("roomCat");		
		title.setWidth(100);
		list.add(title);
		title = new ReportQueryTitle();
		title.setDisplay("约定日期");
		title.setName("shouldDate");		
		title.setWidth(100);
		list.add(title);
		title = new ReportQueryTitle();
		title.setDisplay("朝向");
		title.setName("fwcx");		
		title.setWidth(100);
		list.add(title);
		title = new ReportQueryTitle();
		title.setDisplay("放盘日期");
		title.setName("openingDate");		
		title.setWidth(100);
		list.add(title);
		title = new ReportQueryTitle();
		title.setDisplay("销售状态");
		title.setName("roomStatus");		
		title.setWidth(100);
		list.add(title);
		title = new ReportQueryTitle();
		title.setDisplay("认购日期");
		title.setName("rgdate");		
		title.setWidth(100);
		list.add(title);
		title = new ReportQueryTitle();
		title.setDisplay("签约日期");
		title.setName("qydate");		
		title.setWidth(100);
		list.add(title);
		title = new ReportQueryTitle();
		title.setDisplay("客户姓名");
		title.setName("customerName");	
		title.setWidth(100);
		list.add(title);
		title = new ReportQueryTitle();
		title.setDisplay("标准总价");
		title.setName("roomAmount");	
		title.setFormat("##,###.00");		
		title.setAlign("right");		
		title.setWidth(90);
		list.add(title);
		title = new ReportQueryTitle();
		title.setDisplay("建筑单价");
		title.setName("buildPrice");	
		title.setFormat("##,###.00");		
		title.setAlign("right");
		title.setWidth(90);
		list.add(title);
		title = new ReportQueryTitle();
		title.setDisplay("套内单价");
		title.setName("innerPrice");	
		title.setFormat("##,###.00");		
		title.setAlign("right");
		title.setWidth(90);
		list.add(title);
		title = new ReportQueryTitle();
		title.setDisplay("成交单价");
		title.setName("salePrice");	
		title.setFormat("##,###.00");		
		title.setAlign("right");
		title.setWidth(90);
		list.add(title);
		title = new ReportQueryTitle();
		title.setDisplay("成交总价");
		title.setName("saleAmount");	
		title.setFormat("##,###.00");		
		title.setAlign("right");
		title.setWidth(90);
		list.add(title);
		title = new ReportQueryTitle();
		title.setDisplay("合同编号");
		title.setName("xsdVoucherID");	
		title.setWidth(100);
		list.add(title);
		title = new ReportQueryTitle();
		title.setDisplay("付款方式");
		title.setName("payMode");		
		title.setWidth(100);
		list.add(title);
		title = new ReportQueryTitle();
		title.setDisplay("按揭银行");
		title.setName("bankName");	
		title.setWidth(100);
		list.add(title);
		title = new ReportQueryTitle();
		title.setDisplay("总已收房款");
		title.setName("payedAmount");
		title.setFormat("##,###.00");		
		title.setAlign("right");
		title.setWidth(90);
		list.add(title);
		title = new ReportQueryTitle();
		title.setDisplay("未收房款");
		title.setName("noPayAmount");
		title.setFormat("##,###.00");		
		title.setAlign("right");
		title.setWidth(90);
		list.add(title);
		title = new ReportQueryTitle();
		title.setDisplay("应收按揭贷款");
		title.setName("loanAmount");
		title.setFormat("##,###.00");		
		title.setAlign("right");
		title.setWidth(90);
		list.add(title);
		title = new ReportQueryTitle();
		title.setDisplay("已售按揭贷款");
		title.setName("loanPayedAmount");
		title.setFormat("##,###.00");		
		title.setAlign("right");
		title.setWidth(90);
		list.add(title);
		title = new ReportQueryTitle();
		title.setDisplay("未收按揭贷款");
		title.setName("loanNoPayAmount");
		title.setFormat("##,###.00");		
		title.setAlign("right");
		title.setWidth(90);
		list.add(title);
		title = new ReportQueryTitle();
		title.setDisplay("证件号码");
		title.setName("certificateID");		
		title.setWidth(120);
		list.add(title);
		title = new ReportQueryTitle();
		title.setDisplay("联系电话");
		title.setName("linkTel");
		title.setWidth(110);
		list.add(title);
		title = new ReportQueryTitle();
		title.setDisplay("联系地址");
		title.setName("customerAddress");	
		title.setWidth(140);
		list.add(title);
		title = new ReportQueryTitle();
		title.setDisplay("置业顾问");
		title.setName("salesDesc");
		title.setWidth(60);
		list.add(title);
		title = new ReportQueryTitle();
		title.setDisplay("折扣");
		title.setName("discountValue");
		title.setFormat("##,###.00");		
		title.setAlign("right");
		title.setWidth(90);
		list.add(title);
		title = new ReportQueryTitle();
		title.setDisplay("折扣说明");
		title.setName("discountInfo");
		title.setWidth(200);
		list.add(title);
		title = new ReportQueryTitle();
		title.setDisplay("公司");
		title.setName("companyName");
		title.setWidth(130);
		list.add(title);
		title = new ReportQueryTitle();
		title.setDisplay("来源渠道");
		title.setName("channelName");
		title.setWidth(110);
		list.add(title);
		return list;
	}

	@Override
	public void queryData() throws BfpException {
		// Both branches call the base query, so the action code does not change what happens here.
		if("getJqGridData".equals(this.getAction().getCode())){
			super.queryData();
		}else{
			super.queryData();
		}
	}

	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		// The condition map goes first in the service arguments, followed by page size and current
		// page as int parameters, and the service receives them in that order.
		Map<String, String> conds = toParameterMap(queryDataList);//查询条件
		Page page = this.getPager();// 分页
		List paramList = new ArrayList();//参数集合
		paramList.add(new ServiceParam(conds, Map.class));
		paramList.add(new ServiceParam(page.getPageSize(), Integer.TYPE));
		paramList.add(new ServiceParam(page.getCurrentPage(), Integer.TYPE));
		Map result = (Map) this.InvokeCtrlService("findHuibangCloudTotalReportInfo",paramList);// 服务
		// A missing result, or a missing totalNumber entry, counts as zero rows. A present value
		// must be an Integer or the cast throws.
		int totalNumber = (result == null) || (result.get("totalNumber") == null) ? 0 : (Integer) result.get("totalNumber") ;
		// The total is stored before autoCalculate so the pager works out its page figures from
		// the new count.
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		// Returns null, not an empty list, when the service gives back no result map.
		List list = (result == null) ? null : (List) result.get("rows");
		return list;
	}

	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// Starts from the base grid settings, then turns off the footer row, the multi-select
		// checkboxes and the row-number column.
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", false);
		setting.put("multiselect", false);
		setting.put("rownumbers", false);
		//追加列头
		//groupHeader
		Map groupHeader = new HashMap();
		groupHeader.put("useColSpanStyle", true);
		ArrayList twoLevelHeaders = new ArrayList();
		//第一层头
		Map twoLevel = new HashMap();
		twoLevel.put("startColumnName", "totalType");
		twoLevel.put("numberOfColumns", 2);
		twoLevel.put("titleText","<div style='text-align:center'>汇总分类<div>");
		twoLevelHeaders.add(twoLevel);
		//当日
		String today = "";//当日日期
		String month = "";
		String searchDate = (String) this.getBfpActivityContext().get("searchDate");
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat todayFormat=new SimpleDateFormat("M月d日");
		SimpleDateFormat monthFormat = new SimpleDateFormat("M月");
		// The search date is parsed as yyyy-MM-dd and reprinted without leading zeros, so month 05
		// day 07 gives 5月7日 for the day header and 5月 for the month header. If the date is null or
		// fails to parse, both captions stay empty and only the stack trace is printed.
		if(searchDate!=null){
			       try {
						today = todayFormat.format(format.parse(searchDate));
						month = monthFormat.format(format.parse(searchDate));
					} catch (ParseException e) {
						e.printStackTrace();
					}
			
		}
		twoLevel = new HashMap();
		twoLevel.put("startColumnName", "todaySale");
		twoLevel.put("numberOfColumns", 2);
		twoLevel.put("titleText","<div style='text-align:center'>"+today+"<div>");
		twoLevelHeaders.add(twoLevel);
		//月销售
		twoLevel = new HashMap();
		twoLevel.put("startColumnName", "monthSale");
		twoLevel.put("numberOfColumns", 2);
		// The month caption is followed by 累计, so an empty month still leaves that word in the
		// header.
		twoLevel.put("titleText","<div style='text-align:center'>"+month+"累计"+"<div>");
		twoLevelHeaders.add(twoLevel);
		groupHeader.put("groupHeaders", twoLevelHeaders);
		// The group header is attached to the incoming params object, while the settings object is
		// what gets returned.
		params.put("groupHeader", groupHeader);
	return setting;
	}
	/**
	 * Reports the largest int as the page size so a single page can hold every row of the report.
	 */
	public int getPageSize() {
		return Integer.MAX_VALUE;
	}
	
	@Override
	protected List initComboboxDatas(String property, MQueryScheme mQueryScheme)
			throws BfpException {
		// For the project combobox only, the staff member's authorized project oids are added as
		// an extra OR clause under promptParamCustomWhere before the base class loads the options.
		// The string is appended straight after "in", so it must already be a parenthesised list,
		// and an empty string adds nothing.
		if(property.equals("project")){
			String projectids = SaleManagementUtils.getProjectAuthorizeOidsByStaff(this.getUser().getStaff());
			if(!StringUtils.isEmpty(projectids)){
				this.getBfpActivityContext().put("promptParamCustomWhere"," or ProjectVO.oid in "+projectids);
			}
		}
		return super.initComboboxDatas(property, mQueryScheme);
	}
}
