/*
 * Edit screen for one settings record per company. initial() and changeCompany() both load the
 * company's existing record through the findOperationSettingByCompany service, marked with
 * oprStatus 2, or else start a new value object. Either way the record is registered as
 * oprValueObject and continuous saving is enabled. A save action persists the record and then
 * rebuilds the UI data around the saved object. After each of these paths, and after onExecute,
 * the company component is registered again with both status flags false.
 */
package org.evlaren.newoperationmanagement.newoperationdata.main;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.newoperationmanagement.newoperationdata.vo.OperationSettingVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.template.main.GeneralDataMain;

public class OperationSettingMain extends GeneralDataMain implements
		IOperationSettingMain {

	/**
	 * createNewObject reloads using the company held by the current value object, which must be
	 * non-null at this point.
	 */
	@Override
	public void changeCompany() throws BfpException {
		super.changeCompany();
		createNewObject();
		this.enrollComponentStatus("model.oprValueObject.company", false, false);
	}

	/**
	 * Every action whose code is "save" has its permission set to true before the base method
	 * groups the list.
	 */
	@Override
	protected List getActionListGroup(List actionList, MUI mui, String property) {
		Iterator it;
		if (actionList != null) {
			for (it = actionList.iterator(); it.hasNext();) {
				MActivityAction ma = (MActivityAction) it.next();
				if (ma.getMAction() != null
						&& "save".equals(ma.getMAction().getCode())) {
					ma.setPermission(true);
				}
			}
		}
		return super.getActionListGroup(actionList, mui, property);
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		return super.createNewValueObject();
	}

	/**
	 * When no company is set, only initEditUI runs and no value object is registered.
	 */
	public void initial() throws BfpException {
		super.initEditUI();
		OperationSettingVO vo = null;
		CompanyVO company = getCompany();
		if (company != null) {
			vo = findOperationSettingByCompany(company, null);
			if (vo != null) {
				// An existing record is marked with oprStatus 2; otherwise the base class supplies
				// a fresh value object.
				vo.setOprStatus((short) 2);
			} else {
				vo = (OperationSettingVO) super.createNewValueObject();
			}
			this.enrollOprValueObject(vo);
			this.addInitData("oprValueObject", vo);
			this.setContinueSave();
			this.enrollComponentStatus("model.oprValueObject.company", false,
					false);

		}
	}

	@Override
	public void create() throws BfpException {
		super.create();
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		OperationSettingVO vo;
		IBfpValueObject valueObject;
		// Persists the current value object, rebuilds the edit UI, action list, constants and
		// property map, and reruns initialData. Only after that does it put the saved object back
		// as oprValueObject with oprStatus 2.
		if (action.getCode().equals("save")) {
			vo = (OperationSettingVO) getValueObject();
			valueObject = save(vo);
			MUI mui = getCurrentEditMUI(this.getMClass());
			this.addInitData("actionList",
					getCurrentMActionList(mui, null));
			this.addInitData("ui", mui);
			this
					.setConstantData(this
							.getMClass());
			this
					.setPropertyMap(
							this.getMClass(),
							"oprValueObject");
			this.initialData();
			valueObject.setOprStatus((short) 2);
			this.addInitData("oprValueObject",
					valueObject);
			this.enrollOprValueObject(valueObject);
			this.enrollComponentStatus("model.oprValueObject.company", false,
					false);
		} else if (action.getCode().equals("fresh")) {
			initEditUI();
		} else {
			super.execAction(action);
		}

	}

	/**
	 * The project argument is not forwarded; the service always receives a null ProjectVO. Callers
	 * treat a null result as meaning no record exists.
	 */
	private OperationSettingVO findOperationSettingByCompany(CompanyVO company,
			ProjectVO project) throws BfpException {
		OperationSettingVO projectParam = null;
		List paramList = new ArrayList();
		new ServiceParam();
		paramList.add(new ServiceParam(company, CompanyVO.class));
		paramList.add(new ServiceParam(null, ProjectVO.class));
		projectParam = (OperationSettingVO) InvokeCtrlService(
				"findOperationSettingByCompany", paramList);
		return projectParam;
	}

	private void createNewObject() throws BfpException {
		OperationSettingVO param = (OperationSettingVO) this.getValueObject();
		param = findOperationSettingByCompany(param.getCompany(), null);
		if (param != null)
			param.setOprStatus((short) 2);
		else
			param = (OperationSettingVO) super.createNewValueObject();
		// Status 3 is set both on a loaded record and on a new one.
		param.setStatus((short) 3);
		this.enrollOprValueObject(param);
		this.addInitData("oprValueObject",
				param);
		this.setContinueSave();
	}

	@Override
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		this.enrollComponentStatus("model.oprValueObject.company", false, false);
	}
}
