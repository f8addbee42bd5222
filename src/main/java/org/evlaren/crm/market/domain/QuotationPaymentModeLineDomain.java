package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * <p>
 * Description:付款方式明细领域类
 * </p>
 */
public class QuotationPaymentModeLineDomain extends BfpDomain implements IQuotationPaymentModeLineDomain {
}
