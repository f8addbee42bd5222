package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.IGeneralDataWithAttachmentDomain;

/**
 * 实施评估执行表
 */
public interface IImplementationDomain extends IGeneralDataWithAttachmentDomain{
}
