package org.evlaren.report.base;

/**
 * <b>Description: 报表基础帮助类Util</b><br>
 */
public class ReportBaseUtil {
}
