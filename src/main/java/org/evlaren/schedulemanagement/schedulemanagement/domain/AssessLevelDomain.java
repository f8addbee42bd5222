/*
 * Has no behavior of its own; all handling comes from GeneralBasicDataDomain.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class AssessLevelDomain extends
	GeneralBasicDataDomain implements IAssessLevelDomain {

	public AssessLevelDomain() {
	}
}
