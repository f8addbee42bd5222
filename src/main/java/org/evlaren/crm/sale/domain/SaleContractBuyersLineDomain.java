package org.evlaren.crm.sale.domain;

import org.evlaren.core.domain.BfpDomain;

/** 买方
* The domain class for VO class
*/
public class SaleContractBuyersLineDomain extends BfpDomain implements
ISaleContractBuyersLineDomain {

	/**
	* Constructor
	 */
	public SaleContractBuyersLineDomain() {
	super();
	}
	}
