/*
 * Marker contract for the repair penalty-line domain, adding nothing to IBfpDomain.
 */
package org.evlaren.crm.service.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IRepairVoucherPenaltyLineDomain extends IBfpDomain {
}
