/*
 * Header of the points-use voucher that MemberPointsUseMain edits. It holds the member, deducted
 * points, project, room, points-use type, deductor, deduct date, explanation and a set of gifts,
 * and keeps its detail rows in the base voucher's line storage under "memberPointsUseLine". The
 * main class fills points and remark from the gifts or use type, and checks room and member status
 * on save.
 */
package org.evlaren.membermanager.memberpointsmanager.vo;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Set;

import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.membermanager.memberdata.vo.IntegralUseTypeVO;
import org.evlaren.membermanager.membershipmanager.vo.MembershipVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 会员管理-积分使用单
 */
public class MemberPointsUseVO extends HdVoucherVO {

	public Collection getMemberPointsUseLine() {
		return super.getLine("memberPointsUseLine");
	}

	public void setMemberPointsUseLine(Collection memberPointsUseLine) {
		setLine("memberPointsUseLine", memberPointsUseLine);
	}

	/**
	 * The value keeps the spelling "menbership" because it must equal the field name. The same
	 * spelling appears in prompt component names and the "model.oprValueObject.menbership.name"
	 * path.
	 */
	public static final String MENBERSHIP = "menbership";
	private MembershipVO menbership; //会员    

	public static final String DEDUCTPOINTS = "deductPoints";
	/**
	 * Set by getPoint to the gift sum, the member's effective points, or the use type's usePoint;
	 * null until then.
	 */
	private BigDecimal deductPoints; //扣务积分

	public static final String PROJECT = "project";
	private ProjectVO project; //项目

	public static final String POINTSUSETYPE = "pointsUseType";
    private IntegralUseTypeVO pointsUseType; //积分使用类型
	
	public static final String ROOMNUM = "roomNum";
	/**
	 * Save uses the room, together with the member, to refuse a second purchase-points use.
	 */
	private RoomVO roomNum; //房间
	
	public static final String DEDUCTOR = "deductor";
	private StaffVO deductor; //扣分人
	
	public static final String DEDUCTDATE = "deductDate";
	/**
	 * New vouchers get today here from createNewValueObject.
	 */
	private java.sql.Date deductDate; //扣分时间
	
	public static final String DEDUCTEXPLAIN= "deductExplain";
	/**
	 * Save copies this text into the remark, replacing the gift names getPoint placed there.
	 */
	private String deductExplain; //扣务说明
	
	/**
	 * No name constant exists for gifts. getPoint iterates this set of MemberGiftVO and joins
	 * their name values into the remark; null means no gifts are chosen.
	 */
	private  Set gifts;

	public MembershipVO getMenbership() {
		return menbership;
	}

	public void setMenbership(MembershipVO menbership) {
		this.menbership = menbership;
	}

	public BigDecimal getDeductPoints() {
		return deductPoints;
	}

	public void setDeductPoints(BigDecimal deductPoints) {
		this.deductPoints = deductPoints;
	}

	public ProjectVO getProject() {
		return project;
	}

	public void setProject(ProjectVO project) {
		this.project = project;
	}

	public IntegralUseTypeVO getPointsUseType() {
		return pointsUseType;
	}

	public void setPointsUseType(IntegralUseTypeVO pointsUseType) {
		this.pointsUseType = pointsUseType;
	}

	public RoomVO getRoomNum() {
		return roomNum;
	}

	public void setRoomNum(RoomVO roomNum) {
		this.roomNum = roomNum;
	}

	public StaffVO getDeductor() {
		return deductor;
	}

	public void setDeductor(StaffVO deductor) {
		this.deductor = deductor;
	}

	public java.sql.Date getDeductDate() {
		return deductDate;
	}

	public void setDeductDate(java.sql.Date deductDate) {
		this.deductDate = deductDate;
	}

	public String getDeductExplain() {
		return deductExplain;
	}

	public void setDeductExplain(String deductExplain) {
		this.deductExplain = deductExplain;
	}

	/**
	 * @return the gifts
	 */
	public Set getGifts() {
		return gifts;
	}

	/**
	 * @param gifts the gifts to set
	 */
	public void setGifts(Set gifts) {
		this.gifts = gifts;
	}
}
