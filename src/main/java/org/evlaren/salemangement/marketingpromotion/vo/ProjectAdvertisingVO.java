/*
 * Holds one project advertising placement: its name, advertising media and media detail, delivery
 * cost, placement start and end dates, and a stage code. All members are plain stored values with
 * no derived getters. Object fields stay null until set and stageIn starts at -1, so a reader must
 * handle both cases.
 */
package org.evlaren.salemangement.marketingpromotion.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.sql.Date;

public class ProjectAdvertisingVO extends PHDVoucherVO {
    // 广告名称
    public static final String NAME = "name";
    private String name;
    // 广告媒体
    public static final String MEDIA = "media";
    /**
     * Header-level media link; mediaLine below names the specific detail row within that media.
     */
    private AdvertisingMediaVO media;
    // 广告媒体明细
    public static final String MEDIALINE = "mediaLine";
    private AdvertisingMediaLineVO mediaLine;
    // 投放费用
    public static final String DELIVERYCOST = "deliveryCost";
    private BigDecimal deliveryCost;
    // 投放开始时间
    public static final String PUTBEGINDATE = "putBeginDate";
    /**
     * java.sql.Date carries a date with no meaningful time of day, as do the other dates here.
     */
    private Date putBeginDate;
    // 投放结束时间
    public static final String PUTENDDATE = "putEndDate";
    private Date putEndDate;
    // 所处阶段
    public static final String STAGEIN = "stageIn";
    /**
     * Starts at -1 until a stage code is assigned.
     */
    private short stageIn = -1;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public AdvertisingMediaVO getMedia() {
        return media;
    }

    public void setMedia(AdvertisingMediaVO media) {
        this.media = media;
    }

    public AdvertisingMediaLineVO getMediaLine() {
        return mediaLine;
    }

    public void setMediaLine(AdvertisingMediaLineVO mediaLine) {
        this.mediaLine = mediaLine;
    }

    public BigDecimal getDeliveryCost() {
        return deliveryCost;
    }

    public void setDeliveryCost(BigDecimal deliveryCost) {
        this.deliveryCost = deliveryCost;
    }

    public Date getPutBeginDate() {
        return putBeginDate;
    }

    public void setPutBeginDate(Date putBeginDate) {
        this.putBeginDate = putBeginDate;
    }

    public Date getPutEndDate() {
        return putEndDate;
    }

    public void setPutEndDate(Date putEndDate) {
        this.putEndDate = putEndDate;
    }

    public short getStageIn() {
        return stageIn;
    }

    public void setStageIn(short stageIn) {
        this.stageIn = stageIn;
    }

}
