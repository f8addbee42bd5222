/*
 * Domain for target income summary lines with only inherited behaviour.
 */
package org.evlaren.costmanagement.basedata.domain;

import org.evlaren.core.domain.BfpDomain;

public class TargetIncomeSummaryLineDomain extends BfpDomain implements
		ITargetIncomeSummaryLineDomain {

}
