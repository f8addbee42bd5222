package org.evlaren.costmanagement.costobject.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.costmanagement.basedata.vo.CostSubjectPVO;
import org.evlaren.costmanagement.basedata.vo.ProjectProductVO;

/**
 * One detail row of the selection form. It spreads a cost subject's amount onto a product, and its
 * parent is a FinalECostLineSelectVO.
 */
public class FinalProductCostInfoSelectVO extends HdBasicDataDetailVO{

	public FinalProductCostInfoSelectVO() {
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
	
	
	//最终成本计算明细产品
	public static final String PRODUCT = "product";
	private ProjectProductVO product;
	
	/**
	 * 取得最终成本计算明细产品
	 * @return 最终成本计算明细产品
	 */
	public ProjectProductVO getProduct() {
		return product;
	}

	/**
	 * 设定最终成本计算明细产品
	 * @param finalCostProduct 最终成本计算明细产品
	 */
	public void setProduct(ProjectProductVO finalCostProduct) {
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
		// May return null, because no default is put in place here, unlike getSumCost on the
		// header.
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
	private FinalECostLineSelectVO parent;
	
	/**
	 * 取得表头
	 * @return 表头
	 */
	public FinalECostLineSelectVO getParent() {
		return parent;
	}

	/**
	 * 设定表头
	 * @param parent 表头
	 */
	public void setParent(FinalECostLineSelectVO parent) {
		this.parent = parent;
	}
}
