/*
 * Detail-line value object for a collect-fee management voucher. Each line ties a contract to an
 * original amount, an adjustment amount and an original plan start date, and keeps a back
 * reference to its owning CollectFeeManageVO. Each field has a public string constant of the same
 * name, usable as a property key.
 */
package org.evlaren.salemangement.fixedpricemanagement.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;

/**
 * <p>Title:CollectFeeManageLineVO</p>
 * <p>Description:代收费用管理单明细行数据业务实体类</p>
 */
public class CollectFeeManageLineVO extends HdVoucherDetailVO {

	public CollectFeeManageLineVO() {
		super();
	}
	/**合同*/
	public static final String CONTRACT = "contract";
	private SubscribeVVO contract;
	/**原始代收款*/
	public static final String ORGIPLANAMOUNT = "orgiPlanAmount";
	/**
	 * Both amounts start at BigDecimal.ZERO rather than null, but the setters accept null, so code
	 * summing them must still check.
	 */
	private BigDecimal orgiPlanAmount = BigDecimal.ZERO;
	/**调整款*/
	public static final String ADJUSTAMOUNT= "adjustAmount";
	private BigDecimal adjustAmount = BigDecimal.ZERO;
	/**原始计划收费起始日*/
	public static final String ORIGPLANDATE = "origPlanDate";
	private Date origPlanDate;
	
	/**
	 * setParent only stores the reference and does not add this line to the parent's line
	 * collection.
	 */
	private CollectFeeManageVO parent;
	
	public SubscribeVVO getContract() {
		return contract;
	}
	public void setContract(SubscribeVVO contract) {
		this.contract = contract;
	}
	public BigDecimal getOrgiPlanAmount() {
		return orgiPlanAmount;
	}
	public void setOrgiPlanAmount(BigDecimal orgiPlanAmount) {
		this.orgiPlanAmount = orgiPlanAmount;
	}
	public BigDecimal getAdjustAmount() {
		return adjustAmount;
	}
	public void setAdjustAmount(BigDecimal adjustAmount) {
		this.adjustAmount = adjustAmount;
	}
	public Date getOrigPlanDate() {
		return origPlanDate;
	}
	public void setOrigPlanDate(Date origPlanDate) {
		this.origPlanDate = origPlanDate;
	}
	public CollectFeeManageVO getParent() {
		return parent;
	}
	public void setParent(CollectFeeManageVO parent) {
		this.parent = parent;
	}
}
