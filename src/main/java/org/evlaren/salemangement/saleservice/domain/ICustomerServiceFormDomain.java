package org.evlaren.salemangement.saleservice.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/**
 * 
 * @ClassName: ICustomerServiceFormDomain
 * @Description: 客户服务工单
 *
 */
public interface ICustomerServiceFormDomain extends IPHdVoucherDomain {

}
