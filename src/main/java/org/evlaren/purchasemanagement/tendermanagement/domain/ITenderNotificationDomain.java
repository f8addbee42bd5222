package org.evlaren.purchasemanagement.tendermanagement.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/**
 * 中标通知书 Domain 接口
 * 
 * Comments: 中标通知书 Domain 接口
 */
public interface ITenderNotificationDomain extends IPHdVoucherDomain {

}
