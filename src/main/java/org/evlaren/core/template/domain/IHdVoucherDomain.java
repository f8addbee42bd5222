package org.evlaren.core.template.domain;

import org.evlaren.core.domain.IBfpDomain;
import org.evlaren.core.domain.IHdDomain;
import org.evlaren.core.domain.IMntDomain;
import org.evlaren.core.domain.IVoucherDomain;

/**
 * 带明细的凭证类模块BFP模板接口.
 * 
 */
public interface IHdVoucherDomain extends IBfpDomain, IMntDomain, IVoucherDomain, IHdDomain
{

}
