/*
 * Empty BfpDomain subclass typed as IExpectOutBalanceLineDomain, adding no members.
 */
package org.evlaren.costmanagement.dynamicscost.domain;

import org.evlaren.core.domain.BfpDomain;

public class ExpectOutBalanceLineDomain extends BfpDomain implements
        IExpectOutBalanceLineDomain {

	public ExpectOutBalanceLineDomain() {
	}

}
