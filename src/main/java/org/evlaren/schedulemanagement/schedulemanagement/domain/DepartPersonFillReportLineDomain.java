package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 部门负责人每月报送情况报告 表体对象分录行 value object domain impl
 */

public class DepartPersonFillReportLineDomain extends BfpDomain implements
		IDepartPersonFillReportLineDomain {

}
