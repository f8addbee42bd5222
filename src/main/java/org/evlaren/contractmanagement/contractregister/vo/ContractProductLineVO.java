/*
 * Describes one supply line of a contract. It records the material required (grade, archive entry,
 * name, brand, recommended supplier, delivery type), the line's own quantity and prices, and
 * running totals for settlement, ordering, receipt and warehouse entry. Every accessor only stores
 * or returns its field; no total, price or counter is computed or checked here. Each field except
 * parent has a public name constant whose value equals the field name. Reference and BigDecimal
 * fields start null, booleans start false, and deliveryType starts at -1.
 */
package org.evlaren.contractmanagement.contractregister.vo;

import java.math.BigDecimal;

import org.evlaren.contractmanagement.basedata.vo.BrandVO;
import org.evlaren.contractmanagement.basedata.vo.SupplyGradeVO;
import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;

//合同提采购供货要求
public class ContractProductLineVO extends HdVoucherDetailVO {
    //物资等级
    public static final String SUPPLYGRADE = "supplyGrade";
    private SupplyGradeVO supplyGrade;

    // 物资档案
    public static final String CODE = "code";
    /**
     * Despite the name, this holds a SupplyVO reference, not a code string. The product field
     * further down holds a second SupplyVO, and the class keeps no link between the two.
     */
    private SupplyVO code;

    // 物资名称
    public static final String SUPPLYNAME = "supplyName";
    /**
     * Stored text, not read from code; changing code leaves this name as it was.
     */
    private String supplyName;

    // 品牌
    public static final String BRAND = "brand";
    private BrandVO brand;

    // 推荐供应商
    public static final String SUPPLIER = "supplier";
    /**
     * A ProviderDirectoryVO entry; the class does not compare it with brand or specifyBrand.
     */
    private ProviderDirectoryVO supplier;

    // 到货方式
    public static final String DELIVERYTYPE = "deliveryType";
    /**
     * -1 marks an unset delivery type, kept apart from code 0.
     */
    private short deliveryType = -1;

    // 是否指定品牌
    public static final String SPECIFYBRAND = "specifyBrand";
    /**
     * Both flags are primitive booleans, so they read false until set.
     */
    private boolean specifyBrand;

    // 是否定价或询价
    public static final String CHECKPRICE = "checkPrice";
    private boolean checkPrice;

    // 说明
    public static final String SPECIFICATION = "specification";
    private String specification;

    // 备注
    public static final String REMARK = "remark";
    private String remark;

    // 可结算数量
    public static final String SETTLEMENTCOUNT = "settlementCount";
    /**
     * The settlement, order, receipt and warehouse-entry totals are eight independent BigDecimal
     * fields, stored and returned as given. Nothing here adds to them or compares them, so, for
     * example, an orderCount of 10 and a progressCount of 12 are accepted together.
     */
    private BigDecimal settlementCount;

    // 可结算金额
    public static final String SETTLEMENTAMOUNT = "settlementAmount";
    private BigDecimal settlementAmount;

    // 累计收货金额
    public static final String PROGRESSAMOUNT = "progressAmount";
    /**
     * Amount counterpart of progressCount; the two are set separately.
     */
    private BigDecimal progressAmount;

    // 累计订货数量
    public static final String ORDERCOUNT = "orderCount";
    private BigDecimal orderCount;

    //累计收货量
    public static final String PROGRESSCOUNT = "progressCount";
    private BigDecimal progressCount;

    //累计入库金额
    public static final String CHECKAMOUNT = "checkAmount";
    /**
     * Amount counterpart of checkCount, set separately.
     */
    private BigDecimal checkAmount;

    //累计订货金额
    public static final String ORDERAMOUNT = "orderAmount";
    private BigDecimal orderAmount;

    //累计入库量
    public static final String CHECKCOUNT = "checkCount";
    private BigDecimal checkCount;



    public SupplyGradeVO getSupplyGrade() {
        return supplyGrade;
    }

    public void setSupplyGrade(SupplyGradeVO supplyGrade) {
        this.supplyGrade = supplyGrade;
    }

    public SupplyVO getCode() {
        return code;
    }

    public void setCode(SupplyVO code) {
        this.code = code;
    }

    public String getSupplyName() {
        return supplyName;
    }

    public void setSupplyName(String supplyName) {
        this.supplyName = supplyName;
    }

    public BrandVO getBrand() {
        return brand;
    }

    public void setBrand(BrandVO brand) {
        this.brand = brand;
    }

    public ProviderDirectoryVO getSupplier() {
        return supplier;
    }

    public void setSupplier(ProviderDirectoryVO supplier) {
        this.supplier = supplier;
    }

    public short getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(short deliveryType) {
        this.deliveryType = deliveryType;
    }

    public boolean isSpecifyBrand() {
        return specifyBrand;
    }

    public void setSpecifyBrand(boolean specifyBrand) {
        this.specifyBrand = specifyBrand;
    }

    public boolean isCheckPrice() {
        return checkPrice;
    }

    public void setCheckPrice(boolean checkPrice) {
        this.checkPrice = checkPrice;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the stored value or null; no zero default is substituted.
     */
    public BigDecimal getSettlementCount() {
        return settlementCount;
    }

    public void setSettlementCount(BigDecimal settlementCount) {
        this.settlementCount = settlementCount;
    }

    public BigDecimal getSettlementAmount() {
        return settlementAmount;
    }

    public void setSettlementAmount(BigDecimal settlementAmount) {
        this.settlementAmount = settlementAmount;
    }

    public BigDecimal getProgressAmount() {
        return progressAmount;
    }

    public void setProgressAmount(BigDecimal progressAmount) {
        this.progressAmount = progressAmount;
    }

    public BigDecimal getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(BigDecimal orderCount) {
        this.orderCount = orderCount;
    }

    public BigDecimal getProgressCount() {
        return progressCount;
    }

    public void setProgressCount(BigDecimal progressCount) {
        this.progressCount = progressCount;
    }

    public BigDecimal getCheckAmount() {
        return checkAmount;
    }

    public void setCheckAmount(BigDecimal checkAmount) {
        this.checkAmount = checkAmount;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public BigDecimal getCheckCount() {
        return checkCount;
    }

    public void setCheckCount(BigDecimal checkCount) {
        this.checkCount = checkCount;
    }


    //合同
    public static final String CONTRACT = "contract";
    /**
     * A primitive flag, not a link to a contract; the owning ContractVO is held in parent.
     */
    private boolean contract;

    //物资
    public static final String PRODUCT = "product";
    /**
     * Second SupplyVO reference, independent of code.
     */
    private SupplyVO product;

    //数量
    public static final String COUNT = "count";
    /**
     * Line quantity, separate from orderCount, progressCount, checkCount and settlementCount.
     */
    private BigDecimal count;


    // 产品类别
    public static final String PRODUCTCLASS = "productClass";
    /**
     * Free text, not a reference object.
     */
    private String productClass;


    // 计量单位
    public static final String UNIT = "unit";
    /**
     * A MeasureUnitVO reference; ContractProductAssignLineVO uses the name unit for a BigDecimal
     * price instead.
     */
    private MeasureUnitVO unit;


    //无税单价
    public static final String UNITPRICE = "unitPrice";
    /**
     * Prices are stored, not derived: with unitPrice 2.50 and count 4, totalPrice stays null until
     * a caller sets 10.00.
     */
    private BigDecimal unitPrice;

    //无税合计
    public static final String TOTALPRICE = "totalPrice";
    private BigDecimal totalPrice;

    //实际支付合计
    public static final String FACTPRICE = "factPrice";
    /**
     * Kept apart from totalPrice; no relation between the two is enforced here.
     */
    private BigDecimal factPrice;

    public boolean isContract() {
        return contract;
    }

    public void setContract(boolean contract) {
        this.contract = contract;
    }

    public SupplyVO getProduct() {
        return product;
    }

    public void setProduct(SupplyVO product) {
        this.product = product;
    }

    public BigDecimal getCount() {
        return count;
    }

    public void setCount(BigDecimal count) {
        this.count = count;
    }

    public String getProductClass() {
        return productClass;
    }

    public void setProductClass(String productClass) {
        this.productClass = productClass;
    }

    public MeasureUnitVO getUnit() {
        return unit;
    }

    public void setUnit(MeasureUnitVO unit) {
        this.unit = unit;
    }

    public BigDecimal getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(BigDecimal unitPrice) {
        this.unitPrice = unitPrice;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public BigDecimal getFactPrice() {
        return factPrice;
    }

    public void setFactPrice(BigDecimal factPrice) {
        this.factPrice = factPrice;
    }

    /**
     * The owning contract, and the only field in this class with no name constant.
     */
    private ContractVO parent;

    public ContractVO getParent() {
        return parent;
    }

    /**
     * Only stores the reference; the line is not added to any collection of the contract here.
     */
    public void setParent(ContractVO parent) {
        this.parent = parent;
    }
}
