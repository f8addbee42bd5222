package org.evlaren.hrsystem.basedata.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * <pre>
 * 员工假期申请管理排班子类
 * </pre>
 *
 */
public class HolidayAppManageSettingLineDomain extends BfpDomain implements IHolidayAppManageSettingLineDomain {

}
