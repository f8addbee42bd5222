package org.evlaren.schedulemanagement.schedulemanagement.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

/**
 * 年计划编制
 */
public interface IComYearPlanEditDomain extends IPVoucherWithAttachmentDomain {
}
