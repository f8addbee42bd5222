package org.evlaren.schedulemanagement.schedulemanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

/**
 * 每周计财各专业提交资料台帐 value object domain impl
 */

public class FinancialProjectDataReportDomain extends PHdVoucherDomain implements
		IFinancialProjectDataReportDomain {

}
