package org.evlaren.membermanager.memberactivitymanager.vo;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.template.vo.VoucherWithAttachmentVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * Feedback voucher for a member activity, holding two line collections stored by key in the
 * superclass.
 */
public class MemberActivityFeedBackVO extends VoucherWithAttachmentVO {
	public Collection getMemberActivityFeedBackLine() {
		// The key must match getAttachmentProperty, so these rows are the ones the base class
		// treats as attachments.
		return super.getLine("memberActivityFeedBackLine");
	}

	public void setMemberActivityFeedBackLine(Collection memberActivityFeedBackLine) {
		setLine("memberActivityFeedBackLine", memberActivityFeedBackLine);
	}

	/**
	 * Attendance rows are kept under their own key and are not counted as attachments.
	 */
	public Collection getMemberActivityJoins() {
		return super.getLine("memberActivityJoins");
	}

	public void setMemberActivityJoins(Collection memberActivityJoins) {
		setLine("memberActivityJoins", memberActivityJoins);
	}

	/**
	 * 活动组织人
	 */
	public static final String ORGANIZER = "organizer";
	private StaffVO organizer;

	/**
	 * 关联活动
	 */
	public static final String MEMBERACTIVITY = "memberActivity";
	private MemberActivityVO memberActivity;

	/**
	 * 共同组织合同
	 */
	public static final String CONTRACT = "contract";
	private ContractVO contract;

	/**
	 * 联系人
	 */
	public static final String LINKMAN = "linkMan";
	private String linkMan;

	/**
	 * 联络电话
	 */
	public static final String LINKTEL = "linkTel";
	private String linkTel;

	/**
	 * 移动电话
	 */
	public static final String MOBILETEL = "mobileTel";
	private String mobileTel;

	/**
	 * 主办单位
	 */
	public static final String HOSTUNIT = "hostUnit";
	private String hostUnit;

	/**
	 * 实际活动日期
	 */
	public static final String REALACTIVITYDATE = "realActivityDate";
	private java.sql.Date realActivityDate;

	/**
	 * 实际参加人数
	 */
	public static final String REALATTENDNUM = "realAttendNum";
	/**
	 * A primitive int, so an unset count reads as zero, not null.
	 */
	private int realAttendNum;

	/**
	 * 活动说明
	 */
	public static final String ACTIVITYEXPLAIN = "activityExplain";
	private String activityExplain;

	/**
	 * @return the organizer
	 */
	public StaffVO getOrganizer() {
		return organizer;
	}

	/**
	 * @param organizer
	 *            the organizer to set
	 */
	public void setOrganizer(StaffVO organizer) {
		this.organizer = organizer;
	}

	/**
	 * @return the memberActivity
	 */
	public MemberActivityVO getMemberActivity() {
		return memberActivity;
	}

	/**
	 * @param memberActivity
	 *            the memberActivity to set
	 */
	public void setMemberActivity(MemberActivityVO memberActivity) {
		this.memberActivity = memberActivity;
	}

	/**
	 * @return the contract
	 */
	public ContractVO getContract() {
		return contract;
	}

	/**
	 * @param contract
	 *            the contract to set
	 */
	public void setContract(ContractVO contract) {
		this.contract = contract;
	}

	/**
	 * @return the linkMan
	 */
	public String getLinkMan() {
		return linkMan;
	}

	/**
	 * @param linkMan
	 *            the linkMan to set
	 */
	public void setLinkMan(String linkMan) {
		this.linkMan = linkMan;
	}

	/**
	 * @return the linkTel
	 */
	public String getLinkTel() {
		return linkTel;
	}

	/**
	 * @param linkTel
	 *            the linkTel to set
	 */
	public void setLinkTel(String linkTel) {
		this.linkTel = linkTel;
	}

	/**
	 * @return the mobileTel
	 */
	public String getMobileTel() {
		return mobileTel;
	}

	/**
	 * @param mobileTel
	 *            the mobileTel to set
	 */
	public void setMobileTel(String mobileTel) {
		this.mobileTel = mobileTel;
	}

	/**
	 * @return the hostUnit
	 */
	public String getHostUnit() {
		return hostUnit;
	}

	/**
	 * @param hostUnit
	 *            the hostUnit to set
	 */
	public void setHostUnit(String hostUnit) {
		this.hostUnit = hostUnit;
	}

	/**
	 * @return the realActivityDate
	 */
	public java.sql.Date getRealActivityDate() {
		return realActivityDate;
	}

	/**
	 * @param realActivityDate
	 *            the realActivityDate to set
	 */
	public void setRealActivityDate(java.sql.Date realActivityDate) {
		this.realActivityDate = realActivityDate;
	}

	/**
	 * @return the realAttendNum
	 */
	public int getRealAttendNum() {
		return realAttendNum;
	}

	/**
	 * @param realAttendNum
	 *            the realAttendNum to set
	 */
	public void setRealAttendNum(int realAttendNum) {
		this.realAttendNum = realAttendNum;
	}

	/**
	 * @return the activityExplain
	 */
	public String getActivityExplain() {
		return activityExplain;
	}

	/**
	 * @param activityExplain
	 *            the activityExplain to set
	 */
	public void setActivityExplain(String activityExplain) {
		this.activityExplain = activityExplain;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * org.evlaren.core.template.vo.VoucherWithAttachmentVO#getAttachmentProperty()
	 */
	@Override
	public String getAttachmentProperty() {
		return "memberActivityFeedBackLine";
	}

	/**
	 * Follows the same rule as the other constants: the value must equal the field name.
	 */
	public static final String ORGANIZERDEPT = "organizerDept";
	private DepartmentVO organizerDept;

	/**
	 * 活动组织人部门
	 * @return the organizerDept
	 */
	public DepartmentVO getOrganizerDept() {
		return organizerDept;
	}

	/**
	 * @param organizerDept
	 *            the organizerDept to set
	 */
	public void setOrganizerDept(DepartmentVO organizerDept) {
		this.organizerDept = organizerDept;
	}
}
