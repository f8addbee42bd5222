/*
 * Holds one product row under an ExegeticMarkedVO parent: the unit, product class, product,
 * specification, base price, suggested bid price, quantity, remark and bidding supplier. It only
 * stores values; no total, difference or comparison between the two prices is computed here. Each
 * public constant holds the exact name of the field after it, and because no field has an
 * initialiser, every getter returns null until its setter is called.
 */
package org.evlaren.purchasemanagement.tendermanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.purchasemanagement.basismaterial.vo.ProductClassVO;
import org.evlaren.purchasemanagement.basismaterial.vo.ProductVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;

public class ProductaListVO extends HdBasicDataDetailVO {
    // 計量單位
    public static final String MEASUREUNIT = "measureUnit";
    private MeasureUnitVO measureUnit;
    // 品類
    public static final String PRODUCTCLASS = "productClass";
    private ProductClassVO productClass;
    // 產品名稱
    public static final String PRODUCTNAME = "productName";
    /**
     * Typed as ProductVO, so the getter returns the product record, not a String.
     */
    private ProductVO productName;
    // 規格
    public static final String FORMAT = "format";
    private String format;
    // 基準價
    public static final String BASISPRICE = "basisPrice";
    /**
     * basisPrice and price are independent values that start null, and neither setter checks the
     * other.
     */
    private BigDecimal basisPrice;
    // 建議投標價
    public static final String PRICE = "price";
    private BigDecimal price;
    // 數量
    public static final String COUNT = "count";
    /**
     * A BigDecimal, so fractional quantities are kept exactly; it starts null rather than zero.
     */
    private BigDecimal count;
    // 備註
    public static final String REMAKE = "remake";
    /**
     * The property name is "remake", matching this field and its accessors; a lookup under
     * "remark", the name the supplier row classes use, would not reach it.
     */
    private String remake;
    // 參標廠商
    public static final String OUTMARKEDPROVIDER = "outMarkedProvider";
    /**
     * Carries the same constant value as in both supplier row classes, so the bidding supplier is
     * addressed by one property name across all three.
     */
    private ProviderDirectoryVO outMarkedProvider;

    /**
     * The setter only stores the reference, so adding this row to the parent's own data is done
     * elsewhere.
     */
    private ExegeticMarkedVO parent;

    public ProductaListVO() {
    }

    public ProviderDirectoryVO getOutMarkedProvider() {
        return outMarkedProvider;
    }

    public void setOutMarkedProvider(ProviderDirectoryVO outMarkedProvider) {
        this.outMarkedProvider = outMarkedProvider;
    }

    public MeasureUnitVO getMeasureUnit() {
        return measureUnit;
    }

    public void setMeasureUnit(MeasureUnitVO measureUnit) {
        this.measureUnit = measureUnit;
    }

    public ProductClassVO getProductClass() {
        return productClass;
    }

    public void setProductClass(ProductClassVO productClass) {
        this.productClass = productClass;
    }

    public ProductVO getProductName() {
        return productName;
    }

    public void setProductName(ProductVO productName) {
        this.productName = productName;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public BigDecimal getBasisPrice() {
        return basisPrice;
    }

    public void setBasisPrice(BigDecimal basisPrice) {
        this.basisPrice = basisPrice;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getCount() {
        return count;
    }

    public void setCount(BigDecimal count) {
        this.count = count;
    }

    public String getRemake() {
        return remake;
    }

    public void setRemake(String remake) {
        this.remake = remake;
    }

    public ExegeticMarkedVO getParent() {
        return parent;
    }

    public void setParent(ExegeticMarkedVO parent) {
        this.parent = parent;
    }
}
