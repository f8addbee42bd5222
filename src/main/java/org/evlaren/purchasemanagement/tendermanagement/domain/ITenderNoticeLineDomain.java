package org.evlaren.purchasemanagement.tendermanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 公示清单 Domain 接口
 * 
 * Comments: 公示清单 Domain 接口
 */
public interface ITenderNoticeLineDomain extends IBfpDomain {

}
