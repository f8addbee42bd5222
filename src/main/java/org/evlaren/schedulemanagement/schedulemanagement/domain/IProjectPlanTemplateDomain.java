package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

/**
 * 项目计划模板(ProjectPlanTemplate)domain接口类
 */
public interface IProjectPlanTemplateDomain extends IHdVoucherDomain {


}
