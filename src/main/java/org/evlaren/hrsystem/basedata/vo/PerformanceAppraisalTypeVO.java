package org.evlaren.hrsystem.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 考核指标
 * 
 *
 */
public class PerformanceAppraisalTypeVO extends
		GeneralBasicDataVO {
}
