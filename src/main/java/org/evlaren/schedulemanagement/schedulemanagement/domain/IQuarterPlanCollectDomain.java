package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.IGeneralVoucherDomain;

/**
 * 各部门季度计划汇总(QuarterPlanCollect)domain接口类
 */
public interface IQuarterPlanCollectDomain extends IGeneralVoucherDomain {


}
