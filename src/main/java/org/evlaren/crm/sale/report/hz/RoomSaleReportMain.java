/*
 * Serves a paged room-sales report grid: it declares the filter conditions, builds the column
 * layout, fetches rows through the controller service findRoomSaleReport, fills a totals footer
 * and exports the grid to an xlsx file. The methods share state only through the activity context
 * map. getTableTitle stores a comma-joined list of sum(...) expressions under sumSql,
 * queryDataList sends it along with the filter values and stores the returned totals under sum,
 * and getFooterData and exportGrid read those totals back. getTableTitle must therefore run before
 * queryDataList, and a query must run before the footer or export, or the totals are missing. The
 * user's filter values are read from the context entry named queryDataList_ plus the property
 * request parameter.
 */
package org.evlaren.crm.sale.report.hz;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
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
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.office.utils.POIExcel;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

/**
 * Report activity that keeps no fields of its own; every value passed between its methods goes
 * through getBfpActivityContext() or addInitData.
 */
public class RoomSaleReportMain extends ReportJqMain {

	@Override
	public void initial() throws BfpException {
		super.initial();
	}
	
	@Override
	public List getActionList() {
		// The list returned is the parent's list unchanged; the sync action is not added to it but
		// published separately under the init key preActionList.
		List actionList = super.getActionList();
		List preActionList = new ArrayList();
		// The action is parsed by Jacksons.toObj from a lenient JSON literal with unquoted keys
		// and single quotes; its code syncData is the same as the name of the method below.
		MActivityAction ma = Jacksons.toObj("{permission:true,hide:false,maction:{code:'syncData',name:'同步数据',remark:'将认购签约和回款等数据进行数据同步,解决查询数据同步延迟问题'}}", MActivityAction.class);
		preActionList.add(ma);
		addInitData("preActionList", preActionList);
		return actionList;
	}
	
	/**
	 * Runs the controller service syncSaleManagementReport with a single Map parameter holding
	 * updateEnable=true. If the service throws, the BfpException propagates and the success
	 * message is never set.
	 */
	public void syncData() throws BfpException{
		this.setUiEvent(true);
		List paramList = new ArrayList();
		Map params = new HashMap();
		params.put("updateEnable", true);
		paramList.add(new ServiceParam(params, Map.class));
		this.InvokeCtrlService("syncSaleManagementReport", paramList);
		addInitData("returnValue", "同步成功!");
	}
	
	/**
	 * Builds the filter conditions in the order they are shown. Each condition's property string
	 * becomes the property of a ReportQueryData entry, which is how getWherereCondition,
	 * hideColByParameter and queryDataList find the value again. Conditions with a
	 * RelativeVariable get a combobox fed by the named query scheme: displayProperty is shown and
	 * hiddenProperty is the submitted value.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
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
		// The company defaults to the current company's oid and is replaced by the context value
		// companyCond when that is non-empty. This is the only condition submitting oid rather
		// than code.
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		String companyCond = (String)getBfpActivityContext().get("companyCond");
		if(StringUtils.isNotEmpty(companyCond)){
			condition.setDefalutValue(companyCond);
		}
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		// The project cannot be left empty, yet it gets a default only when the context holds a
		// non-empty projectCond.
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		String projectCond = (String)getBfpActivityContext().get("projectCond");
		if(StringUtils.isNotEmpty(projectCond)){
			condition.setDefalutValue(projectCond);
		}
		conditionList.add(condition);
		
		// Free-text keyword condition with no combobox; like company and project it is not an
		// advanced condition.
		condition = new ReportCondition();
		condition.setProperty("keyWord");
		condition.setLabel("关键字");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		// From here on every condition is marked advanced and accepts an empty value.
		condition = new ReportCondition();
		condition.setProperty("salegroup");
		condition.setLabel("业务组");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("SaleGroupQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("saler");
		condition.setLabel("置业顾问");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("SaleStaffQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setAdvancedConditio(true);
		condition.setRelativeComp(variable);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("saleChannel");
		condition.setLabel("渠道分类");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("SaleChannelQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		// setMulti on the RelativeVariable allows several channels to be picked in one combobox.
		variable.setMulti(true);
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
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
		// An absent context key becomes the empty string, so no default is set. A present
		// non-String value would fail the cast with a ClassCastException.
		String buildingCon = getBfpActivityContext().get("buildingCon")!=null?
				(String)getBfpActivityContext().get("buildingCon"):"";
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
		String propertyCon = getBfpActivityContext().get("propertyCon")!=null?
				(String)getBfpActivityContext().get("propertyCon"):"";
		if(StringUtils.isNotEmpty(propertyCon)){
			condition.setDefalutValue(propertyCon);
		}
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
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
		condition.setProperty("paymentMode");
		condition.setLabel("付款方式");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("PaymentModeQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		variable.setMulti(true);
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		// This condition takes its options from the saleVoucherType enum instead of a query
		// scheme, so findEnumByCode below decides which entries appear. The condition sets multi
		// on itself rather than on a RelativeVariable.
		condition = new ReportCondition();
		condition.setProperty("saleVoucherType");
		condition.setLabel("销售类型");
		condition.setDataType((short) 3);
		condition.setEnumProperty("saleVoucherType");
		condition.setMulti(true);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		// The four date bounds use format yyyy-MM-dd. Their defaults come from the context keys
		// bgdateCond, enddateCond, qybgdateCond and qyenddateCond.
		condition = new ReportCondition();
		condition.setProperty("subBegin");
		condition.setLabel("认购日期起始");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		String bgdateCond = getBfpActivityContext().get("bgdateCond")!=null?
				(String)getBfpActivityContext().get("bgdateCond"):"";
		if(StringUtils.isNotEmpty(bgdateCond)){
			condition.setDefalutValue(bgdateCond);
		}
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("subEnd");
		condition.setLabel("认购日期截止");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		String enddateCond = getBfpActivityContext().get("enddateCond")!=null?
				(String)getBfpActivityContext().get("enddateCond"):"";
		if(StringUtils.isNotEmpty(enddateCond)){
			condition.setDefalutValue(enddateCond);
		}
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("saleBegin");
		condition.setLabel("签约日期起始");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		String qybgdateCond = getBfpActivityContext().get("qybgdateCond")!=null?
				(String)getBfpActivityContext().get("qybgdateCond"):"";
		if(StringUtils.isNotEmpty(qybgdateCond)){
			condition.setDefalutValue(qybgdateCond);
		}
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("saleEnd");
		condition.setLabel("签约日期截止");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		String qyenddateCond = getBfpActivityContext().get("qyenddateCond")!=null?
				(String)getBfpActivityContext().get("qyenddateCond"):"";
		if(StringUtils.isNotEmpty(qyenddateCond)){
			condition.setDefalutValue(qyenddateCond);
		}
		conditionList.add(condition);
		
		return conditionList;
	}
	
	/**
	 * Turns the stored query data into a property-to-value map. Each entry with a non-null value
	 * is copied, including empty strings. A project entry whose text is empty is overwritten with
	 * the context value project. If project is still null after the loop, including when no query
	 * list is stored, it falls back to projectCond. Example: project "" with context project null
	 * and projectCond "P1" gives project "P1".
	 */
	public Map getWherereCondition(){
		// A missing property parameter becomes "", so the list is then looked up under the bare
		// key queryDataList_.
		String property = this.getParameter("property")==null ? "": this.getParameter("property");
		List<ReportQueryData> queryDataList = (List<ReportQueryData>) 
				getBfpActivityContext().get("queryDataList_"+property);
		Map map = new HashMap();
		if(queryDataList != null){
			Iterator<ReportQueryData> it = queryDataList.iterator() ;
			while (it.hasNext()) {
				ReportQueryData qd = it.next();
				if(qd.getQueryValue()!=null){
					map.put(qd.getProperty(), qd.getQueryValue());
					if("project".equals(qd.getProperty()) &&
							(qd.getQueryValue()==null || StringUtils.isEmpty(qd.getQueryValue().toString()))
							){
						map.put("project", this.getBfpActivityContext().get("project"));
					}
				}
			}
		}
		if(map.get("project") == null){
			map.put("project", this.getBfpActivityContext().get("projectCond"));
		}
		return map;
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	protected Map findEnumByCode(String enumCode) throws BfpException {
		// Removes some entries from the map returned by the parent, so those options never reach
		// the status or saleVoucherType conditions.
		Map map = super.findEnumByCode(enumCode);
		if("status".equals(enumCode)){
			// The (short) literals autobox to Short. A removal only matches keys stored as Short
			// and does nothing for keys stored as Integer.
			map.remove((short)1);
			map.remove((short)4);
			map.remove((short)7);
		}else if("saleVoucherType".equals(enumCode)){
			map.remove((short)1);
		}
		return map;
	}

	/**
	 * Reads each non-empty condition value into a local string by property name. It then looks up
	 * the project sale parameters for the chosen company and project, either of which may still be
	 * null if not entered.
	 */
	public void hideColByParameter() throws BfpException{
		String property = this.getParameter("property")==null ? "": this.getParameter("property");
		List<ReportQueryData> queryDataList = (List<ReportQueryData>) 
				getBfpActivityContext().get("queryDataList_"+property);
		String company=null;
		String project=null;
		String keyWord=null;
		String salegroup=null;
		String saler=null;
		String saleChannel=null;
		String propertyType=null;
		String roomModel=null;
		String paymentMode=null;
		String saleVoucherType=null;
		String closeType=null;
		String closeBegin=null;
		String status=null;
		String closeEnd=null;
		String finBegin=null;
		String finEnd=null;
		String subBegin=null;
		String subEnd=null;
		String saleBegin=null;
		String saleEnd=null;
		if(queryDataList != null){
			Iterator<ReportQueryData> it = queryDataList.iterator() ;
			while (it.hasNext()) {
				ReportQueryData qd = it.next();
				// A null or empty value is skipped, so the matching local stays null rather than
				// becoming "".
				if(qd.getQueryValue() == null || ("").equals(qd.getQueryValue())){
					continue;
				}
				if("company".equals(qd.getProperty())){
					// Each value is cast to String. A condition that submits any other type would
					// throw ClassCastException here.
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
				}else if("closeType".equals(qd.getProperty())) {
					closeType=(String)qd.getQueryValue();
				}else if("closeBegin".equals(qd.getProperty())) {
					closeBegin=(String)qd.getQueryValue();
				}else if("closeBegin".equals(qd.getProperty())) {
					closeBegin=(String)qd.getQueryValue();
				}else if("closeEnd".equals(qd.getProperty())) {
					closeEnd=(String)qd.getQueryValue();
				}else if("finBegin".equals(qd.getProperty())) {
					finBegin=(String)qd.getQueryValue();
				}else if("finEnd".equals(qd.getProperty())) {
					finEnd=(String)qd.getQueryValue();
				}else if("finEnd".equals(qd.getProperty())) {
					finEnd=(String)qd.getQueryValue();
				}else if("subBegin".equals(qd.getProperty())) {
					subBegin=(String)qd.getQueryValue();
				}else if("subEnd".equals(qd.getProperty())) {
					subEnd=(String)qd.getQueryValue();
				}else if("saleBegin".equals(qd.getProperty())) {
					saleBegin=(String)qd.getQueryValue();
				}else if("saleEnd".equals(qd.getProperty())) {
					saleEnd=(String)qd.getQueryValue();
				}
				
			}
		}
		ProjectSaleParameterVO projectSale=SaleManagementUtils.getParameterSetting(company, project);
		
	}
	/**
	 * Builds the grid columns in display order and, as a side effect, the sumSql fragment. A
	 * column's groupNumber2 or groupNumber3 is the number of consecutive columns that its header
	 * group spans, counted from that column. Only amount columns are appended to sumSql; unit
	 * prices, ratios, dates, text and the derived "unreceived" columns are not summed.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = null;
		// Hidden key column whose field is oid.
		tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		// The id columns below have width 0, so their values stay in each row's data without
		// taking screen space.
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
		String property = this.getParameter("property")==null ? "": this.getParameter("property");

		List<ReportQueryData> queryDataList = (List<ReportQueryData>) 
				getBfpActivityContext().get("queryDataList_"+property);
		String project = "";
		Map<String,String> map=null;
		// With no stored query data, for example on first load, the project is the oid of the
		// first entry the ProjectValiaSaleQuerty combobox would list. A failure is only printed,
		// leaving project as "".
		if(queryDataList==null){
			try {
				MQueryScheme mQueryScheme = findMquerySchemeByCode("ProjectValiaSaleQuerty");
				List dataList = initComboboxDatas("project", mQueryScheme);
				if(dataList != null && !dataList.isEmpty()) {
					ProjectVO pro = (ProjectVO) dataList.get(0);
					project = pro.getOid();
				}
			} catch (BfpException e) {
				e.printStackTrace();
			}
			
		}else{
			// Otherwise the project comes from the resolved conditions, including the context
			// fallbacks; an empty value becomes "".
			map=this.getWherereCondition();
			project=org.evlaren.common.util.StringUtils.isEmpty(map.get("project"))?"":map.get("project");
		}
		
		
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("状态");
		tt.setName("statusStr2");
		tt.setWidth(65);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("projectName2");
		// Spans 12 columns: projectName2, preSaleDate, roomStatusName, roomCode2, roomModelName2,
		// cusName, mobile, propertyTypeName2, channel, introducer, saleGroup and saleName.
		tt.setGroupNumber2(12);
		tt.setGroupText2("基本信息");
		tt.setWidth(120);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("下达预售证日期");
		tt.setName("preSaleDate");
		tt.setFormat("yyyy-MM-dd");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("房屋状态");
		tt.setName("roomStatusName");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("房屋");
		tt.setName("roomCode2");
		tt.setWidth(120);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("户型类别");
		tt.setName("roomModelName2");
		tt.setWidth(0);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("客户");
		tt.setName("cusName");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("手机");
		tt.setName("mobile");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("业态");
		tt.setName("propertyTypeName2");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("渠道分类");
		tt.setName("channel");
		tt.setWidth(180);
		tt.setAlign("left");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("推荐人");
		tt.setName("introducer");
		tt.setWidth(100);
		tt.setAlign("left");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("业务组");
		tt.setName("saleGroup");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("置业顾问");
		tt.setName("saleName");
		tt.setWidth(100);
		list.add(tt);
		
		// index is 0 and never changes, so the spans below are exactly 17 and 27.
		int index=0;
		tt = new ReportQueryTitle();
		tt.setDisplay("认购编号");
		tt.setName("subVoucherId");
		// The second-level group spans 17 columns, from subVoucherId to attachTotal. The
		// third-level group spans 27 columns, adding bcxyPrice, bcxySum, the three fees,
		// subAmount, saleAmount, salePriceAmount, discount and discountRemark.
		tt.setGroupNumber2(17+index);
		tt.setGroupText2("主协议信息");
		tt.setGroupNumber3(27+index);
		tt.setGroupText3("合同信息");
		tt.setWidth(130);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("认购日期");
		tt.setName("subVoucherDate");
		tt.setFormat("yyyy-MM-dd");
		tt.setAlign("center");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("合同编号");
		tt.setName("saleVoucherId");
		tt.setWidth(130);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("签约日期");
		tt.setName("saleVoucherDate");
		tt.setFormat("yyyy-MM-dd");
		tt.setAlign("center");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("网签编号");
		tt.setName("netSignId");
		tt.setWidth(130);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("网签日期");
		tt.setName("webDate");
		tt.setFormat("yyyy-MM-dd");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("房屋交付日期");
		tt.setName("joinDate");
		tt.setFormat("yyyy-MM-dd");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("付款方式");
		tt.setName("payType");
		tt.setWidth(130);
		list.add(tt);
		
		// Each summed column appends "sum(name) name,". After buildArea and innerArea the text is
		// "sum(buildArea) buildArea,sum(innerArea) innerArea,". The trailing comma is removed at
		// the end.
		String sumSql="";
		tt = new ReportQueryTitle();
		tt.setDisplay("建筑面积");
		tt.setName("buildArea");
		tt.setFormat("##,###.00");
		tt.setWidth(80);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("套内面积");
		tt.setName("innerArea");
		tt.setFormat("##,###.00");
		tt.setWidth(80);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("报价单价");
		tt.setName("bRoomPrice");
		tt.setFormat("##,###.00");
		tt.setWidth(80);
		list.add(tt);
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("报价总价");
		tt.setName("bRoomTotal");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("房屋成交单价");
		tt.setName("roomPrice");
		tt.setWidth(120);
		tt.setFormat("##,###.00");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("房屋成交总价");
		tt.setName("roomTotal");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("房屋付款比例");
		tt.setName("roomPayRate");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("装修总价");
		tt.setName("fitmentTotal");
		tt.setFormat("##,###.00");
		tt.setWidth(80);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("附属总价");
		tt.setName("attachTotal");
		tt.setFormat("##,###.00");
		tt.setWidth(80);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("补充协议单价");
		tt.setName("bcxyPrice");
		// Spans 2 columns, bcxyPrice and bcxySum, of which only the total is summed.
		tt.setGroupNumber2(2);
		tt.setGroupText2("补充协议信息");
		tt.setFormat("##,###.00");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("补充协议总价");
		tt.setName("bcxySum");
		tt.setFormat("##,###.00");
		tt.setWidth(80);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("服务费");
		// Spans 3 columns: fwfPaySum, zxfPaySum and gzfPaySum.
		tt.setGroupNumber2(3);
		tt.setGroupText2("其他已收");
		tt.setName("fwfPaySum");
		tt.setFormat("##,###.00");
		tt.setWidth(80);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("咨询费");
		tt.setName("zxfPaySum");
		tt.setFormat("##,###.00");
		tt.setWidth(80);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("改造费");
		tt.setName("gzfPaySum");
		tt.setFormat("##,###.00");
		tt.setWidth(80);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("认购总额");
		tt.setName("subAmount");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("合同总额");
		tt.setName("saleAmount");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("合同单价");
		tt.setName("salePriceAmount");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("折扣比例%");
		tt.setName("discount");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("折扣说明");
		tt.setName("discountRemark");
		tt.setWidth(400);
		list.add(tt);
		
		
		// The list always starts with four payment items; the fitment and supplementary-agreement
		// items are added only when the project's sale parameters enable them.
		List<String> ffks=new ArrayList<String>();//非贷款款项
		ffks.add("定金");
		ffks.add("首付房款");
		ffks.add("房款");
		ffks.add("附属房款");
		//项目销售参数
		ProjectSaleParameterVO projectSale=null;
		try {
			// The lookup passes a null company with the resolved project. If it throws a
			// BfpException, the error is printed and the list keeps only the four base items.
			projectSale =SaleManagementUtils.getParameterSetting(null, project);
			if(projectSale.isEnableFitAmount()){
				ffks.add("装修款");
			}
			if(projectSale.isEnableSidePrice()){
				ffks.add("补充协议款");
			}
		} catch (BfpException e1) {
			e1.printStackTrace();
		}
		
		
		// Each item yields three columns whose names come from getPayCode: a pay date, an amount
		// due and an amount received. Only the due and received columns are summed. For the
		// deposit item these are djPayDate, djShould and djHave.
		Object[] loans=ffks.toArray();
		for(int i=0;i<loans.length;i++){
			String loan=(String)loans[i];
			tt = new ReportQueryTitle();
			tt.setDisplay("应付日期");
			if(i==0){
				// The outer header is set on the first column only. It spans 3 columns per item
				// plus the 2 subtotal columns that follow: 4 items give 14, and 6 items give 20.
				tt.setGroupNumber3(loans.length*3+2);
				tt.setGroupText3("非贷款房款");
			}
			tt.setGroupNumber2(3);
			tt.setGroupText2(loan);
			tt.setName(getPayCode(loan)+"PayDate");
			tt.setFormat("yyyy-MM-dd");
			tt.setWidth(80);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("应收");
			tt.setName(getPayCode(loan)+"Should");
			tt.setFormat("##,###.00");
			tt.setWidth(100);
			list.add(tt);
			sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
			
			tt = new ReportQueryTitle();
			tt.setDisplay("已收");
			tt.setName(getPayCode(loan)+"Have");
			tt.setFormat("##,###.00");
			tt.setWidth(100);
			list.add(tt);
			sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		}
		
	
		tt = new ReportQueryTitle();
		tt.setDisplay("应收");
		tt.setGroupNumber2(2);
		tt.setGroupText2("小计");
		
		// Subtotal columns for the non-loan items; the service supplies these values.
		tt.setName("ffkShouldSum");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("已收");
		tt.setName("ffkHaveSum");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		
		
		
		
	
		
		
		//贷款款项
		loans=new String[]{"商业贷款","公积金贷款"};
		// The two loan items produce six columns in the same pattern as above.
		for(int i=0;i<loans.length;i++){
			String loan=(String)loans[i];
			tt = new ReportQueryTitle();
			tt.setDisplay("应付日期");
			if(i==0){
				// Spans 8 columns: 2 loans times 3, plus the 2 loan subtotals.
				tt.setGroupNumber3(8);
				tt.setGroupText3("贷款房款");
			}
			tt.setGroupNumber2(3);
			tt.setGroupText2(loan);
			tt.setName(getPayCode(loan)+"PayDate");
			tt.setFormat("yyyy-MM-dd");
			tt.setWidth(80);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("应收");
			tt.setName(getPayCode(loan)+"Should");
			tt.setFormat("##,###.00");
			tt.setWidth(100);
			list.add(tt);
			sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
			
			tt = new ReportQueryTitle();
			tt.setDisplay("已收");
			tt.setName(getPayCode(loan)+"Have");
			tt.setFormat("##,###.00");
			tt.setWidth(100);
			list.add(tt);
			sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		}
		
		
		
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("应收");
		tt.setName("dkShouldSum");
		tt.setGroupNumber2(2);
		tt.setGroupText2("小计");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("已收");
		tt.setName("dkHaveSum");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("应收");
		tt.setName("mjbcShould");
		// Spans the 2 columns mjbcShould and mjbcHave.
		tt.setGroupNumber3(2);
		tt.setGroupText3("面积补差");
		tt.setFormat("##,###.00");
		tt.setWidth(80);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("已收");
		tt.setName("mjbcHave");
		tt.setFormat("##,###.00");
		tt.setWidth(80);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("应收");
		tt.setName("fkhjShouldSum");
		// Spans 3 columns. The third one, fkhjUnHaveSum, is left out of sumSql because
		// getFooterData computes it from the other two totals.
		tt.setGroupNumber3(3);
		tt.setGroupText3("房款合计");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("已收");
		tt.setName("fkhjHaveSum");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("未收");
		tt.setName("fkhjUnHaveSum");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		List brs=null;
		try {
			// The borrowing columns are added only when this query returns at least one row. If
			// the query fails, the error is printed, brs stays null and the columns are left out.
			brs = this.findBySQLMap("select spp.foid oid from TSalePayPlan spp LEFT JOIN TMONEYNAME mn on mn.foid=spp.FMONEYNAME where mn.finExpenseProperty= 108");
		} catch (BfpException e) {
			e.printStackTrace();
		}
		if (brs!=null && brs.size()>0){
			tt = new ReportQueryTitle();
			tt.setDisplay("应收");
			tt.setName("fkjkShould");
			// Spans the 3 columns fkjkShould, fkjkHave and fkjkUnHave; the last is derived in
			// getFooterData rather than summed.
			tt.setGroupNumber3(3);
			tt.setGroupText3("房款借款");
			tt.setFormat("##,###.00");
			tt.setWidth(90);
			list.add(tt);
			sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
			
			tt = new ReportQueryTitle();
			tt.setDisplay("已收");
			tt.setName("fkjkHave");
			tt.setFormat("##,###.00");
			tt.setWidth(90);
			list.add(tt);
			sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
			
			tt = new ReportQueryTitle();
			tt.setDisplay("未收");
			tt.setName("fkjkUnHave");
			tt.setFormat("##,###.00");
			tt.setWidth(90);
			list.add(tt);
		}
		
		
		
		//代收费
		tt = new ReportQueryTitle();
		// Spans 2 columns, dsfShould and dsfHave, both summed.
		tt.setGroupNumber2(2);
		tt.setGroupText2("代收费");
		tt.setDisplay("应收");
		tt.setName("dsfShould");
		tt.setFormat("##,###.00");
		tt.setWidth(80);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("已收");
		tt.setName("dsfHave");
		tt.setFormat("##,###.00");
		tt.setWidth(80);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		
		//取附属入账房屋最大的个数
		try {
			// Counts rows per fparent and keeps the largest count, so there is one column group
			// for each attachment slot of the parent with the most attachments. On an empty table
			// max() returns null and no attachment columns are added.
			String sql=" select max(sub.num) num from (select count(fparent) num from tSubscribeAttachingRoom group by fparent) sub ";
			List atts =this.findBySQLMap(sql);
			if(atts!=null && !atts.isEmpty()){
				Map attMap=(Map) atts.get(0);
				if(attMap.get("num")!=null){
					// The value is cast to Integer, which depends on the type the database driver
					// returns for the count.
					int num =(Integer) attMap.get("num");
					int groupNum=4;
					for(int i=0;i<num;i++){
						tt = new ReportQueryTitle();
						if (i==0){
							// The outer header spans 4 columns per attachment. For num 2 it spans
							// 8 columns, named A0AttRoom to A0AttAmount and then A1AttRoom to
							// A1AttAmount. None of these columns are summed.
							tt.setGroupNumber3(groupNum*num);
							tt.setGroupText3("附属信息");
						}
						
						tt.setGroupNumber2(groupNum);
						tt.setGroupText2("附属"+(i+1));
						
						tt.setDisplay("房屋");
						tt.setName("A"+i+"AttRoom");
						tt.setWidth(150);
						list.add(tt);
						
						tt = new ReportQueryTitle();
						tt.setDisplay("业态");
						tt.setName("A"+i+"AttPro");
						tt.setWidth(80);
						list.add(tt);
						
						tt = new ReportQueryTitle();
						tt.setDisplay("销售面积");
						tt.setName("A"+i+"AttArea");
						tt.setFormat("##,###.00");
						tt.setWidth(80);
						list.add(tt);
						
						tt = new ReportQueryTitle();
						tt.setDisplay("成交总价");
						tt.setName("A"+i+"AttAmount");
						tt.setFormat("##,###.00");
						tt.setWidth(80);
						list.add(tt);
						
					}
				}
				
			}
		} catch (BfpException e) {
			e.printStackTrace();
		}
		
		
		//权益人
		tt = new ReportQueryTitle();
		// Spans 4 columns: ownerName, mobile, ownerId and ownerAddress.
		tt.setGroupNumber3(4);
		tt.setGroupText3("权益人信息");
		tt.setDisplay("姓名");
		tt.setName("ownerName");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("电话");
		tt.setName("mobile");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("身份证号");
		tt.setName("ownerId");
		tt.setWidth(135);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("证件地址");
		tt.setName("ownerAddress");
		tt.setWidth(300);
		list.add(tt);
		
		
		//关闭合同信息
		tt = new ReportQueryTitle();
		// Spans only closeTime and closeWhy; the remark column follows outside the group.
		tt.setGroupNumber3(2);
		tt.setGroupText3("关闭信息");
		tt.setDisplay("关闭时间");
		tt.setName("closeTime");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("关闭原因");
		tt.setName("closeWhy");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("备注");
		tt.setName("remark");
		tt.setWidth(400);
		list.add(tt);
		// Removes the trailing comma so the fragment ends with the last sum expression.
		if(sumSql.endsWith(",")){
			sumSql=sumSql.substring(0,sumSql.length()-1);
		}
		// queryDataList reads this value. If the titles were never built in this context, null is
		// sent as sumSql.
		getBfpActivityContext().put("sumSql", sumSql);
		return list;
	}
	
	
	/**
	 * Maps a payment item label to the prefix used in column names and in the service's row keys.
	 * An unknown label returns "", which would give bare names such as PayDate, Should and Have.
	 */
	public String getPayCode(String name){
		if("定金".equals(name)){
			return "dj";
		}else if ("首付房款".equals(name)){
			return "sffk";
		}else if ("房款".equals(name)){
			return "fk";
		}else if ("附属房款".equals(name)){
			return "fs";
		}else if ("商业贷款".equals(name)){
			return "sydk";
		}else if ("公积金贷款".equals(name)){
			return "gjjdk";
		}else if ("补充协议款".equals(name)){
			return "bcxyk";
		}else if ("装修款".equals(name)){
			return "zxk";
		}
		return "";
	}
	
	/**
	 * Copies each non-null, non-empty condition value into the request map. It adds sumSql and the
	 * current page and page size as strings, then calls findRoomSaleReport. From the reply it
	 * takes totalNumber for paging, keeps sum in the context for the footer and export, and
	 * returns the rows list.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		Map map = new HashMap();
		Page page = this.getPager();
		
		if(queryDataList != null){
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while (it.hasNext()) {
				ReportQueryData qd = it.next();
				if(qd.getQueryValue() == null || ("").equals(qd.getQueryValue())){
					continue;
				}
				map.put(qd.getProperty(), qd.getQueryValue());
			}
		}
		
		String sumSql=(String) getBfpActivityContext().get("sumSql");
		map.put("sumSql", sumSql);
		map.put("page", String.valueOf(page.getCurrentPage()));
		map.put("pageSize", String.valueOf(page.getPageSize()));
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(map, Map.class));
		Map rs = (Map)InvokeCtrlService("findRoomSaleReport", paramList);
		
		int totalNumber = 0;
		if(rs!=null && rs.get("totalNumber")!=null){
			// totalNumber is cast to Integer; when it is missing the pager is set to 0 rows.
			totalNumber = ((Integer) rs.get("totalNumber")).intValue();
		}
		
		page.setTotalNumber(totalNumber);
		// autoCalculate runs after setTotalNumber so the pager's derived values use the new total.
		page.autoCalculate();
		getBfpActivityContext().put("sum", rs.get("sum"));
		List list = rs==null ? null : (List) rs.get("rows");
		return list;
	}
	
	/**
	 * Fixed page size of 100 rows; exportGrid temporarily replaces the pager size when exporting
	 * everything.
	 */
	public int getPageSize(){
		return 100;
	}
	
	@Override
	public net.sf.json.JSONObject  getJqGridModel(JSONObject params) throws BfpException {
		net.sf.json.JSONObject setting = super.getJqGridModel(params);
		setting.put("multiselect", false);
		setting.put("rownumbers", true);
		// Enables the grid footer row, which getFooterData fills with the totals.
		setting.put("footer", true);
		return setting;
	}
	
	@Override
	public void getJqGridData() throws BfpException{
		super.getJqGridData();
	}
	
	/**
	 * Before a dependent combobox loads, puts a where fragment under promptParamCustomWhere that
	 * narrows it by the values already chosen. Each value has its single quotes doubled so it
	 * stays inside the quoted SQL literal; O'Neil becomes O''Neil.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component = this.getParameter("component");
		if ("project".equals(component)){
			String company = this.getParameter("company");
			if (!StringUtils.isEmpty(company)){
				this.getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid='" + company.replace("'", "''") + "' ");
			}
		}else if ("salegroup".equals(component)){
			String project  = this.getParameter("project");
			if (!StringUtils.isEmpty(project)){
				this.getBfpActivityContext().put("promptParamCustomWhere", " and (SaleGroupVO.project.oid='" + project.replace("'", "''") + "' or SaleGroupVO.project.oid is null)");
			}
		}else if ("saler".equals(component)){
			String salegroup = this.getParameter("salegroup");
			String project = this.getParameter("project");
			String where = "";
			// For salespeople both filters may apply and are combined with and. When neither is
			// given an empty string is still stored.
			if (!StringUtils.isEmpty(project)){
				where += " and (SaleGroupMemberLineVO.parent.project.oid='" + project.replace("'", "''") + "' or SaleGroupMemberLineVO.parent.project.oid is null)";
			}
			if (!StringUtils.isEmpty(salegroup)){
				where += " and SaleGroupMemberLineVO.parent='" + salegroup.replace("'", "''") + "' ";
			}
			this.getBfpActivityContext().put("promptParamCustomWhere", where);
		}else if ("roomModel".equals(component)){
			String project = this.getParameter("project");
			if (!StringUtils.isEmpty(project)){
				this.getBfpActivityContext().put("promptParamCustomWhere", " and RoomModelVO.project.oid='" + project.replace("'", "''") + "' ");
			}
		}else if ("paymentMode".equals(component)){
			String project = this.getParameter("project");
			if (!StringUtils.isEmpty(project)){
				this.getBfpActivityContext().put("promptParamCustomWhere", " and PaymentModeVO.project.oid='" + project.replace("'", "''") + "' ");
			}
		}else if ("building".equals(component)){
			String project = this.getParameter("project");
			if (!StringUtils.isEmpty(project)){
				// Buildings are further limited to the same four property-type oids used for the
				// propertyType combobox in initComboboxDatas.
				this.getBfpActivityContext().put("promptParamCustomWhere", " and BuildingVO.project.oid='" + project.replace("'", "''") + "' " +
						"and BuildingVO.propertyType.oid in ('BFPID000000M4400QN','BFPID000000M4400QO','BFPID000000M4400QR','BFPID000000M4400QS') ");
			}
		}else if ("projectStages".equals(component)){
			String project = this.getParameter("project");
			if (!StringUtils.isEmpty(project)){
				this.getBfpActivityContext().put("promptParamCustomWhere", " and ProjectStagesVO.parent.oid='" + project.replace("'", "''") + "' ");
			}
		}
		// The parent is called after the fragment is stored, so it can read it from the context.
		super.setQeruySchemeParam();
	}
	
	/**
	 * Builds the footer from the totals kept by queryDataList and returns them as JSON under
	 * returnValue. Nothing is returned when no totals are stored. The totals map is changed in
	 * place.
	 */
	public void getFooterData(){
		this.setUiEvent(true);
		Map sum = (Map)getBfpActivityContext().get("sum");
		if (sum!=null){
			// The label goes into the rn key, which is the row-number column enabled in
			// getJqGridModel.
			sum.put("rn", "共计");
			BigDecimal fkhjShouldSum = (BigDecimal) sum.get("fkhjShouldSum");
			BigDecimal fkhjHaveSum = (BigDecimal) sum.get("fkhjHaveSum");
			if(fkhjShouldSum!=null && fkhjHaveSum!=null){
				// The unreceived totals are not in sumSql, so they are derived here as due minus
				// received. For example, 1000000.00 due and 600000.00 received give 400000.00. If
				// either total is missing the key is not set.
				sum.put("fkhjUnHaveSum", fkhjShouldSum.subtract(fkhjHaveSum));
			}
			
			
			BigDecimal fkjkShould = (BigDecimal) sum.get("fkjkShould");
			BigDecimal fkjkHave = (BigDecimal) sum.get("fkjkHave");
			if(fkjkShould!=null && fkjkHave!=null){
				sum.put("fkjkUnHave", fkjkShould.subtract(fkjkHave));
			}
			
			
			
			
			String json = Jacksons.toJson(sum);
			addInitData("returnValue", json);
		}
	}
	
	@Override
	public void search() throws BfpException {
		super.search();
	}
	
	/**
	 * Exports the grid to xlsx and publishes the file URL under exportFilePath. Either it uses the
	 * rows already loaded, or it re-queries every row and then restores the previous paging and
	 * cached rows.
	 */
	@Override
	public void exportGrid() throws BfpException {
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if (!StringUtils.isEmpty(settings)){
			// Current-page mode is switched on when this activity's code appears in the
			// comma-separated system parameter exportCurrentPage.
			isCurrentPage = Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());
		}
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		if ("currentPageForce".equals(getParameter("exportPage"))){
			isCurrentPage = true;
			currentPage = true;
		}
		String property = this.getParameter("property") == null ? "" : this.getParameter("property");
		property = property == null ? "" : property;
		
		// Reuses the grid settings cached for this property and builds them through getJqGridModel
		// only when none are cached.
		JSONObject setting = (JSONObject) this.getBfpActivityContext().get("jqgridParams_"+property);
		if(setting==null){
			setting=this.getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}
		Map tb = null;
		Page page = this.getPager();

		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String) setting.get("dataKey");
		// The cached rows are kept so the finally block can put them back after a full export
		// overwrites them.
		List oldList =  (List) this.getBfpActivityContext().get(dataKey);
		try{
			// A full re-query happens unless current-page mode is on and exportPage is not all.
			// With the mode off, every export re-queries. With the mode on, exportPage=all
			// re-queries, while currentPage or currentPageForce exports the loaded rows.
			// currentPageForce turns the mode on whatever the system parameter says.
			if (!(isCurrentPage && !(all && !currentPage))){
				// Page 0 with size Integer.MAX_VALUE makes the query return every row. The rows
				// are then read from the context under dataKey.
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				this.queryData(); //导出数据
			}
			List dataList = (List) this.getBfpActivityContext().get(dataKey);
			Map sum = (Map)getBfpActivityContext().get("sum");
			if (sum!=null){
				// The totals row is labelled through "statusStr2" here, while the on-screen footer
				// uses "rn". It is appended to a copy of the list, so the list object restored from
				// oldList is left as it was.
				sum = new HashMap(sum);
				// The totals row is not given the derived unreceived values that getFooterData
				// adds.
				sum.put("statusStr2", "共计");
				dataList = new ArrayList(dataList);
				dataList.add(sum);
			}
			
			tb = getJqGridJsonData(setting, dataList, page);
		}finally{
			// The finally block restores the page, the size and the cached rows even when the
			// query or the grid conversion throws, so the screen keeps its paging.
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			this.getBfpActivityContext().put(dataKey, oldList);
		}

		// With a property, the class code gets ".property" added so the sheet uses that property's
		// column metadata.
		String mClassCode = StringUtils.isEmpty(property) ? this.getMClassCode() : this.getMClassCode() + "." + property;
		Map sheetData = this.getSheetData(this.getMActivity().getName(), mClassCode, setting, tb==null?null:(List) tb.get("rows"));
		String filePath = this.exportGrid(this.getMActivityCode() + "_data", CollectionUtils.list(new Object[]{sheetData}));
		this.addInitData("exportFilePath", filePath);
	}
	
	
	/**
	 * Writes every sheet to a new xlsx file under a fresh uuid directory inside the temp
	 * directory. It returns a URL formed from the host URL plus the file's path relative to the
	 * host root. An empty or null sheet list throws IllegalArgumentException before any file work.
	 * Every failure after that is rethrown as a BfpException, and the tool is closed in all cases.
	 */
	public String exportGrid(String fileName, List sheetDatas) throws BfpException{
		if (sheetDatas == null || sheetDatas.isEmpty()) throw new IllegalArgumentException("the parameter is invalid!");
		POIExcel tool = null;
		try {
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// A leading slash or backslash is removed so the temp directory is appended directly
			// to the host root path.
			tempfile = tempfile.startsWith("\\") || tempfile.startsWith("/") ? tempfile.substring(1) : tempfile;
			String filePath = ServiceContext._singleton().getHostRealPath() + tempfile + File.separator + StringUtils.uuid() + File.separator + fileName + ".xlsx";
			tool = POIExcel._instance();
			tool.createExcel(filePath);
			Iterator it = sheetDatas.iterator();
			while (it.hasNext()) {
				Map sheetData = (Map) it.next();
				String sheetName = (String) sheetData.get("sheetName"); 
				tool.createSheet(sheetName);
				//按配置设置列宽
				Map setting = (Map)sheetData.get("setting");
				// Column widths and hidden flags come from the colModelTemp entries, matched to
				// sheet columns by position.
				List colModel = (List) setting.get("colModelTemp");
				for (int i = 0; i < colModel.size(); i++) {
					Map model = (Map) colModel.get(i);
					if (model.get("width") != null) tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					if (Boolean.TRUE.equals(model.get("hidden"))) tool.hideCol(i);
				}
				//设置数据
				List rows = (List) sheetData.get("rows");
				// Row i of the list is written to sheet row i. A null row writes nothing and
				// leaves that row blank.
				for (int i = 0; i < rows.size(); i++) {
					Map row = (Map) rows.get(i);
					if(row!=null){
						List cells = (List) row.get("cells");
						String cellstyle = (String) row.get("cellstyle");
						for (int j = 0; j < cells.size(); j++) {
							Map cell = (Map) cells.get(j);
							if (cell != null){
								String style = cellstyle == null ? "" : cellstyle;
								// The row's cellstyle comes first and the cell's own style is
								// appended after a semicolon. A cell with neither gets "".
								style = cell.get("style") == null ? style : style + ";" + cell.get("style");
								// Cells keyed roomCode get dataType:2 so room codes are written as
								// text.
								if (cell.get("key") != null && cell.get("key").equals("roomCode")){
									style += ";dataType:2"; //文本类型
								}
								tool.setValue(i, j, cell.get("value"), style);
							}
						}
						tool.setRowStyle(i, (String) row.get("style"));
					}
				}
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if (protection){
					// Protection uses a password read from the tkey system parameter.
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}
			tool.setCreateFreezePane(4, 0, 4, 0); //默认冻结的行数，列数
			File file = tool.save();
			// Example: a file at <root>temp/x/R_data.xlsx becomes temp/x/R_data.xlsx, and the
			// returned URL is the host URL plus "/temp/x/R_data.xlsx". Backslashes are turned into
			// forward slashes for the URL.
			String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			return ServiceContext._singleton().getHostUrl() + "/" + url.replace("\\", "/");
		} catch (Exception e) {
			e.printStackTrace();
			// The caught exception is kept as the cause, so its stack trace goes with the rethrow.
			throw new BfpException(e.getMessage(), e);
		}finally{
			try {
				if (tool != null) tool.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}
	
	@Override
	protected List initComboboxDatas(String property, MQueryScheme mQueryScheme) throws BfpException {
		// The propertyType combobox is limited to four fixed property-type oids through the
		// scheme's customWhere before the parent loads the data.
		if ("propertyType".equals(property)){
			mQueryScheme.setValue("customWhere", " and PropertyTypeVO.oid in ('BFPID000000M4400QN','BFPID000000M4400QO','BFPID000000M4400QR','BFPID000000M4400QS') ");
		}
		return super.initComboboxDatas(property, mQueryScheme);
	}
	
}
