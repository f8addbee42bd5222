package com.fennorex.ris.core.main;

import com.fennorex.ris.core.vo.IPDataVO;
import com.fennorex.ris.core.vo.IProjectVO;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.web.template.main.GeneralDataMain;

/**
 * Project-aware edit page: adds project selection, locking and "continue save" project carry-over
 * to the base general-data page.
 */
public class PGeneralDataMain extends GeneralDataMain implements IPGeneralDataMain{
	
    private IProjectMain projectMain = null;
    
    /**
     * Created lazily on first use, so the init keys and model come from the page state at that
     * moment; a later getProjectInitDataKey override only takes effect if it is ready before the
     * first call.
     */
    public IProjectMain getProjectMain(){
        if(projectMain == null){
            projectMain = new ProjectMain();
            projectMain.setInitParams(getProjectInitDataKey());
            projectMain.setActualModel((Map)getModel());
        }
        return projectMain;
    }
    protected void addListToInitialData(List processList,String key) throws BfpException{
        getProjectMain().addListToInitialData(processList,key);
    }
    protected Object getObjectfromInitDataList(String key,String oid) throws BfpException{
        return getProjectMain().getObjectfromInitDataList(key,oid);
    }
	
	public void modify() throws BfpException {
		super.modify();
		// In edit mode the project and development process stay locked, so a saved record cannot
		// move to another project.
		enrollComponentStatus("model.oprValueObject.project",true,true);
		enrollComponentStatus("model.oprValueObject.developProcess.name",true,true);//编辑状态下，开发流程不可选择
	}
	
    
    protected IProjectVO getDefaultProject() throws BfpException{
        return getProjectMain().getDefaultProject();
    }
    public void changeProject() throws BfpException{
        // Forget the last saved project so the new project choice is not overridden by the
        // remembered one.
        getBfpActivityContext().remove("lastProject");
        getProjectMain().changeProject();
    }

	public void changeCompany() throws BfpException {
		// A different company invalidates both the remembered company and its project.
		getBfpActivityContext().remove("lastCompany");
		getBfpActivityContext().remove("lastProject");
		super.changeCompany();
	}
    
    public String getExecActionResult(MAction action) {
        if(action.getCode().equals("changeProject")){
            // Changing project redisplays the input page rather than following the base action
            // result.
            return "mntInput";
        }else{
            return super.getExecActionResult(action);
        }
    }
    
    /**
     * changeProject rebuilds the edit page by hand: UI and action list first, then constants and
     * property map, then initialData, so the project lists exist before the form is marked for
     * continued saving.
     */
    public void initData(MAction action) throws BfpException {
        if(action.getCode().equals("changeProject")){
            MUI mui = getCurrentEditMUI(getMClass());
            addInitData("actionList", getCurrentMActionList(mui, null));
            addInitData("ui", mui);
            
            setConstantData(getMClass());
            setPropertyMap(getMClass(), "oprValueObject");
            initialData();
            
            setContinueSave();
        }else{
            super.initData(action);
        }
    }
    
    public void initialData() throws BfpException {
        super.initialData();
        // The lock flag is only set or cleared on these entry actions; on other actions the value
        // already in the activity context is kept, so modify and redisplays keep the earlier lock.
        if(getAction().getCode().equals("create") || getAction().getCode().equals("changeCompany") || getAction().getCode().equals("changeProject") || getAction().getCode().equals("copy"))
            if(getParameter("projectDisableExcept") != null && !"false".equals(getParameter("projectDisableExcept")))
                getBfpActivityContext().put("projectDisable", true);
            else
                getBfpActivityContext().remove("projectDisable");
        // The context value may be absent; null counts as unlocked.
        Boolean b = (Boolean)getBfpActivityContext().get("projectDisable");
        if(b!=null && b){
            enrollComponentStatus("model.oprValueObject.company",true,true);
    		enrollComponentStatus("model.oprValueObject.developProcess.name",true,true);
            enrollComponentStatus("model.oprValueObject.project",true,true);
        }
    }
    
    public void execAction(MAction action) throws BfpException {
        // Project data is loaded after the base action so it works on the value object and model
        // the base has just prepared.
        super.execAction(action);
        if(action.getCode().equals("create") 
        		|| action.getCode().equals("modify") 
				|| action.getCode().equals("changeCompany") 
				|| action.getCode().equals("changeProject")
                || action.getCode().equals("showInformation")
				|| action.getCode().equals("copy"))
            initProjectData();
    }
    
    protected void initProjectData() throws BfpException{
        getProjectMain().initProjectData();
    }
    
    protected List getProjectInitDataKey(){
        // Null means no extra init keys; subclasses return their own list.
        return null;
    }
    
    
    public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
        IBfpValueObject valueObject = super.save(bfpValueObject);
        IPDataVO pVO = (IPDataVO)valueObject;
        // Remember company and project of the record just saved, for the next new record.
        getBfpActivityContext().put("lastCompany", pVO.getCompany());
        getBfpActivityContext().put("lastProject", pVO.getProject());
        return pVO;
    }
    
    /**
     * With continueSave=true the new record keeps the previous record's project if that project is
     * still among the selectable projects; otherwise the first one is used.
     */
    protected IBfpValueObject createNewValueObject() throws BfpException{
        String continueSave = getParameter("continueSave");
        String prevProject = null;
        if("true".equals(continueSave)){
            if(getValueObject() != null){
                IBfpValueObject prev = getValueObject();
                if(prev instanceof IPDataVO){
                    try{
                    	// An OGNL failure, for example a missing project, leaves prevProject null
                    	// and falls back to the first project.
                    	prevProject = (String)Ognl.getValue("project.oid", prev);
                    }catch(OgnlException e){
                        //continue if exception throwed
                    }
                }
            }
        }
        
        // prevProject is read before the base call, which may replace the current value object.
        IPDataVO pVO = (IPDataVO)super.createNewValueObject();
        Map initialData = (Map)getBfpActivityContext().get("initialData");
        if(initialData != null){
            Iterator it = initialData.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                if(entry.getKey() instanceof MProperty
                    && "project".equals(((MProperty)entry.getKey()).getCode())){
                    // A null project list is skipped and the search goes on with the other
                    // entries.
                    if(entry.getValue() == null ){
                        continue;
                    }
                    IProjectVO project = null;
                    if(prevProject != null){
                        // escape the oid so it stays a plain OGNL string literal
                        String escapedProject = prevProject.replace("\\", "\\\\").replace("'", "\\'");
                    	// Escaping keeps the oid inside the quoted literal: an oid of a'b becomes
                    	// 'a\'b'.equals(oid).
                    	project = (IProjectVO)CollectionUtils.fetchFirst((List)entry.getValue(), "'"+escapedProject+"'.equals(oid)");//查询project是否存在于Project列表中	
                        pVO.setProject(project);
                    }
                    if(project == null && !((List)entry.getValue()).isEmpty()){
                        // Falls back to the first project; an empty list leaves the project
                        // unset.
                        project = (IProjectVO)((List)entry.getValue()).get(0);
                        pVO.setProject(project);
                    }
                    break;
                }
            }
        }
        return pVO;
    }

}
