package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.IBfpDomain;

/** 
 * 电视广告计划行
 */
public interface IAdPlanTVLineDomain extends IBfpDomain{

}
