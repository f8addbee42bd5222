/*
 * Adds voucher fields to an attachment-carrying data object by forwarding each accessor to a held
 * IVoucherVO. These fields are gestor, voucher id and date, handler, remark, source references and
 * source kind. That voucher part is created as a VoucherVO on first use, so any accessor works on
 * a new object. setVoucherVO swaps in another implementation, and later calls read and write that
 * one; being abstract, the class is used through concrete subclasses.
 */
package org.evlaren.core.template.vo;

import org.evlaren.core.vo.DataWithAttachmentVO;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.core.vo.VoucherVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * Title: 单据附件
 *
 */

public abstract class VoucherWithAttachmentVO extends DataWithAttachmentVO implements IVoucherWithAttachmentVO {

	private IVoucherVO voucherVO;
	
	/**
	 * Creates a VoucherVO when none is held, so this never returns null, even right after
	 * setVoucherVO(null).
	 */
	public IVoucherVO getVoucherVO(){
		if (voucherVO == null)
			voucherVO = new VoucherVO();
		return voucherVO;
	}
	
	/**
	 * Replaces the voucher part by reference; values set through the forwarding setters before
	 * this call stay on the old part and are not carried over.
	 */
	public void setVoucherVO(IVoucherVO voucherVO){
		this.voucherVO=voucherVO;
	}
	
	public StaffVO getGestor(){
		return getVoucherVO().getGestor();
	}
	
	public void setGestor(StaffVO gestor){
		getVoucherVO().setGestor(gestor);
	}
	public String getVoucherID() {
		return getVoucherVO().getVoucherID();
	}
	
	
	public void setVoucherID(String voucherID) {
		getVoucherVO().setVoucherID(voucherID);
		
	}
	
	
	public java.sql.Date getVoucherDate() {
		return getVoucherVO().getVoucherDate();
	}
	
	public void setVoucherDate(java.sql.Date voucherDate) {
		getVoucherVO().setVoucherDate(voucherDate);
	}
	public String getHandler() {
		return getVoucherVO().getHandler();
	}
	
	public void setHandler(String handler) {
		getVoucherVO().setHandler(handler);
	}

	/**
	 * The remark is stored on the voucher part, so it changes along with whichever part
	 * setVoucherVO last installed.
	 */
	public String getRemark() {
		return getVoucherVO().getRemark();
		
	}
	
	public void setRemark(String remark) {
		getVoucherVO().setRemark(remark);
	}
	
	public String getSrcMActivityOid(){
		return getVoucherVO().getSrcMActivityOid();
	}
	
	public void setSrcMActivityOid(String srcMActivityOid){
		getVoucherVO().setSrcMActivityOid(srcMActivityOid);
	}
	
	public String getSrcMClassOid(){
		return getVoucherVO().getSrcMClassOid();
	}
	
	public void setSrcMClassOid(String srcMClassOid){
		getVoucherVO().setSrcMClassOid(srcMClassOid);
	}
	
	public String getSrcVoucherID(){
		return getVoucherVO().getSrcVoucherID();
	}
	
	public void setSrcVoucherID(String srcVoucherID){
		getVoucherVO().setSrcVoucherID(srcVoucherID);
	}
	
	public String getSrcVoucherOid(){
		return getVoucherVO().getSrcVoucherOid();
	}
	
	public void setSrcVoucherOid(String srcVoucherOid){
		getVoucherVO().setSrcVoucherOid(srcVoucherOid);
	}
	
	public short getVocherSource(){
		return getVoucherVO().getVocherSource();
	}
	
	public void setVocherSource(short vocherSource){
		getVoucherVO().setVocherSource(vocherSource);
	}


}
