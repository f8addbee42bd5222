/*
 * Marker contract for the reform process-line domain, adding nothing to IBfpDomain.
 */
package org.evlaren.crm.service.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IReformVoucherProcessLineDomain extends IBfpDomain {
}
