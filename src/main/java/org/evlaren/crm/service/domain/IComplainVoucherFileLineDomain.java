/*
 * Marker contract for the complaint file-line domain, adding nothing to IBfpDomain.
 */
package org.evlaren.crm.service.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IComplainVoucherFileLineDomain extends IBfpDomain {
}
