package org.evlaren.purchasemanagement.tendermanagement.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/**
 * 投标时间变更表 Domain 接口
 * 
 * Comments: 投标时间变更表 Domain 接口
 */
public interface ITenderChangeTimeDomain extends IPHdVoucherDomain {

}
