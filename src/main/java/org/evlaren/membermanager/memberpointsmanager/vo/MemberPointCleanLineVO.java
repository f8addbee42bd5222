/*
 * A detail row of a points-clean voucher: it links one member to its MemberPointCleanVO header and
 * holds that member's total, used and effective point figures, member number and remark. Each
 * string constant equals the name of the field it sits beside.
 */
package org.evlaren.membermanager.memberpointsmanager.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.membermanager.membershipmanager.vo.MembershipVO;

public class MemberPointCleanLineVO extends  HdVoucherDetailVO{
	public static final String MEMBERSHIP="membership";
	private MembershipVO membership;
	
	public static final String REMARK="remark";
	private String remark;
	/**
	 * Back-reference to the header row; it is kept in this field, not in the base class line
	 * storage.
	 */
	private MemberPointCleanVO parent;
	
	public MembershipVO getMembership() {
		return membership;
	}

	public void setMembership(MembershipVO membership) {
		this.membership = membership;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public MemberPointCleanVO getParent() {
		return parent;
	}

	public void setParent(MemberPointCleanVO parent) {
		this.parent = parent;
	}

	public static final String TOTALPOINTS="totalPoints";
	/**
	 * All three point figures start at BigDecimal.ZERO, so a new row reads zero rather than null
	 * until it is set.
	 */
	private BigDecimal totalPoints =BigDecimal.ZERO;
	public static final String USEDPOINTS="usedPoints";
	private BigDecimal usedPoints =BigDecimal.ZERO;
	public static final String EFFECTIVEPOINTS="effectivePoints";
	private BigDecimal effectivePoints =BigDecimal.ZERO;
	private String memberNo;
	public BigDecimal getTotalPoints() {
		return totalPoints;
	}

	public void setTotalPoints(BigDecimal totalPoints) {
		this.totalPoints = totalPoints;
	}

	public BigDecimal getUsedPoints() {
		return usedPoints;
	}

	public void setUsedPoints(BigDecimal usedPoints) {
		this.usedPoints = usedPoints;
	}

	public BigDecimal getEffectivePoints() {
		return effectivePoints;
	}

	public void setEffectivePoints(BigDecimal effectivePoints) {
		this.effectivePoints = effectivePoints;
	}

	public String getMemberNo() {
		return memberNo;
	}

	public void setMemberNo(String memberNo) {
		this.memberNo = memberNo;
	}

}
