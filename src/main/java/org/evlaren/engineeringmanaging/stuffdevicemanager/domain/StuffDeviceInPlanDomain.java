package org.evlaren.engineeringmanaging.stuffdevicemanager.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

/**
 * 物料需求计划主表 
 */
public class StuffDeviceInPlanDomain extends PVoucherWithAttachmentDomain implements IStuffDeviceInPlanDomain{

}
