package org.evlaren.schedulemanagement.schedulemanagement.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/**
 * 月度运营简报(ProjectMonthReport)domain接口类
 */
public interface IProjectMonthReportDomain extends IPHdVoucherDomain {


}
