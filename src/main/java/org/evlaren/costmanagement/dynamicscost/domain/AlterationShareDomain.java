/*
 * Empty HdBasicDataDomain subclass typed as IAlterationShareDomain, with no members of its own.
 */
package org.evlaren.costmanagement.dynamicscost.domain;

import org.evlaren.core.template.domain.HdBasicDataDomain;

public class AlterationShareDomain extends HdBasicDataDomain implements
        IAlterationShareDomain {

	public AlterationShareDomain() {
	}

}
