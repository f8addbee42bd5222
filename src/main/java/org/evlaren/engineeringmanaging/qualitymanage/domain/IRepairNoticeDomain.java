package org.evlaren.engineeringmanaging.qualitymanage.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

/**
 *
 * <b>概    述:</b> 维修通知单 Domain接口
 * <p>
 */
public interface IRepairNoticeDomain extends
		IPVoucherWithAttachmentDomain {

}
