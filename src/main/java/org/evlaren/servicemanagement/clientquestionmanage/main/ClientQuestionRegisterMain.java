/*
 * Drives the edit and display screens for client question registration forms, on top of a
 * voucher-with-attachment base class. Field-change handlers for client, project and hearer adjust
 * dependent fields on the current value object and republish it as oprValueObject.
 * getExecActionResult then sends them back to the mntInput view. Lookup prompts get extra where
 * clauses from setQeruySchemeParam, which needs project, company or client already set on the
 * form. Related complaint-dispose and maintain-dispatch records come from the control service's
 * findByProperties, called with positional parameters.
 */
package org.evlaren.servicemanagement.clientquestionmanage.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import com.fennorex.ris.util.BfpBeanUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.servicemanagement.clientcomplaintmanage.vo.ClientComplaintDisposeVO;
import org.evlaren.servicemanagement.clientquestionmanage.vo.ClientQuestionRegisterVO;
import org.evlaren.servicemanagement.roommaintainmanage.vo.MaintainDispatchVO;
import org.evlaren.system.organization.vo.CompanyVO;

public class ClientQuestionRegisterMain extends PVoucherWithAttachmentMain
implements IClientQuestionRegisterMain{
	
	public String getEditDetailProperty(){
		// Comma-separated detail line properties that the edit screen treats as editable.
		return "clientComplaintFollowLine,clientComplaintVisitLine";
	}
	
	public void execAction(MAction action)throws BfpException{
		super.execAction(action);
	}
	
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException{
		return super.save(bfpValueObject);
	}
	
	public String getExecActionResult(MAction action)
	{
		// The three field-change actions return to the mntInput edit view, and both
		// showInformation and showInfo map to the showInformation view; any other code falls
		// through to the base mapping.
		if ("changeClientName".equals(action.getCode())){
			return "mntInput";
		}else if("showInformation".equals(action.getCode()))
		{
			return "showInformation";
		}else if("changeProject".equals(action.getCode())||"changeHearPeople".equals(action.getCode())){
			return "mntInput";
		}else if("showInfo".equals(action.getCode())){
			return "showInformation";
		}
		return super.getExecActionResult(action);
	}
	
	protected IBfpValueObject createNewValueObject() throws BfpException {
		ClientQuestionRegisterVO vo =(ClientQuestionRegisterVO)super.createNewValueObject();
		// Gestor and hearer both default to the logged-in user's staff; the hearer department is
		// copied only when that staff is present.
		vo.setGestor(this.getUser().getStaff());
		vo.setHearpeople(this.getUser().getStaff());
		if(this.getUser().getStaff() != null)
			vo.setHearDepartment(this.getUser().getStaff().getDepartment());
		return vo;
	}
	
	public void showInformation() throws BfpException{
		super.showInformation();
		ClientQuestionRegisterVO cqvo = (ClientQuestionRegisterVO)getValueObject();
		// Fetches every complaint-dispose record whose questionCode points at this question; each
		// one is handed to addInitData under the same complaintDispose key.
		List list = findByProperties(new ClientComplaintDisposeVO().getMClassValueObjectCode(),new String[]{"questionCode.oid"},new Object[]{cqvo.getOid()});
		if(list != null && !list.isEmpty()){
			Iterator it = list.iterator();
			while(it.hasNext()){
				ClientComplaintDisposeVO vo =(ClientComplaintDisposeVO)it.next();
				this.addInitData("complaintDispose",vo);
			}
		}
		List list1 = findByProperties(new MaintainDispatchVO().getMClassValueObjectCode(),
				new String[]{"clientQuestion.oid"},new Object[]{cqvo.getOid()});
		if(list1 != null && !list1.isEmpty()){
			Iterator it1 = list1.iterator();
			while(it1.hasNext()){
				MaintainDispatchVO vo = (MaintainDispatchVO)it1.next();
				this.addInitData("clientquestion",vo);
				// maintainFinishOid carries the oid of each dispatch record in turn.
				this.addInitData("maintainFinishOid",vo.getOid());
			}
		}
		StringBuffer title = new StringBuffer();
		// The title is a comma list of tab labels chosen by questionType, e.g. type 2 gives
		// "维修派工,完工登记,客户跟踪,客户回访,问题关闭", type 4 gives "问题关闭,附件", and any other type gives just
		// "问题关闭".
		if(cqvo.getQuestionType() == 1){
			title.append("客户投诉处理,客户确认,客户验收,");
		}else if(cqvo.getQuestionType() == 2){
			title.append("维修派工,完工登记,");
		}
		if(cqvo.getQuestionType() == 1 || cqvo.getQuestionType() == 2){
			title.append("客户跟踪,客户回访,");
		}
		if(cqvo.getQuestionType() == 4) {
			title.append("问题关闭,");
			title.append("附件");
		}else {title.append("问题关闭");}
		this.addInitData("title",title.toString());
	}
	
	/**
	 * Positional parameters for the control service: class code, property paths, then matching
	 * values; the order and declared types must line up with the service signature.
	 */
	private List findByProperties(String mclassCode,String wherePropertyCodes[],Object whereValues[]) throws BfpException{
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp;
		sp = new ServiceParam(mclassCode, java.lang.String.class);
        spList.add(sp);                
        sp = new ServiceParam(wherePropertyCodes, java.lang.String[].class);
        spList.add(sp);
        sp = new ServiceParam(whereValues, java.lang.Object[].class);
        spList.add(sp);
        return (List)InvokeCtrlService("findByProperties", spList);

	}
	
	public void isSchemeAffirm()throws BfpException{
		setUiEvent(true);
		// An empty msg means every check passed. Status is tested before close date, and the
		// dispose check runs only when param is "close".
		String param = this.getParameter("param");
		String msg = "";
		ClientQuestionRegisterVO vo = (ClientQuestionRegisterVO)getCurrentValueObject();
		if(vo != null ){
			// Any status other than 3 is rejected with a prompt to pick a valid question form.
			if(vo.getStatus() != 3){
				msg = "请选择状态为有效的问题单！";
			}else if(vo.getCloseDate() != null){
				msg = "该问题单已关闭，请核实！";
			}else if(param.equals("close")){
				if(!this.checkComplaintDispose()){
					msg = "没有处理方案的投诉单不能关闭！";
				}
			}
		}else{
			msg = "请选择一条单据！";
		}
		this.addInitData("returnValue",msg);
	}
	
	public void initialDetail()throws BfpException{
		super.initialDetail();
		// Clears the action list the base detail setup may have published.
		addInitData("actionList", null);
	}
	
	public void changeClientName() throws BfpException{
		ClientQuestionRegisterVO vo =(ClientQuestionRegisterVO)getValueObject();
		if(vo.getClientName() != null){
			vo.setQuestioner(vo.getClientName().getName());
			String  linkTel = "";
			// Contact joins mobile, office and home phone in that order, skipping empty ones; e.g.
			// mobile "A", no office phone, home "B" gives "A,B".
			if(!StringUtils.isEmpty(vo.getClientName().getMobile())){
				linkTel = linkTel + vo.getClientName().getMobile();
			}
			if(!StringUtils.isEmpty(vo.getClientName().getOfficeTel())){
				if(!StringUtils.isEmpty(linkTel)){
					linkTel = linkTel + "," + vo.getClientName().getOfficeTel();
				}else{
					linkTel = linkTel + vo.getClientName().getOfficeTel();
				}
			}
			if(!StringUtils.isEmpty(vo.getClientName().getHomeTel())){
				if(!StringUtils.isEmpty(linkTel)){
					linkTel = linkTel + "," + vo.getClientName().getHomeTel();
				}else{
					linkTel = linkTel + vo.getClientName().getHomeTel();
				}
			}
			vo.setContact(linkTel);
		}
		addInitData("oprValueObject",vo);
		initEditUI();
		if(getValueObject().getOprStatus()==2){
			//不能改变公司和项目
			this.enrollComponentStatus("model.oprValueObject.project",true,true);
			this.enrollComponentStatus("model.oprValueObject.company",true,true);
		}
	}
	
	
	/**
	 * Republishes the value object and reapplies the edit UI locks without changing any field.
	 */
	private void whetherProperty()throws BfpException{
		ClientQuestionRegisterVO vo =(ClientQuestionRegisterVO)getValueObject();	
		 
		addInitData("oprValueObject",vo);
		initEditUI();
		if(getValueObject().getOprStatus()==2){
			//不能改变公司和项目
			this.enrollComponentStatus("model.oprValueObject.project",true,true);
			this.enrollComponentStatus("model.oprValueObject.company",true,true);
		}		
	}
	
	public void showInfo()throws BfpException{
		this.showInformation();
	}
	
	public void changeProject() throws BfpException{
		ProjectVO project = (ProjectVO)BfpBeanUtils.getValueByProperty(getValueObject(),"project");
		
		ClientQuestionRegisterVO registerVO = (ClientQuestionRegisterVO)getValueObject();
		// Client and room are cleared because their lookup filters depend on the project (client
		// by project, room by client).
		registerVO.setClientName(null);
		registerVO.setRoomNumber(null);
		
		addInitData("oprValueObject",registerVO);
		// The voucher ID field is set read-only after the project changes.
		enrollOprValueObject(registerVO);
		enrollComponentStatus("model.oprValueObject.voucherID",true,true);
	}
	
	public void saveNewQuestionClose()throws BfpException{
		this.setUiEvent(true);
		String removeStaff = getParameter("oid");
		ClientQuestionRegisterVO registerVO =(ClientQuestionRegisterVO)getCurrentValueObject();
		// Only a question with a close date can go through this; otherwise the user is told only
		// closed forms can be reopened.
		if(registerVO.getCloseDate() == null){
			throw new BfpException("只能反关闭状态为关闭的问题单！");
		}		
        List<ServiceParam> paramList = new ArrayList<ServiceParam>();
        ServiceParam sp1 = new ServiceParam();
        sp1.setParamType(java.lang.String.class);
        sp1.setParam(removeStaff);
        // The request's oid parameter is passed as the single String argument to the control
        // service.
        paramList.add(sp1);
        List result=(List)InvokeCtrlService("saveNewQuestionClose",paramList);
		// Reloads the data after the service call, then marks the form to continue saving.
		initialData();
		setContinueSave();
		addInitData("returnValue","true");
	}
	
	private boolean checkComplaintDispose()throws BfpException{
		// Checks whether a complaint-dispose record with status 3 for this question offers any
		// remedy.
		ClientQuestionRegisterVO vo = (ClientQuestionRegisterVO)getCurrentValueObject();
		 ArrayList paramList1 = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(new ClientComplaintDisposeVO().getMClassValueObjectCode());
        param.setParamType(java.lang.String.class);
        paramList1.add(param);
        param = new ServiceParam();
        param.setParam(new String[]{"questionCode.oid","status"});	
        param.setParamType(java.lang.String[].class);
        paramList1.add(param);
        
        param = new ServiceParam();
        param.setParam(new Object[]{vo.getOid(),(short) 3});	
        param.setParamType(java.lang.Object[].class);
        paramList1.add(param);
        List list = (List)InvokeCtrlService("findByProperties",paramList1); 
        if(list != null && !list.isEmpty()){
        	// Only the first matching record is examined. Any one of the four remedy flags (reduce
        	// fee, compensate loss, consult, house maintain) is enough to return true.
        	ClientComplaintDisposeVO disposeVO =(ClientComplaintDisposeVO)list.get(0);
        	if(disposeVO.isReduceFee()) return true;
        	if(disposeVO.isCompensateLoss()) return true;
        	if(disposeVO.isConsultSolve()) return true;
        	if(disposeVO.isHouseMaintain()) return true;
        }
        return false;
	}
	
	public void changeHearPeople() throws BfpException{
		ClientQuestionRegisterVO vo = (ClientQuestionRegisterVO)getValueObject();
		if(vo.getHearpeople() != null){
			// The hearer department follows the chosen hearer and is cleared when the hearer is
			// removed.
			vo.setHearDepartment(vo.getHearpeople().getDepartment());			
		}else{
			vo.setHearDepartment(null);
		}
		addInitData("oprValueObject",vo);
		initEditUI();
		if(getValueObject().getOprStatus()==2){
			//不能改变公司和项目
			this.enrollComponentStatus("model.oprValueObject.project",true,true);
			this.enrollComponentStatus("model.oprValueObject.company",true,true);
		}
	}
	
	public void setQeruySchemeParam()throws BfpException{
		this.setUiEvent(true);
		ClientQuestionRegisterVO vo = (ClientQuestionRegisterVO)getValueObject();
		String component = this.getParameter("component");
		// Each lookup component gets its own extra where clause in promptParamCustomWhere; ids are
		// quote-escaped before being placed inside the literal.
		if(component != null && component.equals("hearpeople")){
			if(vo.getHearDepartment() != null){
				this.getBfpActivityContext()
						.put("promptParamCustomWhere",
								" and StaffVO.department='"+escapeLiteral(vo.getHearDepartment().getOid())+"'");
			}
		}else if(component != null && component.equals("clientName")){
			// Restricts by company first when customers are not shared across the group. It then
			// limits clients to the form's project, either directly or through a customer project
			// line, and to status 3.
			this.setCustomerParam();
			String customerWhere = " and (CustomerVO.project='"+escapeLiteral(vo.getProject().getOid())+
			"' or CustomerVO.oid in (select CustomerProjectLineVO.parent from " +
			"CustomerProjectLineVO CustomerProjectLineVO where CustomerProjectLineVO.project = '"+escapeLiteral(vo.getProject().getOid())+"'))";
			this.getBfpActivityContext()
							.put("promptParamCustomWhere",
							customerWhere + " and CustomerVO.status=3");
			// Existing clientName view-scheme parameters are read from the main context keyed by
			// login number plus activity code, then project and company are added and stored in
			// the activity context.
			Map viewSchemeParam = (Map)this.getBfpMainContext().getContext(
	                this.getLoginNo() + getParameter("activitycode")).get("viewschemeparamclientName");
			if (viewSchemeParam == null) {
				viewSchemeParam = new HashMap();
			}
			viewSchemeParam.put("project", vo.getProject());
			viewSchemeParam.put("company", vo.getCompany());
			this.getBfpActivityContext().put("viewschemeparamclientName", viewSchemeParam);
		}else if(component != null && component.equals("roomNumber")){
			// Project and company must be set before the client check; they are enforced in that
			// order with their own messages.
			setDefalutCondition(vo);
			if(vo.getClientName() == null) 
				throw new BizException("请选择客户！");
			// Rooms are limited to those on sale contracts of the selected client.
			String roomWhere = " and RoomVO.oid in (select SaleContractVO.room from SaleContractVO " +
					"SaleContractVO  where SaleContractVO.customer.oid = '"+escapeLiteral(vo.getClientName().getOid())+"' )";
				this.getBfpActivityContext().put("promptParamCustomWhere",roomWhere);
		}else{
			super.setQeruySchemeParam();
		}
		this.addInitData("returnValue","true");
	}

	private String escapeLiteral(String value){
		// Doubles single quotes so the value stays inside a quoted literal; null passes through as
		// null.
		return value == null ? null : value.replace("'", "''");
	}
    /**
     * 为问题单中需要使用的公用控件添加项目、公司默认条件
     * @param vo
     * @throws BizException
     */
    private void setDefalutCondition(ClientQuestionRegisterVO vo)throws BizException{
    	// Project is checked before company, so a form missing both reports the project.
    	if(vo.getProject() == null){
    		throw new BizException("请选择项目!");
    	}
    	if(vo.getCompany()== null){
    		throw new BizException("请选择公司!");
    	}
    	Map params = new HashMap();
    	params.put("project",vo.getProject());
    	params.put("company",vo.getCompany());    	
    	getBfpActivityContext().put("promptParam",params);
    }
	
	protected ProjectSaleParameterVO getGroupSaleParameter() throws BfpException{
        // Cached in the activity context after the first fetch; a null result is not cached, so
        // the next call queries the service again.
        ProjectSaleParameterVO parameter = (ProjectSaleParameterVO)getBfpActivityContext().
                get("groupSaleParameter");
        if (parameter == null) {
            parameter = (ProjectSaleParameterVO)InvokeCtrlService("findSaleParameter",
                    null);
            getBfpActivityContext().put("groupSaleParameter", parameter);
         }
        return parameter;
     }
    
    protected void setCustomerParam() throws BfpException{
    	ProjectSaleParameterVO parameter = getGroupSaleParameter();
    	// When customers are not group-shared, the prompt is pinned to the form's company, or to
    	// getCompany() if the form has none, and the company field is made read-only.
    	if (!parameter.isCustomerGroupShare()) {
    		CompanyVO company = getValueObject().getCompany();	
    		if(company == null){
    			company = getCompany();
    		}
    		Map params = new HashMap();
    		params.put("company", company);
    		getBfpActivityContext().put("promptParam",params);
    		Map readonly = new HashMap();
    		readonly.put("company",true);
    		getBfpActivityContext().put("viewSchemeStatus",readonly);
    	}
    }
}
