package org.evlaren.servicemanagement.salesservicemanage.vo;

import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.crm.vo.ServiceFlowLineVO;

/**
 * 入伙通知单修改(对可入伙过期时间) 新增行；
 */
public class JoinNoticeVLineVO extends HdVoucherDetailVO {
    //~ Static fields/initializers ======================================================================================

    /** 进度维护行属性名 */
    public static final String SCHEDULEMAINTAINLINE = "scheduleMaintainLine";

    //~ Instance fields =================================================================================================

    /** 进度维护行 */
    private JoinNoticeVLineVO scheduleMaintainLine;

    //~ Static fields/initializers ======================================================================================

    /** 经办人属性名 */
    public static final String HANDLER = "handler";

    //~ Instance fields =================================================================================================

    /** 经办人 */
    private String handler;

    //~ Static fields/initializers ======================================================================================

    /** 备注属性名 */
    public static final String REMARK = "remark";

    //~ Instance fields =================================================================================================

    /** 备注 */
    private String remark;

    //~ Static fields/initializers ======================================================================================

    public static final String SERVICEFLOWLINE = "serviceFlowLine";

    //~ Instance fields =================================================================================================

    private ServiceFlowLineVO serviceFlowLine;

    //~ Static fields/initializers ======================================================================================

    public static final String PROCESSDATE = "processDate";

    //~ Instance fields =================================================================================================

    private Date processDate;

    //~ Instance fields =================================================================================================

    /** 所属表头 */
    private org.evlaren.crm.service.vo.JoinNoticeVVO parent;

    /**
     * 获取 
     *
     * @return scheduleMaintainLine 
     */
    public JoinNoticeVLineVO getScheduleMaintainLine() {
        // Typed as JoinNoticeVLineVO, so this line refers to another line of the same class; null
        // when unset.
        return this.scheduleMaintainLine;
    }

    /**
     * 设置 
     *
     * @param scheduleMaintainLine 
     */
    public void setScheduleMaintainLine(JoinNoticeVLineVO scheduleMaintainLine) {
        this.scheduleMaintainLine = scheduleMaintainLine;
    }

    /**
     * @return the handler
     */
    public String getHandler() {
        return handler;
    }

    /**
     * @param handler the handler to set
     */
    public void setHandler(String handler) {
        this.handler = handler;
    }

    /**
     * @return the remark
     */
    public String getRemark() {
        return remark;
    }

    /**
     * @param remark the remark to set
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * 获取 
     *
     * @return serviceFlowLine 
     */
    public ServiceFlowLineVO getServiceFlowLine() {
        return this.serviceFlowLine;
    }

    /**
     * 设置 
     *
     * @param serviceFlowLine 
     */
    public void setServiceFlowLine(ServiceFlowLineVO serviceFlowLine) {
        this.serviceFlowLine = serviceFlowLine;
    }

    /**
     * 获取 
     *
     * @return processDate 
     */
    public Date getProcessDate() {
        return this.processDate;
    }

    /**
     * 设置 
     *
     * @param processDate 
     */
    public void setProcessDate(Date processDate) {
        this.processDate = processDate;
    }

    /**
     * 获取 
     *
     * @return parent 
     */
    public org.evlaren.crm.service.vo.JoinNoticeVVO getParent() {
        // Parent is org.evlaren.crm.service.vo.JoinNoticeVVO from another package, written fully
        // qualified instead of imported.
        return this.parent;
    }

    /**
     * 设置 
     *
     * @param parent 
     */
    public void setParent(org.evlaren.crm.service.vo.JoinNoticeVVO parent) {
        this.parent = parent;
    }
}
