package org.evlaren.projectmanagement.projectdata.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 投标管理-项目分析报告明细doamin接口
 */

public interface IProjectAnalysisReportLineDomain extends IBfpDomain {

}
