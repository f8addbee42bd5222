package org.evlaren.purchasemanagement.tendermanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 《投标人疑问及补充变更说明》清单 Domain 接口
 * 
 * Comments: 《投标人疑问及补充变更说明》清单 Domain 接口
 */
public interface ITenderExegeticLineDomain extends IBfpDomain {

}
