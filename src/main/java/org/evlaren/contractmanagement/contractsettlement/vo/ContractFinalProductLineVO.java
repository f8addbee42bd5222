package org.evlaren.contractmanagement.contractsettlement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.purchasemanagement.basismaterial.vo.ProductVO;

/**
 * @description 合同决算单的产品行
 *
 */
public class ContractFinalProductLineVO extends HdVoucherDetailVO {

    /**
     * 产品
     */
    public static final String PRODUCT = "product";
    private ProductVO product;

    /**
     * 数量
     */
    public static final String COUNT = "count";
    /**
     * Primitive int, so a count defaults to 0 and is a whole number. getTotalPrice multiplies by
     * it.
     */
    private int count;

    /**
     * 单位
     */
    public static final String UNIT = "unit";
    private String unit;

    /**
     * 产品类别
     */
    public static final String PRODUCTCLASS = "productClass";
    private String productClass;

    /**
     * 单价
     */
    public static final String UNITPRICE = "unitPrice";
    private java.math.BigDecimal unitPrice;

    /**
     * 合计
     */
    public static final String TOTALPRICE = "totalPrice";
    private java.math.BigDecimal totalPrice;

    /**
     * 实际价格
     */
    public static final String FACTPRICE = "factPrice";
    private java.math.BigDecimal factPrice;

    private ContractFinalAccountsVVO parent;

    /**
     * @return the product
     */
    public ProductVO getProduct() {
        return product;
    }

    /**
     * @param product the product to set
     */
    public void setProduct(ProductVO product) {
        this.product = product;
    }

    /**
     * @return the count
     */
    public int getCount() {
        return count;
    }

    /**
     * @param count the count to set
     */
    public void setCount(int count) {
        this.count = count;
    }

    /**
     * @return the unit
     */
    public String getUnit() {
        // Read from the product on every call; the stored unit field is not consulted. Returns
        // null when there is no product. A product with no measure unit throws
        // NullPointerException.
        return this.getProduct() == null ? null : this.getProduct().getMeasureUnit().getName();
    }

    /**
     * @param unit the unit to set
     */
    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * @return the productClass
     */
    public String getProductClass() {
        // Read from the product's class on every call; the stored productClass field is not
        // consulted. Returns null when there is no product.
        return this.getProduct() == null ? null : this.getProduct().getProductClass().getName();
    }

    /**
     * @param productClass the productClass to set
     */
    public void setProductClass(String productClass) {
        this.productClass = productClass;
    }

    /**
     * @return 单价
     */
    public java.math.BigDecimal getUnitPrice() {
        // Taken from the product's basis price, or ZERO when there is no product. The stored
        // unitPrice field is not consulted.
        return this.getProduct() == null ? BigDecimal.ZERO : this.getProduct().getBasisPrice();
    }

    /**
     * @param unitPrice 单价
     */
    public void setUnitPrice(java.math.BigDecimal unitPrice) {
        this.unitPrice = unitPrice;
    }

    /**
     * 返回合计
     *
     * @return
     */
    public java.math.BigDecimal getTotalPrice() {
        // An explicitly set total wins. Otherwise the total is factPrice × count; for example, a
        // basis price of 12.50 with no fact price and a count of 4 gives 50.00. With no product
        // and no prices set, it yields zero.
        return totalPrice == null ? this.getFactPrice().multiply(BigDecimal.valueOf(this.getCount())) : totalPrice;
    }

    /**
     * 设置合计
     *
     * @param totalPrice
     */
    public void setTotalPrice(java.math.BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * 返回实际价格
     *
     * @return
     */
    public java.math.BigDecimal getFactPrice() {
        // Falls back to the unit price, so the fact price is never null unless the product's basis
        // price is null.
        return factPrice == null ? getUnitPrice() : factPrice;
    }

    /**
     * 设置实际价格
     *
     * @param factPrice
     */
    public void setFactPrice(java.math.BigDecimal factPrice) {
        this.factPrice = factPrice;
    }

    /**
     * @return the parent
     */
    public ContractFinalAccountsVVO getParent() {
        return parent;
    }

    /**
     * @param parent the parent to set
     */
    public void setParent(ContractFinalAccountsVVO parent) {
        this.parent = parent;
    }
}
