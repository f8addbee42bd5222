package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.IVoucherWithAttachmentDomain;

/**
 * KPI单据编制表
 */
public interface IComOperatePlanDomain extends IVoucherWithAttachmentDomain {
}
