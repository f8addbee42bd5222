/*
 * Extends the basic-data list/maintenance page with company and project handling that is delegated
 * to a lazily created ProjectMain helper. Fields move through the activity context: save writes
 * lastCompany and lastProject, changeCompany clears both, changeProject clears the project, and
 * projectDisable controls locking. execAction first lets the parent act and then loads project
 * data for edit-related codes. New records get a project from the "project" list in initialData.
 * addDetailListToInitialData can replace a detail property's list in that same map.
 */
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
import org.evlaren.web.template.main.HdBasicDataMain;

public class PHdBasicDataMain extends HdBasicDataMain implements
		IPHdBasicDataMain {

    /**
     * Built once by getProjectMain and reused afterwards; null before the first call.
     */
    private IProjectMain projectMain = null;

    /**
     * The model is cast to Map when the helper is created, so getModel must already return a Map
     * on that first call.
     */
    public IProjectMain getProjectMain() {
        if (projectMain == null) {
        	projectMain = new ProjectMain();
        	projectMain.setInitParams(getProjectInitDataKey());
        	projectMain.setActualModel((Map) getModel());
        }
        return projectMain;
    }

    protected void addListToInitialData(List processList, String key)
    throws BfpException {
    	getProjectMain().addListToInitialData(processList, key);
    }

	protected Object getObjectfromInitDataList(String key, String oid)
	throws BfpException {
		return getProjectMain().getObjectfromInitDataList(key, oid);
	}

    @Override
    public void modify() throws BfpException {
        // The project and develop-process locks are added after the parent's modify has set its
        // own component status.
        super.modify();
        // project and develop process are fixed while editing
        enrollComponentStatus("model.oprValueObject.project", true,
                true);
        enrollComponentStatus("model.oprValueObject.developProcess.name", true, true);
    }

    protected IProjectVO getDefaultProject() throws BfpException {
        return getProjectMain().getDefaultProject();
    }

    @Override
    public void changeProject() throws BfpException {
        // Clears only lastProject; the remembered company survives a project switch.
        getBfpActivityContext().remove("lastProject");
        getProjectMain().changeProject();
        
    }

    @Override
    public void changeCompany() throws BfpException {
        // A company switch clears both remembered values before the parent changes the company.
        getBfpActivityContext().remove("lastCompany");
        getBfpActivityContext().remove("lastProject");
        super.changeCompany();
    }

    @Override
    public String getExecActionResult(MAction action) {
        // changeProject always maps to mntInput; every other code is resolved by the parent.
        if (action.getCode().equals("changeProject")) {
            // change project ManntInput
            return "mntInput";
        }
        return super.getExecActionResult(action);
    }

    @Override
    public void initData(MAction action) throws BfpException {
        // Rebuilds the edit data for changeProject without the parent's initData. The action list
        // comes from the MUI fetched just before. Calling initialData() reapplies this class's
        // project lock, and initEditTable then prepares the detail table.
        if (action.getCode().equals("changeProject")) {
            // change project
            MUI mui = getCurrentEditMUI(getMClass());
            addInitData("actionList", getCurrentMActionList(mui,
                    null));
            addInitData("ui", mui);
			// constant data
			setConstantData(getMClass());
			setPropertyMap(getMClass(), "oprValueObject"); 
            // define initial property values
            initialData();
            setContinueSave();
			super.initEditTable();
        } else {
            super.initData(action);
        }
    }

    @Override
    public void initialData() throws BfpException {
        super.initialData();
        // Only these codes reset projectDisable. Any projectDisableExcept value except "false"
        // sets it, while absence or "false" removes it. On other codes, such as modify, the
        // earlier value is kept.
        if (getAction().getCode().equals("create")
                || getAction().getCode().equals("changeCompany")
                || getAction().getCode().equals("changeProject")
                || getAction().getCode().equals("copy")) {
            String except = getParameter("projectDisableExcept");
            if (except != null && !"false".equals(except)) {
                getBfpActivityContext().put("projectDisable", true);
            } else {
                getBfpActivityContext().remove("projectDisable");
            }
        }
        // Because this check runs on every call, a set flag keeps company, develop process and
        // project locked across later actions until one of the four codes clears it.
        Boolean b = (Boolean) getBfpActivityContext().get("projectDisable");
        if (b != null && b.booleanValue()) {
            // lock company, develop process and project
            enrollComponentStatus("model.oprValueObject.company", true,
                    true);
            enrollComponentStatus("model.oprValueObject.developProcess.name", true, true);
            enrollComponentStatus("model.oprValueObject.project", true,
                    true);
        }
    }

    @Override
    public void execAction(MAction action) throws BfpException {
        super.execAction(action);
        // Runs after the parent's execAction, so project data is loaded for the state the action
        // left. Codes outside this list skip it.
        if (action.getCode().equals("create")
                || action.getCode().equals("modify")
                || action.getCode().equals("changeCompany")
                || action.getCode().equals(
                        "changeProject")
                || action.getCode().equals("showInformation") 
                || action.getCode().equals("createDetail")
                || action.getCode().equals("modifyDetail")
                || action.getCode().equals("copy")) {
            initProjectData();
        }
    }

    protected void initProjectData() throws BfpException {
        getProjectMain().initProjectData();
    }

    protected List getProjectInitDataKey() {
    	// Hook for subclasses; the null returned here is handed to the helper as its init keys.
    	return null;
    }
    
    
    /**
     * Searches only the detail class's properties by code. The first match has its initialData
     * entry replaced with processList, keyed by the MProperty object. If initialData is absent or
     * no code matches, nothing changes. Example: key "process" with a detail property of that code
     * maps it to the new list.
     */
    protected void addDetailListToInitialData(List processList, String key)
    throws BfpException {
        Map initialData = (Map) getBfpActivityContext().get("initialData");
        if (initialData != null) {
            // initialData maps detail properties to their value lists
            List propertyList = getDetailMClass().getMPropertyList();
            for (int i = 0; i < propertyList.size(); i++) {
                MProperty property = (MProperty) propertyList.get(i);
                if (property != null && property.getCode().equals(key)) {
                    initialData.remove(property);
                    initialData.put(property, processList);
                    return;
                }
            }
        }
    }

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		// After the parent saves, the result's company and project are stored as lastCompany and
		// lastProject. The result must be an IPDataVO or the cast fails with ClassCastException.
		IBfpValueObject valueObject = super.save(bfpValueObject);
        IPDataVO pVO = (IPDataVO) valueObject;
        getBfpActivityContext().put("lastCompany", pVO.getCompany());
        getBfpActivityContext().put("lastProject", pVO.getProject());
        
		return pVO;
	}

    @Override
    protected IBfpValueObject createNewValueObject() throws BfpException {
        // prevProject is set only for continueSave "true" with a loaded value object. If OGNL
        // cannot read project.oid, prevProject stays null and the first list element is used.
        String continueSave = getParameter("continueSave");
        String prevProject = null;
        if ("true".equals(continueSave) && getValueObject() != null) {
            // when continuing to save, the previous project becomes the initial one
            IBfpValueObject prev = getValueObject();
            if (prev instanceof IPDataVO) {
                try {
                    prevProject = (String) Ognl.getValue("project.oid", prev);
                } catch (OgnlException oge) {
                    prevProject = null;
                }
            }
        }
        IPDataVO pVO = (IPDataVO) super.createNewValueObject();
        Map initialData = (Map) getBfpActivityContext().get("initialData");
        // An empty initialData map skips the loop. Entries that are not MProperty keys, or whose
        // "project" list is null, are passed over. Example: prevProject P2 with [P1, P2] gives P2.
        // With [P3] the lookup sets null and P3 is used.
        if (initialData != null && initialData.entrySet() != null && !initialData.entrySet().isEmpty()) {
            for (Iterator it = initialData.entrySet().iterator();
                    it.hasNext();) {
                Map.Entry entry = (Map.Entry) it.next();
                if ((entry.getKey() instanceof MProperty) == false) {
                    continue;
                }
                if ("project".equals(((MProperty) entry.getKey()).getCode())) {
                    if (entry.getValue() == null) {
                        continue;
                    }

                    IProjectVO project = null;
                    if (prevProject != null) {
                        project = findProjectByOid((List) entry.getValue(), prevProject);
                        pVO.setProject(project);
                    }
                    
                    // Also used when the previous project has dropped out of the list; an empty
                    // list leaves the project as it is.
                    if (project == null && !((List) entry.getValue()).isEmpty()) {
                        project = (IProjectVO) ((List) entry.getValue()).get(0);
                        pVO.setProject(project);
                    }

                    break;
                }
            }
        }
        return pVO;
    }

    /**
     * Scans the list in order, skipping null elements and treating an OgnlException as no match.
     * It returns the first element whose OGNL oid equals the given String, or null when none does.
     */
    private IProjectVO findProjectByOid(List projects, String oid) {
        for (Iterator it = projects.iterator(); it.hasNext();) {
            Object item = it.next();
            if (item == null) {
                continue;
            }
            try {
                if (oid.equals(Ognl.getValue("oid", item))) {
                    return (IProjectVO) item;
                }
            } catch (OgnlException oge) {
                // element without an oid does not match
            }
        }
        return null;
    }

}
