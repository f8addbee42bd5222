/*
 * Declares no members and extends IBfpDomain rather than a voucher domain.
 */
package org.evlaren.financemanagement.billmanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface ITicketManagementLineDomain extends IBfpDomain  {
}
