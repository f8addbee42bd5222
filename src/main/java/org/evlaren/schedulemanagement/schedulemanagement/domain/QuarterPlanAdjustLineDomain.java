/*
 * Declares no members and relies wholly on the inherited BfpDomain behaviour.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class QuarterPlanAdjustLineDomain extends BfpDomain implements
		IQuarterPlanAdjustLineDomain {

}
