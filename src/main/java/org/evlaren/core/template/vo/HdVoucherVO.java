/*
 * Joins voucher values and named detail lines in one value object by forwarding to two delegates:
 * a VoucherVO for the voucher accessors and an HdVO for lines and attachments. Neither delegate
 * exists until one of its accessors is first called. After that it is reused, so header values and
 * lines can be set in any order. No value is held directly by this class.
 */
package org.evlaren.core.template.vo;

import java.sql.Date;
import java.util.Collection;
import java.util.Map;

import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.HdVO;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.core.vo.VoucherVO;
import org.evlaren.system.organization.vo.StaffVO;

public class HdVoucherVO extends BfpValueObject implements IHdVoucherVO,
		IHdVO {
	/**
	 * Delegate for every voucher accessor. It stays null if only lines are used.
	 */
	private IVoucherVO voucherVO;
	/**
	 * Delegate for every line accessor, including attachments. It stays null if only voucher
	 * values are used.
	 */
	private IHdVO hdVO;

	public Map getLines() {
		return getHdVO().getLines();
	}

	public void setLines(Map lines) {
		getHdVO().setLines(lines);
	}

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

	public Collection getLine(String propertyName) {
		return getHdVO().getLine(propertyName);
	}

	public void setLine(String propertyName, Collection line) {
		getHdVO().setLine(propertyName, line);
	}

	public void addLine(String propertyName, IDetailValueObject detailValueObject) {
		getHdVO().addLine(propertyName, detailValueObject);
	}

	public void removeAllLine(String propertyName) {
		getHdVO().removeAllLine(propertyName);
	}

	public void removeLine(String propertyName,
			IDetailValueObject detailValueObject) {
		getHdVO().removeLine(propertyName, detailValueObject);
	}

	public Map getAllDetail() {
		return getHdVO().getAllDetail();
	}

	public void setAllDetail(Map detail) {
		getHdVO().setAllDetail(detail);
	}

	/**
	 * Nothing resets either field, so the first call of each kind fixes its delegate for the life
	 * of the object.
	 */
	private IHdVO getHdVO() {
		if (this.hdVO == null)
			this.hdVO = new HdVO();
		return this.hdVO;
	}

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
	 * Vocher is spelled as in the IVoucherVO method this overrides, so the name cannot change here
	 * alone.
	 */
	@Override
	public short getVocherSource() {
		return getVoucherVO().getVocherSource();
	}

	@Override
	public void setVocherSource(short vocherSource) {
		getVoucherVO().setVocherSource(vocherSource);
	}
	
	/**
	 * Attachments are the line under the literal key attachments. Overriding getAttachmentProperty
	 * in a subclass does not change the key used here or in setAttachments.
	 */
	public Collection getAttachments() {
		return getHdVO().getLine("attachments");
	}

	/**
	 * Writes through setLine, so a detail line named attachments would share this storage.
	 */
	public void setAttachments(Collection attachments) {
		getHdVO().setLine("attachments", attachments);
	}

	/**
	 * The line property that holds the attachments; a subclass that keeps them in a line of its own names it.
	 */
	public String getAttachmentProperty() {
		return "attachments";
	}
}
