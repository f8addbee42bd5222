/*
 * Adds no behaviour to BfpDomain and declares only a no-argument constructor that calls the
 * superclass.
 */
package org.evlaren.engineeringmanaging.engineeringsceneman.domain;

import org.evlaren.core.domain.BfpDomain;

public class CostConfirmDistributionDomain extends BfpDomain implements
		ICostConfirmDistributionDomain {

	public CostConfirmDistributionDomain() {
		super();
	}

}
