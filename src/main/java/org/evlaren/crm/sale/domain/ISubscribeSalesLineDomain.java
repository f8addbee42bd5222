package org.evlaren.crm.sale.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 认购单摘录domain对象接口
 */

public interface ISubscribeSalesLineDomain extends IBfpDomain {

}
