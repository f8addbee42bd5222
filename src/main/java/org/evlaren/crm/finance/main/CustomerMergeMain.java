/*
 * Drives a customer merge report screen: it builds the filter form and grid columns, queries
 * matching customer rows, and can send a payment reminder SMS to selected rows. queryDataList
 * turns the submitted filter values into a fixed, positional list of eleven parameters for the
 * "findCustomerMergeInfoPage" controller service. It stores the returned rows in the activity
 * context under "dataList", and sendMsg later reads that cached list to find each selected oid.
 * The prompt and combobox hooks put an extra where fragment under "promptParamCustomWhere" before
 * delegating to the parent, so the parent can read it. The grid shows everything on one page:
 * paging is off and the page size is Integer.MAX_VALUE.
 */
package org.evlaren.crm.finance.main;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.utils.Page;

/**
 * 房客合并报表
 */
public class CustomerMergeMain extends ReportJqMain {

	/**
	 * Takes the "company" request parameter, finds the CompanyVO with that oid in the "company"
	 * list cached in initialData, and makes it the current company. It answers true only on a
	 * match; with an empty parameter, missing data or no match it adds no returnValue at all.
	 */
	public void changeCompany() throws BfpException {

		setUiEvent(true);

		String companyoid = this.getParameter("company");
		if (!StringUtils.isEmpty(companyoid)) {
			Map initialdata = (Map) getBfpActivityContext().get("initialData");
			if (initialdata != null) {
				List list = (List) initialdata.get("company");
				CompanyVO company = null;
				if (list != null) {
					// Linear scan where the first matching oid wins; null entries are skipped
					// rather than causing a failure.
					for (Object item : list) {
						CompanyVO candidate = (CompanyVO) item;
						if (candidate != null && companyoid.equals(candidate.getOid())) {
							company = candidate;
							break;
						}
					}
				}
				if (company != null) {
					setCompany(company);
					this.addInitData("returnValue", true);
				}
			}
		}
	}

	/**
	 * Builds the filter form in display order: company, name, phone, type, ID number, then three
	 * duplicate-rule checkboxes. Conditions flagged advanced are set apart from the basic filters.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;

		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		RelativeVariable variable = new RelativeVariable();

		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// The default is whatever company is current, so a prior changeCompany call changes which
		// company is preselected.
		condition.setDefalutValue(getCompany().getOid());
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("cusName");
		condition.setLabel("客户名称");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		variable = new RelativeVariable();

		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		conditionList.add(condition);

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
		
		condition = new ReportCondition();
		condition.setProperty("type");
		condition.setLabel("客户类型");
		StringBuffer typeSb = new StringBuffer();

		// Option value 0 ("--") is preselected, and queryDataList also defaults type to "0", so an
		// untouched selector and a missing value send the same thing.
		typeSb.append("<select name ='type' style='width:120px;'>").append(
				"<option selected value='0'>--</option>").append(
				"<option value='1'>个人</option>").append(
				"<option value='2'>企业</option>").append("</select>");
		condition.setComp(typeSb.toString());
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("idNum");
		condition.setLabel("证件号码");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		variable = new RelativeVariable();

		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		// 获取重名规则 1：客户名称 2 客户电话 3 证件号码 4客户名称与电话
		ProjectSaleParameterVO ps = null;
		try {
			// The setting is read under the fixed key "_DefaultCompanyOId", not under the company
			// chosen in the form.
			ps = SaleManagementUtils
					.getParameterSetting("_DefaultCompanyOId",
							null);
		} catch (BfpException e) {
			e.printStackTrace();
		}
		short cr = ps.getCustomerNameDupCheck();
 
		condition = new ReportCondition();
		condition.setProperty("bName");
		condition.setLabel("重名规则 ");
		condition.setWidth(100);
		condition.setDataType((short) 4);
		StringBuffer sbName = new StringBuffer();
		// The rule code decides which checkboxes start checked. For example, cr 4 checks both name
		// and phone, cr 3 checks only the ID box, and any other value leaves all three unchecked.
		sbName.append("<input type='checkbox' "
				+ ((cr == 1 || cr ==4 )?"checked":"")
				+ " name='chkName' id='chkName' class='check' style='vertical-align: middle'>");
		sbName.append(" <label>客户名称</label>");
		condition.setComp(sbName.toString());
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("bTel");
		condition.setLabel(" ");
		condition.setLabelWidth(10);
		condition.setWidth(100);
		condition.setDataType((short) 4);
	
		StringBuffer sbTel = new StringBuffer();
		sbTel.append("<input type='checkbox' "
				+ ((cr == 2|| cr==4)?"checked":"")
				+ " name='chkTel' id='chkTel' class='check' style='vertical-align: middle'>");
		sbTel.append(" <label>手机</label>");
		condition.setComp(sbTel.toString());
		conditionList.add(condition);
 
		condition = new ReportCondition();
		condition.setProperty("bId");
		condition.setLabel(" ");
		condition.setLabelWidth(5);
		condition.setWidth(100);
		condition.setDataType((short) 4);
		StringBuffer sbID = new StringBuffer();
		sbID.append("<input type='checkbox' "
				+ (cr==3?"checked":"")
				+ " name='chkID' id='chkID' class='check' style='vertical-align: middle'>");
		sbID.append(" <label>证件号码</label>");
		condition.setComp(sbID.toString());
		conditionList.add(condition);
		return conditionList;
	}
	
	/**
	 * Builds the grid columns. The hidden first column is named "oid", the same key findRowByOid
	 * matches against when rows are selected for messaging.
	 */
	public  List<ReportQueryTitle> getTableTitle(){
		List<ReportQueryTitle> list=new ArrayList<ReportQueryTitle>();
		
		ReportQueryTitle tt=new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		 
		tt = new ReportQueryTitle();
		tt.setDisplay("客户名称");
		tt.setName("cusName");
		tt.setWidth(180);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("客户类别");
		tt.setName("cusType");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("联系电话");
		tt.setName("telNo");
		tt.setWidth(180);
		list.add(tt);
		 
		tt = new ReportQueryTitle();
		tt.setDisplay("证件号码");
		tt.setName("idNum");
		tt.setWidth(200);
		tt.setAlign("center");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("来源项目");
		tt.setName("project");
		tt.setWidth(180);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("来源公司");
		tt.setName("company");
		tt.setWidth(180);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("创建人");
		tt.setName("creator");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("创建时间");
		tt.setName("createTime");
		tt.setWidth(160);
		list.add(tt);
		
		return list;
	} 
	
	/**
	 * Gathers the submitted filter values by property name over the defaults, then calls the
	 * paging service. It sets the page total and returns the row list, which may be null.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList)throws BfpException{
		String company="";
		String project ="";
		String cusName="";
		String telNo="";
		String type="0";
	    String idNum ="";
	    String bTel ="0";
	    String bIdNum ="0";
	    String bName ="0";
		
		Page page = this.getPager();
		if(queryDataList!=null){
		Iterator<ReportQueryData> it =  queryDataList.iterator();
		while(it.hasNext()){
			ReportQueryData qd = it.next();
			// Null or empty values are skipped so the defaults ("" for text, "0" for type and the
			// checkboxes) stay in place. Unrecognised properties fall through the chain unused. If
			// a property repeats, the last value wins.
			if(qd.getQueryValue()==null||"".equals(qd.getQueryValue())) continue;
			if("company".equals(qd.getProperty())){
				company = (String)qd.getQueryValue();
				continue;
			}
			if("project".equals(qd.getProperty())){
				project = (String)qd.getQueryValue();
				continue;
			}
			if("cusName".equals(qd.getProperty())){
				cusName = (String)qd.getQueryValue();
				continue;
			}
		   if("telNo".equals(qd.getProperty())){
			   telNo = (String)qd.getQueryValue();
			   continue;
		   }
		   if("idNum".equals(qd.getProperty())){
			   idNum = (String)qd.getQueryValue();
			   continue;
		   }
		   
		   if("type".equals(qd.getProperty())){
			   type = (String)qd.getQueryValue();
			   continue;
		   }
		   
		   if("bTel".equals(qd.getProperty())){
			   bTel = (String)qd.getQueryValue();
			   continue;
		   }
		   
		   // The form property is "bId", but it fills the bIdNum variable.
		   if("bId".equals(qd.getProperty())){
			   bIdNum = (String)qd.getQueryValue();
			   continue;
		   }
		   
		   if("bName".equals(qd.getProperty())){
			   bName = (String)qd.getQueryValue();
			   continue;
		   }
		   
		   }
		}
		// Parameters are positional: nine filter strings in this exact order, then page size and
		// current page. Reordering these lines changes which value lands in which service
		// argument.
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(company, String.class));
		paramList.add(new ServiceParam(project, String.class));
		paramList.add(new ServiceParam(cusName, String.class));
		paramList.add(new ServiceParam(telNo, String.class));
		paramList.add(new ServiceParam(type, String.class));
		paramList.add(new ServiceParam(idNum, String.class));
		paramList.add(new ServiceParam(bTel, String.class));
		paramList.add(new ServiceParam(bIdNum, String.class));
		paramList.add(new ServiceParam(bName, String.class));
		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
		
		Map rs = (Map) InvokeCtrlService("findCustomerMergeInfoPage", paramList);
    
		// A null result or a missing total counts as 0; a present total is cast to Integer.
		int totalNumber = (rs == null || rs.get("totalNumber") == null) ? 0 : (Integer) rs.get("totalNumber");
       
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list = (rs == null ? null : (List) rs.get("rows"));

		// The rows are cached even when null, replacing any earlier result; sendMsg looks up
		// selected oids in this cached list.
		getBfpActivityContext().put("dataList", list);
		return list;
	}
	
	

	/**
	 * Adjusts the parent's grid settings: multiselect lets the user pick rows for sendMsg, the
	 * pager is hidden and row numbers and a footer are shown.
	 */
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);

		setting.put("multiselect", true);
		setting.put("pager", false);
		setting.put("rownumbers", true);
		setting.put("footer", true);

		return setting;
	}

	/**
	 * Integer.MAX_VALUE as page size, together with the hidden pager, puts all rows on a single
	 * page.
	 */
	public int getPageSize() {
		return Integer.MAX_VALUE;
	}

	/**
	 * For each prompt component it restricts choices by parent: buildings, sale groups and
	 * salesmen by project, projects by company. The fragment is stored before super runs so the
	 * parent call can read it.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {

		String component = this.getParameter("component");

		if ("building".equals(component)) {
			String project = this.getParameter("project");
			if (!StringUtils.isEmpty(project)) {
				// Single quotes are doubled before concatenation, so a project value of O'K
				// becomes 'O''K' inside the fragment.
				this.getBfpActivityContext().put(
						"promptParamCustomWhere",
						" and BuildingVO.project.oid='" + project.replace("'", "''") + "' ");
			}
		} else if ("project".equals(component)) {
			String company = this.getParameter("company");
			if (!StringUtils.isEmpty(company)) {
				this.getBfpActivityContext().put(
						"promptParamCustomWhere",
						" and ProjectVO.company.oid='" + company.replace("'", "''") + "' ");
			}
		} else if ("saleGroup".equals(component)) {
			String project = this.getParameter("project");
			if (!StringUtils.isEmpty(project)) {
				this.getBfpActivityContext().put(
						"promptParamCustomWhere",
						" and SaleGroupVO.project.oid='" + project.replace("'", "''") + "' ");
			}
		} else if ("saleMan".equals(component)) {
			String project = this.getParameter("project");
			if (!StringUtils.isEmpty(project)) {
				this
						.getBfpActivityContext()
						.put(
								"promptParamCustomWhere",
								" and SaleGroupMemberLineVO.parent.project.oid='"
										+ project.replace("'", "''") + "' ");
			}
		}
		super.setQeruySchemeParam();
	}

	/**
	 * Reads the rows cached by queryDataList and, for each selected oid, builds a reminder from
	 * the row's room, arrearageMoney and saleMan and sends it to the row's telNo.
	 */
	public void sendMsg() throws BfpException {

		setUiEvent(true);
		ArrayList initialdata = (ArrayList) getBfpActivityContext().get(
				"dataList");
		String oids = this.getParameter("oid");
		// The oid parameter must be present and comma-separated. An oid that matches no row in
		// the cached list is skipped.
		String[] oidArray = oids.split(",");
		boolean sended = false;
		for (int i = 0; i < oidArray.length; i++) {
			String oid = oidArray[i].toString();

			Map dataInfo = findRowByOid(initialdata, oid);
			if (dataInfo == null) {
				continue;
			}
			String room = (String) dataInfo.get("room");
			String telNo = (String) dataInfo.get("telNo");
			String saleMan = (String) dataInfo.get("saleMan");
			// The amount is taken with toString, so numeric values from the row map go into the
			// text as they print.
			String unPay = dataInfo.get("arrearageMoney").toString();

			String msgContent = "为了避免影响您购买房屋" + room + "的进程，请您及时缴纳欠款" + unPay
					+ "元，具体请与你的置业顾问" + saleMan + "联系！";
			MessageCenter.sendSms(msgContent, telNo);

			sended = true;
		}

		// "true" means at least one row matched and was sent. "false" also covers the case where
		// no query has cached dataList yet.
		if (sended)
			addInitData("returnValue", "true");
		else
			addInitData("returnValue", "false");
	}

	/**
	 * Returns the first Map row whose "oid" entry equals the given oid. Non-Map items are skipped,
	 * and a null list or no match gives null.
	 */
	private Map findRowByOid(List rows, String oid) {
		if (rows != null) {
			for (Object item : rows) {
				if (item instanceof Map && oid.equals(((Map) item).get("oid"))) {
					return (Map) item;
				}
			}
		}
		return null;
	}

	/**
	 * The phone number comes first here, while MessageCenter.sendSms takes the message first.
	 */
	private void sendMessage(String phoneNum, String message)
			throws BfpException {
		MessageCenter.sendSms(message, phoneNum);
	}

	/**
	 * Dispatches two action codes handled here and passes any other code to the parent.
	 */
	public void execAction(MAction action) throws BfpException {

		if ("sendMsg".equals(action.getCode())) {
			sendMsg();
		} else if ("getBasicData".equals(action.getCode())) {
			getBasicData();
		} else {
			super.execAction(action);
		}

	}

	/**
	 * The "dataInfo" action result is "none"; every other action uses the parent's result.
	 */
	public String getExecActionResult(MAction action) {

		if ("dataInfo".equals(action.getCode())) {

			return "none";
		}
		return super.getExecActionResult(action);
	}

	/**
	 * Reports whether customer groups are shared, as "true" or "false". The sale parameter is
	 * fetched from the service only when the context lacks "groupSaleParameter", then cached there
	 * for later calls.
	 */
	public void getBasicData() throws BfpException {

		setUiEvent(true);

		ProjectSaleParameterVO parameter = (ProjectSaleParameterVO) getBfpActivityContext()
				.get("groupSaleParameter");

		if (parameter == null) {
			parameter = (ProjectSaleParameterVO) InvokeCtrlService(
					"findSaleParameter", null);
			getBfpActivityContext().put("groupSaleParameter", parameter);
		}

		if (parameter.isCustomerGroupShare()) {
			this.addInitData("returnValue", "true");
		} else {
			this.addInitData("returnValue", "false");
		}
	}

	// 刷新组合框的时候自定义查询条件
	protected List initComboboxDatas(String property, MQueryScheme mQueryScheme)
			throws BfpException {
		// For the project combobox, the staff's authorised project oids are appended with "or".
		// This widens the parent's filter rather than narrowing it, and is skipped when the staff
		// has none.
		if (property.equals("project")) {

			String projectids = SaleManagementUtils
					.getProjectAuthorizeOidsByStaff(this.getUser().getStaff());

			if (!StringUtils.isEmpty(projectids))
				getBfpActivityContext().put("promptParamCustomWhere",
						" or ProjectVO.oid in " + projectids);
		}
		return super.initComboboxDatas(property, mQueryScheme);
	}

}
