package org.evlaren.membermanager.membershipmanager.vo;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.membermanager.constant.MemberStatusCon;
import org.evlaren.membermanager.memberdata.vo.MemberExitReasonVO;
import org.evlaren.membermanager.memberdata.vo.MemberLevelVO;

/**
 * 业主状态变更
 */
public class MemberChangeVO extends HdVoucherVO
{
    /**
     * 业主档案字段常量
     */
    public static final String MEMBERSHIP = "membership";

    /** 业主档案 */
    private MembershipVO membership;

    /**
     * 字段常量
     */
    public static final String OLDSTATUS = "oldStatus";

    /** 原业主状态编号 */
    private short oldStatus = -1;

    /**
     * 字段常量
     */
    public static final String CHANGETYPE = "changeType";

    /** 变更类型 */
    private short changeType = -1;

    /**
     * 字段常量
     */
    public static final String OLDID = "oldId";

    /** 原业主编号 */
    private String oldId;

    /**
     * 字段常量
     */
    public static final String OLDLEVEL = "oldLevel";

    /** 原级别 */
    private MemberLevelVO oldLevel;

    /**
     * 字段常量
     */
    public static final String NEWSTATUS = "newStatus";

    /** 新业主状态编号 */
    private short newStatus = -1;

    /**
     * 字段常量
     */
    public static final String NEWID = "newId";

    /** 新业主编号 */
    private String newId;

    /**
     * 字段常量
     */
    public static final String NEWLEVEL = "newLevel";

    /** 新级别 */
    private MemberLevelVO newLevel;

    /**
     * 字段常量
     */
    public static final String CHANGEDATE = "changeDate";

    /** 变更日期 */
    private Date changeDate;

    /** 原状态名称 */
    private String oldStatusName;

    /** 原级别名称 */
    private String oldLevelName;

    /* 退出原因 */
    private MemberExitReasonVO exitReason;

    /**
     * 返回 明细行
     * 
     * @return 明细行
     */
    public Collection getMemberChangeLine()
    {
        // The key must equal MemberChangeMain.getDetailProperty.
        return super.getLine("memberChangeLine");
    }

    /**
     * 设置 明细行
     * 
     * @param memberChangeLine
     *            明细行
     */
    public void setMemberChangeLine(Collection memberChangeLine)
    {
        setLine("memberChangeLine", memberChangeLine);
    }

    /**
     * 返回 业主档案
     * 
     * @return 业主档案
     */
    public MembershipVO getMembership()
    {
        return membership;
    }

    /**
     * 设置 业主档案
     * 
     * @param membership
     *            业主档案
     */
    public void setMembership(MembershipVO membership)
    {
        this.membership = membership;
    }

    /**
     * 返回 原业主状态编号
     * 
     * @return 原业主状态编号
     */
    public short getOldStatus()
    {
        // The value -1 means it has not been set; create and getMem fill it from the membership.
        return oldStatus;
    }

    /**
     * 返回 原业主状态名称
     * 
     * @return 原业主状态名称
     */
    public String getOldStatusName()
    {
        // The name is derived from the status code on every call and is never stored;
        // MemberStatusCon decides what -1 maps to.
        return MemberStatusCon.getName(getOldStatus());
    }

    /**
     * 设置 原业主状态编号
     * 
     * @param oldStatus
     *            原业主状态编号
     */
    public void setOldStatus(short oldStatus)
    {
        this.oldStatus = oldStatus;
    }

    /**
     * 返回 变更类型
     * 
     * @return 变更类型
     */
    public short getChangeType()
    {
        // Holds -1 until set; MemberChangeMain sets 4 by default.
        return changeType;
    }

    /**
     * 设置 变更类型
     * 
     * @param changeType
     *            变更类型
     */
    public void setChangeType(short changeType)
    {
        this.changeType = changeType;
    }

    /**
     * 返回 原业主编号
     * 
     * @return 原业主编号
     */
    public String getOldId()
    {
        return oldId;
    }

    /**
     * 设置 原业主编号
     * 
     * @param oldId
     *            原业主编号
     */
    public void setOldId(String oldId)
    {
        this.oldId = oldId;
    }

    /**
     * 返回 原级别
     * 
     * @return 原级别
     */
    public MemberLevelVO getOldLevel()
    {
        return oldLevel;
    }

    /**
     * Returns an empty string, never null, when no old level is set, so the JSON sent to the page
     * always carries a value.
     */
    public String getOldLevelName()
    {
        // This is the only derived name with a null guard; getOldStatusName relies on
        // MemberStatusCon.
        return oldLevel != null ? oldLevel.getName() : "";
    }

    /**
     * 设置 原级别
     * 
     * @param oldLevel
     *            原级别
     */
    public void setOldLevel(MemberLevelVO oldLevel)
    {
        this.oldLevel = oldLevel;
    }

    /**
     * 返回 新业主状态编号
     * 
     * @return 新业主状态编号
     */
    public short getNewStatus()
    {
        // The value -1 means the new status has not been chosen yet.
        return newStatus;
    }

    /**
     * 设置 新业主状态编号
     * 
     * @param newStatus
     *            新业主状态编号
     */
    public void setNewStatus(short newStatus)
    {
        this.newStatus = newStatus;
    }

    /**
     * 返回 新业主编号
     * 
     * @return 新业主编号
     */
    public String getNewId()
    {
        return newId;
    }

    /**
     * 设置 新业主编号
     * 
     * @param newId
     *            新业主编号
     */
    public void setNewId(String newId)
    {
        this.newId = newId;
    }

    /**
     * 返回 新级别
     * 
     * @return 新级别
     */
    public MemberLevelVO getNewLevel()
    {
        return newLevel;
    }

    /**
     * 设置 新级别
     * 
     * @param newLevel
     *            新级别
     */
    public void setNewLevel(MemberLevelVO newLevel)
    {
        this.newLevel = newLevel;
    }

    /**
     * 返回 变更日期
     * 
     * @return 变更日期
     */
    public Date getChangeDate()
    {
        return changeDate;
    }

    /**
     * 设置 变更日期
     * 
     * @param changeDate
     *            变更日期
     */
    public void setChangeDate(Date changeDate)
    {
        this.changeDate = changeDate;
    }

    /**
     * 取得 exitReason
     * 
     * @return exitReason
     */
    public MemberExitReasonVO getExitReason()
    {
        // This field has no field-name constant, unlike the others.
        return exitReason;
    }

    /**
     * 设置 exitReason
     * 
     * @param exitReason
     *            exitReason
     */
    public void setExitReason(MemberExitReasonVO exitReason)
    {
        this.exitReason = exitReason;
    }

}
