package org.evlaren.hrsystem.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 培训明细
 * 
 *
 */
public class TrainingDetailVO   extends
		GeneralBasicDataVO{
	
}
