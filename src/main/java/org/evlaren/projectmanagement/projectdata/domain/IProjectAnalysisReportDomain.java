package org.evlaren.projectmanagement.projectdata.domain;

import org.evlaren.core.template.domain.IVoucherWithAttachmentDomain;

/**
 * 投标管理-项目分析报告doamin接口
 */

public interface IProjectAnalysisReportDomain extends
		IVoucherWithAttachmentDomain {

}
