package org.evlaren.hrsystem.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 绩效考评条件
 * 
 *
 */
public class PerformanceConditionVO extends GeneralBasicDataVO {
}
