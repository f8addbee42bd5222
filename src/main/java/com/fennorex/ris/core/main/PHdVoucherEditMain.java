/*
 * Extends the voucher edit page with company and project handling, delegating project lists,
 * defaults and switching to a lazily built ProjectMain helper. The activity context carries state
 * between requests: save stores lastCompany and lastProject, and changeCompany and changeProject
 * clear them. Unlike initialData in the basic-data pages, the project lock lives in execAction.
 * There, after the parent runs, the lock clears projectDisable for fresh-record actions and locks
 * fields while the flag is true. Edit actions also reload project data, detail table titles and
 * edit-table actions.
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
import org.evlaren.web.template.main.HdVoucherEditMain;

public class PHdVoucherEditMain extends HdVoucherEditMain implements
		IPHdVoucherEditMain {
	
    /**
     * Null until getProjectMain runs; then this one helper serves all later calls.
     */
    private IProjectMain projectMain = null;

    /**
     * The helper is configured once with the init-data keys and the model as a Map; later calls
     * skip this setup.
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
        // Locks project and develop process after the parent's modify has run.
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
        // Only lastProject is removed before the helper switches; lastCompany remains.
        getBfpActivityContext().remove("lastProject");
        getProjectMain().changeProject();
    }

    @Override
    public void changeCompany() throws BfpException {
        // Both remembered values are cleared before the parent switches company.
        getBfpActivityContext().remove("lastCompany");
        getBfpActivityContext().remove("lastProject");
        super.changeCompany();
    }

    @Override
    public String getExecActionResult(MAction action) {
        // changeProject always answers mntInput; other codes use the parent's result.
        if (action.getCode().equals("changeProject")) {
            // change project ManntInput
            return "mntInput";
        }
        return super.getExecActionResult(action);
    }

    @Override
    public void initData(MAction action) throws BfpException {
        // Rebuilds the edit data for changeProject without the parent's initData. The MUI is
        // loaded first because the action list is built from it. Table titles come from the
        // comma-separated detail property list, for example "items,taxes" gives tableTitle_items
        // and tableTitle_taxes.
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
        // Adds nothing to the parent; project locking for vouchers happens in execAction instead.
        super.initialData();
    }

    @Override
    public void execAction(MAction action) throws BfpException {
        super.execAction(action);
        // All work here follows the parent's action. For these codes, project data is loaded
        // first, and then titles and edit-table actions are set again. A null split result adds no
        // titles.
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
            String [] properties = StringUtils.split(getDetailProperty(), ",");
            if (properties != null) {
            	for (int i = 0; i < properties.length; i++) {
            		// Add Edit table titles xml
            		addInitData("tableTitle_" + properties[i], getTableTitleXML(properties[i]));
            	}
            }
            setBFPEditTableActions();
            
        }
        // For fresh-record codes the flag is always removed; nothing in this class sets it. The
        // check below therefore locks fields only when projectDisable is already true in the
        // activity context, for example on modify.
        if (action.getCode().equals("create")
        		|| action.getCode().equals("changeCompany")
        		|| action.getCode().equals("changeProject")
        		|| action.getCode().equals("copy")) {
        	getBfpActivityContext().remove("projectDisable");
        }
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

    protected void initProjectData() throws BfpException {
        getProjectMain().initProjectData();
    }

    /**
     * Protected hook; the null returned here becomes the helper's init keys unless a subclass
     * overrides it.
     */
    protected List getProjectInitDataKey() {
    	return null;
    }

    @Override
    protected IBfpValueObject createNewValueObject() throws BfpException {
        // Reads the previous voucher's project oid only when continueSave is "true" and a value
        // object exists. An OGNL failure leaves prevProject null, so the first listed project is
        // chosen.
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
                // Only the first MProperty entry with code "project" and a non-null list is used.
                // Example: previous oid P2 and list [P1, P2] select P2. With [P1, P3] the project
                // is set to null and then P1.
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
                    
                    // Also reached when the previous project is missing from the list; an empty
                    // list leaves the project unset.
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
     * Returns the first non-null element whose OGNL oid is String-equal to the given oid. An
     * OgnlException counts as no match, and null is returned when nothing matches.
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

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		// The saved result must be an IPDataVO, or the cast throws ClassCastException. Its company
		// and project become lastCompany and lastProject.
		IBfpValueObject valueObject = super.save(bfpValueObject);
        IPDataVO pVO = (IPDataVO) valueObject;
        getBfpActivityContext().put("lastCompany", pVO.getCompany());
        getBfpActivityContext().put("lastProject", pVO.getProject());
        
		return pVO;
	}

}
