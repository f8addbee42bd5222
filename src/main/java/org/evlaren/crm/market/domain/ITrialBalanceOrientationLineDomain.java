package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.IBfpDomain;

/** 
 * 试算单朝向行
 */
public interface ITrialBalanceOrientationLineDomain extends IBfpDomain{

}
