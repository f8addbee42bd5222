package org.evlaren.hrsystem.recruitmanage.domain;

import org.evlaren.core.template.domain.IVoucherWithAttachmentDomain;

/**
 * 录用管理Domain接口
 * 
 */
public interface ILuYongInfoDomain extends IVoucherWithAttachmentDomain {

}
