/*
 * Marker contract for the repair review-line domain, adding nothing to IBfpDomain.
 */
package org.evlaren.crm.service.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IRepairVoucherReviewLineDomain extends IBfpDomain {
}
