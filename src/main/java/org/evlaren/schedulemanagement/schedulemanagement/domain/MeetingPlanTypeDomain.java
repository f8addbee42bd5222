/*
 * All behaviour is inherited from GeneralBasicDataDomain; nothing here overrides or adds anything.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class MeetingPlanTypeDomain extends GeneralBasicDataDomain
		implements
			IMeetingPlanTypeDomain {
	
}
