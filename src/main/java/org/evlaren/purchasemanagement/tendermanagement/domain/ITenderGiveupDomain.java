package org.evlaren.purchasemanagement.tendermanagement.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

/**
 * 在线投标-售标清单 Domain 接口
 * 
 * Comments: 在线投标-售标清单 Domain 接口
 */
public interface ITenderGiveupDomain extends IHdVoucherDomain {

}
