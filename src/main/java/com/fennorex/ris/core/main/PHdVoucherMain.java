/*
 * Adds project handling to a voucher page controller. A lazily built ProjectMain helper gets the
 * project init-data keys and the page model, and it does the project list work. This class marks
 * the project-related components on edit, drops the remembered company and project when either is
 * switched, and picks a project for each new value object. execAction first runs the inherited
 * action. Only then does it ask the helper for project data, for create, modify, copy, both
 * switches, showInformation and detail create or modify. The activity context carries state across
 * calls: "lastCompany" and "lastProject" are written by save, "projectDisable" is set or cleared
 * by initialData, and "initialData" maps MProperty keys to option lists.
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
import org.evlaren.web.template.main.HdVoucherMain;

/**
 * 单据主单据类
 *
 */
public class PHdVoucherMain extends HdVoucherMain implements IPHdVoucherMain {

	/**
	 * Null until the first getProjectMain call, then reused for the life of this controller.
	 */
	private IProjectMain projectMain = null;
	/**
	 * setInitParams and setActualModel run only once, when the helper is first built, so the keys
	 * and model it gets are the ones present at that first call.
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
	 * After the inherited modify, registers the project and development process name components
	 * with the same (true, true) flags that initialData applies when projectDisable is set.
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
	 * Removes the project stored by the last save before the helper performs the switch.
	 */
	public void changeProject() throws BfpException {
		getBfpActivityContext().remove("lastProject");
		getProjectMain().changeProject();


	}
	
	/**
	 * Clears both remembered values, since save writes lastCompany and lastProject as a pair.
	 */
	public void changeCompany() throws BfpException{
		getBfpActivityContext().remove("lastCompany");
		getBfpActivityContext().remove("lastProject");
		
		super.changeCompany();
		
	}
	
	/**
	 * A project switch is routed to the result "mntInput"; every other action keeps the inherited
	 * mapping.
	 */
	public String getExecActionResult(MAction action){
		if(action.getCode().equals("changeProject")){
			return "mntInput";
		}else{
			return super.getExecActionResult(action);
		}
	}
	
	/**
	 * For changeProject, this replaces the inherited initData. It rebuilds the edit UI, its action
	 * list, the constants and the oprValueObject property map, then runs initialData, the
	 * continue-save setup and the edit table.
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
			super.initEditTable();
		} else {
			super.initData(action);
		}
	}
	
	public void initialData() throws BfpException{
		super.initialData();

		
		// projectDisable is decided only for these four actions; for any other action, the flag
		// from an earlier call stays in the context unchanged.
		if (getAction().getCode().equals("create")||getAction().getCode().equals("changeCompany")||getAction().getCode().equals("changeProject")||getAction().getCode().equals("copy") ) {

			String except = getParameter("projectDisableExcept");
			// Example: projectDisableExcept="1" sets the flag, while "false" or an absent
			// parameter removes it.
			if (except != null && !"false".equals(except)) {
				getBfpActivityContext().put("projectDisable", true);
			} else {
				getBfpActivityContext().remove("projectDisable");
			}
			
		}
		
		// A null or false flag leaves the three components unregistered.
		Boolean b = (Boolean)getBfpActivityContext().get("projectDisable");
		if (b != null && b) {				
			enrollComponentStatus("model.oprValueObject.company", true, true);			
			enrollComponentStatus("model.oprValueObject.developProcess.name", true, true);
			enrollComponentStatus("model.oprValueObject.project", true, true);
			
		}

	}
	
	public void execAction(MAction action) throws BfpException{
		

		// The inherited action runs first, so project data is loaded on top of the state it
		// builds.
		super.execAction(action);
		
		if (action.getCode().equals("create")||action.getCode().equals("modify")
				||action.getCode().equals("changeCompany")||action.getCode().equals("changeProject")
				||action.getCode().equals("showInformation")||action.getCode().equals("createDetail")||action.getCode().equals("modifyDetail")||action.getCode().equals("copy")) {
			
			initProjectData();
		}
		

	}



	
	protected void initProjectData() throws BfpException {
		getProjectMain().initProjectData();
	
		
	}

	/**
	 * Returns null here; subclasses override it to supply the keys that getProjectMain hands to
	 * the helper when it first builds it.
	 */
	protected List getProjectInitDataKey() {
		return null;
	}

	/**
	 * Replaces the option list for the detail class property whose code equals key. The shared map
	 * is keyed by MProperty objects, so the property itself is used as the key. Only the first
	 * matching property is used, and nothing happens if the map is absent or no code matches.
	 */
	protected void addDetailListToInitialData(List processList, String key) throws BfpException {
		
		Map initialData = (Map)getBfpActivityContext().get("initialData");
		
    	if(null != initialData){
        	List propertyList = this.getDetailMClass().getMPropertyList();
        	for (int i = 0; i < propertyList.size(); i++) {
        		MProperty property = (MProperty)propertyList.get(i);
				if(property !=null && property.getCode().equals(key)){
					initialData.remove(property);
					initialData.put(property, processList);
					break;
				}
			}
        }
	
	}
	
	protected IBfpValueObject createNewValueObject() throws BfpException{
		// With continueSave "true" and a current value object, reads the previous project oid
		// through the OGNL path "project.oid"; on an OgnlException, prevProject stays null.
		String continueSave = getParameter("continueSave");
		String prevProject = null;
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
    			// Skips entries unless the key is the MProperty with code "project" and the value
    			// is non-null; only the first such entry is used, because of the break below.
    			if(!(entry.getKey() instanceof MProperty) || !"project".equals(((MProperty)entry.getKey()).getCode()) || entry.getValue() == null)
    				continue;
    			IProjectVO project = null;
    			// Example: previous oid "P2" with list [P1, P2] gives P2. With "P2" absent,
    			// setProject(null) runs first and then P1 is used. With an empty list, the project
    			// stays null.
    			if(prevProject != null){
    				project = findProjectByOid((List)entry.getValue(), prevProject);
    				pVO.setProject(project);
    			}
        		// If there is no previous oid and the list is empty, setProject is never called,
        		// so the project from super.createNewValueObject stands.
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
	 * Linear search that skips items which are not IProjectVO; returns the first oid match, or
	 * null.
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
		// Records the saved company and project so later requests in this activity can read them
		// back.
		IBfpValueObject valueObject =  super.save(bfpValueObject);
		IPDataVO pVO = (IPDataVO)valueObject;
		getBfpActivityContext().put("lastCompany", pVO.getCompany());
		getBfpActivityContext().put("lastProject", pVO.getProject());
		return pVO;
	}
}
