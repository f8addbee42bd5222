package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 审计计划及项目预算日报汇总表行
 */
public interface IAuditProjectPlanSummaryLineDomain extends IBfpDomain{
}
