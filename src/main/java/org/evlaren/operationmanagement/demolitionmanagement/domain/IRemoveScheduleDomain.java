package org.evlaren.operationmanagement.demolitionmanagement.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/**
 * 拆迁进度
 *
 */
public interface IRemoveScheduleDomain extends IPHdVoucherDomain {

}
