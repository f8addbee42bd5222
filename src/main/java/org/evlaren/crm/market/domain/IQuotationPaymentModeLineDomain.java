package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.IBfpDomain;

/** 
 * 报价付款方式行
 */
public interface IQuotationPaymentModeLineDomain extends IBfpDomain{
}
