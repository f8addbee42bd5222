package org.evlaren.engineeringmanaging.stuffdevicemanager.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 采购订单子表
 */
public class StuffDeviceOrderDetailDomain extends BfpDomain implements IStuffDeviceOrderDetailDomain {

}
