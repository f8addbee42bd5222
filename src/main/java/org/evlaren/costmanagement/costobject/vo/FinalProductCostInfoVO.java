package org.evlaren.costmanagement.costobject.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;

/**
 * Voucher detail row that spreads an amount onto a product line. The subject is a
 * ProjectAccountLineVO here, where the selection form uses a CostSubjectPVO.
 */
public class FinalProductCostInfoVO extends HdVoucherDetailVO{

	public FinalProductCostInfoVO() {
		super();
	}

	//费用科目
	public static final String COSTSUBJECTP = "costSubjectP";
	private ProjectAccountLineVO costSubjectP;
	
	/**
	 * 取得费用科目
	 * @return 费用科目
	 */
	public ProjectAccountLineVO getCostSubjectP() {
		return costSubjectP;
	}

	/**
	 * 设定费用科目
	 * @param costSubjectP 费用科目
	 */
	public void setCostSubjectP(ProjectAccountLineVO costSubjectP) {
		this.costSubjectP = costSubjectP;
	}
	
	
	//最终成本计算明细产品
	public static final String PRODUCT = "product";
	private ProductStructLineVO product;
	
	/**
	 * 取得最终成本计算明细产品
	 * @return 最终成本计算明细产品
	 */
	public ProductStructLineVO getProduct() {
		return product;
	}

	/**
	 * 设定最终成本计算明细产品
	 * @param finalCostProduct 最终成本计算明细产品
	 */
	public void setProduct(ProductStructLineVO finalCostProduct) {
		this.product = finalCostProduct;
	}
	
	//分摊金额
	public static final String DISTRIBUTION = "distribution";
	private BigDecimal distribution;
	
	/**
	 * 取得分摊金额
	 * @return 分摊金额
	 */
	public BigDecimal getDistribution() {
		// May be null, because no zero default is applied.
		return distribution;
	}

	/**
	 * 设定分摊金额
	 * @param distribution 分摊金额
	 */
	public void setDistribution(BigDecimal distribution) {
		this.distribution = distribution;
	}
	
	//备注
	public static final String REMARK = "remark";
	private String remark;
	
	/**
	 * 取得备注
	 * @return 备注
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * 设定备注
	 * @param remark 备注
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}
	
	//表头
	private FinalECostLineVO parent;
	
	/**
	 * 取得表头
	 * @return 表头
	 */
	public FinalECostLineVO getParent() {
		return parent;
	}

	/**
	 * 设定表头
	 * @param parent 表头
	 */
	public void setParent(FinalECostLineVO parent) {
		this.parent = parent;
	}
	/**
	 * 取得分摊金额
	 * @return 分摊金额
	 */
	public BigDecimal getAmount() {
		// Alias of distribution. Amount and distribution are a single value, so setting either one
		// changes both.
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
