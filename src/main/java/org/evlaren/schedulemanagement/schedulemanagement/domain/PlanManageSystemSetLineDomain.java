/*
 * Domain for plan management setting lines; its body is empty, so all behaviour comes from
 * BfpDomain.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class PlanManageSystemSetLineDomain extends BfpDomain implements
		IPlanManageSystemSetLineDomain {
}
