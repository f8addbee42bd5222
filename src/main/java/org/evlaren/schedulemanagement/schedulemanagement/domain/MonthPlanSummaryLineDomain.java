package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 月度计划总结明细 领域逻辑实现类
 */
 @SuppressWarnings( { "unchecked", "deprecation" })
public class MonthPlanSummaryLineDomain extends BfpDomain implements
		IMonthPlanSummaryLineDomain {

}
