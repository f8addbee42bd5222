/*
 * Builds a collection-fee report on the ReportJqMain grid framework. getConditionList and
 * getTableTitle declare the filter fields and grid columns, and queryDataList turns the submitted
 * filters into a paged call to the findCollectionFeeInfoPage service. The returned rows are kept
 * in the activity context under "dataList", and later requests read them back from there: sendMsg
 * texts the customers of selected rows, and getBasicData exposes one row. Both locate rows by
 * their "oid" through findByOid, so a query must have run before either action finds anything.
 * execAction routes the "sendMsg" and "dataInfo" action codes and passes every other code to the
 * base class.
 */
package org.evlaren.crm.finance.main;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.metadata.core.MAction;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.utils.Page;

public class CollectionFeeMain extends ReportJqMain {

	/*
	 * 切换公司
	 */
	public void changeCompany() throws BfpException {
		setUiEvent(true);
		String companyoid = this.getParameter("company");
		if(!StringUtils.isEmpty(companyoid)){
			// The company must be one of the entries in the "company" list of "initialData".
			// Otherwise the current company stays unchanged and no returnValue is added, so the
			// client never receives true.
			Map initialdata =  (Map)this.getBfpActivityContext().get("initialData");
			if(initialdata!=null){
				List list = (List)initialdata.get("company");
				CompanyVO company = (CompanyVO)findByOid(list, companyoid);
				if(company!=null){
					this.setCompany(company);
					this.addInitData("returnValue", true);
				}
			}
		}
	}
	
	/**
	 * 设置查询条件
	 */
	public List<ReportCondition> getConditionList(){
		// Each property name here is the key that queryDataList matches to pick up a submitted
		// value, so renaming one means changing it in both places.
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		/** 公司名称 */
		condition = new ReportCondition();
		condition.setProperty("company");    //公司名称 
		condition.setLabel("公司名称");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		conditionList.add(condition);
		/** 项目名称 */
		condition = new ReportCondition();
		condition.setProperty("project");    //项目名称 
		condition.setLabel("项目名称");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		// setQeruySchemeParam narrows this project prompt by the company already chosen.
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		conditionList.add(condition);
		
		/** 楼座 */
		condition = new ReportCondition();
		condition.setProperty("building");
		condition.setLabel("楼座");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);		
		variable = new RelativeVariable();
		variable.setCombox(true);
		// setQeruySchemeParam narrows this building prompt by the project already chosen.
		variable.setQuerySchema("BuildingValidQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		/** 房号 */
		condition = new ReportCondition();
		condition.setProperty("room");
		condition.setLabel("房号");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);		
		variable = new RelativeVariable();
		variable.setQuerySchema("ProjectBuyerQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		conditionList.add(condition);
		
		/** 客户名称 */
		condition = new ReportCondition();
		condition.setProperty("cusName");
		condition.setLabel("客户名称");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);		
		variable = new RelativeVariable();
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		/** 付款方式 */
		condition = new ReportCondition();
		condition.setProperty("payMod");
		condition.setLabel("付款方式");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);		
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("PaymentModeQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		/** 签约日期 */
		condition = new ReportCondition();
		// The two sign-date bounds are separate conditions sent to the service as yyyy-MM-dd text.
		// Either may be left blank and then reaches the service as an empty string.
		condition.setProperty("signDate1");
		condition.setLabel("签约日期从");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("signDate2");
		condition.setLabel("到");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		return conditionList;
	}
	
	/**
	 * 设置报表头
	 */
	public List<ReportQueryTitle> getTableTitle(){
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		
	
		tt = new ReportQueryTitle();
		// This hidden column carries each row's key. sendMsg and getBasicData look rows up by the
		// same "oid" key in the cached row maps.
		tt.setDisplay("primary_oid");
		tt.setName("oid");	
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("roomOid");
		tt.setName("roomOid");	
		tt.setHidden(true);
		list.add(tt);
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("房号");
		tt.setName("room");
		tt.setWidth(150);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("客户名称");
		tt.setName("cusName");
		tt.setWidth(150);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("付款方式");
		tt.setName("payMod");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("合同金额");
		tt.setName("contractMoney");
		tt.setAlign("right");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("公积金贷款");
		tt.setName("gjjdk");
		tt.setAlign("right");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("商业贷款");
		tt.setName("sydk");
		tt.setAlign("right");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("代收费用金额");
		tt.setName("dsMoney");
		tt.setWidth(100);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("业务员");
		tt.setName("saleMan");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("合同日期");
		tt.setName("signDate");
		tt.setAlign("center");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("projectOid");
		tt.setName("projectoid");	
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("合同id");
		tt.setHidden(true);
		tt.setName("contractid");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("认购id");
		tt.setHidden(true);
		tt.setName("subScribeOid");
		tt.setWidth(100);
		list.add(tt);
		
		return list;
	}
	
	/**
	 * 查询报表信息
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		
		// Every filter starts as an empty string, so a field the user left blank reaches the
		// service as "" rather than null.
		String company="";
		String project="";
		String cusName="";
		String building="";
		String room="";
		String sale="";
		String payMod="";
		String signDate1="";
		String signDate2="";
		Page page = this.getPager();
		
		//收集查询参数
		if(queryDataList!=null){
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while(it.hasNext()){
				ReportQueryData qd = it.next();
				// Blank values are skipped. If the same property appears twice, the later
				// non-blank value wins.
				if(qd.getQueryValue()==null||"".equals(qd.getQueryValue())){
					continue;
				}else if("company".equals(qd.getProperty())){
					// Values are cast to String, so every condition, the dates included, must
					// arrive as text.
					company = (String)qd.getQueryValue();
				}else if("project".equals(qd.getProperty())){
					project = (String)qd.getQueryValue();
				}else if("building".equals(qd.getProperty())){
					building = (String)qd.getQueryValue();
				}else if("payMod".equals(qd.getProperty())){
					payMod = (String)qd.getQueryValue();
				}else if("room".equals(qd.getProperty())){
					room = (String)qd.getQueryValue();
				}else if("cusName".equals(qd.getProperty())){
					cusName = (String)qd.getQueryValue();
				}else if("signDate1".equals(qd.getProperty())){
					signDate1 = (String)qd.getQueryValue();
				}else if("signDate2".equals(qd.getProperty())){
					signDate2 = (String)qd.getQueryValue();
				}
			}
		}
		
		//调用服务返回报表数据
		List paramList = new ArrayList();
		// The service takes its arguments by position: company, project, building, payMod, room,
		// cusName, the two sign dates, page size, then current page. This differs from the form
		// order in getConditionList, so a new filter must follow the service signature, not the
		// form.
		paramList.add(new ServiceParam(company,String.class));
		paramList.add(new ServiceParam(project,String.class));
		paramList.add(new ServiceParam(building,String.class));
		paramList.add(new ServiceParam(payMod,String.class));
		paramList.add(new ServiceParam(room,String.class));
		paramList.add(new ServiceParam(cusName,String.class));
		paramList.add(new ServiceParam(signDate1,String.class));
		paramList.add(new ServiceParam(signDate2,String.class));
		paramList.add(new ServiceParam(Integer.valueOf(page.getPageSize()),int.class));
		paramList.add(new ServiceParam(Integer.valueOf(page.getCurrentPage()),int.class));


		Map rs =  (Map)InvokeCtrlService("findCollectionFeeInfoPage", paramList);
				
		// A null result or a missing totalNumber counts as zero rows. The total is set before
		// autoCalculate so the pager works from this request's count.
		int totalNumber = (rs==null||rs.get("totalNumber")==null)?0:((Integer)rs.get("totalNumber")).intValue();
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		// The rows are cached for sendMsg and getBasicData. A null result caches null, and
		// findByOid then returns null for every lookup.
		List list = rs==null?null:(List)rs.get("rows");
		this.getBfpActivityContext().put("dataList", list);
		return list;
	}	
	
	/**
	 * 获取jqGrid配置信息
	 */
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		// These puts follow the super call, so they override the base settings. multiselect lets
		// several rows be ticked, which matches the comma-separated oid list that sendMsg accepts.
		setting.put("multiselect", true);
		setting.put("footer", true);
		return setting;
	}
	
	public int getPageSize(){
		return 100;
	}
	
	
	/** 利用提示组件返回查询条件的参数 */
	public void setQeruySchemeParam() throws BfpException {
		// Narrows one prompt by another field's value by placing an extra where-clause fragment
		// under "promptParamCustomWhere": building by the chosen project, and project by the
		// chosen company.
		String component = this.getParameter("component");
		if("building".equals(component)){ //部分查询条件根据另外的条件值來控制
			String project = this.getParameter("project");
			if(!StringUtils.isEmpty(project) ){
				// Single quotes in the value are doubled so it stays inside the quoted literal;
				// for example a'b becomes a''b.
				this.getBfpActivityContext().put("promptParamCustomWhere", " and BuildingVO.project.oid='"+project.replace("'", "''")+"' ");
			}
		}else if("project".equals(component)){ //根据需要在此加利用其提示控件的轻量级JAVABEAN来获取提示后的自定义参数 
			String company = this.getParameter("company");
			if(!StringUtils.isEmpty(company) ){
				this.getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid='"+company.replace("'", "''")+"' ");
			}
		}else{
			// Only other components fall through to the base behaviour. returnValue is set to
			// "true" in every branch, even when no fragment was added.
			super.setQeruySchemeParam();
		}
		this.addInitData("returnValue", "true");
	};
	
	
	/** 发信息给客户 */
	public void sendMsg()throws BfpException{
		this.setUiEvent(true);
		// Rows come from the list cached by the last queryDataList, so only rows of the last
		// queried page can be messaged.
		ArrayList initialdata = (ArrayList)this.getBfpActivityContext().get("dataList");
		String oids = this.getParameter("oid");
		// The oid parameter is a comma-separated list; for example "a1,b2" gives two lookups. Oids
		// with no cached row are skipped.
		String[] oidArray = oids.split(",");
		StringBuffer msgContent = new StringBuffer();
		boolean sended = false;
		for(int i=0;i<oidArray.length;i++){
			String oid = oidArray[i].toString();
			Map dataInfo = (Map)findByOid(initialdata, oid);
			if(dataInfo==null){
				continue;
			}
			String room = (String)dataInfo.get("room");
			String telNo = (String)dataInfo.get("telNo");
			String saleMan = (String)dataInfo.get("saleMan");
			String unPay = dataInfo.get("arrearageMoney").toString();
			// The text is rebuilt for each row from that row's room, arrearageMoney and saleMan,
			// then sent to that row's telNo, so each customer sees only their own amount.
			msgContent = new StringBuffer();
			msgContent.append("为了避免影响您购买房屋");
			msgContent.append(room);
			msgContent.append("的进程，请您及时缴纳欠款");
			msgContent.append(unPay);
			msgContent.append("元，具体请与你的置业顾问");
			msgContent.append(saleMan);
			msgContent.append("联系！");
			MessageCenter.sendSms(msgContent.toString(), telNo);		
			sended = true;
		}
		// returnValue is "true" when at least one message went out, and "false" when no oid
		// matched a cached row.
		if(sended){
			this.addInitData("returnValue", "true");
		}else{
			this.addInitData("returnValue", "false");
		}
	}
	
	private void sendMessage(String phoneNum,String message)throws BfpException {
		MessageCenter.sendSms(message, phoneNum);
	}
	
	/**
	 * Linear scan that returns the first item whose oid equals the given string. Because equals is
	 * called on the stored value, an oid held as a number never matches the String. A null
	 * collection or null oid yields null.
	 */
	private static Object findByOid(Collection<?> items, String oid) {
		if(items==null||oid==null){
			return null;
		}
		for(Object item : items){
			Object value = readOid(item);
			if(value!=null&&value.equals(oid)){
				return item;
			}
		}
		return null;
	}
	
	/**
	 * Maps are read by their "oid" key, and other objects by their JavaBean oid getter found
	 * through introspection. An object with no readable oid property, or whose getter throws,
	 * gives null and so never matches.
	 */
	private static Object readOid(Object item) {
		if(item instanceof Map){
			return ((Map<?, ?>)item).get("oid");
		}
		if(item==null){
			return null;
		}
		try {
			for(PropertyDescriptor pd : Introspector.getBeanInfo(item.getClass()).getPropertyDescriptors()){
				if("oid".equals(pd.getName())&&pd.getReadMethod()!=null){
					return pd.getReadMethod().invoke(item);
				}
			}
		} catch (Exception e) {
			return null;
		}
		return null;
	}
	
	//注册方法
		public void execAction(MAction action) throws BfpException {

			// Action codes are compared as strings, and "dataInfo" is served by getBasicData.
			if("sendMsg".equals(action.getCode())){
				sendMsg();

			}else if("dataInfo".equals(action.getCode())){
				getBasicData();
				
			}else{
				super.execAction(action);
			}
		}

		public String getExecActionResult(MAction action) {
			// "dataInfo" is paired with the result "none"; every other code keeps the base class
			// result.
			if("dataInfo".equals(action.getCode())){
				return "none";
			}else{
				return super.getExecActionResult(action);
			}
		}	
		/**
		 * Looks up one cached row by oid, stores it as "dataInfo", registers it through
		 * enrollOprValueObject and returns it. A blank oid or no matching row leaves returnValue
		 * unset.
		 */
		public void getBasicData() throws BfpException{
			this.setUiEvent(true);
			String oid = this.getParameter("oid");
			if(!StringUtils.isEmpty(oid) ){
				ArrayList initialdata = (ArrayList)this.getBfpActivityContext().get("dataList");
				Object dataInfo = findByOid(initialdata, oid);
				if(dataInfo!=null){
					this.getBfpActivityContext().put("dataInfo", dataInfo);
					this.enrollOprValueObject(dataInfo);
					this.addInitData("returnValue", dataInfo);
				}
			}
		}

}
