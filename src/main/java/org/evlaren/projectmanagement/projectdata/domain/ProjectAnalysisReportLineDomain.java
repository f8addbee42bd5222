package org.evlaren.projectmanagement.projectdata.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 投标管理-项目分析报告明细doamin
 */

public class ProjectAnalysisReportLineDomain extends BfpDomain implements
		IProjectAnalysisReportLineDomain {

}
