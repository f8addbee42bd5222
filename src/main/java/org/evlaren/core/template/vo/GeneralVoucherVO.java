/*
 * Voucher value object that forwards every voucher accessor, including the source-reference
 * fields, to one IVoucherVO created on first use as a VoucherVO. It holds no values itself, so
 * each getter sees what the matching setter wrote to the shared delegate. Unlike HdVoucherVO it
 * carries no detail lines.
 */
package org.evlaren.core.template.vo;

import java.sql.Date;

import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.core.vo.VoucherVO;
import org.evlaren.system.organization.vo.StaffVO;

public class GeneralVoucherVO extends BfpValueObject implements IBfpValueObject,
		IVoucherVO {
	/**
	 * Delegate holding every voucher value. It stays null until the first accessor call.
	 */
	private IVoucherVO voucherVO;

	public String getHandler() {
		return getVoucherVO().getHandler();
	}

	public void setHandler(String handler) {
		getVoucherVO().setHandler(handler);
	}

	public Date getVoucherDate() {
		return getVoucherVO().getVoucherDate();
	}

	public void setVoucherDate(Date voucherDate) {
		getVoucherVO().setVoucherDate(voucherDate);
	}

	public StaffVO getGestor() {
		return getVoucherVO().getGestor();
	}

	public void setGestor(StaffVO gestor) {
		getVoucherVO().setGestor(gestor);
	}

	public String getVoucherID() {
		return getVoucherVO().getVoucherID();
	}

	public void setVoucherID(String voucherID) {
		getVoucherVO().setVoucherID(voucherID);
	}

	public String getRemark() {
		return getVoucherVO().getRemark();
	}

	public void setRemark(String remark) {
		getVoucherVO().setRemark(remark);
	}

	/**
	 * Nothing resets the field, so the delegate made on first call serves the object for its whole
	 * life.
	 */
	private IVoucherVO getVoucherVO() {
		if (this.voucherVO == null)
			this.voucherVO = new VoucherVO();
		return this.voucherVO;
	}

	@Override
	public String getSrcMActivityOid() {
		return getVoucherVO().getSrcMActivityOid();
	}

	@Override
	public void setSrcMActivityOid(String srcMActivityOid) {
		getVoucherVO().setSrcMActivityOid(srcMActivityOid);
	}

	@Override
	public String getSrcMClassOid() {
		return getVoucherVO().getSrcMClassOid();
	}

	@Override
	public void setSrcMClassOid(String srcMClassOid) {
		getVoucherVO().setSrcMClassOid(srcMClassOid);
	}

	@Override
	public String getSrcVoucherID() {
		return getVoucherVO().getSrcVoucherID();
	}

	@Override
	public void setSrcVoucherID(String srcVoucherID) {
		getVoucherVO().setSrcVoucherID(srcVoucherID);
	}

	@Override
	public String getSrcVoucherOid() {
		return getVoucherVO().getSrcVoucherOid();
	}

	@Override
	public void setSrcVoucherOid(String srcVoucherOid) {
		getVoucherVO().setSrcVoucherOid(srcVoucherOid);
	}

	/**
	 * The spelling Vocher matches the IVoucherVO method this overrides, so it cannot be renamed
	 * here alone.
	 */
	@Override
	public short getVocherSource() {
		return getVoucherVO().getVocherSource();
	}

	@Override
	public void setVocherSource(short vocherSource) {
		getVoucherVO().setVocherSource(vocherSource);
	}
}
