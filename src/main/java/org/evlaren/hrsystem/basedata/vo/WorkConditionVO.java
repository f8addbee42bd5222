package org.evlaren.hrsystem.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 
 *
 * 工作条件
 */
public class WorkConditionVO   extends
		GeneralBasicDataVO{
}
