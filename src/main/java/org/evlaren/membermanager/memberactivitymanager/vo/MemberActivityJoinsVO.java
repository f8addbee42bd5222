package org.evlaren.membermanager.memberactivitymanager.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.membermanager.membershipmanager.vo.MembershipVO;

/**
 * One member's attendance row on a feedback voucher.
 */
public class MemberActivityJoinsVO extends HdVoucherDetailVO {
	/**
	 * 参加会员
	 */
	public static final String MEMBER = "member";
	private MembershipVO member;
	
	/**
	 * 赠送标志
	 */
	public static final String GIFT = "gift";
	/**
	 * Primitive, so an unset flag reads as false.
	 */
	private boolean gift;
	
	/**
	 * 出勤情况描述
	 */
	public static final String REMARK = "remark";
	private String remark;
	
	/**
	 * 奖励积分
	 */
	public static final String AWARDPOINTS = "awardPoints";
	/**
	 * Primitive, so an unset value reads as zero.
	 */
	private int awardPoints;
	
	/**
	 * 与单据头之间的关联关系
	 */
	private MemberActivityFeedBackVO parent;
	
	/**
	 * 冗余字段
	 */
	public static final String MEMBERID = "memberId";
	private String memberId;
	public static final String MEMBERNAME = "memberName";
	private String memberName;
	public static final String MEMBERLEVE = "memberLeve";
	private String memberLeve;


	/**
	 * @return the member
	 */
	public MembershipVO getMember() {
		return member;
	}


	/**
	 * @param member the member to set
	 */
	public void setMember(MembershipVO member) {
		this.member = member;
	}
	


	/**
	 * @return the gift
	 */
	public boolean isGift() {
		return gift;
	}


	/**
	 * @param gift the gift to set
	 */
	public void setGift(boolean gift) {
		this.gift = gift;
	}


	/**
	 * @return the remark
	 */
	public String getRemark() {
		return remark;
	}


	/**
	 * @param remark the remark to set
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}


	/**
	 * @return the awardPoints
	 */
	public int getAwardPoints() {
		return awardPoints;
	}


	/**
	 * @param awardPoints the awardPoints to set
	 */
	public void setAwardPoints(int awardPoints) {
		this.awardPoints = awardPoints;
	}


	/**
	 * @return the parent
	 */
	public MemberActivityFeedBackVO getParent() {
		return parent;
	}


	/**
	 * @param parent the parent to set
	 */
	public void setParent(MemberActivityFeedBackVO parent) {
		this.parent = parent;
	}


	/**
	 * @return the memberId
	 */
	public String getMemberId() {
		return memberId;
	}


	/**
	 * @param memberId the memberId to set
	 */
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}


	/**
	 * @return the memberName
	 */
	public String getMemberName() {
		return memberName;
	}


	/**
	 * @param memberName the memberName to set
	 */
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}


	/**
	 * @return the memberLeve
	 */
	public String getMemberLeve() {
		return memberLeve;
	}


	/**
	 * @param memberLeve the memberLeve to set
	 */
	public void setMemberLeve(String memberLeve) {
		this.memberLeve = memberLeve;
	}
	
}
