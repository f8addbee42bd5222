package org.evlaren.core.template.domain;

import org.evlaren.core.domain.IBasicDataDomain;
import org.evlaren.core.domain.IBfpDomain;
import org.evlaren.core.domain.IHdDomain;
import org.evlaren.core.domain.IMntDomain;

/**
 * 带明细的基础数据模块BFP模板接口.
 * 
 */
public interface IHdBasicDataDomain extends IBfpDomain, IMntDomain, IBasicDataDomain, IHdDomain
{

}
