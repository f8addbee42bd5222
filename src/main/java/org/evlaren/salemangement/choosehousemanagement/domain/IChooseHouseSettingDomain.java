package org.evlaren.salemangement.choosehousemanagement.domain;

import com.fennorex.ris.core.domain.IPGeneralVoucherDomain;

/**
 * 选房设置领域对象接口
 */
public interface IChooseHouseSettingDomain extends IPGeneralVoucherDomain {

}
