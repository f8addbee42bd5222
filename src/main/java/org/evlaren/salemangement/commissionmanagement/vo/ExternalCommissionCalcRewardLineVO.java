/*
 * Holds one reward line of an external commission settlement: a sales channel as the rewarded
 * party, a content text, an amount and a reward type code, pointing back to its header through
 * parent. It only stores values; nothing is derived.
 */
package org.evlaren.salemangement.commissionmanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.crm.crm_basedata.vo.SaleChannelVO;

/**
*
* 重要的佣金设定-结算单  字表  
**/

public class ExternalCommissionCalcRewardLineVO extends HdVoucherDetailVO{
	

	public static final String REWARDPERSON = "rewardPerson";
	/**
	 * Unlike commissionPerson on the commission line, which is text, the rewarded party here is a
	 * SaleChannelVO reference.
	 */
	private SaleChannelVO rewardPerson;
	public static final String REWARDCONTENT = "rewardContent";
	private String rewardContent;
	public static final String REWARDAMOUNT = "rewardAmount";
	private BigDecimal rewardAmount;
	public static final String INSPIREREWARDTYPE= "inspireRewardType";
	/**
	 * Starts at -1 rather than 0, so a line whose type was never set reads -1.
	 */
	private short inspireRewardType = -1;
	
	//主表引用
	private ExternalCommissionCalcVO parent;
	

	public ExternalCommissionCalcRewardLineVO(){
		super();
	}
	
	public SaleChannelVO getRewardPerson(){
		return this.rewardPerson;
	}
	public void setRewardPerson(SaleChannelVO rewardPerson){
		this.rewardPerson = rewardPerson;
	}
	public String getRewardContent(){
		return this.rewardContent;
	}
	public void setRewardContent(String rewardContent){
		this.rewardContent = rewardContent;
	}
	public BigDecimal getRewardAmount(){
		return this.rewardAmount;
	}
	public void setRewardAmount(BigDecimal rewardAmount){
		this.rewardAmount = rewardAmount;
	}
	public ExternalCommissionCalcVO getParent() {
		return parent;
	}
	
	public void setParent(ExternalCommissionCalcVO parent) {
		this.parent = parent;
	}
	
	public short getInspireRewardType() {
		return inspireRewardType;
	}
	public void setInspireRewardType(short inspireRewardType) {
		this.inspireRewardType = inspireRewardType;
	}
	
}
