package org.evlaren.engineeringmanaging.stuffdevicemanager.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * StuffDeviceInPlanLine 领域接口
 */
public interface IStuffDeviceInPlanLineDomain extends IBfpDomain {

}
