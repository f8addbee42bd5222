package org.evlaren.core.template.domain;

import org.evlaren.core.domain.IBasicDataDomain;
import org.evlaren.core.domain.IBfpDomain;
import org.evlaren.core.domain.IMntDomain;

/**
 * 通用数据BFP模板接口，只包含无明细基础数据维护域动作
 * 
 */
public interface IGeneralBasicDataDomain extends IBfpDomain, IMntDomain, IBasicDataDomain
{
}
