/*
 * Declares no members of its own; all behavior is inherited from BfpDomain.
 */
package org.evlaren.hrsystem.timemanage.domain;

import org.evlaren.core.domain.BfpDomain;

public class HolidayAppManageLineDomain extends BfpDomain implements IHolidayAppManageLineDomain {

	
	
}
