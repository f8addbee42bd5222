package org.evlaren.crm.sale.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 退房申请单明细domain对象接口
 */

public interface ISaleRoomCountermandLineDomain extends IBfpDomain {

}
