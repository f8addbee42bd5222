/*
 * Holds a detail row that copies one discount: the DiscountManagerVO, its formula text, method
 * code and remark. The parent and srcVoucherOid are plain Strings rather than object references,
 * unlike SaleTransDiscountLineVO, whose parent is a SaleTransactionVO. All accessors simply store
 * and return values.
 */
package org.evlaren.crm.sale.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.salemangement.marketingpromotion.vo.DiscountManagerVO;

public class SaleTransDiscountCopyLineVO extends HdVoucherDetailVO
{

    public static final String DISCOUNTNAME = "discountName";
	/**
	 * Despite the property name, this field holds the whole DiscountManagerVO, not a text label.
	 */
	private DiscountManagerVO discountName;
	public static final String CALCULFORMULA = "calculFormula";
	private String calculFormula;
	public static final String DISCOUNTMETHOD = "discountMethod";
	/**
	 * Defaults to -1 so an unset method is distinguishable from a stored 0.
	 */
	private short discountMethod = -1;
	public static final String DISCOUNTREMARK = "discountRemark";
	private String discountRemark;
	
	public String getCalculFormula() {
		return calculFormula;
	}

	public void setCalculFormula(String calculFormula) {
		this.calculFormula = calculFormula;
	}

	public String getDiscountRemark() {
		return discountRemark;
	}

	public void setDiscountRemark(String discountRemark) {
		this.discountRemark = discountRemark;
	}

	public DiscountManagerVO getDiscountName() {
		return discountName;
	}

	public void setDiscountName(DiscountManagerVO discountName) {
		this.discountName = discountName;
	}

    /**
     * Held as a String with no name constant, so the parent is not navigable as an object from
     * this row.
     */
    private String parent;
    
    public String getParent() {
		return parent;
	}

	public void setParent(String parent) {
		this.parent = parent;
	}
	
	public static final String SRCVOUCHEROID = "srcVoucherOid";
	private String srcVoucherOid;
	
	public String getSrcVoucherOid() {
		return srcVoucherOid;
	}

	public void setSrcVoucherOid(String srcVoucherOid) {
		this.srcVoucherOid = srcVoucherOid;
	}

	public short getDiscountMethod() {
		return discountMethod;
	}

	public void setDiscountMethod(short discountMethod) {
		this.discountMethod = discountMethod;
	}
	

}
