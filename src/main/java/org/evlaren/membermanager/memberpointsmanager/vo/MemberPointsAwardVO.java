/*
 * Header of a points-award voucher: it records award type, member, points, project, room, awarding
 * staff, award date and explanation. Its detail rows are held in the base voucher's line storage
 * under "memberPointsAwardLine". Each string constant equals the name of the field next to it, for
 * code that refers to properties by name.
 */
package org.evlaren.membermanager.memberpointsmanager.vo;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.membermanager.memberdata.vo.IntegralRewardTypeVO;
import org.evlaren.membermanager.membershipmanager.vo.MembershipVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.StaffVO;

public class MemberPointsAwardVO extends HdVoucherVO {

	/**
	 * Getter and setter share the key "memberPointsAwardLine"; changing one without the other
	 * splits reads from writes.
	 */
	public Collection getMemberPointsAwardLine() {
		return super.getLine("memberPointsAwardLine");
	}

	public void setMemberPointsAwardLine(Collection memberPointsAwardLine) {
		setLine("memberPointsAwardLine", memberPointsAwardLine);
	}
	public static final String AWARDTYPE = "awardType";
	private IntegralRewardTypeVO awardType;
	public static final String MEMBERSHIP="membership";
	private MembershipVO membership;
	public static final String AWARDPOINTS="awardPoints";
	/**
	 * No default value, so awardPoints is null until set, unlike the zero defaults on the
	 * clean-line row.
	 */
	private BigDecimal awardPoints;
	public static final String PROJECT="project";
	private ProjectVO project; 
	public static final String AWARDER="awarder";
	private StaffVO awarder;
	public static final String AWARDDATE="awardDate";
	/**
	 * java.sql.Date holds a date with no meaningful time of day.
	 */
	private java.sql.Date awardDate;
	public static final String AWARDEXPLAIN="awardExplain";
	private String awardExplain;
	
	/**
	 * ROOMNUM is "roomNum", the same name the points-use voucher uses for its room property.
	 */
	public static final String ROOMNUM = "roomNum";
	private RoomVO roomNum;

	public IntegralRewardTypeVO getAwardType() {
		return awardType;
	}

	public void setAwardType(IntegralRewardTypeVO awardType) {
		this.awardType = awardType;
	}

	public MembershipVO getMembership() {
		return membership;
	}

	public void setMembership(MembershipVO membership) {
		this.membership = membership;
	}

	public BigDecimal getAwardPoints() {
		return awardPoints;
	}

	public void setAwardPoints(BigDecimal awardPoints) {
		this.awardPoints = awardPoints;
	}

	public ProjectVO getProject() {
		return project;
	}

	public void setProject(ProjectVO project) {
		this.project = project;
	}

	public StaffVO getAwarder() {
		return awarder;
	}

	public void setAwarder(StaffVO awarder) {
		this.awarder = awarder;
	}

	public java.sql.Date getAwardDate() {
		return awardDate;
	}

	public void setAwardDate(java.sql.Date awardDate) {
		this.awardDate = awardDate;
	}

	public String getAwardExplain() {
		return awardExplain;
	}

	public void setAwardExplain(String awardExplain) {
		this.awardExplain = awardExplain;
	}

	/**
	 * @return the roomNum
	 */
	public RoomVO getRoomNum() {
		return roomNum;
	}

	/**
	 * @param roomNum the roomNum to set
	 */
	public void setRoomNum(RoomVO roomNum) {
		this.roomNum = roomNum;
	}
	

}
