package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.IBfpDomain;

/** 
 * 试算单特殊房间行
 */
public interface ITrialBalanceSpecialRoomLineDomain extends IBfpDomain{

}
