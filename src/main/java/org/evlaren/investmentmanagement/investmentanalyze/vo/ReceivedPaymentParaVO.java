/*
 * Holds one payment-collection parameter row for a product type: the collection method as a short
 * code and a down-payment ratio, tied to a MeasureTempletVO header. Unlike the scheme detail rows,
 * it extends HdBasicDataDetailVO and its parent is a template, not a MeasureSchemeVO.
 */
package org.evlaren.investmentmanagement.investmentanalyze.vo;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.investmentmanagement.dg_investment.vo.ProductTypeVO;

/**
 * 开发经营-参数-回款参数 
 */
public class ReceivedPaymentParaVO extends HdBasicDataDetailVO {

    /**
     * 产品业态（DG-产品业态类型） 
     */
    public static final String  PRODUCTTYPE = "productType"  ;  
    
    private ProductTypeVO productType;  

    /**
     * 回款方式（大定一次性、大定等面积、大定等比例、大定加按揭付款）(定义相关参数)  
     */
    public static final String  RECEIVEDPAYMENTTYPE = "receivedPaymentType"  ;  
    
    /**
     * Starts at -1, so a row whose collection method was never chosen reports -1 rather than 0.
     */
    private short receivedPaymentType = -1;  

    /**
     * 首付款比率(大定加按揭付款使用)  
     */
    public static final String  FIRSTPAYMENTRATIO = "firstPaymentRatio"  ;  
    
    /**
     * This is an int, so it holds only whole numbers, while SaleParaVO keeps its firstPaymentRatio
     * as a BigDecimal.
     */
    private int firstPaymentRatio;  

    /**
     * 方案管理 表头关联 
     */
    private MeasureTempletVO  parent ;

	public ProductTypeVO getProductType() {
		return productType;
	}

	public void setProductType(ProductTypeVO productType) {
		this.productType = productType;
	}

	public short getReceivedPaymentType() {
		return receivedPaymentType;
	}

	public void setReceivedPaymentType(short receivedPaymentType) {
		this.receivedPaymentType = receivedPaymentType;
	}

	public int getFirstPaymentRatio() {
		return firstPaymentRatio;
	}

	public void setFirstPaymentRatio(int firstPaymentRatio) {
		this.firstPaymentRatio = firstPaymentRatio;
	}

	public MeasureTempletVO getParent() {
		return parent;
	}

	public void setParent(MeasureTempletVO parent) {
		this.parent = parent;
	}
    
}
