package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 项目计划表体(ProjectPlanTemplateLine)domain接口类
 */
public interface IProjectPlanTemplateLineDomain extends IBfpDomain {


}
