package org.evlaren.purchasemanagement.tendermanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 招标文件清单明细 领域
 * 
 */
public class TenderFileListLineDomain extends BfpDomain implements ITenderFileListLineDomain {

}
