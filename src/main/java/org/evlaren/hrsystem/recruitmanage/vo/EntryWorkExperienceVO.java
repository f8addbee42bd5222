/*
 * Holds one row of previous work history with the same fields as ApplyWorkExperienceVO. Its parent
 * link points to an ApplyEntryEmployVO rather than an ApplyForEmployVO. It extends
 * HdVoucherDetailVO, each field has a name constant matching its text, and here the constant for
 * linkManner is LINKMANNER.
 */
package org.evlaren.hrsystem.recruitmanage.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * @功能描述:申请入职工作经历
 * @模块名称:EntryWorkExperiencevo
 */
public class EntryWorkExperienceVO extends HdVoucherDetailVO {
    /**
     * Begin and end dates are java.sql.Date values with no ordering check between them.
     */
    private Date beginDate;    /*开始时间*/
    public static final String BEGINDATE="beginDate";

    /**
     * The post held, as plain text rather than as a FirmPositionVO reference like the position
     * field of ApplyForEmployVO.
     */
    private String position;    /*职务*/
    public static final String POSITION="position";   
    
    private Date endDate;    /*离开时间*/
    public static final String ENDDATE="endDate";

    private String workUnits;    /*单位*/
    public static final String WORKUNITS="workUnits";    

    private String linkManner;    /*方式*/
    public static final String LINKMANNER="linkManner";

    /**
     * Exact decimal amount, null when not entered.
     */
    private BigDecimal salary;    /*薪资*/
    public static final String SALARY="salary";

    private String leavRason;    /*离职原因*/
    public static final String LEAVRASON="leavRason";

    private String contactCustomer;    /*联系人*/
    public static final String CONTACTCUSTOMER="contactCustomer";

    private String remark;    /*备注*/
    public static final String REMARK="remark";
    
    /**
     * Back-reference with no name constant. Only setParent assigns it, so after construction it
     * stays null until a caller links the row.
     */
    private ApplyEntryEmployVO parent;

    /**
     * Leaves every field null; nothing is copied from a parent.
     */
    public EntryWorkExperienceVO() {
    }

    public Date getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

    public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public String getWorkUnits() {
		return workUnits;
	}

	public void setWorkUnits(String workUnits) {
		this.workUnits = workUnits;
	}

	public String getLinkManner() {
		return linkManner;
	}

	public void setLinkManner(String linkManner) {
		this.linkManner = linkManner;
	}

	public BigDecimal getSalary() {
		return salary;
	}

	public void setSalary(BigDecimal salary) {
		this.salary = salary;
	}

	public String getLeavRason() {
		return leavRason;
	}

	public void setLeavRason(String leavRason) {
		this.leavRason = leavRason;
	}

	public String getContactCustomer() {
		return contactCustomer;
	}

	public void setContactCustomer(String contactCustomer) {
		this.contactCustomer = contactCustomer;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public ApplyEntryEmployVO getParent() {
		return parent;
	}

	public void setParent(ApplyEntryEmployVO parent) {
		this.parent = parent;
	}


}
