/*
 * Holds one monthly project report as a voucher header. It records the year and month it covers, a
 * remark for the next month, and two pairs of image content and remark strings, the second pair
 * suffixed G. Detail rows sit in the inherited line store under projectMonthReportLine. getImgPath
 * and getImgPathG turn the stored image content strings into KeyValue lists through
 * StringUtils.stringToKVList.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.util.Collection;

import org.evlaren.common.util.KeyValue;
import org.evlaren.common.util.StringUtils;

public class ProjectMonthReportVO extends PHDVoucherVO {

    public ProjectMonthReportVO() {
    }

    public Collection getProjectMonthReportLine() {
        return super.getLine("projectMonthReportLine");
    }

    public void setProjectMonthReportLine(Collection projectMonthReportLine) {
        super.setLine("projectMonthReportLine",projectMonthReportLine);
    }

    public static final String NEXTMONTHREMARK="nextMonthRemark";
    private String nextMonthRemark;

    /**
     * month and year are plain ints with no range check, so an unset report reads as year 0, month
     * 0.
     */
    public static final String MONTH="month";
    private int month;

    public static final String YEAR="year";
    private int year;

    public static final String IMGCONTENT="imgContent";
    private String imgContent;

    public static final String IMGREMARK="imgRemark";
    private String imgRemark;

    public static final String IMGCONTENTG="imgContentG";
    private String imgContentG;

    public static final String IMGREMARKG="imgRemarkG";
    private String imgRemarkG;

    public String getNextMonthRemark() {
        return nextMonthRemark;
    }

    public void setNextMonthRemark(String nextMonthRemark) {
        this.nextMonthRemark = nextMonthRemark;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public String getImgContent() {
        return imgContent;
    }

    public void setImgContent(String imgContent) {
        this.imgContent = imgContent;
    }

    /**
     * Derived from imgContent on each call and backed by no field or setter of its own, so a later
     * setImgContent shows up in the next call. What a null or empty imgContent yields is left to
     * stringToKVList.
     */
    public java.util.List<KeyValue> getImgPath(){
        return StringUtils.stringToKVList(imgContent);
    }

    public String getImgRemark() {
        return imgRemark;
    }

    public void setImgRemark(String imgRemark) {
        this.imgRemark = imgRemark;
    }

    public java.util.List<KeyValue> getImgPathG(){
        return StringUtils.stringToKVList(imgContentG);
    }

    public String getImgContentG() {
        return imgContentG;
    }

    public void setImgContentG(String imgContentG) {
        this.imgContentG = imgContentG;
    }

    public String getImgRemarkG() {
        return imgRemarkG;
    }

    public void setImgRemarkG(String imgRemarkG) {
        this.imgRemarkG = imgRemarkG;
    }
}
