/*
 * Domain for accident handling opinions. During write validation, it copies the handling fields
 * back onto the accident record row with the same voucher id, then runs the inherited validation.
 * The other overrides only delegate to the superclass.
 */
package org.evlaren.engineeringmanaging.qualitymanage.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.engineeringmanaging.qualitymanage.vo.AccidentRecordDealVO;

/**
 *
 * <b>概    述:</b> 事故处理意见Domain
 * <p>
 */
public class AccidentRecordDealDomain extends PVoucherWithAttachmentDomain
		implements IAccidentRecordDealDomain {

	public AccidentRecordDealDomain() {
		super();
	}

	@Override
	public void writeSubmit(IBfpValueObject vo) throws BfpException {
		super.writeSubmit(vo);
	}

	@Override
	public void unWriteSubmit(IBfpValueObject vo) throws BfpException {
		super.unWriteSubmit(vo);

	}

	@Override
	public void writeValidate(IBfpValueObject vo) throws BfpException {
		AccidentRecordDealVO avo = (AccidentRecordDealVO) vo;
		// The record row is touched only when status equals 3; any other status, or a null object,
		// goes straight to the inherited validation.
		if (avo != null && avo.getStatus() == 3) {
			if (avo != null) {
				String sql = "update tAccidentRecord set fdealPerson=?,fdealComment=?,frepairNotice=?,fdealDate=? where fvoucherID=?";
				// The update matches rows on voucher id, so a record without that id is left
				// unchanged; the deal person is written by oid, or null when absent.
				this.getBfpDao().executeBySQL(
						sql,
						new Object[] {
								avo.getDealPerson() == null ? null : avo
										.getDealPerson().getOid(),
								avo.getDealComment(), avo.isRepairNotice(),
								avo.getDealDate(), avo.getVoucherID() });
			}
		}
		super.writeValidate(vo);
	}

	@Override
	public void unWriteValidate(IBfpValueObject vo) throws BfpException {
		super.unWriteValidate(vo);
	}
}
