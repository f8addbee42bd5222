/*
 * Contains only an empty constructor; all logic is inherited from BfpDomain.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class CheckPlanLineDomain extends BfpDomain implements ICheckPlanLineDomain {

	public CheckPlanLineDomain() {
	}
}
