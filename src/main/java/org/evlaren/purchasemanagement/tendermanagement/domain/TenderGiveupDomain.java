/*
 * Records a supplier giving up a tender. tempSave and beforeSave run only the PurchaseSettingUtil
 * version check. writeValidate finds the OutMarkedProvideraVO rows for the same programme, version
 * and supplier and sets failMarked to 1 on each. unWriteValidate finds the same rows and resets
 * failMarked to 0.
 */
package org.evlaren.purchasemanagement.tendermanagement.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.purchasemanagement.basismaterial.main.PurchaseSettingUtil;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderGiveupVO;

/**
 * 放弃投标 领域
 * 
 */
public class TenderGiveupDomain extends HdVoucherDomain implements ITenderGiveupDomain {

	@Override
	public IBfpValueObject tempSave(IBfpValueObject valueObject) throws BfpException {
		valueObject = super.tempSave(valueObject);
		// The version check runs after the base temporary save, against the object it returned.
		PurchaseSettingUtil.getInstance().checkVersion(valueObject);
		return valueObject;
	}

	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		super.beforeSave(voucherVO);
		PurchaseSettingUtil.getInstance().checkVersion(voucherVO);
	}

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
		// 将对应的废标供应商编辑为true
		TenderGiveupVO vo = (TenderGiveupVO) valueObject;
		// Rows are matched on the parent's programme oid, the parent's version as Integer, and the
		// supplier oid from the provider directory.
		String hql = "select oid from OutMarkedProvideraVO where parent.purchaseProgramme.oid=? and parent.version=? and outMarkedProvider.oid=?";
		List rs = getBfpDao().findByHQL(hql, new Object[] { vo.getPurchaseProgramme().getOid(),
		        Integer.valueOf(vo.getVersion()), vo.getProviderDirectory().getOid() });
		// A null or empty result updates nothing. Each matching row is updated on its own, one
		// statement per oid.
		for (int i = 0; rs != null && i < rs.size(); i++) {
			String oid = (String) rs.get(i);
			hql = "update OutMarkedProvideraVO set failMarked=1 where oid=?";
			getBfpDao().executeByHQL(hql, new Object[] { oid });
		}
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
		// 将对应的废标供应商编辑为false
		TenderGiveupVO vo = (TenderGiveupVO) valueObject;
		// The lookup is the same as in writeValidate, so validating and then unvalidating touches
		// the same rows.
		String hql = "select oid from OutMarkedProvideraVO where parent.purchaseProgramme.oid=? and parent.version=? and outMarkedProvider.oid=?";
		List rs = getBfpDao().findByHQL(hql, new Object[] { vo.getPurchaseProgramme().getOid(),
		        Integer.valueOf(vo.getVersion()), vo.getProviderDirectory().getOid() });
		for (int i = 0; rs != null && i < rs.size(); i++) {
			String oid = (String) rs.get(i);
			// Resetting failMarked to 0 reverses the 1 written by writeValidate for each matched
			// row.
			hql = "update OutMarkedProvideraVO set failMarked=0 where oid=?";
			getBfpDao().executeByHQL(hql, new Object[] { oid });
		}
	}

}
