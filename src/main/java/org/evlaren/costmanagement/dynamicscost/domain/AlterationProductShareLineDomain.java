/*
 * Empty BfpDomain subclass typed as IAlterationProductShareLineDomain, with no members of its own.
 */
package org.evlaren.costmanagement.dynamicscost.domain;

import org.evlaren.core.domain.BfpDomain;

public class AlterationProductShareLineDomain extends BfpDomain implements IAlterationProductShareLineDomain {

	public AlterationProductShareLineDomain() {
	}

}
