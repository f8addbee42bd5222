package org.evlaren.purchasemanagement.tendermanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 文件清单 Domain 接口
 * 
 * Comments: 文件清单 Domain 接口
 */
public interface ITenderFileListLineDomain extends IBfpDomain {

}
