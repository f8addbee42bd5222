package org.evlaren.purchasemanagement.tendermanagement.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/**
 * 投标人疑问及补充变更说明 Domain 接口
 * 
 * Comments: 投标人疑问及补充变更说明 Domain 接口
 */
public interface ITenderExegeticDomain extends IPHdVoucherDomain {

}
