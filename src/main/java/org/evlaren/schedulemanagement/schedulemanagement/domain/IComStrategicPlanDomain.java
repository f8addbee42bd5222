package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.IVoucherWithAttachmentDomain;

/**
 * 战略规划目标分解表
 */
public interface IComStrategicPlanDomain extends IVoucherWithAttachmentDomain {
}
