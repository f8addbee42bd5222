/*
 * No overrides or fields; BfpDomain supplies everything IManagementPLanMonthScoreDomain needs.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class ManagementPLanMonthScoreDomain extends BfpDomain
		implements
			IManagementPLanMonthScoreDomain {
	
}
