/*
 * Marker contract extending IBfpDomain, declaring no members of its own.
 */
package org.evlaren.purchasemanagement.entrusttendermanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface ITenderNoticeAuditingLineDomain extends IBfpDomain {

}
