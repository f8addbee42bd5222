package org.evlaren.purchasemanagement.tendermanagement.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/**
 * 在线投标-投标单文件及保证金文件（供应商） Domain 接口
 * 
 * Comments: 在线投标-投标单文件及保证金文件（供应商） Domain 接口
 */
public interface ITenderFileDomain extends IPHdVoucherDomain {

}
