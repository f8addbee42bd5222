/*
 * Holds one target-resolve line of a contract plan: its cost subject, company and project budget
 * accounts, unit, price, count, target cost and remaining plan, with public string constants
 * naming the properties. The HdVoucherDetailVO base class stores the nested product-share lines
 * under a string key through getLine and setLine. The owning TargetVO is kept in a single field
 * that both getTarget/setTarget and getParent/setParent read and write. Five amount getters pass
 * their value through a helper that rounds to two decimals and turns null into 0.00, while the
 * other amount getters return the stored value unchanged.
 */
package org.evlaren.costmanagement.contractplan.vo;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.costmanagement.basedata.vo.CostSubjectPVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;

/**
 * 合约规划-目标分解。
 * 
 */
public class TargetResolveVO extends HdVoucherDetailVO implements ITargetResolve {
	// 分开总计
	public static final String TOTALPLANED = "totalPlaned";
	private BigDecimal totalPlaned;

	// 材料费科目
	public static final String COSTSUBJECT = "costSubject";
	private CostSubjectPVO costSubject;

	// 材料费可用计划 planAmount
	public static final String PLANAMOUNT = "planAmount";
	private BigDecimal planAmount;

	// 所属成本科目-公司预算 compantAccount
	public static final String COMPANTACCOUNT = "compantAccount";
	private CmpAndProAccountLineVO compantAccount;

	// 所属成本科目-工程预算 projectAccount
	public static final String PROJECTACCOUNT = "projectAccount";
	private ProjectAccountLineVO projectAccount;

	// 单位
	public static final String UNIT = "unit";
	private MeasureUnitVO unit;

	// 单价 price
	public static final String PRICE = "price";
	private BigDecimal price;

	// 数量 count
	public static final String COUNT = "count";
	private BigDecimal count;

	// 目标成本 targetCost
	public static final String TARGETCOST = "targetCost";
	private BigDecimal targetCost;

	// 剩余可用计划 stayPlan
	public static final String STAYPLAN = "stayPlan";
	private BigDecimal stayPlan;

	// 备注 remark
	public static final String REMARK = "remark";
	private String remark;

	// 不参与满堂红 unShareProduct
	public static final String UNSHAREPRODUCT = "unShareProduct";
	private BigDecimal unShareProduct;

	// 分摊类型，公共非公共 apportionType
	public static final String APPORTIONTYPE = "apportionType";
	/**
	 * Starts at -1 and keeps that value until setApportionType is called; the getter returns it as
	 * stored, with no mapping.
	 */
	private short apportionType = -1;

	public static final String TARGET = "taget";
	private TargetVO taget;

	/**
	 * Reads the same parent field as getParent, so a value set through setParent is returned here
	 * as well.
	 */
	public TargetVO getTarget() {
		return this.parent;
	}

	/**
	 * Writes the same field as setParent, so whichever of the two setters runs last decides the
	 * owner.
	 */
	public void setTarget(TargetVO parent) {
		this.parent = parent;
	}

	/**
	 * Returned as stored, so it can be null, unlike the rounded getters below.
	 */
	public BigDecimal getTotalPlaned() {
		return totalPlaned;
	}

	public void setTotalPlaned(BigDecimal totalPlaned) {
		this.totalPlaned = totalPlaned;
	}

	public CostSubjectPVO getCostSubject() {
		return costSubject;
	}

	public void setCostSubject(CostSubjectPVO costSubject) {
		this.costSubject = costSubject;
	}

	/**
	 * Also returned unrounded and possibly null.
	 */
	public BigDecimal getPlanAmount() {
		return planAmount;
	}

	public void setPlanAmount(BigDecimal planAmount) {
		this.planAmount = planAmount;
	}

	public CmpAndProAccountLineVO getCompantAccount() {
		return compantAccount;
	}

	public void setCompantAccount(CmpAndProAccountLineVO compantAccount) {
		this.compantAccount = compantAccount;
	}

	public ProjectAccountLineVO getProjectAccount() {
		return projectAccount;
	}

	public void setProjectAccount(ProjectAccountLineVO projectAccount) {
		this.projectAccount = projectAccount;
	}

	public MeasureUnitVO getUnit() {
		return unit;
	}

	public void setUnit(MeasureUnitVO unit) {
		this.unit = unit;
	}

	/**
	 * The stored value is left as set, and only the returned copy is rounded: a stored 12.345
	 * comes back as 12.35, and an unset price comes back as 0.00.
	 */
	public BigDecimal getPrice() {
		return setScale(price);
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public BigDecimal getCount() {
		return setScale(count);
	}

	public void setCount(BigDecimal count) {
		this.count = count;
	}

	public BigDecimal getTargetCost() {
		return setScale(targetCost);
	}

	public void setTargetCost(BigDecimal targetCost) {
		this.targetCost = targetCost;
	}

	public BigDecimal getStayPlan() {
		return setScale(stayPlan);
	}

	public void setStayPlan(BigDecimal stayPlan) {
		this.stayPlan = stayPlan;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Held by the base class under the key "targetProductShareLine"; the getter and setter must
	 * use the same key string, or reads will not see what was written.
	 */
	public Collection getTargetProductShareLine() {
		return super.getLine("targetProductShareLine");
	}

	public void setTargetProductShareLine(Collection targetProductShareLine) {
		setLine("targetProductShareLine", targetProductShareLine);
	}

	public BigDecimal getUnShareProduct() {
		return setScale(unShareProduct);
	}

	public void setUnShareProduct(BigDecimal unShareProduct) {
		this.unShareProduct = unShareProduct;
	}

	public short getApportionType() {
		return apportionType;
	}

	public void setApportionType(short apportionType) {
		this.apportionType = apportionType;
	}

	/**
	 * Owning TargetVO, the one field behind both the target and the parent accessor pairs.
	 */
	private TargetVO parent;

	public TargetVO getParent() {
		return parent;
	}

	public void setParent(TargetVO parent) {
		this.parent = parent;
	}

	/**
	 * Rounds half up to two decimals, so 1.005 becomes 1.01 and 1.004 becomes 1.00, and null
	 * becomes 0.00, so callers can do arithmetic on the result without a null check;
	 * BigDecimal.setScale returns a new object and leaves the argument unchanged.
	 */
	private BigDecimal setScale(BigDecimal object) {
		if (object == null) {
			return BigDecimal.ZERO.setScale(2, BigDecimal.ROUND_HALF_UP);
		}
		return object.setScale(2, BigDecimal.ROUND_HALF_UP);
	}

}
