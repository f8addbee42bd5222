/*
 * House-model line of a discount rule: a RoomModelVO held under houseModel, with a discount rate
 * and amount and a back-reference to its DiscountRuleVO.
 */
package org.evlaren.crm.market.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.projectmanagement.crm.vo.RoomModelVO;

public class DiscountRuleHouseModelLineVO extends HdBasicDataDetailVO {
    public static final String HOUSEMODEL = "houseModel";
    /**
     * The property name houseModel differs from its type RoomModelVO, so code that refers to it by
     * string must use the value of HOUSEMODEL.
     */
    private RoomModelVO houseModel;
    public RoomModelVO getHouseModel() {
        return this.houseModel;
    }
    public void setHouseModel(RoomModelVO houseModel) {
        this.houseModel = houseModel;
    }
    public static final String DISCOUNTRATE = "discountRate";
    /**
     * Rate and amount are independent BigDecimals, null until set. Nothing here checks their range
     * or combines them into a single discount.
     */
    private BigDecimal discountRate;
    public BigDecimal getDiscountRate() {
        return this.discountRate;
    }
    public void setDiscountRate(BigDecimal discountRate) {
        this.discountRate = discountRate;
    }
    public static final String DISCOUNTAMOUNT = "discountAmount";
    private BigDecimal discountAmount;
    public BigDecimal getDiscountAmount() {
        return this.discountAmount;
    }
    public void setDiscountAmount(BigDecimal discountAmount) {
        this.discountAmount = discountAmount;
    }
    private DiscountRuleVO parent;
    public DiscountRuleVO getParent() {
        return this.parent;
    }
    public void setParent(DiscountRuleVO parent) {
        this.parent = parent;
    }
}
