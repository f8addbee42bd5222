/*
 * Extends the general basic-data page with project handling. A lazily built ProjectMain does the
 * project work. changeProject and changeCompany clear the remembered selections in the activity
 * context, and save records the saved company and project as lastCompany and lastProject.
 * Project-related actions reload project data after they run, and a projectDisable flag set from a
 * request parameter locks the company, project and process components.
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
import org.evlaren.web.template.main.GeneralBasicDataMain;

public class PGeneralBasicDataMain extends GeneralBasicDataMain implements IPGeneralBasicDataMain {

	private IProjectMain projectMain = null;

	/**
	 * Built once per instance, keeping the init-data keys and the model seen on the first call.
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

	public void modify() throws BfpException {
		super.modify();
		// Applies the same true, true status that initialData gives these components when
		// projectDisable is set.
		enrollComponentStatus("model.oprValueObject.project", true, true);
		enrollComponentStatus("model.oprValueObject.developProcess.name", true,
				true);
	}

	protected IProjectVO getDefaultProject() throws BfpException {
		return getProjectMain().getDefaultProject();
	}

	public void changeProject() throws BfpException {
		getBfpActivityContext().remove("lastProject");
		getProjectMain().changeProject();
	}

	public void changeCompany() throws BfpException {
		getBfpActivityContext().remove("lastCompany");
		// A new company also clears the remembered project, so both keys are removed before the
		// base change runs.
		getBfpActivityContext().remove("lastProject");
		super.changeCompany();
	}

	public String getExecActionResult(MAction action) {
		// changeProject goes back to the mntInput result instead of whatever the base class picks.
		if (action.getCode().equals("changeProject"))
			return "mntInput";
		return super.getExecActionResult(action);
	}

	public void initData(MAction action) throws BfpException {
		if (action.getCode().equals("changeProject")) {
			// Rebuilds the edit context itself: the edit UI and its actions, constants and the
			// oprValueObject property map, then initial data and continue-save.
			MUI mui = getCurrentEditMUI(getMClass());
			addInitData("actionList", getCurrentMActionList(mui, null));
			addInitData("ui", mui);
			setConstantData(getMClass());
			setPropertyMap(getMClass(), "oprValueObject");
			initialData();
			setContinueSave();
		} else
			super.initData(action);
	}

	public void initialData() throws BfpException {
		super.initialData();
		if (getAction().getCode().equals("create")
				|| getAction().getCode().equals("changeCompany")
				|| getAction().getCode().equals("changeProject")
				|| getAction().getCode().equals("copy")) {
			// Any value other than "false" sets the flag, e.g. projectDisableExcept=true; "false"
			// or no parameter clears it. Other actions keep whatever an earlier action left.
			String except = getParameter("projectDisableExcept");
			if (except != null && !"false".equals(except)) {
				getBfpActivityContext().put("projectDisable", true);
			} else {
				getBfpActivityContext().remove("projectDisable");
			}
		}
		Boolean b = (Boolean) getBfpActivityContext().get("projectDisable");
		if (b != null && b) {
			enrollComponentStatus("model.oprValueObject.company", true, true);
			enrollComponentStatus("model.oprValueObject.developProcess.name",
					true, true);
			enrollComponentStatus("model.oprValueObject.project", true, true);
		}
	}

	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
		// modify and showInformation also reload project data here, although initialData does not
		// reset the flag for them.
		if (action.getCode().equals("create")
				|| action.getCode().equals("modify")
				|| action.getCode().equals("changeCompany")
				|| action.getCode().equals("changeProject")
				|| action.getCode().equals("showInformation")
				|| action.getCode().equals("copy")) {
			initProjectData();
		}
	}

	protected void initProjectData() throws BfpException {
		getProjectMain().initProjectData();
	}

	/**
	 * Returns null here, so ProjectMain gets null init params unless a subclass overrides this.
	 */
	protected List getProjectInitDataKey() {
		return null;
	}

	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		IBfpValueObject valueObject = super.save(bfpValueObject);
		// The cast requires the saved object to be an IPDataVO; changeProject and changeCompany
		// clear these keys again.
		IPDataVO pVO = (IPDataVO) valueObject;
		getBfpActivityContext().put("lastCompany", pVO.getCompany());
		getBfpActivityContext().put("lastProject", pVO.getProject());
		
		return pVO;
	}

	protected IBfpValueObject createNewValueObject() throws BfpException {
		String continueSave = getParameter("continueSave");
		String prevProject = null;
		// Only a continue-save request carries the previous record's project over; an
		// OgnlException leaves prevProject null.
		if ("true".equals(continueSave)) {
			if (getValueObject() != null) {
				IBfpValueObject prev = getValueObject();
				if (prev instanceof IPDataVO) {
					try {
						prevProject = (String) Ognl.getValue("project.oid", prev);
					} catch (OgnlException e) {
					}
				}
			}
		}
		IPDataVO pVO = (IPDataVO) super.createNewValueObject();
		// Only the first entry keyed by the project MProperty with a non-null list is used; break
		// stops there.
		Map initialData = (Map) getBfpActivityContext().get("initialData");
		if (initialData != null) {
			Iterator<Map.Entry> it = initialData.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry entry = it.next();
				if (entry.getKey() instanceof MProperty
						&& "project".equals(((MProperty) entry.getKey())
								.getCode())
						&& entry.getValue() != null) {
					IProjectVO project = null;
					if (prevProject != null) {
						// Escapes backslashes before quotes so the backslash added for a quote
						// isn't doubled: oid a'b becomes 'a\'b'.equals(oid). With no match,
						// setProject(null) runs before the fallback.
						project = (IProjectVO) CollectionUtils.fetchFirst(
								(List) entry.getValue(), "'" + prevProject.replace("\\", "\\\\").replace("'", "\\'")
										+ "'.equals(oid)");
						pVO.setProject(project);
					}
					// Falls back to the first project in the list, if there is one.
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
}
