package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * 计划修订类型(PlanRevisedType)domain接口类
 */
public interface IPlanRevisedTypeDomain extends IGeneralBasicDataDomain {


}
