/*
 * Drives the sale-channel project setting voucher on top of the general voucher controller. It
 * supplies a cached query helper that filters lists by project permission only, and it narrows the
 * supplier and agent prompt lookups through the activity context's custom where clause. New
 * objects get a default gestor and voucher date. While a status-3 object is saved, save and
 * getCurrentMActionList share a temporary "saveInMatter" entry in the value object's add-info:
 * save sets it before the parent save and removes it afterwards, and the action-list lookup hides
 * it while the parent builds the buttons.
 */
package org.evlaren.salemangement.channelmanagement.main;

import com.fennorex.ris.core.main.PGeneralVoucherMain;

import java.sql.Date;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.salemangement.channelmanagement.vo.ReportCustomerVO;
import org.evlaren.salemangement.channelmanagement.vo.SaleChannelProjectSettingVO;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;

public class SaleChannelProjectSettingMain extends PGeneralVoucherMain implements ISaleChannelProjectSettingMain {
	/**
	 * Built on first call to getQueryMain and reused by that instance afterwards.
	 */
	private IBfpQueryMain queryMain = null;
	
	public IBfpQueryMain getQueryMain() {
		if (queryMain == null) {
			// The anonymous subclass sets the three permission switches on the query scheme before
			// delegating, so every list it loads is filtered by project permission and not by user
			// or common permission.
			queryMain = new BfpQueryMain() {
				@SuppressWarnings("rawtypes")
				public List getQueryDataList(MQueryData mQueryData) throws BfpException {
					//只按项目权限过滤
					mQueryData.getMQueryScheme().setValue("projectPermission", true);
					mQueryData.getMQueryScheme().setValue("userPermission", false);
					mQueryData.getMQueryScheme().setValue("commonPermission", false);
					return super.getQueryDataList(mQueryData);
				}
			};
		}
		return queryMain;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public void setQeruySchemeParam() throws BfpException{
		setUiEvent(true);
		String component = getParameter("component");
		if(component.equals("supplier")){
			//过滤分销商
			getBfpActivityContext().put("promptParamCustomWhere", " and ProviderDirectoryVO.status = 3 and ProviderDirectoryVO.remark='渠道分销商' ");
		}else if(component.equals("agent")){
			//过滤分销商所在的经纪人
			SaleChannelProjectSettingVO vo = (SaleChannelProjectSettingVO) getValueObject();
			// A missing value object or supplier is rejected before the filter line below uses it.
			if (vo == null || vo.getSupplier() == null) {
				throw new BfpException("请先选择供应商！");
			}
			// Restricts agents to the chosen supplier's staff; doubling single quotes keeps the
			// oid a single literal, e.g. ab'c becomes 'ab''c'.
			getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and SupplierStaffVO.supplier.oid='").append(String.valueOf(vo.getSupplier().getOid()).replace("'", "''")).append("' ").toString());
		}else{
			// Components other than supplier and agent fall back to the parent's prompt setup.
			super.setQeruySchemeParam();
		}
	}
	
	@Override
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
	}
	
	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}
	
	@Override
	public String getExecActionResult(MAction action) {
		// The showInformation action returns its own code as the result name; every other action
		// uses the parent's result.
		if ("showInformation".equals(action.getCode())) {
			return "showInformation";
		} 
		return super.getExecActionResult(action);
	}
	
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		SaleChannelProjectSettingVO vo = (SaleChannelProjectSettingVO) super.createNewValueObject();
		//默认了负责人
		vo.setGestor(getUser() == null ? null : getUser().getStaff());
		vo.setVoucherDate(new Date(System.currentTimeMillis()));
		return vo;
	}
	
	@Override
	public void create() throws BfpException {
		super.create();
	}

	@Override
	public void changeCompany() throws BfpException {
		super.changeCompany();
	}
	
	public void changeSupplier() {
		setUiEvent(true);
		// The UI receives "linkman,telephone" from the selected supplier, or an empty string when
		// no object or supplier is selected.
		String result = "";
		SaleChannelProjectSettingVO vo = (SaleChannelProjectSettingVO) getValueObject();
		if (vo != null && vo.getSupplier() != null) {
			ProviderDirectoryVO supplier = vo.getSupplier();
			result = supplier.getLinkman() + "," + supplier.getLinkmanTelphone();
		}
		addInitData("returnValue", result);
	}
	
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException{
		// The flag is set only for status 3, and it is removed from the returned object once the
		// parent save has finished.
		if (bfpValueObject.getStatus() == 3) {
			//保存期间标记saveInMatter
			bfpValueObject.setAddInfo("saveInMatter", true);
		}
		bfpValueObject = super.save(bfpValueObject);
		bfpValueObject.getAddInfo().remove("saveInMatter");
		return bfpValueObject;
	}
	
	protected List getCurrentMActionList(MUI view, String key) {
		IBfpValueObject vo = getValueObject();
		// The entry is taken out so the parent builds the action list without it, then put back;
		// when it was absent, null is stored back.
		Boolean saveInMatter = false;
		if (vo != null) {
			//缓存当前状态，获取按钮时还原
			saveInMatter = (Boolean) vo.getAddInfo("saveInMatter");
			vo.getAddInfo().remove("saveInMatter");
		}
		List actions = super.getCurrentMActionList(view, key);
		if (vo != null) {
			vo.setAddInfo("saveInMatter", saveInMatter);
		}
		return actions;
	}
	
	public void checkActivityModified() throws BfpException {
		setUiEvent(true);
		// The returned value is always the fixed text "RANDOM", whatever the object's state.
		addInitData("returnValue", "RANDOM");
	}
	
	@Override
	public void modify() throws BfpException {
		super.modify();
		SaleChannelProjectSettingVO vo = (SaleChannelProjectSettingVO) getValueObject();
		enrollComponentStatus("model.oprValueObject.supplier.name", true, true);
	}
	
	@Override
	public void showInformation() throws BfpException {
		super.showInformation();
	}
	
}
