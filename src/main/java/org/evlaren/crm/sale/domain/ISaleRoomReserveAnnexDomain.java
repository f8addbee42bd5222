package org.evlaren.crm.sale.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 客房保留申请单附件domain对象接口
 */

public interface ISaleRoomReserveAnnexDomain extends IBfpDomain {

}
