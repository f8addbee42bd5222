package org.evlaren.officesystem.humanresource.domain;

import org.evlaren.core.template.domain.IVoucherWithAttachmentDomain;

/**
 * 人员档案DOMAIN接口
 */

public interface IPersonalFileDomain extends IVoucherWithAttachmentDomain 
{

}
