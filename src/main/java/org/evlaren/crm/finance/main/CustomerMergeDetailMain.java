/*
 * Shows the detail rows behind one customer-merge entry and performs the merge, on the
 * ReportJqMain grid framework. queryDataList sends only the request's oid and paging to
 * findCustomerMergeDetailInfoPage and caches the rows under "dataList". mergeCustomer later passes
 * that whole cached list, with a target oid, to the merge services, so the rows merged are those
 * of the last query. initial takes the matching row from another activity's cached list and shows
 * it as basicInfo, and rows are located by "oid" through findByOid.
 */
package org.evlaren.crm.finance.main;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.main.context.IBfpActivityContext;
import org.evlaren.web.utils.Page;

public class CustomerMergeDetailMain extends ReportJqMain {


	/*
	 * 切换公司
	 */
	public void changeCompany() throws BfpException {
		this.setUiEvent(true);
		String companyoid = this.getParameter("company");
		if(!StringUtils.isEmpty(companyoid)){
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
		// No filter fields are offered; the grid is driven solely by the oid request parameter
		// that queryDataList reads.
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		return conditionList;
	}
	
	/**
	 * 设置报表头
	 */
	public List<ReportQueryTitle> getTableTitle(){
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");	
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("客户名称");
		tt.setName("cusName");
		tt.setWidth(140);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("客户类别");
		tt.setName("cusType");
		tt.setAlign("center");
		tt.setWidth(70);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("联系电话");
		tt.setName("telNo");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("证件号码");
		tt.setName("idNum");
		tt.setWidth(120);
		tt.setAlign("center");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("来源项目");
		tt.setName("project");
		tt.setWidth(140);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("来源公司");
		tt.setName("company");
		tt.setWidth(120);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("创建人");
		tt.setName("creator");
		tt.setWidth(70);
		list.add(tt);
		return list;
	}
	
	/**
	 * 查询报表信息
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		
		// The submitted conditions are not read; the oid parameter alone selects the detail rows.
		String oid =  this.getParameter("oid");
		//调用服务返回报表数据
		Page page = (Page)this.getBfpActivityContext().get("queryPage");
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(oid,String.class));
		paramList.add(new ServiceParam(Integer.valueOf(page.getPageSize()),int.class));
		paramList.add(new ServiceParam(Integer.valueOf(page.getCurrentPage()),int.class));


		Map rs =  (Map)InvokeCtrlService("findCustomerMergeDetailInfoPage", paramList);
				
		int totalNumber = (rs==null||rs.get("totalNumber")==null)?0:((Integer)rs.get("totalNumber")).intValue();
		// This is applied after the service call. It shapes the pager totals and the state kept
		// for the next request, while the rows fetched here used the page number already stored.
		if(!StringUtils.isEmpty(this.getParameter("currentPage"))){
			page.setCurrentPage(Integer.parseInt(this.getParameter("currentPage")));
		}
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list = rs==null?null:(List)rs.get("rows");
		// Cached for mergeCustomer, which sends this list unchanged to both merge services.
		this.getBfpActivityContext().put("dataList", list);
		return list;
	}	
	
	/**
	 * 获取jqGrid配置信息
	 */
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		// These puts follow the super call, so they override the base settings: rows cannot be
		// multi-selected but are numbered.
		setting.put("multiselect", false);
		setting.put("rownumbers", true);
		setting.put("footer", true);
		return setting;
	}
	
	public int getPageSize(){
		return 100;
	}
	
	
	/** 利用提示组件返回查询条件的参数 */
	public void setQeruySchemeParam() throws BfpException {
		// Narrows four prompt components: building, saleGroup and saleMan by the chosen project,
		// and project by the chosen company. Quotes in the value are doubled before it goes into
		// the quoted literal.
		String component = this.getParameter("component");
		if("building".equals(component)){ //部分查询条件根据另外的条件值來控制
			String project = this.getParameter("project");
			if(!StringUtils.isEmpty(project) ){
				this.getBfpActivityContext().put("promptParamCustomWhere", " and BuildingVO.project.oid='"+project.replace("'", "''")+"' ");
			}
		}else if("project".equals(component)){
			String company = this.getParameter("company");
			if(!StringUtils.isEmpty(company) ){
				this.getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid='"+company.replace("'", "''")+"' ");
			}
		}else if("saleGroup".equals(component)){
			String project = this.getParameter("project");
			if(!StringUtils.isEmpty(project) ){
				this.getBfpActivityContext().put("promptParamCustomWhere", " and SaleGroupVO.project.oid='"+project.replace("'", "''")+"' ");
			}
		}else if("saleMan".equals(component)){
			String project = this.getParameter("project");
			if(!StringUtils.isEmpty(project) ){
				this.getBfpActivityContext().put("promptParamCustomWhere", " and SaleGroupMemberLineVO.parent.project.oid='"+project.replace("'", "''")+"' ");
			}
		}
		// The base method runs for every component, after any fragment has been placed in the
		// context.
		super.setQeruySchemeParam();
	};
	
	/** 发信息给客户 */
	public void sendMsg()throws BfpException{
		
		// Replies with an HTML script written straight to the response, which shows a message in
		// the parent window and closes the dialog. A missing or blank telNumber produces the error
		// text instead of a send.
		String telNumber = this.getParameter("telNumber");
		String msgContent = "为了避免影响您购买房屋XXX的进程，请您及时缴纳欠款1000元，具体请与你的置业顾问XXX联系！";
		StringBuilder tmp = new StringBuilder();
		PrintWriter out = null;
		try {
			out = this.getResponse().getWriter();
			tmp.append("<script>");
			tmp.append("window.parent.showMessageDlg('");
			if(telNumber==null||"".equals(telNumber.trim())){
				tmp.append("手机号码不正确！");
			}else{
				sendMessage(telNumber,msgContent);
				tmp.append("sdsd手机短信成功!");
			} 
			tmp.append("');");
			tmp.append("window.parent.closeWindow();");
			tmp.append("</script>");
			out.println();
		} catch (IOException e) {
			e.printStackTrace();
		}finally{
			if(out!=null){
				out.write(tmp.toString());
				out.flush();
				out.close();
			} 
		}
	}
	
	private void sendMessage(String phoneNum,String message)throws BfpException {
	}
	
	/**
	 * Returns the first item whose oid equals the string, or null for a null collection, a null
	 * oid or no match.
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
	 * Map rows are read by key and other objects by their JavaBean oid getter. Introspection
	 * failures count as having no oid.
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

			if("sendMsg".equals(action.getCode())){
				sendMsg();

			}else if("mergeCustomer".equals(action.getCode())){
				mergeCustomer();
				
			}else{
				super.execAction(action);
			}
		}

		
		/*
		 * 初始化传递参数
		 */
		public void initial() throws BfpException{
			super.initial();
			// Reads another activity's context, keyed by login number plus
			// "Virtual_SaleArrearageReport"; login u01 gives "u01Virtual_SaleArrearageReport". It
			// then picks out the row there that has the requested oid.
			IBfpActivityContext context =  this.getBfpMainContext().getContext(this.getLoginNo()+"Virtual_"+"SaleArrearageReport");
			String oid =  this.getParameter("oid");
			if(context!=null&&oid!=null){
				Collection dataList = (Collection)context.get("dataList");
				if(dataList!=null){
					Object basicInfo = findByOid(dataList, oid);
					// basicInfo is added whenever that list exists, so it is null when no row
					// matches.
					this.addInitData("basicInfo", basicInfo);
				}
			}
		}
		
		
		public String getExecActionResult(MAction action) {
			// sendMsg writes its own response body and is paired with "none"; other codes keep the
			// base result.
			if("sendMsg".equals(action.getCode())){
				return "none";
			}else{
				return super.getExecActionResult(action);
			}
		}


		/**
		 * Both services receive the same two arguments, the target oid and the cached row list,
		 * and run in this order. If the first throws, the second is not reached. On any exception,
		 * the finally block sets returnValue to false before the exception propagates.
		 */
		public void mergeCustomer() throws BfpException{
			this.setUiEvent(true);
			String targetOid = this.getParameter("targetOid");
			List list = (List)this.getBfpActivityContext().get("dataList");
			boolean result = true;
			try {
				List paramList = new ArrayList();
				paramList.add(new ServiceParam(targetOid,String.class));
				paramList.add(new ServiceParam(list,List.class));
				InvokeCtrlService("mergeCustomer", paramList);
				InvokeCtrlService("saveCustomerMerManger", paramList);
			} catch (Exception e) {
				result = false;
				throw e;
			}finally{
				this.addInitData("returnValue", result);
			}
		}
}
