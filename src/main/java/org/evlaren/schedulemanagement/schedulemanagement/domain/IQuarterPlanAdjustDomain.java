package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

/**
 * 季度计划调整(QuarterPlanAdjust)domain接口类
 */
public interface IQuarterPlanAdjustDomain extends IHdVoucherDomain {


}
