package org.evlaren.core.template.domain;

import org.evlaren.core.domain.IDataWithAttachmentDomain;

/**
 * 通用数据BFP模板接口，只包含带有附件的基础数据类型数据维护域动作
 * 
 */
public interface IGeneralDataWithAttachmentDomain extends IDataWithAttachmentDomain
{
}
