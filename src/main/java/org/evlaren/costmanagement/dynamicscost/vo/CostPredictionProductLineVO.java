/*
 * Holds one product-level row beneath a CostPredictionLineVO: the product, its area, cost amounts
 * from intended through paid, and the account subject. The tree identity for ISimpleTreeVO comes
 * from the product, not the subject. Code, name, structure id and leaf flag are read from the
 * product, setStruId and setLeaf keep nothing, and the level is worked out from the length of the
 * structure id.
 */
package org.evlaren.costmanagement.dynamicscost.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;

/**
 *<b>成本预测单产品明细</b>
 * <p>
 *   成本预测单产品明细
 * </p>
 *
 */
public class CostPredictionProductLineVO extends HdVoucherDetailVO implements
		ISimpleTreeVO{
	//备注
	public static final String REMARK="remark";
	/**备注 **/
	private String remark;
	
	//产品
	public static final String PRODUCT="product";
	/**产品**/
	private ProductStructLineVO product;

	//面积
	public static final String AREA="area";
	/**面积 **/
	private BigDecimal area;
	
	//最终成本
	public static final String FINALCOST="finalCost";
	/**最终成本 **/
	private BigDecimal finalCost;
	
	//动态成本
	public static final String DYNAMICCOST="dynamicCost";
	/**动态成本 **/
	private BigDecimal dynamicCost;
	
	//未发生成本
	public static final String UNHAPPENCOST="unHappenCost";
	/**未发生成本 **/
	private BigDecimal unHappenCost;
	
	//发生成本
	public static final String HAPPENCOST="happenCost";
	/**发生成本 **/
	private BigDecimal happenCost;
	
	//预估成本
	public static final String INTENDCOST="intendCost";
	/**预估成本 **/
	private BigDecimal intendCost;
	
	//合同付款
	public static final String PAYMENTCOST="paymentCost";
	/**合同付款 **/
	private BigDecimal paymentCost;
	
	//已付进度
	public static final String PAYMENTEDCOST="paymentedCost";
	/**已付进度**/
	private BigDecimal paymentedCost;
	
	/**
	 * The subject is stored, but unlike in CostPredictionLineVO the tree methods here read the
	 * product instead.
	 */
	public static final String SUBJECT="subject";
	/**科目**/
	private ProjectAccountLineVO subject;
	
	/**上层动态成本明细**/
	private CostPredictionLineVO parent;
	
	public String getRemark() {
		return this.remark;
	}
	
	public void setRemark(String remark) {
		this.remark=remark;
	}	
	
	public ProductStructLineVO getProduct() {
		return this.product;
	}
	
	public void setProduct(ProductStructLineVO product) {
		this.product=product;
	}	
	
	public BigDecimal getFinalCost() {
		return this.finalCost;
	}
	
	public void setFinalCost(BigDecimal finalCost) {
		this.finalCost=finalCost;
	}	
	
	public BigDecimal getDynamicCost() {
		return this.dynamicCost;
	}
	
	public void setDynamicCost(BigDecimal dynamicCost) {
		this.dynamicCost=dynamicCost;
	}	

	public BigDecimal getUnHappenCost() {
		return this.unHappenCost;
	}
	
	public void setUnHappenCost(BigDecimal unHappenCost) {
		this.unHappenCost=unHappenCost;
	}	

	public BigDecimal getHappenCost() {
		return this.happenCost;
	}
	
	public void setHappenCost(BigDecimal happenCost) {
		this.happenCost=happenCost;
	}	

	public BigDecimal getIntendCost() {
		return this.intendCost;
	}
	
	public void setIntendCost(BigDecimal intendCost) {
		this.intendCost=intendCost;
	}
	
	public BigDecimal getPaymentCost() {
		return this.paymentCost;
	}
	
	public void setPaymentCost(BigDecimal paymentCost) {
		this.paymentCost=paymentCost;
	}	
	
	
	public BigDecimal getPaymentedCost() {
		return this.paymentedCost;
	}
	
	public void setPaymentedCost(BigDecimal paymentedCost) {
		this.paymentedCost=paymentedCost;
	}	
	
	public BigDecimal getArea() {
		return this.area;
	}
	
	public void setArea(BigDecimal area) {
		this.area=area;
	}
	
	public ProjectAccountLineVO getSubject() {
		return subject;
	}
	public void setSubject(ProjectAccountLineVO subject) {
		this.subject = subject;
	}
	public CostPredictionLineVO getParent() {
		return parent;
	}
	public void setParent(CostPredictionLineVO parent) {
		this.parent = parent;
	}
	
	//=====================树结构================
	
	public String getCode() {
		// Returns null when no product is attached.
		return this.product!=null?this.product.getCode():null;
	}

	public String getName() {
		// Returns only the product name, with no code suffix as CostPredictionLineVO.getName adds.
		return this.product!=null?this.product.getName():null;
	}

	@Override
	public boolean isLeaf() {
		// A row without a product is treated as a non-leaf.
		return this.product!=null?this.product.isLeaf():false;
	}

	@Override
	public String getStruId() {
		// The structure id comes from the product, so a row with no product has a null structure
		// id and a level of 0.
		return this.product!=null?this.product.getStruId():null;
	}

	/**
	 * Has an empty body, so a structure id passed in is dropped and getStruId keeps reading from
	 * the product.
	 */
	@Override
	public void setStruId(String struId) {
		
	}

	@Override
	public void setLeaf(boolean leaf) {
	}
	
	/**
	 * The getters for level and leaf compute their values, so these stored fields are not what
	 * they return.
	 */
	private int level_field;
	private boolean leaf_field;
	public int getLevel_field() {
			//层级按结构编码长度计算，每级4位
			String  struid = this.getStruId();
			if(struid == null){
				return 0;
			}
			// Uses integer division. For example, a structure id of length 8 gives level 2, and
			// one of length 7 gives level 1.
			return struid.length()/4;
	}

	public void  setLevel_field(int level) {
		this.level_field = level;
	}
	/**
	 * Returns the product-derived leaf flag rather than the leaf_field value.
	 */
	public boolean isLeaf_field() {
		return this.isLeaf();
	}
	public void setLeaf_field(boolean leaf) {
		this.leaf_field = leaf;
	}
	
	
	
	
}
