package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.IBfpDomain;

/** 
 * 底价行
 */
public interface IBasePriceLineDomain extends IBfpDomain {
}
