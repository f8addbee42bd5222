package org.evlaren.officesystem.financialservices.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 费用管理(支付方式)
 *
 */
public class PaymentVO extends GeneralBasicDataVO {}
