package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/** 
 * 订正类型域类
 */
public class PlanRevisedTypeDomain extends GeneralBasicDataDomain implements IPlanRevisedTypeDomain {
}
