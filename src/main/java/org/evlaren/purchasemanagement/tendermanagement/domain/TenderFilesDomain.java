/*
 * Handles a tender files voucher that must carry at least one attachment. beforeSave, remove and
 * cancel each call PurchaseSettingUtil.checkNode; beforeSave runs it after the base pre-save, and
 * remove and cancel run it before delegating. beforeSave then rejects a save unless at least one
 * attachment has an oprStatus other than 3. writeValidate and unWriteValidate set and clear
 * validTime on both the row and the VO.
 */
package org.evlaren.purchasemanagement.tendermanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.sql.Timestamp;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.purchasemanagement.basismaterial.main.PurchaseSettingUtil;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderFilesVO;

/**
 * 招标文件 领域
 *
 */
public class TenderFilesDomain extends PHdVoucherDomain implements ITenderFilesDomain {

	@Override
    protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
	    super.beforeSave(voucherVO);
		// The node check runs after the base pre-save and before the attachment check.
		PurchaseSettingUtil.getInstance().checkNode(voucherVO);
		// 领域逻辑检查是否添加附件
		TenderFilesVO vo = (TenderFilesVO) voucherVO;
		// The flag becomes true at the first attachment whose oprStatus is not 3. A null
		// collection, an empty one, or one where every attachment has status 3 (say two such
		// attachments) throws the error below.
		boolean has = false;
		if (vo.getAttachments() != null) {
			for (AttachmentVO line : (java.util.Collection<AttachmentVO>) vo.getAttachments()) {
				if (line.getOprStatus() == 3) {
					continue;
				}
				has = true;
				break;
			}
		}
		if (!has) {
			throw new BfpException("附件不能为空！");
		}
	}

	@Override
	public void remove(IBfpValueObject valueObject) throws BfpException {
		// The node is checked before the base remove, so a blocked removal leaves the record
		// untouched.
		PurchaseSettingUtil.getInstance().checkNode(valueObject);
		super.remove(valueObject);
	}

	@Override
	public IVoucherVO cancel(IVoucherVO voucherVO) throws BfpException {
		// The same node check runs before the base cancel.
		PurchaseSettingUtil.getInstance().checkNode(voucherVO);
		return super.cancel(voucherVO);
	}

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
		// 保存生效时间
		TenderFilesVO vo = (TenderFilesVO) valueObject;
		// One timestamp is shared between the database row and the VO.
		Timestamp t = new Timestamp(System.currentTimeMillis());
		String hql = "update TenderFilesVO set validTime=? where oid=?";
		getBfpDao().executeByHQL(hql, new Object[] { t, vo.getOid() });
		vo.setValidTime(t);
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
		// 清除生效时间
		TenderFilesVO vo = (TenderFilesVO) valueObject;
		String hql = "update TenderFilesVO set validTime=? where oid=?";
		// Binding null sets validTime to null in the database; the VO is then cleared to match.
		getBfpDao().executeByHQL(hql, new Object[] { null, vo.getOid() });
		vo.setValidTime(null);
	}

}
