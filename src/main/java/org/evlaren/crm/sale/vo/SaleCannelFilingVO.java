/*
 * Holds one cancellation record of a customer filing for a project. It stores the filing id, the
 * customer's name and phone number, the previous phone number, who cancelled the filing and which
 * user takes it afterwards, and the report and viewing times together with their expiry times. It
 * is a top-level voucher rather than a detail line, so it has no parent reference, and every
 * accessor only reads or writes its field. Unlike the owner line's setters, the phone setters here
 * store text unchanged.
 */
package org.evlaren.crm.sale.vo;

import java.sql.Timestamp;

import org.evlaren.core.template.vo.GeneralVoucherVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class SaleCannelFilingVO extends GeneralVoucherVO {
	
	/**
     * 联系电话
     */
    public static final String TELPHONE = "telphone";
    private String telphone;
    
    /**
     * 备案id
     */
    public static final String FILINGID = "filingId";
    private String filingId;
    
    /**
     * 客户姓名
     */
    public static final String CUSTOMERNAME = "customerName";
    private String customerName;
    
    /**
     * 生效时间
     */
    public static final String EFFECTDATE = "effectDate";
    /**
     * java.sql.Timestamp keeps both date and time; every time field in this class uses it and
     * starts as null.
     */
    private Timestamp effectDate;
    
    /**
     * 取消备案人名称
     */
    public static final String CANNELNAME = "cannelName";
    private String cannelName;
    
    /**
     * 取消备案后使用用户
     */
    public static final String CANNELUSER = "cannelUser";
    private String cannelUser;
    
    /**
     * 项目
     */
    public static final String PROJECT = "project";
    private ProjectVO project;
    
    /**
     * 原联系电话
     */
    public static final String OLDTELPHONE = "oldTelphone";
    /**
     * Independent of telphone: setTelphone does not move the earlier number here, so a caller that
     * needs both numbers must set each one.
     */
    private String oldTelphone;
    
    /**
     * 报备时间
     */
    public static final String REPORTTIME = "reportTime";
    private Timestamp reportTime;
    
    /**
     * 带看时间
     */
    public static final String TAKELOOKTIME = "takeLookTime";
    private Timestamp takeLookTime;
    
    /**
     * 报备失效时间
     */
    public static final String REPORTINVALIDTIME = "reportInvalidTime";
    /**
     * Stored, not computed: nothing in this class derives reportInvalidTime from reportTime, and
     * no check requires it to fall after reportTime.
     */
    private Timestamp reportInvalidTime;

	/**
     * 带看失效时间
     */
    public static final String TAKELOOKINVALIDTIME = "takeLookInvalidTime";
    /**
     * Likewise stored independently of takeLookTime, with no ordering check between the two.
     */
    private Timestamp takeLookInvalidTime;
    
	public String getTelphone() {
		return telphone;
	}

	public void setTelphone(String telphone) {
		this.telphone = telphone;
	}

	public String getFilingId() {
		return filingId;
	}

	public void setFilingId(String filingId) {
		this.filingId = filingId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public Timestamp getEffectDate() {
		return effectDate;
	}

	public void setEffectDate(Timestamp effectDate) {
		this.effectDate = effectDate;
	}

	public String getCannelName() {
		return cannelName;
	}

	public void setCannelName(String cannelName) {
		this.cannelName = cannelName;
	}

	public String getCannelUser() {
		return cannelUser;
	}

	public void setCannelUser(String cannelUser) {
		this.cannelUser = cannelUser;
	}

	public ProjectVO getProject() {
		return project;
	}

	public void setProject(ProjectVO project) {
		this.project = project;
	}

	public String getOldTelphone() {
		return oldTelphone;
	}

	public void setOldTelphone(String oldTelphone) {
		this.oldTelphone = oldTelphone;
	}

	public Timestamp getReportTime() {
		return reportTime;
	}

	public void setReportTime(Timestamp reportTime) {
		this.reportTime = reportTime;
	}

	public Timestamp getTakeLookTime() {
		return takeLookTime;
	}

	public void setTakeLookTime(Timestamp takeLookTime) {
		this.takeLookTime = takeLookTime;
	}

	public Timestamp getReportInvalidTime() {
		return reportInvalidTime;
	}

	public void setReportInvalidTime(Timestamp reportInvalidTime) {
		this.reportInvalidTime = reportInvalidTime;
	}

	public Timestamp getTakeLookInvalidTime() {
		return takeLookInvalidTime;
	}

	public void setTakeLookInvalidTime(Timestamp takeLookInvalidTime) {
		this.takeLookInvalidTime = takeLookInvalidTime;
	}

    
    

}
