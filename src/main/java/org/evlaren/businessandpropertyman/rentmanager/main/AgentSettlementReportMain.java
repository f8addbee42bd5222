/*
 * Builds an agent-fee settlement report on the ReportJqMain base. getConditionList defines the
 * filter form and getTableTitle defines the grid columns. setQeruySchemeParam narrows the lookup
 * lists behind two filters to the chosen project. queryDataList turns the submitted filter values
 * into a paged call to the findAgentSettlementReport service. The pager from getPager supplies the
 * page size and current page for that call, and it receives the total count that comes back.
 */
package org.evlaren.businessandpropertyman.rentmanager.main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.web.utils.Page;

public class AgentSettlementReportMain extends ReportJqMain{
	
	/**
	 * The component request parameter says which lookup is being opened. The extra where text is
	 * stored in the activity context under promptParamCustomWhere, and any other component falls
	 * back to the base behaviour.
	 */
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		String component = getParameter("component");
		if("providerDirectory".equals(component)) {
			String project = getParameter("project");
			// Keeps only agent companies referenced by a sale group of the chosen project; the
			// project id is copied into the query text, so it is quote-escaped first.
			String pWhere = new StringBuilder(" and  ProviderDirectoryVO.oid in ( select sale.providerDirectory.oid from SaleGroupVO sale left join sale.project pro where pro.oid=")
				.append("'").append(escapeSingleQuote(project)).append("' ) ").toString();
			getBfpActivityContext().put("promptParamCustomWhere",pWhere);
		}else if("building".equals(component)) {
			String project = getParameter("project");
			// With no project chosen, the else branch adds a condition that matches no building,
			// so a building can only be picked once a project is set.
			if(!StringUtils.isEmpty(project)) {
				getBfpActivityContext().put("promptParamCustomWhere",new StringBuilder(" and BuildingVO.project.oid ='")
				.append(escapeSingleQuote(project)).append("' ").toString());
			}else {
				getBfpActivityContext().put("promptParamCustomWhere"," and BuildingVO.project.oid=null ");//没有返回任何
			}
		}else {
			super.setQeruySchemeParam();
		}
		
		// Set on every branch, including the delegated one.
		addInitData("returnValue", true);
	}
	
	/**
	 * 转义单引号,防止请求参数破坏查询语句
	 */
	private static String escapeSingleQuote(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * Builds the six filters in display order. Each property string is the key queryDataList
	 * matches to read the submitted value, so renaming one here means renaming it there too. Only
	 * project is marked non-nullable.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList=new ArrayList<ReportCondition>();
		ReportCondition condition=null;
		RelativeVariable variable=new RelativeVariable();
		
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目名称");
		condition.setNullProperty(false);
		condition.setDataType((short)7);
		variable = new RelativeVariable();
		// Project, building and agent company are combo lookups backed by named query schemes;
		// roomNo has display and hidden properties but no scheme, and cusName has no related
		// component.
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		conditionList.add(condition);
		
		
		condition = new ReportCondition();
		condition.setProperty("building");
		condition.setLabel("楼座");
		condition.setNullProperty(true);
		condition.setDataType((short)7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("BuildingValidQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("roomNo");
		condition.setLabel("房号");
		condition.setNullProperty(true);
		condition.setDataType((short)2);
		variable = new RelativeVariable();
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("cusName");
		condition.setLabel("客户名称");
		condition.setNullProperty(true);
		condition.setDataType((short)2);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("providerDirectory");
		condition.setLabel("代理公司");
		condition.setNullProperty(true);
		condition.setDataType((short)7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProviderDirectoryQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		conditionList.add(condition);
		
		// Settlement status is a hand-written select whose option 0, shown as --, is preselected.
		// An untouched form therefore sends the string 0 rather than an empty value, and
		// queryDataList passes it on.
		condition = new ReportCondition();
		condition.setProperty("settleStatus");
		condition.setLabel("结算状态");
		StringBuffer sb = new StringBuffer();
		sb.append("<select name ='settleStatus'  class='sel' style='width:120px;'>")
		.append("<option value='0' selected >--</option>")
		.append("<option value='1'>未结算</option>")
		.append("<option value='2'>已结算</option>")
		.append("<option value='3'>部分结算</option>")
		
		;
		sb.append("</select>");
		condition.setComp(sb.toString());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		return conditionList;
	}
	
	/**
	 * Columns appear left to right. oid is hidden and saleOid has zero width, so neither shows.
	 * The money columns and the settled ratio share the pattern ##,###.00, so 1234567.5 is shown
	 * as 1,234,567.50.
	 */
	public List<ReportQueryTitle> getTableTitle(){
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt = new ReportQueryTitle();
		tt.setDisplay("认购Oid");
		tt.setName("oid");
		tt.setWidth(100);
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("saleOid");
		tt.setName("saleOid");
		tt.setWidth(0);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("楼栋");
		tt.setName("building");
		tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("房号");;
		tt.setName("roomName");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("客户");;
		tt.setName("cus");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("认购编号");
		tt.setName("subVoucher");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("签约日期");
		tt.setName("subDate");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("合同编号");
		tt.setName("saleVoucherId");
		tt.setWidth(110);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("成交金额");
		tt.setName("amount");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("付款方式");
		tt.setName("payment");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("代理公司");
		tt.setName("provider");
		tt.setWidth(160);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("应结代理费");
		tt.setName("yjAmount");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(100);
		tt.setHidden(false);
		list.add(tt);
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("已结代理费");
		tt.setName("yyjAmount");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("未结代理费");
		tt.setName("wjAmount");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("累计回款");
		tt.setName("backAmount");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("已结比例");
		tt.setName("yRate");
		tt.setFormat("##,###.00");
		tt.setWidth(80);
		tt.setAlign("right");
		list.add(tt);
	
		
		
		
		
		return list;
	}
	
	/**
	 * The DAO is created from the bean factory for the current login number only when the activity
	 * context has none under bfpDao; later calls in the same context reuse that instance.
	 */
	public BfpDao getBfpDao() throws BfpException {
		BfpDao dao = (BfpDao) getBfpActivityContext().get("bfpDao");
		if (dao == null) {
			dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",
					getLoginNo());
			getBfpActivityContext().put("bfpDao", dao);
		}
		return dao;
	}
	
	
	/**
	 * 查询器界面,需要传入查询明细,查询条件,查询标题
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		String project = null;
		String building = null;
		String roomNo = null;
		String cusName = null;
		String providerDirectory = null;
		String settleStatus =null;
		Page page = getPager();
		Map map=new HashMap();
		if (queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();//迭代器
			while (it.hasNext()) {
				ReportQueryData qd = it.next();
				// A null or empty value leaves its filter null. Entries with other property names
				// are ignored, and if a property appears twice the later value wins.
				if (qd.getQueryValue() == null || "".equals(qd.getQueryValue())) {
					continue;
				}
				if("project".equals(qd.getProperty())) {
					project = (String) qd.getQueryValue();
				}else if("roomNo".equals(qd.getProperty())) {
					roomNo = (String) qd.getQueryValue();
				}else if("cusName".equals(qd.getProperty())) {
					cusName =(String) qd.getQueryValue();
				}else if("building".equals(qd.getProperty())) {
					building =(String) qd.getQueryValue();
				}else if("providerDirectory".equals(qd.getProperty())) {
					providerDirectory =(String) qd.getQueryValue();
				}else if("settleStatus".equals(qd.getProperty())) {
					settleStatus =(String) qd.getQueryValue();
				}
				
			}
			
			
		}
		// The parameters are positional: six string filters, then page size and current page as
		// ints. Their order must match what findAgentSettlementReport expects.
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(project,String.class));
		paramList.add(new ServiceParam(building,String.class));
		paramList.add(new ServiceParam(roomNo,String.class));
		paramList.add(new ServiceParam(cusName,String.class));
		paramList.add(new ServiceParam(providerDirectory,String.class));
		paramList.add(new ServiceParam(settleStatus,String.class));
		paramList.add(new ServiceParam(page.getPageSize(),int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(),int.class));
		//调用服务
		map = (Map) this.InvokeCtrlService("findAgentSettlementReport",paramList);
		// The total is 0 when the service returns no map or no totalNumber entry, and the pager is
		// recalculated from it.
		int totalNumber = (map!=null&&map.get("totalNumber")!=null)?((Integer)map.get("totalNumber")).intValue():0;
		//修改分页控件的总记录数
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		//加入JqGrid数据
		List list = map==null?null:(List)map.get("rows");
		return list;
		
	}
	public int getPageSize() {
		return 100;
	}
	/**
	 * Takes the base grid settings and adds a footer row and row numbers, with multi-row selection
	 * turned off.
	 */
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer",true);
		setting.put("multiselect",false);
		setting.put("rownumbers",true);
		return setting;
	}
}
