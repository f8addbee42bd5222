package org.evlaren.salemangement.choosehousemanagement.domain;

import com.fennorex.ris.core.domain.IPGeneralVoucherDomain;

/**
 * 集中选房领域接口
 */
public interface ICentralizedChooseHouseDomain extends IPGeneralVoucherDomain {

}
