package org.evlaren.schedulemanagement.operationtrack.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 项目运营日报汇总子表Domain.
 *
 */
public interface IOperationDaySummaryLineDomain extends IBfpDomain {

}
