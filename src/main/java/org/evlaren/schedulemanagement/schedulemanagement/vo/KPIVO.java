package org.evlaren.schedulemanagement.schedulemanagement.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * KPI
 */
public class KPIVO extends GeneralBasicDataVO {
	
}
