/*
 * Holds one bid-opening record on the PHDVoucherVO base, tied to a purchase programme. The record
 * is split into a technical part and a business part, each with its own opening time, announcing
 * staff member and document date. Opening times are Timestamps, which keep the time of day, while
 * the document dates are java.sql.Date. version starts at 1, and validTime has no name constant.
 * Every accessor stores or returns its field unchanged.
 */
package org.evlaren.purchasemanagement.tendermanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.sql.Date;
import java.sql.Timestamp;

import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 开标记录单。
 */
@SuppressWarnings("serial")
public class TenderOpenningVO extends PHDVoucherVO
{
    // 采购计划
    public static final String PURCHASEPROGRAMME = "purchaseProgramme";
    private PurchaseProgrammeVO purchaseProgramme;

    // 版本
    public static final String VERSION = "version";
    /**
     * Starts at 1 rather than 0, so a new record reads as version 1. setVersion accepts any int,
     * and nothing in this class increments the value.
     */
    private int version = 1;

    // 技开标时间
    public static final String TECHTIME = "techTime";
    /**
     * Technical and business opening times are separate fields, and nothing orders one before the
     * other.
     */
    private Timestamp techTime;
    
    // 商开标时间
    public static final String BIZTIME = "bizTime";
    private Timestamp bizTime;
    
    // 技术唱标人
    public static final String TECHGESTOR = "techGestor";
    private StaffVO techGestor;
    
    // 技术制单日期
    public static final String TECHDATE = "techDate";
    /**
     * A date without time of day, unlike techTime. The two are set separately, and neither is
     * derived from the other.
     */
    private Date techDate;
    
    // 商务唱标人
    public static final String BIZGESTOR = "bizGestor";
    private StaffVO bizGestor;
    
    // 商务制单日期
    public static final String BIZDATE = "bizDate";
    private Date bizDate;
    
    /**
     * Starts null and is the only field here without a public name constant.
     */
    private Timestamp validTime;

    /**
     * 获取采购计划
     * 
     * @return
     */
    public PurchaseProgrammeVO getPurchaseProgramme()
    {
        return purchaseProgramme;
    }

    /**
     * 设置采购计划
     * 
     * @param purchaseProgramme
     */
    public void setPurchaseProgramme(PurchaseProgrammeVO purchaseProgramme)
    {
        this.purchaseProgramme = purchaseProgramme;
    }

    /**
     * 获取版本
     */
    public int getVersion()
    {
        return version;
    }

    /**
     * 设置版本
     * 
     * @param version
     */
    public void setVersion(int version)
    {
        // Overwrites the value outright; for example, setVersion(0) makes getVersion return 0.
        this.version = version;
    }

    /**
     * 获取技开标时间
     * 
     * @return
     */
    public Timestamp getTechTime()
    {
        return techTime;
    }

    /**
     * 设置技开标时间
     * 
     * @param techTime
     */
    public void setTechTime(Timestamp techTime)
    {
        // Stores the caller's Timestamp reference, so later changes to that mutable object show
        // through getTechTime.
        this.techTime = techTime;
    }

    /**
     * 获取商开标时间
     * 
     * @return
     */
    public Timestamp getBizTime()
    {
        return bizTime;
    }

    /**
     * 设置商开标时间
     * 
     * @param bizTime
     */
    public void setBizTime(Timestamp bizTime)
    {
        this.bizTime = bizTime;
    }

    /**
     * 获取技术唱标人
     * 
     * @return
     */
    public StaffVO getTechGestor()
    {
        return techGestor;
    }

    /**
     * 设置技术唱标人
     * 
     * @param techGestor
     */
    public void setTechGestor(StaffVO techGestor)
    {
        this.techGestor = techGestor;
    }

    /**
     * 获取技术制单日期
     * 
     * @return
     */
    public Date getTechDate()
    {
        return techDate;
    }

    /**
     * 设置技术制单日期
     * 
     * @param techDate
     */
    public void setTechDate(Date techDate)
    {
        this.techDate = techDate;
    }

    /**
     * 获取商务唱标人
     * 
     * @return
     */
    public StaffVO getBizGestor()
    {
        return bizGestor;
    }

    /**
     * 设置商务唱标人
     * 
     * @param bizGestor
     */
    public void setBizGestor(StaffVO bizGestor)
    {
        this.bizGestor = bizGestor;
    }

    /**
     * 获取商务制单日期
     * 
     * @return
     */
    public Date getBizDate()
    {
        return bizDate;
    }

    /**
     * 设置商务制单日期
     * 
     * @param bizDate
     */
    public void setBizDate(Date bizDate)
    {
        this.bizDate = bizDate;
    }

    public Timestamp getValidTime()
    {
        return validTime;
    }

    public void setValidTime(Timestamp validTime)
    {
        // Stores the value as given, with no comparison to the opening times.
        this.validTime = validTime;
    }

}
