package org.evlaren.officesystem.humanresource.domain;

import org.evlaren.core.template.domain.IHdBasicDataDomain;

/**
 * 动态考勤设置Domain
 */

public interface IAttendanceSetDomain extends IHdBasicDataDomain{

}
