/*
 * Plain row object with no superclass and no constants, only private fields with getters and
 * setters, so any ordering of the list is done by the code that fills it. Vouchers of every type
 * are flattened into the same fields, holding both readable strings such as handler and dept and
 * references such as gestor and creator.
 */
package org.evlaren.officesystem.personaloffice.vo;

import java.sql.Date;

import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.user.vo.UserVO;

/**
 * One row of the list of a user's own applications (any voucher type), newest first.
 */
public class PersonalApplyPO {

	/** 单据oid */
	private String oid;

	/** 单据编号/单据类型名 */
	private String voucherID;

	/** 单据日期 */
	private Date voucherDate;

	/** 单据状态 */
	private short status;

	/** 审批中时的当前处理人 */
	private String statusStr;

	/** 经办人 */
	private String handler;

	/** 经办职员 */
	private StaffVO gestor;

	/** 部门名称 */
	private String dept;

	/** 备注 */
	private String remark;

	/** 主题 */
	private String subject;

	/** 待办邮件oid */
	private String mailOid;

	/** 单据类型 */
	private String voucherType;

	/** 类代码 */
	private String mClassCode;

	/** 活动 */
	private String activity;

	/** 活动代码 */
	private String activityCode;

	/** 活动名称 */
	private String activityName;

	/** 创建人 */
	private UserVO creator;

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	/**
	 * One string carries either the voucher number or the type name, so readers cannot tell which
	 * without knowing how the row was filled.
	 */
	public String getVoucherID() {
		return voucherID;
	}

	public void setVoucherID(String voucherID) {
		this.voucherID = voucherID;
	}

	public Date getVoucherDate() {
		return voucherDate;
	}

	public void setVoucherDate(Date voucherDate) {
		this.voucherDate = voucherDate;
	}

	/**
	 * status is a primitive short, so a row whose status was never set reports 0 rather than null.
	 */
	public short getStatus() {
		return status;
	}

	public void setStatus(short status) {
		this.status = status;
	}

	public String getStatusStr() {
		return statusStr;
	}

	public void setStatusStr(String statusStr) {
		this.statusStr = statusStr;
	}

	public String getHandler() {
		return handler;
	}

	public void setHandler(String handler) {
		this.handler = handler;
	}

	/**
	 * gestor is a staff reference while handler is a string; each is set separately and nothing
	 * keeps them in agreement.
	 */
	public StaffVO getGestor() {
		return gestor;
	}

	public void setGestor(StaffVO gestor) {
		this.gestor = gestor;
	}

	public String getDept() {
		return dept;
	}

	public void setDept(String dept) {
		this.dept = dept;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getMailOid() {
		return mailOid;
	}

	public void setMailOid(String mailOid) {
		this.mailOid = mailOid;
	}

	public String getVoucherType() {
		return voucherType;
	}

	public void setVoucherType(String voucherType) {
		this.voucherType = voucherType;
	}

	/**
	 * The accessors are named getMClassCode and setMClassCode, so JavaBeans introspection reports
	 * the property as "MClassCode", not "mClassCode", and property-name lookups must use that
	 * spelling.
	 */
	public String getMClassCode() {
		return mClassCode;
	}

	public void setMClassCode(String mClassCode) {
		this.mClassCode = mClassCode;
	}

	public String getActivity() {
		return activity;
	}

	public void setActivity(String activity) {
		this.activity = activity;
	}

	public String getActivityCode() {
		return activityCode;
	}

	public void setActivityCode(String activityCode) {
		this.activityCode = activityCode;
	}

	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public UserVO getCreator() {
		return creator;
	}

	public void setCreator(UserVO creator) {
		this.creator = creator;
	}
}
