package org.evlaren.projectmanagement.crm.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * <p>Title:付款方式明细</p>
 * <p>Description:注释，付款方式明细</p>
 */
public class PaymentModeLineDomain extends BfpDomain implements IPaymentModeLineDomain
{

}
