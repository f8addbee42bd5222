/*
 * Backs the site visa application form. New applications get defaults for date, handler, handler
 * department and resource company. UI events fill in derived company, department and contractor
 * fields and send them back through "returnValue". After changing the value object, most handlers
 * call enrollOprValueObject and addInitData so the form and the server-side object stay in step.
 * Query prompts for the contract and company fields are limited by the project or company already
 * chosen.
 */
package org.evlaren.engineeringmanaging.engineeringsceneman.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.engineeringmanaging.basedata.vo.ResourceCompanyVO;
import org.evlaren.engineeringmanaging.engineeringsceneman.vo.SiteVisaVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.taglib.data.Node;

public class CurrentVisaApplyMain extends PVoucherWithAttachmentMain implements
		ICurrentVisaApplyMain 

{

	public String getDetailProperty() {		
		return "currentVisaApplyLine";
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		
		super.execAction(action);
		
	}
	@Override
	public String getExecActionResult(MAction action) 
	{
		// Sets the "detailView" flag so that later detail initialisation can render read-only.
		if (action.getCode().equals("showInformation")) 
		{
			getBfpActivityContext().put("detailView", "true");
			return "showInformation";
		}
		else 
		{
			return super.getExecActionResult(action);
		}
	}
	public void showInformation() throws BfpException 
    {
        super.showInformation();
    }
	
	
	/**
	 * Returns the type of the selected resource company as "returnValue". It raises a business
	 * error when none is chosen.
	 */
	public void getResourceCompanyType() throws BizException{		
		this.setUiEvent(true);	
		SiteVisaVO currentVisaApply = (SiteVisaVO) this.getValueObject();		
		if(currentVisaApply.getResourceCompany()==null)
			throw new BizException("请选择来源单位");
		else{
			this.addInitData("returnValue", currentVisaApply.getResourceCompany().getType());			
		}		
	}
	
	
	/**
	 * Beyond the inherited defaults, it sets today's date, the current user's staff as handler and
	 * that staff member's department. It also preselects a resource company.
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
			SiteVisaVO currentVisaApply = (SiteVisaVO) super.createNewValueObject();
			currentVisaApply.setVisaApplyDate(new Date(System.currentTimeMillis()));	
			currentVisaApply.setGestor(this.getUser().getStaff());
		if(this.getUser().getStaff().getDepartment() !=null)	 
			currentVisaApply.setHandlerDepartment(this.getUser().getStaff().getDepartment());
		
		// The first combobox entry's key is matched against the company list in the
		// "resourceCompany" entry of "initialData". Only that entry is searched, and the object is
		// registered only if a match is found.
		List<Node> comboboxList = (List<Node>) this.findValue("model.resourceCompany"); 
		if (comboboxList != null && !comboboxList.isEmpty()) {
			String firstOid= comboboxList.get(0).getKey();
			Map initialData = ( Map )  this.getBfpActivityContext().get( "initialData"); 
			if(initialData != null) {
				for(Iterator it = initialData.entrySet().iterator(); it.hasNext();) {
					Map.Entry entry = (Map.Entry)it.next();
					if((entry.getKey() instanceof MProperty) && (( MProperty ) entry.getKey()).getCode().equals("resourceCompany")) {
						List<ResourceCompanyVO>  list = ( List<ResourceCompanyVO>  ) entry.getValue() ;
						for (Iterator iterator = list.iterator(); iterator.hasNext();) {
							ResourceCompanyVO resourceCom = (ResourceCompanyVO) iterator.next();
							if(resourceCom.getOid().equals(firstOid)){
								currentVisaApply.setResourceCompany(resourceCom);
								this.addInitData("oprValueObject", currentVisaApply);
								this.enrollOprValueObject(currentVisaApply);
								break;				
							}				
						}
						break;
				    }
				}
			}
		}
		return currentVisaApply;
	}
	
	/**
	 * Sets the applicant's company and department and answers with
	 * "companyOid,name,code^deptOid,name,code". When no department is found, only the company part
	 * and the trailing "^" are returned.
	 */
	public void getDeptComByApplyPerson() throws BfpException{		
		setUiEvent(true);
		
		String firmPostionOid = this.getParameter("model.oprValueObject.applyPerson_firmPosition");		
		SiteVisaVO currentVisaApply = (SiteVisaVO) this.getValueObject();
		StringBuffer bf = new StringBuffer("");	
		StaffVO applyPerson = currentVisaApply.getApplyPerson();
		if(applyPerson == null)
			throw new BizException("提出人不可以为空");
		CompanyVO com = applyPerson.getCompany();
		currentVisaApply.setApplyCompany(com);		
		bf.append(com.getOid()).append(",").append(com.getName()).append(",").append(com.getCode()).append("^");
		// A firm position chosen on the form takes priority over the applicant's own department.
		if(!StringUtils.isEmpty(firmPostionOid)){
			DepartmentVO department = this.getDepartmentByFirmPostion(firmPostionOid);
			if(department !=null){
				currentVisaApply.setApplyDepartment(department);
				bf.append(department.getOid()).append(",").append(department.getName()).append(",").append(department.getCode());
			}
		}else{
			DepartmentVO department = applyPerson.getDepartment();
			if(department != null){
				currentVisaApply.setApplyDepartment(department);				
				bf.append(department.getOid()).append(",").append(department.getName()).append(",").append(department.getCode());
			}
		}		
		this.addInitData("returnValue", bf.toString());
		this.enrollOprValueObject(currentVisaApply);
		this.addInitData("oprValueObject", currentVisaApply);	
	}
	
	/**
	 * Loads the firm position by primary key and climbs its superior units past nested positions.
	 * It returns the first department reached, or null if the chain ends at another kind of unit.
	 */
	@SuppressWarnings("unchecked")
	private DepartmentVO getDepartmentByFirmPostion(String firmPostionOid) throws BfpException{		
	    List paramList = new ArrayList();
	    ServiceParam param = new ServiceParam("FirmPositionVO",java.lang.String.class);
	    paramList.add(param);

	    param = new ServiceParam(firmPostionOid,java.lang.String.class);
	    paramList.add(param);
	    FirmPositionVO firmPositionVO = (FirmPositionVO)this.InvokeCtrlService("findByPrimaryKey",paramList);
	    if(firmPositionVO != null){
	    	OrgUnitVO org =firmPositionVO.getSuperOrgUnit();	    	
	    	// walk up at most 50 levels of nested positions to reach a department
	    	int i = 50;
	    	while(org instanceof FirmPositionVO && i> 0){
	    		org = ((FirmPositionVO)org).getSuperOrgUnit();
	    		i--;
	    	}
	    	if(org != null && org instanceof DepartmentVO){
	    		return (DepartmentVO)org;	    		
	    	}	    		
	    }
	    return null;	
	}
	
	
	
	/**
	 * Sets the handler department from the handler's firm position or, failing that, from the
	 * handler's own department. It answers with the department name. When no department is found,
	 * nothing is changed or returned.
	 */
	public void getHandlerDepartmentByGestor() throws BfpException{		
		setUiEvent(true);	
		String firmPostionOid = this.getParameter("model.oprValueObject.gestor_firmPosition");				
		SiteVisaVO currentVisaApply = (SiteVisaVO) this.getValueObject();
		if(!StringUtils.isEmpty(firmPostionOid)){
			DepartmentVO department = this.getDepartmentByFirmPostion(firmPostionOid);
			if(department !=null){
				currentVisaApply.setHandlerDepartment(department);
				this.addInitData("returnValue", department.getName());		
				this.enrollOprValueObject(currentVisaApply);
			}
		}else {
			StaffVO gestor = currentVisaApply.getGestor();
			if(gestor != null){			
				DepartmentVO department = gestor.getDepartment();
				if(department != null){
					currentVisaApply.setHandlerDepartment(department);
					this.addInitData("returnValue", department.getName());		
					this.enrollOprValueObject(currentVisaApply);
				}
			}
		}		
    }
	
	/**
	 * Returns the contract's party B name, and only when both the contract and party B are set.
	 */
	public void getPartBByContract(){
		this.setUiEvent(true);			
		SiteVisaVO currentVisaApply = (SiteVisaVO) this.getValueObject();
		ContractVO contract = currentVisaApply.getCompactID();
		if(contract != null && contract.getPartB() != null){
			this.addInitData("returnValue", contract.getPartB().getName());
		}		
	}

	
	/**
	 * Switching project discards everything entered so far. A fresh object with the usual defaults
	 * is built and only the chosen project is carried over.
	 */
	@Override
	public void changeProject() throws BfpException {
		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(this
				.getValueObject(), "project");
		IBfpValueObject bfpObject = this.createNewValueObject();
		if (project != null) {
			BfpBeanUtils.setValue(bfpObject, "project", project,
					new Class[] { IProjectVO.class });
		}
		this.addInitData("oprValueObject", bfpObject); //$NON-NLS-1$
		// 注册oprValueObject
		this.enrollOprValueObject(bfpObject);
	}
	/**
	 * Restricts the contract prompt to the form's project and the apply-company prompt to the
	 * form's company by placing them in "promptParam". All other components use the inherited
	 * behaviour.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		String component = this.getParameter("component"); 
		if(component!=null && component.equals("compactID"))
		{
			if(((PVoucherWithAttachmentVO)this.getValueObject()).getProject()==null){
				// "returnValue" is set before the error is thrown, so the client still gets a
				// response when the required project or company is missing.
				this.addInitData("returnValue", "true");
				 throw new BizException("项目不能为空");
			}
			Map params = new HashMap();
			params.put("project", ((PVoucherWithAttachmentVO)this.getValueObject()).getProject());
			this.getBfpActivityContext().put("promptParam", params);
		}
		else if(component!=null && component.equals("applyCompany"))
		{
			if(((PVoucherWithAttachmentVO)this.getValueObject()).getCompany()==null){
				this.addInitData("returnValue", "true");
				 throw new BizException("公司不能为空");
			}
			Map params = new HashMap();
			params.put("company", ((PVoucherWithAttachmentVO)this.getValueObject()).getCompany());
			this.getBfpActivityContext().put("promptParam", params);	
		}
		else{
			 super.setQeruySchemeParam();	
		}
		 this.addInitData("returnValue", "true");
	}
}
