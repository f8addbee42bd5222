package org.evlaren.crm.sale.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 成交单明细domain对象接口
 */

public interface ISaleTransactionLineDomain extends IBfpDomain {

}
