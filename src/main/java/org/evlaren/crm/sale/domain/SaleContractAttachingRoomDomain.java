package org.evlaren.crm.sale.domain;

import org.evlaren.core.domain.BfpDomain;

/** 关联车位
* The domain class for VO class
*/
public class SaleContractAttachingRoomDomain extends BfpDomain implements
ISaleContractAttachingRoomDomain {

	/**
	* Constructor
	 */
	public SaleContractAttachingRoomDomain() {
	super();
	}
	}
