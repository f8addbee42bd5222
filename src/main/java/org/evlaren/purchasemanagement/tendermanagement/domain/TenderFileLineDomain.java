package org.evlaren.purchasemanagement.tendermanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 招标文件发售明细单 领域
 *
 */
public class TenderFileLineDomain extends BfpDomain implements ITenderFileLineDomain{

}
