package org.evlaren.schedulemanagement.operationtrack.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 项目运营日报单据模板设置子表Domain.
 *
 */
public interface IOperationDayTemplateSettingLineDomain extends IBfpDomain {

}
