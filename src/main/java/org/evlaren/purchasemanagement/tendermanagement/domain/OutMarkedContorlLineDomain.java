/*
 * Domain for tender issuance lines, with behaviour inherited from BfpDomain.
 */
package org.evlaren.purchasemanagement.tendermanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class OutMarkedContorlLineDomain extends BfpDomain implements
		IOutMarkedContorlLineDomain {
}
