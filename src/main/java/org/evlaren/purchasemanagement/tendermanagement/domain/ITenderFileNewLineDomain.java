package org.evlaren.purchasemanagement.tendermanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 招标文件列表 Domain 接口
 * 
 * Comments: 招标文件列表 Domain 接口
 */
public interface ITenderFileNewLineDomain extends IBfpDomain {

}
