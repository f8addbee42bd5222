/*
 * Marker interface for the collection-make line domain; it adds no methods.
 */
package org.evlaren.salemangement.financemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface ISaleFinanceCollectMakeLineDomain extends IBfpDomain {

}
