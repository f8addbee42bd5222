/*
 * Plain domain for old-room attached lines, adding nothing to its base class.
 */
package org.evlaren.crm.sale.domain;

import org.evlaren.core.domain.BfpDomain;

public class ExchangeRoomVOldAttachLineDomain extends BfpDomain implements
		IExchangeRoomVOldAttachLineDomain {
	public ExchangeRoomVOldAttachLineDomain() {
		super();
	}
}
