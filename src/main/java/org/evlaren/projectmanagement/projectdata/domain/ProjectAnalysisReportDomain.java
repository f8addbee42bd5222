package org.evlaren.projectmanagement.projectdata.domain;

import org.evlaren.core.template.domain.VoucherWithAttachmentDomain;

/**
 * 投标管理-项目分析报告doamin
 */

public class ProjectAnalysisReportDomain extends
		VoucherWithAttachmentDomain implements IProjectAnalysisReportDomain {

}
