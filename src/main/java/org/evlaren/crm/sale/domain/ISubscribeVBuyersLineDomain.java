package org.evlaren.crm.sale.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 认购单购买人资料domain对象接口
 */

public interface ISubscribeVBuyersLineDomain extends IBfpDomain {

}
