package org.evlaren.membermanager.memberactivitymanager.vo;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.template.vo.VoucherWithAttachmentVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * Member activity plan voucher, with its attachment rows stored by key in the superclass.
 */
public class MemberActivityVO extends VoucherWithAttachmentVO {
	public Collection getMemberActivityLine() {
		// The key must match getAttachmentProperty, or attachments would be read from a different
		// collection.
		return super.getLine("memberActivityLine");
	}

	public void setMemberActivityLine(Collection memberActivityLine) {
		setLine("memberActivityLine", memberActivityLine);
	}


	/**
	 * 登记时间
	 */
	public static final String REGISTERTIME = "registerTime";
	private java.sql.Date registerTime;

	/**
	 * 活动组织人
	 */
	public static final String ORGANIZER = "organizer";
	private StaffVO organizer;

	/**
	 * 活动组织人部门
	 */
	public static final String ORGANIZERDEPT = "organizerDept";
	private DepartmentVO organizerDept;

	/**
	 * 活动名称
	 */
	public static final String ACTIVITYNAME = "activityName";
	private String activityName;

	/**
	 * 共同组织合同
	 */
	public static final String CONTRACT = "contract";
	private ContractVO contract;

	/**
	 * 联络电话
	 */
	public static final String LINKTEL = "linkTel";
	private String linkTel;

	/**
	 * 主办单位
	 */
	public static final String HOSTUNIT = "hostUnit";
	private String hostUnit;

	/**
	 * 联系人
	 */
	public static final String LINKMAN = "linkMan";
	private String linkMan;

	/**
	 * 移动电话
	 */
	public static final String MOBILETEL = "mobileTel";
	private String mobileTel;

	/**
	 * 计划活动时间
	 */
	public static final String PLANACTIVITYDATE = "planActivityDate";
	private java.sql.Date planActivityDate;

	/**
	 * 预计参加人数
	 */
	public static final String EXPECTNUM = "expectNum";
	/**
	 * expectNum and awardPoints are primitive ints, so unset values read as zero.
	 */
	private int expectNum;

	/**
	 * 奖励积分
	 */
	public static final String AWARDPOINTS = "awardPoints";
	private int awardPoints;

	/**
	 * 活动奖项
	 */
	public static final String ACTIVITYAWORD = "activityAword";
	private String activityAword;

	/**
	 * 活动地点
	 */
	public static final String ACTIVITYADDRESS = "activityAddress";
	private String activityAddress;

	/**
	 * 活动内容
	 */
	public static final String ACTIVITYCONTENT = "activityContent";
	private String activityContent;

	/**
	 * 实际执行日期
	 */
	public static final String REALACDATE = "realAcDate";
	private java.sql.Date realAcDate;

	/**
	 * @return the registerTime
	 */
	public java.sql.Date getRegisterTime() {
		return registerTime;
	}

	/**
	 * @param registerTime
	 *            the registerTime to set
	 */
	public void setRegisterTime(java.sql.Date registerTime) {
		this.registerTime = registerTime;
	}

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

	/**
	 * @return the activityName
	 */
	public String getActivityName() {
		return activityName;
	}

	/**
	 * @param activityName
	 *            the activityName to set
	 */
	public void setActivityName(String activityName) {
		this.activityName = activityName;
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
	 * @return the planActivityDate
	 */
	public java.sql.Date getPlanActivityDate() {
		return planActivityDate;
	}

	/**
	 * @param planActivityDate
	 *            the planActivityDate to set
	 */
	public void setPlanActivityDate(java.sql.Date planActivityDate) {
		this.planActivityDate = planActivityDate;
	}

	/**
	 * @return the expectNum
	 */
	public int getExpectNum() {
		return expectNum;
	}

	/**
	 * @param expectNum
	 *            the expectNum to set
	 */
	public void setExpectNum(int expectNum) {
		this.expectNum = expectNum;
	}

	/**
	 * @return the awardPoints
	 */
	public int getAwardPoints() {
		return awardPoints;
	}

	/**
	 * @param awardPoints
	 *            the awardPoints to set
	 */
	public void setAwardPoints(int awardPoints) {
		this.awardPoints = awardPoints;
	}

	/**
	 * @return the activityAword
	 */
	public String getActivityAword() {
		return activityAword;
	}

	/**
	 * @param activityAword
	 *            the activityAword to set
	 */
	public void setActivityAword(String activityAword) {
		this.activityAword = activityAword;
	}

	/**
	 * @return the activityAddress
	 */
	public String getActivityAddress() {
		return activityAddress;
	}

	/**
	 * @param activityAddress
	 *            the activityAddress to set
	 */
	public void setActivityAddress(String activityAddress) {
		this.activityAddress = activityAddress;
	}

	/**
	 * @return the activityContent
	 */
	public String getActivityContent() {
		return activityContent;
	}

	/**
	 * @param activityContent
	 *            the activityContent to set
	 */
	public void setActivityContent(String activityContent) {
		this.activityContent = activityContent;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * org.evlaren.core.template.vo.VoucherWithAttachmentVO#getAttachmentProperty
	 * ()
	 */
	@Override
	public String getAttachmentProperty() {
		return "memberActivityLine";
	}

	/**
	 * @return the realAcDate
	 */
	public java.sql.Date getRealAcDate() {
		return realAcDate;
	}

	/**
	 * @param realAcDate
	 *            the realAcDate to set
	 */
	public void setRealAcDate(java.sql.Date realAcDate) {
		this.realAcDate = realAcDate;
	}
}
