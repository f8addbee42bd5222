package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.IBfpDomain;

/** 
 * 广告执行情况跟进明细
 */
public interface IAdPlanPefromVToolLineDomain extends IBfpDomain{

}
