package org.evlaren.schedulemanagement.operationtrack.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 项目运营日报汇总子表Domain.
 *
 */
public class OperationDaySummaryLineDomain extends BfpDomain implements IOperationDaySummaryLineDomain {

}
