package org.evlaren.engineeringmanaging.stuffdevicemanager.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

/**
 * StuffDeviceCheck 领域接口
 */
public interface IStuffDeviceCheckDomain extends IPVoucherWithAttachmentDomain {

}
