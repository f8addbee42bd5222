/*
 * Holds one row of previous work history: dates, employer, contact, salary, post held, reason for
 * leaving and a remark. It extends HdVoucherDetailVO and links back through parent to the
 * ApplyForEmployVO it belongs to, but the class itself never sets that link.
 */
package org.evlaren.hrsystem.recruitmanage.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class ApplyWorkExperienceVO extends HdVoucherDetailVO {
    /**
     * beginDate and endDate are java.sql.Date values with no ordering check, so an end before the
     * start is stored as given.
     */
    private Date beginDate;    /*开始时间*/
    public static final String BEGINDATE="beginDate";

    private Date endDate;    /*离开时间*/
    public static final String ENDDATE="endDate";

    private String workUnits;    /*工作单位*/
    public static final String WORKUNITS="workUnits";    

    /**
     * The property-name constant for linkManner is named DEPARTMENT, though its text is
     * "linkManner"; code that looks up this property must use that constant name.
     */
    private String linkManner;    /*方式*/
    public static final String DEPARTMENT="linkManner";

    /**
     * Exact decimal salary; null when not entered.
     */
    private BigDecimal salary;    /*薪资*/
    public static final String SALARY="salary";

    private String position;    /*职务*/
    public static final String POSITION="position";

    private String leavRason;    /*离职原因*/
    public static final String LEAVRASON="leavRason";

    private String contactCustomer;    /*联系人*/
    public static final String CONTACTCUSTOMER="contactCustomer";

    private String remark;    /*原因*/
    public static final String REMARK="remark";
    
    /**
     * Back-reference to the owning application. Unlike the other fields it has no name constant,
     * and it stays null unless setParent is called.
     */
    private ApplyForEmployVO parent;

    public ApplyWorkExperienceVO() {
    }

    public Date getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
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

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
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

	public ApplyForEmployVO getParent() {
		return parent;
	}

	public void setParent(ApplyForEmployVO parent) {
		this.parent = parent;
	}

}
