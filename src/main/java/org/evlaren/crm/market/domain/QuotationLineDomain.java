package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * <p>
 * Description:报价单明细领域类
 * </p>
 */
public class QuotationLineDomain extends BfpDomain implements IQuotationLineDomain {
}
