package org.evlaren.core.template.domain;

import org.evlaren.core.domain.IBfpDomain;
import org.evlaren.core.domain.IMntDomain;
import org.evlaren.core.domain.IVoucherDomain;

/**
 * 通用数据BFP模板接口，只包含无明细凭证类数据维护域动作
 * 
 */
public interface IGeneralVoucherDomain extends IBfpDomain, IMntDomain, IVoucherDomain
{
}
