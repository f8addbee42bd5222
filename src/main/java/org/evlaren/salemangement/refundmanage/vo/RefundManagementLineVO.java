/*
 * Holds one detail row of a refund record: currency, refund amount and remark, plus links back to
 * the owning RefundManagementVO and to the source collection line. Each public string constant
 * carries the property name of the field it precedes, for code that addresses fields by name. The
 * parent's total methods read amounts from this row's add-info entries, not from backMoney.
 */
package org.evlaren.salemangement.refundmanage.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.salemangement.financemanagement.vo.SaleFinanceCollectMakeLineVO;

/**
 * <p>Description: 退款管理行VO</p>
 *
 */

public class RefundManagementLineVO extends HdVoucherDetailVO {

	/*****************************币种*****************************/
	public static final String MONEYNAME = "moneyName";
	/**币种*/
	private MoneyNameVO moneyName;

	/*****************************退款金额*****************************/
	public static final String BACKMONEY = "backMoney";
	/**退款金额*/
	private BigDecimal backMoney;

	/*****************************备注*****************************/
	public static final String REMARK = "remark";
	/**备注*/
	private String remark;

	/*****************************父对象*****************************/
	private RefundManagementVO parent;
	public MoneyNameVO getMoneyName() {
		return moneyName;
	}
	public void setMoneyName(MoneyNameVO moneyName) {
		this.moneyName = moneyName;
	}
	public BigDecimal getBackMoney() {
		return backMoney;
	}
	public void setBackMoney(BigDecimal backMoney) {
		this.backMoney = backMoney;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	/**
	 * Back-reference to the header; setting it does not add this row to the header's line
	 * collection, which the header keeps separately.
	 */
	public RefundManagementVO getParent() {
		return parent;
	}
	public void setParent(RefundManagementVO parent) {
		this.parent = parent;
	}
	
    /**
     * Public field as well as an accessor pair, so code may read or assign it directly.
     */
    public SaleFinanceCollectMakeLineVO srcFinanceCollectLine ;
	public SaleFinanceCollectMakeLineVO getSrcFinanceCollectLine() {
		return srcFinanceCollectLine;
	}
	public void setSrcFinanceCollectLine(SaleFinanceCollectMakeLineVO srcFinanceCollectLine) {
		this.srcFinanceCollectLine = srcFinanceCollectLine;
	}
}
