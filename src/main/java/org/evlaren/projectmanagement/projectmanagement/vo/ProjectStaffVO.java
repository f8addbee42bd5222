/*
 * Records one person's membership in a project department: the linked staff record, department and
 * post, telephone, mobile and email, join and leave dates with a leave reason, a status and a
 * sales flag. Each getter and setter reads or stores its field directly. Each public string
 * constant holds the name of the field it precedes, except findStaffList, which holds a query name
 * instead.
 */
package org.evlaren.projectmanagement.projectmanagement.vo;

import com.fennorex.ris.core.vo.PGeneralBasicDataVO;

import java.sql.Date;

import org.evlaren.system.organization.vo.StaffVO;

/**
 * 项目成员设置
 */

public class ProjectStaffVO extends PGeneralBasicDataVO {
	/**
	 * 查找人员属于的正在开展的项目，如果有ID就查特定人员属于的正在开展的项目，如果没有人员ID就查所有人员属于的在开展的项目
	 */
	public static final String findStaffList = "findInserviceProjectListStaffByStaff";

	/**
	 * 项目成员
	 */

	public static final String STAFF = "staff";

	/**
	 * 项目成员
	 */
	private StaffVO staff;

	/**
	 * 项目部门
	 */

	public static final String PROJECTDEPT = "projectDept";

	/**
	 * 项目部门
	 */
	private String projectDept;

	/**
	 * 项目职务
	 */

	public static final String PROJECTPOSITION = "projectPosition";

	/**
	 * 项目职务 项目岗位
	 */
	private String projectPosition;

	/**
	 * 电话
	 */

	public static final String TELEPHONE = "telephone";

	/**
	 * 电话
	 */
	private String telephone;

	/**
	 * 移动电话
	 */

	public static final String MOBILE = "mobile";

	/**
	 * 移动电话
	 */
	private String mobile;

	/**
	 * 邮箱
	 */

	public static final String EMAIL = "email";

	/**
	 * 邮箱
	 */
	private String email;

	/**
	 * 离开项目部日期
	 */

	public static final String LEAVEDATE = "leaveDate";

	/**
	 * 离开项目部日期
	 */
	private Date leaveDate;

	/**
	 * 进入项目部日期
	 */

	public static final String JOINDATE = "joinDate";

	/**
	 * 进入项目部日期
	 */
	private Date joinDate;

	/**
	 * 离开原因
	 */

	public static final String LEAVEREASON = "leaveReason";

	/**
	 * 离开原因
	 */
	private String leaveReason;

	/**
	 * 人员状态
	 */
	public static final String PROJECTSTAFFSTATUS = "projectStaffStatus";

	/**
	 * 人员状态
	 */
	private short projectStaffStatus = -1;

	/**
	 * 是否销售人员
	 */
	public static final String ISSALES = "isSales";

	/**
	 * 是否销售人员
	 */

	private boolean isSales;

	/**
	 * The staff reference is stored as given, so changes made through it show in this record too.
	 */
	public StaffVO getStaff() {
		return staff;
	}

	public void setStaff(StaffVO staff) {
		this.staff = staff;
	}

	public String getProjectDept() {
		return projectDept;
	}

	public void setProjectDept(String projectDept) {
		this.projectDept = projectDept;
	}

	public String getProjectPosition() {
		return projectPosition;
	}

	public void setProjectPosition(String projectPosition) {
		this.projectPosition = projectPosition;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * java.sql.Date carries only a calendar date; both dates stay null until set, and the class
	 * does not check their order.
	 */
	public Date getLeaveDate() {
		return leaveDate;
	}

	public void setLeaveDate(Date leaveDate) {
		this.leaveDate = leaveDate;
	}

	public Date getJoinDate() {
		return joinDate;
	}

	public void setJoinDate(Date joinDate) {
		this.joinDate = joinDate;
	}

	public String getLeaveReason() {
		return leaveReason;
	}

	public void setLeaveReason(String leaveReason) {
		this.leaveReason = leaveReason;
	}

	/**
	 * A new record reports -1 until a status is set.
	 */
	public short getProjectStaffStatus() {
		return projectStaffStatus;
	}

	public void setProjectStaffStatus(short projectStaffStatus) {
		this.projectStaffStatus = projectStaffStatus;
	}

	/**
	 * The isIsSales and setIsSales pair gives the JavaBeans property name isSales, which matches
	 * the ISSALES constant; the flag starts false.
	 */
	public boolean isIsSales() {
		return this.isSales;
	}

	public void setIsSales(boolean isSales) {
		this.isSales = isSales;
	}
}
