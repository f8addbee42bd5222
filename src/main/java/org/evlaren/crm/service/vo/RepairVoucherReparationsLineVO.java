/*
 * Holds one repair record under a RepairVoucherVO header: the repairer, the date, a contact phone,
 * three money amounts, the responsible partner, the repair mode, a handler and a status code.
 * Every value goes in and out through a plain getter and setter with no validation. Each constant
 * equals its field name, so the property can be addressed by that string.
 */
package org.evlaren.crm.service.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectPartnerVO;

public class RepairVoucherReparationsLineVO extends HdVoucherDetailVO {
    
    /**
     * 属性名=reparationsMan
     * Description=维修人員
     **/
    public static final String REPARATIONSMAN = "reparationsMan";
    private String reparationsMan;
    
    /**
     * 属性名=reparationsDate
     * Description=维修日期
     **/
    public static final String REPARATIONSDATE = "reparationsDate";
    private java.sql.Date reparationsDate;
    
    /**
     * 属性名=linkTel
     * Description=联系电话
     **/
    public static final String LINKTEL = "linkTel";
    private String linkTel;
    
    /**
     * 属性名=reparationsAmount
     * Description=维修金额
     **/
    public static final String REPARATIONSAMOUNT = "reparationsAmount";
    /**
     * Each amount is the BigDecimal the caller supplied, with its scale unchanged; nothing here
     * rounds or computes.
     */
    private java.math.BigDecimal reparationsAmount;
    
    /**
     * 属性名=dutyAmount
     * Description=责任维修金额
     **/
    public static final String DUTYAMOUNT = "dutyAmount";
    /**
     * No setter ties dutyAmount and selfAmount to reparationsAmount, so any sum or split among
     * them must be kept by callers.
     */
    private java.math.BigDecimal dutyAmount;

    /**
     * 属性名=dutyUnit
     * Description=责任划单位
     **/
    public static final String DUTYUNIT = "dutyUnit";
    /**
     * Refers to the responsible partner as a full ProjectPartnerVO object, not an identifier.
     */
    private ProjectPartnerVO dutyUnit;
    
    /**
     * 属性名=selfAmount
     * Description=自行维修金额
     **/
    public static final String SELFAMOUNT = "selfAmount";
    private java.math.BigDecimal selfAmount;
    
    /**
     * 属性名=reparationsMode
     * Description=维修方式
     **/
    public static final String REPARATIONSMODE = "reparationsMode";
    private String reparationsMode;

    /**
     * The HANDLER constant has no doc comment but its value still equals the field name.
     */
    public static final String HANDLER = "handler";
    private String handler;
    
    /**
     * 属性名=reparationsStatus
     * Description=维修状态
     **/
    public static final String REPARATIONSSTATUS = "reparationsStatus";
    /**
     * Defaults to -1 rather than Java's 0, so a fresh line reports -1 until setReparationsStatus
     * is called.
     */
    private short reparationsStatus = -1;
    
    
    /**
     * Null until setParent is called; no other code in this class assigns it.
     */
    private RepairVoucherVO parent;

	public String getReparationsMan() {
		return reparationsMan;
	}

	public void setReparationsMan(String reparationsMan) {
		this.reparationsMan = reparationsMan;
	}

	public java.sql.Date getReparationsDate() {
		return reparationsDate;
	}

	public void setReparationsDate(java.sql.Date reparationsDate) {
		this.reparationsDate = reparationsDate;
	}

	public String getLinkTel() {
		return linkTel;
	}

	public void setLinkTel(String linkTel) {
		this.linkTel = linkTel;
	}

	public java.math.BigDecimal getReparationsAmount() {
		return reparationsAmount;
	}

	public void setReparationsAmount(java.math.BigDecimal reparationsAmount) {
		this.reparationsAmount = reparationsAmount;
	}

	public java.math.BigDecimal getDutyAmount() {
		return dutyAmount;
	}

	public void setDutyAmount(java.math.BigDecimal dutyAmount) {
		this.dutyAmount = dutyAmount;
	}

	public ProjectPartnerVO getDutyUnit() {
		return dutyUnit;
	}

	public void setDutyUnit(ProjectPartnerVO dutyUnit) {
		this.dutyUnit = dutyUnit;
	}

	public java.math.BigDecimal getSelfAmount() {
		return selfAmount;
	}

	public void setSelfAmount(java.math.BigDecimal selfAmount) {
		this.selfAmount = selfAmount;
	}

	public String getReparationsMode() {
		return reparationsMode;
	}

	public void setReparationsMode(String reparationsMode) {
		this.reparationsMode = reparationsMode;
	}

	public String getHandler() {
		return handler;
	}

	public void setHandler(String handler) {
		this.handler = handler;
	}

	public short getReparationsStatus() {
		return reparationsStatus;
	}

	/**
	 * The parameter is a short, so callers holding an int must cast, as in
	 * setReparationsStatus((short) 2).
	 */
	public void setReparationsStatus(short reparationsStatus) {
		this.reparationsStatus = reparationsStatus;
	}

	public RepairVoucherVO getParent() {
		return parent;
	}

	public void setParent(RepairVoucherVO parent) {
		this.parent = parent;
	}

    
}
