package org.evlaren.officesystem.financialservices.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * <p>Title: 支付方式实现。</p>
 */
public class PaymentMain extends GeneralBasicDataMain implements IPaymentMain
{
	/**
	 * <ul>
	 * <li>说明：构造器，通常是要调用父类构造方法。</li>
	 * </ul>
	 * @see GeneralBasicDataMain#GeneralBasicDataMain()
	 */
	public PaymentMain()
	{
		// Payment methods are plain basic data, so the parent class does all the work.
		super();
	}
}
