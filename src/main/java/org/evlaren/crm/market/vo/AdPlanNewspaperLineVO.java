/*
 * Holds one newspaper-placement row of an AdPlanVO: the publish date, the media, the page space,
 * an amount and a remark. It extends HdVoucherDetailVO and pairs each field with a string constant
 * equal to its name. Setters store their values unchanged, and the parent field points back at the
 * owning plan.
 */
package org.evlaren.crm.market.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * 广告方案单--刊登报纸
 */
public class AdPlanNewspaperLineVO extends HdVoucherDetailVO {
    //刊登日期
    public final static String PUBLISHDATE = "publishDate";
    private Date publishDate;
    //刊登媒体
    public final static String MEDIA = "media";
    private String media;
    //版面
    public final static String SPACE = "space";
    private String space;
    //金额
    public final static String AMOUNT = "amount";
    /**
     * The setter stores the given BigDecimal unchanged, so no rounding or scale adjustment happens
     * here.
     */
    private BigDecimal amount;
    //备注
    public final static String REMARK = "remark";
    private String remark;

    //父对象
    private AdPlanVO parent;

    public Date getPublishDate() {
        return publishDate;
    }

    /**
     * Keeps the caller's mutable Date object rather than copying it.
     */
    public void setPublishDate(Date publishDate) {
        this.publishDate = publishDate;
    }

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public String getSpace() {
        return space;
    }

    public void setSpace(String space) {
        this.space = space;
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

    public AdPlanVO getParent() {
        return parent;
    }

    /**
     * Sets only the back link and does not add the row to the plan.
     */
    public void setParent(AdPlanVO parent) {
        this.parent = parent;
    }
}
