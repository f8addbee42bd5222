package org.evlaren.schedulemanagement.schedulemanagement.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/**
 * 审计计划及项目预算日报汇总表
 */
public interface IAuditProjectPlanSummaryDomain extends IPHdVoucherDomain{
}
