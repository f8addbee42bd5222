package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/** 
 * @ClassName: IPaymentKindDomain 
 * @Description: (付款种类接口) 
 */
public interface IPaymentKindDomain extends IGeneralBasicDataDomain {

}
