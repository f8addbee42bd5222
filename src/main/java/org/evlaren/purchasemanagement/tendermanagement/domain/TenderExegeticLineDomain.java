package org.evlaren.purchasemanagement.tendermanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 评标抽取明细
 */
public class TenderExegeticLineDomain extends BfpDomain implements ITenderExegeticLineDomain {

}
