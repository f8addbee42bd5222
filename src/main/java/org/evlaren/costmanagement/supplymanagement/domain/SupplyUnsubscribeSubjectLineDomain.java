/*
 * Adds nothing of its own; it inherits all behaviour from BfpDomain.
 */
package org.evlaren.costmanagement.supplymanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class SupplyUnsubscribeSubjectLineDomain extends BfpDomain implements
		ISupplyUnsubscribeSubjectLineDomain {

}
