package org.evlaren.engineeringmanaging.stuffdevicemanager.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

/**
 * StuffDeviceOrder 领域接口
 */
public interface IStuffDeviceOrderDomain extends IPVoucherWithAttachmentDomain {

}
