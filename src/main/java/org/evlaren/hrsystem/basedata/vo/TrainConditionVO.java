package org.evlaren.hrsystem.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 培训条件
 * 
 *
 */
public class TrainConditionVO   extends
		GeneralBasicDataVO{
}
