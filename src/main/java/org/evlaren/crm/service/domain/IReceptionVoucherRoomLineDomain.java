/*
 * Marker contract for the reception room-line domain, adding nothing to IBfpDomain.
 */
package org.evlaren.crm.service.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IReceptionVoucherRoomLineDomain extends IBfpDomain {
}
