package org.evlaren.hrsystem.basedata.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * <pre>
 * 员工假期申请管理排班子类
 * </pre>
 *
 */
public interface IHolidayAppManageSettingLineDomain extends IBfpDomain {

}
