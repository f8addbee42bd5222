/*
 * Domain for repair notice lines; adds nothing to BfpDomain.
 */
package org.evlaren.engineeringmanaging.qualitymanage.domain;

import org.evlaren.core.domain.BfpDomain;

public class RepairNoticeLineDomain extends BfpDomain implements
		IRepairNoticeLineDomain {

}
