package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.IBfpDomain;

/** 
 * 试算单行
 */
public interface ITrialBalanceLineDomain extends IBfpDomain{

}
