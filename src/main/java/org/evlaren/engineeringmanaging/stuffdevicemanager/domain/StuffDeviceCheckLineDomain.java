package org.evlaren.engineeringmanaging.stuffdevicemanager.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 领料单子表
 */
public class StuffDeviceCheckLineDomain  extends BfpDomain implements IStuffDeviceCheckLineDomain{
}
