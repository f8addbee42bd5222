/*
 * Header of an advertising-plan voucher. Nine pairs of accessors read and write detail collections
 * held in the inherited PHDVoucherVO line store, each pair under its own string key. Year, month
 * and title are kept in plain fields. A caller attaches each detail collection through its setter,
 * and the matching getter returns whatever the base class holds for that same key. All of its keys
 * carry the adPlanPefromV prefix, so they never collide with the keys AdPlanVO uses for its own
 * nine lines.
 */
package org.evlaren.crm.market.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.util.Collection;

public class AdPlanPefromVVO extends PHDVoucherVO {
    /**
     * 获取详细信息.
     */
    public Collection getAdPlanPefromVTVLine() {
        // The getter reads through super with a literal key that must stay identical to the one
        // its setter passes. If the two literals drift apart, the getter reads a collection that
        // no setter ever writes. The same holds for every getter and setter pair below.
        return super.getLine("adPlanPefromVTVLine");
    }
    public void setAdPlanPefromVTVLine(Collection adPlanPefromVTVLine) {
        setLine("adPlanPefromVTVLine", adPlanPefromVTVLine);
    }
    /**
     * 获取详细信息.
     */
    public Collection getAdPlanPefromVNewspaperLine() {
        return super.getLine("adPlanPefromVNewspaperLine");
    }
    public void setAdPlanPefromVNewspaperLine(Collection adPlanPefromVNewspaperLine) {
        setLine("adPlanPefromVNewspaperLine", adPlanPefromVNewspaperLine);
    }
    /**
     * 获取详细信息.
     */
    public Collection getAdPlanPefromVOutdoorLine() {
        return super.getLine("adPlanPefromVOutdoorLine");
    }
    public void setAdPlanPefromVOutdoorLine(Collection adPlanPefromVOutdoorLine) {
        setLine("adPlanPefromVOutdoorLine", adPlanPefromVOutdoorLine);
    }
    /**
     * 获取详细信息.
     */
    public Collection getAdPlanPefromVMarketLine() {
        return super.getLine("adPlanPefromVMarketLine");
    }
    public void setAdPlanPefromVMarketLine(Collection adPlanPefromVMarketLine) {
        setLine("adPlanPefromVMarketLine", adPlanPefromVMarketLine);
    }
    /**
     * 获取详细信息.
     */
    public Collection getAdPlanPefromVToolLine() {
        return super.getLine("adPlanPefromVToolLine");
    }
    public void setAdPlanPefromVToolLine(Collection adPlanPefromVToolLine) {
        setLine("adPlanPefromVToolLine", adPlanPefromVToolLine);
    }
    /**
     * 获取详细信息.
     */
    public Collection getAdPlanPefromVLayLine() {
        return super.getLine("adPlanPefromVLayLine");
    }
    public void setAdPlanPefromVLayLine(Collection adPlanPefromVLayLine) {
        setLine("adPlanPefromVLayLine", adPlanPefromVLayLine);
    }
    /**
     * 获取详细信息.
     */
    public Collection getAdPlanPefromVExhibitLine() {
        return super.getLine("adPlanPefromVExhibitLine");
    }
    public void setAdPlanPefromVExhibitLine(Collection adPlanPefromVExhibitLine) {
        setLine("adPlanPefromVExhibitLine", adPlanPefromVExhibitLine);
    }
    /**
     * 获取详细信息.
     */
    public Collection getAdPlanPefromVDesignLine() {
        return super.getLine("adPlanPefromVDesignLine");
    }
    public void setAdPlanPefromVDesignLine(Collection adPlanPefromVDesignLine) {
        setLine("adPlanPefromVDesignLine", adPlanPefromVDesignLine);
    }
    /**
     * 获取详细信息.
     */
    public Collection getAdPlanPefromVOtherLine() {
        return super.getLine("adPlanPefromVOtherLine");
    }
    public void setAdPlanPefromVOtherLine(Collection adPlanPefromVOtherLine) {
        setLine("adPlanPefromVOtherLine", adPlanPefromVOtherLine);
    }
    /**
     * Each name constant holds the exact property name of the field that follows it, so code can
     * refer to the property by string without retyping the literal.
     */
    public static final String YEAR = "year";
    private int year;
    public static final String MONTH = "month";
    /**
     * Primitive int, so an unset month reads 0. No range check is made, so values such as 0 or 13
     * are stored as given.
     */
    private int month;
    public static final String TITLE = "title";
    private String title;
    public int getYear() {
        return this.year;
    }
    public void setYear(int year) {
        this.year = year;
    }
    public int getMonth() {
        return this.month;
    }
    public void setMonth(int month) {
        this.month = month;
    }
    public String getTitle() {
        return this.title;
    }
    public void setTitle(String title) {
        this.title = title;
    }

}
