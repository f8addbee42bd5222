package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.IVoucherWithAttachmentDomain;

/**
 * 其他计划评估申请(ProjectDelayApply)domain接口类
 */
public interface IProjectDelayApplyDomain extends IVoucherWithAttachmentDomain {


}
