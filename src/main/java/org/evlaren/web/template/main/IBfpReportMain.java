package org.evlaren.web.template.main;

/**
 * 报表主流程控件接口.
 */
public interface IBfpReportMain {
}
