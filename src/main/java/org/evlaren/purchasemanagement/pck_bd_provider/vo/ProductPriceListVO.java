/*
 * Holds one line of a price list: a supplier category, a product, a unit price, the date that
 * price takes effect and a note, plus a back-reference to the ProductPriceVO header that owns the
 * line. Each public string constant holds the exact name of the field beside it. If a field is
 * renamed, its constant has to change with it or the two will no longer match.
 */
package org.evlaren.purchasemanagement.pck_bd_provider.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.GeneralHdDetailVO;
import org.evlaren.purchasemanagement.basismaterial.vo.ProductClassVO;
import org.evlaren.purchasemanagement.basismaterial.vo.ProductVO;

/**
 * 原料或外协品价格表子表VO
 *
 */
public class ProductPriceListVO extends GeneralHdDetailVO {
	public final static String PROVIDERCLASS = "providerClass";
	/**
	 * 供方类别
	 */
    private ProductClassVO providerClass;
	public final static String PRODUCENAME = "produceName";


	/**
	 * 名称
	 */
    private ProductVO produceName;
	/**
	 * Price is a BigDecimal with no default, so it reads as null until setPrice is called, and
	 * nothing here rejects a negative or zero value.
	 */
	public final static String PRICE = "price";


	/**
	 * 单价
	 */
    private BigDecimal price;
	public final static String EFFICIENTDATE = "efficientDate";


	/**
	 * 生效日期
	 */
    private Date efficientDate;
	public final static String EXPLAIN = "explain";
	/**
	 * 说明
	 */
    private String explain;
    public ProductClassVO getProviderClass(){
        return this.providerClass;
    }
    public void setProviderClass(ProductClassVO providerClass){
        this.providerClass=providerClass;
    }
    public ProductVO getProduceName(){
        return this.produceName;
    }
    public void setProduceName(ProductVO produceName){
        this.produceName=produceName;
    }
    public BigDecimal getPrice(){
        return this.price;
    }
    public void setPrice(BigDecimal price){
        this.price=price;
    }
    public Date getEfficientDate(){
        return this.efficientDate;
    }
    public void setEfficientDate(Date efficientDate){
        this.efficientDate=efficientDate;
    }
    public String getExplain(){
        return this.explain;
    }
    public void setExplain(String explain){
        this.explain=explain;
    }
    /**
     * Back-reference to the header. ProductPriceVO.setProductPriceList only hands the collection
     * to setLine and does not fill this in on each line, so it stays null until setParent is
     * called.
     */
    private ProductPriceVO parent;
    public ProductPriceVO getParent(){
        return this.parent;
    }
    public void setParent(ProductPriceVO parent){
        this.parent=parent;
    }
}
