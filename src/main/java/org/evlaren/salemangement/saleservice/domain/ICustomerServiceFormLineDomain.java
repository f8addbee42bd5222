package org.evlaren.salemangement.saleservice.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 
 * @ClassName: ICustomerServiceFormLineDomain
 * @Description: 客服工单跟进
 *
 */
public interface ICustomerServiceFormLineDomain extends IBfpDomain {

}
