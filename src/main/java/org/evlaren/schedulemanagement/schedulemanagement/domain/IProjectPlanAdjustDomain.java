package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

/**
 * 计划调整(ProjectPlanAdjust)domain接口类
 */
public interface IProjectPlanAdjustDomain extends IHdVoucherDomain {


}
