/*
 * Builds a sales arrears detail report on the ReportJqMain base. It declares the filter conditions
 * and grid columns, collects the filter values, passes them in a fixed order to the
 * "findSaleArrearageInfoPage" service, and stores the returned rows in the activity context under
 * "dataList". The sendMsg and dataInfo actions look rows up in that stored list by oid through
 * findByOid, so they find rows only after a query has run in the same context. setQeruySchemeParam
 * narrows prompt lookups with extra HQL conditions based on the parent selection, and
 * changeCompany switches the current company using the initial data. Printing runs the same
 * service again with the conditions saved for a property and the selected oids.
 */
package org.evlaren.crm.finance.main;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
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

/**
 * 销售欠款明细表
 * */
public class SaleArrearageReportMain extends ReportJqMain {
	/**
	 * Switches the current company to the one whose oid arrives in the "company" parameter,
	 * searching the "company" list held in the context's "initialData" map. returnValue true is
	 * added only on a match, so a blank oid, missing initial data or unknown oid leaves the
	 * company unchanged and sends no returnValue at all.
	 */
	public void changeCompany() throws BfpException {
		setUiEvent(true);
		String companyoid = getParameter("company");
		if (!StringUtils.isEmpty(companyoid)) {
			Map initialdata = (Map) getBfpActivityContext().get("initialData");
			if (initialdata != null) {
				List list = (List) initialdata.get("company");
				CompanyVO company = (CompanyVO) findByOid(list, companyoid);
				if (company != null) {
					setCompany(company);
					addInitData("returnValue", true);
				}
			}
		}
	}
	
	/**
	 * Conditions are returned in the order the form lists them. Project is the only one marked
	 * with setNullProperty(false), and every condition after room except the combined customer
	 * fields shares the same combo-plus-query-schema pattern.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司名称");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		// The company combo submits the oid, while every other combo here submits "code", which is
		// why the company default below is an oid.
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// getCompany() must be non-null when the list is built, or this line throws
		// NullPointerException.
		condition.setDefalutValue(getCompany().getOid());
		conditionList.add(condition);
		
		// 项目
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目名称");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		conditionList.add(condition);
		
		
		// 楼栋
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
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		// 房号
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
		
		
		// 客户名称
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
		
		// 手机号码
		condition = new ReportCondition();
		condition.setProperty("telNo");
		condition.setLabel("联系电话");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		variable = new RelativeVariable();
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		
		// 业务员
		condition = new ReportCondition();
		condition.setProperty("saleMan");
		condition.setLabel("业务员");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("SaleStaffQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		// 业务组
		condition = new ReportCondition();
		condition.setProperty("saleGroup");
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
		condition.setProperty("availableDate_DY");
		condition.setLabel("截至日期");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		// The default cutoff is built from the clock each time the conditions are requested, so it
		// is the date on which the form is opened, not a fixed date.
		java.sql.Date currentDate = new java.sql.Date(System
				.currentTimeMillis());
		condition.setDefalutValue(currentDate);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		return conditionList;
	}
	
	/**
	 * Column names must match the keys of the row maps returned by the service, because sendMsg
	 * reads "room", "telNo", "saleMan" and "arrearageMoney" from those rows and findByOid reads
	 * "oid". Hidden columns keep the ids in each row without displaying them.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = null;
		tt = new ReportQueryTitle();
		// This hidden oid column is the key that findByOid matches when sendMsg and getBasicData
		// resolve a selected row.
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("项目名称");
		tt.setName("projectName");
		tt.setWidth(120);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("楼栋");
		tt.setName("building");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("房号");
		tt.setName("room");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("客户");
		tt.setName("cusName");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("联系电话");
		tt.setName("telNo");
		tt.setWidth(80);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("销售阶段");
		tt.setName("saleStage");
		tt.setWidth(70);
		tt.setAlign("center");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("签署日期");
		tt.setName("signDate");
		tt.setAlign("center");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("认购/合同金额");
		tt.setName("contractMoney");
		tt.setWidth(100);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("欠款金额");
		tt.setName("arrearageMoney");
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
		tt.setDisplay("认购编号");
		tt.setName("voucherNo");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("付款方式");
		tt.setName("payMod");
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
		tt.setDisplay("代收欠款金额");
		tt.setName("dsUnpay");
		tt.setWidth(100);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("合同id");
		tt.setHidden(true);
		tt.setName("contractid");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("客户id");
		tt.setHidden(true);
		tt.setName("cusOid");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("房屋id");
		tt.setHidden(true);
		tt.setName("roomOid");
		tt.setWidth(100);
		list.add(tt);
		return list;
	}
	
	/**
	 * Maps each non-empty condition value to its local by property name. Values must be Strings or
	 * the cast throws ClassCastException. If a property appears twice, the later value wins, and
	 * unknown properties are ignored. Filters that are absent or empty stay null and are passed to
	 * the service as null.
	 */
	@SuppressWarnings("unchecked")
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		String company = null;
		String project = null;
		String building = null;
		String room = null;
		String cusName = null;
		String telNo = null;
		String saleMan = null;
		String saleGroup = null;
		String availableDate_DY = null;
		Page page = getPager();
		if (queryDataList != null) {

			for (Iterator it = queryDataList.iterator(); it.hasNext();) {
				ReportQueryData qd = (ReportQueryData) it.next();
				if (qd.getQueryValue() == null
						|| "".equals(qd.getQueryValue())) {
					continue;
				}
				if ("company".equals(qd.getProperty())) {
					company = (String) qd.getQueryValue();
					continue;
				}
				if ("project".equals(qd.getProperty())) {
					project = (String) qd.getQueryValue();
					continue;
				}
				if ("building".equals(qd.getProperty())) {
					building = (String) qd.getQueryValue();
					continue;
				}
				if ("room".equals(qd.getProperty())) {
					room = (String) qd.getQueryValue();
					continue;
				}
				if ("cusName".equals(qd.getProperty())) {
					cusName = (String) qd.getQueryValue();
					continue;
				}
				if ("telNo".equals(qd.getProperty())) {
					telNo = (String) qd.getQueryValue();
					continue;
				}
				if ("saleMan".equals(qd.getProperty())) {
					saleMan = (String) qd.getQueryValue();
					continue;
				}
				if ("saleGroup".equals(qd.getProperty())) {
					saleGroup = (String) qd.getQueryValue();
					continue;
				}
				if ("availableDate_DY".equals(qd.getProperty())) {
					availableDate_DY = (String) qd.getQueryValue();
					continue;
				}
			}
		}
		// Parameters are positional and must stay in this order to match the service: nine
		// filters, then the String "00", then page size and current page from the pager.
		// getPrintData sends the same list with two slots changed, so any change here has to be
		// mirrored there.
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(company, String.class));
		paramList.add(new ServiceParam(project, String.class));
		paramList.add(new ServiceParam(building, String.class));
		paramList.add(new ServiceParam(room, String.class));
		paramList.add(new ServiceParam(cusName, String.class));
		paramList.add(new ServiceParam(telNo, String.class));
		paramList.add(new ServiceParam(saleMan, String.class));
		paramList.add(new ServiceParam(saleGroup, String.class));
		paramList.add(new ServiceParam(availableDate_DY, String.class));
		paramList.add(new ServiceParam("00", String.class));
		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
		Map rs = (Map) InvokeCtrlService("findSaleArrearageInfoPage", paramList);
		// A null result or a missing "totalNumber" gives a total of 0, so the pager is still
		// recalculated. The cast requires the service to put an Integer under that key.
		int totalNumber = rs == null || rs.get("totalNumber") == null ? 0 : ((Integer) rs
				.get("totalNumber")).intValue();
		page.setTotalNumber(totalNumber);
        page.autoCalculate();
        // When the service returns null, both the stored list and the return value are null.
        List list = rs==null?null:(List) rs.get("rows");
		// Each query replaces this list, so sendMsg and getBasicData can only find rows from the
		// most recently loaded page.
		getBfpActivityContext().put("dataList", list);
		return list;
	}

	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		// Turns on row multi-selection and a footer row on top of the base grid settings, which
		// are otherwise returned unchanged.
		setting.put("multiselect", true);
		setting.put("footer", true);
		return setting;
	}
	
	//修改分页
	public int getPageSize() {
		// Fixed at 100 rows per page.
		return 100;
	}
	
	/**
	 * Picks an extra HQL fragment for the prompt named by "component". The building, saleGroup and
	 * saleMan prompts are narrowed by the selected project oid, and the project prompt by the
	 * selected company oid. Nothing is added when that parent value is empty or the component is
	 * any other name. Doubling single quotes keeps the value inside the string literal, for
	 * example a'b becomes a''b.
	 */
	public void setQeruySchemeParam() throws BfpException {
		String component = getParameter("component");
		// 参数拼入HQL字符串常量，单引号需转义
		if ("building".equals(component)) {
			String project = getParameter("project");
			if (!StringUtils.isEmpty(project)) {
				getBfpActivityContext().put("promptParamCustomWhere",
						" and BuildingVO.project.oid='" + project.replace("'", "''") + "' ");
			}
		} else {
			if ("project".equals(component)) {
				String company = getParameter("company");
				if (!StringUtils.isEmpty(company)) {
					getBfpActivityContext().put("promptParamCustomWhere",
							" and ProjectVO.company.oid='" + company.replace("'", "''") + "' ");
				}
			} else if ("saleGroup".equals(component)) {
				String project = getParameter("project");
				if (!StringUtils.isEmpty(project)) {
					getBfpActivityContext().put("promptParamCustomWhere",
							" and SaleGroupVO.project.oid='" + project.replace("'", "''") + "' ");
				}
			} else if ("saleMan".equals(component)) {
				String project = getParameter("project");
				if (!StringUtils.isEmpty(project)) {
					getBfpActivityContext().put("promptParamCustomWhere",
							" and SaleGroupMemberLineVO.parent.project.oid='" + project.replace("'", "''") + "' ");
				}
			}
		}
		// Called only after "promptParamCustomWhere" has been placed in the context for this
		// request.
		super.setQeruySchemeParam();
	}
	
	/**
	 * Splits the "oid" parameter on commas and looks each oid up in the last query's "dataList".
	 * It sends one SMS per found row to that row's telNo, with the room, arrears amount and
	 * salesman written into the text. For example, "a,b,c" with only b loaded sends one message
	 * and returns "true". An exception from sendSms stops the loop, and messages already sent stay
	 * sent.
	 */
	public void sendMsg() throws BfpException {	
		setUiEvent(true);
		ArrayList initialdata = (ArrayList) getBfpActivityContext().get("dataList");
		String oids = getParameter("oid");
		// If the "oid" parameter is missing, split is called on null and throws
		// NullPointerException before any message is sent.
		String [] oidArray = oids.split(",");
		StringBuffer msg = new StringBuffer();
		boolean sended = false;
		for (int i = 0; i < oidArray.length; i++) {
			String oid = oidArray[i].toString();
			Map dataInfo = (Map) findByOid(initialdata, oid);
			if (dataInfo == null) {
				continue;
			}
			String room = (String) dataInfo.get("room");
			String telNo = (String) dataInfo.get("telNo");
			String saleMan = (String) dataInfo.get("saleMan");
			// The row must contain a non-null arrearageMoney, whose toString text appears as the
			// amount in the message.
			String unPay = dataInfo.get("arrearageMoney").toString();
			String msgContent = "为了避免影响您购买房屋"+room+"的进程，请您及时缴纳欠款"+unPay+"元，具体请与你的置业顾问"+saleMan+"联系！";
			MessageCenter.sendSms(msgContent,telNo);
			sended = true;
		}
		// returnValue is the String "true" or "false" here, unlike the Boolean that changeCompany
		// sends.
		if (sended) {
			addInitData("returnValue", "true");
		} else {
			addInitData("returnValue", "false");
		}
	}
	
	private void sendMessage(String phoneNum,String message) throws BfpException {
		MessageCenter.sendSms(message, phoneNum);
	}
	
	/**
	 * Linear scan that returns the first element whose oid equals the argument. Map rows are
	 * matched on their "oid" key and CompanyVO items on getOid(), and elements of any other type
	 * never match. Because equals is called on the stored value, a non-String oid in a map, such
	 * as a Long, never equals the String argument. A null list gives null.
	 */
	private static Object findByOid(List list, String oid) {
		if (list == null) {
			return null;
		}
		for (Object item : list) {
			Object value = null;
			if (item instanceof Map) {
				value = ((Map) item).get("oid");
			} else if (item instanceof CompanyVO) {
				value = ((CompanyVO) item).getOid();
			}
			if (value != null && value.equals(oid)) {
				return item;
			}
		}
		return null;
	}
	
	public void execAction(MAction action) throws BfpException {
		// Handles the sendMsg and dataInfo action codes here and passes every other code to the
		// base class.
		if ("sendMsg".equals(action.getCode())) {
			sendMsg();
		} else if ("dataInfo".equals(action.getCode())){
			getBasicData();
		} else {
			super.execAction(action);
		}
	}

	public String getExecActionResult(MAction action) {
		// Must stay in step with execAction: dataInfo is the only action that gets the fixed
		// result "none" here.
		if ("dataInfo".equals(action.getCode())){
			return "none";
		}
		return super.getExecActionResult(action);
	}
	
	/**
	 * 根据oid从查询结果中取出对应的数据行
	 * @throws BfpException
	 */
	public void getBasicData() throws BfpException {
		// Marks the call as a UI event before the lookup, the same way changeCompany and sendMsg
		// do.
		setUiEvent(true);
		String oid = getParameter("oid");
		if (!StringUtils.isEmpty(oid)) {
			ArrayList initialdata = (ArrayList) getBfpActivityContext().get("dataList");
			Object dataInfo = findByOid(initialdata, oid);
			if (dataInfo != null) {
				// A found row is stored under "dataInfo", registered through enrollOprValueObject
				// and returned. A blank oid or an unmatched oid leaves the context unchanged and
				// sends no returnValue.
				getBfpActivityContext().put("dataInfo", dataInfo);
				enrollOprValueObject(dataInfo);
				addInitData("returnValue", dataInfo);
			}
		}
	}
	
	public List getActionList() {
		List actionList = super.getActionList();
		return actionList;
	}
	
	//打印
	@SuppressWarnings("unchecked")
	protected Object getPrintData() throws BfpException {
		// A missing "property" parameter makes the lookup key plain "queryDataList_". The
		// conditions are read from the context rather than from the request, so printing reuses
		// whatever filters were saved under that key.
		String property = getParameter("property") == null ? "" : getParameter("property");
		List<ReportQueryData> conditions = (List) getBfpActivityContext().get("queryDataList_" + property);
		String oids = getParameter("oids");

		String company = null;
		String project = null;
		String building = null;
		String room = null;
		String cusName = null;
		String telNo = null;
		String saleMan = null;
		String saleGroup = null;
		String availableDate_DY = null;
		Page page = getPager();
		// Same property-to-variable mapping as queryDataList, with the same String casts and the
		// same last-value-wins rule.
		if (conditions != null) {
			for (Iterator it = conditions.iterator(); it.hasNext();) {
				ReportQueryData qd = (ReportQueryData) it.next();
				if (qd.getQueryValue() == null
						|| "".equals(qd.getQueryValue())) {
					continue;
				}
				if ("company".equals(qd.getProperty())) {
					company = (String) qd.getQueryValue();
					continue;
				}
				if ("project".equals(qd.getProperty())) {
					project = (String) qd.getQueryValue();
					continue;
				}
				if ("building".equals(qd.getProperty())) {
					building = (String) qd.getQueryValue();
					continue;
				}
				if ("room".equals(qd.getProperty())) {
					room = (String) qd.getQueryValue();
					continue;
				}
				if ("cusName".equals(qd.getProperty())) {
					cusName = (String) qd.getQueryValue();
					continue;
				}
				if ("telNo".equals(qd.getProperty())) {
					telNo = (String) qd.getQueryValue();
					continue;
				}
				if ("saleMan".equals(qd.getProperty())) {
					saleMan = (String) qd.getQueryValue();
					continue;
				}
				if ("saleGroup".equals(qd.getProperty())) {
					saleGroup = (String) qd.getQueryValue();
					continue;
				}
				if ("availableDate_DY".equals(qd.getProperty())) {
					availableDate_DY = (String) qd.getQueryValue();
					continue;
				}
			}
		}
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(company, String.class));
		paramList.add(new ServiceParam(project, String.class));
		paramList.add(new ServiceParam(building, String.class));
		paramList.add(new ServiceParam(room, String.class));
		paramList.add(new ServiceParam(cusName, String.class));
		paramList.add(new ServiceParam(telNo, String.class));
		paramList.add(new ServiceParam(saleMan, String.class));
		paramList.add(new ServiceParam(saleGroup, String.class));
		paramList.add(new ServiceParam(availableDate_DY, String.class));
		// In the slot where queryDataList passes "00", the print path passes the "oids" parameter,
		// and -1 takes the place of the page size.
		paramList.add(new ServiceParam(oids, String.class));
		paramList.add(new ServiceParam(-1, int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
		Map rs = (Map) InvokeCtrlService("findSaleArrearageInfoPage", paramList);
		// The company and project names are looked up and added only when a project filter was
		// set, so prints without a project have no companyName or projectName in the map.
		if(project!=null){
			List l = (List) InvokeCtrlService("findByHQL","select p.company.name,p.name from ProjectVO p where p.oid='"+project.replace("'", "''")+"'",String.class);
			if(l!=null&&l.size()>0){
				// Only the first result row is read: element 0 is the company name and element 1
				// the project name, following the select order.
				Object[] o = (Object[])l.get(0);
				rs.put("companyName", o[0]);
				rs.put("projectName", o[1]);
			}
		}
		Map m = new LinkedHashMap();
		List datas = new ArrayList();
		datas.add(rs);
		datas.add(rs);
		m.put("datas", datas);
		
		// The service's result map, with the added names when present, is what the print receives.
		return rs;
	}

}
