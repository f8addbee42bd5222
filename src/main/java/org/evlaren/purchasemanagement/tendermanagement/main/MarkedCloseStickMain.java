/*
 * Builds vouchers against a purchase programme. createNewValueObject requires a
 * purchaseProgrammeOid parameter, loads that programme and copies its company and project onto the
 * new voucher. It sets the current user's staff as gestor and today as close date. onExecute adds
 * the page title only when an operated VO exists.
 */
package org.evlaren.purchasemanagement.tendermanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.sql.Date;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.purchasemanagement.basismaterial.main.PurchaseSettingUtil;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.MarkedCloseVO;

/**
 * 中止招评
 */
public class MarkedCloseStickMain extends PHdVoucherMain implements IMarkedCloseStickMain {

	@Override
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		if (hasInitData("oprValueObject")) {
			addInitData("title", "招标中止");
		}
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		MarkedCloseVO vo = (MarkedCloseVO) super.createNewValueObject();
		String purchaseProgrammeOid = getParameter("purchaseProgrammeOid");
		// An empty programme oid throws before the programme lookup.
		if (StringUtils.isEmpty(purchaseProgrammeOid)) {
			throw new BfpException("未指定招标方案，请核实！");
		}
		PurchaseProgrammeVO p = (PurchaseProgrammeVO) PurchaseSettingUtil.getInstance().query().findByPrimaryKey("PurchaseProgrammeVO", purchaseProgrammeOid);
		vo.setCompany(p.getCompany());
		vo.setProject(p.getProject());
		vo.setPurchaseProgramme(p);
		vo.setGestor(getUser().getStaff());
		vo.setCloseDate(new Date(System.currentTimeMillis()));
		// The company is copied to the controller before initialData runs.
		this.setCompany(vo.getCompany());
		initialData();
		return vo;
	}

	
}
