/*
 * Domain contract for OutMarkedProvider, declaring nothing beyond the base IBfpDomain.
 */
package org.evlaren.purchasemanagement.tendermanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IOutMarkedProviderDomain extends IBfpDomain {

}
