/*
 * Building line of a discount rule, pairing a BuildingVO with a discount rate and a discount
 * amount and pointing back to its DiscountRuleVO. It extends HdBasicDataDetailVO rather than the
 * voucher detail base used by the price and plan lines.
 */
package org.evlaren.crm.market.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;

public class DiscountRuleBuildingLineVO extends HdBasicDataDetailVO {
    public static final String BUILDING = "building";
    private BuildingVO building;
    public BuildingVO getBuilding() {
        return this.building;
    }
    public void setBuilding(BuildingVO building) {
        this.building = building;
    }
    public static final String DISCOUNTRATE = "discountRate";
    /**
     * Rate and amount are both stored, and both start null. Nothing here derives one from the
     * other or says which applies when both are set.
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
