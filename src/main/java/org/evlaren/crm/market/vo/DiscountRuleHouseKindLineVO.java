/*
 * House-kind line of a discount rule: a BuildingKindVO held under the property name houseKind,
 * with a discount rate and amount and a back-reference to its DiscountRuleVO.
 */
package org.evlaren.crm.market.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.groupmanagement.groupdata.vo.BuildingKindVO;

public class DiscountRuleHouseKindLineVO extends HdBasicDataDetailVO {
    public static final String HOUSEKIND = "houseKind";
    /**
     * The field is called houseKind while its type is BuildingKindVO. The HOUSEKIND constant
     * carries the field name, not the type name.
     */
    private BuildingKindVO houseKind;
    public BuildingKindVO getHouseKind() {
        return this.houseKind;
    }
    public void setHouseKind(BuildingKindVO houseKind) {
        this.houseKind = houseKind;
    }
    public static final String DISCOUNTRATE = "discountRate";
    /**
     * Rate and amount are independent BigDecimals, null until set. Neither is range-checked, and
     * no method here combines them.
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
