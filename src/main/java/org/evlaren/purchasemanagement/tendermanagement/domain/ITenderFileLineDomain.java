package org.evlaren.purchasemanagement.tendermanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 在线投标-投标单文件及保证金文件清单（供应商） Domain 接口
 * 
 * Comments: 在线投标-投标单文件及保证金文件清单（供应商） Domain 接口
 */
public interface ITenderFileLineDomain extends IBfpDomain {

}
