package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 季度台账行(QuarterStandingBookLine)domain接口类
 */
public interface IQuarterStandingBookLineDomain extends IBfpDomain {


}
