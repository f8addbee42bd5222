package org.evlaren.operationmanagement.demolitionmanagement.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/**
 * 拆迁预警
 *
 */
public interface IRemoveWarningDomain extends IPHdVoucherDomain {

}
