package org.evlaren.crm.sale.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 销售优惠申请单明细domain对象接口
 */

public interface ISaleDiscountApplyLineDomain extends IBfpDomain {

}
