package org.evlaren.crm.sale.domain;

import org.evlaren.core.domain.BfpDomain;

/** 关联房产
* The domain class for VO class
*/
public class SaleContractAttachRoomLineDomain extends BfpDomain implements
ISaleContractAttachRoomLineDomain {

	/**
	* Constructor
	 */
	public SaleContractAttachRoomLineDomain() {
	super();
	}
	}
