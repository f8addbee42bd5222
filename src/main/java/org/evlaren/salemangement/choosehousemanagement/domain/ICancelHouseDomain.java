package org.evlaren.salemangement.choosehousemanagement.domain;

import com.fennorex.ris.core.domain.IPGeneralVoucherDomain;

/**
 * 退房领域对象接口
 */
public interface ICancelHouseDomain extends IPGeneralVoucherDomain {

}
