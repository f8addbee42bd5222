package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.IBfpDomain;

/** 
 * 房间抵押行
 */
public interface IRoomMortgageLineDomain extends IBfpDomain{

}
