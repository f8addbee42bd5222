/*
 * Runs the purchase-settings edit page for the current company. initial loads that company's
 * settings or builds a new object with default flags, execAction saves it and rebuilds the page
 * metadata, and changeCompany builds the object for the new company. Every loaded or built object
 * gets oprStatus 2 for an existing record or 1 for a new one (the new object in createNewObject
 * keeps the parent's), status 3, and is enrolled and published as oprValueObject. After load,
 * save, company change and each onExecute, the company field is set non-editable again.
 */
package org.evlaren.purchasemanagement.basismaterial.main;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.purchasemanagement.basismaterial.vo.PurchaseSettingVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.template.main.HdBasicDataMain;

public class PurchaseSettingMain extends HdBasicDataMain implements
		IPurchaseSettingMain {
	/**
	 * After the parent switches company, rebuilds the edited object through createNewObject and
	 * then locks the company field again.
	 */
	public void changeCompany() throws BfpException {
		super.changeCompany();
		this.createNewObject();
		// 表头信息不可编辑
		this.enrollComponentStatus("model.oprValueObject.company", false,
				false);
	}

	protected IBfpValueObject createNewValueObject() throws BfpException {
		return super.createNewValueObject();
	}

	public void initial() throws BfpException {
		super.initEditUI();
		PurchaseSettingVO vo = null;

		CompanyVO company = this.getCompany();
		// Without a company, only initEditUI has run and no object is enrolled or published.
		if (company != null) {
			PurchaseSettingUtil.getInstance().clearPurchaseSettings(company,
					null);
			vo = PurchaseSettingUtil.getInstance().getPurchaseSetting(company,
					null);
			// A null result or one without an oid is treated as new: a returned object is reused,
			// otherwise one is created. It gets oprStatus 1 and default flags, all true except
			// registerPurchaseScheme and mustCompileTenderDocument.
			if (vo == null || vo.getOid() == null) { // 新增
				vo = vo == null ? (PurchaseSettingVO) this
						.createNewValueObject() : vo;
				vo.setOprStatus((short) 1);

				vo.setRegisterPurchaseScheme(false);
				vo.setMustCompileTenderDocument(false);
				vo.setMustPreQualification(true);
				vo.setSendMarkedCanAddSupplier(true);
				vo.setOutMarkedlCanAddSupplier(true);
				vo.setExegeticMarkedCanProduceUnit(true);
				vo.setCanAssociatedContract(true);
				vo.setOpenTenderFileB(true);
				vo.setOpenPredictK(true);
				vo.setOpenOutMarkedK(true);
				vo.setOpenSendK(true);
				vo.setOpenExegeticK(true);
				vo.setOpenDecideB(true);
				vo.setInviteTenderFileB(true);
				vo.setInvitePredictK(true);
				vo.setInviteOutMarkedK(true);
				vo.setInviteSendK(true);
				vo.setInviteExegeticK(true);
				vo.setInviteDecideB(true);

			} else {
				// An existing record keeps its stored flags and is only marked oprStatus 2.
				vo.setOprStatus((short) 2);
			}
			vo.setStatus((short) 3);
			this.enrollOprValueObject(vo);
			this.addInitData("oprValueObject", vo);
			setContinueSave();
			// 表头信息不可编辑
			this.enrollComponentStatus("model.oprValueObject.company", false,
					false);
		}

	}

	/**
	 * On save, the object returned by save, not the one passed in, becomes the edited object with
	 * oprStatus 2. This happens only after the action list, UI, constants, property map and
	 * dynamic data are rebuilt. The fresh action reruns initEditUI, and any other code goes to the
	 * parent.
	 */
	public void execAction(MAction action) throws BfpException {
		if (action.getCode().equals("save")) {
			PurchaseSettingVO vo = (PurchaseSettingVO) this.getValueObject();

			// 保存处理
			IBfpValueObject valueObject = this.save(vo);

			// 更新定制菜单的数据
			MUI mui = this.getCurrentEditMUI(this.getMClass());
			this.addInitData("actionList", this.getCurrentMActionList(mui,
					null));
			this.addInitData("ui", mui);

			// 保存后，重新设定MetaData相关数据：
			// 1.常量
			this.setConstantData(this.getMClass());
			// 2.PropertyMap
			this.setPropertyMap(this.getMClass(), "oprValueObject");
			// 3.其他动态数据
			this.initialData();

			valueObject.setOprStatus((short) 2);
			this.addInitData("oprValueObject", valueObject);
			this.enrollOprValueObject(valueObject);
			// 表头信息不可编辑
			this.enrollComponentStatus("model.oprValueObject.company", false,
					false);

		} else if (action.getCode().equals("fresh")) {
			this.initEditUI();
		} else {
			super.execAction(action);
		}
	}

	/**
	 * Calls the findByCompany control service with two parameters in order: the settings class
	 * code as a String, then the company as a CompanyVO. It returns the first result, or null when
	 * the list is null or empty.
	 */
	private PurchaseSettingVO findPurchaseSettingByCompany(
			CompanyVO company, ProjectVO project) throws BfpException {

		PurchaseSettingVO projectParam = null;
		List paramList = new ArrayList();

		ServiceParam param = new ServiceParam();

		param.setParam((new PurchaseSettingVO()).getMClassValueObjectCode());
		param.setParamType(String.class);

		paramList.add(param);
		param = new ServiceParam();
		param.setParam(company);
		param.setParamType(CompanyVO.class);
		paramList.add(param);

		List result = (List) InvokeCtrlService("findByCompany", paramList);
		if (result != null && result.size() > 0) {
			projectParam = (PurchaseSettingVO) result.get(0);
		}
		return projectParam;
	}

	/**
	 * Fetches settings for the company on the current edited object. One with an oid is kept with
	 * oprStatus 2. Otherwise a new object gets registerPurchaseScheme false, six other rule flags
	 * true (including mustCompileTenderDocument) and initial nodes.
	 */
	private void createNewObject() throws BfpException {
		PurchaseSettingVO param = (PurchaseSettingVO) this.getValueObject();
		param = PurchaseSettingUtil.getInstance().getPurchaseSetting(
				param.getCompany(), null);

		if (param.getOid() != null) { // 已有设置，沿用
			param.setOprStatus((short) 2);

		} else { // 新增
			param = (PurchaseSettingVO) super.createNewValueObject();

			param.setRegisterPurchaseScheme(false);
			param.setMustCompileTenderDocument(true);
			param.setMustPreQualification(true);
			param.setSendMarkedCanAddSupplier(true);
			param.setOutMarkedlCanAddSupplier(true);
			param.setExegeticMarkedCanProduceUnit(true);
			param.setCanAssociatedContract(true);

			// 新增节点
			Collection nodes = param.getPurchaseSettingNodeLine();

			// A missing node collection becomes an empty HashSet, so initNodes runs whenever the
			// object has no nodes yet.
			if (nodes == null) {
				nodes = new HashSet();
				param.setPurchaseSettingNodeLine(nodes);

			}
			if (nodes.isEmpty()) {
				PurchaseSettingUtil.getInstance().initNodes(param);
			}
		}

		param.setStatus((short) 3);
		this.enrollOprValueObject(param);
		this.addInitData("oprValueObject", param);
		setContinueSave();
	}

	/**
	 * Relocks the company field after the parent has handled each action.
	 */
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		// 表头信息不可编辑
		this.enrollComponentStatus("model.oprValueObject.company", false,
				false);
	}

}
