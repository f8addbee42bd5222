/*
 * Adds no members of its own, so all its state and behavior come from GeneralBasicDataVO.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

public class AssessLevelVO extends GeneralBasicDataVO {

	
	
	
}
