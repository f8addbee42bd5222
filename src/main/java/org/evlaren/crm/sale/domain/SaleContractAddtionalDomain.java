package org.evlaren.crm.sale.domain;

import org.evlaren.core.domain.BfpDomain;

/** 商品房买卖合同定金
* The domain class for VO class
*/
public class SaleContractAddtionalDomain extends BfpDomain implements
ISaleContractAddtionalDomain {

	/**
	* Constructor
	 */
	public SaleContractAddtionalDomain() {
	super();
	}
	}
