package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.IBfpDomain;

/** 
 * 底价付款方式行
 */
public interface IBasePricePaymentModeLineDomain extends IBfpDomain{
}
