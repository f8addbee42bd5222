package org.evlaren.officesystem.sealmanagement.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * 姓名：印章类型域服务接口
 **/
public interface ISealTypeDomain extends IGeneralBasicDataDomain
{
}
