/*
 * Domain for target output summary lines with only inherited behaviour.
 */
package org.evlaren.costmanagement.basedata.domain;

import org.evlaren.core.domain.BfpDomain;

public class TargetOutputSummaryLineDomain extends BfpDomain implements
		ITargetOutputSummaryLineDomain {

}
