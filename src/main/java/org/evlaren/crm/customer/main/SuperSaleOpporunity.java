/*
 * Drives a sales-opportunity screen as a multi-step wizard. The user picks a company and project,
 * existing customers are searched by name and phone, and the user either chooses one or starts a
 * new customer before the edit form opens with the sales representative filled in. execAction does
 * each step's work, and getExecActionResult maps the same action code to the next view, with
 * isOldCustomer carrying the branch between them. Step data travels through the activity context
 * under keys such as currentOldCustomerList and tempObj, and through a session flag isNew that
 * getCustomerInfo reads and then removes. The other methods render HTML fragments, fill combo-box
 * lists through controller services, and react to project or sales-person changes.
 */
package org.evlaren.crm.customer.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;
import com.fennorex.ris.util.HDateTime;

import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.ui.core.MPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.projectmanagement.crm.vo.SaleGroupMemberLineVO;
import org.evlaren.projectmanagement.crm.vo.SaleGroupVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.taglib.data.Node;

public class SuperSaleOpporunity extends PHdVoucherMain {

	/**
	 * Set by execAction and read by getExecActionResult, so the wizard route reflects whatever the
	 * most recent execAction call left here.
	 */
	public boolean isOldCustomer = false;
	/**
	 * Starts a new opportunity from the base value object, sets the gestor to the logged-in user's
	 * staff record when there is one, and sets the first date to the current day as a
	 * java.sql.Date.
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		SaleOpporunityVO vo =(SaleOpporunityVO) super.createNewValueObject();
		if(getUser().getStaff()!=null){
			vo.setGestor(getUser().getStaff());
		}
		vo.setFirstDate(new Date(System.currentTimeMillis()));
		return vo;
	}
	/**
	 * Passes the staff record as a single StaffVO parameter to the controller service and returns
	 * whatever list the service gives back.
	 */
	protected List findProjectStaff(StaffVO staff)
	throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();

		param.setParam(staff);
		param.setParamType(StaffVO.class);
        paramList.add(param);

    	List projectstaff = (List) InvokeCtrlService
    		    	("findInserviceProjectListStaffByStaff", paramList);

        return projectstaff;
	}
	protected List getProjectInitDataKey(){
		List result = new ArrayList();
		return result;
	}
	/**
	 * Maps an action code to the name of the next view. For detail actions the request parameter
	 * "property" is appended, so initialDetail with property "lines" gives mntDetailInitiallines.
	 * The wizard runs create to customerWizard1, then to customerWizard2 when matching customers
	 * exist or to customerWizard3 otherwise, and finally to mntInput.
	 */
	public String getExecActionResult(MAction action) {
		if(action.getCode().equals("initialDetail")){
			return "mntDetailInitial"+getParameter("property");
		}else if(action.getCode().equals("createDetail")){
			return "mntDetailInput"+getParameter("property");
		}else if(action.getCode().equals("modifyDetail")){
			return "mntDetailInput"+getParameter("property");
		}else if(action.getCode().equals("removeDetail")){
			return "mntDetailInitial"+getParameter("property");
		}else if(action.getCode().equals("create")){
			return "customerWizard1";
		}else if(action.getCode().equals("customerWizard1")){
			if(isOldCustomer) return "customerWizard2";
			else  return "customerWizard3";
		}else if(action.getCode().equals("customerWizard2")){
			// After step two, an existing customer goes straight to the form, while choosing
			// "newCustomer" still passes through step three.
			if(isOldCustomer) return "mntInput";
			else  return "customerWizard3";
		}else if(action.getCode().equals("customerWizard3")){
			return "mntInput";
		}else if(action.getCode().equals("displayCloseDetail")){
			return "displayCloseDetail";
		}else if(action.getCode().equals("showInformation")){
			return "showInformation";
		}else if(action.getCode().equals("changeProject")){
			return "customerWizard1";
		}else if(action.getCode().equals("changeCompany")){
			return "customerWizard1";
		}else{
			return super.getExecActionResult(action);
		}
	}
	public void execAction(MAction action) throws BfpException{
		if(action.getCode().equals("customerWizard1")){

			// Step one requires a company and a project on the opportunity, because the new
			// customer and the customer search both take them from it.
			SaleOpporunityVO vo=(SaleOpporunityVO) getValueObject();
			if(vo.getCompany()==null){
				throw new BizException("请选择公司!");
			}
			if(vo.getProject()==null){
				throw new BizException("请选择项目!");
			}

            String customerName = getParameter("customerName");
            String linkTel = getParameter("linkTel");
            // Only a missing parameter fails here; an empty string passes the check.
            if(customerName==null&&linkTel==null){
            	throw new BfpException("客户名称与联系电话至少要输入一个！");
            }
            // The draft customer is always built. It becomes the opportunity's customer in step
            // three only if no existing one was chosen in step two.
            CustomerVO currentCustomer=createNewCustomer(customerName,linkTel);
            List oldCustomerList = getOldCustomerList(customerName,linkTel);
            getBfpActivityContext().put("currentOldCustomerList", oldCustomerList);
            // getOldCustomerList returns null for an empty result, so this flag is set only when
            // at least one match came back.
            if(oldCustomerList!=null&&oldCustomerList.size()>=0){
                isOldCustomer = true;
            }
            addInitData("tempObj",currentCustomer);
            getBfpActivityContext().put("tempObj", currentCustomer);
		}else if(action.getCode().equals("customerWizard2")){
			// customerList is the radio group rendered by getOldCustomerInfo, so its value is
			// either an oid from the stored match list or the literal newCustomer.
			String customerOid = getParameter("customerList");
			if(customerOid!=null&&!customerOid.equals("newCustomer")){
				initWebAction();
		        SaleOpporunityVO vo = getSaleOpporunityVO();
		        vo.setCustomer(getCustomerFromList(customerOid));

		        enrollOprValueObject(vo);
                addInitData("oprValueObject", (IBfpValueObject) vo);

		        initProjectData();
		        isOldCustomer = true;
			}else{
				isOldCustomer = false;
			}
		}else if(action.getCode().equals("customerWizard3")){
        	// The isNew session flag makes the next getCustomerInfo call render a plain link once,
        	// and that call then removes the flag.
        	initEditUI();
        	getRequest().getSession().setAttribute("isNew", "true");
			SaleOpporunityVO vo = getSaleOpporunityVO();
			// Falls back to the draft customer that step one stored under tempObj.
			if(vo.getCustomer()==null){
				vo.setCustomer((CustomerVO)getBfpActivityContext().get("tempObj"));
			}

			// The opportunity's company is replaced with the customer's company, so the chosen
			// customer decides the company from here on.
			vo.setCompany(vo.getCustomer().getCompany());
			//获取销售代表信息。
			if(getUser().getStaff()!=null&&vo.getProject()!=null){
    			List<SaleGroupMemberLineVO> list=findSalesByStaff(getUser().getStaff());
    			if(list!=null&&!list.isEmpty()){
    				// Picks the first member line whose sale group belongs to the opportunity's
    				// project, comparing project oids, and copies that line's staff and group onto
    				// the opportunity.
    				for(SaleGroupMemberLineVO sale:list){
    					if(sale.getParent().getProject().getOid().equals(vo.getProject().getOid())){
    						vo.setSales(sale.getProjectStaff());
    						vo.setSaleGroup(sale.getParent());
    						break;
    					}
    				}
    			}
			}
	        enrollOprValueObject(vo);

            addInitData("oprValueObject", (IBfpValueObject) vo);
            initProjectData();
            // Registers a status for the company and project fields after the wizard has fixed
            // them; the two boolean flags are passed to the base class as given.
            enrollComponentStatus("model.oprValueObject.company", true, true);
            enrollComponentStatus("model.oprValueObject.project", true, true);
		}
		else{
			super.execAction(action);
		}
	}

	/**
	 * Prepares the new-customer form by setting up the edit UI and then filling the customer-type
	 * and sex combo lists.
	 */
	private void initNewCustomer() throws BfpException {
		initWebAction();
		initCutomerTypeList();
		initsexList();
	}
	/**
	 * Does the same as initWebAction except that it leaves out the initialData call.
	 */
	private void initSaleWebAction() throws BfpException {
        MUI mui = getCurrentEditMUI(getMClass());
        this.addInitData("actionList", getCurrentMActionList(mui, null));
        this.addInitData("ui", mui);
        this.setConstantData(getMClass());
        this.setPropertyMap(getMClass(), "oprValueObject");
        this.setContinueSave();
	}
	private void initWebAction() throws BfpException {
        MUI mui = getCurrentEditMUI(getMClass());
        this.addInitData("actionList", getCurrentMActionList(mui, null));
        this.addInitData("ui", mui);
        this.setConstantData(getMClass());
        this.setPropertyMap(getMClass(), "oprValueObject");
        this.initialData();
        this.setContinueSave();
	}
	/**
	 * 客户类别下拉列表显示类型
	 */
	private void initCutomerTypeList() throws BfpException {
		initEnumerationComboBox("CustomerType","cutomerTypeList");
	}
	/**
	 * 客户性别下拉列表显示类型
	 */
	private void initsexList() throws BfpException {
		initEnumerationComboBox("sex","sexList");
	}
	/**
	 * Asks the findEnumByCode service for a map from short codes to labels and turns each entry
	 * into a combo node, so an entry 3 mapped to "A" becomes Node("3", "A"). When the service
	 * returns null, no list is added under listName. Node order follows the map's key-set
	 * iteration.
	 */
	private void initEnumerationComboBox(String enumerationTypeCode,String listName) throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();

		param.setParam(enumerationTypeCode);
		param.setParamType(String.class);
		paramList.add(param);

		@SuppressWarnings("unchecked")
		Map<Short, String> result = (Map<Short,String>) InvokeCtrlService("findEnumByCode", paramList);

		if(result==null){
			return;
		}
		List comboBoxList = new ArrayList();
		Set<Short> set= result.keySet();
		Iterator iter = set.iterator();
		String literal;
		Short shortValue;
		while(iter.hasNext()){
			shortValue = (Short) iter.next();
			literal=result.get(shortValue);
			Node node = new Node(shortValue.toString(),literal);
			comboBoxList.add(node);
		}
		addInitData(listName, comboBoxList);

	}
	protected SaleOpporunityVO getSaleOpporunityVO() throws BfpException {

        return (SaleOpporunityVO) getValueObject();
    }

	/**
	 * Builds an HTML fragment with a hidden customer oid and a link showing the name followed by
	 * the first non-blank phone, checking mobile, then home, then office. When there is no value
	 * object or customer, it returns null.
	 */
	public String getCustomerInfo() throws BfpException{
		String isNew = (String) getRequest().getSession().getAttribute("isNew");

		SaleOpporunityVO vo = getSaleOpporunityVO();
		vo = getSaleOpporunityVO();
		if(vo!=null&&vo.getCustomer()!=null){
			StringBuffer html = new StringBuffer();

			html.append("<table><tr><td>")
			.append("<input type=\"hidden\" id=\"customer_oid\" value=\""+escapeHtml(vo.getCustomer().getOid())+"\" />");
			// Right after wizard step three the link goes nowhere; on later calls it opens the
			// customer details through openCustomerMntInfo.
			if("true".equals(isNew)){
				html.append("<a href='" + "#" + "'>");
				getRequest().getSession().removeAttribute("isNew");
			}else{
				html.append("<a href='" + "javascript:openCustomerMntInfo();" + "'>");
			}
			html.append(escapeHtml(vo.getCustomer().getName()));
			if(vo.getCustomer().getMobile()!=null&&!vo.getCustomer().getMobile().trim().equals("")){
				html.append("&nbsp;&nbsp;"+escapeHtml(vo.getCustomer().getMobile()));
			}else if(vo.getCustomer().getHomeTel()!=null&&!vo.getCustomer().getHomeTel().trim().equals("")){
				html.append("&nbsp;&nbsp;"+escapeHtml(vo.getCustomer().getHomeTel()));
			}else if(vo.getCustomer().getOfficeTel()!=null&&!vo.getCustomer().getOfficeTel().trim().equals("")){
				html.append("&nbsp;&nbsp;"+escapeHtml(vo.getCustomer().getOfficeTel()));
			}
			return html.append("</a>").append("</td></tr></table>").toString();
		}else{
			return null;
		}
	}
	/**
	 * Before delegating to the base save, a customer carrying operation status 0 is switched to 2.
	 * Customers built by createNewCustomer carry 1 and those picked from the search list carry 2,
	 * so neither is changed here.
	 */
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
	throws BfpException {
	    SaleOpporunityVO vo = (SaleOpporunityVO) bfpValueObject;

	    vo.getOprStatus();

		if (vo.getCustomer()!=null&&vo.getCustomer().getOprStatus()==0 ) {
            // 修改customer信息并存储
			vo.getCustomer().setOprStatus((short)2);
		}

        return super.save(vo);
    }

	/**
	 * Builds an unsaved customer whose contact is also the customer name and whose code is the
	 * current time formatted to fourteen digits, year through seconds. Project and company come
	 * from the current opportunity, so step one checks them first.
	 */
	private CustomerVO createNewCustomer(String customerName,
			String linkTel) throws BfpException {

		CustomerVO customerVO = new CustomerVO();
    	customerVO.setOprStatus((short) 1);
    	customerVO.setStatus((short)3);//设置为有效
    	customerVO.setName(customerName);
    	customerVO.setCode(HDateTime.format(new java.util.Date(System.currentTimeMillis()),"yyyyMMddHHmmss"));
    	customerVO.setContact(customerName);

    	SaleOpporunityVO opprunityVO = this.getSaleOpporunityVO();
        customerVO.setProject(opprunityVO.getProject());
        customerVO.setCompany(opprunityVO.getCompany());
        // A phone starting with "1" is stored as the mobile. Any other value, including null, goes
        // into both the office and home telephone fields.
        if (linkTel==null||!linkTel.startsWith("1")) {
            customerVO.setOfficeTel(linkTel);
            customerVO.setHomeTel(linkTel);
            customerVO.setOfficeTel(linkTel);
        } else {
        	customerVO.setMobile(linkTel);
        }

		return customerVO;
	}

	/**
	 * The context is first checked under a key made by joining name and phone, so "Li" and "138"
	 * look under Li138oldCustomerList. When nothing is cached there, the findCustomerByNameandTel
	 * service is queried with name, phone and project. An empty result is turned into null, so
	 * callers need only a null test.
	 */
	private List getOldCustomerList(String customerName, String linkTel) throws BfpException {
		 List oldCustomerList = (List) getBfpActivityContext().get(customerName+linkTel+"oldCustomerList");
		 if(oldCustomerList == null || oldCustomerList.size()<=0) {
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(customerName);
			param.setParamType(String.class);
			paramList.add(param);

			param = new ServiceParam();
			param.setParam(linkTel);
			param.setParamType(String.class);
			paramList.add(param);

			param = new ServiceParam();
			param.setParam(getSaleOpporunityVO().getProject());
			param.setParamType(IProjectVO.class);

			paramList.add(param);
			oldCustomerList = (List) InvokeCtrlService("findCustomerByNameandTel", paramList);
			getBfpActivityContext().put("oldCustomerList", oldCustomerList);

		 }
		 return oldCustomerList!=null&&oldCustomerList.size()>0? oldCustomerList : null;
	}
	/**
	 * Renders one radio button per stored match, using the customer oid as its value, and always
	 * ends with a "newCustomer" choice. With no matches, only that last choice appears.
	 */
	public String getOldCustomerInfo() throws BfpException{
        List currentOldCustomerList = (List) getBfpActivityContext().get("currentOldCustomerList");
		StringBuffer html = new StringBuffer();
		html.append("<table width=\"100%\" border=\"0\" align=\"left\" cellspacing=\"0\" cellpadding=\"5\" onkeydown='keyboardHandle(this)'>");
		if(currentOldCustomerList!=null&&currentOldCustomerList.size()>0){
			for(int i=0;i<currentOldCustomerList.size();i++){
				CustomerVO customerVO = (CustomerVO)currentOldCustomerList.get(i);
			    html.append("<tr>");
		        html.append("<td with=\"10px\" align=\"right\">");
		        html.append("<input type=\"radio\" name=\"customerList\" value=\""+ escapeHtml(customerVO.getOid()) +"\">");
		        html.append("</td>");
		        html.append("<td align=\"left\">"+ escapeHtml(customerVO.getName()) +"&nbsp;&nbsp;"+escapeHtml(customerVO.getLinkTel())+ "</td>");
		        html.append("</tr>");
			}
		}
		html.append("<tr height=\"20\"><td></td></tr>");
        html.append("<tr>");
        html.append("<td with=\"10px\" align=\"right\">");
        html.append("<input type=\"radio\" name=\"customerList\" value=\"newCustomer\">");
        html.append("</td>");
        html.append("<td align=\"left\">新客户</td>");
        html.append("</tr>");
		html.append("</table>");
        return html.toString();
	}

	/**
	 * Escapes the five characters that are special in HTML text and attribute values, so customer
	 * fields can go inside both element bodies and quoted attributes. A null value becomes the
	 * text "null" through String.valueOf, so callers get a string back rather than an exception.
	 * For example, a name of Tom & "Jerry" is written as Tom &amp; &quot;Jerry&quot;.
	 */
	private static String escapeHtml(Object value) {
		String text = String.valueOf(value);
		StringBuffer out = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '<': out.append("&lt;"); break;
			case '>': out.append("&gt;"); break;
			case '&': out.append("&amp;"); break;
			case '"': out.append("&quot;"); break;
			case '\'': out.append("&#39;"); break;
			default: out.append(c);
			}
		}
		return out.toString();
	}

	/**
	 * Looks up the chosen oid in the match list from step one and marks the customer with
	 * operation status 2 before returning it. It returns null when the list is missing or holds no
	 * customer with that oid.
	 */
	private CustomerVO getCustomerFromList(String customerOid) throws BfpException {
		List currentOldCustomerList = (List) getBfpActivityContext().get("currentOldCustomerList");
		if(currentOldCustomerList!=null&&currentOldCustomerList.size()>0){
			for(int i=0;i<currentOldCustomerList.size();i++){
				CustomerVO customerVO = (CustomerVO)currentOldCustomerList.get(i);
				if(customerVO.getOid().equals(customerOid)){
					customerVO.setOprStatus((short)2);
					return customerVO;
				}
			}
		}
		return null;
	}

	/**
	 * Replaces the opportunity with a freshly created one that keeps only the project and
	 * customer. The new object gets a new gestor and first date, and all other fields entered so
	 * far are dropped.
	 */
	public void changeProject() throws BfpException{
		SaleOpporunityVO vo = getSaleOpporunityVO();
		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(this.getValueObject(),"project");
		SaleOpporunityVO bfpObject = (SaleOpporunityVO) createNewValueObject();
		if(project!=null){
			BfpBeanUtils.setValue(bfpObject,"project",project,new Class[]{IProjectVO.class});
		}
		if(vo.getCustomer()!=null)
			bfpObject.setCustomer(vo.getCustomer());
		addInitData("oprValueObject", (IBfpValueObject) bfpObject);
		enrollOprValueObject(bfpObject);
	}

	/**
	 * Called as a UI event when the sales person changes. It looks up sale groups for the project
	 * and staff oids and takes the first one. The reply is "oid,name", for example "g1,East", or
	 * ",," when no group is found, and an empty string when sales or project is missing.
	 */
	public void changeSaleMan() throws BfpException {
		this.setUiEvent(true);
		String result="";

		SaleOpporunityVO vo = (SaleOpporunityVO)getValueObject();
		// When the value object is null, no field is changed on it.
		if(vo!=null){
    		if(vo.getSales()!=null&&vo.getProject()!=null){
    			StaffVO svo=vo.getSales();
	    		List list=SaleManagementUtils.querySaleGroup(vo.getProject().getOid(),svo.getOid());
	    		if(list!=null&&!list.isEmpty()){
	    			SaleGroupVO sgvo=(SaleGroupVO) list.get(0);
	    			vo.setSaleGroup(sgvo);
	    			result+=sgvo.getOid()+","+sgvo.getName();
	    		}else{
	    			vo.setSaleGroup(null);
	    			result+=",,";
	    		}

        		this.getParameter("model.oprValueObject.sales_firmPosition");
    		}else
    			vo.setSaleGroup(null);
		}
		this.enrollOprValueObject(vo);
		addInitData("returnValue", result);
	}

	/**
	 * The edit-detail property setting is a comma-separated list. For each property, its table
	 * title and table data are published under the keys tableTitle_ and tableData_ followed by the
	 * property name.
	 */
	public void showInformation() throws BfpException {
		super.showInformation();
		if(getEditDetailProperty()!=null){
			String properties[] = StringUtils.split(getEditDetailProperty(), ",");
			if(properties!=null)
			for(int i=0;i<properties.length;i++){
				addInitData("tableTitle_"+properties[i],getTableTitleXML(properties[i]));
				addInitData("tableData_"+properties[i],getTableDataXML(getValueObject(), properties[i]));
			}
		}

		// Publishes a null action list for the edit tables, so the detail view shows no table
		// actions.
		this.addInitData("editTableActions", null);
	}
	/**
	 * Sets up the same UI data as initSaleWebAction except the action list, and then republishes
	 * the current opportunity.
	 */
	public void displayCloseDetail() throws BfpException {
		MUI mui = getCurrentEditMUI(getMClass());
		this.addInitData("ui", mui);
		this.setConstantData(getMClass());
		this.setPropertyMap(getMClass(), "oprValueObject");
		this.setContinueSave();
		SaleOpporunityVO vo=getSaleOpporunityVO();
		this.enrollOprValueObject(vo);
        addInitData("oprValueObject", (IBfpValueObject) vo);
	}

	/**
	 * In the two sale-opportunity activities, the create, changeCompany and changeProject actions
	 * load only the company and project combo data and require a company. All other activity and
	 * action pairs fall through to the base initData.
	 */
	public void initData(MAction action) throws BfpException {
		MActivity activity = getMActivity();
		//销售机会
		if((activity!=null&&activity.getCode().equals("A_SaleOpporunity")&&(action.getCode().equals("create")||action.getCode().equals("changeCompany")||action.getCode().equals("changeProject")))
		 || (activity!=null&&activity.getCode().equals("SaleOpporunityTrace")&&(action.getCode().equals("create")||action.getCode().equals("changeCompany")||action.getCode().equals("changeProject")))){
            SaleOpporunityVO vo = getSaleOpporunityVO();
            if(vo!=null&&vo.getCompany()==null){
				throw new BizException("请选择公司!");
			}
            if(vo!=null)
			getBfpActivityContext().put("company", vo.getCompany());
			initSaleOppData(action);
			MUI mui = getCurrentEditMUI(getMClass());
			this.addInitData("actionList", getCurrentMActionList(mui, null));
			this.addInitData("ui", mui);
			//初始化常用数据
			this.setConstantData(getMClass());
			//设置property的映射能力
	        this.setPropertyMap(getMClass(), "oprValueObject");
		}else
			super.initData(action);
	}

	/**
	 * Scans the activity's UIs for the SaleOpporunity class and collects a [property, query
	 * scheme] pair for each company or project property item. It then asks the initialData service
	 * for the candidate records of each property.
	 */
	private void initSaleOppData(MAction action) throws BfpException {
		Map initialData=new HashMap();
		List argumentList= new ArrayList();
		List uiList=getMActivity().getMUIMain().getMUIList();

		for(int k = 0; uiList!= null && k < uiList.size(); k++) {
			MUI mui=(MUI) uiList.get(k);
			if(mui.getMClass().getCode().equals("SaleOpporunity")){
			    if (mui != null) {
			        List uiItemList = mui.getMUIItemList();
			        for(int i = 0; uiItemList != null && i < uiItemList.size(); i++) {
			            MUIItem item = (MUIItem) uiItemList.get(i);
			            // 1: property item
			            if(item.getMUIItemTypeCon()== 1) {
			                MProperty property = ((MPropertyItem)item).getMProperty();
			                if(property.getCode().equals("company")||
								property.getCode().equals("project")){
			                    List argument=new ArrayList(2);
					        	argument.add(property);
			                    argument.add(((MPropertyItem)item).getMQueryScheme());
					        	argumentList.add(argument);
			                }
			            }
					}
			    }
				// argumentList is not cleared between UIs, so a later matching UI resends the
				// earlier pairs and its result replaces the previous map.
				if(argumentList.size()!=0){
					List paramList = new ArrayList();
					ServiceParam param = new ServiceParam();

					param.setParam(argumentList);
					param.setParamType(List.class);
					paramList.add(param);
					initialData = (Map) InvokeCtrlService("initialData", paramList);
					getBfpActivityContext().put("initialData", initialData);
				}
			}
		}
		// The service's map is read as MProperty keys mapped to record lists. Each record becomes
		// a node keyed by its oid and labelled by the related property, and the list is published
		// under the property code, such as "company".
		Iterator i= initialData.entrySet().iterator();
		while(i.hasNext()){
			Map.Entry e=(Map.Entry)i.next();
			List comboboxList= new ArrayList();
			for(int j=0;e.getValue()!=null&&j<((List)e.getValue()).size();j++){
					Object value=null;
					String key=null;
					try {
						value=BeanUtils.getProperty(((List)e.getValue()).get(j), ((MProperty) e.getKey()).getMRelation().getMProperty().getCode());
						key=BeanUtils.getProperty(((List)e.getValue()).get(j), "oid");
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					// When reading the label fails or gives null, the record itself is used and
					// shown through its toString.
					value=value==null?((List)e.getValue()).get(j):value;

					Node node=new Node(key,value.toString());
					comboboxList.add(node);
			}
			addInitData(((MProperty) e.getKey()).getCode(),comboboxList);
		}
	}
	/**
	 * Uses the generic findByProperties service with an entity name, property names and values,
	 * here every SaleGroupMemberLineVO whose projectStaff equals the given staff.
	 */
	protected List findSalesByStaff(StaffVO staff)
	throws BfpException {
		//Class c1,String property, Object value
		List<ServiceParam> spList = new ArrayList<ServiceParam> ();
		ServiceParam sp;
		sp = new ServiceParam("SaleGroupMemberLineVO", String.class);
		spList.add(sp);

		sp = new ServiceParam(new String[]{"projectStaff"}, String[].class);
		spList.add(sp);

		sp = new ServiceParam(new Object[]{staff}, Object[].class);
		spList.add(sp);

		return (List)InvokeCtrlService("findByProperties",spList);
	}
}
