package org.evlaren.officesystem.financialservices.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 支付方式
 */
public interface IPaymentMain extends IGeneralBasicDataMain {

}
