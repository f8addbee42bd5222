/*
 * Holds one detail line of a final cost estimate voucher (FinalECostVO). It keeps a project
 * account subject, a product structure line, unit, target cost total, share ratio and method, unit
 * cost norms, price and workload. It also keeps the contract-locked, accumulated incurred,
 * accumulated audited and already incurred amounts. Numeric fields start at zero, arithmetic at 1
 * and distributionType at -1, so a fresh line holds no nulls in them. getAmount and setAmount are
 * another name for sumOfMoney, and nested lines are stored by the base detail class under
 * "finalProductCostInfo".
 */
package org.evlaren.costmanagement.costobject.vo;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;

@SuppressWarnings("serial")
public class FinalECostLineVO extends HdVoucherDetailVO {
	public static final String COSTSUBJECTP="costSubjectP";//科目
	/**
	 * Typed as ProjectAccountLineVO here, while the select variant uses CostSubjectPVO under the
	 * same property name "costSubjectP".
	 */
	private ProjectAccountLineVO costSubjectP;
	
	public static final String REMARK="remark";//备注
	private String remark;
	
	public static final String ARITHMETIC="arithmetic";//算术等级
	private Short arithmetic=1;
	
	public static final String SUMOFMONEY="sumOfMoney";//目标成本合计金额
	private BigDecimal sumOfMoney=new BigDecimal(0);
	
	public static final String DISTRIBUTION="distribution";//分摊比例
	private BigDecimal distribution=new BigDecimal(0);
	
	public static final String DISTRIBUTIONTYPE="distributionType";//分摊方法
	private Short distributionType=-1;
	
	public static final String UNIT="unit";//单位
	private MeasureUnitVO unit;
	
	public static final String PRODUCT="product";//部分工程内容
	private ProductStructLineVO product;
	
	public static final String BUILDINGUNIT="buildingUnit";//建筑单方造价定额(元/㎡)
	private BigDecimal buildingUnit=new BigDecimal(0);
	
	public static final String LOCKAMOUNT="lockAmount";//合同锁定
	/**
	 * lockAmount, alreadyHappenAmt and auditAmount are separate stored values; nothing in this
	 * class derives one from another or from sumOfMoney.
	 */
	private BigDecimal lockAmount=new BigDecimal(0);
	
	public static final String ALREADYHAPPENAMT="alreadyHappenAmt";//累计已发生
	private BigDecimal alreadyHappenAmt=new BigDecimal(0);
	
	public static final String AUDITAMOUNT="auditAmount";//累计已审定
	private BigDecimal auditAmount=new BigDecimal(0);
	
	public static final String SELLUNIT="sellUnit";//销售单方造价定额(元/㎡)
	private BigDecimal sellUnit=new BigDecimal(0);
	
	private FinalECostVO parent;
	
	public static final String PRICE = "price";
	private BigDecimal price = new BigDecimal(0);
	
	public static final String ALREADYAMOUNT = "alreadyAmount";//已发生金额
	/**
	 * alreadyAmount is kept apart from alreadyHappenAmt, and each one is set on its own.
	 */
	private BigDecimal alreadyAmount = new BigDecimal(0);
	
	public BigDecimal getAlreadyAmount() {
		return alreadyAmount;
	}

	public void setAlreadyAmount(BigDecimal alreadyAmount) {
		this.alreadyAmount = alreadyAmount;
	}
	
	public BigDecimal getAuditAmount() {
		return auditAmount;
	}

	public void setAuditAmount(BigDecimal auditAmount) {
		this.auditAmount = auditAmount;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public Collection getFinalProductCostInfo() {
		// setFinalProductCostInfo writes under the same key, so changing the literal in only one
		// of the two methods would split reads from writes.
		return super.getLine("finalProductCostInfo");
	}

	public void setFinalProductCostInfo(Collection finalProductCostInfo) {
		setLine("finalProductCostInfo", finalProductCostInfo);
	}
	
	public ProjectAccountLineVO getCostSubjectP() {
		return costSubjectP;
	}

	public void setCostSubjectP(ProjectAccountLineVO costSubjectP) {
		this.costSubjectP = costSubjectP;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Short getArithmetic() {
		return arithmetic;
	}

	public void setArithmetic(Short arithmetic) {
		this.arithmetic = arithmetic;
	}

	public BigDecimal getSumOfMoney() {
		return sumOfMoney;
	}

	public void setSumOfMoney(BigDecimal sumOfMoney) {
		this.sumOfMoney = sumOfMoney;
	}

	public BigDecimal getDistribution() {
		return distribution;
	}

	public void setDistribution(BigDecimal distribution) {
		this.distribution = distribution;
	}

	public BigDecimal getLockAmount() {
		return lockAmount;
	}

	public void setLockAmount(BigDecimal lockAmount) {
		this.lockAmount = lockAmount;
	}

	public BigDecimal getAlreadyHappenAmt() {
		return alreadyHappenAmt;
	}

	public void setAlreadyHappenAmt(BigDecimal alreadyHappenAmt) {
		this.alreadyHappenAmt = alreadyHappenAmt;
	}

	public Short getDistributionType() {
		return distributionType;
	}

	public void setDistributionType(Short distributionType) {
		this.distributionType = distributionType;
	}

	public MeasureUnitVO getUnit() {
		return unit;
	}

	public void setUnit(MeasureUnitVO unit) {
		this.unit = unit;
	}

	public ProductStructLineVO getProduct() {
		return product;
	}

	public void setProduct(ProductStructLineVO product) {
		this.product = product;
	}

	public BigDecimal getBuildingUnit() {
		return buildingUnit;
	}

	public void setBuildingUnit(BigDecimal buildingUnit) {
		this.buildingUnit = buildingUnit;
	}

	public BigDecimal getSellUnit() {
		return sellUnit;
	}

	public void setSellUnit(BigDecimal sellUnit) {
		this.sellUnit = sellUnit;
	}

	public FinalECostVO getParent() {
		return parent;
	}

	public void setParent(FinalECostVO parent) {
		this.parent = parent;
	}
	public static final String WORKLOAD="workload";//工程量
	private BigDecimal workload=new BigDecimal(0);
	public void setWorkload(BigDecimal workload) {
		this.workload = workload;
	}
	public BigDecimal getWorkload() {
		return workload;
	}

	/**
	 * 金额即目标成本合计金额
	 */
	public BigDecimal getAmount() {
		// Reads through the getter, so a null stored by setSumOfMoney comes back as null here too.
		// For example, after setAmount(new BigDecimal("1200")), both getAmount() and
		// getSumOfMoney() return 1200.
		return getSumOfMoney();
	}

	public void setAmount(BigDecimal amount) {
		// Overwrites sumOfMoney, so on one line the amount and the target cost total are always
		// the same value.
		setSumOfMoney(amount);
	}
}
