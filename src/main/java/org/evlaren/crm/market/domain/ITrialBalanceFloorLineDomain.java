package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.IBfpDomain;

/** 
 * 试算单楼层行
 */
public interface ITrialBalanceFloorLineDomain extends IBfpDomain{

}
