package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * 管控分类
 */
public class ControlLevelBasicDataDomain extends GeneralBasicDataDomain implements
		IControlLevelBasicDataDomain {

}
