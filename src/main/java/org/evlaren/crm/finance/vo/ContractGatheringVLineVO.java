/*
 * Holds one detail row of a ContractGatheringVVO. The row holds a plan id string, a SaleFundItemVO
 * as the money type, two amounts and a back-reference to its header. Each public String constant
 * equals the field name below it. The setters store values as given, and nothing keeps the two
 * amounts in step.
 */
package org.evlaren.crm.finance.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.crm.vo.SaleFundItemVO;

public class ContractGatheringVLineVO extends HdVoucherDetailVO {
	/**
	 * The plan is held only as an id String, not as an object, so resolving it is up to the
	 * caller.
	 */
	public final static String CONTRACTPLANID = "contractPlanID";
	private String contractPlanID;
	public final static String MONEYTYPE = "moneyType";
	private SaleFundItemVO moneyType;
	/**
	 * Paired with gatheringNAmount below. The names differ only in O and N, and so do the
	 * constants, so take care to use the right one of the two.
	 */
	public final static String GATHERINGOAMOUNT = "gatheringOAmount";
	private BigDecimal gatheringOAmount;
	public final static String GATHERINGNAMOUNT = "gatheringNAmount";
	private BigDecimal gatheringNAmount;
	/**
	 * Back-reference to the header. It has no name constant, and this class never fills it, so
	 * code that builds the row must call setParent.
	 */
	private ContractGatheringVVO parent;
	/**
	 * @return contractPlanID
	 */
	public String getContractPlanID() {
		return contractPlanID;
	}
	/**
	 * @param contractPlanID 要设置的 contractPlanID
	 */
	public void setContractPlanID(String contractPlanID) {
		this.contractPlanID = contractPlanID;
	}
	/**
	 * @return moneyType
	 */
	public SaleFundItemVO getMoneyType() {
		return moneyType;
	}
	/**
	 * @param moneyType 要设置的 moneyType
	 */
	public void setMoneyType(SaleFundItemVO moneyType) {
		this.moneyType = moneyType;
	}
	/**
	 * @return gatheringOAmount
	 */
	public BigDecimal getGatheringOAmount() {
		return gatheringOAmount;
	}
	/**
	 * @param gatheringOAmount 要设置的 gatheringOAmount
	 */
	public void setGatheringOAmount(BigDecimal gatheringOAmount) {
		this.gatheringOAmount = gatheringOAmount;
	}
	/**
	 * @return gatheringNAmount
	 */
	public BigDecimal getGatheringNAmount() {
		return gatheringNAmount;
	}
	/**
	 * @param gatheringNAmount 要设置的 gatheringNAmount
	 */
	public void setGatheringNAmount(BigDecimal gatheringNAmount) {
		this.gatheringNAmount = gatheringNAmount;
	}
	/**
	 * @return parent
	 */
	public ContractGatheringVVO getParent() {
		return parent;
	}
	/**
	 * @param parent 要设置的 parent
	 */
	public void setParent(ContractGatheringVVO parent) {
		this.parent = parent;
	}
}
