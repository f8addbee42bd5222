package org.evlaren.purchasemanagement.tendermanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 采购部领用清单
 */
public class TenderDepartmentListDomain extends BfpDomain implements ITenderDepartmentListDomain{

}
