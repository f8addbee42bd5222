package org.evlaren.schedulemanagement.operationtrack.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 项目运营日报单据模板设置子表Domain.
 *
 */
public class OperationDayTemplateSettingLineDomain extends BfpDomain implements IOperationDayTemplateSettingLineDomain {

}
