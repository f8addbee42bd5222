/*
 * Adds purchase-setting checks and validTime bookkeeping to supplier qualification prediction
 * vouchers. Saving runs the parent checks and then checkVersion and checkNode. remove and cancel
 * run checkNode first, so a failing check stops them before the parent acts. Validating stamps
 * validTime and unvalidating clears it.
 */
package org.evlaren.purchasemanagement.tendermanagement.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.sql.Timestamp;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.purchasemanagement.basismaterial.main.PurchaseSettingUtil;
import org.evlaren.purchasemanagement.tendermanagement.vo.SupplierQualificationPredictVO;

public class SupplierQualificationPredictDomain extends
		PVoucherWithAttachmentDomain implements ISupplierQualificationPredictDomain {
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException
	{
		super.beforeSave(voucherVO);	
		PurchaseSettingUtil.getInstance().checkVersion(voucherVO);
		PurchaseSettingUtil.getInstance().checkNode(voucherVO);
	}

	public void remove(IBfpValueObject valueObject) throws BfpException {
		 PurchaseSettingUtil.getInstance().checkNode(valueObject);
		super.remove(valueObject);
	}

	public IVoucherVO cancel(IVoucherVO voucherVO) throws BfpException {
		PurchaseSettingUtil.getInstance().checkNode(voucherVO);
		return super.cancel(voucherVO);
	}

	public void writeValidate(IBfpValueObject valueObject)
			throws BfpException {
		super.writeValidate(valueObject);
		SupplierQualificationPredictVO vo = (SupplierQualificationPredictVO) valueObject;
		// One timestamp is written both to the database by HQL and to the voucher object, so the
		// two hold the same value.
		Timestamp t=new Timestamp(System.currentTimeMillis());
		String hql="update SupplierQualificationPredictVO set validTime=? where oid=?";
		getBfpDao().executeByHQL(hql, new Object[]{t, vo.getOid()});
		vo.setValidTime(t);
	}

	public void unWriteValidate(IBfpValueObject valueObject)
			throws BfpException {
		super.unWriteValidate(valueObject);
		SupplierQualificationPredictVO vo = (SupplierQualificationPredictVO) valueObject;
		// This mirrors writeValidate: the stored row and the in-memory voucher both get a null
		// validTime.
		String hql="update SupplierQualificationPredictVO set validTime=? where oid=?";
		getBfpDao().executeByHQL(hql, new Object[]{null, vo.getOid()});
		vo.setValidTime(null);
	}
	
}
