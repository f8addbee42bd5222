/*
 * Holds one television-placement row for an AdPlanPefromVVO: the station, a fee, a remark, a
 * caption style, a duration and an airing period. It extends HdVoucherDetailVO and pairs each
 * field with a string constant equal to its name. Duration and period are plain strings, and
 * setters store all values unchanged.
 */
package org.evlaren.crm.market.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * 广告方案单--电视
 */
public class AdPlanPefromVTVLineVO extends HdVoucherDetailVO {
    //电视台
    public final static String MEDIA = "media";
    private String media;
    //费用
    public final static String AMOUNT = "amount";
    /**
     * A single BigDecimal fee with no separate total field. Nothing derives it from the duration
     * or the period.
     */
    private BigDecimal amount;
    //备注
    public final static String REMARK = "remark";
    private String remark;
    //字幕/风格
    public final static String STYLE = "style";
    private String style;
    //时长
    public final static String LENGHT = "lenght";
    /**
     * The key and the accessors use the spelling lenght, while the exhibit rows use length. A
     * lookup by the name length will not reach this field.
     */
    private String lenght;
    //播出期
    public final static String PERIOD = "period";
    /**
     * period is plain text, so no date parsing or ordering check applies.
     */
    private String period;

    //父对象
    private AdPlanPefromVVO parent;

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getLenght() {
        return lenght;
    }

    public void setLenght(String lenght) {
        this.lenght = lenght;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public AdPlanPefromVVO getParent() {
        return parent;
    }

    /**
     * Sets only the one-way link to the owning AdPlanPefromVVO.
     */
    public void setParent(AdPlanPefromVVO parent) {
        this.parent = parent;
    }
}
