package org.evlaren.officesystem.sealmanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 姓名：印章明细域服务接口
 **/
public interface ISealLineDomain extends IBfpDomain
{
}
