/*
 * Only an empty constructor; all handling for outline details comes from BfpDomain.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class ComPlanOutlineDetailDomain extends
		BfpDomain implements
		IComPlanOutlineDetailDomain {

	public ComPlanOutlineDetailDomain() {
	}
}
