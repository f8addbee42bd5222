/*
 * Holds one tender notification on the PHDVoucherVO base. It records the purchase programme the
 * notification belongs to, the agreed supplier, the file name, the staff who uploaded and sent it,
 * and the upload, send and download times with the download IP. Every field except validTime has a
 * public constant holding its name. The fields are independent: no accessor checks values, fills
 * one field from another or enforces any order among the timestamps.
 */
package org.evlaren.purchasemanagement.tendermanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.sql.Timestamp;

import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 招标通知单。
 */
@SuppressWarnings("serial")
public class TenderNotificationVO extends PHDVoucherVO
{
    // 采购计划
    public static final String PURCHASEPROGRAMME = "purchaseProgramme";
    private PurchaseProgrammeVO purchaseProgramme;

    // 协议供应商
    public static final String PROVIDERDIRECTORY = "providerDirectory";
    private ProviderDirectoryVO providerDirectory;

    // 上传时间
    public static final String UPLOADTIME = "uploadTime";
    /**
     * Timestamp rather than Date, so upload, send and download times keep the time of day. Nothing
     * here requires the upload to come before the send, or the send before the download.
     */
    private Timestamp uploadTime;

    // 标文件名称
    public static final String NOTIFICATION = "notification";
    private String notification;

    // 发送人
    public static final String SENDER = "sender";
    private StaffVO sender;

    // 上传人
    public static final String UPLOADER = "uploader";
    private StaffVO uploader;

    // 发送时间
    public static final String SENDTIME = "sendTime";
    private Timestamp sendTime;

    // 下载时间
    public static final String DOWNLOADTIME = "downloadTime";
    private Timestamp downloadTime;

    // 下载IP
    public static final String DOWNLOADIP = "downloadIP";
    /**
     * Kept as free text; no address format is parsed or checked.
     */
    private String downloadIP;

    // 是否标记
    public static final String IFMARKED = "ifMarked";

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
     * 获取协议供应商
     * 
     * @return
     */
    public ProviderDirectoryVO getProviderDirectory()
    {
        return providerDirectory;
    }

    /**
     * 设置协议供应商
     * 
     * @param providerDirectory
     */
    public void setProviderDirectory(ProviderDirectoryVO providerDirectory)
    {
        this.providerDirectory = providerDirectory;
    }

    /**
     * 获取上传时间
     * 
     * @return
     */
    public Timestamp getUploadTime()
    {
        return uploadTime;
    }

    /**
     * 设置上传时间
     * 
     * @param uploadTime
     */
    public void setUploadTime(Timestamp uploadTime)
    {
        // Stores the caller's Timestamp reference. Timestamp is mutable, so later changes to that
        // object show through getUploadTime.
        this.uploadTime = uploadTime;
    }

    /**
     * 获取通知书名
     * 
     * @return
     */
    public String getNotification()
    {
        return notification;
    }

    /**
     * 设置通知书名
     * 
     * @param notification
     */
    public void setNotification(String notification)
    {
        this.notification = notification;
    }

    /**
     * 获取发送人
     * 
     * @return
     */
    public StaffVO getSender()
    {
        return sender;
    }

    /**
     * 设置发送人
     * 
     * @param sender
     */
    public void setSender(StaffVO sender)
    {
        this.sender = sender;
    }

    /**
     * 获取上传人
     * 
     * @return 
     */
    public StaffVO getUploader()
    {
        return uploader;
    }

    /**
     * 设置上传人
     * 
     * @param uploader
     */
    public void setUploader(StaffVO uploader)
    {
        this.uploader = uploader;
    }

    /**
     * 获取发送时间
     * 
     * @return
     */
    public Timestamp getSendTime()
    {
        return sendTime;
    }

    /**
     * 设置发送时间
     * 
     * @param sendTime
     */
    public void setSendTime(Timestamp sendTime)
    {
        // Stores any value, null included, without comparing it to uploadTime.
        this.sendTime = sendTime;
    }

    /**
     * 获取下载时间
     * 
     * @return
     */
    public Timestamp getDownloadTime()
    {
        return downloadTime;
    }

    /**
     * 设置下载时间
     * 
     * @param downloadTime
     */
    public void setDownloadTime(Timestamp downloadTime)
    {
        this.downloadTime = downloadTime;
    }

    /**
     * 获取下载IP
     * 
     * @return
     */
    public String getDownloadIP()
    {
        return downloadIP;
    }

    /**
     * 设置下载IP
     * 
     * @param downloadIP
     */
    public void setDownloadIP(String downloadIP)
    {
        this.downloadIP = downloadIP;
    }

    /**
     * Declared after the accessors but named by the IFMARKED constant above. It starts false and
     * is read through isIfMarked, the bean-style getter for a boolean named ifMarked.
     */
    private boolean ifMarked = false;
    /**
     * Starts null and, unlike every other field here, has no public name constant.
     */
    private Timestamp validTime;

    public boolean isIfMarked()
    {
        return ifMarked;
    }

    public void setIfMarked(boolean ifMarked)
    {
        this.ifMarked = ifMarked;
    }

    public Timestamp getValidTime()
    {
        return validTime;
    }

    public void setValidTime(Timestamp validTime)
    {
        // Stores the reference as given, with no check against sendTime or downloadTime.
        this.validTime = validTime;
    }

}
