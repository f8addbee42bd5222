/*
 * An empty domain class for ownership-structure lines, inheriting all behaviour from BfpDomain.
 */
package org.evlaren.investmentmanagement.investmentprocessmanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class OwnershipStructureDomain extends BfpDomain implements
		IOwnershipStructureDomain {

}
