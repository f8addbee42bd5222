/*
 * Drives the edit screen for project parameter records: one record per project, or a company-level
 * record that has no project. On initial load and on project or company change, it looks up the
 * existing record through control services, or creates a fresh value object if none is found. It
 * then registers that object as the one being operated on and publishes it under "oprValueObject".
 * Saving returns to the same input screen and reloads the UI metadata around the saved record. Two
 * check methods tell the client whether the chosen project already appears in contract, purchase
 * or purchase-only data.
 */
package org.evlaren.costmanagement.basedata.main;

import com.fennorex.ris.core.main.PGeneralDataMain;
import com.fennorex.ris.core.vo.IProjectVO;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.basedata.vo.ProjectParamVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.system.organization.vo.CompanyVO;

public class ProjectParamMain extends PGeneralDataMain implements IProjectParamMain{

	/**
	 * 覆盖此方法，主要用于在执行具体操作时动态初始化界面
	 */
	@Override
	public void initData(MAction action) throws BfpException
	{
		// The "initial" action builds the edit UI, its action list, constants and property map
		// itself, then calls initialData; every other action uses the parent's setup.
		if (action.getCode().equals("initial"))
		{
			MUI mui = getCurrentEditMUI(getMClass());
			addInitData("actionList", getCurrentMActionList(mui, null));
			addInitData("ui", mui);
			setConstantData(getMClass());
			setPropertyMap(getMClass(), "oprValueObject");
			initialData();
		}
		else
			super.initData(action);
	}
	/**
	 * 为项目参数的初始化做特殊处理
	 */
	@Override
	public void initial() throws BfpException{
		super.initial();
		// An existing record for the default project is reused with operation status 2; otherwise
		// a new object with its project cleared is used. Either way it gets status 3 and becomes
		// the operated object.
		IProjectVO project=getDefaultProject();
		ProjectParamVO projectParam=this.findProjectParamByProject(project);
		if(projectParam!=null){
			projectParam.setOprStatus((short) 2);
		}else {
			projectParam=(ProjectParamVO)createNewValueObject();
			
			projectParam.setProject(null);
		}
		projectParam.setStatus((short) 3);
		enrollOprValueObject(projectParam);
		addInitData("oprValueObject", projectParam);
		setContinueSave();
	}
	
    /**
     * Puts "true" or "false" under "returnValue" depending on whether the contract-and-purchase
     * lookup counts any use of the selected project; with no project selected the value stays an
     * empty string.
     */
    public void checkVoucher() throws BfpException{
        setUiEvent(true);
        String param="";
        
        List paramList = new ArrayList();
        
        ProjectParamVO paramVO=(ProjectParamVO)getValueObject();
        IProjectVO project=paramVO.getProject();
        
        if(project!=null){
            ServiceParam sparam = new ServiceParam(project.getOid(), String.class);
            paramList.add(sparam);
            List list=(List)InvokeCtrlService("findProjectFromContractAndPurchase",paramList);
            if(list!=null&&list.size()>0){
                // The service returns a list of rows whose first row's first cell is an Integer
                // count, e.g. [[2]] gives "true" and [[0]] or an empty list gives "false".
                int count=(Integer)((ArrayList)list.get(0)).get(0);
                if(count>0){
                    param="true";
                }else {
                    param="false";
                }                
            }else {
                param="false";
            }
        }
        addInitData("returnValue", param);
    }
    
    /**
     * Same reply format as checkVoucher, but it counts only purchase data for the selected
     * project.
     */
    public void checkPurchase() throws BfpException{
        setUiEvent(true);
        String param="";
        
        List paramList = new ArrayList();
        
        ProjectParamVO paramVO=(ProjectParamVO)getValueObject();
        IProjectVO project=paramVO.getProject();
        
        if(project!=null){
            ServiceParam sparam = new ServiceParam(project.getOid(), String.class);
            paramList.add(sparam);
            List list=(List)InvokeCtrlService("findProjectFromPurchase",paramList);
            if(list!=null&&list.size()>0){
                int count=(Integer)((ArrayList)list.get(0)).get(0);
                if(count>0){
                    param="true";
                }else {
                    param="false";
                }                
            }else {
                param="false";
            }
        }
        addInitData("returnValue", param);
    }
    
	@Override
	public void changeProject() throws BfpException {
		super.changeProject();
		
		// After the parent switches project, this reloads the matching parameter record so the
		// form never shows the previous project's values.
		createNewObject();
		
    }
	@Override
	public void changeCompany() throws BfpException{
		super.changeCompany();
		
		createNewObject();
	}
	
	/**
	 * Looks up the record by project, or by company when no project is set; the company falls back
	 * to getCompany() when the form has none. Found records get operation status 2. A missing
	 * record becomes a new object carrying that company and project.
	 */
	private void createNewObject() throws BfpException{
		ProjectParamVO param=(ProjectParamVO) getValueObject();
		
		IProjectVO project=param.getProject();
		ProjectParamVO projectParam=null;
		
		if(project==null){
			projectParam=this.findProjectParamByCompany(param.getCompany()==null?getCompany():param.getCompany());
		}else{
			projectParam=this.findProjectParamByProject(project);
		}
		
		if(projectParam!=null){
			projectParam.setOprStatus((short) 2);
			param=projectParam;
		}else{
			CompanyVO company=param.getCompany()==null?getCompany():param.getCompany();
			param=(ProjectParamVO)createNewValueObject();
			param.setCompany(company);
			param.setProject(project);
		}
		param.setStatus((short) 3);
		enrollOprValueObject(param);
		addInitData("oprValueObject", param);
		setContinueSave();
	}
	
	private ProjectParamVO findProjectParamByProject(IProjectVO project) throws BfpException{
		ProjectParamVO projectParam = null;
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		// A null project is sent as an empty oid string rather than skipping the call.
		param.setParam(project==null?"":project.getOid());
		param.setParamType(String.class);
		paramList.add(param);
		return (ProjectParamVO)InvokeCtrlService("findProjectParamByProject", paramList);
	}
	/**
	 * Queries all parameter records of the company through "findByCompany", passing the class code
	 * and the company object, and returns the first one without a project, or null.
	 */
	private ProjectParamVO findProjectParamByCompany(CompanyVO company) throws BfpException{
		ProjectParamVO projectParam = null;
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(new ProjectParamVO().getMClassValueObjectCode());
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
        param.setParam(company);
        param.setParamType(CompanyVO.class);
        paramList.add(param);
		
        List result = (List) InvokeCtrlService("findByCompany", paramList);
        
		// the company-level parameter is the one without a project
		if(result!=null){
			for(Object obj:result){
				ProjectParamVO pparam=(ProjectParamVO)obj;
				if(pparam.getProject()==null){
					projectParam=pparam;
					break;
				}
			}
		}
	       
		return projectParam;
	}
	
	@Override
	public void onExecute(MAction action) throws BfpException
	{
		super.onExecute(action);
		// After every executed action, company and project fields are registered with the status
		// flags false and true.
		enrollComponentStatus("model.oprValueObject.company", false, true);
		enrollComponentStatus("model.oprValueObject.project", false, true);
	}
	
	@Override
	public String getExecActionResult(MAction action)
	{
		
		// Save maps to the "mntInput" result, so the user stays on the input view; other actions
		// use the parent mapping.
		if (action.getCode().equals("save"))
		{
			return "mntInput";
		}else
		    return super.getExecActionResult(action);
		
	}

	@Override
	public void execAction(MAction action) throws BfpException
	{
		if (action.getCode().equals("save"))
		{
			// The save branch rebuilds the same UI data as the initial action, because the view is
			// rendered again after saving.
			IBfpValueObject valueObject = save(getValueObject());
			MUI mui = getCurrentEditMUI(getMClass());
			addInitData("actionList", getCurrentMActionList(mui, null));
			addInitData("ui", mui);
			setConstantData(getMClass());
			setPropertyMap(getMClass(), "oprValueObject");
			initialData();
			// The saved object is marked with operation status 2, matching how an existing record
			// is loaded, so a later save treats it as already stored.
			valueObject.setOprStatus((short) 2);
			addInitData("oprValueObject", valueObject);
			enrollOprValueObject(valueObject);
		}else
			super.execAction(action);
	}
}
