package org.evlaren.purchasemanagement.tendermanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 公告清单-供应商表 Domain 接口
 * 
 * Comments: 公告清单-供应商表 Domain 接口
 */
public interface ITenderNoticeSupplierLineDomain extends IBfpDomain {

}
