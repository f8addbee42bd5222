package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * 专项计划类型(SpecializedPlanType)domain接口类
 */
public interface ISpecializedPlanTypeDomain extends IGeneralBasicDataDomain {


}
