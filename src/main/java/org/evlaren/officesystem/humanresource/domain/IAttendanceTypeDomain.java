package org.evlaren.officesystem.humanresource.domain;

import org.evlaren.core.template.domain.ITreeBasicDataDomain;

/**
 * 考勤类型Domain
 */

public interface IAttendanceTypeDomain extends ITreeBasicDataDomain{

}
