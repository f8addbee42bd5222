package org.evlaren.crm.sale.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 认购单房费计划明细domain对象接口
 */

public interface ISubscribeVPayPlanRoomLineDomain extends IBfpDomain {

}
