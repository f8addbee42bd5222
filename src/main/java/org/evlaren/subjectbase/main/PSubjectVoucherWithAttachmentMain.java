/*
 * Adds project handling to the attachment-bearing subject voucher management layer. A ProjectMain
 * is created on first use, bound to this object's model, and loads project data after selected
 * actions. The activity context keeps lastCompany and lastProject from the latest save to prefill
 * the next new voucher; switching company or project clears them. A projectDisable flag, derived
 * from a request parameter, locks the company, project and process-name components. changeProject
 * gets its own page initialisation and the "mntInput" result.
 */
package org.evlaren.subjectbase.main;

import com.fennorex.ris.core.main.IProjectMain;
import com.fennorex.ris.core.main.ProjectMain;
import com.fennorex.ris.core.vo.IPDataVO;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.system.organization.vo.CompanyVO;

/**
 * 带附件的项目科目单据管理层
 */
public class PSubjectVoucherWithAttachmentMain extends SubjectVoucherWithAttachmentMain implements
		IPSubjectVoucherWithAttachmentMain {

	private IProjectMain projectMain = null;

	/**
	 * Init params from getProjectInitDataKey and the model (cast to Map) are captured once, when
	 * the instance is first built.
	 */
	public IProjectMain getProjectMain() {
		if (projectMain == null) {
			projectMain = new ProjectMain();
			projectMain.setInitParams(getProjectInitDataKey());
			projectMain.setActualModel((Map) getModel());
		}
		return projectMain;
	}

	public void addListToInitialData(List processList, String key) throws BfpException {
		getProjectMain().addListToInitialData(processList, key);
	}

	public Object getObjectfromInitDataList(String key, String id) throws BfpException {
		return getProjectMain().getObjectfromInitDataList(key, id);
	}

	@Override
	public void modify() throws BfpException {
		super.modify();
		// Once the parent's modify has run, the project and process-name components are registered
		// with the flags (true, true).
		enrollComponentStatus("model.oprValueObject.project", true, true);
		enrollComponentStatus("model.oprValueObject.developProcess.name", true, true);
	}

	/**
	 * 返回缺省项目<br>
	 * 新建值对像没有项目时在createNewValueObject中使用
	 * 
	 * @throws BfpException
	 */
	public IProjectVO getDefaultProject() throws BfpException {
		return getProjectMain().getDefaultProject();
	}

	/**
	 * 切换项目
	 * 
	 * @throws BfpException
	 */
	public void changeProject() throws BfpException {
		// The remembered project is cleared before switching; otherwise createNewValueObject would
		// reapply the last saved project.
		getBfpActivityContext().remove("lastProject");
		getProjectMain().changeProject();
	}

	/**
	 * 切换公司,删除lastCompany和lastProject属性
	 */
	@Override
	public void changeCompany() throws BfpException {
		// Clears both remembered values ahead of the parent's company switch, so no stale company
		// or project prefills the next voucher.
		getBfpActivityContext().remove("lastCompany");
		getBfpActivityContext().remove("lastProject");
		super.changeCompany();
	}

	@Override
	public String getExecActionResult(MAction action) {

		// The changeProject action always leads to "mntInput"; other codes defer to the parent.
		if (action.getCode().equals("changeProject")) {
			return "mntInput";
		}
		return super.getExecActionResult(action);
	}

	@Override
	public void initData(MAction action) throws BfpException {
		// For changeProject the edit page is assembled here rather than by the parent. The steps
		// are: edit UI and action list, constants, property map for oprValueObject, initialData,
		// continue-save, and then the edit table.
		if (action.getCode().equals("changeProject")) {
			MUI ui = this.getCurrentEditMUI(this.getMClass());
			addInitData("actionList", getCurrentMActionList(ui, null));
			addInitData("ui", ui);
			setConstantData(getMClass());
			setPropertyMap(getMClass(), "oprValueObject");
			initialData();
			setContinueSave();
			super.initEditTable();
		} else {
			super.initData(action);
		}
	}

	public void initialData() throws BfpException {
		super.initialData();
		// projectDisable is reset only for create, changeCompany, changeProject and copy. Any
		// parameter value other than "false" sets it; a missing parameter or "false" removes it.
		if (getAction().getCode().equals("create") || getAction().getCode().equals("changeCompany") || getAction().getCode().equals("changeProject")
				|| getAction().getCode().equals("copy")) {
			String except = getParameter("projectDisableExcept");
			if (except != null && !"false".equals(except)) {
				getBfpActivityContext().put("projectDisable", true);
			} else {
				getBfpActivityContext().remove("projectDisable");
			}
		}
		// Because the flag lives in the activity context, a lock decided on create keeps applying
		// on later actions.
		Boolean flag = (Boolean) getBfpActivityContext().get("projectDisable");
		if (flag != null && flag) {
			enrollComponentStatus("model.oprValueObject.company", true, true);
			enrollComponentStatus("model.oprValueObject.developProcess.name", true, true);
			enrollComponentStatus("model.oprValueObject.project", true, true);
		}
	}

	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
		// initProjectData runs after the parent's execAction, and only for these eight action
		// codes.
		if (action.getCode().equals("create") || action.getCode().equals("modify") || action.getCode().equals("changeCompany") || action.getCode().equals("changeProject")
				|| action.getCode().equals("showInformation") || action.getCode().equals("createDetail") || action.getCode().equals("modifyDetail")
				|| action.getCode().equals("copy")) {
			initProjectData();
		}
	}

	/**
	 * 初始化各种参数
	 * 
	 * @throws BfpException
	 */
	public void initProjectData() throws BfpException {
		getProjectMain().initProjectData();
	}

	/**
	 * 返回项目初始化数据的参数
	 * 
	 * @return 参数列表
	 */
	protected List getProjectInitDataKey() {
		// Null by default; override to give the ProjectMain its init-data keys.
		return null;
	}

	protected void addDetailListToInitialData(List processList, String code) throws BfpException {
		// Without an "initialData" map in the context this is a no-op. Otherwise it finds the
		// first detail property with the given code and replaces that property's entry with
		// processList. If nothing matches, the map stays as it was.
		Map init = (Map) getBfpActivityContext().get("initialData");
		if (init != null) {
			List propertyList = getDetailMClass().getMPropertyList();
			for (int i = 0; i < propertyList.size(); i++) {
				MProperty property = (MProperty) propertyList.get(i);
				if (property != null && property.getCode().equals(code)) {
					init.remove(property);
					init.put(property, processList);
					return;
				}
			}
		}
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		IPDataVO vo = (IPDataVO) super.createNewValueObject();

		// A remembered company that differs from the new voucher's company is applied to the
		// voucher and to this main. initialData then runs again for that company.
		CompanyVO lastCompany = (CompanyVO) getBfpActivityContext().get("lastCompany");
		if (lastCompany != null && !lastCompany.equals(vo.getCompany())) {
			vo.setCompany(lastCompany);
			setCompany(lastCompany);
			initialData();
		}
		// The last saved project takes precedence; getDefaultProject is consulted only when no
		// project is set afterwards.
		IProjectVO lastProject = (IProjectVO) getBfpActivityContext().get("lastProject");
		if (lastProject != null) {
			vo.setProject(lastProject);
		}
		if (vo.getProject() == null) {
			vo.setProject(getDefaultProject());
		}

		return vo;
	}

	public IBfpValueObject save(IBfpValueObject vo) throws BfpException {
		IBfpValueObject obj = super.save(vo);
		IPDataVO pvo = (IPDataVO) obj;
		// Written only after a successful save, so these values feed the next createNewValueObject
		// in the same activity.
		getBfpActivityContext().put("lastCompany", pvo.getCompany());
		getBfpActivityContext().put("lastProject", pvo.getProject());
		return pvo;
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		// The "contract" component needs a project, which is sent as promptParam. returnValue is
		// added before the exception so the response still carries it. Any other component falls
		// back to the parent.
		setUiEvent(true);
		String component = this.getParameter("component");
		if (component != null && component.equals("contract")) {
			if (((PVoucherWithAttachmentVO) getValueObject()).getProject() == null) {
				this.addInitData("returnValue", "true");
				throw new BizException("项目不能为空");
			}
			Map map = new HashMap();
			map.put("project", ((PVoucherWithAttachmentVO) getValueObject()).getProject());
			this.getBfpActivityContext().put("promptParam", map);
		} else {
			super.setQeruySchemeParam();
		}
		this.addInitData("returnValue", "true");
	}
}
