/*
 * Marker contract for the complaint deposit-line domain, adding nothing to IBfpDomain.
 */
package org.evlaren.crm.service.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IComplainVoucherDepositLineDomain extends IBfpDomain {
}
