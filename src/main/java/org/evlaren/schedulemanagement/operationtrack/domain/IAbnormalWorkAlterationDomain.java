package org.evlaren.schedulemanagement.operationtrack.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/**
 * 非正常作业及变更Domain.
 *
 */
public interface IAbnormalWorkAlterationDomain extends IPHdVoucherDomain {

}
