/*
 * Holds one repair record under a ReformVoucherVO header: who repaired and when, a contact phone,
 * three money amounts, the partner held responsible, the repair mode and a status code. Every
 * field is read and written through a plain getter and setter with no checks. Each public string
 * constant repeats its field's name, so other code can refer to the property by that key.
 */
package org.evlaren.crm.service.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectPartnerVO;

public class ReformVoucherReparationsLineVO extends HdVoucherDetailVO {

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
     * Amounts are BigDecimal, so their scale comes from whatever value the caller passes; this
     * class does no arithmetic or rounding on them.
     */
    private java.math.BigDecimal reparationsAmount;
    
    /**
     * 属性名=dutyAmount
     * Description=责任维修金额
     **/
    public static final String DUTYAMOUNT = "dutyAmount";
    /**
     * dutyAmount, selfAmount and reparationsAmount are stored independently, and no setter here
     * keeps any sum among them, so callers must keep them consistent.
     */
    private java.math.BigDecimal dutyAmount;

    /**
     * 属性名=dutyUnit
     * Description=责任划分单位
     **/ 
    public static final String DUTYUNIT = "dutyUnit";
    /**
     * Holds a whole ProjectPartnerVO object rather than an id, so the line refers directly to the
     * responsible partner.
     */
    private ProjectPartnerVO dutyUnit;
    
    /**
     * This constant has no doc comment but keeps the same rule: its value equals the field name.
     */
    public static final String HANDLER = "handler";
    private String handler;
    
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
     * 属性名=reparationsStatus
     * Description=维修状态
     **/
    public static final String REPARATIONSSTATUS = "reparationsStatus";
    /**
     * Starts at -1 instead of Java's default 0, so a new line reads -1 until setReparationsStatus
     * is called.
     */
    private short reparationsStatus = -1;
    
    
    
    
    /**
     * Only setParent writes this field, so it stays null until a caller links the line to its
     * header.
     */
    private ReformVoucherVO parent;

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

	public String getHandler() {
		return handler;
	}

	public void setHandler(String handler) {
		this.handler = handler;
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

	public short getReparationsStatus() {
		return reparationsStatus;
	}

	/**
	 * Takes a short, so an int argument needs an explicit cast at the call site, for example
	 * setReparationsStatus((short) 1).
	 */
	public void setReparationsStatus(short reparationsStatus) {
		this.reparationsStatus = reparationsStatus;
	}

	public ReformVoucherVO getParent() {
		return parent;
	}

	public void setParent(ReformVoucherVO parent) {
		this.parent = parent;
	}


    
}
