/*
 * Drives the finance system parameter edit screen for the current company. For the "initial"
 * action, initData builds the edit UI, action list, constants and property map. It then runs
 * initial(), which loads the company's stored parameter through the "findByCompany" control
 * service or creates a new one. changeCompany reloads the parameter through the
 * FinanceSystemParamUtil cache instead. On "save", execAction persists the value object, rebuilds
 * the same UI data and republishes the saved object, and getExecActionResult routes that action to
 * "mntInput"; each path both enrolls the chosen object and adds it under "oprValueObject".
 */
package org.evlaren.financemanagement.basedata.main;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.financemanagement.basedata.vo.FinanceSystemParamVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.template.main.GeneralDataMain;

/**
 * @function: 财务管理系统参数设置
 * 
 */
public class FinanceSystemParamMain extends GeneralDataMain implements
		IFinanceSystemParamMain {

	/**
	 * Only the "initial" code is handled here; every other action code falls through to the
	 * parent.
	 */
	public void initData(MAction action) throws BfpException {
		if (action.getCode().equals("initial")) {
			MUI mui = this.getCurrentEditMUI(this.getMClass());
			this.addInitData("actionList", this
					.getCurrentMActionList(mui, null));
			this.addInitData("ui", mui);
			this.setConstantData(this.getMClass());
			// Binds the property map to the "oprValueObject" key, the same key under which
			// initial() later publishes the parameter object.
			this.setPropertyMap(this.getMClass(),
					"oprValueObject");
			initialData();
		} else {
			super.initData(action);
		}
	}

	/**
	 * A record found in storage gets operation status 2, while a new one keeps whatever
	 * createNewValueObject set; both then get status 3 before being enrolled and published.
	 */
	public void initial() throws BfpException {
		super.initial();
		FinanceSystemParamVO projectParam = findProjectParamByCompany(this
				.getCompany());
		if (projectParam != null) {
			// 存在对应的参数设置
			projectParam.setOprStatus((short) 2);
		} else {
			projectParam = (FinanceSystemParamVO) this.createNewValueObject();
		}
		projectParam.setStatus((short) 3);
		this.enrollOprValueObject(projectParam);
		this.addInitData("oprValueObject", projectParam);
		this.setContinueSave();
	}

	/**
	 * @function 变更单位后需要初始化设置参数
	 */
	public void changeCompany() throws BfpException {
		super.changeCompany();
		createNewObject();
	}

	/**
	 * @function 新建财务系统参数
	 */
	private void createNewObject() throws BfpException {
		FinanceSystemParamVO param = (FinanceSystemParamVO) this
				.getValueObject();
		// Reads through FinanceSystemParamUtil, so a company already looked up is served from its
		// cache rather than from the "findByCompany" service that initial() calls.
		FinanceSystemParamVO projectParam = FinanceSystemParamUtil
				.getInstance().getSettings(getCompany());
		if (projectParam != null) {
			// 存在对应的参数设置
			projectParam.setOprStatus((short) 2);
			param = projectParam;
		} else {
			param = (FinanceSystemParamVO) this.createNewValueObject();
		}
		param.setStatus((short) 3);
		this.enrollOprValueObject(param);
		this.addInitData("oprValueObject", param);
		this.setContinueSave();
	}

	/**
	 * @function 查找公司对应的FinanceSystemParamVO对象
	 */
	@SuppressWarnings("unchecked")
	private FinanceSystemParamVO findProjectParamByCompany(CompanyVO company)
			throws BfpException {
		// Builds two typed service parameters, the value-object code as a String and then the
		// company as a CompanyVO, in the order the "findByCompany" service receives them.
		FinanceSystemParamVO projectParam = null;
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(new FinanceSystemParamVO()
				.getMClassValueObjectCode());
		param.setParamType(String.class);
		paramList.add(param);

		param = new ServiceParam();
		param.setParam(company);
		param.setParamType(CompanyVO.class);
		paramList.add(param);
		List result = (List) this.InvokeCtrlService("findByCompany", paramList);
		if (result != null) {
			// Each element is cast and assigned in turn, so the last one in the list wins; a null
			// or empty result leaves the method returning null.
			for (Iterator iter = result.iterator(); iter.hasNext();) {
				FinanceSystemParamVO vo = (FinanceSystemParamVO) iter.next();
				projectParam = vo;
			}

		}
		return projectParam;
	}

	/**
	 * After the parent runs, registers the company and project properties of the operated object
	 * with the flags false and true, on every executed action.
	 */
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		this.enrollComponentStatus("model.oprValueObject.company", false, true);
		this.enrollComponentStatus("model.oprValueObject.project", false, true);
	}

	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("save")) {
			return "mntInput";
		} else {
			return super.getExecActionResult(action);
		}
	}

	/**
	 * The save path rebuilds the same UI data as the "initial" action, then gives the saved object
	 * operation status 2, the status initial() gives a record found in storage.
	 */
	public void execAction(MAction action) throws BfpException {
		if (action.getCode().equals("save")) {
			// The object returned by save, not the pre-save value object, is the one republished
			// and enrolled below.
			IBfpValueObject valueObject = this.save(this.getValueObject());
			MUI mui = this.getCurrentEditMUI(this.getMClass());
			this.addInitData("actionList", this
					.getCurrentMActionList(mui, null));
			this.addInitData("ui", mui);
			this.setConstantData(this.getMClass());
			this.setPropertyMap(this.getMClass(),
					"oprValueObject");
			initialData();
			valueObject.setOprStatus((short) 2);
			this.addInitData("oprValueObject", valueObject);
			this.enrollOprValueObject(valueObject);
		} else {
			super.execAction(action);
		}
	}
}
