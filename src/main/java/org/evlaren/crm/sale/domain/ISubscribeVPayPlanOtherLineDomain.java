package org.evlaren.crm.sale.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 认购单其他计划收款明细domain对象接口
 */

public interface ISubscribeVPayPlanOtherLineDomain extends IBfpDomain {

}
