package org.evlaren.hrsystem.basedata.domain;

import org.evlaren.core.template.domain.IHdBasicDataDomain;

/**
 * <pre>
 * 员工假期申请管理排班类
 * </pre>
 *
 */
public interface IHolidayAppManageSettingDomain extends IHdBasicDataDomain {

}
