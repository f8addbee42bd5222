package org.evlaren.purchasemanagement.tendermanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 文件清单 Domain 实现
 * 
 * Comments: 文件清单 Domain 实现
 */
public class OtherFilesLineDomain extends BfpDomain  implements IOtherFilesLineDomain {

}
