package org.evlaren.schedulemanagement.operationtrack.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/**
 * 项目运营日报汇总Domain.
 *
 */
public interface IOperationDaySummaryDomain extends IPHdVoucherDomain {

}
