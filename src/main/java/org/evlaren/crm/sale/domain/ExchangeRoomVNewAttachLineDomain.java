/*
 * Plain domain for new-room attached lines, adding nothing to its base class.
 */
package org.evlaren.crm.sale.domain;

import org.evlaren.core.domain.BfpDomain;

public class ExchangeRoomVNewAttachLineDomain extends BfpDomain implements
		IExchangeRoomVNewAttachLineDomain {
	public ExchangeRoomVNewAttachLineDomain() {
		super();
	}
}
