/*
 * Detail line of an advertising plan holding media, period, style, length and amount, with a
 * back-reference to its AdPlanVO header.
 */
package org.evlaren.crm.market.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class AdPlanTVLineVO extends HdVoucherDetailVO {
    public static final String MEDIA = "media";
    private String media;
    public String getMedia() {
        return this.media;
    }
    public void setMedia(String media) {
        this.media = media;
    }
    public static final String PERIOD = "period";
    private String period;
    public String getPeriod() {
        return this.period;
    }
    public void setPeriod(String period) {
        this.period = period;
    }
    public static final String STYLE = "style";
    private String style;
    public String getStyle() {
        return this.style;
    }
    public void setStyle(String style) {
        this.style = style;
    }
    public static final String LENGTH = "length";
    /**
     * Length is kept as free text rather than a number, so no unit or numeric check applies to it.
     */
    private String length;
    public String getLength() {
        return this.length;
    }
    public void setLength(String length) {
        this.length = length;
    }
    public static final String AMOUNT = "amount";
    /**
     * Null until set, and no rounding or scale is applied here.
     */
    private BigDecimal amount;
    public BigDecimal getAmount() {
        return this.amount;
    }
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    /**
     * Typed as AdPlanVO, so a line can point to that header but not to an AdPlanPefromVVO.
     */
    private AdPlanVO parent;
    public AdPlanVO getParent() {
        return this.parent;
    }
    public void setParent(AdPlanVO parent) {
        this.parent = parent;
    }
}
