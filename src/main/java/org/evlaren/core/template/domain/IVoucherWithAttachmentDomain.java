package org.evlaren.core.template.domain;

import org.evlaren.core.domain.IDataWithAttachmentDomain;
import org.evlaren.core.domain.IMntDomain;
import org.evlaren.core.domain.IVoucherDomain;

/**
 * 带附件凭证类型BFP模板接口
 * 
 */
public interface IVoucherWithAttachmentDomain extends IMntDomain, IDataWithAttachmentDomain, IVoucherDomain{

}
