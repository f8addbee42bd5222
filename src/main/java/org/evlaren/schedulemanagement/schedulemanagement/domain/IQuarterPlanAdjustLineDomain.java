package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 季度计划调整表体(QuarterPlanAdjustLine)domain接口类
 */
public interface IQuarterPlanAdjustLineDomain extends IBfpDomain {


}
