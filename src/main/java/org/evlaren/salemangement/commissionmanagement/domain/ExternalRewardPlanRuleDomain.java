package org.evlaren.salemangement.commissionmanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * Adds no members; reward plan rules use BfpDomain behaviour as is.
 */
public class ExternalRewardPlanRuleDomain extends BfpDomain
		implements
			IExternalRewardPlanRuleDomain {

}
