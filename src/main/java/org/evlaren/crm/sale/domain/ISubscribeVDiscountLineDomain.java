package org.evlaren.crm.sale.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 认购单优惠domain对象接口
 */

public interface ISubscribeVDiscountLineDomain extends IBfpDomain {

}
