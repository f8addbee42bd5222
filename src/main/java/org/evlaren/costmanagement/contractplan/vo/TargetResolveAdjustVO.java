/*
 * Holds one cost breakdown row under an adjusted target node, implementing ITargetResolve with
 * account links, unit, price, count and several amounts. Every BigDecimal getter from
 * ITargetResolve passes its field through the private setScale. Reads therefore come back rounded
 * half up to two decimal places, and a null field reads as 0.00. Setters store the raw value.
 * Product share rows sit in the inherited line store, and getTarget and setTarget are aliases for
 * the parent link.
 */
package org.evlaren.costmanagement.contractplan.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;

/**
 * 目标责任书id 账户核算项目行id 成本目标分解表（子）B：涉及科目数     C：科目没有行 合同金额 < 总计划值（行删除、金额增加）  D：调整合同（删行、增行、科目合同金额变化）致使合同金额<总计划值
 */

public class TargetResolveAdjustVO extends HdVoucherDetailVO 
implements ITargetResolve{
			
	/** 项目账户核算项目 **/
	public static final String PROJECTACCOUNT = "projectAccount";
	private ProjectAccountLineVO projectAccount;

	/** 计量单位 **/
	public static final String UNIT = "unit";
	private MeasureUnitVO unit;
	
	/** 账户反映项目**/
	public static final String COMPANYACCOUNT = "companyAccount";
	/**
	 * Company-level account line kept beside projectAccount. It is not part of ITargetResolve, so
	 * code holding only the interface cannot reach it.
	 */
	private CmpAndProAccountLineVO companyAccount;
	
	/** 单价 **/
	public static final String PRICE = "price";
	private java.math.BigDecimal price;
	
	/** 数量/含量 **/
	public static final String COUNT = "count";
	private java.math.BigDecimal count;
	
	/** 成本金额 **/
	public static final String TARGETCOST = "targetCost";
	private java.math.BigDecimal targetCost;

	/** 累计已计划 **/
	public static final String TOTALPLANED = "totalPlaned";
	private java.math.BigDecimal totalPlaned;
	
	/** 计划金额 **/
	public static final String PLANAMOUNT = "planAmount";
	private java.math.BigDecimal planAmount;
	
	/** 备注 **/
	public static final String REMARK = "remark";
	private String remark;
	
	/** 暂存计划 **/
	public static final String STAYPLAN = "stayPlan";
	private java.math.BigDecimal stayPlan;

	/** 未分摊成本产品 **/
	public static final String UNSHAREPRODUCT = "unShareProduct";
	private java.math.BigDecimal unShareProduct;
	
	/** 分摊方式 **/
	public static final String APPORTIONTYPE = "apportionType";
	/**
	 * Stays -1 until setApportionType is called.
	 */
	private short apportionType=-1;
	
	/** 目标 **/
	public static final String TARGET = "taget";
	/**
	 * Both the field and its constant spell taget. The getTarget and setTarget methods below work
	 * on parent instead and never touch this field.
	 */
	private TargetAdjustVO taget;
	
	@Override
	public ProjectAccountLineVO getProjectAccount() {
		return projectAccount;
	}
	@Override
	public void setProjectAccount(ProjectAccountLineVO projectAccount) {
		this.projectAccount = projectAccount;
	}
	@Override
	public MeasureUnitVO getUnit() {
		return unit;
	}
	@Override
	public void setUnit(MeasureUnitVO unit) {
		this.unit = unit;
	}
	public CmpAndProAccountLineVO getCompanyAccount() {
		return companyAccount;
	}
	public void setCompanyAccount(CmpAndProAccountLineVO companyAccount) {
		this.companyAccount = companyAccount;
	}
	
	@Override
	public java.math.BigDecimal getPrice() {
		// Reading rounds but writing does not. After setPrice(1.005) the field still holds 1.005,
		// while getPrice returns 1.01.
		return setScale(price);
	}
	@Override
	public void setPrice(java.math.BigDecimal price) {
		this.price = price;
	}
	
	@Override
	public java.math.BigDecimal getCount() {
		return setScale(count);
	}
	@Override
	public void setCount(java.math.BigDecimal count) {
		this.count = count;
	}
	
	@Override
	public java.math.BigDecimal getTargetCost() {
		return setScale(targetCost);
	}
	@Override
	public void setTargetCost(java.math.BigDecimal targetCost) {
		this.targetCost = targetCost;
	}
	
	@Override
	public java.math.BigDecimal getTotalPlaned() {
		return setScale(totalPlaned);
	}
	@Override
	public void setTotalPlaned(java.math.BigDecimal totalPlaned) {
		this.totalPlaned = totalPlaned;
	}
	
	@Override
	public BigDecimal getPlanAmount() {
		return setScale(planAmount);
	}
	@Override
	public void setPlanAmount(BigDecimal planAmount) {
		this.planAmount = planAmount;
	}
	
	@Override
	public String getRemark() {
		return remark;
	}
	
	@Override
	public void setRemark(String remark) {
		this.remark = remark;
	}
	
	@Override
	public java.math.BigDecimal getStayPlan() {
		return setScale(stayPlan);
	}
	
	@Override
	public void setStayPlan(java.math.BigDecimal stayPlan) {
		this.stayPlan = stayPlan;
	}
	
	/**
	 * Product share adjust rows, stored in the inherited line store under the key
	 * "targetProductShareAdjustLine".
	 */
	public java.util.Collection getTargetProductShareAdjustLine() {
		return super.getLine("targetProductShareAdjustLine");
	}
	public void setTargetProductShareAdjustLine(java.util.Collection targetProductShareAdjustLine) {
		setLine("targetProductShareAdjustLine",targetProductShareAdjustLine);
	}
	
	
	@Override
	public java.math.BigDecimal getUnShareProduct() {
		return setScale(unShareProduct);
	}
	@Override
	public void setUnShareProduct(java.math.BigDecimal unShareProduct) {
		this.unShareProduct = unShareProduct;
	}
	
	@Override
	public short getApportionType() {
		return apportionType;
	}
	@Override
	public void setApportionType(short apportionType) {
		this.apportionType = apportionType;
	}
	
	private TargetAdjustVO parent;
	public TargetAdjustVO getParent() {
		return parent;
	}
	public void setParent(TargetAdjustVO parent) {
		this.parent = parent;
	}
	/**
	 * Returns the same parent field as getParent, so setTarget and setParent overwrite each other.
	 */
	public TargetAdjustVO getTarget() {
		return parent;
	}
	public void setTarget(TargetAdjustVO parent) {
		this.parent = parent;
	}
	
	/**小数点位数**/
	private BigDecimal setScale(java.math.BigDecimal bd){
		// A null field reads as 0.00 at scale 2, so every getter routed through here returns a
		// non-null value.
		if(bd==null){
			return BigDecimal.ZERO.setScale(2, BigDecimal.ROUND_HALF_UP);
		}
		// ROUND_HALF_UP rounds ties away from zero: 2.344 gives 2.34, 2.345 gives 2.35, and -2.345
		// gives -2.35. BigDecimal is immutable, so bd itself is unchanged and a new value is
		// returned.
		return bd.setScale(2, BigDecimal.ROUND_HALF_UP);
	}
	@Override
	public short getOprStatus() {
		return super.getOprStatus();
	}
	@Override
	public void setOprStatus(short oprStatus) {
		System.out.println(oprStatus+""+getProjectAccount());
		super.setOprStatus(oprStatus);
	}
	
}
