/*
 * Empty BfpDomain subclass typed as IAlterationShareLineDomain, adding no members.
 */
package org.evlaren.costmanagement.dynamicscost.domain;

import org.evlaren.core.domain.BfpDomain;

public class AlterationShareLineDomain extends BfpDomain implements IAlterationShareLineDomain {

	public AlterationShareLineDomain() {
	}

}
