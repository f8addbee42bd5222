/*
 * Adds no members, so all behaviour is inherited from BfpDomain.
 */
package org.evlaren.costmanagement.costobject.domain;

import org.evlaren.core.domain.BfpDomain;

public class SupplyCheckLineDomain extends BfpDomain implements
		ISupplyCheckLineDomain {

}
