package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.IBfpDomain;

/** 
 * 楼盘销售计划行
 */
public interface ISalePlanLineDomain extends IBfpDomain{
}
