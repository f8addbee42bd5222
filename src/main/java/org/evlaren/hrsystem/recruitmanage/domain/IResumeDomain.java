package org.evlaren.hrsystem.recruitmanage.domain;

import org.evlaren.core.template.domain.IVoucherWithAttachmentDomain;

/**
 * 招聘--简历管理
 * 
 */
public interface IResumeDomain extends IVoucherWithAttachmentDomain {
}
