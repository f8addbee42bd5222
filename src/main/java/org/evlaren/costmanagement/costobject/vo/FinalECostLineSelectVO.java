/*
 * Carries one selectable line of a final cost estimate as basic data: a cost subject, a product,
 * unit, target cost total, share ratio and method, unit cost norms per building and sales area,
 * price, workload and amount already incurred. It mirrors FinalECostLineVO but extends
 * HdBasicDataDetailVO and uses CostSubjectPVO and ProjectProductVO. It has no lock, audit or
 * accumulated-incurred amounts, and it points to a FinalECostSelectVO parent. Nested lines go
 * through the base class under "finalProductCostInfo".
 */
package org.evlaren.costmanagement.costobject.vo;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.costmanagement.basedata.vo.CostSubjectPVO;
import org.evlaren.costmanagement.basedata.vo.ProjectProductVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;

@SuppressWarnings("serial")
public class FinalECostLineSelectVO extends HdBasicDataDetailVO {
	public static final String COSTSUBJECTP="costSubjectP";//科目
	private CostSubjectPVO costSubjectP;
	
	public static final String REMARK="remark";//备注
	private String remark;
	
	public static final String ARITHMETIC="arithmetic";//算术等级
	/**
	 * arithmetic starts at 1 and distributionType at -1, so a new line has those values before any
	 * setter runs.
	 */
	private Short arithmetic=1;
	
	public static final String SUMOFMONEY="sumOfMoney";//目标成本合计金额
	/**
	 * The BigDecimal fields start at zero, so a new line reads 0 instead of null; a setter given
	 * null still stores null, and the getter then returns it.
	 */
	private BigDecimal sumOfMoney=new BigDecimal(0);
	
	public static final String DISTRIBUTION="distribution";//分摊比例
	private BigDecimal distribution=new BigDecimal(0);
	
	public static final String DISTRIBUTIONTYPE="distributionType";//分摊方法
	private Short distributionType=-1;
	
	public static final String UNIT="unit";//单位
	private MeasureUnitVO unit;
	
	public static final String PRODUCT="product";//部分工程内容
	private ProjectProductVO product;
	
	public static final String BUILDINGUNIT="buildingUnit";//建筑单方造价定额(元/㎡)
	private BigDecimal buildingUnit=new BigDecimal(0);
	
	public static final String SELLUNIT="sellUnit";//销售单方造价定额(元/㎡)
	private BigDecimal sellUnit=new BigDecimal(0);
	
	/**
	 * parent has no name constant and no default; in the shown code only setParent assigns it.
	 */
	private FinalECostSelectVO parent;
	
	public static final String PRICE = "price";
	private BigDecimal price = new BigDecimal(0);
	
	public static final String ALREADYAMOUNT = "alreadyAmount";//已发生金额
	private BigDecimal alreadyAmount = new BigDecimal(0);
	
	public BigDecimal getAlreadyAmount() {
		return alreadyAmount;
	}

	public void setAlreadyAmount(BigDecimal alreadyAmount) {
		this.alreadyAmount = alreadyAmount;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public Collection getFinalProductCostInfo() {
		// "finalProductCostInfo" is the same key that FinalECostLineVO uses for its nested lines.
		return super.getLine("finalProductCostInfo");
	}

	public void setFinalProductCostInfo(Collection finalProductCostInfo) {
		setLine("finalProductCostInfo", finalProductCostInfo);
	}
	
	public CostSubjectPVO getCostSubjectP() {
		return costSubjectP;
	}

	public void setCostSubjectP(CostSubjectPVO costSubjectP) {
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

	public ProjectProductVO getProduct() {
		return product;
	}

	public void setProduct(ProjectProductVO product) {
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

	public FinalECostSelectVO getParent() {
		return parent;
	}

	public void setParent(FinalECostSelectVO parent) {
		this.parent = parent;
	}
	/**
	 * workload is declared after the other members but follows their pattern: a name constant, a
	 * zero default, and a plain getter and setter.
	 */
	public static final String WORKLOAD="workload";//工程量
	private BigDecimal workload=new BigDecimal(0);
	public void setWorkload(BigDecimal workload) {
		this.workload = workload;
	}
	public BigDecimal getWorkload() {
		return workload;
	}
}
