package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.HdVoucherDomain;

/**
 * 部门负责人每月报送情况报告 value object domain impl
 */

public class DepartPersonFillReportDomain extends HdVoucherDomain implements
		IDepartPersonFillReportDomain {

}
