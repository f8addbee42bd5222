/*
 * Domain contract for OutMarkedProvidera rows, adding nothing beyond the base IBfpDomain.
 */
package org.evlaren.purchasemanagement.tendermanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IOutMarkedProvideraDomain extends IBfpDomain {

}
