package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 运营月报明细 领域逻辑实现类
 */
@SuppressWarnings( { "unchecked", "deprecation" })
public class OperationMonthReportLineDomain extends BfpDomain implements
		IOperationMonthReportLineDomain {

}
