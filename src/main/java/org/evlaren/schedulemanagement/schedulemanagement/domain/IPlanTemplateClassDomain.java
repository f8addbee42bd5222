package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * 计划模板分类(PlanTemplateClass)domain接口类
 */
public interface IPlanTemplateClassDomain extends IGeneralBasicDataDomain {


}
