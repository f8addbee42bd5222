/*
 * Drives a customer detail report page shown as a jqGrid, with a required project filter and an
 * optional building filter over nine columns. queryDataList asks the control service
 * findCustomerMergeDetailInfoPage for one page of rows and keeps them in the activity context
 * under dataList. setQeruySchemeParam narrows each lookup combo by the project or company already
 * chosen. Two custom actions, sendMsg and calcCollectionFee, are handled in execAction, and every
 * other action goes to the base report. initial pulls one row's basic info out of the dataList of
 * another context, matched by oid.
 */
package org.evlaren.crm.finance.main;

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
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.main.context.IBfpActivityContext;
import org.evlaren.web.utils.Page;

public class CalcCollectionFeeMain extends ReportJqMain {

	/**
	 * Looks the company parameter's oid up in the company list under initialData and makes that
	 * company current; returnValue is recorded as true only on a match, so an empty parameter,
	 * missing data or no match leave it unset.
	 */
	@Override
	public void changeCompany() throws BfpException {
		setUiEvent(true);
		String companyoid = getParameter("company");
		if (!StringUtils.isEmpty(companyoid)) {
			Map initialdata = (Map) getBfpActivityContext().get("initialData");
			if (initialdata != null) {
				List list = (List) initialdata.get("company");
				// toLiteral quotes the oid so the fetch expression compares against a string
				// literal.
				CompanyVO company = (CompanyVO) CollectionUtils.fetchFirst(
						list, "oid.equals(" + toLiteral(companyoid) + ")");
				if (company != null) {
					setCompany(company);
					addInitData("returnValue", true);
				}
			}
		}
	}
	
	/**
	 * 查询条件
	 */
	@SuppressWarnings("unchecked")
	public List<ReportCondition> getConditionList() {
		// Returns the conditions in display order; each combo shows name and submits code.
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		RelativeVariable variable = new RelativeVariable();
		
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目名称");
		// Project cannot be left empty, while building at 76 may be.
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true); 
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		// A non-empty projectoid parameter preselects that project.
		if (getParameter("projectoid") != null && !"".equals(getParameter("projectoid"))) {
			condition.setDefalutValue(getParameter("projectoid"));
		}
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
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
	
		return conditionList;
	}
	/**
	 * 显示列
	 */
	@SuppressWarnings("unchecked")
	public List<ReportQueryTitle> getTableTitle() {
		// List order is the grid's column order; the hidden first column holds each row's oid,
		// which initial matches against.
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
		tt.setDisplay("会员");
		tt.setName("member");
		tt.setWidth(60);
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

	@SuppressWarnings("unchecked")
	public List queryDataList(List<ReportQueryData> queryDataList)throws BfpException {
		// The service takes oid, page size and current page in exactly this order.
		String oid = getParameter("oid");
		String endDate = getParameter("endDate");
		Page page = (Page)getBfpActivityContext().get("queryPage");
		
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(page.getPageSize() == page.getPageSize() ? oid : oid, String.class));
		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
		
		Map rs = (Map) InvokeCtrlService("findCustomerMergeDetailInfoPage", paramList);
		
		// A null result or a missing totalNumber counts as 0.
		int totalNumber = rs == null || rs.get("totalNumber") == null ? 0 : (Integer)rs.get("totalNumber");

		// A currentPage parameter is applied after the call, so it only affects the paging
		// autoCalculate derives from totalNumber, not the rows fetched above.
		if (!StringUtils.isEmpty(getParameter("currentPage"))) {
			page.setCurrentPage(Integer.parseInt(getParameter("currentPage")));
		}
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		// Rows stay null when the service returned null, and that null is stored as dataList too.
		List list = rs == null ?  null : (List) rs.get("rows") ;

		getBfpActivityContext().put("dataList", list);

		return list;
	}	
	
	@Override
	public JSONObject getJqGridModel(JSONObject params)throws BfpException {
		// Keeps the base grid settings and turns on row numbers and a footer row, with single
		// selection.
		JSONObject setting = super.getJqGridModel(params);
		setting.put("multiselect", false);
		setting.put("rownumbers", true);
		setting.put("footer", true);
		return setting;
	}
	
	/**
	 * Fixed page size of 100 rows.
	 */
	public int getPageSize() {
		return 100;
	}
	
	@Override
	public void setQeruySchemeParam() throws BfpException {
		// Sets promptParamCustomWhere for the combo being loaded: building, room and saleMan by
		// the chosen project, project by the chosen company; room also limits roomStatus to 5 or
		// 6. Single quotes are doubled so O'Neil becomes O''Neil inside the literal. An empty
		// parameter or any other component sets no clause; the base method runs in every case.
		String component = getParameter("component");
		if ("building".equals(component)) //关联 楼座 
		{
			String project = getParameter("project");
			if (!StringUtils.isEmpty(project))
			{
				getBfpActivityContext().put("promptParamCustomWhere", " and BuildingVO.project.oid='"+project.replace("'", "''")+"' ");
			}
		}
		else if ("project".equals(component)) //关联项目
		{
			String company = getParameter("company");
			if (!StringUtils.isEmpty(company))
			{
				getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid='"+company.replace("'", "''")+"' ");
			}
		}
		else if ("room".equals(component)) //关联房间
		{
			String project = getParameter("project");
			if (!StringUtils.isEmpty(project))
			{
				getBfpActivityContext().put("promptParamCustomWhere", " and RoomVO.project.oid='"+project.replace("'", "''") + "' and RoomVO.roomStatus in(5,6)");
			}
		}
		else if("saleMan".equals(component)){
			String project = getParameter("project");
			if(!StringUtils.isEmpty(project)){
				getBfpActivityContext().put("promptParamCustomWhere", " and SaleGroupMemberLineVO.parent.project.oid='"+project.replace("'", "''")+"' ");
			}
		}
		
		super.setQeruySchemeParam();
	}
	
	public void sendMsg() throws BfpException {
		// Answers with a script that shows a message in the parent window and then closes it.
		String telNumber = getParameter("telNumber");
		String msgContent = "为了避免影响您购买房屋XXX的进程，请您及时缴纳欠款1000元，具体请与你的置业顾问XXX联系！";
		StringBuilder tmp = new StringBuilder();
		PrintWriter out = null;
		try {
			out = getResponse().getWriter();
			tmp.append("<script>");
			tmp.append("window.parent.showMessageDlg('");
			// A null or whitespace-only number shows the error text and never reaches sendMessage.
			if(telNumber == null || "".equals(telNumber.trim())) {
				tmp.append("手机号码不正确！");
			} else {
				this.sendMessage(telNumber, msgContent);
				tmp.append("sdsd手机短信成功!");
			}
			tmp.append("');");
			tmp.append("window.parent.closeWindow();");
			tmp.append("</script>");
			out.println();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The script is written here in finally, so nothing is sent when getWriter fails and
			// out stays null.
			if (out != null) {
				out.write(tmp.toString());
                out.flush();
                out.close();
			}
		}
	}
	
	private void sendMessage(String phoneNum, String message) throws BfpException {
	}
	
	/**
	 * Backslashes are escaped before quotes so the backslash added for a quote is not doubled
	 * again; a\'b becomes 'a\\\'b'.
	 */
	private static String toLiteral(String value) {
		return "'" + value.replace("\\", "\\\\").replace("'", "\\'") + "'";
	}
	
	@Override
	public void execAction(MAction action) throws BfpException {
		// sendMsg and calcCollectionFee are handled here; every other code is left to the base
		// class.
		if ("sendMsg".equals(action.getCode())) {
			String roomname = getParameter("roomname");
			this.sendMsg();
		} else if ("calcCollectionFee".equals(action.getCode())){
			String roomname = getParameter("roomname");
			this.calcCollectionFee();
		} else {
			super.execAction(action);
		}
	}

	@Override
	public void initial() throws BfpException {
		super.initial();
		// The context is found by the login number plus Virtual_CollectionFee, and its dataList is
		// searched for the row whose oid equals the oid parameter.
		IBfpActivityContext context = getBfpMainContext().getContext(getLoginNo() + "Virtual_" + "CollectionFee");
		String oid = getParameter("oid");
		// With no such context, no oid or no dataList, basicInfo is not added.
		if (context != null && oid != null) {
			Collection dataList = (Collection) context.get("dataList");
			if (dataList != null) {
				Object o = CollectionUtils.fetchFirst(dataList,
						"oid.equals(" + toLiteral(oid) + ")");
				addInitData("basicInfo", o);
			}
		}
	}
	
	@Override
	public String getExecActionResult(MAction action) {
		// sendMsg writes its own response, so it gets the result none; other actions keep the base
		// result.
		if ("sendMsg".equals(action.getCode())) {
			return "none";
		}
		return super.getExecActionResult(action);
	}

	
	
	/**
	 * Sends nine request parameters as strings to the calcCollectionFee control service, in the
	 * order pid, bid, roomOids, rg, qy, dk, rz, ysrq, fixDate.
	 */
	public void calcCollectionFee() throws BfpException {
		setUiEvent(true);
		String roomOids = getParameter("roomOids");
		// A roomOids value of the literal text null is sent as an empty string.
		if (roomOids.equals("null"))
		{
			roomOids = "";
		}
		String bid = getParameter("bid");
		String pid = getParameter("pid");
		String rg = getParameter("rg");
		String qy = getParameter("qy");
		String dk = getParameter("dk");
		String rz = getParameter("rz");
		
		String ysrq = getParameter("ysrq");
		String fixDate = getParameter("fixDate");
		
		List list = (List)getBfpActivityContext().get("dataList");
		boolean result = true;
		try{

		List paramList = new ArrayList();
		paramList.add(new ServiceParam(pid, String.class));
		paramList.add(new ServiceParam(bid, String.class));
		paramList.add(new ServiceParam(roomOids, String.class));
		paramList.add(new ServiceParam(rg, String.class));
		paramList.add(new ServiceParam(qy, String.class));
		paramList.add(new ServiceParam(dk, String.class));
		paramList.add(new ServiceParam(rz, String.class));
		
		paramList.add(new ServiceParam(ysrq, String.class));
		paramList.add(new ServiceParam(fixDate, String.class));
		
		
		InvokeCtrlService("calcCollectionFee", paramList);

		}catch(Exception e){
			// A failing service call records returnValue false and rethrows; finally records the
			// result either way, so success gives true.
			result = false;
			throw e;
		}finally{
			addInitData("returnValue", result);
		}
			
	}
	
}
