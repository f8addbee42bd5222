package org.evlaren.schedulemanagement.operationtrack.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/**
 * 项目运营日报填报Domain.
 *
 */
public interface IOperationDayEditDomain extends IPHdVoucherDomain {

}
