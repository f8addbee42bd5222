/*
 * Holds a voucher's header data as a plain mutable bean: its ID and date, a handler string, a
 * StaffVO, a remark, four identifiers for a source voucher and its metadata class and activity,
 * and two short codes. Every accessor reads or writes one field directly, with no checks or
 * derived values, so callers may set fields in any order.
 */
package org.evlaren.core.vo;

import java.sql.Date;

import org.evlaren.system.organization.vo.StaffVO;




/**
 * Object fields start as null and stay null until their setter runs, so readers must allow null
 * for any of them.
 */
public class VoucherVO extends BfpValueObject implements IVoucherVO{

	private StaffVO gestor = null;
	private String voucherID = null;
	/**
	 * The field is a java.sql.Date, so a java.util.Date must be converted before setVoucherDate
	 * accepts it.
	 */
	private Date voucherDate = null;
    private String handler = null;
	private String remark = null;
	private String srcVoucherID = null;
    private String srcVoucherOid = null;
	private String srcMClassOid = null;
    private String srcMActivityOid = null;
    
	/**
	 * Both short codes start at 1 rather than 0, so a new instance reports 1 from getVocherSource
	 * and getSubmitStauts until they are set.
	 */
	private short vocherSource = 1;
    private short submitStauts  = 1;
    public void setSubmitStauts(short submitStauts) {
        this.submitStauts = submitStauts;
    }

    public short getSubmitStauts() {
        return submitStauts;
    }
    public String getHandler() {
        return handler;
    }

    public void setHandler(String handler) {
        this.handler = handler;
    }

    public Date getVoucherDate() {
        return voucherDate;
    }

    public void setVoucherDate(Date voucherDate) {
        this.voucherDate = voucherDate;
    }

    public String getVoucherID() {
        return voucherID;
    }

    public void setVoucherID(String voucherID) {
        this.voucherID = voucherID;
    }
	public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
    public String getSrcMActivityOid() {
        return srcMActivityOid;
    }

    public void setSrcMActivityOid(String srcMActivityOid) {
        this.srcMActivityOid = srcMActivityOid;
    }

    public String getSrcMClassOid() {
        return srcMClassOid;
    }

    public void setSrcMClassOid(String srcMClassOid) {
        this.srcMClassOid = srcMClassOid;
    }
    public String getSrcVoucherID() {
        return srcVoucherID;
    }

    public void setSrcVoucherID(String srcVoucherID) {
        this.srcVoucherID = srcVoucherID;
    }
    public String getSrcVoucherOid() {
        return srcVoucherOid;
    }

    public void setSrcVoucherOid(String srcVoucherOid) {
        this.srcVoucherOid = srcVoucherOid;
    }
	public short getVocherSource() {
		return vocherSource;
	}

	public void setVocherSource(short vocherSource) {
		this.vocherSource = vocherSource;
	}
	public StaffVO getGestor() {
		return gestor;
	}

	public void setGestor(StaffVO gestor) {
		this.gestor = gestor;
	}
}
