package org.evlaren.schedulemanagement.operationtrack.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

/**
 * 项目运营日报单据模板设置Domain.
 *
 */
public interface IOperationDayTemplateSettingDomain extends IHdVoucherDomain {

}
