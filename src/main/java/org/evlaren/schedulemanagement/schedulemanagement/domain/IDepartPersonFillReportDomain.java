package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

/**
 * 月度填报汇总表
 */
public interface IDepartPersonFillReportDomain extends IHdVoucherDomain{
}
