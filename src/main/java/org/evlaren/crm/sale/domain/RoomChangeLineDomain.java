/*
 * Line-level domain for room-change entries. It adds nothing to its BfpDomain parent.
 */
package org.evlaren.crm.sale.domain;

import org.evlaren.core.domain.BfpDomain;

public class RoomChangeLineDomain extends BfpDomain implements
		IRoomChangeLineDomain {

	/**
	 * Constructor
	 */
	public RoomChangeLineDomain() {

		super();
	}

}
