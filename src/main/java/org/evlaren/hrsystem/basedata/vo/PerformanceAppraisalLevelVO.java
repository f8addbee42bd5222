package org.evlaren.hrsystem.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 绩效考核等级
 * 
 *
 */
public class PerformanceAppraisalLevelVO extends GeneralBasicDataVO {
}
