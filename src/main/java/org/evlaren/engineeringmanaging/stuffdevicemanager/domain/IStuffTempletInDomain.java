package org.evlaren.engineeringmanaging.stuffdevicemanager.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

/**
 * StuffTempletIn 领域接口
 */
public interface IStuffTempletInDomain extends IPVoucherWithAttachmentDomain {

}
