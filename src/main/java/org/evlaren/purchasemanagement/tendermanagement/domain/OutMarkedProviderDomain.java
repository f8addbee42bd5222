/*
 * Domain for tender issuance providers, with behaviour inherited from BfpDomain.
 */
package org.evlaren.purchasemanagement.tendermanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class OutMarkedProviderDomain extends BfpDomain implements
		IOutMarkedProviderDomain {
}
