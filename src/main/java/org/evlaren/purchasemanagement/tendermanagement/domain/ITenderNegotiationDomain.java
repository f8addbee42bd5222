package org.evlaren.purchasemanagement.tendermanagement.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/**
 * 谈判记录 Domain 接口
 * 
 * Comments: 谈判记录 Domain 接口
 */
public interface ITenderNegotiationDomain extends IPHdVoucherDomain {

}
