package org.evlaren.engineeringmanaging.stuffdevicemanager.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * StuffDeviceOrderDetail 领域接口
 */
public interface IStuffDeviceOrderDetailDomain extends IBfpDomain {

}
