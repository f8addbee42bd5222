package org.evlaren.salemangement.marketingpromotion.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 营销推广计划行
 */
public class SaleMarketPlanLineDomain extends BfpDomain implements
		ISaleMarketPlanLineDomain {

}
