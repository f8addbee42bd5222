package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/** 
 * @ClassName: PaymentKindDomain 
 * @Description: (付款种类) 
 */
public class PaymentKindDomain extends GeneralBasicDataDomain implements IPaymentKindDomain {

}
