package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * 延期原因
 */
public class DelayReasonDomain extends GeneralBasicDataDomain implements
		IDelayReasonDomain {

}
