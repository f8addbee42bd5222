package org.evlaren.costmanagement.costobject.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.costmanagement.basedata.vo.CostSubjectPVO;
import org.evlaren.costmanagement.basedata.vo.ProjectProductVO;

/**
 * Detail row under an ECostLineVO. Remark and amount are aliases of describe and distribution.
 */
public class ProductCostInfoVO extends HdBasicDataDetailVO{

	public ProductCostInfoVO() {
		super();
	}

	//费用科目
	public static final String COSTSUBJECTP = "costSubjectP";
	private CostSubjectPVO costSubjectP;
	
	/**
	 * 取得费用科目
	 * @return 费用科目
	 */
	public CostSubjectPVO getCostSubjectP() {
		return costSubjectP;
	}

	/**
	 * 设定费用科目
	 * @param costSubjectP 费用科目
	 */
	public void setCostSubjectP(CostSubjectPVO costSubjectP) {
		this.costSubjectP = costSubjectP;
	}
	
	
	//电子成本计算明细产品
	public static final String PRODUCT = "product";
	private ProjectProductVO product;
	
	/**
	 * 取得电子成本计算明细产品
	 * @return 电子成本计算明细产品
	 */
	public ProjectProductVO getProduct() {
		return product;
	}

	/**
	 * 设定电子成本计算明细产品
	 * @param eCostProductDetail 电子成本计算明细产品
	 */
	public void setProduct(ProjectProductVO eCostProductDetail) {
		this.product = eCostProductDetail;
	}
	
	//分摊金额
	public static final String DISTRIBUTION = "distribution";
	/**
	 * Also reached through getAmount and setAmount, so these two names share one value.
	 */
	private BigDecimal distribution;
	
	/**
	 * 取得分摊金额
	 * @return 分摊金额
	 */
	public BigDecimal getDistribution() {
		return distribution;
	}

	/**
	 * 设定分摊金额
	 * @param distribution 分摊金额
	 */
	public void setDistribution(BigDecimal distribution) {
		this.distribution = distribution;
	}
	
	//描述
	public static final String DESCRIBE = "describe";
	/**
	 * The only storage for remark as well. Setting a remark overwrites the description.
	 */
	private String describe;
	
	/**
	 * 取得描述
	 * @return 描述
	 */
	public String getDescribe() {
		return describe;
	}

	/**
	 * 设定描述
	 * @param describe 描述
	 */
	public void setDescribe(String describe) {
		this.describe = describe;
	}
	
	//表头
	private ECostLineVO parent;
	
	/**
	 * 取得表头
	 * @return 表头
	 */
	public ECostLineVO getParent() {
		return parent;
	}

	/**
	 * 设定表头
	 * @param parent 表头
	 */
	public void setParent(ECostLineVO parent) {
		this.parent = parent;
	}
	/**
	 * 取得备注
	 * @return 备注
	 */
	public String getRemark() {
		// Returns describe, since no separate remark field exists. The constant DESCRIBE, not a
		// REMARK key, names this property.
		return this.describe;
	}

	/**
	 * 设定备注
	 * @param remark 备注
	 */
	public void setRemark(String remark) {
		this.describe = remark;
	}
	
	/**
	 * 取得分摊金额
	 * @return 分摊金额
	 */
	public BigDecimal getAmount() {
		// Delegates to the distribution getter and setter, so it returns null when no distribution
		// is set.
		return getDistribution();
	}

	/**
	 * 设定分摊金额
	 * @param amount 分摊金额
	 */
	public void setAmount(BigDecimal amount) {
		this.setDistribution(amount);
	}
}
