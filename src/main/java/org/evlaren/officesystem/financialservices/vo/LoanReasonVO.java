package org.evlaren.officesystem.financialservices.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 费用报销支付(支出原因)
 *
 */
public class LoanReasonVO extends GeneralBasicDataVO {}
