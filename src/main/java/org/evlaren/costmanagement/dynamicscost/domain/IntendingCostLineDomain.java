/*
 * Line domain that adds nothing to the behaviour inherited from BfpDomain.
 */
package org.evlaren.costmanagement.dynamicscost.domain;

import org.evlaren.core.domain.BfpDomain;

public class IntendingCostLineDomain extends BfpDomain implements
		IIntendingCostLineDomain {

}
