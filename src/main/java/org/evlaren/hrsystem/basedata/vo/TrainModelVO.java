package org.evlaren.hrsystem.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 培训形式
 * 
 *
 */
public class TrainModelVO  extends
		GeneralBasicDataVO{
}
