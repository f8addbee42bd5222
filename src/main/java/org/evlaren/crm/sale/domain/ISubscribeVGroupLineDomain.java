package org.evlaren.crm.sale.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 认购组明细domain对象接口
 */

public interface ISubscribeVGroupLineDomain extends IBfpDomain {

}
