/*
 * Marker contract for the complaint review-line domain, adding nothing to IBfpDomain.
 */
package org.evlaren.crm.service.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IComplainVoucherReviewLineDomain extends IBfpDomain {
}
