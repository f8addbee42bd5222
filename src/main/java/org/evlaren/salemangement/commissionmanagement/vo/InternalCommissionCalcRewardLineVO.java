/*
 * Holds one reward row of an internal commission calculation: the staff member rewarded, the
 * reward content and amount, an inspire reward type, and a back reference to its
 * InternalCommissionCalcVO parent, with each string constant holding the name of the field
 * declared after it.
 */
package org.evlaren.salemangement.commissionmanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.organization.vo.StaffVO;

public class InternalCommissionCalcRewardLineVO extends HdVoucherDetailVO{
	public static final String REWARDPERSON = "rewardPerson";
	/**
	 * Staff member receiving the reward; getFirmPosition reads through it.
	 */
	private StaffVO rewardPerson;
	public StaffVO getRewardPerson() {
		return rewardPerson;
	}
	public void setRewardPerson(StaffVO rewardPerson) {
		this.rewardPerson = rewardPerson;
	}
	public static final String REWARDCONTENT = "rewardContent";
	private String rewardContent;
	public String getRewardContent() {
		return rewardContent;
	}
	public void setRewardContent(String rewardContent) {
		this.rewardContent = rewardContent;
	}
	
	public static final String REWARDAMOUNT = "rewardAmount";
	private BigDecimal rewardAmount;
	public BigDecimal getRewardAmount() {
		return rewardAmount;
	}
	public void setRewardAmount(BigDecimal rewardAmount) {
		this.rewardAmount = rewardAmount;
	}
	private InternalCommissionCalcVO parent;
	public InternalCommissionCalcVO getParent() {
		return parent;
	}
	public void setParent(InternalCommissionCalcVO parent) {
		this.parent = parent;
	}
	
	public static final String FIRMPOSITION = "firmPosition";
	private String firmPosition;
	/**
	 * Built on every call from rewardPerson's firm position name rather than from the stored
	 * field; returns an empty string when no staff member is set.
	 */
	public String getFirmPosition() {
		
		if(getRewardPerson()!=null){
			return getRewardPerson().getFirmPosition().getName();
		}
		return "";
   }
	public void setFirmPosition(String firmPosition) {
		this.firmPosition = firmPosition;
	}
	/**
	 * The field below starts at -1 until setInspireRewardType is called.
	 */
	public static final String INSPIREREWARDTYPE = "inspireRewardType";
	/***
	 * 激励奖励类型
	 */
	private short inspireRewardType = -1;
	public short getInspireRewardType() {
		return inspireRewardType;
	}
	public void setInspireRewardType(short inspireRewardType) {
		this.inspireRewardType = inspireRewardType;
	}
}
