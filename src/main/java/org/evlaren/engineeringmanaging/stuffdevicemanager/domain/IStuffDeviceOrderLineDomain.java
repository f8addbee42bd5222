package org.evlaren.engineeringmanaging.stuffdevicemanager.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * StuffDeviceOrderLine 领域接口
 */
public interface IStuffDeviceOrderLineDomain extends IBfpDomain {

}
