package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 月度填报汇总表行
 */
public interface IDepartPersonFillReportLineDomain extends IBfpDomain{
}
