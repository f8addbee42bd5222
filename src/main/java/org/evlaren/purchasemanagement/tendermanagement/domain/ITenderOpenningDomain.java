package org.evlaren.purchasemanagement.tendermanagement.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/**
 * 开标记录表 Domain 接口
 * 
 * Comments: 开标记录表 Domain 接口
 */
public interface ITenderOpenningDomain extends IPHdVoucherDomain {

}
