/*
 * Screen controller for vouchers with attachments whose value objects carry a project. It hands
 * project lookups and project-dependent lists to a ProjectMain, created on first use, which shares
 * this screen's model map. Action handling decides when those lists load (execAction), when
 * project-related fields get a status enrolled (modify, initialData), and which project a new
 * record starts with (createNewValueObject). The activity context keeps projectDisable,
 * lastCompany, lastProject and the initialData map from one request to the next.
 */
package com.fennorex.ris.core.main;

import com.fennorex.ris.core.vo.IPDataVO;
import com.fennorex.ris.core.vo.IProjectVO;

import java.util.List;
import java.util.Map;
import java.util.Set;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.web.template.main.VoucherWithAttachmentMain;

public class PVoucherWithAttachmentMain extends VoucherWithAttachmentMain
		implements IPVoucherWithAttachmentMain {

	/**
	 * Created by the first getProjectMain call and then reused, so the init keys and model passed
	 * at that moment stay in effect.
	 */
	private IProjectMain projectMain = null;
	
	public IProjectMain getProjectMain(){
		if(projectMain == null){
			projectMain = new ProjectMain();
			// A null key list from getProjectInitDataKey makes ProjectMain.initProjectData stop
			// before it calls the initProjectData service.
			projectMain.setInitParams(this.getProjectInitDataKey());
			projectMain.setActualModel((Map)this.getModel());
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
		// Enrolls the project and develop process name components with both flags true, the same
		// status initialData gives those fields when projectDisable is set.
		this.enrollComponentStatus("model.oprValueObject.project", true, true);
		this.enrollComponentStatus("model.oprValueObject.developProcess.name",
				true, true);
	}

	public void changeProject() throws BfpException {
		// ProjectMain.changeProject does nothing, so removing lastProject is the only effect of
		// this action.
		getBfpActivityContext().remove("lastProject");
		getProjectMain().changeProject();
	}
	
	protected IProjectVO getDefaultProject() throws BfpException {
		return getProjectMain().getDefaultProject();
	}


	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("changeProject")) {
			return "mntInput";
		} else
			return super.getExecActionResult(action);
	}

	@SuppressWarnings("unchecked")
	public void initData(MAction action) throws BfpException {
		// changeProject rebuilds the edit form here instead of using the parent's initData.
		// initialData is this class's override, so the projectDisable flag is read from the
		// request again.
		if (action.getCode().equals("changeProject")) {
			MUI mui = this.getCurrentEditMUI(this.getMClass());
			this.addInitData("actionList", this
					.getCurrentMActionList(mui, null));
			this.addInitData("ui", mui);
			this.setConstantData(this.getMClass());
			this.setPropertyMap(this.getMClass(), "oprValueObject");
			this.initialData();
			this.setContinueSave();
			super.initEditTable();
		}

		else {
			super.initData(action);
		}
	}

	public void initialData() throws BfpException {
		super.initialData();
		if (getAction().getCode().equals("create")
				|| getAction().getCode().equals("changeCompany")
				|| getAction().getCode().equals("changeProject")
				|| getAction().getCode().equals("copy")) {
			// Any value other than "false", even an empty one, sets the flag; a missing parameter
			// or "false" clears it. Other actions keep whatever flag an earlier request left in
			// the activity context.
			String except = this.getParameter("projectDisableExcept");
			if (except != null && !"false".equals(except))
				getBfpActivityContext().put("projectDisable", true);
			else
				getBfpActivityContext().remove("projectDisable");
		}
		Boolean b = (Boolean) getBfpActivityContext().get("projectDisable");
		if (b != null && b) {
			this.enrollComponentStatus("model.oprValueObject.company", true,
					true);
			this.enrollComponentStatus("model.oprValueObject.developProcess.name",
					true, true);
			this.enrollComponentStatus("model.oprValueObject.project", true, true);
		}
	}
	

	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
		// After the parent's action runs, the project lists are reloaded for these eight action
		// codes only.
		if (action.getCode().equals("create") || action.getCode().equals("modify")
				||action.getCode().equals("changeCompany")
				||action.getCode().equals("changeProject")
				||action.getCode().equals("showInformation")
				||action.getCode().equals("createDetail")
				||action.getCode().equals("modifyDetail")
				||action.getCode().equals("copy")){
			this.initProjectData();
		}
	}

	protected void initProjectData() throws BfpException {
		getProjectMain().initProjectData();
	}

	/**
	 * An override that returns a non-empty list of keys is what lets ProjectMain load the
	 * project-dependent lists; null here loads none.
	 */
	protected List getProjectInitDataKey() {
		return null;
	}
	
	protected void addDetailListToInitialData(List processList, String key)
			throws BfpException {
		Map initialData = (Map) getBfpActivityContext().get("initialData");
		if (initialData != null) {
			List propertyList = this.getDetailMClass().getMPropertyList();

			// The key is matched against the detail class's property codes, and only the first
			// match is replaced. Without an initialData map or a match, nothing changes.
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

	protected IBfpValueObject createNewValueObject() throws BfpException {
		String continueSave = this.getParameter("continueSave");
		String prevProject = null;
		// The old project's oid is read through OGNL only when continueSave is "true" and the
		// previous object is an IPDataVO. An OgnlException leaves it null.
		if ("true".equals(continueSave) && getValueObject() != null) {
			IBfpValueObject prev = this.getValueObject();
			if (prev instanceof IPDataVO) {
				try {
					prevProject = (String) Ognl.getValue("project.oid", prev);
				} catch (OgnlException e) {
				}
			}
		}
		IPDataVO pVO = (IPDataVO) super.createNewValueObject();
		Map initialData = (Map) getBfpActivityContext().get("initialData");
		if (initialData != null) {
			for (Map.Entry entry : (Set<Map.Entry>) initialData.entrySet()) {
				if (entry.getKey() instanceof MProperty
						&& "project".equals(((MProperty) entry.getKey()).getCode())
						&& entry.getValue() != null) {
					IProjectVO project = null;
					// Quotes and backslashes in the oid are escaped for the OGNL expression, so
					// oid P'1 gives 'P\'1'.equals(oid). If nothing matches, project stays null and
					// the first list element is used instead.
					if (prevProject != null) {
						project = (IProjectVO) CollectionUtils.fetchFirst(
								(List) entry.getValue(), "'" + prevProject.replace("\\", "\\\\").replace("'", "\\'")
										+ "'.equals(oid)");
						pVO.setProject(project);
					}
					if(project == null){
						project = (IProjectVO) ((List) entry.getValue())
								.get(0);
						pVO.setProject(project);
					}
					break;
				}
			}
		}
		return pVO;
	}

	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		IBfpValueObject valueObject = super.save(bfpValueObject);
		IPDataVO pVO = (IPDataVO) valueObject;
		// The saved company and project are kept in the activity context; changeCompany and
		// changeProject remove them again.
		getBfpActivityContext().put(
				"lastCompany", pVO.getCompany());
		getBfpActivityContext().put("lastProject",
				pVO.getProject());
		return pVO;
	}
	
	public void changeCompany() throws BfpException{
		getBfpActivityContext().remove("lastCompany");
		getBfpActivityContext().remove("lastProject");
		super.changeCompany();
	}
}
