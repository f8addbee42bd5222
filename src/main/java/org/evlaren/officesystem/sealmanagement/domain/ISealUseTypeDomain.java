package org.evlaren.officesystem.sealmanagement.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * 姓名：印章用途类型域服务接口
 **/
public interface ISealUseTypeDomain extends IGeneralBasicDataDomain
{
}
