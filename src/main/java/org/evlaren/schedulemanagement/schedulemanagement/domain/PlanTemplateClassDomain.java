package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/** 
 * 计划模板类别域类
 */
public class PlanTemplateClassDomain extends GeneralBasicDataDomain implements IPlanTemplateClassDomain {
}
