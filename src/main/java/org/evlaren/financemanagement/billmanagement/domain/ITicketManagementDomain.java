/*
 * Declares no members of its own and only extends IPHdVoucherDomain.
 */
package org.evlaren.financemanagement.billmanagement.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

public interface ITicketManagementDomain extends IPHdVoucherDomain {
}
