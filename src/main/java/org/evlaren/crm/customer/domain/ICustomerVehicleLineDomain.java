package org.evlaren.crm.customer.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 车辆明细 Domain 接口
 * 
 * 
 */
public interface ICustomerVehicleLineDomain extends IBfpDomain {

}
