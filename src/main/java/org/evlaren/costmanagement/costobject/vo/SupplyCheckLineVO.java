/*
 * Holds one detail line of a supply bill as an HdVoucherDetailVO, linking it to a materials check,
 * a supply application, a deposit bill and two provider entries, with the line's amount and
 * cumulative amount. Through ICertificatePayVoucherLineVO it gives fixed answers: null for the
 * money name, bank account, account line and tax; the line amount as the untaxed amount; zero
 * input tax; and a new balance mode with its bank flag set to 1. The owning BillVoucherManagerVO
 * is attached separately through setParent and read back through the interface's getParent.
 */
package org.evlaren.costmanagement.costobject.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyApplicationVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyDepositBillVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyMaterialsCheckVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.groupmanagement.groupdata.vo.BalanceModeVO;
import org.evlaren.groupmanagement.groupdata.vo.BankAccountVO;
import org.evlaren.groupmanagement.subject.vo.GroupAccountLineVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.salemangement.financeinterface.vo.ICertificatePayVoucherLineVO;
import org.evlaren.system.systembasedata.vo.TaxsVO;

/**
 * Implementing ICertificatePayVoucherLineVO lets code that works through that interface read this
 * line, but the overrides at the end fix most of its answers to constants rather than to field
 * values.
 */
public class SupplyCheckLineVO extends HdVoucherDetailVO implements
		ICertificatePayVoucherLineVO {
	/** 申请单(实际填发料单)VO */
	public static final String SUPPLYMATERIALSCHECK = "supplyMaterialsCheck";
	private SupplyMaterialsCheckVO supplyMaterialsCheck;
	/** 供货申请单号VO */
	public static final String SUPPLYAPPLICATION = "supplyApplication";
	private SupplyApplicationVO supplyApplication;
	/** 供货材料名称 **/
	public static final String SUPPLYNAME = "supplyName";
	private String supplyName;
	/** 施工单位名称 **/
	public static final String CONSTRUCTIONNAME = "constructionName";
	private ProviderDirectoryVO constructionName;
	/** 供货单号VO */
	public static final String SUPPLYDEPOSITBILL = "supplyDepositBill";
	private SupplyDepositBillVO supplyDepositBill;

	/** 供货单类型 */
	public static final String SUPPLYBILLTYPE = "supplyBillType";
	/**
	 * Starts at -1 so that a line whose type was never set can be told apart from one that was.
	 */
	private short supplyBillType = -1; // 无/X:初供，S:二供,T:二供

	/** 累计发料金额 **/
	public static final String SUMAMOUNT = "sumAmount";
	/**
	 * Starts at zero, unlike supplyAmount, so on a fresh line sums over this and amount need no
	 * null check.
	 */
	private BigDecimal sumAmount = BigDecimal.ZERO;

	/** 发料金额 **/
	public static final String AMOUNT = "amount";
	private BigDecimal amount = BigDecimal.ZERO;

	/** 备注 **/
	public static final String REMARK = "remark";
	private String remark;
	/** 承包人(甲方) **/
	public static final String CONTRACTPARTA = "contractPartA";
	private ProviderDirectoryVO contractPartA;
	/** 实际发料单数量 **/
	public static final String SUPPLYAMOUNT = "supplyAmount";
	private BigDecimal supplyAmount;

	public SupplyApplicationVO getSupplyApplication() {
		return supplyApplication;
	}

	public void setSupplyApplication(SupplyApplicationVO supplyApplication) {
		this.supplyApplication = supplyApplication;
	}

	public String getSupplyName() {
		return supplyName;
	}

	public void setSupplyName(String supplyName) {
		this.supplyName = supplyName;
	}

	public ProviderDirectoryVO getConstructionName() {
		return constructionName;
	}

	public void setConstructionName(ProviderDirectoryVO constructionName) {
		this.constructionName = constructionName;
	}

	public SupplyDepositBillVO getSupplyDepositBill() {
		return supplyDepositBill;
	}

	public void setSupplyDepositBill(SupplyDepositBillVO supplyDepositBill) {
		this.supplyDepositBill = supplyDepositBill;
	}

	public short getSupplyBillType() {
		return supplyBillType;
	}

	public void setSupplyBillType(short supplyBillType) {
		this.supplyBillType = supplyBillType;
	}

	public BigDecimal getSumAmount() {
		return sumAmount;
	}

	public void setSumAmount(BigDecimal sumAmount) {
		this.sumAmount = sumAmount;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public ProviderDirectoryVO getContractPartA() {
		return contractPartA;
	}

	public void setContractPartA(ProviderDirectoryVO contractPartA) {
		this.contractPartA = contractPartA;
	}

	public BigDecimal getSupplyAmount() {
		return supplyAmount;
	}

	public void setSupplyAmount(BigDecimal supplyAmount) {
		this.supplyAmount = supplyAmount;
	}

	/**
	 * Null until setParent is called, so getParent on a line that was never attached returns null.
	 */
	private BillVoucherManagerVO parent;

	@Override
	public BillVoucherManagerVO getParent() {
		return parent;
	}

	public void setParent(BillVoucherManagerVO parent) {
		this.parent = parent;
	}

	public SupplyMaterialsCheckVO getSupplyMaterialsCheck() {
		return supplyMaterialsCheck;
	}

	public void setSupplyMaterialsCheck(
			SupplyMaterialsCheckVO supplyMaterialsCheck) {
		this.supplyMaterialsCheck = supplyMaterialsCheck;
	}

	@Override
	public MoneyNameVO getMoneyName() {
		// Always null, so callers going through the interface must be ready for a missing money
		// name.
		return null;
	}

	@Override
	public String getSrcBillMclasscode() {
		// A fixed source class code, the same for every line whatever its parent or field values.
		return "BillVoucherManager";
	}

	@Override
	public BigDecimal getNoTaxAmount() {
		// The line amount is reported as already untaxed, and input tax is fixed at zero below, so
		// a line with amount 500 reports 500 untaxed and 0 tax.
		return getAmount();
	}

	@Override
	public BigDecimal getInputTax() {
		return BigDecimal.ZERO;
	}

	@Override
	public BankAccountVO getBankAccount() {
		return null;
	}

	@Override
	public GroupAccountLineVO getGroupAccountLine() {
		return null;
	}

	@Override
	public TaxsVO getTaxs() {
		return null;
	}

	@Override
	public BalanceModeVO getBalanceMode() {
		// Builds a new BalanceModeVO on each call, so callers never share one instance. Only the
		// bank flag is set, to 1, and every other field keeps BalanceModeVO's own defaults.
		BalanceModeVO b = new BalanceModeVO();
		b.setBank((short) 1);
		return b;
	}

}
