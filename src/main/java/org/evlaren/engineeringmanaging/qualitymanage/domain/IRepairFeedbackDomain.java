package org.evlaren.engineeringmanaging.qualitymanage.domain;

import org.evlaren.core.template.domain.IVoucherWithAttachmentDomain;

/**
 *
 * <b>概    述:</b> 维修任务反馈接口
 * <p>
 */
public interface IRepairFeedbackDomain extends
		IVoucherWithAttachmentDomain {

}
