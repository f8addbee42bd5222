package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.IBfpDomain;

/** 
 * 解除抵押行
 */
public interface IUnRoomMortgageLineDomain extends IBfpDomain{

}
