package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.VoucherWithAttachmentDomain;

/**
 * @Description: 单据 逻辑实现约束
 *
 */
public class ProjectDelayApplyDomain extends VoucherWithAttachmentDomain implements IProjectDelayApplyDomain {
}
