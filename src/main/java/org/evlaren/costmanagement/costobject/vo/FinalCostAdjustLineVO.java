/*
 * Holds one line of a final cost adjustment voucher: for a project account subject it keeps the
 * target cost, the amount already incurred, the adjusted cost, and the original, adjusted and
 * adjustment unit price and quantity. The line also serves as an ICostSubject, so code that works
 * on cost subjects reads its subject, amount and nested product lines through that interface
 * instead of the plain getters. Nested lines are not fields here. They are stored in the base
 * detail class under the key "finalCostAdjustLineInfo", and the owning FinalCostAdjustVO is linked
 * back through parent.
 */
package org.evlaren.costmanagement.costobject.vo;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.costmanagement.dynamicscost.domain.ICostSubject;
import org.evlaren.costmanagement.dynamicscost.domain.IProductSubject;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

@SuppressWarnings("serial")
public class FinalCostAdjustLineVO extends HdVoucherDetailVO implements ICostSubject {
	/**
	 * Each public String constant holds the name of the field declared after it, spelled the same
	 * way, for example "adjustMentCost" and "targetAndAlreadHappenCost".
	 */
	public static final String SUBJECT = "subject";
	private ProjectAccountLineVO subject; // 科目
	public static final String SUBJECTNAME = "subjectName";
	private String subjectName; // 部分工程内容
	public static final String TARGETCOST = "targetCost";
	private BigDecimal targetCost; // 目标成本
	/**
	 * sumRate, costTax and targetCostTax have no name constant, unlike the fields around them.
	 */
	private BigDecimal sumRate; // 分摊比例
	private BigDecimal costTax;
	private BigDecimal targetCostTax;
	
	/**
	 * Returns BigDecimal.ZERO instead of null while sumRate is unset or set to null, so a sum over
	 * lines can add it without a null check; the other BigDecimal getters here return null in that
	 * case.
	 */
	public BigDecimal getSumRate() {
		return sumRate==null?BigDecimal.ZERO:sumRate;
	}

	public void setSumRate(BigDecimal sumRate) {
		this.sumRate = sumRate;
	}

	public BigDecimal getCostTax() {
		return costTax;
	}

	public void setCostTax(BigDecimal costTax) {
		this.costTax = costTax;
	}

	public BigDecimal getTargetCostTax() {
		return targetCostTax;
	}

	public void setTargetCostTax(BigDecimal targetCostTax) {
		this.targetCostTax = targetCostTax;
	}

	public static final String ADJUSTMENTCOST = "adjustMentCost";
	private BigDecimal adjustMentCost; // 调整后目标成本
	public static final String TARGETANDALREADHAPPENCOST = "targetAndAlreadHappenCost";
	private BigDecimal targetAndAlreadHappenCost; // 目标成本与已发生成本
	public static final String REMARK = "remark";
	private String remark; // 备注
	public static final String COST = "cost";
	private BigDecimal cost; // 成本
	public static final String ADJUST = "adjust";
	private BigDecimal adjust; // 调整金额
	public static final String ALREADYAMT = "alreadyAmt";
	private BigDecimal alreadyAmt; // 已发生额
	public static final String APPORTIONTYPE = "apportionType";
	/**
	 * A primitive short, so a line whose setter was never called reads 0; unlike the BigDecimal
	 * fields it cannot hold null.
	 */
	private short apportionType; // 按工作还是金额分摊
	public static final String UNIT = "unit";
	private MeasureUnitVO unit = null; // 单位
	public static final String NOTSTANDAMOUNT = "notStandAmount";
	private BigDecimal notStandAmount; // 未结算数量
	public static final String ORIGINALUNITPRICE = "originalUnitPrice";
	private BigDecimal originalUnitPrice; // 原总造部分定额单价
	public static final String ORIGINALCOUNT = "originalCount";
	private BigDecimal originalCount; // 原工程量工程量
	public static final String CURRENTUNITPRICE = "currentUnitPrice";
	private BigDecimal currentUnitPrice; // 调整后定额单价
	public static final String CURRENTCOUNT = "currentCount";
	private BigDecimal currentCount; // 调整后工程量
	public static final String ADJUSTUNITPRICE = "adjustUnitPrice";
	private BigDecimal adjustUnitPrice; // 调整定额单价
	public static final String ADJUSTCOUNT = "adjustCount";
	private BigDecimal adjustCount; // 调整工程量
	/**
	 * Back reference to the owning voucher; in the shown code only setParent assigns it.
	 */
	private FinalCostAdjustVO parent;

	/**
	 * Reads the nested collection kept by the base detail class under "finalCostAdjustLineInfo";
	 * the setter writes under the same key, and getProductSubjectLines returns this same
	 * collection.
	 */
	public Collection getFinalCostAdjustLineInfo() {
		return super.getLine("finalCostAdjustLineInfo");
	}

	public void setFinalCostAdjustLineInfo(Collection finalCostAdjustLineInfo) {
		setLine("finalCostAdjustLineInfo", finalCostAdjustLineInfo);
	}

	public ProjectAccountLineVO getSubject() {
		return subject;
	}

	public void setSubject(ProjectAccountLineVO subject) {
		this.subject = subject;
	}

	public BigDecimal getAdjust() {
		return adjust;
	}

	public void setAdjust(BigDecimal adjust) {
		this.adjust = adjust;
	}

	public BigDecimal getCost() {
		return cost;
	}

	public void setCost(BigDecimal cost) {
		this.cost = cost;
	}

	public BigDecimal getAlreadyAmt() {
		return alreadyAmt;
	}

	public void setAlreadyAmt(BigDecimal alreadyAmt) {
		this.alreadyAmt = alreadyAmt;
	}

	public FinalCostAdjustVO getParent() {
		return parent;
	}

	public void setParent(FinalCostAdjustVO parent) {
		this.parent = parent;
	}

	public String getSubjectName() {
		return subjectName;
	}

	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}

	public BigDecimal getTargetCost() {
		return targetCost;
	}

	public void setTargetCost(BigDecimal targetCost) {
		this.targetCost = targetCost;
	}

	public BigDecimal getAdjustMentCost() {
		return adjustMentCost;
	}

	public void setAdjustMentCost(BigDecimal adjustMentCost) {
		this.adjustMentCost = adjustMentCost;
	}

	public BigDecimal getTargetAndAlreadHappenCost() {
		return targetAndAlreadHappenCost;
	}

	public void setTargetAndAlreadHappenCost(BigDecimal targetAndAlreadHappenCost) {
		this.targetAndAlreadHappenCost = targetAndAlreadHappenCost;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public short getApportionType() {
		return apportionType;
	}

	public void setApportionType(short apportionType) {
		this.apportionType = apportionType;
	}

	public MeasureUnitVO getUnit() {
		return unit;
	}

	public void setUnit(MeasureUnitVO unit) {
		this.unit = unit;
	}

	public BigDecimal getNotStandAmount() {
		return notStandAmount;
	}

	public void setNotStandAmount(BigDecimal notStandAmount) {
		this.notStandAmount = notStandAmount;
	}

	public BigDecimal getOriginalUnitPrice() {
		return originalUnitPrice;
	}

	public void setOriginalUnitPrice(BigDecimal originalUnitPrice) {
		this.originalUnitPrice = originalUnitPrice;
	}

	public BigDecimal getOriginalCount() {
		return originalCount;
	}

	public void setOriginalCount(BigDecimal originalCount) {
		this.originalCount = originalCount;
	}

	public BigDecimal getCurrentUnitPrice() {
		return currentUnitPrice;
	}

	public void setCurrentUnitPrice(BigDecimal currentUnitPrice) {
		this.currentUnitPrice = currentUnitPrice;
	}

	public BigDecimal getCurrentCount() {
		return currentCount;
	}

	public void setCurrentCount(BigDecimal currentCount) {
		this.currentCount = currentCount;
	}

	public BigDecimal getAdjustUnitPrice() {
		return adjustUnitPrice;
	}

	public void setAdjustUnitPrice(BigDecimal adjustUnitPrice) {
		this.adjustUnitPrice = adjustUnitPrice;
	}

	public BigDecimal getAdjustCount() {
		return adjustCount;
	}

	public void setAdjustCount(BigDecimal adjustCount) {
		this.adjustCount = adjustCount;
	}

	@Override
	public ProjectAccountLineVO getCostSubject() {
		return this.subject;
	}

	@Override
	public BigDecimal getAmount() {
		return this.targetAndAlreadHappenCost;
	}

	@Override
	public void setAmount(BigDecimal amount) {

	}

	@Override
	public Collection<IProductSubject> getProductSubjectLines() {
		return this.getFinalCostAdjustLineInfo();
	}

	@Override
	public BigDecimal getNoTaxAmount() {
		return this.targetAndAlreadHappenCost;
	}

	@Override
	public void setNoTaxAmount(BigDecimal noTaxAmount) {
		
	}

	@Override
	public ProjectVO getCostproject() {
		return null;
	}
}
