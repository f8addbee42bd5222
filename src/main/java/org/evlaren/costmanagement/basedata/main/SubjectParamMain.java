/*
 * Edits the single subject parameter record of the current company. Initial load and company
 * change either reuse the record returned by "findSubjectParamByCompany" or create a new one for
 * that company, then register it as the operated object. Both paths then query purchase data to
 * decide whether the purchase flag field can be used. Saving stays on the same input screen and
 * reloads the UI around the saved record.
 */
package org.evlaren.costmanagement.basedata.main;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.basedata.vo.SubjectParamVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.template.main.GeneralDataMain;

public class SubjectParamMain extends GeneralDataMain implements ISubjectParamMain {

	@Override
	public void initData(MAction action) throws BfpException {
		// The "initial" action assembles the edit UI and metadata directly, then runs initialData;
		// other actions fall through to the parent.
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
	
	@Override
	public void initial() throws BfpException{
		super.initial();
		
		CompanyVO company=getCompany();
		// getCompany() must return a company here, since its oid is read without a null check.
		SubjectParamVO subjectParam=this.findSubjectParamByCompany(company.getOid());
		
		if(subjectParam!=null){
			subjectParam.setOprStatus((short) 2);
		}else {
			// A company without a stored record starts with top level 4 and low level 2; other
			// fields keep the new object's defaults.
			subjectParam=(SubjectParamVO)createNewValueObject();
			subjectParam.setCompany(company);
			subjectParam.setToplevel(4);
			subjectParam.setLowlevel(2);
		}
		subjectParam.setStatus((short) 3);
		
		enrollOprValueObject(subjectParam);
		addInitData("oprValueObject", subjectParam);
		setContinueSave();
		// Runs after the object is registered so the component status applies to the freshly
		// published form.
		this.checkVoucher();
	}
	
	// enables the purchase flag component when the company already has purchase data
	private void checkVoucher() throws BfpException{
	    List paramList=new ArrayList();
        ServiceParam param = new ServiceParam(this.getCompany().getOid(), String.class);
        paramList.add(param);
        List list=(List)InvokeCtrlService("findFromPurchase",paramList);
        if(list!=null&&list.size()>0){
            // The first row's first cell is the Integer purchase count; with a zero count, an
            // empty result or null, no status is registered.
            int count=(Integer)((ArrayList)list.get(0)).get(0);
            if(count>0){
                this.enrollComponentStatus("model.oprValueObject.purchaseEnable",true,true);
            }                
        }
	}
	
	@Override
	public void changeCompany() throws BfpException{
		super.changeCompany();
		createNewObject();
	}
	
	private void createNewObject() throws BfpException{
		SubjectParamVO param=(SubjectParamVO) getValueObject();
		
		CompanyVO company=getCompany();
		// With no current form object, a new record for the company is created without a lookup;
		// otherwise the stored record is preferred and marked with operation status 2.
		if(param==null){
			param=(SubjectParamVO)createNewValueObject();
			param.setCompany(company);
		}else {
			SubjectParamVO projectParam=null;
            projectParam=this.findSubjectParamByCompany(company.getOid());
            
            if(projectParam!=null){
                projectParam.setOprStatus((short) 2);
                param=projectParam;
            }else{
                param=(SubjectParamVO)createNewValueObject();
                param.setCompany(company);
            }
		}
		
        param.setStatus((short) 3);
        
        enrollOprValueObject(param);
        addInitData("oprValueObject", param);
        setContinueSave();
        this.checkVoucher();
	}
	
	/**
	 * Takes the company oid and returns the first record the service returns, or null when the
	 * result is null or empty.
	 */
	private SubjectParamVO findSubjectParamByCompany(String company) throws BfpException{
		SubjectParamVO subjectParam = null;
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(company);
		param.setParamType(String.class);
		paramList.add(param);
		List result=(List)InvokeCtrlService("findSubjectParamByCompany",paramList);
		if(result!=null&&result.size()>0){
			subjectParam=(SubjectParamVO)result.get(0);
		}
		return subjectParam;
	}
	
	@Override
	public String getExecActionResult(MAction action)
	{
		
		// Save maps to "mntInput" so the input view is shown again; other actions use the parent's
		// mapping.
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
			// Saves, then rebuilds the same UI data as the initial action so the view can be
			// rendered again.
			IBfpValueObject valueObject = save(getValueObject());
			MUI mui = getCurrentEditMUI(getMClass());
			addInitData("actionList", getCurrentMActionList(mui, null));
			addInitData("ui", mui);
			setConstantData(getMClass());
			setPropertyMap(getMClass(), "oprValueObject");
			initialData();
			// Status 2 matches a loaded existing record, so the next save on this form treats it
			// as already stored.
			valueObject.setOprStatus((short) 2);
			addInitData("oprValueObject", valueObject);
			enrollOprValueObject(valueObject);
		}else
			super.execAction(action);
	}
}
