package org.evlaren.engineeringmanaging.stuffdevicemanager.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * StuffDeviceInPlanDetail 领域接口
 */
public interface IStuffDeviceInPlanDetailDomain extends IBfpDomain {

}
