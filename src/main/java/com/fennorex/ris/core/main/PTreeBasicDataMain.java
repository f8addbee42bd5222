/*
 * Adds project handling to a tree base-data controller built on TreeBasicDataMain. A ProjectMain
 * helper, built on first use from getProjectInitDataKey and the model, supplies project lists,
 * switching and project data loading. This class marks project components on modify, and it clears
 * the remembered company and project on switches and writes them again after save. It sets or
 * clears "projectDisable" per action, and it keeps the previous project when a continue-save
 * creates the next value object.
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
import org.evlaren.web.template.main.TreeBasicDataMain;

public class PTreeBasicDataMain extends TreeBasicDataMain implements IPTreeBasicDataMain {

	
	/**
	 * Stays null until getProjectMain first runs.
	 */
	private IProjectMain projectMain = null;
	/**
	 * The keys and model are handed to the helper only when it is first created.
	 */
	public IProjectMain getProjectMain(){
		if(projectMain == null){
			projectMain = new ProjectMain();
			projectMain.setInitParams(getProjectInitDataKey());
			projectMain.setActualModel((Map<String, Object>) getModel());
		}
		return projectMain;
	}
	
	public PTreeBasicDataMain(){
		super();
	}
	
	
	protected void addListToInitialData(List processList, String key) throws BfpException {
		getProjectMain().addListToInitialData(processList, key);
	}
	
	protected Object getObjectfromInitDataList(String key, String oid) throws BfpException{
		return getProjectMain().getObjectfromInitDataList(key, oid);
	}
	
	/**
	 * Registers project and development process name with the (true, true) flags also used under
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
	 * Drops the saved project before the helper switches project.
	 */
	public void changeProject() throws BfpException {
		getBfpActivityContext().remove("lastProject");
		getProjectMain().changeProject();


	}
	
	/**
	 * Removes both values that save writes as a pair, then runs the inherited company switch.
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
	 * For changeProject, this replaces the inherited initData with a rebuild of the edit UI,
	 * actions, constants, property map, initialData and continue-save setup.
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

		
		// Only these four actions recompute projectDisable; for others, the earlier value in the
		// context remains.
		if (getAction().getCode().equals("create")||getAction().getCode().equals("changeCompany")||getAction().getCode().equals("changeProject")||getAction().getCode().equals("copy") ) {

			String except = getParameter("projectDisableExcept");
			if (except != null && !"false".equals(except)) {
				getBfpActivityContext().put("projectDisable", true);
			} else {
				getBfpActivityContext().remove("projectDisable");
			}
			
		}
		
		// A null or false flag leaves the components as they are.
		Boolean b = (Boolean)getBfpActivityContext().get("projectDisable");
		if (b != null && b) {				
			enrollComponentStatus("model.oprValueObject.company", true, true);			
			enrollComponentStatus("model.oprValueObject.developProcess.name", true, true);
			enrollComponentStatus("model.oprValueObject.project", true, true);
			
		}

	}
	
	public void execAction(MAction action) throws BfpException{
		

		// Runs the inherited action before loading project data for the listed action codes.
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
	 * Returns null unless a subclass overrides it; the result becomes the helper's init params.
	 */
	protected List getProjectInitDataKey() {
		return null;
	}

	protected IBfpValueObject createNewValueObject() throws BfpException{
		String continueSave = getParameter("continueSave");
		String prevProject = null;
		// Reads "project.oid" from the current value object on continue-save; an OGNL failure
		// leaves prevProject null.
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
    			// Acts only on the first MProperty entry coded "project" with a non-null list.
    			if(!(entry.getKey() instanceof MProperty) || !"project".equals(((MProperty)entry.getKey()).getCode()) || entry.getValue() == null)
    				continue;
    			IProjectVO project = null;
    			// Example: previous oid "X" with list [Y, Z] finds nothing, so the project is set
    			// to null and then to Y. An empty list leaves it null.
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
	 * Scans in order, ignoring items that are not IProjectVO, and returns null if no oid matches.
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
		// Keeps the saved company and project in the activity context for later requests.
		IBfpValueObject valueObject =  super.save(bfpValueObject);
		IPDataVO pVO = (IPDataVO)valueObject;
		getBfpActivityContext().put("lastCompany", pVO.getCompany());
		getBfpActivityContext().put("lastProject", pVO.getProject());
		return pVO;
	}

}
