/*
 * Adds nothing of its own; all handling comes from BfpDomain.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class CheckPlanWeightSettingDomain extends BfpDomain implements ICheckPlanWeightSettingDomain {
	public CheckPlanWeightSettingDomain() {
	}
}
