package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.IBfpDomain;

/** 
 * 开盘放收单行
 */
public interface IOpeningQuotationLineDomain extends IBfpDomain {
}
