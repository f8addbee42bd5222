package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.IBfpDomain;

/** 
 * 报价行
 */
public interface IQuotationLineDomain extends IBfpDomain {
}
