package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 月度计划评分设定(MonthScoreSet)domain接口类
 */
public interface IMonthScoreSetDomain extends IBfpDomain {


}
