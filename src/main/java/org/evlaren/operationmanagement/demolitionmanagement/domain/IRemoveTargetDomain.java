package org.evlaren.operationmanagement.demolitionmanagement.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/**
 * 年度拆迁目标
 *
 */
public interface IRemoveTargetDomain extends IPHdVoucherDomain {

}
