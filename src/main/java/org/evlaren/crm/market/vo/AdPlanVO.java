/*
 * Header of an advertising plan. It holds nine detail collections, one per category named in its
 * accessors, in the inherited PHDVoucherVO line store under string keys, plus year, month and
 * title fields. Each getter and setter pair shares one key literal, and the pair stays linked only
 * while both literals agree. AdPlanTVLineVO is the detail class whose parent field is typed as
 * this header.
 */
package org.evlaren.crm.market.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.util.Collection;

public class AdPlanVO extends PHDVoucherVO {
    /**
     * 获取详细信息.
     */
    public Collection getAdPlanTVLine() {
        // The key adPlanTVLine must equal the literal that setAdPlanTVLine passes. The raw
        // Collection carries no element type, so nothing here checks what rows it contains.
        return super.getLine("adPlanTVLine");
    }
    public void setAdPlanTVLine(Collection adPlanTVLine) {
        setLine("adPlanTVLine", adPlanTVLine);
    }
    /**
     * 获取详细信息.
     */
    public Collection getAdPlanNewspaperLine() {
        return super.getLine("adPlanNewspaperLine");
    }
    public void setAdPlanNewspaperLine(Collection adPlanNewspaperLine) {
        setLine("adPlanNewspaperLine", adPlanNewspaperLine);
    }
    /**
     * 获取详细信息.
     */
    public Collection getAdPlanOutdoorLine() {
        return super.getLine("adPlanOutdoorLine");
    }
    public void setAdPlanOutdoorLine(Collection adPlanOutdoorLine) {
        setLine("adPlanOutdoorLine", adPlanOutdoorLine);
    }
    /**
     * 获取详细信息.
     */
    public Collection getAdPlanMarketLine() {
        return super.getLine("adPlanMarketLine");
    }
    public void setAdPlanMarketLine(Collection adPlanMarketLine) {
        setLine("adPlanMarketLine", adPlanMarketLine);
    }
    /**
     * 获取详细信息.
     */
    public Collection getAdPlanToolLine() {
        return super.getLine("adPlanToolLine");
    }
    public void setAdPlanToolLine(Collection adPlanToolLine) {
        setLine("adPlanToolLine", adPlanToolLine);
    }
    /**
     * 获取详细信息.
     */
    public Collection getAdPlanLayLine() {
        return super.getLine("adPlanLayLine");
    }
    public void setAdPlanLayLine(Collection adPlanLayLine) {
        setLine("adPlanLayLine", adPlanLayLine);
    }
    /**
     * 获取详细信息.
     */
    public Collection getAdPlanExhibitLine() {
        return super.getLine("adPlanExhibitLine");
    }
    public void setAdPlanExhibitLine(Collection adPlanExhibitLine) {
        setLine("adPlanExhibitLine", adPlanExhibitLine);
    }
    /**
     * 获取详细信息.
     */
    public Collection getAdPlanDesignLine() {
        return super.getLine("adPlanDesignLine");
    }
    public void setAdPlanDesignLine(Collection adPlanDesignLine) {
        setLine("adPlanDesignLine", adPlanDesignLine);
    }
    /**
     * 获取详细信息.
     */
    public Collection getAdPlanOtherLine() {
        return super.getLine("adPlanOtherLine");
    }
    public void setAdPlanOtherLine(Collection adPlanOtherLine) {
        setLine("adPlanOtherLine", adPlanOtherLine);
    }

    /**
     * Year, month and title belong to the header itself and are stored in fields, not in the line
     * store.
     */
    public static final String YEAR = "year";
    private int year;
    public int getYear() {
        return this.year;
    }
    public void setYear(int year) {
        this.year = year;
    }
    public static final String MONTH = "month";
    /**
     * Primitive int that defaults to 0 when unset. There is no range check, so any value is kept.
     */
    private int month;
    public int getMonth() {
        return this.month;
    }
    public void setMonth(int month) {
        this.month = month;
    }
    public static final String TITLE = "title";
    private String title;
    public String getTitle() {
        return this.title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
}
