/*
 * Adds no members; internal calculation detail lines rely entirely on BfpDomain behaviour.
 */
package org.evlaren.salemangement.commissionmanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class InternalCommissionCalcDetailLineDomain extends BfpDomain
		implements
			IInternalCommissionCalcDetailLineDomain {

}
