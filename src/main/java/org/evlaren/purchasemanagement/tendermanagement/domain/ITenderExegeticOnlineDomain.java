package org.evlaren.purchasemanagement.tendermanagement.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/**
 * 《在线投标-投标人疑问及补充变更说明》主档 Domain 接口
 * 
 * Comments: 《在线投标-投标人疑问及补充变更说明》主档 Domain 接口
 */
public interface ITenderExegeticOnlineDomain extends IPHdVoucherDomain {

}
