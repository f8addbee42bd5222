/*
 * Drives the edit screen of a tender agent application voucher, leaving most actions to the
 * inherited voucher controller. New vouchers get the current user's staff as gestor, or null when
 * there is no user, and the current time as voucher date. Lookups for purchasePlan and entrustName
 * set custom where clauses. Choosing a purchase plan copies its project onto the voucher and
 * rebuilds the edit form.
 */
package org.evlaren.purchasemanagement.entrusttendermanagement.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;

import java.sql.Date;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.purchasemanagement.entrusttendermanagement.vo.TenderAgentAppVO;

public class TenderAgentAppMain extends PVoucherWithAttachmentMain implements ITenderAgentAppMain {
	
	public String getDetailProperty() {
		return "tenderAgentAppLine";
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}
	
	@Override
	public String getExecActionResult(MAction action) {
		// getPuchasePlanInfo maps to mntInput, matching the initEditUI call it ends with; every
		// other code goes to the base mapping.
		if ("getPuchasePlanInfo".equals(action.getCode())) {
			return "mntInput";
		}else {
			return super.getExecActionResult(action);
		}
	}
	
	@Override
	public void create() throws BfpException {
		super.create();
	}
	
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		TenderAgentAppVO vo = (TenderAgentAppVO)super.createNewValueObject();
		vo.setGestor(getUser() == null ?  null : getUser().getStaff());
		// Built from the current millis, this date keeps the time of day, unlike a date parsed
		// from a yyyy-MM-dd string.
		vo.setVoucherDate(new Date(System.currentTimeMillis()));
		return vo;
	}
	
	@Override
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		String component = getParameter("component");
		if (component.equals("purchasePlan")) {
			// Each level is guarded, so a missing user, staff or department yields an empty string
			// instead of an exception.
			String departOid = getUser() == null ?  ""
									: getUser().getStaff() == null ? "" 
											: getUser().getStaff().getDepartment() == null ? "" 
													: getUser().getStaff().getDepartment().getOid(); 
			String where_ ="";
			// Only purchase plans with status 3 that are flagged for entrusted purchase are
			// offered.
			where_ = " and PurchasePlanVO.status = 3  and PurchasePlanVO.entrustPurchase = true";
			getBfpActivityContext().put("promptParamCustomWhere", where_);
		}
		else if (component.equals("entrustName")) {
			String where_ ="";
			// An empty clause adds no extra condition to the entrustName lookup.
			getBfpActivityContext().put("promptParamCustomWhere", where_);
		}
		
		else super.setQeruySchemeParam();
		
		// returnValue true is published whatever the component, before the base call.
		addInitData("returnValue", true);
		super.setQeruySchemeParam();
	}
	
	@Override
	public void modify() throws BfpException {
		super.modify();
	}
	
	@Override
	public void showInformation() throws BfpException {
		super.showInformation();
	}
	
	@Override
	public void changeProject() throws BfpException {
		super.changeProject();
	}
	@Override
	public void changeCompany() throws BfpException {
		super.changeCompany();
	}
	
	/**
	 * 选定采购计划后，带出该采购计划所属的项目
	 * @throws BfpException
	 * 
	 */
	public void getPuchasePlanInfo() throws BfpException {
		setUiEvent(true);
		TenderAgentAppVO vo = (TenderAgentAppVO) getValueObject();
		
		// With no purchase plan selected, the project is left unchanged.
		if (vo.getPurchasePlan() != null) {
			vo.setProject(vo.getPurchasePlan().getProject());
		}
		enrollOprValueObject(vo);
        addInitData("oprValueObject", vo);
        this.initEditUI();
	}
}
