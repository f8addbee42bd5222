package org.evlaren.officesystem.personaloffice.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IHdVoucherDomain;
import org.evlaren.officesystem.personaloffice.vo.WorkPlanVO;

/**
 * Header-detail voucher contract for work plans. It adds a reminder action and a status-category
 * update keyed by plan id.
 */
public interface IWorkPlanDomain extends IHdVoucherDomain {
    /**
     * 工作计划提醒
     *
     * @param workPlan WorkPlanVO
     * @throws BfpException
     */
    void prompt(WorkPlanVO workPlan) throws BfpException;

    /**
     * 更新计划的状态类别
     *
     * @param oprStatus short 状态
     * @param planId    String 计划ID
     * @throws BfpException
     */
    public void updatePlanCat(short oprStatus, String planId) throws BfpException;
}
