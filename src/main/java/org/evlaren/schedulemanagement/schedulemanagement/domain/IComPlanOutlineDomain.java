package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.IVoucherWithAttachmentDomain;

/**
 * 三年滚动计划大纲申报表
 */
public interface IComPlanOutlineDomain extends IVoucherWithAttachmentDomain {
}
