/*
 * Adds no members; this reward leaping-point rule domain relies entirely on BfpDomain.
 */
package org.evlaren.salemangement.commissionmanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class ExternalRewardLeapingPointRuleDomain extends BfpDomain
		implements
			IExternalRewardLeapingPointRuleDomain {

}
