/*
 * Holds one reward line of an internal commission settlement: the staff member rewarded, the
 * reward amount and the amount settled this time, its content text, the calculation reward line it
 * came from and a reward type code. Like the other settlement lines it points back to its
 * InternalCommissionSettleVO through parent, which has no name constant.
 */
package org.evlaren.salemangement.commissionmanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.organization.vo.StaffVO;

@SuppressWarnings("serial")
public class InternalCommissionSettleRewardLineVO extends HdVoucherDetailVO {

	// 奖励人员
	public static final String REWARDPERSON = "rewardPerson";
	/**
	 * A StaffVO, whereas the other settlement lines keep the commission person as a String.
	 */
	private StaffVO rewardPerson;

	// 奖励金额
	public static final String REWARDAMOUNT = "rewardAmount";
	private BigDecimal rewardAmount;

	// 本次奖励结算金额
	public static final String REWARDSETTLEAMOUNT = "rewardSettleAmount";
	private BigDecimal rewardSettleAmount;
	
	// 奖励内容
	public static final String REWARDCONTENT = "rewardContent";
	private String rewardContent;

	// 计算奖励主键
	public static final String CALCREWARDOID = "calcRewardOid";
	/**
	 * Holds the calculation reward line object itself, not a key string.
	 */
	private InternalCommissionCalcRewardLineVO calcRewardOid;

	// 所位职位
	public static final String FIRMPOSITION = "firmPosition";
	private String firmPosition;

	// 激励奖励类型
	public static final String INSPIREREWARDTYPE = "inspireRewardType";
	/**
	 * Starts at -1 rather than Java's default 0.
	 */
	private short inspireRewardType = -1;


	// 父对象
	private InternalCommissionSettleVO parent;

	
	
	public StaffVO getRewardPerson() {
		return rewardPerson;
	}

	public void setRewardPerson(StaffVO rewardPerson) {
		this.rewardPerson = rewardPerson;
	}

	public BigDecimal getRewardAmount() {
		return rewardAmount;
	}

	public void setRewardAmount(BigDecimal rewardAmount) {
		this.rewardAmount = rewardAmount;
	}

	public String getRewardContent() {
		return rewardContent;
	}

	public void setRewardContent(String rewardContent) {
		this.rewardContent = rewardContent;
	}

	public InternalCommissionSettleVO getParent() {
		return parent;
	}

	public void setParent(InternalCommissionSettleVO parent) {
		this.parent = parent;
	}

	/**
	 * Stored apart from rewardAmount; nothing here keeps the settled amount within the reward.
	 */
	public BigDecimal getRewardSettleAmount() {
		return rewardSettleAmount;
	}

	public void setRewardSettleAmount(BigDecimal rewardSettleAmount) {
		this.rewardSettleAmount = rewardSettleAmount;
	}

	public InternalCommissionCalcRewardLineVO getCalcRewardOid() {
		return calcRewardOid;
	}

	public void setCalcRewardOid(InternalCommissionCalcRewardLineVO calcRewardOid) {
		this.calcRewardOid = calcRewardOid;
	}

	public String getFirmPosition() {
		if(this.getRewardPerson() != null)
			return this.getRewardPerson().getName();
		else return "";
	}

	public void setFirmPosition(String firmPosition) {
		this.firmPosition = firmPosition;
	}

	public short getInspireRewardType() {
		return inspireRewardType;
	}

	public void setInspireRewardType(short inspireRewardType) {
		this.inspireRewardType = inspireRewardType;
	}

}
