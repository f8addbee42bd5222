package org.evlaren.officesystem.sealmanagement.domain;

import org.evlaren.core.template.domain.IGeneralDataWithAttachmentDomain;

/**
 * 姓名：印章域服务接口
 **/
public interface ISealDomain extends IGeneralDataWithAttachmentDomain
{
}
