package org.evlaren.servicemanagement.salesservicemanage.vo;

import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 权证受理离行详情 VO
 */
public class HousePapersLoanLineVO extends HdVoucherDetailVO {
    //~ Static fields/initializers ======================================================================================

    /** 贷款登记属性名 */
    public static final String LOANREGISTER = "loanRegister";

    //~ Instance fields =================================================================================================

    /** 贷款登记 */
    private String loanRegister;

    //~ Static fields/initializers ======================================================================================

    /** 经办日期属性名 */
    public static final String PROCESSDATE = "processDate";

    //~ Instance fields =================================================================================================

    /** 经办日期 */
    private Date processDate;

    //~ Static fields/initializers ======================================================================================

    /** 经办人属性名 */
    public static final String HANDLER = "handler";

    //~ Instance fields =================================================================================================

    /** 经办人 */
    private StaffVO handler;

    //~ Static fields/initializers ======================================================================================

    /** 备注属性名 */
    public static final String REMARK = "remark";

    //~ Instance fields =================================================================================================

    /** 备注 */
    private String remark;

    //~ Instance fields =================================================================================================

    /** 所属表头 */
    private HousePapersLoanVO parent;

    /**
     * @return the loanRegister
     */
    public String getLoanRegister() {
        return loanRegister;
    }

    /**
     * @param loanRegister the loanRegister to set
     */
    public void setLoanRegister(String loanRegister) {
        this.loanRegister = loanRegister;
    }

    /**
     * @return the processDate
     */
    public Date getProcessDate() {
        return processDate;
    }

    /**
     * @param processDate the processDate to set
     */
    public void setProcessDate(Date processDate) {
        this.processDate = processDate;
    }

    /**
     * @return the handler
     */
    public StaffVO getHandler() {
        // Handler here is a StaffVO, while JoinNoticeVLineVO keeps its handler as a String.
        return handler;
    }

    /**
     * @param handler the handler to set
     */
    public void setHandler(StaffVO handler) {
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
     * @return parent 
     */
    public HousePapersLoanVO getParent() {
        // Target of lineProperty="parent" for the housePapersLoanLine collection; stores only the
        // reference.
        return this.parent;
    }

    /**
     * 设置 
     *
     * @param parent 
     */
    public void setParent(HousePapersLoanVO parent) {
        this.parent = parent;
    }
}
