package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 大纲计划月度评分(OutlinePLanMonthScore)domain接口类
 */
public interface IOutlinePLanMonthScoreDomain extends IBfpDomain {


}
