package org.evlaren.projectmanagement.service.domain;

import com.fennorex.ris.core.domain.IPGeneralDataDomain;

/**
 * 客户房间
 */
public interface ICustomerRoomDomain extends IPGeneralDataDomain {

}
