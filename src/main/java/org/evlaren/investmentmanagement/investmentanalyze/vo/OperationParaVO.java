/*
 * Holds one row of operating parameters under a MeasureSchemeVO: stage, product, rental rate,
 * average price, rent adjustment cycle and ratio, operating years and start year. The BigDecimal
 * figures start at zero rather than null, so a freshly created row can be used in arithmetic
 * before it is filled, as long as no setter passes null. It also implements IDynamicVO, and
 * Jackson annotations sit on those methods.
 */
package org.evlaren.investmentmanagement.investmentanalyze.vo;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Map;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.core.vo.IDynamicVO;

public class OperationParaVO extends HdVoucherDetailVO implements IDynamicVO {

    // 阶段
    public static final String STAGE = "stage";
    /**
     * The int fields default to 0, so an unset stage, cycle or operation length reads as 0 and
     * cannot be told apart from a real 0.
     */
    private int stage;

    // 周期
    public static final String PRODUCTLINENO = "productLineNo";
    /**
     * Held as an int number, unlike the YYYYMM text cycleNo of OperatingMeasureLineVO.
     */
    private int productLineNo;

    // 产品
    public static final String PRODUCTID = "productId";
    /**
     * A String id, while OperatingMeasureLineVO holds its product as a ProductSchemeVO object;
     * productStr carries the separate text shown in the product column.
     */
    private String productId;

    // 出租率
    public static final String RENTALRATE = "rentalRate";
    /**
     * Starts at BigDecimal.ZERO; setRentalRate(null) would replace that default with null.
     */
    private BigDecimal rentalRate=BigDecimal.ZERO;

    // 年平均价格
    public static final String PRICE = "price";
    private BigDecimal price=BigDecimal.ZERO;

    // 运营出租调整周期
    public static final String ADJUSTMENTCYCLE = "adjustmentCycle";
    private int adjustmentCycle;

    // 运营出租调整比例
    public static final String ADJUSTMENTRATIO = "adjustmentRatio";
    private BigDecimal adjustmentRatio=BigDecimal.ZERO;

    // 运营周期(年)
    public static final String OPERATIONCYCLE = "operationCycle";
    private int operationCycle;

    // 运营开始时间
    public static final String BEGINNINGYEAR = "beginningYear";
    /**
     * Kept as text; nothing here parses it or checks it against operationCycle.
     */
    private String beginningYear;

    // 备注
    public static final String REMARK = "remark";
    private String remark;

    // 父表VO
    private MeasureSchemeVO parent;

    // * setter getter

    // 产品列显示
    public static final String PRODUCTSTR = "productStr";
    private String productStr;

    public String getProductStr() {
        return productStr;
    }

    public void setProductStr(String productStr) {
        this.productStr = productStr;
    }

    // 销售面积之和
    public static final String SALEAREALANDSUM = "saleArea1andSum";
    private BigDecimal saleArea1andSum=BigDecimal.ZERO;

    public BigDecimal getSaleArea1andSum() {
        return saleArea1andSum;
    }

    public void setSaleArea1andSum(BigDecimal saleArea1andSum) {
        this.saleArea1andSum = saleArea1andSum;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public int getProductLineNo() {
        return productLineNo;
    }

    public void setProductLineNo(int productLineNo) {
        this.productLineNo = productLineNo;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public BigDecimal getRentalRate() {
        return rentalRate;
    }

    public void setRentalRate(BigDecimal rentalRate) {
        this.rentalRate = rentalRate;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public int getAdjustmentCycle() {
        return adjustmentCycle;
    }

    public void setAdjustmentCycle(int adjustmentCycle) {
        this.adjustmentCycle = adjustmentCycle;
    }

    public BigDecimal getAdjustmentRatio() {
        return adjustmentRatio;
    }

    public void setAdjustmentRatio(BigDecimal adjustmentRatio) {
        this.adjustmentRatio = adjustmentRatio;
    }

    public int getOperationCycle() {
        return operationCycle;
    }

    public void setOperationCycle(int operationCycle) {
        this.operationCycle = operationCycle;
    }

    public String getBeginningYear() {
        return beginningYear;
    }

    public void setBeginningYear(String beginningYear) {
        this.beginningYear = beginningYear;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public MeasureSchemeVO getParent() {
        return parent;
    }

    public void setParent(MeasureSchemeVO parent) {
        this.parent = parent;
    }

    @Override
    public void setDynamicColumns(Collection dynamicColumns) {

    }

    @Override
    @JsonAnyGetter
    public Map<String, Object> dynamicFields() {
        return null;
    }

    @Override
    @JsonIgnore
    public Collection getDynamicColumns() {
        return null;
    }

    @Override
    public void setDynamicValue(String name, Object value) {

    }

    @Override
    public String getDynamicValue(String name) {
        return null;
    }

    @Override
    public void removeDynamicColumn(String name) {

    }

    @Override
    public void removeAllDynamicColumn() {

    }
}
