package org.evlaren.crm.sale.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 成交单客户信息domain对象接口
 */

public interface ISaleTransactionBuyerLineDomain extends IBfpDomain {

}
