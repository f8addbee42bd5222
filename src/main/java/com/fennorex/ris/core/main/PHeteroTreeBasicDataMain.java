/*
 * Adds project handling to an abstract tree base-data controller built on HeteroTreeBasicDataMain.
 * A ProjectMain helper is built on first use from getProjectInitDataKey and the model, and it
 * serves project lists, project switches and project data loading. This class marks project
 * components on modify, drops "lastCompany" and "lastProject" on switches, and writes them again
 * after save. The "projectDisable" flag is kept in the activity context across calls.
 * createNewValueObject keeps the previous project across a continue-save when that project is
 * still offered.
 */
package com.fennorex.ris.core.main;

import com.fennorex.ris.core.vo.IPDataVO;
import com.fennorex.ris.core.vo.IProjectVO;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ognl.Ognl;
import ognl.OgnlException;


import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.web.template.main.HeteroTreeBasicDataMain;

/**
 * 树基础档案Main类
 *
 */
public abstract class PHeteroTreeBasicDataMain extends HeteroTreeBasicDataMain implements IPHeteroTreeBasicDataMain{
	
	/**
	 * Created on the first getProjectMain call and reused afterwards.
	 */
	private IProjectMain projectMain = null;
	/**
	 * Init keys and model are passed once, at creation only.
	 */
	public IProjectMain getProjectMain(){
		if(projectMain == null){
			projectMain = new ProjectMain();
			projectMain.setInitParams(getProjectInitDataKey());
			projectMain.setActualModel((Map<String, Object>) getModel());
		}
		return projectMain;
	}
	
	
	protected void addListToInitialData(List processList, String key) throws BfpException {
		getProjectMain().addListToInitialData(processList, key);
	}
	
	protected Object getObjectfromInitDataList(String key, String oid) throws BfpException{
		return getProjectMain().getObjectfromInitDataList(key, oid);
	}
	
	/**
	 * Registers project and development process name with the same flags initialData uses under
	 * projectDisable.
	 */
	public void modify() throws BfpException{
		super.modify();

		enrollComponentStatus("model.oprValueObject.project", true, true);
		enrollComponentStatus("model.oprValueObject.developProcess.name", true, true);
	}
	
	protected IProjectVO getDefaultProject() throws BfpException{
		return getProjectMain().getDefaultProject();
	}

	/**
	 * Removes the project remembered by the last save before the helper switches.
	 */
	public void changeProject() throws BfpException {
		getBfpActivityContext().remove("lastProject");
		getProjectMain().changeProject();


	}
	
	/**
	 * Clears both values that save stores together.
	 */
	public void changeCompany() throws BfpException{
		getBfpActivityContext().remove("lastCompany");
		getBfpActivityContext().remove("lastProject");
		
		super.changeCompany();
		
	}
	
	public String getExecActionResult(MAction action){
		if(action.getCode().equals("changeProject")){
			return "mntInput";
		}else{
			return super.getExecActionResult(action);
		}
	}
	
	/**
	 * For changeProject, this rebuilds the edit UI data itself in place of the inherited initData;
	 * unlike the voucher variant, it does not initialise an edit table.
	 */
	public void initData(MAction action)throws BfpException {
		if (action.getCode().equals("changeProject")) {
			MUI mui = getCurrentEditMUI(getMClass());
			this.addInitData("actionList", getCurrentMActionList(mui, null));
			this.addInitData("ui", mui);
			this.setConstantData(getMClass());
			this.setPropertyMap(getMClass(), "oprValueObject");
			initialData();
			this.setContinueSave();
		} else {
			super.initData(action);
		}
	}
	
	public void initialData() throws BfpException{
		super.initialData();

		
		// The flag is only recomputed for these actions; other actions reuse whatever value the
		// context already holds.
		if (getAction().getCode().equals("create")||getAction().getCode().equals("changeCompany")||getAction().getCode().equals("changeProject")||getAction().getCode().equals("copy") ) {

			String except = getParameter("projectDisableExcept");
			// Any value other than null or "false" sets the flag.
			if (except != null && !"false".equals(except)) {
				getBfpActivityContext().put("projectDisable", true);
			} else {
				getBfpActivityContext().remove("projectDisable");
			}
			
		}
		
		Boolean b = (Boolean)getBfpActivityContext().get("projectDisable");
		if (b != null && b) {				
			enrollComponentStatus("model.oprValueObject.company", true, true);			
			enrollComponentStatus("model.oprValueObject.developProcess.name", true, true);
			enrollComponentStatus("model.oprValueObject.project", true, true);
			
		}

	}
	
	public void execAction(MAction action) throws BfpException{
		

		// The inherited work comes first; project data is then loaded for create, modify, copy,
		// both switches and showInformation.
		super.execAction(action);
		
		if (action.getCode().equals("create")||action.getCode().equals("modify")
				||action.getCode().equals("changeCompany")||action.getCode().equals("changeProject")
				||action.getCode().equals("showInformation")||action.getCode().equals("copy")) {
			
			initProjectData();
		}
		

	}



	
	protected void initProjectData() throws BfpException {
		getProjectMain().initProjectData();
	
		
	}


	/**
	 * Null by default; subclasses override it to give the helper its init-data keys.
	 */
	protected List getProjectInitDataKey() {
		return null;
	}

	
	protected IBfpValueObject createNewValueObject() throws BfpException{
		String continueSave = getParameter("continueSave");
		String prevProject = null;
		// On continue-save, reads "project.oid" from the current value object through OGNL; a
		// failed read leaves prevProject null.
		if("true".equals(continueSave) && getValueObject()!=null){
			IBfpValueObject prev = getValueObject();
			if(prev instanceof IPDataVO){
				try{
					prevProject = (String)Ognl.getValue("project.oid", prev);
				}catch(OgnlException e){
		  			;
				}
			}				
		}
		IPDataVO pVO = (IPDataVO)super.createNewValueObject();
		Map initialData = (Map)getBfpActivityContext().get("initialData");
    	if(null != initialData){
    		for(Iterator<Map.Entry> it = initialData.entrySet().iterator();it.hasNext();){
    			Map.Entry entry = it.next();
    			// Uses only the first entry whose MProperty key has code "project" and whose list
    			// is non-null.
    			if(!(entry.getKey() instanceof MProperty) || !"project".equals(((MProperty)entry.getKey()).getCode()) || entry.getValue() == null)
    				continue;
    			IProjectVO project = null;
    			// Example: previous oid "A" with list [B, A] gives A. If "A" is missing, the
    			// project is set to null and then replaced with B, the first entry.
    			if(prevProject != null){
    				project = findProjectByOid((List)entry.getValue(), prevProject);
    				pVO.setProject(project);
    			}
        		if(project == null && !((List)entry.getValue()).isEmpty()){
        			project = (IProjectVO)((List)entry.getValue()).get(0);
        			pVO.setProject(project);
        		}
        		break;
    		}
        }		
    	return pVO;
	}
	
	/**
	 * Returns the first IProjectVO whose oid equals oid, or null.
	 */
	private IProjectVO findProjectByOid(List projectList, String oid) {
		for (Object item : projectList) {
			if (item instanceof IProjectVO && oid.equals(((IProjectVO) item).getOid())) {
				return (IProjectVO) item;
			}
		}
		return null;
	}
	
	public IBfpValueObject save(IBfpValueObject bfpValueObject)throws BfpException{
		// Stores the saved company and project in the activity context for later requests.
		IBfpValueObject valueObject =  super.save(bfpValueObject);
		IPDataVO pVO = (IPDataVO)valueObject;
		getBfpActivityContext().put("lastCompany", pVO.getCompany());
		getBfpActivityContext().put("lastProject", pVO.getProject());
		return pVO;
	}

}
