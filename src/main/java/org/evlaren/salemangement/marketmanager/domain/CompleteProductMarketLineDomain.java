/*
 * Gives market lines the base domain's behaviour unchanged, adding no members.
 */
package org.evlaren.salemangement.marketmanager.domain;

import org.evlaren.core.domain.BfpDomain;

public class CompleteProductMarketLineDomain extends BfpDomain
		implements ICompleteProductMarketLineDomain {

}
