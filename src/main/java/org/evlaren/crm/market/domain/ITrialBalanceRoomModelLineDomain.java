package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.IBfpDomain;

/** 
 * 试算单房间模型行
 */
public interface ITrialBalanceRoomModelLineDomain extends IBfpDomain{

}
