/*
 * Holds one product record: its category, unit of measure, specification string and base price, on
 * top of the GeneralBasicDataVO fields. Each field has a matching name constant, and the price
 * getter is the only accessor that changes what it returns.
 */
package org.evlaren.purchasemanagement.basismaterial.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.GeneralBasicDataVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;

/**
 * 产品的VO
 *
 */
public class ProductVO extends GeneralBasicDataVO {

    /**
     * 产品分类
     */
    public static final String PRODUCTCLASS = "productClass";
    private ProductClassVO productClass;
    /**
     * 计量单位
     */
    public static final String MEASUREUNIT = "measureUnit";
    private MeasureUnitVO measureUnit;
    /**
     * 规格型号
     */
    public static final String FORMAT = "format";
    private String format;
    /**
     * 产品基础价格
     */
    public static final String BASISPRICE = "basisPrice";
    /**
     * Stays null until it is set, and setBasisPrice also accepts null.
     */
    private BigDecimal basisPrice;


    public ProductClassVO getProductClass() {
        return productClass;
    }

    public void setProductClass(ProductClassVO productClass) {
        this.productClass = productClass;
    }

    public MeasureUnitVO getMeasureUnit() {
        return measureUnit;
    }

    public void setMeasureUnit(MeasureUnitVO measureUnit) {
        this.measureUnit = measureUnit;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public BigDecimal getBasisPrice() {
        // Returns BigDecimal.ZERO when the price is unset or null, so callers never get null back.
        // For example, quantity 5 times an unset price computes to 0. A stored zero and a missing
        // price look the same here.
        return basisPrice == null ? BigDecimal.ZERO : basisPrice;
    }

    public void setBasisPrice(BigDecimal basisPrice) {
        this.basisPrice = basisPrice;
    }
}
