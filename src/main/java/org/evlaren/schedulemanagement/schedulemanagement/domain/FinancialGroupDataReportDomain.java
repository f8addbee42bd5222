package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.HdVoucherDomain;

/**
 * 每月计财各专业提交资料台帐 value object domain impl
 */

public class FinancialGroupDataReportDomain extends HdVoucherDomain implements
		IFinancialGroupDataReportDomain {

}
