package org.evlaren.newoperationmanagement.newoperationdata.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/**
 * 设计缺陷台帐
 */
public interface IDesignDefectAccountDomain extends IPHdVoucherDomain {

}
