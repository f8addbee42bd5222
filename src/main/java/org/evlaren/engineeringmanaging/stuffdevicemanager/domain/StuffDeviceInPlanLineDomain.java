package org.evlaren.engineeringmanaging.stuffdevicemanager.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 物料需求明细子表
 */
public class StuffDeviceInPlanLineDomain extends BfpDomain implements IStuffDeviceInPlanLineDomain{

}
