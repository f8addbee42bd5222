package org.evlaren.purchasemanagement.tendermanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 新的招标文件明细 领域
 */
public class TenderFileNewLineDomain extends BfpDomain implements ITenderFileNewLineDomain {

}
