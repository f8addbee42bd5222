package org.evlaren.engineeringmanaging.stuffdevicemanager.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

/**
 * StuffDeviceInPlan 领域接口
 */
public interface IStuffDeviceInPlanDomain extends IPVoucherWithAttachmentDomain {

}
