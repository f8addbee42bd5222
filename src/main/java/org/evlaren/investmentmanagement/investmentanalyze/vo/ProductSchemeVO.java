/*
 * Holds one product-planning row of a scheme: a name, an above-ground flag, a ProductTypeVO
 * reference, an area-range description and a link to its MeasureSchemeVO header, each exposed by a
 * plain getter and setter. Each String constant holds the exact name of the field beneath it.
 */
package org.evlaren.investmentmanagement.investmentanalyze.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.investmentmanagement.dg_investment.vo.ProductTypeVO;

/**
 * 方案管理 产品规划 
 */
public class ProductSchemeVO extends HdVoucherDetailVO {

    /**
     * 名称 
     */
    public static final String  NAME = "name"  ;  
    
    private String name;  

    /**
     * 是否地上  
     */
    public static final String  OVERGROUND = "overground"  ;  
    
    /**
     * A primitive boolean, so a new row reads false (not above ground) until it is set.
     */
    private boolean overground;  

    /**
     * 产品业态类型（DG-产品业态类型） 
     */
    public static final String  PRODUCTTYPE = "productType"  ;  
    
    private ProductTypeVO productType;  

    /**
     * 面积区间描述 
     */
    public static final String  DESC = "desc"  ;  
    
    private String desc;  

    /**
     * 方案管理 表头关联 
     */
    private MeasureSchemeVO  parent ;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isOverground() {
		return overground;
	}

	public void setOverground(boolean overground) {
		this.overground = overground;
	}

	public ProductTypeVO getProductType() {
		return productType;
	}

	public void setProductType(ProductTypeVO productType) {
		this.productType = productType;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public MeasureSchemeVO getParent() {
		return parent;
	}

	public void setParent(MeasureSchemeVO parent) {
		this.parent = parent;
	}
    
}
