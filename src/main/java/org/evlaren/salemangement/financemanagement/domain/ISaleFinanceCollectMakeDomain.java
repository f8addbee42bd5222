/*
 * Marker interface for the collection-make domain; it adds no methods.
 */
package org.evlaren.salemangement.financemanagement.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

public interface ISaleFinanceCollectMakeDomain extends IPHdVoucherDomain {

}
