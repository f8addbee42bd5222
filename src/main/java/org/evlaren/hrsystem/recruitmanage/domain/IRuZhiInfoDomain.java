package org.evlaren.hrsystem.recruitmanage.domain;

import org.evlaren.core.template.domain.IVoucherWithAttachmentDomain;

/**
 * 入职管理Domain接口
 * 
 */
public interface IRuZhiInfoDomain extends IVoucherWithAttachmentDomain {

}
