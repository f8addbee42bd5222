package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 部门月度得分明细(ProjectMonthgetScoreLine)domain接口类
 */
public interface IProjectMonthgetScoreLineDomain extends IBfpDomain {


}
