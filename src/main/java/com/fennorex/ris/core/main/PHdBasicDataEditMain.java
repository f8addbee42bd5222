/*
 * Extends the basic-data edit page so that each record carries a company and a project. One lazily
 * built ProjectMain helper handles project lists, the default project and project switching. The
 * activity context is shared state: save stores lastCompany and lastProject, changeCompany and
 * changeProject clear them, and the projectDisable flag decides whether company, develop process
 * and project are locked. After the parent runs an action, execAction loads project data for the
 * listed codes, and createNewValueObject preselects a project from the initialData lists.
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
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.web.template.main.HdBasicDataEditMain;

public class PHdBasicDataEditMain extends HdBasicDataEditMain implements
		IPHdBasicDataEditMain {
	
    /**
     * Stays null until getProjectMain first runs; after that the same helper is kept for the life
     * of this instance.
     */
    private IProjectMain projectMain = null;

    /**
     * On first use the helper gets the init-data keys and the current model, which must be a Map
     * at that point. Later calls return the same helper.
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
        // The parent's modify runs first, so the two locks below are added on top of any status it
        // set.
        super.modify();
        // project and develop process are fixed while editing
        enrollComponentStatus("model.oprValueObject.project", true,
                true);
        enrollComponentStatus("model.oprValueObject.developProcess.name", true, true);
    }

    protected IProjectVO getDefaultProject() throws BfpException {
        return getProjectMain().getDefaultProject();
    }

    public void changeProject() throws BfpException {
        // Only the remembered project is dropped before the helper switches projects; lastCompany
        // stays.
        getBfpActivityContext().remove("lastProject");
        getProjectMain().changeProject();
    }

    @Override
    public void changeCompany() throws BfpException {
        getBfpActivityContext().remove("lastCompany");
        getBfpActivityContext().remove("lastProject");
        super.changeCompany();
    }

    @Override
    public String getExecActionResult(MAction action) {
        // For changeProject the result name is always mntInput instead of the parent's mapping.
        if (action.getCode().equals("changeProject")) {
            // change project ManntInput
            return "mntInput";
        }
        return super.getExecActionResult(action);
    }

    @Override
    public void initData(MAction action) throws BfpException {
        // changeProject rebuilds the edit-page data here instead of in the parent. The MUI is
        // fetched first because the action list is derived from it. initialData() is this class's
        // override, so the projectDisable lock is applied again after the switch.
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
            
            // getDetailProperty is a comma-separated list. For example, "lines,notes" gives the
            // keys tableTitle_lines and tableTitle_notes. A null split result adds no titles.
            String [] properties = StringUtils.split(getDetailProperty(), ",");
            if (properties != null) {
            	for (int i = 0; i < properties.length; i++) {
            		// Add Edit table titles xml
            		addInitData("tableTitle_" + properties[i], getTableTitleXML(properties[i]));
            	}
            }
            setBFPEditTableActions();
        } else {
            super.initData(action);
        }
    }

    @Override
    public void initialData() throws BfpException {
        super.initialData();
        // The flag is reset only on these four codes; on modify and other codes it keeps its value
        // from earlier requests. Any projectDisableExcept value other than "false" sets it, for
        // example "true" or "1". A missing parameter or "false" clears it.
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
        // The lock is checked on every initialData call, so once set it applies until one of the
        // four codes above clears the flag.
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
        // Project data is loaded only after the parent has executed the action. Codes not listed
        // here get no project data.
        if (action.getCode().equals("create")
        		|| "copy".equals( action.getCode())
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
    	// A protected hook whose result becomes the helper's init keys; here it supplies none.
    	return null;
    }

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		// Remembers the saved company and project in the activity context. The saved value must be
		// an IPDataVO, or the cast throws ClassCastException.
		IBfpValueObject valueObject = super.save(bfpValueObject);
        IPDataVO pVO = (IPDataVO) valueObject;
        getBfpActivityContext().put("lastCompany", pVO.getCompany());
        getBfpActivityContext().put("lastProject", pVO.getProject());
        
		return pVO;
	}

    @Override
    protected IBfpValueObject createNewValueObject() throws BfpException {
        // The previous oid is read only when continueSave is "true" and a value object is loaded.
        // An OGNL failure leaves prevProject null, which leads to the first listed project.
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
        if (initialData != null) {
            for (Iterator it = initialData.entrySet().iterator();
                    it.hasNext();) {
                Map.Entry entry = (Map.Entry) it.next();
                // Only an MProperty entry with code "project" and a non-null list is used.
                // Example: previous oid P2 with list [P1, P2] selects P2. With [P1, P3] the lookup
                // sets null and P1 is picked. Without continueSave, P1 is picked.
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
                    
                    // Also reached when the previous project is no longer in the list; then the
                    // first list element is used, and an empty list leaves the project unset.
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
     * Linear search comparing oid with each element's OGNL oid by String.equals, so an oid of
     * another type never matches. Null elements are skipped, an OgnlException counts as no match,
     * and the first match is returned.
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
