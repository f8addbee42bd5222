package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.IBfpDomain;

/** 
 * 试算单景观行
 */
public interface ITrialBalanceSightLineDomain extends IBfpDomain{

}
