package org.evlaren.engineeringmanaging.stuffdevicemanager.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * StuffDeviceCheckLine 领域接口
 */
public interface IStuffDeviceCheckLineDomain extends IBfpDomain {

}
