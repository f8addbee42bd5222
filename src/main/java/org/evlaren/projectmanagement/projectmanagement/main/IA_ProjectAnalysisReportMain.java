package org.evlaren.projectmanagement.projectmanagement.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

/**
 * 文件名称:IA_ProjectAnalysisReportMain.java
 * 功能描述:项目开发分析信息报告MAIN接口
 */
public interface IA_ProjectAnalysisReportMain extends
		IVoucherWithAttachmentMain {

}
