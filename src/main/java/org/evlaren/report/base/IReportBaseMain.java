package org.evlaren.report.base;

import org.evlaren.web.main.IBfpMain;

/**
 * <b>Description: 报表基础主类Main接口</b><br>
 */
public interface IReportBaseMain extends IBfpMain {

}
